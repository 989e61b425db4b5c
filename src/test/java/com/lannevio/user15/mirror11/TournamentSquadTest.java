/*
 * Checks the Tournament 11 and All-Star 11 flows against the helpers of SquadTest. Each test
 * starts as a user on one tab, waits for the screen it needs, and picks players by code. It then
 * asserts on the texts the screens show: budget left, pick count, refusal messages, rank and
 * points. Several helpers block until a condition holds, so later steps run against screens that
 * have finished loading.
 */
package com.lannevio.user15.mirror11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;

import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

public class TournamentSquadTest extends SquadTest {
    /** Waits for the Tournament 11 / All-Star 11 intro to have its match, then taps Create Squad. */
    private void createSquad() {
        // The field is compared with the string "null", not with null. The wait lasts until the
        // intro holds some other match id, so Create Squad is tapped only once there is a match to
        // build for.
        waitUntil(() -> shown(d) instanceof Tournament && !"null".equals(((Tournament) shown(d)).fantasyMatchId));
        click(d, R.id.create_squad);
        builder();
    }

    @Test
    public void tournamentTabOpensTheIntroAndItsBuilder() {
        start("arjun", R.id.linear_tournament);
        waitUntil(() -> shown(d) instanceof Tournament);
        Fragment intro = shown(d);
        click(d, R.id.select);
        // The check needs a new Tournament instance, not the same one, to prove that select
        // replaced the intro screen.
        assertTrue(shown(d) instanceof Tournament && shown(d) != intro);
        createSquad();
        assertEquals(11, ((Spinner) d.findViewById(R.id.select_country)).getCount());
        assertEquals("$100.0", text(R.id.doller));
    }

    @Test
    public void createSquadsAnswerAfterTheIntroIsLeftIsDropped() throws Exception {
        start("arjun", R.id.linear_tournament);
        // Order matters here: the socket is closed only after the intro has been popped. Any
        // answer to Create Squad therefore arrives after the screen that asked is gone, and the
        // check is that no TeamFragment opens.
        waitUntil(() -> shown(d) instanceof Tournament && !"null".equals(((Tournament) shown(d)).fantasyMatchId));
        Socket hold = holdServer();
        click(d, R.id.create_squad);
        d.getSupportFragmentManager().popBackStackImmediate();
        hold.close();
        settle();
        assertFalse(shown(d) instanceof TeamFragment);
    }

    @Test
    public void buildsAndSavesATournamentXiAndSeesItsRankAndPoints() {
        start("arjun", R.id.linear_tournament);
        createSquad();
        formation(R.id.format1);
        pick("P102", "P110", "P109", "P113", "P115", "P117", "P124", "P126", "P122", "P133", "P139");
        // The label starts at $100.0 and falls to $15.5, so these eleven picks cost 84.5.
        assertEquals("$15.5", text(R.id.doller));
        submit();
        assertEquals(11, myTeam().size());
        assertEquals("$15.5", text(R.id.doller));
        assertEquals("Substitute Players", text(R.id.text_edit));
        assertEquals(View.VISIBLE, d.findViewById(R.id.substitute).getVisibility());
        // Rank and points are filled in after the save, so the test waits for a non-empty rank
        // before reading them.
        waitUntil(() -> text(R.id.rank).length() > 0);
        assertEquals("Arjun Avengers", text(R.id.user_name));
        assertEquals("1", text(R.id.rank));
        assertEquals("3618", text(R.id.point));
    }

    @Test
    public void buildsAndSavesAnAllStarXiWithinItsBudgetOf125() {
        start("arjun", R.id.linear_star);
        createSquad();
        assertTrue(builder().popupWindow1.isShowing());
        builder().popupWindow1.getContentView().findViewById(R.id.okgot).performClick();
        assertFalse(builder().popupWindow1.isShowing());
        // All-Star starts at $125.0. Ending at $6.5 below means its eleven picks cost 118.5.
        assertEquals("$125.0", text(R.id.doller));
        formation(R.id.format1);
        assertEquals("$125.0", text(R.id.doller));
        pick("P103", "P107", "P114", "P129", "P131", "P143", "P156", "P166", "P178", "P189", "P192");
        assertEquals("$6.5", text(R.id.doller));
        submit();
        assertEquals(11, myTeam().size());
        assertEquals("$6.5", text(R.id.doller));
        assertEquals(View.GONE, d.findViewById(R.id.edit_team).getVisibility());
        waitUntil(() -> text(R.id.rank).length() > 0);
        assertEquals("3", text(R.id.rank));
    }

    @Test
    public void tournamentAllowsThreeATeamForTheFirstFourTeamsAndTwoForEachAfterThem() {
        start("arjun", R.id.linear_tournament);
        createSquad();
        formation(R.id.format1);
        pick("P102", "P110", "P109");
        // The fourth tap on a team that already has three picks is refused. tap returns the
        // message shown.
        assertEquals("You must select maximum of 3 players from each team.", tap("P101"));
        pick("P113", "P124", "P133", "P141", "P145");
        assertEquals("You must select maximum of 2 players from each team.", tap("P147"));
        pick("P165", "P169");
        // 3 + 5 + 2 accepted picks make 10/11, which shows that neither refused tap added a
        // player.
        assertEquals("10/11", text(R.id.player));
    }

    @Test
    public void allStarAllowsTwoFromTheFirstTeamPickedAndOneFromEachOther() {
        start("arjun", R.id.linear_star);
        createSquad();
        builder().popupWindow1.dismiss();
        formation(R.id.format1);
        pick("P103", "P107");
        assertEquals("You must select maximum of 2 players from each team.", tap("P105"));
        pick("P114");
        assertEquals("You must select maximum of 1 players from each team.", tap("P115"));
        pick("P129");
        assertEquals("4/11", text(R.id.player));
    }

    @Test
    public void allStarTakesPicksAfterAllOfTheFirstTeamAreTakenBack() {
        start("arjun", R.id.linear_star);
        createSquad();
        builder().popupWindow1.dismiss();
        formation(R.id.format1);
        // Tapping P103 a second time takes it back, so only P114 and P129 stay picked (2/11). The
        // limit of one per team still refuses P115.
        pick("P103", "P114", "P103", "P129");
        assertEquals("You must select maximum of 1 players from each team.", tap("P115"));
        assertEquals("2/11", text(R.id.player));
    }

    /** Opens ravi's Tournament 11 XI in My Team, then its substitution row. */
    private List<String> substituteRavisXi() {
        start("ravi", R.id.linear_tournament);
        List<String> xi = myTeam();
        click(d, R.id.edit_team);
        builder();
        // The builder loads the saved XI after opening, so the test waits for 11/11 before
        // tapping.
        waitUntil(() -> "11/11".equals(text(R.id.player)));
        return xi;
    }

    @Test
    public void substitutesTwoPlayersAndSavesEachReplacementInItsPlace() {
        List<String> before = substituteRavisXi();
        pick("P120", "P137");
        assertEquals("9/11", text(R.id.player));
        pick("P159", "P157");
        submit();
        // Only indexes 3 and 10 are expected to change; every other player must keep his place.
        List<String> expected = new ArrayList<>(before);
        expected.set(3, "W Mahmood(NZ)");
        expected.set(10, "I Lyons(NZ)");
        assertEquals(expected, myTeam());
        waitUntil(() -> list(R.id.substitute_list).getAdapter() != null);
        ListView subs = list(R.id.substitute_list);
        assertEquals(2, subs.getAdapter().getCount());
        // The second substitute row is expected to show the second replacement's name in its view
        // with id price.
        assertEquals("I Lyons", ((TextView) subs.getAdapter().getView(1, null, subs).findViewById(R.id.price)).getText().toString());
    }

    @Test
    public void substitutionsStopAtTwelveRemovals() {
        substituteRavisXi();
        // Each pair takes P137 out and puts it back, using one removal per pair; after twelve
        // pairs the next removal is refused and P137 stays checked.
        for (int i = 0; i < 12; i++) {
            pick("P137", "P137");
        }
        assertEquals("You have already taken all substitution!", tap("P137"));
        assertTrue(checked("P137"));
        assertEquals("11/11", text(R.id.player));
    }

    @Test
    public void tabsStillOpenTheirScreensAfterBackFromMyTeamAndTheIntro() {
        start("ravi", R.id.linear_star);
        myTeam();
        // Going back from My Team and then from the intro must leave the tabs working, so both
        // screens open again.
        d.onBackPressed();
        click(d, R.id.contact_us);
        click(d, R.id.select);
        assertTrue(shown(d) instanceof Tournament);
        d.onBackPressed();
        click(d, R.id.my_team_view);
        assertEquals(11, myTeam().size());
    }
}
