/*
 * Shows a list of leagues, building one row per Fragment4Model with the league name, a count text
 * and a pin, and wires two taps on each row. Tapping the team area fetches that league's members.
 * Tapping the join button opens a pin-entry popup, but only for leagues the current user did not
 * create. A valid pin is posted to JoinLeague, and the reply is shown as a toast. The member
 * request clears the shared members list when it starts, fills it from the JSON reply, then opens
 * the members popup and attaches a SeeMembersAdapter to its ListView. Both popups inflate against
 * rowView, which only getView sets, so at least one row must have been built before either popup
 * opens.
 */
package com.lannevio.user15.mirror11.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.lannevio.user15.mirror11.AppControler;
import com.lannevio.user15.mirror11.ConnectionDetector;
import com.lannevio.user15.mirror11.Constant;
import com.lannevio.user15.mirror11.Model.Fragment4Model;
import com.lannevio.user15.mirror11.Model.SeeMembersModel;
import com.lannevio.user15.mirror11.PasswordValidator;
import com.lannevio.user15.mirror11.R;
import com.lannevio.user15.mirror11.SessionManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Fragment4Adapter extends BaseAdapter {
    /**
     * Backing data; each getView position and each click listener indexes straight into this list.
     */
    List<Fragment4Model> list;
    Activity context;
    LayoutInflater inflater;
    /**
     * Holds the row built by the latest getView call and is overwritten on every call; both popups
     * look up their parent layout through it.
     */
    View rowView;
    /**
     * popupWindow1 holds the pin popup and popupWindow2 the members popup; each cancel handler
     * dismisses whatever window the field holds when tapped.
     */
    PopupWindow popupWindow1, popupWindow2;
    Constant constant;
    SessionManager sessionManager;
    AppControler appControler;
    String password;
    AsyncHttpClient client;
    ConnectionDetector cd;
    /**
     * Set once per getView from ConnectionDetector, so it reflects connectivity when the latest
     * row was built, not when a request fails.
     */
    Boolean isInternetPresent;
    /**
     * Assigned in showPopUpWindow and read by the getMembers success handler, which is why that
     * handler opens the popup before setting the adapter.
     */
    ListView listView;
    SeeMembersAdapter adapter;
    PasswordValidator passwordValidator;
    /**
     * Single list shared by every member request and handed to each new SeeMembersAdapter, so
     * clearing it also empties the list behind any earlier adapter.
     */
    List<SeeMembersModel> members;

    /**
     * Only the validator and the empty member list are created here; the context-based helpers are
     * created again on every getView call.
     */
    public Fragment4Adapter(Activity context, List<Fragment4Model> list) {
        this.context = context;
        this.list = list;
        this.passwordValidator = new PasswordValidator();
        this.members = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return 0;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rowView = inflater.inflate(R.layout.fragment4_list, null, true);
        constant = new Constant(context);
        sessionManager = new SessionManager(context);
        appControler = new AppControler(context);
        client = new AsyncHttpClient();
        cd = new ConnectionDetector(context);
        isInternetPresent = cd.isConnectingToInternet();

        // The row text comes from this model, but the click listeners call list.get(position)
        // again when tapped, so they act on whatever element sits at that index at click time.
        Fragment4Model model = list.get(position);
        LinearLayout linear_team = (LinearLayout) rowView.findViewById(R.id.linear_team);
        TextView text1 = (TextView) rowView.findViewById(R.id.text1);
        TextView league = (TextView) rowView.findViewById(R.id.league);
        TextView text2 = (TextView) rowView.findViewById(R.id.text2);
        Button join_btn = (Button) rowView.findViewById(R.id.join_btn);
        TextView league_txt = (TextView) rowView.findViewById(R.id.league_txt);
        TextView pin = (TextView) rowView.findViewById(R.id.league_pin);
        TextView score = (TextView) rowView.findViewById(R.id.score);

        text1.setTypeface(appControler.setCustomFont());

        league_txt.setText(model.getLeagueName());
        score.setText(model.getLeagueNameNCount());
        pin.setText(model.getLeaguePassword());

        // The league pin is only shown to the league's creator
        if (model.getUserCode().equalsIgnoreCase(sessionManager.getUserId())) {
            pin.setVisibility(View.VISIBLE);
            league.setVisibility(View.VISIBLE);
        } else {
            pin.setVisibility(View.GONE);
            league.setVisibility(View.GONE);
        }
        // Sends the league ID and the model's user code (the creator's, not the session user's) to
        // the member lookup.
        linear_team.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment4Model model = list.get(position);
                getMembers(model.getLeagueID(), model.getUserCode());
            }
        });
        join_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment4Model model = list.get(position);
                // Uses the same case-insensitive creator check as the pin visibility, so the
                // league's creator cannot open the join popup for their own league.
                if (!model.getUserCode().equalsIgnoreCase(sessionManager.getUserId())) {
                    showPopUp(model);
                }
            }
        });
        return rowView;
    }

    /**
     * Builds a full-screen pin popup. Submit checks the text in two stages: empty text shows
     * "Please Enter your League Pin!"; non-empty text that fails PasswordValidator shows the
     * minimum-length message. Only text that passes both checks reaches joinLeague, and only then
     * is the popup dismissed.
     */
    public void showPopUp(final Fragment4Model model) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.email_popup, (ViewGroup) rowView.findViewById(R.id.relativeLayout));
        final EditText editPin = (EditText) popupView.findViewById(R.id.edit_email);
        ImageView cancel = (ImageView) popupView.findViewById(R.id.imageView2);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow1.dismiss();
            }
        });
        Button submit = (Button) popupView.findViewById(R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty check comes first so an empty field gets its own message instead of
                // the validator's.
                if (!editPin.getText().toString().isEmpty()) {
                    if (passwordValidator.validate(editPin.getText().toString())) {
                        joinLeague(model, editPin.getText().toString());
                        popupWindow1.dismiss();
                    } else {
                        Toast.makeText(context, "Please Enter minimum 6 digit League Pin!", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(context, "Please Enter your League Pin!", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // A new window replaces the field on each call; the cancel listener reads the field when
        // tapped, so it closes the most recently opened pin popup.
        popupWindow1 = new PopupWindow();
        popupWindow1.setContentView(popupView);
        popupWindow1.setHeight(LayoutParams.FILL_PARENT);
        popupWindow1.setWidth(LayoutParams.FILL_PARENT);
        popupWindow1.showAtLocation(popupView, Gravity.CENTER, 0, 0);
        // Focusability is changed after the window is shown, and update() is what applies it to
        // the visible window so the pin field can take keyboard input.
        popupWindow1.setFocusable(true);
        popupWindow1.update();
    }

    /**
     * Opens the full-screen members popup and stores its ListView in listView for getMembers to
     * fill.
     */
    public void showPopUpWindow() {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.members_popup, (ViewGroup) rowView.findViewById(R.id.relativeLayout));
        listView = (ListView) popupView.findViewById(R.id.listView);
        ImageView cancel = (ImageView) popupView.findViewById(R.id.imageView2);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow2.dismiss();
            }
        });

        popupWindow2 = new PopupWindow();
        popupWindow2.setContentView(popupView);
        popupWindow2.setHeight(LayoutParams.FILL_PARENT);
        popupWindow2.setWidth(LayoutParams.FILL_PARENT);
        popupWindow2.showAtLocation(popupView, Gravity.CENTER, 0, 0);
        popupWindow2.setFocusable(true);
        popupWindow2.update();
    }

    /**
     * Posts the league ID, the entered pin, the session's user and tournament IDs and the league
     * date as form parameters. The log line masks the pin with asterisks. The reply must be a JSON
     * array whose first element is a string. If that string contains the mismatch sentence, the
     * mismatch toast shows; any other first string counts as success. A reply that fails to parse
     * prints a stack trace and shows no toast.
     */
    public void joinLeague(final Fragment4Model model, final String password) {
        System.out.println("email--->" + constant.base_url + "JoinLeague?" + "LeagueID=" + model.getLeagueID() + "&LeaguePassword=" +
                "****" + "&userCode=" + sessionManager.getUserId() + "&TournamentID=" + sessionManager.getTournamentId() +
                "&LeagueDate=" + model.getLeagueDate());
        RequestParams params = new RequestParams();
        params.put("LeagueID", model.getLeagueID());
        params.put("LeaguePassword", password);
        params.put("userCode", sessionManager.getUserId());
        params.put("TournamentID", sessionManager.getTournamentId());
        params.put("LeagueDate", model.getLeagueDate());
        // client and constant are the ones created by the latest getView call.
        client.post(context, constant.base_url + "JoinLeague?", params, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }


            @Override
            public void onSuccess(int statusCode, String response) {
                System.out.println("email--->" + response);
                try {
                    JSONArray array = new JSONArray(response);
                    // contains() matches the sentence anywhere in the first string, so extra text
                    // around it still counts as a mismatch.
                    if (array.getString(0).contains("Sorry the password entered does not match to join this league")) {
                        Toast.makeText(context, "Sorry the password entered does not match to join this league!", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, "Added to league successfully!", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                super.onSuccess(statusCode, response);
            }


            @Override
            public void onFailure(Throwable throwable, String content) {
                super.onFailure(throwable, content);
                if (isInternetPresent) {
                }

            }


        });
    }

    /**
     * Sends a GET with the given user code and league ID plus the session's tournament ID. On
     * success, members is rebuilt from the reply and shown in a popup.
     */
    public void getMembers(final String leagueId, final String userCode) {
        RequestParams params = new RequestParams();
        params.put("UserCode", userCode);
        params.put("LeagueID", leagueId);
        params.put("TournamentID", sessionManager.getTournamentId());
        System.out.println("post" + constant.base_url + "GetLeagueMemberDetail?" + params);
        client.get(context, constant.base_url + "GetLeagueMemberDetail?", params, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                // Clearing at request start keeps a second tap from appending one league's members
                // onto another's.
                if (members.size() > 0) {
                    members.clear();
                }
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, String response) {
                super.onSuccess(statusCode, response);
                System.out.println("LeagueList" + response);
                try {
                    JSONArray array = new JSONArray(response);
                    // The first element must be an object with an "errormsg" field. If that field
                    // is absent, getString throws and the catch below skips the popup entirely. A
                    // value of "data not found", in any case, means the league has no members.
                    if (array.getJSONObject(0).getString("errormsg").equalsIgnoreCase("data not found")) {
                        Toast.makeText(context, "No Member For This League!", Toast.LENGTH_SHORT).show();
                    } else {
                        // Each array element becomes one SeeMembersModel; any key missing from an
                        // element leaves the matching setter uncalled.
                        for (int j = 0; j < array.length(); j++) {
                            JSONObject object = array.getJSONObject(j);
                            SeeMembersModel model = new SeeMembersModel();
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
                        // The popup must be shown first because showPopUpWindow assigns listView;
                        // reversing these steps would set the adapter on the previous popup's
                        // ListView, or on null.
                        showPopUpWindow();
                        adapter = new SeeMembersAdapter(context, members);
                        listView.setAdapter(adapter);
                    }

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
            }
        });
    }

}
