/*
 * Binds ChooseTeamModel fixtures to horizontal_list items, showing both team names, their flag
 * images and a heading over the item. A ViewHolder cached as the view's tag lets recycled items
 * skip view lookups. The heading depends on a session flag: the first item reads TODAY'S MATCHES
 * when the flag is "1", and the other items read UPCOMING MATCHES. Picasso fetches the flags from
 * a remote image folder using the file names held in the model, resizing each to 60 by 60 pixels.
 */
package com.lannevio.user15.mirror11.Adapter;

import android.app.Activity;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannevio.user15.mirror11.AppControler;
import com.lannevio.user15.mirror11.Model.ChooseTeamModel;
import com.lannevio.user15.mirror11.R;
import com.lannevio.user15.mirror11.SessionManager;
import com.squareup.picasso.Picasso;

import java.util.List;

public class TeamHeadAdapter extends BaseAdapter {
    private LayoutInflater inflater = null;
    Activity context;
    private List<ChooseTeamModel> list;
    AppControler appControler;
    private CountDownTimer countDownTimer;
    SessionManager sessionManager;

    public TeamHeadAdapter(Activity context, List<ChooseTeamModel> plname) {
        this.context = context;
        this.list = plname;
        appControler = new AppControler(context);
        // The SessionManager is built once here and supplies the flag that getView reads for every
        // item.
        sessionManager = new SessionManager(context);
    }

    @Override
    public int getCount() {

        return list.size();
    }

    @Override
    public Object getItem(int position) {

        // Items and ids are not exposed; callers keep their own list.
        return null;
    }

    @Override
    public long getItemId(int position) {

        return 0;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        inflater = LayoutInflater.from(context);
        TeamHeadAdapter.ViewHolder holder;

        // A null convertView gets a new item inflated and its five child views cached. Otherwise
        // the holder from the tag is reused.
        if (convertView == null) {
            convertView = inflater.inflate(
                    R.layout.horizontal_list, null,true);
            holder = new ViewHolder();
            holder.team1 = (TextView) convertView
                    .findViewById(R.id.team1);


            holder.last = (TextView) convertView
                    .findViewById(R.id.last);


            holder.team2 = (TextView) convertView
                    .findViewById(R.id.team2);

            holder.Team1ImagenameD =(ImageView) convertView
                    .findViewById(R.id.flag1);

            holder.Team2ImagenameD =(ImageView) convertView
                    .findViewById(R.id.flag2);





            convertView.setTag(holder);
        }
        else {
            holder = (TeamHeadAdapter.ViewHolder) convertView.getTag();
        }

        final ChooseTeamModel entry = list
           .get(position);


        // If the session flag is null the heading is not touched, so a recycled item keeps
        // whichever heading it showed before.
        if(sessionManager.getIscurrent()!=null)
        {   System.out.println("Values"+sessionManager.getIscurrent());



            // Both conditions must hold. With flag "1" at position 0 the heading is TODAY'S
            // MATCHES. Position 0 with any other flag value, or any later position, gives UPCOMING
            // MATCHES.
            if((sessionManager.getIscurrent().equalsIgnoreCase("1"))&&(position == 0)){

                holder.last.setText("TODAY'S MATCHES");}else{
                holder.last.setText("Upcoming Matches".toUpperCase());}

        }



holder.team1.setText(entry.getFMTeam1());
        holder.team2.setText(entry.getFMTeam2());

        // The image file name from the model is appended to the base address. Picasso loads it
        // asynchronously, scales it to 60x60 and places it in the first flag view.
        Picasso.with(context)
                .load("http://www.fantasyscores.example/images/"+entry.getTeam1ImagenameD())
                .resize(60, 60).into(holder.Team1ImagenameD);

        // The same load is repeated for the second team's flag, using that team's image name.
        Picasso.with(context)
                .load("http://www.fantasyscores.example/images/"+entry.getTeam2ImagenameD())
                .resize(60, 60).into(holder.Team2ImagenameD);


        return convertView;
    }
    static class ViewHolder {
        public TextView last;

        public TextView team1;

        public TextView team2;


        public ImageView Team1ImagenameD;
        public ImageView Team2ImagenameD;
    }
    }
