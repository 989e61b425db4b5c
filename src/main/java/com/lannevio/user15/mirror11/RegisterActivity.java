package com.lannevio.user15.mirror11;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates an account with what the profile later shows (names, e-mail, mobile, city, team name) and
 * a password, then signs the new user in as log-in does.
 */
public class RegisterActivity extends AppCompatActivity {

    EditText first_name, last_name, email, password, mobile, team_name;
    Spinner city;
    TextView terms;
    Button register_btn;
    AsyncHttpClient client;
    Constant constant;
    List<String> cities = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        client = new AsyncHttpClient();
        constant = new Constant(getApplicationContext());

        first_name = (EditText) findViewById(R.id.first_name);
        last_name = (EditText) findViewById(R.id.last_name);
        email = (EditText) findViewById(R.id.email);
        password = (EditText) findViewById(R.id.password);
        mobile = (EditText) findViewById(R.id.mobile);
        team_name = (EditText) findViewById(R.id.team_name);
        city = (Spinner) findViewById(R.id.city);
        terms = (TextView) findViewById(R.id.terms);
        register_btn = (Button) findViewById(R.id.register_btn);

        client.get(this, constant.base_url + "SelectCity", null, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, String content) {
                try {
                    JSONArray temp = new JSONArray(content);
                    for (int j = 0; j < temp.length(); j++) {
                        cities.add(temp.getString(j));
                    }
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(RegisterActivity.this, android.R.layout.simple_spinner_item, cities);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    city.setAdapter(adapter);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        terms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(RegisterActivity.this, TermAndCondition.class));
            }
        });

        register_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RequestParams param = new RequestParams();
                param.put("FirstName", first_name.getText().toString().trim());
                param.put("LastName", last_name.getText().toString().trim());
                param.put("EmailID", email.getText().toString().trim());
                param.put("Password", password.getText().toString());
                param.put("MobileNo", mobile.getText().toString().trim());
                param.put("City", city.getSelectedItem() == null ? "" : city.getSelectedItem().toString());
                param.put("TeamName", team_name.getText().toString().trim());
                LoginActivity.signIn(RegisterActivity.this, client, constant.base_url + "UserRegistration?", param);
            }
        });
    }
}
