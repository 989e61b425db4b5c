/*
 * Shows leaderboard entries as rows with a first name, total points and a rank taken from the list
 * position. Each getView inflates a fresh row and stores its views in instance fields, so those
 * fields only ever refer to the most recently bound row.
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

public class AllStar11Adapter extends BaseAdapter {
 
        /**
         * Static, so every instance shares one inflater and each constructor replaces it.
         */
        public static LayoutInflater inflater = null;
        Activity context;
        private final List<LeaderBoardModel> list;
        LeaderBoardModel leaderBoardModel;
        TextView name,points,ranklist,namecup;
        RelativeLayout lisclick;
        LinearLayout playerd;
        View rowView;

        public AllStar11Adapter(Activity context, List<LeaderBoardModel> plname) {
            super();
            this.context = context;
            this.list = plname;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
          // getItem always yields null and getItemId always 0, so callers cannot look rows up
          // through the adapter.
          return null;
        }

        @Override
        public long getItemId(int position) {
          return 0;
        }



        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
          // convertView is ignored, so a new row is inflated on every call.
          rowView = inflater.inflate(R.layout.playerlist, null, true);
            name = (TextView)rowView.findViewById(R.id.namelist);
            points = (TextView)rowView.findViewById(R.id.pointsall);
            namecup = (TextView)rowView.findViewById(R.id.namcoup);
            ranklist=(TextView)rowView.findViewById(R.id.rankinglist);
           lisclick=(RelativeLayout)rowView.findViewById(R.id.lisclick);
            playerd=(LinearLayout)rowView.findViewById(R.id.playerd);
            leaderBoardModel = list.get(position);

            name.setText(leaderBoardModel.getFirstName());
            points.setText(leaderBoardModel.getTotalPoint());
            // Rank is one-based: position 0 shows "1", position 4 shows "5".
            ranklist.setText(String.valueOf(position+1));
        return rowView;
        }
 
       
    }
