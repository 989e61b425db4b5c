/*
 * Shows an invite screen inside the dashboard. It adjusts shared dashboard header views, then lets
 * the user type or pick a phone number and hands it to the system messaging app with a prefilled
 * invitation text. Pressing Done on the keyboard goes through the send button's click handler, and
 * the back button puts a new DashBoardMain into the same container. A picked contact number
 * reaches this class through its onActivityResult overload, which normalizes the number into the
 * static mobile field and sends it to the server's referral endpoint with an asynchronous GET.
 * Telephony details are read only when the phone-state permission is granted.
 */
package com.lannevio.user15.mirror11;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Expects to be placed in a container with id fragment, the same container its back button later
 * replaces.
 */
public class InviteFriends extends Fragment {

    Button gobackdash, sendrequest;
    TextView textinvite, wonnumber;
    /**
     * Static, so retrieveContactNumber writes into the field of whichever instance last ran
     * onCreateView; it stays null until a view has been created.
     */
    static AutoCompleteTextView mobile;
    ImageView contact;
    SessionManager sessionManager;
    Constant constant;
    AsyncHttpClient client;
    private String contactID;
    List<String> list_contact;
    String phone_num;
    AppControler appControler;

    /**
     * Sent with the contact picker; because the activity starts the picker, the result arrives at
     * the host activity's callback, not this fragment's.
     */
    private static final int REQUEST_CODE_PICK_CONTACTS = 5;

    int  MY_PERMISSIONS_REQUEST_READ_CONTACTS = 0;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(
                R.layout.fragment_invite_friends, container, false);

        // These views are static members of DashBoard and DashBoardFragment; they must already be
        // set up when this view is created, or these calls throw NullPointerException.
        DashBoard.imageButton.setVisibility(View.VISIBLE);
        DashBoard.right_image.setVisibility(View.GONE);
        DashBoard.mTitleTextView.setVisibility(View.VISIBLE);
        DashBoardFragment.rules_tab.setVisibility(View.GONE);
        DashBoard.mTitleTextView.setText("INVITE YOUR FRIENDS");
        // Helpers are created fresh on each view creation, each bound to the current activity
        // context.
        sessionManager = new SessionManager(getActivity());
        constant = new Constant(getActivity());
        client = new AsyncHttpClient();
        list_contact = new ArrayList<>();
        appControler = new AppControler(getActivity());
        // Fetched here but read only after the phone-state permission check below.
        TelephonyManager tm = (TelephonyManager)getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);


        gobackdash= (Button)rootView.findViewById(R.id.gobackdash);
        sendrequest= (Button)rootView.findViewById(R.id.sendrequest);
        textinvite= (TextView) rootView.findViewById(R.id.textinvite);
        mobile= (AutoCompleteTextView) rootView.findViewById(R.id.mobile);
        contact= (ImageView) rootView.findViewById(R.id.contact);
        wonnumber= (TextView) rootView.findViewById(R.id.wonnumber);


        gobackdash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTransaction tx = getFragmentManager().beginTransaction();
                Fragment dashboard= new DashBoardMain();
                tx.replace(R.id.fragment,dashboard);
                tx.addToBackStack(null);
                tx.commit();

            }
        });

        // Captures the field's text at creation time with spaces removed; the send handler reads
        // the field again when clicked, so the number typed by then is the one that is sent.
        phone_num = mobile.getText().toString().replace(" ", "");
        contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openContect();
            }
        });
        mobile.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                                             @Override
                                             public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                                                 boolean handled = false;
                                                 // Only the Done action triggers a send; returning
                                                 // false for other actions leaves them to the default
                                                 // handling.
                                                 if (actionId == EditorInfo.IME_ACTION_DONE) {
                                                     sendrequest.performClick();
                                                     handled = true;
                                                 }
                                                 return handled;
                                             }
                                         }
        );

        sendrequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendIntent;
                // From API 19 the sms: scheme with address and sms_body extras is used; older
                // versions use the smsto: scheme with the explicit MMS-SMS type.
                if(Build.VERSION.SDK_INT >= 19)
                {
                    sendIntent = new Intent(Intent.ACTION_VIEW);
                    sendIntent.setData(Uri.parse("sms:"));
                    // Only spaces are stripped, so "98765 43210" becomes "9876543210", while
                    // dashes or parentheses stay in the address.
                    sendIntent.putExtra("address",new String (mobile.getText().toString().replace(" ", "")));
                    sendIntent.putExtra("sms_body", "Are you cricket crazy? Check out Mirror Cricket 11 app today. Create a squad, play and win exciting prizes. Download it today from https://play.google.com/store/apps/details?id=com.lannevio.user15.mirror11");
                }
                else
                {
                    Log.i("Send SMS", "");
                    sendIntent = new Intent(Intent.ACTION_VIEW);
                    sendIntent.setData(Uri.parse("smsto:"));
                    sendIntent.setType("vnd.android-dir/mms-sms");
                    sendIntent.putExtra("address",new String (mobile.getText().toString().replace(" ", "")));
                    sendIntent.putExtra("sms_body", "Are you cricket crazy? Check out Mirror Cricket 11 app today. Create a squad, play and win exciting prizes. Download it today from https://play.google.com/store/apps/details?id=com.lannevio.user15.mirror11");
                }
                // If no installed app handles this intent, startActivity throws
                // ActivityNotFoundException.
                startActivity(sendIntent);

            }
        });


        // These TelephonyManager reads need the phone-state permission. Without it the platform
        // throws a SecurityException, so they are skipped unless it is granted.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            // The view returned early is fully wired; only the telephony reads are skipped.
            return rootView;
        }
        String IMEINumber=tm.getDeviceId();
        String subscriberID=tm.getDeviceId();
        String SIMSerialNumber=tm.getSimSerialNumber();
        String networkCountryISO=tm.getNetworkCountryIso();
        String SIMCountryISO=tm.getSimCountryIso();
        String softwareVersion=tm.getDeviceSoftwareVersion();
        String voiceMailNumber=tm.getVoiceMailNumber();
        /********Get Number Type(GSM or CDMA)*********/
        String strphoneType="";

        int phoneType=tm.getPhoneType();

        // Any other phone type, such as SIP, leaves the label as the empty string.
        switch (phoneType) {
            case (TelephonyManager.PHONE_TYPE_CDMA):
                strphoneType="CDMA";
                break;
            case (TelephonyManager.PHONE_TYPE_GSM):
                strphoneType="GSM";
                break;
            case (TelephonyManager.PHONE_TYPE_NONE):
                strphoneType="NONE";
                break;
        }

        boolean isRoaming=tm.isNetworkRoaming();
        System.out.println("OWNNUMBER"+voiceMailNumber);

        // Builds a labeled summary with one line per reading; a null reading appears as the text
        // null.
        String info="Phone Details:\n";
        info+="\n IMEI Number:"+IMEINumber;
        info+="\n SubscriberID:"+subscriberID;
        info+="\n Sim Serial Number:"+SIMSerialNumber;
        info+="\n Network Country ISO:"+networkCountryISO;
        info+="\n SIM Country ISO:"+SIMCountryISO;
        info+="\n Software Version:"+softwareVersion;
        info+="\n Voice Mail Number:"+voiceMailNumber;
        info+="\n Phone Network Type:"+strphoneType;
        info+="\n In Roaming? :"+isRoaming;

        return  rootView;
    }

   /**
    * Opens the system contact list for choosing one entry; the result is delivered to the host
    * activity under REQUEST_CODE_PICK_CONTACTS.
    */
   private void openContect() {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        this.getActivity().startActivityForResult(intent, REQUEST_CODE_PICK_CONTACTS);
    }

    /**
     * Has its own signature, so it does not override the framework callback; the caller passes in
     * the extracted number and the helpers, and this method delegates to retrieveContactNumber.
     */
    protected void onActivityResult(String  contactNumber,List<String> list_contact,SessionManager sessionManager,AsyncHttpClient client,Constant constant) {
        retrieveContactNumber(contactNumber,list_contact,sessionManager,client,constant);
    }
    /**
     * A null argument throws NullPointerException at the first check, and the literal text "null",
     * in any case, is ignored. Numbers without a plus sign are used exactly as given.
     */
    private void retrieveContactNumber(String contactNumber,List<String> list_contact, SessionManager sessionManager, AsyncHttpClient client, Constant constant) {
        Log.d("RESULT", "Contact Phone Number: " +  contactNumber);
        if(!contactNumber.equalsIgnoreCase("null")){
            // The plus sign may appear anywhere in the string. For "+91 98765-43210", substring(3)
            // gives " 98765-43210", removing whitespace gives "98765-43210", and removing non-word
            // characters gives "9876543210". Cutting three characters suits a plus sign followed
            // by a two-digit country code.
            if(contactNumber.contains("+")){
                // Drop the international prefix and any non-word characters
                contactNumber.substring(3).replaceAll("\\s+","");
                mobile.setText(contactNumber.substring(3).replaceAll("\\s+","").replaceAll("\\W",""));
                sendDataOnServer(contactNumber.substring(3).replaceAll("\\s+","").replaceAll("\\W",""),sessionManager,client,constant);
            }else{
                mobile.setText(contactNumber);
                sendDataOnServer(contactNumber,sessionManager,client,constant);
            }
        }
        Log.d("RESULT", "Contact Phone Number: " +  contactNumber);
    }

    /**
     * Null or empty input returns false; otherwise the whole sequence must match the platform's
     * PHONE pattern, not just part of it.
     */
    private boolean isValidPhoneNumber(CharSequence target) {
        if (TextUtils.isEmpty(target)) {
            return false;
        } else {
            return android.util.Patterns.PHONE.matcher(target).matches();
        }
    }





    /**
     * Sends one referral record per call as query parameters. Only UserID and ReceiverContactNo
     * carry values; the sender fields and IPAddress are empty, RequestType is fixed to "Test" and
     * Source to "mobile". The request uses the hosting activity as its context.
     */
    public void sendDataOnServer(String contactNumber, SessionManager sessionManager, AsyncHttpClient client,Constant constant) {
        RequestParams params = new RequestParams();
        params.put("UserID", sessionManager.getUserId());
        params.put("SenderContactNo", "");
        params.put("ReceiverContactNo", contactNumber);
        params.put("SenderEmail", "");
        params.put("ReceiverEmail", "");
        params.put("RequestType", "Test");
        params.put("Source", "mobile");
        params.put("IPAddress", "");
        client.get(getActivity(), constant.base_url + "ReferfriendRequest?", params, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                // called before request is started
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, String response) {
                super.onSuccess(statusCode, response);

                try {
                    // The response is expected to be a JSON array whose first element is a status
                    // string. A body that is not an array, or an empty array, throws
                    // JSONException, which is only printed.
                    JSONArray jsonArray = new JSONArray(response);
                    String  result = jsonArray.getString(0);

                    // Both outcomes return without any change to the screen, so the user sees no
                    // result of the request.
                    if (result.equalsIgnoreCase("Successfully inserted")) {
                        return;
                    }
                    else {
                        return;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Failures are passed to the base handler only, with no message to the user.
            @Override
            public void onFailure(Throwable e, String error_response) {
                super.onFailure(e, error_response);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });


    }

}
