package com.lannevio.user15.mirror11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lannevio.user15.mirror11.Model.BatsmanModel;

import org.robolectric.shadows.ShadowToast;

import java.net.Socket;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/** Steps through the squad screens (match list, team builder, My Team) that the squad tests share. */
abstract class SquadTest extends AppTest {
    /**
     * Set by start(). Every helper reads this dashboard.
     */
    DashBoard d;

    /** Signs in as ravi, priya or arjun and taps the dashboard entry given. */
    void start(String user, int entry) {
        // Each of these users has the password of the name followed by "1234".
        d = openSignedIn(user + "@mirror11.test", user + "1234");
        click(d, entry);
    }

    ListView list(int id) {
        return (ListView) d.findViewById(id);
    }

    String text(int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /**
     * Holds the stand-in: a request begun and left unfinished keeps its one worker, so it answers
     * nothing more until the returned socket is closed.
     */
    Socket holdServer() throws Exception {
        URL url = new URL(server.baseUrl());
        Socket socket = new Socket(url.getHost(), url.getPort());
        // Only the start of a request line is written, so the server keeps waiting for the rest.
        socket.getOutputStream().write("GET ".getBytes("US-ASCII"));
        socket.getOutputStream().flush();
        // Gives the server time to accept the connection before the caller goes on.
        Thread.sleep(200);
        return socket;
    }

    /** Taps a row of the daily match list once it has loaded. */
    void chooseMatch(int row) {
        waitUntil(() -> shown(d) instanceof ChooseTeam && list(R.id.chooseteamlist).getAdapter() != null);
        ListView matches = list(R.id.chooseteamlist);
        // The row is passed as both position and id, with a freshly built row view.
        matches.performItemClick(matches.getAdapter().getView(row, null, matches), row, row);
    }

    /** Waits for the team builder and its player list. */
    TeamFragment builder() {
        waitUntil(() -> shown(d) instanceof TeamFragment && list(R.id.player_list).getAdapter() != null);
        return (TeamFragment) shown(d);
    }

    /** Opens the formation popup ("Select Formation", or "Change" once one is chosen) and picks one. */
    void formation(int option) {
        // When formation_box is shown, select_team is tapped, otherwise click_here.
        click(d, d.findViewById(R.id.formation_box).getVisibility() == View.VISIBLE ? R.id.select_team : R.id.click_here);
        View popup = builder().popupWindow1.getContentView();
        popup.findViewById(option).performClick();
        popup.findViewById(R.id.format_submit).performClick();
        idle();
    }

    /**
     * Players are found by code, not position, so list order may change. An absent code fails the
     * test, and -1 is never returned.
     */
    private int row(String code) {
        ListAdapter players = list(R.id.player_list).getAdapter();
        for (int i = 0; i < players.getCount(); i++) {
            if (((BatsmanModel) players.getItem(i)).getPlayerCode().equals(code)) {
                return i;
            }
        }
        fail(code + " is not listed");
        return -1;
    }

    /** Taps a player's row; returns the message shown, or null when the tap showed none. */
    String tap(String code) {
        ListView players = list(R.id.player_list);
        int i = row(code);
        // Toasts are counted rather than read, so an older toast is never mistaken for this tap's
        // message.
        int toasts = ShadowToast.shownToastCount();
        players.performItemClick(players.getAdapter().getView(i, null, players), i, i);
        idle();
        return ShadowToast.shownToastCount() > toasts ? ShadowToast.getTextOfLatestToast() : null;
    }

    /** Taps each player, expecting no message. */
    void pick(String... codes) {
        for (String code : codes) {
            assertEquals(code, null, tap(code));
        }
    }

    boolean checked(String code) {
        ListView players = list(R.id.player_list);
        // Read from a freshly built row, so the box reflects the adapter's current selection.
        return ((CheckBox) players.getAdapter().getView(row(code), null, players).findViewById(R.id.checkBox)).isChecked();
    }

    /** Taps Submit and waits for My Team. */
    void submit() {
        click(d, R.id.team_submit);
        myTeam();
    }

    /** Waits for My Team with its XI, and returns the XI's rows as shown ("alias(team)"). */
    List<String> myTeam() {
        waitUntil(() -> shown(d) instanceof MyTeamFragment && list(R.id.player_list).getAdapter() != null);
        ListView xi = list(R.id.player_list);
        List<String> rows = new ArrayList<>();
        // Starts after the header views, which the adapter counts first.
        for (int i = xi.getHeaderViewsCount(); i < xi.getAdapter().getCount(); i++) {
            rows.add(((TextView) xi.getAdapter().getView(i, null, xi).findViewById(R.id.name)).getText().toString());
        }
        return rows;
    }
}
