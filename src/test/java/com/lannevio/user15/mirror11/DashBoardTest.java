/*
 * Checks which parts of the DashBoard screen are visible when it first opens, and again after a
 * section is left with the back image, using helpers inherited from AppTest. The header's
 * imageButton and right_image are read through DashBoard's static fields instead of being found by
 * id.
 */
package com.lannevio.user15.mirror11;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;

public class DashBoardTest extends AppTest {
    @Test
    public void signedOutUserOpensTheDashboardWithItsLogInBox() {
        DashBoard activity = open();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.dash).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.login_box).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.hori_list).getVisibility());
        assertEquals(View.GONE, DashBoard.imageButton.getVisibility());
        assertEquals(View.VISIBLE, DashBoard.right_image.getVisibility());
    }

    @Test
    public void backFromASectionShowsTheDashboardAsFirstDrawn() {
        DashBoard activity = open();
        click(activity, R.id.notificationlayout);
        assertEquals(View.GONE, activity.findViewById(R.id.dash).getVisibility());

        // Tapping imageButton inside the notification section must restore the first-drawn state:
        // dash shown, rules_tab hidden, right_image back in the header and imageButton gone.
        click(activity, R.id.imageButton);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.dash).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rules_tab).getVisibility());
        assertEquals(View.GONE, DashBoard.imageButton.getVisibility());
        assertEquals(View.VISIBLE, DashBoard.right_image.getVisibility());
    }
}
