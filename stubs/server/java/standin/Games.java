// Stand-in for the app's HTTP API server (for tests and local runs, not the real service): the
// data set in stubs/server/data and every answer computed from it.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Leagues (keyed by the app's alliance ids) with their teams and games. A game comes from the
 * data ("day" = offset from today, "time", "away", "home", "state": preview, live, final or
 * postponed) or, for the "season" days before the first data day, from a generated round robin
 * of finals. Scores per period are drawn from the league's "score" list by a hash of the
 * official_id, so every answer about a game agrees. A live game plays on from "at" game seconds,
 * one game second per real second since start (baseball: "secs" per inning), and ends final.
 */
final class Games {
    static final DateTimeFormatter YMD = DateTimeFormatter.BASIC_ISO_DATE;
    private static final DateTimeFormatter MD = DateTimeFormatter.ofPattern("MM/dd"), STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final String[] CN = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十", "十一", "十二"};
    private static final String[] AT_BAT = {"一安", "三振", "滾地出局", "四壞", "飛球出局", "二安", "全壘打"};
    /** Most days walked back for one history answer. */
    private static final int MAX_DAYS = 400;

    final Map<Integer, League> leagues = new LinkedHashMap<>();
    final JsonObject site;
    private final long startMillis = System.currentTimeMillis();
    /** When >= 0, the seconds of live play since start stay at this value. */
    volatile long frozenSeconds = -1;

    static final class Team {
        String en, name;
        List<String> pitchers = List.of(), batters = List.of(), players = List.of();
        int index;
    }

    static final class Day {
        int day;
        long at;
        String time, away, home, state, note = "";
    }

    static final class League {
        int aid, periods, secs, season, firstDay;
        String sport, odds;
        double line, total;
        int[] score;
        List<String> periodNames = List.of();
        List<Team> teams;
        List<Day> games;

        boolean baseball() {
            return sport.equals("baseball");
        }

        Team team(String en) {
            for (Team t : teams) if (t.en.equals(en)) return t;
            return null;
        }
    }

    Games(Path dir) throws IOException {
        site = read(dir.resolve("site.json"));
        JsonObject all = read(dir.resolve("leagues.json"));
        for (String aid : all.keySet()) {
            League lg = new Gson().fromJson(all.get(aid), League.class);
            lg.aid = Integer.parseInt(aid);
            for (int i = 0; i < lg.teams.size(); i++) lg.teams.get(i).index = i;
            for (Day d : lg.games) lg.firstDay = Math.min(lg.firstDay, d.day);
            leagues.put(lg.aid, lg);
        }
    }

    private static JsonObject read(Path p) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(p), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    long elapsed() {
        long f = frozenSeconds;
        return f >= 0 ? f : (System.currentTimeMillis() - startMillis) / 1000;
    }

    static LocalDate today() {
        return LocalDate.now();
    }

    /** The games of one date: the data's games of that day, or a generated round robin of finals. */
    List<Game> on(League lg, LocalDate date) {
        long day = ChronoUnit.DAYS.between(today(), date);
        List<Game> out = new ArrayList<>();
        for (int i = 0; i < lg.games.size(); i++) {
            Day d = lg.games.get(i);
            if (d.day == day) out.add(new Game(lg, date, lg.team(d.away), lg.team(d.home), d.state, d.time, d.note, i + 1, d.at));
        }
        if (day < lg.firstDay && day >= lg.firstDay - lg.season && lg.teams.size() > 1) {
            // Circle method: team 0 stays, the others turn one place a day; sides swap each cycle.
            int n = lg.teams.size() / 2 * 2, rounds = n - 1, r = (int) Math.floorMod(day, (long) rounds);
            boolean flip = Math.floorMod(Math.floorDiv(day, (long) rounds), 2L) == 1;
            int[] pos = new int[n];
            for (int i = 1; i < n; i++) pos[i] = 1 + (i - 1 + r) % rounds;
            for (int i = 0; i < n / 2; i++) {
                Team x = lg.teams.get(pos[i]), y = lg.teams.get(pos[n - 1 - i]);
                boolean swap = (i % 2 == 0) != flip;
                out.add(new Game(lg, date, swap ? y : x, swap ? x : y, "final", "19:00", "", 0, 0));
            }
        }
        return out;
    }

    final class Game {
        final League lg;
        final LocalDate date;
        final Team away, home;
        final String state, time, note, oid;
        final int number;
        final long at;
        /** Full-game scores per side (0 away, 1 home) and period; a tie goes to home except in soccer. */
        final int[][] script;

        Game(League lg, LocalDate date, Team away, Team home, String state, String time, String note, int number, long at) {
            this.lg = lg;
            this.date = date;
            this.away = away;
            this.home = home;
            this.state = state;
            this.time = time;
            this.note = note;
            this.number = number;
            this.at = at;
            oid = lg.aid + "_" + date.format(YMD) + "_" + away.en + "@" + home.en;
            script = new int[2][lg.periods];
            for (int s = 0; s < 2; s++)
                for (int k = 0; k < lg.periods; k++) script[s][k] = lg.score[hash(oid + s + k) % lg.score.length];
            if (!lg.sport.equals("soccer") && sum(script[0]) == sum(script[1])) script[1][lg.periods - 1]++;
        }

        Team team(int side) {
            return side == 0 ? away : home;
        }

        int side(Team t) {
            return away == t ? 0 : 1;
        }

        int ss() {
            switch (state) {
                case "live": return at + elapsed() >= (long) lg.periods * lg.secs ? 2 : 0;
                case "final": return 2;
                case "postponed": return 5;
                default: return 1;
            }
        }

        boolean plays(Team t) {
            return away == t || home == t;
        }

        /** The favourite side (0 away, 1 home), who gives the line. */
        int fav() {
            return hash(oid + "fav") % 2;
        }

        /** The side that beats the line with these scores. */
        int cover(int[] sc, double line) {
            int f = fav();
            return sc[f] - sc[1 - f] > line ? f : 1 - f;
        }

        Team coverTeam(double line) {
            return team(cover(finalScore(), line));
        }

        int[] finalScore() {
            return new int[] {sum(script[0]), sum(script[1])};
        }

        /** +1 win, 0 draw, -1 loss for team t. */
        int won(Team t) {
            int[] sc = finalScore();
            return Integer.signum(sc[side(t)] - sc[1 - side(t)]);
        }

        /** The teams' pitchers take turns starting by date. */
        String starter(int side) {
            List<String> p = team(side).pitchers;
            return p.isEmpty() ? "" : p.get((int) Math.floorMod(date.toEpochDay() + team(side).index, (long) p.size()));
        }
    }

    /** One game as it stands now: status, scores per period so far and, when live, where play is. */
    final class Snap {
        final int ss;
        final int[][] board = new int[2][];
        final int[] sc;
        int inning = 1, half, s, b, o, rs, period = 1;
        boolean top = true, mid;
        long clock;

        Snap(Game g) {
            ss = g.ss();
            League lg = g.lg;
            long p = g.at + elapsed();
            if (ss == 2) {
                board[0] = g.script[0].clone();
                board[1] = g.script[1].clone();
                inning = period = lg.periods;
                top = false;
            } else if (ss == 0 && lg.baseball()) {
                int halfLen = lg.secs / 2, in = (int) (p % halfLen);
                half = (int) (p / halfLen);
                inning = half / 2 + 1;
                top = half % 2 == 0;
                board[0] = Arrays.copyOf(g.script[0], inning);
                board[1] = Arrays.copyOf(g.script[1], inning);
                if (top) board[0][inning - 1] = part(board[0][inning - 1], in, halfLen);
                board[1][inning - 1] = top ? 0 : part(board[1][inning - 1], in, halfLen);
                // Three outs a half inning; the count builds up within each at-bat.
                o = in * 3 / halfLen;
                int t = in % (halfLen / 3);
                b = Math.min(3, t / 9);
                s = Math.min(2, t / 13);
                rs = (half + o * 3) % 8;
                mid = in >= halfLen - 3;
            } else if (ss == 0) {
                period = (int) (p / lg.secs) + 1;
                clock = p % lg.secs;
                for (int side = 0; side < 2; side++) {
                    board[side] = Arrays.copyOf(g.script[side], period);
                    board[side][period - 1] = part(board[side][period - 1], clock, lg.secs);
                }
            } else {
                board[0] = new int[0];
                board[1] = new int[0];
            }
            sc = new int[] {sum(board[0]), sum(board[1])};
        }

        String periodName(Game g) {
            List<String> n = g.lg.periodNames;
            return ss == 0 && !n.isEmpty() ? n.get(Math.min(period, n.size()) - 1) : "";
        }

        /** Soccer counts the match time up, the other sports count the period down. */
        String clockText(Game g) {
            long t = g.lg.sport.equals("soccer") ? (period - 1L) * g.lg.secs + clock : g.lg.secs - clock;
            return ss == 0 ? String.format("%02d:%02d", t / 60, t % 60) : "";
        }
    }

    // ---- games.php ----

    JsonArray list(int aid, String ymd) {
        JsonArray out = new JsonArray();
        League lg = leagues.get(aid);
        LocalDate date = parseDate(ymd);
        if (lg != null && date != null) for (Game g : on(lg, date)) out.add(listJson(g, new Snap(g)));
        return out;
    }

    Game find(String oid) {
        String[] p = oid.split("_");
        League lg = p.length < 3 || !p[0].matches("\\d{1,4}") ? null : leagues.get(Integer.valueOf(p[0]));
        LocalDate date = lg == null ? null : parseDate(p[1]);
        if (date != null) for (Game g : on(lg, date)) if (g.oid.equals(oid)) return g;
        return null;
    }

    private JsonObject listJson(Game g, Snap n) {
        League lg = g.lg;
        String line = "-" + fmt(lg.line);
        long start = g.date.atTime(LocalTime.parse(g.time)).atZone(ZoneId.systemDefault()).toEpochSecond();
        JsonObject o = obj("official_id", g.oid, "dateon", g.time, "timestamp", String.valueOf(start), "aname", g.away.name, "hname", g.home.name,
                "note", g.note, "aheadAway", g.fav() == 0 ? line : "", "aheadHome", g.fav() == 1 ? line : "", "gameid", String.valueOf(lg.aid * 1000 + g.number),
                "awayFlag", "", "homeFlag", "", "aheadWinner", n.ss == 0 || n.ss == 2 ? 2 - g.cover(n.sc, lg.line) : 0,
                "ss", n.ss, "ascore", n.sc[0], "hscore", n.sc[1]);
        if (!lg.baseball()) return add(o, "game_period", n.periodName(g), "time_remaining", n.clockText(g));
        return add(o, "s", n.s, "b", n.b, "o", n.o, "rs", n.rs, "inning", n.inning,
                "inningString", n.ss == 0 ? CN[Math.min(n.inning, CN.length) - 1] + "局" + (n.top ? "上" : "下") : "",
                "visitpitcher", g.starter(0), "homepitcher", g.starter(1), "isTopInning", n.top, "isMidInning", n.mid, "isRainDelay", false);
    }

    JsonObject single(Game g) {
        Snap n = new Snap(g);
        League lg = g.lg;
        JsonObject o = listJson(g, n);
        boolean live = n.ss == 0, played = live || n.ss == 2;
        int bat = n.top ? 0 : 1, order = ((n.half / 2) * 3 + n.o) % 9;
        Team batting = g.team(bat);
        String batter = live && !batting.batters.isEmpty() ? batting.batters.get(order % batting.batters.size()) : "";
        String pitcher = !live ? "" : n.inning <= 6 ? g.starter(1 - bat) : relief(g, 1 - bat);
        int[] hits = new int[2], errors = new int[2];
        for (int s = 0; s < 2; s++) {
            hits[s] = played ? n.sc[s] + n.board[s].length / 2 + hash(g.oid + "h" + s) % 3 : 0;
            errors[s] = n.ss == 2 ? hash(g.oid + "e" + s) % 2 : 0;
        }
        o.addProperty("pbp", !live ? "&nbsp;" : lg.baseball() ? batter + " 打擊中，" + n.b + "壞" + n.s + "好" + n.o + "出局"
                : n.periodName(g) + " " + n.clockText(g) + " " + g.team((int) (n.clock / 24) % 2).name + " 進攻");
        JsonArray ts = new JsonArray();
        if (played) {
            ts.add(statRow("得分", n.sc));
            if (lg.baseball()) {
                ts.add(statRow("安打", hits));
                ts.add(statRow("失誤", errors));
            } else {
                int[] best = new int[2], won = new int[2];
                for (int j = 0; j < n.board[0].length; j++) {
                    for (int s = 0; s < 2; s++) best[s] = Math.max(best[s], n.board[s][j]);
                    if (n.board[0][j] != n.board[1][j]) won[n.board[0][j] > n.board[1][j] ? 0 : 1]++;
                }
                ts.add(statRow("單節最高", best));
                ts.add(statRow("贏得節數", won));
            }
        }
        o.add("ts", ts);
        if (!lg.baseball()) {
            JsonArray a = new JsonArray(), h = new JsonArray();
            Arrays.stream(n.board[0]).forEach(a::add);
            Arrays.stream(n.board[1]).forEach(h::add);
            add(o, "period_number", n.period, "ascoreboard", a, "hscoreboard", h);
            long minute = n.clock / 60;
            return lg.sport.equals("hockey") ? add(o, "ppAway", live && minute % 7 == 1, "ppHome", live && minute % 7 == 4, "goalsAway", n.sc[0], "goalsHome", n.sc[1]) : o;
        }
        JsonArray innings = new JsonArray();
        for (int j = 0; j < n.board[0].length; j++) innings.add(pair(n.board[0][j], n.board[1][j]));
        JsonObject pb = new JsonObject();
        if (live) {
            int pitches = (n.inning - 1) * 15 + n.o * 5 + n.s + n.b, strikes = pitches * 62 / 100;
            pb.add("pitcher", obj("name", pitcher, "era", String.format("%.2f", 2.5 + hash(pitcher) % 250 / 100.0),
                    "win", hash(pitcher + "w") % 12, "lose", hash(pitcher + "l") % 9,
                    "today", obj("pitches", pitches, "strikes", strikes, "balls", pitches - strikes, "ip", (n.inning - 1) + "." + n.o,
                            "er", n.sc[bat], "hits", hits[bat], "bb", hash(g.oid + "bb") % 3, "so", n.inning - 1 + n.o)));
            JsonArray history = new JsonArray();
            for (int i = 0; i < n.inning / 3; i++) history.add(obj("result", AT_BAT[hash(batter + g.oid + i) % AT_BAT.length]));
            pb.add("batter", add(batterJson(batting, order), "today", obj("batHistory", history),
                    "vsPitcher", obj("avg", avg(batter + pitcher), "hr", hash(batter + pitcher) % 3, "rbi", hash(pitcher + batter) % 6)));
            pb.add("batterOnDeck", add(batterJson(batting, order + 1), "today", "0-" + n.inning / 3));
            pb.add("batterInHole", add(batterJson(batting, order + 2), "today", "0-" + n.inning / 3));
        }
        return add(o, "batter", batter, "pitcher", pitcher, "batterInfo", new JsonObject(), "pitcherInfo", new JsonObject(),
                "r", pair(n.sc[0], n.sc[1]), "h", pair(hits[0], hits[1]), "e", pair(errors[0], errors[1]), "i", innings, "pb", pb);
    }

    private static String relief(Game g, int side) {
        for (String x : g.team(side).pitchers) if (!x.equals(g.starter(side))) return x;
        return g.starter(side);
    }

    private static JsonObject batterJson(Team t, int order) {
        String name = t.batters.isEmpty() ? "" : t.batters.get(order % t.batters.size());
        return obj("name", name, "batOrder", String.valueOf(order % 9 + 1), "avg", avg(name), "hr", hash(name + "hr") % 30, "rbi", hash(name + "rbi") % 90);
    }

    // ---- records ----

    /** Finished games of a league on the days before {@code before} that pass {@code keep}, newest first. */
    List<Game> history(League lg, LocalDate before, Predicate<Game> keep) {
        List<Game> out = new ArrayList<>();
        LocalDate first = today().plusDays(lg.firstDay - lg.season), d = before.minusDays(1);
        for (int i = 0; i < MAX_DAYS && !d.isBefore(first); i++, d = d.minusDays(1))
            for (Game g : on(lg, d)) if (g.ss() == 2 && keep.test(g)) out.add(g);
        return out;
    }

    JsonArray teamRecord(int aid, String en, int perPage, int page) {
        JsonArray out = new JsonArray();
        League lg = leagues.get(aid);
        Team t = lg == null ? null : lg.team(en);
        if (t == null || perPage < 1 || page < 1) return out;
        List<Game> all = history(lg, today().plusDays(1), g -> g.plays(t));
        for (int i = (page - 1) * perPage; i < Math.min(all.size(), page * perPage); i++) out.add(row(all.get(i)));
        return out;
    }

    /** Earlier meetings of the game's two teams, newest first. */
    List<Game> meetings(Game g) {
        return history(g.lg, g.date, x -> x.plays(g.away) && x.plays(g.home));
    }

    JsonArray vsRows(Game g) {
        JsonArray out = new JsonArray();
        for (Game x : meetings(g)) out.add(row(x));
        return out;
    }

    /** One finished game as a record row; the official lines sit one point above the international ones. */
    private JsonObject row(Game g) {
        League lg = g.lg;
        int[] sc = g.finalScore();
        String side = g.fav() == 0 ? "客" : "主";
        JsonObject o = obj("game_time", g.date.format(MD), "pre_start", lg.baseball() ? "先發" : "", "away", g.away.name, "home", g.home.name,
                "score_away", String.valueOf(sc[0]), "score_home", String.valueOf(sc[1]));
        if (!g.away.pitchers.isEmpty()) add(o, "pitcher_away", g.starter(0), "pitcher_home", g.starter(1));
        if (!lg.odds.equals("official"))
            add(o, "iahead_bet", side + "-" + fmt(lg.line), "iahead_result", g.coverTeam(lg.line).name,
                    "ibig_bet", fmt(lg.total), "ibig_result", sc[0] + sc[1] > lg.total ? "大" : "小");
        if (!lg.odds.equals("intl"))
            add(o, "ahead_bet", side + "-" + fmt(lg.line + 1), "ahead_result", g.coverTeam(lg.line + 1).name,
                    "big_bet", fmt(lg.total + 1), "big_result", sc[0] + sc[1] > lg.total + 1 ? "大" : "小",
                    "pk_result", sc[0] == sc[1] ? "和" : g.team(sc[0] > sc[1] ? 0 : 1).name);
        return o;
    }

    JsonObject vsRecord(Game g) {
        List<Game> list = meetings(g);
        int[] iahead = new int[2], ahead = new int[2], pk = new int[2];
        for (Game x : list) {
            iahead[g.side(x.coverTeam(g.lg.line))]++;
            ahead[g.side(x.coverTeam(g.lg.line + 1))]++;
            if (x.won(g.away) != 0) pk[x.won(g.away) > 0 ? 0 : 1]++;
        }
        JsonObject summary = obj("away", g.away.name, "home", g.home.name, "iahead", sides(iahead), "ahead", sides(ahead), "pk", sides(pk),
                "ibig", bigValue(count(list, x -> sum(x.finalScore()) > g.lg.total), list.size()),
                "big", bigValue(count(list, x -> sum(x.finalScore()) > g.lg.total + 1), list.size()));
        return obj("summary", summary, "list", vsRows(g));
    }

    private static JsonObject sides(int[] v) {
        return obj("away", String.valueOf(v[0]), "home", String.valueOf(v[1]));
    }

    private static JsonObject bigValue(int over, int n) {
        boolean big = over * 2 >= n;
        return obj("value", (n == 0 ? 0 : (big ? over : n - over) * 100 / n) + "%", "name", big ? "大" : "小");
    }

    /** The preview sections the scope asks for, computed from both teams' earlier games. */
    JsonObject preview(Game g, String scope) {
        League lg = g.lg;
        List<String> scopes = Arrays.asList(scope.split("\\|"));
        List<List<Game>> past = Arrays.asList(history(lg, g.date, x -> x.plays(g.away)), history(lg, g.date, x -> x.plays(g.home)));
        List<Game> met = meetings(g);
        JsonArray sections = new JsonArray();
        for (String key : new String[] {"iahead", "ahead", "ibig", "big", "stats", "adv", "teamHitting", "lineup"}) {
            if (!scopes.contains(key)) continue;
            double line = key.equals("iahead") ? lg.line : lg.line + 1, total = key.equals("ibig") ? lg.total : lg.total + 1;
            String[][] v = new String[10][2];
            for (int s = 0; s < 2; s++) {
                Team t = g.team(s);
                List<Game> all = past.get(s), last10 = all.subList(0, Math.min(10, all.size())), side = new ArrayList<>();
                for (Game x : all) if (x.team(s) == t) side.add(x);
                int ss = g.ss();
                v[0][s] = rate(count(all, x -> x.coverTeam(line) == t), all.size());
                v[1][s] = rate(count(last10, x -> x.coverTeam(line) == t), last10.size());
                v[2][s] = rate(count(met, x -> x.coverTeam(line) == t), met.size());
                v[3][s] = rate(count(all, x -> sum(x.finalScore()) > total), all.size());
                v[4][s] = rate(count(last10, x -> sum(x.finalScore()) > total), last10.size());
                v[5][s] = record(side, t, lg);
                v[6][s] = record(all, t, lg);
                v[7][s] = (all.isEmpty() ? 0 : count(all, x -> x.won(t) > 0) * 100 / all.size()) + "%";
                v[8][s] = String.format("%.1f/%.1f", mean(last10, t, true), mean(last10, t, false));
                v[9][s] = key.equals("teamHitting") ? String.format("場均得分 %.1f", mean(all, t, true)) : key.equals("adv") ? streak(all, t)
                        : ss == 1 || ss == 5 || t.batters.size() < 3 ? "尚未公布" : String.join("、", t.batters.subList(0, 3)) + "…";
            }
            JsonArray rows = new JsonArray();
            if (key.endsWith("ahead")) add(rows, "passRate", "過盤率", v[0], "passRate10", "近十場過盤率", v[1], "vs", "對戰過盤", v[2]);
            if (key.endsWith("big")) add(rows, "passRate", "大分過盤率", v[3], "passRate10", "近十場大分率", v[4]);
            if (key.equals("stats")) add(rows, "season", "本季戰績", v[6], "bySide", "客場/主場戰績", v[5], "scale", "勝率", v[7], "avgScore", "近十場\n平均得/失分", v[8]);
            if (key.equals("adv")) add(rows, "recent", "近況", v[9]);
            if (key.equals("teamHitting")) add(rows, "team", "團隊打擊", v[9]);
            if (key.equals("lineup")) add(rows, "lineup", "先發打線", v[9]);
            sections.add(obj(key, rows));
        }
        JsonArray pitchers = new JsonArray();
        for (int k = 0; k < 2 && lg.baseball(); k++) {
            String[] stats = new String[2], avg = new String[2];
            for (int s = 0; s < 2; s++) {
                Team t = g.team(s);
                String p = g.starter(s);
                List<Game> starts = new ArrayList<>();
                for (Game x : past.get(s)) if (x.starter(x.side(t)).equals(p) && (k == 0 || starts.size() < 3)) starts.add(x);
                stats[s] = count(starts, x -> x.won(t) > 0) + "勝" + count(starts, x -> x.won(t) < 0) + "敗";
                avg[s] = String.format(".%03d", 200 + (int) Math.min(150, mean(starts, t, false) * 10));
            }
            pitchers.add(obj("title", k == 0 ? "本季" : "近三場", "away_stats", stats[0], "away_avg", avg[0], "home_stats", stats[1], "home_avg", avg[1]));
        }
        return obj("previewGameRecord", sections, "pitchersData", pitchers);
    }

    /** Lineup of the first five players (data "cht|en|pos") and one bench player out per team, updated when the server started. */
    JsonObject players(Game g) {
        JsonArray lineup = new JsonArray(), injuries = new JsonArray();
        List<String> a = g.away.players, h = g.home.players;
        for (int i = 0; i < Math.min(5, Math.min(a.size(), h.size())); i++) {
            float sa = 5 + hash(g.oid + a.get(i)) % 300 / 10f, sh = 5 + hash(g.oid + h.get(i)) % 300 / 10f;
            lineup.add(obj("away", add(person(a.get(i)), "score", sa, "isScoreHigh", sa > sh), "home", add(person(h.get(i)), "score", sh, "isScoreHigh", sh > sa)));
        }
        if (a.size() > 5 && h.size() > 5) injuries.add(obj("away", injury(g, a), "home", injury(g, h)));
        return obj("lineup", lineup, "injuries", injuries, "updatedAt", LocalDateTime.ofInstant(Instant.ofEpochMilli(startMillis), ZoneId.systemDefault()).format(STAMP));
    }

    private static JsonObject person(String p) {
        String[] f = (p + "||").split("\\|", -1);
        return obj("cht", f[0], "en", f[1], "pos", f[2]);
    }

    private JsonObject injury(Game g, List<String> players) {
        String p = players.get(5 + hash(g.date + players.get(0)) % (players.size() - 5));
        JsonObject why = site.getAsJsonObject("injury");
        JsonArray reason = why.getAsJsonArray("reason"), resume = why.getAsJsonArray("resume");
        return add(person(p), "reason", reason.get(hash(p) % reason.size()).getAsString(), "resume", resume.get(hash(p + g.date) % resume.size()).getAsString());
    }

    // ---- site: alliances, cons, articles ----

    JsonObject alliance() {
        JsonArray carryon = new JsonArray();
        for (League lg : leagues.values()) if (!on(lg, today()).isEmpty()) carryon.add(lg.aid);
        return obj("carryon", carryon, "alliance", site.get("alliance"), "allianceShort", site.get("allianceShort"), "group", site.get("group"), "default", site.get("default"));
    }

    JsonObject cons(String base) {
        JsonArray list = new JsonArray();
        for (JsonElement e : site.getAsJsonArray("cons")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            list.add(add(c, "gamedate", today().format(YMD), "pic", base + c.get("pic").getAsString()));
        }
        return obj("list", list);
    }

    /** One article per data game from yesterday to tomorrow; "recommend" orders them by pushes. */
    JsonObject articles(int aid, String base, boolean recommend) {
        List<JsonObject> list = new ArrayList<>();
        League lg = leagues.get(aid);
        JsonArray users = site.getAsJsonArray("users");
        JsonObject types = site.getAsJsonObject("postTypes");
        List<String> kinds = new ArrayList<>(types.keySet());
        for (int day = -1; lg != null && day <= 1; day++) {
            for (Game g : on(lg, today().plusDays(day))) {
                JsonObject user = users.get(hash(g.oid) % users.size()).getAsJsonObject();
                String kind = kinds.get(list.size() % kinds.size());
                list.add(obj("postUserName", user.get("name").getAsString(), "viewtimes", String.valueOf(100 + hash(g.oid + "v") % 5000),
                        "replyCount", String.valueOf(hash(g.oid + "r") % 80), "pushcount", String.valueOf(hash(g.oid + "p") % 300),
                        "postType", kind, "subject", g.away.name + " vs " + g.home.name + " " + types.get(kind).getAsString(),
                        "subjectid", String.valueOf(aid * 1000 + g.number), "postUserAvatar", base + user.get("avatar").getAsString()));
            }
        }
        if (recommend) list.sort((x, y) -> y.get("pushcount").getAsInt() - x.get("pushcount").getAsInt());
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return obj("list", out);
    }

    // ---- helpers ----

    static int hash(String s) {
        int x = s.hashCode();
        x = (x ^ x >>> 16) * 0x85ebca6b;
        x = (x ^ x >>> 13) * 0xc2b2ae35;
        return (x ^ x >>> 16) & 0x7fffffff;
    }

    static LocalDate parseDate(String ymd) {
        try {
            return LocalDate.parse(ymd, YMD);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** An object from key, value pairs. */
    static JsonObject obj(Object... kv) {
        return add(new JsonObject(), kv);
    }

    /** Adds key, value pairs: JSON as it is, numbers and booleans as such, anything else as a string. */
    static JsonObject add(JsonObject o, Object... kv) {
        for (int i = 0; i + 1 < kv.length; i += 2) {
            String k = (String) kv[i];
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else o.addProperty(k, String.valueOf(v));
        }
        return o;
    }

    /** Preview rows from key, title, {away, home} triples. */
    private static void add(JsonArray rows, Object... kts) {
        for (int i = 0; i + 2 < kts.length; i += 3) {
            String[] v = (String[]) kts[i + 2];
            rows.add(obj((String) kts[i], obj("title", kts[i + 1], "away", v[0], "home", v[1])));
        }
    }

    private static JsonObject statRow(String title, int[] v) {
        return obj("title", title, "away", String.valueOf(v[0]), "home", String.valueOf(v[1]), "addon", "", "away_plus", "", "home_plus", "");
    }

    private static JsonArray pair(int a, int b) {
        JsonArray x = new JsonArray();
        x.add(a);
        x.add(b);
        return x;
    }

    private static int part(int v, long x, long len) {
        return (int) (v * x / len);
    }

    static int sum(int[] v) {
        return Arrays.stream(v).sum();
    }

    private static String avg(String name) {
        return String.format(".%03d", 200 + hash(name) % 120);
    }

    static String fmt(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    private static int count(List<Game> games, Predicate<Game> p) {
        return (int) games.stream().filter(p).count();
    }

    private static String rate(int yes, int n) {
        return yes + "-" + (n - yes) + " " + (n == 0 ? 0 : yes * 100 / n) + "%";
    }

    private static String record(List<Game> games, Team t, League lg) {
        int w = count(games, x -> x.won(t) > 0), l = count(games, x -> x.won(t) < 0);
        return lg.sport.equals("soccer") ? w + "-" + (games.size() - w - l) + "-" + l : w + "-" + l;
    }

    private static String streak(List<Game> games, Team t) {
        int first = games.isEmpty() ? 0 : games.get(0).won(t), n = 0;
        while (n < games.size() && games.get(n).won(t) == first) n++;
        return n == 0 ? "無" : n + (first > 0 ? "連勝" : first < 0 ? "連敗" : "連和");
    }

    /** Mean points scored (for) or allowed by team t. */
    private static double mean(List<Game> games, Team t, boolean scored) {
        return games.stream().mapToInt(g -> g.finalScore()[scored == (g.side(t) == 0) ? 0 : 1]).average().orElse(0);
    }
}
