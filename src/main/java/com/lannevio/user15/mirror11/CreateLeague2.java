/*
 * Shows the leagues passed in as a JSON string and lets the user open one league's member list.
 * The creating code hands over a JSON array under the argument key "object". onCreateView reads
 * it, and getLeagueList turns each element into a Fragment2Model kept in myList, which
 * Fragment2Adapter then renders. The adapter is built from myList itself, so a row's click
 * position points straight back into myList to pick the league whose codes go to SeeMembers. Like
 * the other league screens, it relabels the dashboard's static tab strip and overwrites its click
 * listeners, and each navigation replaces the shared container and pushes onto the back stack.
 */
package com.lannevio.user15.mirror11;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lannevio.user15.mirror11.Adapter.Fragment2Adapter;
import com.lannevio.user15.mirror11.Model.Fragment2Model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views are found in onCreateView; myList and adapter are then filled by getLeagueList, and the
 * row click listener reads myList.
 */
public class CreateLeague2 extends android.support.v4.app.Fragment {
    ListView listView;
    String object;
    TextView  invite;
    Fragment2Adapter adapter;
    ImageView imageView, imageView2;
    ConnectionDetector cd;
    AppControler appControler;
    Boolean isInternetPresent;
    List<Fragment2Model> myList;

    /**
     * Builds the screen in a fixed order: dashboard relabelling and tab listeners, view lookups,
     * argument read, list creation, parsing, then click wiring. myList must be created and
     * listView found before getLeagueList runs, because parsing adds to myList and gives the
     * adapter to listView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_two, container, false);
        cd = new ConnectionDetector(getActivity());

        DashBoardFragment.rules_tab.setVisibility(View.GONE);
        isInternetPresent = cd.isConnectingToInternet();
        DashBoard.imageButton.setVisibility(View.VISIBLE);
        DashBoard.right_image.setVisibility(View.GONE);

        DashBoard.mTitleTextView.setVisibility(View.VISIBLE);
        DashBoard.mTitleTextView.setText("CREATE LEAGUE");
        DashBoardFragment.select_text.setText("Create League");
        DashBoardFragment.my_tema_text.setText("Join League");
        DashBoardFragment.past_score_text.setText("View Active LeagueHowToPlay");

        // Marks past_score as the selected tab. It gets the dark gradient, a white icon and white
        // text, while the other three tabs get white backgrounds, gray icons and #969696 text. The
        // two listeners below do the same for another tab.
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

        // Highlights the "Join League" tab, then puts JoinLeague on top of the back stack.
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


                Fragment myFragment = new JoinLeague();
                FragmentManager frgManager = getFragmentManager();
                frgManager.beginTransaction().replace(R.id.fragment, myFragment).addToBackStack(null).commit();

            }
        });

        // Highlights the "Create League" tab, then puts NewLeague on top of the back stack.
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
        TextView view1 = (TextView) rootView.findViewById(R.id.members_text);

        invite = (TextView) rootView.findViewById(R.id.invite);
        imageView= (ImageView)rootView.findViewById(R.id.imageView);
        imageView2= (ImageView)rootView.findViewById(R.id.imageView2);


        // Precondition: the creating code sets an arguments Bundle that holds the league array as
        // JSON text under the key "object".
        Bundle b = getArguments();
        object = b.getString("object");

        System.out.println("object--->" + object);

        // A new list is made each time the view is created, so leagues from an earlier build are
        // not added twice when the screen comes back from the back stack.
        myList = new ArrayList<Fragment2Model>();

        listView = (ListView) rootView.findViewById(R.id.listView);

        getLeagueList(object);
        // The images skip the tab strip: imageView opens NewLeague and imageView2 opens
        // JoinLeague, and the tab styling is left as it is.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment myFragment = new NewLeague();
                FragmentManager frgManager = getFragmentManager();
                frgManager.beginTransaction().replace(R.id.fragment, myFragment).addToBackStack(null).commit();
            }
        });


        imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment myFragment = new JoinLeague();
                FragmentManager frgManager = getFragmentManager();
                frgManager.beginTransaction().replace(R.id.fragment, myFragment).addToBackStack(null).commit();
            }
        });



        // position is the row index in an adapter built from myList, so myList.get(position) is
        // the league shown in that row. For example, with two leagues parsed, tapping the second
        // row reads myList.get(1). That league's user code, league ID, tournament ID and name go
        // to SeeMembers under the keys "user", "league", "tournament" and "name".
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Fragment myFragment = new SeeMembers();
                Fragment2Model model1 = myList.get(position);

                Bundle bundle1 = new Bundle();

                bundle1.putString("user",model1.getUserCode());
                bundle1.putString("league", model1.getLeagueID());
                bundle1.putString("tournament", model1.getTournamentID());
                bundle1.putString("name", model1.getLeagueName());


                myFragment.setArguments(bundle1);
                FragmentManager frgManager = getFragmentManager();
                frgManager.beginTransaction().replace(R.id.fragment, myFragment).addToBackStack(null).commit();
            }
        });

        return rootView;
    }

    /**
     * Parses s as a JSON array of league objects. It adds one Fragment2Model to myList for each
     * element, in array order, and then attaches a new Fragment2Adapter to listView. Each key is
     * copied only when present, and getString also accepts numbers and stores them as text, so a
     * Membercount of 5 becomes "5". An empty array gives an empty adapter. If the text is not an
     * array or an element is not an object, the JSONException skips the adapter step, so no rows
     * appear, though models parsed before the bad element stay in myList.
     */
    public void getLeagueList(String s) {

        try {
            JSONArray jsonArray2 = new JSONArray(s);
            System.out.println("jsonArray2" + jsonArray2.length());
            for (int j = 0; j < jsonArray2.length(); j++) {
                JSONObject obj = jsonArray2.getJSONObject(j);
                Fragment2Model model = new Fragment2Model();

                if (obj.has("LeagueName")) {
                    System.out.println("LeagueName" + obj.getString("LeagueName"));
                    model.setLeagueName(obj.getString("LeagueName"));

                }
                if (obj.has("LeagueID")) {
                    model.setLeagueID(obj.getString("LeagueID"));
                }
                if (obj.has("TournamentID")) {
                    model.setTournamentID(obj.getString("TournamentID"));
                }
                if (obj.has("UserCode")) {
                    model.setUserCode(obj.getString("UserCode"));
                }
                if (obj.has("LeaguePassword")) {
                    model.setLeaguePassword(obj.getString("LeaguePassword"));
                }
                if (obj.has("IsManager")) {
                    model.setIsManager(obj.getString("IsManager"));
                }
                if (obj.has("Membercount")) {
                    model.setMembercount(obj.getString("Membercount"));
                }
                if (obj.has("AvgeragePoint")) {
                    model.setAvgeragePoint(obj.getString("AvgeragePoint"));
                }
                if (obj.has("TotalPoint")) {
                    model.setTotalPoint(obj.getString("TotalPoint"));
                }

                // Added even when none of the keys were present, so the row count equals the array
                // length.
                myList.add(model);
                }
            adapter = new Fragment2Adapter(getActivity(), myList);
            listView.setAdapter(adapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

}
