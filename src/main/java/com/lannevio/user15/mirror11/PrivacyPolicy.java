/*
 * Fetches the content for type PrivacyPolicy and shows it as an HTML page in a WebView.
 * onCreateView builds the HTTP client and helpers first, resets the dashboard's shared views,
 * finds the WebView and then calls getPrivacy, whose callbacks need those fields. onStart and
 * onFinish share progressDialog, and onFailure hands off to showAlertDialog, whose Retry calls
 * getPrivacy again and whose Cancel finishes the host activity.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PrivacyPolicy extends Fragment {

    /**
     * Public no-argument constructor, which the framework uses to re-create the fragment.
     */
    public PrivacyPolicy() {
    }

    WebView webView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.privacy_policy, container, false);

        // client and constant must be set before getPrivacy below, which uses both.
        appControler=new AppControler(getActivity());
        client=new AsyncHttpClient();
        cd = new ConnectionDetector(getActivity());
        constant = new Constant(getActivity());
        // Connectivity is read once here.
        isInternetPresent = cd.isConnectingToInternet();
        // Relies on the static views of DashBoard and DashBoardFragment already existing; shows
        // the image button and title, hides the right image and the rules tab.
        DashBoard.imageButton.setVisibility(View.VISIBLE);
        DashBoard.right_image.setVisibility(View.GONE);
        DashBoard.mTitleTextView.setVisibility(View.VISIBLE);
        DashBoardFragment.rules_tab.setVisibility(View.GONE);


        LinearLayout linear_layout=(LinearLayout)v.findViewById(R.id.linear_team);
        webView=(WebView)v.findViewById(R.id.privacy);
        // Called on each view creation, so returning from the back stack reloads the page.
        getPrivacy();

        return v;
    }

    Constant constant;
    AsyncHttpClient client;
    ConnectionDetector cd;
    Boolean isInternetPresent;
    /**
     * Assigned in onStart and dismissed in onFinish of the current request.
     */
    ProgressDialog progressDialog ;

    ListView list;
    AppControler appControler;
    /**
     * Starts an asynchronous GET and returns; the page is drawn later in onSuccess.
     */
    public void getPrivacy() {
        client.get(getActivity(), constant.base_url + "GetPageContent?ContentType=PrivacyPolicy", null,
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onStart() {
                        // No dialog if the fragment is not attached, since a ProgressDialog needs
                        // an activity context.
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

                            // The body must parse as a JSON array with an object at index 0
                            // holding PageContent; an empty array, a missing key or non-JSON text
                            // ends in the catch below with nothing shown.
                            JSONArray jsonArray = new JSONArray(response);

                            JSONObject jsonObject = jsonArray.getJSONObject(0);
                            String PageContent = jsonObject.getString("PageContent");


                            // Checked after parsing because the request may complete after the
                            // fragment is detached, when getActivity returns null.
                            if(getActivity()!=null) {
                                String css="<LINK href=\"style.css\" type=\"text/css\" rel=\"stylesheet\"/>";

                                final Typeface myfont = Typeface.createFromAsset(getActivity().getAssets(),"Roboto-Light.ttf");
                                WebSettings s = webView.getSettings();
                                s.setFixedFontFamily(myfont.toString());

                                // For example PageContent "<h2>Privacy</h2>" becomes the body of a
                                // document whose head links style.css, resolved against the asset
                                // base URL.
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
                        // Runs after either outcome, so the dialog closes after success and
                        // failure alike.
                        if (progressDialog != null) progressDialog.dismiss();
                    }
                });
    }

    /**
     * Retry reissues getPrivacy and Cancel finishes the host activity; the rest restyles the
     * message and buttons.
     */
    public void showAlertDialog(Context context) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog
                .setMessage("Please check your network connection and try again latter ? ");
        alertDialog.setIcon(R.drawable.fail);
        alertDialog.setPositiveButton("Retry",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        getPrivacy();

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
        // Must precede the lookups below, since the dialog's views are built when it is shown.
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
