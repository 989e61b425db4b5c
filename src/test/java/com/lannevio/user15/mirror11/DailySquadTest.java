/*
 * Tests the daily game's match list and team builder through SquadTest's helpers, acting on the
 * dashboard d as a test account, some of which already hold a saved XI. Tests choose a match and
 * formation, filter and sort the player list, and tap players by code. They then read the pick
 * counter, budget text, toasts and the refusal text that tap returns. Saving is checked by reading
 * the team back. Two tests hold the server with a Socket so that taps and screen changes happen
 * before an answer arrives.
 */
package com.lannevio.user15.mirror11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.lannevio.user15.mirror11.Model.BatsmanModel;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DailySquadTest extends SquadTest {
    /**
     * eachFormationOpensItsRoleSlots taps through one of these arrays per role. Each array holds
     * more codes than any formation allows for its role (7 over 6 bat, 5 over 4 bowl, 4 over 3
     * all, 2 over 1 keeper), so slots always reaches a refusal.
     */
    static final String[] BATS = {"P101", "P111", "P102", "P112", "P103", "P113", "P104"};
    static final String[] BOWLERS = {"P118", "P108", "P119", "P109", "P110"};
    static final String[] ALL_ROUNDERS = {"P115", "P105", "P116", "P106"};
    static final String[] KEEPERS = {"P117", "P107"};

    @Test
    public void dailyTabListsTheMatchesAndOpensTheBuilderForANewTeam() {
        start("arjun", R.id.linear_daily);
        // Waits for the match list's adapter as well as the screen, since the list fills from the
        // server's answer.
        waitUntil(() -> shown(d) instanceof ChooseTeam && list(R.id.chooseteamlist).getAdapter() != null);
        ListView matches = list(R.id.chooseteamlist);
        // Builds rows straight from the adapter, so their content is read without depending on
        // which rows the ListView has laid out.
        View one = matches.getAdapter().getView(0, null, matches), two = matches.getAdapter().getView(1, null, matches);
        assertEquals("India", ((TextView) one.findViewById(R.id.team1)).getText().toString());
        assertEquals(View.GONE, one.findViewById(R.id.teamselect).getVisibility());
        assertEquals("Bangladesh", ((TextView) two.findViewById(R.id.team3)).getText().toString());
        assertEquals(View.VISIBLE, two.findViewById(R.id.teamselect).getVisibility());

        chooseMatch(1);
        builder();
        Spinner country = (Spinner) d.findViewById(R.id.select_country);
        // The country filter for the second match holds five entries, with Afghanistan at index 4.
        assertEquals(5, country.getCount());
        assertEquals("Afghanistan", country.getItemAtPosition(4));
    }

    @Test
    @Config(qualifiers = "ja")
    public void matchListShowsTheMatchDatesOnADeviceInJapanese() {
        start("arjun", R.id.linear_daily);
        waitUntil(() -> shown(d) instanceof ChooseTeam && list(R.id.chooseteamlist).getAdapter() != null);
        ListView matches = list(R.id.chooseteamlist);
        View two = matches.getAdapter().getView(1, null, matches);
        // Only the two-digit day and four-digit year are fixed; the middle part may take any form
        // under the Japanese locale.
        assertTrue(((TextView) two.findViewById(R.id.date)).getText().toString().matches("\\d\\d/.+/\\d{4}"));
        assertTrue(((TextView) two.findViewById(R.id.date1)).getText().toString().matches("\\d\\d/.+/\\d{4}"));
    }

    private List<String> listed() {
        // Reads codes in the adapter's current order, so the result reflects both the active
        // filters and the sort.
        ListAdapter players = list(R.id.player_list).getAdapter();
        List<String> codes = new ArrayList<>();
        for (int i = 0; i < players.getCount(); i++) {
            codes.add(((BatsmanModel) players.getItem(i)).getPlayerCode());
        }
        return codes;
    }

    @Test
    public void buildsAnXiWithFiltersAndSortAndSavesIt() {
        start("arjun", R.id.linear_daily);
        chooseMatch(0);
        builder();
        formation(R.id.format2);
        assertEquals("5 Bat - 1 Wk - 1 All - 4 Bwl", text(R.id.format));
        Spinner country = (Spinner) d.findViewById(R.id.select_country), type = (Spinner) d.findViewById(R.id.select_type);
        // Index 2 of both filters leaves three players, listed by the high and low sorts in
        // opposite orders.
        country.setSelection(2);
        type.setSelection(2);
        idle();
        click(d, R.id.high);
        assertEquals(Arrays.asList("P120", "P118", "P119"), listed());
        click(d, R.id.low);
        assertEquals(Arrays.asList("P118", "P119", "P120"), listed());
        pick("P118", "P119");
        // Resetting only the type filter, with country still at index 2, lists 10 players.
        type.setSelection(0);
        idle();
        assertEquals(10, listed().size());
        pick("P113", "P112", "P115", "P117");
        country.setSelection(1);
        idle();
        pick("P110", "P109", "P102", "P101", "P104");
        assertEquals("11/11", text(R.id.player));
        // The budget text after eleven picks is checked again after saving, so submitting must not
        // change it.
        assertEquals("$11.5", text(R.id.doller));

        submit();
        List<String> xi = myTeam();
        assertEquals(11, xi.size());
        assertEquals("G Shah(AUS)", xi.get(0));
        assertEquals("L Brooks(IND)", xi.get(10));
        assertEquals("$11.5", text(R.id.doller));
    }

    @Test
    public void myTeamShowsTheSavedXiAndSavesAnEdit() {
        start("ravi", R.id.linear_daily);
        chooseMatch(0);
        List<String> xi = myTeam();
        assertEquals(11, xi.size());
        assertTrue(xi.contains("D Mills(IND)"));
        assertEquals("5 Bat - 1 Wk - 1 All - 4 Bwl", text(R.id.format));
        assertEquals("$0.0", text(R.id.doller));
        // Waits for both the rank and the fixture rows, since they are filled separately after the
        // saved XI appears.
        waitUntil(() -> text(R.id.rank).length() > 0 && ((ViewGroup) ((ViewGroup) d.findViewById(R.id.listHead)).getChildAt(0)).getChildCount() > 0);
        assertEquals("Ravi Royals", text(R.id.user_name));
        assertEquals("1", text(R.id.rank));
        assertEquals("8847", text(R.id.point));
        ViewGroup fixtures = (ViewGroup) ((ViewGroup) d.findViewById(R.id.listHead)).getChildAt(0);
        // The first child of listHead holds three rows: a heading row, then the matches.
        assertEquals(3, fixtures.getChildCount());
        assertEquals("TODAY'S MATCHES", ((TextView) fixtures.getChildAt(0).findViewById(R.id.last)).getText().toString());
        assertEquals("West Indies", ((TextView) fixtures.getChildAt(1).findViewById(R.id.team2)).getText().toString());
        waitUntil(() -> ((ImageView) d.findViewById(R.id.profile_pic1)).getDrawable() != null);

        click(d, R.id.edit_team);
        builder();
        waitUntil(() -> "11/11".equals(text(R.id.player)));
        assertTrue(checked("P101"));
        // Taps a picked player to take it back, then picks another, so the saved XI swaps one
        // player and the budget moves from $0.0 to $1.0.
        pick("P101", "P102");
        submit();
        xi = myTeam();
        assertTrue(xi.contains("H Lyons(IND)"));
        assertFalse(xi.contains("D Mills(IND)"));
        assertEquals("$1.0", text(R.id.doller));
    }

    @Test
    public void aFormationChosenBeforeThePlayerListArrivesListsThePlayersWhenItDoes() throws Exception {
        start("arjun", R.id.linear_daily);
        waitUntil(() -> shown(d) instanceof ChooseTeam && list(R.id.chooseteamlist).getAdapter() != null);
        click(d, R.id.my_team_view);
        waitUntil(() -> d.findViewById(R.id.create).getVisibility() == View.VISIBLE);
        // While the socket is held, the formation is chosen before the player list has arrived.
        Socket hold = holdServer();
        click(d, R.id.create);
        click(d, R.id.select_team);
        View popup = ((TeamFragment) shown(d)).popupWindow1.getContentView();
        popup.findViewById(R.id.format2).performClick();
        popup.findViewById(R.id.format_submit).performClick();
        idle();
        hold.close();
        builder();
        // Once the server is released, all 20 players are listed and picks count against the
        // formation already chosen.
        assertEquals(20, listed().size());
        pick("P113");
        assertEquals("1/11", text(R.id.player));
    }

    @Test
    public void twoTeamMatchRefusesAnEarlySubmitASeventhFromOneTeamAndATwelfthPick() {
        start("arjun", R.id.linear_daily);
        chooseMatch(0);
        builder();
        click(d, R.id.team_submit);
        assertEquals("Please Select Team Format And Make Team!", ShadowToast.getTextOfLatestToast());
        formation(R.id.format2);
        pick("P113", "P112", "P115", "P117", "P118", "P119");
        // After six picks, a seventh is refused with the per-team cap message, which tap returns.
        assertEquals("You must select minimum 5 players or maximum of 6 players from each team. ", tap("P120"));
        click(d, R.id.team_submit);
        assertEquals("Your dream team is incomplete. Please select 11 players to complete it.",
                ShadowToast.getTextOfLatestToast());
        pick("P110", "P109", "P102", "P101", "P104");
        assertEquals("Your dream team is complete with 11 players. Click “Submit” to save your selection", tap("P103"));
        // The twelfth tap is refused and leaves the player unchecked.
        assertFalse(checked("P103"));
    }

    @Test
    public void twoTeamMatchTakesPicksAfterAllOfTheFirstTeamAreTakenBack() {
        start("arjun", R.id.linear_daily);
        chooseMatch(0);
        builder();
        formation(R.id.format2);
        // P113 is tapped twice, so it is taken back: five taps, one removal, and the two picks it
        // undid leave 3 counted.
        pick("P113", "P110", "P113", "P112", "P109");
        assertEquals("3/11", text(R.id.player));
        assertTrue(checked("P112"));
    }

    @Test
    public void fourTeamMatchCapsEachTeamByThePicksBeforeAndRefusesAPickOverBudget() {
        start("arjun", R.id.linear_daily);
        chooseMatch(1);
        builder();
        formation(R.id.format1);
        String cap = "You must select minimum 2 players or maximum of 5 players from each team.";
        // Five picks from the first group reach the cap, as do two each from two later groups
        // after them; with 9 picked, P189 is refused for budget instead.
        pick("P122", "P123", "P127", "P129", "P128");
        assertEquals(cap, tap("P130"));
        pick("P178", "P175");
        assertEquals(cap, tap("P173"));
        pick("P185", "P183");
        assertEquals(cap, tap("P184"));
        assertEquals("Oops! You only have $10.0mn remaining", tap("P189"));
        assertEquals("9/11", text(R.id.player));
    }

    /** Taps the players until one is refused, takes the accepted ones back, and returns how many were accepted. */
    private int slots(String... codes) {
        // n counts every tap, including the refused one.
        int n = 0;
        String refusal = null;
        while (refusal == null) {
            refusal = tap(codes[n++]);
        }
        // Starts at n - 2 because index n - 1 was refused and never picked. For example, five
        // accepted bats give n = 6, so indices 4 to 0 are taken back and the refusal must contain
        // " 5 ".
        for (int i = n - 2; i >= 0; i--) {
            tap(codes[i]);
        }
        assertTrue(refusal, refusal.contains(" " + (n - 1) + " "));
        return n - 1;
    }

    @Test
    public void eachFormationOpensItsRoleSlots() {
        start("arjun", R.id.linear_daily);
        chooseMatch(0);
        builder();
        int[] options = {R.id.format1, R.id.format2, R.id.format3, R.id.format4};
        // Counts are in bat, bowl, all-rounder, keeper order. format2's {5, 4, 1, 1} matches its
        // label "5 Bat - 1 Wk - 1 All - 4 Bwl".
        int[][] expected = {{5, 3, 2, 1}, {5, 4, 1, 1}, {6, 3, 1, 1}, {4, 3, 3, 1}};
        for (int f = 0; f < 4; f++) {
            formation(options[f]);
            int[] open = {slots(BATS), slots(BOWLERS), slots(ALL_ROUNDERS), slots(KEEPERS)};
            assertEquals(Arrays.toString(expected[f]), Arrays.toString(open));
            // Every pick was taken back, so the counter is 0 before the next formation is chosen.
            assertEquals("0/11", text(R.id.player));
        }
    }

    @Test
    public void myTeamTakesNoEditTapBeforeItsXiArrivesAndNoAnswerOnceLeft() throws Exception {
        start("arjun", R.id.linear_daily);
        waitUntil(() -> shown(d) instanceof ChooseTeam && list(R.id.chooseteamlist).getAdapter() != null);
        Socket hold = holdServer();
        click(d, R.id.my_team_view);
        // The edit tap comes before the held XI arrives and must leave the team screen in place.
        click(d, R.id.edit_team);
        assertTrue(shown(d) instanceof MyTeamFragment);
        d.getSupportFragmentManager().popBackStackImmediate();
        // The answer is released only after the screen is left, and settle runs it; the match list
        // must stay shown.
        hold.close();
        settle();
        assertTrue(shown(d) instanceof ChooseTeam);
    }

    @Test
    @Config(qualifiers = "ja")
    public void aSavedXiOpensFromTheMatchListOnADeviceInJapanese() {
        start("ravi", R.id.linear_daily);
        chooseMatch(0);
        assertEquals(11, myTeam().size());
    }

    @Test
    public void tabsStillOpenTheirScreensAfterBackFromTheMatchList() {
        start("ravi", R.id.linear_daily);
        waitUntil(() -> shown(d) instanceof ChooseTeam && list(R.id.chooseteamlist).getAdapter() != null);
        // Leaving the match list with back, then using other tabs, must not stop my_team_view from
        // showing the saved XI.
        d.onBackPressed();
        click(d, R.id.contact_us);
        click(d, R.id.my_team_view);
        assertEquals(11, myTeam().size());
    }

    @Test
    public void changingTheFormationOfASavedXiClearsItsPicks() {
        start("ravi", R.id.linear_daily);
        chooseMatch(0);
        myTeam();
        click(d, R.id.edit_team);
        builder();
        waitUntil(() -> "11/11".equals(text(R.id.player)));
        // Choosing another formation for a saved XI clears every pick and resets the counter to
        // 0/11.
        formation(R.id.format3);
        assertEquals("0/11", text(R.id.player));
        assertFalse(checked("P101"));
        formation(R.id.format4);
        assertEquals("4 Bat - 1 Wk - 3 All - 3 Bwl", text(R.id.format));
        pick("P101");
        assertEquals("1/11", text(R.id.player));
        // After the reset and one new pick, the budget shows $90.5 remaining.
        assertEquals("$90.5", text(R.id.doller));
    }
}
