/*
 * Shows SelectedPlayerModel players, each row with alias name, team id, points and an icon chosen
 * from the player type code. getView inflates a fresh pop_player_list row on every call, ignoring
 * convertView, and looks its views up again. The public view fields are overwritten on each call.
 * A header section inside the row is shown only at the first position.
 */
package com.lannevio.user15.mirror11.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannevio.user15.mirror11.Model.SelectedPlayerModel;
import com.lannevio.user15.mirror11.R;

import java.util.List;

public class DetailAdapter extends BaseAdapter {
	
	private LayoutInflater mInflater;

	 private List<SelectedPlayerModel> playerModels;
	/**
	 * These fields point to the views of the row built most recently; each getView call replaces
	 * them.
	 */
	public LinearLayout first_index;
	public TextView name;
	public TextView country;
	public TextView points;
	public ImageView imageView;

	public DetailAdapter(Context context, List<SelectedPlayerModel> results) {
		playerModels = results;
		mInflater = LayoutInflater.from(context);
		System.out.println("GetallData-->" + playerModels.size() );
	}
	
	

	@Override
	public int getCount() {
		return playerModels.size();
	}
	

	@Override
	public Object getItem(int position) {
		return playerModels.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		 convertView = mInflater.inflate(R.layout.pop_player_list, null);
		
		
		first_index = (LinearLayout)convertView.findViewById(R.id.first_index);
		name = (TextView) convertView.findViewById(R.id.name);
		country = (TextView) convertView.findViewById(R.id.countery);
		points = (TextView) convertView.findViewById(R.id.points);
		imageView = (ImageView) convertView.findViewById(R.id.image);
		
		
		SelectedPlayerModel model = playerModels.get(position);
		name.setText(model.getAliasName());
		country.setText(model.getTeamId());
		points.setText(model.getPlayerPoints());
		
		// Type codes are compared case-insensitively: BTR and BTL get the bat icon, BLR and BLL
		// the ball icon, AL the combined icon and WK the wicket icon. Any other code sets nothing,
		// leaving the image the freshly inflated layout defines.
		if (model.getPlayerTypeID().equalsIgnoreCase("BTR") ||
		model.getPlayerTypeID().equalsIgnoreCase("BTL"))
			imageView.setImageResource(R.mipmap.bat_icon);
		else if (model.getPlayerTypeID().equalsIgnoreCase("BLR") ||
				model.getPlayerTypeID().equalsIgnoreCase("BLL"))
			imageView.setImageResource(R.mipmap.boll_icon);
		else if (model.getPlayerTypeID().equalsIgnoreCase("AL"))
			imageView.setImageResource(R.mipmap.bat_boll);
			else if (model.getPlayerTypeID().equalsIgnoreCase("WK"))
			imageView.setImageResource(R.mipmap.wicket_icon);

		if (position == 0) {
			first_index.setVisibility(View.VISIBLE);

		} else {
			first_index.setVisibility(View.GONE);
		}
	
	
		return convertView;
	}



}
