/*
 * Inflates fragment_main7 and makes the shared DashBoard header show its image button and title
 * while hiding the right image. It applies AppControler.setCustomFont() to the invite, simply and
 * maximum text views.
 */
package com.lannevio.user15.mirror11;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class Fragment7 extends Fragment {

    AppControler appControler;
    TextView invite_text,simply_text,maximum_text;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_main7, container, false);
        // Only header visibility changes here; the title text is left as the previous screen set
        // it.
        DashBoard.imageButton.setVisibility(View.VISIBLE);
        DashBoard.right_image.setVisibility(View.GONE);
        DashBoard.mTitleTextView.setVisibility(View.VISIBLE);

        appControler=new AppControler(getActivity());
        invite_text=(TextView)rootView.findViewById(R.id.invite_text);
        simply_text=(TextView)rootView.findViewById(R.id.simply_text);
        maximum_text=(TextView)rootView.findViewById(R.id.maximum_text);

        invite_text.setTypeface(appControler.setCustomFont());
        simply_text.setTypeface(appControler.setCustomFont());
        maximum_text.setTypeface(appControler.setCustomFont());

        return rootView;
    }
}
