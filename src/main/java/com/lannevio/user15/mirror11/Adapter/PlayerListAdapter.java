/*
 * Binds LeaderBoardModel entries to date_list rows showing the first name, two point totals and a
 * 1-based rank. Each getView call fetches the inflater and inflates a fresh row. It then writes
 * that row's views and model into instance fields, so those fields describe only the most recently
 * built row. The rank comes from list position, so the displayed ranking is simply the list order.
 */
package com.lannevio.user15.mirror11.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannevio.user15.mirror11.Model.LeaderBoardModel;
import com.lannevio.user15.mirror11.R;

import java.util.List;

public class PlayerListAdapter extends  BaseAdapter{
    Activity context;
    private final List<LeaderBoardModel> list;

    /**
     * Static and reassigned on every getView, so all instances share it and it holds the inflater
     * of the last adapter to build a row.
     */
    public static LayoutInflater inflater = null;
    TextView name;
    TextView points;
    TextView ranklist;
    TextView points26;
    TextView teamExpand;
    TextView cityEcpand;
    TextView namecup;
    TextView pointcup;
    LinearLayout playerd;
    View rowView;
    RelativeLayout lisclick;
    LeaderBoardModel leaderBoardModel;
    RelativeLayout listiteml;
    public PlayerListAdapter(Activity context, List<LeaderBoardModel> plname) {
        this.context = context;
        this.list = plname;
    }
    @Override
    public int getCount() {

        return list.size();
    }

    /**
     * Returning null here and 0 from getItemId means items and ids are not exposed; callers use
     * their own list.
     */
    @Override
    public Object getItem(int position) {

        return null;
    }

    @Override
    public long getItemId(int position) {

        return 0;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // convertView is not used; a new row is inflated each time.
        rowView = inflater.inflate(R.layout.date_list, null,true);

        name = (TextView) rowView.findViewById(R.id.namelist);
        points = (TextView) rowView.findViewById(R.id.pointslist);
        namecup = (TextView) rowView.findViewById(R.id.namcoup);
        points26 = (TextView) rowView.findViewById(R.id.pointslist26);
        ranklist = (TextView) rowView.findViewById(R.id.rankinglist);

        lisclick = (RelativeLayout) rowView.findViewById(R.id.lisclick);
        playerd = (LinearLayout) rowView.findViewById(R.id.playerd);
        // The model is read by position, so position must be below getCount.
        leaderBoardModel = list.get(position);

        name.setText(leaderBoardModel.getFirstName());
        points.setText(leaderBoardModel.getTotalPoint());
        points26.setText(leaderBoardModel.getTotalPoint26());

        // Rank is position plus one, so the first entry shows 1 and the tenth shows 10.
        ranklist.setText(String.valueOf(position + 1));

                return rowView;
    }
}
