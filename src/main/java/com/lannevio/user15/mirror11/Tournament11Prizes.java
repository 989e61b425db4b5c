/*
 * A fragment that fetches one HTML page of content from the server and shows it in a WebView
 * styled by a bundled stylesheet. onCreateView adjusts shared dashboard controls, builds the
 * helpers and starts the request. The response handler shows a progress dialog while the request
 * runs and renders the first entry's PageContent on success. On failure it shows a dialog whose
 * Retry repeats the same request and whose Cancel closes the host activity. The progressDialog
 * field is shared between the handler callbacks.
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

public class Tournament11Prizes extends Fragment {

    ConnectionDetector cd;
    Boolean isInternetPresent;
    WebView webView;
    ListView list;
    ProgressDialog progressDialog;

    Constant constant;
    AsyncHttpClient client;
    AppControler appControler;

    public View onCreateView(LayoutInflater inflater, ViewGroup container,

                         Bundle savedInstanceState) {


        View rootView = inflater.inflate(R.layout.daily_11prizes, container, false);

        cd = new ConnectionDetector(getActivity());
        // Connectivity is sampled once here.
        isInternetPresent = cd.isConnectingToInternet();

        constant = new Constant(getActivity());
        // These are static views owned by the dashboard, so this page changes them for every
        // screen that shares them: the image button and title are shown, the right image and rules
        // tab hidden.
        DashBoard.imageButton.setVisibility(View.VISIBLE);
        DashBoard.right_image.setVisibility(View.GONE);
        DashBoard.mTitleTextView.setVisibility(View.VISIBLE);
        DashBoardFragment.rules_tab.setVisibility(View.GONE);
         /*Linearlayout*/
        LinearLayout linearLayout = (LinearLayout) rootView.findViewById(R.id.linear_team);

        /*Widget Action*/
        webView = (WebView) rootView.findViewById(R.id.upper_text);


        // constant, appControler and client must all be set before getTournament11Prizes runs,
        // since the request reads constant.base_url and client.
        appControler = new AppControler(getActivity());
        client = new AsyncHttpClient();

        getTournament11Prizes();


        return rootView;
    }

    public void getTournament11Prizes() {
        // The content type in the query selects which page the endpoint returns.
        final String url = constant.base_url + "GetPageContent?ContentType=Tournament11Prizes";
        client.get(getActivity(),url,null,new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {

                // The request can outlive the fragment, so onStart, onSuccess and onFailure check
                // getActivity before touching UI; with no activity no progress dialog is created
                // and onFinish finds nothing to dismiss.
                if (getActivity() != null) {
                    progressDialog = new ProgressDialog(getActivity());
                    progressDialog.setMessage("Please Wait...");
                    progressDialog.setIndeterminate(false);
                    progressDialog.show();;
                }

                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                try {
                    // The response must be a JSON array whose first object carries PageContent; an
                    // empty array or a missing key throws JSONException and nothing is loaded into
                    // the WebView.
                    JSONArray jsonArray = new JSONArray(content);
                    JSONObject jsonObject = jsonArray.getJSONObject(0);

                    String HomePageConent = jsonObject.getString("PageContent");

                    if (getActivity() != null) {
                        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "Roboto-Light.ttf");

                        WebSettings ws = webView.getSettings();
                        ws.setFixedFontFamily(tf.toString());

                        // The content is wrapped in a minimal HTML document that links style.css
                        // by a relative path.
                        String summary = "<HTML><HEAD><LINK href=\"style.css\" type=\"text/css\" rel=\"stylesheet\"/></HEAD><body>"
                                + HomePageConent
                                + "</body></HTML>";
                        // The android_asset base URL makes that relative link resolve to the app's
                        // bundled assets.
                        webView.loadDataWithBaseURL("file:///android_asset/", summary, "text/html", "utf-8", null);
                    }



                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Throwable error, String content) {
                super.onFailure(error, content);
                // Any failure offers the retry dialog while the page has its activity.
                if (getActivity() != null)
                    showAlertDialog(getActivity());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after both success and failure, so the dialog shown in onStart is
                // dismissed either way; a retry creates a new dialog and replaces the field.
                if (progressDialog != null) progressDialog.dismiss();
            }
        });
    }


    /**
     * Needs a live activity as context, since Cancel finishes getActivity().
     */
    public void showAlertDialog(Context context){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("Please check your network connection and try again latter ? ");

        builder.setIcon(R.drawable.fail);
        builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                getTournament11Prizes();
            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                getActivity().finish();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();

        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        // The message view and buttons are looked up after show(), because an AlertDialog builds
        // them only then; before that these lookups would give null.
        TextView message = (TextView) dialog.findViewById(android.R.id.message);
        message.setTextSize(16);
        message.setTypeface(Typeface.createFromAsset(context.getAssets(), "Roboto-Medium.ttf"));
        message.setPadding(15, 15, 15, 30);
        message.setLineSpacing(1, 1);

        message.setBackgroundColor(Color.parseColor("#ffffff"));
        message.setTextColor(Color.parseColor("#000000"));
        message.setGravity(Gravity.CENTER);
        // Both buttons get the same text size and padding but different text colours.
        Button btnAccept = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button btnReject = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);

        btnAccept.setTextSize(16);
        btnReject.setTextSize(16);
        btnAccept.setPadding(10,10,10,20);
        btnReject.setPadding(10,10,10,20);
        btnAccept.setTextColor(Color.parseColor("#73C14A"));
        btnReject.setTextColor(Color.parseColor("#EC4444"));

        message.setTypeface(Typeface.createFromAsset(context.getAssets(), "Roboto-Medium.ttf"));
    }

}
