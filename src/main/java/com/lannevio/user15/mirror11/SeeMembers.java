/*
 * Lists the members of one league in a ListView and shows the league's name line above it.
 * onCreateView reads league, tournament, name and user from the fragment arguments and calls
 * getMembers only when arguments exist. The onStart of that request shows a ProgressDialog and
 * starts getMembersDetails, so both requests run at once on the shared client. getMembersDetails
 * puts LeagueNameNCount into the name TextView. getMembers turns each returned object into a
 * SeeMembersModel, appends it to members and binds a new adapter. Both handlers dismiss the same
 * progressDialog field when they finish.
 */
package com.lannevio.user15.mirror11;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.lannevio.user15.mirror11.Adapter.SeeMembersAdapter;
import com.lannevio.user15.mirror11.Model.SeeMembersModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SeeMembers extends Fragment {
    TextView name, team_size;
    ListView list;
    /**
     * This list is created once per view, and getMembers appends to it without clearing it first.
     */
    List<SeeMembersModel> members;
    SeeMembersAdapter adapter;
    AsyncHttpClient client;
    Constant constant;
    String tournament_id, league_id, userid;
    AppControler appControler;
    ProgressDialog progressDialog;
    SessionManager sessionManager;
    /**
     * Holds the "name" argument, which is sent as the LeagueName query value.
     */
    String name_text;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.see_members, container, false);
        name = (TextView) rootView.findViewById(R.id.name);
        list = (ListView) rootView.findViewById(R.id.list);
        client = new AsyncHttpClient();
        constant = new Constant(getActivity());
        appControler = new AppControler(getActivity());
        sessionManager = new SessionManager(getActivity());
        DashBoard.imageButton.setVisibility(View.VISIBLE);
        DashBoard.right_image.setVisibility(View.GONE);
        DashBoard.mTitleTextView.setVisibility(View.VISIBLE);
        DashBoardFragment.rules_tab.setVisibility(View.GONE);

        members = new ArrayList<>();
        Bundle bundle = getArguments();
        // Without arguments no request is made and the list stays empty.
        if (bundle != null) {
            league_id = bundle.getString("league");
            tournament_id = bundle.getString("tournament");
            name_text = bundle.getString("name");
            userid = bundle.getString("user");
            getMembers(bundle.getString("league"), bundle.getString("tournament"), userid);
        }
        return rootView;
    }

    /**
     * The first parameter is sent as LeagueName, not as an ID, and getMembers passes name_text
     * here; SearchType, SearchText and UserCodeCrossCheck go out as empty strings.
     */
    public void getMembersDetails(String league_name, String tournament_id, String userid) {
        RequestParams params = new RequestParams();
        params.put("UserCode", userid);
        params.put("LeagueName", league_name);
        params.put("SearchType", "");
        params.put("TournamentID", tournament_id);
        params.put("SearchText", "");
        params.put("UserCodeCrossCheck", "");
        System.out.println("post" + constant.base_url + "LeagueList?" + league_name+tournament_id);

        client.get(getActivity(), constant.base_url + "LeagueList?", params,
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(int statusCode, String content) {
                        super.onSuccess(statusCode, content);
                        System.out.println("LeagueList" + content);
                        try {
                            JSONArray array = new JSONArray(content);

                            // Only the first array element is read; an empty array throws here,
                            // and the catch below only logs it.
                            name.setText(array.getJSONObject(0).getString("LeagueNameNCount"));

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable, String content) {
                        super.onFailure(throwable, content);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // This request starts from the onStart of getMembers, after progressDialog
                        // has been assigned, so the field is already set when this line runs.
                        progressDialog.dismiss();
                    }
                });
    }

    public void getMembers(String league_id, String tournament_id, String userid) {
        RequestParams params = new RequestParams();
        params.put("UserCode", userid);
        params.put("LeagueID", league_id);
        params.put("TournamentID", tournament_id);
        System.out.println("post" + constant.base_url + "GetLeagueMemberDetail?" + params);

        client.get(getActivity(), constant.base_url + "GetLeagueMemberDetail?", params,
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onStart() {
                        progressDialog = new ProgressDialog(getActivity());
                        progressDialog.setMessage("Please Wait...");
                        progressDialog.setIndeterminate(false);
                        progressDialog.setCancelable(true);
                        progressDialog.show();
                        // Starting the name request here means it goes out only once the member
                        // request has begun.
                        getMembersDetails(name_text, tournament_id, userid);
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(int statusCode, String content) {
                        super.onSuccess(statusCode, content);
                        System.out.println("LeagueList" + content);
                        try {
                            JSONArray array = new JSONArray(content);
                            JSONObject object_check = array.getJSONObject(0);
                            // The first element also serves as a status record: an errormsg of
                            // "data not found", in any letter case, means the league has no
                            // members. getString throws JSONException when the key is missing, and
                            // the catch below handles that.
                            if (object_check.getString("errormsg").equalsIgnoreCase("data not found")) {

                                Toast.makeText(getActivity(), "No Member For This LeagueHowToPlay!", Toast.LENGTH_SHORT).show();
                            } else {
                                // Each element of the array becomes one row model.
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject object = array.getJSONObject(i);

                                    SeeMembersModel model = new SeeMembersModel();

                                    // A missing key is skipped, so that model property keeps its
                                    // default value.
                                    if (object.has("LeagueName")) {
                                        model.setLeagueName(object.getString("LeagueName"));
                                    }

                                    if (object.has("LeagueID")) {
                                        model.setLeagueID(object.getString("LeagueID"));

                                    }
                                    if (object.has("TournamentID")) {
                                        model.setTournamentID(object.getString("TournamentID"));
                                    }
                                    if (object.has("UserCode")) {
                                        model.setUserCode(object.getString("UserCode"));
                                    }
                                    // The keys and setters do not match by name: LeagueDate goes
                                    // to setLeaguePassword, Username_Member to setIsManager and
                                    // Username_Manager to setMembercount, so the adapter must read
                                    // them from those properties.
                                    if (object.has("LeagueDate")) {
                                        model.setLeaguePassword(object.getString("LeagueDate"));
                                    }
                                    if (object.has("Username_Member")) {
                                        model.setIsManager(object.getString("Username_Member"));
                                    }
                                    if (object.has("Username_Manager")) {
                                        model.setMembercount(object.getString("Username_Manager"));
                                    }

                                    if (object.has("AveragePoints")) {
                                        model.setAvgeragePoint(object.getString("AveragePoints"));
                                    }
                                    if (object.has("TotalPoints")) {
                                        model.setTotalPoint(object.getString("TotalPoints"));
                                    }
                                    members.add(model);
                                }
                                // A new adapter over the whole members list replaces any previous
                                // one on each success.
                                adapter = new SeeMembersAdapter(getActivity(), members);
                                list.setAdapter(adapter);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            // The toast is skipped if the fragment has been detached, because
                            // getActivity() is then null.
                            if (getActivity() != null) {
                                Toast.makeText(getActivity(), "Members could not be loaded, please try again!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable, String content) {
                        // Apart from the progress dialog closing in onFinish, a failure shows
                        // nothing.
                        super.onFailure(throwable, content);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // This handler and the one in getMembersDetails dismiss the same dialog,
                        // so it closes when whichever request ends first.
                        progressDialog.dismiss();
                    }
                });


    }
}
