/*
 * Lists a user's past fantasy entries, one row per ChooseTeamModel, showing a reformatted match
 * date, team names and flag images loaded through Picasso. A second match block appears when the
 * match count is "2". Rows are recycled through a ViewHolder kept in each view's tag. Tapping a
 * row's detail text starts a GetUserScoreCard request and opens a full-screen popup. The response
 * fills a shared player list, sets the popup's total points and attaches a DetailAdapter to the
 * popup's ListView. The handler writes to listView2 and t_points, so it relies on its callbacks
 * running after showPopUp has assigned them.
 */
package com.lannevio.user15.mirror11.Adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.lannevio.user15.mirror11.Constant;
import com.lannevio.user15.mirror11.DashBoardFragment;
import com.lannevio.user15.mirror11.Model.ChooseTeamModel;
import com.lannevio.user15.mirror11.Model.SelectedPlayerModel;
import com.lannevio.user15.mirror11.R;
import com.lannevio.user15.mirror11.SessionManager;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PastScoreAdapter extends BaseAdapter {
    /**
     * Backing data; getItem returns these models directly and getItemId uses the position.
     */
    private List<ChooseTeamModel> numberList;
    int total_points = 0;
    int count = 0;
    SessionManager sessionManager;
    /**
     * Created in each request's onStart and dismissed in onFinish; a second overlapping request
     * replaces the field before the first one finishes.
     */
    ProgressDialog progressDialog;
    Activity mActivity;
    PopupWindow popupWindow1;
    SimpleDateFormat sdf;
    DetailAdapter detailAdapter;
    private LayoutInflater mInflater;
    /**
     * listView2 and t_points are set by showPopUp and written by the score card response.
     */
    ListView listView2;
    TextView t_points;
    ChooseTeamModel chooseTeamModel;
    SimpleDateFormat dateFormat1;
    Date date;
    String fantasy;
    String tounament;
    SelectedPlayerModel model;
    /**
     * Last view bound by getView; showPopUp looks up the popup's parent layout through it.
     */
    View rowView;
    AsyncHttpClient client;
    Activity context;
    /**
     * One list shared by every score card request; it is cleared and refilled on each response,
     * and each new DetailAdapter receives this same list.
     */
    List<SelectedPlayerModel> playerModels;
    Constant constant;

    /**
     * The HTTP client, Constant and player list are created once here, while SessionManager and
     * the inflater are recreated in getView.
     */
    public PastScoreAdapter(Activity context, List<ChooseTeamModel> results) {
        numberList = results;
        mActivity = context;
        client = new AsyncHttpClient();
        constant = new Constant(mActivity);
        playerModels = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return numberList.size();
    }

    @Override
    public Object getItem(int position) {
        return numberList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        sessionManager = new SessionManager(mActivity);
        mInflater = LayoutInflater.from(mActivity);
        final ViewHolder holder;

        // The holder caches the lookups for this layout and rides along as the view's tag, so
        // recycled views skip findViewById for these views.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.past_list,
                    null);
            holder = new ViewHolder();
            holder.pastdate = (TextView) convertView
                    .findViewById(R.id.pastdate);
            holder.Team1ImagenameD = (ImageView) convertView
                    .findViewById(R.id.flag1);
            holder.FMteam1 = (TextView) convertView
                    .findViewById(R.id.FMteam1);

            holder.FMteam3 = (TextView) convertView
                    .findViewById(R.id.FMteam3);

            holder.FMteam4 = (TextView) convertView
                    .findViewById(R.id.FMteam4);

            holder.team_name = (TextView) convertView
                    .findViewById(R.id.team_name);


            holder.FMteam2 = (TextView) convertView
                    .findViewById(R.id.FMteam2);
            holder.second = (RelativeLayout) convertView
                    .findViewById(R.id.second);
            holder.first = (LinearLayout) convertView
                    .findViewById(R.id.first);
            holder.Team2ImagenameD = (ImageView) convertView
                    .findViewById(R.id.flag2);
            holder.Team2ImagenameD1 = (ImageView) convertView
                    .findViewById(R.id.flag3);
            holder.Team2ImagenameD2 = (ImageView) convertView
                    .findViewById(R.id.flag4);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ChooseTeamModel chooseTeamModel = numberList.get(position);

        // The source date is parsed in US locale as year-month-day, a literal T, then time. It is
        // rewritten as day/abbreviated month/year in the device's default locale, since no locale
        // is passed. If parsing fails, the date text keeps whatever a recycled view last showed.
        dateFormat1 = new SimpleDateFormat("dd/MMM/yyyy");
        sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);

        try {
            date = sdf.parse(chooseTeamModel.getMatchDate());
            holder.pastdate.setText(dateFormat1.format(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The first block is hidden when the dashboard's static count is 1 or 2 and shown for any
        // other value.
        if (DashBoardFragment.count == 1 || DashBoardFragment.count == 2) {
            holder.first.setVisibility(View.GONE);
        } else {
            holder.first.setVisibility(View.VISIBLE);
        }
        holder.FMteam1.setText(chooseTeamModel.getFMTeam1());
        holder.FMteam2.setText(chooseTeamModel.getFMTeam2());
        holder.team_name.setText(chooseTeamModel.getFMName());
        // These copies are overwritten on every bind and describe only the last row bound; the
        // popup reads its IDs from the tapped model instead.
        fantasy = new String(chooseTeamModel.getFantasty_id());
        tounament = new String(chooseTeamModel.getTournament_id());
        System.out.println("GetUserScoreCard?---1>" + chooseTeamModel.getTeam1ImagenameD());
        // Flags are fetched by appending the model's image name to a fixed base path and are
        // resized to 70 by 70 pixels before display.
        Picasso.with(mActivity)
                .load("http://www.sportsapp.example/images/" + chooseTeamModel.getTeam1ImagenameD()).
                resize(70, 70).into(holder.Team1ImagenameD);

        Picasso.with(mActivity)
                .load("http://www.sportsapp.example/images/" + chooseTeamModel.getTeam2ImagenameD()).
                resize(70, 70).into(holder.Team2ImagenameD);
        // Updated on every bind, so it tracks the most recently bound row, not the row that is
        // tapped later.
        rowView = convertView;
        // These three views are looked up again on every bind instead of only when the holder is
        // created.
        holder.first_index = (LinearLayout) convertView
                .findViewById(R.id.first_index);
        holder.detail = (TextView) convertView
                .findViewById(R.id.detail);
        holder.detail1 = (TextView) convertView
                .findViewById(R.id.detail1);
        // The second block shows only when the match count equals "2", case-insensitively; its
        // texts and flags come from four other model fields. The else branch is needed because a
        // recycled view may still have the block visible from an earlier row.
        if (chooseTeamModel.getMatchCount().equalsIgnoreCase("2")) {
            holder.second.setVisibility(View.VISIBLE);
            holder.FMteam3.setText(chooseTeamModel.getTeamImagename());
            holder.FMteam4.setText(chooseTeamModel.getTeamFlag());
            System.out.println("GetUserScoreCard?--->2" + chooseTeamModel.getMatchCode());
            Picasso.with(mActivity)
                    .load("http://www.sportsapp.example/images/" + chooseTeamModel.getMatchCode()).
                    resize(70, 70).into(holder.Team2ImagenameD1);
            Picasso.with(mActivity)
                    .load("http://www.sportsapp.example/images/" + chooseTeamModel.getTeam2Flag()).
                    resize(70, 70).into(holder.Team2ImagenameD2);
        } else {
            holder.second.setVisibility(View.GONE);
        }
        // The first_index header shows only at position 0; hiding it elsewhere undoes the
        // visibility a recycled first row would carry.
        if (position == 0) {
            holder.first_index.setVisibility(View.VISIBLE);
        } else {
            holder.first_index.setVisibility(View.GONE);
        }

        // The listener is replaced on each bind and reads the model at click time.
        holder.detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseTeamModel chooseTeamModel = numberList.get(position);
                showPopUp(chooseTeamModel);
            }
        });


        return convertView;

    }

    /**
     * Starts the score card request first and then builds the popup, titling it with the entry's
     * FM name.
     */
    public void showPopUp(final ChooseTeamModel chooseTeamModel1) {
        LayoutInflater inflater = (LayoutInflater) mActivity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        getPlayer(chooseTeamModel1.getFantasty_id(), chooseTeamModel1.getTournament_id());
        View popupView = inflater.inflate(R.layout.detail_popup, (ViewGroup) rowView.findViewById(R.id.relativeLayout));
        listView2 = (ListView) popupView.findViewById(R.id.listView);
        t_points = (TextView) popupView.findViewById(R.id.t_points);
        TextView text_view = (TextView) popupView.findViewById(R.id.text_view);
        text_view.setText(chooseTeamModel1.getFMName());
        ImageView cancel = (ImageView) popupView.findViewById(R.id.imageView2);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow1.dismiss();
            }
        });
        // Each call replaces the field with a new window; the cancel listener dismisses the window
        // held when tapped.
        popupWindow1 = new PopupWindow();
        popupWindow1.setContentView(popupView);
        popupWindow1.setHeight(LayoutParams.FILL_PARENT);
        popupWindow1.setWidth(LayoutParams.FILL_PARENT);
        popupWindow1.showAtLocation(popupView, Gravity.CENTER, 0, 0);
        popupWindow1.setFocusable(true);
        popupWindow1.update();
    }

    /**
     * Requests the session user's score card for the given fantasy match and tournament, always
     * passing publish as "0".
     */
    public void getPlayer(String fantasy1, String tounament1) {
        RequestParams params = new RequestParams();
        params.put("UserCode", sessionManager.getUserId());
        params.put("TournamentID", tounament1);
        params.put("FantasyMatchID", fantasy1);
        params.put("publish", "0");
        System.out.println(constant.base_url + "GetUserScoreCard?" + params);
        client.get(context, constant.base_url + "GetUserScoreCard?", params, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                // The dialog can be cancelled by the user, but onFinish still calls dismiss on it.
                progressDialog = new ProgressDialog(mActivity);
                progressDialog.setMessage("Please Wait...");
                progressDialog.setIndeterminate(false);
                progressDialog.setCancelable(true);
                progressDialog.show();
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, String response) {
                super.onSuccess(statusCode, response);
                System.out.println("GetallData-->" + response);
                try {
                    // The reply must be an object holding a "batsmanscorecard" array and a
                    // "Totalscore" array; a missing key throws JSONException, which is caught
                    // silently, leaving the popup unfilled.
                    JSONObject root = new JSONObject(response);
                    if (playerModels.size() > 0) {
                        playerModels.clear();
                    }
                    JSONArray array = root.getJSONArray("batsmanscorecard");
                    JSONArray totalArray = root.getJSONArray("Totalscore");
                    // The total is taken from the first Totalscore element only.
                    t_points.setText(totalArray.getJSONObject(0).getString("TotalPlayerPoint"));
                    for (int j = 0; j < array.length(); j++) {

                        JSONObject object = array.getJSONObject(j);
                        System.out.println("array-->" + object);
                        SelectedPlayerModel model = new SelectedPlayerModel();
                        // Only players with a team order below 12 are listed
                        if (Integer.parseInt(object.getString("UserTeam_PlayerOrder")) < 12) {
                            // Each key is copied only if present, so a missing field leaves that
                            // setter uncalled.
                            if (object.has("TotalCost")) {
                                model.setTotalCost(object.getString("TotalCost"));
                            }
                            if (object.has("playerTypeID")) {
                                model.setPlayerTypeID(object.getString("playerTypeID"));
                            }
                            if (object.has("PlayerCode")) {
                                model.setPlayerCode(object.getString("PlayerCode"));
                            }
                            if (object.has("PlayerName")) {
                                model.setPlayerName(object.getString("PlayerName"));
                            }
                            if (object.has("AliasName")) {
                                model.setAliasName(object.getString("AliasName"));
                            }
                            if (object.has("teamid")) {
                                model.setTeamid(object.getString("teamid"));
                            }
                            if (object.has("UserTeam_PlayerOrder")) {
                                model.setUserTeam_PlayerOrder(object.getString("UserTeam_PlayerOrder"));
                            }
                            if (object.has("PlayerInnings")) {
                                model.setPlayerInings(object.getString("PlayerInnings"));
                            }
                            if (object.has("TeamImageName1")) {
                                model.setTeamImageName1(object.getString("TeamImageName1"));
                            }
                            if (object.has("PlayerPoint")) {
                                model.setPlayerPoints(object.getString("PlayerPoint"));
                            }
                            playerModels.add(model);
                        }
                    }
                    System.out.println("array-->-->" + playerModels.size());
                    // A fresh adapter over the same shared list is set on each response.
                    detailAdapter = new DetailAdapter(mActivity, playerModels);
                    listView2.setAdapter(detailAdapter);
                } catch (JSONException e) {
                }
            }


            @Override
            public void onFailure(Throwable throwable, String content) {
                super.onFailure(throwable, content);
            }

            @Override
            public void onFinish() {
                // Runs after either success or failure and closes the dialog created in onStart.
                progressDialog.dismiss();
                super.onFinish();
            }
        });
    }

    /**
     * Cached row views, filled once when a row view is first inflated and reused through the
     * view's tag.
     */
    private class ViewHolder {
        private TextView FMteam1, pastdate, FMteam2, team_name, detail, detail1, FMteam3, t_points, FMteam4, text_view;
        private ImageView Team1ImagenameD, Team2ImagenameD, Team2ImagenameD1, Team2ImagenameD2;
        private LinearLayout first, first_index;
        private RelativeLayout second;
    }

}
