/*
 * Drives the create-squad screen. Building the view marks the "Select Player" tab as selected on
 * the shared dashboard tab bar and installs click listeners on all four tabs. It then requests the
 * current fantasy match for the page chosen by DashBoardFragment.count. On success it stores the
 * match and tournament codes and ids in SessionManager, keeps the match id in fantasyMatchId, and
 * chains getHeaderData to store the user's name, points and rank. Tapping create_squad only shows
 * a toast until that id has arrived. After that, getSelectedPlayer fetches the user's player list
 * and swaps the content for TeamFragment or MyTeamFragment.
 */
package com.lannevio.user15.mirror11;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link Tournament.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link Tournament#newInstance} factory method to
 * create an instance of this fragment.
 */
public class Tournament extends Fragment {
    /**
     * Bundle keys that newInstance writes and onCreate reads back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    SessionManager sessionManager;
    AsyncHttpClient client;
    Constant constant;
    /**
     * The text "null" marks that no match id has been received yet. The create_squad listener
     * compares against it case-insensitively and blocks the tap while it still holds that text.
     */
    String fantasyMatchId = "null";
    /**
     * Read once in onCreateView. The failure handlers of later requests check this snapshot, not
     * the connection state at the time they fail.
     */
    Boolean isInternetPresent;
    ConnectionDetector cd;

    /**
     * Used only by getSelectedPlayer. It stays null if onStart ran while the fragment was
     * detached.
     */
    ProgressDialog progressDialog;


    private String mParam1;
    private String mParam2;

    /**
     * onButtonPressed forwards only while this is non-null, and onDetach sets it back to null.
     */
    private OnFragmentInteractionListener mListener;

    public Tournament() {
         //Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment Tournament.
     */
    public static Tournament newInstance(String param1, String param2) {
        // The values go into the arguments bundle rather than fields. The framework keeps that
        // bundle when it recreates the fragment, and onCreate reads it back.
        Tournament fragment = new Tournament();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fragments made with the plain constructor have no arguments, as in the select_view
        // listener, so both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_tournament, container, false);
        // The connectivity check is made here only. isInternetPresent is not refreshed before
        // later requests fail.
        cd = new ConnectionDetector(getActivity());
        isInternetPresent = cd.isConnectingToInternet();
         TextView textView = (TextView) rootView.findViewById(R.id.create_squad);
        sessionManager = new SessionManager(getActivity());
        client = new AsyncHttpClient();
        constant = new Constant(getActivity());

        DashBoard.imageButton.setVisibility(View.VISIBLE);
        DashBoard.right_image.setVisibility(View.GONE);
        DashBoard.mTitleTextView.setVisibility(View.GONE);
        DashBoardFragment.rules_tab.setVisibility(View.GONE);

        DashBoard.mTitleTextView.setText("CREATE YOUR TEAM");

        // Selected-tab style: a dark-gray gradient background, a white icon and #FFFFFF text,
        // while the other three tabs get a white gradient, gray icons and #969696 text. Each tab
        // listener below repeats this pattern for its own tab.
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

        DashBoardFragment.my_tema_text.setText("My Team");
        DashBoardFragment.select_text.setText("Select Player");
        DashBoardFragment.past_score_text.setText("Past Scores");
        DashBoardFragment.top_pics_text.setText("Top Picks");

        // The tab listeners take the fragment manager from the tapped tab's activity, since the
        // tabs stay on screen after Back has removed this fragment.
        DashBoardFragment.past_score.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Highlight Past Scores, then replace the content area with PastScoreFragment.
                // Adding the transaction to the back stack lets Back return to the previous
                // screen.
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
                Fragment myFragment = new PastScoreFragment();
                FragmentManager frgManager = ((FragmentActivity) v.getContext()).getSupportFragmentManager();
                frgManager.beginTransaction().replace(R.id.fragment, myFragment).addToBackStack(null).commit();
            }
        });
        // Same pattern as Past Scores, but it opens MyTeamFragment.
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


                Fragment myFragment = new MyTeamFragment();
                FragmentManager frgManager = ((FragmentActivity) v.getContext()).getSupportFragmentManager();
                frgManager.beginTransaction().replace(R.id.fragment, myFragment).addToBackStack(null).commit();
            }
        });
        // Only moves the highlight to Top Picks; no fragment transaction runs, so the content area
        // keeps whatever it showed.
        DashBoardFragment.top_pics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DashBoardFragment.my_team.setBackgroundResource(R.drawable.gradient_white);
                DashBoardFragment.select_view.setBackgroundResource(R.drawable.gradient_white);
                DashBoardFragment.past_score.setBackgroundResource(R.drawable.gradient_white);
                DashBoardFragment.top_pics.setBackgroundResource(R.drawable.gradient_dark_gray);
                DashBoardFragment.select_icon.setImageResource(R.mipmap.select_player_gray);
                DashBoardFragment.my_tema_icon.setImageResource(R.mipmap.my_team_gray);
                DashBoardFragment.past_score_icon.setImageResource(R.mipmap.past_score_gray);
                DashBoardFragment.top_pics_icon.setImageResource(R.mipmap.top_pics_white);

                DashBoardFragment.select_text.setTextColor(Color.parseColor("#969696"));
                DashBoardFragment.my_tema_text.setTextColor(Color.parseColor("#969696"));
                DashBoardFragment.past_score_text.setTextColor(Color.parseColor("#969696"));
                DashBoardFragment.top_pics_text.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });
        // Re-selects Select Player and rebuilds its screen instead of reusing this instance.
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
                Fragment myFragment;
                FragmentManager frgManager = ((FragmentActivity) v.getContext()).getSupportFragmentManager();
                // A count of 1 or 2 reopens a fresh Tournament, which fetches the page matching
                // that count; any other value opens ChooseTeam instead. For example, a count of 2
                // gives a new Tournament that requests the All_Star_11 page.
                if((DashBoardFragment.count==1)||(DashBoardFragment.count==2)){
                    myFragment = new Tournament();
                }else{
                    myFragment = new ChooseTeam();
                }

                frgManager.beginTransaction().replace(R.id.fragment, myFragment).addToBackStack(null).commit();
            }
        });
        // Runs asynchronously, so the create_squad listener set below is in place before any
        // answer can arrive. Taps made before the answer hit the guard on fantasyMatchId.
        getTournamentDetail();
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The player list can only be fetched once getTournamentDetail has stored the ids
                // in SessionManager. Until then the sentinel is unchanged, and the user is told to
                // wait.
                if(fantasyMatchId.equalsIgnoreCase("null")){
                    Toast.makeText(getActivity(), "Please Wait....", Toast.LENGTH_SHORT).show();
                }else{
                    getSelectedPlayer();
                }

            }
        });
        return rootView;
    }

    /**
     * Forwards the uri to the host listener when one is set; otherwise the call does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener stops onButtonPressed from calling an activity this fragment no
        // longer belongs to.
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Host callback that receives the uri passed to onButtonPressed.
         */
        void onFragmentInteraction(Uri uri);
    }

    public void getTournamentDetail() {
        String Url;
        // The count selects FMPage_Name. A count of 2 requests All_Star_11, and 1 or any other
        // value requests Tournament11. The tournament page name is the same in all three cases.
        if (DashBoardFragment.count == 1) {
            Url = constant.base_url + "GetFantasyMatchesByTPage?TPage_Name=Fantasy_Cup_2016&FMPage_Name=Tournament11";
        } else if (DashBoardFragment.count == 2) {
            Url = constant.base_url + "GetFantasyMatchesByTPage?TPage_Name=Fantasy_Cup_2016&FMPage_Name=All_Star_11";
        } else {
            Url =  constant.base_url + "GetFantasyMatchesByTPage?TPage_Name=Fantasy_Cup_2016&FMPage_Name=Tournament11";
        }
        System.out.println("Responce_Tournament" + Url);
        // This request shows no progress dialog; the fragment's state only changes once onSuccess
        // runs.
        client.get(getActivity(), Url, null, new AsyncHttpResponseHandler() {


            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                try {
                    JSONArray jsonArray = new JSONArray(content);
                    // Only the first element is used. An empty array or a non-object first element
                    // throws and leads to the toast below.
                    JSONObject object = jsonArray.getJSONObject(0);
                    // The four values are stored one by one in this order. If a key is missing,
                    // the values before it stay stored. For example, a missing FantasyMatchID
                    // leaves the codes and tournament id saved, keeps fantasyMatchId at "null",
                    // and skips the header request.
                    sessionManager.setFantasymatchCode(object.getString("FantasyMatchCode"));
                    sessionManager.setTournamentCode(object.getString("TournamentCode"));
                    sessionManager.setTournamentId(object.getString("TournamentID"));
                    sessionManager.setFantasymatchId(object.getString("FantasyMatchID"));
                    System.out.println("Responce_Tournament" + object.getString("FantasyMatchID"));

                    // Setting this field is what unlocks the create_squad button.
                    fantasyMatchId = object.getString("FantasyMatchID");
                    // Passes the id from this same response, so the request matches the
                    // TournamentID just saved in the session.
                    getHeaderData(object.getString("TournamentID"));
                } catch (JSONException e) {
                    // Toasts need a context, and the answer can arrive after the fragment has
                    // detached.
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), "The tournament could not be loaded.", Toast.LENGTH_SHORT).show();
                    }
                }

                // Logs the raw response whether or not parsing succeeded.
                System.out.println("Responce_Tournament" + content);
            }

            @Override
            public void onFailure(Throwable throwable, String content) {
                super.onFailure(throwable, content);
                // Only an attached fragment can build the retry dialog. Its Retry button calls
                // this method again.
                if (getActivity() != null) {
                    showAlertDialog(getActivity());

                }
            }


            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Reads the tournament id, match id and user code that getTournamentDetail saved in
     * SessionManager. The create_squad guard makes sure that step has already succeeded in this
     * fragment.
     */
    public void getSelectedPlayer() {
        RequestParams params = new RequestParams();
        params.put("TournamentID", sessionManager.getTournamentId());
        params.put("FantasyMatchID", sessionManager.getFantasyMatchId());
        params.put("UserCode", sessionManager.getUserId());
        System.out.println("GetallData-->" + constant.base_url + "UserPlayerList?" + params);
        // For a GET request the params are sent as the query string after "UserPlayerList?".
        client.get(getActivity(), constant.base_url + "UserPlayerList?", params, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                // The screen may be left before the request starts or is answered.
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
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                // The answer can come after the screen has left its activity.
                if (getActivity() == null) {
                    return;
                }
                System.out.println("GetallData-->" + content);
                try {
                    JSONObject object;
                    // Accepts either a bare JSON object or an array. For an array, its first
                    // object is used.
                    if (content.startsWith("{")) {
                        object = new JSONObject(content);
                    } else {
                        JSONArray jsonArray = new JSONArray(content);
                        object = jsonArray.getJSONObject(0);
                    }
                    // The "usrplayerlis" key must hold an array even when an error message is
                    // present. Otherwise a JSONException is thrown, the toast is shown, and no
                    // screen change happens.
                    object.getJSONArray("usrplayerlis");

                    // Only this exact message, compared case-insensitively, sends the user to
                    // TeamFragment. Any other content, including a different Errormsg, opens
                    // MyTeamFragment.
                    if (object.has("Errormsg") && object.getString("Errormsg").equalsIgnoreCase("you have not created your team ,first create your team.")) {
                        // Uses this fragment's own manager, which is valid here because the
                        // null-activity check above has already returned early for a detached
                        // fragment.
                        FragmentManager frgManager = getFragmentManager();
                        Fragment myFragment = new TeamFragment();
                        frgManager.beginTransaction().replace(R.id.fragment, myFragment).addToBackStack(null).commit();

                    } else {
                        FragmentManager frgManager = getFragmentManager();
                        Fragment myFragment = new MyTeamFragment();
                        frgManager.beginTransaction().replace(R.id.fragment, myFragment).addToBackStack(null).commit();
                    }
                } catch (JSONException e) {
                    Toast.makeText(getActivity(), "Your team could not be loaded.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Throwable throwable, String content) {
                super.onFailure(throwable, content);
                // An alert is shown only when the snapshot said the device was offline. Failures
                // while it was online do nothing visible beyond closing the progress dialog.
                if (isInternetPresent) {
                } else {
                    AlertDialogManager manager = new AlertDialogManager();
                    manager.showAlertDialog(getActivity());
                }
            }

            @Override
            public void onFinish() {
                // onStart skips creating the dialog when the fragment is detached, so it may be
                // null here.
                if (progressDialog != null) progressDialog.dismiss();
                super.onFinish();
            }
        });
    }

    /**
     * Fetches the user's ranking for the tournament and stores any name, points and rank it
     * returns in the session. Nothing on screen is updated here.
     */
    public void getHeaderData(String tournament_id) {
        // The log uses the session's tournament id while the request uses the parameter. On the
        // path from getTournamentDetail both come from the same response.
        System.out.println("header--->"+constant.base_url + "GetRanking?tournamentID=" + sessionManager.getTournamentId() + "&UserCode=" + sessionManager.getUserId());
        client.get(getActivity(), constant.base_url + "GetRanking?tournamentID=" + tournament_id + "&UserCode=" + sessionManager.getUserId(), null, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, String response) {
                super.onSuccess(statusCode, response);
                System.out.println("header"+response);
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    // The server signals "no data" with a plain string as the first element. Any
                    // other first element is converted to text for this check and then must be an
                    // object, or a JSONException is printed.
                    if (!jsonArray.getString(0).equalsIgnoreCase("data doesnot exist.")) {
                        JSONObject object = jsonArray.getJSONObject(0);
                        System.out.println("Params" + response);
                        // Each field is stored only when present, so absent fields keep whatever
                        // value the session already held.
                        if (object.has("UserName")) {
                            sessionManager.setName(object.getString("UserName"));
                        }
                        if (object.has("TotalPoints")) {
                            sessionManager.setTotalPoints(object.getString("TotalPoints"));
                        }
                        if (object.has("RankId")) {
                            sessionManager.setHeaderRank(object.getString("RankId"));
                        }

                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable throwable, String content) {
                super.onFailure(throwable, content);
                // The same offline-snapshot rule applies as in getSelectedPlayer, and no retry is
                // offered here.
                if (isInternetPresent) {
                } else {
                    AlertDialogManager manager = new AlertDialogManager();
                    manager.showAlertDialog(getActivity());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Shows a styled network-error dialog. Retry runs getTournamentDetail again, and Cancel
     * finishes the host activity.
     */
    public void showAlertDialog(Context context) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setMessage("Please check your network connection and try again latter ? ");
        alertDialogBuilder.setIcon(R.drawable.fail);
        alertDialogBuilder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getTournamentDetail();
            }
        });
        alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getActivity().finish();
            }
        });

        AlertDialog alert = alertDialogBuilder.create();
        // The message view and the buttons exist only once the dialog has been shown. findViewById
        // and getButton below depend on this call coming first.
        alert.show();
        alert.getWindow().getAttributes();
        // Together with the white message background set below, this makes only the message and
        // button areas visible.
        alert.getWindow().setBackgroundDrawableResource(R.color.transparent);


        // android.R.id.message is the framework id of the TextView that holds the AlertDialog's
        // message text.
        TextView textView = (TextView) alert.findViewById(android.R.id.message);
        textView.setTextSize(16f);
        Typeface font = Typeface.createFromAsset(context.getAssets(), "Roboto-Medium.ttf");

        textView.setTypeface(font);
        textView.setPadding(15, 15, 15, 30);
        textView.setLineSpacing(1.0f, 1.0f);
        textView.setBackgroundColor(Color.parseColor("#ffffff"));
        textView.setTextColor(Color.parseColor("#000000"));
        textView.setGravity(Gravity.CENTER);

        // The positive (Retry) and negative (Cancel) buttons get the same size and padding but
        // different text colors.
        Button btn1 = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        Button btn2 = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
        btn1.setTextSize(16f);
        btn2.setTextSize(16f);
        btn1.setPadding(10, 10, 10, 20);
        btn2.setPadding(10, 10, 10, 20);
        btn1.setTextColor(Color.parseColor("#73C14A"));
        btn2.setTextColor(Color.parseColor("#EC4444"));
        font = Typeface.createFromAsset(context.getAssets(), "Roboto-Medium.ttf");
        textView.setTypeface(font);


    }
}
