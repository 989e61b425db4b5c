/*
 * Shows an HTML page fetched from the server in a WebView and offers two buttons that move to the
 * team or league creation screens. onCreateView reconfigures the shared dashboard header, wires
 * the buttons and calls getAboutData. That method's handler manages a progress dialog and loads
 * the first PageContent entry into the WebView. On failure it opens showAlertDialog, whose Retry
 * calls getAboutData again. The request asks for ContentType=AboutTheGame, the same content the
 * FAQ fragment requests.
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
import android.support.v4.app.FragmentTransaction;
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

public class AboutUs extends Fragment {

    /**
     * Receives the page HTML; it is set before getAboutData runs so the asynchronous success
     * callback has a view.
     */
    WebView about;
    /**
     * Overwritten by every onStart and dismissed in onFinish.
     */
    ProgressDialog progressDialog;
    AsyncHttpClient client;
    ConnectionDetector cd;
    Boolean isInternetPresent;
    Constant constant;
    AppControler appControler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.about_us, container, false);
        appControler=new AppControler(getActivity());
        // DashBoard and DashBoardFragment expose their header views as static fields. This sets
        // the host title to ABOUT US, shows imageButton and the title, and hides right_image and
        // the rules tab.
        DashBoard.mTitleTextView.setText("ABOUT US");
        DashBoard.imageButton.setVisibility(View.VISIBLE);
        DashBoard.right_image.setVisibility(View.GONE);
        DashBoard.mTitleTextView.setVisibility(View.VISIBLE);
        DashBoardFragment.rules_tab.setVisibility(View.GONE);
        constant=new Constant(getActivity());
        client=new AsyncHttpClient();
        cd = new ConnectionDetector(getActivity());
        isInternetPresent = cd.isConnectingToInternet();
        Button create_button_team=(Button)rootView.findViewById(R.id.create_button_team);
        Button create_button_league=(Button)rootView.findViewById(R.id.create_button_league);
        TextView text=(TextView)rootView.findViewById(R.id.text1);
        about=(WebView)rootView.findViewById(R.id.about);
        getAboutData();
        create_button_team.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaces whatever is in the R.id.fragment container with a new ChooseTeam.
                // addToBackStack(null) lets the back key undo the replace, which rebuilds this
                // view and fetches the content again.
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                Fragment myFragment = new ChooseTeam();
                fragmentTransaction.replace(R.id.fragment,myFragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction .commit();
            }
        });

        create_button_league.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                // Same navigation as the team button, but it opens NewLeague, again on the back
                // stack.
                Fragment myFragment = new NewLeague();
                fragmentTransaction.replace(R.id.fragment,myFragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction .commit();
            }
        });
        return rootView;
    }

    public void getAboutData(){
        System.out.println("GetProfile"+constant.base_url+"GetPageContent?ContentType=AboutTheGame");
        // A plain GET with no request params. The callbacks run as onStart, then onSuccess or
        // onFailure, then onFinish.
        client.get(getActivity(),constant.base_url+"GetPageContent?ContentType=AboutTheGame",null,new AsyncHttpResponseHandler(){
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
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                try {
                    // The body must be a JSON array. Only element 0's PageContent is used and any
                    // further elements are ignored. A non-array body, an empty array or a missing
                    // key throws JSONException, which is printed, and the page stays blank.
                    JSONArray jsonArray=new JSONArray(content);
                    JSONObject jsonObject=jsonArray.getJSONObject(0);
                    String content1=jsonObject.getString("PageContent");
                    if (getActivity() != null) {
                        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "Roboto-Light.ttf");
                        WebSettings settings = about.getSettings();
                        settings.setFixedFontFamily(font.toString());
                        // The content is wrapped in a document that links style.css. The
                        // android_asset base URL lets that relative link load from the app's
                        // assets.
                        about.loadDataWithBaseURL("file:///android_asset/", "<HTML><HEAD><LINK href=\"style.css\" type=\"text/css\" rel=\"stylesheet\"/></HEAD><body>" + content1 + "</body></HTML>", "text/html", "utf-8", null);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable throwable, String content) {
                super.onFailure(throwable, content);
                // Any failure, whatever the throwable, leads to the retry prompt, but only while
                // the fragment is attached, because the dialog needs an activity context.
                if (getActivity() != null) {
                    showAlertDialog(getActivity());
                }
            }
            @Override
            public void onFinish() {
                super.onFinish();
                // The null check covers a request whose onStart ran while detached and so never
                // created a dialog.
                if (progressDialog != null) progressDialog.dismiss();
            }
        });

    }
    /**
     * Retry calls getAboutData, which makes a new request and a new progress dialog; Cancel
     * finishes the host activity.
     */
    public void showAlertDialog(Context context) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setMessage("Please check your network connection and try again latter ? ");
        alertDialogBuilder.setIcon(R.drawable.fail);
        alertDialogBuilder.setPositiveButton("Retry",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getAboutData();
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
        // The dialog is shown first because its message view and buttons are looked up from the
        // shown dialog below.
        alert.show();
        WindowManager.LayoutParams wmlp = alert.getWindow().getAttributes();
        // The transparent window background leaves only the styled message area and buttons
        // visible.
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
