/*
 * Shows a leaderboard screen where a spinner picks one of six categories. Each choice sets which
 * header and button layouts are visible and starts one asynchronous GET against constant.base_url.
 * Each request follows the same path: onStart opens a progress dialog stored in progressDialog,
 * onSuccess clears the shared model lists, parses the JSON body into model objects and puts a new
 * adapter on the single ListView, and onFinish dismisses the dialog. Player performance works in
 * two stages: the fetch only stores best and worst arrays in fields, and the best and worst
 * buttons render them through showPlayerPerformance. A failure while the connectivity flag taken
 * at view creation is false shows an offline dialog, built by showAlertDialog or by
 * AlertDialogManager depending on the handler.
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.lannevio.user15.mirror11.Adapter.AllStar11Adapter;
import com.lannevio.user15.mirror11.Adapter.PlayerListAdapter;
import com.lannevio.user15.mirror11.Adapter.PlayerPerformanceAdapter;
import com.lannevio.user15.mirror11.Adapter.TopLeagueAdapter;
import com.lannevio.user15.mirror11.Adapter.WinnerAdapter;
import com.lannevio.user15.mirror11.Model.LeaderBoardModel;
import com.lannevio.user15.mirror11.Model.PlayerperformanceModel;
import com.lannevio.user15.mirror11.Model.ToplegugeModel;
import com.lannevio.user15.mirror11.Model.WinnerModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 */
public class LeaderBoardsFragment extends Fragment {
    /**
     * Category picker. Its positions follow the order of categories, which onItemSelected reads
     * back by index.
     */
    Spinner spiner;

    /**
     * Spinner labels. Index 0 is a placeholder that matches no branch in onItemSelected, and the
     * setSelection(1) call at the end of onCreateView depends on index 1 being the daily winners
     * entry.
     */
    List<String> categories;
    LeaderBoardModel leaderBoardModel;
    /**
     * Rows for the daily 11, all star and tournament lists. Each of those success handlers clears
     * and refills it before attaching a new adapter, so it holds only the most recent reply.
     */
    List<LeaderBoardModel> leaderBoardModelList;
    PlayerperformanceModel playerperformanceModel;
    /**
     * Rows for the player performance list. Each call to showPlayerPerformance refills it from
     * whichever array it is given.
     */
    List<PlayerperformanceModel> playerlist;
    WinnerModel winnerModel;
    /**
     * Rows for the daily winners list; only getDailyWinner's success handler clears and fills it.
     */
    List<WinnerModel> winnerModelList;
    ListView leaderBoardListView;
    /**
     * Column header inflated from performance_header and attached to the list once. Categories
     * only toggle its visibility and never add or remove it.
     */
    ViewGroup header2;
    /**
     * Header layouts switched per category: daily11 is shown for the ranked user lists, promance
     * only after a best or worst button is pressed.
     */
    LinearLayout daily11, promance;
    String selectedCategory;
    PlayerListAdapter listAdapter;
    WinnerAdapter winnerAdapter;
    TopLeagueAdapter topLeagueAdapter;
    PlayerPerformanceAdapter playerPerformanceAdapter;
    AllStar11Adapter allStar11Adapter;
    /**
     * Holds the best and worst buttons; only the player performance branch makes it visible.
     */
    LinearLayout playerperformance;
    /**
     * textView is the extra column header, made visible only by the daily 11 branch; textView1
     * shows the chosen category title.
     */
    TextView textView, textView1;
    Button bestplayer, worstplayer;
    /**
     * Rows for the top league list, filled only by getTopLeg's success handler.
     */
    List<ToplegugeModel> topleglist;
    TextView name, headername;
    RelativeLayout headerLayout;

    // Declare all object define

    JSONObject object = null;
    // best players (descending points) and worst players (ascending points)
    JSONArray jsonArray2 = null;
    JSONArray jsonArray3 = null;
    /**
     * Shared by every request. Each onStart replaces it with a new dialog, and each onFinish
     * dismisses whichever dialog the field holds at that moment, so overlapping requests act on
     * the most recently created one.
     */
    ProgressDialog progressDialog;
    Constant constant;
    AsyncHttpClient client;
    ConnectionDetector cd;
    /**
     * Connectivity sampled once in onCreateView; failure handlers read this stored value and do
     * not check again.
     */
    Boolean isInternetPresent;
    public LeaderBoardsFragment() {
        // Required empty public constructor
    }

    /**
     * Builds the view, wires the spinner and the best and worst buttons, and selects the daily
     * winners entry last, so a first request starts without user input.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.leaderboard, container,
                false);

        // Each fetch method replaces this client with a new instance, so earlier requests are not
        // cancelled when another category is chosen.
        client = new AsyncHttpClient();
        cd = new ConnectionDetector(getActivity());
        isInternetPresent = cd.isConnectingToInternet();
        // constant supplies base_url, the prefix of every request URL in this class.
        constant = new Constant(getActivity());


        spiner = (Spinner) rootView.findViewById(R.id.spiner);
        leaderBoardModelList = new ArrayList<>();
        playerlist = new ArrayList<>();
        winnerModelList = new ArrayList<>();
        topleglist = new ArrayList<>();


        // Changes the host's toolbar through static views on DashBoard and DashBoardFragment, so
        // those views must already exist when this fragment builds its view.
        DashBoard.imageButton.setVisibility(View.VISIBLE);
        DashBoard.right_image.setVisibility(View.GONE);
        DashBoard.mTitleTextView.setVisibility(View.VISIBLE);
        DashBoardFragment.rules_tab.setVisibility(View.GONE);
        DashBoard.mTitleTextView.setText("LEADERBOARD");
        categories = new ArrayList<String>();
        categories.add("Select");
        categories.add("DAILY WINNERS");
        categories.add("DAILY 11");
        categories.add("ALL START 11");
        categories.add("TOURNAMENT 11");
        categories.add("TOP LEAGUE");
        categories.add("PLAYER PERFORMANCE");
        // The adapter shows categories in list order, so spinner position i maps to
        // categories.get(i), which onItemSelected relies on.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
                getContext(), android.R.layout.simple_spinner_item, categories);
        dataAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spiner.setAdapter(dataAdapter);
        leaderBoardListView = (ListView) rootView.findViewById(R.id.listView);

        // Inflated with the list as layout parent but not attached (false), then added as a
        // non-selectable header. It starts hidden because the default daily winners category shows
        // no column header.
        header2 = (ViewGroup) inflater.inflate(
                R.layout.performance_header, leaderBoardListView, false);
        // Added before any setAdapter call, so every adapter set later is displayed below this
        // header.
        leaderBoardListView.addHeaderView(header2, null, false);
        header2.setVisibility(View.GONE);

        daily11 = (LinearLayout) rootView.findViewById(R.id.daly11);
        promance = (LinearLayout) rootView.findViewById(R.id.matchdate);
        playerperformance = (LinearLayout) rootView.findViewById(R.id.buttonlayout);
        bestplayer = (Button) rootView.findViewById(R.id.bestbutton);
        worstplayer = (Button) rootView.findViewById(R.id.worstbutton);
        textView = (TextView) rootView.findViewById(R.id.headerpoints26);
        textView1 = (TextView) rootView.findViewById(R.id.selectid);
        headername = (TextView) rootView.findViewById(R.id.headername);


        // Each selection sets the title, chooses the visible layouts and starts the matching
        // fetch. Branches test labels with contains in this order. At position 0, "Select" matches
        // none of them, so nothing changes and no request is made.
        spiner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // The spinner does not call this again for a reselection of the same position, so
                // picking the current category again does not refetch it.
                selectedCategory = categories.get(position);

                //get daily 11


                if (selectedCategory.contains("DAILY 11")) {

                    textView1.setText("DAILY 11");
                    textView.setVisibility(View.VISIBLE);
                    promance.setVisibility(View.GONE);
                    daily11.setVisibility(View.VISIBLE);
                    header2.setVisibility(View.VISIBLE);
                    playerperformance.setVisibility(View.GONE);

                    // Only this branch shows textView, and only this category's handler reads
                    // TotalPoint26.
                    getdaily11new();
                }

                //ALL START 11
                else if (selectedCategory.contains("ALL START 11")) {
                    textView.setVisibility(View.GONE);
                    textView1.setText("ALL START 11");
                    promance.setVisibility(View.GONE);
                    daily11.setVisibility(View.VISIBLE);
                    header2.setVisibility(View.VISIBLE);
                    playerperformance.setVisibility(View.GONE);

                    // getAllStar requests the same TopDailly11ranking path as daily 11 but reads
                    // the MatchPointlist array from the reply.
                    getAllStar();
                }

                //Player Performence
                else if (selectedCategory.contains("PLAYER PERFORMANCE")) {
                    textView1.setText("PLAYER PERFORMANCE");
                    if (leaderBoardModelList.size() > 0) {
                        leaderBoardModelList.clear();
                    }

                    // The fetch only stores the best and worst arrays; rows appear once its
                    // success handler clicks bestplayer. The visibility changes below take effect
                    // at once, before any reply arrives.
                    getPlayerPerformance();
                    textView.setVisibility(View.GONE);
                    promance.setVisibility(View.GONE);
                    daily11.setVisibility(View.GONE);
                    header2.setVisibility(View.GONE);
                    playerperformance.setVisibility(View.VISIBLE);


                }

                //DAILY WINNER

                else if (selectedCategory.contains("DAILY WINNERS")) {

                    textView1.setText("DAILY WINNERS ");
                    textView.setVisibility(View.GONE);
                    promance.setVisibility(View.GONE);
                    daily11.setVisibility(View.GONE);
                    header2.setVisibility(View.GONE);
                    playerperformance.setVisibility(View.GONE);

                    // Daily winners hides all three header layouts and the button bar, leaving
                    // only the list rows.
                    getDailyWinner();

                } else if (selectedCategory.contains("TOURNAMENT 11")) {
                    textView1.setText("TOURNAMENT 11");
                    textView.setVisibility(View.GONE);
                    promance.setVisibility(View.GONE);
                    daily11.setVisibility(View.VISIBLE);
                    header2.setVisibility(View.VISIBLE);
                    playerperformance.setVisibility(View.GONE);

                    // Tournament 11 uses the daily 11 endpoint again, reading the
                    // Allleaderboardlist array and showing it with AllStar11Adapter.
                    getTounament11();

                } else if (selectedCategory.contains("TOP LEAGUE")) {
                    textView.setVisibility(View.GONE);
                    textView1.setText("TOP LEAGUE");
                    promance.setVisibility(View.GONE);
                    daily11.setVisibility(View.VISIBLE);
                    header2.setVisibility(View.VISIBLE);
                    playerperformance.setVisibility(View.GONE);

                    // Top league fills the list with ToplegugeModel rows parsed from a reply that
                    // is a bare JSON array.
                    getTopLeg();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // Best players: highlights this button, swaps daily11 for promance and renders jsonArray2
        // if the player performance fetch has filled it. Before that fetch, or when the array is
        // empty, only the layout and button backgrounds change.
        bestplayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                textView.setVisibility(View.GONE);
                promance.setVisibility(View.VISIBLE);
                daily11.setVisibility(View.GONE);
                header2.setVisibility(View.VISIBLE);
                bestplayer.setBackgroundResource(R.drawable.backr);
                worstplayer.setBackgroundResource(R.drawable.backbb);

                // The null check covers clicks made before any player performance reply has been
                // stored.
                if (jsonArray2 != null && jsonArray2.length() > 0) {
                    System.out.println("worstplayer" + jsonArray2);
                    showPlayerPerformance(jsonArray2);
                }
            }

        });

        // Same as the best button, but it renders jsonArray3 and swaps the two button backgrounds.
        worstplayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textView.setVisibility(View.GONE);
                promance.setVisibility(View.VISIBLE);
                daily11.setVisibility(View.GONE);
                header2.setVisibility(View.VISIBLE);
                bestplayer.setBackgroundResource(R.drawable.backbb);
                worstplayer.setBackgroundResource(R.drawable.backr);
                if (jsonArray3 != null && jsonArray3.length() > 0) {
                    showPlayerPerformance(jsonArray3);
                }
            }
        });

        // Index 1 is DAILY WINNERS, so the listener set above handles this selection and calls
        // getDailyWinner. The listener must be attached before this call for the first load to
        // happen.
        spiner.setSelection(1);


        return rootView;
    }

    /**
     * Loads the daily 11 ranking from TopDailly11ranking (array dailolyleaderboardlist) into
     * leaderBoardModelList and shows it with PlayerListAdapter.
     */
    public void getdaily11new() {

        System.out.println("urlll--->" + constant.base_url + "TopDailly11ranking");
        client = new AsyncHttpClient();
        // Timeout is 30000 ms, that is 30 seconds; each fetch method sets the same value on its
        // new client.
        client.setTimeout(30000);
        client.get(getActivity(), constant.base_url + "TopDailly11ranking", null, new AsyncHttpResponseHandler() {

            @Override
            public void onStart() {
                super.onStart();
                // This dialog can be cancelled with back. The other fetches instead turn off
                // cancelling on an outside touch.
                progressDialog = new ProgressDialog(getActivity());
                progressDialog.setMessage("Please Wait...");
                progressDialog.setIndeterminate(false);
                progressDialog.setCancelable(true);
                progressDialog.show();
            }

            @Override
            public void onSuccess(int i, String response) {
                super.onSuccess(i, response);
                System.out.println("response" + response);
                try {

                    // Every success handler clears the shared lists first, so each list holds only
                    // the latest reply. The size checks only skip clear() on lists that are
                    // already empty.
                    if (leaderBoardModelList.size() > 0) {
                        leaderBoardModelList.clear();
                    }
                    if (topleglist.size() > 0) {
                        topleglist.clear();
                    }
                    if (playerlist.size() > 0) {
                        playerlist.clear();
                    }
                    if (topleglist.size() > 0) {
                        topleglist.clear();
                    }
                    JSONObject obj = new JSONObject(response);
                    // getJSONArray throws JSONException when the key is missing. The catch then
                    // only logs it, leaving the list empty and the previous adapter attached.
                    JSONArray jsonArray2 = obj.getJSONArray("dailolyleaderboardlist");
                    for (int j = 0; j < jsonArray2.length(); j++) {
                        JSONObject mainObj = jsonArray2.getJSONObject(j);
                        LeaderBoardModel leaderBoardModel = new LeaderBoardModel();
                        System.out.println("FirstName" + mainObj);
                        // Each field is copied only when its key is present; a missing key leaves
                        // that setter uncalled on the model.
                        if (mainObj.has("FirstName")) {
                            leaderBoardModel.setFirstName(mainObj.getString("FirstName"));
                        }

                        if (mainObj.has("City")) {
                            leaderBoardModel.setCity(mainObj.getString("City"));
                        }
                        if (mainObj.has("UserName")) {
                            leaderBoardModel.setUserName(mainObj.getString("UserName"));
                        }
                        if (mainObj.has("UserCode")) {
                            leaderBoardModel.setusercode(mainObj.getString("UserCode"));
                        }
                        if (mainObj.has("TotalPoint")) {
                            leaderBoardModel.setTotalPoint(mainObj.getString("TotalPoint"));
                        }
                        if (mainObj.has("TotalPoint26")) {
                            leaderBoardModel.setTotalPoint26(mainObj.getString("TotalPoint26"));
                        }
                        leaderBoardModelList.add(leaderBoardModel);
                    }

                    // A new adapter is built for each reply instead of notifying the old one of
                    // changed data.
                    listAdapter = new PlayerListAdapter(getActivity(), leaderBoardModelList);
                    leaderBoardListView.setAdapter(listAdapter);
                    // Dismissed here and again in onFinish. When a JSON error skips this line,
                    // onFinish still closes the dialog.
                    progressDialog.dismiss();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // The offline dialog appears only if the flag stored in onCreateView was false. Other
            // failures, such as a timeout while connected, just close the progress dialog with no
            // message.
            @Override
            public void onFailure(Throwable throwable, String s) {
                super.onFailure(throwable, s);
                progressDialog.dismiss();
                if (!isInternetPresent) {
                    showAlertDialog(getActivity());
                }

            }

            // Runs after onSuccess or onFailure, so the dialog closes whatever the outcome.
            @Override
            public void onFinish() {
                super.onFinish();
                progressDialog.dismiss();
            }
        });
    }

    //Top-League method

    public void getTopLeg() {
        // Fetches Top10Leagues, whose reply is a bare JSON array, into topleglist and shows it
        // with TopLeagueAdapter.
        client = new AsyncHttpClient();
        client.setTimeout(30000);
        client.get(getActivity(), constant.base_url + "Top10Leagues", null,
                new AsyncHttpResponseHandler() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        progressDialog = new ProgressDialog(getActivity());
                        progressDialog.setMessage("Please Wait...");
                        progressDialog.setIndeterminate(false);
                        progressDialog.setCanceledOnTouchOutside(false);
                        progressDialog.show();
                    }

                    @Override
                    public void onSuccess(int i, String response) {
                        super.onSuccess(i, response);
                        System.out.println("response" + response);
                        try {

                            if (leaderBoardModelList.size() > 0) {
                                leaderBoardModelList.clear();
                            }
                            if (topleglist.size() > 0) {
                                topleglist.clear();
                            }
                            if (playerlist.size() > 0) {
                                playerlist.clear();
                            }
                            if (topleglist.size() > 0) {
                                topleglist.clear();
                            }
                            // The reply is parsed as a top-level array. A reply that is a JSON
                            // object throws JSONException, which is only logged.
                            JSONArray jsonArray2 = new JSONArray(response);
                            System.out.println("response" + response);
                            for (int j = 0; j < jsonArray2.length(); j++) {
                                JSONObject mainObj = jsonArray2.getJSONObject(j);
                                ToplegugeModel toplegugeModel = new ToplegugeModel();
                                if (mainObj.has("LeagueManager")) {
                                    toplegugeModel.setLeagueManager(mainObj.getString("LeagueManager"));
                                }

                                if (mainObj.has("LeagueID")) {
                                    toplegugeModel.setLeagueID(mainObj.getString("LeagueID"));
                                }
                                if (mainObj.has("LeagueName")) {
                                    toplegugeModel.setLeagueName(mainObj.getString("LeagueName"));
                                }
                                if (mainObj.has("TotalPoint")) {
                                    // The JSON key TotalPoint is stored through setTotalPoints.
                                    toplegugeModel.setTotalPoints(mainObj.getString("TotalPoint"));
                                }
                                if (mainObj.has("GrandTotal")) {

                                    toplegugeModel.setGrandTotal(mainObj.getString("GrandTotal"));
                                }
                                topleglist.add(toplegugeModel);

                            }

                            topLeagueAdapter = new TopLeagueAdapter(getActivity(), topleglist);
                            leaderBoardListView.setAdapter(topLeagueAdapter);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable, String s) {
                        super.onFailure(throwable, s);
                        if (!isInternetPresent) {
                            showAlertDialog(getActivity());
                        }
                    }

                    @Override
                    public void onFinish() {
                        // This handler has no dismiss in onSuccess, so this is the only place its
                        // progress dialog closes.
                        progressDialog.dismiss();
                        super.onFinish();

                    }
                });

    }

    // all Star Method 11

    public void getAllStar() {
        // Same endpoint as getdaily11new but reads MatchPointlist and shows rows with
        // AllStar11Adapter. TotalPoint26 is not read here.
        client = new AsyncHttpClient();
        client.setTimeout(30000);
        client.get(getActivity(), constant.base_url + "TopDailly11ranking", null,
                new AsyncHttpResponseHandler() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        progressDialog = new ProgressDialog(getActivity());
                        progressDialog.setMessage("Please Wait...");
                        progressDialog.setIndeterminate(false);
                        progressDialog.setCanceledOnTouchOutside(false);
                        progressDialog.show();

                    }

                    @Override
                    public void onSuccess(int i, String response) {
                        super.onSuccess(i, response);
                        System.out.println("response" + response);
                        try {

                            if (leaderBoardModelList.size() > 0) {
                                leaderBoardModelList.clear();
                            }
                            if (topleglist.size() > 0) {
                                topleglist.clear();
                            }
                            if (playerlist.size() > 0) {
                                playerlist.clear();
                            }
                            if (topleglist.size() > 0) {
                                topleglist.clear();
                            }
                            JSONObject obj = new JSONObject(response);
                            // The two categories get different data from the same endpoint only by
                            // the array key read from the reply.
                            JSONArray jsonArray2 = obj.getJSONArray("MatchPointlist");

                            for (int j = 0; j < jsonArray2.length(); j++) {
                                JSONObject mainObj = jsonArray2.getJSONObject(j);
                                LeaderBoardModel leaderBoardModel = new LeaderBoardModel();
                                System.out.println("FirstName" + mainObj);
                                if (mainObj.has("FirstName")) {
                                    leaderBoardModel.setFirstName(mainObj.getString("FirstName"));
                                }

                                if (mainObj.has("City")) {
                                    leaderBoardModel.setCity(mainObj.getString("City"));
                                }
                                if (mainObj.has("UserName")) {
                                    leaderBoardModel.setUserName(mainObj.getString("UserName"));
                                }
                                if (mainObj.has("UserCode")) {
                                    leaderBoardModel.setusercode(mainObj.getString("UserCode"));
                                }
                                if (mainObj.has("TotalPoint")) {
                                    leaderBoardModel.setTotalPoint(mainObj.getString("TotalPoint"));
                                }
                                leaderBoardModelList.add(leaderBoardModel);

                            }

                            // The rows share leaderBoardModelList with daily 11 and tournament,
                            // which is safe only because each success handler clears it before
                            // refilling.
                            allStar11Adapter = new AllStar11Adapter(getActivity(), leaderBoardModelList);
                            leaderBoardListView.setAdapter(allStar11Adapter);

                        } catch (JSONException e) {

                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable, String s) {
                        super.onFailure(throwable, s);
                        if (!isInternetPresent) {
                            showAlertDialog(getActivity());
                        }
                    }

                    @Override
                    public void onFinish() {
                        progressDialog.dismiss();
                        super.onFinish();


                    }
                });

    }

    //get  get Tounament11

    public void getTounament11() {
        // Repeats the TopDailly11ranking request, this time reading Allleaderboardlist into the
        // list and adapter type used by the all star category.
        client = new AsyncHttpClient();
        client.setTimeout(30000);
        client.get(getActivity(), constant.base_url + "TopDailly11ranking", null,
                new AsyncHttpResponseHandler() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        progressDialog = new ProgressDialog(getActivity());
                        progressDialog.setMessage("Please Wait...");
                        progressDialog.setIndeterminate(false);
                        progressDialog.setCanceledOnTouchOutside(false);
                        progressDialog.show();

                    }

                    @Override
                    public void onSuccess(int i, String response) {
                        super.onSuccess(i, response);
                        System.out.println("response" + response);
                        try {

                            if (leaderBoardModelList.size() > 0) {
                                leaderBoardModelList.clear();
                            }
                            if (topleglist.size() > 0) {
                                topleglist.clear();
                            }
                            if (playerlist.size() > 0) {
                                playerlist.clear();
                            }
                            if (topleglist.size() > 0) {
                                topleglist.clear();
                            }
                            JSONObject obj = new JSONObject(response);
                            JSONArray jsonArray2 = obj.getJSONArray("Allleaderboardlist");

                            for (int j = 0; j < jsonArray2.length(); j++) {
                                JSONObject mainObj = jsonArray2.getJSONObject(j);
                                LeaderBoardModel leaderBoardModel = new LeaderBoardModel();
                                System.out.println("FirstName" + mainObj);
                                if (mainObj.has("FirstName")) {
                                    leaderBoardModel.setFirstName(mainObj.getString("FirstName"));
                                }

                                if (mainObj.has("City")) {
                                    leaderBoardModel.setCity(mainObj.getString("City"));
                                }
                                if (mainObj.has("UserName")) {
                                    leaderBoardModel.setUserName(mainObj.getString("UserName"));
                                }
                                if (mainObj.has("UserCode")) {
                                    leaderBoardModel.setusercode(mainObj.getString("UserCode"));
                                }
                                if (mainObj.has("TotalPoint")) {
                                    leaderBoardModel.setTotalPoint(mainObj.getString("TotalPoint"));
                                }
                                leaderBoardModelList.add(leaderBoardModel);

                            }

                            allStar11Adapter = new AllStar11Adapter(getActivity(), leaderBoardModelList);
                            leaderBoardListView.setAdapter(allStar11Adapter);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable, String s) {
                        super.onFailure(throwable, s);
                        if (!isInternetPresent) {
                            showAlertDialog(getActivity());
                        }

                    }

                    @Override
                    public void onFinish() {
                        progressDialog.dismiss();
                        super.onFinish();


                    }
                });

    }

    // get player Performence Method

    public void getPlayerPerformance() {
        // Fetches both player rankings in one reply and keeps them in jsonArray2 and jsonArray3
        // for the best and worst buttons. It sets no adapter itself.
        client = new AsyncHttpClient();
        client.setTimeout(30000);
        client.get(getActivity(), constant.base_url + "PlayerPerformence?", null, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                progressDialog = new ProgressDialog(getActivity());
                progressDialog.setMessage("Please Wait...");
                progressDialog.setIndeterminate(false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();
            }

            @Override
            public void onSuccess(int i, String response) {
                super.onSuccess(i, response);
                System.out.println("response" + response);
                try {

                    if (leaderBoardModelList.size() > 0) {
                        leaderBoardModelList.clear();
                    }

                    if (topleglist.size() > 0) {
                        topleglist.clear();
                    }

                    if (playerlist.size() > 0) {
                        playerlist.clear();
                    }

                    if (topleglist.size() > 0) {
                        topleglist.clear();
                    }
                    // The raw arrays are kept instead of parsed, so switching between best and
                    // worst needs no further request.
                    object = new JSONObject(response);
                    System.out.println("JasonData" + jsonArray2);
                    // The fields are assigned in order. If playerdesclist is present but
                    // playerascpointlist is missing, jsonArray2 already holds the new array while
                    // jsonArray3 keeps its earlier value or null.
                    jsonArray2 = object.getJSONArray("playerdesclist");
                    jsonArray3 = object.getJSONArray("playerascpointlist");

                    if (jsonArray2.length() > 0) {

                        // performClick runs the best button's listener straight away on this
                        // thread. The listener highlights the button and calls
                        // showPlayerPerformance(jsonArray2). With an empty best array this is
                        // skipped and only the cleared lists remain.
                        bestplayer.performClick();
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Throwable throwable, String s) {
                super.onFailure(throwable, s);
                if (!isInternetPresent) {
                    // This handler shows its offline dialog through AlertDialogManager, not
                    // through showAlertDialog.
                    AlertDialogManager alert = new AlertDialogManager();
                    alert.showAlertDialog(getActivity());
                }
            }

            @Override
            public void onFinish() {
                progressDialog.dismiss();
                super.onFinish();
            }
        });
    }

    /**
     * Turns one player array into PlayerperformanceModel rows in playerlist and attaches a new
     * PlayerPerformanceAdapter. It is called by the button listeners with jsonArray2 or
     * jsonArray3. A JSONException is swallowed: if the third element is bad, the first two rows
     * stay in playerlist but no new adapter is set, so the list keeps showing its previous
     * adapter.
     */
    public void showPlayerPerformance(JSONArray jsonArray) {

        try {
            // Clearing the other lists too keeps every shared list holding only the current
            // category's rows.
            if (leaderBoardModelList.size() > 0) {
                leaderBoardModelList.clear();
            }

            if (topleglist.size() > 0) {
                topleglist.clear();
            }

            if (playerlist.size() > 0) {
                playerlist.clear();
            }

            if (topleglist.size() > 0) {
                topleglist.clear();
            }

            System.out.println("list" + jsonArray);
            for (int j = 0; j < jsonArray.length(); j++) {
                JSONObject mainObj = jsonArray.getJSONObject(j);
                PlayerperformanceModel playerperformanceModel = new PlayerperformanceModel();
                System.out.println("FirstName" + mainObj);
                if (mainObj.has("p_id")) {
                    playerperformanceModel.setP_id(mainObj.getString("p_id"));
                }

                if (mainObj.has("AliasName")) {
                    playerperformanceModel.setAliasName(mainObj.getString("AliasName"));

                }
                if (mainObj.has("playertypename")) {
                    playerperformanceModel.setPlayertypename(mainObj.getString("playertypename"));
                }
                if (mainObj.has("TeamName")) {
                    playerperformanceModel.setTeamName(mainObj.getString("TeamName"));
                }
                if (mainObj.has("PlayerTotalPoint")) {
                    playerperformanceModel.setPlayerTotalPoint(mainObj.getString("PlayerTotalPoint"));
                }
                playerlist.add(playerperformanceModel);

            }

            playerPerformanceAdapter = new PlayerPerformanceAdapter(getActivity(), playerlist);
            leaderBoardListView.setAdapter(playerPerformanceAdapter);
        } catch (JSONException e) {

        }
    }

    /**
     * Fetches daily winners for one city fixed in the query string. The reply is a bare array of
     * objects, each holding FMatchDate and WinnerList as strings.
     */
    public void getDailyWinner() {
        client = new AsyncHttpClient();
        client.setTimeout(30000);
        client.get(getActivity(), constant.base_url + "Daillywinners?City=Mumbai", null, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                progressDialog = new ProgressDialog(getActivity());
                progressDialog.setMessage("Please Wait...");
                progressDialog.setIndeterminate(false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();
            }

            @Override
            public void onSuccess(int i, String response) {
                super.onSuccess(i, response);
                System.out.println("response" + response);
                try {

                    if (leaderBoardModelList.size() > 0) {
                        leaderBoardModelList.clear();
                    }

                    if (topleglist.size() > 0) {
                        topleglist.clear();
                    }

                    if (playerlist.size() > 0) {
                        playerlist.clear();
                    }

                    if (topleglist.size() > 0) {
                        topleglist.clear();
                    }

                    // Only this handler clears winnerModelList, the list that WinnerAdapter is
                    // given.
                    if (winnerModelList.size() > 0) {
                        winnerModelList.clear();
                    }

                    // Parsing the reply as a top-level array means a reply shaped as an object
                    // throws, is logged, and leaves the list empty.
                    JSONArray jsonArray2 = new JSONArray(response);
                    for (int j = 0; j < jsonArray2.length(); j++) {
                        JSONObject mainObj = jsonArray2.getJSONObject(j);
                        WinnerModel winnerModel = new WinnerModel();
                        if (mainObj.has("FMatchDate")) {
                            winnerModel.setFMatchDate(mainObj.getString("FMatchDate"));
                        }

                        if (mainObj.has("WinnerList")) {
                            winnerModel.setWinnerList(mainObj.getString("WinnerList"));
                        }

                        winnerModelList.add(winnerModel);


                    }
                    winnerAdapter = new WinnerAdapter(getActivity(), winnerModelList);
                    leaderBoardListView.setAdapter(winnerAdapter);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Throwable throwable, String s) {
                super.onFailure(throwable, s);
                if (!isInternetPresent) {
                    AlertDialogManager alert = new AlertDialogManager();
                    alert.showAlertDialog(getActivity());
                }
            }

            @Override
            public void onFinish() {
                progressDialog.dismiss();
                super.onFinish();
            }
        });

    }

    /**
     * Shows the offline alert. Retry repeats the request for selectedCategory, and Cancel
     * finishes the hosting activity.
     */
    public void showAlertDialog(Context con) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(con);

        alertDialogBuilder
                .setMessage("Please check your network connection and try again latter ? ");

        alertDialogBuilder.setIcon(R.drawable.fail);
        alertDialogBuilder.setPositiveButton(
                "Retry", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Retry repeats the onItemSelected branches with slightly different
                        // titles. The DAILY WINNER test still matches the "DAILY WINNERS" label
                        // because contains checks for a substring.
                        if (selectedCategory.contains("DAILY 11")) {

                            textView1.setText("DAILY XI ");
                            textView.setVisibility(View.VISIBLE);
                            promance.setVisibility(View.GONE);
                            daily11.setVisibility(View.VISIBLE);
                            header2.setVisibility(View.VISIBLE);
                            playerperformance.setVisibility(View.GONE);

                            getdaily11new();
                        }

                        //ALL START 11
                        else if (selectedCategory.contains("ALL START 11")) {
                            textView.setVisibility(View.GONE);
                            textView1.setText("ALL START XI ");
                            promance.setVisibility(View.GONE);
                            daily11.setVisibility(View.VISIBLE);
                            header2.setVisibility(View.VISIBLE);
                            playerperformance.setVisibility(View.GONE);

                            getAllStar();
                        }

                        //Player Performence
                        else if (selectedCategory.contains("PLAYER PERFORMANCE")) {
                            textView1.setText("PLAYER PERFORMANCE");
                            if (leaderBoardModelList.size() > 0) {
                                leaderBoardModelList.clear();
                            }

                            textView.setVisibility(View.GONE);
                            promance.setVisibility(View.GONE);
                            daily11.setVisibility(View.GONE);
                            header2.setVisibility(View.GONE);
                            playerperformance.setVisibility(View.VISIBLE);


                        }

                        //DAILY WINNER

                        else if (selectedCategory.contains("DAILY WINNER")) {

                            textView1.setText("DAILY WINNER ");
                            textView.setVisibility(View.GONE);
                            promance.setVisibility(View.GONE);
                            daily11.setVisibility(View.GONE);
                            header2.setVisibility(View.GONE);
                            playerperformance.setVisibility(View.GONE);

                            getDailyWinner();

                        } else if (selectedCategory.contains("TOURNAMENT 11")) {
                            textView1.setText("TOUNAMENT XI ");
                            textView.setVisibility(View.GONE);
                            promance.setVisibility(View.GONE);
                            daily11.setVisibility(View.VISIBLE);
                            header2.setVisibility(View.VISIBLE);
                            playerperformance.setVisibility(View.GONE);

                            getTounament11();

                        } else if (selectedCategory.contains("TOP LEAGUE")) {
                            textView.setVisibility(View.GONE);
                            textView1.setText("TOP LEAGUE ");
                            promance.setVisibility(View.GONE);
                            daily11.setVisibility(View.VISIBLE);
                            header2.setVisibility(View.VISIBLE);
                            playerperformance.setVisibility(View.GONE);

                            getTopLeg();
                        }


                    }
                });
        // Cancel ends the whole hosting activity, not just this dialog.
        alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getActivity().finish();
            }
        });

        // show() must come before the window styling, findViewById and getButton calls below,
        // because the dialog builds its message view and buttons when first shown, and before that
        // these lookups return null.
        AlertDialog alert = alertDialogBuilder.create();
        alert.show();


        Window window = alert.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // A transparent window background leaves the message view's own white background as the
        // visible box.
        window.setBackgroundDrawableResource(R.color.transparent);

        int messageID;
        Typeface myfonts;
        messageID = android.R.id.message;
        // android.R.id.message is the framework's message TextView inside the built dialog; it
        // exists because setMessage was called.
        TextView textViewMessage = (TextView) alert.findViewById(messageID);

        textViewMessage.setTextSize(16);
        // createFromAsset needs Roboto-Medium.ttf among the app's assets, and it throws if the
        // file is missing.
        myfonts = Typeface.createFromAsset(con.getAssets(),
                "" + "Roboto-Medium.ttf");
        textViewMessage.setTypeface(myfonts);
        textViewMessage.setPadding(15, 15, 15, 30);
        textViewMessage.setLineSpacing(1, 1);
        textViewMessage.setBackgroundColor(Color.parseColor("#ffffff"));
        textViewMessage.setTextColor(Color.parseColor("#000000"));
        textViewMessage.setGravity(Gravity.CENTER);


        // Both buttons exist because setPositiveButton and setNegativeButton were called, so the
        // button styling below has non-null targets.
        Button btn1 = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        Button btn2 = alert.getButton(DialogInterface.BUTTON_NEGATIVE);

        btn1.setTextSize(16);
        btn2.setTextSize(16);

        btn1.setPadding(10, 10, 10, 20);
        btn2.setPadding(10, 10, 10, 20);

        btn1.setTextColor(Color.parseColor("#73C14A"));
        btn2.setTextColor(Color.parseColor("#EC4444"));
        textViewMessage.setTypeface(myfonts);

    }
}
