// The state of the mirrorapi stand-in (see ApiServer): the seed file /mirrorapi/seed.json, loaded
// fresh for each server, plus what the app sends. Day offsets in the seed become dates relative to
// the day the server starts. Not thread-safe: ApiServer calls it from one thread only.
package mirrorapi;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

final class Store {
    static final List<String> FORMATS = Arrays.asList("5-2-3", "5-1-4", "6-1-3", "4-3-3");
    private static final Map<String, String> ROLE_NAMES = new HashMap<>();
    static {
        ROLE_NAMES.put("BTR", "Batsman");
        ROLE_NAMES.put("BTL", "Batsman");
        ROLE_NAMES.put("BLR", "Bowler");
        ROLE_NAMES.put("BLL", "Bowler");
        ROLE_NAMES.put("AL", "All Rounder");
        ROLE_NAMES.put("WK", "Wicket Keeper");
    }

    static final class Team { String code, name, image; }

    static final class Player {
        String code, name, alias, team, role;
        double cost;
        int points;
        String roleName() { return ROLE_NAMES.get(role); }
    }

    static final class Fixture {
        String team1, team2, hour, min, ampm, venue, location;
        LocalDate date;
    }

    static final class Tournament { String id, code, page, name; List<String> teams; }

    static final class Match {
        String id, code, tournament, page, name, type;
        final List<Fixture> fixtures = new ArrayList<>();
        boolean daily() { return type.equals("daily"); }
        double budget() { return type.equals("allstar") ? 125 : 100; }
        LocalDate date() { return fixtures.get(0).date; }
        /** Open for entry while its last fixture is today or later. */
        boolean current(LocalDate today) { return !fixtures.get(fixtures.size() - 1).date.isBefore(today); }
    }

    static final class User {
        String code, email, password, firstName, lastName, teamName, mobile, city, gender = "", image = "";
        LocalDate dob, registered;
    }

    /** A saved XI; subs holds {out, in} player codes of each substitution. */
    static final class Entry {
        String user, match, format;
        List<String> players;
        final List<String[]> subs = new ArrayList<>();
    }

    static final class League {
        String id, name, pin, tournament, manager;
        int size;
        LocalDate created;
        final List<String> members = new ArrayList<>();
    }

    /** One line of a board: a user, the summed points, the rank (equal points, equal rank). */
    static final class Row {
        final User user;
        final int points;
        int rank;
        Row(User user, int points) { this.user = user; this.points = points; }
    }

    final LocalDate today;
    final List<String> cities = new ArrayList<>();
    final Map<String, String> pages = new LinkedHashMap<>();
    final Map<String, Team> teams = new LinkedHashMap<>();
    final Map<String, Player> players = new LinkedHashMap<>();
    final Map<String, Tournament> tournaments = new LinkedHashMap<>();
    final Map<String, Match> matches = new LinkedHashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final List<Entry> entries = new ArrayList<>();
    final Map<String, League> leagues = new LinkedHashMap<>();
    final List<Map<String, String>> referrals = new ArrayList<>();
    final Map<String, byte[]> pictures = new HashMap<>();

    private Store(LocalDate today) { this.today = today; }

    static Store load(LocalDate today) {
        try (InputStream in = Store.class.getResourceAsStream("/mirrorapi/seed.json")) {
            if (in == null) throw new IllegalStateException("resource /mirrorapi/seed.json not on the classpath");
            Store s = new Store(today);
            s.read(new JSONObject(ApiServer.readAll(in)));
            return s;
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("cannot load /mirrorapi/seed.json", e);
        }
    }

    private void read(JSONObject seed) throws JSONException {
        cities.addAll(strings(seed.getJSONArray("cities")));
        JSONObject p = seed.getJSONObject("pages");
        for (Iterator<String> it = p.keys(); it.hasNext(); ) {
            String k = it.next();
            pages.put(k, p.getString(k));
        }
        for (JSONObject o : objects(seed.getJSONArray("teams"))) {
            Team t = fill(new Team(), o);
            teams.put(t.code, t);
        }
        for (JSONObject o : objects(seed.getJSONArray("players"))) {
            Player x = fill(new Player(), o);
            players.put(x.code, x);
        }
        for (JSONObject o : objects(seed.getJSONArray("tournaments"))) {
            Tournament t = fill(new Tournament(), o);
            tournaments.put(t.id, t);
        }
        for (JSONObject o : objects(seed.getJSONArray("fantasyMatches"))) {
            Match m = fill(new Match(), o);
            JSONArray fs = o.getJSONArray("schedule");
            for (int i = 0; i < fs.length(); i++) {
                JSONArray a = fs.getJSONArray(i);
                Fixture f = new Fixture();
                f.team1 = a.getString(0);
                f.team2 = a.getString(1);
                f.date = today.plusDays(a.getInt(2));
                String[] time = a.getString(3).split("[: ]");
                f.hour = time[0];
                f.min = time[1];
                f.ampm = time[2];
                f.venue = a.getString(4);
                f.location = a.getString(5);
                m.fixtures.add(f);
            }
            matches.put(m.id, m);
        }
        for (JSONObject o : objects(seed.getJSONArray("users"))) {
            User u = fill(new User(), o);
            users.put(u.code, u);
        }
        for (JSONObject o : objects(seed.getJSONArray("entries"))) entries.add(fill(new Entry(), o));
        for (JSONObject o : objects(seed.getJSONArray("leagues"))) {
            League l = fill(new League(), o);
            leagues.put(l.id, l);
        }
    }

    /**
     * Copies the seed object's keys into the fields of the same name: text, a number, a list of texts
     * (added to a final list) or a date (a day offset, or "yyyy-MM-dd").
     */
    @SuppressWarnings("unchecked")
    private <T> T fill(T target, JSONObject o) throws JSONException {
        for (Field f : target.getClass().getDeclaredFields()) {
            String key = f.getName();
            if (!o.has(key) || Modifier.isStatic(f.getModifiers())) continue;
            try {
                if (f.getType() == int.class) f.setInt(target, o.getInt(key));
                else if (f.getType() == double.class) f.setDouble(target, o.getDouble(key));
                else if (f.getType() == LocalDate.class) f.set(target, o.get(key) instanceof Number
                        ? today.plusDays(o.getInt(key)) : LocalDate.parse(o.getString(key)));
                else if (f.getType() != List.class) f.set(target, o.getString(key));
                else if (f.get(target) != null) ((List<String>) f.get(target)).addAll(strings(o.getJSONArray(key)));
                else f.set(target, strings(o.getJSONArray(key)));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return target;
    }

    private static List<String> strings(JSONArray a) throws JSONException {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < a.length(); i++) out.add(a.getString(i));
        return out;
    }

    private static List<JSONObject> objects(JSONArray a) throws JSONException {
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; i < a.length(); i++) out.add(a.getJSONObject(i));
        return out;
    }

    // ---- look-ups ----

    User userByEmail(String email) {
        for (User u : users.values()) if (u.email.equalsIgnoreCase(email)) return u;
        return null;
    }

    String newUserCode() { return "U" + (1001 + users.size()); }

    String newLeagueId() { return String.valueOf(501 + leagues.size()); }

    /** The tournament asked for, or else the one whose matches are open now. */
    String tournamentOr(String id) {
        if (id != null && tournaments.containsKey(id)) return id;
        for (Match m : matches.values()) if (m.current(today)) return m.tournament;
        return tournaments.keySet().iterator().next();
    }

    /** The teams whose players make up a match's pool: its fixtures' teams, or the whole tournament's. */
    List<String> teamsOf(Match m) {
        if (!m.daily()) return tournaments.get(m.tournament).teams;
        Set<String> out = new LinkedHashSet<>();
        for (Fixture f : m.fixtures) {
            out.add(f.team1);
            out.add(f.team2);
        }
        return new ArrayList<>(out);
    }

    List<Player> pool(Match m) {
        List<Player> out = new ArrayList<>();
        for (String team : teamsOf(m)) for (Player p : players.values()) if (p.team.equals(team)) out.add(p);
        return out;
    }

    /** Finished fixtures (counted once, though several fantasy matches may share one) a team played. */
    int innings(String team) {
        Set<String> seen = new LinkedHashSet<>();
        for (Match m : matches.values())
            for (Fixture f : m.fixtures)
                if (f.date.isBefore(today) && (f.team1.equals(team) || f.team2.equals(team)))
                    seen.add(f.team1 + f.team2 + f.date);
        return seen.size();
    }

    Entry entry(String user, String match) {
        for (Entry e : entries) if (e.user.equals(user) && e.match.equals(match)) return e;
        return null;
    }

    // ---- points ----

    int points(Entry e) {
        int sum = 0;
        for (String c : e.players) sum += players.get(c).points;
        return sum;
    }

    double cost(List<String> codes) {
        double sum = 0;
        for (String c : codes) sum += players.get(c).cost;
        return sum;
    }

    /** The formation code "bat-all-bowl" of an XI with one keeper, or null when it is none of FORMATS. */
    String formationOf(List<String> codes) {
        int bat = 0, all = 0, bowl = 0, wk = 0;
        for (String c : codes) {
            String r = players.get(c).role;
            if (r.startsWith("BT")) bat++;
            else if (r.startsWith("BL")) bowl++;
            else if (r.equals("AL")) all++;
            else wk++;
        }
        String f = bat + "-" + all + "-" + bowl;
        return wk == 1 && FORMATS.contains(f) ? f : null;
    }

    /** Users ranked by the points of their teams in the matches chosen. */
    List<Row> ranking(Predicate<Match> which) {
        Map<String, Integer> sums = new LinkedHashMap<>();
        for (Entry e : entries)
            if (which.test(matches.get(e.match))) sums.merge(e.user, points(e), Integer::sum);
        List<Row> rows = new ArrayList<>();
        for (Map.Entry<String, Integer> s : sums.entrySet()) rows.add(new Row(users.get(s.getKey()), s.getValue()));
        rows.sort(Comparator.comparingInt((Row r) -> -r.points).thenComparing(r -> r.user.code));
        for (int i = 0; i < rows.size(); i++)
            rows.get(i).rank = i > 0 && rows.get(i - 1).points == rows.get(i).points ? rows.get(i - 1).rank : i + 1;
        return rows;
    }

    /** Matches of one kind ("daily", "tournament", "allstar") in one tournament. */
    Predicate<Match> kind(String tournament, String type) {
        return m -> m.tournament.equals(tournament) && m.type.equals(type);
    }

    /** A user's points over all its teams in a tournament: what a league counts. */
    int tournamentPoints(String user, String tournament) {
        int sum = 0;
        for (Entry e : entries)
            if (e.user.equals(user) && matches.get(e.match).tournament.equals(tournament)) sum += points(e);
        return sum;
    }

    int leaguePoints(League l) {
        int sum = 0;
        for (String m : l.members) sum += tournamentPoints(m, l.tournament);
        return sum;
    }
}
