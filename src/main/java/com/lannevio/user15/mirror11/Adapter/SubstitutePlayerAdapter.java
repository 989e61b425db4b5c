/*
 * Binds TournamentPlayerModel entries to subs_player_list rows showing each player's alias, the
 * name of the player substituted or replaced, and the points. Rows are recycled: a ViewHolder
 * caches the child views on first inflation and is stored as the view's tag for later calls. The
 * first_index block shows only above position 0. Text colours are reapplied on each bind so
 * recycled rows look the same.
 */
package com.lannevio.user15.mirror11.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannevio.user15.mirror11.Model.TournamentPlayerModel;
import com.lannevio.user15.mirror11.R;

import java.util.List;

public class SubstitutePlayerAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<TournamentPlayerModel> numberList;
    private Context Mcontext;

    /**
     * Only the list and context are kept; getView derives the inflater from the context each time.
     */
    public SubstitutePlayerAdapter(Context context, List<TournamentPlayerModel> results) {
        numberList = results;
        this.Mcontext = context;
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
        // The id is the position, so ids shift if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        mInflater = LayoutInflater.from(Mcontext);
        ViewHolder holder;

        // A null convertView means a new row is inflated and its child views cached. A non-null
        // one is an earlier row whose cached views are rebound.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.subs_player_list, null);
            holder = new ViewHolder();
            holder.first_index = (LinearLayout) convertView.findViewById(R.id.first_index);

            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.view = convertView.findViewById(R.id.view4);

            holder.price = (TextView) convertView.findViewById(R.id.price);

            holder.substitute_title = (TextView) convertView.findViewById(R.id.substitute_title);


            // points is a TextView bound to next_points, and it holds the points text.
            holder.points = (TextView) convertView.findViewById(R.id.next_points);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final TournamentPlayerModel entry = numberList.get(position);

        // The else branch resets recycled rows, so a view first used at position 0 does not show
        // first_index elsewhere.
        if (position == 0) {

            holder.first_index.setVisibility(View.VISIBLE);

        } else {
            holder.first_index.setVisibility(View.GONE);
        }

        // Colours are set on every call so a recycled row gets the same #333333 dark grey text.
        holder.name.setTextColor(Color.parseColor("#333333"));
        holder.price.setTextColor(Color.parseColor("#333333"));

        holder.name.setText(entry.getAliasName());
        // The price view holds the name of the substitute or replacement player here, not a cost.
        holder.price.setText(entry.getSubsOrReaplaceByPlayerName());
        holder.points.setText(entry.getPlayerPoints());
        return convertView;
    }

    static class ViewHolder {
        public TextView name;
        public TextView price;
        public TextView points;
        public LinearLayout first_index;

        public View view;

        public LinearLayout substitute;

        public TextView substitute_title;
    }
}
