/*
 * Feeds a list view of players, each row showing a checkbox, name, an icon chosen by player type,
 * cost, team and points, with a header box shown only above the first row. Selection state lives
 * on each BatsmanModel in the shared list: the checkbox listener writes it, and getView reads it
 * back when a row is bound, after first marking as selected any player whose code appears in
 * codeList. Row views are recycled through a ViewHolder kept in the row's tag.
 */
package com.lannevio.user15.mirror11.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannevio.user15.mirror11.AppControler;
import com.lannevio.user15.mirror11.Model.BatsmanModel;
import com.lannevio.user15.mirror11.R;

import java.util.List;

public class AllPlayerAdapter extends BaseAdapter {
    private List<BatsmanModel> numberList;
    private List<String> codeList;
    private Context Mcontext;
    private LayoutInflater mInflater;
    AppControler appControler;

    /**
     * Both lists are kept by reference and must be non-null, so selections made here are visible
     * to whoever passed the players list in.
     */
    public AllPlayerAdapter(Context context, List<BatsmanModel> results, List<String> codeList) {
        this.numberList = results;
        this.codeList = codeList;
        Mcontext = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        appControler = new AppControler(Mcontext);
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
        // The row position doubles as the id, so ids stay stable only while the list order stays
        // fixed.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;

        System.out.println("GetallData-->" + numberList.size());

        final BatsmanModel get_all_player = numberList.get(position);
        if (view == null) {
            view = mInflater.inflate(R.layout.all_player, null);
            viewHolder = new ViewHolder();
            viewHolder.checkBox = (CheckBox) view.findViewById(R.id.checkBox);
            viewHolder.name = (TextView) view.findViewById(R.id.textView6);
            viewHolder.points = (TextView) view.findViewById(R.id.points);
            viewHolder.cost = (TextView) view.findViewById(R.id.cost);
            viewHolder.team = (TextView) view.findViewById(R.id.team);
            viewHolder.top_box = (LinearLayout) view.findViewById(R.id.top_box);
            viewHolder.imageView = (ImageView) view.findViewById(R.id.imageView3);
            // The listener is attached once per inflated row and finds its item through the
            // checkbox tag rather than a captured position, so a recycled row updates the item it
            // currently shows.
            viewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    int getPosition = (Integer) compoundButton.getTag();

                    numberList.get(getPosition).setSelected(compoundButton.isChecked());
                }
            });
            view.setTag(viewHolder);
            view.setTag(R.id.textView6, viewHolder.name);
            view.setTag(R.id.checkBox, viewHolder.checkBox);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // Only position 0 shows the top box, and because rows are recycled the else branch must
        // hide it again on every other row.
        if (position == 0) {
            viewHolder.top_box.setVisibility(View.VISIBLE);
        } else {
            viewHolder.top_box.setVisibility(View.GONE);
        }
        // Codes match case-insensitively, and a match sets the item selected on each bind while
        // nothing here clears it, so such a player is drawn checked every time its row is bound.
        // An empty codeList leaves every selection as it was.
        if (codeList.size() > 0) {
            for (int i = 0; i < codeList.size(); i++) {
                if (codeList.get(i).equalsIgnoreCase(get_all_player.getPlayerCode())) {
                    numberList.get(position).setSelected(true);
                }
            }
        }
        // The tag must be set before setChecked: setChecked fires the listener when the state
        // changes, and a stale tag would write this row's state into the item the view showed
        // before.
        viewHolder.checkBox.setTag(position);
        viewHolder.checkBox.setChecked(numberList.get(position).isSelected());

        viewHolder.name.setTypeface(appControler.setRobotoLight());
        // For example "BTL" gets the bat icon and "wk" the wicket icon; a type outside these six
        // codes leaves whatever icon the recycled view already had.
        if (get_all_player.getPlayerTypeID().equalsIgnoreCase("BTR") || get_all_player.getPlayerTypeID().equalsIgnoreCase("BTL")) {
            viewHolder.imageView.setImageResource(R.mipmap.bat_icon);
        } else if (get_all_player.getPlayerTypeID().equalsIgnoreCase("BLR") || get_all_player.getPlayerTypeID().equalsIgnoreCase("BLL")) {
            viewHolder.imageView.setImageResource(R.mipmap.boll_icon);
        } else if (get_all_player.getPlayerTypeID().equalsIgnoreCase("AL")) {
            viewHolder.imageView.setImageResource(R.mipmap.bat_boll);
        } else if (get_all_player.getPlayerTypeID().equalsIgnoreCase("WK")) {
            viewHolder.imageView.setImageResource(R.mipmap.wicket_icon);
        }
        viewHolder.name.setText(get_all_player.getAliasName());

        // Cost is shown with a "$" prefix, and team and points are set as given by the model.
        viewHolder.cost.setText("$" + get_all_player.getPlayerCost());
        viewHolder.team.setText(get_all_player.getTeamid());
        viewHolder.points.setText(get_all_player.getPlayersPoints());


        return view;
    }

    static class ViewHolder {
        public CheckBox checkBox;
        public TextView name;
        public TextView points;
        public TextView team;
        public TextView cost;
        public LinearLayout top_box;
        public ImageView imageView;
    }

}
