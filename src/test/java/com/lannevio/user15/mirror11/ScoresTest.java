/*
 * Checks the past-score list and its score-card pop-up, the leaderboards spinner, and the
 * dashboard's timed and tapped pop-ups. Row contents are compared as text: texts walks a view tree
 * depth-first and joins each non-empty TextView's text with " | ", and rows splits that back into
 * one String array per adapter row, so column indexes follow the layout's child order. rowViews
 * builds rows straight from the adapter, unwrapping any header wrapper, so no layout pass is
 * needed. Tests wait on row counts or on a changed adapter because the lists fill only after their
 * answer comes in.
 */
package com.lannevio.user15.mirror11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/** Past scores with the score card, the leaderboards and the dashboard's pop-ups, against the stand-in. */
public class ScoresTest extends AppTest {
    /** The non-empty texts of a view, " | " between them. */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // Empty texts are skipped, so blank fields do not shift the columns; a row with "1", "",
        // "Ravi" gives "1 | Ravi | ".
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children are visited in index order, so the texts come out in the layout's child
                // order.
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** The list's rows as its adapter builds them, headers left out. */
    static List<View> rowViews(ListView list) {
        List<View> rows = new ArrayList<>();
        Adapter adapter = list.getAdapter();
        // A ListView with header or footer views wraps its adapter. Unwrapping makes index 0 the
        // first data row instead of a header.
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            // Passing a null convertView asks the adapter for a fresh view, so rows come out even
            // if the list was never laid out.
            rows.add(adapter.getView(i, null, list));
        }
        return rows;
    }

    static List<String[]> rows(ListView list) {
        List<String[]> rows = new ArrayList<>();
        for (View row : rowViews(list)) {
            // split takes a regex, hence the escaped bar. The trailing " | " leaves no empty last
            // element, because split drops trailing empty strings.
            rows.add(texts(row).split(" \\| "));
        }
        return rows;
    }

    /** Daily squad, then the Past Scores tab. */
    static ListView openPastScores(DashBoard dashBoard) {
        click(dashBoard, R.id.linear_daily);
        shown(dashBoard);
        click(dashBoard, R.id.past_score);
        assertTrue(shown(dashBoard) instanceof PastScoreFragment);
        return (ListView) dashBoard.findViewById(R.id.past_list);
    }

    /** Opens the score card of a past-score row; returns its total once the XI has come. */
    static int scoreCardTotal(ListView pastList, int row, String match) {
        // The row's detail view opens the score card as the latest pop-up. Its player list fills
        // later, so the wait comes before any check.
        rowViews(pastList).get(row).findViewById(R.id.detail).performClick();
        PopupWindow card = latestPopup();
        final ListView players = (ListView) card.getContentView().findViewById(R.id.listView);
        waitUntil(() -> !rows(players).isEmpty());
        assertTrue(card.isShowing());
        assertEquals(match, ((TextView) card.getContentView().findViewById(R.id.text_view)).getText().toString());
        int sum = 0;
        for (String[] player : rows(players)) {
            // The third column of a player row holds that player's points. Their sum must equal
            // t_points, and there must be exactly 11 rows.
            sum += Integer.parseInt(player[2]);
        }
        assertEquals(11, rows(players).size());
        TextView total = (TextView) card.getContentView().findViewById(R.id.t_points);
        assertEquals(String.valueOf(sum), total.getText().toString());
        // imageView2 on the card must close it.
        card.getContentView().findViewById(R.id.imageView2).performClick();
        assertFalse(card.isShowing());
        return sum;
    }

    @Test
    public void pastScoresListTheFinishedDailyMatchesAndTheScoreCardTotalsTheXi() {
        // The date label is expected to be yesterday in dd/MMM/yyyy, with US-English month
        // abbreviations.
        String yesterday = DateTimeFormatter.ofPattern("dd/MMM/yyyy", Locale.US).format(LocalDate.now().minusDays(1));
        // Each entry holds an email, a password and the score-card total expected for that user's
        // Opener match.
        String[][] users = {{"ravi@mirror11.test", "ravi1234", "2760"}, {"priya@mirror11.test", "priya1234", "2314"}};
        for (String[] user : users) {
            final ListView list = openPastScores(openSignedIn(user[0], user[1]));
            waitUntil(() -> rows(list).size() == 2);
            // Only the first five texts of the newest row are compared: date, match, both teams
            // and the Details label.
            assertEquals(Arrays.asList(yesterday, "Daily 11 - Opener", "Pakistan", "South Africa", "Details"),
                    Arrays.asList(rows(list).get(0)).subList(0, 5));
            assertEquals("Daily 11 - Warm-up", rows(list).get(1)[1]);
            assertEquals(Integer.parseInt(user[2]), scoreCardTotal(list, 0, "Daily 11 - Opener"));
        }
    }

    @Test
    public void aUserWithNoSavedTeamsIsToldThereAreNoPastScores() {
        registerNeha(Robolectric.buildActivity(RegisterActivity.class).setup().get());
        final DashBoard dashBoard = open();
        ListView list = openPastScores(dashBoard);
        // For a user with no saved teams, a toast carries the news, the box stays hidden and the
        // list stays empty.
        waitUntil(() -> "There are no PastScore for You.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, dashBoard.findViewById(R.id.box).getVisibility());
        assertTrue(rows(list).isEmpty());
        // headerrank is awaited because the header fills separately; once it shows 0, headerpoint
        // is checked at once.
        waitUntil(() -> "0".equals(((TextView) dashBoard.findViewById(R.id.headerrank)).getText().toString()));
        assertEquals("0", ((TextView) dashBoard.findViewById(R.id.headerpoint)).getText().toString());
    }

    @Test
    public void inAllStarModePastScoresListOnlyTheFinishedAllStarContest() {
        DashBoard dashBoard = openSignedIn("ravi@mirror11.test", "ravi1234");
        // all_star switches mode and lands on MyTeamFragment. From there past_score lists a single
        // finished contest, All Star 11, whose card totals 1922.
        click(dashBoard, R.id.all_star);
        waitUntil(() -> shown(dashBoard) instanceof MyTeamFragment);
        click(dashBoard, R.id.past_score);
        final ListView list = (ListView) dashBoard.findViewById(R.id.past_list);
        waitUntil(() -> !rows(list).isEmpty());
        assertEquals(1, rows(list).size());
        assertEquals("All Star 11", rows(list).get(0)[1]);
        assertEquals(1922, scoreCardTotal(list, 0, "All Star 11"));
    }

    /** Picks a board in the spinner and waits for its new list. */
    static List<String[]> board(DashBoard dashBoard, int item) {
        final ListView list = (ListView) dashBoard.findViewById(R.id.listView);
        // The old wrapped adapter is kept so that the wait ends only once a new one is set. The
        // list must carry a header for this cast to hold.
        final Adapter before = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        ((Spinner) dashBoard.findViewById(R.id.spiner)).setSelection(item);
        waitUntil(() -> ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter() != before);
        return rows(list);
    }

    /** Rank = position + 1, the first names as given, points (in the column given) best or worst first. */
    static void assertRanked(List<String[]> rows, int pointsColumn, boolean best, String... leaders) {
        // Column 0 must equal i + 1 and column 1 must equal each given leader. Points are compared
        // for every adjacent pair, and equal points pass either way, so 2760, 2760, 2314 is a
        // valid best-first order.
        assertTrue(rows.size() >= leaders.length);
        for (int i = 0; i < rows.size(); i++) {
            assertEquals(String.valueOf(i + 1), rows.get(i)[0]);
            if (i < leaders.length) {
                assertEquals(leaders[i], rows.get(i)[1]);
            }
            if (i > 0) {
                int previous = Integer.parseInt(rows.get(i - 1)[pointsColumn]);
                int points = Integer.parseInt(rows.get(i)[pointsColumn]);
                assertTrue(best ? previous >= points : previous <= points);
            }
        }
    }

    @Test
    public void eachLeaderboardRanksByTheStandInsPoints() {
        final DashBoard dashBoard = openSignedIn("ravi@mirror11.test", "ravi1234");
        click(dashBoard, R.id.linear_faq);
        assertTrue(shown(dashBoard) instanceof LeaderBoardsFragment);
        final ListView list = (ListView) dashBoard.findViewById(R.id.listView);
        // Columns 1 to 6 of the newest match's row are two rank, name and points triples.
        waitUntil(() -> !rows(list).isEmpty());
        // Daily winners, newest match first: its top scorers of Mumbai with their score-card totals.
        assertEquals(Arrays.asList("1", "Ravi", "2760", "2", "Priya", "2314"),
                Arrays.asList(rows(list).get(0)).subList(1, 7));
        // Spinner items 2 to 6 pick the other boards. Board 6 has 10 rows ranked by the fourth
        // column.
        List<String[]> daily11 = board(dashBoard, 2);
        assertEquals(3, daily11.size());
        assertRanked(daily11, 2, true, "Ravi", "Priya", "Arjun");
        assertRanked(board(dashBoard, 3), 2, true, "Ravi", "Priya");
        assertRanked(board(dashBoard, 4), 2, true, "Priya", "Ravi");
        assertRanked(board(dashBoard, 5), 2, true, "Ravi Kumar", "Arjun Nair");
        List<String[]> best = board(dashBoard, 6);
        assertEquals(10, best.size());
        assertRanked(best, 3, true, "C Ellis");
        // worstbutton must reverse the order, lowest points first with Z Foster leading, and
        // bestbutton must put C Ellis back on top.
        click(dashBoard, R.id.worstbutton);
        assertRanked(rows(list), 3, false, "Z Foster");
        click(dashBoard, R.id.bestbutton);
        assertEquals("C Ellis", rows(list).get(0)[1]);
    }

    @Test
    public void pastScoresTabsStillWorkAfterBackLeavesPastScores() {
        DashBoard dashBoard = openSignedIn("ravi@mirror11.test", "ravi1234");
        click(dashBoard, R.id.linear_faq);
        click(dashBoard, R.id.past_score);
        assertTrue(shown(dashBoard) instanceof PastScoreFragment);
        // Back from Past Scores must return to LeaderBoards, and past_score must still open Past
        // Scores from there.
        dashBoard.onBackPressed();
        assertTrue(shown(dashBoard) instanceof LeaderBoardsFragment);
        click(dashBoard, R.id.past_score);
        assertTrue(shown(dashBoard) instanceof PastScoreFragment);
    }

    @Test
    public void dashboardTabOpensTheLeaderPopupWhoseButtonsOpenLeaderboardsAndInviteFriends() {
        DashBoard dashBoard = openSignedIn("ravi@mirror11.test", "ravi1234");
        click(dashBoard, R.id.linear_faq);
        click(dashBoard, R.id.dasboard_view);
        // popupWindow1 is a static field on DashBoardFragment. It is read again after each tap,
        // because the second tap may show a different pop-up.
        PopupWindow popup = DashBoardFragment.popupWindow1;
        assertTrue(popup.isShowing());
        // button2 must close the pop-up and open InviteFriends; the later button tap must close it
        // and open LeaderBoards.
        popup.getContentView().findViewById(R.id.button2).performClick();
        assertFalse(popup.isShowing());
        assertTrue(shown(dashBoard) instanceof InviteFriends);
        click(dashBoard, R.id.dasboard_view);
        popup = DashBoardFragment.popupWindow1;
        popup.getContentView().findViewById(R.id.button).performClick();
        assertFalse(popup.isShowing());
        assertTrue(shown(dashBoard) instanceof LeaderBoardsFragment);
    }

    @Test
    public void sponsorPopupOpensFiveSecondsAfterTheDashboardAndClosesOnItsImage() {
        open();
        // At 4900 ms of main-looper time no pop-up is showing yet. After 100 ms more, 5 s in all,
        // the sponsor pop-up appears with new_window as its root.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertTrue(latestPopup() == null || !latestPopup().isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        PopupWindow sponsor = latestPopup();
        assertEquals(R.id.new_window, sponsor.getContentView().getId());
        assertTrue(sponsor.isShowing());
        // Its imageView4 must close it.
        sponsor.getContentView().findViewById(R.id.imageView4).performClick();
        assertFalse(sponsor.isShowing());
    }

    @Test
    public void sponsorPopupStillOpensWhenTheDashboardIsRecreatedWithinFiveSeconds() {
        ActivityController<DashBoard> controller = Robolectric.buildActivity(DashBoard.class).setup();
        // recreate tears the activity down and builds it again straight away. Five seconds of
        // looper time later, a sponsor pop-up must still be showing.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(latestPopup().isShowing());
    }
}
