/*
 * Lists leagues from Fragment2Model entries, showing league name, average points and the league
 * pin, plus a header section on the first row only. getView inflates a new fragment2_list row on
 * each call and stores its views in shared fields, so those fields refer only to the last row
 * built. Each row's invite view sends an ACTION_SEND intent whose plain-text message carries that
 * league's name and pin.
 */
package com.lannevio.user15.mirror11.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannevio.user15.mirror11.Model.Fragment2Model;
import com.lannevio.user15.mirror11.R;

import java.util.List;

public class Fragment2Adapter extends BaseAdapter{

	
	Activity context;
	List<Fragment2Model> list;
	LayoutInflater inflater;
	View rowView;
	LinearLayout check;
	TextView invite;
	TextView avg_point,league_name, league_pin, members_text;
	
	
	
	/**
	 * Keeps the caller's list itself. The Activity is needed both for the inflater service and to
	 * start the share intent.
	 */
	public Fragment2Adapter(Activity context,List<Fragment2Model> list) {
		
		this.context=context;
		this.list=list;
		
		System.out.println("league_pin"+list.size());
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
		rowView = inflater.inflate(R.layout.fragment2_list, null, true);
		league_pin = (TextView) rowView.findViewById(R.id.league_pin);
		league_name= (TextView) rowView.findViewById(R.id.league_name);
		avg_point=(TextView) rowView.findViewById(R.id.avg_point);
		members_text= (TextView) rowView.findViewById(R.id.members_text);
		check= (LinearLayout) rowView.findViewById(R.id.check);
		invite= (TextView) rowView.findViewById(R.id.invite);
		
		
		final Fragment2Model model=list.get(position);

		
		System.out.println("league_pin"+model.getLeaguePassword());
		
		league_pin.setText(model.getLeaguePassword());

		// Only the league manager sees the pin
		if (model.getIsManager().equalsIgnoreCase("1")){

			league_pin.setVisibility(View.VISIBLE);
		}else {
			league_pin.setVisibility(View.GONE);
		}

		league_name.setText(model.getLeagueName());
		avg_point.setText(model.getAvgeragePoint());

		// The check section appears only on the first row. Every other row hides it explicitly.
		if(position==0){
			
			check.setVisibility(View.VISIBLE);
		}
		else
		{
			check.setVisibility(View.GONE);
		}
		
		
		// The listener reads list.get(position) when tapped, not when bound, so it shares whatever
		// entry sits at that index at click time. FLAG_ACTIVITY_NEW_TASK starts the receiving
		// activity in a new task.
		invite.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Fragment2Model model=list.get(position);
				Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
				shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				shareIntent.setType("text/plain");
				shareIntent.putExtra(Intent.EXTRA_TEXT,
						" Dear Friend,\n"
								+ "Come, join my league and make a formidable team to knock out all the competition and win amazing prizes!!!\n"
								+ " \n" + "My League Name is:\n"
								+ model.getLeagueName() + "\n"
								+ " \n" + "My League Pin is: "
								+ model.getLeaguePassword() + "\n"
								+ " \n" + "Please Click to download app to join my League."
								+"\nhttps://play.google.com/store/apps/details?id=com.lannevio.user15.mirror11");
				context.startActivity(shareIntent);
				
			}
		});
		
		return rowView;
	}

	
	
	
}
