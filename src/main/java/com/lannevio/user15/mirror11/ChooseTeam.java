/*
 * Lists the daily fantasy matches so the user can pick one, then opens either team creation or the
 * user's existing team. onCreateView restyles header and tab views held in static fields of
 * DashBoard and DashBoardFragment, rebinds the tab click handlers and calls getTeamData, whose
 * response handler builds ChooseTeamModel rows and attaches a CustomAdapter. Tapping a row copies
 * that row's IDs into SessionManager and, for a current match, calls getSelectedPlayer, which
 * reads those IDs back to ask for the user's players. getTournamentDetail and getHeaderData form a
 * second chain that stores tournament codes and ranking values in the session.
 */
package com.lannevio.user15.mirror11;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.lannevio.user15.mirror11.Adapter.CustomAdapter;
import com.lannevio.user15.mirror11.Model.ChooseTeamModel;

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

/**
 * ***************ABOUT***********************
 * This class used for getting the list of matches which will display in the list view.
 */

public class ChooseTeam extends Fragment {
    ListView list;
    /**
     * lists holds the rows given to the adapter, so an item click's position indexes it directly.
     */
    List<ChooseTeamModel> lists, lists1;
    CustomAdapter listAdapter;
    AsyncHttpClient client;
    int pos;
    SessionManager sessionManager;
    /**
     * Shared by the requests of getTeamData and getSelectedPlayer: each onStart assigns a new
     * dialog here and each onFinish dismisses whatever dialog this field holds at that moment.
     */
    ProgressDialog progressDialog;
    TextView selectedmatch;
    Constant constant;
    /**
     * date holds match_date as parsed on the last item click and keeps its earlier value (null at
     * first) when a later parse fails; date1 holds the current time with milliseconds dropped.
     */
    Date date, date1;
    /**
     * Built in getTeamData from the first fantasymatchlist entry only, so every item click
     * compares against this one time, whichever row was tapped.
     */
    String match_date;
    AppControler appControler;
    ConnectionDetector cd;
    /**
     * Sampled once when the view is created; the failure and finish handlers read this saved value
     * rather than checking the connection again.
     */
    Boolean isInternetPresent;
    /**
     * Builds the view, puts the shared header and tab views into the "Select Player" state, starts
     * loading the match list and wires row taps to the session and getSelectedPlayer.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_choose_team, container, false);
        client = new AsyncHttpClient();
        constant=new Constant(getActivity());

        /* Hide and show the header text according to the selection made*/
        DashBoardFragment.rules_tab.setVisibility(View.GONE);
        sessionManager = new SessionManager(getActivity());
        appControler=new AppControler(getActivity());
        cd=new ConnectionDetector(getActivity());
        isInternetPresent = cd.isConnectingToInternet();
        // The DashBoard and DashBoardFragment views are static, so the visibility and text set
        // here stay in place until other code changes them, even after this fragment is gone.
        DashBoard.imageButton.setVisibility(View.VISIBLE);
        DashBoard.right_image.setVisibility(View.GONE);
        DashBoard.mTitleTextView.setVisibility(View.VISIBLE);
        DashBoardFragment.dash.setVisibility(View.GONE);
        DashBoardFragment.top_pics.setVisibility(View.GONE);
        DashBoardFragment.past_score.setVisibility(View.VISIBLE);
        DashBoardFragment.hori_list.setVisibility(View.VISIBLE);
        DashBoardFragment.hori_list1.setVisibility(View.VISIBLE);
        DashBoard.mTitleTextView.setText("DAILY SQUAD");
        DashBoardFragment.my_tema_text.setText("My Team");
        DashBoardFragment.select_text.setText("Select Player");
        DashBoardFragment.past_score_text.setText("Past Scores");
        DashBoardFragment.top_pics_text.setText("Top Picks");
        // set the backgrounds, icons and text colours of the tabs
        DashBoardFragment.daily_view.setBackgroundResource(R.drawable.gradient_red);
        DashBoardFragment.dasboard_view.setBackgroundResource(R.drawable.gradient_black);
        DashBoardFragment.all_star.setBackgroundResource(R.drawable.gradient_black);
        DashBoardFragment.tournament.setBackgroundResource(R.drawable.gradient_black);
        DashBoardFragment.league.setBackgroundResource(R.drawable.gradient_black);
        DashBoardFragment.daily_view_icon.setImageResource(R.mipmap.daily_squad_white);
        DashBoardFragment.tournament_icon.setImageResource(R.mipmap.tournament_squad_whites);
        DashBoardFragment.all_star_icon.setImageResource(R.mipmap.all_star_whites);
        DashBoardFragment.league_icon.setImageResource(R.mipmap.league_whites);
        // Sub-tab row: the active tab gets the dark gray background, a white icon and white text,
        // the others a white background, a gray icon and #969696 text. Each click handler below
        // applies this same scheme to its own tab.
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
        // The tab views are static fields of DashBoardFragment. Each time this fragment is
        // created, it replaces their click listeners with handlers that capture this instance.
        // They take the fragment manager from the tapped tab's activity, since the tabs stay on
        // screen after Back has removed this fragment.
        DashBoardFragment.past_score.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Change the background color of the layout and opens the pastscorefragment.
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

                // The new screen replaces the content of R.id.fragment and the transaction goes on
                // the back stack, so Back returns to the screen that was showing before.
                Fragment myFragment = new PastScoreFragment();
                FragmentManager frgManager = ((FragmentActivity) v.getContext()).getSupportFragmentManager();
                frgManager.beginTransaction().replace(R.id.fragment, myFragment).addToBackStack(null).commit();

            }
        });
        DashBoardFragment.my_team.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Change the background color of the layout and opens the MyTeamFragment.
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
        DashBoardFragment.top_pics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Change the background color of the layout; no fragment is opened here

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

                //Change the background color of the layout and opens the tournament fragment and ChooseTeam fragment .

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



                FragmentTransaction transacti = ((FragmentActivity) v.getContext()).getSupportFragmentManager().beginTransaction();
                Fragment myFragment;

                // A count of 1 or 2 opens Tournament; any other value opens a new ChooseTeam,
                // which runs onCreateView again and fetches the match list again.
                if(DashBoardFragment.count==1||DashBoardFragment.count==2){
                    myFragment = new Tournament();
                }else{
                    myFragment = new ChooseTeam();
                }
                transacti.replace(R.id.fragment, myFragment);
                transacti.addToBackStack(null);
                transacti.commit();
            }
        });


        list = (ListView) rootView.findViewById(R.id.chooseteamlist);
        selectedmatch = (TextView)rootView.findViewById(R.id.selectedmatch);
        selectedmatch.setTypeface(appControler.setRobotoMedium());
        // getTeamData only starts an asynchronous request. On a fresh instance listAdapter is
        // still null at the next step, so the list stays empty until the response handler attaches
        // an adapter; if the view is rebuilt for the same instance, the earlier adapter is
        // attached again in the meantime.
        getTeamData();
        list.setAdapter(listAdapter);

        // Each tap stores the row's codes and IDs, logs how far the match time is from now and,
        // for a current match only, moves on to the user's team.
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The adapter was built from this same list, so the clicked position maps to the
                // same model.
                ChooseTeamModel chooseTeamModel = lists.get(position);
                // getSelectedPlayer reads the tournament and fantasy match IDs back from the
                // session, so they must be written before it is called.
                sessionManager.setFantasymatchCode(String.valueOf(chooseTeamModel.getFantasyMatchCode()));
                sessionManager.setTournamentCode(String.valueOf(chooseTeamModel.getTournamentCode()));
                sessionManager.setFantasymatchId(chooseTeamModel.getFantasty_id());
                sessionManager.setTournamentId(chooseTeamModel.getTournament_id());

                /* Compare the match date with the present time in hours, minutes and seconds */

                System.out.println("XYZ ==============>"+chooseTeamModel.getMatchDate());

                SimpleDateFormat format1 = new SimpleDateFormat("dd/MMM/yyyy");
                // The server writes AM/PM in English, whatever the device's language.
                SimpleDateFormat format11 = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a", Locale.ENGLISH);
                try {
                    // match_date has the form produced in getTeamData, for example "<day> 7:30:00
                    // PM"; hh accepts the one-digit hour. If parsing fails, date keeps its
                    // previous value.
                    date = format11.parse(match_date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
              // Formatting and re-parsing with the same pattern gives back the same instant,
              // truncated to whole seconds. A date that never parsed keeps its text.
              String newDate = date == null ? match_date : format11.format(date);

                // Stays null when newDate cannot be parsed, which makes the difference below zero.
                Date matchDate = null;
                try {
                    matchDate = format11.parse(newDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                System.out.println("XYZ ==============>"+date);
                // The current time is formatted and parsed again with the same pattern, which
                // drops the milliseconds: a time of 10:15:30.750 comes back as 10:15:30.000.
                Calendar c = Calendar.getInstance();
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a");

                String strDate = format.format(c.getTime());

                try {
                    date1 = format.parse(strDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                System.out.println("XYZ ==============>"+date+"----->"+date1);
                // Milliseconds from now until the match time; negative once the match time has
                // passed, and zero when no match time was parsed.
                long diff = matchDate == null ? 0 : matchDate.getTime() - date1.getTime();
                // Each part is taken modulo its unit, so whole days are dropped. For a diff of
                // 90,061,000 ms: 90,061 seconds % 60 = 1 second, 1,501 minutes % 60 = 1 minute, 25
                // hours % 24 = 1 hour. A negative diff gives negative parts, because Java's %
                // keeps the sign.
                int diffSeconds = (int) (diff / 1000) % 60;
                int diffMinutes = (int) (diff / (60 * 1000) % 60);
                int diffHours = (int) (diff / (60 * 60 * 1000) % 24);
                System.out.println("Today is "+diffSeconds+"----"+diffMinutes+"-----"+diffHours);


                // Only rows whose IsCurrent is "1" go on to the player request; a tap on any other
                // row just updates the session and the log.
                if(chooseTeamModel.getIsCurrent().equalsIgnoreCase("1")){
                    getSelectedPlayer(position);
                }
            }
        });
        // These lists are created after getTeamData has started the request. The response handler
        // fills them, which works because it runs after onCreateView has returned.
        lists = new ArrayList<>();
        lists1 = new ArrayList<>();

        return rootView;
    }

    // Here we check the detail of the match from api request TournamentSchedule?ContentType
    public void getTeamData(){
        // Fetches the schedule once and turns each daily fantasy match into list rows, matching
        // them to entries of matchlist by FantasyMatchCode.
        System.out.println("urlll--->" + constant.base_url + "TournamentSchedule?ContentType");

        client.get(getActivity(), constant.base_url + "TournamentSchedule?ContentType", null, new AsyncHttpResponseHandler() {
            // The dialog shown here is dismissed in onFinish, which runs after success and after
            // failure.
            public void onStart() {

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });

                progressDialog = new ProgressDialog(getActivity());
                progressDialog.setMessage("Please Wait...");
                progressDialog.setIndeterminate(false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();

                super.onStart();
            }

            // Parses the schedule, stores the first fantasy match's substitution time and IDs in
            // the session and rebuilds the rows. Any JSONException ends parsing at that point.
            @Override
            public void onSuccess(int i, String response) {
                super.onSuccess(i, response);

                System.out.println("response" + response);
                try {
                    JSONObject object = new JSONObject(response);
                    // Both arrays are required. If either is missing, or fantasymatchlist is
                    // empty, the exception skips everything below and no rows are shown.
                    JSONArray jsonArray = object.getJSONArray("matchlist");
                    JSONArray jsonArray1 = object.getJSONArray("fantasymatchlist");
                    // The midnight suffix of the date is replaced with the match time. For
                    // example, with hour "7", minute "30" and "PM", "<day>T00:00:00" becomes
                    // "<day> 7:30:00 PM". If the date has no such suffix, it is stored unchanged.
                    sessionManager.setDate(jsonArray1.getJSONObject(0).getString("FMSUbstitutionDate").replaceAll("T00:00:00"," "+jsonArray1.getJSONObject(0).getString("FMmatchTimeHour")+":"+jsonArray1.getJSONObject(0).getString("FMMatchTimeMin")+":"+"00"+" "+jsonArray1.getJSONObject(0).getString("FMMatchTimeAMPM")));
                    match_date=jsonArray1.getJSONObject(0).getString("FMSUbstitutionDate").replaceAll("T00:00:00"," "+jsonArray1.getJSONObject(0).getString("FMmatchTimeHour")+":"+jsonArray1.getJSONObject(0).getString("FMMatchTimeMin")+":"+"00"+" "+jsonArray1.getJSONObject(0).getString("FMMatchTimeAMPM"));
                    System.out.println("match_date"+match_date);
                    // The three session writes below read entry 0, not entry k, so after the loop
                    // the session holds the first entry's values whatever the count.
                    for (int k = 0; k < jsonArray1.length(); k++) {
                        JSONObject object1 = jsonArray1.getJSONObject(k);
                        sessionManager.setIscurrent(jsonArray1.getJSONObject(0).getString("IsCurrent"));
                        sessionManager.setFantasymatchId(jsonArray1.getJSONObject(0).getString("FantasyMatchID"));
                        sessionManager.setTournamentId(jsonArray1.getJSONObject(0).getString("TournamentID"));

                        // Only entries whose IsDaily is "1" produce rows.
                        if( object1.getString("IsDaily").equalsIgnoreCase("1")){
                            if( object1.getString("IsCurrent").equalsIgnoreCase("1")){

                            }
                            String match_code=object1.getString("FantasyMatchCode");
                            String match=object1.getString("FMName");
                            // Scans every matchlist entry for this fantasy match's code. Each
                            // matching entry becomes one row; with MatchCount "2", the entry after
                            // it is taken into the same row.
                            for (int j = 0; j < jsonArray.length(); j++) {
                                // A model is created for every entry, but only one whose code
                                // matches is added to lists.
                                ChooseTeamModel chooseTeamModel=new ChooseTeamModel();
                                chooseTeamModel.setIsCurrent(object1.getString("IsCurrent"));
                                chooseTeamModel.setFantasty_id(object1.getString("FantasyMatchID"));
                                chooseTeamModel.setTournament_id(object1.getString("TournamentID"));
                                JSONObject obj = jsonArray.getJSONObject(j);
                                if (match_code.equalsIgnoreCase(obj.getString("FantasyMatchCode"))){
                                    chooseTeamModel.setMatchCount(object1.getString("MatchCount"));
                                    chooseTeamModel.setFMName(match);


                                    // A MatchCount of "2" means one row shows two matches: the
                                    // first match's fields come from this entry, the second
                                    // match's from the next one.
                                    if (object1.getString("MatchCount").equalsIgnoreCase("2")){

                                        // Each field is copied only when the key is present, so
                                        // rows may have null fields where the server leaves keys
                                        // out.
                                        if(obj.has("Venue")){
                                            chooseTeamModel.setVenu(obj.getString("Venue"));
                                        }
                                        if(obj.has("Location")){
                                          chooseTeamModel.setLocation(obj.getString("Location"));
                                        }
                                       if(obj.has("FMTeam1")){
                                           chooseTeamModel.setFMTeam1(obj.getString("FMTeam1"));
                                        }
                                        if(obj.has("FMTeam2")){
                                          chooseTeamModel.setFMTeam2(obj.getString("FMTeam2"));
                                        }
                                        if(obj.has("Team1")){
                                         chooseTeamModel.setTeam1(obj.getString("Team1"));
                                        }
                                        if(obj.has("Team2")){
                                            chooseTeamModel.setTeam2(obj.getString("Team2"));
                                        }
                                        if(obj.has("MatchDate")){
                                              chooseTeamModel.setMatchDate(obj.getString("MatchDate"));
                                        }

                                        if(obj.has("matchTimeHour")){
                                            chooseTeamModel.setmatchTimeHour(obj.getString("matchTimeHour"));
                                        }
                                        if(obj.has("MatchTimeMin")){
                                            chooseTeamModel.setMatchTimeMin(obj.getString("MatchTimeMin"));
                                        }
                                        if(obj.has("MatchTimeAMPM")){
                                            chooseTeamModel.setMatchTimeAMPM(obj.getString("MatchTimeAMPM"));
                                        }
                                        if(obj.has("Team1Imagename")){
                                        }
                                         if(obj.has("Team2Imagename")){
                                        }
                                        if(obj.has("Team1ImagenameD")){
                                             chooseTeamModel.setTeam1ImagenameD(obj.getString("Team1ImagenameD"));
                                        }
                                       if(obj.has("Team2ImagenameD")){
                                           chooseTeamModel.setTeam2ImagenameD(obj.getString("Team2ImagenameD"));
                                       }

                                        // the second match of the pair is the next entry in the list
                                        j+=1;
                                         // The second match is not checked against match_code. If
                                         // the matching entry is the last one, j+1 is out of range
                                         // and getJSONObject throws, which ends all parsing before
                                         // any adapter is set. After this step the loop's own
                                         // increment moves past the consumed entry: a pair at 2
                                         // and 3 continues at 4.
                                         obj = jsonArray.getJSONObject(j);

                                        if(obj.has("Team1ImagenameD")){
                                            // The second match's fields are handed to
                                            // setMatchCode, setTeam2Flag, setTeamImagename and
                                            // setTeamFlag as they stand. The second match's Venue
                                            // is stored through setLocation1.
                                            chooseTeamModel.setMatchCode(obj.getString("Team1ImagenameD"));
                                        }
                                        if(obj.has("Team2ImagenameD")){
                                            chooseTeamModel.setTeam2Flag(obj.getString("Team2ImagenameD"));

                                        }
                                        if(obj.has("FMTeam1")){
                                            chooseTeamModel.setTeamImagename(obj.getString("FMTeam1"));
                                        }
                                        if(obj.has("FMTeam2")){
                                           chooseTeamModel.setTeamFlag(obj.getString("FMTeam2"));
                                        }
                                        if(obj.has("MatchDate")){
                                            chooseTeamModel.setMatchDate1(obj.getString("MatchDate"));
                                        }

                                        if(obj.has("matchTimeHour")){
                                            chooseTeamModel.setMatchTimeHour1(obj.getString("matchTimeHour"));
                                        }
                                        if(obj.has("MatchTimeMin")){
                                            chooseTeamModel.setMatchTimeMin1(obj.getString("MatchTimeMin"));
                                        }
                                        if(obj.has("MatchTimeAMPM")){
                                            chooseTeamModel.setMatchTimeAMPM1(obj.getString("MatchTimeAMPM"));
                                        }
                                        if(obj.has("Venue")){
                                            chooseTeamModel.setLocation1(obj.getString("Venue"));
                                        }

                                    }else{

                                        if(obj.has("Venue")){
                                            chooseTeamModel.setVenu(obj.getString("Venue"));
                                        }
                                        if(obj.has("Location")){
                                            chooseTeamModel.setLocation(obj.getString("Location"));
                                        }
                                        if(obj.has("FMTeam1")){
                                            chooseTeamModel.setFMTeam1(obj.getString("FMTeam1"));
                                        }
                                        if(obj.has("FMTeam2")){
                                            chooseTeamModel.setFMTeam2(obj.getString("FMTeam2"));
                                        }
                                        if(obj.has("Team1")){
                                            chooseTeamModel.setTeam1(obj.getString("Team1"));
                                        }
                                        if(obj.has("Team2")){
                                            chooseTeamModel.setTeam2(obj.getString("Team2"));
                                        }
                                        if(obj.has("MatchDate")){
                                            chooseTeamModel.setMatchDate(obj.getString("MatchDate"));
                                        }

                                        if(obj.has("matchTimeHour")){
                                            chooseTeamModel.setmatchTimeHour(obj.getString("matchTimeHour"));
                                        }
                                        if(obj.has("MatchTimeMin")){
                                            chooseTeamModel.setMatchTimeMin(obj.getString("MatchTimeMin"));
                                        }
                                        if(obj.has("MatchTimeAMPM")){
                                            chooseTeamModel.setMatchTimeAMPM(obj.getString("MatchTimeAMPM"));
                                        }
                                        if(obj.has("Team1Imagename")){
                                        }
                                        if(obj.has("Team2Imagename")){
                                        }
                                        if(obj.has("Team1ImagenameD")){
                                             chooseTeamModel.setTeam1ImagenameD(obj.getString("Team1ImagenameD"));
                                        }
                                        if(obj.has("Team2ImagenameD")){
                                            chooseTeamModel.setTeam2ImagenameD(obj.getString("Team2ImagenameD"));
                                        }
                                    }
                                    // Only a matching entry reaches this point.
                                    lists.add(chooseTeamModel);
                                }
                            }
                            lists1.addAll(lists);
                        }
                    }
                    // With no rows, no adapter is created and the list keeps whatever adapter it
                    // already had.
                    if(lists.size()>0){
                        listAdapter = new CustomAdapter(getActivity(), lists);
                        list.setAdapter(listAdapter);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // The alert is shown only when no connection was seen at creation time; other failures
            // show nothing beyond closing the dialog in onFinish.
            @Override
            public void onFailure(Throwable throwable, String s) {
                super.onFailure(throwable, s);

                if (!isInternetPresent){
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
     * Looks up a fixed tournament page and fantasy match page, stores the first result's codes and
     * IDs in the session and then loads the ranking header for that tournament.
     */
    public void getTournamentDetail(){
        String Url=constant.base_url+"GetFantasyMatchesByTPage?"+"TPage_Name=Fantasy_Cup_2015&FMPage_Name=Daily_Match_1";
        System.out.println("Responce_Tournament"+Url);
        client.get(getActivity(), Url, null, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, String s) {
                super.onSuccess(i, s);

                // A response that is not an array, or an empty array, lands in the empty catch:
                // the session is left as it was and getHeaderData is not called. The response is
                // still logged below.
                try {
                    JSONArray jsonArray = new JSONArray(s);
                    JSONObject object=jsonArray.getJSONObject(0);
                    sessionManager.setFantasymatchCode(object.getString("FantasyMatchCode"));
                    sessionManager.setTournamentCode(object.getString("TournamentCode"));
                    sessionManager.setTournamentId(object.getString("TournamentID"));
                    sessionManager.setFantasymatchId(object.getString("FantasyMatchID"));
                    // getHeaderData gets the ID straight from the response, not from the session.
                    getHeaderData(object.getString("TournamentID"));

                } catch (JSONException e) {
                }
                System.out.println("Responce_Tournament" + s);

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
     * ***************ABOUT***********************
     * Requests the user's players from api UserPlayerList? and opens
     * TeamFragment when no team exists yet, otherwise MyTeamFragment.
    */

    public void getSelectedPlayer(final int pos){
        // These IDs were written to the session by the row click just before this call.
        RequestParams params = new RequestParams();
        params.put("TournamentID",sessionManager.getTournamentId());
        params.put("FantasyMatchID",sessionManager.getFantasyMatchId());
        params.put("UserCode",sessionManager.getUserId());
        System.out.println("GetallData-->"+constant.base_url + "UserPlayerList?" + params);
        // The params are sent as the query string of the GET request.
        client.get(getActivity(), constant.base_url + "UserPlayerList?", params, new AsyncHttpResponseHandler() {
            public void onStart() {
                progressDialog = new ProgressDialog(getActivity());
                progressDialog.setMessage("Please Wait...");
                progressDialog.setIndeterminate(false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();
                super.onStart();
            }

            @Override
            public void onSuccess(int i, String s) {
                super.onSuccess(i, s);
                System.out.println("GetallData-->"+s);
                try {
                    JSONObject object = null;
                    // The server may send either a single object or an array wrapping it; in the
                    // array case only the first element is used.
                    if (s.startsWith("{")){
                        object = new JSONObject(s);
                    }else{
                        JSONArray jsonArray = new JSONArray(s);
                        object = jsonArray.getJSONObject(0);
                    }

                    // The usrplayerlis key must be present even in the error reply. If it is
                    // missing, getJSONArray throws and the empty catch ends the handler without
                    // opening any screen.
                    JSONArray jsonArray=object.getJSONArray("usrplayerlis");
                    // Only this exact message, in any letter case, opens TeamFragment; any other
                    // reply, including other error text, opens MyTeamFragment.
                    if (object.has("Errormsg") && object.getString("Errormsg").equalsIgnoreCase("you have not created your team ,first create your team.")){
                        // Uses the fragment manager this fragment is attached to, unlike the tab
                        // handlers, which use the tapped view's activity.
                        FragmentTransaction transaction = getFragmentManager().beginTransaction();
                        Fragment myFragment = new TeamFragment();
                        transaction.replace(R.id.fragment, myFragment);
                        transaction.addToBackStack(null);
                        transaction.commit();
                    }else{
                        FragmentTransaction transaction = getFragmentManager().beginTransaction();
                        Fragment myFragment = new MyTeamFragment();
                        transaction.replace(R.id.fragment, myFragment);
                        transaction.addToBackStack(null);
                        transaction.commit();
                    }


                } catch (JSONException e) {
                }
            }

            @Override
            public void onFailure(Throwable throwable, String s) {
                super.onFailure(throwable, s);
            }

            // Runs after success as well as failure, so the no-connection alert can appear even
            // after a successful reply if no connection was seen when the view was created.
            @Override
            public void onFinish() {
                if (!isInternetPresent){
                    AlertDialogManager alert = new AlertDialogManager();
                    alert.showAlertDialog(getActivity());
                }
                progressDialog.dismiss();
                super.onFinish();
            }
        });
    }

    /**
     * Fetches the user's ranking for the given tournament and stores name, total points and rank
     * in the session for the header.
     */
    public void getHeaderData(String tournament_id){

        // The logged URL takes the tournament ID from the session, while the request below uses
        // the argument.
        String URL = constant.base_url+"GetRanking?tournamentID="+sessionManager.getTournamentId()+"&UserCode="+sessionManager.getUserId();
        System.out.println("header--->"+URL);

        client.get(getActivity(), constant.base_url+"GetRanking?tournamentID="+tournament_id+"&UserCode="+sessionManager.getUserId(), null, new AsyncHttpResponseHandler() {
            public void onStart() {

                super.onStart();
            }

            @Override
            public void onSuccess(int i, String response) {
                super.onSuccess(i, response);
                System.out.println("header"+(response));
                try {
                    JSONArray jsonarray1 = new JSONArray(response);
                    // Android's JSONArray.getString turns an object element into its JSON text, so
                    // an object element simply fails to match the no-data message. An empty array
                    // throws, and the exception is printed.
                    if (!(jsonarray1.getString(0).equalsIgnoreCase("data doesnot exist."))){
                        JSONObject obj = jsonarray1.getJSONObject(0);
                        System.out.println("Params"+response);
                        // Each value is stored only when its key is present; missing keys leave
                        // the earlier session values in place.
                        if(obj.has("UserName")){
                            sessionManager.setName(obj.getString("UserName"));
                        }
                        if(obj.has("TotalPoints")){
                            sessionManager.setTotalPoints(obj.getString("TotalPoints"));
                        }
                        if(obj.has("RankId")){
                            sessionManager.setHeaderRank(obj.getString("RankId"));
                        }
                    }



                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Throwable throwable, String s) {
                super.onFailure(throwable, s);

                // As in getTeamData, the alert depends on the connection state saved in
                // onCreateView.
                if (!isInternetPresent){
                    AlertDialogManager alert = new AlertDialogManager();
                    alert.showAlertDialog(getActivity());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

}
