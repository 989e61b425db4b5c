package com.lannevio.user15.mirror11;

import android.support.v4.app.Fragment;

/** How to play: the how-to-play and FAQ pages, one tab each. */
public class HowPlay extends PageTabs {
    @Override
    String title() {
        return "HOW TO PLAY";
    }

    @Override
    String[] tabTitles() {
        return new String[]{"Play", "All-Star 11", "About the Game", "Registration", "Invite"};
    }

    @Override
    Fragment page(int position) {
        switch (position) {
            case 0:
                return new PLayBoth();
            case 1:
                return new AllStarHowToPlay();
            case 2:
                return new AboutTheGame();
            case 3:
                return new RegistrationProcess();
            default:
                return new Fragment7();
        }
    }
}
