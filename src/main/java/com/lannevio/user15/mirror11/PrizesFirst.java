package com.lannevio.user15.mirror11;

import android.support.v4.app.Fragment;

/** Prizes: the prize pages, one tab each. */
public class PrizesFirst extends PageTabs {
    @Override
    String title() {
        return "PRIZES";
    }

    @Override
    String[] tabTitles() {
        return new String[]{"Daily 11", "Tournament 11", "All-Star 11", "League", "Weekly", "FAQ"};
    }

    @Override
    Fragment page(int position) {
        switch (position) {
            case 0:
                return new Daily11Prizes();
            case 1:
                return new Tournament11Prizes();
            case 2:
                return new Star11Prizes();
            case 3:
                return new League11Prizes();
            case 4:
                return new WeeklyPrizes();
            default:
                return new PrizeFaq();
        }
    }
}
