/*
 * Acts as a four-tab rules menu whose tabs are clickable layouts, swapping the matching rules
 * fragment into the R.id.fragment container. Each click paints its own layout with the red
 * gradient and its label white, and resets the other three to the dark gray gradient with #33383B
 * text. It then replaces the container with ThePointSystem, PlayerLimit, Formation or
 * OverAllBudget and records the change on the back stack.
 */
package com.lannevio.user15.mirror11;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class RulesActivityFragment extends Fragment {
    /**
     * Each label is paired with one layout below: points with notificationlayout, limit with
     * bloglayout, formation with sociallayout, and budget with bugdget.
     */
    TextView points, limit, formation, budget;
    LinearLayout notificationlayout, bloglayout, sociallayout, bugdget;

    /**
     * The framework needs an empty public constructor to recreate the fragment after process death
     * or a configuration change.
     */
    public RulesActivityFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.fragment_rules, container, false);

        points = (TextView) rootView.findViewById(R.id.points);
        limit = (TextView) rootView.findViewById(R.id.limit);
        formation = (TextView) rootView.findViewById(R.id.formation);
        budget = (TextView) rootView.findViewById(R.id.budget);

        notificationlayout = (LinearLayout) rootView.findViewById(R.id.notificationlayout);
        bloglayout = (LinearLayout) rootView.findViewById(R.id.bloglayout);
        sociallayout = (LinearLayout) rootView.findViewById(R.id.sociallayout);
        bugdget = (LinearLayout) rootView.findViewById(R.id.bugdget);
        // Selects the points tab and opens ThePointSystem; the three other handlers follow the
        // same pattern for their own tab.
        notificationlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                notificationlayout.setBackgroundResource(R.drawable.gradient_red);
                bloglayout.setBackgroundResource(R.drawable.gradient_dark_gray);
                sociallayout.setBackgroundResource(R.drawable.gradient_dark_gray);
                bugdget.setBackgroundResource(R.drawable.gradient_dark_gray);

                points.setTextColor(Color.parseColor("#FFFFFF"));
                limit.setTextColor(Color.parseColor("#33383B"));
                formation.setTextColor(Color.parseColor("#33383B"));
                budget.setTextColor(Color.parseColor("#33383B"));
                // getFragmentManager() is the activity's manager, so R.id.fragment is looked up in
                // the hosting activity's layout, and whatever fragment sits there is removed.
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                Fragment myFragment = new ThePointSystem();
                fragmentTransaction.replace(R.id.fragment, myFragment);
                // With a null name, Back undoes just this replace; clicking the same tab again
                // adds another entry that Back must also undo.
                fragmentTransaction.addToBackStack(null);
                // commit schedules the transaction on the main thread, so the new fragment appears
                // after this handler returns.
                fragmentTransaction.commit();
            }
        });

        // Selects the limit tab and opens PlayerLimit.
        bloglayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                notificationlayout.setBackgroundResource(R.drawable.gradient_dark_gray);
                bloglayout.setBackgroundResource(R.drawable.gradient_red);
                sociallayout.setBackgroundResource(R.drawable.gradient_dark_gray);
                bugdget.setBackgroundResource(R.drawable.gradient_dark_gray);

                points.setTextColor(Color.parseColor("#33383B"));
                limit.setTextColor(Color.parseColor("#FFFFFF"));
                formation.setTextColor(Color.parseColor("#33383B"));
                budget.setTextColor(Color.parseColor("#33383B"));
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                Fragment myFragment = new PlayerLimit();
                fragmentTransaction.replace(R.id.fragment, myFragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        });

        // Selects the formation tab and opens Formation.
        sociallayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                notificationlayout.setBackgroundResource(R.drawable.gradient_dark_gray);
                bloglayout.setBackgroundResource(R.drawable.gradient_dark_gray);
                sociallayout.setBackgroundResource(R.drawable.gradient_red);
                bugdget.setBackgroundResource(R.drawable.gradient_dark_gray);
                points.setTextColor(Color.parseColor("#33383B"));
                limit.setTextColor(Color.parseColor("#33383B"));
                formation.setTextColor(Color.parseColor("#FFFFFF"));
                budget.setTextColor(Color.parseColor("#33383B"));
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                Fragment myFragment = new Formation();
                fragmentTransaction.replace(R.id.fragment, myFragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();

            }
        });

        // Selects the budget tab and opens OverAllBudget.
        bugdget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                notificationlayout.setBackgroundResource(R.drawable.gradient_dark_gray);
                bloglayout.setBackgroundResource(R.drawable.gradient_dark_gray);
                sociallayout.setBackgroundResource(R.drawable.gradient_dark_gray);
                bugdget.setBackgroundResource(R.drawable.gradient_red);

                points.setTextColor(Color.parseColor("#33383B"));
                limit.setTextColor(Color.parseColor("#33383B"));
                formation.setTextColor(Color.parseColor("#33383B"));
                budget.setTextColor(Color.parseColor("#FFFFFF"));
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                Fragment myFragment = new OverAllBudget();
                fragmentTransaction.replace(R.id.fragment, myFragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();

            }
        });
        return rootView;
    }
}
