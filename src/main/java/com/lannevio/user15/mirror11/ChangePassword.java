/*
 * Shows a change-password form and, while it is on screen, rewires the dashboard's four shared tab
 * views so they open the profile screens, reopen this form, or ask to log out. Those views are
 * static fields of DashBoardFragment, so the listeners set here replace whatever another screen
 * set earlier. On submit, the three text fields are checked locally, then postPassword sends the
 * user code and the old and new passwords as an asynchronous POST. The first string of the JSON
 * array the server returns is shown as a toast. A progress dialog covers the request from onStart
 * to onFinish.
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
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.login.LoginManager;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.json.JSONArray;
import org.json.JSONException;

public class ChangePassword extends Fragment {
    /**
     * Created in onCreateView and used by postPassword, so postPassword only works after the view
     * has been built.
     */
    AsyncHttpClient client;
    private static final int LONG_DELAY = 5 * 1000;
    EditText oldPassword, newPassword,conformPassword;
    Button passwordSubmit;
    PasswordValidator passwordValidator;
    Constant constant;
    /**
     * Created in the handler's onStart and dismissed in onFinish; the field is how those two
     * callbacks share the same dialog.
     */
    ProgressDialog progressDialog;
    SessionManager sessionManager;
    Button submitpass;
    ConnectionDetector cd;
    TextView name,team_name;
    /**
     * Read once in onCreateView and not refreshed later in this class, so onFailure tests
     * connectivity as it was when the screen was built.
     */
    Boolean isInternetPresent;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_change_password, container, false);
        cd = new ConnectionDetector(getActivity());
        isInternetPresent = cd.isConnectingToInternet();
        // Hides the rules tab and resets the toolbar title on the shared dashboard views while
        // this form is displayed.
        DashBoardFragment.rules_tab.setVisibility(View.GONE);
        DashBoard.mTitleTextView.setText("DASHBOARD");
        // Each of the four tab listeners below follows one pattern: paint its own tab dark gray
        // with a white icon and white text, and reset the other three to white backgrounds, gray
        // icons and gray text.
        DashBoardFragment.past_score.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DashBoardFragment.past_score.setBackgroundResource(R.drawable.gradient_dark_gray);
                // beginTransaction is called in this listener but committed only in the first
                // branch below, so the toast path leaves it uncommitted.
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                DashBoardFragment.select_view.setBackgroundResource(R.drawable.gradient_white);
                DashBoardFragment.my_team.setBackgroundResource(R.drawable.gradient_white);
                DashBoardFragment.top_pics.setBackgroundResource(R.drawable.gradient_white);
                DashBoardFragment.select_icon.setImageResource(R.mipmap.my_profile);
                DashBoardFragment.my_tema_icon.setImageResource(R.mipmap.edit);
                DashBoardFragment.past_score_icon.setImageResource(R.mipmap.changes_password_white);
                DashBoardFragment.top_pics_icon.setImageResource(R.mipmap.logout);
                DashBoardFragment.select_text.setTextColor(Color.parseColor("#969696"));
                DashBoardFragment.my_tema_text.setTextColor(Color.parseColor("#969696"));
                DashBoardFragment.past_score_text.setTextColor(Color.parseColor("#FFFFFF"));
                DashBoardFragment.top_pics_text.setTextColor(Color.parseColor("#969696"));
                // sessionManager is assigned further down in onCreateView, but this runs only on a
                // click, by which time it is set. The form is reopened only when the session is
                // neither a Google login nor carries a Facebook flag.
                if (!sessionManager.getIsLoginGoogle() && sessionManager.getFblogout() == null) {
                        Fragment myFragment = new ChangePassword();
                        fragmentTransaction.replace(R.id.fragment, myFragment);
                        // Putting the transaction on the back stack lets the back key return to
                        // the screen that was replaced.
                        fragmentTransaction.addToBackStack(null);
                        fragmentTransaction.commit();
                }
                else
                {
                    Toast.makeText(getActivity(),"You Can not Change Password When Loging with Facebook/Google+",Toast.LENGTH_SHORT).show();
                }
            }
        });



        DashBoardFragment.my_team.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DashBoardFragment.my_team.setBackgroundResource(R.drawable.gradient_dark_gray);
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                DashBoardFragment.select_view.setBackgroundResource(R.drawable.gradient_white);
                DashBoardFragment.past_score.setBackgroundResource(R.drawable.gradient_white);
                DashBoardFragment.top_pics.setBackgroundResource(R.drawable.gradient_white);
                DashBoardFragment.select_icon.setImageResource(R.mipmap.my_profile);
                DashBoardFragment.my_tema_icon.setImageResource(R.mipmap.edit_profile_grey);
                DashBoardFragment.past_score_icon.setImageResource(R.mipmap.changes_password);
                DashBoardFragment.top_pics_icon.setImageResource(R.mipmap.logout);
                DashBoardFragment.select_text.setTextColor(Color.parseColor("#969696"));
                DashBoardFragment.my_tema_text.setTextColor(Color.parseColor("#FFFFFF"));
                DashBoardFragment.past_score_text.setTextColor(Color.parseColor("#969696"));
                DashBoardFragment.top_pics_text.setTextColor(Color.parseColor("#969696"));
                Fragment myFragment = new MyProfile();
                Bundle bundle = new Bundle();
                // The "new" argument is "1" from this tab and "2" from the select_view tab, so
                // MyProfile can tell which tab opened it.
                bundle.putString("new", "1");
                myFragment.setArguments(bundle);
                fragmentTransaction.replace(R.id.fragment, myFragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        });
        DashBoardFragment.top_pics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DashBoardFragment.my_team.setBackgroundResource(R.drawable.gradient_white);
                DashBoardFragment.select_view.setBackgroundResource(R.drawable.gradient_white);
                DashBoardFragment.past_score.setBackgroundResource(R.drawable.gradient_white);
                DashBoardFragment.top_pics.setBackgroundResource(R.drawable.gradient_dark_gray);
                DashBoardFragment.select_icon.setImageResource(R.mipmap.my_profile);
                DashBoardFragment.my_tema_icon.setImageResource(R.mipmap.edit);
                DashBoardFragment.past_score_icon.setImageResource(R.mipmap.changes_password);
                DashBoardFragment.top_pics_icon.setImageResource(R.mipmap.logout_white);
                DashBoardFragment.select_text.setTextColor(Color.parseColor("#969696"));
                DashBoardFragment.my_tema_text.setTextColor(Color.parseColor("#969696"));
                DashBoardFragment.past_score_text.setTextColor(Color.parseColor("#969696"));
                DashBoardFragment.top_pics_text.setTextColor(Color.parseColor("#FFFFFF"));
                // Logging out waits for confirmation; setCancelable(false) means the dialog closes
                // only through YES or NO.
                final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage("Are you sure you want to logout?")
                        .setCancelable(false)
                        .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // The Facebook flag is checked first. A value of "1" logs out of
                                // Facebook and then the session. A non-null value other than "1"
                                // reaches neither logout call. With no flag, a Google login also
                                // signs out of Google+ before the session logout.
                                if (sessionManager.getFblogout() != null) {
                                    if (sessionManager.getFblogout().equalsIgnoreCase("1")) {
                                        LoginManager.getInstance().logOut();
                                        sessionManager.logoutUser();
                                    }
                                } else if (sessionManager.getIsLoginGoogle() != null) {
                                    if (sessionManager.getIsLoginGoogle()) {
                                        DashBoard.signOutFromGplus();
                                        sessionManager.logoutUser();
                                    } else {
                                        sessionManager.logoutUser();
                                    }
                                } else {
                                    sessionManager.logoutUser();
                                }
                            }
                        })
                        .setNegativeButton("NO", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                // builder.show() creates and displays the dialog, so its message view exists and
                // can be looked up and centered on the next lines.
                AlertDialog alert = builder.show();
                TextView messageText = (TextView) alert.findViewById(android.R.id.message);
                messageText.setGravity(Gravity.CENTER);
                alert.show();
            }
        });

        DashBoardFragment.select_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DashBoardFragment.my_team.setBackgroundResource(R.drawable.gradient_white);
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                DashBoardFragment.select_view.setBackgroundResource(R.drawable.gradient_dark_gray);
                DashBoardFragment.past_score.setBackgroundResource(R.drawable.gradient_white);
                DashBoardFragment.top_pics.setBackgroundResource(R.drawable.gradient_white);
                DashBoardFragment.select_icon.setImageResource(R.mipmap.my_profile_white);
                DashBoardFragment.my_tema_icon.setImageResource(R.mipmap.edit);
                DashBoardFragment.past_score_icon.setImageResource(R.mipmap.changes_password);
                DashBoardFragment.top_pics_icon.setImageResource(R.mipmap.logout);
                DashBoardFragment.select_text.setTextColor(Color.parseColor("#FFFFFF"));
                DashBoardFragment.my_tema_text.setTextColor(Color.parseColor("#969696"));
                DashBoardFragment.past_score_text.setTextColor(Color.parseColor("#969696"));
                DashBoardFragment.top_pics_text.setTextColor(Color.parseColor("#969696"));
                Fragment myFragment = new MyProfile();
                Bundle bundle = new Bundle();
                bundle.putString("new", "2");
                myFragment.setArguments(bundle);
                fragmentTransaction.replace(R.id.fragment, myFragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        });
        // The tab listeners above only read sessionManager when clicked, so it is safe for these
        // objects to be created after those listeners are attached.
        passwordValidator=new PasswordValidator();
        DashBoard.imageButton.setVisibility(View.VISIBLE);
        DashBoard.right_image.setVisibility(View.GONE);
        DashBoard.mTitleTextView.setVisibility(View.VISIBLE);
        client=new AsyncHttpClient();
        constant=new Constant(getActivity());
        sessionManager=new SessionManager(getActivity());
        passwordSubmit =(Button)rootView.findViewById(R.id.submitpass);
        oldPassword=(EditText)rootView.findViewById(R.id.input_password);
        newPassword=(EditText)rootView.findViewById(R.id.input_newpass);
        conformPassword=(EditText)rootView.findViewById(R.id.input_confirm);
        name=(TextView)rootView.findViewById(R.id.name);
        team_name=(TextView)rootView.findViewById(R.id.team_name);
        // The session's name goes into team_name and its user name into name; each is set only
        // when non-null, otherwise the layout's own text stays.
        if (sessionManager.getName() != null) {

            team_name.setText(sessionManager.getName());
        }
        if (sessionManager.getUserName() != null) {
            name.setText(sessionManager.getUserName());
        }

        passwordSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String newpass = newPassword.getText().toString();
                String conformpass = conformPassword.getText().toString();

                // && binds tighter than ||, so the toast appears when the new and confirm fields
                // are both blank, or when the old field is blank. For example, old "abc", new "x"
                // and confirm "" passes this check and fails the equality test as a mismatch.
                if (newPassword.getText().toString().trim().length() <= 0 && conformPassword.getText().toString().trim().length() <= 0 || oldPassword.getText().toString().trim().length() <= 0) {
                    Toast.makeText(getActivity(), "Please Enter Your Password", Toast.LENGTH_SHORT).show();
                } else if (newpass.equals(conformpass)) {
                    // Only when both entries match does PasswordValidator decide whether the
                    // request is sent; if it rejects the password, a toast is shown and nothing is
                    // posted.
                    if (passwordValidator.validate(newPassword.getText().toString())) {
                        postPassword();
                    } else {
                        Toast.makeText(getActivity(), "Password must contain 6 Characters!", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getActivity(), "Password Not Match" , Toast.LENGTH_LONG).show();
                }
            }
        });





        return rootView;
    }
    /**
     * Reads the current field text at call time, so a retry sends whatever the fields hold then,
     * not what was typed at the first attempt.
     */
    public void postPassword()
    {
        RequestParams params =new RequestParams();
        String oldpassword=oldPassword.getText().toString();
        String newpassword=newPassword.getText().toString();
        params.put("userCode",sessionManager.getUserId());
        params.put("oldpassword",oldpassword);
        params.put("newpassword",newpassword);
        System.out.println("urlll--->" + "http://extranet.example/mirrorapi/api/ChangePassword?");
        // The URL is the configurable base from Constant plus "ChangePassword?", posted as form
        // parameters with the activity as the request context.
        client.post(getActivity(),constant.base_url+ "ChangePassword?",params,new AsyncHttpResponseHandler(){
            @Override
            public void onStart() {
                // A new dialog is created for each request so that onFinish always dismisses the
                // one created for that request.
                progressDialog=new ProgressDialog(getActivity());
                progressDialog.setMessage("Please Wait...");
                progressDialog.setIndeterminate(false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();

                super.onStart();
            }

            @Override
            public void onSuccess(int i, String s) {
                super.onSuccess(i, s);
                System.out.println("post" + s);
                try {
                       // The reply must be a JSON array whose first element is a message string;
                       // if parsing fails, the exception is only printed and no toast appears.
                       JSONArray ar=new JSONArray(s);

                            // Only this exact message, compared case-insensitively, keeps the
                            // fields filled so the user can correct the old password. Any other
                            // first element is shown and clears all three fields.
                            if (ar.getString(0).equalsIgnoreCase("Please enter correct old password")){
                                Toast.makeText(getActivity(), ar.getString(0), Toast.LENGTH_SHORT).show();}
                    else
                            {
                                Toast.makeText(getActivity(), ar.getString(0), Toast.LENGTH_SHORT).show();
                                oldPassword.setText("");
                                newPassword.setText("");
                                conformPassword.setText("");
                            }


                } catch (JSONException e) {
                    e.printStackTrace();

                }

            }

            @Override
            public void onFinish() {
                // The async handler calls onFinish after both success and failure, so the progress
                // dialog is dismissed on either path.
                progressDialog.dismiss();
                super.onFinish();
            }

            @Override
            public void onFailure(Throwable throwable, String s) {
                super.onFailure(throwable, s);
                // A connectivity alert appears only if there was no connection when the screen was
                // created; other failures show nothing beyond the base handler's behaviour.
                if(!isInternetPresent)
                {
                    AlertDialogManager alert = new AlertDialogManager();
                    alert.showAlertDialog(getActivity());

                }
            }
        });
    }
    /**
     * Builds a network-error dialog. Retry calls postPassword again and Cancel finishes the whole
     * host activity.
     */
    public void showAlertDialog(Context context) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                context);
        alertDialogBuilder.setMessage("Please check your network connection and try again latter ? ");
        alertDialogBuilder.setIcon(R.drawable.fail);
        alertDialogBuilder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                postPassword();
            }
        });
        alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                getActivity().finish();
            }
        });
        AlertDialog alert = alertDialogBuilder.create();
        // The message view and buttons exist only once the dialog is shown, so all the styling
        // below must come after this call.
        alert.show();
        alert.getWindow().getAttributes();
        alert.getWindow().setBackgroundDrawableResource(R.color.transparent);
        TextView messageText = (TextView)alert.findViewById(android.R.id.message);
        messageText.setTextSize(16);
        messageText.setTypeface(Typeface.createFromAsset(context.getAssets(), "Roboto-Medium.ttf"));
        messageText.setPadding(15, 15, 15, 30);
        messageText.setLineSpacing(1f, 1f);

        messageText.setBackgroundColor(Color.parseColor("#ffffff"));
        messageText.setTextColor(Color.parseColor("#000000"));
        messageText.setGravity(Gravity.CENTER);

        // Retry is colored green and Cancel red, with matching text size and padding.
        Button btn1 = alert.getButton(alert.BUTTON_POSITIVE);
        Button btn2 = alert.getButton(alert.BUTTON_NEGATIVE);
        btn1.setTextSize(16);
        btn2.setTextSize(16);
        btn1.setPadding(10, 10, 10, 20);
        btn2.setPadding(10, 10, 10, 20);
        btn1.setTextColor(Color.parseColor("#73C14A"));
        btn2.setTextColor(Color.parseColor("#EC4444"));

        messageText.setTypeface(Typeface.createFromAsset(context.getAssets(), "Roboto-Medium.ttf"));
    }
}
