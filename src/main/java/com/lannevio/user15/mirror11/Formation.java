/*
 * Shows the formation rules page inside a WebView. onCreateView sets the DashBoard header to
 * RULES, leaves only the rules tab visible in DashBoardFragment, and starts the download.
 * onSuccess takes PageContent from the first object of a JSON array and wraps it in an HTML page
 * styled by style.css. Each callback checks getActivity() so nothing touches the UI after the
 * fragment has detached. A failure shows the AlertDialogManager dialog.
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
import android.widget.LinearLayout;
import android.widget.ListView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Formation extends Fragment {

    AppControler appControler;
    ListView list;
    AsyncHttpClient client;
    Constant constant ;
    Boolean isInternetPresent;

    /**
     * Created in onStart only when an activity is attached, so it can stay null.
     */
    ProgressDialog progressDialog;
    ConnectionDetector cd;
    WebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.formation, container, false);
        client=new AsyncHttpClient();
        constant = new Constant(getActivity());
        cd = new ConnectionDetector(getActivity());

        // Check for internet connection
        isInternetPresent = cd.isConnectingToInternet();

        DashBoard.mTitleTextView.setText("RULES");
        DashBoard.imageButton.setVisibility(View.VISIBLE);
        DashBoard.right_image.setVisibility(View.GONE);
        DashBoard.mTitleTextView.setVisibility(View.VISIBLE);
        // rules_tab is hidden here and made visible again below; its final state is VISIBLE.
        DashBoardFragment.rules_tab.setVisibility(View.GONE);
        DashBoardFragment.hori_list1.setVisibility(View.GONE);
        DashBoardFragment.hori_list.setVisibility(View.GONE);
        DashBoardFragment.dash.setVisibility(View.GONE);
        DashBoardFragment.rules_tab.setVisibility(View.VISIBLE);
        // The request is started before webView is assigned. This works only because onSuccess runs
        // asynchronously, after onCreateView has returned.
        getFormation();
        LinearLayout layout=(LinearLayout)rootView.findViewById(R.id.linear_team);
        webView=(WebView)rootView.findViewById(R.id.terms);
        return rootView;
    }

    public  void getFormation(){

        System.out.println("Rule2"+constant.base_url + "GetPageContent?ContentType=Rule2Formation");

        // The query is built into the URL, so no RequestParams are passed.
        client.get(getActivity(),constant.base_url + "GetPageContent?ContentType=Rule2Formation", null, new AsyncHttpResponseHandler() {

            @Override
            public void onStart() {
                if (getActivity() != null) {
                    progressDialog = new ProgressDialog(getActivity());
                    progressDialog.setMessage("Please Wait...");
                    progressDialog.setIndeterminate(false);
                    progressDialog.show();
                }
                super.onStart();
            }

            @Override
            public void onSuccess(int i, String string) {

                super.onSuccess(i, string);
                try {


                    JSONArray jsonArray = new JSONArray(string);
                    // Only the first element is used. An empty array or a missing PageContent
                    // throws a JSONException, which is caught below, and the WebView stays blank.
                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                    String content = jsonObject.getString("PageContent");


                    if (getActivity() != null) {
                        Typeface typeFace = Typeface.createFromAsset(getActivity().getAssets(),
                                "Roboto-Light.ttf");
                        WebSettings webSettings=webView.getSettings();
                        webSettings.setFixedFontFamily(typeFace.toString());
                        // The asset base URL lets the relative href "style.css" resolve to the
                        // app's asset file.
                        webView.loadDataWithBaseURL("file:///android_asset/","<HTML><HEAD><LINK href=\"style.css\" type=\"text/css\" rel=\"stylesheet\"/>" +
                                "</HEAD><body>"+content+"</body></HTML>", "text/html","utf-8", null);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable throwable, String s) {
                super.onFailure(throwable, s);
                if (getActivity() != null) {
                    AlertDialogManager alert = new AlertDialogManager();
                    alert.showAlertDialog(getActivity());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The null check covers the case where onStart ran while detached and no dialog
                // was created.
                if (progressDialog != null) progressDialog.dismiss();
            }
        });
    }

}
