/*
 * Builds the dashboard screen. onCreateView inflates the layout and attaches click listeners to a
 * side menu, a game-mode strip, a sub-tab strip and a rules strip. Each listener chooses which of
 * three areas is visible (the home panel dash, the two horizontal strips, or rules_tab), restyles
 * the selection and usually swaps a fragment into R.id.fragment. Entries that need an account
 * check SessionManager's user id and otherwise open LoginActivity and finish the host. The
 * tournament and all-star tabs store the chosen mode in the static count and call
 * getTournamentDetail, which saves ids to the session and then runs getHeaderData and
 * getSelectedPlayer; the league tabs call getUserLeagues instead.
 */
package com.lannevio.user15.mirror11;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every fragment swap in this class goes into R.id.fragment through getFragmentManager() and adds
 * the transaction to the back stack with no name, so Back restores the previous content. Several
 * views, count and popupWindow1 are static, so they are shared by all instances and can be reached
 * without one.
 */
public class DashBoardFragment extends Fragment
{
    /**
     * The nine side-menu rows. A selected row gets gradient_red and the rest gradient_white, and
     * their icons (the ImageViews declared further down) switch between a white and a red image to
     * match.
     */
    LinearLayout linear_daily,linear_tournament,linear_star,linear_faq,
            linear_league,linear_play,linear_rules,linear_schedule,linear_prize;
    /**
     * Holds the logged-in user id that gates most actions, plus the city, and receives the
     * tournament, match and ranking values that the requests below write into it.
     */
    SessionManager sessionManager;
    /**
     * The game-mode strip and the sub-tab strip. Every handler in this class shows both or hides
     * both, never one without the other.
     */
    public static HorizontalScrollView hori_list,hori_list1;
    /**
     * Game-mode tabs (daily_view, tournament, all_star, league, dasboard_view), the sub-tabs that
     * act on the chosen mode (select_view, my_team, top_pics, past_score), and the rules_tab
     * container.
     */
    public static LinearLayout select_view, my_team, top_pics, past_score,daily_view,tournament,league,all_star,
     dasboard_view,rules_tab;
    /**
     * Home panel. It is visible only in the starting state; each menu, rules and game-mode handler
     * that sets visibility hides it.
     */
    public static RelativeLayout dash;
    /**
     * Sub-tab and game-mode labels. Their colour marks the selected sub-tab: #FFFFFF for the
     * selected one, #969696 for the others.
     */
    public static TextView select_text,my_tema_text,past_score_text,top_pics_text,daily_view_text,tournament_text,
    all_star_text,league_text;
    /**
     * Icons that pair with the labels above. Selected entries get the "_white" image; the other
     * game-mode icons get the "_whites" image.
     */
    public static ImageView select_icon,my_tema_icon,past_score_icon,top_pics_icon,daily_view_icon,tournament_icon,
    all_star_icon,league_icon;
    /**
     * The four rows of the rules strip, each opening one rules fragment; the selected row is
     * gradient_red and the others gradient_dark_gray.
     */
    LinearLayout notificationlayout, bloglayout,sociallayout,bugdget;
    TextView points, limit, formation,budget;
    View rootView;
    /**
     * Sponsor popup. It is replaced on every sponserPopup call, and its own click listeners
     * dismiss it.
     */
    PopupWindow popupWindow;
    /**
     * Leaderboard/invite popup built by smspopup. It is static and replaced on every call.
     */
    public static PopupWindow popupWindow1;
    ImageView daily,faq,tournament_img,star,league_img,play,rules,schedule,prizes;
    TextView fb,twitter,terms,contact_us;
    /**
     * Default social links. The city block in onCreateView may replace them before the click
     * listeners read them.
     */
    String fb_url = "https://www.facebook.com/examplenewsone", twiter_url = "https://twitter.com/examplenewsone";
    Button button,button1;
    TextView login,register;
    LinearLayout login_box;
    ImageView city_img;
    /**
     * Created in onStart and dismissed in onFinish by both getUserLeagues and getSelectedPlayer.
     * The field always holds the most recently created dialog.
     */
    ProgressDialog progressDialog;
    AppControler appControler;
    Constant constant;
    /**
     * All four requests go through this one client. Their response handlers are created on the UI
     * thread, so the callbacks can safely touch views and commit fragments.
     */
    AsyncHttpClient client;
    /**
     * Connectivity is sampled once when the view is created. The failure callbacks show the
     * network dialog only when this snapshot was false; failures while it was true pass silently.
     */
    Boolean isInternetPresent;
    ConnectionDetector cd;
    /**
     * Chosen game mode: 0 for daily (daily_view and the logo), 1 for tournament and 2 for
     * all-star. select_view reads it to choose between Tournament and ChooseTeam. dasboard_view
     * and the league tabs leave it unchanged.
     */
    public static int count = 0;
    /**
     * Receives the FantasyMatchID from the latest getTournamentDetail response.
     */
    String tournament_id;
    ImageView image_logo;

    /**
     * Finds every view, sets the starting state (home panel shown, both strips hidden), picks the
     * city image and links, attaches all listeners and schedules the sponsor popup. It returns the
     * inflated root; the listeners reach the views through the fields set here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflated without attaching, because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_tab_main, container, false);
        client = new AsyncHttpClient();
        System.out.println("ValuesTextCallAGain---->");
        constant = new Constant(getActivity());
        sessionManager = new SessionManager(getActivity());
        appControler = new AppControler(getActivity());
        cd = new ConnectionDetector(getActivity());
        // Read only here; the failure handlers of the later requests see this value and not the
        // current connection state.
        isInternetPresent = cd.isConnectingToInternet();
        points = (TextView) rootView.findViewById(R.id.points);
        limit = (TextView) rootView.findViewById(R.id.limit);
        formation = (TextView) rootView.findViewById(R.id.formation);
        budget = (TextView) rootView.findViewById(R.id.budget);
        notificationlayout = (LinearLayout) rootView.findViewById(R.id.notificationlayout);
        bloglayout = (LinearLayout) rootView.findViewById(R.id.bloglayout);
        sociallayout = (LinearLayout) rootView.findViewById(R.id.sociallayout);
        bugdget = (LinearLayout) rootView.findViewById(R.id.bugdget);
        select_view = (LinearLayout) rootView.findViewById(R.id.select);
        my_team = (LinearLayout) rootView.findViewById(R.id.my_team_view);
        past_score = (LinearLayout) rootView.findViewById(R.id.past_score);
        top_pics = (LinearLayout) rootView.findViewById(R.id.top_pickes);
        daily_view = (LinearLayout) rootView.findViewById(R.id.daily_view);
        tournament = (LinearLayout) rootView.findViewById(R.id.tournament);
        rules_tab = (LinearLayout) rootView.findViewById(R.id.rules_tab);
        all_star = (LinearLayout) rootView.findViewById(R.id.all_star);
        league = (LinearLayout) rootView.findViewById(R.id.league);
        dasboard_view = (LinearLayout) rootView.findViewById(R.id.dasboard_view);
        dash = (RelativeLayout) rootView.findViewById(R.id.dash);
        hori_list = (HorizontalScrollView) rootView.findViewById(R.id.hori_list);
        hori_list1 = (HorizontalScrollView) rootView.findViewById(R.id.hori_list1);

        // Starting state: only the home panel is visible until a menu entry is tapped.
        hori_list1.setVisibility(View.GONE);
        hori_list.setVisibility(View.GONE);
        dash.setVisibility(View.VISIBLE);

        // Rules-strip entry: hides the home panel and both strips, shows only rules_tab, marks
        // this row red and the other three dark gray, makes all four labels white, then opens
        // ThePointSystem.
        notificationlayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                hori_list1.setVisibility(View.GONE);
                hori_list.setVisibility(View.GONE);
                dash.setVisibility(View.GONE);
                rules_tab.setVisibility(View.VISIBLE);
                notificationlayout.setBackgroundResource(R.drawable.gradient_red);
                bloglayout.setBackgroundResource(R.drawable.gradient_dark_gray);
                sociallayout.setBackgroundResource(R.drawable.gradient_dark_gray);
                bugdget.setBackgroundResource(R.drawable.gradient_dark_gray);
                points.setTextColor(Color.parseColor("#FFFFFF"));
                limit.setTextColor(Color.parseColor("#FFFFFF"));
                formation.setTextColor(Color.parseColor("#FFFFFF"));
                budget.setTextColor(Color.parseColor("#FFFFFF"));
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                Fragment myFragment = new ThePointSystem();
                transaction.replace(R.id.fragment, myFragment);
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });
        // Same pattern as the row above, with this row red; it opens PlayerLimit.
        bloglayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                hori_list1.setVisibility(View.GONE);
                hori_list.setVisibility(View.GONE);
                dash.setVisibility(View.GONE);
                rules_tab.setVisibility(View.VISIBLE);
                notificationlayout.setBackgroundResource(R.drawable.gradient_dark_gray);
                bloglayout.setBackgroundResource(R.drawable.gradient_red);
                sociallayout.setBackgroundResource(R.drawable.gradient_dark_gray);
                bugdget.setBackgroundResource(R.drawable.gradient_dark_gray);
                points.setTextColor(Color.parseColor("#FFFFFF"));
                limit.setTextColor(Color.parseColor("#FFFFFF"));
                formation.setTextColor(Color.parseColor("#FFFFFF"));
                budget.setTextColor(Color.parseColor("#FFFFFF"));
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                Fragment myFragment = new PlayerLimit();
                transaction.replace(R.id.fragment, myFragment);
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });
        // Same pattern again, with this row red; it opens Formation.
        sociallayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                hori_list1.setVisibility(View.GONE);
                hori_list.setVisibility(View.GONE);
                dash.setVisibility(View.GONE);
                rules_tab.setVisibility(View.VISIBLE);
                notificationlayout.setBackgroundResource(R.drawable.gradient_dark_gray);
                bloglayout.setBackgroundResource(R.drawable.gradient_dark_gray);
                sociallayout.setBackgroundResource(R.drawable.gradient_red);
                bugdget.setBackgroundResource(R.drawable.gradient_dark_gray);
                points.setTextColor(Color.parseColor("#FFFFFF"));
                limit.setTextColor(Color.parseColor("#FFFFFF"));
                formation.setTextColor(Color.parseColor("#FFFFFF"));
                budget.setTextColor(Color.parseColor("#FFFFFF"));
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                Fragment myFragment = new Formation();
                transaction.replace(R.id.fragment, myFragment);
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });
        // Last rules row, with this row red; it opens OverAllBudget.
        bugdget.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                hori_list1.setVisibility(View.GONE);
                hori_list.setVisibility(View.GONE);
                dash.setVisibility(View.GONE);
                rules_tab.setVisibility(View.VISIBLE);
                notificationlayout.setBackgroundResource(R.drawable.gradient_dark_gray);
                bloglayout.setBackgroundResource(R.drawable.gradient_dark_gray);
                sociallayout.setBackgroundResource(R.drawable.gradient_dark_gray);
                bugdget.setBackgroundResource(R.drawable.gradient_red);
                points.setTextColor(Color.parseColor("#FFFFFF"));
                limit.setTextColor(Color.parseColor("#FFFFFF"));
                formation.setTextColor(Color.parseColor("#FFFFFF"));
                budget.setTextColor(Color.parseColor("#FFFFFF"));
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                Fragment myFragment = new OverAllBudget();
                transaction.replace(R.id.fragment, myFragment);
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });
        city_img = (ImageView) rootView.findViewById(R.id.city_img);
        image_logo = (ImageView) rootView.findViewById(R.id.image_logo);
        // The literal comes first in each comparison, so a null city reaches the final else and
        // shows the "other" image. Matching ignores case, so a stored "pune" or "PUNE" picks the
        // Pune image.
        if ("Mumbai".equalsIgnoreCase(sessionManager.getCity()))
        {
            city_img.setImageResource(R.mipmap.mumbai);
        } else if ("Pune".equalsIgnoreCase(sessionManager.getCity())) {
            city_img.setImageResource(R.mipmap.pune);
        } else if ("Ahmedabad".equalsIgnoreCase(sessionManager.getCity())) {
            city_img.setImageResource(R.mipmap.ahmedabad);
        } else if ("Bangalore".equalsIgnoreCase(sessionManager.getCity())) {
            city_img.setImageResource(R.mipmap.bangalore);
        } else {
            city_img.setImageResource(R.mipmap.other);
        }


        login = (TextView) rootView.findViewById(R.id.login);
        register = (TextView) rootView.findViewById(R.id.register);
        login_box = (LinearLayout) rootView.findViewById(R.id.login_box);


        // The login/register box appears only when no user id is stored; a logged-in user never
        // sees it.
        if(sessionManager.getUserId() != null)
        {
            login_box.setVisibility(View.GONE);
        }
        else
        {
            login_box.setVisibility(View.VISIBLE);
        }

        // Register and login open their activities over this one and do not finish it, unlike the
        // gated entries below that send the user to LoginActivity.
        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), RegisterActivity.class);
                startActivity(intent);
            }
        });

        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
            }
        });


        select_icon = (ImageView) rootView.findViewById(R.id.select_icon);
        my_tema_icon = (ImageView) rootView.findViewById(R.id.my_team_icon);
        past_score_icon = (ImageView) rootView.findViewById(R.id.past_icon);
        top_pics_icon = (ImageView) rootView.findViewById(R.id.top_pics_icon);
        daily_view_icon = (ImageView) rootView.findViewById(R.id.daily_icon);
        tournament_icon = (ImageView) rootView.findViewById(R.id.tournament_icon);
        all_star_icon = (ImageView) rootView.findViewById(R.id.all_star_icon);
        league_icon = (ImageView) rootView.findViewById(R.id.league_icon);
        select_text = (TextView) rootView.findViewById(R.id.select_player);
        my_tema_text = (TextView) rootView.findViewById(R.id.my_team_text);
        past_score_text = (TextView) rootView.findViewById(R.id.past_text);
        top_pics_text = (TextView) rootView.findViewById(R.id.top_text);
        daily_view_text = (TextView) rootView.findViewById(R.id.daily_text);
        tournament_text = (TextView) rootView.findViewById(R.id.tournament_text);
        all_star_text = (TextView) rootView.findViewById(R.id.all_star_text);
        league_text = (TextView) rootView.findViewById(R.id.league_text);


        // All eight tab labels share the medium font supplied by AppControler.
        select_text.setTypeface(appControler.setRobotoMedium());
        my_tema_text.setTypeface(appControler.setRobotoMedium());
        past_score_text.setTypeface(appControler.setRobotoMedium());
        top_pics_text.setTypeface(appControler.setRobotoMedium());
        daily_view_text.setTypeface(appControler.setRobotoMedium());
        tournament_text.setTypeface(appControler.setRobotoMedium());
        all_star_text.setTypeface(appControler.setRobotoMedium());
        league_text.setTypeface(appControler.setRobotoMedium());

        // Default labels for the sub-tabs. The league handlers overwrite three of them; only
        // onCreateView sets these defaults.
        my_tema_text.setText("My Team");
        select_text.setText("Select Player");
        past_score_text.setText("Past Scores");
        top_pics_text.setText("Top Picks");


        daily = (ImageView) rootView.findViewById(R.id.daily);
        prizes = (ImageView) rootView.findViewById(R.id.prizes);
        tournament_img = (ImageView) rootView.findViewById(R.id.tournament_img);
        star = (ImageView) rootView.findViewById(R.id.star);
        league_img = (ImageView) rootView.findViewById(R.id.league1);
        play = (ImageView) rootView.findViewById(R.id.play);
        faq = (ImageView) rootView.findViewById(R.id.faq);
        rules = (ImageView) rootView.findViewById(R.id.rules);
        schedule = (ImageView) rootView.findViewById(R.id.schedule);
        fb = (TextView) rootView.findViewById(R.id.fb);
        twitter = (TextView) rootView.findViewById(R.id.twitter);
        terms = (TextView) rootView.findViewById(R.id.terms);
        contact_us = (TextView) rootView.findViewById(R.id.contact_us);

        linear_daily = (LinearLayout)rootView.findViewById(R.id.linear_daily);
        linear_tournament = (LinearLayout)rootView.findViewById(R.id.linear_tournament);
        linear_star = (LinearLayout)rootView.findViewById(R.id.linear_star);
        linear_prize = (LinearLayout)rootView.findViewById(R.id.linear_prize);
        linear_league = (LinearLayout)rootView.findViewById(R.id.linear_league);
        linear_play = (LinearLayout)rootView.findViewById(R.id.linear_play);
        linear_faq = (LinearLayout)rootView.findViewById(R.id.linear_faq);
        linear_rules = (LinearLayout)rootView.findViewById(R.id.linear_rules);
        linear_schedule = (LinearLayout)rootView.findViewById(R.id.linear_schedule);

        play = (ImageView) rootView.findViewById(R.id.play);
        // The social links use AppControler's custom font instead of the medium one.
        twitter.setTypeface(appControler.setCustomFont());
        fb.setTypeface(appControler.setCustomFont());
        // With no stored city both links keep the pages that cities outside the four named ones get.
        if(sessionManager.getCity() != null)
        {
            // The session city is non-null in this block, so it is safe to call equalsIgnoreCase
            // on it. The branches run in the same order, and ignore case the same way, as the city
            // image choice above.
            if(sessionManager.getCity().equalsIgnoreCase("Mumbai"))
            {
                fb_url = "https://www.facebook.com/examplenewsone";
                twiter_url = "https://twitter.com/examplenewsone";
            }
            else if(sessionManager.getCity().equalsIgnoreCase("Pune"))
            {
                fb_url = "https://www.facebook.com/examplenewstwo/";
                twiter_url = "https://twitter.com/examplenewstwo";
            }
            else if(sessionManager.getCity().equalsIgnoreCase("Ahmedabad"))
            {
                fb_url = "https://www.facebook.com/examplenewsthree";
                twiter_url = "https://twitter.com/examplenewsthree";
            }
            else if(sessionManager.getCity().equalsIgnoreCase("Bangalore"))
            {
                fb_url = "https://www.facebook.com/examplenewsfour";
                twiter_url = "https://twitter.com/examplenewsfour";
            }
            else
            {
                fb_url = "https://www.facebook.com/examplenewsone";
                twiter_url = "https://twitter.com/examplenewsone";
            }
        }

        // getPackageInfo throws NameNotFoundException when the package is not installed, and the
        // catch handles that. Both paths build the same ACTION_VIEW intent for fb_url, so the
        // system picks whichever app handles the link.
        fb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println("ValuesText"+fb_url);
                Intent facebookIntent;
                try {
                    getActivity().getPackageManager().getPackageInfo("com.facebook.katana", 0);
                    Uri fb_uri = Uri.parse(fb_url);
                    facebookIntent = new Intent(Intent.ACTION_VIEW, fb_uri);

                } catch (Exception e) {
                    Uri fb_uri = Uri.parse(fb_url);
                    facebookIntent = new Intent(Intent.ACTION_VIEW, fb_uri);
                }
                startActivity(facebookIntent);
            }
        });

        // Same check for this package. When it is installed, the intent also gets
        // FLAG_ACTIVITY_NEW_TASK; otherwise a plain ACTION_VIEW intent for twiter_url is started.
        twitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println("ValuesText"+twiter_url);
                Intent twitterIntent;

                try {
                    getActivity().getPackageManager().getPackageInfo("com.twitter.android", 0);
                    twitterIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(twiter_url));
                    twitterIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                } catch (Exception e) {

                    twitterIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(twiter_url));
                }
                startActivity(twitterIntent);
            }
        });


        // All-star menu row. It shows both strips, hides the home panel and rules_tab, then checks
        // the login before changing any highlight.
        linear_star.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dash.setVisibility(View.GONE);
                hori_list.setVisibility(View.VISIBLE);
                hori_list1.setVisibility(View.VISIBLE);
                rules_tab.setVisibility(View.GONE);
                    // Only a logged-in user gets the highlight and the chained tab click.
                    // Otherwise LoginActivity opens with the extra "true" set to "1", and the host
                    // activity is finished so it does not stay beneath the login screen.
                    if (sessionManager.getUserId() != null) {
                        linear_faq.setBackgroundResource(R.drawable.gradient_white);
                        linear_daily.setBackgroundResource(R.drawable.gradient_white);
                        linear_tournament.setBackgroundResource(R.drawable.gradient_white);
                        linear_star.setBackgroundResource(R.drawable.gradient_red);
                        linear_prize.setBackgroundResource(R.drawable.gradient_white);
                        linear_league.setBackgroundResource(R.drawable.gradient_white);
                        linear_play.setBackgroundResource(R.drawable.gradient_white);
                        linear_rules.setBackgroundResource(R.drawable.gradient_white);
                        linear_schedule.setBackgroundResource(R.drawable.gradient_white);

                        // Icons follow the row highlight: the selected row's icon is the white
                        // image and the others are the red ones.
                        faq.setImageResource(R.mipmap.faq_red);
                        daily.setImageResource(R.mipmap.daily_matches);
                        tournament_img.setImageResource(R.mipmap.tournament_red);
                        star.setImageResource(R.mipmap.all_star_white);
                        daily.setImageResource(R.mipmap.daily_matches);
                        prizes.setImageResource(R.mipmap.prizes_red);
                        league_img.setImageResource(R.mipmap.league_red);
                        play.setImageResource(R.mipmap.how_to_play_red);
                        rules.setImageResource(R.mipmap.rules_red);
                        schedule.setImageResource(R.mipmap.schedule_red);
                        // performClick runs the all_star listener synchronously, which sets count
                        // to 2 and requests the "All_Star_11" match details. The row highlight
                        // above is already in place before that request starts.
                        all_star.performClick();
                    } else {
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        intent.putExtra("true", "1");
                        startActivity(intent);
                        getActivity().finish();
                    }
            }
        });

        // The leaderboard row needs no login. It only restyles the menu and opens
        // LeaderBoardsFragment.
        linear_faq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dash.setVisibility(View.GONE);
                hori_list.setVisibility(View.VISIBLE);
                hori_list1.setVisibility(View.VISIBLE);
                rules_tab.setVisibility(View.GONE);
                linear_faq.setBackgroundResource(R.drawable.gradient_red);
                linear_daily.setBackgroundResource(R.drawable.gradient_white);
                linear_tournament.setBackgroundResource(R.drawable.gradient_white);
                linear_star.setBackgroundResource(R.drawable.gradient_white);
                linear_prize.setBackgroundResource(R.drawable.gradient_white);
                linear_league.setBackgroundResource(R.drawable.gradient_white);
                linear_play.setBackgroundResource(R.drawable.gradient_white);
                linear_rules.setBackgroundResource(R.drawable.gradient_white);
                linear_schedule.setBackgroundResource(R.drawable.gradient_white);


                faq.setImageResource(R.mipmap.faq_white);
                daily.setImageResource(R.mipmap.daily_matches);
                tournament_img.setImageResource(R.mipmap.tournament_red);
                star.setImageResource(R.mipmap.all_star_red);
                daily.setImageResource(R.mipmap.daily_matches);
                prizes.setImageResource(R.mipmap.prizes_red);
                league_img.setImageResource(R.mipmap.league_red);
                play.setImageResource(R.mipmap.how_to_play_red);
                rules.setImageResource(R.mipmap.rules_red);
                schedule.setImageResource(R.mipmap.schedule_red);

                Fragment myFragment = new LeaderBoardsFragment();
                FragmentManager frgManager = getFragmentManager();
                frgManager.beginTransaction().replace(R.id.fragment, myFragment).addToBackStack(null).commit();

            }
        });

        // Terms shows the strips like a menu entry but leaves every highlight unchanged.
        terms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dash.setVisibility(View.GONE);
                hori_list.setVisibility(View.VISIBLE);
                hori_list1.setVisibility(View.VISIBLE);
                rules_tab.setVisibility(View.GONE);
                Fragment myFragment = new TermsConditions();
                FragmentManager frgManager = getFragmentManager();
                frgManager.beginTransaction().replace(R.id.fragment, myFragment).addToBackStack(null).commit();

            }
        });


        // League menu row. When logged in it applies the same relabelling and request as the
        // league tab, and also highlights this menu row.
        linear_league.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dash.setVisibility(View.GONE);
                hori_list.setVisibility(View.VISIBLE);
                hori_list1.setVisibility(View.VISIBLE);
                rules_tab.setVisibility(View.GONE);
                if(sessionManager.getUserId() != null) {
                    league.setBackgroundResource(R.drawable.gradient_red);
                    dasboard_view.setBackgroundResource(R.drawable.gradient_black);
                    all_star.setBackgroundResource(R.drawable.gradient_black);
                    daily_view.setBackgroundResource(R.drawable.gradient_black);
                    tournament.setBackgroundResource(R.drawable.gradient_black);
                    daily_view_icon.setImageResource(R.mipmap.daily_squad_whites);
                    tournament_icon.setImageResource(R.mipmap.tournament_squad_whites);
                    all_star_icon.setImageResource(R.mipmap.all_star_whites);
                    league_icon.setImageResource(R.mipmap.league_white);
                    // In league mode the first three sub-tabs are relabelled for league actions.
                    // The daily, tournament and all-star handlers do not set these labels again.
                    select_text.setText("Create League");
                    my_tema_text.setText("Join League");
                    past_score_text.setText("View Active League");
                    // Both of these sub-tabs are hidden, which leaves select_view and my_team as
                    // the visible sub-tabs in league mode.
                    top_pics.setVisibility(View.GONE);
                    past_score.setVisibility(View.GONE);

                    // The request is asynchronous, so the menu highlight below is applied before
                    // the response decides between CreateLeague and CreateLeague2.
                    getUserLeagues();

                    // The selected row is red and the other eight white, the same rule every menu
                    // handler follows.
                    linear_league.setBackgroundResource(R.drawable.gradient_red);
                    linear_daily.setBackgroundResource(R.drawable.gradient_white);
                    linear_tournament.setBackgroundResource(R.drawable.gradient_white);
                    linear_star.setBackgroundResource(R.drawable.gradient_white);
                    linear_prize.setBackgroundResource(R.drawable.gradient_white);
                    linear_faq.setBackgroundResource(R.drawable.gradient_white);
                    linear_play.setBackgroundResource(R.drawable.gradient_white);
                    linear_rules.setBackgroundResource(R.drawable.gradient_white);
                    linear_schedule.setBackgroundResource(R.drawable.gradient_white);


                    league_img.setImageResource(R.mipmap.league_white);
                    daily.setImageResource(R.mipmap.daily_matches);
                    tournament_img.setImageResource(R.mipmap.tournament_red);
                    star.setImageResource(R.mipmap.all_star_red);
                    prizes.setImageResource(R.mipmap.prizes_red);
                    faq.setImageResource(R.mipmap.faq_red);
                    play.setImageResource(R.mipmap.how_to_play_red);
                    rules.setImageResource(R.mipmap.rules_red);
                    schedule.setImageResource(R.mipmap.schedule_red);

                }
                else
                {
                    Intent intent = new Intent(getActivity(),LoginActivity.class);
                    intent.putExtra("true","1");
                    startActivity(intent);
                    getActivity().finish();
                }
            }
        });

        // How-to-play row. It needs no login; it restyles the menu and opens HowPlay.
        linear_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dash.setVisibility(View.GONE);
                hori_list.setVisibility(View.VISIBLE);
                hori_list1.setVisibility(View.VISIBLE);
                rules_tab.setVisibility(View.GONE);
                linear_play.setBackgroundResource(R.drawable.gradient_red);
                linear_daily.setBackgroundResource(R.drawable.gradient_white);
                linear_tournament.setBackgroundResource(R.drawable.gradient_white);
                linear_star.setBackgroundResource(R.drawable.gradient_white);
                linear_prize.setBackgroundResource(R.drawable.gradient_white);
                linear_faq.setBackgroundResource(R.drawable.gradient_white);
                linear_league.setBackgroundResource(R.drawable.gradient_white);
                linear_rules.setBackgroundResource(R.drawable.gradient_white);
                linear_schedule.setBackgroundResource(R.drawable.gradient_white);

                play.setImageResource(R.mipmap.how_to_play_white);
                daily.setImageResource(R.mipmap.daily_matches);
                tournament_img.setImageResource(R.mipmap.tournament_red);
                star.setImageResource(R.mipmap.all_star_red);
                prizes.setImageResource(R.mipmap.prizes_red);
                faq.setImageResource(R.mipmap.faq_red);
                league_img.setImageResource(R.mipmap.league_red);
                rules.setImageResource(R.mipmap.rules_red);
                schedule.setImageResource(R.mipmap.schedule_red);

                Fragment myFragment = new HowPlay();
                FragmentManager frgManager = getFragmentManager();
                frgManager.beginTransaction().replace(R.id.fragment, myFragment).addToBackStack(null).commit();

            }
        });

        // Tournament row. Like the all-star row, it gates on login and then hands off to its
        // game-mode tab.
        linear_tournament.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dash.setVisibility(View.GONE);
                hori_list.setVisibility(View.VISIBLE);
                hori_list1.setVisibility(View.VISIBLE);
                rules_tab.setVisibility(View.GONE);
                if (sessionManager.getUserId() != null) {
                    linear_tournament.setBackgroundResource(R.drawable.gradient_red);
                    linear_daily.setBackgroundResource(R.drawable.gradient_white);
                    linear_play.setBackgroundResource(R.drawable.gradient_white);
                    linear_star.setBackgroundResource(R.drawable.gradient_white);
                    linear_prize.setBackgroundResource(R.drawable.gradient_white);
                    linear_faq.setBackgroundResource(R.drawable.gradient_white);
                    linear_league.setBackgroundResource(R.drawable.gradient_white);
                    linear_rules.setBackgroundResource(R.drawable.gradient_white);
                    linear_schedule.setBackgroundResource(R.drawable.gradient_white);

                    tournament_img.setImageResource(R.mipmap.tournament_white);
                    daily.setImageResource(R.mipmap.daily_matches);
                    play.setImageResource(R.mipmap.how_to_play_red);
                    star.setImageResource(R.mipmap.all_star_red);
                    prizes.setImageResource(R.mipmap.prizes_red);
                    faq.setImageResource(R.mipmap.faq_red);
                    league_img.setImageResource(R.mipmap.league_red);
                    rules.setImageResource(R.mipmap.rules_red);
                    schedule.setImageResource(R.mipmap.schedule_red);
                    // Runs the tournament listener synchronously: count becomes 1 and the
                    // "Tournament11" details are requested.
                    tournament.performClick();

                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    intent.putExtra("true", "1");
                    startActivity(intent);
                    getActivity().finish();
                }
            }
        });

        // Daily row. When logged in, it highlights this row and then hands off to daily_view.
        linear_daily.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dash.setVisibility(View.GONE);
                hori_list.setVisibility(View.VISIBLE);
                hori_list1.setVisibility(View.VISIBLE);
                if (sessionManager.getUserId() != null) {
                    linear_daily.setBackgroundResource(R.drawable.gradient_red);
                    linear_tournament.setBackgroundResource(R.drawable.gradient_white);
                    linear_play.setBackgroundResource(R.drawable.gradient_white);
                    linear_star.setBackgroundResource(R.drawable.gradient_white);
                    linear_prize.setBackgroundResource(R.drawable.gradient_white);
                    linear_faq.setBackgroundResource(R.drawable.gradient_white);
                    linear_league.setBackgroundResource(R.drawable.gradient_white);
                    linear_rules.setBackgroundResource(R.drawable.gradient_white);
                    linear_schedule.setBackgroundResource(R.drawable.gradient_white);

                    daily.setImageResource(R.mipmap.daily_matches_white);
                    tournament_img.setImageResource(R.mipmap.tournament_red);
                    play.setImageResource(R.mipmap.how_to_play_red);
                    star.setImageResource(R.mipmap.all_star_red);
                    daily.setImageResource(R.mipmap.daily_matches);
                    prizes.setImageResource(R.mipmap.prizes_red);
                    faq.setImageResource(R.mipmap.faq_red);
                    league_img.setImageResource(R.mipmap.league_red);
                    rules.setImageResource(R.mipmap.rules_red);
                    schedule.setImageResource(R.mipmap.schedule_red);
                    // Runs the daily_view listener synchronously: count becomes 0 and ChooseTeam
                    // is shown.
                    daily_view.performClick();

                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    intent.putExtra("true", "1");
                    startActivity(intent);
                    getActivity().finish();
                }
            }
        });

        // Rules row. It switches to the rules strip, highlights this menu row, resets the rules
        // strip to its first row, and opens ThePointSystem, the same fragment as that first row.
        linear_rules.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hori_list1.setVisibility(View.GONE);
                hori_list.setVisibility(View.GONE);
                dash.setVisibility(View.GONE);
                rules_tab.setVisibility(View.VISIBLE);
                linear_rules.setBackgroundResource(R.drawable.gradient_red);
                linear_daily.setBackgroundResource(R.drawable.gradient_white);
                linear_play.setBackgroundResource(R.drawable.gradient_white);
                linear_star.setBackgroundResource(R.drawable.gradient_white);
                linear_prize.setBackgroundResource(R.drawable.gradient_white);
                linear_faq.setBackgroundResource(R.drawable.gradient_white);
                linear_league.setBackgroundResource(R.drawable.gradient_white);
                linear_tournament.setBackgroundResource(R.drawable.gradient_white);
                linear_schedule.setBackgroundResource(R.drawable.gradient_white);

                rules.setImageResource(R.mipmap.rules_white);
                daily.setImageResource(R.mipmap.daily_matches);
                play.setImageResource(R.mipmap.how_to_play_red);
                star.setImageResource(R.mipmap.all_star_red);
                prizes.setImageResource(R.mipmap.prizes_red);
                faq.setImageResource(R.mipmap.faq_red);
                league_img.setImageResource(R.mipmap.league_red);
                tournament_img.setImageResource(R.mipmap.tournament_red);
                schedule.setImageResource(R.mipmap.schedule_red);

                // The rules strip always restarts on the point-system row, whichever rules row was
                // selected before.
                notificationlayout.setBackgroundResource(R.drawable.gradient_red);
                bloglayout.setBackgroundResource(R.drawable.gradient_dark_gray);
                sociallayout.setBackgroundResource(R.drawable.gradient_dark_gray);
                bugdget.setBackgroundResource(R.drawable.gradient_dark_gray);
                points.setTextColor(Color.parseColor("#FFFFFF"));
                limit.setTextColor(Color.parseColor("#FFFFFF"));
                formation.setTextColor(Color.parseColor("#FFFFFF"));
                budget.setTextColor(Color.parseColor("#FFFFFF"));

                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                Fragment myFragment = new ThePointSystem();
                transaction.replace(R.id.fragment, myFragment);
                transaction.addToBackStack(null);
                transaction.commit();

            }
        });

        // Schedule delegates straight to daily_view. The menu row highlight stays as it was, so
        // whatever row was selected before remains marked.
        linear_schedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                daily_view.performClick();
            }
        });

        // Prizes row. It needs no login; it restyles the menu and opens PrizesFirst.
        linear_prize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dash.setVisibility(View.GONE);
                hori_list.setVisibility(View.VISIBLE);
                hori_list1.setVisibility(View.VISIBLE);
                rules_tab.setVisibility(View.GONE);
                linear_prize.setBackgroundResource(R.drawable.gradient_red);
                linear_daily.setBackgroundResource(R.drawable.gradient_white);
                linear_play.setBackgroundResource(R.drawable.gradient_white);
                linear_star.setBackgroundResource(R.drawable.gradient_white);
                linear_rules.setBackgroundResource(R.drawable.gradient_white);
                linear_faq.setBackgroundResource(R.drawable.gradient_white);
                linear_league.setBackgroundResource(R.drawable.gradient_white);
                linear_tournament.setBackgroundResource(R.drawable.gradient_white);
                linear_schedule.setBackgroundResource(R.drawable.gradient_white);

                prizes.setImageResource(R.mipmap.prizes_red);
                daily.setImageResource(R.mipmap.daily_matches);
                play.setImageResource(R.mipmap.how_to_play_red);
                star.setImageResource(R.mipmap.all_star_red);
                rules.setImageResource(R.mipmap.rules_red);
                faq.setImageResource(R.mipmap.faq_red);
                league_img.setImageResource(R.mipmap.league_red);
                tournament_img.setImageResource(R.mipmap.tournament_red);
                schedule.setImageResource(R.mipmap.schedule_red);

                Fragment myFragment = new PrizesFirst();
                FragmentManager frgManager = getFragmentManager();
                frgManager.beginTransaction().replace(R.id.fragment, myFragment).addToBackStack(null).commit();

            }
        });

        // Contact shows the strips and opens ContactUs without changing any highlight.
        contact_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dash.setVisibility(View.GONE);
                hori_list.setVisibility(View.VISIBLE);
                hori_list1.setVisibility(View.VISIBLE);
                rules_tab.setVisibility(View.GONE);
                Fragment myFragment = new ContactUs();
                FragmentManager frgManager = getFragmentManager();
                frgManager.beginTransaction().replace(R.id.fragment, myFragment).addToBackStack(null).commit();

            }
        });


        // Daily game-mode tab. It resets count to 0, so a later select_view tap opens ChooseTeam.
        // past_score is shown and top_pics hidden, and ChooseTeam is opened right away.
        daily_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sessionManager.getUserId() != null) {
                    count = 0;
                    top_pics.setVisibility(View.GONE);
                    past_score.setVisibility(View.VISIBLE);
                    dash.setVisibility(View.GONE);
                    hori_list.setVisibility(View.VISIBLE);
                    hori_list1.setVisibility(View.VISIBLE);
                    rules_tab.setVisibility(View.GONE);
                    daily_view.setBackgroundResource(R.drawable.gradient_red);
                    dasboard_view.setBackgroundResource(R.drawable.gradient_black);
                    all_star.setBackgroundResource(R.drawable.gradient_black);
                    tournament.setBackgroundResource(R.drawable.gradient_black);
                    league.setBackgroundResource(R.drawable.gradient_black);
                    // Only the daily icon takes the "_white" image; the other three game-mode
                    // icons take "_whites".
                    daily_view_icon.setImageResource(R.mipmap.daily_squad_white);
                    tournament_icon.setImageResource(R.mipmap.tournament_squad_whites);
                    all_star_icon.setImageResource(R.mipmap.all_star_whites);
                    league_icon.setImageResource(R.mipmap.league_whites);
                    Fragment myFragment = new ChooseTeam();
                    FragmentManager frgManager = getFragmentManager();
                    frgManager.beginTransaction().replace(R.id.fragment, myFragment).addToBackStack(null).commit();
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    intent.putExtra("true", "1");
                    startActivity(intent);
                    getActivity().finish();
                }
            }
        });

        // The logo runs the same steps as the daily tab, including the count reset and the
        // ChooseTeam swap, without going through performClick.
        image_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sessionManager.getUserId() != null) {
                    count = 0;
                    top_pics.setVisibility(View.GONE);
                    past_score.setVisibility(View.VISIBLE);
                    dash.setVisibility(View.GONE);
                    hori_list.setVisibility(View.VISIBLE);
                    hori_list1.setVisibility(View.VISIBLE);
                    rules_tab.setVisibility(View.GONE);
                    daily_view.setBackgroundResource(R.drawable.gradient_red);
                    dasboard_view.setBackgroundResource(R.drawable.gradient_black);
                    all_star.setBackgroundResource(R.drawable.gradient_black);
                    tournament.setBackgroundResource(R.drawable.gradient_black);
                    league.setBackgroundResource(R.drawable.gradient_black);
                    daily_view_icon.setImageResource(R.mipmap.daily_squad_white);
                    tournament_icon.setImageResource(R.mipmap.tournament_squad_whites);
                    all_star_icon.setImageResource(R.mipmap.all_star_whites);
                    league_icon.setImageResource(R.mipmap.league_whites);
                    Fragment myFragment = new ChooseTeam();
                    FragmentManager frgManager = getFragmentManager();
                    frgManager.beginTransaction().replace(R.id.fragment, myFragment).addToBackStack(null).commit();
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    intent.putExtra("true", "1");
                    startActivity(intent);
                    getActivity().finish();
                }
            }
        });
        // Dashboard tab. When logged in, it restyles the game-mode strip and opens the
        // leaderboard/invite popup instead of swapping a fragment; count keeps its previous value.
        dasboard_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sessionManager.getUserId() != null) {
                    top_pics.setVisibility(View.GONE);
                    past_score.setVisibility(View.VISIBLE);
                    tournament.setBackgroundResource(R.drawable.gradient_black);
                    dasboard_view.setBackgroundResource(R.drawable.gradient_red);
                    all_star.setBackgroundResource(R.drawable.gradient_black);
                    daily_view.setBackgroundResource(R.drawable.gradient_black);
                    league.setBackgroundResource(R.drawable.gradient_black);
                    daily_view_icon.setImageResource(R.mipmap.daily_squad_whites);
                    tournament_icon.setImageResource(R.mipmap.tournament_squad_whites);
                    all_star_icon.setImageResource(R.mipmap.all_star_whites);
                    league_icon.setImageResource(R.mipmap.league_whites);
                    smspopup();

                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    intent.putExtra("true", "1");
                    startActivity(intent);
                    getActivity().finish();
                }
            }
        });
        // Tournament tab. count becomes 1, so select_view later opens the Tournament fragment. The
        // content is decided by the chained requests started below.
        tournament.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sessionManager.getUserId() != null) {
                    count = 1;
                    top_pics.setVisibility(View.GONE);
                    past_score.setVisibility(View.VISIBLE);
                    tournament.setBackgroundResource(R.drawable.gradient_red);
                    dasboard_view.setBackgroundResource(R.drawable.gradient_black);
                    all_star.setBackgroundResource(R.drawable.gradient_black);
                    daily_view.setBackgroundResource(R.drawable.gradient_black);
                    league.setBackgroundResource(R.drawable.gradient_black);
                    daily_view_icon.setImageResource(R.mipmap.daily_squad_whites);
                    tournament_icon.setImageResource(R.mipmap.tournament_squad_white);
                    all_star_icon.setImageResource(R.mipmap.all_star_whites);
                    league_icon.setImageResource(R.mipmap.league_whites);
                    // The name fills FMPage_Name in the match-details query. The same method
                    // serves the all-star tab with "All_Star_11".
                    getTournamentDetail("Tournament11");
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    intent.putExtra("true", "1");
                    startActivity(intent);
                    getActivity().finish();
                }
            }
        });
        // All-star tab. count becomes 2, which select_view treats the same as 1.
        all_star.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sessionManager.getUserId() != null) {
                    top_pics.setVisibility(View.GONE);
                    past_score.setVisibility(View.VISIBLE);
                    count = 2;
                    all_star.setBackgroundResource(R.drawable.gradient_red);
                    dasboard_view.setBackgroundResource(R.drawable.gradient_black);
                    tournament.setBackgroundResource(R.drawable.gradient_black);
                    daily_view.setBackgroundResource(R.drawable.gradient_black);
                    league.setBackgroundResource(R.drawable.gradient_black);
                    daily_view_icon.setImageResource(R.mipmap.daily_squad_whites);
                    tournament_icon.setImageResource(R.mipmap.tournament_squad_whites);
                    all_star_icon.setImageResource(R.mipmap.all_star_white);
                    league_icon.setImageResource(R.mipmap.league_whites);
                    getTournamentDetail("All_Star_11");

                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    intent.putExtra("true", "1");
                    startActivity(intent);
                    getActivity().finish();
                }
            }
        });
        // League tab. It has the same effect as the league menu row, minus that row's side-menu
        // highlight and visibility changes.
        league.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sessionManager.getUserId() != null) {

                    league.setBackgroundResource(R.drawable.gradient_red);
                    dasboard_view.setBackgroundResource(R.drawable.gradient_black);
                    all_star.setBackgroundResource(R.drawable.gradient_black);
                    daily_view.setBackgroundResource(R.drawable.gradient_black);
                    tournament.setBackgroundResource(R.drawable.gradient_black);
                    daily_view_icon.setImageResource(R.mipmap.daily_squad_whites);
                    tournament_icon.setImageResource(R.mipmap.tournament_squad_whites);
                    all_star_icon.setImageResource(R.mipmap.all_star_whites);
                    league_icon.setImageResource(R.mipmap.league_white);
                    select_text.setText("Create League");
                    my_tema_text.setText("Join League");
                    past_score_text.setText("View Active League");
                    top_pics.setVisibility(View.GONE);
                    past_score.setVisibility(View.GONE);

                    getUserLeagues();

                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    intent.putExtra("true", "1");
                    startActivity(intent);
                    getActivity().finish();
                }
            }
        });

        // Past-scores sub-tab. The selected sub-tab gets gradient_dark_gray, a white icon and
        // white text; the other three get gradient_white, gray icons and #969696 text.
        past_score.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                past_score.setBackgroundResource(R.drawable.gradient_dark_gray);
                select_view.setBackgroundResource(R.drawable.gradient_white);
                my_team.setBackgroundResource(R.drawable.gradient_white);
                top_pics.setBackgroundResource(R.drawable.gradient_white);
                select_icon.setImageResource(R.mipmap.select_player_gray);
                my_tema_icon.setImageResource(R.mipmap.my_team_gray);
                past_score_icon.setImageResource(R.mipmap.past_score_white);
                top_pics_icon.setImageResource(R.mipmap.top_pics_gray);
                select_text.setTextColor(Color.parseColor("#969696"));
                my_tema_text.setTextColor(Color.parseColor("#969696"));
                past_score_text.setTextColor(Color.parseColor("#FFFFFF"));
                top_pics_text.setTextColor(Color.parseColor("#969696"));
                Fragment myFragment = new PastScoreFragment();
                FragmentManager frgManager = getFragmentManager();
                // The activity's static title view is updated here, before the commit queues the
                // swap.
                DashBoard.mTitleTextView.setText("PAST SCORES");
                frgManager.beginTransaction().replace(R.id.fragment, myFragment).addToBackStack(null).commit();

            }
        });

        // My-team sub-tab, with the same highlight rule. It sets the title to "MY TEAM" and opens
        // MyTeamFragment.
        my_team.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                my_team.setBackgroundResource(R.drawable.gradient_dark_gray);
                select_view.setBackgroundResource(R.drawable.gradient_white);
                past_score.setBackgroundResource(R.drawable.gradient_white);
                top_pics.setBackgroundResource(R.drawable.gradient_white);
                select_icon.setImageResource(R.mipmap.select_player_gray);
                my_tema_icon.setImageResource(R.mipmap.my_team_white);
                past_score_icon.setImageResource(R.mipmap.past_score_gray);
                top_pics_icon.setImageResource(R.mipmap.top_pics_gray);
                select_text.setTextColor(Color.parseColor("#969696"));
                my_tema_text.setTextColor(Color.parseColor("#FFFFFF"));
                past_score_text.setTextColor(Color.parseColor("#969696"));
                top_pics_text.setTextColor(Color.parseColor("#969696"));
                Fragment myFragment = new MyTeamFragment();
                FragmentManager frgManager = getFragmentManager();
                DashBoard.mTitleTextView.setText("MY TEAM");
                frgManager.beginTransaction().replace(R.id.fragment, myFragment).addToBackStack(null).commit();
            }
        });

        // Top-picks sub-tab. It applies the same highlight rule, with itself selected.
        top_pics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                my_team.setBackgroundResource(R.drawable.gradient_white);
                select_view.setBackgroundResource(R.drawable.gradient_white);
                past_score.setBackgroundResource(R.drawable.gradient_white);
                top_pics.setBackgroundResource(R.drawable.gradient_dark_gray);
                select_icon.setImageResource(R.mipmap.select_player_gray);
                my_tema_icon.setImageResource(R.mipmap.my_team_gray);
                past_score_icon.setImageResource(R.mipmap.past_score_gray);
                top_pics_icon.setImageResource(R.mipmap.top_pics_white);
                select_text.setTextColor(Color.parseColor("#969696"));
                my_tema_text.setTextColor(Color.parseColor("#969696"));
                past_score_text.setTextColor(Color.parseColor("#969696"));
                top_pics_text.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });
        // Select sub-tab. It is gated on login like the game-mode tabs and uses count to pick the
        // team-building fragment.
        select_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sessionManager.getUserId() != null) {
                    my_team.setBackgroundResource(R.drawable.gradient_white);
                    select_view.setBackgroundResource(R.drawable.gradient_dark_gray);
                    past_score.setBackgroundResource(R.drawable.gradient_white);
                    top_pics.setBackgroundResource(R.drawable.gradient_white);
                    select_icon.setImageResource(R.mipmap.select_player_white);
                    my_tema_icon.setImageResource(R.mipmap.my_team_gray);
                    past_score_icon.setImageResource(R.mipmap.past_score_gray);
                    top_pics_icon.setImageResource(R.mipmap.top_pics_gray);
                    select_text.setTextColor(Color.parseColor("#FFFFFF"));
                    my_tema_text.setTextColor(Color.parseColor("#969696"));
                    past_score_text.setTextColor(Color.parseColor("#969696"));
                    top_pics_text.setTextColor(Color.parseColor("#969696"));
                    Fragment myFragment;
                    // Example: after the all-star tab (count 2) or the tournament tab (count 1)
                    // this opens Tournament; after daily_view or the logo (count 0) it opens
                    // ChooseTeam.
                    if (count == 1 || count == 2) {
                        myFragment = new Tournament();
                    } else {
                        myFragment = new ChooseTeam();
                    }
                    FragmentManager frgManager = getFragmentManager();
                    DashBoard.mTitleTextView.setText("CREATE YOUR TEAM");
                    frgManager.beginTransaction().replace(R.id.fragment, myFragment).addToBackStack(null).commit();
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    intent.putExtra("true", "1");
                    startActivity(intent);
                    getActivity().finish();
                }
            }
        });

        // Show the sponsor popup shortly after the dashboard opens
        final Handler handler = new Handler();
        // The sponsor popup opens 5000 ms after the view is created. The Runnable is not removed
        // when the view goes away, so it skips the popup once the fragment has left its activity
        // (the activity finished or was recreated in those five seconds).
        handler.postDelayed(new Runnable() {
            public void run() {
                if (isAdded())
                    sponserPopup();
            }
        }, 5000);

        return rootView;
    }

    /**
     * Fetches the user's leagues and routes on the result. A sentinel first element opens
     * CreateLeague; otherwise CreateLeague2 opens with the raw response in its arguments. The
     * progress dialog covers the request from onStart to onFinish.
     */
    public void getUserLeagues()
    {
        System.out.println("ValuesText" + constant.base_url + "GetLeagueUser?UserCode=" + sessionManager.getUserId());
        client.get(getActivity(), constant.base_url + "GetLeagueUser?UserCode=" + sessionManager.getUserId(), null, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                // Cancelable, so Back can close the dialog while the request keeps running;
                // onFinish still calls dismiss on it.
                progressDialog = new ProgressDialog(getActivity());
                progressDialog.setMessage("Please Wait...");
                progressDialog.setIndeterminate(false);
                progressDialog.setCancelable(true);
                progressDialog.show();
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, String responseBody) {
                try {

                    System.out.println("ValuesText"+responseBody);

                    // A body that is not a JSON array throws here. The user then stays on the
                    // current screen, and the catch tells them.
                    JSONArray jsonArray = new JSONArray(responseBody);

                    // getString(0) throws on an empty array, which reaches the toast below. An
                    // object as first element is turned into its JSON text, which never equals the
                    // sentinel, so it takes the else branch.
                    if (jsonArray.getString(0).equalsIgnoreCase("data does not exist")) {
                        Fragment myFragment = new CreateLeague();
                        FragmentManager frgManager = getFragmentManager();
                        frgManager.beginTransaction().replace(R.id.fragment, myFragment).addToBackStack(null).commit();
                    } else {
                        // Throws when the first element is a string other than the sentinel. The
                        // league screen is then left unchanged and the catch shows its toast.
                        JSONObject object = jsonArray.getJSONObject(0);
                        System.out.println("object"+object);
                        Fragment myFragment = new CreateLeague2();
                        Bundle bundle = new Bundle();
                        System.out.println("object--"+ object);
                        // The whole response body is passed, not just the first object, so
                        // CreateLeague2 receives every league in the array.
                        bundle.putString("object", responseBody);
                        myFragment.setArguments(bundle);
                        FragmentManager frgManager = getFragmentManager();
                        frgManager.beginTransaction().replace(R.id.fragment, myFragment).addToBackStack(null).commit();
                    }

                } catch (JSONException e) {
                    // getActivity() is null once the fragment is detached, and a toast needs a
                    // context.
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), "Your leagues could not be loaded, please try again!", Toast.LENGTH_SHORT).show();
                    }
                }
                System.out.println("UserCode" + responseBody);
                super.onSuccess(statusCode, responseBody);
            }

            @Override
            public void onFailure(Throwable throwable, String responseBody) {
                super.onFailure(throwable, responseBody);
                // Only a failure while the start-up snapshot said "offline" gets the retry dialog.
                if (isInternetPresent == false) {
                    showAlertDialog(getActivity());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success and after failure, so the dialog closes either way.
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Builds the leaderboard/invite popup full-screen and shows it centred. One button opens
     * LeaderBoardsFragment and the other opens InviteFriends; each dismisses the popup first.
     */
    public void smspopup() {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View popupView = inflater.inflate(R.layout.leader_popup, (ViewGroup) rootView.findViewById(R.id.linear));
        button = (Button) popupView.findViewById(R.id.button);
        button1 = (Button) popupView.findViewById(R.id.button2);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the swap, so the popup does not stay over the new fragment.
                popupWindow1.dismiss();
                Fragment myFragment = new LeaderBoardsFragment();
                FragmentManager frgManager = getFragmentManager();
                frgManager.beginTransaction().replace(R.id.fragment, myFragment).addToBackStack(null).commit();
            }
        });
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow1.dismiss();
                Fragment myFragment = new InviteFriends();
                FragmentManager frgManager = getFragmentManager();
                frgManager.beginTransaction().replace(R.id.fragment, myFragment).addToBackStack(null).commit();
            }
        });
        // A new window replaces the static reference on every call. The button listeners read that
        // static field when clicked.
        popupWindow1 = new PopupWindow();
        popupWindow1.setContentView(popupView);
        popupWindow1.setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
        popupWindow1.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        // The popup is centred over the window that popupView's token belongs to.
        popupWindow1.showAtLocation(popupView, Gravity.CENTER, 0, 0);
        // These flags are set after showAtLocation, and the update() call at the end applies them
        // to the window that is already showing.
        popupWindow1.setTouchable(true);
        popupWindow1.setBackgroundDrawable(new BitmapDrawable());
        popupWindow1.setOutsideTouchable(true);
        popupWindow1.setFocusable(true);
        // A tap on the popup's content outside the two buttons dismisses the popup without any
        // navigation.
        popupView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow1.dismiss();
            }
        });
        // Pushes the touch, focus, outside-touch and background settings made after showing into
        // the live popup.
        popupWindow1.update();
    }

    /**
     * Builds the full-screen sponsor popup that onCreateView schedules. Both images and taps on
     * the rest of the content only dismiss it; it never navigates.
     */
    public void sponserPopup() {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View popupView = inflater.inflate(R.layout.sponser_popup, (ViewGroup) rootView.findViewById(R.id.new_window));
        ImageView button = (ImageView) popupView.findViewById(R.id.sponser);
        ImageView button1 = (ImageView) popupView.findViewById(R.id.imageView4);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Replaced on every call. The listeners above read the field when clicked, so they dismiss
        // this newest window.
        popupWindow = new PopupWindow();
        popupWindow.setContentView(popupView);
        popupWindow.setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        // The sponsor popup is centred as well.
        popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
        // Settings made after showing; update() at the end applies them.
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.update();
    }

    /**
     * Looks up the first fantasy match for the given page name and stores its four ids in the
     * session. It then starts getHeaderData and getSelectedPlayer, which run independently; no
     * progress dialog is shown for this request itself.
     */
    public void getTournamentDetail(String name) {

        // Example: for "Tournament11" the query appended to base_url is
        // GetFantasyMatchesByTPage?TPage_Name=Fantasy_Cup_2016&FMPage_Name=Tournament11; only
        // FMPage_Name varies.
        String Url = constant.base_url + "GetFantasyMatchesByTPage?TPage_Name=Fantasy_Cup_2016&FMPage_Name=" + name;
        System.out.println("Responce_Tournament" + Url);
        client.get(getActivity(),Url , null, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String responseBody) {
                super.onSuccess(statusCode, responseBody);
                try {
                    JSONArray jsonArray = new JSONArray(responseBody);
                    // Throws on an empty array or a non-object first element; the catch then skips
                    // storing anything and starts neither follow-up request.
                    JSONObject object = jsonArray.getJSONObject(0);

                    // The ids must be in the session before getSelectedPlayer, because that method
                    // reads them from the session. The setters run in order, so a missing key
                    // stops the chain after any earlier ones were stored. Example: without
                    // "TournamentID", the two codes are saved but the ids and both follow-up
                    // requests are skipped.
                    sessionManager.setFantasymatchCode(object.getString("FantasyMatchCode"));
                    sessionManager.setTournamentCode(object.getString("TournamentCode"));
                    sessionManager.setTournamentId(object.getString("TournamentID"));
                    sessionManager.setFantasymatchId(object.getString("FantasyMatchID"));

                    System.out.println("Responce_Tournament" + object.getString("FantasyMatchID"));

                    tournament_id = object.getString("FantasyMatchID");

                    // The tournament id goes to getHeaderData directly; getSelectedPlayer reads
                    // the same values back from the session.
                    getHeaderData(object.getString("TournamentID"));
                    getSelectedPlayer();

                } catch (JSONException e) {
                    // malformed responses are ignored
                }

                System.out.println("Responce_Tournament" + responseBody);
            }

            @Override
            public void onFailure(Throwable throwable, String responseBody) {
                super.onFailure(throwable, responseBody);
                if (isInternetPresent == false) {
                    showAlertDialog(getActivity());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Asks for the user's players in the stored tournament and match. It opens Tournament when the
     * server reports no team yet, and MyTeamFragment otherwise.
     */
    public void getSelectedPlayer()
    {

        // All three values come from the session, so this depends on getTournamentDetail having
        // stored the ids first.
        RequestParams params = new RequestParams();

        params.put("TournamentID", sessionManager.getTournamentId());
        params.put("FantasyMatchID", sessionManager.getFantasyMatchId());
        params.put("UserCode", sessionManager.getUserId());

        System.out.println("GetallData-->" + constant.base_url + "UserPlayerList?" + params);

        client.get(getActivity(), constant.base_url + "UserPlayerList?", params, new AsyncHttpResponseHandler() {

            @Override
            public void onStart() {
                progressDialog = new ProgressDialog(getActivity());
                progressDialog.setMessage("Please Wait...");
                progressDialog.setIndeterminate(false);
                // Outside taps do not close this dialog.
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, String response) {
                super.onSuccess(statusCode, response);

                System.out.println("GetallData-->" + response);

                try {

                    JSONArray jsonArray = null;
                    JSONObject object = null;

                    // The server may answer with a bare object or an array; in the array case only
                    // the first element is used. Example: a body starting with "[" is parsed as an
                    // array and element 0 becomes the object.
                    if (response.startsWith("{")) {
                        object = new JSONObject(response);


                    } else {
                        jsonArray = new JSONArray(response);
                        object = jsonArray.getJSONObject(0);

                    }

                    // throws when the player list is missing from the response
                    object.getJSONArray("usrplayerlis");


                    // The message must match this exact text, ignoring case. Any other Errormsg,
                    // or none at all, leads to MyTeamFragment.
                    if (object.has("Errormsg") && object.getString("Errormsg").equalsIgnoreCase("you have not created your team ,first create your team.")) {
                        FragmentManager frgManager = getFragmentManager();

                        Fragment fragment = new Tournament();
                        frgManager.beginTransaction().replace(R.id.fragment, fragment).addToBackStack(null).commit();

                    } else {
                        FragmentManager frgManager = getFragmentManager();

                        Fragment fragment = new MyTeamFragment();
                        frgManager.beginTransaction().replace(R.id.fragment, fragment).addToBackStack(null).commit();

                    }

                } catch (JSONException e) {
                    // malformed responses are ignored
                }
            }

            @Override
            public void onFailure(Throwable e, String response) {
                super.onFailure(e, response);

                if (isInternetPresent == false) {
                    AlertDialogManager alertDialogManager = new AlertDialogManager();
                    alertDialogManager.showAlertDialog(getActivity());
                }
            }

            @Override
            public void onFinish() {

                // Dismissed here, so the dialog closes after success and after failure alike.
                progressDialog.dismiss();
                super.onFinish();
            }
        });
    }


    /**
     * Fetches the user's ranking header for a tournament. The name, total points and rank are
     * copied into the session only when present. The parameter hides the field of the same name.
     */
    public void getHeaderData(String tournament_id) {
        System.out.println("header--->" + "http://api.example/fantasyapi/api/GetRanking?" +
                "tournamentID=" + sessionManager.getTournamentId() + "&UserCode=" + sessionManager.getUserId());

        // The query uses the id passed in, which getTournamentDetail has just stored in the
        // session as well.
        client.get(getActivity(), constant.base_url + "GetRanking?tournamentID=" + tournament_id
                + "&UserCode=" + sessionManager.getUserId(), null, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, String response) {
                super.onSuccess(statusCode, response);
                System.out.println("header" + response);
                try {
                    JSONArray jsonArray2 = new JSONArray(response);

                    // An empty array throws in getString(0) and only prints a stack trace. A first
                    // element equal to the sentinel, ignoring case, leaves the session values as
                    // they were.
                    if (!jsonArray2.getString(0).equalsIgnoreCase("data doesnot exist.")) {
                        JSONObject object = jsonArray2.getJSONObject(0);

                        System.out.println("Params" + response);

                        // Each key is copied only if present, so a missing key keeps the previous
                        // session value instead of clearing it.
                        if (object.has("UserName")) {
                            sessionManager.setName(object.getString("UserName"));
                        }
                        if (object.has("TotalPoints")) {
                            sessionManager.setTotalPoints(object.getString("TotalPoints"));
                        }
                        if (object.has("RankId")) {
                            sessionManager.setHeaderRank(object.getString("RankId"));
                        }
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable e, String response) {
                super.onFailure(e, response);
                if (isInternetPresent == false) {
                    AlertDialogManager alertDialogManager = new AlertDialogManager();
                    alertDialogManager.showAlertDialog(getActivity());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Shows the network-failure dialog and then styles it. Retry re-runs getUserLeagues; Cancel
     * finishes the host activity. Only getUserLeagues and getTournamentDetail use this dialog; the
     * other two requests use AlertDialogManager.
     */
    public void showAlertDialog(Context context) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setMessage("Please check your network connection and try again latter ? ");
        alertDialogBuilder.setIcon(R.drawable.fail);

        alertDialogBuilder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                getUserLeagues();
            }
        });
        alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                getActivity().finish();
            }
        });

        AlertDialog alert = alertDialogBuilder.create();
        // AlertDialog creates its message view and buttons in show(), so the styling below has to
        // come after this call.
        alert.show();
        alert.getWindow().getAttributes();

        alert.getWindow().setBackgroundDrawableResource(R.color.transparent);
        // The platform's message view. It exists only because setMessage was called before show().
        TextView textView = (TextView) alert.findViewById(android.R.id.message);
        textView.setTextSize(16);
        // Loads the font from the assets on each call. createFromAsset throws if the named file is
        // absent.
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "Roboto-Medium.ttf");
        textView.setTypeface(tf);
        textView.setPadding(15, 15, 15, 30);
        textView.setLineSpacing(1, 1);
        textView.setBackgroundColor(Color.parseColor("#ffffff"));
        textView.setTextColor(Color.parseColor("#000000"));
        textView.setGravity(Gravity.CENTER);

        // The buttons exist only because both were set on the builder before show(), so neither
        // lookup returns null here.
        Button btn1 = alert.getButton(AlertDialog.BUTTON_POSITIVE);
        Button btn2 = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
        btn1.setTextSize(16);
        btn2.setTextSize(16);
        btn1.setPadding(10, 10, 10, 20);
        btn2.setPadding(10, 10, 10, 20);
        btn1.setTextColor(Color.parseColor("#73C14A"));
        btn2.setTextColor(Color.parseColor("#EC4444"));

        textView.setTypeface(tf);
    }

}
