/*
 * A fragment that loads a prizes page from the server's page-content endpoint and renders it as
 * HTML in a WebView with the bundled stylesheet. onCreateView updates the shared dashboard
 * controls, builds the helpers, fires the request and then binds the WebView. The response handler
 * shows a progress dialog and renders PageContent from the first array entry on success. On
 * failure it offers a dialog that can repeat the request or close the activity. The handler's
 * callbacks share the progressDialog field.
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

public class WeeklyPrizes extends Fragment {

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

        View rootView = inflater.inflate(R.layout.weekly_prizes, container, false);

        cd = new ConnectionDetector(getActivity());
        // Connectivity is checked only once, when the view is created.
        isInternetPresent = cd.isConnectingToInternet();

        // The dashboard controls are static and shared, so showing the image button and title and
        // hiding the right image and rules tab here affects the whole dashboard until another page
        // changes them.
        DashBoard.imageButton.setVisibility(View.VISIBLE);
        DashBoard.right_image.setVisibility(View.GONE);
        DashBoard.mTitleTextView.setVisibility(View.VISIBLE);
        DashBoardFragment.rules_tab.setVisibility(View.GONE);

         /*Linearlayout*/
        LinearLayout linearLayout = (LinearLayout) rootView.findViewById(R.id.linear_team);

        // constant must be built before getWeeklyPrizes, which reads constant.base_url to form the
        // request.
        constant = new Constant(getActivity());

        appControler = new AppControler(getActivity());
        client = new AsyncHttpClient();

        // The request is started before webView is assigned; this only works because onSuccess runs
        // later, once onCreateView has returned.
        getWeeklyPrizes();

        webView = (WebView) rootView.findViewById(R.id.upper_text);

        return rootView;
    }

    public void getWeeklyPrizes() {
        // The query string names the content type that the endpoint returns; the same URL is also
        // printed to standard output.
        final String url = constant.base_url + "GetPageContent?ContentType=DailyPrizes";
        System.out.println("WEEKURL" + constant.base_url + "GetPageContent?ContentType=DailyPrizes");
        client.get(getActivity(),url,null,new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                // Each UI-touching callback guards on getActivity because the response may arrive
                // after the fragment has detached; without an activity no progress dialog is
                // created.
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
                    // The body must be a JSON array with at least one object holding PageContent;
                    // otherwise JSONException is caught below and nothing is rendered.
                    JSONArray jsonArray = new JSONArray(content);
                    JSONObject jsonObject = jsonArray.getJSONObject(0);

                    String HomePageConent = jsonObject.getString("PageContent");

                    if (getActivity() != null) {
                        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "Roboto-Light.ttf");

                        WebSettings ws = webView.getSettings();
                        ws.setFixedFontFamily(tf.toString());

                        // The server supplies only the body markup, and the head added here links
                        // style.css.
                        String summary = "<HTML><HEAD><LINK href=\"style.css\" type=\"text/css\" rel=\"stylesheet\"/></HEAD><body>"
                                + HomePageConent
                                + "</body></HTML>";
                        webView.loadDataWithBaseURL("file:///android_asset/", summary, "text/html", "utf-8", null);
                    }



                }
                catch (JSONException e)
                {
                    // A parse failure is only logged; no retry dialog appears, because that is
                    // offered only from onFailure.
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
                // Runs after success or failure alike, closing the dialog from onStart if one was
                // shown.
                if (progressDialog != null) progressDialog.dismiss();
            }
        });
    }



    /**
     * Builds, shows and then styles the retry dialog; the context serves both the builder and the
     * font asset loading.
     */
    public void showAlertDialog(Context context){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("Please check your network connection and try again latter ? ");

        builder.setIcon(R.drawable.fail);
        // Retry calls getWeeklyPrizes again, which shows a fresh progress dialog and may lead back
        // here on another failure.
        builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                getWeeklyPrizes();
            }
        });

        // Cancel finishes the host activity, leaving the dashboard altogether.
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                getActivity().finish();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();

        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        // Styling happens after show(), since the message view and buttons exist only once the
        // dialog has been shown.
        TextView message = (TextView) dialog.findViewById(android.R.id.message);
        message.setTextSize(16);
        message.setTypeface(Typeface.createFromAsset(context.getAssets(), "Roboto-Medium.ttf"));
        message.setPadding(15, 15, 15, 30);
        message.setLineSpacing(1, 1);

        message.setBackgroundColor(Color.parseColor("#ffffff"));
        message.setTextColor(Color.parseColor("#000000"));
        message.setGravity(Gravity.CENTER);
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
