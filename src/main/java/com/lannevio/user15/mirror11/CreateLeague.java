/*
 * Builds the league hub screen and points the dashboard's shared tab strip at league actions.
 * onCreateView works on static views held by DashBoard and DashBoardFragment, so it changes state
 * that other screens also touch. It hides some tabs, relabels three of them and sets the title. It
 * also installs click listeners that overwrite whatever another fragment set before. Tab clicks,
 * the two images and the create button lead to one of two screens, JoinLeague or NewLeague, by
 * replacing the fragment container and pushing that change on the back stack, so Back returns
 * here.
 */
package com.lannevio.user15.mirror11;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Its fields hold only views from its own layout and the font helper; the dashboard views it
 * changes belong to other classes.
 */
public class CreateLeague extends Fragment {
    TextView league_text, join_text;
    ImageView imageView, imageView2;
    AppControler appControler;

    /**
     * Empty public constructor, which the fragment framework uses when it re-creates the fragment.
     */
    public CreateLeague() {

    }

    /**
     * Runs each time the view is built, including on return from the back stack. Each run relabels
     * the dashboard tabs again and replaces their listeners. Nothing here reads arguments or
     * network state; all of the work is wiring.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        final View rootView = inflater.inflate(R.layout.fragment_clinic_info, container, false);
        // These DashBoard and DashBoardFragment fields are static views, so they must already be
        // set when this view is built, or these calls fail with a null reference.
        DashBoard.imageButton.setVisibility(View.VISIBLE);
        DashBoard.right_image.setVisibility(View.GONE);

        DashBoard.mTitleTextView.setVisibility(View.VISIBLE);
        DashBoardFragment.rules_tab.setVisibility(View.GONE);

        DashBoardFragment.top_pics.setVisibility(View.GONE);
        DashBoardFragment.past_score.setVisibility(View.GONE);
        DashBoardFragment.select_text.setText("Create League");
        DashBoardFragment.my_tema_text.setText("Join League");
        DashBoardFragment.past_score_text.setText("View Active LeagueHowToPlay");
        DashBoard.mTitleTextView.setText("CREATE LEAGUE");


        // Created before the two setTypeface calls below, which both get their font from it.
        appControler = new AppControler(getActivity());

        // Marks past_score as the selected tab. It gets the dark gradient, a white icon and white
        // text, while the other three tabs go back to white backgrounds, gray icons and #969696
        // text. The two listeners below follow the same pattern of one highlighted tab and three
        // reset tabs.
        DashBoardFragment.past_score.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DashBoardFragment.past_score.setBackgroundResource(R.drawable.gradient_dark_gray);
                DashBoardFragment.select_view.setBackgroundResource(R.drawable.gradient_white);
                DashBoardFragment.my_team.setBackgroundResource(R.drawable.gradient_white);
                DashBoardFragment.top_pics.setBackgroundResource(R.drawable.gradient_white);

                DashBoardFragment.select_icon.setImageResource(R.mipmap.select_player_gray);
                DashBoardFragment.my_tema_icon.setImageResource(R.mipmap.my_team_gray);
                DashBoardFragment.past_score_icon.setImageResource(R.mipmap.past_score_white);
                DashBoardFragment.top_pics_icon.setImageResource(R.mipmap.top_pics_gray);

                DashBoardFragment.select_text.setTextColor(Color.parseColor("#969696"));
                DashBoardFragment.my_tema_text.setTextColor(Color.parseColor("#969696"));
                DashBoardFragment.past_score_text.setTextColor(Color.parseColor("#FFFFFF"));
                DashBoardFragment.top_pics_text.setTextColor(Color.parseColor("#969696"));

            }
        });

        // Highlights the tab relabelled "Join League" above, then opens JoinLeague.
        DashBoardFragment.my_team.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DashBoardFragment.my_team.setBackgroundResource(R.drawable.gradient_dark_gray);
                DashBoardFragment.select_view.setBackgroundResource(R.drawable.gradient_white);
                DashBoardFragment.past_score.setBackgroundResource(R.drawable.gradient_white);
                DashBoardFragment.top_pics.setBackgroundResource(R.drawable.gradient_white);

                DashBoardFragment.select_icon.setImageResource(R.mipmap.select_player_gray);
                DashBoardFragment.my_tema_icon.setImageResource(R.mipmap.my_team_white);
                DashBoardFragment.past_score_icon.setImageResource(R.mipmap.past_score_gray);
                DashBoardFragment.top_pics_icon.setImageResource(R.mipmap.top_pics_gray);

                DashBoardFragment.select_text.setTextColor(Color.parseColor("#969696"));
                DashBoardFragment.my_tema_text.setTextColor(Color.parseColor("#FFFFFF"));
                DashBoardFragment.past_score_text.setTextColor(Color.parseColor("#969696"));
                DashBoardFragment.top_pics_text.setTextColor(Color.parseColor("#969696"));


                // replace swaps out whatever sits in R.id.fragment, and addToBackStack(null)
                // records the swap without a name so that Back restores this screen. commit
                // schedules the transaction rather than running it at once.
                Fragment myFragment = new JoinLeague();
                FragmentManager frgManager = getFragmentManager();
                frgManager.beginTransaction().replace(R.id.fragment, myFragment).addToBackStack(null).commit();

            }
        });

        // Highlights the tab relabelled "Create League", then opens NewLeague.
        DashBoardFragment.select_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DashBoardFragment.my_team.setBackgroundResource(R.drawable.gradient_white);
                DashBoardFragment.select_view.setBackgroundResource(R.drawable.gradient_dark_gray);
                DashBoardFragment.past_score.setBackgroundResource(R.drawable.gradient_white);
                DashBoardFragment.top_pics.setBackgroundResource(R.drawable.gradient_white);

                DashBoardFragment.select_icon.setImageResource(R.mipmap.select_player_white);
                DashBoardFragment.my_tema_icon.setImageResource(R.mipmap.my_team_gray);
                DashBoardFragment.past_score_icon.setImageResource(R.mipmap.past_score_gray);
                DashBoardFragment.top_pics_icon.setImageResource(R.mipmap.top_pics_gray);

                DashBoardFragment.select_text.setTextColor(Color.parseColor("#FFFFFF"));
                DashBoardFragment.my_tema_text.setTextColor(Color.parseColor("#969696"));
                DashBoardFragment.past_score_text.setTextColor(Color.parseColor("#969696"));
                DashBoardFragment.top_pics_text.setTextColor(Color.parseColor("#969696"));

                Fragment myFragment = new NewLeague();
                FragmentManager frgManager = getFragmentManager();
                frgManager.beginTransaction().replace(R.id.fragment, myFragment).addToBackStack(null).commit();


            }
        });


        // These views belong to this fragment's own layout, unlike the dashboard views above, so
        // they are looked up on rootView.
        Button create_button = (Button) rootView.findViewById(R.id.create_button);
        join_text = (TextView) rootView.findViewById(R.id.join_text);
        league_text = (TextView) rootView.findViewById(R.id.league_text);


        join_text.setTypeface(appControler.setCustomFont());
        league_text.setTypeface(appControler.setCustomFont());
        imageView2 = (ImageView) rootView.findViewById(R.id.imageView2);
        imageView = (ImageView) rootView.findViewById(R.id.imageView);


        // The images and the create button go to the same places as the tabs but leave the tab
        // styling as it is. imageView2 opens JoinLeague, while imageView and create_button both
        // open NewLeague.
        imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment myFragment = new JoinLeague();
                FragmentManager frgManager = getFragmentManager();
                frgManager.beginTransaction().replace(R.id.fragment, myFragment).addToBackStack(null).commit();
            }
        });

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment myFragment = new NewLeague();
                FragmentManager frgManager = getFragmentManager();
                frgManager.beginTransaction().replace(R.id.fragment, myFragment).addToBackStack(null).commit();
            }
        });


        create_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment myFragment = new NewLeague();
                FragmentManager frgManager = getFragmentManager();
                frgManager.beginTransaction().replace(R.id.fragment, myFragment).addToBackStack(null).commit();
            }
        });

        return rootView;
    }

}
