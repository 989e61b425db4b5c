/*
 * Shows the points-system page in a WebView. Building the view hides the dashboard's two lists and
 * main panel, shows the back button, the RULES title and the rules tab, and then fetches the page
 * content from the server. The request handler opens a progress dialog when the request starts. It
 * wraps the "PageContent" HTML of the first array element in a page that links style.css, and
 * loads that page into the WebView. The dashboard widgets are static fields of DashBoard and
 * DashBoardFragment, so these visibility changes stay after this fragment is gone.
 */
package com.lannevio.user15.mirror11;

import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 */
public class ThePointSystem extends Fragment {
    /**
     * Created again on every onCreateView, before getPointSystem uses it.
     */
    AsyncHttpClient client;
    WebView rules;
    Constant constant;
    /**
     * Created in the request's onStart and dismissed in its onFinish.
     */
    ProgressDialog progressDialog;

    public ThePointSystem() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_the_point_system, container, false);
        client = new AsyncHttpClient();
        constant = new Constant(getActivity());
        // These calls write to static views owned by the dashboard screens, not to views inside
        // this fragment's layout.
        DashBoardFragment.hori_list1.setVisibility(View.GONE);
        DashBoardFragment.hori_list.setVisibility(View.GONE);
        DashBoardFragment.dash.setVisibility(View.GONE);
        DashBoard.imageButton.setVisibility(View.VISIBLE);
        DashBoard.right_image.setVisibility(View.GONE);
        DashBoard.mTitleTextView.setVisibility(View.VISIBLE);
        DashBoard.mTitleTextView.setText("RULES");
        DashBoardFragment.rules_tab.setVisibility(View.VISIBLE);

        // Must be assigned before getPointSystem, because the success handler loads the page into
        // this view.
        rules = (WebView) rootView.findViewById(R.id.rules);
        getPointSystem();

        return rootView;
    }


    public void getPointSystem() {
        System.out.println("Rule2" + constant.base_url + "GetPageContent?ContentType=PointsSystem");
        client.get(getActivity(), constant.base_url + "GetPageContent?ContentType=PointsSystem", null, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                progressDialog = new ProgressDialog(getActivity());
                progressDialog.setMessage("Please Wait...");
                progressDialog.setIndeterminate(false);
                progressDialog.show();
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                try {
                    // The response must be a JSON array whose first object has "PageContent". An
                    // empty array or a missing key throws a JSONException, which is printed, and
                    // the WebView stays blank.
                    JSONArray jsonArray = new JSONArray(content);
                    JSONObject object = jsonArray.getJSONObject(0);
                    String result = object.getString("PageContent");

                    // Reading assets needs the activity, which is gone if the answer arrives after
                    // the fragment has detached.
                    if (getActivity() != null) {
                        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "Roboto-Light.ttf");
                        WebSettings webSettings = rules.getSettings();
                        webSettings.setFixedFontFamily(font.toString());
                        rules.loadDataWithBaseURL("file:///android_asset/", "<HTML><HEAD><LINK href=\"style.css\" type=\"text/css\" rel=\"stylesheet\"/></HEAD><body>" + result + "</body></HTML>", "text/html", "utf-8", null);
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable throwable, String content) {
                super.onFailure(throwable, content);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after both success and failure, so the dialog closes either way.
                progressDialog.dismiss();
            }
        });
    }
}
