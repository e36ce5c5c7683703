// Stand-in for the app's HTTP API server (for tests and local runs, not the real service). One
// server on 127.0.0.1 answers the paths of all three API bases (Volley, Retrofit and games.php),
// computing every answer from the data set in stubs/server/data and the request.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.*;
import java.util.concurrent.*;

import javax.imageio.ImageIO;

/**
 * Routes by path only (a trailing "/" is ignored), so the app's three bases can all be
 * http://127.0.0.1:port.
 *
 * <p>Session rule (the token error the app renews on, api.md §3): the server keeps the sids it
 * issued from /token/access. A request carrying a sid the server never issued (Cookie
 * PHPSESSID=...) gets {"error":"0102"}; one carrying a sid dropped by {@link #expireSessions()}
 * gets "0103". A request without a sid ("PHPSESSID=" / "PHPSESSID=null" / no cookie) passes, so a
 * fresh app works before it ever renews, until {@link #expireSessions()} is called: from then on
 * it gets "0101" too, until it renews. /token/access itself is never refused this way.
 *
 * <p>Token rule: access is true only when token == md5(client_id + "YOUR_TOKEN_PRIVATE_CODE" +
 * timestamp). The answer then carries a new sid.
 */
public final class ApiServer {
    /** The private code the app's token is made with (MyApiVolleyTask.tokenPrivateCode). */
    static final String TOKEN_PRIVATE_CODE = "YOUR_TOKEN_PRIVATE_CODE";
    private static final int MAX_RECORDED = 2000;
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** One request as it arrived; header names are lower case. */
    public static final class Request {
        public final String method, path, query;
        public final Map<String, String> params, form, headers;

        Request(String method, String path, String query, Map<String, String> params, Map<String, String> form, Map<String, String> headers) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.params = Collections.unmodifiableMap(params);
            this.form = Collections.unmodifiableMap(form);
            this.headers = Collections.unmodifiableMap(headers);
        }

        /** A query parameter, else a form field, else "". */
        public String param(String name) {
            return params.containsKey(name) ? params.get(name) : form.getOrDefault(name, "");
        }

        /** The PHPSESSID cookie value, "" when absent or "null". */
        public String sid() {
            String cookie = headers.getOrDefault("cookie", "");
            int i = cookie.indexOf("PHPSESSID=");
            if (i < 0) return "";
            String v = cookie.substring(i + 10).split("[;,]")[0].trim();
            return v.equals("null") ? "" : v;
        }
    }

    private final Games games;
    private final HttpServer http;
    private final ExecutorService pool;
    private volatile String version, forceUpdateVersion;
    private final Set<String> failing = ConcurrentHashMap.newKeySet();
    private final Set<String> sids = ConcurrentHashMap.newKeySet(), expiredSids = ConcurrentHashMap.newKeySet();
    private volatile boolean sessionsExpired;
    private final Deque<Request> requests = new ArrayDeque<>();

    private ApiServer(Path dataDir, int port) throws IOException {
        games = new Games(dataDir);
        version = games.site.get("version").getAsString();
        forceUpdateVersion = games.site.get("force_update_version").getAsString();
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "standin-api");
            t.setDaemon(true);
            return t;
        });
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts the server on 127.0.0.1; port 0 takes any free port. */
    public static ApiServer start(int port, Path dataDir) {
        try {
            return new ApiServer(dataDir, port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** What /app/version answers. */
    public void setVersion(String version, String forceUpdateVersion) {
        this.version = version;
        this.forceUpdateVersion = forceUpdateVersion;
    }

    /** Requests whose path starts with the prefix ("" = all) get HTTP 500 until clearFailures(). */
    public void failPath(String pathPrefix) {
        failing.add(pathPrefix);
    }

    public void clearFailures() {
        failing.clear();
    }

    /** Forgets every sid issued so far; from now on only sids issued later pass (see the class comment). */
    public void expireSessions() {
        expiredSids.addAll(sids);
        sids.clear();
        sessionsExpired = true;
    }

    /** Freezes the live games' clock at this many seconds after start; a negative value lets it run again. */
    public void setElapsedSeconds(long seconds) {
        games.frozenSeconds = seconds;
    }

    /** The requests received so far (the last 2000), oldest first. */
    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    public void clearRequests() {
        synchronized (requests) {
            requests.clear();
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Request r = read(ex);
            synchronized (requests) {
                if (requests.size() >= MAX_RECORDED) requests.removeFirst();
                requests.addLast(r);
            }
            String path = r.path.length() > 1 && r.path.endsWith("/") ? r.path.substring(0, r.path.length() - 1) : r.path;
            if (path.equals("/log/set")) {
                System.out.println("[stand-in] log action=" + r.param("action") + " remark=" + r.param("remark"));
            } else if (path.equals("/contact/livescoreErrorReport")) {
                System.out.println("[stand-in] error report allianceid=" + r.param("allianceid") + " gamedate=" + r.param("gamedate")
                        + " gameid=" + r.param("gameid") + " content=" + r.param("content"));
            }
            for (String prefix : failing) {
                if (r.path.startsWith(prefix)) {
                    send(ex, 500, error("500", "stand-in failure"));
                    return;
                }
            }
            if (path.startsWith("/img/")) {
                sendPng(ex, path);
                return;
            }
            String tokenError = path.equals("/token/access") ? null : sessionError(r.sid());
            if (tokenError != null) {
                send(ex, 200, Games.add(error(tokenError, "token error"), "isTokenAccess", false));
                return;
            }
            String host = ex.getRequestHeaders().getFirst("Host");
            JsonElement body = route(path, r, "http://" + (host == null ? "127.0.0.1:" + port() : host));
            if (body == null) send(ex, 404, error("404", "no such path"));
            else send(ex, 200, body);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, error("500", String.valueOf(e)));
        }
    }

    private String sessionError(String sid) {
        if (sid.isEmpty()) return sessionsExpired ? "0101" : null;
        if (sids.contains(sid)) return null;
        return expiredSids.contains(sid) ? "0103" : "0102";
    }

    private JsonElement route(String path, Request r, String base) {
        switch (path) {
            case "/games.php":
                if (r.param("t").equals("list")) return games.list(number(r.param("allianceid"), -1), r.param("gamedate"));
                Games.Game single = games.find(r.param("oid"));
                return single == null ? new JsonObject() : games.single(single);
            case "/api/app/livescore/getPreviewGameRecord":
            case "/livescore/getPreviewPlayers":
            case "/api/app/livescore/vsRecord/v2":
            case "/livescore/getVsRecord": {
                Games.Game g = games.find(r.param("officialId"));
                if (path.equals("/livescore/getVsRecord")) return g == null ? new JsonArray() : games.vsRows(g);
                if (g == null) return error("0201", "no such game");
                if (path.endsWith("getPreviewGameRecord")) return games.preview(g, r.param("scope"));
                return path.endsWith("getPreviewPlayers") ? games.players(g) : games.vsRecord(g);
            }
            case "/livescore/getTeamRecord":
                return games.teamRecord(number(r.param("allianceid"), -1), r.param("team"), number(r.param("dataPerPage"), 30), number(r.param("page"), 1));
            case "/token/access":
                return token(r.param("client_id"), r.param("timestamp"), r.param("token"));
            case "/cons/getCons":
                return games.cons(base);
            case "/alliance":
                return games.alliance();
            case "/app/version":
                return Games.obj("version", version, "force_update_version", forceUpdateVersion);
            case "/forum/getHotArticles":
            case "/forum/getRecommandArticles":
                return games.articles(number(r.param("allianceid"), -1), base, path.endsWith("getRecommandArticles"));
            case "/log/set":
                return Games.obj("log", !r.param("action").isEmpty());
            case "/contact/livescoreErrorReport":
                return Games.obj("mailed", !r.param("content").trim().isEmpty());
            default:
                return null;
        }
    }

    private JsonObject token(String clientId, String timestamp, String token) {
        if (!md5(clientId + TOKEN_PRIVATE_CODE + timestamp).equals(token)) return Games.obj("access", false);
        String sid = UUID.randomUUID().toString().replace("-", "");
        sids.add(sid);
        return Games.obj("access", true, "sid", sid);
    }

    // ---- reading and writing ----

    private static Request read(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath();
        String query = ex.getRequestURI().getRawQuery() == null ? "" : ex.getRequestURI().getRawQuery();
        Map<String, String> params = new LinkedHashMap<>();
        parse(query, params);
        Map<String, String> form = new LinkedHashMap<>();
        if (ex.getRequestMethod().equals("POST")) parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), form);
        Map<String, String> headers = new LinkedHashMap<>();
        ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(Locale.ROOT), String.join(", ", v)));
        return new Request(ex.getRequestMethod(), path, query, params, form, headers);
    }

    private static void parse(String s, Map<String, String> into) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            into.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, JsonElement body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    /** A plain square in a colour taken from the name, for the avatars and cons pictures. */
    private static void sendPng(HttpExchange ex, String path) throws IOException {
        BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        int rgb = 0x404040 | (Games.hash(path) & 0xbfbfbf);
        for (int y = 0; y < 48; y++) for (int x = 0; x < 48; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        send(ex, 200, "image/png", out.toByteArray());
    }

    private static JsonObject error(String code, String description) {
        return Games.obj("error", code, "description", description);
    }

    private static int number(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b & 0xff));
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Args: [port (0 = any free port)] [data dir (default stubs/server/data)]; prints the base URL and runs until killed. */
    public static void main(String[] args) throws InterruptedException {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0, Paths.get(args.length > 1 ? args[1] : "stubs/server/data"));
        System.out.println(server.baseUrl());
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        new CountDownLatch(1).await();
    }
}
