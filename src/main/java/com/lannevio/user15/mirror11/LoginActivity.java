package com.lannevio.user15.mirror11;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Signs a user in with e-mail and password, then opens a fresh dashboard. Screens that finished the
 * dashboard before opening this one pass the extra "true"="1", so Back brings the dashboard back.
 */
public class LoginActivity extends AppCompatActivity {

    EditText email, password;
    Button login_btn;
    TextView forgot, register;
    AsyncHttpClient client;
    Constant constant;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        client = new AsyncHttpClient();
        constant = new Constant(getApplicationContext());

        email = (EditText) findViewById(R.id.email);
        password = (EditText) findViewById(R.id.password);
        login_btn = (Button) findViewById(R.id.login_btn);
        forgot = (TextView) findViewById(R.id.forgot);
        register = (TextView) findViewById(R.id.register);

        login_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (email.getText().toString().trim().isEmpty() || password.getText().toString().isEmpty()) {
                    Toast.makeText(LoginActivity.this, "Please enter your email and password", Toast.LENGTH_SHORT).show();
                    return;
                }
                RequestParams param = new RequestParams();
                param.put("EmailID", email.getText().toString().trim());
                param.put("Password", password.getText().toString());
                signIn(LoginActivity.this, client, constant.base_url + "UserLogin?", param);
            }
        });
        forgot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, ForgotActivity.class));
            }
        });
        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
            }
        });
    }

    @Override
    public void onBackPressed() {
        if ("1".equals(getIntent().getStringExtra("true"))) {
            startActivity(new Intent(this, DashBoard.class));
        }
        super.onBackPressed();
    }

    /**
     * Sends a log-in or registration call. An answer holding the user signs that user in and opens a
     * fresh dashboard; any other answer is shown as it is.
     */
    static void signIn(final Activity activity, AsyncHttpClient client, String url, RequestParams param) {
        final ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Please Wait...");
        client.post(activity, url, param, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                progressDialog.show();
            }

            @Override
            public void onSuccess(int i, String string) {
                try {
                    JSONArray jsonArray = new JSONArray(string);
                    JSONObject user = jsonArray.optJSONObject(0);
                    if (user == null) {
                        Toast.makeText(activity, jsonArray.getString(0), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    SessionManager sessionManager = new SessionManager(activity);
                    sessionManager.createLoginSession(user.getString("UserCode"));
                    sessionManager.setCity(user.getString("City"));
                    sessionManager.setName(user.getString("TeamName"));
                    sessionManager.setUserName(user.getString("FirstName") + " " + user.getString("LastName"));
                    sessionManager.setProfile(user.getString("ProfileImage"));
                    Intent intent = new Intent(activity, DashBoard.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivity(intent);
                    activity.finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable throwable, String s) {
                Toast.makeText(activity, "Please check your network connection and try again", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinish() {
                progressDialog.dismiss();
            }
        });
    }
}
