/*
 * A fragment form of the terms page, embedded in the dashboard. Creating the view adjusts the
 * dashboard's static header views and calls getTerms. getTerms requests the TermsConditions
 * content and loads its PageContent fragment into the WebView as a styled HTML page. Callbacks
 * that need a context first check that the fragment still has an activity, since a response can
 * arrive after the fragment is detached. Failures open a retry dialog, whose Cancel finishes the
 * host activity rather than removing only the fragment.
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

public class TermsConditions extends Fragment {
    WebView webView;
    ProgressDialog progressDialog;
    Boolean isInternetPresent;
    ConnectionDetector cd;
    AppControler appControler;
    Constant constant;
    ListView list;
    AsyncHttpClient client;
    public TermsConditions() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,

                             Bundle savedInstanceState) {

        // Not attached here; the fragment manager adds the returned view to the container.
        View rootView = inflater.inflate(R.layout.condition, container, false);
        cd = new ConnectionDetector(getActivity());

        // A single check at view creation.
        isInternetPresent = cd.isConnectingToInternet();
        constant = new Constant(getActivity());

        // Static views of DashBoard and DashBoardFragment, which must exist before this fragment
        // is created. They are set to show the image button and title and to hide the right image
        // and rules tab.
        DashBoard.imageButton.setVisibility(View.VISIBLE);
        DashBoard.right_image.setVisibility(View.GONE);
        DashBoard.mTitleTextView.setVisibility(View.VISIBLE);
        DashBoardFragment.rules_tab.setVisibility(View.GONE);

        // Looked up in the inflated root, not the activity, because the view is not attached yet.
        webView =  (WebView) rootView.findViewById(R.id.text);

        appControler = new AppControler(getActivity());
        client = new AsyncHttpClient();

        // Starts the request before the view is returned, so the WebView stays empty until
        // onSuccess loads the page.
        getTerms();

        return rootView;
    }

    public void getTerms(){

        // The same GetPageContent call the standalone terms activity makes, but here it is made
        // with the fragment's activity.
        client.get(getActivity(),constant.base_url+"GetPageContent?ContentType=TermsConditions",null,new AsyncHttpResponseHandler(){
            @Override
            public void onStart() {
                // called before request is started
                if (getActivity() != null) {
                    // Skipped when the fragment has no activity. progressDialog may then stay
                    // null, which is why onFinish checks it.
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
                    JSONArray jsonArray = new JSONArray(response);
                    // Only element 0 is read. An empty array, a body that is not an array, or a
                    // missing PageContent throws JSONException, which is printed, and nothing is
                    // loaded.
                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                    String text = jsonObject.getString("PageContent");

                    if (getActivity() != null) {
                        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "Roboto-Light.ttf");
                        WebSettings settings = webView.getSettings();
                        settings.setFixedFontFamily(font.toString());
                        webView.loadDataWithBaseURL("file:///android_asset/", "<HTML><HEAD><LINK href=\"style.css\" type=\"text/css\" rel=\"stylesheet\"/></HEAD><body>" + text + "</body></HTML>", "text/html", "utf-8", null);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable e, String response) {
                // called when the request fails
                super.onFailure(e, response);

                // Any failure offers the retry dialog while the page has its activity.
                if (getActivity() != null) {
                    showAlertDialog(getActivity());
                }
            }

            @Override
            public void onFinish() {
                // called when the request is finished, successful or not
                super.onFinish();
                // Called after either outcome. The null check covers an onStart that ran while the
                // fragment was detached.
                if (progressDialog != null) progressDialog.dismiss();
            }
        });
    }

    public void showAlertDialog(Context context) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        // Show a message on alert dialog
        alertDialogBuilder.setMessage("Please check your network connection and try again latter ? ");
        //Set alert dialog icon
        alertDialogBuilder.setIcon(R.drawable.fail);
        // Set a positive button and its click listener on alert dialog
        alertDialogBuilder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Retry repeats the full request, with a new progress dialog and the same failure
                // path.
                getTerms();
            }
        });
        // Set a negative button and its click listener on alert dialog
        alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Cancel finishes the host activity, closing the dashboard screen that holds this
                // fragment.
                getActivity().finish();
            }
        });
        // Create the alert dialog using alert dialog builder and display it
        AlertDialog alert = alertDialogBuilder.create();
        // The dialog creates its message view and buttons when shown, so findViewById and
        // getButton below only work after this call.
        alert.show();
        alert.getWindow().getAttributes();
        alert.getWindow().setBackgroundDrawableResource(R.color.transparent);

        // android.R.id.message is the framework id of the dialog's message TextView.
        TextView message = (TextView)alert.findViewById(android.R.id.message);

        message.setTextSize(16);
        message.setTypeface(Typeface.createFromAsset(context.getAssets(), "Roboto-Medium.ttf"));

        // Padding is left, top, right and bottom in pixels, leaving more room below the message
        // than above it.
        message.setPadding(15, 15, 15, 30);
        message.setLineSpacing(1,1);
        message.setBackgroundColor(Color.parseColor("#ffffff"));
        message.setTextColor(Color.parseColor("#000000"));
        message.setGravity(Gravity.CENTER);

        // Both buttons exist because a positive and a negative button were set on the builder.
        Button btn = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        Button btn_neg = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
        btn.setTextSize(16);
        btn_neg.setTextSize(16);
        btn.setPadding(10,10,10,20);
        btn_neg.setPadding(10,10,10,20);
        btn.setTextColor(Color.parseColor("#73C14A"));
        btn_neg.setTextColor(Color.parseColor("#EC4444"));
        message.setTypeface(Typeface.createFromAsset(context.getAssets(), "Roboto-Medium.ttf"));
    }
}
