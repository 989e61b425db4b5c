/*
 * Exercises the league screens end to end with several signed-in users: creating a league with a
 * name and PIN, searching for and joining another user's league with its PIN, listing My Leagues
 * with their members, and sharing a league. Static helpers wrap the repeated steps. v and text
 * read views of whatever fragment the dashboard shows, rows waits for a list to reach a row count
 * and then lays it out, and create, search and submitPin type into fields and return the toast
 * that follows. Tests move between screens only through taps, waiting on the fragment class each
 * tap should bring up.
 */
package com.lannevio.user15.mirror11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LeagueTest extends AppTest {
    /** The view with this id in the screen the dashboard shows. */
    static View v(DashBoard d, int id) {
        return shown(d).getView().findViewById(id);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Waits until the screen shows the list with this many rows, then lays its rows out. */
    static ListView rows(DashBoard d, Class<? extends Fragment> screen, int id, int count) {
        // Waits on the fragment class, an adapter and the row count together, because the previous
        // screen or an adapter without its rows can be showing while the answer is still on its
        // way.
        waitUntil(() -> screen.isInstance(shown(d)) && ((ListView) v(d, id)).getAdapter() != null
                && ((ListView) v(d, id)).getAdapter().getCount() == count);
        ListView list = (ListView) v(d, id);
        // populateItems turns the adapter's rows into child views, so that getChildAt and
        // getChildCount work on them in the test.
        shadowOf(list).populateItems();
        return list;
    }

    /** Signs in and taps the dashboard's League row. */
    DashBoard leagues(String email, String password, Class<? extends Fragment> screen) {
        DashBoard d = openSignedIn(email, password);
        click(d, R.id.linear_league);
        // The League row leads to CreateLeague for a newly registered user and to CreateLeague2
        // for the others, so callers pass the screen they expect.
        waitUntil(() -> screen.isInstance(shown(d)));
        return d;
    }

    /** Types a league's name and PIN on NewLeague and taps Create; returns the toast, if any. */
    static String create(DashBoard d, String name, String pin) {
        // The reset comes first, so a null result means this Create showed no toast and not that
        // an earlier toast was read.
        ShadowToast.reset();
        ((EditText) v(d, R.id.edit_name)).setText(name);
        ((EditText) v(d, R.id.edit_pin)).setText(pin);
        v(d, R.id.create_button).performClick();
        idle();
        return ShadowToast.getTextOfLatestToast();
    }

    static void search(DashBoard d, String text) {
        ((EditText) v(d, R.id.league_text)).setText(text);
        v(d, R.id.search_btn).performClick();
        idle();
    }

    /** Types a PIN in the open join pop-up, submits it and returns the toast that follows. */
    static String submitPin(String pin) {
        // The PIN goes into the pop-up's edit_email field.
        ShadowToast.reset();
        ((EditText) latestPopup().getContentView().findViewById(R.id.edit_email)).setText(pin);
        latestPopup().getContentView().findViewById(R.id.submit).performClick();
        // Unlike create, this waits until some toast appears, because the answer to a join can
        // come later than a single idle.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The team names and points of a member list. */
    static List<String> members(ListView list) {
        List<String> out = new ArrayList<String>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each entry is the team name, a space, then the points, for example "Priya Panthers
            // 14239".
            out.add(text(list.getChildAt(i), R.id.teams) + " " + text(list.getChildAt(i), R.id.points));
        }
        return out;
    }

    /** Opens a row of My Leagues and returns the members SeeMembers lists, after its header. */
    static List<String> seeMembers(DashBoard d, int row, int count, String header) {
        // A position click on the My Leagues list opens SeeMembers for that row.
        shadowOf((ListView) v(d, R.id.listView)).performItemClick(row);
        ListView list = rows(d, SeeMembers.class, R.id.list, count);
        // The header is awaited on its own because the list can be in place before the name shows
        // the league with its member count, for example "Office Eleven (2)".
        waitUntil(() -> text(shown(d).getView(), R.id.name).equals(header));
        return members(list);
    }

    @Test
    public void oneUserCreatesALeagueAnotherJoinsItWithItsPinAndBothSeeItsMembers() {
        // Registers a fresh user through RegisterActivity. The dashboard opened next is expected
        // to belong to that user, whose League row lands on CreateLeague.
        registerNeha(Robolectric.buildActivity(RegisterActivity.class).setup().get());
        DashBoard neha = open();
        click(neha, R.id.linear_league);
        waitUntil(() -> shown(neha) instanceof CreateLeague);
        // The first create_button tap on CreateLeague leads to NewLeague, where create() fills in
        // the name and PIN and taps the same id again.
        v(neha, R.id.create_button).performClick();
        assertNull(create(neha, "Office Eleven", "off123"));
        // The new league is the third JoinLeague row, after the two existing leagues. It shows its
        // member count, 1, and shows its PIN to its creator.
        View own = rows(neha, JoinLeague.class, R.id.list, 3).getChildAt(2);
        assertEquals("Office Eleven (1)", text(own, R.id.score));
        assertEquals("off123", text(own, R.id.league_pin));
        assertEquals(View.VISIBLE, own.findViewById(R.id.league_pin).getVisibility());

        DashBoard priya = leagues("priya@mirror11.test", "priya1234", CreateLeague2.class);
        // From CreateLeague2 the static my_team view opens JoinLeague with all three leagues.
        DashBoardFragment.my_team.performClick();
        rows(priya, JoinLeague.class, R.id.list, 3);
        // Searching "office" must find "Office Eleven" despite the different case. The one row
        // left hides the PIN from a user who did not create the league.
        search(priya, "office");
        View found = rows(priya, JoinLeague.class, R.id.list, 1).getChildAt(0);
        assertEquals(View.GONE, found.findViewById(R.id.league_pin).getVisibility());
        found.findViewById(R.id.join_btn).performClick();
        assertEquals("Added to league successfully!", submitPin("off123"));

        // The static league view returns to My Leagues, where the joined league is the second of
        // two rows, again without its PIN.
        DashBoardFragment.league.performClick();
        View joined = rows(priya, CreateLeague2.class, R.id.listView, 2).getChildAt(1);
        assertEquals("Office Eleven", text(joined, R.id.league_name));
        assertEquals(View.GONE, joined.findViewById(R.id.league_pin).getVisibility());
        List<String> both = seeMembers(priya, 1, 2, "Office Eleven (2)");
        assertEquals(Arrays.asList("Priya Panthers 14239", "Neha Ninjas 0"), both);

        // The creator signs in again and sees the one league now with two members, listed exactly
        // as the joining user saw them.
        DashBoard again = leagues("neha@mirror11.test", "neha1234", CreateLeague2.class);
        rows(again, CreateLeague2.class, R.id.listView, 1);
        assertEquals(both, seeMembers(again, 0, 2, "Office Eleven (2)"));
        assertNoAddressHolds("off123");
    }

    @Test
    public void myLeaguesShowThePinToTheManagerAndShareNameAndPin() {
        DashBoard d = leagues("ravi@mirror11.test", "ravi1234", CreateLeague2.class);
        // ravi manages Mumbai Masters, so his row shows its PIN, master11.
        View row = rows(d, CreateLeague2.class, R.id.listView, 1).getChildAt(0);
        assertEquals("Mumbai Masters", text(row, R.id.league_name));
        assertEquals(View.VISIBLE, row.findViewById(R.id.league_pin).getVisibility());
        assertEquals("master11", text(row, R.id.league_pin));

        row.findViewById(R.id.invite).performClick();
        // The row's invite view must start an ACTION_SEND whose EXTRA_TEXT carries both the league
        // name and the line with the PIN.
        Intent share = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        String message = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(message, message.contains("Mumbai Masters") && message.contains("My League Pin is: master11"));
    }

    @Test
    public void newLeagueNeedsANameAndAPinOfSixToTwentyCharacters() {
        DashBoard d = leagues("ravi@mirror11.test", "ravi1234", CreateLeague2.class);
        // imageView on My Leagues opens NewLeague.
        v(d, R.id.imageView).performClick();
        // Either field left empty gives the same message; the PIN length is judged only when both
        // are filled.
        assertEquals("Please Enter League Name and League Pin!", create(d, "", "abcdef"));
        assertEquals("Please Enter League Name and League Pin!", create(d, "Tiny", ""));
        // PINs of 5 and 21 characters both get the minimum-length message, and the screen stays on
        // NewLeague.
        assertEquals("Enter minimum 6 Characters for League Pin!", create(d, "Tiny", "abcde"));
        assertEquals("Enter minimum 6 Characters for League Pin!", create(d, "Tiny", "abcdefghijklmnopqrstu"));
        assertTrue(shown(d) instanceof NewLeague);

        // A 20-character PIN, the upper bound, is accepted without a toast and is listed as the
        // third JoinLeague row.
        assertNull(create(d, "Tiny", "abcdefghijklmnopqrst"));
        View row = rows(d, JoinLeague.class, R.id.list, 3).getChildAt(2);
        assertEquals("Tiny", text(row, R.id.league_txt));
        assertEquals("abcdefghijklmnopqrst", text(row, R.id.league_pin));
    }

    @Test
    public void leavingTheLeagueListOrNewLeagueBeforeTheAnswerComesBackToMyLeagues() {
        DashBoard d = leagues("ravi@mirror11.test", "ravi1234", CreateLeague2.class);
        // imageView2 opens JoinLeague. Pending transactions run first, so that the pop undoes that
        // very transaction before the league list answers.
        v(d, R.id.imageView2).performClick();
        d.getSupportFragmentManager().executePendingTransactions();
        d.getSupportFragmentManager().popBackStackImmediate();
        // After settle, the late answer must not have replaced CreateLeague2.
        settle();
        assertTrue(shown(d) instanceof CreateLeague2);

        v(d, R.id.imageView).performClick();
        ((EditText) v(d, R.id.edit_name)).setText("Tiny");
        ((EditText) v(d, R.id.edit_pin)).setText("tiny1234");
        // Create is tapped and the back stack popped at once, before any answer. The answer that
        // comes later must leave the screen on My Leagues.
        v(d, R.id.create_button).performClick();
        d.getSupportFragmentManager().popBackStackImmediate();
        settle();
        assertTrue(shown(d) instanceof CreateLeague2);
    }

    @Test
    public void searchRefusesEmptyTextAndListsNothingWithoutAMatch() {
        DashBoard d = leagues("ravi@mirror11.test", "ravi1234", CreateLeague2.class);
        v(d, R.id.imageView2).performClick();
        // ravi sees two joinable leagues before any search.
        rows(d, JoinLeague.class, R.id.list, 2);
        ShadowToast.reset();
        // An empty search is refused with a toast.
        search(d, "");
        assertEquals("Please Enter Your Search Text!", ShadowToast.getTextOfLatestToast());

        search(d, "zzz");
        // A search with no match still sets an adapter, holding 0 rows, which is what rows() waits
        // for.
        assertEquals(0, rows(d, JoinLeague.class, R.id.list, 0).getChildCount());
    }

    @Test
    public void joiningRefusesOnesOwnLeagueAndAShortOrWrongPin() {
        DashBoard d = leagues("arjun@mirror11.test", "arjun1234", CreateLeague2.class);
        v(d, R.id.imageView2).performClick();
        // For arjun the second row is Pune Warriors, and tapping its join button opens no pop-up
        // at all.
        ListView list = rows(d, JoinLeague.class, R.id.list, 2);
        assertEquals("Pune Warriors", text(list.getChildAt(1), R.id.league_txt));
        list.getChildAt(1).findViewById(R.id.join_btn).performClick();
        assertNull(latestPopup());

        list.getChildAt(0).findViewById(R.id.join_btn).performClick();
        // A 4-character PIN is refused with the minimum-length message. master12 passes the length
        // check but is the wrong PIN.
        assertEquals("Please Enter minimum 6 digit League Pin!", submitPin("mast"));
        assertEquals("Sorry the password entered does not match to join this league!", submitPin("master12"));

        list.getChildAt(0).findViewById(R.id.linear_team).performClick();
        // The PIN pop-up is captured before the wait, so that the wait ends only when
        // linear_team's member pop-up has replaced it.
        final PopupWindow pinPopup = latestPopup();
        waitUntil(() -> latestPopup() != pinPopup);
        ListView shownMembers = (ListView) latestPopup().getContentView().findViewById(R.id.listView);
        shadowOf(shownMembers).populateItems();
        // members() also reads the pop-up's list, because its rows use the same teams and points
        // ids.
        assertEquals(Arrays.asList("Ravi Royals 14985", "Priya Panthers 14239"), members(shownMembers));
    }
}
