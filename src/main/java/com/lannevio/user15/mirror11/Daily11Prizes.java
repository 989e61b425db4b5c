/*
 * Fetches the page content of type Daily11Prize from the server and shows it in a WebView.
 * onCreateView sets up the dashboard, the helpers, the HTTP client and the view, then calls
 * getDaily11Prizes. The asynchronous handler shows a progress dialog on start, renders the first
 * record's PageContent as HTML on success, offers a Retry/Cancel dialog on failure, and dismisses
 * the progress dialog when the request ends. Retry calls getDaily11Prizes again, so failures can
 * cycle through the dialog until a request succeeds or the user presses Cancel, which finishes the
 * whole activity.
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

/**
 * client and constant must be set in onCreateView before getDaily11Prizes runs, because the
 * request uses both. progressDialog is shared between the handler's start and finish callbacks.
 */
public class Daily11Prizes extends Fragment {
    ListView list;
    AppControler appControler;
    WebView webView;
    AsyncHttpClient client;
    Constant constant;
    ProgressDialog progressDialog;
    Boolean isInternetPresent;
    ConnectionDetector cd;


    /**
     * Empty public constructor, which the fragment framework uses when it re-creates the fragment.
     */
    public Daily11Prizes() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.daily_11prizes, container, false);
        cd = new ConnectionDetector(getActivity());
        // Checked once, when the view is created.
        isInternetPresent = cd.isConnectingToInternet();
        constant = new Constant(getActivity());
        DashBoard.imageButton.setVisibility(View.VISIBLE);
        DashBoard.right_image.setVisibility(View.GONE);
        DashBoard.mTitleTextView.setVisibility(View.VISIBLE);
        DashBoardFragment.rules_tab.setVisibility(View.GONE);

        LinearLayout linearLayout = (LinearLayout) rootView.findViewById(R.id.linear_team);
        webView = (WebView) rootView.findViewById(R.id.upper_text);
        appControler = new AppControler(getActivity());
        // Created just before the first request because getDaily11Prizes sends through it;
        // base_url comes from constant, which is set earlier in this method.
        client = new AsyncHttpClient();
        getDaily11Prizes();
        return rootView;
    }

    /**
     * Sends a GET to base_url followed by GetPageContent?ContentType=Daily11Prize with no extra
     * parameters. Results arrive through the callbacks below after this method has returned.
     */
    public void getDaily11Prizes() {
        client.get(getActivity(), constant.base_url + "GetPageContent?ContentType=Daily11Prize", null, new AsyncHttpResponseHandler() {
            @Override

            public void onStart() {
                // Guards against the fragment having lost its activity by the time the request
                // starts. In that case no dialog is made, and progressDialog keeps any earlier
                // value.
                if (getActivity() != null) {
                    progressDialog = new ProgressDialog(getActivity());
                    progressDialog.setMessage("Please Wait...");
                    progressDialog.setIndeterminate(false);
                    progressDialog.show();
                }
                super.onStart();
            }

            // Expects a JSON array whose first object holds the page markup under "PageContent".
            // An empty array or a missing key throws JSONException, which is caught here, so the
            // WebView stays blank.
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                try {
                    JSONArray jsonArray = new JSONArray(content);
                    JSONObject obj = jsonArray.getJSONObject(0);
                    String s = obj.getString("PageContent");
                    if (getActivity() != null) {
                        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "Roboto-Light.ttf");
                        WebSettings wvsettings = webView.getSettings();
                        wvsettings.setFixedFontFamily(tf.toString());
                        webView.loadDataWithBaseURL("file:///android_asset/", "<HTML><HEAD><LINK href=\"style.css\" type=\"text/css\" rel=\"stylesheet\"/></HEAD><body>" + s + "</body></HTML>", "text/html", "utf-8", null);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable error, String content) {
                super.onFailure(error, content);
                // Any failure offers the retry dialog while the page has its activity.
                if (getActivity() != null) {
                    showAlertDialog(getActivity());
                }
            }

            // Runs after success or failure, so the progress dialog is closed either way; the null
            // check covers a request that started with no activity.
            @Override
            public void onFinish() {
                super.onFinish();
                if (progressDialog != null) progressDialog.dismiss();
            }

        });
    }

    /**
     * Builds and shows the network-failure dialog for the given context. Retry sends the request
     * again through getDaily11Prizes, and Cancel finishes the host activity.
     */
    public void showAlertDialog(Context context) {
        // Creating Dialog Window For Network Failure
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        // Setting Dialog Message
        alertDialogBuilder.setMessage("Please check your network connection and try again latter ? ");
        // icon
        alertDialogBuilder.setIcon(R.drawable.fail);
        alertDialogBuilder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                getDaily11Prizes();
            }
        });

        alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                getActivity().finish();


            }
        });

        AlertDialog alert = alertDialogBuilder.create();

        // Styling comes after show() because the dialog creates its message view and buttons when
        // it is shown. Before that, getButton and findViewById would return null.
        alert.show();
        WindowManager.LayoutParams lp = alert.getWindow().getAttributes();
        alert.getWindow().setBackgroundDrawableResource(R.color.transparent);
        TextView textView = (TextView) alert.findViewById(android.R.id.message);
        textView.setTextSize(16);

        textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "Roboto-Medium.ttf"));
        textView.setPadding(15, 15, 15, 30);
        textView.setLineSpacing(1, 1);
        textView.setBackgroundColor(Color.parseColor("#ffffff"));
        textView.setTextColor(Color.parseColor("#000000"));
        textView.setGravity(Gravity.CENTER);


        Button btn1 = alert.getButton(AlertDialog.BUTTON_POSITIVE);
        Button btn2 = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
        btn1.setTextSize(16);
        btn2.setTextSize(16);
        btn1.setPadding(10, 10, 10, 20);
        btn2.setPadding(10, 10, 10, 20);
        btn1.setTextColor(Color.parseColor("#73C14A"));
        btn2.setTextColor(Color.parseColor("#EC4444"));

        TextView view = (android.widget.TextView) alert.findViewById(android.R.id.message);
        view.setTypeface(Typeface.createFromAsset(context.getAssets(), "Roboto-Medium.ttf"));
    }

}
