/*
 * Shows the signed-in user's saved fantasy team: the eleven chosen players, the money left from
 * the budget, the match schedule strip, and the user's rank and points. onCreateView restyles and
 * rewires the dashboard tab bar, builds the list and its header, and then starts up to three
 * requests on one shared AsyncHttpClient. getSelectedPlayer loads the team and, when one exists,
 * calls getTeamData for the schedule strip. getTournaMentPlayer loads substitutes, and
 * getHeaderData loads rank and points. The static DashBoardFragment.count picks the endpoints,
 * budget, labels and which controls show; SessionManager supplies the ids sent. Each answer fills
 * the views in its own callback, and edit_team hands the saved team JSON on to TeamFragment.
 */
package com.lannevio.user15.mirror11;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.lannevio.user15.mirror11.Adapter.PlayerAdapter;
import com.lannevio.user15.mirror11.Adapter.SubstitutePlayerAdapter;
import com.lannevio.user15.mirror11.Adapter.TeamHeadAdapter;
import com.lannevio.user15.mirror11.Model.ChooseTeamModel;
import com.lannevio.user15.mirror11.Model.SelectedPlayerModel;
import com.lannevio.user15.mirror11.Model.TournamentPlayerModel;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds both view references and the state built from the network answers, so everything set in
 * onCreateView and its callbacks lives only as long as this instance.
 */
public class MyTeamFragment extends Fragment {

    /**
     * Bundle keys under which newInstance stores its two strings; onCreate reads them back into
     * mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;

    /**
     * Horizontal strip inside the list header that shows the matched schedule entries built by
     * getTeamData.
     */
    HorizontalListView headList;
    ImageView profile_pic, edit_img;
    TextView invite_friend, player, doller;
    TextView format;
    TextView user_name, team_rank, points;
    ViewGroup header;
    TeamHeadAdapter listAdapter;
    SubstitutePlayerAdapter adapter;
    ListView listView, substitute_list;
    PlayerAdapter playerAdapter;
    SessionManager sessionManager;
    /**
     * Running total of the PlayerCost values of every player row parsed so far. It starts at 0.0
     * in onCreateView and is subtracted from the budget to give the dollar figure.
     */
    Double PlayerCost;
    /**
     * Schedule entries built by getTeamData for the header strip. Each call appends to it, and it
     * is reset only when onCreateView runs again.
     */
    List<ChooseTeamModel> lists;
    TextView text_edit;
    /**
     * Set to true only by getCreated, when it finds a daily match marked current.
     */
    Boolean aBoolean = false;
    Constant constant;
    ConnectionDetector cd;
    /**
     * Read once in onCreateView. Later request failures use this snapshot, not a fresh check, to
     * decide whether to show the network dialog.
     */
    Boolean isInternetPresent;
    View rootView;

    List<SelectedPlayerModel> playerModels;

    /**
     * date2 is the stored match date and date1 is the current time, both cut to whole seconds by
     * the shared pattern. They are set only when DashBoardFragment.count is 0 and a stored date
     * exists.
     */
    Date date2 = null, date1;
    Date date;

    LinearLayout substitute;
    TextView subs_title;
    TextView create_team;
    ProgressDialog progressDialog;
    /**
     * The saved team's player rows, as returned by the server. It stays null until
     * getSelectedPlayer succeeds with a team, and edit_team waits on it.
     */
    JSONArray array = null;
    AsyncHttpClient client;
    /**
     * Substitute players kept by getTournaMentPlayer. Its size is passed to TeamFragment as "size"
     * when count is 1.
     */
    List<TournamentPlayerModel> modelList;
    RelativeLayout edit_team;
    /**
     * Mirrors DashBoardFragment.count as the text "1" when it is 1 and "0" for any other value. It
     * is handed to TeamFragment under the "count" key.
     */
    String count="0";

    public MyTeamFragment() {
        // Required empty public constructor
    }


    /**
     * Factory that packs both strings into the arguments Bundle, so they survive the fragment
     * being recreated by the framework, where a constructor argument would be lost.
     */
    public static MyTeamFragment newInstance(String param1, String param2) {
        MyTeamFragment fragment = new MyTeamFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built with the plain constructor, as the tab
        // listeners do, so both params stay null then.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_my_team, container, false);
        constant = new Constant(getActivity());
        cd = new ConnectionDetector(getActivity());
        // Connectivity is sampled only here. A connection that drops later is still seen as
        // present by onFailure.
        isInternetPresent = cd.isConnectingToInternet();

        // These views are static fields of DashBoard and DashBoardFragment, so this screen
        // restyles the shared chrome for itself. The My Team tab gets the dark background, white
        // icon and white text, and the other three tabs go gray.
        DashBoard.imageButton.setVisibility(View.VISIBLE);
        DashBoard.right_image.setVisibility(View.GONE);
        DashBoard.mTitleTextView.setVisibility(View.VISIBLE);
        DashBoardFragment.rules_tab.setVisibility(View.GONE);
        DashBoardFragment.my_tema_text.setText("My Team");
        DashBoardFragment.select_text.setText("Select Player");
        DashBoardFragment.past_score_text.setText("Past Scores");
        DashBoardFragment.top_pics_text.setText("Top Picks");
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

        // The tab bar belongs to DashBoardFragment and is shared through static fields, so every
        // time this view is created these listeners replace whatever the previous screen set.
        // They take the fragment manager from the tapped tab's activity, since the tabs stay on
        // screen after Back has removed this fragment.
        DashBoardFragment.past_score.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                // The activity comes from the tapped view's context, not from getActivity(), which
                // is null once this fragment has been replaced.
                FragmentManager frgManager = ((FragmentActivity) v.getContext()).getSupportFragmentManager();
                frgManager.beginTransaction().replace(R.id.fragment, myFragment).addToBackStack(null).commit();
            }
        });

        // Tapping My Team while already on it still builds a new MyTeamFragment and pushes it onto
        // the back stack, which refetches everything.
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

        // This tab only restyles the bar to highlight itself; it starts no fragment transaction.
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
                FragmentTransaction transacti = ((FragmentActivity) v.getContext()).getSupportFragmentManager().beginTransaction();
                // A count of 1 or 2 opens Tournament; 0 or any other value opens ChooseTeam.
                // Either one replaces the shared container and can be undone with Back.
                if (DashBoardFragment.count == 1 || DashBoardFragment.count == 2) {

                    myFragment = new Tournament();

                } else {
                    myFragment = new ChooseTeam();

                }
                transacti.replace(R.id.fragment, myFragment);
                transacti.addToBackStack(null);
                transacti.commit();
            }
        });
        // Sets the title on the activity's static title view, which the other screens also write
        // to.
        DashBoard.mTitleTextView.setText("MY TEAM");
        substitute_list = (ListView) rootView.findViewById(R.id.substitute_list);
        subs_title = (TextView) rootView.findViewById(R.id.subs_title);
        modelList = new ArrayList<>();
        invite_friend = (TextView) rootView.findViewById(R.id.invite_friend);
        sessionManager = new SessionManager(getActivity());
        client = new AsyncHttpClient();
        player = (TextView) rootView.findViewById(R.id.player);
        doller = (TextView) rootView.findViewById(R.id.doller);
        playerModels = new ArrayList<>();
        lists = new ArrayList<>();
        PlayerCost = 0.0;
        create_team = (TextView) rootView.findViewById(R.id.create);
        listView = (ListView) rootView.findViewById(R.id.player_list);
        substitute = (LinearLayout) rootView.findViewById(R.id.substitute);
        // Twelve-hour pattern with an AM/PM marker, so stored dates must carry the marker, e.g.
        // "2019-03-05 07:30:00 PM" (in English, as the server writes it); both dates below use
        // this format so they compare on equal terms.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a", Locale.ENGLISH);
        /*
        Stored match date and the current time, both in the same format
         */
        if (DashBoardFragment.count == 0 && sessionManager.getDate() != null) {
            // The null check is repeated inside because the outer test and this one each call
            // getDate() separately.
            try {
                if (sessionManager.getDate() != null) {
                    date = sdf.parse(sessionManager.getDate());
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Formatting and parsing again keeps only what the pattern holds, so any milliseconds
            // are dropped and both dates end at whole seconds. A date that never parsed keeps its
            // text, and date2 stays unset.
            String formattedDate = date == null ? sessionManager.getDate() : sdf.format(date);
            try {
                date2 = sdf.parse(formattedDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The current time goes through the same format and parse round trip as the stored
            // date, so neither carries milliseconds the other lacks. For example, 18:00:00.731
            // becomes 18:00:00.000.
            Calendar c = Calendar.getInstance();
            String strDate = sdf.format(c.getTime());
            try {
                date1 = sdf.parse(strDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Logs both dates; getSelectedPlayer later turns them into a minute difference with
            // getDateDiff when neither is null.
            System.out.println("XYZ ==============>" + date1 + date2);
        }
        invite_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the system share chooser flow with a plain-text invitation.
                // FLAG_ACTIVITY_NEW_TASK lets the share target start in its own task.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Are you cricket crazy? Check out Fantasy Squad app today. Create a squad, play and win exciting prizes. Download it today from https://play.google.com/store/apps/details?id=example.fantasysquad");
                startActivity(shareIntent);
            }
        });
        create_team.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With count 0, creating a team is allowed only while the session's current flag
                // is "1"; any other value shows the closed toast, and a null flag does nothing.
                // With any other count, it goes straight to an empty TeamFragment.
                if (DashBoardFragment.count == 0) {
                    if (sessionManager.getIscurrent() != null) {
                        if (sessionManager.getIscurrent().equalsIgnoreCase("1")) {
                            Fragment myFragment = new TeamFragment();
                            Bundle bundle = new Bundle();
                            myFragment.setArguments(bundle);
                            FragmentManager frgManager = getFragmentManager();
                            frgManager.beginTransaction().replace(R.id.fragment, myFragment).addToBackStack(null).commit();
                        } else {
                            Toast.makeText(getActivity(), "Sorry, This match is closed for entry!", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Fragment myFragment = new TeamFragment();
                    Bundle bundle = new Bundle();
                    myFragment.setArguments(bundle);
                    FragmentManager frgManager = getFragmentManager();
                    frgManager.beginTransaction().replace(R.id.fragment, myFragment).addToBackStack(null).commit();
                }
            }
        });

        getArguments();

        // The callbacks of these requests are delivered to the main thread, so they run only after
        // onCreateView has returned. By then header, format, headList and the other views below
        // are assigned.
        getSelectedPlayer();
        // The substitute section and its request exist only when count is 1; for other values the
        // section stays hidden and modelList stays empty.
        if (DashBoardFragment.count == 1) {
            substitute.setVisibility(View.VISIBLE);
            getTournaMentPlayer();
        } else {
            substitute.setVisibility(View.GONE);
        }
        // Tapping the title toggles the substitute list between shown and hidden.
        subs_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (substitute_list.getVisibility() == View.GONE) {
                    substitute_list.setVisibility(View.VISIBLE);
                } else {
                    substitute_list.setVisibility(View.GONE);
                }
            }
        });

        getActivity().getLayoutInflater();
        // The header is inflated against listView for its layout params but not attached (false);
        // addHeaderView attaches it instead.
        header = (ViewGroup) inflater.inflate(R.layout.team_header, listView, false);
        // The header is added here, before any adapter is set, because the team adapter is set
        // only later in getSelectedPlayer's callback. Passing false makes the header row not
        // selectable, so list clicks on it are ignored.
        listView.addHeaderView(header, null, false);
        headList = (HorizontalListView) header.findViewById(R.id.listHead);
        format = (TextView) header.findViewById(R.id.format);
        edit_team = (RelativeLayout) rootView.findViewById(R.id.edit_team);

        user_name = (TextView) header.findViewById(R.id.user_name);
        team_rank = (TextView) header.findViewById(R.id.rank);
        points = (TextView) header.findViewById(R.id.point);
        profile_pic = (ImageView) header.findViewById(R.id.profile_pic1);
        // Picks the avatar source from the stored profile value. An empty string or the literal
        // "null" gives the bundled placeholder at 70x70. A value containing "http" is loaded as a
        // full URL. Anything else is taken as a file name and appended to the server's picture
        // folder, so "a.jpg" loads from that folder. Every branch crops to a circle with
        // CircleTransform. A null profile leaves the image view as laid out.
        if (sessionManager.getProfile() != null) {
            if (sessionManager.getProfile().equalsIgnoreCase("")) {
                Picasso.with(getActivity()).load(R.drawable.images).resize(70, 70).transform(new CircleTransform()).into(profile_pic);
            } else if (sessionManager.getProfile().contains("http")) {
                Picasso.with(getActivity()).load(sessionManager.getProfile()).transform(new CircleTransform()).into(profile_pic);
            } else if (sessionManager.getProfile().equalsIgnoreCase("null")) {
                Picasso.with(getActivity()).load(R.drawable.images).resize(70, 70).transform(new CircleTransform()).into(profile_pic);
            } else {
                Picasso.with(getActivity()).load("http://fantasysquad.example/Content/ProfilePic/" + sessionManager.getProfile()).transform(new CircleTransform()).into(profile_pic);
            }
        }
        text_edit = (TextView) rootView.findViewById(R.id.text_edit);
        edit_img = (ImageView) rootView.findViewById(R.id.team_edit);

        // count 1 turns the edit button into the substitute button and records "1" for
        // TeamFragment; any other count keeps the edit wording and "0".
        if (DashBoardFragment.count == 1) {
            edit_img.setImageResource(R.mipmap.subsitute_icon);
            text_edit.setText("Substitute Players");
            count="1";
        } else {
            edit_img.setImageResource(R.mipmap.profile);
            text_edit.setText("Edit Your Team Here");
            count="0";
        }
        // Started after the header views are found; its callback writes user_name, team_rank and
        // points.
        getHeaderData();
        edit_team.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The saved team is there to edit only once its answer has come.
                if (array == null) {
                    return;
                }
                // TeamFragment receives the saved rows as JSON text under "List", plus "count",
                // "size" and "subs". With count 1, "size" is the number of substitutes loaded so
                // far, so it is "0" if that request has not answered yet.
                Fragment myFragment = new TeamFragment();
                Bundle bundle = new Bundle();
                bundle.putString("List", array.toString());
                bundle.putString("count", count);
                if (DashBoardFragment.count == 1) {
                    bundle.putString("size", String.valueOf(modelList.size()));
                    bundle.putString("subs", "1");
                } else {
                    bundle.putString("size", "0");
                    bundle.putString("subs", "0");
                }
                myFragment.setArguments(bundle);
                FragmentManager frgManager = getFragmentManager();
                frgManager.beginTransaction().replace(R.id.fragment, myFragment).addToBackStack(null).commit();

            }
        });

        return rootView;
    }

    /**
     * Drops the listener reference when the fragment leaves its activity, so no callback reaches a
     * detached activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }
    private OnFragmentInteractionListener mListener;
    /**
     * Forwards the uri to the listener only while one is set; with mListener null it does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }
    /**
     * Fetches the user's saved team for the session's tournament and fantasy match and fills the
     * list, budget, player count and format label. A missing team instead shows the create-team
     * prompt. It is also the Retry action of showAlertDialog.
     */
    public void getSelectedPlayer() {
        RequestParams params = new RequestParams();
        params.put("TournamentID", sessionManager.getTournamentId());
        params.put("FantasyMatchID", sessionManager.getFantasyMatchId());
        params.put("UserCode", sessionManager.getUserId());
        System.out.println("GetallData-->" + constant.base_url + "UserPlayerList?" + params);
        // The activity is passed as the request context. onStart shows a cancelable progress
        // dialog, and onFinish dismisses it after either success or failure.
        client.get(getActivity(), constant.base_url + "UserPlayerList?", params, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                if (getActivity() != null) {
                    progressDialog = new ProgressDialog(getActivity());
                    progressDialog.setMessage("Please Wait...");
                    progressDialog.setIndeterminate(false);
                    // Cancelable, so Back closes the dialog while the request keeps running and
                    // its callbacks still arrive.
                    progressDialog.setCancelable(true);
                    progressDialog.show();
                }
            }

            @Override
            public void onSuccess(int i, String s) {
                super.onSuccess(i, s);
                // The answer can come after the fragment has left its activity.
                if (getActivity() == null) {
                    return;
                }

                System.out.println("GetallData-->" + s);
                try {
                    JSONObject object1;
                    // The server may answer with a bare object or with an array. For an array,
                    // only its first element is read, so "[{...},{...}]" is treated like its first
                    // object, and an empty array throws JSONException into the toast below.
                    if (s.startsWith("{")) {
                        object1 = new JSONObject(s);
                    } else {
                        JSONArray array1 = new JSONArray(s);
                        object1 = array1.getJSONObject(0);
                    }
                    // A team is judged missing only when Errormsg equals this exact text, ignoring
                    // case. Any other answer, even one with a different Errormsg, goes to the team
                    // branch and then fails on the missing usrplayerlis key.
                    if (object1.has("Errormsg") && object1.getString("Errormsg").equalsIgnoreCase("you have not created your team ,first create your team.")) {
                        edit_team.setVisibility(View.GONE);
                        Toast.makeText(getActivity(), "You have not created your team ,first create your team.", Toast.LENGTH_SHORT).show();
                        // With count 0, the label depends on the session's current flag: "1"
                        // invites creation, any other value says entry is closed, and null leaves
                        // the text as laid out. With other counts, entry is shown as closed.
                        if (DashBoardFragment.count == 0) {
                            create_team.setVisibility(View.VISIBLE);
                            if (sessionManager.getIscurrent() != null) {
                                if (sessionManager.getIscurrent().equalsIgnoreCase("1")) {
                                    create_team.setText("CREATE YOUR TEAM");
                                } else {
                                    create_team.setText("Sorry, This match is closed for entry!");
                                }
                            }
                        } else {
                            create_team.setText("Sorry, This match is closed for entry!");
                            create_team.setVisibility(View.VISIBLE);
                        }

                        listView.setVisibility(View.GONE);
                    } else {
                        listView.setVisibility(View.VISIBLE);
                        create_team.setVisibility(View.GONE);
                        // Starts the schedule-strip request only once a saved team is confirmed,
                        // so a user with no team never loads the header strip.
                        getTeamData();
                        // Edit stays hidden with count 2. With counts 0 and 1 it is shown unless
                        // the current flag is "0", and a null flag leaves the visibility as laid
                        // out.
                        if (DashBoardFragment.count == 2) {
                            edit_team.setVisibility(View.GONE);
                        } else if (DashBoardFragment.count == 0) {
                            // Minutes from now until the stored match date. For example, now
                            // 18:00:00 and a match at 19:30:00 gives 90, and a match already past
                            // gives a negative number.
                            if (date1 != null && date2 != null) {
                                long differnce = getDateDiff(date1, date2, TimeUnit.MINUTES);
                                System.out.println("timediff-->" + differnce);
                            }
                            if (sessionManager.getIscurrent() != null) {
                                if (sessionManager.getIscurrent().equalsIgnoreCase("0")) {
                                    edit_team.setVisibility(View.GONE);
                                } else {
                                    edit_team.setVisibility(View.VISIBLE);
                                }
                            }
                        } else if (DashBoardFragment.count == 1) {
                            if (sessionManager.getIscurrent() != null) {
                                if (sessionManager.getIscurrent().equalsIgnoreCase("0")) {
                                    edit_team.setVisibility(View.GONE);
                                } else {
                                    edit_team.setVisibility(View.VISIBLE);
                                }
                            }

                        }
                        // Kept in the field so edit_team can pass these exact rows on to
                        // TeamFragment.
                        array = object1.getJSONArray("usrplayerlis");
                        for (int j = 0; j < array.length(); j++) {
                            JSONObject object = array.getJSONObject(j);
                            SelectedPlayerModel model = new SelectedPlayerModel();
                            // Each row's PlayerCost text is parsed as a double and added to the
                            // total. For example, rows of 9.5, 8 and 7.5 add up to 25.0.
                            PlayerCost = PlayerCost + Double.valueOf(object.getString("PlayerCost"));
                            System.out.println("GetallData-->" + PlayerCost + "----" + object.getString("PlayerCost"));
                            model.setPlayerInings((object.getString("PlayerInnings")));
                            model.setPlayerCost(object.getString("PlayerCost"));
                            model.setPlayerTypeID(object.getString("playerTypeID"));
                            model.setPlayerCode(object.getString("PlayerCode"));
                            model.setPlayerName(object.getString("PlayerName"));
                            model.setAliasName(object.getString("AliasName"));
                            model.setTeamid(object.getString("teamid"));
                            model.setTotalCost(object.getString("TotalCost"));
                            model.setUserTeam_PlayerOrder(object.getString("UserTeam_PlayerOrder"));
                            model.setTeamFormat(object.getString("TeamFormat"));
                            // Every row overwrites the stored format and the label, so the last
                            // row's TeamFormat is what remains.
                            sessionManager.setFormat(object.getString("TeamFormat"));
                            // Maps the known format codes to label text. A code matching none of
                            // the four leaves the label as it was.
                            if (object.getString("TeamFormat").equalsIgnoreCase("5-1-4")) {
                                format.setText("5 Bat - 1 Wk - 1 All - 4 Bwl");
                            } else if (object.getString("TeamFormat").equalsIgnoreCase("5-2-3")) {
                                format.setText("5 Bat - 1 Wk - 2 All - 3 Bwl");
                            } else if (object.getString("TeamFormat").equalsIgnoreCase("6-1-3")) {
                                format.setText("6 Bat - 1 Wk - 1 All - 3 Bwl");
                            }
                            if (object.getString("TeamFormat").equalsIgnoreCase("4-3-3")) {
                                format.setText("4 Bat - 1 Wk - 3 All - 3 Bwl");
                            }

                            model.setTeamImageName1(object.getString("TeamImageName1"));
                            model.setPoints(object.getString("Points"));
                            // Rows are added in the order the server sent them; that order is what
                            // PlayerAdapter shows.
                            playerModels.add(model);
                        }

                        // Money left is the budget minus the summed cost, shown with Java's
                        // double-to-text conversion. With count 2 the budget is 125, so a total of
                        // 118.5 shows "$6.5". Otherwise it is 100, so a total of 100.0 shows
                        // "$0.0".
                        if (DashBoardFragment.count == 2) {
                            doller.setText("$" + (125 - PlayerCost));
                        } else {
                            doller.setText("$" + (100 - PlayerCost));
                        }

                        // Shows a fixed full-squad count; it is not computed from the number of
                        // rows parsed.
                        player.setText("11/11");

                        // A new adapter is built over playerModels on each success, so the list
                        // shows whatever the model list holds at that point.
                        playerAdapter = new PlayerAdapter(getActivity(), playerModels);
                        listView.setAdapter(playerAdapter);

                    }


                }
                catch (JSONException e) {
                    // Any missing key or malformed JSON in the answer lands here. Views already
                    // changed before the failure stay as they were.
                    Toast.makeText(getActivity(), "Your team could not be loaded.", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Throwable throwable, String s) {
                super.onFailure(throwable, s);
                // The network dialog shows only if there was no connection when the view was
                // created. Other failures end silently, apart from onFinish closing the progress
                // dialog.
                if (!isInternetPresent) {
                    showAlertDialog(getActivity());
                }
            }

            @Override
            public void onFinish() {
                // progressDialog is created in onStart only while an activity is attached.
                if (progressDialog != null) progressDialog.dismiss();
                super.onFinish();
            }
        });
    }


    /*
    Loads the substitute players of the tournament team
     */
    public void getTournaMentPlayer() {
        // Same ids as the team request plus publish "0". Only rows flagged as substitutes are kept
        // for the collapsible list.
        RequestParams params = new RequestParams();
        params.put("TournamentID", sessionManager.getTournamentId());
        params.put("FantasyMatchID", sessionManager.getFantasyMatchId());
        params.put("UserCode", sessionManager.getUserId());
        params.put("publish", "0");
        System.out.println("GetallData-->" + constant.base_url + "GetSubstituteList?" + params);
        client.get(getActivity(), constant.base_url + "GetSubstituteList?", params, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(int i, String s) {
                super.onSuccess(i, s);

                System.out.println("GetallData-->" + s);
                try {
                    JSONObject object = new JSONObject(s);
                    // Substitute rows come under the "batsmanscorecard" key of a single JSON
                    // object; an array answer throws JSONException, which is swallowed.
                    JSONArray array = object.getJSONArray("batsmanscorecard");
                    for (int j = 0; j < array.length(); j++) {
                        JSONObject object1 = array.getJSONObject(j);
                        TournamentPlayerModel model = new TournamentPlayerModel();
                        System.out.println("modelList-->"+object1.getString("IsSubs"));
                        // Reads IsSubs before the has() checks, so a row without that key throws
                        // and ends the whole loop. Rows with any value other than "1" are skipped.
                        if (object1.getString("IsSubs").equalsIgnoreCase("1")) {
                            if (object1.has("IsSubs"))
                                model.setIsSubs(object1.getString("IsSubs"));
                            if (object1.has("SubsOrReaplaceByPlayerName"))
                                model.setSubsOrReaplaceByPlayerName(object1.getString("SubsOrReaplaceByPlayerName"));
                            if (object1.has("SubsOrReaplaceText"))
                                model.setSubsOrReaplaceText(object1.getString("SubsOrReaplaceText"));
                            if (object1.has("SubsOrReaplaceBy"))
                                model.setSubsOrReaplaceBy(object1.getString("SubsOrReaplaceBy"));

                            if (object1.has("PlayerCost")) {
                                model.setPlayerCost(object1.getString("PlayerCost"));
                            }
                            if (object1.has("PlayerInnings"))
                                model.setPlayerInings((object1.getString("PlayerInnings")));
                            if (object1.has("playerTypeID"))
                                model.setPlayerTypeID(object1.getString("playerTypeID"));
                            if (object1.has("PlayerCode"))
                                model.setPlayerCode(object1.getString("PlayerCode"));
                            if (object1.has("PlayerName"))
                                model.setPlayerName(object1.getString("PlayerName"));
                            if (object1.has("AliasName"))
                                model.setAliasName(object1.getString("AliasName"));
                            if (object1.has("teamid"))
                                model.setTeamid(object1.getString("teamid"));
                            if (object1.has("TotalCost"))
                                model.setTotalCost(object1.getString("TotalCost"));
                            if (object1.has("UserTeam_PlayerOrder"))
                                model.setUserTeam_PlayerOrder(object1.getString("UserTeam_PlayerOrder"));

                            if (object1.has("TeamImageName1"))
                                model.setTeamImageName1(object1.getString("TeamImageName1"));
                            if (object1.has("PlayerPoint"))
                                model.setPlayerPoints(object1.getString("PlayerPoint"));
                            // Appends to the field, so earlier entries stay; onCreateView creates
                            // a fresh list for each new view.
                            modelList.add(model);
                        }
                    }
                    System.out.println("modelList-->"+modelList.size());
                    // The adapter is set only after the whole array parses. A JSONException leaves
                    // substitute_list without a new adapter.
                    adapter = new SubstitutePlayerAdapter(getActivity(), modelList);
                    substitute_list.setAdapter(adapter);


                }
                catch (JSONException e) {

                }

            }

            @Override
            public void onFailure(Throwable throwable, String s) {
                super.onFailure(throwable, s);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });

    }

    /*
    for header
     */
    public void getTeamData() {
        // Loads the schedule and keeps, for each daily fantasy match, the matchlist entries with
        // the same FantasyMatchCode. These feed the horizontal header strip.
        System.out.println("urlll--->" + constant.base_url + "TournamentSchedule?ContentType");
        client.get(getActivity(), constant.base_url + "TournamentSchedule?ContentType", null, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(int i, String s) {
                super.onSuccess(i, s);
                System.out.println("response" + s);
                try {
                    JSONObject object = new JSONObject(s);
                    JSONArray array_match = object.getJSONArray("matchlist");
                    JSONArray array_fantasy = object.getJSONArray("fantasymatchlist");
                    // Only entries whose IsDaily is "1" are used. A missing IsDaily or
                    // FantasyMatchCode key throws and stops the whole parse.
                    for (int k = 0; k < array_fantasy.length(); k++) {
                        JSONObject object1 = array_fantasy.getJSONObject(k);

                        if (object1.getString("IsDaily").equalsIgnoreCase("1")) {
                            String match_code = object1.getString("FantasyMatchCode");
                            // Every matchlist entry is checked against the code, so two daily
                            // matches that share one code each add their matching entries, and the
                            // same match can appear twice.
                            for (int j = 0; j < array_match.length(); j++) {
                                ChooseTeamModel chooseTeamModel = new ChooseTeamModel();
                            JSONObject obj = array_match.getJSONObject(j);
                            // Codes are compared ignoring case, and only the fields present on the
                            // entry are copied. Absent keys leave the model's fields unset instead
                            // of throwing.
                            if (match_code.equalsIgnoreCase(obj.getString("FantasyMatchCode"))) {

                                if (obj.has("Venue")) {
                                    chooseTeamModel.setVenu(obj.getString("Venue"));
                                }
                                if (obj.has("Location")) {
                                    chooseTeamModel.setLocation(obj.getString("Location"));
                                }

                                if (obj.has("Team1")) {
                                    chooseTeamModel.setTeam1(obj.getString("Team1"));
                                }
                                if (obj.has("Team2")) {
                                    chooseTeamModel.setTeam2(obj.getString("Team2"));
                                }
                                if (obj.has("MatchDate")) {
                                    chooseTeamModel.setMatchDate(obj.getString("MatchDate"));
                                }
                                if (obj.has("matchTimeHour")) {
                                    chooseTeamModel.setmatchTimeHour(obj.getString("matchTimeHour"));
                                }
                                if (obj.has("FMTeam1")) {
                                    chooseTeamModel.setFMTeam1(obj.getString("FMTeam1"));
                                }
                                if (obj.has("FMTeam2")) {
                                    chooseTeamModel.setFMTeam2(obj.getString("FMTeam2"));
                                }
                                if (obj.has("MatchTimeMin")) {
                                    chooseTeamModel.setMatchTimeMin(obj.getString("MatchTimeMin"));

                                }
                                if (obj.has("MatchTimeAMPM")) {
                                    chooseTeamModel.setMatchTimeAMPM(obj.getString("MatchTimeAMPM"));

                                }
                                if (obj.has("Team1Imagename")) {

                                }
                                if (obj.has("Team2Imagename")) {

                                }
                                if (obj.has("Team1ImagenameD")) {
                                    chooseTeamModel.setTeam1ImagenameD(obj.getString("Team1ImagenameD"));

                                }
                                if (obj.has("Team2ImagenameD")) {
                                    chooseTeamModel.setTeam2ImagenameD(obj.getString("Team2ImagenameD"));

                                }
                                // Matches are appended in schedule order, looping over daily
                                // matches first and matchlist entries second.
                                lists.add(chooseTeamModel);
                            }   }
                        }
                    }
                    // The answer can come after Back has taken this fragment from its activity.
                    if (getActivity() != null) {
                        listAdapter = new TeamHeadAdapter(getActivity(), lists);
                        headList.setAdapter(listAdapter);
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Returns date2 minus date1 in the given unit. TimeUnit.convert truncates toward zero, so 90
     * minutes and 40 seconds gives 90 minutes, and -90 minutes and 40 seconds gives -90.
     */
    public static long getDateDiff(Date date1, Date date2, TimeUnit timeUnit) {
        long diffInMillies = date2.getTime() - date1.getTime();
        return timeUnit.convert(diffInMillies, TimeUnit.MILLISECONDS);
    }

    /**
     * Shows a retry-or-leave dialog. Retry reruns getSelectedPlayer, and Cancel finishes the
     * hosting activity.
     */
    public void showAlertDialog(Context context) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setMessage("Please check your network connection and try again latter ? ");
        alertDialogBuilder.setIcon(R.drawable.fail);
        alertDialogBuilder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                getSelectedPlayer();

            }

        });
        alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Cancel closes the whole activity, not just this fragment.
                getActivity().finish();
            }
        });
        // The message view and the buttons exist only after show(), so all styling below must
        // follow it. getButton returns null before the dialog is shown.
        AlertDialog alert = alertDialogBuilder.create();
        alert.show();
        alert.getWindow().getAttributes();
        alert.getWindow().setBackgroundDrawableResource(R.color.transparent);
        // android.R.id.message is the framework id of the dialog's message text; it is restyled
        // here with a bundled font and white background.
        TextView textView = (TextView) alert.findViewById(android.R.id.message);
        textView.setTextSize(16);
        textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "Roboto-Medium.ttf"));
        textView.setPadding(15, 15, 15, 30);
        textView.setLineSpacing(1, 1);
        textView.setBackgroundColor(Color.parseColor("#ffffff"));
        textView.setTextColor(Color.parseColor("#000000"));
        textView.setGravity(Gravity.CENTER);
        // Positive is Retry, colored green, and negative is Cancel, colored red.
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

    /**
     * Loads the user's name, rank and total points for the header. The endpoint depends on count:
     * 0, 1 and 2 each use their own ranking service with the same tournament and user query.
     */
    public void getHeaderData() {
        String url = null;
        System.out.println("header--->" + constant.base_url + "GetRanking?tournamentID=" + sessionManager.getTournamentId() + "&UserCode=" + sessionManager.getUserId());

        // The query values are joined into the URL text as they are, with no encoding.
        if (DashBoardFragment.count == 0) {
            url = constant.base_url + "GetRanking?tournamentID=" + sessionManager.getTournamentId() + "&UserCode=" + sessionManager.getUserId();
        } else if (DashBoardFragment.count == 1) {
            url = constant.base_url + "GetTournament11RankingAndScore?tournamentID=" + sessionManager.getTournamentId() + "&UserCode=" + sessionManager.getUserId();
        } else if (DashBoardFragment.count == 2) {
            url = constant.base_url + "GetAllStar11RankingAndScore?tournamentID=" + sessionManager.getTournamentId() + "&UserCode=" + sessionManager.getUserId();
        }
        // The request passes null params because the query is already inside the URL.
        client.get(getActivity(), url, null, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();

            }

            @Override
            public void onSuccess(int i, String s) {
                super.onSuccess(i, s);
                System.out.println("header" + s);
                try {
                    // The answer is read as a JSON array either way. The first element is either a
                    // "no data" marker string or an object with the user's figures.
                    JSONArray array = new JSONArray(s);
                    // getString(0) turns an object entry into its JSON text, which never equals
                    // the marker, so a normal answer falls through to the object branch. The
                    // marker gives the session name, or an empty name, with rank and points of
                    // "0".
                    if (array.getString(0).equalsIgnoreCase("data doesnot exist.")) {
                        if (sessionManager.getName() != null) {
                            user_name.setText(sessionManager.getName());
                        } else {
                            user_name.setText("");
                        }
                        team_rank.setText("0");
                        points.setText("0");
                    } else {
                        // Each figure is set only if its key is present; missing keys keep the
                        // header's laid-out text.
                        JSONObject object = array.getJSONObject(0);
                        System.out.println("Params" + s);
                        if (object.has("UserName")) {
                            user_name.setText(object.getString("UserName"));
                        }
                        if (object.has("RankId")) {
                            team_rank.setText(object.getString("RankId"));
                        }
                        if (object.has("TotalPoints")) {
                            points.setText(object.getString("TotalPoints"));
                        }
                    }

                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();

            }
        });
    }
    /**
     * Scans the schedule for the first daily fantasy match whose IsCurrent is "1". When found, it
     * shows the create button and stores that match's ids in the session.
     */
    public void getCreated() {


        System.out.println("urlll--->" + constant.base_url + "TournamentSchedule?ContentType");
        client.get(getActivity(), constant.base_url + "TournamentSchedule?ContentType", null, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(int i, String s) {
                super.onSuccess(i, s);
                System.out.println("response" + s);
                try {
                    JSONObject object = new JSONObject(s);
                    // The result is discarded, but the call still throws if matchlist is absent,
                    // ending the parse before any match is checked.
                    object.getJSONArray("matchlist");
                    JSONArray array_fantasy = object.getJSONArray("fantasymatchlist");
                    for (int k = 0; k < array_fantasy.length(); k++) {
                        JSONObject object1 = array_fantasy.getJSONObject(k);

                        // Daily matches not current only change the button text; the loop
                        // continues looking for a current one.
                        if (object1.getString("IsDaily").equalsIgnoreCase("1")) {
                            String iscurrent = object1.getString("IsCurrent");
                            if (iscurrent.equalsIgnoreCase("1")) {
                                aBoolean = true;
                                create_team.setVisibility(View.VISIBLE);
                                create_team.setText("Create Your Team");
                                sessionManager.setFantasymatchId(object1.getString("FantasyMatchID"));
                                sessionManager.setTournamentId(object1.getString("TournamentID"));
                                // Stops at the first current daily match, so later ones never
                                // replace the stored ids.
                                break;

                            } else {
                                create_team.setText("You do not have Team For This Team");
                            }
                        }

                    }

                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable throwable, String s) {
                super.onFailure(throwable, s);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Callback for passing a Uri to whatever sets mListener; here it is reached only through
     * onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

}
