/*
 * Shows a form for creating a league, posts its name and pin to the server's CreateLeague
 * endpoint, and opens the JoinLeague screen after a successful post. onCreateView restyles the
 * shared tab bar held in static fields of DashBoardFragment and DashBoard, marking the create tab
 * as selected. It also wires the tab clicks to swap this fragment or JoinLeague into the
 * R.id.fragment container. The create button checks both fields before calling postLeague, whose
 * response handler keeps a progress dialog up for the request's lifetime. On failure it opens
 * showAlertDialog, whose Retry button calls postLeague again.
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

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

public class NewLeague extends Fragment {
    int league_type, league_size, league_status;
    EditText edit_name, edit_pin;
    Constant constant;
    SessionManager sessionManager;
    /**
     * league_name and league_pass are filled from the two text fields by postLeague just before
     * each request, including retries.
     */
    String league_name, league_pass, tournament_id, user_code, fantasymatch_id, league_date;
    AsyncHttpClient client;
    ProgressDialog progressDialog;
    ConnectionDetector cd;
    Boolean isInternetPresent;
    PasswordValidator passwordValidator;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The DashBoardFragment and DashBoard statics used below must already refer to live views,
        // since this fragment changes the host's bar directly rather than through its own layout.
        View rootView = inflater.inflate(R.layout.fragment_main3, container, false);
        cd = new ConnectionDetector(getActivity());
        isInternetPresent = cd.isConnectingToInternet();
        passwordValidator = new PasswordValidator();
        // Relabels the two shared tabs so they read as create and join while this screen is shown.
        DashBoardFragment.select_text.setText("Create League");
        DashBoardFragment.my_tema_text.setText("Join League");
        // Highlights the league section of the dashboard's section bar and gives every other
        // section the black background and white icon.
        DashBoardFragment.league.setBackgroundResource(R.drawable.gradient_red);
        DashBoardFragment.dasboard_view.setBackgroundResource(R.drawable.gradient_black);
        DashBoardFragment.all_star.setBackgroundResource(R.drawable.gradient_black);
        DashBoardFragment.daily_view.setBackgroundResource(R.drawable.gradient_black);
        DashBoardFragment.tournament.setBackgroundResource(R.drawable.gradient_black);
        DashBoardFragment.daily_view_icon.setImageResource(R.mipmap.daily_squad_whites);
        DashBoardFragment.tournament_icon.setImageResource(R.mipmap.tournament_squad_whites);
        DashBoardFragment.all_star_icon.setImageResource(R.mipmap.all_star_whites);
        DashBoardFragment.league_icon.setImageResource(R.mipmap.league_white);
        DashBoardFragment.select_text.setText("Create League");
        DashBoardFragment.my_tema_text.setText("Join League");

        // A view holds a single click listener, so these calls replace whatever listeners an
        // earlier screen attached to the shared tabs, and they stay in force after this fragment
        // is replaced until another screen sets its own.
        DashBoardFragment.past_score.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only restyles the bar, marking past score as selected, and navigates nowhere;
                // this tab is also hidden further down in this method.
                DashBoardFragment.past_score.setBackgroundResource(R.drawable.gradient_dark_gray);
                DashBoardFragment.select_view.setBackgroundResource(R.drawable.gradient_white);
                DashBoardFragment.my_team.setBackgroundResource(R.drawable.gradient_white);
                DashBoardFragment.top_pics.setBackgroundResource(R.drawable.gradient_white);
                DashBoardFragment.select_icon.setImageResource(R.mipmap.select_player_gray);
                DashBoardFragment.my_tema_icon.setImageResource(R.mipmap.my_team_gray);
                DashBoardFragment.past_score_icon.setImageResource(R.mipmap.past_score_white);
                DashBoardFragment.top_pics_icon.setImageResource(R.mipmap.top_pics_gray);
                DashBoardFragment.select_text.setTextColor(Color.parseColor("#969696"));
                DashBoardFragment.my_tema_text.setTextColor(Color.parseColor("#969696"));
                DashBoardFragment.past_score_text.setTextColor(Color.parseColor("#FFFFFF"));
                DashBoardFragment.top_pics_text.setTextColor(Color.parseColor("#969696"));
            }
        });
        DashBoardFragment.my_team.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DashBoardFragment.my_team.setBackgroundResource(R.drawable.gradient_dark_gray);
                DashBoardFragment.select_view.setBackgroundResource(R.drawable.gradient_white);
                DashBoardFragment.past_score.setBackgroundResource(R.drawable.gradient_white);
                DashBoardFragment.top_pics.setBackgroundResource(R.drawable.gradient_white);
                DashBoardFragment.select_icon.setImageResource(R.mipmap.select_player_gray);
                DashBoardFragment.my_tema_icon.setImageResource(R.mipmap.my_team_white);
                DashBoardFragment.past_score_icon.setImageResource(R.mipmap.past_score_gray);
                DashBoardFragment.top_pics_icon.setImageResource(R.mipmap.top_pics_gray);
                DashBoardFragment.select_text.setTextColor(Color.parseColor("#969696"));
                DashBoardFragment.my_tema_text.setTextColor(Color.parseColor("#FFFFFF"));
                DashBoardFragment.past_score_text.setTextColor(Color.parseColor("#969696"));
                DashBoardFragment.top_pics_text.setTextColor(Color.parseColor("#969696"));
                // Swaps JoinLeague into the shared container; addToBackStack lets the back button
                // return to this form.
                Fragment myFragment = new JoinLeague();
                FragmentManager frgManager = getFragmentManager();
                frgManager.beginTransaction().replace(R.id.fragment, myFragment).addToBackStack(null).commit();
            }
        });

        DashBoardFragment.select_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DashBoardFragment.my_team.setBackgroundResource(R.drawable.gradient_white);
                DashBoardFragment.select_view.setBackgroundResource(R.drawable.gradient_dark_gray);
                DashBoardFragment.past_score.setBackgroundResource(R.drawable.gradient_white);
                DashBoardFragment.top_pics.setBackgroundResource(R.drawable.gradient_white);
                DashBoardFragment.select_icon.setImageResource(R.mipmap.select_player_white);
                DashBoardFragment.my_tema_icon.setImageResource(R.mipmap.my_team_gray);
                DashBoardFragment.past_score_icon.setImageResource(R.mipmap.past_score_gray);
                DashBoardFragment.top_pics_icon.setImageResource(R.mipmap.top_pics_gray);
                DashBoardFragment.select_text.setTextColor(Color.parseColor("#FFFFFF"));
                DashBoardFragment.my_tema_text.setTextColor(Color.parseColor("#969696"));
                DashBoardFragment.past_score_text.setTextColor(Color.parseColor("#969696"));
                DashBoardFragment.top_pics_text.setTextColor(Color.parseColor("#969696"));
                // Reselecting the create tab builds a fresh NewLeague, which runs this whole setup
                // again with a newly inflated, empty form.
                Fragment myFragment = new NewLeague();
                FragmentManager frgManager = getFragmentManager();
                frgManager.beginTransaction().replace(R.id.fragment, myFragment).addToBackStack(null).commit();
            }
        });
        // Hides the score, picks, dashboard and rules views and shows both horizontal lists. It
        // then applies the same create-tab-selected styling as the select_view listener, so the
        // bar is right before any click.
        DashBoardFragment.top_pics.setVisibility(View.GONE);
        DashBoardFragment.past_score.setVisibility(View.GONE);
        DashBoardFragment.dash.setVisibility(View.GONE);
        DashBoardFragment.hori_list.setVisibility(View.VISIBLE);
        DashBoardFragment.hori_list1.setVisibility(View.VISIBLE);
        DashBoardFragment.rules_tab.setVisibility(View.GONE);
        DashBoardFragment.my_team.setBackgroundResource(R.drawable.gradient_white);
        DashBoardFragment.select_view.setBackgroundResource(R.drawable.gradient_dark_gray);
        DashBoardFragment.past_score.setBackgroundResource(R.drawable.gradient_white);
        DashBoardFragment.top_pics.setBackgroundResource(R.drawable.gradient_white);
        DashBoardFragment.select_icon.setImageResource(R.mipmap.select_player_white);
        DashBoardFragment.my_tema_icon.setImageResource(R.mipmap.my_team_gray);
        DashBoardFragment.past_score_icon.setImageResource(R.mipmap.past_score_gray);
        DashBoardFragment.top_pics_icon.setImageResource(R.mipmap.top_pics_gray);
        DashBoardFragment.select_text.setTextColor(Color.parseColor("#FFFFFF"));
        DashBoardFragment.my_tema_text.setTextColor(Color.parseColor("#969696"));
        DashBoardFragment.past_score_text.setTextColor(Color.parseColor("#969696"));
        DashBoardFragment.top_pics_text.setTextColor(Color.parseColor("#969696"));
        DashBoard.imageButton.setVisibility(View.VISIBLE);
        DashBoard.right_image.setVisibility(View.GONE);
        DashBoard.mTitleTextView.setVisibility(View.VISIBLE);
        Button create_button = (Button) rootView.findViewById(R.id.create_button);
        // Helpers for postLeague: Constant supplies base_url, SessionManager supplies the
        // tournament and user ids, and this one client sends every request from this fragment.
        constant = new Constant(getActivity());
        client = new AsyncHttpClient();
        sessionManager = new SessionManager(getActivity());
        edit_name = (EditText) rootView.findViewById(R.id.edit_name);
        edit_pin = (EditText) rootView.findViewById(R.id.edit_pin);
        create_button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Both fields must be non-empty before the pin is checked at all. For example, an
                // empty name with pin "abcdef" shows the "Please Enter" toast and sends nothing.
                if (!edit_name.getText().toString().isEmpty() && !edit_pin.getText().toString().isEmpty()) {
                    // A pin that PasswordValidator rejects stops here with a toast; only an
                    // accepted pin reaches postLeague.
                    if (passwordValidator.validate(edit_pin.getText().toString())) {
                        postLeague();
                    } else {
                        Toast.makeText(getActivity(), "Enter minimum 6 Characters for League Pin!", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getActivity(), "Please Enter League Name and League Pin!", Toast.LENGTH_SHORT).show();
                }
            }
        });
        TextView view = (TextView) rootView.findViewById(R.id.league_text);
        TextView view1 = (TextView) rootView.findViewById(R.id.min_text);
        return rootView;
    }


    /**
     * Reads both fields again, so a retry sends whatever they hold at that moment, and posts them
     * as form parameters to base_url + "CreateLeague?". Tournament and user code come from
     * SessionManager, and size and status are the fixed values 11 and 1. The call returns at once
     * and its callbacks run later, when the fragment may already be detached, hence the
     * getActivity checks inside.
     */
    public void postLeague() {
        RequestParams params = new RequestParams();

        league_name = edit_name.getText().toString();
        league_pass = edit_pin.getText().toString();
        params.put("LeagueName", league_name);
        params.put("LeaguePassword", league_pass);
        params.put("TournamentID", sessionManager.getTournamentId());
        params.put("UserCode", sessionManager.getUserId());
        params.put("LeagueSize", String.valueOf(11));
        params.put("LeagueStatus", String.valueOf(1));
        System.out.println("post" + constant.base_url + "CreateLeague?");
        // The handler's callbacks run in order: onStart, then either onSuccess or onFailure, then
        // onFinish.
        client.post(getActivity(), constant.base_url + "CreateLeague?", params, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                // called before request is started
                if (getActivity() != null) {
                    // A new dialog is made per request and kept in the field so onFinish can
                    // dismiss it. With no activity, no dialog is made and the field keeps its
                    // earlier value.
                    progressDialog = new ProgressDialog(getActivity());
                    progressDialog.setMessage("Please Wait...");
                    progressDialog.setIndeterminate(false);
                    progressDialog.show();
                }
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, String responseBody) {
                // called when response HTTP status is "200 OK"
                super.onSuccess(statusCode, responseBody);
                // The body is not examined before moving on: any call to onSuccess leads to
                // JoinLeague. The transaction is skipped if the fragment has lost its activity.
                if (getActivity() != null) {
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    Fragment myFragment = new JoinLeague();
                    Bundle bundle = new Bundle();
                    transaction.replace(R.id.fragment, myFragment);
                    transaction.addToBackStack(null);

// Commit the transaction
                    transaction.commit();
                }
                System.out.println("postResponce" + responseBody);
            }

            @Override
            public void onFailure(Throwable throwable, String responseBody) {
                super.onFailure(throwable, responseBody);
                // offer a retry on any failure
                if (getActivity() != null) {
                    // Each failure opens a new prompt; Retry re-runs postLeague with the current
                    // field contents.
                    showAlertDialog(getActivity());
                }
            }

            @Override
            public void onFinish() {

                super.onFinish();
                // onFinish follows both success and failure, so the dialog from onStart is
                // dismissed either way.
                if (progressDialog != null) progressDialog.dismiss();
            }
        });
    }

    /**
     * Builds a retry prompt: Retry calls postLeague again and Cancel finishes the hosting
     * activity, not just this fragment.
     */
    public void showAlertDialog(Context context) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

        // set dialog message
        alertDialogBuilder
                .setMessage("Please check your network connection and try again latter ? ");
        alertDialogBuilder.setIcon(R.drawable.fail);
        alertDialogBuilder.setPositiveButton("Retry", new DialogInterface.OnClickListener()

                {
                    public void onClick(DialogInterface dialog, int which) {
                        postLeague();
                    }
                }
        );
        alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener()

                {
                    public void onClick(DialogInterface dialog, int which) {
                        getActivity().finish();
                    }
                }
        );
        AlertDialog alert = alertDialogBuilder.create();
        // The message view and buttons exist only once show() has run, so the styling below must
        // stay after it. Before that, findViewById and getButton return null.
        alert.show();
        alert.getWindow().getAttributes();
        // A transparent window background leaves only the white message area and the buttons
        // visible.
        alert.getWindow().setBackgroundDrawableResource(R.color.transparent);
        TextView textView = (TextView) alert.findViewById(android.R.id.message);
        textView.setTextSize(16);
        textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "Roboto-Medium.ttf"));
        textView.setPadding(15, 15, 15, 30);
        textView.setLineSpacing(1, 1);
        textView.setBackgroundColor(Color.parseColor("#ffffff"));
        textView.setTextColor(Color.parseColor("#000000"));
        textView.setGravity(Gravity.CENTER);
        // Fetched after show() for the same reason as the message view; the positive button is
        // Retry and the negative is Cancel.
        Button btn1 = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        Button btn2 = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
        btn1.setTextSize(16);
        btn2.setTextSize(16);
        btn1.setPadding(10, 10, 10, 20);
        btn2.setPadding(10, 10, 10, 20);
        btn1.setTextColor(Color.parseColor("#73C14A"));
        btn2.setTextColor(Color.parseColor("#EC4444"));
        textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "Roboto-Medium.ttf"));
    }
}
