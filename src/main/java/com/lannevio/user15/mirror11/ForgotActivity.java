/*
 * Sends a password-reset request for an email address typed by the user. The submit button stores
 * the text in emailid and calls ForgetPassword. ForgetPassword issues a GET with EmailID to
 * base_url + "ForgotPassword?" and shows a progress dialog from onStart to onFinish. The reply is
 * read as a JSON array whose first string is a message. A known success text closes the screen,
 * and any other text is shown as a toast. A network failure opens showAlertDialog, whose Retry
 * resends the stored emailid and whose Cancel finishes the activity.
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
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.json.JSONArray;
import org.json.JSONException;

public class ForgotActivity extends AppCompatActivity {

    EditText emailText2;
    Button submitBtn2;
    String emailid;
    /**
     * A single client shared by the first request and every Retry.
     */
    AsyncHttpClient client;
    Constant constant;
    ConnectionDetector cd;
    Boolean isInternetPresent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_forgot_password);

        client=new AsyncHttpClient();
        constant=new Constant(getApplicationContext());

        emailText2=(EditText)findViewById(R.id.emailText2);
        submitBtn2=(Button) findViewById(R.id.submitBtn2);


        cd = new ConnectionDetector(getApplicationContext());
        // Check for internet connection
        isInternetPresent = cd.isConnectingToInternet();

        submitBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The email is kept in a field, so Retry resends this captured value even if the
                // box is edited afterwards.
                emailid=emailText2.getText().toString();

                ForgetPassword();

            }
        });

    }

    public void ForgetPassword()
    {
        RequestParams param = new RequestParams();

        param.put("EmailID",emailid);

        System.out.println("email--->http://api.example/mirrorapi/api/ForgotPassword?"+param);

        client.get(getApplicationContext(),constant.base_url+"ForgotPassword?", param, new AsyncHttpResponseHandler() {
            // Belongs to one request. It is created in onStart and dismissed in onFinish, so
            // onFinish depends on onStart having run first.
            ProgressDialog progressDialog;

            @Override
            public void onStart() {

                progressDialog = new ProgressDialog(ForgotActivity.this);
                progressDialog.setMessage("Please Wait...");
                progressDialog.setIndeterminate(false);
                progressDialog.show();
                super.onStart();
            }

            @Override
            public void onSuccess(int i, String string) {
                super.onSuccess(i, string);
                System.out.println("ForgotPassword"+string);

                try {
                    JSONArray jsonArray=new JSONArray(string);

                    // Success is detected only by this exact text, ignoring case. Any other first
                    // element, including server error messages, goes to the toast branch
                    // unchanged.
                    if (jsonArray.getString(0).equalsIgnoreCase("Password sent on your registered email"))
                    {

                        JSONArray jsonArray1=new JSONArray(string);
                        Toast.makeText(ForgotActivity.this, jsonArray.getString(0), Toast.LENGTH_SHORT).show();

                        System.out.println("ForgotPassword"+string);

                        // Leaves the reset screen once the server confirms the email was sent.
                        onBackPressed();

                    }
                    else
                    {
                        Toast.makeText(ForgotActivity.this, jsonArray.getString(0), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(Throwable throwable, String s) {
                super.onFailure(throwable, s);
                // Any failure offers the retry dialog, whatever the connection was at creation.
                showAlertDialog(ForgotActivity.this);
            }

            @Override
            public void onFinish() {
                super.onFinish();

                progressDialog.dismiss();
            }
        });

    }


    /**
     * Builds the failure dialog and then restyles it. The styling has to come after show(),
     * because the message view and buttons are fetched from the shown dialog.
     */
    public void showAlertDialog(final Context context) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                context);
        alertDialogBuilder.setMessage("Please check your network connection and try again latter ? ");
        alertDialogBuilder.setIcon(R.drawable.fail);

        alertDialogBuilder.setPositiveButton("Retry",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        // Retry starts a complete new request, with a fresh progress dialog, using
                        // the current emailid.
                        ForgetPassword();
                    }
                });

        alertDialogBuilder.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        // Cancel closes the whole activity, not just the dialog.
                        finish();
                    }
                });
        final AlertDialog alert = alertDialogBuilder.create();
        // show alert
        alert.show();
        final WindowManager.LayoutParams lp = alert.getWindow().getAttributes();
        alert.getWindow().setBackgroundDrawableResource(R.color.transparent);
        TextView textView = (TextView) alert
                .findViewById(android.R.id.message);
        textView.setTextSize(16);
        textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "Roboto-Medium.ttf"));
        // setPadding takes pixels, so the visible spacing differs with screen density.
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
        textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "Roboto-Medium.ttf"));
    }
}
