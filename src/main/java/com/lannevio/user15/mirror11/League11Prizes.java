/*
 * Shows the league prizes page as server-provided HTML rendered in a WebView. onCreateView sets
 * the dashboard's header and rules tab visibility, then calls getLeague11Prizes, which requests
 * the LeaguePrizes page content, takes PageContent from the first element of the returned JSON
 * array and wraps it in a minimal HTML document. Any request failure opens showAlertDialog, whose
 * Retry repeats the same request.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class League11Prizes extends Fragment {

    WebView webView;
    AppControler appControler;
    AsyncHttpClient client;
    ConnectionDetector cd;
    Boolean isInternetPresent;
    Constant constant;
    /**
     * Created in onStart only when an activity is attached, so onFinish checks it for null before
     * dismissing.
     */
    ProgressDialog progressDialog;
    ListView list;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.daily_11prizes, container, false);

        cd = new ConnectionDetector(getActivity());
        isInternetPresent= cd.isConnectingToInternet();
        constant=new Constant(getActivity());

        // The header and rules tab are static views of DashBoard and DashBoardFragment, so this
        // page sets their visibility itself each time its view is created.
        DashBoard.imageButton.setVisibility(View.VISIBLE);
        DashBoard.right_image.setVisibility(View.GONE);
        DashBoard.mTitleTextView.setVisibility(View.VISIBLE);
        DashBoardFragment.rules_tab.setVisibility(View.GONE);

        LinearLayout layout=(LinearLayout)rootView.findViewById(R.id.linear_team);
        webView=(WebView)rootView.findViewById(R.id.upper_text);

            // Both the client and constant, set above, must exist before getLeague11Prizes runs,
            // since it sends through client to the base URL taken from constant.
            appControler = new AppControler(getActivity());
            client = new AsyncHttpClient();
    getLeague11Prizes();



        return rootView;
    }

    public void getLeague11Prizes(){
        // Passes null params because the content type is already in the query string; each call,
        // including each Retry, sends a new request.
        client.get(getActivity(),constant.base_url+"GetPageContent?ContentType=LeaguePrizes",null,new AsyncHttpResponseHandler(){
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
            public void onSuccess(int statusCode, String s) {
                super.onSuccess(statusCode, s);
                try {
                    JSONArray jsonArray=new JSONArray(s);
                    // Only the first element is used. An empty array makes getJSONObject(0) throw,
                    // and like a missing PageContent key it ends in the catch, leaving the WebView
                    // unchanged and showing the user no message.
                    JSONObject obj=jsonArray.getJSONObject(0);
                    String loadtext = obj.getString("PageContent");

                    // Skipped when the fragment has detached, because the font is loaded from the
                    // activity's assets.
                    if (getActivity() != null) {
                        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "Roboto-Light.ttf");
                        WebSettings webSettings = webView.getSettings();
                        webSettings.setFixedFontFamily(font.toString());
                        // The asset base URL lets the relative style.css link resolve from the
                        // app's assets folder, and PageContent is placed directly inside the body
                        // as HTML.
                        webView.loadDataWithBaseURL("file:///android_asset/","<HTML><HEAD>" +
                                "<LINK href=\"style.css\" type=\"text/css\" rel=\"stylesheet\"/></HEAD>" +
                                "<body>"+loadtext+ "</body></HTML>", "text/html", "utf-8", null);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(Throwable error, String content) {
                super.onFailure(error, content);

                    // Any failure offers the retry dialog while the page has its activity.
                    if (getActivity() != null){
                        showAlertDialog(getActivity());
                    }


            }

            @Override
            public void onFinish() {

                super.onFinish();
                // Runs after either outcome, so the progress dialog closes on success and on
                // failure alike.
                if (progressDialog != null) progressDialog.dismiss();
            }
        });
    }

    /**
     * Same dialog layout as on the join page; the styling follows show() because the message view
     * and buttons exist only once the dialog is shown.
     */
    public void showAlertDialog(Context context) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                        context);

                // set dialog message
                alertDialogBuilder.setMessage("Please check your network connection and try again latter ? ");

                // Set a custom icon for the message
                 alertDialogBuilder.setIcon(R.drawable.fail);

                alertDialogBuilder.setPositiveButton("Retry",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Retry needs no input here, so every press resends the prizes
                                // request.
                                getLeague11Prizes();
                            }
                        });

                alertDialogBuilder.setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                // Cancel finishes the hosting activity rather than just leaving
                                // this page.
                                getActivity().finish();
                            }
                        });

                // create alert dialog
                AlertDialog alert = alertDialogBuilder.create();

                // show it
                alert.show();
                alert.getWindow().getAttributes();
                alert.getWindow().setBackgroundDrawableResource(R.color.transparent);
                final TextView textView=(TextView) alert.findViewById(android.R.id.message);

                textView.setTextSize(16);

                textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "Roboto-Medium.ttf")); // font set

                textView.setPadding(15, 15, 15, 30);
                textView.setLineSpacing(1, 1);

                textView.setBackgroundColor(Color.parseColor("#ffffff"));

                textView.setTextColor(Color.parseColor("#000000"));
                textView.setGravity(Gravity.CENTER);


                Button btn1 = alert.getButton(DialogInterface.BUTTON_POSITIVE);

                Button btn2 = alert
                        .getButton(DialogInterface.BUTTON_NEGATIVE);

                btn1.setTextSize(16);

                btn2.setTextSize(16);

                btn1.setPadding(10, 10, 10, 20);
                btn2.setPadding(10, 10, 10, 20);

        btn1.setTextColor(Color.parseColor("#73C14A"));
        btn2.setTextColor(Color.parseColor("#EC4444"));

                textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "Roboto-Medium.ttf")); // font

            }
    }
