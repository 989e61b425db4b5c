/*
 * Loads the page content the server returns for content type HowToPlayPlayBoth and renders it as
 * HTML in a WebView, with one button that leads onward. onCreateView inflates the layout, builds
 * the helpers, adjusts shared dashboard views and wires the button, then calls getPlayBoth, which
 * needs client and constant already set. The request's onStart and onFinish share the
 * progressDialog field. On failure showAlertDialog offers Retry, which calls getPlayBoth again, or
 * Cancel, which finishes the host activity. The button opens ChooseTeam for a logged-in user and
 * LoginActivity otherwise.
 */
package com.lannevio.user15.mirror11;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PLayBoth extends Fragment {



    /**
     * Assigned from R.id.btn in onCreateView; its click listener chooses between the team screen
     * and login.
     */
    Button button;

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View rootView = inflater.inflate(R.layout.play_both, container, false);
        // Connectivity is sampled once here.
        cd = new ConnectionDetector(getActivity());
        isInternetPresent = cd.isConnectingToInternet();
        constant = new Constant(getActivity());
        sessionManager=new SessionManager(getActivity());

        // These static views belong to DashBoard and DashBoardFragment and must already exist, or
        // these calls throw NullPointerException; this page shows the image button and title and
        // hides the right image and the rules tab.
        DashBoard.imageButton.setVisibility(View.VISIBLE);
        DashBoard.right_image.setVisibility(View.GONE);
        DashBoard.mTitleTextView.setVisibility(View.VISIBLE);
        DashBoardFragment.rules_tab.setVisibility(View.GONE);

        button=(Button)rootView.findViewById(R.id.btn);
        LinearLayout linear_layout=(LinearLayout)rootView.findViewById(R.id.linear_team);
        webView=(WebView)rootView.findViewById(R.id.upper_text);
        appControler=new AppControler(getActivity());
        client=new AsyncHttpClient();
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    // A non-null user id from SessionManager counts as logged in.
                    if(sessionManager.getUserId()!=null) {
                        FragmentTransaction transaction = getFragmentManager().beginTransaction();
                        Fragment myFragment = new ChooseTeam();
                        Bundle bundle = new Bundle();
                        // replace swaps the content of the R.id.fragment container, and
                        // addToBackStack lets Back pop ChooseTeam and recreate this page.
                        transaction.replace(R.id.fragment, myFragment);
                        transaction.addToBackStack(null);
                        transaction.commit();
                    } else {
                        // Without a user id the login screen opens with extra "true" set to "1",
                        // and the host activity is finished so Back from login does not return to
                        // it.
                        Intent intent=new Intent(getActivity(),LoginActivity.class);
                        intent.putExtra("true","1");
                        startActivity(intent);
                        getActivity().finish();
                    }



            }
        });



        // Runs on every view creation, so coming back through the back stack fetches the page
        // again.
        getPlayBoth();


        return rootView;
    }


    Constant constant;
    AsyncHttpClient client;
    ConnectionDetector cd;
    Boolean isInternetPresent;
    /**
     * Set in onStart and dismissed in onFinish; stays null if no activity was attached when the
     * first request started, which onFinish checks.
     */
    ProgressDialog progressDialog;

    ListView list;
    WebView webView;
    AppControler appControler;
    SessionManager sessionManager;
    public PLayBoth() {
        super();
    }
    /**
     * Issues an asynchronous GET and returns at once; the page appears later in onSuccess, or a
     * dialog in onFailure, and onFinish follows either way.
     */
    public void getPlayBoth() {
        client.get(getActivity(), constant.base_url + "GetPageContent?ContentType=HowToPlayPlayBoth", null,
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onStart() {
                        // The fragment can be detached by the time the request starts; then no
                        // progress dialog is shown.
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

                            // The body must be a JSON array whose element 0 holds a PageContent
                            // string; a non-array body, an empty array or a missing key throws
                            // JSONException, which is only printed, so the WebView stays empty.
                            JSONArray jsonArray = new JSONArray(response);

                            JSONObject jsonObject = jsonArray.getJSONObject(0);
                            String PageContent = jsonObject.getString("PageContent");
                            // The relative href resolves against the asset base URL passed below,
                            // so style.css is read from the app's assets.
                            String css="<LINK href=\"style.css\" type=\"text/css\" rel=\"stylesheet\"/>";
                            if (getActivity() != null) {
                                final Typeface myfont = Typeface.createFromAsset(getActivity().getAssets(),"Roboto-Light.ttf");
                                WebSettings s = webView.getSettings();
                                s.setFixedFontFamily(myfont.toString());
                                // With PageContent "<p>Hi</p>", the loaded document is
                                // "<HTML><HEAD>", the LINK tag, then
                                // "</HEAD><body><p>Hi</p></body></HTML>".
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
                        // onFinish follows both success and failure, so the dialog from onStart
                        // closes in both cases.
                        if (progressDialog != null) progressDialog.dismiss();
                    }
                });
    }

    /**
     * Builds and styles the failure dialog; Retry calls getPlayBoth again, which can lead back
     * here on another failure, and Cancel finishes the host activity.
     */
    public void showAlertDialog(Context context) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog
                .setMessage("Please check your network connection and try again latter ? ");
        alertDialog.setIcon(R.drawable.fail);
        alertDialog.setPositiveButton("Retry",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        getPlayBoth();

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
        // show comes before the lookups below because the dialog's message view and buttons are
        // created when it is shown.
        alert.show();
        WindowManager.LayoutParams lp = alert.getWindow().getAttributes();
        alert.getWindow().setBackgroundDrawableResource(R.color.transparent);
        // android.R.id.message is the framework id of the AlertDialog message text.
        TextView tv = (TextView) alert.findViewById(android.R.id.message);
        tv.setTextSize(16);
        tv.setTypeface(Typeface.createFromAsset(context.getAssets(), "Roboto-Medium.ttf"));
        tv.setPadding(15,15,15,30);
        tv.setLineSpacing(1,1);
        tv.setBackgroundColor(Color.parseColor("#ffffff"));
        tv.setTextColor(Color.parseColor("#000000"));
        tv.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
        // bq is the Retry button and b the Cancel button, matching the positive and negative
        // buttons set above.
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
