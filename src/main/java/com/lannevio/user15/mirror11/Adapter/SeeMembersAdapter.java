/*
 * Binds SeeMembersModel entries to see_members_list rows with a 1-based number, the value of
 * getIsManager and the total points. Rows are recycled through a ViewHolder kept as the view's
 * tag, so only the first inflation does view lookups. The check block shows above the first row
 * only. The list size is printed to standard output on construction and on every bind.
 */
package com.lannevio.user15.mirror11.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannevio.user15.mirror11.Model.SeeMembersModel;
import com.lannevio.user15.mirror11.R;

import java.util.List;

public class SeeMembersAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<SeeMembersModel> playerModels;
    private Context context;

    public SeeMembersAdapter(Context context, List<SeeMembersModel> results) {
        playerModels = results;
        this.context = context;
        System.out.println("GetallData-->" + playerModels.size());
    }

    @Override
    public int getCount() {
        return playerModels.size();
    }

    @Override
    public Object getItem(int position) {
        // The item is the list entry and the id is the position itself.
        return playerModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        System.out.println("GetallData-->1234" + playerModels.size());
        mInflater = LayoutInflater.from(context);
        ViewHolder holder;

        // With no reusable row, a new one is inflated and its four child views are cached.
        // Otherwise the cached holder is reused.
        if (convertView == null) {

            convertView = mInflater.inflate(R.layout.see_members_list, null);

            holder = new ViewHolder();
            holder.teams = (TextView) convertView.findViewById(R.id.teams);
            holder.number_text = (TextView) convertView.findViewById(R.id.number_text);
            holder.points = (TextView) convertView.findViewById(R.id.points);
            holder.check = (LinearLayout) convertView.findViewById(R.id.check);


            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        // Both branches are needed because recycled views move between positions. Without the GONE
        // branch, a row that once held position 0 would keep check visible.
        if (position == 0) {
            holder.check.setVisibility(View.VISIBLE);
        } else {
            holder.check.setVisibility(View.GONE);
        }
        final SeeMembersModel entry = playerModels.get(position);

        // Position 0 shows "1"; the number follows list order, not any field of the model.
        holder.number_text.setText(String.valueOf(position + 1));
        // The teams view shows whatever getIsManager returns.
        holder.teams.setText(entry.getIsManager());
        holder.points.setText(entry.getTotalPoint());

        return convertView;
    }

    static class ViewHolder {
        public TextView teams;
        public TextView number_text;
        public TextView points;
        public TextView spinnerValue;
        public LinearLayout check;
    }
}
