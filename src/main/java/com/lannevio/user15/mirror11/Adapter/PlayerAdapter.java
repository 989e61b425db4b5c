/*
 * Binds SelectedPlayerModel entries to player_list rows, showing a role icon, an "alias(team)"
 * label, the cost and the points. Rows are recycled: the first inflation caches the child views in
 * a ViewHolder stored as the view's tag, and later calls take the holder back and only rebind the
 * values. A recycled row keeps whatever the last binding left, so each varying property is set
 * again on every call. The substitute section is hidden whatever DashBoardFragment.count holds,
 * and the first_index header shows only above position 0.
 */
package com.lannevio.user15.mirror11.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannevio.user15.mirror11.DashBoardFragment;
import com.lannevio.user15.mirror11.Model.SelectedPlayerModel;
import com.lannevio.user15.mirror11.R;

import java.util.List;

public class PlayerAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<SelectedPlayerModel> numberList;
    private Context Mcontext;

    /**
     * No inflater is created here; getView builds one from this context on each call.
     */
    public PlayerAdapter(Context context, List<SelectedPlayerModel> results) {
        numberList = results;
        this.Mcontext = context;
    }

    @Override
    public int getCount() {
        return numberList.size();
    }

    @Override
    public Object getItem(int position) {
        // The item is the list entry and the id is its position; for example, position 3 gives id
        // 3.
        return numberList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        mInflater = LayoutInflater.from(Mcontext);
        ViewHolder holder;

        // A null convertView means no row is available for reuse, so a new one is inflated and its
        // lookups are cached. Otherwise the cached holder avoids repeated findViewById calls.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.player_list, null);
            holder = new ViewHolder();
            holder.first_index = (LinearLayout) convertView.findViewById(R.id.first_index);

            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.view = convertView.findViewById(R.id.view4);

            holder.price = (TextView) convertView.findViewById(R.id.price);
            holder.points = (TextView) convertView.findViewById(R.id.points);

            holder.substitute_title = (TextView) convertView.findViewById(R.id.substitute_title);
            holder.substitute = (LinearLayout) convertView.findViewById(R.id.substitute);


            holder.imageView = (ImageView) convertView.findViewById(R.id.image);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        // Both branches hide the substitute block, its title and the view4 divider, so these stay
        // GONE for every row and every value of count.
        if (DashBoardFragment.count == 0 ||
                DashBoardFragment.count == 2) {
            holder.substitute.setVisibility(View.GONE);
            holder.substitute_title.setVisibility(View.GONE);
            holder.view.setVisibility(View.GONE);
        } else {
            holder.substitute.setVisibility(View.GONE);
            holder.substitute_title.setVisibility(View.GONE);
            holder.view.setVisibility(View.GONE);
        }


        final SelectedPlayerModel entry = numberList.get(position);

        // Type codes are matched case-insensitively: BTR or BTL gives the bat icon, BLR or BLL the
        // ball icon, AL the combined icon and WK the wicket icon. Any other code sets no image, so
        // a recycled row keeps the icon of its previous entry. getPlayerTypeID must not be null,
        // or the equalsIgnoreCase call throws.
        if (entry.getPlayerTypeID().equalsIgnoreCase("BTR") || entry.getPlayerTypeID().equalsIgnoreCase("BTL")) {
            holder.imageView.setImageResource(R.mipmap.bat_icon);
        } else if (entry.getPlayerTypeID().equalsIgnoreCase("BLR") || entry.getPlayerTypeID().equalsIgnoreCase("BLL")) {
            holder.imageView.setImageResource(R.mipmap.boll_icon);
        } else {
            if (entry.getPlayerTypeID().equalsIgnoreCase("AL")) {
                holder.imageView.setImageResource(R.mipmap.bat_boll);
            } else if (entry.getPlayerTypeID().equalsIgnoreCase("WK")) {
                holder.imageView.setImageResource(R.mipmap.wicket_icon);
            }
        }

        // Only the first row shows first_index. The else branch is needed because a recycled row
        // that once held position 0 would otherwise keep it visible.
        if (position == 0) {
            holder.first_index.setVisibility(View.VISIBLE);

        } else {
            holder.first_index.setVisibility(View.GONE);
        }

        System.out.println("getPoints-->" + entry.getPoints());
        // Either branch shows the points text as given, so "0" and, for example, "45" both appear
        // unchanged. getPoints must not be null.
        if (entry.getPoints().equalsIgnoreCase("0")) {
            holder.points.setText("0");

        } else {
            holder.points.setText(entry.getPoints());

        }

        // Colours are reset on every bind so that rows reused from elsewhere get the same dark
        // grey text.
        holder.name.setTextColor(Color.parseColor("#333333"));
        holder.price.setTextColor(Color.parseColor("#333333"));
        holder.points.setTextColor(Color.parseColor("#333333"));


        // An alias "AB" in team "T1" with cost "9" shows as "AB(T1)" and "$9".
        holder.name.setText(entry.getAliasName() + "(" + entry.getTeamId() + ")");
        holder.price.setText("$" + entry.getPlayerCost());



        return convertView;
    }

    static class ViewHolder {
        public TextView name;
        public TextView price;
        public ImageView imageView;
        public TextView points;

        public LinearLayout first_index;

        public View view;

        public LinearLayout substitute;

        public TextView substitute_title;
    }
}
