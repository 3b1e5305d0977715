/*
 * Stand-in for the app's server: the API (/m-bff/v1/..., /m-bff/v3/... on AppUrls.appHost), the web
 * pages (webHost: timeaxis, albumaxis, claimPadcast, user-common agreement and policy, share and
 * poster pages), the tracker hosts (POST to any path under /tracker/, or any other path outside the
 * API), the OSS upload endpoint (PUT of an object to /<bucket>/<key>) and the media and images the app
 * loads (any other *.png/jpg path answers a generated image), all on one port of this machine, over
 * an in-memory store seeded from seed.json in this folder.
 *
 * Conventions other stand-ins rely on:
 * - Audio: GET /media/<programId>.wav (or /media/silence/<seconds>.wav) answers a WAV of silence of
 *   the programme's length and sends that length in seconds in the header X-Content-Duration; a
 *   player stand-in takes the duration from there (or from the WAV header).
 * - Links the server hands out (audio, images, pages, OSS endpoint) use the Host the request came to.
 * - Tokens: a missing token on a call that needs a user is answered 4001006, an unknown or revoked
 *   one 4001007, an expired access token 4001005 (the app refreshes through auth/refresh_token with
 *   the refresh_token header, then retries); an expired refresh token 4001007.
 *
 * Start: StandInServer.start(0) in a test (then baseUrl(), stop()); `main` for the start command.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public final class StandInServer {

    // Error codes the app handles (fm.qingting.base.net.QTException, app.base.ResultFilter) and a few of this server's own
    static final int OK = 0, TOKEN_EXPIRED = 4001005, TOKEN_MISSING = 4001006, TOKEN_INVALID = 4001007,
            LIKE_TWICE = 4001011, UNLIKE_TWICE = 4001019, UP_TO_DATE = 4001023,
            BAD_REQUEST = 4000001, NOT_FOUND = 4000004, FORBIDDEN = 4000003, WRONG_CODE = 4001008, MOBILE_TAKEN = 4001009;
    static final String BUCKET = "standin-bucket";
    static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");

    private final HttpServer http;
    private final long startSec = now();
    private final SecureRandom random = new SecureRandom();
    private final Gson gson = new Gson();
    private final List<Route> routes = new ArrayList<>();

    // ---- the store ----
    static final class User { String id, mobile, area = "86", nick, avatar, signature = ""; int gender, type = 1; long created, listenSec; boolean closed; String cates = ""; String playList = ""; }
    static final class Album { String id, title, description; int category; List<String> podcasters = new ArrayList<>(); long time; }
    static final class Programme { String id, album, title, description; long duration, time; List<Integer> cates = new ArrayList<>(); List<long[]> timelineTimes = new ArrayList<>(); List<String> timelineDescs = new ArrayList<>(); int playNum; }
    static final class Comment { int id; String program, user, rootUser, replyUser, content; Integer root, reply; int level; long time; boolean deleted; Map<String, Long> likes = new LinkedHashMap<>(); }
    static final class Push { int id; String user, program, content; Integer comment; long time; boolean deleted; }
    static final class Session { String user, access, refresh; long accessUntil, refreshUntil; }
    /** What a tracker host received: the path, the request headers and the body, kept as sent. */
    public static final class TrackerRecord {
        public final String path; public final Map<String, String> headers; public final byte[] body;
        TrackerRecord(String path, Map<String, String> headers, byte[] body) { this.path = path; this.headers = headers; this.body = body; }
    }

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<Integer, String> categories = new LinkedHashMap<>(), programCates = new LinkedHashMap<>(), feedbackTypes = new LinkedHashMap<>();
    private final Map<String, Album> albums = new LinkedHashMap<>();
    private final Map<String, Programme> programmes = new LinkedHashMap<>();
    private final Map<Integer, Comment> comments = new LinkedHashMap<>();
    private final Map<Integer, Push> pushes = new LinkedHashMap<>();
    private final Map<String, Map<String, Long>> follows = new HashMap<>();        // follower -> followed -> time
    private final Map<String, Map<String, long[]>> subs = new HashMap<>();         // user -> album -> {time, push switch}
    private final Map<String, Map<String, Long>> collects = new HashMap<>();       // user -> programme -> time
    private final Map<String, Map<String, Long>> programLikes = new HashMap<>();   // programme -> user -> time
    private final Map<String, Map<String, long[]>> history = new HashMap<>();      // user -> programme -> {play point, time}
    private final Map<String, Map<Integer, Long>> readTimes = new HashMap<>();     // user -> message type -> time read
    private final Map<String, Session> sessions = new HashMap<>();                 // access token -> session
    private final Map<String, String> smsCodes = new HashMap<>();                  // area+mobile -> code
    private final Set<String> verifiedOldPhone = new LinkedHashSet<>();
    private final Map<String, Long> ossTokens = new HashMap<>();                   // security token -> expiry
    private final Map<String, byte[]> ossObjects = new LinkedHashMap<>();
    private final Map<String, String> pushTokens = new LinkedHashMap<>();          // device -> push token
    private final List<JsonObject> feedback = new CopyOnWriteArrayList<>(), playErrors = new CopyOnWriteArrayList<>(), sysMessages = new ArrayList<>();
    private final List<TrackerRecord> trackerRecords = new CopyOnWriteArrayList<>();
    private JsonObject seed;
    private String latestVersion, versionNotes;
    private boolean forceUpdate;
    private long accessTtl = 2 * 3600, refreshTtl = 30 * 86400;
    private int nextId = 5000;

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "stand-in-server"); t.setDaemon(true); return t; }));
        http.createContext("/", this::serve);
        loadSeed();
        defineRoutes();
    }

    /** Starts on the given port (0 = a free one) of 127.0.0.1. */
    public static StandInServer start(int port) {
        try {
            StandInServer s = new StandInServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() { return http.getAddress().getPort(); }
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }
    public void stop() { http.stop(0); }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("server.port", 8080);
        StandInServer s = start(port);
        System.out.println("Stand-in server at " + s.baseUrl() + " (Ctrl-C stops it)");
        Thread.currentThread().join();
    }

    // ---- test hooks ----
    /** The last SMS code "sent" to this mobile (any area code), or null. */
    public synchronized String lastSmsCode(String mobile) {
        for (Map.Entry<String, String> e : smsCodes.entrySet()) if (e.getKey().endsWith("|" + mobile)) return e.getValue();
        return null;
    }
    /** Makes the user's access tokens expired: the next call with one is answered 4001005. */
    public synchronized void expireAccessToken(String userId) { for (Session s : sessions.values()) if (s.user.equals(userId)) s.accessUntil = now() - 1; }
    /** Makes the user's refresh tokens expired too: refreshing is answered 4001007. */
    public synchronized void expireRefreshToken(String userId) { for (Session s : sessions.values()) if (s.user.equals(userId)) { s.accessUntil = now() - 1; s.refreshUntil = now() - 1; } }
    public synchronized void setTokenLifetimes(long accessSeconds, long refreshSeconds) { accessTtl = accessSeconds; refreshTtl = refreshSeconds; }
    /** The version config/app_version offers; a newer one than the app's makes it show the update. */
    public synchronized void setLatestVersion(String version, boolean force, String notes) { latestVersion = version; forceUpdate = force; versionNotes = notes; }
    public synchronized String userIdOfMobile(String mobile) { User u = userByMobile(mobile); return u == null ? null : u.id; }
    public List<TrackerRecord> trackerRecords() { return Collections.unmodifiableList(trackerRecords); }
    public List<JsonObject> feedbackReceived() { return Collections.unmodifiableList(feedback); }
    public synchronized byte[] ossObject(String key) { return ossObjects.get(key); }
    /** The play failures reported to sys/play/failed (program_id, error_code, time). */
    public List<JsonObject> playErrorsReceived() { return Collections.unmodifiableList(playErrors); }
    /** Takes a programme's media down: /media/<id>.wav answers 404 from now on, as for a removed file. */
    public synchronized void withdrawMedia(String programId) { withdrawnMedia.add(programId); }
    private final Set<String> withdrawnMedia = new LinkedHashSet<>();
    /** Adds a programme (no timeline) to an album of the store, as new; gives its id. For lists longer than a page. */
    public synchronized String addProgramme(String albumId, String title, long seconds) {
        Programme p = new Programme();
        p.id = String.valueOf(++nextId); p.album = album(albumId).id; p.title = title; p.description = title; p.duration = seconds; p.time = now();
        programmes.put(p.id, p);
        return p.id;
    }
    /** Adds an album of an album category (no programmes, no podcasters), as new; gives its id. For grids longer than a page. */
    public synchronized String addAlbum(int category, String title) {
        Album a = new Album();
        a.id = String.valueOf(++nextId); a.title = title; a.description = title; a.category = category; a.time = now();
        albums.put(a.id, a);
        return a.id;
    }
    /** Adds a root comment by a user on a programme, as new; gives its id. For lists longer than a page. */
    public synchronized int addComment(String programId, String userId, String content) { return addComment(user(userId).id, programme(programId).id, null, content, now()).id; }
    /** Whether the user has subscribed the album, collected or liked the programme: the store's state. */
    public synchronized boolean subscribed(String userId, String albumId) { return map(subs, userId).containsKey(albumId); }
    public synchronized boolean collected(String userId, String programId) { return map(collects, userId).containsKey(programId); }
    public synchronized boolean likedProgramme(String userId, String programId) { return map(programLikes, programId).containsKey(userId); }
    /** The programme's live comments, oldest first: {id, user, content, root id or null, likes}. */
    public synchronized List<Object[]> commentsOn(String programId) {
        List<Object[]> out = new ArrayList<>();
        for (Comment c : comments.values()) if (!c.deleted && c.program.equals(programId)) out.add(new Object[]{c.id, c.user, c.content, c.root, c.likes.size()});
        return out;
    }
    /** The push token last uploaded for a device (sys/push_token/upload). */
    public synchronized String pushToken(String deviceId) { return pushTokens.get(deviceId); }
    /** Publishes a system message to every user, as new; msgType and msgObj (JSON) say where a tap leads, as a push's extra does (PushRouter). */
    public synchronized void addSysMessage(String title, String content, String msgType, String msgObj) {
        sysMessages.add(o("id", sysMessages.size() + 1, "title", title, "content", content, "public_time", now(), "msg_type", msgType, "msg_obj", msgObj));
    }

    // ---- seed ----
    private void loadSeed() throws IOException {
        String path = System.getProperty("server.seed");
        File f = path != null ? new File(path) : null;
        for (File dir = new File("").getAbsoluteFile(); f == null && dir != null; dir = dir.getParentFile()) {
            File c = new File(dir, "stubs/server/seed.json");
            if (c.isFile()) f = c;
        }
        if (f == null) throw new IOException("stubs/server/seed.json not found (set -Dserver.seed=PATH)");
        seed = JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject v = seed.getAsJsonObject("version");
        setLatestVersion(v.get("version").getAsString(), v.get("force").getAsBoolean(), v.get("notes").getAsString());
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.id = s(o, "id"); u.mobile = s(o, "mobile"); u.nick = s(o, "nick"); u.signature = s(o, "signature");
            u.gender = o.get("gender").getAsInt(); u.type = o.get("type").getAsInt(); u.created = ago(o);
            users.put(u.id, u);
        }
        for (JsonElement e : seed.getAsJsonArray("categories")) categories.put(e.getAsJsonObject().get("id").getAsInt(), s(e.getAsJsonObject(), "name"));
        for (JsonElement e : seed.getAsJsonArray("programCategories")) programCates.put(e.getAsJsonObject().get("id").getAsInt(), s(e.getAsJsonObject(), "name"));
        for (JsonElement e : seed.getAsJsonArray("feedbackTypes")) feedbackTypes.put(e.getAsJsonObject().get("id").getAsInt(), s(e.getAsJsonObject(), "name"));
        for (JsonElement e : seed.getAsJsonArray("albums")) {
            JsonObject o = e.getAsJsonObject();
            Album a = new Album();
            a.id = s(o, "id"); a.title = s(o, "title"); a.description = s(o, "description");
            a.category = o.get("category").getAsInt(); a.time = ago(o);
            for (JsonElement p : o.getAsJsonArray("podcasters")) a.podcasters.add(p.getAsString());
            albums.put(a.id, a);
        }
        for (JsonElement e : seed.getAsJsonArray("programmes")) {
            JsonObject o = e.getAsJsonObject();
            Programme p = new Programme();
            p.id = s(o, "id"); p.album = s(o, "album"); p.title = s(o, "title"); p.description = s(o, "description");
            p.duration = o.get("duration").getAsLong(); p.time = ago(o);
            for (JsonElement c : o.getAsJsonArray("cates")) p.cates.add(c.getAsInt());
            for (JsonElement t : o.getAsJsonArray("timeline")) {
                p.timelineTimes.add(new long[]{t.getAsJsonArray().get(0).getAsLong()});
                p.timelineDescs.add(t.getAsJsonArray().get(1).getAsString());
            }
            programmes.put(p.id, p);
        }
        List<Comment> seeded = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("comments")) {
            JsonObject o = e.getAsJsonObject();
            Comment to = o.has("reply_to") ? seeded.get(o.get("reply_to").getAsInt()) : null;
            Comment c = addComment(s(o, "user"), s(o, "program"), to, s(o, "content"), ago(o));
            seeded.add(c);
            if (o.has("likes")) for (JsonElement l : o.getAsJsonArray("likes")) c.likes.put(l.getAsString(), c.time + 60);
            if (o.has("share") && o.get("share").getAsBoolean()) addPush(c.user, c.program, c.content, c.id, c.time);
        }
        for (JsonElement e : seed.getAsJsonArray("pushes")) {
            JsonObject o = e.getAsJsonObject();
            Comment c = addComment(s(o, "user"), s(o, "program"), null, s(o, "content"), ago(o));
            addPush(c.user, c.program, c.content, c.id, c.time);
        }
        for (JsonElement e : seed.getAsJsonArray("follows")) map(follows, e.getAsJsonArray().get(0).getAsString()).put(e.getAsJsonArray().get(1).getAsString(), startSec - 3600);
        for (JsonElement e : seed.getAsJsonArray("subscriptions")) map(subs, e.getAsJsonArray().get(0).getAsString()).put(e.getAsJsonArray().get(1).getAsString(), new long[]{startSec - 3600, 1});
        for (JsonElement e : seed.getAsJsonArray("sysMessages")) {
            JsonObject o = e.getAsJsonObject();
            sysMessages.add(o(  "id", sysMessages.size() + 1, "title", s(o, "title"), "content", s(o, "content"), "public_time", ago(o)));
        }
    }

    private long ago(JsonObject o) { return startSec - (long) (o.get("ago").getAsDouble() * 3600); }
    private static String s(JsonObject o, String k) { JsonElement e = o.get(k); return e == null || e.isJsonNull() ? null : e.getAsString(); }
    static long now() { return System.currentTimeMillis() / 1000; }
    static <K, V> Map<K, V> map(Map<String, Map<K, V>> m, String k) { return m.computeIfAbsent(k, x -> new LinkedHashMap<>()); }

    private Comment addComment(String user, String program, Comment to, String content, long time) {
        Comment c = new Comment();
        c.id = ++nextId; c.user = user; c.program = program; c.content = content; c.time = time; c.level = to == null ? 1 : 2;
        if (to != null) {
            c.root = to.level == 1 ? to.id : to.root; c.rootUser = to.level == 1 ? to.user : to.rootUser;
            c.reply = to.id; c.replyUser = to.user;
        }
        comments.put(c.id, c);
        return c;
    }

    private Push addPush(String user, String program, String content, Integer comment, long time) {
        Push p = new Push();
        p.id = ++nextId; p.user = user; p.program = program; p.content = content; p.comment = comment; p.time = time;
        pushes.put(p.id, p);
        return p;
    }

    // ---- HTTP plumbing ----
    static final class ApiError extends RuntimeException { final int code; ApiError(int code, String msg) { super(msg); this.code = code; } }
    interface Handler { Object run(Req r, String[] g) throws Exception; }
    static final class Route { String method; Pattern pattern; Handler h; }

    final class Req {
        final HttpExchange ex; final String method, path; final Map<String, String> query = new HashMap<>(); final byte[] raw; JsonObject body;
        Req(HttpExchange ex) throws IOException {
            this.ex = ex; method = ex.getRequestMethod(); path = ex.getRequestURI().getRawPath();
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) for (String kv : q.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) query.put(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
                else if (!kv.isEmpty()) query.put(dec(kv), "");
            }
            raw = readAll(ex.getRequestBody());
        }
        String base() { String h = ex.getRequestHeaders().getFirst("Host"); return "http://" + (h != null ? h : "127.0.0.1:" + port()); }
        String header(String k) { return ex.getRequestHeaders().getFirst(k); }
        JsonObject body() {
            if (body == null) {
                try { body = raw.length == 0 ? new JsonObject() : JsonParser.parseString(new String(raw, StandardCharsets.UTF_8)).getAsJsonObject(); }
                catch (RuntimeException e) { throw new ApiError(BAD_REQUEST, "请求体不是 JSON"); }
            }
            return body;
        }
        String str(String k) {
            JsonElement e = body().get(k);
            if (e == null || e.isJsonNull()) throw new ApiError(BAD_REQUEST, "缺少参数 " + k);
            return e.getAsString();
        }
        String optStr(String k) { JsonElement e = body().get(k); return e == null || e.isJsonNull() ? null : e.getAsString(); }
        int num(String k) { try { return Integer.parseInt(str(k).trim()); } catch (NumberFormatException e) { throw new ApiError(BAD_REQUEST, "参数 " + k + " 不是数字"); } }
        int q(String k, int def) { try { return query.containsKey(k) ? Integer.parseInt(query.get(k)) : def; } catch (NumberFormatException e) { throw new ApiError(BAD_REQUEST, "参数 " + k + " 不是数字"); } }
        /** The signed-in user; a call that needs one fails with the codes the app handles. */
        User me() {
            String token = header("access_token");
            if (token == null || token.isEmpty()) throw new ApiError(TOKEN_MISSING, "请先登录");
            Session s = sessions.get(token);
            if (s == null || users.get(s.user).closed) throw new ApiError(TOKEN_INVALID, "登录信息失效,请重新登录");
            if (s.accessUntil < now()) throw new ApiError(TOKEN_EXPIRED, "access_token 已过期");
            return users.get(s.user);
        }
        /** The signed-in user when a token came, else null (an expired token still asks for a refresh). */
        User meOpt() {
            String token = header("access_token");
            if (token == null || token.isEmpty()) return null;
            Session s = sessions.get(token);
            if (s == null || users.get(s.user).closed) return null;
            return me();
        }
    }

    static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }
    static byte[] readAll(InputStream in) throws IOException { ByteArrayOutputStream b = new ByteArrayOutputStream(); in.transferTo(b); return b.toByteArray(); }

    private void on(String method, String path, Handler h) {
        Route r = new Route();
        r.method = method; r.pattern = Pattern.compile(path.replaceAll("\\{\\w+}", "([^/]+)")); r.h = h;
        routes.add(r);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            Req r = new Req(ex);
            if (r.path.startsWith("/m-bff/")) api(r);
            else web(r);
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8), null);
        } finally {
            ex.close();
        }
    }

    private void api(Req r) throws IOException {
        JsonObject env = new JsonObject();
        int status = 200;
        try {
            Object data = null;
            boolean found = false;
            for (Route route : routes) {
                Matcher m = route.pattern.matcher(r.path);
                if (!m.matches()) continue;
                if (!route.method.equals(r.method)) { status = 405; continue; }
                String[] g = new String[m.groupCount()];
                for (int i = 0; i < g.length; i++) g[i] = dec(m.group(i + 1));
                synchronized (this) { data = route.h.run(r, g); }
                found = true; status = 200;
                break;
            }
            if (!found) throw new ApiError(NOT_FOUND, "no such path: " + r.method + " " + r.path);
            env.addProperty("errcode", OK); env.addProperty("errmsg", "ok"); env.add("data", data == null ? new JsonObject() : j(data)); // an action answers {}: the app counts only a non-null result as done
        } catch (ApiError e) {
            env.addProperty("errcode", e.code); env.addProperty("errmsg", e.getMessage()); env.add("data", JsonNull.INSTANCE);
            if (e.code == NOT_FOUND && status != 405 && e.getMessage().startsWith("no such path")) status = 404;
        } catch (Exception e) {
            throw new IOException(e);
        }
        send(r.ex, status, "application/json;charset=UTF-8", gson.toJson(env).getBytes(StandardCharsets.UTF_8), null);
    }

    static void send(HttpExchange ex, int status, String type, byte[] body, Map<String, String> headers) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (headers != null) headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head ? -1 : body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0) try (OutputStream o = ex.getResponseBody()) { o.write(body); }
    }

    // ---- JSON helpers ----
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], j(kv[i + 1]));
        return o;
    }
    static JsonElement j(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Iterable) { JsonArray a = new JsonArray(); for (Object x : (Iterable<?>) v) a.add(j(x)); return a; }
        return new JsonPrimitive(v.toString());
    }
    /** ListPageEntity: {total_count, curr_page, per_page, total_page, list} of one page. */
    static JsonObject page(Req r, List<?> all, int defPer) {
        int page = Math.max(1, r.q("page", 1)), per = r.q("per_page", defPer);
        if (per <= 0) per = defPer;
        int from = Math.min(all.size(), (page - 1) * per), to = Math.min(all.size(), from + per);
        return o("total_count", all.size(), "curr_page", page, "per_page", per,
                "total_page", (all.size() + per - 1) / per, "list", all.subList(from, to));
    }

    // ---- what the app reads (bean field names) ----
    String img(Req r, String kind, String id) { return r.base() + "/img/" + kind + "/" + id + ".png"; }
    String avatar(Req r, User u) { return u.avatar != null ? u.avatar : img(r, "u", u.id); }
    boolean follows(User me, String other) { return me != null && map(follows, me.id).containsKey(other); }
    boolean subscribed(User me, String album) { return me != null && map(subs, me.id).containsKey(album); }

    /** UserDetail / SearchUser / SimpleUser / PodCasterBean fields. */
    JsonObject userJson(Req r, User u, User me) {
        return o("podcast_id", u.id, "nick_name", u.nick, "avatar", avatar(r, u), "signature", u.signature,
                "gender", u.gender, "type", u.type, "is_attention", follows(me, u.id));
    }

    long albumUpdated(Album a) {
        long t = a.time;
        for (Programme p : programmes.values()) if (p.album.equals(a.id)) t = Math.max(t, p.time);
        return t;
    }

    /** SearchAlbum / ContentCollection / ProgramInCate fields. */
    JsonObject albumJson(Req r, Album a, User me) {
        long[] sub = me == null ? null : map(subs, me.id).get(a.id);
        return o("collection_id", a.id, "collection_title", a.title, "art_work_url600", img(r, "a", a.id),
                "description", a.description, "public_time", albumUpdated(a), "category_id", a.category,
                "is_sub", sub != null, "is_push_notify", sub == null ? 1 : sub[1]);
    }

    /** ContentProgram / SearchProgram / PlayerProgramData / MainFeedSubBean programme fields. */
    JsonObject programJson(Req r, Programme p, User me) {
        Album a = albums.get(p.album);
        long[] h = me == null ? null : map(history, me.id).get(p.id);
        List<JsonObject> timeline = new ArrayList<>();
        for (int i = 0; i < p.timelineTimes.size(); i++) {
            long t = p.timelineTimes.get(i)[0];
            timeline.add(o("time", String.format(Locale.ROOT, "%02d:%02d", t / 60, t % 60), "desc", p.timelineDescs.get(i), "time_int", t));
        }
        boolean pushed = false;
        if (me != null) for (Push x : pushes.values()) if (!x.deleted && x.user.equals(me.id) && x.program.equals(p.id)) pushed = true;
        return o("program_id", p.id, "program_title", p.title, "description", p.description,
                "collection_id", a.id, "collection_title", a.title, "collection_image_url", img(r, "a", a.id),
                "image_url", img(r, "p", p.id), "audio_source", r.base() + "/media/" + p.id + ".wav",
                "public_time", p.time, "duration", p.duration, "play_point", h == null ? 0 : h[0],
                "category_name", p.cates.isEmpty() ? null : programCates.get(p.cates.get(0)),
                "time_line", timeline, "is_collect", me != null && map(collects, me.id).containsKey(p.id),
                "is_love", me != null && map(programLikes, p.id).containsKey(me.id), "is_sub", subscribed(me, a.id), "is_push", pushed);
    }

    boolean isIslander(String userId, String programId) { return albums.get(programmes.get(programId).album).podcasters.contains(userId); }

    /** CommentBean fields; root comments carry their first replies in list and the reply count in count. */
    JsonObject commentJson(Req r, Comment c, User me, boolean withReplies) {
        User u = users.get(c.user), ru = c.replyUser == null ? null : users.get(c.replyUser);
        List<Comment> replies = c.level == 1 ? repliesOf(c.id) : List.of();
        List<JsonObject> list = new ArrayList<>();
        if (withReplies) for (Comment x : replies.subList(0, Math.min(2, replies.size()))) list.add(commentJson(r, x, me, false));
        return o("id", c.id, "user_id", u.id, "user_name", u.nick, "user_avatar", avatar(r, u),
                "root_comment_id", c.root, "root_comment_user_id", c.rootUser, "reply_comment_id", c.reply,
                "reply_comment_user_id", c.replyUser, "reply_comment_user_name", ru == null ? null : ru.nick,
                "reply_comment_user_avatar", ru == null ? null : avatar(r, ru), "comment_level", c.level,
                "content", c.content, "list", withReplies ? list : null, "object_id", c.program, "count", replies.size(),
                "public_time", c.time, "islander", isIslander(c.user, c.program),
                "reply_islander", c.replyUser != null && isIslander(c.replyUser, c.program),
                "praise_num", c.likes.size(), "is_love", me != null && c.likes.containsKey(me.id));
    }

    List<Comment> repliesOf(int rootId) {
        return comments.values().stream().filter(c -> !c.deleted && Integer.valueOf(rootId).equals(c.root))
                .sorted(Comparator.comparingLong((Comment c) -> c.time).thenComparingInt(c -> c.id)).collect(Collectors.toList());
    }

    /** PushBeanWithProgram fields. */
    JsonObject pushJson(Req r, Push x, User me) {
        JsonObject o = programJson(r, programmes.get(x.program), me);
        User u = users.get(x.user);
        o.addProperty("id", x.id); o.addProperty("content", x.content); o.addProperty("podcast_id", u.id);
        o.addProperty("nick_name", u.nick); o.addProperty("avatar", avatar(r, u)); o.add("comment_id", j(x.comment));
        o.addProperty("public_time", x.time);
        return o;
    }

    JsonObject shareJson(Req r, int type, String id, Programme p, Album a) {
        return o("share_open", true, "poster_open", true, "share_url", r.base() + "/share/" + type + "/" + id,
                "poster_url", r.base() + "/poster/" + type + "/" + id, "program_title", p == null ? null : p.title,
                "image_url", p == null ? null : img(r, "p", p.id), "collection_title", a == null ? null : a.title,
                "description", p != null ? p.description : a != null ? a.description : null, "art_work_url600", a == null ? null : img(r, "a", a.id));
    }

    Programme programme(String id) { Programme p = programmes.get(id); if (p == null) throw new ApiError(NOT_FOUND, "节目不存在"); return p; }
    Album album(String id) { Album a = albums.get(id); if (a == null) throw new ApiError(NOT_FOUND, "专辑不存在"); return a; }
    User user(String id) { User u = users.get(id); if (u == null || u.closed) throw new ApiError(NOT_FOUND, "用户不存在"); return u; }
    User userByMobile(String mobile) { for (User u : users.values()) if (!u.closed && mobile.equals(u.mobile)) return u; return null; }
    Comment comment(int id) { Comment c = comments.get(id); if (c == null || c.deleted) throw new ApiError(NOT_FOUND, "评论不存在"); return c; }
    static int toInt(String s) { try { return Integer.parseInt(s); } catch (NumberFormatException e) { throw new ApiError(BAD_REQUEST, "id 不正确"); } }

    List<Programme> programmesWhere(Predicate<Programme> f) {
        return programmes.values().stream().filter(f).sorted(Comparator.comparingLong((Programme p) -> -p.time)).collect(Collectors.toList());
    }
    List<JsonObject> programsJson(Req r, List<Programme> ps, User me) { return ps.stream().map(p -> programJson(r, p, me)).collect(Collectors.toList()); }
    List<JsonObject> albumsJson(Req r, List<Album> as, User me) { return as.stream().map(a -> albumJson(r, a, me)).collect(Collectors.toList()); }
    List<JsonObject> usersJson(Req r, List<User> us, User me) { return us.stream().map(u -> userJson(r, u, me)).collect(Collectors.toList()); }
    List<User> liveUsers() { return users.values().stream().filter(u -> !u.closed).collect(Collectors.toList()); }
    static boolean has(String text, String kw) { return text != null && text.toLowerCase(Locale.ROOT).contains(kw.toLowerCase(Locale.ROOT)); }

    // ---- sessions ----
    String token() { byte[] b = new byte[16]; random.nextBytes(b); StringBuilder s = new StringBuilder(); for (byte x : b) s.append(String.format("%02x", x)); return s.toString(); }

    JsonObject newSession(Req r, User u) {
        Session s = new Session();
        s.user = u.id; s.access = token(); s.refresh = token(); s.accessUntil = now() + accessTtl; s.refreshUntil = now() + refreshTtl;
        sessions.put(s.access, s);
        return o("podcast_id", u.id, "access_token", s.access, "refresh_token", s.refresh, "head_url", avatar(r, u), "nickname", u.nick);
    }

    void checkCode(String area, String mobile, String code) {
        String key = area + "|" + mobile;
        if (code == null || !code.equals(smsCodes.get(key))) throw new ApiError(WRONG_CODE, "验证码错误");
        smsCodes.remove(key);
    }

    // ---- notifications (made from the store) ----
    long readTime(User me, int type) { return map(readTimes, me.id).getOrDefault(type, 0L); }

    /** Type 1: replies to my comments. */
    List<Comment> repliesToMe(User me) {
        return comments.values().stream().filter(c -> c.level == 2 && me.id.equals(c.replyUser) && !c.user.equals(me.id))
                .sorted(Comparator.comparingLong((Comment c) -> -c.time)).collect(Collectors.toList());
    }
    /** Type 3: comments on programmes of albums I host. */
    List<Comment> commentsOnMine(User me) {
        return comments.values().stream().filter(c -> c.level == 1 && !c.user.equals(me.id) && isIslander(me.id, c.program))
                .sorted(Comparator.comparingLong((Comment c) -> -c.time)).collect(Collectors.toList());
    }
    /** Type 2: likes of my comments and of programmes I host: {who, time, comment or null, programme}. */
    List<Object[]> likesOfMine(User me) {
        List<Object[]> out = new ArrayList<>();
        for (Comment c : comments.values()) if (c.user.equals(me.id)) c.likes.forEach((u, t) -> { if (!u.equals(me.id)) out.add(new Object[]{u, t, c, c.program}); });
        for (Programme p : programmes.values()) if (isIslander(me.id, p.id)) map(programLikes, p.id).forEach((u, t) -> { if (!u.equals(me.id)) out.add(new Object[]{u, t, null, p.id}); });
        out.sort(Comparator.comparingLong(x -> -(Long) x[1]));
        return out;
    }
    int unread(User me) {
        long n = repliesToMe(me).stream().filter(c -> c.time > readTime(me, 1)).count()
                + likesOfMine(me).stream().filter(x -> (Long) x[1] > readTime(me, 2)).count()
                + commentsOnMine(me).stream().filter(c -> c.time > readTime(me, 3)).count()
                + sysMessages.stream().filter(m -> m.get("public_time").getAsLong() > Math.max(readTime(me, 5), me.created)).count();
        return (int) n;
    }
    List<User> fansOf(String id) {
        return liveUsers().stream().filter(u -> map(follows, u.id).containsKey(id))
                .sorted(Comparator.comparingLong(u -> -map(follows, u.id).get(id))).collect(Collectors.toList());
    }
    int newFans(User me) { return (int) fansOf(me.id).stream().filter(u -> map(follows, u.id).get(me.id) > readTime(me, 6)).count(); }

    /** NotifyMsgBean fields. */
    JsonObject notifyJson(Req r, int id, String who, Comment mine, String theirs, boolean theirsDeleted, String programId, long time, int type) {
        User u = users.get(who);
        Programme p = programmes.get(programId);
        return o("id", id, "user_id", u.id, "user_name", u.nick, "user_avatar", avatar(r, u),
                "my_content", mine == null ? null : mine.content, "my_status", mine == null ? null : mine.deleted ? 2 : 99,
                "reply_content", theirs, "reply_status", theirsDeleted ? 2 : 99,
                "root_comment_id", mine == null ? (type == 3 ? (Integer) id : null) : mine.level == 1 ? mine.id : mine.root,
                "image_url", img(r, "p", p.id), "program_id", p.id, "program_title", p.title, "public_time", time, "type", type,
                "islander", isIslander(u.id, p.id), "reply_islander", mine != null && isIslander(mine.user, p.id));
    }

    /** MainFeedListBean groups: one "feed" group a day, newest first, of programmes and recommendations. */
    List<JsonObject> feed(Req r, User me, int per, long before) {
        TreeMap<Long, List<Object[]>> days = new TreeMap<>(Comparator.reverseOrder());
        for (Programme p : programmes.values()) days.computeIfAbsent(dayStart(p.time), k -> new ArrayList<>()).add(new Object[]{p.time, p, null});
        for (Push x : pushes.values()) if (!x.deleted) days.computeIfAbsent(dayStart(x.time), k -> new ArrayList<>()).add(new Object[]{x.time, null, x});
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<Long, List<Object[]>> d : days.entrySet()) {
            if (before > 0 && d.getKey() >= before) continue;
            if (out.size() >= per) break;
            List<JsonObject> items = new ArrayList<>();
            d.getValue().sort(Comparator.comparingLong(x -> -(Long) x[0]));
            for (Object[] it : d.getValue()) {
                if (it[1] != null) {
                    Programme p = (Programme) it[1];
                    JsonObject o = programJson(r, p, me);
                    List<String> hosts = albums.get(p.album).podcasters;
                    o.addProperty("display_type", "content_feed"); o.addProperty("id", Integer.parseInt(p.id)); o.addProperty("type", 1);
                    if (!hosts.isEmpty()) { // an album added without podcasters: its rows name no user
                        User host = users.get(hosts.get(0));
                        o.addProperty("user_id", host.id); o.addProperty("nick_name", host.nick); o.addProperty("avatar", avatar(r, host));
                        o.addProperty("is_attention", follows(me, host.id));
                    }
                    items.add(o);
                } else {
                    Push x = (Push) it[2];
                    JsonObject o = pushJson(r, x, me);
                    Comment c = x.comment == null ? null : comments.get(x.comment);
                    o.addProperty("display_type", "content_recommend"); o.addProperty("type", 2); o.addProperty("user_id", x.user);
                    o.addProperty("is_attention", follows(me, x.user)); o.addProperty("is_love", c != null && me != null && c.likes.containsKey(me.id));
                    items.add(o);
                }
            }
            LocalDate date = Instant.ofEpochSecond(d.getKey()).atZone(ZONE).toLocalDate();
            String label = date.equals(LocalDate.now(ZONE)) ? "今天" : date.getMonthValue() + "月" + date.getDayOfMonth() + "日";
            out.add(o("type", "feed", "date", label, "timestamp", d.getKey(), "list", items, "list_img", null));
        }
        return out;
    }
    static long dayStart(long t) { return Instant.ofEpochSecond(t).atZone(ZONE).toLocalDate().atStartOfDay(ZONE).toEpochSecond(); }

    JsonObject programDetail(Req r, String id) {
        User me = r.meOpt();
        Programme p = programme(id);
        return o("ContentProgram", programJson(r, p, me), "ShareResp", shareJson(r, 1, p.id, p, albums.get(p.album)), "PlayNum", p.playNum,
                "CommentNum", comments.values().stream().filter(c -> !c.deleted && c.program.equals(p.id)).count(),
                "RecommendNum", pushes.values().stream().filter(x -> !x.deleted && x.program.equals(p.id)).count());
    }

    List<JsonObject> byIds(Req r, String ids, User me) {
        List<JsonObject> out = new ArrayList<>();
        if (ids != null) for (String id : ids.split(",")) { Programme p = programmes.get(id.trim()); if (p != null) out.add(programJson(r, p, me)); }
        return out;
    }

    List<JsonObject> catesJson(String ids) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : ids.split(",")) {
            try { String n = programCates.get(Integer.parseInt(id.trim())); if (n != null) out.add(o("id", Integer.parseInt(id.trim()), "category_name", n)); }
            catch (NumberFormatException ignored) { }
        }
        return out;
    }

    List<User> podcasters() { return liveUsers().stream().filter(u -> u.type == 2).collect(Collectors.toList()); }

    // ---- the API ----
    private void defineRoutes() {
        String v1 = "/m-bff/v1/";
        // account
        on("POST", v1 + "user/sms", (r, g) -> {
            String area = r.str("area_code"), mobile = r.str("mobile");
            if (!mobile.matches("\\d{5,15}")) throw new ApiError(BAD_REQUEST, "手机号不正确");
            String code = String.format("%06d", random.nextInt(1_000_000));
            smsCodes.put(area + "|" + mobile, code);
            System.out.println("[stand-in server] SMS code for +" + area + " " + mobile + ": " + code);
            return null;
        });
        on("POST", v1 + "user/login", (r, g) -> {
            String area = r.str("area_code"), mobile = r.str("mobile");
            checkCode(area, mobile, r.optStr("code"));
            User u = userByMobile(mobile);
            if (u == null) {
                u = new User();
                u.id = String.valueOf(++nextId); u.mobile = mobile; u.area = area; u.created = now();
                u.nick = "岛民" + mobile.substring(Math.max(0, mobile.length() - 4));
                users.put(u.id, u);
            }
            return newSession(r, u);
        });
        on("POST", v1 + "auth/refresh_token", (r, g) -> {
            String refresh = r.header("refresh_token");
            Session old = null;
            for (Session s : sessions.values()) if (!s.refresh.isEmpty() && s.refresh.equals(refresh)) old = s;
            if (old == null || old.refreshUntil < now() || users.get(old.user).closed) throw new ApiError(TOKEN_INVALID, "登录信息失效,请重新登录");
            // The old pair is spent: its access token now answers 4001005, its refresh token nothing.
            old.accessUntil = Math.min(old.accessUntil, now() - 1);
            old.refresh = "";
            return newSession(r, users.get(old.user));
        });
        on("GET", v1 + "user/info_simple", (r, g) -> userJson(r, r.me(), null));
        on("PUT", v1 + "user/info/edit", (r, g) -> {
            User me = r.me();
            String nick = r.str("nick_name").trim();
            if (nick.isEmpty() || nick.length() > 20) throw new ApiError(BAD_REQUEST, "昵称需为 1-20 个字");
            me.nick = nick; me.signature = r.str("signature"); me.gender = r.num("gender");
            if (r.optStr("avatar") != null) me.avatar = r.optStr("avatar");
            return null;
        });
        on("POST", v1 + "user/verify_sms_code", (r, g) -> {
            User me = r.me();
            if (!r.str("mobile").equals(me.mobile)) throw new ApiError(BAD_REQUEST, "不是当前绑定的手机号");
            checkCode(r.str("area_code"), me.mobile, r.optStr("code"));
            verifiedOldPhone.add(me.id);
            return null;
        });
        on("POST", v1 + "user/change_phone_number", (r, g) -> {
            User me = r.me();
            if (!verifiedOldPhone.contains(me.id)) throw new ApiError(FORBIDDEN, "请先验证原手机号");
            String mobile = r.str("mobile");
            if (userByMobile(mobile) != null) throw new ApiError(MOBILE_TAKEN, "该手机号已被绑定");
            checkCode(r.str("area_code"), mobile, r.optStr("code"));
            me.mobile = mobile; me.area = r.str("area_code");
            verifiedOldPhone.remove(me.id);
            return null;
        });
        on("GET", v1 + "user/info_phone_number", (r, g) -> { User me = r.me(); return o("area_code", me.area, "phone_num", me.mobile); });
        on("GET", v1 + "sms/area_code", (r, g) -> seed.get("areaCodes"));
        on("DELETE", v1 + "user/logout", (r, g) -> {
            User me = r.me();
            me.closed = true;
            sessions.values().removeIf(s -> s.user.equals(me.id));
            return null;
        });
        on("GET", v1 + "user/message", (r, g) -> o("HasMessage", unread(r.me()) > 0));
        on("POST", v1 + "sys/message/timeline", (r, g) -> { map(readTimes, r.me().id).put(r.num("type"), (long) r.num("time")); return null; });
        on("POST", v1 + "sys/push_token/upload", (r, g) -> { pushTokens.put(r.str("device_id"), r.str("push_token")); return null; });
        on("GET", v1 + "config/app_version", (r, g) -> {
            String have = r.header("app_version");
            if (have != null && compareVersions(have, latestVersion) >= 0) throw new ApiError(UP_TO_DATE, "当前已是最新版本");
            return o("Version", latestVersion, "UpdateNotes", versionNotes, "DownloadLink", r.base() + "/download/app-" + latestVersion + ".apk",
                    "IsForceUpdate", forceUpdate ? 1 : 0, "ShowNumber", 1);
        });
        on("GET", v1 + "config/all", (r, g) -> o("share_open", true));
        on("GET", v1 + "config/podcaster_claim", (r, g) -> seed.get("claim"));
        on("GET", v1 + "sys/feedback_type", (r, g) -> feedbackTypes.entrySet().stream().map(e -> o("id", e.getKey(), "name", e.getValue())).collect(Collectors.toList()));
        on("POST", v1 + "sys/feedback", (r, g) -> {
            User me = r.meOpt();
            String content = r.str("content").trim();
            int type = r.num("type");
            if (content.isEmpty()) throw new ApiError(BAD_REQUEST, "请填写反馈内容");
            if (!feedbackTypes.containsKey(type)) throw new ApiError(BAD_REQUEST, "反馈类型不正确");
            feedback.add(o("user_id", me == null ? null : me.id, "type", type, "content", content, "time", now()));
            return null;
        });
        on("POST", v1 + "sys/play/failed", (r, g) -> { playErrors.add(o("program_id", r.str("program_id"), "error_code", r.str("error_code"), "time", now())); return null; });
        on("GET", v1 + "oss/token", (r, g) -> {
            User me = r.me();
            String sts = token();
            long until = now() + 3600;
            ossTokens.put(sts, until);
            return o("AccessKeyId", "STS." + token().substring(0, 16), "AccessKeySecret", token(), "SecurityToken", sts,
                    "Expiration", Instant.ofEpochSecond(until).toString(), "OssBucket", BUCKET, "OssBucketPath", "avatar/",
                    "OssEndPoint", r.base(), "podcast_id", me.id, "request_id", token());
        });
        // content
        on("GET", v1 + "content_categories", (r, g) -> categories.entrySet().stream().map(e -> o("id", e.getKey(), "name", e.getValue())).collect(Collectors.toList()));
        on("GET", v1 + "content_categories/{id}/collections", (r, g) -> {
            int cate = toInt(g[0]);
            return page(r, albumsJson(r, albums.values().stream().filter(a -> a.category == cate).collect(Collectors.toList()), r.meOpt()), 30);
        });
        on("GET", v1 + "content_collections/{id}", (r, g) -> {
            User me = r.meOpt();
            Album a = album(g[0]);
            List<JsonObject> hosts = new ArrayList<>();
            for (String id : a.podcasters) { JsonObject u = userJson(r, users.get(id), me); u.addProperty("sequence", hosts.size() + 1); hosts.add(u); }
            return o("ContentCollection", albumJson(r, a, me), "ShareResp", shareJson(r, 2, a.id, null, a), "Podcaster", hosts,
                    "IsSub", subscribed(me, a.id), "SubNum", subs.values().stream().filter(m -> m.containsKey(a.id)).count());
        });
        on("GET", v1 + "content_collection/programs/{id}", (r, g) -> { album(g[0]); return page(r, programsJson(r, programmesWhere(p -> p.album.equals(g[0])), r.meOpt()), 20); });
        on("GET", v1 + "content_programs/details/{id}", (r, g) -> programDetail(r, g[0]));
        on("GET", v1 + "content/play/{id}", (r, g) -> programDetail(r, g[0]));
        on("GET", v1 + "content/program/categories", (r, g) -> programCates.entrySet().stream().map(e -> o("id", e.getKey(), "category_name", e.getValue())).collect(Collectors.toList()));
        on("POST", v1 + "content/category_list", (r, g) -> {
            User me = r.meOpt();
            String ids = me != null && !me.cates.isEmpty() ? me.cates : String.valueOf(r.optStr("ids") == null ? "" : r.optStr("ids"));
            return ids.isBlank() ? programCates.entrySet().stream().map(e -> o("id", e.getKey(), "category_name", e.getValue())).collect(Collectors.toList()) : catesJson(ids);
        });
        on("POST", v1 + "content/category_info", (r, g) -> catesJson(r.str("ids")));
        on("POST", v1 + "content/program_category/upload", (r, g) -> { User me = r.me(); me.cates = r.str("ids"); return null; });
        on("GET", v1 + "content/category/programs", (r, g) -> {
            Set<Integer> ids = new LinkedHashSet<>();
            for (String s : r.query.getOrDefault("ids", "").split(",")) if (!s.isBlank()) ids.add(toInt(s.trim()));
            boolean all = ids.isEmpty() || ids.contains(0);
            return page(r, programsJson(r, programmesWhere(p -> all || p.cates.stream().anyMatch(ids::contains)), r.meOpt()), 20);
        });
        on("GET", "/m-bff/v3/index_recommend", (r, g) -> {
            User me = r.meOpt();
            long before = r.query.containsKey("time_stamp") ? Long.parseLong(r.query.get("time_stamp")) : 0;
            int per = Math.max(1, r.q("per_page", 3));
            List<JsonObject> out = new ArrayList<>();
            if (r.q("page", 1) == 1 || before == 0) {
                JsonObject w = seed.getAsJsonObject("welcome");
                List<JsonObject> imgs = new ArrayList<>();
                for (JsonElement e : seed.getAsJsonArray("banners")) {
                    JsonObject b = e.getAsJsonObject();
                    imgs.add(o("id", b.get("id").getAsInt(), "banner_img", img(r, "b", s(b, "id")), "title", s(b, "title"), "type", b.get("type").getAsInt(),
                            "url", r.base() + "/albumaxis?id=" + s(b, "album")));
                }
                out.add(o("type", "banner", "date", null, "timestamp", now(), "list_img", imgs,
                        "list", List.of(o("id", 1, "content", s(w, "content"), "url", null, "background_url", img(r, "b", "welcome"), "type", 0))));
                before = 0;
            }
            out.addAll(feed(r, me, per, before));
            return out;
        });
        // comments and likes
        on("GET", v1 + "content_comment/list/{id}", (r, g) -> {
            User me = r.meOpt();
            programme(g[0]);
            Comparator<Comment> order = "praise_num".equals(r.query.get("order_by"))
                    ? Comparator.comparingInt((Comment c) -> -c.likes.size()).thenComparingLong(c -> -c.time)
                    : Comparator.comparingLong((Comment c) -> -c.time);
            List<JsonObject> list = comments.values().stream().filter(c -> !c.deleted && c.level == 1 && c.program.equals(g[0])).sorted(order)
                    .map(c -> commentJson(r, c, me, true)).collect(Collectors.toList());
            return page(r, list, 20);
        });
        on("GET", v1 + "content_comment/all/{id}", (r, g) -> {
            User me = r.meOpt();
            Comment root = comment(toInt(g[0]));
            return page(r, repliesOf(root.level == 1 ? root.id : root.root).stream().map(c -> commentJson(r, c, me, false)).collect(Collectors.toList()), 20);
        });
        on("GET", v1 + "content_comment/details/{id}", (r, g) -> {
            User me = r.meOpt();
            Comment c = comment(toInt(g[0]));
            JsonObject cj = commentJson(r, c, me, false);
            if (c.level == 1) cj.add("list", j(repliesOf(c.id).stream().map(x -> commentJson(r, x, me, false)).collect(Collectors.toList())));
            return o("ContentComment", cj, "ContentProgram", programJson(r, programmes.get(c.program), me));
        });
        on("POST", v1 + "content_comment/create", (r, g) -> {
            User me = r.me();
            Programme p = programme(r.str("object_id"));
            String content = r.str("content").trim();
            if (content.isEmpty()) throw new ApiError(BAD_REQUEST, "评论内容不能为空");
            Comment to = null;
            if (r.num("comment_level") == 2) {
                to = comment(r.num("reply_comment_id"));
                if (!to.program.equals(p.id)) throw new ApiError(BAD_REQUEST, "回复的评论不属于该节目");
            }
            Comment c = addComment(me.id, p.id, to, content, now());
            if (r.body().has("is_share") && r.body().get("is_share").getAsBoolean()) addPush(me.id, p.id, content, c.id, c.time);
            return o("id", c.id);
        });
        on("DELETE", v1 + "content_comment/delete/{id}", (r, g) -> {
            User me = r.me();
            Comment c = comment(toInt(g[0]));
            if (!c.user.equals(me.id)) throw new ApiError(FORBIDDEN, "只能删除自己的评论");
            c.deleted = true;
            for (Push x : pushes.values()) if (Integer.valueOf(c.id).equals(x.comment)) x.deleted = true;
            return null;
        });
        on("POST", v1 + "content/love", (r, g) -> {
            User me = r.me();
            Comment c = comment(r.num("object_id"));
            like(c.likes, me.id, r.num("type"));
            return null;
        });
        on("POST", v1 + "content/program/love", (r, g) -> {
            User me = r.me();
            like(map(programLikes, programme(r.str("object_id")).id), me.id, r.num("type"));
            return null;
        });
        on("GET", v1 + "share/display/{type}/{id}", (r, g) -> {
            int type = toInt(g[0]);
            if (type == 4) { Comment c = comment(toInt(g[1])); Programme p = programmes.get(c.program); return shareJson(r, 4, g[1], p, albums.get(p.album)); }
            if (type == 2) { Album a = album(g[1]); return shareJson(r, 2, a.id, null, a); }
            Programme p = programme(g[1]);
            return shareJson(r, type, p.id, p, albums.get(p.album));
        });
        // collections, subscriptions, follows
        on("POST", v1 + "content/user_collect", (r, g) -> { map(collects, r.me().id).putIfAbsent(programme(r.str("program_id")).id, now()); return null; });
        on("POST", v1 + "content/user_un_collect", (r, g) -> { map(collects, r.me().id).remove(r.str("program_id")); return null; });
        on("GET", v1 + "content/user_collect", (r, g) -> {
            User me = r.me();
            List<String> ids = new ArrayList<>(map(collects, me.id).keySet());
            Collections.reverse(ids);
            return page(r, byIds(r, String.join(",", ids), me), 20);
        });
        on("POST", v1 + "content/content_subscribe", (r, g) -> { map(subs, r.me().id).putIfAbsent(album(r.str("collection_id")).id, new long[]{now(), 1}); return null; });
        on("POST", v1 + "content/content_un_subscribe", (r, g) -> { map(subs, r.me().id).remove(r.str("collection_id")); return null; });
        on("POST", v1 + "content/content_batch_subscribe", (r, g) -> {
            User me = r.me();
            JsonElement ids = r.body().get("ids");
            if (ids == null || !ids.isJsonArray()) throw new ApiError(BAD_REQUEST, "缺少参数 ids");
            for (JsonElement e : ids.getAsJsonArray()) map(subs, me.id).putIfAbsent(album(e.getAsString()).id, new long[]{now(), 1});
            return null;
        });
        on("POST", v1 + "config/subscribe_content/notify_switch", (r, g) -> {
            long[] sub = map(subs, r.me().id).get(r.str("collection_id"));
            if (sub == null) throw new ApiError(BAD_REQUEST, "未订阅该专辑");
            sub[1] = r.num("is_push_notify");
            return null;
        });
        on("GET", v1 + "content/sub", (r, g) -> {
            User me = r.me();
            List<JsonObject> out = new ArrayList<>();
            for (String id : map(subs, me.id).keySet()) {
                Album a = albums.get(id);
                long updated = albumUpdated(a), listened = 0;
                for (Map.Entry<String, long[]> h : map(history, me.id).entrySet()) if (programmes.get(h.getKey()).album.equals(id)) listened = Math.max(listened, h.getValue()[1]);
                JsonObject o = albumJson(r, a, me);
                o.addProperty("type", listened > updated ? "history" : "update");
                o.addProperty("timestamp", Math.max(listened, updated));
                out.add(o);
            }
            out.sort(Comparator.comparingLong(o -> -o.get("timestamp").getAsLong()));
            return out;
        });
        on("GET", v1 + "sub/sub_programs_list", (r, g) -> { User me = r.me(); return page(r, programsJson(r, programmesWhere(p -> subscribed(me, p.album)), me), 20); });
        on("GET", v1 + "sub/sub_content_push_list", (r, g) -> {
            User me = r.me();
            return page(r, pushes.values().stream().filter(x -> !x.deleted && (subscribed(me, programmes.get(x.program).album) || follows(me, x.user)))
                    .sorted(Comparator.comparingLong(x -> -x.time)).map(x -> pushJson(r, x, me)).collect(Collectors.toList()), 20);
        });
        on("GET", v1 + "subscribe/message", (r, g) -> {
            User me = r.me();
            long read = readTime(me, 7);
            boolean any = pushes.values().stream().anyMatch(x -> !x.deleted && x.time > read && !x.user.equals(me.id)
                    && (subscribed(me, programmes.get(x.program).album) || follows(me, x.user)))
                    || programmes.values().stream().anyMatch(p -> p.time > Math.max(read, map(subs, me.id).getOrDefault(p.album, new long[]{Long.MAX_VALUE})[0]));
            return o("HasMessage", any);
        });
        on("DELETE", v1 + "content_push/delete/{id}", (r, g) -> {
            User me = r.me();
            Push x = pushes.get(toInt(g[0]));
            if (x == null || x.deleted) throw new ApiError(NOT_FOUND, "推荐不存在");
            if (!x.user.equals(me.id)) throw new ApiError(FORBIDDEN, "只能删除自己的推荐");
            x.deleted = true;
            return null;
        });
        on("POST", v1 + "sys/user/attention", (r, g) -> {
            User me = r.me();
            User u = user(r.str("followed_vip_id"));
            if (u == me) throw new ApiError(BAD_REQUEST, "不能关注自己");
            map(follows, me.id).putIfAbsent(u.id, now());
            return null;
        });
        on("POST", v1 + "sys/user/cancel_attention", (r, g) -> { map(follows, r.me().id).remove(r.str("followed_vip_id")); return null; });
        on("GET", v1 + "user/fans_list/{u}", (r, g) -> {
            User me = r.meOpt(), u = user(g[0]);
            long read = me != null && me.id.equals(u.id) ? readTime(me, 6) : Long.MAX_VALUE;
            return page(r, fansOf(u.id).stream().map(f -> { JsonObject o = userJson(r, f, me); o.addProperty("is_new_fans", map(follows, f.id).get(u.id) > read); return o; })
                    .collect(Collectors.toList()), 20);
        });
        on("GET", v1 + "user/attention_list/{u}", (r, g) -> {
            User me = r.meOpt(), u = user(g[0]);
            List<String> ids = new ArrayList<>(map(follows, u.id).keySet());
            Collections.reverse(ids);
            return page(r, usersJson(r, ids.stream().map(users::get).filter(x -> !x.closed).collect(Collectors.toList()), me), 20);
        });
        on("GET", v1 + "user/attention_collection/{u}", (r, g) -> {
            User me = r.meOpt(), u = user(g[0]);
            List<String> ids = new ArrayList<>(map(subs, u.id).keySet());
            Collections.reverse(ids);
            return page(r, albumsJson(r, ids.stream().map(albums::get).collect(Collectors.toList()), me), 20);
        });
        on("GET", v1 + "user/podcaster_collection/{u}", (r, g) -> {
            User u = user(g[0]);
            return page(r, albumsJson(r, albums.values().stream().filter(a -> a.podcasters.contains(u.id)).collect(Collectors.toList()), r.meOpt()), 20);
        });
        on("GET", v1 + "user/podcaster_programs_list/{u}", (r, g) -> {
            User u = user(g[0]);
            return page(r, programsJson(r, programmesWhere(p -> albums.get(p.album).podcasters.contains(u.id)), r.meOpt()), 20);
        });
        on("GET", v1 + "user/home_page_recommend/{u}", (r, g) -> {
            User me = r.meOpt(), u = user(g[0]);
            return page(r, pushes.values().stream().filter(x -> !x.deleted && x.user.equals(u.id)).sorted(Comparator.comparingLong(x -> -x.time))
                    .map(x -> pushJson(r, x, me)).collect(Collectors.toList()), 20);
        });
        on("GET", v1 + "user/home_page/{u}", (r, g) -> {
            User me = r.meOpt(), u = user(g[0]);
            return o("UserDetail", userJson(r, u, me), "AttentionNum", map(follows, u.id).size(), "FansNum", fansOf(u.id).size(),
                    "SubscribeNum", map(subs, u.id).size(), "ListenNum", u.listenSec / 60, "NewFansNum", me != null && me.id.equals(u.id) ? newFans(me) : 0);
        });
        on("GET", v1 + "user/my_info", (r, g) -> {
            User me = r.me();
            return o("list", userJson(r, me, null), "NotifyNum", unread(me), "NewFansNum", newFans(me),
                    "CollectNum", map(collects, me.id).size(), "ListenNum", me.listenSec / 60);
        });
        // history, play counts, play lists
        on("POST", v1 + "play_data/upload", (r, g) -> {
            User me = r.meOpt();
            Programme p = programme(r.str("program_id"));
            int duration = r.num("duration"), point = r.num("play_point");
            if (duration < 0 || point < 0) throw new ApiError(BAD_REQUEST, "时长不正确");
            if (me != null) {
                Map<String, long[]> h = map(history, me.id);
                h.remove(p.id);
                h.put(p.id, new long[]{Math.min(point, p.duration), now()});
                me.listenSec += duration;
            }
            return null;
        });
        on("GET", v1 + "content/listen_history", (r, g) -> historyPage(r, r.me(), r.me()));
        on("GET", v1 + "content_home_page/listen_history/{u}", (r, g) -> historyPage(r, user(g[0]), r.meOpt()));
        on("POST", v1 + "content_play_num/create", (r, g) -> { programme(r.str("program_id")).playNum++; return null; });
        on("POST", v1 + "content_playlist/program_info", (r, g) -> page(r, byIds(r, r.str("ids"), r.meOpt()), 100));
        on("POST", v1 + "content_playlist", (r, g) -> {
            User me = r.meOpt();
            String ids = r.optStr("ids");
            if ((ids == null || ids.isBlank()) && me != null) ids = me.playList;
            List<JsonObject> all = byIds(r, ids, me);
            int pg = Math.max(1, r.body().has("page") ? r.num("page") : 1), per = r.body().has("perPage") ? Math.max(1, r.num("perPage")) : 100;
            int from = Math.min(all.size(), (pg - 1) * per);
            return o("total_count", all.size(), "curr_page", pg, "per_page", per, "total_page", (all.size() + per - 1) / per, "list", all.subList(from, Math.min(all.size(), from + per)));
        });
        on("POST", v1 + "content_playlist/create", (r, g) -> { r.me().playList = r.str("json"); return null; });
        // messages
        on("GET", v1 + "content_comment/reply", (r, g) -> {
            User me = r.me();
            return page(r, repliesToMe(me).stream().map(c -> notifyJson(r, c.id, c.user, comments.get(c.reply), c.content, c.deleted, c.program, c.time, 1)).collect(Collectors.toList()), 20);
        });
        on("GET", v1 + "content_comment/user", (r, g) -> {
            User me = r.me();
            return page(r, commentsOnMine(me).stream().map(c -> notifyJson(r, c.id, c.user, null, c.content, c.deleted, c.program, c.time, 3)).collect(Collectors.toList()), 20);
        });
        on("GET", v1 + "content_love", (r, g) -> {
            User me = r.me();
            List<JsonObject> out = new ArrayList<>();
            int i = 0;
            for (Object[] x : likesOfMine(me)) {
                Comment c = (Comment) x[2];
                out.add(notifyJson(r, ++i, (String) x[0], c, null, false, (String) x[3], (Long) x[1], c == null ? 2 : 1));
            }
            return page(r, out, 20);
        });
        on("GET", v1 + "sys_notify", (r, g) -> { r.me(); List<JsonObject> l = new ArrayList<>(sysMessages); Collections.reverse(l); return page(r, l, 20); });
        // search
        on("GET", v1 + "content_search_programs/{kw}", (r, g) -> page(r, programsJson(r, searchProgrammes(g[0]), r.meOpt()), 20));
        on("GET", v1 + "content_search_collections/{kw}", (r, g) -> page(r, albumsJson(r, searchAlbums(g[0]), r.meOpt()), 20));
        on("GET", v1 + "content_search_users/{kw}", (r, g) -> page(r, usersJson(r, searchUsers(g[0]), r.meOpt()), 20));
        on("GET", v1 + "content_search_all/{kw}", (r, g) -> {
            User me = r.meOpt();
            List<Programme> ps = searchProgrammes(g[0]); List<Album> as = searchAlbums(g[0]); List<User> us = searchUsers(g[0]);
            return o("program_list", programsJson(r, ps.subList(0, Math.min(3, ps.size())), me), "program_count", ps.size(),
                    "collection_list", albumsJson(r, as.subList(0, Math.min(3, as.size())), me), "collection_count", as.size(),
                    "user_list", usersJson(r, us.subList(0, Math.min(3, us.size())), me), "user_count", us.size());
        });
        // new users
        on("GET", v1 + "new_user/new_user_follow_rec", (r, g) -> {
            User me = r.meOpt();
            List<User> rec = podcasters().stream().filter(u -> me == null || (!u.id.equals(me.id) && !follows(me, u.id))).limit(3).collect(Collectors.toList());
            return rec.isEmpty() ? List.of() : List.of(o("subject", "你可能感兴趣的主播", "rec_list", usersJson(r, rec, me)));
        });
        on("GET", v1 + "new_user/new_user_follow_rec_list", (r, g) -> {
            User me = r.meOpt();
            return List.of(o("subject", "推荐主播", "rec_list", usersJson(r, podcasters().stream().filter(u -> me == null || !u.id.equals(me.id)).collect(Collectors.toList()), me)));
        });
        on("GET", v1 + "new_user/new_user_recommend", (r, g) -> {
            User me = r.meOpt();
            List<JsonObject> out = new ArrayList<>();
            programCates.forEach((id, name) -> {
                List<Programme> ps = programmesWhere(p -> p.cates.contains(id));
                if (!ps.isEmpty()) out.add(o("subject", name, "rec_list", programsJson(r, ps.subList(0, Math.min(3, ps.size())), me)));
            });
            return out;
        });
        on("GET", v1 + "new_user/new_user_rec_config", (r, g) -> {
            User me = r.meOpt();
            JsonObject w = seed.getAsJsonObject("welcome");
            int type = r.q("type", 1);
            return o("image_url", img(r, "b", "newer" + type), "is_new_user", me == null || now() - me.created < 86400,
                    "title_big", s(w, "title_big"), "title_small", s(w, "title_small"), "type", type);
        });
        on("POST", v1 + "ocr/collections", (r, g) -> {
            byte[] image;
            try { image = Base64.getMimeDecoder().decode(r.str("image").replaceFirst("^data:[^,]*,", "")); }
            catch (IllegalArgumentException e) { throw new ApiError(BAD_REQUEST, "图片不正确"); }
            // Text "recognised" in the image: album titles that the image bytes carry as UTF-8 text.
            String text = new String(image, StandardCharsets.UTF_8);
            User me = r.meOpt();
            return albumsJson(r, albums.values().stream().filter(a -> text.contains(a.title)).collect(Collectors.toList()), me);
        });
    }

    void like(Map<String, Long> likes, String user, int type) {
        if (type == 1) { if (likes.putIfAbsent(user, now()) != null) throw new ApiError(LIKE_TWICE, "已经点过赞了"); }
        else if (type == 2) { if (likes.remove(user) == null) throw new ApiError(UNLIKE_TWICE, "还没有点赞"); }
        else throw new ApiError(BAD_REQUEST, "type 不正确");
    }

    JsonObject historyPage(Req r, User of, User me) {
        List<String> ids = new ArrayList<>(map(history, of.id).keySet());
        Collections.reverse(ids);
        List<JsonObject> list = byIds(r, String.join(",", ids), me);
        for (JsonObject o : list) o.addProperty("play_point", map(history, of.id).get(o.get("program_id").getAsString())[0]);
        return page(r, list, 20);
    }

    List<Programme> searchProgrammes(String kw) { return programmesWhere(p -> has(p.title, kw) || has(p.description, kw)); }
    List<Album> searchAlbums(String kw) { return albums.values().stream().filter(a -> has(a.title, kw) || has(a.description, kw)).collect(Collectors.toList()); }
    List<User> searchUsers(String kw) { return liveUsers().stream().filter(u -> has(u.nick, kw) || has(u.signature, kw)).collect(Collectors.toList()); }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0, q = i < y.length ? parse(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }
    static int parse(String s) { try { return Integer.parseInt(s.replaceAll("\\D.*", "")); } catch (NumberFormatException e) { return 0; } }

    // ---- web pages, media, images, tracker, OSS ----
    private void web(Req r) throws IOException {
        String p = r.path;
        Matcher m;
        if ("POST".equals(r.method)) { // the tracker hosts: /tracker/... by convention, but any path outside the API is taken
            Map<String, String> h = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            r.ex.getRequestHeaders().forEach((k, v) -> h.put(k, String.join(",", v)));
            trackerRecords.add(new TrackerRecord(p, h, r.raw));
            send(r.ex, 200, "application/json", "{\"code\":0}".getBytes(StandardCharsets.UTF_8), null);
        } else if ("PUT".equals(r.method)) {
            ossPut(r);
        } else if ((m = Pattern.compile("/media/(?:silence/)?([^/]+)\\.wav").matcher(p)).matches()) {
            long sec;
            synchronized (this) {
                Programme pr = p.startsWith("/media/silence/") || withdrawnMedia.contains(m.group(1)) ? null : programmes.get(m.group(1));
                sec = pr != null ? pr.duration : p.startsWith("/media/silence/") ? Math.min(3600, parse(m.group(1))) : -1;
            }
            if (sec < 0) { send(r.ex, 404, "text/plain", "no such media".getBytes(StandardCharsets.UTF_8), null); return; }
            media(r, sec);
        } else if ((m = Pattern.compile("/img/(\\w+)/([^/]+)\\.png").matcher(p)).matches()) {
            send(r.ex, 200, "image/png", png(m.group(1) + m.group(2)), Map.of("Cache-Control", "max-age=3600"));
        } else if ("GET".equals(r.method) || "HEAD".equals(r.method)) {
            String html;
            synchronized (this) { html = page(r); }
            if (html != null) send(r.ex, 200, "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8), null);
            else {
                byte[] obj;
                synchronized (this) { obj = ossObjects.get(p.startsWith("/" + BUCKET + "/") ? p.substring(BUCKET.length() + 2) : p.substring(1)); }
                if (obj != null) send(r.ex, 200, "application/octet-stream", obj, null);
                else if (p.matches("(?i).*\\.(png|jpe?g|gif|webp)")) send(r.ex, 200, "image/png", png(p), null); // fixed cover and placeholder addresses
                else send(r.ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8), null);
            }
        } else send(r.ex, 405, "text/plain", "method not allowed".getBytes(StandardCharsets.UTF_8), null);
    }

    /** Aliyun OSS PutObject: PUT /<bucket>/<key> (path style, as the SDK sends to an IP endpoint) or PUT /<key>. */
    private synchronized void ossPut(Req r) throws IOException {
        String token = r.header("x-oss-security-token");
        Long until = token == null ? null : ossTokens.get(token);
        if (until == null || until < now()) {
            send(r.ex, 403, "application/xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>InvalidAccessKeyId</Code><Message>The security token is not valid.</Message><RequestId>"
                    + token() + "</RequestId><HostId>127.0.0.1</HostId></Error>").getBytes(StandardCharsets.UTF_8), null);
            return;
        }
        String key = dec(r.path.startsWith("/" + BUCKET + "/") ? r.path.substring(BUCKET.length() + 2) : r.path.substring(1));
        ossObjects.put(key, r.raw);
        send(r.ex, 200, "application/xml", new byte[0], Map.of("ETag", "\"" + Integer.toHexString(Arrays.hashCode(r.raw)).toUpperCase(Locale.ROOT) + "\"", "x-oss-request-id", token()));
    }

    /** A WAV of silence (8 kHz, 8-bit mono) of the given seconds; the length also goes in X-Content-Duration. Range requests are honoured. */
    private static void media(Req r, long seconds) throws IOException {
        int rate = 8000, data = (int) (seconds * rate);
        byte[] wav = new byte[44 + data];
        java.nio.ByteBuffer b = java.nio.ByteBuffer.wrap(wav).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + data).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(data);
        Arrays.fill(wav, 44, wav.length, (byte) 128);
        Map<String, String> h = new HashMap<>(Map.of("X-Content-Duration", String.valueOf(seconds), "Accept-Ranges", "bytes"));
        String range = r.header("Range");
        Matcher m = range == null ? null : Pattern.compile("bytes=(\\d*)-(\\d*)").matcher(range);
        if (m != null && m.matches() && !m.group(1).isEmpty()) {
            int from = Integer.parseInt(m.group(1)), to = m.group(2).isEmpty() ? wav.length - 1 : Math.min(wav.length - 1, Integer.parseInt(m.group(2)));
            if (from >= wav.length || from > to) { h.put("Content-Range", "bytes */" + wav.length); send(r.ex, 416, "audio/wav", new byte[0], h); return; }
            h.put("Content-Range", "bytes " + from + "-" + to + "/" + wav.length);
            send(r.ex, 206, "audio/wav", Arrays.copyOfRange(wav, from, to + 1), h);
        } else send(r.ex, 200, "audio/wav", wav, h);
    }

    /** A 96x96 PNG of one colour, chosen from the name so that different images tell apart. */
    private static byte[] png(String name) throws IOException {
        java.awt.image.BufferedImage im = new java.awt.image.BufferedImage(96, 96, java.awt.image.BufferedImage.TYPE_INT_RGB);
        int h = name.hashCode(), rgb = 0x404040 | (h & 0xBFBFBF);
        for (int y = 0; y < 96; y++) for (int x = 0; x < 96; x++) im.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(im, "png", out);
        return out.toByteArray();
    }

    static String esc(String s) { return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;"); }
    static String html(String title, boolean dark, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>" + esc(title)
                + "</title><style>body{font-family:sans-serif;margin:16px;" + (dark ? "background:#1c1c1e;color:#eee" : "background:#fff;color:#222")
                + "}li{margin:6px 0}.t{color:#e08a00;margin-right:8px}</style></head><body>" + body + "</body></html>";
    }

    /** The web host's pages, computed from the store; null when the path is none of them. */
    private String page(Req r) {
        String p = r.path;
        Matcher m;
        if (p.equals("/timeaxis")) {
            Programme pr = programmes.get(r.query.getOrDefault("id", ""));
            if (pr == null) return html("节目不存在", false, "<p>节目不存在</p>");
            StringBuilder b = new StringBuilder("<h2>" + esc(pr.title) + "</h2><p>" + esc(albums.get(pr.album).title) + "</p><p>" + esc(pr.description) + "</p><ul>");
            for (int i = 0; i < pr.timelineTimes.size(); i++) {
                long t = pr.timelineTimes.get(i)[0];
                b.append("<li><span class=\"t\">").append(String.format(Locale.ROOT, "%02d:%02d", t / 60, t % 60)).append("</span>").append(esc(pr.timelineDescs.get(i))).append("</li>");
            }
            return html(pr.title, "2".equals(r.query.get("type")), b.append("</ul>").toString());
        }
        if (p.equals("/albumaxis")) {
            Album a = albums.get(r.query.getOrDefault("id", ""));
            if (a == null) return html("专辑不存在", false, "<p>专辑不存在</p>");
            StringBuilder b = new StringBuilder("<h2>" + esc(a.title) + "</h2><p>" + esc(a.description) + "</p><h3>主播</h3><ul>");
            for (String id : a.podcasters) b.append("<li>").append(esc(users.get(id).nick)).append(" · ").append(esc(users.get(id).signature)).append("</li>");
            long n = programmes.values().stream().filter(x -> x.album.equals(a.id)).count();
            return html(a.title, "2".equals(r.query.get("type")), b.append("</ul><p>共 ").append(n).append(" 期节目</p>").toString());
        }
        if (p.equals("/claimPadcast")) return html("认领节目", false, "<h2>认领节目</h2><p>" + esc(s(seed.getAsJsonObject("claim"), "notes")) + "</p><p>微信：" + esc(s(seed.getAsJsonObject("claim"), "wechat")) + "</p>");
        if (p.equals("/user-common/agreement.html")) return html("用户协议", false, "<h2>用户协议</h2><p>使用本应用即表示你同意按本协议使用收听、订阅、评论等服务。请勿发布违法或侵权内容。</p>");
        if (p.equals("/user-common/policy.html")) return html("隐私政策", false, "<h2>隐私政策</h2><p>我们只收集提供服务所需的信息：手机号（登录）、收听记录（历史与进度）、设备标识（推送）。</p>");
        if ((m = Pattern.compile("/(share|poster)/(\\d+)/([^/]+)").matcher(p)).matches()) {
            int type = Integer.parseInt(m.group(2));
            String id = dec(m.group(3)), title, text;
            if (type == 4) {
                Comment c = comments.get(parse(id));
                if (c == null) return null;
                title = programmes.get(c.program).title; text = users.get(c.user).nick + "：" + c.content;
            } else if (type == 2) {
                Album a = albums.get(id);
                if (a == null) return null;
                title = a.title; text = a.description;
            } else {
                Programme pr = programmes.get(id);
                if (pr == null) return null;
                title = pr.title; text = pr.description;
            }
            String kind = type == 4 ? "p" : type == 2 ? "a" : "p", imgId = type == 4 ? comments.get(parse(id)).program : id;
            return html(title, false, "<img src=\"" + img(r, kind, imgId) + "\" width=\"96\" height=\"96\"><h2>" + esc(title) + "</h2><p>" + esc(text) + "</p>"
                    + ("poster".equals(m.group(1)) ? "<p>长按识别，收听节目</p>" : ""));
        }
        return null;
    }
}
