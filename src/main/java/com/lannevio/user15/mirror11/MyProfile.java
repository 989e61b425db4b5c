/*
 * Shows the signed-in user's profile, either read-only or editable depending on the "new"
 * argument: "1" makes it editable, any other value makes it read-only. On view creation it rewires
 * the dashboard tab buttons held in static fields of DashBoard and DashBoardFragment, then
 * requests the city list, and only once that list has arrived does it request the profile, so the
 * city spinner can be matched against the stored city. Saving sends the edited fields to the
 * UpdateProfile endpoint and, on success, reopens the fragment read-only. The nested date dialog
 * writes the picked birth date back into this fragment's dOB field, and onActivityResult(String,
 * ...) passes an encoded image on to ImageUpload.
 */
package com.lannevio.user15.mirror11;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.login.LoginManager;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyProfile extends Fragment {
    /**
     * Today's date, captured in onCreateView.
     */
    private int year;
    private int month;
    private int day;
    private Calendar cal;
    File file;
    /**
     * encodedString and path are stored by onActivityResult. gender_txt is set by a radio tap in
     * edit mode or from the server's Gender, and is sent as Gender by editProfile; it stays null
     * if neither happened.
     */
    String encodedString, path, user_id, gender_txt;
    /**
     * One shared client for getCity, getProfileData and editProfile; ImageUpload builds its own.
     */
    AsyncHttpClient client;
    SessionManager sessionManager;
    Activity context;
    ProgressDialog progressDialog;
    Constant constant;
    /**
     * The fragment arguments. Their "new" key picks the mode; when the arguments are null, neither
     * mode's setup runs and the radio and date listeners do nothing.
     */
    Bundle bundle;
    EditText lastNameInput, firstNameInput;
    TextView email, fullName,faceBookID,chose_img, teamName,teamName2,firstName,text_profile,city_text, dOB, mobileNo, source;
    ConnectionDetector cd;
    /**
     * Connectivity is sampled once in onCreateView, and the failure handlers read this snapshot
     * rather than checking again.
     */
    Boolean isInternetPresent;
    JSONObject object;
    Button update, invitemore;
    Spinner city;
    EditText input;
    RelativeLayout editprofile, lastName;
    ImageView profileImage;
    RadioButton female, male;
    /**
     * City names from SelectCity, appended in response order. The list backs the spinner adapter,
     * and getProfileData searches it to match the user's city.
     */
    List<String> mArray;
    /**
     * Request code passed to startActivityForResult when the image chooser opens.
     */
    int GALARY_ACCESS_CODE = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // Builds the view and its helpers, rebinds the shared dashboard tabs to act for this
        // fragment, captures today's date, starts the city/profile load and sets up edit or
        // read-only mode from the arguments.
        View rootView = inflater.inflate(R.layout.fragment_my_profile, container, false);
        client = new AsyncHttpClient();
        sessionManager = new SessionManager(getActivity());
        user_id = sessionManager.getUserId();
        constant = new Constant(getActivity());
        cd = new ConnectionDetector(getActivity());
        city_text = (TextView) rootView.findViewById(R.id.city_text);
        isInternetPresent = cd.isConnectingToInternet();
        input = (EditText) rootView.findViewById(R.id.input);
        text_profile = (TextView) rootView.findViewById(R.id.text_profile);
        // These dashboard views are static fields, so DashBoard and DashBoardFragment must already
        // have set them before this fragment is created.
        DashBoard.imageButton.setVisibility(View.VISIBLE);
        DashBoard.right_image.setVisibility(View.GONE);
        DashBoard.mTitleTextView.setVisibility(View.VISIBLE);
        DashBoardFragment.rules_tab.setVisibility(View.GONE);
        // Each tab listener applies the same highlight pattern: the tapped tab gets the dark gray
        // background, white text and its white icon, and the other three get white backgrounds,
        // gray text and normal icons.
        DashBoardFragment.past_score.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DashBoardFragment.past_score.setBackgroundResource(R.drawable.gradient_dark_gray);
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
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
                // The password screen opens only when the session is neither a Google login nor
                // holds a Facebook flag; otherwise a toast explains why it is blocked.
                if (!sessionManager.getIsLoginGoogle() && sessionManager.getFblogout()==null) {
                    Fragment myFragment = new ChangePassword();
                    transaction.replace(R.id.fragment, myFragment);
                    transaction.addToBackStack(null);
                    transaction.commit();
                } else {
                    Toast.makeText(getActivity(), "You Can not Change Password When Loging with Facebook/Google+", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // The edit tab opens a fresh MyProfile with "new" set to "1", the editable mode, and
        // pushes it on the back stack.
        DashBoardFragment.my_team.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DashBoardFragment.my_team.setBackgroundResource(R.drawable.gradient_dark_gray);
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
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
                bundle.putString("new", "1");
                myFragment.setArguments(bundle);
                transaction.replace(R.id.fragment, myFragment);
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });

        // The logout tab asks for confirmation in a non-cancelable dialog before clearing the
        // session.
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
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage("Are you sure you want to logout?")
                        .setCancelable(false)
                        .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                // A Facebook flag of "1" signs out of the Facebook SDK, and a
                                // Google flag of true signs out of Google through DashBoard, in
                                // each case before sessionManager.logoutUser runs; with neither
                                // flag stored, only the session is cleared.
                                if (sessionManager.getFblogout()!=null){
                                    if (sessionManager.getFblogout().equalsIgnoreCase("1")) {
                                        LoginManager.getInstance().logOut();
                                        sessionManager.logoutUser();
                                    }
                                }else if(sessionManager.getIsLoginGoogle()!=null){
                                    if (sessionManager.getIsLoginGoogle()){
                                        DashBoard.signOutFromGplus();
                                        sessionManager.logoutUser();
                                    }else{
                                        sessionManager.logoutUser();
                                    }
                                }else{
                                    sessionManager.logoutUser();
                                }
                            }
                        })
                        .setNegativeButton("NO", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                // The message TextView exists only once the dialog has been shown, so it is
                // centered after show().
                AlertDialog alert = builder.show();
                TextView messageText = (TextView) alert.findViewById(android.R.id.message);
                messageText.setGravity(Gravity.CENTER);
                alert.show();
            }
        });

        // The profile tab opens a fresh MyProfile with "new" set to "2", the read-only mode.
        DashBoardFragment.select_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DashBoardFragment.my_team.setBackgroundResource(R.drawable.gradient_white);
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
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
                transaction.replace(R.id.fragment, myFragment);
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });

        cal = Calendar.getInstance();
        day = cal.get(Calendar.DAY_OF_MONTH);
        month = cal.get(Calendar.MONTH);
        year = cal.get(Calendar.YEAR);

        // The list is recreated before getCity because the SelectCity response appends to it.
        mArray = new ArrayList<>();
        getCity();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(dOB, InputMethodManager.SHOW_IMPLICIT);
        dOB = (EditText) rootView.findViewById(R.id.dob);
        update = (Button) rootView.findViewById(R.id.updateprofile);
        editprofile = (RelativeLayout) rootView.findViewById(R.id.editprofile);
        lastName = (RelativeLayout) rootView.findViewById(R.id.lastNAme);
        chose_img = (TextView) rootView.findViewById(R.id.chose_img);
        teamName = (TextView) rootView.findViewById(R.id.teameditname);
        teamName2 = (TextView) rootView.findViewById(R.id.teamname);
        firstName = (TextView) rootView.findViewById(R.id.profilename);
        fullName = (TextView) rootView.findViewById(R.id.fullname);
        firstNameInput = (EditText) rootView.findViewById(R.id.profilename2);
        lastNameInput = (EditText) rootView.findViewById(R.id.profilename1);
        profileImage = (ImageView) rootView.findViewById(R.id.profileimage);
        email = (TextView) rootView.findViewById(R.id.email);
        city = (Spinner) rootView.findViewById(R.id.city);
        female = (RadioButton) rootView.findViewById(R.id.gender);
        male = (RadioButton) rootView.findViewById(R.id.genders);
        dOB = (EditText) rootView.findViewById(R.id.dob);
        mobileNo = (EditText) rootView.findViewById(R.id.mobile);
        invitemore = (Button) rootView.findViewById(R.id.invitemore);
        // Read here once; the radio, date and profile-response handlers all consult the same
        // Bundle later.
        bundle = this.getArguments();
        // Gender radios only take effect in edit mode, where each tap unchecks the other radio and
        // records the text sent by editProfile. In read-only mode both radios are also made
        // non-clickable below.
        female.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bundle != null) {
                    if (bundle.getString("new").equalsIgnoreCase("1")) {
                        female.setChecked(true);
                        male.setChecked(false);
                        gender_txt = "Female";
                    }
                }
            }
        });
        male.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bundle != null) {
                    if (bundle.getString("new").equalsIgnoreCase("1")) {
                        male.setChecked(true);
                        female.setChecked(false);
                        gender_txt = "Male";
                    }
                }
            }
        });
        // Edit mode unlocks the name and mobile inputs and shows the update button and the split
        // last-name row. Read-only mode hides them and locks the inputs, so the same layout serves
        // both modes.
        if (bundle != null) {
            if (bundle.getString("new").equalsIgnoreCase("1")) {
                text_profile.setText("Edit Profile");
                // The image chooser is hidden when the Facebook flag is "1" or the session is a
                // Google login, and is shown when no Facebook flag is stored at all.
                if (sessionManager.getFblogout()!=null){
                    if (sessionManager.getFblogout().equalsIgnoreCase("1")|| sessionManager.getIsLoginGoogle()) {
                        chose_img.setVisibility(View.GONE);
                    }else{
                        chose_img.setVisibility(View.VISIBLE);
                    }
                }else{
                    chose_img.setVisibility(View.VISIBLE);
                }
                editprofile.setVisibility(View.VISIBLE);
                update.setVisibility(View.VISIBLE);
                fullName.setText("First Name");
                lastName.setVisibility(View.VISIBLE);
                lastNameInput.setFocusable(true);
                lastNameInput.setFocusableInTouchMode(true);
                lastNameInput.setClickable(true);
                firstNameInput.setFocusable(true);
                firstNameInput.setFocusableInTouchMode(true);
                firstNameInput.setClickable(true);
                mobileNo.setFocusable(true);
                mobileNo.setFocusableInTouchMode(true);
                mobileNo.setClickable(true);
            } else {
                text_profile.setText("My Profile");
                female.setClickable(false);
                male.setClickable(false);
                chose_img.setVisibility(View.GONE);
                editprofile.setVisibility(View.GONE);
                update.setVisibility(View.GONE);
                fullName.setText("Full Name");
                lastName.setVisibility(View.GONE);
                lastNameInput.setFocusable(false);
                lastNameInput.setFocusableInTouchMode(false);
                lastNameInput.setClickable(false);
                firstNameInput.setFocusable(false);
                firstNameInput.setFocusableInTouchMode(false);
                firstNameInput.setClickable(false);
                mobileNo.setFocusable(false);
                mobileNo.setFocusableInTouchMode(false);
                mobileNo.setClickable(false);

            }

        }

        chose_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Create intent to Open Image applications like Gallery, Google Photos
                Intent i = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // Started through the host activity, so the picked image is delivered to the
                // activity's onActivityResult rather than to this fragment.
                getActivity().startActivityForResult(i, GALARY_ACCESS_CODE);
            }
        });

        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving requires non-empty first name, last name and mobile number; city, gender
                // and date of birth are not checked here.
                if (firstNameInput != null && city != null && mobileNo != null) {
                    if ((!lastNameInput.getText().toString().isEmpty()) && (!firstNameInput.getText().toString().isEmpty()) && (!mobileNo.getText().toString().isEmpty())) {
                        editProfile();
                    } else {
                        Toast.makeText(getActivity(), "Please Enter Your All Required Fields! ", Toast.LENGTH_SHORT).show();

                    }
                }
            }
        });

        dOB.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // The date picker opens only in edit mode. The target fragment lets
                // SelectDateFragment cast back to this instance and fill dOB.
                if (bundle != null) {
                    if (bundle.getString("new").equalsIgnoreCase("1")) {
                        DialogFragment newFragment = new SelectDateFragment();
                        newFragment.setTargetFragment(MyProfile.this, 0);
                        newFragment.show(getFragmentManager(), "DatePicker");
                    }
                }
            }
        });
        city.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Choosing "Others", compared ignoring case, reveals the free-text input, whose
                // text editProfile sends as City instead of the spinner item.
                String s = city.getSelectedItem().toString();
                System.out.println("SelectedText--->" + s);
                if (s.equalsIgnoreCase("Others")) {
                    input.setVisibility(View.VISIBLE);
                } else {
                    input.setVisibility(View.GONE);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                System.out.println("SelectedText--->" + "1");
            }
        });

        invitemore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens InviteFriends in the shared fragment container and keeps this screen on
                // the back stack.
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.addToBackStack(null);
                Fragment myFragment = new InviteFriends();
                transaction.replace(R.id.fragment, myFragment);
                transaction.commit();
            }
        });
        return rootView;
    }

    /**
     * Fetches the profile as a JSON array and fills the views from its first object. Name, city
     * and gender are shown according to the mode, and team name, full name and image are also
     * cached in the session.
     */
    public void getProfileData() {
        System.out.println("urlll--->" + constant.base_url + "Profile?UserCode=" + sessionManager.getUserId());
        client.get(getActivity(), constant.base_url + "Profile?UserCode=" + sessionManager.getUserId(), null, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                // The callback may run after the fragment has detached, so the progress dialog is
                // only created while an activity is attached.
                if (getActivity() != null) {
                    progressDialog = new ProgressDialog(getActivity());
                    progressDialog.setMessage("Please Wait...");
                    progressDialog.setIndeterminate(false);
                    progressDialog.setCanceledOnTouchOutside(false);
                    progressDialog.show();

                }
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, String response) {
                super.onSuccess(statusCode, response);
                // Detached by the time the reply arrives: nothing is touched, because the views
                // and getActivity() would be unusable.
                if (getActivity() == null) {
                    return;
                }
                System.out.println("response" + response);
                try {
                    // Only the first element is used. An empty array or a non-array reply throws
                    // JSONException, which is caught below and leaves the views as they were.
                    JSONArray temp = new JSONArray(response);
                    JSONObject object = temp.getJSONObject(0);
                    System.out.println("Params" + response);
                    if (object.has("TeamName")) {
                        teamName.setText(object.getString("TeamName"));
                    }

                    if (object.has("TeamName")) {
                        teamName2.setText(object.getString("TeamName"));
                        // The team name is cached in the session because editProfile sends the
                        // session's name as TeamName rather than reading it from a view.
                        sessionManager.setName(object.getString("TeamName"));
                    }

                    if (object.has("FirstName")) {
                        // getString yields the text "null" for a JSON null, so it is compared as a
                        // string. For example, FirstName null with LastName "Smith" shows "Smith",
                        // while "Ann" and "Smith" show "Ann Smith". The session user name is
                        // always joined and may contain "null".
                        if(object.getString("FirstName").equalsIgnoreCase("null")){
                            firstName.setText(object.getString("LastName"));
                        }else if(object.getString("LastName").equalsIgnoreCase("null")){
                            firstName.setText(object.getString("FirstName"));
                        }else{
                            firstName.setText(object.getString("FirstName") + " " + object.getString("LastName"));
                        }
                        sessionManager.setUserName(object.getString("FirstName") + " " + object.getString("LastName"));
                    }
                    // Edit mode splits the name into the two inputs; read-only mode puts the
                    // joined name into firstNameInput. Both branches read LastName whenever
                    // FirstName exists, so a reply missing only LastName throws here.
                    if (bundle != null) {
                        if (bundle.getString("new").equalsIgnoreCase("1")) {
                            if (object.has("FirstName")) {
                                firstNameInput.setText(object.getString("FirstName"));
                            }
                            if (object.has("FirstName")) {
                                lastNameInput.setText(object.getString("LastName"));
                            }
                        } else {
                            if (object.has("FirstName")) {
                                firstNameInput.setText(object.getString("FirstName") + " " + object.getString("LastName"));
                            }
                        }
                    }
                    if (object.has("Email")) {
                        email.setText(object.getString("Email"));
                    }
                    // Edit mode swaps the text view for the spinner. mArray.contains needs an
                    // exact match, after which the loop selects the first entry that equals the
                    // city ignoring case.
                    if (object.has("City")) {
                        if (bundle != null) {
                            if (bundle.getString("new").equalsIgnoreCase("1")) {
                                city.setVisibility(View.VISIBLE);
                                city_text.setVisibility(View.GONE);
                                System.out.println("bundleValue1--->" + mArray.contains(object.getString("City")));
                                System.out.println("bundleValue3--->" + mArray + "value" + object.getString("City"));
                                if (mArray.contains(object.getString("City"))) {
                                    input.setVisibility(View.GONE);
                                    if (mArray != null && mArray.size() > 0) {
                                        for (int i = 0; i < mArray.size(); i++) {
                                            if (mArray.get(i).equalsIgnoreCase(object.getString("City"))) {
                                                city.setSelection(i);
                                                System.out.println("bundleValue2--->" + mArray.get(i));
                                                break;
                                            }
                                        }
                                    }
                                } else {
                                    // A city not found in the list selects spinner position 4 and
                                    // puts the server's city text into the free-text input.
                                    city.setSelection(4);
                                    input.setVisibility(View.VISIBLE);
                                    input.setText(object.getString("City"));
                                }
                            } else {
                                // Read-only mode shows the stored city as plain text and hides
                                // both the spinner and the input.
                                input.setVisibility(View.GONE);
                                city.setVisibility(View.GONE);
                                city_text.setVisibility(View.VISIBLE);
                                city_text.setText(object.getString("City"));
                            }
                        }
                    }
                    // Any value other than "Female", compared ignoring case, checks the male
                    // radio, including an empty or "null" value. gender_txt keeps the server's
                    // exact text in every case.
                    if (object.has("Gender")) {
                        if (object.getString("Gender").equalsIgnoreCase("Female")) {
                            female.setChecked(true);
                            gender_txt = object.getString("Gender");
                        } else {
                            male.setChecked(true);
                            gender_txt = object.getString("Gender");
                        }
                        gender_txt = object.getString("Gender");
                    }

                    if (object.has("DOB")) {
                        if ((object.getString("DOB") != null) && (!object.getString("DOB").equalsIgnoreCase(""))) {
                            // The server's "MM/dd/yyyy HH:mm:ss" value is reformatted for display;
                            // "03/15/1990 00:00:00" shows as "15/Mar/1990". The display format
                            // uses the default locale, the same one editProfile parses with, and a
                            // parse failure leaves dOB as it was.
                            SimpleDateFormat dateFormat1 = new SimpleDateFormat("dd/MMM/yyyy");
                            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US);
                            try {
                                Date date = sdf.parse(object.getString("DOB"));
                                dOB.setText(dateFormat1.format(date));

                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    if (object.has("MobileNo")) {
                        // A JSON null arrives as the text "null" and leaves the mobile field
                        // unchanged.
                        if(!object.getString("MobileNo").equalsIgnoreCase("null")){
                            mobileNo.setText(object.getString("MobileNo"));
                        }

                    }
                    // ProfileImage handling: an empty value or "null" loads the bundled
                    // placeholder at 70x70; any value containing "http" is loaded as a full URL;
                    // anything else is treated as a file name under the fixed picture folder. All
                    // are cropped by CircleTransform. A missing key throws here and skips the
                    // session update below.
                    if (object.getString("ProfileImage").equalsIgnoreCase("")) {
                        Picasso.with(getActivity())
                                .load(R.drawable.images)
                                .resize(70, 70)
                                .transform(new CircleTransform())
                                .into(profileImage);
                    }else if(object.getString("ProfileImage").contains("http")){
                        Picasso.with(getActivity())
                                .load(object.getString("ProfileImage"))
                                .transform(new CircleTransform())
                                .into(profileImage);
                    }else if(object.getString("ProfileImage").equalsIgnoreCase("null")){
                        Picasso.with(getActivity())
                                .load(R.drawable.images)
                                .resize(70, 70)
                                .transform(new CircleTransform())
                                .into(profileImage);
                    } else {

                        Picasso.with(getActivity())
                                .load("http://profile-host.example/Content/ProfilePic/" + object.getString("ProfileImage"))
                                .transform(new CircleTransform())
                                .into(profileImage);
                    }


                    // The raw value, not the resolved URL, is stored in the session.
                    sessionManager.setProfile(object.getString("ProfileImage"));

                } catch (JSONException ex) {
                    ex.printStackTrace();
                }

            }

            @Override
            public void onFailure(Throwable throwable, String content) {
                super.onFailure(throwable, content);
                // On failure while attached, the retry dialog is shown, and its Retry button calls
                // getProfileData again.
                if (getActivity() != null) {
                    if (isInternetPresent) {
                        showAlertDialog(getActivity());
                    } else {
                        showAlertDialog(getActivity());
                    }
                }

            }

            @Override
            public void onFinish() {
                // Guarded because onStart skips creating the dialog when the fragment is detached.
                if (progressDialog != null) progressDialog.dismiss();
                super.onFinish();
            }


        });
    }

    /**
     * A static nested fragment, as the framework requires in order to recreate it, so it reaches
     * the profile screen only through its target fragment.
     */
    @SuppressLint("ValidFragment")
    public static class SelectDateFragment extends android.support.v4.app.DialogFragment implements DatePickerDialog.OnDateSetListener {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {

            // The picker opens on today's date and is then bounded to the range below.
            final Calendar calendar = Calendar.getInstance();
            int yy = calendar.get(Calendar.YEAR);
            int mm = calendar.get(Calendar.MONTH);
            int dd = calendar.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog dialog = new DatePickerDialog(getActivity(), this, yy, mm, dd);
            String maxDate;
            String minDate;

            // Birth dates are limited to 1 January 1916 through 31 December 1998, parsed as
            // midnight in the device's time zone.
            minDate = "01-01-1916";
            maxDate = "31-12-1998";


            DateFormat f = new SimpleDateFormat("dd-MM-yyyy");

            try {
                Date d = null;
                d = f.parse(maxDate);
                long milliseconds = d.getTime();
                dialog.getDatePicker().setMaxDate(milliseconds);

                Date d1 = null;
                d1 = f.parse(minDate);
                long milliseconds1 = d1.getTime();
                dialog.getDatePicker().setMinDate(milliseconds1);

            } catch (ParseException e) {
                e.printStackTrace();
            }
            return dialog;
        }

        /**
         * Reapplies the same bounds to the picker view, then forwards the date with the month
         * shifted by one, because DatePicker months start at 0. Picking 15 March 1990 arrives as
         * mm = 2 and becomes populateSetDate(1990, 3, 15).
         */
        public void onDateSet(DatePicker view, int yy, int mm, int dd) {

            String maxDate, minDate;

            {
                minDate = "01-01-1916";
                maxDate = "31-12-1998";
            }
            DateFormat f = new SimpleDateFormat("dd-MM-yyyy");
            try {
                Date d = null;
                d = f.parse(maxDate);
                long milliseconds = d.getTime();
                view.setMaxDate(milliseconds);
                Date d1 = null;
                d1 = f.parse(minDate);
                long milliseconds1 = d1.getTime();
                view.setMinDate(milliseconds1);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            populateSetDate(yy, mm + 1, dd);
        }

        public void populateSetDate(int year, int month, int day) {
            String date_text;
            // Builds text such as "3/15/1990", which MM/dd/yyyy still parses, and formats it into
            // the display pattern as "15/Mar/1990". The target must be a MyProfile, set by
            // setTargetFragment before show.
            date_text = month + "/" + day + "/" + year;
            DateFormat format2 = new SimpleDateFormat("MM/dd/yyyy");
            DateFormat format1 = new SimpleDateFormat("dd/MMM/yyyy");
            Date date = null;
            try {
                date = format2.parse(date_text);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            ((MyProfile) getTargetFragment()).dOB.setText(format1.format(date));
        }
    }

    /**
     * Sends the edited profile to UpdateProfile as query parameters on a GET, mixing session
     * values (user code, team name) with the current view contents.
     */
    public void editProfile() {
        RequestParams params = new RequestParams();
        params.put("Usercode", sessionManager.getUserId());
        params.put("TeamName", sessionManager.getName());
        params.put("FirstName", firstNameInput.getText().toString());
        params.put("LastName", lastNameInput.getText().toString());
        params.put("MobileNo", mobileNo.getText().toString());
        // When "Others" is chosen, the free-text input replaces the spinner item as City.
        if (city.getSelectedItem().toString().equalsIgnoreCase("Others")) {
            params.put("City", input.getText().toString());
        } else {
            params.put("City", city.getSelectedItem().toString());
        }

        params.put("Gender", gender_txt);
        // The displayed "dd/MMM/yyyy" date is converted back to the server's form, so
        // "15/Mar/1990" is sent as "1990-03-15 00:00:00".
        DateFormat format_date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        DateFormat format1 = new SimpleDateFormat("dd/MMM/yyyy");
        String date_text = dOB.getText().toString();
        Date date = null;
        try {
            date = format1.parse(date_text);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // An empty or unparsable date of birth is left out of the request
        if (date != null) {
            params.put("DOB", format_date.format(date));
        }
        System.out.println("urlll--->" + constant.base_url + "UpdateProfile?" + params);

        // Goes through the shared client, so the request is tied to the current activity as its
        // context.
        client.get(getActivity(), constant.base_url + "UpdateProfile?", params, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                // Unlike getProfileData, the dialog is created without checking that an activity
                // is attached.
                progressDialog = new ProgressDialog(getActivity());
                progressDialog.setMessage("Please Wait...");
                progressDialog.setIndeterminate(false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                JSONArray jsonArray = null;
                try {
                    jsonArray = new JSONArray(content);
                    // Success is recognised only when the first array element equals "Profile
                    // updated successfully", ignoring case. Any other reply shows nothing;
                    // otherwise the profile tab is highlighted and a read-only MyProfile ("new" =
                    // "2") replaces this one.
                    if (jsonArray.getString(0).equalsIgnoreCase("Profile updated successfully")) {
                        Toast.makeText(getActivity(), "Profile updated successfully!", Toast.LENGTH_SHORT).show();
                        DashBoardFragment.my_team.setBackgroundResource(R.drawable.gradient_white);
                        FragmentTransaction transaction = getFragmentManager().beginTransaction();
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
                        transaction.replace(R.id.fragment, myFragment);
                        transaction.addToBackStack(null);
                        transaction.commit();
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

                System.out.println("post" + content);
            }

            @Override
            public void onFinish() {
                // Dismisses the dialog created in onStart, whatever the outcome.
                progressDialog.dismiss();
                super.onFinish();
            }

            @Override
            public void onFailure(Throwable throwable, String s) {
                super.onFailure(throwable, s);
                // An alert is shown only when the connectivity snapshot from onCreateView was
                // offline; other failures stay silent.
                if (!isInternetPresent) {
                    AlertDialogManager alertDialog = new AlertDialogManager();
                    alertDialog.showAlertDialog(getActivity());
                }

            }
        });
    }

    /**
     * Not the framework callback, since its signature takes strings; the caller supplies the
     * already encoded image and the user id. Only the image and path are kept on the fragment, and
     * the passed activity serves as the upload's context.
     */
    public void onActivityResult(String encodedString, String path, String user_id, Activity activity) {
        this.encodedString = encodedString;
        this.path = path;
        System.out.println("encodedString" + user_id);
        ImageUpload(encodedString, user_id, activity);


    }

    /**
     * Loads the city names into mArray and the spinner, then starts the profile request. That
     * request only begins here, so its reply is handled after this callback has set the adapter,
     * provided an activity was attached.
     */
    public void getCity() {
        String URL = constant.base_url + "SelectCity";
        client.get(getActivity(), URL, null, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                System.out.println("httpget1" + content);
                JSONArray temp;
                try {
                    temp = new JSONArray(content);
                    for (int j = 0; j < temp.length(); j++) {
                        mArray.add(temp.getString(j));

                    }
                    getProfileData();
                    if (getActivity() != null) {
                        // The adapter is backed by mArray itself, so the spinner positions match
                        // the indices getProfileData searches. getView restyles the closed
                        // spinner's text to size 14 and dark gray.
                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, mArray) {
                            public View getView(int position, View convertView, ViewGroup parent) {
                                View v = super.getView(position, convertView, parent);
                                TextView tv = (TextView) v.findViewById(android.R.id.text1);
                                tv.setTextSize(14);
                                tv.setTextColor(Color.parseColor("#343434"));
                                return v;
                            }
                        };

                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        city.setAdapter(adapter);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Throwable throwable, String s) {
                super.onFailure(throwable, s);
                // Alerts only if the connectivity snapshot was offline; the failure is also
                // logged.
                if (!isInternetPresent) {
                    AlertDialogManager alertDialog = new AlertDialogManager();
                    alertDialog.showAlertDialog(getContext());
                }

                System.out.println("httpget2" + s);
            }

            @Override
            public void onFailure(Throwable throwable) {
                super.onFailure(throwable);
                System.out.println("httpget3new");
            }


        });
    }

    /**
     * Builds the network-error dialog: Retry repeats getProfileData and Cancel finishes the host
     * activity. Styling comes after show() because the message view and buttons exist only once
     * the dialog is shown.
     */
    public void showAlertDialog(Context context) {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                context);
        alertDialogBuilder
                .setMessage("Please check your network connection and try again latter ? ");
        alertDialogBuilder.setIcon(R.drawable.fail);
        alertDialogBuilder.setPositiveButton("Retry",
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        getProfileData();
                    }

                });
        alertDialogBuilder.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        getActivity().finish();
                    }
                });

        AlertDialog alert = alertDialogBuilder.create();
        alert.show();
        alert.getWindow().getAttributes();
        // The window background is made transparent, leaving the message's own white background
        // and the buttons visible.
        alert.getWindow().setBackgroundDrawableResource(R.color.transparent);
        TextView textView = (TextView) alert
                .findViewById(android.R.id.message);
        textView.setTextSize(16);
        textView.setTypeface(Typeface.createFromAsset(context.getAssets(),
                "Roboto-Medium.ttf"));

        textView.setPadding(15, 15, 15, 30);
        textView.setLineSpacing(1.0f, 1.0f);
        textView.setBackgroundColor(Color.parseColor("#ffffff"));
        textView.setTextColor(Color.parseColor("#000000"));
        textView.setGravity(Gravity.CENTER);
        // getButton returns the buttons only after show(), which is why this follows it. Retry is
        // tinted green and Cancel red.
        Button btn1 = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        Button btn2 = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
        btn1.setTextSize(16);
        btn2.setTextSize(16);

        btn1.setPadding(10, 10, 10, 20);
        btn2.setPadding(10, 10, 10, 20);
        btn1.setTextColor(Color.parseColor("#73C14A"));
        btn2.setTextColor(Color.parseColor("#EC4444"));


        textView.setTypeface(Typeface.createFromAsset(context.getAssets(),
                "Roboto-Medium.ttf"));
    }

    /**
     * Posts the encoded image as FbProfile together with UserID to ProfileImageUpload on a
     * separate client. The reply and any error are only logged, so the on-screen image is not
     * refreshed here.
     */
    public void ImageUpload(String encodedString, String user_id, Activity activity) {
        AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
        System.out.println("imageUpload" + user_id);
        RequestParams params = new RequestParams();
        params.put("UserID", user_id);
        params.put("FbProfile", encodedString);
        System.out.println("imageUploadhttp://profile-host.example/mirrorapi/api/ProfileImageUpload?" + params);
        asyncHttpClient.post(activity, constant.base_url + "ProfileImageUpload?", params, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                System.out.println("imageUpload" + content);
            }

            @Override
            public void onFailure(Throwable throwable, String s) {
                super.onFailure(throwable, s);
                System.out.println("imageUploadError" + s);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }
}
