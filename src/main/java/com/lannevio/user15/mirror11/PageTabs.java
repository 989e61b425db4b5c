package com.lannevio.user15.mirror11;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs over one page at a time; the tapped tab is marked red. The pages sit in this
 * fragment's own R.id.fragment container, so a page that moves on with
 * getFragmentManager().replace(R.id.fragment, ...) opens the next screen here.
 */
public abstract class PageTabs extends Fragment {
    LinearLayout tabs;
    int selected;

    abstract String title();

    abstract String[] tabTitles();

    abstract Fragment page(int position);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.page_tabs, container, false);
        DashBoard.imageButton.setVisibility(View.VISIBLE);
        DashBoard.right_image.setVisibility(View.GONE);
        DashBoard.mTitleTextView.setVisibility(View.VISIBLE);
        DashBoard.mTitleTextView.setText(title());
        tabs = (LinearLayout) rootView.findViewById(R.id.tabs);
        String[] titles = tabTitles();
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView tab = (TextView) inflater.inflate(R.layout.page_tab, tabs, false);
            tab.setText(titles[i]);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(position);
                }
            });
            tabs.addView(tab);
        }
        if (getChildFragmentManager().findFragmentById(R.id.fragment) == null) {
            select(0);
        } else {
            // Back on this screen, its page comes back with it: mark that page's tab again.
            mark(selected);
        }
        return rootView;
    }

    void select(int position) {
        mark(position);
        getChildFragmentManager().beginTransaction().replace(R.id.fragment, page(position)).commit();
    }

    void mark(int position) {
        selected = position;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).setBackgroundResource(i == position ? R.drawable.gradient_red : R.drawable.gradient_dark_gray);
        }
    }
}
