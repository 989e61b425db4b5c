/*
 * Shows the user-profile menu by reusing the dashboard's shared tab strip instead of drawing its
 * own tabs. On creation it retitles the DashBoard header and relabels the four DashBoardFragment
 * tabs. It hides Change Password for social logins and installs click listeners on those shared
 * tabs. Each tab listener highlights its own tab, resets the other three, and then either swaps
 * the content of R.id.fragment or, for Logout, asks for confirmation. The four rows in this
 * fragment's layout only forward to those tab listeners through performClick, so both routes run
 * the same code. The static DashBoard and DashBoardFragment views must exist before onCreateView
 * runs.
 */
package com.lannevio.user15.mirror11;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.login.LoginManager;

/**
 * Keeps only its own row views and a SessionManager; all tab state lives in static views of other
 * classes. Calling setOnClickListener here replaces any listener those shared tabs had before this
 * fragment was created.
 */
public class DashBoardMain extends Fragment{

    TextView team_name1;
    SessionManager sessionManager;
    Button invite;

    /**
     * Rows in this fragment's own layout; each one does nothing but forward its click to the
     * matching shared tab.
     */
    RelativeLayout my_view,edit_view,change_view,logout_view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_dash_board_main2, container, false);

        // The header and tab views are static fields, so a null one throws here; they must be
        // assigned before this fragment is shown.
        DashBoard.mTitleTextView.setText("USER PROFILE");
        DashBoard.mTitleTextView.setTextColor(Color.parseColor("#FFFFFF"));
        DashBoard.imageButton.setVisibility(View.VISIBLE);
        DashBoard.right_image.setVisibility(View.GONE);
        DashBoard.mTitleTextView.setVisibility(View.VISIBLE);
        DashBoardFragment.rules_tab.setVisibility(View.GONE);


        team_name1=(TextView)rootView.findViewById(R.id.team_name1);
        DashBoardFragment.hori_list1.setVisibility(View.VISIBLE);
        DashBoardFragment.dash.setVisibility(View.GONE);
        invite=(Button)rootView.findViewById(R.id.invite);
        sessionManager=new SessionManager(getActivity());

        my_view=(RelativeLayout)rootView.findViewById(R.id.my_view);
        edit_view=(RelativeLayout)rootView.findViewById(R.id.edit_view);
        change_view=(RelativeLayout)rootView.findViewById(R.id.change_View);
        logout_view=(RelativeLayout)rootView.findViewById(R.id.logout_View);

        // The tab fields keep their dashboard names: my_team becomes Edit Profile, select_view
        // becomes My Profile, past_score becomes Change Password and top_pics becomes Logout.
        DashBoardFragment.my_tema_text.setText("Edit Profile");
        DashBoardFragment.select_text.setText("My Profile");
        DashBoardFragment.past_score_text.setText("Change Password");
        DashBoardFragment.top_pics_text.setText("Logout");
        DashBoardFragment.top_pics.setVisibility(View.VISIBLE);

        // Trace: a Facebook flag of "1" hides Change Password. Any other non-null Facebook value
        // leaves its visibility as it was. With no Facebook flag, a true Google flag hides it, and
        // false or null shows it.
        if (sessionManager.getFblogout()!=null)
        {
            if (sessionManager.getFblogout().equalsIgnoreCase("1")){

                DashBoardFragment.past_score.setVisibility(View.GONE);
            }
        }
        else {
            if (sessionManager.getIsLoginGoogle()!=null)
            {
                if (sessionManager.getIsLoginGoogle()) {

                    DashBoardFragment.past_score.setVisibility(View.GONE);
                }
                else
                {
                    DashBoardFragment.past_score.setVisibility(View.VISIBLE);
                }
            }
            else
            {
                DashBoardFragment.past_score.setVisibility(View.VISIBLE);
            }
        }

        // String concatenation turns a null name into "Player:null".
        team_name1.setText("Player:"+sessionManager.getName());
        invite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                FragmentManager fragManager = getFragmentManager();
                FragmentTransaction fragTransaction = fragManager.beginTransaction();
                Fragment myFragment = new InviteFriends();
                // Replaces whatever is in R.id.fragment. The back-stack entry lets Back return to
                // this profile menu.
                fragTransaction.replace(R.id.fragment, myFragment);
                fragTransaction.addToBackStack(null);
                fragTransaction.commit();

            }
        });

        // Change Password tab: highlight first, then open ChangePassword or only show a toast.
        DashBoardFragment.past_score.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The highlight is applied before the login check, so the tab stays highlighted
                // even when the toast branch refuses to navigate.
                DashBoardFragment.past_score.setBackgroundResource(R.drawable.gradient_dark_gray);
                FragmentManager fragManager = getFragmentManager();
                FragmentTransaction fragTransaction = fragManager.beginTransaction();
                DashBoardFragment.select_view.setBackgroundResource(R.drawable.gradient_white);
                DashBoardFragment.my_team.setBackgroundResource(R.drawable.gradient_white);
                DashBoardFragment.top_pics.setBackgroundResource(R.drawable.gradient_white);

                DashBoardFragment.select_icon.setImageResource(R.mipmap.my_profile);
                DashBoardFragment.my_tema_icon.setImageResource(R.mipmap.edit);
                DashBoardFragment.past_score_icon.setImageResource(R.mipmap.changes_password_white);
                DashBoardFragment.top_pics_icon.setImageResource(R.mipmap.logout);

                // The selected tab gets white text and an icon variant; the other three return to
                // #969696 text and their default icons.
                DashBoardFragment.select_text.setTextColor(Color.parseColor("#969696"));
                DashBoardFragment.my_tema_text.setTextColor(Color.parseColor("#969696"));
                DashBoardFragment.past_score_text.setTextColor(Color.parseColor("#FFFFFF"));
                DashBoardFragment.top_pics_text.setTextColor(Color.parseColor("#969696"));

                // Change Password opens only when neither Facebook nor Google is recorded. The
                // Google flag reads as false when none is stored, so it is never null here.
                if (!sessionManager.getIsLoginGoogle()&&sessionManager.getFblogout()==null )
                {
                    // The transaction is committed only in this branch. In the toast branch it is
                    // begun but dropped, and the current content stays. For example, a Facebook
                    // flag of "0" reaches the toast, because any non-null value blocks here, while
                    // onCreateView hides the tab only for "1".
                    Fragment myFragment = new ChangePassword();
                    fragTransaction.replace(R.id.fragment, myFragment);
                    fragTransaction.addToBackStack(null);
                    fragTransaction.commit();
                }
                else
                {
                    Toast.makeText(getActivity(),"You Can not Change Password When Loging with Facebook/Google+",Toast.LENGTH_SHORT).show();
                }

            }
        });
        // Edit Profile tab: highlight it, then open MyProfile.
        DashBoardFragment.my_team.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DashBoardFragment.my_team.setBackgroundResource(R.drawable.gradient_dark_gray);
                FragmentManager fragManager = getFragmentManager();
                FragmentTransaction fragTransaction = fragManager.beginTransaction();
                DashBoardFragment.select_view.setBackgroundResource(R.drawable.gradient_white);
                DashBoardFragment.past_score.setBackgroundResource(R.drawable.gradient_white);
                DashBoardFragment.top_pics.setBackgroundResource(R.drawable.gradient_white);

                DashBoardFragment.select_icon.setImageResource(R.mipmap.my_profile);
                DashBoardFragment.my_tema_icon.setImageResource(R.mipmap.edit_profile_grey);
                DashBoardFragment.past_score_icon.setImageResource(R.mipmap.changes_password);
                DashBoardFragment.top_pics_icon.setImageResource(R.mipmap.logout);

                DashBoardFragment.select_text.setTextColor(Color.parseColor("#969696"));
                DashBoardFragment.my_tema_text.setTextColor(Color.parseColor("#FFFFFF"));
                DashBoardFragment.past_score_text.setTextColor(Color.parseColor("#969696"));
                DashBoardFragment.top_pics_text.setTextColor(Color.parseColor("#969696"));

                Fragment myFragment = new MyProfile();
                Bundle args = new Bundle();
                // The Edit Profile and My Profile tabs open the same MyProfile class. This "new"
                // value ("1" here, "2" below) is the only difference between them.
                args.putString("new", "1");
                myFragment.setArguments(args);
                fragTransaction.replace(R.id.fragment, myFragment);
                fragTransaction.addToBackStack(null);
                fragTransaction.commit();

            }

        });

        // Logout tab: highlight it and ask for confirmation; no fragment transaction is made here.
        DashBoardFragment.top_pics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                DashBoardFragment.my_team.setBackgroundResource(R.drawable.gradient_white);
                DashBoardFragment.select_view.setBackgroundResource(R.drawable.gradient_white);
                DashBoardFragment.past_score.setBackgroundResource(R.drawable.gradient_white);
                DashBoardFragment.top_pics.setBackgroundResource(R.drawable.gradient_dark_gray);

                DashBoardFragment.select_icon.setImageResource(R.mipmap.my_profile);
                DashBoardFragment.my_tema_icon.setImageResource(R.mipmap.edit);
                DashBoardFragment.past_score_icon.setImageResource(R.mipmap.changes_password);
                DashBoardFragment.top_pics_icon.setImageResource(R.mipmap.logout_white);

                DashBoardFragment.select_text.setTextColor(Color.parseColor("#969696"));
                DashBoardFragment.my_tema_text.setTextColor(Color.parseColor("#969696"));
                DashBoardFragment.past_score_text.setTextColor(Color.parseColor("#969696"));
                DashBoardFragment.top_pics_text.setTextColor(Color.parseColor("#FFFFFF"));

                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                // setCancelable(false) stops Back or an outside tap from dismissing the dialog, so
                // the user must choose YES or NO.
                builder.setMessage("Are you sure you want to logout?")
                        .setCancelable(false)
                        .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                // Trace: Facebook "1" logs out of the Facebook LoginManager and
                                // then the session. Any other non-null Facebook value runs neither
                                // call. With no Facebook flag, a true Google flag signs out
                                // through DashBoard.signOutFromGplus before logoutUser. False or
                                // null runs logoutUser alone.
                                if (sessionManager.getFblogout()!=null)
                                {
                                    if (sessionManager.getFblogout().equalsIgnoreCase("1"))
                                    {

                                        LoginManager.getInstance().logOut();
                                        sessionManager.logoutUser();
                                    }
                                }
                                else if (sessionManager.getIsLoginGoogle()!=null)
                                {
                                    if (sessionManager.getIsLoginGoogle())
                                    {
                                        DashBoard.signOutFromGplus();
                                        sessionManager.logoutUser();
                                    }
                                    else
                                    {
                                        sessionManager.logoutUser();
                                    }
                                }
                                else
                                {
                                    sessionManager.logoutUser();
                                }
                            }
                        })
                        .setNegativeButton("NO", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                dialog.cancel();
                            }
                        });
                // The message TextView is looked up after show() because the dialog's views exist
                // only once it has been shown.
                AlertDialog alert = builder.show();
                TextView messageText = (TextView) alert.findViewById(android.R.id.message);
                messageText.setGravity(Gravity.CENTER);
                alert.show();





            }
        });
        // My Profile tab: same highlight pattern, and it opens MyProfile with "new" = "2".
        DashBoardFragment.select_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                DashBoardFragment.my_team.setBackgroundResource(R.drawable.gradient_white);
                FragmentManager fragManager = getFragmentManager();
                FragmentTransaction fragTransaction = fragManager.beginTransaction();
                DashBoardFragment.select_view.setBackgroundResource(R.drawable.gradient_dark_gray);
                DashBoardFragment.past_score.setBackgroundResource(R.drawable.gradient_white);
                DashBoardFragment.top_pics.setBackgroundResource(R.drawable.gradient_white);

                DashBoardFragment.select_icon.setImageResource(R.mipmap.my_profile_white);
                DashBoardFragment.my_tema_icon.setImageResource(R.mipmap.edit);
                DashBoardFragment.past_score_icon.setImageResource(R.mipmap.changes_password);
                DashBoardFragment.top_pics_icon.setImageResource(R.mipmap.logout);

                DashBoardFragment.select_text.setTextColor(Color.parseColor("#FFFFFF"));
                DashBoardFragment.my_tema_text.setTextColor(Color.parseColor("#969696"));
                DashBoardFragment.past_score_text.setTextColor(Color.parseColor("#969696"));
                DashBoardFragment.top_pics_text.setTextColor(Color.parseColor("#969696"));

                Fragment myFragment = new MyProfile();
                Bundle args = new Bundle();
                args.putString("new", "2");
                myFragment.setArguments(args);
                fragTransaction.replace(R.id.fragment, myFragment);
                fragTransaction.addToBackStack(null);
                fragTransaction.commit();


            }
        });


         // Each row click is routed to the tab listener, so the highlight and navigation logic
         // lives in one place per action.
         my_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                DashBoardFragment.select_view.performClick();
            }
        });

        edit_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                DashBoardFragment.my_team.performClick();
            }
        });


        change_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                DashBoardFragment.past_score.performClick();
            }
        });


        logout_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                DashBoardFragment.top_pics.performClick();
            }
        });

        return rootView;
    }

}
