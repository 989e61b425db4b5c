/*
 * Shows a list of strings, one per row, in the past_score_daily_list layout, and opens a
 * full-screen popup when a row's viewplayer text is tapped. getView builds each row and stores it
 * in the shared rowView field. showPopUp later reads that field to find the popup's parent layout.
 * The popup lists twelve placeholder entries through a second instance of this same adapter, so
 * its rows can open further popups. The popupWindow field holds the most recent popup, and the
 * cancel icon dismisses whatever it holds at the moment of the tap.
 */
package com.lannevio.user15.mirror11.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lannevio.user15.mirror11.R;

import java.util.ArrayList;
import java.util.List;

public class PastScoreAdapterDaily extends BaseAdapter {
    Activity context;
    private final List<String> list;

    /**
     * Static, so every instance shares it. Each constructor replaces it with the inflater service
     * of its own Activity.
     */
    public static LayoutInflater inflater = null;
    TextView dailymatch;
    TextView viewplayer;
    View rowView;
    PopupWindow popupWindow;


    public PastScoreAdapterDaily(Activity context, List<String> past) {
        this.context = context;
        this.list = past;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    @Override
    public int getCount() {
        return  list.size();
    }

    @Override
    public Object getItem(int position) {
        // No item objects or stable ids are exposed, so callers must read the list they passed in.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        // A new row is inflated on every call and convertView is not used, so no row is reused.
        // The result also replaces rowView.
        rowView = inflater.inflate(R.layout.past_score_daily_list, null,true);

        dailymatch = (TextView) rowView.findViewById(R.id.dailymatch);
        viewplayer = (TextView) rowView.findViewById(R.id.viewplayer);

        // The listener takes no position, so every row opens the same popup content.
        viewplayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                showPopUp();

            }
        });




        // Row n shows the nth string unchanged; for example, position 2 shows the third list
        // entry.
        String s= list.get(position);
        dailymatch.setText(s);



        return rowView;
    }

    public void showPopUp() {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Placeholder rows for the player detail list
        List<String> items = new ArrayList<String>();
        items.add("add");
        items.add("add");
        items.add("add");
        items.add("add");
        items.add("add");
        items.add("add");
        items.add("add");
        items.add("add");
        items.add("add");
        items.add("add");
        items.add("add");
        items.add("add");

        // rowView holds whichever row getView built last, so the parent layout is looked up in
        // that row rather than in the row that was tapped.
        final View popupView=inflater.inflate(R.layout.detail_player_daily,(ViewGroup)rowView.findViewById(R.id.relativeLayout));


        // Reusing this class for the popup list means each popup row also carries a viewplayer
        // link that opens another popup.
        PastScoreAdapterDaily adapter = new PastScoreAdapterDaily(context, items);

        final ListView lv = (ListView) popupView.findViewById(R.id.listView);
        lv.setAdapter(adapter);


        ImageView cancel = (ImageView) popupView.findViewById(R.id.imageView2);
        // The listener reads the popupWindow field at tap time, not now. The field is assigned
        // only below, and by then it points to this popup unless another has been opened since.
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                popupWindow.dismiss();

            }
        });
        popupWindow=new PopupWindow();


       popupWindow.setContentView(popupView);
       popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
       popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);


        // The content and both MATCH_PARENT sizes are set before showing. Focusability is switched
        // on afterwards, and update() pushes that change to the window already on screen.
        popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);

        popupWindow.setFocusable(true);
        popupWindow.update();

    }
}
