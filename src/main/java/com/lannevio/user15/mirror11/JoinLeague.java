/*
 * Lists leagues the user can join, with a text search, inside the dashboard's tabbed area.
 * onCreateView restyles the dashboard's static tab views so the Join League tab appears selected,
 * wires the three tab clicks, and loads leagues once with an empty search string; the search
 * button reloads with the typed text. getDataInList sends the tournament and user ids from
 * SessionManager with the search text to the LeagueList endpoint, parses the JSON array into
 * Fragment4Model rows and binds a new Fragment4Adapter over the shared myList. A failed request
 * may open showAlertDialog, whose Retry repeats the search only when the text box is not empty.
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.lannevio.user15.mirror11.Adapter.Fragment4Adapter;
import com.lannevio.user15.mirror11.Model.Fragment4Model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JoinLeague extends Fragment {
    ListView list;
    /**
     * The same list instance is cleared and refilled on each successful response and handed to
     * each new adapter, so every adapter bound here views the latest parsed rows.
     */
    List<Fragment4Model> myList;
    Fragment4Adapter adapter;

    AsyncHttpClient client;
    ConnectionDetector cd;
    /**
     * Read once in onCreateView and not refreshed, so onFailure decides whether to show the
     * network dialog from connectivity at the time the view was created, not at the time of the
     * failure.
     */
    Boolean isInternetPresent;
    SessionManager sessionManager;
    Constant constant;

    /**
     * Created in onStart only when the fragment still has an activity, so it can be null;
     * onFailure and onFinish check for null before dismissing it.
     */
    ProgressDialog progressDialog;
    /**
     * Kept as a field because both the search button and the dialog's Retry button read its
     * current text.
     */
    EditText league_text;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        final View rootView = inflater.inflate(R.layout.fragment_main4, container, false);

        myList = new ArrayList<Fragment4Model>();
        client=new AsyncHttpClient();

        cd=new ConnectionDetector(getActivity());
        isInternetPresent = cd.isConnectingToInternet();

        // The tab labels, backgrounds, icons and header views are static fields of
        // DashBoardFragment and DashBoard shared across pages, so this fragment relabels them for
        // the league pages and sets their styling itself.
        DashBoardFragment.select_text.setText("Create League");
        DashBoardFragment.my_tema_text.setText("Join League");
        DashBoardFragment.past_score_text.setText("View Active LeagueHowToPlay");

        // The third tab only restyles itself as selected, with a dark background and white icon
        // and text, and does not replace the fragment, unlike the other two listeners.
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

                DashBoardFragment.select_text.setTextColor(Color.parseColor("#969696")) ;
                DashBoardFragment.my_tema_text.setTextColor(Color.parseColor("#969696")) ;

                DashBoardFragment.past_score_text.setTextColor(Color.parseColor("#FFFFFF")) ;
                DashBoardFragment.top_pics_text.setTextColor(Color.parseColor("#969696")) ;
            }
        });

        // The Join League tab marks itself selected and then replaces the container with a fresh
        // JoinLeague, so tapping it while on this page rebuilds the page and reloads the
        // unfiltered list; addToBackStack(null) lets Back return to the previous fragment.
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

                DashBoardFragment.select_text.setTextColor(Color.parseColor("#969696")) ;
                DashBoardFragment.my_tema_text.setTextColor(Color.parseColor("#FFFFFF")) ;

                DashBoardFragment.past_score_text.setTextColor(Color.parseColor("#969696")) ;
                DashBoardFragment.top_pics_text.setTextColor(Color.parseColor("#969696")) ;

                Fragment myFragment = new JoinLeague();
                FragmentManager frgManager =getFragmentManager();
                frgManager.beginTransaction().replace(R.id.fragment, myFragment).addToBackStack(null).commit();
            }
        });
        // The Create League tab marks itself selected and swaps in NewLeague, also on the back
        // stack.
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

                DashBoardFragment.select_text.setTextColor(Color.parseColor("#FFFFFF")) ;
                DashBoardFragment.my_tema_text.setTextColor(Color.parseColor("#969696")) ;

                DashBoardFragment.past_score_text.setTextColor(Color.parseColor("#969696")) ;
                DashBoardFragment.top_pics_text.setTextColor(Color.parseColor("#969696")) ;

                Fragment myFragment = new NewLeague();
                FragmentManager frgManager =getFragmentManager();
                frgManager.beginTransaction().replace(R.id.fragment, myFragment).addToBackStack(null).commit();
            }
        });

        // Applies the same styling as a Join League click at creation, so the tab bar matches this
        // page however it was opened.
        DashBoardFragment.my_team.setBackgroundResource(R.drawable.gradient_dark_gray);
        DashBoardFragment.select_view.setBackgroundResource(R.drawable.gradient_white);
        DashBoardFragment.past_score.setBackgroundResource(R.drawable.gradient_white);
        DashBoardFragment.top_pics.setBackgroundResource(R.drawable.gradient_white);

        DashBoardFragment.select_icon.setImageResource(R.mipmap.select_player_gray);
        DashBoardFragment.my_tema_icon.setImageResource(R.mipmap.my_team_white);

        DashBoardFragment.past_score_icon.setImageResource(R.mipmap.past_score_gray);
        DashBoardFragment.top_pics_icon.setImageResource(R.mipmap.top_pics_gray);

        DashBoardFragment.select_text.setTextColor(Color.parseColor("#969696")) ;
        DashBoardFragment.my_tema_text.setTextColor(Color.parseColor("#FFFFFF")) ;

        DashBoardFragment.past_score_text.setTextColor(Color.parseColor("#969696")) ;
        DashBoardFragment.top_pics_text.setTextColor(Color.parseColor("#969696")) ;
        // Shows the header button and title and hides the right header image and the rules tab;
        // these are static views on DashBoard and DashBoardFragment.
        DashBoard.imageButton.setVisibility(View.VISIBLE);
        DashBoard.right_image.setVisibility(View.GONE);
        DashBoard.mTitleTextView.setVisibility(View.VISIBLE);
        DashBoardFragment.rules_tab.setVisibility(View.GONE);

        // Must be created before getDataInList below, which reads the tournament and user ids from
        // sessionManager and the base URL from constant.
        sessionManager=new SessionManager(getActivity());
        constant=new Constant(getActivity());

        TextView search_btn=(TextView)rootView.findViewById(R.id.search_btn);

        LinearLayout layout=(LinearLayout)rootView.findViewById(R.id.linear_team);
        league_text=(EditText)rootView.findViewById(R.id.league_text);

        list=(ListView)rootView.findViewById(R.id.list);

        // Initial load with an empty search string; the search button and Retry both refuse empty
        // text, so an empty query is only sent from here when the view is created.
        getDataInList("");

        search_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input is rejected with a toast instead of being sent, so clearing the box
                // does not bring back the unfiltered list; reopening the page does.
                if (!league_text.getText().toString().isEmpty()) {
                    getDataInList(league_text.getText().toString());
                } else {
                    Toast.makeText(getActivity(), "Please Enter Your Search Text!", Toast.LENGTH_SHORT).show();
                }
            }
        });

            return rootView;
        }

    /**
     * Builds the query from the session ids and the search text s and fires an asynchronous GET;
     * results arrive in the callbacks below, which refill myList and rebind the adapter. Each call
     * starts a new request and none is cancelled here, so with overlapping searches the last
     * response to arrive decides what is shown.
     */
    private void getDataInList(String s) {
        RequestParams params=new RequestParams();
        params.put("TournamentID",sessionManager.getTournamentId());
        params.put("UserCode",sessionManager.getUserId());
        params.put("SearchText",s);
        params.put("SearchType","SCH");
        params.put("LeagueName","");
        params.put("UserCodeCrossCheck","");

        System.out.println("UrlData"+constant.base_url+"LeagueAll?"+params);

        client.get(getActivity(),constant.base_url+"LeagueList?",params,new AsyncHttpResponseHandler(){
            @Override
            public void onStart() {
                // Guarded because the callback can run after the fragment has detached from its
                // activity; in that case no progress dialog is created and progressDialog keeps
                // any earlier instance.
                if (getActivity() != null) {
                    progressDialog = new ProgressDialog(getActivity());
                    progressDialog.setMessage("Please Wait...");
                    progressDialog.setIndeterminate(false);
                    progressDialog.show();
                }
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, String s) {
                System.out.println("league--->"+s);
                super.onSuccess(statusCode,s);
                try{
                    // The old rows are cleared first so a new search replaces results instead of
                    // appending. The list is cleared before parsing, so a body that is not a JSON
                    // array leaves the list empty; the catch then tells the old adapter and the user.
                    if(myList.size()>0){
                        myList.clear();
                    }
                    JSONArray jsonArray=new JSONArray(s);

                    // Each array element becomes one row. Every key is optional, so a missing key
                    // leaves that model field unset, and values are read with getString, which
                    // turns a number into text, for example LeagueSize 10 becomes "10". If an
                    // element is not an object, getJSONObject throws mid-loop; the rows added so
                    // far stay in myList while the catch only notifies the previously bound
                    // adapter.
                    for(int i=0;i<jsonArray.length();i++){
                        JSONObject obj=jsonArray.getJSONObject(i);
                        Fragment4Model model=new Fragment4Model();

                        if(obj.has("LeagueName")){
                            System.out.println("LeagueName"+s);

                            model.setLeagueName(obj.getString("LeagueName"));
                        }
                        if(obj.has("LeagueID")){
                            model.setLeagueID(obj.getString("LeagueID"));
                        }
                        if(obj.has("TournamentID")){
                            model.setTournamentID(obj.getString("TournamentID"));
                        }
                        if(obj.has("FantasyMatchID")){
                            model.setFantasyMatchID(obj.getString("FantasyMatchID"));
                        }
                        if(obj.has("UserCode")){
                            model.setUserCode(obj.getString("UserCode"));
                        }
                        if(obj.has("LeaguePassword")){
                            model.setLeaguePassword(obj.getString("LeaguePassword"));
                        }
                        if(obj.has("LeagueType")){
                            model.setLeagueType(obj.getString("LeagueType"));
                        }
                        if(obj.has("LeagueSize")){
                            model.setLeagueSize(obj.getString("LeagueSize"));
                        }
                        if(obj.has("LeagueStatus")){
                            model.setLeagueStatus(obj.getString("LeagueStatus"));
                        }
                        if(obj.has("LeagueDate")){
                            model.setLeagueDate(obj.getString("LeagueDate"));
                        }
                        if(obj.has("SearchType")){
                            model.setSearchType(obj.getString("SearchType"));
                        }
                        if(obj.has("SearchText")){
                            model.setSearchText(obj.getString("SearchText"));
                        }
                        if(obj.has("UserCodeCrossCheck")){
                            model.setUserCodeCrossCheck(obj.getString("UserCodeCrossCheck"));
                        }
                        if(obj.has("UserName")){
                            model.setUserName(obj.getString("UserName"));
                        }
                        if(obj.has("UserTeamCount")){
                            model.setUserTeamCount(obj.getString("UserTeamCount"));
                        }
                        if(obj.has("LeagueNameNCount")){
                            model.setLeagueNameNCount(obj.getString("LeagueNameNCount"));
                        }
                        if(obj.has("IsUserMgr")){
                            model.setIsUserMgr(obj.getString("IsUserMgr"));
                        }
                        if(obj.has("LastName")){
                            model.setLastName(obj.getString("LastName"));
                        }
                        if(obj.has("FirstName")){
                            model.setFirstName(obj.getString("FirstName"));
                        }
                        myList.add(model);
                    }
                    // A new adapter over the same myList is bound on each successful parse instead
                    // of notifying the old one; the catch below notifies whichever adapter was
                    // bound last.
                    adapter=new Fragment4Adapter(getActivity(),myList);
                    list.setAdapter(adapter);

                }

                catch(JSONException e){
                    e.printStackTrace();
                    // adapter is null until the first successful parse, so a failure on the first
                    // load has nothing to notify.
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), "Leagues could not be loaded, please try again!", Toast.LENGTH_SHORT).show();
                    }
                }

            }

            @Override
            public void onFailure(Throwable error, String content) {
                // Dismissed here as well as in onFinish; the null check covers an onStart that ran
                // without an activity.
                if (progressDialog != null) progressDialog.dismiss();
                super.onFailure(error, content);
                // The dialog appears only if no connection was detected when the view was created;
                // other failures, such as server errors, just close the progress dialog.
                if (!isInternetPresent && getActivity() != null) {
                    showAlertDialog(getActivity());
                }
            }

            @Override
            public void onFinish() {
                // Closes the progress dialog after a success as well as after a failure.
                if (progressDialog != null) progressDialog.dismiss();
                super.onFinish();
            }
        });
    }

    /**
     * Builds and shows a Retry/Cancel dialog, then styles its message and buttons. The styling has
     * to follow show(), because AlertDialog creates its message view and buttons only when it is
     * shown; looked up earlier, they would be missing.
     */
    public void showAlertDialog(Context context) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                        context);

                // set dialog message
                alertDialogBuilder.setMessage("Please check your network connection and try again latter ? ");

                // Set a custom icon for the message
                 alertDialogBuilder.setIcon(R.drawable.fail);

                // Retry reuses the text box, so after a failed initial load with an empty box it
                // only shows the toast and sends nothing.
                alertDialogBuilder.setPositiveButton("Retry",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                if (!league_text.getText().toString().isEmpty()) {
                                    getDataInList(league_text.getText().toString());
                                } else {
                                    Toast.makeText(getActivity(), "Please Enter Your Search Text!", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });

                // Cancel finishes the hosting activity, not just this fragment.
                alertDialogBuilder.setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                getActivity().finish();
                            }
                        });

                // create alert dialog
                AlertDialog alert = alertDialogBuilder.create();

                // show it
                alert.show();
                alert.getWindow().getAttributes();
                alert.getWindow().setBackgroundDrawableResource(R.color.transparent);
                // android.R.id.message is the standard AlertDialog message TextView, present here
                // because setMessage was called on the builder.
                final TextView textView=(TextView) alert.findViewById(android.R.id.message);

                textView.setTextSize(16);

                textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "Roboto-Medium.ttf")); // font set

                textView.setPadding(15, 15, 15, 30);
                textView.setLineSpacing(1, 1);

                textView.setBackgroundColor(Color.parseColor("#ffffff"));

                textView.setTextColor(Color.parseColor("#000000"));
                textView.setGravity(Gravity.CENTER);


                Button btn1 = alert.getButton(DialogInterface.BUTTON_POSITIVE);

                Button btn2 = alert
                        .getButton(DialogInterface.BUTTON_NEGATIVE);

                btn1.setTextSize(16);

                btn2.setTextSize(16);

                btn1.setPadding(10, 10, 10, 20);
                btn2.setPadding(10, 10, 10, 20);

        btn1.setTextColor(Color.parseColor("#73C14A"));
        btn2.setTextColor(Color.parseColor("#EC4444"));

                textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "Roboto-Medium.ttf")); // font

            }

    }
