/*
 * A full-screen activity that loads the terms page. onCreate sets the layout and starts getTerms.
 * getTerms fetches the content, wraps the PageContent fragment from the first array element in a
 * page linking style.css, and loads it into the WebView. A progress dialog spans the request. A
 * failed request opens showAlertDialog, unless the activity is already finishing, so the user can
 * retry or close the activity.
 */
package com.lannevio.user15.mirror11;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TermAndCondition extends AppCompatActivity {
    WebView webView;
    ProgressDialog progressDialog;
    Boolean isInternetPresent;
    ConnectionDetector cd;
    AppControler appControler;
    Constant constant;
    AsyncHttpClient client;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before findViewById, since the WebView exists only once this layout is set.
        setContentView(R.layout.content_term_and_condition);

        // The connectivity state is read only here.
        cd = new ConnectionDetector(getApplicationContext());

        isInternetPresent = cd.isConnectingToInternet();
        // The helpers receive the application context, which lasts for the whole app rather than
        // only this activity.
        constant = new Constant(getApplicationContext());

        // Finds the WebView declared in content_term_and_condition; this lookup would return null
        // without the setContentView call above.
        webView =  (WebView) findViewById(R.id.text);

        appControler = new AppControler(getApplicationContext());
        client = new AsyncHttpClient();

        getTerms();
    }

    public void getTerms(){

        // The request is made with the application context, while the callbacks still update this
        // activity's fields.
        client.get(getApplicationContext(),constant.base_url+"GetPageContent?ContentType=TermsConditions",null,new AsyncHttpResponseHandler(){
            @Override
            public void onStart() {
                // called before request is started
                progressDialog = new ProgressDialog(TermAndCondition.this);
                progressDialog.setMessage("Please Wait...");
                progressDialog.setIndeterminate(false);
                progressDialog.show();
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, String response) {
                super.onSuccess(statusCode, response);

                try {
                    JSONArray jsonArray = new JSONArray(response);
                    // An empty array, a body that is not an array, or a missing PageContent key
                    // throws JSONException. The page then stays blank, and onFinish still closes
                    // the dialog.
                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                    String text = jsonObject.getString("PageContent");

                    Typeface font = Typeface.createFromAsset(TermAndCondition.this.getApplicationContext().getAssets(), "Roboto-Light.ttf");
                    WebSettings settings = webView.getSettings();
                    settings.setFixedFontFamily(font.toString());
                    // The asset base URL makes the relative style.css link resolve into the app's
                    // assets folder, and the server fragment becomes the body.
                    webView.loadDataWithBaseURL("file:///android_asset/", "<HTML><HEAD><LINK href=\"style.css\" type=\"text/css\" rel=\"stylesheet\"/></HEAD><body>" + text + "</body></HTML>", "text/html", "utf-8", null);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable e, String response) {
                // called when the request fails
                super.onFailure(e, response);

                // Any failure offers the retry dialog while this page is open.
                if (!isFinishing()) {
                    // No dialog is shown once the activity is finishing, because its window is
                    // going away; the failure is then dropped.
                    showAlertDialog(TermAndCondition.this);
                }
            }

            @Override
            public void onFinish() {
                // called when the request is finished, successful or not
                super.onFinish();
                progressDialog.dismiss();
            }
        });
    }

    public void showAlertDialog(Context context) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        // Show a message on alert dialog
        alertDialogBuilder.setMessage("Please check your network connection and try again latter ? ");
        //Set alert dialog icon
        alertDialogBuilder.setIcon(R.drawable.fail);
        // Set a positive button and its click listener on alert dialog
        alertDialogBuilder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Runs the whole request again, with a new progress dialog and the same failure
                // handling.
                getTerms();
            }
        });
        // Set a negative button and its click listener on alert dialog
        alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Cancel finishes this activity, returning to whatever screen launched it.
                finish();
            }
        });
        // Create the alert dialog using alert dialog builder and display it
        AlertDialog alert = alertDialogBuilder.create();
        // The message view and buttons are created only when the dialog is shown, so the lookups
        // below must come after this call.
        alert.show();
        alert.getWindow().getAttributes();
        alert.getWindow().setBackgroundDrawableResource(R.color.transparent);

        // android.R.id.message is the framework id of the AlertDialog's message TextView.
        TextView message = (TextView)alert.findViewById(android.R.id.message);

        message.setTextSize(16);
        message.setTypeface(Typeface.createFromAsset(context.getAssets(), "Roboto-Medium.ttf"));

        // Values are left, top, right and bottom padding in pixels; the larger bottom value adds
        // space above the buttons.
        message.setPadding(15, 15, 15, 30);
        message.setLineSpacing(1,1);
        message.setBackgroundColor(Color.parseColor("#ffffff"));
        message.setTextColor(Color.parseColor("#000000"));
        message.setGravity(Gravity.CENTER);

        Button btn = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        Button btn_neg = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
        btn.setTextSize(16);
        btn_neg.setTextSize(16);
        btn.setPadding(10,10,10,20);
        btn_neg.setPadding(10,10,10,20);
        btn.setTextColor(Color.parseColor("#73C14A"));
        btn_neg.setTextColor(Color.parseColor("#EC4444"));
        message.setTypeface(Typeface.createFromAsset(context.getAssets(), "Roboto-Medium.ttf"));
    }
}
