/*
 * Loads the HowToPlayStar11 page content from the server and shows it in a WebView, using the same
 * flow as the other page fragments. onCreateView reconfigures the shared dashboard header, sets up
 * the helpers and assigns webView, then calls getHowToPlay. Its handler shows a progress dialog on
 * start and renders the first array element's PageContent on success. On failure it calls
 * showAlertDialog, whose Retry re-enters getHowToPlay, and onFinish closes the progress dialog in
 * either case.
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

/*
 *  Shows how to play information
 */
public class AllStarHowToPlay extends Fragment {

    /**
     * Target of the rendered page. It must be assigned before getHowToPlay so that the success
     * callback can load into it.
     */
    WebView webView;
    SessionManager sessionManager;
    Constant constant;
    /**
     * Shared by onStart and onFinish; each new request replaces it.
     */
    ProgressDialog progressDialog;
    AsyncHttpClient client;
    ConnectionDetector cd;
    Boolean isInternetPresent;
    Button button;
    AppControler appControler;
    ListView list;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.allstar, container, false);
        // Connectivity is read once here.
        cd = new ConnectionDetector(getActivity());
        isInternetPresent = cd.isConnectingToInternet();
        sessionManager=new SessionManager(getActivity());
        // These are static header views of the host screen: imageButton and the title are shown,
        // and right_image and the rules tab are hidden. Unlike the other page fragments, this one
        // leaves the title text unchanged.
        DashBoard.imageButton.setVisibility(View.VISIBLE);
        DashBoard.right_image.setVisibility(View.GONE);
        DashBoard.mTitleTextView.setVisibility(View.VISIBLE);
        DashBoardFragment.rules_tab.setVisibility(View.GONE);
        constant=new Constant(getActivity());
        appControler=new AppControler(getActivity());
        client=new AsyncHttpClient();
        LinearLayout linearLayout=(LinearLayout)rootView.findViewById(R.id.linear_team);
        webView=(WebView)rootView.findViewById(R.id.upper_text);
        // Called on every view creation, so returning from the back stack fetches the page again.
        getHowToPlay();
        return rootView;
    }
    /*
    * call webservices for getting to how to play information
     */
    public void getHowToPlay() {
        System.out.println("HowToPlay" + constant.base_url + "GetPageContent?ContentType=HowToPlayStar11");
        // The URL is base_url plus the GetPageContent query for HowToPlayStar11; no other
        // parameters are sent.
        client.get(getActivity(), constant.base_url + "GetPageContent?ContentType=HowToPlayStar11", null, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                // After detachment getActivity() is null. No dialog is built then, so the field
                // may still hold an earlier one.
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
                    // The body must be a JSON array and only element 0 is read. A non-array body,
                    // an empty array or a missing PageContent key throws JSONException, which is
                    // printed, leaving the WebView empty.
                    JSONArray jsonArray = new JSONArray(content);
                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                    String content1 = jsonObject.getString("PageContent");

                    if (getActivity() != null) {
                        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "Roboto-Light.ttf");
                        WebSettings settings = webView.getSettings();
                        settings.setFixedFontFamily(font.toString());
                        // The page text goes inside body tags of a document linking style.css. The
                        // android_asset base URL lets that relative stylesheet link load from the
                        // app's assets.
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
                // Runs after either onSuccess or onFailure, so the progress dialog closes whatever
                // the outcome.
                if (progressDialog != null) progressDialog.dismiss();
            }
        });
    }
    /*

    *Display error network message
     */
    public void showAlertDialog(Context context) {

        // Retry starts another getHowToPlay request with its own progress dialog; Cancel finishes
        // the host activity, not only this fragment.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setMessage("Please check your network connection and try again latter ? ");
        alertDialogBuilder.setIcon(R.drawable.fail);
        alertDialogBuilder.setPositiveButton("Retry",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getHowToPlay();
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
        // Shown before styling, because the message view and the buttons are fetched from the
        // displayed dialog.
        alert.show();
        WindowManager.LayoutParams wmlp = alert.getWindow().getAttributes();
         // A transparent window background, so only the styled message and buttons are drawn.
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
        // Both buttons get the same text size and padding; only their text colours differ.
        b1.setTextSize(16);
        b2.setTextSize(16);
        b1.setPadding(10,10,10,20);
        b2.setPadding(10,10,10,20);
        b1.setTextColor(Color.parseColor("#73C14A"));
        b2.setTextColor(Color.parseColor("#EC4444"));
        textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "Roboto-Medium.ttf"));

    }
}
