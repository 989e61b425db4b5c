/*
 * Binds PlayerperformanceModel entries to player_performance_list rows showing the team name,
 * alias, total points and a 1-based serial number. The inflater is fetched once in the constructor
 * and reused. Each getView call inflates a fresh row and stores it and its model in instance
 * fields, which reflect only the latest row.
 */
package com.lannevio.user15.mirror11.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lannevio.user15.mirror11.Model.PlayerperformanceModel;
import com.lannevio.user15.mirror11.R;

import java.util.List;

public class PlayerPerformanceAdapter extends BaseAdapter {

    Activity context;
    private final List<PlayerperformanceModel> list;

    public LayoutInflater inflater = null;
    TextView p_id;
    TextView teamname;
    TextView AliasName;
    TextView PlayerTotalPoint;
    View rowView;
    PlayerperformanceModel playerperformanceModel;

    public PlayerPerformanceAdapter(Activity context, List<PlayerperformanceModel> plname) {
        this.context = context;
        this.list = plname;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {

        return list.size();
    }

    /**
     * No item objects or ids are exposed; this method and getItemId return fixed values whatever
     * the position.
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


        // convertView is not used, so scrolling inflates a new row for every position shown.
        rowView = inflater.inflate(R.layout.player_performance_list, null,true);
        p_id = (TextView) rowView.findViewById(R.id.pid);
        teamname = (TextView) rowView.findViewById(R.id.teamName);
        AliasName = (TextView) rowView.findViewById(R.id.aliasName);
        PlayerTotalPoint = (TextView) rowView.findViewById(R.id.playerTotalPoint);
        playerperformanceModel = list.get(position);

        teamname.setText(playerperformanceModel.getTeamName());
        AliasName.setText(playerperformanceModel.getAliasName());
        PlayerTotalPoint.setText(playerperformanceModel.getPlayerTotalPoint());

        // The number comes from the position, not the model: position 0 shows 1 and position 4
        // shows 5.
        p_id.setText(String.valueOf(position + 1));

        return rowView;
    }

}
