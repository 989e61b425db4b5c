/*
 * Fetches the content for type Prizes and renders it as HTML in a WebView. onCreateView creates
 * the helpers and client, resets the dashboard's shared views and calls getPrizeFaq once client,
 * constant and webView are in place. The request's onStart and onFinish share progressDialog, and
 * a failure opens showAlertDialog, where Retry calls getPrizeFaq again and Cancel finishes the
 * host activity.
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

public class PrizeFaq extends Fragment {



    /**
     * Kept public and without arguments so the framework can re-create the fragment.
     */
    public PrizeFaq() {
        super();
    }

    WebView webView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.prize_faq, container, false);

        appControler=new AppControler(getActivity());
        cd = new ConnectionDetector(getActivity());
        // Connectivity is captured once.
        isInternetPresent = cd.isConnectingToInternet();

        // These static fields of DashBoard and DashBoardFragment must already be set; the image
        // button and title become visible, the right image and rules tab are hidden.
        DashBoard.imageButton.setVisibility(View.VISIBLE);
        DashBoard.right_image.setVisibility(View.GONE);
        DashBoard.mTitleTextView.setVisibility(View.VISIBLE);
        DashBoardFragment.rules_tab.setVisibility(View.GONE);

        sessionManager=new SessionManager(getActivity());
        constant = new Constant(getActivity());
        client=new AsyncHttpClient();
        // Must be found before getPrizeFaq, whose success callback loads into it.
        webView=(WebView)v.findViewById(R.id.upper_text);

        // Runs on each view creation, including a return through the back stack.
        getPrizeFaq();

        return v;
    }

    Button button;
    Constant constant;
    /**
     * Created in onStart when an activity is attached, dismissed in onFinish.
     */
    ProgressDialog progressDialog;
    SessionManager sessionManager;
    AsyncHttpClient client;
    ConnectionDetector cd;
    Boolean isInternetPresent;


    AppControler appControler;
    public void getPrizeFaq() {

        // Prints the full request URL to standard output before the request is sent.
        System.out.println("HowToPlay"+constant.base_url + "GetPageContent?ContentType=Prizes");
        // Asynchronous: this returns before any callback, and onFinish follows onSuccess or
        // onFailure.
        client.get(getActivity(), constant.base_url + "GetPageContent?ContentType=Prizes", null,
                new AsyncHttpResponseHandler() {
                    @Override 
                    public void onStart() {
                        // Skipped when detached, since the dialog needs an activity.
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

                            // Needs a JSON array whose first element has a PageContent string;
                            // otherwise JSONException is printed and the WebView stays empty.
                            JSONArray jsonArray = new JSONArray(response);
                            JSONObject jsonObject = jsonArray.getJSONObject(0);
                            String PageContent = jsonObject.getString("PageContent");
                            // Relative to the asset base URL given below, so style.css comes from
                            // the app's assets.
                            String css="<LINK href=\"style.css\" type=\"text/css\" rel=\"stylesheet\"/>";
                            if (getActivity() != null) {
                                final Typeface myfont = Typeface.createFromAsset(getActivity().getAssets(),"Roboto-Light.ttf");
                                WebSettings s = webView.getSettings();
                                s.setFixedFontFamily(myfont.toString());

                                    // The page is a head holding the stylesheet link, followed by
                                    // PageContent as the body.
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
     * Retry calls getPrizeFaq again, which can end in this dialog again; Cancel finishes the host
     * activity.
     */
    public void showAlertDialog(Context context) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog
                .setMessage("Please check your network connection and try again latter ? ");
        alertDialog.setIcon(R.drawable.fail);
        alertDialog.setPositiveButton("Retry",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        getPrizeFaq();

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
        // Shown before the message view and buttons are looked up, as they only exist after show.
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
