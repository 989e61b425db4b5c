/*
 * Shows one row per WinnerModel, each with a date and up to three ranked entries, in an Android
 * list. The constructor keeps the activity and the list and fetches a LayoutInflater into a static
 * field. getCount reports the list size. getView inflates the winner_list layout, parses the
 * model's winner list string as a JSON array, and copies name, points and rank from its first
 * three objects into three fixed groups of TextViews. Parse errors are printed and swallowed, so a
 * bad entry leaves its group showing whatever text the layout sets.
 */
package com.lannevio.user15.mirror11.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lannevio.user15.mirror11.Model.LeaderBoardModel;
import com.lannevio.user15.mirror11.Model.WinnerModel;
import com.lannevio.user15.mirror11.R;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WinnerAdapter extends BaseAdapter {
    Activity context;
    /**
     * Held by reference, not copied, so changes the caller makes to this list show up the next
     * time getCount or getView runs.
     */
    private final List<WinnerModel> list;
    public static LayoutInflater inflater = null;

    TextView namecup, points, points26, name;
    LeaderBoardModel leaderBoardModel;
    View rowView;

    public WinnerAdapter(Activity mContext, List<WinnerModel> plname) {
        this.context = mContext;
        this.list = plname;

        // Stored in the static field, so each new adapter replaces the inflater that every
        // instance then uses.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


    }

    @Override
    public int getCount() {
        // One row per WinnerModel; an empty list gives a list view with no rows.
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


        // A fresh row is inflated on every call and returned at the end; every findViewById below
        // searches only this row.
        rowView = inflater.inflate(R.layout.winner_list, null, true);
        TextView txtfulldate = (TextView) rowView.findViewById(R.id.fulldate);
        TextView namer = (TextView) rowView.findViewById(R.id.namelist);
        TextView pointrs = (TextView) rowView.findViewById(R.id.pointslist);
        TextView ranking = (TextView) rowView.findViewById(R.id.rankinglist);
        TextView namer2 = (TextView) rowView.findViewById(R.id.namelistt);
        TextView pointrs2 = (TextView) rowView.findViewById(R.id.pointslistt);
        TextView ranking2 = (TextView) rowView.findViewById(R.id.rankinglistt);

        TextView namer3 = (TextView) rowView.findViewById(R.id.namelistth);
        TextView pointrs3 = (TextView) rowView.findViewById(R.id.pointslistth);
        TextView ranking3 = (TextView) rowView.findViewById(R.id.rankinglistth);


        // The date is set before any JSON work, so it still shows when the winner list fails to
        // parse.
        final WinnerModel winnerModel = list.get(position);
        String fulldate = winnerModel.getFMatchDate();
        txtfulldate.setText(fulldate);
        // Stays null if the winner list string is not a valid JSON array; the loop condition tests
        // jss for null and then skips every winner group.
        JSONArray jss = null;
        try {
            jss = new JSONArray(winnerModel.getWinnerList());
        }catch (JSONException e) {
            e.printStackTrace();
        }
        // the first three entries fill the three winner rows
        for (int kl=0;jss != null && kl<jss.length();kl++){
            // Each element has its own try, so a failure at one index does not stop the indices
            // after it.
            try {
                JSONObject jsonas = jss.getJSONObject(kl);

               // Every key read here must exist, whether or not its value is kept, because
               // getString throws JSONException on a missing key. All setText calls come after the
               // reads, so one absent key such as City leaves this group's three views unchanged.
               if (kl == 0){
                   String FirstName = jsonas.getString("FirstName");
                   jsonas.getString("City");
                   String TotalPoint = jsonas.getString("TotalPoint");
                   jsonas.getString("FantasyMatchID");
                   jsonas.getString("FMatchDate");
                   jsonas.getString("FmName");
                   jsonas.getString("RegistrationDate");
                   String TotalPoint_Rank = jsonas.getString("TotalPoint_Rank");
                   jsonas.getString("errmsg");
                   namer.setText(FirstName);
                   pointrs.setText(TotalPoint);
                   ranking.setText(TotalPoint_Rank);
               }else if (kl == 1){
                   String FirstName = jsonas.getString("FirstName");
                   jsonas.getString("City");
                   String TotalPoint = jsonas.getString("TotalPoint");
                   jsonas.getString("FantasyMatchID");
                   jsonas.getString("FMatchDate");
                   jsonas.getString("FmName");
                   jsonas.getString("RegistrationDate");
                   String TotalPoint_Rank = jsonas.getString("TotalPoint_Rank");
                   jsonas.getString("errmsg");
                   // Same reads as index 0, written to the second group of views.
                   namer2.setText(FirstName);
                   pointrs2.setText(TotalPoint);
                   ranking2.setText(TotalPoint_Rank);
               }else if (kl == 2){
                   String FirstName = jsonas.getString("FirstName");
                   jsonas.getString("City");
                   String TotalPoint = jsonas.getString("TotalPoint");
                   jsonas.getString("FantasyMatchID");
                   jsonas.getString("FMatchDate");
                   jsonas.getString("FmName");
                   jsonas.getString("RegistrationDate");
                   String TotalPoint_Rank = jsonas.getString("TotalPoint_Rank");
                   jsonas.getString("errmsg");
                   // Same reads again, written to the third and last group.
                   namer3.setText(FirstName);
                   pointrs3.setText(TotalPoint);
                   ranking3.setText(TotalPoint_Rank);
               }


            } catch (JSONException e1) {
                // Only logged; the loop goes on to the next index.
                e1.printStackTrace();
            }
        }

        // Returned even when parsing failed, with the date and whichever groups were filled.
        return rowView;
    }
}
