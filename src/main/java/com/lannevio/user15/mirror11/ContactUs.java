/*
 * Shows the contact screen inside the dashboard. It makes the dashboard's menu button and title
 * visible, hides the right image and rules tab, and sets the title to "CONTACT US". It then fills
 * the Facebook line from the city stored in the session. The city test ignores case, Mumbai and
 * Others share the same page, and a missing or unlisted city leaves the layout's own text in
 * place.
 */
package com.lannevio.user15.mirror11;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ContactUs extends Fragment{

    AppControler appControler;

    SessionManager sessionManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.contact_us,container,false);

        DashBoard.imageButton.setVisibility(View.VISIBLE);
        DashBoard.right_image.setVisibility(View.GONE);
        DashBoard.mTitleTextView.setVisibility(View.VISIBLE);
        DashBoardFragment.rules_tab.setVisibility(View.GONE);


        DashBoard.mTitleTextView.setText("CONTACT US");

        appControler = new AppControler(getActivity());

        TextView facebook = (TextView) rootView.findViewById(R.id.facebook);


        sessionManager = new SessionManager(getActivity());
        if (sessionManager.getCity() != null) {
            if (sessionManager.getCity().equalsIgnoreCase("Mumbai")) {
                facebook.setText("facebook.com/examplepage1");
            } else if (sessionManager.getCity().equalsIgnoreCase("Pune")) {
                facebook.setText("facebook.com/examplepage2");
            } else if (sessionManager.getCity().equalsIgnoreCase("Ahmedabad")) {
                facebook.setText("facebook.com/examplepage3");
            } else if (sessionManager.getCity().equalsIgnoreCase("Bangalore")) {
                facebook.setText("facebook.com/examplepage4");
            } else if (sessionManager.getCity().equalsIgnoreCase("Others")) {
                facebook.setText("facebook.com/examplepage1");
            }
        }

        return rootView;

    }
}
