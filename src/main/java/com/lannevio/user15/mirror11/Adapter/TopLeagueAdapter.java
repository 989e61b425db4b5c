/*
 * Binds ToplegugeModel entries to top_leg_list rows showing the league manager, total points and a
 * 1-based rank. The inflater is fetched in the constructor into a static field shared by all
 * instances. Each getView call inflates a new row without reusing convertView.
 */
package com.lannevio.user15.mirror11.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lannevio.user15.mirror11.Model.ToplegugeModel;
import com.lannevio.user15.mirror11.R;

import java.util.List;

public class TopLeagueAdapter extends BaseAdapter {
    Activity context;
    private final List<ToplegugeModel> list;

    /**
     * Static, so every instance uses the inflater of the most recently constructed one.
     */
    public static LayoutInflater inflater = null;
    TextView name;
    TextView points;
    TextView points26;
    TextView namecup;
    View rowView;
    ToplegugeModel toplegugeModel;
    public TopLeagueAdapter(Activity context, List<ToplegugeModel> plname) {
        this.context = context;
        this.list = plname;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    @Override
    public int getCount() {

        return list.size();
    }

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


        rowView = inflater.inflate(R.layout.top_leg_list, null,true);

        // These locals hide the field of the same name, so this method sets no fields other than
        // rowView.
        TextView name = (TextView) rowView.findViewById(R.id.namelisttop);
        TextView point = (TextView) rowView.findViewById(R.id.pointslisttop);
        TextView rank = (TextView) rowView.findViewById(R.id.rankinglisttop);




        // This local likewise hides the toplegugeModel field, which stays unset.
        ToplegugeModel toplegugeModel=list.get(position);


        name.setText(toplegugeModel.getLeagueManager());
        point.setText(toplegugeModel.getTotalPoints());

        // Rank follows list position: position 0 shows 1, so the list order is the ranking that is
        // displayed.
        rank.setText(String.valueOf(position+1));


        return rowView;
    }
}
