/*
 * Shows registration help text fetched from the server in a WebView and sets the shared DashBoard
 * header for this page. onCreateView builds the view and the HTTP client, then calls getRegFaq.
 * getRegFaq requests the Registration page content, takes the PageContent HTML of the first array
 * element, wraps it with a style.css link and loads it against the app's asset folder. A
 * ProgressDialog covers the request, and on failure showAlertDialog offers Retry, which calls
 * getRegFaq again, or Cancel, which finishes the activity.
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
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONArray;
import org.json.JSONException;

public class RegistrationProcess extends Fragment {
    WebView webView;
    AsyncHttpClient client;
    Button button;
    ConnectionDetector cd;
    Boolean isInternetPresent = false;
    SessionManager sessionManager;
    Constant constant;
    ProgressDialog progressDialog;
    AppControler appControler;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.faq_fragment2, container, false);
        // These are static views owned by DashBoard and DashBoardFragment, so those screens must
        // already have built them before this fragment is shown.
        DashBoard.imageButton.setVisibility(View.VISIBLE);
        DashBoard.right_image.setVisibility(View.GONE);
        DashBoard.mTitleTextView.setVisibility(View.VISIBLE);

        DashBoardFragment.rules_tab.setVisibility(View.GONE);
        sessionManager = new SessionManager(getActivity());
        constant = new Constant(getActivity());
        client=new AsyncHttpClient();
        webView = (WebView) rootView.findViewById(R.id.upper_text);

        DashBoard.mTitleTextView.setText("FAQ'S");
        appControler = new AppControler(getActivity());


        getRegFaq();
        return rootView;
    }

    public void getRegFaq()
    {
        System.out.println("HowToPlay" + constant.base_url + "GetPageContent?ContentType=Registration");
        // The response must be a JSON array whose first object holds a PageContent string; an
        // empty array makes getJSONObject(0) throw JSONException, which is only logged and leaves
        // the WebView blank.
        client.get(getActivity(),constant.base_url+"GetPageContent?ContentType=Registration",null, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                // The request is asynchronous, so the fragment may already be detached;
                // getActivity() then returns null and no dialog is created.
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
                    JSONArray  array = new JSONArray(content);
                    String val = array.getJSONObject(0).getString("PageContent");

                    if (getActivity() != null) {
                        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "Roboto-Light.ttf");
                        WebSettings webSettings = webView.getSettings();
                        webSettings.setFixedFontFamily(tf.toString());
                        webView.loadDataWithBaseURL("file:///android_asset/", "<HTML><HEAD><LINK href=\"style.css\" type=\"text/css\" rel=\"stylesheet\"/></HEAD><body>" + val + "</body></HTML>", "text/html", "utf-8", null);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable throwable, String content) {
                super.onFailure(throwable, content);
                // Any failure offers the retry dialog while the page has its activity.
                if (getActivity() != null)
                {
                    showAlertDialog(getActivity());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The null check matters because onStart skips creating the dialog when the
                // fragment has no activity.
                if (progressDialog != null) progressDialog.dismiss();

            }
        });
    }
    /**
     * The message view and the buttons exist only once the dialog has been shown, so all styling
     * below has to come after alert.show().
     */
    public void showAlertDialog(Context context) {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

        // Setting Dialog Message
        alertDialogBuilder.setMessage("Please check your network connection and try again latter ? ");


        // Setting Icon to Dialog

        alertDialogBuilder.setIcon(R.drawable.fail);
        // Setting Positive "Retry" Button
        alertDialogBuilder.setPositiveButton("Retry",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Retry sends a fresh request, which shows a new progress dialog and
                        // brings this dialog back if it fails again.
                        getRegFaq();
                    }
                });
        // Setting Negative "Cancel" Button
        alertDialogBuilder.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                       // Cancel closes the whole hosting activity, not only this fragment.
                       getActivity().finish();
                    }
                });

        // Showing Alert Message
        final AlertDialog alert = alertDialogBuilder.create();
        alert.show();

        alert.getWindow().getAttributes();
        // With a transparent window, only the white message area and the buttons are visible.
        alert.getWindow().setBackgroundDrawableResource(R.color.transparent);


        TextView textView = (TextView) alert.findViewById(android.R.id.message);
        textView.setTextSize(16);
        Typeface tp = Typeface.createFromAsset(context.getAssets(), "Roboto-Medium.ttf");
        textView.setTypeface(tp);
        textView.setPadding(15, 15, 15, 30);
        textView.setLineSpacing(1, 1);
        textView.setBackgroundColor(Color.parseColor("#ffffff"));
        textView.setTextColor(Color.parseColor("#000000"));
        textView.setGravity(Gravity.CENTER);

        Button btn1 = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        Button btn2 = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
        btn1.setTextSize(16);
        btn2.setTextSize(16);
        btn1.setPadding(10, 10, 10, 20);
        btn2.setPadding(10, 10, 10, 20);
        // The positive button is green and the negative button red, which sets Retry apart from
        // Cancel.
        btn1.setTextColor(Color.parseColor("#73C14A"));
        btn2.setTextColor(Color.parseColor("#EC4444"));
        textView.setTypeface(Typeface.createFromAsset(context.getAssets(),"Roboto-Medium.ttf"));


    }
}
