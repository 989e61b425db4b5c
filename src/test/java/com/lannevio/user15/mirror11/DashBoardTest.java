package com.lannevio.user15.mirror11;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DashBoardTest {
    @Test
    public void signedOutUserOpensTheDashboardWithItsLogInBox() {
        DashBoard activity = Robolectric.buildActivity(DashBoard.class).setup().get();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.dash).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.login_box).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.hori_list).getVisibility());
        assertEquals(View.GONE, DashBoard.imageButton.getVisibility());
        assertEquals(View.VISIBLE, DashBoard.right_image.getVisibility());
    }
}
