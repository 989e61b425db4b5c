package com.lannevio.user15.mirror11;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Spinner;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import mirrorapi.ApiServer;

/** Runs the app from DashBoard against the backend stand-in, started fresh for each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    ApiServer server;

    @Before
    public void startServer() {
        // A new start of the app: its static game mode is back at daily.
        DashBoardFragment.count = 0;
        server = ApiServer.start(0);
        // Set for each test before any activity is built, so each test points at its own server.
        System.setProperty("mirror11.base_url", server.baseUrl());
    }

    @After
    public void stopServer() {
        // Settles before stopping, so late requests are answered here rather than failing against
        // a stopped server.
        settle();
        server.stop();
    }

    /**
     * Handles the answers of the app's requests still running, until none has run for a while, so
     * that none reaches the next test (whose looper would run its callbacks without their start).
     */
    static void settle() {
        // Caps the wait at 30 s, so requests that never finish end the wait instead of hanging the
        // test.
        long end = System.currentTimeMillis() + 30000;
        // Needs three checks in a row with no request running, 50 ms apart, so at least about 150
        // ms of quiet; any running request sets the count back to zero.
        for (int quiet = 0; quiet < 3 && System.currentTimeMillis() < end; ) {
            idle();
            quiet = requestRunning() ? 0 : quiet + 1;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Runs the callbacks posted by answers that arrived after the last check.
        idle();
    }

    static boolean requestRunning() {
        // Any live thread with a frame in the library's AsyncHttpRequest counts as a request in
        // flight, so only requests whose thread is inside that class are seen.
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                if (frame.getClassName().equals("com.loopj.android.http.AsyncHttpRequest")) {
                    return true;
                }
            }
        }
        return false;
    }

    DashBoard open() {
        return Robolectric.buildActivity(DashBoard.class).setup().get();
    }

    /** Types e-mail and password on a new log-in screen and taps Log in. */
    static LoginActivity logIn(String email, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.email, email);
        type(login, R.id.password, password);
        login.findViewById(R.id.login_btn).performClick();
        return login;
    }

    /** Signs in through the log-in screen, then opens the dashboard as the app does. */
    DashBoard openSignedIn(String email, String password) {
        final LoginActivity login = logIn(email, password);
        // The log-in screen finishing marks the sign-in answer as handled; the dashboard opens
        // only after that.
        waitUntil(() -> login.isFinishing());
        return open();
    }

    /** Registers Neha Rao (neha@mirror11.test / neha1234) on the registration screen; the app signs her in. */
    static void registerNeha(final RegisterActivity register) {
        waitUntil(() -> ((Spinner) register.findViewById(R.id.city)).getCount() > 0);
        type(register, R.id.first_name, "Neha");
        type(register, R.id.last_name, "Rao");
        type(register, R.id.email, "neha@mirror11.test");
        type(register, R.id.password, "neha1234");
        type(register, R.id.mobile, "9876500000");
        type(register, R.id.team_name, "Neha Ninjas");
        register.findViewById(R.id.register_btn).performClick();
        waitUntil(() -> register.isFinishing());
    }

    /** Fails if the address of a request that reached the stand-in holds the text. */
    void assertNoAddressHolds(String text) {
        for (String request : server.requests()) {
            assertFalse(request, request.contains(text));
        }
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static Fragment shown(DashBoard activity) {
        // Idles first so pending fragment transactions are committed before the lookup.
        idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the app's requests reach the stand-in and their answers run, until the condition holds. */
    static void waitUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 30000;
        try {
            while (true) {
                // Idles before each check, so answers that came in on network threads have their
                // callbacks run before the condition is read.
                idle();
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    fail("timed out waiting for the app");
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
