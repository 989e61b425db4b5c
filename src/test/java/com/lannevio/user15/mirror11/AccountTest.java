package com.lannevio.user15.mirror11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class AccountTest extends AppTest {
    @Test
    public void logInHidesTheLogInBox() {
        DashBoard dashBoard = openSignedIn("ravi@mirror11.test", "ravi1234");
        assertEquals(View.GONE, dashBoard.findViewById(R.id.login_box).getVisibility());
        assertEquals("Mumbai", new SessionManager(dashBoard).getCity());
    }

    @Test
    public void wrongPasswordSignsNobodyIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.email, "ravi@mirror11.test");
        type(login, R.id.password, "wrong");
        login.findViewById(R.id.login_btn).performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Invalid email or password.", ShadowToast.getTextOfLatestToast());
        assertNull(new SessionManager(login).getUserId());
    }
}
