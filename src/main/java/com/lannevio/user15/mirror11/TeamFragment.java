/*
 * Lets the user build or edit an 11-player fantasy cricket team inside a budget, under a chosen
 * role format and per-team limits, and then submit it to the server. onCreateView wires the
 * dashboard tabs, spinners, sort labels and player list, and getDataFromApi fetches the match's
 * players into array, fills the country spinner and calls getAllPlayer to build batsmanModels for
 * the list adapter. Until a format is picked in showPopUp every role counter is 0, so valiDateData
 * refuses every pick. Each row tap then goes through a budget and 11-player check, a team-limit
 * routine chosen by team count or by DashBoardFragment.count, and valiDateData, which applies the
 * role slots and records the pick. Deselecting reverses these steps through removePlayer and a
 * matching remove routine, and createTeam sends the 11 codes; when the arguments carry an existing
 * team, getAllPlayer reloads it and later picks fill the freed slots in place.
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
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.lannevio.user15.mirror11.Adapter.AllPlayerAdapter;
import com.lannevio.user15.mirror11.Model.AllRounderModel;
import com.lannevio.user15.mirror11.Model.BatsmanModel;
import com.lannevio.user15.mirror11.Model.BowlerModel;
import com.lannevio.user15.mirror11.Model.WiketModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the whole selection state in instance fields that the click handlers, the filter methods
 * and the validators all share: role slot counters, team buckets, code lists and the running cost.
 * It reads and restyles static views held by DashBoardFragment and DashBoard and reads
 * DashBoardFragment.count, so those statics must already be set when onCreateView runs.
 */
public class TeamFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Supplies every identifier sent with both requests and stores the chosen format text, which
     * getAllPlayer reads back when an existing team is reloaded.
     */
    SessionManager sessionManager;
    private String mParam1;
    private String mParam2;
    ListView players_list;
    Spinner select_type, select_country;
    /**
     * doller shows the remaining budget (static_cost minus total_cost), player shows the pick
     * count as "n/11", and format shows the format label that createTeam maps to a TeamFormat
     * code; low and high trigger ascending and descending cost sorts.
     */
    TextView low, high, format, doller, player, remaining, clickhere, select_player, select_team;
    /**
     * linearView's visibility is the gate the submit button checks; it turns visible the first
     * time a format is chosen, or when an existing team is reloaded.
     */
    LinearLayout linearView, selection_sort;
    public static int count = 0;
    Button team_submit;
    Constant constant;
    AppControler appControler;
    /**
     * One client serves both the player-list fetch and the team submission.
     */
    AsyncHttpClient client;
    /**
     * Recreated in each request's onStart and dismissed in that request's onFinish, so it always
     * refers to the dialog of the latest request.
     */
    ProgressDialog progressDialog;
    /**
     * Rebuilt after every list rebuild, each time over the same batsmanModels and player_code_list
     * objects.
     */
    AllPlayerAdapter allPlayerAdapter;
    /**
     * The raw player list from the last successful fetch, in server order. Every filter and sort
     * starts again from this array rather than from batsmanModels, so filters never narrow each
     * other's results. It stays null until the first fetch succeeds.
     */
    JSONArray array = null;
    /**
     * Sum of PlayerCost over the current picks. The remaining budget everywhere is static_cost
     * minus this value; with a budget of 100 and picks costing 9.0 and 8.5 it is 17.5, so doller
     * shows "$82.5".
     */
    public double total_cost;
    /**
     * player_code_list holds the picked codes in slot order. player_code_list1 keeps the full 11
     * codes of an existing team during substitution. last_list is the bucket of the teams after
     * the first four.
     */
    public List<String> player_code_list, last_list, player_code_list1;
    /**
     * In the team-limit checks, batList, bowlerList, allList and wiketList are buckets keyed by
     * team, not by role. Each holds one team's name repeated once per picked player from that
     * team, so size() is that team's pick count. last_list holds several teams' names the same way.
     */
    List<String> batList, bowlerList, allList, wiketList, teamList, sel_batList, sel_bowlerList, sel_allList, sel_wiketList, sel_batcode, sel_bowlercode, sel_allcode, sel_wiketcode, player_type;
    TextView format1, format2, format3, format4;
    /**
     * Queue of freed slot indexes filled by removePlayer. When flag is not "0", valiDateData takes
     * the head index for the next pick and then removes it, so freed slots refill in the order
     * they were freed.
     */
    List<Integer> integers;
    RadioButton format_check, format_check1, format_check2, format_check4;
    /**
     * Shared by showPopUp and smspopup. Their dismiss handlers read this field when clicked, so
     * they close whichever popup was created most recently.
     */
    PopupWindow popupWindow1;
    List<AllRounderModel> allRounderModels;
    List<BatsmanModel> batsmanModels;
    List<BowlerModel> bowlerModels;
    List<WiketModel> wiketModels;
    RelativeLayout formation_box, open_pop;
    int team1;
    int team2;
    int team3;
    int team4;
    /**
     * Team budget: 125.0 when DashBoardFragment.count is 2, otherwise 100.0, set in onCreateView
     * before any pick.
     */
    Double static_cost = 0.0;
    /**
     * Slots still open per role: BTR/BTL picks use bat, BLR/BLL use bowl, AL uses all_one and WK
     * uses wiket. A pick decrements its counter and a deselect increments it, and 0 blocks that
     * role. Format "5/3/2/1" starts at 5, 3, 2 and 1, which sums to 11.
     */
    public int bat, bowl, all_one, wiket;
    Bundle bundle;
    View rootView;
    String TeamFormat;
    /**
     * Per-role maximums for the chosen format. They are only shown in the refusal messages and
     * never change as players are picked.
     */
    public int bat1, bowl1, all_one1, wiket1;
    public int values;
    /**
     * pos holds the index of the last spinner selection. pos1 is the slot freed by the last
     * removal. substitute_count counts removals in substitution mode and blocks them once it
     * reaches 12.
     */
    int pos, player_count = 0, pos1, substitute_count = 0;
    /**
     * item is the last value chosen on either spinner, so the low and high handlers can tell which
     * filter was used last. subs is "1" in substitution mode.
     */
    String item, subs = "0";
    ConnectionDetector cd;
    /**
     * Connectivity snapshot taken once in onCreateView. Both failure handlers use it to decide
     * whether to show an alert, so a connection lost later is not detected here.
     */
    Boolean isInternetPresent;
    /**
     * "0" for a new team. getAllPlayer replaces it with the arguments' "count" value, and the
     * format popup resets it. It selects between the CreateTeam and UpdateTournamentTeam endpoints
     * and between appending a pick and inserting it at a freed slot.
     */
    String flag="0";

    private OnFragmentInteractionListener mListener;

    public TeamFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment TeamFragment.
     */
    public static TeamFragment newInstance(String param1, String param2) {
        TeamFragment fragment = new TeamFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        // Only param1 and param2 are stored here. A caller opening an existing team must instead
        // set arguments carrying count, List, size and subs, which onCreateView keeps as bundle
        // and getAllPlayer reads.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // rootView is kept in a field because showPopUp and smspopup later look up their inflate
        // parents inside it.
        rootView = inflater.inflate(R.layout.fragment_team, container, false);
        client = new AsyncHttpClient();

        // Budget selection; the same test on DashBoardFragment.count also sets the starting doller
        // text below and, in getDataFromApi, shows smspopup.
        if (DashBoardFragment.count == 2) {
            static_cost = 125.0;
        } else {
            static_cost = 100.0;
        }

        // The four dashboard tabs are static views owned elsewhere. Each time this view is created
        // their listeners are replaced, so while this screen is showing, tab clicks run these
        // handlers: the clicked tab turns dark gray with a white icon and white text, and the
        // other three turn white with gray icons and gray text.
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
                FragmentManager frgManager = getFragmentManager();
                // The new screen replaces whatever is in R.id.fragment and is added to the back
                // stack, so Back returns here.
                frgManager.beginTransaction().replace(R.id.fragment, myFragment)
                        .addToBackStack(null).commit();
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
                Fragment myFragment = new MyTeamFragment();
                FragmentManager frgManager = getFragmentManager();
                frgManager.beginTransaction().replace(R.id.fragment, myFragment)
                        .addToBackStack(null).commit();
            }
        });

        // This tab only restyles the bar; it opens no screen.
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

                FragmentTransaction transacti = getFragmentManager().beginTransaction();
                Fragment myFragment;
                // A DashBoardFragment.count of 1 or 2 opens Tournament; any other value opens
                // ChooseTeam.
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

        cd = new ConnectionDetector(getActivity());
        // Read once here; getDataFromApi and createTeam consult this stored value only when a
        // request fails.
        isInternetPresent = cd.isConnectingToInternet();
        DashBoard.mTitleTextView.setText("CREATE YOUR TEAM");
        DashBoard.imageButton.setVisibility(View.VISIBLE);
        DashBoard.right_image.setVisibility(View.GONE);
        DashBoard.mTitleTextView.setVisibility(View.VISIBLE);
        DashBoardFragment.rules_tab.setVisibility(View.GONE);
        open_pop = (RelativeLayout) rootView.findViewById(R.id.open_pop);
        players_list = (ListView) rootView.findViewById(R.id.player_list);
        selection_sort = (LinearLayout) rootView.findViewById(R.id.selection_sort);
        constant = new Constant(getActivity());
        appControler = new AppControler(getActivity());
        sessionManager = new SessionManager(getActivity());
        // The arguments bundle, which may be null. A non-null bundle with "List" set puts the
        // screen into edit mode when getAllPlayer runs, and picking a format clears it so that
        // later rebuilds behave as for a new team.
        bundle = this.getArguments();
        total_cost = 0.0;
        player_code_list = new ArrayList<>();
        player_code_list1 = new ArrayList<>();
        player_type = new ArrayList<>();
        // Index 0, "Select Type", is the placeholder that the filter methods treat as no type
        // filter. Each other entry is matched as a case-sensitive substring of a player's
        // playertypename.
        player_type.add("Select Type");
        player_type.add("Batsman");
        player_type.add("Bowler");
        player_type.add("All Rounder");
        player_type.add("Wicket Keeper");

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

        formation_box = (RelativeLayout) rootView.findViewById(R.id.formation_box);

        select_country = (Spinner) rootView.findViewById(R.id.select_country);
        select_type = (Spinner) rootView.findViewById(R.id.select_type);
        select_country.setSelection(0);
        select_type.setSelection(0);
        low = (TextView) rootView.findViewById(R.id.low);
        high = (TextView) rootView.findViewById(R.id.high);

        batsmanModels = new ArrayList<>();
        bowlerModels = new ArrayList<>();
        allRounderModels = new ArrayList<>();
        wiketModels = new ArrayList<>();
        sel_batList = new ArrayList<>();
        sel_bowlerList = new ArrayList<>();
        sel_allList = new ArrayList<>();
        sel_wiketList = new ArrayList<>();
        sel_batcode = new ArrayList<>();
        sel_bowlercode = new ArrayList<>();
        sel_allcode = new ArrayList<>();
        sel_wiketcode = new ArrayList<>();
        last_list = new ArrayList<>();
        integers = new ArrayList<>();
        linearView = (LinearLayout) rootView.findViewById(R.id.linearView);
        team_submit = (Button) rootView.findViewById(R.id.team_submit);
        format = (TextView) rootView.findViewById(R.id.format);
        doller = (TextView) rootView.findViewById(R.id.doller);
        player = (TextView) rootView.findViewById(R.id.player);
        // Shows the full budget before any pick; it matches static_cost because both use the same
        // test.
        if (DashBoardFragment.count == 2) {
            doller.setText("$125.0");
        } else {
            doller.setText("$100.0");
        }

        remaining = (TextView) rootView.findViewById(R.id.remaining);
        select_player = (TextView) rootView.findViewById(R.id.select_player);
        clickhere = (TextView) rootView.findViewById(R.id.click_here);


        format.setTypeface(appControler.setRobotoMedium());
        select_player.setTypeface(appControler.setRobotoLight());
        remaining.setTypeface(appControler.setRobotoLight());
        clickhere.setTypeface(appControler.setRobotoMedium());
        player.setTypeface(appControler.setRobotoMedium());
        doller.setTypeface(appControler.setRobotoMedium());
        team_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A team can only be submitted after a format is chosen, which is what makes
                // linearView visible, and once 11 codes are held.
                if (linearView.getVisibility() == View.VISIBLE) {
                    // More than 10 means exactly 11, since a selection is refused when the list
                    // already holds 11.
                    if (player_code_list.size() > 10) {
                        createTeam();
                    } else {
                        Toast.makeText(getActivity(), "Your dream team is incomplete. Please select 11 players to complete it.", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getActivity(), "Please Select Team Format And Make Team!", Toast.LENGTH_LONG).show();
                }
            }
        });

        teamList = new ArrayList<>();
        // Index 0 is the placeholder, so teamList.size() - 1 is the number of real teams. The
        // team-limit dispatch uses it, and getAllPlayer uses each team's index to choose its
        // bucket when reloading.
        teamList.add(0, "Select Country");
        batList = new ArrayList<>();
        bowlerList = new ArrayList<>();
        allList = new ArrayList<>();
        wiketList = new ArrayList<>();
        clickhere.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The format can only be changed for a new team (flag "0"), because a change
                // clears every pick. select_team below opens the same popup without this check.
                if (flag.equalsIgnoreCase("0")) {
                    showPopUp();
                }else {
                    Toast.makeText(getActivity(),"You Can not Change Format!",Toast.LENGTH_SHORT).show();
                }
            }
        });

        select_team = (TextView) rootView.findViewById(R.id.select_team);
        select_team.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopUp();
            }
        });

        players_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // i indexes batsmanModels, which is the very list the current adapter holds. Every
                // filter refills that list and builds a new adapter, so a position always maps to
                // the row the user tapped.
                BatsmanModel model = batsmanModels.get(i);
                CheckBox checkBox = (CheckBox) view.getTag(R.id.checkBox);

                // A checked row is an existing pick, so this tap deselects it; otherwise it is a
                // new selection.
                if (checkBox.isChecked()) {
                    // give the freed slot back to the player's role
                    if (model.getPlayerTypeID().equalsIgnoreCase("BTR") || model.getPlayerTypeID().equalsIgnoreCase("BTL")) {
                        bat = bat + 1;
                    } else if (model.getPlayerTypeID().equalsIgnoreCase("BLR") || model.getPlayerTypeID().equalsIgnoreCase("BLL")) {
                        bowl = bowl + 1;
                    } else if (model.getPlayerTypeID().equalsIgnoreCase("AL")) {
                        all_one = all_one + 1;
                    } else if (model.getPlayerTypeID().equalsIgnoreCase("WK")) {
                        wiket = wiket + 1;
                    }

                    // Two real teams, for example ["Select Country", "A", "B"] gives 3 - 1 = 2.
                    // Removal matches dailyTwo's buckets: one entry of the player's team leaves
                    // batList if it is there, otherwise bowlerList.
                    if (teamList.size() - 1 == 2) {

                        // Cost is given back before the code is removed. With total 90.0 and a
                        // player costing 8.0 on a budget of 100, doller becomes "$18.0" and player
                        // drops from "11/11" to "10/11".
                        total_cost = total_cost - Double.parseDouble(model.getPlayerCost());
                        removePlayer(model.getPlayerCode());
                        checkBox.setChecked(false);
                        doller.setText("$" + (static_cost - total_cost));
                        player.setText(player_code_list.size() + "/11");
                        if (batList.size() > 0 || bowlerList.size() > 0) {
                            if (batList.size() > 0) {
                                if (batList.contains(model.getTeamname())) {
                                    removeCountry(batList, model.getTeamname());
                                } else {
                                    removeCountry(bowlerList, model.getTeamname());
                                }
                            } else if (bowlerList.size() > 0) {
                                if (bowlerList.contains(model.getTeamname())) {
                                    removeCountry(bowlerList, model.getTeamname());
                                } else {
                                    removeCountry(batList, model.getTeamname());
                                }
                            }
                        }

                    } else if (teamList.size() - 1 == 4) {

                        removeDailyFoure(model);
                        total_cost = total_cost - Double.parseDouble(model.getPlayerCost());
                        removePlayer(model.getPlayerCode());
                        checkBox.setChecked(false);
                        doller.setText("$" + (static_cost - total_cost));
                        player.setText(player_code_list.size() + "/11");

                    } else if (DashBoardFragment.count == 2) {
                        removeAllStar(model);
                        total_cost = total_cost - Double.parseDouble(model.getPlayerCost());
                        removePlayer(model.getPlayerCode());
                        checkBox.setChecked(false);
                        doller.setText("$" + (static_cost - total_cost));
                        player.setText(player_code_list.size() + "/11");

                    } else {
                        System.out.println("GetallData-->substitute_count" + substitute_count);
                        // In substitution mode each removal counts against a limit. Starting from
                        // "size" 10, two more removals are allowed (at counts 10 and 11), and the
                        // one after is refused once the count reaches 12.
                        if (subs.equalsIgnoreCase("1")) {
                            if (substitute_count < 12) {
                                removeTournament(model);
                                total_cost = total_cost - Double.parseDouble(model.getPlayerCost());
                                removePlayer(model.getPlayerCode());
                                checkBox.setChecked(false);
                                doller.setText("$" + (static_cost - total_cost));
                                substitute_count = substitute_count + 1;
                                player.setText(player_code_list.size() + "/11");
                            } else {
                                Toast.makeText(getActivity(), "You have already taken all substitution!", Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            removeTournament(model);
                            total_cost = total_cost - Double.parseDouble(model.getPlayerCost());
                            removePlayer(model.getPlayerCode());
                            checkBox.setChecked(false);
                            doller.setText("$" + (static_cost - total_cost));
                            player.setText(player_code_list.size() + "/11");
                        }

                    }
                } else {
                    System.out.println("GetallData-->" + (static_cost - total_cost) + "Hellooooo" + Double.parseDouble(model.getPlayerCost()));
                    // Budget gate before any limit check. With 3.5 remaining and a player costing
                    // 4.0 the toast reads "Oops! You only have $3.5mn remaining".
                    if ((static_cost - total_cost) >= Double.parseDouble(model.getPlayerCost())) {
                        // Checked before the team and role limits, so a full team always gets the
                        // "complete" message whatever the player's role.
                        if (player_code_list.size() < 11) {
                            // The same dispatch order as the deselect branch, so each pick lands
                            // in the bucket scheme that its later removal searches.
                            if (teamList.size() - 1 == 2) {
                                dailyTwo(checkBox, model);
                            } else if (teamList.size() - 1 == 4) {
                                DailyFoure(checkBox, model);
                            } else if (DashBoardFragment.count == 2) {
                                AllStarTeam(checkBox, model);
                            } else {
                                TournamentValidation(checkBox, model);
                            }

                        } else {
                            Toast.makeText(getActivity(), "Your dream team is complete with 11 players. Click “Submit” to save your selection", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(getActivity(), "Oops! You only have $" + (static_cost - total_cost) + "mn remaining", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Runs asynchronously. The type spinner's listener may fire before array is set, and then
        // filters nothing.
        getDataFromApi();
        // Filters by the chosen country while keeping the type spinner's current choice as the
        // second filter. No sort is passed, so the result is in server order.
        select_country.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // item is shared with the type spinner's listener; the low and high handlers use
                // it to tell which spinner was changed last.
                item = adapterView.getSelectedItem().toString();
                pos = i;
                String item1 = select_type.getSelectedItem().toString();
                getAllContrySort(item, array, "", item1);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Only the closed spinner's text is restyled (12sp, Roboto Light, white); the dropdown
        // rows keep the platform layout.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, player_type) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {

                View view = super.getView(position, convertView, parent);
                TextView text = (TextView) view.findViewById(android.R.id.text1);
                text.setTextSize(12);
                text.setTypeface(Typeface.createFromAsset(view.getContext().getAssets(), "Roboto-Light.ttf"));
                text.setTextColor(Color.parseColor("#FFFFFF"));
                return view;
            }
        };
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        select_type.setAdapter(adapter);

        select_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Before the player list has arrived there is nothing to filter, and the country
                // spinner has no items yet.
                if (array == null) {
                    return;
                }
                // Type filter with the country spinner's current choice as the second filter, in
                // server order.
                item = adapterView.getSelectedItem().toString();
                pos = i;
                System.out.println("clickperform-->" + select_country.getSelectedItem().toString());
                String item1 = select_country.getSelectedItem().toString();
                getAllTypeSort(item, array, "", item1);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        low.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reapplies the last filter sorted by ascending cost. If item is a country name or
                // "Select Country" the country filter runs; if it is a type entry the type filter
                // runs; with no spinner choice yet (item null) the whole list is sorted.
                if (teamList.contains(item)) {
                    getAllContrySort(item, array, "low", select_type.getSelectedItem().toString());
                } else if (player_type.contains(item)) {
                    getAllTypeSort(item, array, "low", select_country.getSelectedItem().toString());
                } else {
                    getAllPlayer(array, "low");
                }

                // Red marks the active sort direction and the other label goes back to black.
                low.setTextColor(Color.parseColor("#EC4444"));
                high.setTextColor(Color.parseColor("#000000"));
            }
        });

        high.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println("clickperform-->" + (select_type.getSelectedItem() != null) + (select_country.getSelectedItem() != null));
                // Same dispatch as the low handler but in descending cost order.
                if (teamList.contains(item)) {
                    getAllContrySort(item, array, "high", select_type.getSelectedItem().toString());
                } else if (player_type.contains(item)) {
                    getAllTypeSort(item, array, "high", select_country.getSelectedItem().toString());
                } else {
                    getAllPlayer(array, "high");
                }

                low.setTextColor(Color.parseColor("#000000"));
                high.setTextColor(Color.parseColor("#EC4444"));
            }
        });

        return rootView;
    }

    /**
     * Enforces the role slot for the player's playerTypeID and records the pick, returning true
     * only when it was accepted. Every caller appends the team name to a bucket only on true,
     * which keeps bucket counts in step with accepted picks. A type other than BTR, BTL, BLR, BLL,
     * AL or WK falls through all branches and returns false with nothing changed.
     */
    public Boolean valiDateData(CheckBox checkBox, BatsmanModel model) {

        Boolean aBoolean = false;
        // Repeats the caller's budget check; this refusal shows no message.
        if ((static_cost - total_cost) < Double.parseDouble(model.getPlayerCost())) {

            aBoolean = false;

        } else {
            // BTR and BTL share the bat counter and the batsman message, and the two branches are
            // otherwise identical.
            if (model.getPlayerTypeID().equalsIgnoreCase("BTR")) {
                if (bat == 0) {
                    Toast.makeText(getActivity(), "You can select a maximum of " + bat1 + " batsman only!", Toast.LENGTH_SHORT).show();

                    aBoolean = false;
                } else {
                    // Cost is added before the code is stored. With format 5/3/2/1 and nothing
                    // picked, a BTR costing 9.0 gives total 9.0, doller "$91.0", player "1/11" and
                    // bat 4.
                    total_cost = total_cost + Double.parseDouble(model.getPlayerCost());
                    // flag can become null when the arguments lack "count" and have no default; it
                    // is treated as a new team.
                    if (flag == null) {
                        flag = "0";
                    }
                    if (flag.equalsIgnoreCase("1")) {
                        if (subs.equalsIgnoreCase("1")) {
                            // During substitution the full list keeps all 11 entries and only the
                            // freed slot is overwritten. The working list, which is not what gets
                            // submitted, gets the code appended.
                            player_code_list1.set(integers.get(0), model.getPlayerCode());
                            player_code_list.add(model.getPlayerCode());
                            integers.remove(0);
                        } else {
                            // Edit without substitution: the pick goes back into the freed index.
                            // From [c0..c10], removing c3 queues 3; the next pick x is inserted at
                            // index 3, restoring the original slot order.
                            player_code_list.add(integers.get(0), model.getPlayerCode());
                            integers.remove(0);
                        }

                    } else {
                        // New team: codes are kept in pick order, which becomes Player1_Code to
                        // Player11_Code in createTeam.
                        player_code_list.add(model.getPlayerCode());
                    }
                    // The row is checked only here, after acceptance, so a refused pick leaves it
                    // unchecked.
                    checkBox.setChecked(true);
                    doller.setText("$" + (static_cost - total_cost));
                    player.setText(player_code_list.size() + "/11");
                    bat = bat - 1;
                    aBoolean = true;
                }

            } else if (model.getPlayerTypeID().equalsIgnoreCase("BTL")) {
                if (bat == 0) {
                    Toast.makeText(getActivity(), "You can select a maximum of " + bat1 + " batsman only!", Toast.LENGTH_SHORT).show();
                    aBoolean = false;
                } else {
                    total_cost = total_cost + Double.parseDouble(model.getPlayerCost());
                    if (flag == null) {
                        flag = "0";
                    }

                    if (flag.equalsIgnoreCase("1")) {
                        if (subs.equalsIgnoreCase("1")) {
                            player_code_list1.set(integers.get(0), model.getPlayerCode());
                            player_code_list.add(model.getPlayerCode());
                            integers.remove(0);
                        } else {
                            player_code_list.add(integers.get(0), model.getPlayerCode());
                            integers.remove(0);
                        }
                    } else {
                        player_code_list.add(model.getPlayerCode());
                    }
                    checkBox.setChecked(true);
                    doller.setText("$" + (static_cost - total_cost));
                    player.setText(player_code_list.size() + "/11");
                    bat = bat - 1;
                    aBoolean = true;

                }

            } else if (model.getPlayerTypeID().equalsIgnoreCase("BLR")) {
                // Tests flag against "0" rather than "1", but with "0" or "1" it reaches the same
                // append, insert and substitution outcomes as the batsman branches.
                if (bowl == 0) {
                    Toast.makeText(getActivity(), "You can select a maximum of " + bowl1 + " bowlers only!", Toast.LENGTH_SHORT).show();
                    aBoolean = false;
                } else {
                    total_cost = total_cost + Double.parseDouble(model.getPlayerCost());
                    if (flag == null) {
                        flag = "0";
                    }

                    if (flag.equalsIgnoreCase("0")) {
                        player_code_list.add(model.getPlayerCode());
                    } else {

                        if (subs.equalsIgnoreCase("1")) {
                            player_code_list1.set(integers.get(0), model.getPlayerCode());
                            player_code_list.add(model.getPlayerCode());
                            integers.remove(0);
                        } else {
                            player_code_list.add(integers.get(0), model.getPlayerCode());
                            integers.remove(0);
                        }

                    }
                    checkBox.setChecked(true);
                    doller.setText("$" + (static_cost - total_cost));
                    player.setText(player_code_list.size() + "/11");
                    bowl = bowl - 1;
                    aBoolean = true;

                }

            } else if (model.getPlayerTypeID().equalsIgnoreCase("BLL")) {
                if (bowl == 0) {
                    Toast.makeText(getActivity(), "You can select a maximum of " + bowl1 + " bowlers only!", Toast.LENGTH_SHORT).show();
                    aBoolean = false;
                } else {
                    total_cost = total_cost + Double.parseDouble(model.getPlayerCost());
                    if (flag == null) {
                        flag = "0";
                    }
                    if (flag.equalsIgnoreCase("0")) {
                        player_code_list.add(model.getPlayerCode());
                    } else {
                        if (subs.equalsIgnoreCase("1")) {
                            player_code_list1.set(integers.get(0), model.getPlayerCode());
                            player_code_list.add(model.getPlayerCode());
                            integers.remove(0);
                        } else {
                            player_code_list.add(integers.get(0), model.getPlayerCode());
                            integers.remove(0);
                        }

                    }
                    checkBox.setChecked(true);
                    doller.setText("$" + (static_cost - total_cost));
                    player.setText(player_code_list.size() + "/11");
                    bowl = bowl - 1;
                    aBoolean = true;
                }

            } else if (model.getPlayerTypeID().equalsIgnoreCase("AL")) {
                if (all_one == 0) {
                    // With a limit of 1 all-rounder the message reads "only 1"; otherwise it
                    // states the maximum.
                    if (all_one1 == 1) {
                        Toast.makeText(getActivity(), "You can select only " + all_one1 + " all-rounder!", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), "You can select a maximum of " + all_one1 + " all-rounder only!", Toast.LENGTH_SHORT).show();
                    }

                    aBoolean = false;
                } else {
                    total_cost = total_cost + Double.parseDouble(model.getPlayerCost());
                    if (flag == null) {
                        flag = "0";
                    }
                    if (flag.equalsIgnoreCase("1")) {
                        if (subs.equalsIgnoreCase("1")) {
                            player_code_list1.set(integers.get(0), model.getPlayerCode());
                            player_code_list.add(model.getPlayerCode());
                            integers.remove(0);
                        } else {
                            player_code_list.add(integers.get(0), model.getPlayerCode());
                            integers.remove(0);
                        }
                    } else {
                        player_code_list.add(model.getPlayerCode());
                    }
                    checkBox.setChecked(true);
                    doller.setText("$" + (static_cost - total_cost));
                    player.setText(player_code_list.size() + "/11");
                    all_one = all_one - 1;
                    aBoolean = true;
                }

            } else if (model.getPlayerTypeID().equalsIgnoreCase("WK")) {
                // Wicket keepers use wiket; every format shown allows exactly 1.
                if (wiket == 0) {
                    Toast.makeText(getActivity(), "You can select a maximum of " + wiket1 + " wicket-keeper only!", Toast.LENGTH_SHORT).show();
                    aBoolean = false;
                } else {
                    total_cost = total_cost + Double.parseDouble(model.getPlayerCost());
                    if (flag == null) {
                        flag = "0";
                    }
                    if (flag.equalsIgnoreCase("1")) {
                        if (subs.equalsIgnoreCase("1")) {
                            player_code_list1.set(integers.get(0), model.getPlayerCode());
                            player_code_list.add(model.getPlayerCode());
                            integers.remove(0);
                        } else {
                            player_code_list.add(integers.get(0), model.getPlayerCode());
                            integers.remove(0);
                        }
                    } else {
                        player_code_list.add(model.getPlayerCode());
                    }
                    checkBox.setChecked(true);
                    doller.setText("$" + (static_cost - total_cost));
                    player.setText(player_code_list.size() + "/11");
                    wiket = wiket - 1;
                    aBoolean = true;
                }


            }
        }

        return aBoolean;
    }

    /**
     * Forwards the uri only when a listener has been attached.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener after detach means onButtonPressed does nothing from then on.
        mListener = null;
    }

    /**
     * Shows the format chooser full screen. Each format has a label and a radio button whose
     * handlers do the same thing: store the format, clear every pick, bucket and freed slot, end
     * edit mode, set the role counters and rebuild the full list. The popup's submit and cancel
     * buttons only close it.
     */
    public void showPopUp() {
        LayoutInflater inflater = (LayoutInflater) getActivity().
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View popupView = inflater.inflate(R.layout.formation_popup,
                (ViewGroup) rootView.findViewById(R.id.relativeLayout));
        Button submit = (Button) popupView.findViewById(R.id.format_submit);
        ImageView cancel = (ImageView) popupView.findViewById(R.id.cancel);

        format1 = (TextView) popupView.findViewById(R.id.format1);

        format2 = (TextView) popupView.findViewById(R.id.format2);

        format3 = (TextView) popupView.findViewById(R.id.format3);

        format4 = (TextView) popupView.findViewById(R.id.format4);

        format_check = (RadioButton) popupView.findViewById(R.id.radio1);
        format_check1 = (RadioButton) popupView.findViewById(R.id.radio2);
        format_check2 = (RadioButton) popupView.findViewById(R.id.radio3);
        format_check4 = (RadioButton) popupView.findViewById(R.id.radio4);

        format1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The label's text is stored as the format, and format shows the same text;
                // createTeam later maps that text to a TeamFormat code.
                sessionManager.setFormat(format1.getText().toString());
                if (player_code_list.size() > 0) {
                    player_code_list.clear();
                }

                // Cost and labels reset together with the cleared code list, so the budget display
                // matches an empty team.
                total_cost = 0.0;
                doller.setText("$" + static_cost);
                player.setText("0/11");
                if (batList.size() > 0) {
                    batList.clear();

                }
                if (bowlerList.size() > 0) {
                    bowlerList.clear();

                }
                if (allList.size() > 0) {
                    allList.clear();

                }
                if (wiketList.size() > 0) {
                    wiketList.clear();

                }
                if (last_list.size() > 0) {
                    last_list.clear();

                }
                // Clearing the arguments ends edit mode: getAllPlayer then reads "count" as its
                // default "0" and finds no "List", so it neither reloads the old team nor touches
                // the counters.
                if (bundle != null) {
                    if (bundle.size() > 0) {
                        bundle.clear();
                    }

                }
                bat = 0;
                bowl = 0;
                all_one = 0;
                wiket = 0;
                flag = "0";
                format.setText(format1.getText().toString());
                format_check.setChecked(true);
                format_check1.setChecked(false);
                format_check2.setChecked(false);
                format_check4.setChecked(false);
                // Rebuilds the unfiltered list in server order from array. If the fetch has not
                // finished, array is null and the list stays as it is.
                getAllPlayer(array, "");
                // Shown only the first time; after that the list, sort bar and format row stay
                // visible.
                if (formation_box.getVisibility() == View.VISIBLE) {
                    formation_box.setVisibility(View.GONE);
                    open_pop.setVisibility(View.VISIBLE);
                    linearView.setVisibility(View.VISIBLE);
                    selection_sort.setVisibility(View.VISIBLE);
                }

                // Format 1 allows 5 batsmen, 3 bowlers, 2 all-rounders and 1 wicket keeper
                // (5+3+2+1 = 11); these are set after getAllPlayer, which leaves counters alone
                // once the arguments are cleared.
                bat = 5;
                bowl = 3;
                all_one = 2;
                wiket = 1;

                bat1 = 5;
                bowl1 = 3;
                all_one1 = 2;
                wiket1 = 1;

                // Puts both filters back on their placeholder entries to match the rebuilt full
                // list.
                select_country.setSelection(0);
                select_type.setSelection(0);
            }
        });
        // The radio button repeats format 1's label handler step for step, so either control
        // selects the same format.
        format_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                sessionManager.setFormat(format1.getText().toString());
                if (player_code_list.size() > 0) {
                    player_code_list.clear();
                }

                total_cost = 0.0;
                doller.setText("$" + static_cost);
                player.setText("0/11");
                if (batList.size() > 0) {
                    batList.clear();

                }
                if (bowlerList.size() > 0) {
                    bowlerList.clear();

                }
                if (allList.size() > 0) {
                    allList.clear();

                }
                if (wiketList.size() > 0) {
                    wiketList.clear();

                }
                if (last_list.size() > 0) {
                    last_list.clear();

                }
                if (bundle != null) {
                    if (bundle.size() > 0) {
                        bundle.clear();
                    }

                }
                bat = 0;
                bowl = 0;
                all_one = 0;
                wiket = 0;
                flag = "0";
                format.setText(format1.getText().toString());
                format_check.setChecked(true);
                format_check1.setChecked(false);
                format_check2.setChecked(false);
                format_check4.setChecked(false);
                getAllPlayer(array, "");
                if (formation_box.getVisibility() == View.VISIBLE) {
                    formation_box.setVisibility(View.GONE);
                    open_pop.setVisibility(View.VISIBLE);
                    linearView.setVisibility(View.VISIBLE);
                    selection_sort.setVisibility(View.VISIBLE);
                }

                bat = 5;
                bowl = 3;
                all_one = 2;
                wiket = 1;

                bat1 = 5;
                bowl1 = 3;
                all_one1 = 2;
                wiket1 = 1;

                select_country.setSelection(0);
                select_type.setSelection(0);
            }
        });

        // Format 2 allows 5 batsmen, 4 bowlers, 1 all-rounder and 1 wicket keeper (5+4+1+1 = 11).
        // The reset steps are the same as format 1, in a different order.
        format2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sessionManager.setFormat(format2.getText().toString());
                if (player_code_list.size() > 0) {
                    player_code_list.clear();
                }

                total_cost = 0.0;
                doller.setText("$" + static_cost);
                player.setText("0/11");

                bat = 0;
                bowl = 0;
                all_one = 0;
                wiket = 0;
                if (bundle != null) {
                    if (bundle.size() > 0) {
                        bundle.clear();
                    }

                }
                flag = "0";
                if (batList.size() > 0) {
                    batList.clear();

                }
                if (bowlerList.size() > 0) {
                    bowlerList.clear();

                }
                if (allList.size() > 0) {
                    allList.clear();

                }
                if (wiketList.size() > 0) {
                    wiketList.clear();

                }
                if (last_list.size() > 0) {
                    last_list.clear();

                }
                getAllPlayer(array, "");

                format.setText(format2.getText().toString());
                format_check.setChecked(false);
                format_check1.setChecked(true);
                format_check2.setChecked(false);
                format_check4.setChecked(false);
                if (formation_box.getVisibility() == View.VISIBLE) {
                    formation_box.setVisibility(View.GONE);
                    linearView.setVisibility(View.VISIBLE);
                    selection_sort.setVisibility(View.VISIBLE);
                    open_pop.setVisibility(View.VISIBLE);
                }

                bat = 5;
                bowl = 4;
                all_one = 1;
                wiket = 1;


                bat1 = 5;
                bowl1 = 4;
                all_one1 = 1;
                wiket1 = 1;

                select_country.setSelection(0);
                select_type.setSelection(0);
            }
        });

        // The radio button repeats format 2's label handler exactly.
        format_check1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sessionManager.setFormat(format2.getText().toString());

                if (player_code_list.size() > 0) {
                    player_code_list.clear();
                }

                total_cost = 0.0;
                doller.setText("$" + static_cost);
                player.setText("0/11");

                bat = 0;
                bowl = 0;
                all_one = 0;
                wiket = 0;
                if (bundle != null) {
                    if (bundle.size() > 0) {
                        bundle.clear();
                    }

                }
                flag = "0";
                if (batList.size() > 0) {
                    batList.clear();

                }
                if (bowlerList.size() > 0) {
                    bowlerList.clear();

                }
                if (allList.size() > 0) {
                    allList.clear();

                }
                if (wiketList.size() > 0) {
                    wiketList.clear();

                }
                if (last_list.size() > 0) {
                    last_list.clear();

                }
                getAllPlayer(array, "");

                format.setText(format2.getText().toString());
                format_check.setChecked(false);
                format_check1.setChecked(true);
                format_check2.setChecked(false);
                format_check4.setChecked(false);
                if (formation_box.getVisibility() == View.VISIBLE) {
                    formation_box.setVisibility(View.GONE);
                    linearView.setVisibility(View.VISIBLE);
                    selection_sort.setVisibility(View.VISIBLE);
                    open_pop.setVisibility(View.VISIBLE);
                }

                bat = 5;
                bowl = 4;
                all_one = 1;
                wiket = 1;


                bat1 = 5;
                bowl1 = 4;
                all_one1 = 1;
                wiket1 = 1;

                select_country.setSelection(0);
                select_type.setSelection(0);
            }
        });

        // Format 3 allows 6 batsmen, 3 bowlers, 1 all-rounder and 1 wicket keeper (6+3+1+1 = 11).
        // Here the counters are set before getAllPlayer, which makes no difference because the
        // cleared arguments stop it from touching them.
        format3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sessionManager.setFormat(format3.getText().toString());
                if (player_code_list.size() > 0) {
                    player_code_list.clear();
                }

                total_cost = 0.0;
                doller.setText("$" + static_cost);
                player.setText("0/11");

                bat = 0;
                bowl = 0;
                all_one = 0;
                wiket = 0;
                if (bundle != null) {
                    if (bundle.size() > 0) {
                        bundle.clear();
                    }

                }
                flag = "0";
                if (batList.size() > 0) {
                    batList.clear();

                }
                if (bowlerList.size() > 0) {
                    bowlerList.clear();

                }
                if (allList.size() > 0) {
                    allList.clear();

                }
                if (wiketList.size() > 0) {
                    wiketList.clear();

                }
                if (last_list.size() > 0) {
                    last_list.clear();

                }

                bat = 6;
                bowl = 3;
                all_one = 1;
                wiket = 1;

                bat1 = 6;
                bowl1 = 3;
                all_one1 = 1;
                wiket1 = 1;
                getAllPlayer(array, "");

                format.setText(format3.getText().toString());
                format_check.setChecked(false);
                format_check1.setChecked(false);
                format_check2.setChecked(true);
                format_check4.setChecked(false);
                if (formation_box.getVisibility() == View.VISIBLE) {
                    formation_box.setVisibility(View.GONE);
                    open_pop.setVisibility(View.VISIBLE);
                    linearView.setVisibility(View.VISIBLE);
                    selection_sort.setVisibility(View.VISIBLE);
                }
                select_country.setSelection(0);
                select_type.setSelection(0);
            }
        });

        // The radio button repeats format 3's label handler exactly.
        format_check2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sessionManager.setFormat(format3.getText().toString());
                if (player_code_list.size() > 0) {
                    player_code_list.clear();
                }

                total_cost = 0.0;
                doller.setText("$" + static_cost);
                player.setText("0/11");

                bat = 0;
                bowl = 0;
                all_one = 0;
                wiket = 0;
                if (bundle != null) {
                    if (bundle.size() > 0) {
                        bundle.clear();
                    }

                }
                flag = "0";
                if (batList.size() > 0) {
                    batList.clear();

                }
                if (bowlerList.size() > 0) {
                    bowlerList.clear();

                }
                if (allList.size() > 0) {
                    allList.clear();

                }
                if (wiketList.size() > 0) {
                    wiketList.clear();

                }
                if (last_list.size() > 0) {
                    last_list.clear();

                }

                bat = 6;
                bowl = 3;
                all_one = 1;
                wiket = 1;

                bat1 = 6;
                bowl1 = 3;
                all_one1 = 1;
                wiket1 = 1;
                getAllPlayer(array, "");

                format.setText(format3.getText().toString());
                format_check.setChecked(false);
                format_check1.setChecked(false);
                format_check2.setChecked(true);
                format_check4.setChecked(false);
                if (formation_box.getVisibility() == View.VISIBLE) {
                    formation_box.setVisibility(View.GONE);
                    open_pop.setVisibility(View.VISIBLE);
                    linearView.setVisibility(View.VISIBLE);
                    selection_sort.setVisibility(View.VISIBLE);
                }
                select_country.setSelection(0);
                select_type.setSelection(0);
            }
        });

        // Format 4 allows 4 batsmen, 3 bowlers, 3 all-rounders and 1 wicket keeper (4+3+3+1 = 11).
        format4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sessionManager.setFormat(format4.getText().toString());
                if (player_code_list.size() > 0) {
                    player_code_list.clear();
                }

                total_cost = 0.0;
                doller.setText("$" + static_cost);
                player.setText("0/11");

                bat = 0;
                bowl = 0;
                all_one = 0;
                wiket = 0;
                if (bundle != null) {
                    if (bundle.size() > 0) {
                        bundle.clear();
                    }

                }
                flag = "0";
                if (batList.size() > 0) {
                    batList.clear();

                }
                if (bowlerList.size() > 0) {
                    bowlerList.clear();

                }
                if (allList.size() > 0) {
                    allList.clear();

                }
                if (wiketList.size() > 0) {
                    wiketList.clear();

                }
                if (last_list.size() > 0) {
                    last_list.clear();

                }

                bat = 4;
                bowl = 3;
                all_one = 3;
                wiket = 1;

                bat1 = 4;
                bowl1 = 3;
                all_one1 = 3;
                wiket1 = 1;
                getAllPlayer(array, "");

                format.setText(format4.getText().toString());
                format_check.setChecked(false);
                format_check1.setChecked(false);
                format_check2.setChecked(false);
                format_check4.setChecked(true);
                if (formation_box.getVisibility() == View.VISIBLE) {
                    formation_box.setVisibility(View.GONE);
                    open_pop.setVisibility(View.VISIBLE);
                    linearView.setVisibility(View.VISIBLE);
                    selection_sort.setVisibility(View.VISIBLE);
                }
                select_country.setSelection(0);
                select_type.setSelection(0);
            }
        });

        // The radio button repeats format 4's label handler exactly.
        format_check4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sessionManager.setFormat(format4.getText().toString());
                if (player_code_list.size() > 0) {
                    player_code_list.clear();
                }

                total_cost = 0.0;
                doller.setText("$" + static_cost);
                player.setText("0/11");

                bat = 0;
                bowl = 0;
                all_one = 0;
                wiket = 0;
                if (bundle != null) {
                    if (bundle.size() > 0) {
                        bundle.clear();
                    }

                }
                flag = "0";
                if (batList.size() > 0) {
                    batList.clear();

                }
                if (bowlerList.size() > 0) {
                    bowlerList.clear();

                }
                if (allList.size() > 0) {
                    allList.clear();

                }
                if (wiketList.size() > 0) {
                    wiketList.clear();

                }
                if (last_list.size() > 0) {
                    last_list.clear();

                }

                bat = 4;
                bowl = 3;
                all_one = 3;
                wiket = 1;

                bat1 = 4;
                bowl1 = 3;
                all_one1 = 3;
                wiket1 = 1;
                getAllPlayer(array, "");

                format.setText(format4.getText().toString());
                format_check.setChecked(false);
                format_check1.setChecked(false);
                format_check2.setChecked(false);
                format_check4.setChecked(true);
                if (formation_box.getVisibility() == View.VISIBLE) {
                    formation_box.setVisibility(View.GONE);
                    open_pop.setVisibility(View.VISIBLE);
                    linearView.setVisibility(View.VISIBLE);
                    selection_sort.setVisibility(View.VISIBLE);
                }
                select_country.setSelection(0);
                select_type.setSelection(0);
            }
        });

        // The format has already been applied when its label or radio button was tapped, so submit
        // only closes the window.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow1.dismiss();

            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow1.dismiss();
            }
        });

        // A new window is created on every call and stored in the shared field, replacing
        // whichever popup was there.
        popupWindow1 = new PopupWindow();
        popupWindow1.setContentView(popupView);
        popupWindow1.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow1.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow1.showAtLocation(popupView, Gravity.CENTER, 0, 0);
        // Focusability is set after the window is shown, and update() applies it to the window
        // already on screen.
        popupWindow1.setFocusable(true);
        popupWindow1.update();
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Fetches the player list for the session's tournament and match. On success it stores array,
     * adds each new team name to teamList, fills the country spinner and builds the list; on
     * failure with no connection it offers Retry through showAlertDialog. Retry calls this method
     * again.
     */
    public void getDataFromApi() {
        RequestParams params = new RequestParams();
        // Tournament and match identifiers come from the session; GameTypeCode, Publish and
        // SetLiveMatches are fixed at "1", "1" and "0".
        params.put("TournamentCode", sessionManager.getTournamentCode());
        params.put("FantasyMatchCode", sessionManager.getFantasymatchCode());
        params.put("TournamentID", sessionManager.getTournamentId());
        params.put("FantasyMatchID", sessionManager.getFantasyMatchId());
        params.put("UserCode", sessionManager.getUserId());
        params.put("GameTypeCode", "1");
        params.put("Publish", "1");
        params.put("SetLiveMatches", "0");

        System.out.println("GetallData-->" + sessionManager.getFantasyMatchId());
        System.out.println("GetallData-->" + constant.base_url + "FantasyMatchPlayerList?" + params);
        client.get(getActivity(), constant.base_url + "FantasyMatchPlayerList?", params, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                // The dialog is cancelable, so the user can dismiss it while the request
                // continues.
                progressDialog = new ProgressDialog(getActivity());
                progressDialog.setMessage("Please Wait...");
                progressDialog.setIndeterminate(false);
                progressDialog.setCancelable(true);
                progressDialog.show();
                super.onStart();
            }

            @Override
            public void onSuccess(int i, String s) {
                super.onSuccess(i, s);

                try {
                    if (DashBoardFragment.count == 2) {
                        // In the mode with DashBoardFragment.count 2 this popup appears before the
                        // list is parsed.
                        smspopup();
                    }
                    // Once array is set, the type spinner's guard passes and later filters work.
                    // If the body is not a JSON array the constructor throws, array keeps its
                    // earlier value and nothing below runs.
                    array = new JSONArray(s);


                    // Collects team names in first-seen order after the placeholder. Names already
                    // present are skipped, so a repeated fetch adds no duplicates.
                    for (int j = 0; j < array.length(); j++) {
                        JSONObject object = array.getJSONObject(j);
                        BatsmanModel batsmanModel = new BatsmanModel();
                        if (!teamList.contains(object.getString("teamname"))) {
                            teamList.add(object.getString("teamname"));
                        }
                    }

                    // Per-team numbers set by team count: 6 and 5 for two teams, 5, 2, 2, 2 for
                    // four, and 3, 3, 3, 2 otherwise; each set sums to 11.
                    if (teamList.size() - 1 == 2) {
                        team1 = 6;
                        team2 = 5;


                    } else if (teamList.size() - 1 == 4) {
                        team1 = 5;
                        team2 = 2;
                        team3 = 2;
                        team4 = 2;
                    } else {
                        team1 = 3;
                        team2 = 3;
                        team3 = 3;
                        team4 = 2;
                    }


                    // Skipped when the fragment is no longer attached, since the adapter needs a
                    // Context.
                    if (getActivity() != null) {
                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, teamList) {
                            @Override
                            public View getView(int position, View convertView, ViewGroup parent) {

                                View view = super.getView(position, convertView, parent);
                                TextView text = (TextView) view.findViewById(android.R.id.text1);
                                text.setTextSize(12);
                                text.setTypeface(Typeface.createFromAsset(view.getContext().getAssets(), "Roboto-Light.ttf"));
                                text.setTextColor(Color.parseColor("#FFFFFF"));
                                return view;
                            }
                        };
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        select_country.setAdapter(adapter);
                    }
                    System.out.println("GetallData-->" + array);
                    // Builds the initial list and, with edit arguments present, reloads the
                    // existing team.
                    getAllPlayer(array, "");


                } catch (JSONException e) {

                }
            }

            @Override
            public void onFailure(Throwable throwable, String s) {
                super.onFailure(throwable, s);
                // The retry alert appears only when there was no connection at view creation; any
                // other failure just closes the progress dialog.
                if (!isInternetPresent) {
                    showAlertDialog(getActivity());
                }
                progressDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressDialog.dismiss();
            }
        });

    }

    /**
     * Rebuilds batsmanModels from every player in array, optionally sorted by cost ("low" or
     * "high"; any other type keeps server order). When the arguments hold an existing team it also
     * restores the format, counters, cost, buckets and code lists from them, then installs a fresh
     * adapter.
     */
    public void getAllPlayer(JSONArray array, String type) {
        JSONArray playerArray = array;
        // array is null until the first fetch succeeds; the list is built when it arrives.
        if (playerArray == null) {
            return;
        }
        System.out.println("playerArray-->" + playerArray.length());
        // The shared model list is cleared and refilled in place because the adapter and the
        // row-click handler both read it.
        if (batsmanModels.size() > 0) {
            batsmanModels.clear();
        }

        if (type.equalsIgnoreCase("low")) {
            try {
                playerArray = getSortedList(array, "low");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (type.equalsIgnoreCase("high")) {
            try {
                playerArray = getSortedList(array, "high");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            playerArray = array;
        }
        try {
            for (int j = 0; j < playerArray.length(); j++) {
                JSONObject object = playerArray.getJSONObject(j);
                BatsmanModel batsmanModel = new BatsmanModel();
                // Normally the names are already present from the fetch; the check prevents
                // duplicates.
                if (!teamList.contains(object.getString("teamname"))) {
                    teamList.add(object.getString("teamname"));
                }

                // Every key is read with getString, so one missing key throws and ends the loop in
                // the outer catch. In that case batsmanModels is left partly filled and no new
                // adapter is installed.
                batsmanModel.setPlayersPoints(object.getString("PlayersPoints"));
                batsmanModel.setGametypename(object.getString("gametypename"));
                batsmanModel.setTeamImagename(object.getString("TeamImagename"));
                batsmanModel.setPlayerTypeID(object.getString("playerTypeID"));
                batsmanModel.setPlayertypename(object.getString("playertypename"));
                batsmanModel.setPlayerCost(object.getString("PlayerCost"));
                batsmanModel.setTeamname(object.getString("teamname"));
                batsmanModel.setTeamid(object.getString("teamid"));
                batsmanModel.setTeamcode(object.getString("teamcode"));
                batsmanModel.setAliasName(object.getString("AliasName"));
                batsmanModel.setCountryCode(object.getString("CountryCode"));
                batsmanModel.setPlayerCode(object.getString("PlayerCode"));
                batsmanModel.setPlayerName(object.getString("PlayerName"));
                batsmanModel.setFantasyMatchPage(object.getString("FantasyMatchPage"));
                batsmanModel.setTournamentPage(object.getString("TournamentPage"));
                batsmanModel.setTournamentSQUAD(object.getString("TournamentSQUAD"));
                batsmanModel.setSetLiveMatches(object.getString("SetLiveMatches"));
                batsmanModel.setSortBy(object.getString("SortBy"));
                batsmanModel.setPublish(object.getString("Publish"));
                batsmanModel.setMyProperty(object.getString("MyProperty"));
                batsmanModel.setContentTeam(object.getString("ContentTeam"));
                batsmanModel.setImagePath(object.getString("ImagePath"));
                batsmanModel.setGameTypeFlag(object.getString("GameTypeFlag"));
                batsmanModel.setUserCode(object.getString("UserCode"));
                batsmanModel.setFantasyMatchID(object.getString("FantasyMatchID"));
                batsmanModel.setTournamentID(object.getString("TournamentID"));
                batsmanModel.setFantasyMatchCode(object.getString("FantasyMatchCode"));
                batsmanModel.setTournamentCode(object.getString("TournamentCode"));
                batsmanModel.setTeamFolder(object.getString("TeamFolder"));
                batsmanModel.setContentPlayer(object.getString("ContentPlayer"));
                batsmanModel.setPlayerFolder(object.getString("PlayerFolder"));
                batsmanModels.add(batsmanModel);


            }

            // The bundle carries an existing team when editing. Its "count" key drives flag; a
            // bundle without it (an empty or cleared one) means a new team.
            if (bundle != null) {
                // A bundle that lacks "count", such as one cleared by the format popup, yields
                // "0", a new team.
                flag = bundle.getString("count", "0");

                // "List" holds the existing team as a JSON array of players; reloading it brings
                // the screen straight to the pick list without the format popup.
                if (bundle.getString("List") != null) {
                    select_country.setSelection(0);
                    select_type.setSelection(0);
                    // "size" must hold an integer string; it seeds substitute_count, so the
                    // remaining removals allowed are 12 minus this value.
                    substitute_count = Integer.parseInt(bundle.getString("size"));
                    // "subs" decides whether removals count as substitutions and whether the full
                    // 11-code list is kept in player_code_list1.
                    subs = bundle.getString("subs");
                    if (formation_box.getVisibility() == View.VISIBLE) {
                        formation_box.setVisibility(View.GONE);
                        open_pop.setVisibility(View.VISIBLE);
                        linearView.setVisibility(View.VISIBLE);
                        selection_sort.setVisibility(View.VISIBLE);
                    }

                    // The stored format code picks the label and per-role maximums. Every counter
                    // starts at 0, so no role accepts a pick until a removal frees one of its
                    // slots. For example, in "5-1-4", removing a bowler sets bowl to 1, after
                    // which one BLR or BLL pick is accepted and a batsman is refused.
                    if (sessionManager.getFormat().equalsIgnoreCase("5-1-4")) {
                        format.setText("5 Bat - 1 Wk - 1 All - 4 Bwl");
                        System.out.println("playerArray-->" + sessionManager.getFormat());

                        bat = 0;
                        bowl = 0;
                        all_one = 0;
                        wiket = 0;
                        bat1 = 5;
                        bowl1 = 4;
                        all_one1 = 1;
                        wiket1 = 1;


                        System.out.println("thishitthishit");
                    } else if (sessionManager.getFormat().equalsIgnoreCase("5-2-3")) {
                        format.setText("5 Bat - 1 Wk - 2 All - 3 Bwl");

                        System.out.println("playerArray-->2" + sessionManager.getFormat());
                        bat = 0;
                        bowl = 0;
                        all_one = 0;
                        wiket = 0;
                        bat1 = 5;
                        bowl1 = 3;
                        all_one1 = 2;
                        wiket1 = 1;
                    } else if (sessionManager.getFormat().equalsIgnoreCase("6-1-3")) {
                        format.setText("6 Bat - 1 Wk - 1 All - 3 Bwl");
                        System.out.println("playerArray-->3" + sessionManager.getFormat());
                        bat = 0;
                        bowl = 0;
                        all_one = 0;
                        wiket = 0;
                        bat1 = 6;
                        bowl1 = 3;
                        all_one1 = 1;
                        wiket1 = 1;

                    } else if (sessionManager.getFormat().equalsIgnoreCase("4-3-3")) {
                        format.setText("4 Bat - 1 Wk - 3 All - 3 Bwl");
                        System.out.println("playerArray-->3" + sessionManager.getFormat());
                        bat = 0;
                        bowl = 0;
                        all_one = 0;
                        wiket = 0;
                        bat1 = 4;
                        bowl1 = 3;
                        all_one1 = 3;
                        wiket1 = 1;
                    }

                    try {
                        // A malformed "List" is caught below and leaves the cost and code lists
                        // unchanged.
                        JSONArray array1 = new JSONArray(bundle.getString("List"));

                        for (int i = 0; i < array1.length(); i++) {
                            JSONObject object = array1.getJSONObject(i);
                            // The existing team's cost is added to total_cost, so the budget shown
                            // already accounts for it.
                            total_cost = total_cost + Double.parseDouble(object.getString("PlayerCost"));
                            sel_allList.add(object.getString("PlayerCode"));

                            System.out.println("GetallData-->Boolean==" + object.getString("PlayerCode"));

                            // Each picked player's team name goes into a bucket by that team's
                            // index in teamList: 1 to batList, 2 to bowlerList, 3 to allList, 4 to
                            // wiketList and 5 to last_list. The size() == 4 case is three real
                            // teams and has no last_list step.
                            if (teamList.size() == 4) {
                                if (object.getString("teamname").equalsIgnoreCase(teamList.get(1))) {
                                    batList.add(object.getString("teamname"));

                                } else if (object.getString("teamname").equalsIgnoreCase(teamList.get(2))) {
                                    bowlerList.add(object.getString("teamname"));
                                } else if (object.getString("teamname").equalsIgnoreCase(teamList.get(3))) {
                                    allList.add(object.getString("teamname"));
                                } else if (object.getString("teamname").equalsIgnoreCase(teamList.get(4))) {
                                    wiketList.add(object.getString("teamname"));
                                }
                            } else {
                                if (object.getString("teamname").equalsIgnoreCase(teamList.get(1))) {
                                    batList.add(object.getString("teamname"));

                                } else if (object.getString("teamname").equalsIgnoreCase(teamList.get(2))) {
                                    bowlerList.add(object.getString("teamname"));
                                } else if (object.getString("teamname").equalsIgnoreCase(teamList.get(3))) {
                                    allList.add(object.getString("teamname"));
                                } else if (object.getString("teamname").equalsIgnoreCase(teamList.get(4))) {
                                    wiketList.add(object.getString("teamname"));
                                } else if (object.getString("teamname").equalsIgnoreCase(teamList.get(5))) {
                                    last_list.add(object.getString("teamname"));
                                }
                            }


                        }


                        // Codes keep the order of "List", which is the slot order later used for
                        // insertion and submission.
                        player_code_list.addAll(sel_allList);
                        if (subs.equalsIgnoreCase("1")) {
                            // In substitution mode the full list keeps all 11 codes; removals then
                            // only record slot indexes in it.
                            player_code_list1.addAll(player_code_list);
                        }

                        doller.setText("$" + (static_cost - total_cost));
                        player.setText(player_code_list.size() + "/11");
                        System.out.println("GetallData-->Boolean==" + batList.size() + "---" + bowlerList.size() + "----" + allList.size() + "----" + wiketList.size() + "----" + last_list.size());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            allPlayerAdapter = new AllPlayerAdapter(getActivity(), batsmanModels, player_code_list);
            players_list.setAdapter(allPlayerAdapter);
            // The notify is posted through the activity, so getActivity() must be non-null when
            // this runs.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    allPlayerAdapter.notifyDataSetChanged();
                }
            });

        } catch (JSONException e) {

        }

    }

    /**
     * Rebuilds the list filtered by player type (item) and country (item1), optionally sorted
     * first. A placeholder entry disables its filter. For example, "Bowler" with "Select Country"
     * keeps every player whose playertypename contains "Bowler", from all teams.
     */
    public void getAllTypeSort(String item, JSONArray array, String type, String item1) {
        JSONArray playerArray = null;
        System.out.println("item" + item + "type" + type + item1);
        if (batsmanModels.size() > 0) {
            batsmanModels.clear();
        }

        // Sorting yields a new array; array itself keeps server order.
        if (type.equalsIgnoreCase("low")) {
            try {
                playerArray = getSortedList(array, "low");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (type.equalsIgnoreCase("high")) {
            try {
                playerArray = getSortedList(array, "high");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            playerArray = array;
        }
        try {
            for (int j = 0; j < playerArray.length(); j++) {
                JSONObject object = playerArray.getJSONObject(j);
                BatsmanModel batsmanModel = new BatsmanModel();
                if (!teamList.contains(object.getString("teamname"))) {
                    teamList.add(object.getString("teamname"));
                }
                int sizeValue = 0;
                System.out.println("GetallData-->Boolean==" + object.getString("teamname").equalsIgnoreCase(item));
                // Four cases from the two filters: both placeholders keep everything, only type
                // keeps substring matches on playertypename, only country keeps equal team names,
                // and both require both matches.
                if (item1.equalsIgnoreCase("Select Country")) {
                    if (item.equalsIgnoreCase("Select Type")) {
                        sizeValue = sizeValue + 1;
                        System.out.println("sizeValue" + sizeValue);
                        batsmanModel.setPlayersPoints(object.getString("PlayersPoints"));
                        batsmanModel.setGametypename(object.getString("gametypename"));
                        batsmanModel.setTeamImagename(object.getString("TeamImagename"));
                        batsmanModel.setPlayerTypeID(object.getString("playerTypeID"));
                        batsmanModel.setPlayertypename(object.getString("playertypename"));
                        batsmanModel.setPlayerCost(object.getString("PlayerCost"));
                        batsmanModel.setTeamname(object.getString("teamname"));
                        batsmanModel.setTeamid(object.getString("teamid"));
                        batsmanModel.setTeamcode(object.getString("teamcode"));
                        batsmanModel.setAliasName(object.getString("AliasName"));
                        batsmanModel.setCountryCode(object.getString("CountryCode"));
                        batsmanModel.setPlayerCode(object.getString("PlayerCode"));
                        batsmanModel.setPlayerName(object.getString("PlayerName"));
                        batsmanModel.setFantasyMatchPage(object.getString("FantasyMatchPage"));
                        batsmanModel.setTournamentPage(object.getString("TournamentPage"));
                        batsmanModel.setTournamentSQUAD(object.getString("TournamentSQUAD"));
                        batsmanModel.setSetLiveMatches(object.getString("SetLiveMatches"));
                        batsmanModel.setSortBy(object.getString("SortBy"));
                        batsmanModel.setPublish(object.getString("Publish"));
                        batsmanModel.setMyProperty(object.getString("MyProperty"));
                        batsmanModel.setContentTeam(object.getString("ContentTeam"));
                        batsmanModel.setImagePath(object.getString("ImagePath"));
                        batsmanModel.setGameTypeFlag(object.getString("GameTypeFlag"));
                        batsmanModel.setUserCode(object.getString("UserCode"));
                        batsmanModel.setFantasyMatchID(object.getString("FantasyMatchID"));
                        batsmanModel.setTournamentID(object.getString("TournamentID"));
                        batsmanModel.setFantasyMatchCode(object.getString("FantasyMatchCode"));
                        batsmanModel.setTournamentCode(object.getString("TournamentCode"));
                        batsmanModel.setTeamFolder(object.getString("TeamFolder"));
                        batsmanModel.setContentPlayer(object.getString("ContentPlayer"));
                        batsmanModel.setPlayerFolder(object.getString("PlayerFolder"));
                        batsmanModels.add(batsmanModel);
                    } else {

                        // Type matching is a case-sensitive substring test on playertypename.
                        if (object.getString("playertypename").contains(item)) {
                            sizeValue = sizeValue + 1;
                            System.out.println("sizeValue" + sizeValue);
                            batsmanModel.setPlayersPoints(object.getString("PlayersPoints"));
                            batsmanModel.setGametypename(object.getString("gametypename"));
                            batsmanModel.setTeamImagename(object.getString("TeamImagename"));
                            batsmanModel.setPlayerTypeID(object.getString("playerTypeID"));
                            batsmanModel.setPlayertypename(object.getString("playertypename"));
                            batsmanModel.setPlayerCost(object.getString("PlayerCost"));
                            batsmanModel.setTeamname(object.getString("teamname"));
                            batsmanModel.setTeamid(object.getString("teamid"));
                            batsmanModel.setTeamcode(object.getString("teamcode"));
                            batsmanModel.setAliasName(object.getString("AliasName"));
                            batsmanModel.setCountryCode(object.getString("CountryCode"));
                            batsmanModel.setPlayerCode(object.getString("PlayerCode"));
                            batsmanModel.setPlayerName(object.getString("PlayerName"));
                            batsmanModel.setFantasyMatchPage(object.getString("FantasyMatchPage"));
                            batsmanModel.setTournamentPage(object.getString("TournamentPage"));
                            batsmanModel.setTournamentSQUAD(object.getString("TournamentSQUAD"));
                            batsmanModel.setSetLiveMatches(object.getString("SetLiveMatches"));
                            batsmanModel.setSortBy(object.getString("SortBy"));
                            batsmanModel.setPublish(object.getString("Publish"));
                            batsmanModel.setMyProperty(object.getString("MyProperty"));
                            batsmanModel.setContentTeam(object.getString("ContentTeam"));
                            batsmanModel.setImagePath(object.getString("ImagePath"));
                            batsmanModel.setGameTypeFlag(object.getString("GameTypeFlag"));
                            batsmanModel.setUserCode(object.getString("UserCode"));
                            batsmanModel.setFantasyMatchID(object.getString("FantasyMatchID"));
                            batsmanModel.setTournamentID(object.getString("TournamentID"));
                            batsmanModel.setFantasyMatchCode(object.getString("FantasyMatchCode"));
                            batsmanModel.setTournamentCode(object.getString("TournamentCode"));
                            batsmanModel.setTeamFolder(object.getString("TeamFolder"));
                            batsmanModel.setContentPlayer(object.getString("ContentPlayer"));
                            batsmanModel.setPlayerFolder(object.getString("PlayerFolder"));
                            batsmanModels.add(batsmanModel);
                        }
                    }

                } else {

                    // Country matching compares team names ignoring case.
                    if (object.getString("teamname").equalsIgnoreCase(item1)) {
                        if (item.equalsIgnoreCase("Select Type")) {
                            sizeValue = sizeValue + 1;
                            System.out.println("sizeValue" + sizeValue);
                            batsmanModel.setPlayersPoints(object.getString("PlayersPoints"));
                            batsmanModel.setGametypename(object.getString("gametypename"));
                            batsmanModel.setTeamImagename(object.getString("TeamImagename"));
                            batsmanModel.setPlayerTypeID(object.getString("playerTypeID"));
                            batsmanModel.setPlayertypename(object.getString("playertypename"));
                            batsmanModel.setPlayerCost(object.getString("PlayerCost"));
                            batsmanModel.setTeamname(object.getString("teamname"));
                            batsmanModel.setTeamid(object.getString("teamid"));
                            batsmanModel.setTeamcode(object.getString("teamcode"));
                            batsmanModel.setAliasName(object.getString("AliasName"));
                            batsmanModel.setCountryCode(object.getString("CountryCode"));
                            batsmanModel.setPlayerCode(object.getString("PlayerCode"));
                            batsmanModel.setPlayerName(object.getString("PlayerName"));
                            batsmanModel.setFantasyMatchPage(object.getString("FantasyMatchPage"));
                            batsmanModel.setTournamentPage(object.getString("TournamentPage"));
                            batsmanModel.setTournamentSQUAD(object.getString("TournamentSQUAD"));
                            batsmanModel.setSetLiveMatches(object.getString("SetLiveMatches"));
                            batsmanModel.setSortBy(object.getString("SortBy"));
                            batsmanModel.setPublish(object.getString("Publish"));
                            batsmanModel.setMyProperty(object.getString("MyProperty"));
                            batsmanModel.setContentTeam(object.getString("ContentTeam"));
                            batsmanModel.setImagePath(object.getString("ImagePath"));
                            batsmanModel.setGameTypeFlag(object.getString("GameTypeFlag"));
                            batsmanModel.setUserCode(object.getString("UserCode"));
                            batsmanModel.setFantasyMatchID(object.getString("FantasyMatchID"));
                            batsmanModel.setTournamentID(object.getString("TournamentID"));
                            batsmanModel.setFantasyMatchCode(object.getString("FantasyMatchCode"));
                            batsmanModel.setTournamentCode(object.getString("TournamentCode"));
                            batsmanModel.setTeamFolder(object.getString("TeamFolder"));
                            batsmanModel.setContentPlayer(object.getString("ContentPlayer"));
                            batsmanModel.setPlayerFolder(object.getString("PlayerFolder"));
                            batsmanModels.add(batsmanModel);
                        } else {

                            if (object.getString("playertypename").contains(item)) {
                                sizeValue = sizeValue + 1;
                                System.out.println("sizeValue" + sizeValue);
                                batsmanModel.setPlayersPoints(object.getString("PlayersPoints"));
                                batsmanModel.setGametypename(object.getString("gametypename"));
                                batsmanModel.setTeamImagename(object.getString("TeamImagename"));
                                batsmanModel.setPlayerTypeID(object.getString("playerTypeID"));
                                batsmanModel.setPlayertypename(object.getString("playertypename"));
                                batsmanModel.setPlayerCost(object.getString("PlayerCost"));
                                batsmanModel.setTeamname(object.getString("teamname"));
                                batsmanModel.setTeamid(object.getString("teamid"));
                                batsmanModel.setTeamcode(object.getString("teamcode"));
                                batsmanModel.setAliasName(object.getString("AliasName"));
                                batsmanModel.setCountryCode(object.getString("CountryCode"));
                                batsmanModel.setPlayerCode(object.getString("PlayerCode"));
                                batsmanModel.setPlayerName(object.getString("PlayerName"));
                                batsmanModel.setFantasyMatchPage(object.getString("FantasyMatchPage"));
                                batsmanModel.setTournamentPage(object.getString("TournamentPage"));
                                batsmanModel.setTournamentSQUAD(object.getString("TournamentSQUAD"));
                                batsmanModel.setSetLiveMatches(object.getString("SetLiveMatches"));
                                batsmanModel.setSortBy(object.getString("SortBy"));
                                batsmanModel.setPublish(object.getString("Publish"));
                                batsmanModel.setMyProperty(object.getString("MyProperty"));
                                batsmanModel.setContentTeam(object.getString("ContentTeam"));
                                batsmanModel.setImagePath(object.getString("ImagePath"));
                                batsmanModel.setGameTypeFlag(object.getString("GameTypeFlag"));
                                batsmanModel.setUserCode(object.getString("UserCode"));
                                batsmanModel.setFantasyMatchID(object.getString("FantasyMatchID"));
                                batsmanModel.setTournamentID(object.getString("TournamentID"));
                                batsmanModel.setFantasyMatchCode(object.getString("FantasyMatchCode"));
                                batsmanModel.setTournamentCode(object.getString("TournamentCode"));
                                batsmanModel.setTeamFolder(object.getString("TeamFolder"));
                                batsmanModel.setContentPlayer(object.getString("ContentPlayer"));
                                batsmanModel.setPlayerFolder(object.getString("PlayerFolder"));
                                batsmanModels.add(batsmanModel);
                            }
                        }

                    }
                }


            }
            // A fresh adapter over the refilled list; existing picks stay in player_code_list,
            // which the adapter also receives.
            allPlayerAdapter = new AllPlayerAdapter(getActivity(), batsmanModels, player_code_list);
            players_list.setAdapter(allPlayerAdapter);
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    allPlayerAdapter.notifyDataSetChanged();
                }
            });

        } catch (JSONException e) {

        }

    }

    /**
     * Same filter as getAllTypeSort with the arguments swapped: item is the country and item1 the
     * type. "Select Country" and "Select Type" each disable their own filter.
     */
    public void getAllContrySort(String item, JSONArray array, String type, String item1) {
        JSONArray playerArray = null;
        System.out.println("item" + item + "type" + type + item1);
        if (batsmanModels.size() > 0) {
            batsmanModels.clear();
        }

        if (type.equalsIgnoreCase("low")) {
            try {
                playerArray = getSortedList(array, "low");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (type.equalsIgnoreCase("high")) {
            try {
                playerArray = getSortedList(array, "high");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            playerArray = array;
        }
        try {
            for (int j = 0; j < playerArray.length(); j++) {
                JSONObject object = playerArray.getJSONObject(j);
                BatsmanModel batsmanModel = new BatsmanModel();
                if (!teamList.contains(object.getString("teamname"))) {
                    teamList.add(object.getString("teamname"));
                }
                int sizeValue = 0;
                System.out.println("GetallData-->Boolean==" + object.getString("teamname").equalsIgnoreCase(item));

                // When the type is the placeholder only the country decides, and "Select Country"
                // keeps every player.
                if (item1.equalsIgnoreCase("Select Type")) {
                    if (item.equalsIgnoreCase("Select Country")) {
                        sizeValue = sizeValue + 1;
                        System.out.println("sizeValue" + sizeValue);
                        batsmanModel.setPlayersPoints(object.getString("PlayersPoints"));
                        batsmanModel.setGametypename(object.getString("gametypename"));
                        batsmanModel.setTeamImagename(object.getString("TeamImagename"));
                        batsmanModel.setPlayerTypeID(object.getString("playerTypeID"));
                        batsmanModel.setPlayertypename(object.getString("playertypename"));
                        batsmanModel.setPlayerCost(object.getString("PlayerCost"));
                        batsmanModel.setTeamname(object.getString("teamname"));
                        batsmanModel.setTeamid(object.getString("teamid"));
                        batsmanModel.setTeamcode(object.getString("teamcode"));
                        batsmanModel.setAliasName(object.getString("AliasName"));
                        batsmanModel.setCountryCode(object.getString("CountryCode"));
                        batsmanModel.setPlayerCode(object.getString("PlayerCode"));
                        batsmanModel.setPlayerName(object.getString("PlayerName"));
                        batsmanModel.setFantasyMatchPage(object.getString("FantasyMatchPage"));
                        batsmanModel.setTournamentPage(object.getString("TournamentPage"));
                        batsmanModel.setTournamentSQUAD(object.getString("TournamentSQUAD"));
                        batsmanModel.setSetLiveMatches(object.getString("SetLiveMatches"));
                        batsmanModel.setSortBy(object.getString("SortBy"));
                        batsmanModel.setPublish(object.getString("Publish"));
                        batsmanModel.setMyProperty(object.getString("MyProperty"));
                        batsmanModel.setContentTeam(object.getString("ContentTeam"));
                        batsmanModel.setImagePath(object.getString("ImagePath"));
                        batsmanModel.setGameTypeFlag(object.getString("GameTypeFlag"));
                        batsmanModel.setUserCode(object.getString("UserCode"));
                        batsmanModel.setFantasyMatchID(object.getString("FantasyMatchID"));
                        batsmanModel.setTournamentID(object.getString("TournamentID"));
                        batsmanModel.setFantasyMatchCode(object.getString("FantasyMatchCode"));
                        batsmanModel.setTournamentCode(object.getString("TournamentCode"));
                        batsmanModel.setTeamFolder(object.getString("TeamFolder"));
                        batsmanModel.setContentPlayer(object.getString("ContentPlayer"));
                        batsmanModel.setPlayerFolder(object.getString("PlayerFolder"));
                        batsmanModels.add(batsmanModel);
                    } else {
                        if (object.getString("teamname").equalsIgnoreCase(item)) {
                            sizeValue = sizeValue + 1;
                            System.out.println("sizeValue" + sizeValue);
                            batsmanModel.setPlayersPoints(object.getString("PlayersPoints"));
                            batsmanModel.setGametypename(object.getString("gametypename"));
                            batsmanModel.setTeamImagename(object.getString("TeamImagename"));
                            batsmanModel.setPlayerTypeID(object.getString("playerTypeID"));
                            batsmanModel.setPlayertypename(object.getString("playertypename"));
                            batsmanModel.setPlayerCost(object.getString("PlayerCost"));
                            batsmanModel.setTeamname(object.getString("teamname"));
                            batsmanModel.setTeamid(object.getString("teamid"));
                            batsmanModel.setTeamcode(object.getString("teamcode"));
                            batsmanModel.setAliasName(object.getString("AliasName"));
                            batsmanModel.setCountryCode(object.getString("CountryCode"));
                            batsmanModel.setPlayerCode(object.getString("PlayerCode"));
                            batsmanModel.setPlayerName(object.getString("PlayerName"));
                            batsmanModel.setFantasyMatchPage(object.getString("FantasyMatchPage"));
                            batsmanModel.setTournamentPage(object.getString("TournamentPage"));
                            batsmanModel.setTournamentSQUAD(object.getString("TournamentSQUAD"));
                            batsmanModel.setSetLiveMatches(object.getString("SetLiveMatches"));
                            batsmanModel.setSortBy(object.getString("SortBy"));
                            batsmanModel.setPublish(object.getString("Publish"));
                            batsmanModel.setMyProperty(object.getString("MyProperty"));
                            batsmanModel.setContentTeam(object.getString("ContentTeam"));
                            batsmanModel.setImagePath(object.getString("ImagePath"));
                            batsmanModel.setGameTypeFlag(object.getString("GameTypeFlag"));
                            batsmanModel.setUserCode(object.getString("UserCode"));
                            batsmanModel.setFantasyMatchID(object.getString("FantasyMatchID"));
                            batsmanModel.setTournamentID(object.getString("TournamentID"));
                            batsmanModel.setFantasyMatchCode(object.getString("FantasyMatchCode"));
                            batsmanModel.setTournamentCode(object.getString("TournamentCode"));
                            batsmanModel.setTeamFolder(object.getString("TeamFolder"));
                            batsmanModel.setContentPlayer(object.getString("ContentPlayer"));
                            batsmanModel.setPlayerFolder(object.getString("PlayerFolder"));
                            batsmanModels.add(batsmanModel);
                        }
                    }

                } else {

                    // The type filter is applied first, then the country filter, and both must
                    // pass.
                    if (object.getString("playertypename").contains(item1)) {
                        if (item.equalsIgnoreCase("Select Country")) {
                            sizeValue = sizeValue + 1;
                            System.out.println("sizeValue" + sizeValue);
                            batsmanModel.setPlayersPoints(object.getString("PlayersPoints"));
                            batsmanModel.setGametypename(object.getString("gametypename"));
                            batsmanModel.setTeamImagename(object.getString("TeamImagename"));
                            batsmanModel.setPlayerTypeID(object.getString("playerTypeID"));
                            batsmanModel.setPlayertypename(object.getString("playertypename"));
                            batsmanModel.setPlayerCost(object.getString("PlayerCost"));
                            batsmanModel.setTeamname(object.getString("teamname"));
                            batsmanModel.setTeamid(object.getString("teamid"));
                            batsmanModel.setTeamcode(object.getString("teamcode"));
                            batsmanModel.setAliasName(object.getString("AliasName"));
                            batsmanModel.setCountryCode(object.getString("CountryCode"));
                            batsmanModel.setPlayerCode(object.getString("PlayerCode"));
                            batsmanModel.setPlayerName(object.getString("PlayerName"));
                            batsmanModel.setFantasyMatchPage(object.getString("FantasyMatchPage"));
                            batsmanModel.setTournamentPage(object.getString("TournamentPage"));
                            batsmanModel.setTournamentSQUAD(object.getString("TournamentSQUAD"));
                            batsmanModel.setSetLiveMatches(object.getString("SetLiveMatches"));
                            batsmanModel.setSortBy(object.getString("SortBy"));
                            batsmanModel.setPublish(object.getString("Publish"));
                            batsmanModel.setMyProperty(object.getString("MyProperty"));
                            batsmanModel.setContentTeam(object.getString("ContentTeam"));
                            batsmanModel.setImagePath(object.getString("ImagePath"));
                            batsmanModel.setGameTypeFlag(object.getString("GameTypeFlag"));
                            batsmanModel.setUserCode(object.getString("UserCode"));
                            batsmanModel.setFantasyMatchID(object.getString("FantasyMatchID"));
                            batsmanModel.setTournamentID(object.getString("TournamentID"));
                            batsmanModel.setFantasyMatchCode(object.getString("FantasyMatchCode"));
                            batsmanModel.setTournamentCode(object.getString("TournamentCode"));
                            batsmanModel.setTeamFolder(object.getString("TeamFolder"));
                            batsmanModel.setContentPlayer(object.getString("ContentPlayer"));
                            batsmanModel.setPlayerFolder(object.getString("PlayerFolder"));
                            batsmanModels.add(batsmanModel);
                        } else {
                            if (object.getString("teamname").equalsIgnoreCase(item)) {
                                sizeValue = sizeValue + 1;
                                System.out.println("sizeValue" + sizeValue);
                                batsmanModel.setPlayersPoints(object.getString("PlayersPoints"));
                                batsmanModel.setGametypename(object.getString("gametypename"));
                                batsmanModel.setTeamImagename(object.getString("TeamImagename"));
                                batsmanModel.setPlayerTypeID(object.getString("playerTypeID"));
                                batsmanModel.setPlayertypename(object.getString("playertypename"));
                                batsmanModel.setPlayerCost(object.getString("PlayerCost"));
                                batsmanModel.setTeamname(object.getString("teamname"));
                                batsmanModel.setTeamid(object.getString("teamid"));
                                batsmanModel.setTeamcode(object.getString("teamcode"));
                                batsmanModel.setAliasName(object.getString("AliasName"));
                                batsmanModel.setCountryCode(object.getString("CountryCode"));
                                batsmanModel.setPlayerCode(object.getString("PlayerCode"));
                                batsmanModel.setPlayerName(object.getString("PlayerName"));
                                batsmanModel.setFantasyMatchPage(object.getString("FantasyMatchPage"));
                                batsmanModel.setTournamentPage(object.getString("TournamentPage"));
                                batsmanModel.setTournamentSQUAD(object.getString("TournamentSQUAD"));
                                batsmanModel.setSetLiveMatches(object.getString("SetLiveMatches"));
                                batsmanModel.setSortBy(object.getString("SortBy"));
                                batsmanModel.setPublish(object.getString("Publish"));
                                batsmanModel.setMyProperty(object.getString("MyProperty"));
                                batsmanModel.setContentTeam(object.getString("ContentTeam"));
                                batsmanModel.setImagePath(object.getString("ImagePath"));
                                batsmanModel.setGameTypeFlag(object.getString("GameTypeFlag"));
                                batsmanModel.setUserCode(object.getString("UserCode"));
                                batsmanModel.setFantasyMatchID(object.getString("FantasyMatchID"));
                                batsmanModel.setTournamentID(object.getString("TournamentID"));
                                batsmanModel.setFantasyMatchCode(object.getString("FantasyMatchCode"));
                                batsmanModel.setTournamentCode(object.getString("TournamentCode"));
                                batsmanModel.setTeamFolder(object.getString("TeamFolder"));
                                batsmanModel.setContentPlayer(object.getString("ContentPlayer"));
                                batsmanModel.setPlayerFolder(object.getString("PlayerFolder"));
                                batsmanModels.add(batsmanModel);
                            }
                        }

                    }
                }


            }
            allPlayerAdapter = new AllPlayerAdapter(getActivity(), batsmanModels, player_code_list);
            players_list.setAdapter(allPlayerAdapter);
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    allPlayerAdapter.notifyDataSetChanged();
                }
            });

        } catch (JSONException e) {

        }

    }

    /**
     * Orders players by ascending PlayerCost, read as a double; for example, 8.5, 6.0 and 9.0 sort
     * to 6.0, 8.5, 9.0. If either object lacks a readable cost, the pair compares as equal.
     */
    public static class SortBasedOnMessageId implements Comparator<JSONObject> {

        @Override
        public int compare(JSONObject lhs, JSONObject rhs) {
            int lid = 0;
            try {
                lid = lhs.getDouble("PlayerCost") > rhs.getDouble("PlayerCost") ? 1 : (lhs.getDouble("PlayerCost") < rhs.getDouble("PlayerCost") ? -1 : 0);
                return lid;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return lid;
        }
    }

    /**
     * The same comparison reversed, giving descending PlayerCost: 9.0, 8.5, 6.0.
     */
    public static class SortBasedOnId implements Comparator<JSONObject> {

        @Override
        public int compare(JSONObject lhs, JSONObject rhs) {
            int lid = 0;
            try {
                lid = lhs.getDouble("PlayerCost") < rhs.getDouble("PlayerCost") ? 1 : (lhs.getDouble("PlayerCost") > rhs.getDouble("PlayerCost") ? -1 : 0);
                return lid;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return lid;
        }
    }

    /**
     * Copies the array's objects into a list and sorts them; the input array is left in its order.
     * Collections.sort is stable, so players with equal cost keep their server order. A type other
     * than "low" or "high" returns the copy unsorted.
     */
    public static JSONArray getSortedList(JSONArray array, String type) throws JSONException {
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++)
            list.add(array.getJSONObject(i));
        if (type.equalsIgnoreCase("low")) {
            Collections.sort(list, new SortBasedOnMessageId());
        } else if (type.equalsIgnoreCase("high")) {
            Collections.sort(list, new SortBasedOnId());
        }

        JSONArray resultArray = new JSONArray(list);
        return resultArray;
    }

    /**
     * Sends the team as a GET request. New teams (flag "0") go to CreateTeam and existing ones to
     * UpdateTournamentTeam. On success it opens MyTeamFragment with the picked players' team
     * names; on failure with no connection at view creation it shows the shared network alert.
     */
    public void createTeam() {
        RequestParams params = new RequestParams();
        // UserMatchCode and SeriesType are always sent empty.
        params.put("UserMatchCode", "");
        params.put("SeriesType", "");
        params.put("TournamentID", sessionManager.getTournamentId());
        params.put("FantasyMatchID", sessionManager.getFantasyMatchId());
        params.put("EntrySource", "Android");
        params.put("UserCode", sessionManager.getUserId());
        // The total is sent as Java's double text, for example "99.5".
        params.put("TotalCost", String.valueOf(total_cost));
        params.put("status", "1");
        // Substitution sends the full 11-code list, where replacements overwrote the freed places;
        // it was filled from the reloaded team.
        if (subs.equalsIgnoreCase("1")) {
            params.put("Player1_Code", player_code_list1.get(0));
            params.put("Player2_Code", player_code_list1.get(1));
            params.put("Player3_Code", player_code_list1.get(2));
            params.put("Player4_Code", player_code_list1.get(3));
            params.put("Player5_Code", player_code_list1.get(4));
            params.put("Player6_Code", player_code_list1.get(5));
            params.put("Player7_Code", player_code_list1.get(6));
            params.put("Player8_Code", player_code_list1.get(7));
            params.put("Player9_Code", player_code_list1.get(8));
            params.put("Player10_Code", player_code_list1.get(9));
            params.put("Player11_Code", player_code_list1.get(10));
        } else {
            // Slot order is pick order for a new team, or the restored order for an edit; get(10)
            // needs 11 codes, which the submit button's check ensures.
            params.put("Player1_Code", player_code_list.get(0));
            params.put("Player2_Code", player_code_list.get(1));
            params.put("Player3_Code", player_code_list.get(2));
            params.put("Player4_Code", player_code_list.get(3));
            params.put("Player5_Code", player_code_list.get(4));
            params.put("Player6_Code", player_code_list.get(5));
            params.put("Player7_Code", player_code_list.get(6));
            params.put("Player8_Code", player_code_list.get(7));
            params.put("Player9_Code", player_code_list.get(8));
            params.put("Player10_Code", player_code_list.get(9));
            params.put("Player11_Code", player_code_list.get(10));
        }
        // The displayed label is mapped back to the format code. A label matching none of the four
        // sends no TeamFormat parameter.
        if (format.getText().toString().equalsIgnoreCase("5 Bat - 1 Wk - 2 All - 3 Bwl")) {
            params.put("TeamFormat", "5-2-3");

        } else if (format.getText().toString().equalsIgnoreCase("5 Bat - 1 Wk - 1 All - 4 Bwl")) {
            params.put("TeamFormat", "5-1-4");

        } else if (format.getText().toString().equalsIgnoreCase("6 Bat - 1 Wk - 1 All - 3 Bwl")) {
            params.put("TeamFormat", "6-1-3");

        } else if (format.getText().toString().equalsIgnoreCase("4 Bat - 1 Wk - 3 All - 3 Bwl")) {
            params.put("TeamFormat", "4-3-3");

        }

        String url;
        if (flag.equalsIgnoreCase("0")) {
            url = constant.base_url + "CreateTeam?";
        } else {
            url = constant.base_url + "UpdateTournamentTeam?";
        }
        System.out.println("SubmitResponce-->" + url + params);
        client.get(getActivity(), url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                progressDialog = new ProgressDialog(getActivity());
                progressDialog.setMessage("Please Wait...");
                progressDialog.setIndeterminate(false);
                progressDialog.setCancelable(true);
                progressDialog.show();
                super.onStart();
            }

            @Override
            public void onSuccess(int i, String s) {
                super.onSuccess(i, s);
                System.out.println("SubmitResponce-->" + s);

                // The team-name entries of batList, bowlerList, allList and wiketList are joined
                // in that order; last_list entries are not included.
                List<String> playerList = new ArrayList<>();
                playerList.addAll(batList);
                playerList.addAll(bowlerList);
                playerList.addAll(allList);
                playerList.addAll(wiketList);
                Fragment myFragment = new MyTeamFragment();
                Bundle bundle = new Bundle();
                // List.toString gives text such as "[A, A, B]".
                bundle.putString("Array", playerList.toString());
                // The created flag is set whenever a success callback arrives; the response body
                // is only logged.
                sessionManager.setCreated("1");
                myFragment.setArguments(bundle);
                FragmentManager frgManager = getFragmentManager();
                frgManager.beginTransaction().replace(R.id.fragment, myFragment)
                        .addToBackStack(null).commit();

            }

            @Override
            public void onFailure(Throwable throwable, String s) {
                super.onFailure(throwable, s);
                // No alert when a connection existed at view creation; onFinish still closes the
                // progress dialog.
                if (!isInternetPresent) {
                    AlertDialogManager alertDialogManager = new AlertDialogManager();
                    alertDialogManager.showAlertDialog(getActivity());

                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Full-screen notice shown from the fetch's success handler when DashBoardFragment.count is 2.
     * Both of its buttons only dismiss it, and it takes over popupWindow1 from any format popup.
     */
    public void smspopup() {
        LayoutInflater inflater = (LayoutInflater) getActivity().
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View popupView = inflater.inflate(R.layout.sms_popup,
                (ViewGroup) rootView.findViewById(R.id.relativeimport));
        Button submit = (Button) popupView.findViewById(R.id.okgot);
        ImageView cancel = (ImageView) popupView.findViewById(R.id.dismis);


        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow1.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow1.dismiss();
            }
        });

        // Built the same way as the format popup: shown first, then made focusable and updated.
        popupWindow1 = new PopupWindow();
        popupWindow1.setContentView(popupView);
        popupWindow1.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow1.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow1.showAtLocation(popupView, Gravity.CENTER, 0, 0);
        popupWindow1.setFocusable(true);
        popupWindow1.update();
    }

    /**
     * Removes the player's code and records the freed slot index. In edit mode the next pick is
     * put back at that index: during substitution the player's place in the full list, which
     * keeps all 11 places, otherwise its index in the working list.
     */
    public void removePlayer(String code) {
        for (int i = 0; i < player_code_list.size(); i++) {
            if (player_code_list.get(i).equalsIgnoreCase(code)) {
                // remember the freed slot so the replacement takes the same position
                pos1 = subs.equalsIgnoreCase("1") ? player_code_list1.indexOf(player_code_list.get(i)) : i;
                // With flag "0", valiDateData appends new picks and never reads these indexes.
                integers.add(pos1);
                player_code_list.remove(i);
                System.out.println("SubmitResponce-->" + pos1);
            }
        }

    }

    /**
     * Removes one entry equal to teamName ignoring case, the first found, and stops; if there is
     * no match the list is unchanged. Buckets hold one entry per picked player, so this takes back
     * exactly one player's count.
     */
    public void removeCountry(List<String> strings, String teamName) {
        for (int i = 0; i < strings.size(); i++) {
            if (strings.get(i).equalsIgnoreCase(teamName)) {
                strings.remove(i);
                break;
            }
        }

    }

    /**
     * Tournament team limit. Each new team takes the next empty bucket in order: batList,
     * bowlerList, allList, wiketList, then last_list. The first four allow 3 players per team, and
     * each team after them 2.
     */
    public void TournamentValidation(CheckBox checkBox, BatsmanModel model) {

        // A team already in a bucket is checked against that bucket's cap; a new team opens the
        // next empty bucket in the chain. For example, with batList [A, A, A] another A pick is
        // refused, while a first B pick goes to bowlerList when that is empty.
        if (batList.size() > 0 || bowlerList.size() > 0 || allList.size() > 0 || wiketList.size() > 0 || last_list.size() > 0) {
            if (batList.size() > 0) {

                if (batList.contains(model.getTeamname())) {
                    // The bucket holds only this team's name, so its size is the team's pick
                    // count; a size of 2 still allows a third pick.
                    if (batList.size() < 3) {
                        if (valiDateData(checkBox, model))
                            batList.add(model.getTeamname());
                    } else {
                        Toast.makeText(getActivity(), "You must select maximum of 3 players from each team.", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    if (bowlerList.size() > 0) {
                        if (bowlerList.contains(model.getTeamname())) {
                            if (bowlerList.size() < 3) {
                                if (valiDateData(checkBox, model))
                                    bowlerList.add(model.getTeamname());
                            } else {
                                Toast.makeText(getActivity(), "You must select maximum of 3 players from each team.", Toast.LENGTH_SHORT).show();
                            }

                        } else {

                            if (allList.size() > 0) {
                                if (allList.contains(model.getTeamname())) {
                                    if (allList.size() < 3) {
                                        if (valiDateData(checkBox, model))
                                            allList.add(model.getTeamname());
                                    } else {
                                        Toast.makeText(getActivity(), "You must select maximum of 3 players from each team.", Toast.LENGTH_SHORT).show();
                                    }

                                } else {
                                    // The first four buckets are taken or wiketList was skipped; a
                                    // team not in wiketList is counted in last_list.
                                    if (wiketList.size() > 0 || last_list.size() > 0) {
                                        if (wiketList.contains(model.getTeamname())) {
                                            if (wiketList.size() < 3) {
                                                if (valiDateData(checkBox, model))
                                                    wiketList.add(model.getTeamname());
                                            } else {
                                                Toast.makeText(getActivity(), "You must select maximum of 3 players from each team.", Toast.LENGTH_SHORT).show();
                                            }

                                        } else {
                                            // last_list holds every team after the first four, so
                                            // the team's own entries are counted there.
                                            if (Collections.frequency(last_list, model.getTeamname()) > 1) {
                                                // A frequency of 2 or more means this team already
                                                // has its 2 players, so the pick is refused.
                                                if (last_list.contains(model.getTeamname())) {
                                                    Toast.makeText(getActivity(), "You must select maximum of 2 players from each team.", Toast.LENGTH_SHORT).show();

                                                } else {
                                                    if (valiDateData(checkBox, model))
                                                        last_list.add(model.getTeamname());
                                                }

                                            } else {
                                                if (valiDateData(checkBox, model))
                                                    last_list.add(model.getTeamname());
                                            }

                                        }
                                    } else {
                                        // The fourth distinct team opens wiketList.
                                        if (valiDateData(checkBox, model))
                                            wiketList.add(model.getTeamname());
                                    }

                                }
                            } else {
                                if (valiDateData(checkBox, model))
                                    allList.add(model.getTeamname());
                            }

                        }
                    } else {
                        if (valiDateData(checkBox, model))
                            bowlerList.add(model.getTeamname());
                    }

                }
            } else {
                // batList is empty again after deselections; the same chain runs from bowlerList,
                // and with bowlerList empty a new pick opens it.
                if (bowlerList.size() > 0 || allList.size() > 0 || wiketList.size() > 0 || last_list.size() > 0) {
                    if (bowlerList.size() > 0) {
                        if (bowlerList.contains(model.getTeamname())) {
                            if (bowlerList.size() < 3) {
                                if (valiDateData(checkBox, model))
                                    bowlerList.add(model.getTeamname());
                            } else {
                                Toast.makeText(getActivity(), "You must select maximum of 3 players from each team.", Toast.LENGTH_SHORT).show();
                            }

                        } else {

                            if (allList.size() > 0) {
                                if (allList.contains(model.getTeamname())) {
                                    if (allList.size() < 3) {
                                        if (valiDateData(checkBox, model))
                                            allList.add(model.getTeamname());
                                    } else {
                                        Toast.makeText(getActivity(), "You must select maximum of 3 players from each team.", Toast.LENGTH_SHORT).show();
                                    }

                                } else {
                                    if (wiketList.size() > 0 || last_list.size() > 0) {
                                        if (wiketList.contains(model.getTeamname())) {
                                            if (wiketList.size() < 3) {
                                                if (valiDateData(checkBox, model))
                                                    wiketList.add(model.getTeamname());
                                            } else {
                                                Toast.makeText(getActivity(), "You must select maximum of 3 players from each team.", Toast.LENGTH_SHORT).show();
                                            }

                                        } else {
                                            if (Collections.frequency(last_list, model.getTeamname()) > 1) {
                                                if (last_list.contains(model.getTeamname())) {
                                                    Toast.makeText(getActivity(), "You must select maximum of 2 players from each team.", Toast.LENGTH_SHORT).show();

                                                } else {
                                                    if (valiDateData(checkBox, model))
                                                        last_list.add(model.getTeamname());
                                                }

                                            } else {
                                                if (valiDateData(checkBox, model))
                                                    last_list.add(model.getTeamname());
                                            }

                                        }
                                    } else {
                                        if (valiDateData(checkBox, model))
                                            wiketList.add(model.getTeamname());
                                    }

                                }
                            } else {
                                if (valiDateData(checkBox, model))
                                    allList.add(model.getTeamname());
                            }

                        }
                    } else {
                        if (valiDateData(checkBox, model))
                            bowlerList.add(model.getTeamname());
                    }

                } else {
                    if (valiDateData(checkBox, model))
                        bowlerList.add(model.getTeamname());
                }

            }


        } else {
            // The first pick's team opens batList.
            if (valiDateData(checkBox, model))
                batList.add(model.getTeamname());
        }
        System.out.println("GetallData-->Boolean==" + batList.size() + "---" + bowlerList.size() + "----" + allList.size() + "----" + wiketList.size() + "----" + last_list.size());

    }

    /**
     * Takes one entry of the player's team out of the first bucket that holds it. Every branch
     * below searches in the same order (batList, bowlerList, allList, wiketList, last_list), so
     * the branching never changes which entry is removed. With all buckets empty it does nothing.
     */
    public void removeTournament(BatsmanModel model) {
        if (batList.size() > 0 || bowlerList.size() > 0 || allList.size() > 0 || wiketList.size() > 0 || last_list.size() > 0) {
            System.out.println("sizeValue" + batList.size());
            if (batList.size() > 0) {

                if (batList.contains(model.getTeamname())) {
                    removeCountry(batList, model.getTeamname());

                } else {
                    if (bowlerList.contains(model.getTeamname())) {
                        removeCountry(bowlerList, model.getTeamname());

                    } else {

                        if (allList.contains(model.getTeamname())) {
                            removeCountry(allList, model.getTeamname());

                        } else {
                            if (wiketList.contains(model.getTeamname())) {
                                removeCountry(wiketList, model.getTeamname());

                            } else {
                                if (last_list.contains(model.getTeamname())) {
                                    removeCountry(last_list, model.getTeamname());

                                }
                            }

                        }
                    }

                }
            } else {
                if (bowlerList.size() > 0 || allList.size() > 0 || wiketList.size() > 0 || last_list.size() > 0) {
                    if (bowlerList.size() > 0) {
                        if (batList.contains(model.getTeamname())) {
                            removeCountry(batList, model.getTeamname());
                        } else {
                            if (bowlerList.contains(model.getTeamname())) {
                                removeCountry(bowlerList, model.getTeamname());
                            } else {

                                if (allList.contains(model.getTeamname())) {
                                    removeCountry(allList, model.getTeamname());
                                } else {
                                    if (wiketList.contains(model.getTeamname())) {
                                        removeCountry(wiketList, model.getTeamname());

                                    } else {
                                        if (last_list.contains(model.getTeamname())) {
                                            removeCountry(last_list, model.getTeamname());

                                        }

                                    }
                                }
                            }
                        }
                    } else {
                        if (allList.size() > 0 || wiketList.size() > 0 || last_list.size() > 0) {
                            if (allList.size() > 0) {
                                if (batList.contains(model.getTeamname())) {
                                    removeCountry(batList, model.getTeamname());
                                } else {
                                    if (bowlerList.contains(model.getTeamname())) {
                                        removeCountry(bowlerList, model.getTeamname());
                                    } else {

                                        if (allList.contains(model.getTeamname())) {
                                            removeCountry(allList, model.getTeamname());
                                        } else {
                                            if (wiketList.contains(model.getTeamname())) {
                                                removeCountry(wiketList, model.getTeamname());

                                            } else {
                                                if (last_list.contains(model.getTeamname())) {
                                                    removeCountry(last_list, model.getTeamname());

                                                }

                                            }
                                        }
                                    }
                                }
                            } else {
                                if (allList.size() > 0) {
                                    if (batList.contains(model.getTeamname())) {
                                        removeCountry(batList, model.getTeamname());
                                    } else {
                                        if (bowlerList.contains(model.getTeamname())) {
                                            removeCountry(bowlerList, model.getTeamname());
                                        } else {

                                            if (allList.contains(model.getTeamname())) {
                                                removeCountry(allList, model.getTeamname());
                                            } else {
                                                if (wiketList.contains(model.getTeamname())) {
                                                    removeCountry(wiketList, model.getTeamname());

                                                } else {
                                                    if (last_list.contains(model.getTeamname())) {
                                                        removeCountry(last_list, model.getTeamname());

                                                    }

                                                }
                                            }
                                        }
                                    }
                                } else {
                                    if (batList.contains(model.getTeamname())) {
                                        removeCountry(batList, model.getTeamname());
                                    } else {
                                        if (bowlerList.contains(model.getTeamname())) {
                                            removeCountry(bowlerList, model.getTeamname());
                                        } else {

                                            if (allList.contains(model.getTeamname())) {
                                                removeCountry(allList, model.getTeamname());
                                            } else {
                                                if (wiketList.contains(model.getTeamname())) {
                                                    removeCountry(wiketList, model.getTeamname());

                                                } else {
                                                    if (last_list.contains(model.getTeamname())) {
                                                        removeCountry(last_list, model.getTeamname());

                                                    }

                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                }

            }


        }


    }

    /**
     * Adds the pick to its team's bucket while that team has fewer than 6 players.
     */
    private void addWithinTwoTeamCap(List<String> bucket, CheckBox checkBox, BatsmanModel model) {
        if (bucket.size() < 6) {
            if (valiDateData(checkBox, model))
                bucket.add(model.getTeamname());
        } else {
            // With a cap of 6, one team holding 6 players leaves exactly 5 of the 11 places for
            // the other team, hence the "minimum 5" in the message.
            Toast.makeText(getActivity(), "You must select minimum 5 players or maximum of 6 players from each team. ", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Two-team limit: the first team's picks go to batList and the other team's to bowlerList,
     * each capped at 6 by addWithinTwoTeamCap. For example, after A, A, B the next B pick is
     * checked against bowlerList's size of 1 and accepted.
     */
    public void dailyTwo(CheckBox checkBox, BatsmanModel model) {
        if (batList.size() > 0 || bowlerList.size() > 0) {
            if (batList.size() > 0) {

                if (batList.contains(model.getTeamname())) {
                    addWithinTwoTeamCap(batList, checkBox, model);

                } else {
                    if (bowlerList.size() > 0) {
                        if (bowlerList.contains(model.getTeamname())) {
                            addWithinTwoTeamCap(bowlerList, checkBox, model);

                        }
                    } else {
                        // The second team opens bowlerList.
                        if (valiDateData(checkBox, model))
                            bowlerList.add(model.getTeamname());
                    }

                }


            } else if (bowlerList.contains(model.getTeamname())) {
                // All picks of the first team were taken back; the other team keeps its cap.
                addWithinTwoTeamCap(bowlerList, checkBox, model);
            } else {
                if (valiDateData(checkBox, model))
                    batList.add(model.getTeamname());
            }

        } else {
            if (valiDateData(checkBox, model))
                batList.add(model.getTeamname());
        }

    }

    /**
     * Undo for AllStarTeam: removes one entry of the player's team from batList if it is there,
     * otherwise from bowlerList, where removeCountry does nothing when the name is absent.
     */
    public void removeAllStar(BatsmanModel model) {
        if (batList.size() > 0 || bowlerList.size() > 0) {
            if (batList.size() > 0) {

                if (batList.contains(model.getTeamname())) {
                    removeCountry(batList, model.getTeamname());

                } else {
                    removeCountry(bowlerList, model.getTeamname());

                }


            } else {
                if (bowlerList.size() > 0) {
                    if (bowlerList.contains(model.getTeamname())) {
                        removeCountry(bowlerList, model.getTeamname());
                    }
                }

            }

        }

    }

    /**
     * Undo for DailyFoure. Every branch searches batList, bowlerList, allList, then wiketList, and
     * removes one entry from the first that holds the team; with all four empty it does nothing.
     */
    public void removeDailyFoure(BatsmanModel model) {
        if (batList.size() > 0 || bowlerList.size() > 0 || allList.size() > 0 || wiketList.size() > 0) {
            if (batList.size() > 0) {
                System.out.println("sizeValue" + batList.size());
                if (batList.contains(model.getTeamname())) {
                    removeCountry(batList, model.getTeamname());

                } else {
                    if (bowlerList.contains(model.getTeamname())) {
                        removeCountry(bowlerList, model.getTeamname());

                    } else {

                        if (allList.contains(model.getTeamname())) {
                            removeCountry(allList, model.getTeamname());

                        } else {
                            if (wiketList.contains(model.getTeamname())) {
                                removeCountry(wiketList, model.getTeamname());

                            }


                        }
                    }

                }
            } else {
                if (bowlerList.size() > 0 || allList.size() > 0 || wiketList.size() > 0) {
                    System.out.println("sizeValue1" + batList.size());
                    if (bowlerList.size() > 0) {
                        if (batList.contains(model.getTeamname())) {
                            removeCountry(batList, model.getTeamname());
                        } else {
                            if (bowlerList.contains(model.getTeamname())) {
                                removeCountry(bowlerList, model.getTeamname());
                            } else {

                                if (allList.contains(model.getTeamname())) {
                                    removeCountry(allList, model.getTeamname());
                                } else {
                                    if (wiketList.contains(model.getTeamname())) {
                                        removeCountry(wiketList, model.getTeamname());

                                    }


                                }
                            }
                        }
                    } else {

                        if (allList.size() > 0 || wiketList.size() > 0) {
                            System.out.println("sizeValue2" + batList.size());
                            if (allList.size() > 0) {
                                if (batList.contains(model.getTeamname())) {
                                    removeCountry(batList, model.getTeamname());
                                } else {
                                    if (bowlerList.contains(model.getTeamname())) {
                                        removeCountry(bowlerList, model.getTeamname());
                                    } else {

                                        if (allList.contains(model.getTeamname())) {
                                            removeCountry(allList, model.getTeamname());
                                        } else {
                                            if (wiketList.contains(model.getTeamname())) {
                                                removeCountry(wiketList, model.getTeamname());

                                            }

                                        }
                                    }
                                }
                            } else {
                                System.out.println("sizeValue3" + batList.size());
                                if (batList.contains(model.getTeamname())) {
                                    removeCountry(batList, model.getTeamname());
                                } else {
                                    if (bowlerList.contains(model.getTeamname())) {
                                        removeCountry(bowlerList, model.getTeamname());
                                    } else {

                                        if (allList.contains(model.getTeamname())) {
                                            removeCountry(allList, model.getTeamname());
                                        } else {
                                            if (wiketList.contains(model.getTeamname())) {
                                                removeCountry(wiketList, model.getTeamname());

                                            }

                                        }
                                    }
                                }
                            }

                        }

                    }

                }

            }


        }

    }

    /**
     * The first team picked fills batList and may have 2 players. Every other team is recorded
     * once in bowlerList, and a second pick from such a team is refused. For example, A, A, B, C
     * is accepted, while a second B is refused.
     */
    public void AllStarTeam(CheckBox checkBox, BatsmanModel model) {

        if (batList.size() > 0 || bowlerList.size() > 0) {
            if (batList.size() > 0) {

                if (batList.contains(model.getTeamname())) {
                    // Below 2 the first team may add one more.
                    if (batList.size() < 2) {
                        if (valiDateData(checkBox, model))
                            batList.add(model.getTeamname());
                    } else {
                        Toast.makeText(getActivity(), "You must select maximum of 2 players from each team.", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    if (bowlerList.size() > 0) {
                        if (bowlerList.contains(model.getTeamname())) {
                            Toast.makeText(getActivity(), "You must select maximum of 1 players from each team.", Toast.LENGTH_SHORT).show();

                        } else {
                            if (valiDateData(checkBox, model))
                                bowlerList.add(model.getTeamname());
                        }

                    } else {
                        if (valiDateData(checkBox, model))
                            bowlerList.add(model.getTeamname());
                    }

                }


            } else if (bowlerList.contains(model.getTeamname())) {
                // All picks of the first team were taken back; the other teams keep their 1.
                Toast.makeText(getActivity(), "You must select maximum of 1 players from each team.", Toast.LENGTH_SHORT).show();
            } else {
                // A new team takes the first team's place and its 2.
                if (valiDateData(checkBox, model))
                    batList.add(model.getTeamname());
            }

        } else {
            if (valiDateData(checkBox, model))
                batList.add(model.getTeamname());
        }
    }

    /**
     * Four-team limit. Teams fill batList, bowlerList, allList and wiketList in first-pick order.
     * Each bucket's cap starts at 5 for batList and 2 for the others, and is then raised or
     * lowered by a lookup on the other buckets' sizes, so the chosen combination leaves the
     * remaining teams their places within 11.
     */
    public void DailyFoure(CheckBox checkBox, BatsmanModel model) {
        int batcount = 5, bowcount = 2, allcount = 2, wiketcount = 2;

        if (batList.size() > 0 || bowlerList.size() > 0 || allList.size() > 0 || wiketList.size() > 0) {
            if (batList.size() > 0) {

                if (batList.contains(model.getTeamname())) {

                    // Cap for the first team from the other three sizes. For example, allList 2,
                    // bowlerList 3 and wiketList 2 give batcount 4, and 4+3+2+2 = 11; combinations
                    // not listed keep 5.
                    if (allList.size() == 2 && bowlerList.size() == 2 && wiketList.size() == 2) {
                        batcount = 5;
                    } else if (allList.size() == 3 && bowlerList.size() == 4 && wiketList.size() == 2) {
                        batcount = 2;
                    } else if (allList.size() == 4 && bowlerList.size() == 3 && wiketList.size() == 2) {
                        batcount = 2;
                    } else if (allList.size() == 2 && bowlerList.size() == 4 && wiketList.size() == 3) {
                        batcount = 2;
                    } else if (allList.size() == 2 && bowlerList.size() == 3 && wiketList.size() == 2) {
                        batcount = 4;
                    } else if (allList.size() == 5 && bowlerList.size() == 2 && wiketList.size() == 2) {
                        batcount = 2;
                    } else if (allList.size() == 2 && bowlerList.size() == 5 && wiketList.size() == 2) {
                        batcount = 2;
                    } else if (allList.size() == 2 && bowlerList.size() == 2 && wiketList.size() == 5) {
                        batcount = 2;
                    }

                    if (batList.size() < batcount) {
                        if (valiDateData(checkBox, model))
                            batList.add(model.getTeamname());
                    } else {

                        Toast.makeText(getActivity(), "You must select minimum 2 players or maximum of 5 players from each team.", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    if (bowlerList.size() > 0) {
                        if (bowlerList.contains(model.getTeamname())) {

                            // Cap for the second team from the first team's size. For example,
                            // batList 3 gives 4, leaving 11-3-4 = 4 for two teams at 2 each;
                            // batList 1 or 2 gives 5.
                            if (batList.size() == 3) {
                                bowcount = 4;
                            } else if (batList.size() == 4) {
                                bowcount = 3;
                            } else if (batList.size() == 5) {
                                bowcount = 2;
                            } else if (batList.size() == 2) {
                                bowcount = 5;
                            } else if (batList.size() == 1) {
                                bowcount = 5;
                            }


                            if (bowlerList.size() < bowcount) {
                                if (valiDateData(checkBox, model))
                                    bowlerList.add(model.getTeamname());
                            } else {

                                Toast.makeText(getActivity(), "You must select minimum 2 players or maximum of 5 players from each team.", Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            if (allList.size() > 0) {
                                if (allList.contains(model.getTeamname())) {
                                    // Cap for the third team from the first two sizes. For
                                    // example, bowlerList 2 and batList 3 give 3, and 3+2+3 = 8
                                    // leaves 3 for the fourth team; combinations not listed keep
                                    // 2.
                                    if (bowlerList.size() == 2 && batList.size() == 3) {
                                        allcount = 3;

                                    } else if (bowlerList.size() == 2 && batList.size() == 4) {
                                        allcount = 3;

                                    } else if (bowlerList.size() == 2 && batList.size() == 5) {
                                        allcount = 2;

                                    } else if (bowlerList.size() == 3 && batList.size() == 2) {
                                        allcount = 3;

                                    } else if (bowlerList.size() == 3 && batList.size() == 3) {
                                        allcount = 3;

                                    } else if (bowlerList.size() == 3 && batList.size() == 4) {
                                        allcount = 2;

                                    } else if (bowlerList.size() == 4 && batList.size() == 2) {
                                        allcount = 3;

                                    } else if (bowlerList.size() == 4 && batList.size() == 3) {
                                        allcount = 2;

                                    } else if (bowlerList.size() == 5 && batList.size() == 2) {
                                        allcount = 2;

                                    } else if (batList.size() == 2 && bowlerList.size() == 2) {
                                        allcount = 5;
                                    } else if (batList.size() == 1 && bowlerList.size() == 2) {
                                        allcount = 5;
                                    } else if (batList.size() == 2 && bowlerList.size() == 1) {
                                        allcount = 5;
                                    }


                                    if (allList.size() < allcount) {
                                        if (valiDateData(checkBox, model))
                                            allList.add(model.getTeamname());
                                    } else {

                                        Toast.makeText(getActivity(), "You must select minimum 2 players or maximum of 5 players from each team.", Toast.LENGTH_SHORT).show();
                                    }

                                } else {

                                    if (wiketList.size() > 0) {
                                        if (wiketList.contains(model.getTeamname())) {

                                            // Cap for the fourth team from the other three sizes.
                                            // For example, 2, 2 and 2 give 5, since 2+2+2+5 = 11;
                                            // combinations not listed keep 2.
                                            if (allList.size() == 2 && bowlerList.size() == 2 && batList.size() == 2) {
                                                wiketcount = 5;
                                            } else if (allList.size() == 2 && bowlerList.size() == 3 && batList.size() == 4) {
                                                wiketcount = 2;
                                            } else if (allList.size() == 4 && bowlerList.size() == 3 && batList.size() == 2) {
                                                wiketcount = 2;
                                            } else if (allList.size() == 3 && bowlerList.size() == 4 && batList.size() == 2) {
                                                wiketcount = 2;
                                            } else if (allList.size() == 3 && bowlerList.size() == 2 && batList.size() == 2) {
                                                wiketcount = 4;
                                            } else if (allList.size() == 3 && bowlerList.size() == 3 && batList.size() == 2) {
                                                wiketcount = 3;
                                            } else if (allList.size() == 4 && bowlerList.size() == 2 && batList.size() == 2) {
                                                wiketcount = 3;
                                            } else if (allList.size() == 3 && bowlerList.size() == 3 && batList.size() == 2) {
                                                wiketcount = 3;
                                            } else if (allList.size() == 3 && bowlerList.size() == 3 && batList.size() == 1) {
                                                wiketcount = 4;
                                            } else if (allList.size() == 1 && bowlerList.size() == 1 && batList.size() == 1) {
                                                wiketcount = 5;
                                            } else if (allList.size() == 1 && bowlerList.size() == 1 && batList.size() == 3) {
                                                wiketcount = 4;
                                            } else if (allList.size() == 3 && bowlerList.size() == 1 && batList.size() == 1) {
                                                wiketcount = 4;
                                            }

                                            if (wiketList.size() < wiketcount) {
                                                if (valiDateData(checkBox, model))
                                                    wiketList.add(model.getTeamname());
                                            } else {

                                                Toast.makeText(getActivity(), "You must select minimum 2 players or maximum of 5 players from each team.", Toast.LENGTH_SHORT).show();
                                            }

                                        }

                                    } else {
                                        if (valiDateData(checkBox, model))
                                            wiketList.add(model.getTeamname());
                                    }

                                }
                            } else {
                                // A third team opens allList only while wiketList is still empty.
                                if (wiketList.size() <= 0 && valiDateData(checkBox, model))
                                    allList.add(model.getTeamname());
                            }

                        }
                    } else {
                        // The second team opens bowlerList.
                        if (valiDateData(checkBox, model))
                            bowlerList.add(model.getTeamname());
                    }

                }
            }
        } else {

            // The first pick's team opens batList.
            if (valiDateData(checkBox, model))
                batList.add(model.getTeamname());


        }
    }


    /**
     * Offers Retry, which calls getDataFromApi again and so shows a new progress dialog, and
     * Cancel, which finishes the host activity. The message and button views are styled after
     * show(), because AlertDialog creates them only when it is shown.
     */
    public void showAlertDialog(final Context context) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

        // set dialog message
        alertDialogBuilder
                .setMessage("Please check your network connection and try again latter ? ");
        alertDialogBuilder.setIcon(R.drawable.fail);
        alertDialogBuilder.setPositiveButton("Retry",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        getDataFromApi();

                    }
                });
        alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel closes the whole host activity, not just this screen.
                getActivity().finish();
            }
        });


        // create alert dialog
        AlertDialog alert = alertDialogBuilder.create();

        // show it
        alert.show();
        alert.getWindow().getAttributes();

        alert.getWindow().setBackgroundDrawableResource(R.color.transparent);

        // The message view is found by the platform id android.R.id.message, which is only
        // available after show().
        TextView textView = (TextView) alert.findViewById(android.R.id.message);
        textView.setTextSize(16);
        textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "Roboto-Medium.ttf"));
        textView.setPadding(15, 15, 15, 30);
        textView.setLineSpacing(1, 1);
        textView.setBackgroundColor(Color.parseColor("#ffffff"));
        textView.setTextColor(Color.parseColor("#000000"));
        textView.setGravity(Gravity.CENTER);
        // getButton returns these buttons only after the dialog has been shown, which is why the
        // styling comes after alert.show().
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
