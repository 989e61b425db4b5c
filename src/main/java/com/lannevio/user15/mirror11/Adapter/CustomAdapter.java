/*
 * Binds a list of ChooseTeamModel entries to ListView rows, each row showing one match and, when
 * the model's match count is "2", a second match. getView inflates a row once, caches its child
 * views in a ViewHolder stored as the view's tag, then fills texts, typefaces, the create-team
 * label and flag images loaded through Picasso. For each match it builds a start time from the
 * model's date and time parts, compares it with the current clock and writes either the remaining
 * days, hours and minutes or "Running". This work runs at each bind, so the countdown text only
 * changes when a row is rebound.
 */
package com.lannevio.user15.mirror11.Adapter;

import android.app.Activity;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannevio.user15.mirror11.AppControler;
import com.lannevio.user15.mirror11.Model.ChooseTeamModel;
import com.lannevio.user15.mirror11.R;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CustomAdapter extends BaseAdapter {

	/**
	 * Holds the caller's list itself, not a copy; getCount and getView read it by index.
	 */
	private List<ChooseTeamModel> list;
	private LayoutInflater inflater = null;
	int count = 0;
	Activity context;
	private String current_date;
	private CountDownTimer countDownTimer;
	AppControler appControler;

	/**
	 * The Activity is used to inflate rows, to load images through Picasso and to build the
	 * AppControler that supplies the row typefaces.
	 */
	public CustomAdapter(Activity context, List<ChooseTeamModel> plname) {
		this.context = context;
		list = plname;

		appControler = new AppControler(context);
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

		inflater = LayoutInflater.from(context);

		ViewHolder holder;

		// A null convertView means there is no recycled row, so one is inflated and its views are
		// looked up once into a ViewHolder. A recycled row brings its holder back from the tag,
		// which avoids repeating every findViewById on each scroll.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.choose_team_list, null,
					true);

			holder = new ViewHolder();

			holder.teamselect = (LinearLayout) convertView
					.findViewById(R.id.teamselect);
			holder.listiteml = (RelativeLayout) convertView.findViewById(R.id.choo);
			holder.button = (LinearLayout) convertView.findViewById(R.id.new_chose);
			holder.matchstarttime = (TextView) convertView
					.findViewById(R.id.matchstarttime);
			holder.Venue = (TextView) convertView.findViewById(R.id.venue);
			holder.Team1 = (TextView) convertView.findViewById(R.id.team1);
			holder.Team2 = (TextView) convertView.findViewById(R.id.team2);
			holder.odi = (TextView) convertView.findViewById(R.id.odi);
			holder.textDate = (TextView) convertView.findViewById(R.id.txtdate);
			holder.btnchoose = (TextView) convertView
					.findViewById(R.id.btnchoose);
			holder.texttime = (TextView) convertView.findViewById(R.id.txttime);
			holder.MatchDate = (TextView) convertView.findViewById(R.id.date);
			holder.matchTimeHour = (TextView) convertView
					.findViewById(R.id.time);

			holder.Team1ImagenameD = (ImageView) convertView
					.findViewById(R.id.flag1);

			holder.Team2ImagenameD = (ImageView) convertView
					.findViewById(R.id.flag2);

			// Views of the second match

			holder.teamselect1 = (LinearLayout) convertView
					.findViewById(R.id.teamselect1);
			holder.button = (LinearLayout) convertView.findViewById(R.id.new_chose);
			holder.matchstarttime1 = (TextView) convertView
					.findViewById(R.id.matchstarttime1);
			holder.Venue1 = (TextView) convertView.findViewById(R.id.venue1);
			holder.Team3 = (TextView) convertView.findViewById(R.id.team3);
			holder.Team4 = (TextView) convertView.findViewById(R.id.team4);
			holder.textDate1 = (TextView) convertView.findViewById(R.id.txtdate1);
			holder.btnchoose = (TextView) convertView
					.findViewById(R.id.btnchoose);
			holder.texttime1 = (TextView) convertView.findViewById(R.id.txttime1);
			holder.MatchDate1 = (TextView) convertView.findViewById(R.id.date1);
			holder.matchTimeHour1 = (TextView) convertView
					.findViewById(R.id.time1);


			holder.Team1ImagenameD1 = (ImageView) convertView
					.findViewById(R.id.flag3);

			holder.Team2ImagenameD2 = (ImageView) convertView
					.findViewById(R.id.flag4);


			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Most views below are set on every bind, because a recycled row still shows the values of
		// the position it last held.
		final ChooseTeamModel chooseTeamModel = list
				.get(position);

		holder.Team1.setTypeface(appControler.setRobotoMedium());
		holder.Team2.setTypeface(appControler.setRobotoMedium());

		holder.matchstarttime.setTypeface(appControler.setRobotoLight());
		holder.Venue.setTypeface(appControler.setRobotoLight());
		holder.MatchDate.setTypeface(appControler.setRobotoLight());
		holder.matchTimeHour.setTypeface(appControler.setRobotoLight());

		holder.textDate.setTypeface(appControler.setRobotoMedium());
		holder.texttime.setTypeface(appControler.setRobotoMedium());
		holder.odi.setTypeface(appControler.setRobotoMedium());

		holder.odi.setText(chooseTeamModel.getFMName());

		Date date1 = null;
		Date currentTime = null;

		SimpleDateFormat dateFormat1 = new SimpleDateFormat("dd/MMM/yyyy");
		final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a", Locale.ENGLISH);

		try {

			// The match date is expected to end in "T00:00:00". That part is swapped for hour,
			// minute, "00" seconds and the AM/PM marker so the value fits sdf's pattern: hour "7",
			// minute "30" and "PM" turn "...-ddT00:00:00" into "...-dd 7:30:00 PM".
			date1 = sdf.parse(chooseTeamModel.getMatchDate().replaceAll("T00:00:00", " "+ chooseTeamModel.getmatchTimeHour() + ":" +
					chooseTeamModel.getMatchTimeMin() + ":"+ "00 " + chooseTeamModel.getMatchTimeAMPM()));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// If the parse above failed, date1 is still null: then s is empty, date2 stays null, and
		// the row shows the date as given and no countdown.
		String s = date1 == null ? "" : sdf.format(date1);

		Date date2 = null;
		try {
			// s is date1 formatted with sdf, so parsing it back gives date2 at the same instant;
			// the countdown uses date2.
			date2 = sdf.parse(s);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		// Formatting now and parsing it back drops the milliseconds, so the difference below is a
		// whole number of seconds.
		String nowtime = sdf.format(Calendar.getInstance().getTime());

		if (position == 0) {
			current_date = chooseTeamModel.getMatchDate();
		}

		try {
			currentTime = sdf.parse(nowtime);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		System.out.println("XYZ ==============>" + date1 + "----->"
				+ currentTime);
		// Remaining time until the match starts

		long diff = date2 == null ? 0 : date2.getTime() - currentTime.getTime();

		// diff is in milliseconds and split into remainders: 93,784,000 ms gives second 4, mins 3,
		// hours 2 and days 1, shown as " 1 D 2 H 3 M". Java's % keeps the sign, so a start in the
		// past yields negative parts.
		int second = (int) (diff / 1000) % 60;
		int mins = (int) ((diff / (60 * 1000)) % 60);
		int hours = (int) ((diff / (60 * 60 * 1000)) % 24);
		int days = (int) ((diff / (60 * 60 * 1000 * 24)));


		System.out.println("Today is " + second + "----" + mins + "-----"
				+ hours);

		// isCurrent "0" shows a grey notice. Any other value shows the red create-team label. Both
		// branches set text, colour and background, since a recycled row may carry the other
		// state.
		if (chooseTeamModel.getIsCurrent().equalsIgnoreCase("0")){
			holder.btnchoose.setText("Team formation unavailable");
			holder.btnchoose.setTextColor(Color.parseColor("#FFFFFF"));
			holder.button.setBackgroundResource(R.drawable.gradient_dark_gray);
		}else {
			holder.btnchoose.setText("CREATE YOUR TEAM");
			holder.button.setBackgroundResource(R.drawable.round_gradient_red);
			holder.btnchoose.setTextColor(Color.parseColor("#FFFFFF"));
		}


		holder.Venue.setText(chooseTeamModel.getVenu());

		// A null team name is skipped, so the view keeps the text it already holds.
		if (chooseTeamModel.getFMTeam1() != null) {
			holder.Team1.setText(chooseTeamModel.getFMTeam1());
		}

		if (chooseTeamModel.getFMTeam2() != null) {
			holder.Team2.setText(chooseTeamModel.getFMTeam2());
		}

		// If parsing failed, the raw model date is shown instead of the dd/MMM/yyyy form.
		holder.MatchDate.setText(date1 == null ? chooseTeamModel.getMatchDate() : dateFormat1.format(date1));

		// "Running" needs a negative minute part, so a start 5 or 90 minutes past shows it.
		// Exactly 2 hours past gives mins 0 and prints " 0 D -2 H 0 M".
		if (date2 == null) {
			holder.matchstarttime.setText("");
		} else if (mins < 0 && hours < 1){
			holder.matchstarttime.setText("Running");
		}else {
			holder.matchstarttime.setText(" "+days+" "+"D"+" "+hours + " H"+" " +mins + " M");
		}

		holder.matchTimeHour.setText( chooseTeamModel.getmatchTimeHour() + ":" +
				chooseTeamModel.getMatchTimeMin() + " " + chooseTeamModel.getMatchTimeAMPM());

		// Picasso loads each flag from a fixed base address plus the model's image name and
		// resizes it to 60 by 60 pixels. The load is asynchronous, so the row is returned before
		// the images arrive.
		Picasso.with(context)
				.load("http://www.fantasyteams.example/images/"+ chooseTeamModel.getTeam1ImagenameD())
				.resize(60, 60).into(holder.Team1ImagenameD);

		Picasso.with(context)
				.load("http://www.fantasyteams.example/images/"+ chooseTeamModel.getTeam2ImagenameD())
				.resize(60, 60).into(holder.Team2ImagenameD);

		// Only a match count equal to "2", case ignored, fills the second match. It repeats the
		// date and countdown steps above with the second set of getters.
		if (chooseTeamModel.getMatchCount().equalsIgnoreCase("2")) {
			holder.teamselect.setVisibility(View.VISIBLE);

			Date date3 = null;
			Date date4 = null;

			SimpleDateFormat sdf2 = new SimpleDateFormat("dd/MMM/yyyy");
			final SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a", Locale.ENGLISH);
			try {

				date3 = sdf1.parse(chooseTeamModel.getMatchDate1().replaceAll("T00:00:00", " "+ chooseTeamModel.getMatchTimeHour1() + ":" +
						chooseTeamModel.getMatchTimeMin1() + ":"+ "00 " + chooseTeamModel.getMatchTimeAMPM1()));
			} catch (ParseException e) {
				e.printStackTrace();
			}
			String s1 = date3 == null ? "" : sdf1.format(date3);

			Date date5 = null;
			try {
				date5 = sdf.parse(s1);
			} catch (ParseException e) {
				e.printStackTrace();
			}

			String nowtime1 = sdf1.format(Calendar.getInstance().getTime());

			if (position == 0) {
				current_date = chooseTeamModel.getMatchDate1();
			}

			try {
				date4 = sdf.parse(nowtime1);
			} catch (ParseException e) {
				e.printStackTrace();
			}

			System.out.println("XYZ ==============>" + date1 + "----->"
					+ currentTime);
			// Remaining time until the second match starts

			long diff1 = date5 == null ? 0 : date5.getTime() - date4.getTime();

			int second1 = (int) (diff1 / 1000) % 60;
			int mins1 = (int) ((diff1 / (60 * 1000)) % 60);
			int hours1 = (int) ((diff1 / (60 * 60 * 1000)) % 24);
			int days1 = (int) ((diff1 / (60 * 60 * 1000 * 24)));


			System.out.println("Today is " + second1 + "----" + mins1 + "-----"
					+ hours1);


			holder.Venue1.setText(chooseTeamModel.getLocation1());

			holder.MatchDate1.setText(date3 == null ? chooseTeamModel.getMatchDate1() : sdf2.format(date3));

			if (date5 == null) {
				holder.matchstarttime1.setText("");
			} else if (mins1 < 0 && hours1 < 1){
				holder.matchstarttime1.setText("Running");
			}else {
				holder.matchstarttime1.setText(" "+days1+" "+"D"+" "+hours1 + " H"+" " +mins1 + " M");
			}


			holder.matchTimeHour1.setText( chooseTeamModel.getMatchTimeHour1() + ":" +
					chooseTeamModel.getMatchTimeMin1() + " " + chooseTeamModel.getMatchTimeAMPM1());

			holder.odi.setText(chooseTeamModel
					.getFMName());

			// The second match's team names come from the getTeamImagename and getTeamFlag getters
			// of the model.
			holder.Team3.setText(chooseTeamModel.getTeamImagename());

			holder.Team4.setText(chooseTeamModel.getTeamFlag());

			System.out.println("GetUserScoreCard?--->2"
					+ chooseTeamModel.getMatchCode());

			// The second match's flags take their file names from getMatchCode and getTeam2Flag,
			// sized 70 by 70 pixels.
			Picasso.with(context)
					.load("http://www.fantasyteams.example/images/"+ chooseTeamModel.getMatchCode())
					.resize(70, 70).into(holder.Team1ImagenameD1);

			Picasso.with(context)
					.load("http://www.fantasyteams.example/images/"+ chooseTeamModel.getTeam2Flag())
					.resize(70, 70).into(holder.Team2ImagenameD2);
		} else {

			// For any other count, the teamselect layout is hidden and the second-match views are
			// not reset.
			holder.teamselect.setVisibility(View.GONE);
		}

		return convertView;
	}

	private class ViewHolder {
		private TextView matchstarttime, matchstarttime1;
		private TextView Venue, Venue1;
		private TextView Team1, Team2, Team3, Team4;
		private LinearLayout teamselect;
		private LinearLayout button;
		private RelativeLayout listiteml;
		private LinearLayout teamselect1;
		private TextView texttime, texttime1, textDate, textDate1, odi;
		private TextView MatchDate, MatchDate1;
		private TextView matchTimeHour, matchTimeHour1, btnchoose, chooesBtn2;
		private ImageView Team1ImagenameD, Team1ImagenameD1;
		private ImageView Team2ImagenameD, Team2ImagenameD2;
	}

}
