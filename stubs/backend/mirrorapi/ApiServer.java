// A stand-in for the app's web API (base_url ".../mirrorapi/api/"), kept in memory, for the tests
// and for the README's start command. A JDK HttpServer on 127.0.0.1 answers every endpoint the
// app calls, in the JSON shapes its parsers read, from the seed /mirrorapi/seed.json (loaded fresh
// by each start) and from what the app sends: registered accounts, saved XIs, leagues, passwords.
// The endpoint is the last path segment (any prefix works; unknown -> 404); parameters come from
// the query string and, for POST, a form body; names are matched ignoring case, and a value "null"
// counts as missing. Every scalar is sent as a JSON string. Requests run on one thread.
//
// Two calls the app's log-in and registration screens are to use (not in the first commit):
//   UserLogin?EmailID=<e>&Password=<p>
//     -> [{"TeamName","FirstName","LastName","Email","City","Gender" (when set),"DOB","MobileNo",
//          "ProfileImage","UserCode"}]  (the fields of Profile, plus UserCode)
//     -> ["Invalid email or password."]
//   UserRegistration?FirstName=&LastName=&EmailID=&Password=&MobileNo=&City=&TeamName=
//     -> the same as UserLogin's success, for the new account
//     -> ["Email already registered."] | ["All fields are required."]
// Seeded accounts: ravi@mirror11.test / ravi1234 (U1001), priya@mirror11.test / priya1234 (U1002),
// arjun@mirror11.test / arjun1234 (U1003). Refusals the app shows come as ["text"] with status 200;
// a team that breaks the rules (CreateTeam, UpdateTournamentTeam), an unknown UserCode where an
// account must act, or an unknown fantasy match gets status 400.
//
// Start: java -cp <classes>:<org.json, e.g. android-all jar>:stubs/backend mirrorapi.ApiServer [port]
package mirrorapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import mirrorapi.Store.Entry;
import mirrorapi.Store.Fixture;
import mirrorapi.Store.League;
import mirrorapi.Store.Match;
import mirrorapi.Store.Player;
import mirrorapi.Store.Row;
import mirrorapi.Store.User;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

public final class ApiServer {
    static final String NO_TEAM = "you have not created your team ,first create your team.";
    static final String NO_DATA = "data does not exist";
    static final String NO_RANK = "data doesnot exist.";
    static final String WRONG_PIN = "Sorry the password entered does not match to join this league";
    static final String WRONG_OLD_PASSWORD = "Please enter correct old password";
    private static final DateTimeFormatter DOB_OUT = DateTimeFormatter.ofPattern("MM/dd/yyyy HH:mm:ss", Locale.US);
    private static final DateTimeFormatter DOB_IN = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.US);
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US);

    /** An answer other than 200: its text goes out as ["text"]. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        ApiError(int status, String text) {
            super(text);
            this.status = status;
        }
    }

    /** The parameters of one request, by name ignoring case. */
    static final class Req {
        final Map<String, String> params = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        String get(String name) {
            String v = params.get(name);
            return v == null || v.equals("null") ? "" : v.trim();
        }
    }

    interface Handler { Object handle(Req q); }

    private final HttpServer http;
    private final ExecutorService executor;
    private final Store store;
    private final Map<String, Handler> routes = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private final List<String> requests = new ArrayList<>();

    private ApiServer(HttpServer http, ExecutorService executor, Store store) {
        this.http = http;
        this.executor = executor;
        this.store = store;
        routes.put("GetPageContent", this::pageContent);
        routes.put("SelectCity", q -> new JSONArray(store.cities));
        routes.put("TournamentSchedule", this::tournamentSchedule);
        routes.put("GetFantasyMatchesByTPage", this::fantasyMatchesByPage);
        routes.put("FantasyMatchPlayerList", this::playerList);
        routes.put("CreateTeam", q -> saveTeam(q, false));
        routes.put("UpdateTournamentTeam", q -> saveTeam(q, true));
        routes.put("UserPlayerList", this::userPlayerList);
        routes.put("GetSubstituteList", this::substituteList);
        routes.put("GetRanking", q -> rankingHeader(q, "daily"));
        routes.put("GetTournament11RankingAndScore", q -> rankingHeader(q, "tournament"));
        routes.put("GetAllStar11RankingAndScore", q -> rankingHeader(q, "allstar"));
        routes.put("PastScore", this::pastScore);
        routes.put("GetUserScoreCard", this::scoreCard);
        routes.put("TopDailly11ranking", this::topRankings);
        routes.put("Top10Leagues", this::topLeagues);
        routes.put("PlayerPerformence", this::playerPerformance);
        routes.put("Daillywinners", this::dailyWinners);
        routes.put("GetLeagueUser", this::userLeagues);
        routes.put("LeagueList", this::leagueList);
        routes.put("CreateLeague", this::createLeague);
        routes.put("JoinLeague", this::joinLeague);
        routes.put("GetLeagueMemberDetail", this::leagueMembers);
        routes.put("UserLogin", this::login);
        routes.put("UserRegistration", this::register);
        routes.put("Profile", q -> {
            User u = store.users.get(q.get("UserCode"));
            return u == null ? msg(NO_DATA) : one(profile(u));
        });
        routes.put("UpdateProfile", this::updateProfile);
        routes.put("ProfileImageUpload", this::profileImage);
        routes.put("ChangePassword", this::changePassword);
        routes.put("ForgotPassword", this::forgotPassword);
        routes.put("ReferfriendRequest", this::referFriend);
    }

    // ---- server ----

    /** Starts a server on 127.0.0.1:port (0 = a free port) with fresh state from the seed. */
    public static ApiServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
                Thread t = new Thread(r, "mirrorapi");
                t.setDaemon(true);
                return t;
            });
            ApiServer server = new ApiServer(http, executor, Store.load(LocalDate.now()));
            http.createContext("/", server::serve);
            http.setExecutor(executor);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return address("mirrorapi/api/");
    }

    /** The full address of a path on this server. */
    private String address(String path) {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/" + path;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The method and address of each request received, in order (for the tests). */
    public List<String> requests() {
        return requests;
    }

    /** The parameters of each ReferfriendRequest received, in order (for the tests). */
    public List<Map<String, String>> referrals() {
        return store.referrals;
    }

    public static void main(String[] args) throws InterruptedException {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.baseUrl());
        new CountDownLatch(1).await();
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        String body;
        try {
            requests.add(ex.getRequestMethod() + " " + ex.getRequestURI());
            String path = ex.getRequestURI().getRawPath();
            String name = path.substring(path.lastIndexOf('/') + 1);
            if (path.contains("/ProfilePic/") && store.pictures.containsKey(name)) {
                send(ex, 200, "image/" + (name.endsWith(".png") ? "png" : "jpeg"), store.pictures.get(name));
                return;
            }
            Req q = new Req();
            parse(ex.getRequestURI().getRawQuery(), q);
            if (ex.getRequestMethod().equalsIgnoreCase("POST")) parse(readAll(ex.getRequestBody()), q);
            Handler h = routes.get(name);
            if (h == null) throw new ApiError(404, "Unknown endpoint: " + name);
            body = h.handle(q).toString();
        } catch (ApiError e) {
            status = e.status;
            body = msg(e.getMessage()).toString();
        } catch (RuntimeException e) {
            status = 500;
            body = msg(String.valueOf(e)).toString();
        }
        send(ex, status, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    /** Adds "a=1&b=2" pairs; empty parts are skipped, a key without '=' gets "", the first value wins. */
    private static void parse(String raw, Req q) {
        if (raw == null) return;
        for (String part : raw.split("&")) {
            if (part.isEmpty()) continue;
            int eq = part.indexOf('=');
            String key = decode(eq < 0 ? part : part.substring(0, eq));
            if (!q.params.containsKey(key)) q.params.put(key, eq < 0 ? "" : decode(part.substring(eq + 1)));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IllegalArgumentException | IOException e) {
            return s;
        }
    }

    static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        return new String(buf.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- JSON helpers: every scalar goes out as a string ----

    static JSONObject obj(Object... kv) {
        return put(new JSONObject(), kv);
    }

    static JSONObject put(JSONObject o, Object... kv) {
        try {
            for (int i = 0; i < kv.length; i += 2) {
                Object v = kv[i + 1];
                o.put((String) kv[i], v instanceof JSONObject || v instanceof JSONArray ? v : v == null ? "" : String.valueOf(v));
            }
            return o;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    static JSONArray msg(String text) {
        return new JSONArray().put(text);
    }

    static JSONArray one(JSONObject o) {
        return new JSONArray().put(o);
    }

    /** 10.0 -> "10", 9.5 -> "9.5". */
    static String num(double d) {
        return BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    static String iso(LocalDate d) {
        return d + "T00:00:00";
    }

    // ---- look-ups that refuse ----

    private User user(Req q, String param) {
        User u = store.users.get(q.get(param));
        if (u == null) throw new ApiError(400, "Unknown user.");
        return u;
    }

    private Match match(Req q) {
        Match m = store.matches.get(q.get("FantasyMatchID"));
        if (m == null)
            for (Match x : store.matches.values()) if (x.code.equalsIgnoreCase(q.get("FantasyMatchCode"))) m = x;
        if (m == null) throw new ApiError(400, "Unknown fantasy match.");
        return m;
    }

    // ---- content ----

    private Object pageContent(Req q) {
        String type = q.get("ContentType");
        for (Map.Entry<String, String> p : store.pages.entrySet())
            if (p.getKey().equalsIgnoreCase(type)) return one(obj("ContentType", p.getKey(), "PageContent", p.getValue()));
        return msg(NO_DATA);
    }

    // ---- matches and teams ----

    private JSONObject matchJson(Match m) {
        Fixture f = m.fixtures.get(0);
        Store.Tournament t = store.tournaments.get(m.tournament);
        return obj("FantasyMatchID", m.id, "FantasyMatchCode", m.code, "FMName", m.name, "FMPage_Name", m.page,
                "TournamentID", t.id, "TournamentCode", t.code, "TournamentName", t.name, "TPage_Name", t.page,
                "IsDaily", m.daily() ? "1" : "0", "IsCurrent", m.current(store.today) ? "1" : "0",
                "MatchCount", m.fixtures.size(), "FMSUbstitutionDate", iso(f.date),
                "FMmatchTimeHour", f.hour, "FMMatchTimeMin", f.min, "FMMatchTimeAMPM", f.ampm);
    }

    /** {"matchlist": fixtures, "fantasymatchlist": matches}, as TournamentSchedule and PastScore answer. */
    private JSONObject schedule(List<Match> ms) {
        JSONArray fantasy = new JSONArray(), fixtures = new JSONArray();
        for (Match m : ms) {
            fantasy.put(matchJson(m));
            for (Fixture f : m.fixtures) {
                Store.Team a = store.teams.get(f.team1), b = store.teams.get(f.team2);
                fixtures.put(obj("FantasyMatchCode", m.code, "FantasyMatchID", m.id, "Team1", a.code, "Team2", b.code,
                        "FMTeam1", a.name, "FMTeam2", b.name, "Venue", f.venue, "Location", f.location,
                        "MatchDate", iso(f.date), "matchTimeHour", f.hour, "MatchTimeMin", f.min, "MatchTimeAMPM", f.ampm,
                        "Team1Imagename", a.image, "Team2Imagename", b.image, "Team1ImagenameD", a.image, "Team2ImagenameD", b.image));
            }
        }
        return obj("matchlist", fixtures, "fantasymatchlist", fantasy);
    }

    /** Matches passing the test: daily ones first, each kind by date. */
    private List<Match> matches(Predicate<Match> which, boolean newestFirst) {
        List<Match> out = new ArrayList<>();
        for (Match m : store.matches.values()) if (which.test(m)) out.add(m);
        Comparator<Match> byDate = Comparator.comparing(Match::date);
        out.sort(Comparator.comparing((Match m) -> !m.daily()).thenComparing(newestFirst ? byDate.reversed() : byDate));
        return out;
    }

    private Object tournamentSchedule(Req q) {
        return schedule(matches(m -> m.current(store.today), false));
    }

    private Object fantasyMatchesByPage(Req q) {
        JSONArray out = new JSONArray();
        for (Match m : store.matches.values())
            if (store.tournaments.get(m.tournament).page.equalsIgnoreCase(q.get("TPage_Name")) && m.page.equalsIgnoreCase(q.get("FMPage_Name")))
                out.put(matchJson(m));
        return out;
    }

    /** A player's fields; every reader (pool, saved XI, substitutes, score card) takes the ones it needs. */
    private JSONObject playerJson(Player p) {
        Store.Team t = store.teams.get(p.team);
        return obj("PlayerCode", p.code, "PlayerName", p.name, "AliasName", p.alias, "playerTypeID", p.role,
                "playertypename", p.roleName(), "PlayerCost", num(p.cost), "PlayerInnings", store.innings(p.team),
                "teamid", t.code, "teamcode", t.code, "teamname", t.name, "CountryCode", t.code,
                "TeamImagename", t.image, "TeamImageName1", t.image,
                "PlayersPoints", p.points, "Points", p.points, "PlayerPoint", p.points);
    }

    private Object playerList(Req q) {
        Match m = match(q);
        Store.Tournament t = store.tournaments.get(m.tournament);
        JSONArray out = new JSONArray();
        for (Player p : store.pool(m))
            out.put(put(playerJson(p), "gametypename", "Cricket", "GameTypeFlag", "1", "FantasyMatchID", m.id,
                    "FantasyMatchCode", m.code, "FantasyMatchPage", m.page, "TournamentID", t.id, "TournamentCode", t.code,
                    "TournamentPage", t.page, "TournamentSQUAD", store.teams.get(p.team).name + " Squad",
                    "UserCode", q.get("UserCode"), "SetLiveMatches", q.get("SetLiveMatches"), "Publish", q.get("Publish"),
                    "SortBy", "", "MyProperty", "", "ContentTeam", "", "ContentPlayer", "",
                    "ImagePath", "players/" + p.code + ".png", "TeamFolder", "teams", "PlayerFolder", "players"));
        return out;
    }

    private Object saveTeam(Req q, boolean update) {
        User u = user(q, "UserCode");
        Match m = match(q);
        if (!m.current(store.today)) throw new ApiError(400, "Sorry, This match is closed for entry!");
        List<String> codes = new ArrayList<>();
        List<Player> pool = store.pool(m);
        for (int i = 1; i <= 11; i++) {
            Player p = store.players.get(q.get("Player" + i + "_Code"));
            if (p == null || !pool.contains(p) || codes.contains(p.code))
                throw new ApiError(400, "Please select 11 different players of this match.");
            codes.add(p.code);
        }
        double cost = store.cost(codes);
        if (cost > m.budget() + 1e-9)
            throw new ApiError(400, "Your team costs $" + num(cost) + "mn, more than the budget of $" + num(m.budget()) + "mn.");
        String format = store.formationOf(codes);
        if (format == null || !(q.get("TeamFormat").isEmpty() || q.get("TeamFormat").equals(format)))
            throw new ApiError(400, "The players do not fit the team format.");
        Entry e = store.entry(u.code, m.id);
        if (update) {
            if (e == null) throw new ApiError(400, NO_TEAM);
            List<String> out = new ArrayList<>(e.players), in = new ArrayList<>(codes);
            out.removeAll(codes);
            in.removeAll(e.players);
            for (int i = 0; i < out.size(); i++) e.subs.add(new String[]{out.get(i), in.get(i)});
        } else if (e == null) {
            e = new Entry();
            e.user = u.code;
            e.match = m.id;
            store.entries.add(e);
        }
        e.players = codes;
        e.format = format;
        return msg(update ? "Team updated successfully" : "Team created successfully");
    }

    /** The XI as rows: order 1..11, the team's cost and format, each player's fields. */
    private JSONArray entryRows(Entry e) {
        JSONArray rows = new JSONArray();
        String total = num(store.cost(e.players));
        for (int i = 0; i < e.players.size(); i++)
            rows.put(put(playerJson(store.players.get(e.players.get(i))), "UserTeam_PlayerOrder", i + 1,
                    "TotalCost", total, "TeamFormat", e.format, "UserCode", e.user, "FantasyMatchID", e.match));
        return rows;
    }

    private Object userPlayerList(Req q) {
        Entry e = store.entry(user(q, "UserCode").code, match(q).id);
        if (e == null) return obj("Errormsg", NO_TEAM, "usrplayerlis", new JSONArray());
        return obj("usrplayerlis", entryRows(e), "TotalPoints", store.points(e));
    }

    /** The XI (IsSubs "0") followed by each player taken out (IsSubs "1") and who replaced him. */
    private Object substituteList(Req q) {
        Entry e = store.entry(user(q, "UserCode").code, match(q).id);
        JSONArray rows = new JSONArray();
        if (e != null) {
            JSONArray xi = entryRows(e);
            for (int i = 0; i < xi.length(); i++)
                rows.put(put(xi.optJSONObject(i), "IsSubs", "0", "SubsOrReaplaceBy", "", "SubsOrReaplaceByPlayerName", "", "SubsOrReaplaceText", ""));
            for (String[] s : e.subs) {
                Player in = store.players.get(s[1]);
                rows.put(put(playerJson(store.players.get(s[0])), "IsSubs", "1", "SubsOrReaplaceBy", in.code,
                        "SubsOrReaplaceByPlayerName", in.alias, "SubsOrReaplaceText", "Replaced by " + in.name,
                        "UserTeam_PlayerOrder", 12 + rows.length() - xi.length(), "UserCode", e.user, "FantasyMatchID", e.match));
            }
        }
        return obj("batsmanscorecard", rows);
    }

    // ---- scores and rankings ----

    private JSONObject rankJson(Row r) {
        return obj("UserCode", r.user.code, "UserName", r.user.teamName, "FirstName", r.user.firstName,
                "LastName", r.user.lastName, "City", r.user.city, "RankId", r.rank, "TotalPoint", r.points, "TotalPoints", r.points);
    }

    /** [{UserName (the team name), RankId, TotalPoints}] of one user, or ["data doesnot exist."]. */
    private Object rankingHeader(Req q, String type) {
        for (Row r : store.ranking(store.kind(store.tournamentOr(q.get("TournamentID")), type)))
            if (r.user.code.equals(q.get("UserCode"))) return one(rankJson(r));
        return msg(NO_RANK);
    }

    private Object pastScore(Req q) {
        String user = q.get("Usercode");
        List<Match> ms = matches(m -> !m.current(store.today) && store.entry(user, m.id) != null, true);
        return ms.isEmpty() ? msg(NO_DATA) : schedule(ms);
    }

    private Object scoreCard(Req q) {
        Entry e = store.entry(q.get("UserCode"), q.get("FantasyMatchID"));
        return obj("Totalscore", one(obj("TotalPlayerPoint", e == null ? 0 : store.points(e))),
                "batsmanscorecard", e == null ? new JSONArray() : entryRows(e));
    }

    private JSONArray board(List<Row> rows) {
        JSONArray out = new JSONArray();
        for (Row r : rows) out.put(rankJson(r));
        return out;
    }

    /** The three boards of the tournament open now; TotalPoint26 = points in the user's latest finished daily match. */
    private Object topRankings(Req q) {
        String t = store.tournamentOr(q.get("TournamentID"));
        JSONArray daily = board(store.ranking(store.kind(t, "daily")));
        List<Match> finished = matches(m -> m.daily() && m.tournament.equals(t) && !m.current(store.today), true);
        for (int i = 0; i < daily.length(); i++) {
            JSONObject row = daily.optJSONObject(i);
            int last = 0;
            for (Match m : finished) {
                Entry e = store.entry(row.optString("UserCode"), m.id);
                if (e != null) {
                    last = store.points(e);
                    break;
                }
            }
            put(row, "TotalPoint26", last);
        }
        return obj("dailolyleaderboardlist", daily, "MatchPointlist", board(store.ranking(store.kind(t, "allstar"))),
                "Allleaderboardlist", board(store.ranking(store.kind(t, "tournament"))));
    }

    private Object topLeagues(Req q) {
        List<League> ls = new ArrayList<>(store.leagues.values());
        ls.sort(Comparator.comparingInt((League l) -> -store.leaguePoints(l)));
        JSONArray out = new JSONArray();
        for (League l : ls.subList(0, Math.min(10, ls.size()))) {
            User m = store.users.get(l.manager);
            int points = store.leaguePoints(l);
            out.put(obj("LeagueID", l.id, "LeagueName", l.name, "LeagueManager", m.firstName + " " + m.lastName,
                    "TotalPoint", points, "GrandTotal", points, "Membercount", l.members.size()));
        }
        return out;
    }

    private Object playerPerformance(Req q) {
        List<String> teams = store.tournaments.get(store.tournamentOr(q.get("TournamentID"))).teams;
        List<Player> ps = new ArrayList<>();
        for (Player p : store.players.values()) if (teams.contains(p.team)) ps.add(p);
        ps.sort(Comparator.comparingInt((Player p) -> -p.points).thenComparing(p -> p.code));
        JSONArray best = new JSONArray(), worst = new JSONArray();
        for (int i = 0; i < Math.min(10, ps.size()); i++) {
            best.put(performance(ps.get(i)));
            worst.put(performance(ps.get(ps.size() - 1 - i)));
        }
        return obj("playerdesclist", best, "playerascpointlist", worst);
    }

    private JSONObject performance(Player p) {
        return obj("p_id", p.code, "PlayerName", p.name, "AliasName", p.alias, "playertypename", p.roleName(),
                "TeamName", store.teams.get(p.team).name, "PlayerTotalPoint", p.points);
    }

    /** Per finished daily match, newest first: its top three scorers (of the City, when given). */
    private Object dailyWinners(Req q) {
        JSONArray out = new JSONArray();
        for (Match m : matches(x -> x.daily() && !x.current(store.today), true)) {
            JSONArray winners = new JSONArray();
            for (Row r : store.ranking(x -> x == m)) {
                if (winners.length() == 3) break;
                if (!q.get("City").isEmpty() && !q.get("City").equalsIgnoreCase(r.user.city)) continue;
                winners.put(obj("FirstName", r.user.firstName, "City", r.user.city, "TotalPoint", r.points,
                        "TotalPoint_Rank", winners.length() + 1, "FantasyMatchID", m.id, "FMatchDate", DAY.format(m.date()),
                        "FmName", m.name, "RegistrationDate", iso(r.user.registered), "errmsg", ""));
            }
            if (winners.length() > 0) out.put(obj("FMatchDate", DAY.format(m.date()), "FantasyMatchID", m.id, "WinnerList", winners));
        }
        return out;
    }

    // ---- leagues ----

    /** A league as GetLeagueUser and LeagueList send it; the PIN only to its members. */
    private JSONObject leagueJson(League l, String viewer) {
        User m = store.users.get(l.manager);
        int total = store.leaguePoints(l);
        return obj("LeagueID", l.id, "LeagueName", l.name, "TournamentID", l.tournament, "FantasyMatchID", "",
                "UserCode", l.manager, "UserName", m.teamName, "FirstName", m.firstName, "LastName", m.lastName,
                "LeaguePassword", l.members.contains(viewer) ? l.pin : "", "LeagueType", "Private", "LeagueSize", l.size,
                "LeagueStatus", "1", "LeagueDate", iso(l.created), "Membercount", l.members.size(),
                "UserTeamCount", l.members.size(), "LeagueNameNCount", l.name + " (" + l.members.size() + ")",
                "IsManager", l.manager.equals(viewer) ? "1" : "0", "IsUserMgr", l.manager.equals(viewer) ? "1" : "0",
                "TotalPoint", total, "AvgeragePoint", num((double) total / l.members.size()));
    }

    private Object userLeagues(Req q) {
        JSONArray out = new JSONArray();
        for (League l : store.leagues.values())
            if (l.members.contains(q.get("UserCode"))) out.put(leagueJson(l, q.get("UserCode")));
        return out.length() == 0 ? msg(NO_DATA) : out;
    }

    /** Leagues of a tournament: all, those whose name contains SearchText, or the one named LeagueName. */
    private Object leagueList(Req q) {
        String t = store.tournamentOr(q.get("TournamentID"));
        String text = q.get("SearchText").toLowerCase(Locale.ROOT), name = q.get("LeagueName");
        JSONArray out = new JSONArray();
        for (League l : store.leagues.values())
            if (l.tournament.equals(t) && l.name.toLowerCase(Locale.ROOT).contains(text) && (name.isEmpty() || l.name.equalsIgnoreCase(name)))
                out.put(put(leagueJson(l, q.get("UserCode")), "SearchType", q.get("SearchType"), "SearchText", q.get("SearchText"),
                        "UserCodeCrossCheck", q.get("UserCodeCrossCheck")));
        return out;
    }

    private Object createLeague(Req q) {
        User u = user(q, "UserCode");
        String name = q.get("LeagueName"), pin = q.get("LeaguePassword"), t = store.tournamentOr(q.get("TournamentID"));
        if (name.isEmpty() || pin.length() < 6 || pin.length() > 20)
            return msg("Please enter a league name and a league pin of 6 to 20 characters.");
        for (League l : store.leagues.values())
            if (l.tournament.equals(t) && l.name.equalsIgnoreCase(name)) return msg("League name already exists.");
        League l = new League();
        l.id = store.newLeagueId();
        l.name = name;
        l.pin = pin;
        l.tournament = t;
        l.manager = u.code;
        l.size = q.get("LeagueSize").matches("\\d{1,3}") ? Integer.parseInt(q.get("LeagueSize")) : 11;
        l.created = store.today;
        l.members.add(u.code);
        store.leagues.put(l.id, l);
        return msg("League created successfully");
    }

    private Object joinLeague(Req q) {
        User u = user(q, "UserCode");
        League l = store.leagues.get(q.get("LeagueID"));
        if (l == null) return msg("League does not exist.");
        if (!l.pin.equals(q.get("LeaguePassword"))) return msg(WRONG_PIN);
        if (l.manager.equals(u.code)) return msg("You cannot join your own league.");
        if (l.members.contains(u.code)) return msg("You have already joined this league.");
        if (l.members.size() >= l.size) return msg("This league is full.");
        l.members.add(u.code);
        return msg("Added to league successfully");
    }

    /** Members by points, best first; every row carries "errormsg" (the app reads it from row 0). */
    private Object leagueMembers(Req q) {
        League l = store.leagues.get(q.get("LeagueID"));
        if (l == null) return one(obj("errormsg", "data not found"));
        User manager = store.users.get(l.manager);
        List<String> members = new ArrayList<>(l.members);
        members.sort(Comparator.comparingInt((String m) -> -store.tournamentPoints(m, l.tournament)));
        JSONArray out = new JSONArray();
        for (String code : members) {
            User m = store.users.get(code);
            int points = store.tournamentPoints(code, l.tournament);
            long teams = store.entries.stream().filter(e -> e.user.equals(code) && store.matches.get(e.match).tournament.equals(l.tournament)).count();
            out.put(obj("errormsg", "", "LeagueID", l.id, "LeagueName", l.name, "TournamentID", l.tournament,
                    "UserCode", code, "LeagueDate", iso(l.created), "Username_Member", m.teamName,
                    "Username_Manager", manager.teamName, "TotalPoints", points, "AveragePoints", num(teams == 0 ? 0 : (double) points / teams)));
        }
        return out;
    }

    // ---- account ----

    private JSONObject profile(User u) {
        JSONObject o = obj("TeamName", u.teamName, "FirstName", u.firstName, "LastName", u.lastName, "Email", u.email, "City", u.city);
        if (!u.gender.isEmpty()) put(o, "Gender", u.gender);
        return put(o, "DOB", u.dob == null ? "" : DOB_OUT.format(u.dob.atStartOfDay()), "MobileNo", u.mobile, "ProfileImage", u.image);
    }

    private Object login(Req q) {
        User u = store.userByEmail(q.get("EmailID"));
        if (u == null || !u.password.equals(q.params.get("Password"))) return msg("Invalid email or password.");
        return one(put(profile(u), "UserCode", u.code));
    }

    private Object register(Req q) {
        String[] f = new String[7];
        String[] names = {"FirstName", "LastName", "EmailID", "Password", "MobileNo", "City", "TeamName"};
        for (int i = 0; i < f.length; i++) {
            f[i] = q.get(names[i]);
            if (f[i].isEmpty()) return msg("All fields are required.");
        }
        if (store.userByEmail(f[2]) != null) return msg("Email already registered.");
        User u = new User();
        u.code = store.newUserCode();
        u.firstName = f[0];
        u.lastName = f[1];
        u.email = f[2];
        u.password = q.params.get("Password");
        u.mobile = f[4];
        u.city = f[5];
        u.teamName = f[6];
        u.registered = store.today;
        store.users.put(u.code, u);
        return one(put(profile(u), "UserCode", u.code));
    }

    /** Changes the fields sent; a field sent empty is refused, DOB comes as "yyyy-MM-dd HH:mm:ss". */
    private Object updateProfile(Req q) {
        User u = user(q, "Usercode");
        for (String name : new String[]{"TeamName", "FirstName", "LastName", "MobileNo", "City", "Gender"})
            if (q.params.containsKey(name) && q.get(name).isEmpty()) return msg("All fields are required.");
        LocalDate dob = u.dob;
        if (!q.get("DOB").isEmpty()) {
            try {
                dob = LocalDate.parse(q.get("DOB"), DOB_IN);
            } catch (DateTimeParseException e) {
                return msg("Invalid date of birth.");
            }
        }
        u.dob = dob;
        if (!q.get("TeamName").isEmpty()) u.teamName = q.get("TeamName");
        if (!q.get("FirstName").isEmpty()) u.firstName = q.get("FirstName");
        if (!q.get("LastName").isEmpty()) u.lastName = q.get("LastName");
        if (!q.get("MobileNo").isEmpty()) u.mobile = q.get("MobileNo");
        if (!q.get("City").isEmpty()) u.city = q.get("City");
        if (!q.get("Gender").isEmpty()) u.gender = q.get("Gender");
        return msg("Profile updated successfully");
    }

    /** POST UserID + FbProfile (base64 of the picture, or a picture URL); keeps it, or its address here, as the ProfileImage. */
    private Object profileImage(Req q) {
        User u = user(q, "UserID");
        String data = q.get("FbProfile");
        if (data.startsWith("http")) {
            u.image = data;
        } else {
            byte[] bytes;
            try {
                bytes = Base64.getMimeDecoder().decode(data);
            } catch (IllegalArgumentException e) {
                bytes = new byte[0];
            }
            if (bytes.length == 0) return msg("Please select a picture.");
            boolean png = bytes.length > 3 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G';
            String name = u.code + "_" + (store.pictures.size() + 1) + (png ? ".png" : ".jpg");
            store.pictures.put(name, bytes);
            u.image = address("Content/ProfilePic/" + name);
        }
        return one(obj("ProfileImage", u.image, "Message", "Profile picture updated successfully"));
    }

    private Object changePassword(Req q) {
        User u = user(q, "userCode");
        String next = q.params.get("newpassword");
        if (!u.password.equals(q.params.get("oldpassword"))) return msg(WRONG_OLD_PASSWORD);
        if (next == null || next.length() < 6 || next.length() > 20) return msg("Password must contain 6 Characters!");
        u.password = next;
        return msg("Password changed successfully");
    }

    private Object forgotPassword(Req q) {
        User u = store.userByEmail(q.get("EmailID"));
        if (u == null) return msg("Email id is not registered");
        return msg("Password sent on your registered email");
    }

    private Object referFriend(Req q) {
        User u = user(q, "UserID");
        if (q.get("ReceiverContactNo").isEmpty() && q.get("ReceiverEmail").isEmpty()) return msg("Please enter a contact number.");
        Map<String, String> r = new TreeMap<>(q.params);
        r.put("UserID", u.code);
        store.referrals.add(r);
        return msg("Successfully inserted");
    }
}
