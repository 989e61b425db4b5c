/*
 * Shows the signed-in user's past fantasy-match scores in a list, topped by a header row with the
 * user's name, rank, points and profile picture. onCreateView builds the views and starts two
 * asynchronous requests. getPastData turns the response into ChooseTeamModel rows, filtered by
 * DashBoardFragment.count, and hands them to a PastScoreAdapter. getHeaderData fills the header
 * from a ranking endpoint chosen by the same count. Both callbacks write to box, lists and the
 * header views, which are assigned after the requests start, so the handlers rely on running after
 * onCreateView returns. The fragment also rebinds the dashboard tab listeners and writes to static
 * title and tab views owned by DashBoard and DashBoardFragment.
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
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.lannevio.user15.mirror11.Adapter.PastScoreAdapter;
import com.lannevio.user15.mirror11.Model.ChooseTeamModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PastScoreFragment extends Fragment {
    View rootView;
    ListView listView;
    /**
     * One client per created view, shared by the past-score and header requests.
     */
    AsyncHttpClient client;
    /**
     * Created in getPastData's onStart and dismissed in its onFinish; the header request shows no
     * progress.
     */
    ProgressDialog progressDialog;
    /**
     * Connectivity is sampled once in onCreateView, and getPastData's onFailure reads this stored
     * value, so a later change in connection is not seen.
     */
    Boolean isInternetPresent;

    Date date, date1;

    /**
     * Set to a new PastScoreAdapter over lists each time getPastData collects at least one row.
     */
    PastScoreAdapter playerAdapter;
    ConnectionDetector cd;
    /**
     * Supplies base_url, the prefix of both request URLs.
     */
    Constant constant;
    /**
     * Hidden when the server reports no past scores and shown when it sends the object form of the
     * response.
     */
    RelativeLayout box;
    /**
     * Source of the user id, tournament id, display name and profile picture value used in URLs
     * and the header.
     */
    SessionManager sessionManager;
    /**
     * Rows built by getPastData; a new list is made on every onCreateView, and the callbacks only
     * append to it.
     */
    List<ChooseTeamModel> lists;
    TextView header_user_name, headerrank, headerPoints;
    ImageView images;
    /**
     * Cleared in onDetach; onButtonPressed forwards only while it is non-null.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * Keys under which newInstance stores its two strings in the arguments Bundle, read back in
     * onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Stores both strings in the arguments Bundle rather than in fields, so onCreate can read them
     * back whenever the framework recreates the fragment from its arguments.
     */
    public static PastScoreFragment newInstance(String param1, String param2) {
        PastScoreFragment fragment = new PastScoreFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The framework re-creates fragments through a public no-argument constructor; the past-score
     * tab handler also builds the fragment this way, without arguments.
     */
    public PastScoreFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment comes from the plain constructor, as in the tab
        // handler, and then mParam1 and mParam2 stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_past_score, container, false);
        cd = new ConnectionDetector(getActivity());
        isInternetPresent = cd.isConnectingToInternet();
        listView = (ListView) rootView.findViewById(R.id.past_list);
        sessionManager = new SessionManager(getActivity());
        client = new AsyncHttpClient();
        // These are static widgets shared with the hosting dashboard, so every new view of this
        // fragment resets the title and toolbar icons.
        DashBoard.mTitleTextView.setText("PAST SCORES");
        constant = new Constant(getActivity());
        DashBoard.imageButton.setVisibility(View.VISIBLE);
        DashBoard.right_image.setVisibility(View.GONE);
        DashBoard.mTitleTextView.setVisibility(View.VISIBLE);

        DashBoardFragment.rules_tab.setVisibility(View.GONE);

        // Both requests start here, before lists, box and the header views exist; their handlers
        // use those fields only when the responses are delivered, after this method has returned.
        getPastData();
        getHeaderData();

        getActivity().getLayoutInflater();
        // Inflated with listView as parent only to get list layout parameters; it is attached by
        // addHeaderView below.
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.past_score_header, listView, false);
        header_user_name = (TextView) root.findViewById(R.id.headeruser_name);
        headerrank = (TextView) root.findViewById(R.id.headerrank);
        headerPoints = (TextView) root.findViewById(R.id.headerpoint);
        images = (ImageView) root.findViewById(R.id.profile_pic);

        // Chooses the picture source from the stored profile value. Null loads nothing. An empty
        // string or the text "null" loads the bundled placeholder at 70 by 70. Text containing
        // "http" is loaded as a full address. Anything else is treated as a file name and appended
        // to the server's profile-picture folder, so "abc.jpg" becomes that folder path followed
        // by "abc.jpg".
        if (sessionManager.getProfile() == null) {

        } else {
            if (sessionManager.getProfile().equalsIgnoreCase("")) {

                Picasso.with(getActivity()).load(R.drawable.images).resize(70, 70).transform(new CircleTransform()).into(images);
            } else {

                // The test matches "http" anywhere in the value, not only at the start.
                if (sessionManager.getProfile().contains("http")) {
                    Picasso.with(getActivity()).load(sessionManager.getProfile()).transform(new CircleTransform()).into(images);
                } else {

                    if (sessionManager.getProfile().equalsIgnoreCase("null")) {

                        Picasso.with(getActivity()).load(R.drawable.images).resize(70, 70).transform(new CircleTransform()).into(images);
                    } else {
                        Picasso.with(getActivity()).load("http://app.example/Content/ProfilePic/" + sessionManager.getProfile()).transform(new CircleTransform()).into(images);
                    }
                }

            }

        }


        // The header is not selectable, and it is added before setAdapter, which older Android
        // list views require when adding headers.
        listView.addHeaderView(root, null, false);
        ViewGroup footer = (ViewGroup) inflater.inflate(R.layout.footer_list, listView, false);

        box = (RelativeLayout) rootView.findViewById(R.id.box);
        // For a newly created fragment playerAdapter is still null here; the populated adapter is
        // set from getPastData once rows arrive.
        listView.setAdapter(playerAdapter);
        // Created after getPastData has started, so the success handler appends to this list, not
        // to an earlier one.
        lists = new ArrayList<ChooseTeamModel>();
        // These handlers replace the dashboard tab listeners each time this view is created. Each
        // handler marks its own tab dark gray with a white icon and text, and the other tabs white
        // with gray icons and text. They take the fragment manager from the tapped tab's activity,
        // since the tabs stay on screen after Back has removed this fragment.
        DashBoardFragment.past_score.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DashBoardFragment.past_score.setBackgroundResource(R.drawable.gradient_dark_gray);
                FragmentTransaction transaction = ((FragmentActivity) v.getContext()).getSupportFragmentManager().beginTransaction();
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

                // Replaces the current screen even when it is already this fragment, so tapping
                // the tab reloads the scores; the plain constructor leaves mParam1 and mParam2
                // null.
                Fragment myFragment = new PastScoreFragment();
                transaction.replace(R.id.fragment, myFragment);
                DashBoard.mTitleTextView.setText("PAST SCORES");
                // Each tap adds a back-stack entry, so Back returns to the screen shown before the
                // tap.
                transaction.addToBackStack(null);
                transaction.commit();

            }
        });
        DashBoardFragment.my_team.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DashBoardFragment.my_team.setBackgroundResource(R.drawable.gradient_dark_gray);
                FragmentTransaction transaction = ((FragmentActivity) v.getContext()).getSupportFragmentManager().beginTransaction();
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

                // Tapping My Team swaps in MyTeamFragment and adds it to the back stack in the
                // same way as the past-score tab.
                Fragment myFragment = new MyTeamFragment();
                transaction.replace(R.id.fragment, myFragment);
                DashBoard.mTitleTextView.setText("MY TEAM");
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });

        // This tab only recolors the tabs; the shown fragment and the title stay unchanged.
        DashBoardFragment.top_pics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DashBoardFragment.my_team.setBackgroundResource(R.drawable.gradient_white);
                FragmentTransaction transaction = ((FragmentActivity) v.getContext()).getSupportFragmentManager().beginTransaction();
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
                FragmentTransaction transaction = ((FragmentActivity) v.getContext()).getSupportFragmentManager().beginTransaction();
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
                // count selects the screen: 0 opens ChooseTeam, while 1, 2 or any other value
                // opens Tournament; the title is the same for both.
                if (DashBoardFragment.count == 0) {
                    myFragment = new ChooseTeam();
                } else {
                    myFragment = new Tournament();
                }
                DashBoard.mTitleTextView.setText("CREATE YOUR TEAM");
                transaction.replace(R.id.fragment, myFragment);
                transaction.addToBackStack(null);
                transaction.commit();

            }
        });

        return rootView;
    }


    /**
     * Fetches the user's past scores from base_url + "PastScore?ContentType=&publish=0&Usercode="
     * + user id. It turns matching entries into rows in lists and, when any exist, shows them
     * through a new PastScoreAdapter.
     */
    public void getPastData() {
        System.out.println("urlll--->" + constant.base_url + "PastScore?ContentType=&publish=0&Usercode=" + sessionManager.getUserId());
        client.get(getActivity(), constant.base_url + "PastScore?ContentType=&publish=0&Usercode=" + sessionManager.getUserId(), null, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                // A new dialog is made per request; disabling outside touches keeps it up until
                // onFinish dismisses it.
                progressDialog = new ProgressDialog(getActivity());
                progressDialog.setMessage("Please Wait...");
                progressDialog.setIndeterminate(false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, final String response) {
                super.onSuccess(statusCode, response);
                System.out.println("response" + response);

                try {
                    // A body that starts with "[" means there is nothing to show, so a toast is
                    // shown and box is hidden. Any other body must be an object holding the arrays
                    // "fantasymatchlist" and "matchlist". A body that is not valid JSON throws
                    // JSONException, which is caught below and only printed.
                    if (response.startsWith("[")) {
                        Toast.makeText(getActivity(), "There are no PastScore for You.", Toast.LENGTH_SHORT).show();
                        box.setVisibility(View.GONE);
                    } else {
                        box.setVisibility(View.VISIBLE);
                        JSONObject object = new JSONObject(response);
                        JSONArray jsonArray3 = object.getJSONArray("fantasymatchlist");
                        JSONArray jsonArray2 = object.getJSONArray("matchlist");
                        // For each fantasy match that passes the filter for the current count, the
                        // inner loop scans matchlist for entries whose FantasyMatchCode equals
                        // this match's code, ignoring case.
                        for (int k = 0; k < jsonArray3.length(); k++) {
                            JSONObject object1 = jsonArray3.getJSONObject(k);
                            String match = object1.getString("FMName");
                            // Mode 0 keeps fantasy matches with IsDaily "1" and IsCurrent "0", and
                            // unlike modes 1 and 2 it adds a row for every matchlist entry that
                            // matches, not only the first.
                            if (DashBoardFragment.count == 0) {
                                if (object1.getString("IsDaily").equalsIgnoreCase("1") && object1.getString("IsCurrent").equalsIgnoreCase("0")) {
                                    for (int j = 0; j < jsonArray2.length(); j++) {
                                        JSONObject obj = jsonArray2.getJSONObject(j);
                                        // A model is built for every matchlist entry, but it is
                                        // added to lists only when the match codes agree.
                                        ChooseTeamModel chooseTeamModel = new ChooseTeamModel();
                                        chooseTeamModel.setFantasty_id(object1.getString("FantasyMatchID"));

                                        chooseTeamModel.setTournament_id(object1.getString("TournamentID"));

                                        if (object1.getString("FantasyMatchCode").equalsIgnoreCase(obj.getString("FantasyMatchCode"))) {
                                            chooseTeamModel.setFMName(match);

                                            // A MatchCount of "2" folds two consecutive matchlist
                                            // entries into one row. The second entry's
                                            // Team1ImagenameD goes to setMatchCode, its
                                            // Team2ImagenameD to setTeam2Flag, its FMTeam1 to
                                            // setTeamImagename and its FMTeam2 to setTeamFlag.
                                            if (object1.getString("MatchCount").equalsIgnoreCase("2")) {
                                                chooseTeamModel.setMatchCount(object1.getString("MatchCount"));
                                                if (obj.has("Venue")) {
                                                    chooseTeamModel.setVenu(obj.getString("Venue"));
                                                }
                                                if (obj.has("Location")) {
                                                    chooseTeamModel.setLocation(obj.getString("Location"));
                                                }

                                                if (obj.has("FMTeam1")) {
                                                    chooseTeamModel.setFMTeam1(obj.getString("FMTeam1"));
                                                }
                                                if (obj.has("FMTeam2")) {
                                                    chooseTeamModel.setFMTeam2(obj.getString("FMTeam2"));
                                                }
                                                if (obj.has("MatchDate")) {
                                                    chooseTeamModel.setMatchDate(obj.getString("MatchDate"));
                                                }
                                                if (obj.has("matchTimeHour")) {
                                                    chooseTeamModel.setmatchTimeHour(obj.getString("matchTimeHour"));
                                                }
                                                if (obj.has("MatchTimeMin")) {

                                                    chooseTeamModel.setMatchTimeMin(obj.getString("MatchTimeMin"));
                                                }
                                                if (obj.has("MatchTimeAMPM")) {
                                                    chooseTeamModel.setMatchTimeAMPM(obj.getString("MatchTimeAMPM"));
                                                }
                                                if (obj.has("Team1ImagenameD")) {
                                                    chooseTeamModel.setTeam1ImagenameD(obj.getString("Team1ImagenameD"));
                                                }
                                                if (obj.has("Team2ImagenameD")) {
                                                    chooseTeamModel.setTeam2ImagenameD(obj.getString("Team2ImagenameD"));
                                                }

                                                // Two-match entry: the next matchlist item belongs to the same fantasy match
                                                JSONObject object2 = jsonArray2.getJSONObject(j + 1);
                                                // If the pair's second entry is missing,
                                                // getJSONObject(j + 1) throws JSONException. The
                                                // catch below then abandons the whole response, and
                                                // no adapter is set.
                                                if (object2.has("Team1ImagenameD")) {
                                                    chooseTeamModel.setMatchCode(object2.getString("Team1ImagenameD"));
                                                }
                                                if (object2.has("Team2ImagenameD")) {
                                                    chooseTeamModel.setTeam2Flag(object2.getString("Team2ImagenameD"));
                                                }
                                                if (object2.has("FMTeam1")) {
                                                    chooseTeamModel.setTeamImagename(object2.getString("FMTeam1"));
                                                }
                                                if (object2.has("FMTeam2")) {
                                                    chooseTeamModel.setTeamFlag(object2.getString("FMTeam2"));
                                                }
                                                // Skips the second entry of the pair. A pair at
                                                // positions 4 and 5 gives one row, and the loop
                                                // continues at 6.
                                                j++;
                                            } else {
                                                // Any other MatchCount, for example "1", is stored
                                                // as "0", so only "2" marks a two-match row.
                                                chooseTeamModel.setMatchCount("0");
                                                if (obj.has("Venue")) {
                                                    chooseTeamModel.setVenu(obj.getString("Venue"));
                                                }
                                                if (obj.has("Location")) {
                                                    chooseTeamModel.setLocation(obj.getString("Location"));
                                                }

                                                if (obj.has("FMTeam1")) {
                                                    chooseTeamModel.setFMTeam1(obj.getString("FMTeam1"));
                                                }
                                                if (obj.has("FMTeam2")) {
                                                    chooseTeamModel.setFMTeam2(obj.getString("FMTeam2"));
                                                }
                                                if (obj.has("MatchDate")) {
                                                    chooseTeamModel.setMatchDate(obj.getString("MatchDate"));
                                                }
                                                if (obj.has("matchTimeHour")) {
                                                    chooseTeamModel.setmatchTimeHour(obj.getString("matchTimeHour"));
                                                }
                                                if (obj.has("MatchTimeMin")) {

                                                    chooseTeamModel.setMatchTimeMin(obj.getString("MatchTimeMin"));
                                                }
                                                if (obj.has("MatchTimeAMPM")) {
                                                    chooseTeamModel.setMatchTimeAMPM(obj.getString("MatchTimeAMPM"));
                                                }
                                                if (obj.has("Team1ImagenameD")) {
                                                    chooseTeamModel.setTeam1ImagenameD(obj.getString("Team1ImagenameD"));
                                                }
                                                if (obj.has("Team2ImagenameD")) {
                                                    chooseTeamModel.setTeam2ImagenameD(obj.getString("Team2ImagenameD"));
                                                }
                                            }

                                            lists.add(chooseTeamModel);
                                        }
                                    }
                                }
                            } else if (DashBoardFragment.count == 1) {
                                // Mode 1 keeps only non-daily, non-current fantasy matches named
                                // "Tournament 11", ignoring case, and the break stops at the first
                                // matchlist entry that matches, so each kept fantasy match yields
                                // at most one row.
                                if (object1.getString("IsDaily").equalsIgnoreCase("0") && object1.getString("IsCurrent").equalsIgnoreCase("0") && object1.getString("FMName").equalsIgnoreCase("Tournament 11")) {
                                    for (int j = 0; j < jsonArray2.length(); j++) {
                                        JSONObject obj = jsonArray2.getJSONObject(j);
                                        ChooseTeamModel chooseTeamModel = new ChooseTeamModel();
                                        chooseTeamModel.setFantasty_id(object1.getString("FantasyMatchID"));

                                        chooseTeamModel.setTournament_id(object1.getString("TournamentID"));
                                        chooseTeamModel.setMatchCount("0");
                                        if (object1.getString("FantasyMatchCode").equalsIgnoreCase(obj.getString("FantasyMatchCode"))) {
                                            {
                                                chooseTeamModel.setFMName(match);
                                                if (obj.has("Venue")) {
                                                    chooseTeamModel.setVenu(obj.getString("Venue"));
                                                }
                                                if (obj.has("Location")) {
                                                    chooseTeamModel.setLocation(obj.getString("Location"));
                                                }

                                                if (obj.has("FMTeam1")) {
                                                    chooseTeamModel.setFMTeam1(obj.getString("FMTeam1"));
                                                }
                                                if (obj.has("FMTeam2")) {
                                                    chooseTeamModel.setFMTeam2(obj.getString("FMTeam2"));
                                                }
                                                if (obj.has("MatchDate")) {
                                                    chooseTeamModel.setMatchDate(obj.getString("MatchDate"));
                                                }
                                                if (obj.has("matchTimeHour")) {
                                                    chooseTeamModel.setmatchTimeHour(obj.getString("matchTimeHour"));
                                                }
                                                if (obj.has("MatchTimeMin")) {

                                                    chooseTeamModel.setMatchTimeMin(obj.getString("MatchTimeMin"));
                                                }
                                                if (obj.has("MatchTimeAMPM")) {
                                                    chooseTeamModel.setMatchTimeAMPM(obj.getString("MatchTimeAMPM"));
                                                }
                                                if (obj.has("Team1ImagenameD")) {
                                                    chooseTeamModel.setTeam1ImagenameD(obj.getString("Team1ImagenameD"));
                                                }
                                                if (obj.has("Team2ImagenameD")) {
                                                    chooseTeamModel.setTeam2ImagenameD(obj.getString("Team2ImagenameD"));
                                                }

                                                lists.add(chooseTeamModel);
                                                break;
                                            }
                                        }
                                    }
                                }

                            } else if (DashBoardFragment.count == 2) {
                                // Mode 2 follows the same rule as mode 1, for fantasy matches
                                // named "All Star 11". Counts other than 0, 1 and 2 add no rows.
                                if (object1.getString("IsDaily").equalsIgnoreCase("0") && object1.getString("IsCurrent").equalsIgnoreCase("0") && object1.getString("FMName").equalsIgnoreCase("All Star 11")) {
                                    for (int j = 0; j < jsonArray2.length(); j++) {
                                        JSONObject obj = jsonArray2.getJSONObject(j);
                                        ChooseTeamModel chooseTeamModel = new ChooseTeamModel();
                                        chooseTeamModel.setFantasty_id(object1.getString("FantasyMatchID"));

                                        chooseTeamModel.setTournament_id(object1.getString("TournamentID"));

                                        if (object1.getString("FantasyMatchCode").equalsIgnoreCase(obj.getString("FantasyMatchCode"))) {
                                            {
                                                chooseTeamModel.setFMName(match);
                                                chooseTeamModel.setMatchCount("0");
                                                if (obj.has("Venue")) {
                                                    chooseTeamModel.setVenu(obj.getString("Venue"));
                                                }
                                                if (obj.has("Location")) {
                                                    chooseTeamModel.setLocation(obj.getString("Location"));
                                                }

                                                if (obj.has("FMTeam1")) {
                                                    chooseTeamModel.setFMTeam1(obj.getString("FMTeam1"));
                                                }
                                                if (obj.has("FMTeam2")) {
                                                    chooseTeamModel.setFMTeam2(obj.getString("FMTeam2"));
                                                }
                                                if (obj.has("MatchDate")) {
                                                    chooseTeamModel.setMatchDate(obj.getString("MatchDate"));
                                                }
                                                if (obj.has("matchTimeHour")) {
                                                    chooseTeamModel.setmatchTimeHour(obj.getString("matchTimeHour"));
                                                }
                                                if (obj.has("MatchTimeMin")) {

                                                    chooseTeamModel.setMatchTimeMin(obj.getString("MatchTimeMin"));
                                                }
                                                if (obj.has("MatchTimeAMPM")) {
                                                    chooseTeamModel.setMatchTimeAMPM(obj.getString("MatchTimeAMPM"));
                                                }
                                                if (obj.has("Team1ImagenameD")) {
                                                    chooseTeamModel.setTeam1ImagenameD(obj.getString("Team1ImagenameD"));
                                                }
                                                if (obj.has("Team2ImagenameD")) {
                                                    chooseTeamModel.setTeam2ImagenameD(obj.getString("Team2ImagenameD"));
                                                }

                                                lists.add(chooseTeamModel);
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // With no rows the list keeps whatever adapter it already had, which is
                        // null on a fresh view. Otherwise a new adapter over the shared list
                        // replaces it.
                        if (lists.size() > 0) {
                            playerAdapter = new PastScoreAdapter(getActivity(), lists);
                            listView.setAdapter(playerAdapter);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(Throwable throwable, String s) {
                super.onFailure(throwable, s);
                if (!isInternetPresent)
                    showAlertDialog(getActivity());
            }

            @Override
            public void onFinish() {
                // The library calls onFinish after both success and failure, so the dialog opened
                // in onStart is closed on either path.
                progressDialog.dismiss();
                super.onFinish();
            }
        });
    }

    /**
     * Loads the header's name, rank and points. count picks the endpoint: 0 uses GetRanking, 1
     * GetTournament11RankingAndScore and 2 GetAllStar11RankingAndScore, each with the session's
     * tournament id and user code. For any other count url stays null.
     */
    public void getHeaderData() {
        String url = null;
        // Logs the GetRanking form of the address whichever endpoint is then chosen.
        System.out.println("header--->" + constant.base_url + "GetRanking?tournamentID=" + sessionManager.getTournamentId() + "&UserCode=" + sessionManager.getUserId());

        if (DashBoardFragment.count == 0) {
            url = constant.base_url + "GetRanking?tournamentID=" + sessionManager.getTournamentId() + "&UserCode=" + sessionManager.getUserId();
        } else if (DashBoardFragment.count == 1) {
            url = constant.base_url + "GetTournament11RankingAndScore?tournamentID=" + sessionManager.getTournamentId() + "&UserCode=" + sessionManager.getUserId();
        } else if (DashBoardFragment.count == 2) {
            url = constant.base_url + "GetAllStar11RankingAndScore?tournamentID=" + sessionManager.getTournamentId() + "&UserCode=" + sessionManager.getUserId();
        }


        client.get(getActivity(), url, null, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, String response) {
                super.onSuccess(statusCode, response);
                System.out.println("header" + response);
                try {
                    // The response must be a JSON array. Its first element is compared as text
                    // with "data doesnot exist.", ignoring case. On a match the header shows the
                    // session name, or an empty string, with rank and points of "0". An empty
                    // array or a body that is not an array throws JSONException and leaves the
                    // header unchanged.
                    JSONArray jsonArray2 = new JSONArray(response);
                    if (jsonArray2.getString(0).equalsIgnoreCase("data doesnot exist.")) {
                        if (sessionManager.getName() != null)
                            header_user_name.setText(sessionManager.getName());
                        else
                            header_user_name.setText("");
                        headerrank.setText("0");
                        headerPoints.setText("0");
                    } else {
                        // Otherwise the first element is read as an object, and each key present
                        // replaces its text view.
                        // [{"UserName":"A","RankId":"3","TotalPoints":"120"}] shows A, 3 and 120,
                        // and a missing key leaves that view's previous text.
                        JSONObject object = jsonArray2.getJSONObject(0);
                        System.out.println("Params" + response);
                        if (object.has("UserName")) {
                            header_user_name.setText(object.getString("UserName"));
                        }
                        if (object.has("RankId")) {
                            headerrank.setText(object.getString("RankId"));
                        }

                        if (object.has("TotalPoints")) {
                            System.out.println("header" + object.getString("TotalPoints"));
                            headerPoints.setText(object.getString("TotalPoints"));
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void onFinish() {


                super.onFinish();
            }
        });
    }

    /**
     * Forwards the uri only while a listener is attached, and does nothing otherwise.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference stops onButtonPressed from calling a host the fragment has left.
        mListener = null;
    }

    /**
     * Hosts implement this to receive a uri from onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Builds and shows the connection-failure dialog. Retry calls getPastData again, which opens a
     * new progress dialog and appends any new rows to the current lists, while Cancel closes the
     * host activity. The message and button views are styled only after show(), because the dialog
     * creates them then, and before that findViewById and getButton can return null.
     */
    public void showAlertDialog(Context context) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        // set the message to display
        alertDialogBuilder
                .setMessage("Please check your network connection and try again latter ? ");
        alertDialogBuilder.setIcon(R.drawable.fail);

        alertDialogBuilder.setPositiveButton("Retry",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(
                            DialogInterface dialog, int which) {
                        getPastData();
                    }
                });

        alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Finishes the whole hosting activity, not just this fragment.
                getActivity().finish();
            }
        });

        // create alert dialog
        AlertDialog alert = alertDialogBuilder.create();
        // show it
        alert.show();
        alert.getWindow().getAttributes();
        // The window background is made transparent, and the message view gets its own white
        // background below.
        alert.getWindow().setBackgroundDrawableResource(R.color.transparent);

        // android.R.id.message is the platform id of the dialog's message text view, available
        // once the dialog has been shown.
        TextView textView = (TextView) alert.findViewById(android.R.id.message);
        textView.setTextSize(16);
        // The font is loaded from the app's assets by file name each time the dialog is built.
        textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "Roboto-Medium.ttf"));
        textView.setPadding(15, 15, 15, 30);
        textView.setLineSpacing(1, 1);
        textView.setBackgroundColor(Color.parseColor("#ffffff"));
        textView.setTextColor(Color.parseColor("#000000"));
        textView.setGravity(Gravity.CENTER);

        // Positive is Retry and negative is Cancel, matching the order in which the two buttons
        // were registered above.
        Button btn1 = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        Button btn2 = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
        btn1.setTextSize(16);
        btn2.setTextSize(16);
        btn1.setPadding(10, 10, 10, 20);
        btn2.setPadding(10, 10, 10, 20);
        // Retry is drawn in green and Cancel in red.
        btn1.setTextColor(Color.parseColor("#73C14A"));
        btn2.setTextColor(Color.parseColor("#EC4444"));

        textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "Roboto-Medium.ttf"));

    }


}
