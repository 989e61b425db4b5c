/*
 * Drives the dashboard's content screens under Robolectric and checks which fragment each
 * dashboard button, menu item or tab shows, and that the page's web view receives HTML from the
 * ApiServer that AppTest starts before each test. Helpers wait on a web view's last
 * loadDataWithBaseURL call, press a tab in a fragment's R.id.tabs row and read the child fragment
 * in R.id.fragment, and check tab backgrounds so only the tapped tab uses the red gradient.
 * Offline cases clear the active network and stop the server, then wait for the network alert.
 * Restarting the server on the same port before Retry lets the page load.
 */
package com.lannevio.user15.mirror11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

import java.net.URI;

import mirrorapi.ApiServer;

/** The content pages: rules tabs, how to play, prizes, about, privacy, terms, contact, social links. */
public class ContentPagesTest extends AppTest {
    /**
     * networkDialog compares this with the shown dialog's message character for character, so the
     * app's text and this constant must match exactly.
     */
    static final String NO_NETWORK = "Please check your network connection and try again latter ? ";

    /** The HTML the page's web view shows, once the stand-in's answer has arrived. */
    static String loaded(Fragment page, int webView) {
        // The shadow records loadDataWithBaseURL calls. Waiting until one exists means the page's
        // request was answered and its HTML pushed; with no load within waitUntil's 30 seconds the
        // test fails.
        final ShadowWebView web = shadowOf((WebView) page.getView().findViewById(webView));
        waitUntil(() -> web.getLastLoadDataWithBaseURL() != null);
        // Only the data of the last load is returned, so a second load into the same view replaces
        // what callers see.
        return web.getLastLoadDataWithBaseURL().data;
    }

    /**
     * Does not idle the main looper after the click; callers that need the page the tap brings in
     * read it through page(), which idles first.
     */
    static Fragment tab(Fragment tabs, int position) {
        ((ViewGroup) tabs.getView().findViewById(R.id.tabs)).getChildAt(position).performClick();
        return tabs.getChildFragmentManager().findFragmentById(R.id.fragment);
    }

    static Fragment page(Fragment tabs) {
        // Idling first lets pending child fragment transactions commit before the lookup.
        idle();
        return tabs.getChildFragmentManager().findFragmentById(R.id.fragment);
    }

    static boolean marked(View tab) {
        // Compares the resource id Robolectric recorded for the background drawable, not its
        // colors.
        return shadowOf(tab.getBackground()).getCreatedFromResId() == R.drawable.gradient_red;
    }

    static void assertOnlyMarked(ViewGroup row, int position) {
        for (int i = 0; i < row.getChildCount(); i++) {
            // Expects marked to equal (i == position) for every tab, so an unmarked tapped tab and
            // a second marked tab both fail, naming the tab index.
            assertEquals("tab " + i, i == position, marked(row.getChildAt(i)));
        }
    }

    /** Taps each tab, last first: its own page shows its text, and only its tab is marked. */
    static void assertEachTabShowsItsPage(Fragment tabs, Class<?>[] pages, String[] texts) {
        ViewGroup row = (ViewGroup) tabs.getView().findViewById(R.id.tabs);
        // Starting from the last index means every tap, including the final one on tab 0 that was
        // shown on open, moves the selection away from another tab.
        for (int t = pages.length - 1; t >= 0; t--) {
            tab(tabs, t);
            Fragment page = page(tabs);
            assertEquals(pages[t], page.getClass());
            // Each of these pages is expected to render its HTML into R.id.upper_text.
            assertTrue(loaded(page, R.id.upper_text).contains(texts[t]));
            assertOnlyMarked(row, t);
        }
    }

    static void offline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    static AlertDialog networkDialog() {
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && NO_NETWORK.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void rulesTabsShowTheirPagesWithTheTappedTabMarked() {
        DashBoard dashBoard = open();
        click(dashBoard, R.id.linear_rules);
        Fragment page = shown(dashBoard);
        assertTrue(page instanceof ThePointSystem);
        assertTrue(loaded(page, R.id.rules).contains("The point system"));
        assertEquals(View.VISIBLE, dashBoard.findViewById(R.id.rules_tab).getVisibility());
        // mTitleTextView is a static field of DashBoard, read directly.
        assertEquals("RULES", DashBoard.mTitleTextView.getText().toString());

        // The four rules tabs sit on the dashboard itself. They are paired by index with pages and
        // texts; index 0's page loads into R.id.rules and the other three into R.id.terms, as
        // chosen below.
        int[] tabs = {R.id.notificationlayout, R.id.bloglayout, R.id.sociallayout, R.id.bugdget};
        Class<?>[] pages = {ThePointSystem.class, PlayerLimit.class, Formation.class, OverAllBudget.class};
        String[] texts = {"The point system", "Player limits", "Team formations", "Overall budget"};
        // Backwards, so the tab that was selected on open is left and then tapped again last.
        for (int t = 3; t >= 0; t--) {
            click(dashBoard, tabs[t]);
            page = shown(dashBoard);
            assertEquals(pages[t], page.getClass());
            assertTrue(loaded(page, t == 0 ? R.id.rules : R.id.terms).contains(texts[t]));
            for (int i = 0; i < tabs.length; i++) {
                // Marking is checked on the dashboard's own tab views, since these tabs are not in
                // a fragment's R.id.tabs row.
                assertEquals(i == t, marked(dashBoard.findViewById(tabs[i])));
            }
        }
        assertEquals(View.VISIBLE, dashBoard.findViewById(R.id.rules_tab).getVisibility());
    }

    @Test
    public void howToPlayTabsEachShowTheirOwnPage() {
        DashBoard dashBoard = open();
        click(dashBoard, R.id.linear_play);
        Fragment howPlay = shown(dashBoard);
        assertTrue(howPlay instanceof HowPlay);
        ViewGroup row = (ViewGroup) howPlay.getView().findViewById(R.id.tabs);
        assertTrue(page(howPlay) instanceof PLayBoth);
        assertTrue(loaded(page(howPlay), R.id.upper_text).contains("How to play"));
        assertOnlyMarked(row, 0);

        Class<?>[] pages = {PLayBoth.class, AllStarHowToPlay.class, AboutTheGame.class, RegistrationProcess.class};
        String[] texts = {"How to play", "How to play All Star 11", "About the game", "Registration"};
        assertEachTabShowsItsPage(howPlay, pages, texts);
        // The fifth tab is checked outside assertEachTabShowsItsPage, by the visibility of
        // invite_text rather than by loaded HTML.
        tab(howPlay, 4);
        Fragment invite = page(howPlay);
        assertTrue(invite instanceof Fragment7);
        assertEquals(View.VISIBLE, invite.getView().findViewById(R.id.invite_text).getVisibility());
        assertOnlyMarked(row, 4);
    }

    @Test
    public void playBothButtonOpensTheTeamBuilderBelowTheTabs() {
        DashBoard dashBoard = openSignedIn("ravi@mirror11.test", "ravi1234");
        click(dashBoard, R.id.linear_play);
        Fragment howPlay = shown(dashBoard);
        // Waits for the page's HTML so its request is answered before its button is pressed.
        loaded(page(howPlay), R.id.upper_text);
        page(howPlay).getView().findViewById(R.id.btn).performClick();
        assertTrue(page(howPlay) instanceof ChooseTeam);
        assertTrue(page(howPlay).isVisible());
    }

    @Test
    public void playBothButtonSendsASignedOutUserToLogIn() {
        // open() does not sign in, so the same button as in the previous test takes the log-in
        // branch.
        DashBoard dashBoard = open();
        click(dashBoard, R.id.linear_play);
        Fragment howPlay = shown(dashBoard);
        loaded(page(howPlay), R.id.upper_text);
        page(howPlay).getView().findViewById(R.id.btn).performClick();
        Intent next = shadowOf(dashBoard).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The log-in screen is started with extra "true" set to "1", and the dashboard finishes.
        assertEquals("1", next.getStringExtra("true"));
        assertTrue(dashBoard.isFinishing());
    }

    @Test
    public void prizesTabsEachShowTheirOwnPage() {
        DashBoard dashBoard = open();
        click(dashBoard, R.id.linear_prize);
        Fragment prizes = shown(dashBoard);
        assertTrue(prizes instanceof PrizesFirst);
        assertEquals("PRIZES", DashBoard.mTitleTextView.getText().toString());
        ViewGroup row = (ViewGroup) prizes.getView().findViewById(R.id.tabs);
        assertTrue(loaded(page(prizes), R.id.upper_text).contains("Daily 11 prizes"));
        assertOnlyMarked(row, 0);

        Class<?>[] pages = {Daily11Prizes.class, Tournament11Prizes.class, Star11Prizes.class,
                League11Prizes.class, WeeklyPrizes.class, PrizeFaq.class};
        // The last expected text is raw markup, since loaded returns the HTML source, not rendered
        // text.
        String[] texts = {"Daily 11 prizes", "Tournament 11 prizes", "All Star 11 prizes",
                "League prizes", "Weekly and daily prizes", "<h3>Prizes</h3>"};
        assertEachTabShowsItsPage(prizes, pages, texts);
    }

    @Test
    public void backToPrizesShowsThePageLastTapped() throws InterruptedException {
        DashBoard dashBoard = open();
        click(dashBoard, R.id.linear_prize);
        Fragment prizes = shown(dashBoard);
        loaded(page(prizes), R.id.upper_text);
        // Selects the third prize tab, so back must restore that selection rather than the default
        // first tab.
        tab(prizes, 2);
        loaded(page(prizes), R.id.upper_text);
        shadowOf(dashBoard).clickMenuItem(R.id.privacy_policy);
        loaded(shown(dashBoard), R.id.privacy);

        dashBoard.onBackPressed();
        assertTrue(shown(dashBoard) instanceof PrizesFirst);
        // Lets half a second of real time pass before page() idles the looper.
        Thread.sleep(500);
        // Reads through the prizes reference taken before leaving, so back must bring that same
        // fragment instance, with its view, on screen again.
        Fragment page = page(prizes);
        assertTrue(page instanceof Star11Prizes);
        assertTrue(loaded(page, R.id.upper_text).contains("All Star 11 prizes"));
        assertOnlyMarked((ViewGroup) prizes.getView().findViewById(R.id.tabs), 2);
    }

    @Test
    public void aboutUsFromTheMenuShowsItsTextAndOpensTheBuilders() {
        DashBoard dashBoard = openSignedIn("ravi@mirror11.test", "ravi1234");
        shadowOf(dashBoard).clickMenuItem(R.id.about_us);
        Fragment about = shown(dashBoard);
        assertTrue(about instanceof AboutUs);
        assertEquals("ABOUT US", DashBoard.mTitleTextView.getText().toString());
        assertTrue(loaded(about, R.id.about).contains("About the game"));
        // On this page the dashboard's R.id.dash view is hidden.
        assertEquals(View.GONE, dashBoard.findViewById(R.id.dash).getVisibility());

        click(dashBoard, R.id.create_button_team);
        assertTrue(shown(dashBoard) instanceof ChooseTeam);
        dashBoard.onBackPressed();
        about = shown(dashBoard);
        // After back, the about page's HTML is awaited again before its second button is pressed.
        loaded(about, R.id.about);
        click(dashBoard, R.id.create_button_league);
        assertTrue(shown(dashBoard) instanceof NewLeague);
    }

    @Test
    public void privacyPolicyFromTheMenuShowsItsText() {
        DashBoard dashBoard = open();
        shadowOf(dashBoard).clickMenuItem(R.id.privacy_policy);
        Fragment privacy = shown(dashBoard);
        assertTrue(privacy instanceof PrivacyPolicy);
        assertTrue(loaded(privacy, R.id.privacy).contains("Privacy policy"));
    }

    @Test
    public void termsAndContactUsShowTheirText() {
        DashBoard dashBoard = openSignedIn("arjun@mirror11.test", "arjun1234");
        click(dashBoard, R.id.terms);
        Fragment terms = shown(dashBoard);
        assertTrue(terms instanceof TermsConditions);
        assertTrue(loaded(terms, R.id.text).contains("Terms and conditions"));

        click(dashBoard, R.id.contact_us);
        Fragment contact = shown(dashBoard);
        assertEquals("CONTACT US", DashBoard.mTitleTextView.getText().toString());
        assertEquals("facebook.com/examplepage2", ((TextView) contact.getView().findViewById(R.id.facebook)).getText().toString());
    }

    /**
     * Signed in, each social button starts an ACTION_VIEW intent with the address for that user's
     * city; signed out, the next test expects a different default address.
     */
    @Test
    public void socialLinksOpenTheCityPageInABrowser() {
        DashBoard dashBoard = openSignedIn("arjun@mirror11.test", "arjun1234");
        click(dashBoard, R.id.fb);
        Intent facebook = shadowOf(dashBoard).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, facebook.getAction());
        assertEquals("https://www.facebook.com/examplenewstwo/", facebook.getDataString());
        click(dashBoard, R.id.twitter);
        Intent twitter = shadowOf(dashBoard).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, twitter.getAction());
        assertEquals("https://twitter.com/examplenewstwo", twitter.getDataString());
    }

    @Test
    public void socialLinksOpenTheDefaultPageWhenSignedOut() {
        DashBoard dashBoard = open();
        click(dashBoard, R.id.fb);
        assertEquals("https://www.facebook.com/examplenewsone", shadowOf(dashBoard).getNextStartedActivity().getDataString());
        click(dashBoard, R.id.twitter);
        assertEquals("https://twitter.com/examplenewsone", shadowOf(dashBoard).getNextStartedActivity().getDataString());
    }

    @Test
    public void pageOpenedOfflineOffersRetryThatLoadsIt() {
        DashBoard dashBoard = open();
        click(dashBoard, R.id.linear_rules);
        loaded(shown(dashBoard), R.id.rules);
        // Keeps the port so the server can be restarted at the same base URL that AppTest put in
        // the mirror11.base_url property.
        int port = URI.create(server.baseUrl()).getPort();
        // Both the network and the server are down, so the page's load cannot succeed.
        offline();
        server.stop();
        click(dashBoard, R.id.bloglayout);
        AlertDialog dialog = networkDialog();
        assertEquals("Cancel", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());

        // The server is back before Retry is pressed, so the retried request reaches it.
        server = ApiServer.start(port);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Retry must close the dialog as well as reload the page.
        assertFalse(dialog.isShowing());
        assertTrue(loaded(shown(dashBoard), R.id.terms).contains("Player limits"));
    }

    @Test
    public void cancelOnAPrizePageOpenedOfflineClosesTheApp() {
        DashBoard dashBoard = open();
        offline();
        server.stop();
        click(dashBoard, R.id.linear_prize);
        // On a prize page, Cancel finishes the whole dashboard rather than only closing the
        // dialog.
        networkDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(dashBoard.isFinishing());
    }

    @Test
    public void noAnswerWhileOnlineOffersRetry() {
        // The network is left reported as available; only the server is gone, so the dialog here
        // comes from the failed request alone.
        server.stop();
        // TermAndCondition is started as its own activity, without the dashboard.
        Robolectric.buildActivity(TermAndCondition.class).setup();
        networkDialog();
    }

    @Test
    public void pageLoadedAfterOpeningOfflineShowsNoNetworkDialog() {
        DashBoard dashBoard = open();
        // Only the network is reported absent; the server keeps answering, so the page still
        // loads.
        offline();
        shadowOf(dashBoard).clickMenuItem(R.id.about_us);
        loaded(shown(dashBoard), R.id.about);
        settle();
        // getLatestAlertDialog is dereferenced, so this passes only if a dialog was created and is
        // not showing after settle.
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    /** Each page is left at once, so its request starts and is answered, or fails, after it has gone. */
    @Test
    public void pagesLeftBeforeTheirAnswerDropIt() {
        DashBoard dashBoard = open();
        // The first four ids are views on the dashboard; the last two are menu items, hence the
        // two ways of opening them below.
        int[] pages = {R.id.bloglayout, R.id.sociallayout, R.id.bugdget, R.id.terms, R.id.about_us, R.id.privacy_policy};
        for (int i = 0; i < pages.length; i++) {
            if (i < 4) {
                dashBoard.findViewById(pages[i]).performClick();
            } else {
                shadowOf(dashBoard).clickMenuItem(pages[i]);
            }
            // Pops at once, without idling, so the page's request runs and answers only after the
            // page is gone.
            dashBoard.getSupportFragmentManager().popBackStackImmediate();
        }
        click(dashBoard, R.id.linear_play);
        Fragment howPlay = shown(dashBoard);
        // Tabs 1 to 4 are tapped with no wait between them, so each page is replaced before its
        // answer arrives.
        for (int t = 1; t <= 4; t++) {
            tab(howPlay, t);
        }
        click(dashBoard, R.id.linear_prize);
        Fragment prizes = shown(dashBoard);
        for (int t = 1; t <= 6; t++) {
            // t % 6 turns the last pass into 0, so the prizes screen ends on its first tab, whose
            // text is checked below.
            tab(prizes, t % 6);
        }
        settle();
        assertTrue(loaded(page(prizes), R.id.upper_text).contains("Daily 11 prizes"));

        // One more page is left while offline with the server stopped, so a failed request also
        // lands after its page is gone; the test passes if settle runs it without an exception.
        offline();
        server.stop();
        dashBoard.findViewById(R.id.bloglayout).performClick();
        dashBoard.getSupportFragmentManager().popBackStackImmediate();
        settle();
    }
}
