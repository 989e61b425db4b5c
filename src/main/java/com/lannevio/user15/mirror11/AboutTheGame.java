/*
 * Shows a server-supplied HTML page in a WebView inside the dashboard. onCreateView reconfigures
 * the shared dashboard header, builds the helpers and calls getAboutGame, which starts an
 * asynchronous GET. The response handler shows a progress dialog on start and renders the first
 * array element's PageContent on success. On failure it opens showAlertDialog, whose Retry button
 * calls getAboutGame again, and onFinish closes the shared progress dialog in both cases.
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
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AboutTheGame extends Fragment {

    WebView webView;
    SessionManager sessionManager;
    Constant constant;
    /**
     * Replaced by each onStart, so after a Retry it holds the newest dialog, which is the one
     * onFinish dismisses.
     */
    ProgressDialog progressDialog;
    AsyncHttpClient client;
    ConnectionDetector cd;
    Boolean isInternetPresent;
    Button button;
    AppControler appControler;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.faq_fragment3, container, false);
        // The header widgets are static fields on DashBoard and DashBoardFragment, so this
        // fragment sets up the host screen's header: imageButton and the title are shown,
        // right_image and the rules tab are hidden, and the title reads FAQ'S.
        DashBoard.imageButton.setVisibility(View.VISIBLE);
        DashBoard.right_image.setVisibility(View.GONE);
        DashBoard.mTitleTextView.setVisibility(View.VISIBLE);
        DashBoardFragment.rules_tab.setVisibility(View.GONE);
        DashBoard.mTitleTextView.setText("FAQ'S");
        TextView text=(TextView)rootView.findViewById(R.id.text);
        sessionManager=new SessionManager(getActivity());
        constant=new Constant(getActivity());
        appControler=new AppControler(getActivity());
        client=new AsyncHttpClient();
        cd = new ConnectionDetector(getActivity());
        // Connectivity is sampled once here.
        isInternetPresent = cd.isConnectingToInternet();
        // webView is assigned before the request starts, so the success callback always finds a
        // view to load into.
        webView=(WebView)rootView.findViewById(R.id.upper_text);
        // This runs on every view creation, so coming back to this fragment from the back stack
        // fetches the page again.
        getAboutGame();
        return rootView;
    }
    public void getAboutGame(){
        System.out.println("HowToPlay"+constant.base_url+"GetPageContent?ContentType=AboutTheGame");
        client.get(getActivity(),constant.base_url+"GetPageContent?ContentType=AboutTheGame",null,new AsyncHttpResponseHandler(){
            @Override
            public void onStart() {
                // The callback can arrive after the fragment is detached, when getActivity() is
                // null; no dialog is created then and the field keeps its earlier value.
                if (getActivity() != null) {
                    progressDialog = new ProgressDialog(getActivity());
                    progressDialog.setMessage("Please Wait...");
                    progressDialog.setIndeterminate(false);
                    progressDialog.show();
                }
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                try {
                    // The body must be a JSON array whose first element has a PageContent string.
                    // A non-array body, an empty array or a missing key each throw JSONException,
                    // which is only printed, and the WebView stays empty.
                    JSONArray jsonArray=new JSONArray(content);
                    JSONObject jsonObject=jsonArray.getJSONObject(0);
                    String content1=jsonObject.getString("PageContent");

                    if (getActivity() != null) {
                        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "Roboto-Light.ttf");
                        WebSettings settings = webView.getSettings();
                        settings.setFixedFontFamily(font.toString());
                        // PageContent is placed between body tags in a small document that links
                        // style.css. The android_asset base URL makes that relative link resolve
                        // to the app's bundled assets.
                        webView.loadDataWithBaseURL("file:///android_asset/", "<HTML><HEAD><LINK href=\"style.css\" type=\"text/css\" rel=\"stylesheet\"/></HEAD><body>" + content1 + "</body></HTML>", "text/html", "utf-8", null);
                    }



                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable throwable, String content) {
                super.onFailure(throwable, content);
                // Any failure offers the retry dialog while the page has its activity.
                if (getActivity() != null) {
                    showAlertDialog(getActivity());
                }
            }
            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish follows either onSuccess or onFailure, so the dialog closes in both
                // cases; it is null only if no onStart ever created one.
                if (progressDialog != null) progressDialog.dismiss();
            }
        });
    }
    /**
     * Retry starts a fresh request through getAboutGame, while Cancel finishes the whole host
     * activity, not only this fragment.
     */
    public void showAlertDialog(Context context) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setMessage("Please check your network connection and try again latter ? ");
        alertDialogBuilder.setIcon(R.drawable.fail);
        alertDialogBuilder.setPositiveButton("Retry",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getAboutGame();
                    }
                });

        alertDialogBuilder.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getActivity().finish();

                    }
                });

        AlertDialog alert = alertDialogBuilder.create();
        // show() must come before the styling below, because the message view and the buttons are
        // only available from the dialog once it has been shown.
        alert.show();
        WindowManager.LayoutParams wmlp = alert.getWindow().getAttributes();
        alert.getWindow().setBackgroundDrawableResource(R.color.transparent);
        TextView textView=(TextView)alert.findViewById(android.R.id.message);
        textView.setTextSize(16);
        textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "Roboto-Medium.ttf"));
        textView.setPadding(15,15,15,30);
        textView.setLineSpacing(1f,1f);
        textView.setBackgroundColor(Color.parseColor("#ffffff"));
        textView.setTextColor((Color.parseColor("#000000")));
        textView.setGravity(Gravity.CENTER);
        Button b1 = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        Button b2 = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
        b1.setTextSize(16);
        b2.setTextSize(16);
        b1.setPadding(10,10,10,20);
        b2.setPadding(10,10,10,20);
        b1.setTextColor(Color.parseColor("#73C14A"));
        b2.setTextColor(Color.parseColor("#EC4444"));
        textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "Roboto-Medium.ttf"));

    }
}
