/*
 * Loads the content the server returns for content type Rule2PlayerLimit and renders it as HTML in
 * a WebView, as a page under the rules tab. onCreateView inflates the layout, sets the dashboard's
 * shared views for the rules section, and calls getPlayerLimit only after client and constant
 * exist, because the request uses both. onStart and onFinish share progressDialog for the request
 * in flight. A failed request brings up showAlertDialog, whose Retry calls getPlayerLimit again
 * and whose Cancel finishes the host activity.
 */
package com.lannevio.user15.mirror11;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayerLimit extends Fragment {



    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {

        View rootView = inflater.inflate(R.layout.player_limit, container, false);

        // Connectivity is read once here.
        cd = new ConnectionDetector(getActivity());
        isInternetPresent = cd.isConnectingToInternet();
        constant = new Constant(getActivity());

        // Static views of DashBoard and DashBoardFragment must exist before this runs; this page
        // hides both horizontal lists and the dash view, shows the rules tab and sets the title to
        // RULES.
        DashBoard.imageButton.setVisibility(View.VISIBLE);
        DashBoard.right_image.setVisibility(View.GONE);
        DashBoard.mTitleTextView.setVisibility(View.VISIBLE);
        DashBoardFragment.hori_list1.setVisibility(View.GONE);
        DashBoardFragment.hori_list.setVisibility(View.GONE);
        DashBoardFragment.dash.setVisibility(View.GONE);
        DashBoard.mTitleTextView.setText("RULES");
        DashBoardFragment.rules_tab.setVisibility(View.VISIBLE);
        webView=(WebView)rootView.findViewById(R.id.terms);



        // Must be created before getPlayerLimit below, which calls client.get.
        client = new AsyncHttpClient();
       // Runs whenever the view is created, including when the fragment returns from the back
       // stack.
       getPlayerLimit();

        return rootView;
    }

    /**
     * Created in onStart only when an activity is attached, and closed in onFinish.
     */
    ProgressDialog progressDialog;
    AsyncHttpClient client;
    ConnectionDetector cd;
    Boolean isInternetPresent;
    Constant constant;
    WebView webView;
    ListView list;
    AppControler appControler;


    /**
     * Fragments are re-created through a public no-argument constructor, so this one must remain.
     */
    public PlayerLimit() {
        // Required empty public constructor
    }

    /**
     * Asynchronous GET; the method returns before any callback, and onFinish runs after onSuccess
     * or onFailure.
     */
    public void getPlayerLimit() {
        client.get(getActivity(), constant.base_url + "GetPageContent?ContentType=Rule2PlayerLimit", null,
                new AsyncHttpResponseHandler() {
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
                    public void onSuccess(int statusCode, String response) {
                        super.onSuccess(statusCode, response);
                        try {
                            // Expects a JSON array with an object at index 0 carrying PageContent;
                            // anything else throws JSONException, which is printed and leaves the
                            // WebView unchanged.
                            JSONArray jsonArray = new JSONArray(response);

                            JSONObject jsonObject = jsonArray.getJSONObject(0);
                            String PageContent = jsonObject.getString("PageContent");
                            String css="<LINK href=\"style.css\" type=\"text/css\" rel=\"stylesheet\"/>";
                            // Skips rendering if the fragment was detached while the request was
                            // in flight, since getActivity is needed for the assets.
                            if (getActivity() != null) {
                                final Typeface myfont = Typeface.createFromAsset(getActivity().getAssets(),"Roboto-Light.ttf");
                                WebSettings s = webView.getSettings();
                                s.setFixedFontFamily(myfont.toString());

                                // Content is wrapped in a full HTML document whose head links
                                // style.css; the asset base URL makes that relative link load from
                                // the app's assets.
                                webView.loadDataWithBaseURL("file:///android_asset/", "<HTML><HEAD>"+css+"</HEAD><body>" + PageContent + "</body></HTML>", "text/html", "utf-8", null);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(Throwable e, String response) {
                        super.onFailure(e, response);
                        // Any failure offers the retry dialog while the page has its activity.
                        if (getActivity() != null) {
                            showAlertDialog(getActivity());
                        }

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (progressDialog != null) progressDialog.dismiss();
                    }
                });
    }

    /**
     * Retry starts a fresh request, so repeated failures bring this dialog back each time; Cancel
     * finishes the host activity.
     */
    public void showAlertDialog(Context context) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog
                .setMessage("Please check your network connection and try again latter ? ");
        alertDialog.setIcon(R.drawable.fail);
        alertDialog.setPositiveButton("Retry",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        getPlayerLimit();

                    }
                });
        alertDialog.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        getActivity().finish();
                    }
                });

        // Showing Alert Message
        AlertDialog alert = alertDialog.create();
        // Shown before styling because the message view and buttons are created on show.
        alert.show();
        WindowManager.LayoutParams lp = alert.getWindow().getAttributes();
        alert.getWindow().setBackgroundDrawableResource(R.color.transparent);
        TextView tv = (TextView) alert.findViewById(android.R.id.message);
        tv.setTextSize(16);
        tv.setTypeface(Typeface.createFromAsset(context.getAssets(), "Roboto-Medium.ttf"));
        tv.setPadding(15,15,15,30);
        tv.setLineSpacing(1,1);
        tv.setBackgroundColor(Color.parseColor("#ffffff"));
        tv.setTextColor(Color.parseColor("#000000"));
        tv.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
        // Positive is Retry, negative is Cancel; both get the same text size and padding, with
        // different colors.
        Button bq = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        Button b= alert.getButton(DialogInterface.BUTTON_NEGATIVE);
        bq.setTextSize(16);
        b.setTextSize(16);
        bq.setPadding(10, 10, 10, 20);
        b.setPadding(10, 10, 10, 20);
        bq.setTextColor(Color.parseColor("#73C14A"));
        b.setTextColor(Color.parseColor("#EC4444"));
        tv.setTypeface(Typeface.createFromAsset(context.getAssets(), "Roboto-Medium.ttf"));
    }
}
