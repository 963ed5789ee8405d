/*
 * stubs/server: a small working replacement for the app's backend, for runs and tests on this machine
 * (it listens on 127.0.0.1 only). One program: the REST API that the app's ApiService calls (JDK HttpServer),
 * the WebSocket that tells the app to pull new messages (Java-WebSocket, on the next port), and
 * Alibaba-OSS-style object storage (PUT/GET of uploaded files). State lives in memory, loaded from data.json
 * beside this file. It does the real work: a random SMS code per phone printed on the console (its stand-in
 * for SMS), the request signature and the code checked at login, tokens and the auth cookie, storing what the
 * app sends and answering from it, paging, unread messages.
 * Command line: java -cp <classes>:gson:Java-WebSocket:slf4j-api stubs.server.Server [port] [data.json]
 * Tests: Server s = Server.start(18080); ... s.smsCode(phone), s.patientSends(uid, text) ...; s.stop();
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import org.java_websocket.WebSocket;
import org.java_websocket.drafts.Draft;
import org.java_websocket.exceptions.InvalidDataException;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.handshake.ServerHandshakeBuilder;
import org.java_websocket.server.WebSocketServer;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Mutable state is kept in the maps, lists and JSON arrays below and is read and changed under
 * this object's monitor. HTTP handlers run inside synchronized(this) on pool threads, the public
 * test hooks are synchronized methods, and the WebSocket callbacks lock Server.this. sockets() is
 * not synchronized: it walks the WebSocket library's connection list and locks only inside
 * owner().
 */
public final class Server {
    /** The receiver/sender id of customer service in messages. */
    public static final int SERVICE = Integer.MAX_VALUE;
    /**
     * Resolved against the working directory; load() reads this file when it exists and falls back
     * to a classpath resource otherwise.
     */
    public static final String DATA = "stubs/server/src/stubs/server/data.json";
    /**
     * serializeNulls keeps members that pick() fills with JSON null, so the app sees "key": null
     * rather than a missing key. disableHtmlEscaping leaves characters such as '=' in Base64
     * message bodies as they are.
     */
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    /**
     * Lifetimes in milliseconds: an SMS code lasts 300000 (5 min), an SMS request timestamp may
     * differ from this clock by 600000 (10 min) either way, and STS credentials last 7200000 (2
     * h).
     */
    private static final long SMS_VALID_MS = 5 * 60_000L, SIGN_WINDOW_MS = 10 * 60_000L, STS_VALID_MS = 2 * 3600_000L;

    /**
     * Source of SMS codes, login tokens, STS credentials and OSS request ids.
     */
    private final SecureRandom random = new SecureRandom();
    /**
     * smsKey is the HMAC key behind the /auth/sms signature. bucket is stripped from OSS object
     * keys and is part of the string that an upload signs.
     */
    private final String smsKey, bucket;
    /**
     * Arrays taken straight from the data file and changed in place: login appends doctors and
     * withdraw appends deposits.
     */
    private final JsonArray doctors, patients, incomes, deposits;
    /**
     * Holds version, apk, content and force for /app/version; release() overwrites version.
     */
    private final JsonObject version;
    /**
     * A sent time of "0" marks a review account, whose code login never expires or removes.
     */
    private final Map<String, String[]> sms = new HashMap<>();          // phone -> {code, sent at ms}
    /**
     * Tokens never expire. They disappear only on logout (that one token) or account deletion (all
     * of the doctor's tokens).
     */
    private final Map<String, Integer> tokens = new HashMap<>();        // token -> did
    /**
     * Entries are never removed; expiry is checked against the stored time at each upload.
     */
    private final Map<String, String[]> sts = new HashMap<>();          // security token -> {key id, expires ms, secret}
    private final Map<String, byte[]> objects = new HashMap<>();        // OSS key -> bytes
    /**
     * The Content-Type sent with each upload, served back on GET. A missing header is stored as
     * the text "null", because String.valueOf is applied to it.
     */
    private final Map<String, String> objectTypes = new HashMap<>();
    /**
     * Kept in send order. Because id comes from nextMessage, list order is also id order, and
     * "read" turns true once, on the first pull that returns the message.
     */
    private final List<JsonObject> messages = new ArrayList<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    /**
     * did -> brand -> reg id. A later registration for the same brand replaces the earlier one.
     */
    private final Map<Integer, Map<String, String>> pushDevices = new HashMap<>();
    /**
     * Counted in onOpen and never decreased, so closed sockets still count.
     */
    private final Map<Integer, Integer> opened = new HashMap<>();       // did -> sockets opened
    /**
     * Kept in registration order; match() returns the first route that fits.
     */
    private final List<Route> routes = new ArrayList<>();
    /**
     * nextDid starts past the largest did in the data file. nextMessage supplies both id and
     * version of each message, so the two are always equal.
     */
    private int nextDid = 1, nextMessage = 1;
    private HttpServer http;
    private ExecutorService pool;
    private Socket socket;

    // ---------------------------------------------------------------- start, stop, test hooks

    public static void main(String[] args) throws Exception {
        // With no arguments HTTP listens on 18080 and the WebSocket on 18081.
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        // A null path makes load() use the default data file.
        Server s = start(port, port + 1, args.length > 1 ? Path.of(args[1]) : null);
        System.out.println("stubs/server: http://127.0.0.1:" + port + "/ , ws://127.0.0.1:" + s.wsPort() + "/ws");
    }

    /** Starts the server: HTTP on port, the WebSocket on port + 1, state from the default data file. */
    public static Server start(int port) {
        // For example, start(18080) serves HTTP on 18080 and the WebSocket on 18081.
        return start(port, port + 1, null);
    }

    /** Starts the server at the port of a base URL (e.g. BuildConfig.BASE_URL), so -Dbackend.port moves tests too. */
    public static Server start(String baseUrl) {
        // URI.getPort gives -1 when the URL names no port; InetSocketAddress rejects that, so
        // start then fails with IllegalStateException.
        return start(java.net.URI.create(baseUrl).getPort());
    }

    public static Server start(int port, int wsPort, Path data) {
        // Declared outside the try so the catch can shut down whatever had already started.
        Server s = null;
        try {
            // The constructor loads the state and registers the routes before any port is opened,
            // so no request can arrive ahead of them.
            s = new Server(load(data));
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            // Daemon threads, so the request threads do not keep the JVM alive by themselves.
            s.pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; });
            s.http.setExecutor(s.pool);
            // One context for "/" sends every path to handle(), which does its own routing against
            // the routes list.
            s.http.createContext("/", s::handle);
            s.http.start();
            // An inner-class instance, so the socket reaches this server's tokens and opened map.
            s.socket = s.new Socket(wsPort);
            s.socket.start();
            // The WebSocket server binds on its own thread. onStart or a server-level onError
            // releases the latch, and failed is set only in the error case. A timeout after 10 s
            // or a recorded failure ends in IOException, which the catch wraps.
            if (!s.socket.up.await(10, TimeUnit.SECONDS) || s.socket.failed != null) throw new IOException("WebSocket port " + wsPort + ": " + s.socket.failed);
            return s;
        } catch (Exception e) {
            // Stops HTTP and its pool if they were created before the failure.
            if (s != null && s.http != null) { s.http.stop(0); s.pool.shutdownNow(); }
            throw new IllegalStateException("stubs/server could not start: " + e, e);
        }
    }

    public void stop() {
        // Waits up to 1 s for sockets to close. An interrupt is recorded again on the thread, and
        // HTTP is still stopped.
        try { socket.stop(1000); } catch (InterruptedException ignored) { Thread.currentThread().interrupt(); }
        // Zero delay: open exchanges are not waited for.
        http.stop(0);
        pool.shutdownNow();
    }

    public int port() { return http.getAddress().getPort(); }

    public int wsPort() { return socket.getPort(); }

    /** The last SMS code sent to this phone (null if none): what the doctor would read on the phone. */
    public synchronized String smsCode(String phone) {
        // Index 0 is the code and index 1 the sent time.
        String[] s = sms.get(phone);
        return s == null ? null : s[0];
    }

    /** A patient (or SERVICE) sends a message to a doctor: stored unread, then the doctor's sockets are told. */
    public synchronized int deliver(int sender, int receiver, int cmd, JsonElement body) {
        // cmd 1 is text, 2 images, 3 audio, and 4 text with images, as patientSends lists.
        if (cmd < 1 || cmd > 4) throw new Fail(400, 1121, "cmd must be 1-4");
        // Customer service may write to any doctor. Any other sender must be a patient whose
        // "doctor" member equals the receiver.
        if (sender != SERVICE) {
            JsonObject p = patient(sender);
            if (p == null || p.get("doctor").getAsInt() != receiver) throw new Fail(404, 404, "no such patient of doctor " + receiver);
        }
        // Checked last, so for a patient sender the patient error comes first.
        if (doctor(receiver) == null) throw new Fail(404, 404, "no such doctor");
        // Stored before the signal, so a pull triggered by the frame finds the message. Pull
        // handlers also wait on this monitor, which is held here.
        int id = store(sender, receiver, cmd, body);
        signal(receiver);
        return id;
    }

    /** Patient uid sends a text to their doctor. */
    public int patientSends(int uid, String text) {
        // The text goes into a {"text": ...} body as cmd 1.
        return patientSends(uid, 1, obj("text", text));
    }

    /** Patient uid sends cmd (1 text {text}, 2 images [{url,width,height}], 3 audio {url,duration}, 4 {text,images}). */
    public synchronized int patientSends(int uid, int cmd, JsonElement body) {
        // The receiver is read from the patient's own record, so the caller does not pick the
        // doctor.
        JsonObject p = patient(uid);
        if (p == null) throw new Fail(404, 404, "no such patient");
        return deliver(uid, p.get("doctor").getAsInt(), cmd, body);
    }

    /** Customer service sends a text to a doctor. */
    public int serviceSends(int did, String text) {
        return deliver(SERVICE, did, 1, obj("text", text));
    }

    /** The admin's review of an application: status 2 approves, 3 rejects with a reason, 4 rejects for good. */
    public synchronized void review(String phone, int status, String reason) {
        JsonObject d = doctor(phone);
        if (d == null) throw new Fail(404, 404, "no such doctor");
        // The numbers follow /doctor/apply/check: 0 has not applied, 1 is under review, 2
        // approved, 3 rejected with a reason, 4 rejected for good.
        d.addProperty("status", status);
        // Stored as "" rather than JSON null because the apply routes call getAsString on this
        // member.
        d.addProperty("refused_reason", reason == null ? "" : reason);
    }

    /** The admin publishes a new app version: the version check offers it from now on. */
    public synchronized void release(int versionCode) { version.addProperty("version", versionCode); }

    /** Every message (copies): id, sender, receiver, cmd, body (base64), content (the decoded JSON), date, version, read. */
    public synchronized List<JsonObject> messages() {
        List<JsonObject> out = new ArrayList<>();
        // Deep copies, so a test cannot change the stored messages. They include "content", which
        // pull never sends.
        for (JsonObject m : messages) out.add(m.deepCopy());
        return out;
    }

    /** Messages to this receiver not yet pulled. */
    public synchronized int unread(int receiver) {
        int n = 0;
        // Counts messages from patients and from customer service together.
        for (JsonObject m : messages) if (m.get("receiver").getAsInt() == receiver && !m.get("read").getAsBoolean()) n++;
        return n;
    }

    public synchronized JsonObject doctorByPhone(String phone) {
        JsonObject d = doctor(phone);
        return d == null ? null : d.deepCopy();
    }

    public synchronized JsonObject patientState(int uid) {
        JsonObject p = patient(uid);
        return p == null ? null : p.deepCopy();
    }

    public synchronized JsonArray deposits() { return deposits.deepCopy(); }

    /**
     * A new list, but it holds the stored feedback objects themselves.
     */
    public synchronized List<JsonObject> feedback() { return new ArrayList<>(feedback); }

    /**
     * A doctor with no registrations gives an empty map. The copy keeps callers from changing the
     * stored one.
     */
    public synchronized Map<String, String> pushDevices(int did) { return new HashMap<>(pushDevices.getOrDefault(did, Map.of())); }

    /** An uploaded object by key (e.g. "h_cloud/avatar/android123.jpg"), or null. */
    public synchronized byte[] object(String key) { return objects.get(key); }

    /** Sockets this doctor has opened since the server started. */
    public synchronized int socketsOpened(int did) { return opened.getOrDefault(did, 0); }

    /** Open sockets of this doctor. */
    public int sockets(int did) {
        int n = 0;
        // Sockets whose token was removed by logout have no owner and are not counted.
        for (WebSocket c : socket.getConnections()) if (Integer.valueOf(did).equals(owner(c))) n++;
        return n;
    }

    // ---------------------------------------------------------------- state

    private static JsonObject load(Path path) throws IOException {
        // Without an explicit path: the file at DATA if it exists, otherwise the data.json
        // resource beside this class.
        if (path == null) {
            Path p = Path.of(DATA);
            try (InputStream in = Server.class.getResourceAsStream("data.json")) {
                // The resource is used only when the file at DATA is missing. The try closes the
                // stream either way.
                if (!Files.exists(p) && in != null) return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
            // Reached when the file exists or no resource was found. A missing file then makes
            // Files.readString throw, which start() wraps.
            path = p;
        }
        // A file whose top level is not a JSON object fails in getAsJsonObject.
        return JsonParser.parseString(Files.readString(path)).getAsJsonObject();
    }

    private Server(JsonObject data) throws IOException {
        long now = now();
        // Runs first so every date and s_time is an absolute time before anything below reads it.
        relative(data, now);
        smsKey = data.get("sms_key").getAsString();
        bucket = data.get("bucket").getAsString();
        doctors = data.getAsJsonArray("doctors");
        patients = data.getAsJsonArray("patients");
        incomes = data.getAsJsonArray("incomes");
        deposits = data.getAsJsonArray("deposits");
        version = data.getAsJsonObject("version");
        // Next id past the largest in the file: dids 1, 2 and 7 give 8, and no doctors leave it at
        // 1.
        for (JsonElement d : doctors) nextDid = Math.max(nextDid, d.getAsJsonObject().get("did").getAsInt() + 1);
        for (JsonElement e : patients) {
            for (JsonElement r : e.getAsJsonObject().getAsJsonArray("records")) {
                JsonObject rec = r.getAsJsonObject();
                JsonArray samples = rec.getAsJsonArray("samples");
                // Samples are 5 s apart. For s_time 1000 and samples [10, 20, 33], the sum is 63,
                // e_time is 1010 and ave_strength 21.
                long sum = 0;
                for (JsonElement x : samples) sum += x.getAsInt();
                // The last sample's start: the app adds that sample's own 5 s to the total time.
                rec.addProperty("e_time", rec.get("s_time").getAsLong() + 5L * Math.max(0, samples.size() - 1));
                // Float division rounded half up: [10, 21] gives 15.5, which rounds to 16. No
                // samples gives 0 instead of dividing by zero.
                rec.addProperty("ave_strength", samples.size() == 0 ? 0 : Math.round((float) sum / samples.size()));
                // A record's date is its start time.
                rec.addProperty("date", rec.get("s_time").getAsLong());
            }
        }
        // Review accounts: the app skips the SMS request for them, so their code is made here, once.
        for (JsonElement e : data.getAsJsonArray("review_phones")) {
            // Zero-padded to four digits: 7 becomes "0007".
            String code = String.format("%04d", random.nextInt(10000));
            // The sent time "0" marks the code as a review account's code for login.
            sms.put(e.getAsString(), new String[]{code, "0"});
            System.out.println("[stubs/server SMS] review account " + e.getAsString() + ": 验证码 " + code);
        }
        // Registered after all state fields are set.
        routes();
    }

    /** A negative "date" or "s_time" in the data file is that many seconds before now. */
    private static void relative(JsonElement e, long now) {
        // Arrays are walked element by element, objects entry by entry, and other primitives end
        // the walk.
        if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) relative(x, now);
        if (!e.isJsonObject()) return;
        for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
            JsonElement v = en.getValue();
            // Only date, any *_date key and s_time are shifted, and only when negative: -3600
            // becomes now - 3600, an hour ago. Zero and positive values stay as written.
            if ((en.getKey().equals("date") || en.getKey().endsWith("_date") || en.getKey().equals("s_time"))
                    && v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber() && v.getAsLong() < 0) en.setValue(new JsonPrimitive(now + v.getAsLong()));
            else relative(v, now);
        }
    }

    /**
     * Seconds, which is the unit of stored dates; SMS and STS times are kept in milliseconds.
     */
    private static long now() { return System.currentTimeMillis() / 1000; }

    /**
     * Local midnight in the system zone, in seconds, compared against income dates.
     */
    private static long startOfToday() { return LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond(); }

    private JsonObject doctor(int did) {
        // Linear scan; the first doctor with this did wins.
        for (JsonElement e : doctors) if (e.getAsJsonObject().get("did").getAsInt() == did) return e.getAsJsonObject();
        return null;
    }

    private JsonObject doctor(String phone) {
        for (JsonElement e : doctors) if (e.getAsJsonObject().get("phone").getAsString().equals(phone)) return e.getAsJsonObject();
        return null;
    }

    private JsonObject patient(int uid) {
        for (JsonElement e : patients) if (e.getAsJsonObject().get("uid").getAsInt() == uid) return e.getAsJsonObject();
        return null;
    }

    /** A patient of the calling doctor, or 404. */
    private JsonObject myPatient(Call c) {
        JsonObject p = patient(c.i("uid"));
        // Another doctor's patient gets the same 404 as an unknown uid. A missing or non-numeric
        // uid is rejected with 400 by c.i first.
        if (p == null || p.get("doctor").getAsInt() != c.did) throw new Fail(404, 404, "no such patient");
        return p;
    }

    private int store(int sender, int receiver, int cmd, JsonElement content) {
        JsonObject m = new JsonObject();
        m.addProperty("id", nextMessage);
        m.addProperty("sender", sender);
        m.addProperty("receiver", receiver);
        m.addProperty("cmd", cmd);
        // Base64 of the compact JSON text in UTF-8: {"text":"hi"} becomes eyJ0ZXh0IjoiaGkifQ==.
        m.addProperty("body", Base64.getEncoder().encodeToString(content.toString().getBytes(StandardCharsets.UTF_8)));
        // Kept beside body only for tests; pull() never sends it.
        m.add("content", content);
        m.addProperty("date", now());
        // The same counter as id, then advanced.
        m.addProperty("version", nextMessage++);
        m.addProperty("read", false);
        messages.add(m);
        return m.get("id").getAsInt();
    }

    // ---------------------------------------------------------------- the API

    private void routes() {
        // account: SMS code, login, logout, log off, avatar
        route("POST", "/auth/sms", true, c -> {
            // The phone format is checked first, so a bad number gets 1111 before the signature is
            // looked at.
            String phone = phone(c.s("phone")), ts = c.s("timestamp");
            // The signature is the lower-case hex HMAC-SHA256, under smsKey, of
            // "phone:<phone>:timestamp:<ts>". Comparison is exact, so upper-case hex fails.
            if (!hmac(smsKey, "phone:" + phone + ":timestamp:" + ts).equals(c.s("sign"))) throw new Fail(400, 1102, "签名错误");
            long at;
            // Reached only with a valid signature, so a signed timestamp that is not a number gets
            // this message.
            try { at = Long.parseLong(ts); } catch (NumberFormatException e) { throw new Fail(400, 1102, "时间戳错误"); }
            // Millisecond timestamp, accepted up to 10 minutes before or after this clock.
            if (Math.abs(System.currentTimeMillis() - at) > SIGN_WINDOW_MS) throw new Fail(400, 1102, "时间戳已过期");
            String code = String.format("%04d", random.nextInt(10000));
            // Replaces any earlier code for the phone, including a review account's code, which
            // becomes a normal timed one.
            sms.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis())});
            System.out.println("[stubs/server SMS] to " + phone + ": 验证码 " + code);
            // null becomes a 200 answer with an empty body.
            return null;
        });
        route("POST", "/auth/login", true, c -> {
            String phone = phone(c.s("phone")), code = c.s("code");
            String[] sent = sms.get(phone);
            // A wrong code leaves the stored entry unchanged.
            if (sent == null || !sent[0].equals(code)) throw new Fail(400, 1101, "验证码错误");
            boolean review = sent[1].equals("0"); // a review account's code lasts while the server runs
            if (!review && System.currentTimeMillis() - Long.parseLong(sent[1]) > SMS_VALID_MS) throw new Fail(400, 1101, "验证码已过期");
            // A normal code works once and is removed on success.
            if (!review) sms.remove(phone);
            JsonObject d = doctor(phone);
            if (d == null) { // a new phone signs up: an account that has not applied yet
                // A new phone gets status 0 and empty text fields. name, title and the prices stay
                // absent, so pick() returns them as null.
                d = obj("did", nextDid++, "phone", phone, "status", 0, "avatar", "", "date", now());
                for (String f : new String[]{"city", "workplace", "good_at", "intro", "work_file", "title_file", "scores", "count", "pid", "refused_reason"}) d.addProperty(f, "");
                doctors.add(d);
            }
            // Each login adds a token; earlier tokens of the same doctor stay valid.
            String token = newToken();
            tokens.put(token, d.get("did").getAsInt());
            // The answer holds did, phone, date, token and h_status, which is the doctor's status.
            JsonObject out = pick(d, "did", "phone", "date");
            out.addProperty("token", token);
            out.add("h_status", d.get("status"));
            return out;
        });
        // Removes only the token this request signed in with.
        route("POST", "/auth/logout", false, c -> { tokens.remove(c.token); return null; });
        route("DELETE", "/doctor/account", false, c -> {
            // Only the doctor object is removed; patients, messages and incomes stay. Removing all
            // of its tokens makes later calls answer 401.
            doctors.remove(c.me());
            tokens.values().removeIf(did -> did == c.did);
            return null;
        });
        // The url must be non-empty after trimming.
        route("POST", "/doctor/avatar", false, c -> { c.me().addProperty("avatar", c.text("url")); return null; });

        // the doctor's own data: info and status, application, prices
        route("GET", "/doctor/info", false, c -> pick(c.me(), "did", "phone", "status", "apply_date", "avatar", "name", "title", "city",
                "workplace", "good_at", "intro", "work_file", "title_file", "scores", "count", "pid"));
        route("GET", "/doctor/apply/check", false, c -> {
            int status = c.me().get("status").getAsInt();
            // The status indexes this array: status 3 gives the stored refusal reason, and status
            // 1 a waiting message.
            String[] why = {"", "资料审核中，请耐心等待", "已通过审核", c.me().get("refused_reason").getAsString(), "审核未通过，不能再次申请"};
            // status is true for 0, 2 and 3, the states from which /doctor/apply is accepted.
            return obj("status", status == 0 || status == 2 || status == 3, "message", why[status]); // an approved doctor may update
        });
        route("GET", "/doctor/apply/reason", false, c -> obj("message", c.me().get("refused_reason").getAsString()));
        route("POST", "/doctor/apply", false, c -> {
            JsonObject d = c.me();
            int status = d.get("status").getAsInt();
            // Under review (1) or rejected for good (4) gives 409.
            if (status == 1 || status == 4) throw new Fail(409, 409, "当前状态不能提交申请");
            int title = c.i("title");
            if (title < 1 || title > 5) throw new Fail(400, 1121, "title must be 1-5");
            // Each field is trimmed and must be non-empty.
            for (String f : new String[]{"name", "city", "workplace", "good_at", "intro", "work_file", "title_file"}) d.addProperty(f, c.text(f));
            d.addProperty("title", title);
            // A submission moves the doctor to status 1, under review, and clears any earlier
            // reason.
            d.addProperty("status", 1);
            d.addProperty("apply_date", now());
            d.addProperty("refused_reason", "");
            return null;
        });
        route("GET", "/doctor/price", false, c -> {
            // Here uid is looked up as a doctor id, and any doctor's prices can be read.
            JsonObject d = doctor(c.i("uid"));
            if (d == null) throw new Fail(404, 404, "no such doctor");
            // Prices not yet set come out as null.
            return pick(d, "did", "one_price", "pack_price", "date");
        });
        route("POST", "/doctor/price", false, c -> {
            int one = c.i("one_price"), pack = c.i("pack_price");
            // Both prices must be whole numbers above 0.
            if (one <= 0 || pack <= 0) throw new Fail(400, 1121, "prices must be above 0");
            c.me().addProperty("one_price", one);
            c.me().addProperty("pack_price", pack);
            return null;
        });

        // patients of the signed-in doctor
        route("GET", "/patient/info", false, c -> {
            JsonObject p = patient(c.i("uid"));
            // An unknown patient, or one belonging to another doctor, gets a blank record with uid
            // 0 rather than 404.
            if (p == null || p.get("doctor").getAsInt() != c.did) return obj("uid", 0, "phone", "", "nickname", "", "mark_name", "", "avatar", "", "date", 0);
            return pick(p, "uid", "phone", "nickname", "mark_name", "avatar", "date");
        });
        route("GET", "/patient/file", false, c -> {
            JsonObject p = myPatient(c);
            // A patient without a file answers 200 with an empty body.
            if (!p.has("file")) return null;
            // Copied so that adding uid leaves the stored file unchanged.
            JsonObject f = p.getAsJsonObject("file").deepCopy();
            f.add("uid", p.get("uid"));
            return f;
        });
        // Newest entry by date, or an empty body when there is none.
        route("GET", "/patient/ehs", false, c -> latest(myPatient(c).getAsJsonArray("ehs")));
        route("GET", "/patient/iief", false, c -> latest(myPatient(c).getAsJsonArray("iief")));
        route("GET", "/patient/ed/records", false, c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement r : myPatient(c).getAsJsonArray("records"))
                out.add(pick(r.getAsJsonObject(), "id", "s_time", "e_time", "factors", "ave_strength", "type", "date"));
            // Newest record first by start time.
            out.sort(Comparator.comparingLong((JsonObject r) -> r.get("s_time").getAsLong()).reversed());
            return out;
        });
        route("GET", "/patient/ed/detail", false, c -> {
            int start = c.i("start");
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : myPatient(c).getAsJsonArray("records")) {
                JsonObject r = e.getAsJsonObject();
                // start must equal a record's s_time exactly; no match gives [].
                if (r.get("s_time").getAsLong() != start) continue;
                JsonArray samples = r.getAsJsonArray("samples");
                // Samples 5 s apart: start 1000 with [10, 20] gives {1000, 10} and {1005, 20}.
                for (int i = 0; i < samples.size(); i++) out.add(obj("time", start + 5L * i, "strength", samples.get(i).getAsInt()));
            }
            return out;
        });
        // The name is trimmed and may be empty, since s() does not reject blanks.
        route("POST", "/patient/remark", false, c -> { myPatient(c).addProperty("mark_name", c.s("name").trim()); return null; });

        // common: OSS credentials, version, feedback, push ids
        route("GET", "/oss/sts", false, c -> {
            // The key id is "STS." plus 32 hex digits, the secret is 32 hex digits and the
            // security token 64.
            String id = "STS." + newToken(), secret = newToken(), token = newToken() + newToken();
            long expires = System.currentTimeMillis() + STS_VALID_MS;
            // Keyed by security token, the header oss() looks up on upload.
            sts.put(token, new String[]{id, String.valueOf(expires), secret});
            // Expiration is given in ISO-8601 UTC form, ending in Z.
            return obj("access_key_id", id, "access_key_secret", secret, "security_token", token, "expiration", Instant.ofEpochMilli(expires).toString());
        });
        route("GET", "/app/version", false, c -> {
            if (c.i("platform") != 2) throw new Fail(400, 1121, "only platform 2 (Android)");
            // Built from the request's Host header, so the link uses the host and port the app
            // itself reached.
            String url = "http://" + c.ex.getRequestHeaders().getFirst("Host") + "/files/" + version.get("apk").getAsString();
            return obj("content", version.get("content").getAsString(), "force", version.get("force").getAsInt(), "url", url, "version", version.get("version").getAsInt());
        });
        route("GET", "/files/{name}", true, c -> {
            // Only the current apk name is served.
            if (!c.s("name").equals(version.get("apk").getAsString())) throw new Fail(404, 404, "no such file");
            // The APK of the offered version: a small zip holding its version, made here rather than kept as a binary file.
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            // Closing the zip writes its directory before the bytes are taken.
            try (ZipOutputStream z = new ZipOutputStream(b)) {
                z.putNextEntry(new ZipEntry("version.txt"));
                z.write(("versionCode=" + version.get("version").getAsInt() + "\n").getBytes(StandardCharsets.UTF_8));
            }
            // A byte[] result makes handle() send it with the APK content type.
            return b.toByteArray();
        });
        route("POST", "/feedback", false, c -> {
            // contact is trimmed and may be empty; content must be non-empty.
            feedback.add(obj("did", c.did, "contact", c.s("contact").trim(), "content", c.text("content"), "date", now()));
            return null;
        });
        route("POST", "/push/device", false, c -> {
            String brand = c.s("brand");
            // Brand names must be lower case and in this list.
            if (!List.of("honor", "huawei", "oppo", "vivo", "xiaomi").contains(brand)) throw new Fail(400, 1121, "unknown brand " + brand);
            // reg_id must be non-empty after trimming.
            pushDevices.computeIfAbsent(c.did, k -> new HashMap<>()).put(brand, c.text("reg_id"));
            return null;
        });

        // messages: pulls return the unread ones and mark them read; sends store them for the receiver
        route("GET", "/im/messages", false, c -> pull(c.did, false));
        route("GET", "/im/service/messages", false, c -> pull(c.did, true));
        // receiver is required; post() checks it.
        route("POST", "/im/text", false, c -> post(c, 1, obj("text", c.text("text"))));
        route("POST", "/im/image", false, c -> {
            JsonArray images = c.body.has("images") ? c.body.getAsJsonArray("images") : new JsonArray();
            // A missing or empty images array gives 400.
            if (images.isEmpty()) throw new Fail(400, 1121, "images is empty");
            return post(c, 2, images);
        });
        // duration must parse as an int.
        route("POST", "/im/audio", false, c -> post(c, 3, obj("url", c.text("url"), "duration", c.i("duration"))));
        // the patient's side (the patient app is not here): {sender, receiver?, cmd, body}
        route("POST", "/patient/message", true, c -> {
            // An open route, needing no login cookie.
            int sender = c.i("sender"), cmd = c.i("cmd");
            JsonElement body = c.body.get("body");
            if (body == null) throw new Fail(400, 1121, "missing body");
            // Customer service needs an explicit receiver. For a patient the receiver comes from
            // the patient record, and any receiver in the request is ignored.
            int id = sender == SERVICE ? deliver(sender, c.i("receiver"), cmd, body) : patientSends(sender, cmd, body);
            return obj("id", id);
        });

        // finance: summary, today's incomes, incomes and withdrawals paged, withdraw
        route("GET", "/finance/summary", false, c -> {
            // today counts incomes from local midnight on. withdraw_amount is total minus
            // withdrawals that have not failed: incomes of 500 and 300 (today) with a pending 200
            // give 300, 800 and 600.
            long today = 0, total = 0, start = startOfToday();
            for (JsonObject i : rows(incomes, c.did)) {
                total += i.get("amount").getAsLong();
                if (i.get("date").getAsLong() >= start) today += i.get("amount").getAsLong();
            }
            return obj("today_amount", today, "total_amount", total, "withdraw_amount", total - withdrawn(c.did));
        });
        route("GET", "/finance/incomes/today", false, c -> {
            long start = startOfToday();
            List<JsonObject> out = new ArrayList<>();
            // Incomes dated from local midnight on, newest first.
            for (JsonObject i : rows(incomes, c.did)) if (i.get("date").getAsLong() >= start) out.add(pick(i, "oid", "amount", "date"));
            return out;
        });
        route("GET", "/finance/incomes", false, c -> {
            List<JsonObject> out = new ArrayList<>();
            // One page of the doctor's incomes, newest first.
            for (JsonObject i : page(rows(incomes, c.did), c)) out.add(pick(i, "oid", "amount", "date"));
            return out;
        });
        route("GET", "/finance/withdraws", false, c -> {
            List<JsonObject> out = new ArrayList<>();
            // Withdrawals newest first, each with its status history list.
            for (JsonObject d : page(rows(deposits, c.did), c)) out.add(pick(d, "amount", "status", "list"));
            return out;
        });
        route("POST", "/finance/withdraw", false, c -> {
            int amount = c.i("amount");
            if (amount <= 0) throw new Fail(400, 1121, "amount must be above 0");
            long total = 0;
            for (JsonObject i : rows(incomes, c.did)) total += i.get("amount").getAsLong();
            // The same available sum as the summary: with 800 earned and 600 withdrawn, 200 is
            // accepted and 201 gets 409.
            if (amount > total - withdrawn(c.did)) throw new Fail(409, 409, "可提现金额不足");
            long now = now();
            // amount is stored as a string; withdrawn() reads it back through getAsLong. The new
            // row starts at status 0 with a one-entry history.
            JsonObject d = obj("did", c.did, "amount", String.valueOf(amount), "status", 0, "date", now, "bank_account_name", c.text("bank_account_name"),
                    "bank_account", c.text("bank_account"), "bank_info", c.text("bank_info"));
            JsonArray list = new JsonArray();
            list.add(obj("status", 0, "comment", "", "date", now));
            d.add("list", list);
            deposits.add(d);
            return null;
        });
    }

    private static String phone(String phone) {
        // Accepts only a 1 followed by ten digits, eleven digits in all.
        if (!phone.matches("1\\d{10}")) throw new Fail(400, 1111, "手机号格式错误");
        return phone;
    }

    private static String hmac(String key, String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            // Lower-case hex, matching the /auth/sms signature.
            return hex(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            // Checked exceptions are rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }

    private static String hmacBase64(String key, String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            // Base64 rather than hex: the form an OSS upload's Authorization header carries.
            return Base64.getEncoder().encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The newest row by date (a copy), or null. */
    private static JsonObject latest(JsonArray rows) {
        JsonObject best = null;
        // Strictly greater, so among rows with equal dates the first one is kept.
        for (JsonElement e : rows) if (best == null || e.getAsJsonObject().get("date").getAsLong() > best.get("date").getAsLong()) best = e.getAsJsonObject();
        return best == null ? null : best.deepCopy();
    }

    /** The doctor's rows, newest first. */
    private static List<JsonObject> rows(JsonArray all, int did) {
        List<JsonObject> out = new ArrayList<>();
        // Filters by did; the rows are the stored objects, not copies.
        for (JsonElement e : all) if (e.getAsJsonObject().get("did").getAsInt() == did) out.add(e.getAsJsonObject());
        // The sort is stable, so rows with equal dates keep their stored order.
        out.sort(Comparator.comparingLong((JsonObject r) -> r.get("date").getAsLong()).reversed());
        return out;
    }

    /** Cents withdrawn or being withdrawn (every withdrawal but the failed ones, status 3). */
    private long withdrawn(int did) {
        long sum = 0;
        // Every withdrawal except failed ones (status 3) counts, whether done or still pending.
        for (JsonObject d : rows(deposits, did)) if (d.get("status").getAsInt() != 3) sum += d.get("amount").getAsLong();
        return sum;
    }

    private List<JsonObject> pull(int did, boolean service) {
        List<JsonObject> out = new ArrayList<>();
        // Messages come in store order, without paging.
        for (JsonObject m : messages)
            if (m.get("receiver").getAsInt() == did && (m.get("sender").getAsInt() == SERVICE) == service && !m.get("read").getAsBoolean()) {
                // Marked read while being copied, so a second pull returns only newer messages.
                m.addProperty("read", true);
                // id, content and read are left out of the answer.
                out.add(pick(m, "body", "cmd", "date", "receiver", "sender", "version"));
            }
        return out;
    }

    /** The doctor sends to one of their patients or to customer service. */
    private Object post(Call c, int cmd, JsonElement content) {
        int receiver = c.i("receiver");
        // The doctor may write to customer service or to one of their own patients.
        if (receiver != SERVICE) {
            JsonObject p = patient(receiver);
            if (p == null || p.get("doctor").getAsInt() != c.did) throw new Fail(404, 404, "no such patient");
        }
        // Unlike deliver(), no socket is signalled.
        store(c.did, receiver, cmd, content);
        return null;
    }

    // ---------------------------------------------------------------- HTTP plumbing

    interface Handler { Object handle(Call c) throws Exception; }

    /**
     * The path is stored split at "/". open means no login cookie is needed.
     */
    private record Route(String method, String[] path, boolean open, Handler handler) {}

    private void route(String method, String path, boolean open, Handler h) {
        // "/auth/sms" splits into "", "auth" and "sms"; the leading empty part matches the request
        // path's own.
        routes.add(new Route(method, path.split("/"), open, h));
    }

    /** An error answered as {code, message} with an HTTP error status. */
    public static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        /**
         * status is the HTTP status; code goes into the JSON body.
         */
        final int status, code;
        Fail(int status, int code, String message) { super(message); this.status = status; this.code = code; }
    }

    /** One request: its arguments (query, form, path) and JSON body, and the calling doctor once signed in. */
    final class Call {
        /**
         * Filled by path variables, then the query, then a form body, so a later source overwrites
         * a key from an earlier one.
         */
        final Map<String, String> args = new HashMap<>();
        /**
         * Empty unless the request carried a JSON object body.
         */
        JsonObject body = new JsonObject();
        HttpExchange ex;
        String token;
        int did;

        String s(String name) {
            String v = args.get(name);
            // args win over the JSON body. A JSON null counts as missing.
            if (v == null && body.has(name) && !body.get(name).isJsonNull()) v = body.get(name).getAsString();
            if (v == null) throw new Fail(400, 1121, "missing " + name);
            return v;
        }

        String text(String name) {
            // Same lookup as s(), then trimmed; blank gives 400.
            String v = s(name).trim();
            if (v.isEmpty()) throw new Fail(400, 1121, name + " is empty");
            return v;
        }

        int i(String name) {
            // Surrounding spaces are allowed: " 2 " gives 2, while "2.5" gives 400.
            try { return Integer.parseInt(s(name).trim()); } catch (NumberFormatException e) { throw new Fail(400, 1121, name + " is not a number"); }
        }

        JsonObject me() {
            JsonObject d = doctor(did);
            // A token whose doctor no longer exists gets 401.
            if (d == null) throw new Fail(401, 401, "登录已过期");
            return d;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            // From the raw target: the OSS SDK sends "//h_cloud/..." for an IP endpoint, which URI would read as a host.
            String method = ex.getRequestMethod(), path = URLDecoder.decode(ex.getRequestURI().toString().replaceFirst("\\?.*$", ""), StandardCharsets.UTF_8);
            Call c = new Call();
            c.ex = ex;
            Route r = match(method, path, c.args);
            // Any unmatched PUT or GET goes to object storage before the body is read, so oss()
            // reads the body itself. Other unmatched methods end in 404 below.
            if (r == null && (method.equals("PUT") || method.equals("GET"))) { oss(ex, method, path); return; } // object storage
            byte[] raw = ex.getRequestBody().readAllBytes();
            query(ex.getRequestURI().getRawQuery(), c.args);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            // A form body is read after the query, so its values replace query values of the same
            // name.
            if (type.contains("x-www-form-urlencoded")) query(new String(raw, StandardCharsets.UTF_8), c.args);
            else if (raw.length > 0 && type.contains("json")) {
                JsonElement json = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                if (!json.isJsonObject()) throw new Fail(400, 1121, "the body must be a JSON object");
                c.body = json.getAsJsonObject();
            }
            // Comes after parsing, so an unmatched POST with bad JSON gets 400 instead of 404.
            if (r == null) throw new Fail(404, 404, "no such call: " + method + " " + path);
            Object out;
            // Authentication and every handler run under one lock, so API calls are handled one at
            // a time.
            synchronized (this) {
                if (!r.open) auth(c);
                out = r.handler.handle(c);
            }
            // A byte[] is sent as an APK and anything else as JSON. null gives status 200 with no
            // body.
            if (out instanceof byte[] bytes) send(ex, 200, bytes, "application/vnd.android.package-archive");
            else send(ex, 200, out == null ? null : GSON.toJson(out).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        } catch (com.google.gson.JsonParseException e) {
            // Malformed JSON answers 400 with code 1121.
            send(ex, 400, GSON.toJson(obj("code", 1121, "message", "bad JSON: " + e.getMessage())).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        } catch (Fail f) {
            send(ex, f.status, GSON.toJson(obj("code", f.code, "message", f.getMessage())).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        } catch (Exception e) {
            // Any other exception is printed and answered with 500.
            e.printStackTrace();
            send(ex, 500, GSON.toJson(obj("code", 500, "message", String.valueOf(e))).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        }
    }

    private Route match(String method, String path, Map<String, String> args) {
        String[] parts = path.split("/");
        for (Route r : routes) {
            // A route is considered only when the method and the segment count both match.
            if (!r.method.equals(method) || r.path.length != parts.length) continue;
            Map<String, String> vars = new HashMap<>();
            boolean ok = true;
            for (int i = 0; i < parts.length && ok; i++) {
                // "{name}" captures the segment under "name", even an empty one.
                if (r.path[i].startsWith("{")) vars.put(r.path[i].substring(1, r.path[i].length() - 1), parts[i]);
                else ok = r.path[i].equals(parts[i]);
            }
            // Path variables are copied into args only once the whole route has matched.
            if (ok) { args.putAll(vars); return r; }
        }
        return null;
    }

    private static void query(String q, Map<String, String> into) {
        if (q == null || q.isEmpty()) return;
        for (String kv : q.split("&")) {
            int eq = kv.indexOf('=');
            // Pairs without '=' or with an empty name are skipped: "a=1&b&=x" yields only a. A
            // value keeps everything after the first '='.
            if (eq > 0) into.put(URLDecoder.decode(kv.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** The cookie h_d_access_token must hold a token issued at login; else 401. */
    private void auth(Call c) {
        // Every Cookie header is searched, not just the first.
        List<String> cookies = c.ex.getRequestHeaders().getOrDefault("Cookie", List.of());
        for (String header : cookies)
            for (String part : header.split(";")) {
                // The limit of 2 keeps any '=' inside the value.
                String[] kv = part.trim().split("=", 2);
                // The first h_d_access_token cookie that holds a known token wins; unknown ones
                // are passed over.
                if (kv.length == 2 && kv[0].equals("h_d_access_token") && tokens.containsKey(kv[1])) {
                    c.token = kv[1];
                    c.did = tokens.get(kv[1]);
                    c.me();
                    return;
                }
            }
        // No cookie or no known token gives 401.
        throw new Fail(401, 401, "登录已过期");
    }

    private static void send(HttpExchange ex, int status, byte[] body, String type) throws IOException {
        // A null type leaves Content-Type unset.
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        boolean empty = body == null || body.length == 0;
        // -1 tells HttpExchange there is no body; otherwise the exact length is sent.
        ex.sendResponseHeaders(status, empty ? -1 : body.length);
        if (!empty) try (OutputStream o = ex.getResponseBody()) { o.write(body); }
        ex.close();
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        // Alternating name and value; Gson turns each value into JSON. obj("id", 3, "ok", true)
        // gives {"id":3,"ok":true}.
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    /** A copy of the named members of o (missing ones come out null). */
    private static JsonObject pick(JsonObject o, String... names) {
        JsonObject out = new JsonObject();
        // Values are shared, not deep-copied. Missing names become JSON null, which GSON writes
        // because it serializes nulls.
        for (String n : names) out.add(n, o.has(n) ? o.get(n) : null);
        return out;
    }

    private static List<JsonObject> page(List<JsonObject> all, Call c) {
        int page = c.i("page"), size = c.i("size");
        // page counts from 0, and size must be at least 1.
        if (page < 0 || size <= 0) throw new Fail(400, 1121, "page from 0, size above 0");
        // Computed as a long so a huge page cannot overflow. With 25 rows and size 10, page 2
        // gives rows 20 to 24 and page 3 gives none.
        long from = (long) page * size;
        return from >= all.size() ? List.of() : all.subList((int) from, (int) Math.min(all.size(), from + size));
    }

    private static String hex(byte[] b) {
        StringBuilder s = new StringBuilder();
        // Two lower-case hex digits per byte: -1 becomes "ff".
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    private String newToken() {
        byte[] b = new byte[16];
        // 16 random bytes, written as 32 hex digits.
        random.nextBytes(b);
        return hex(b);
    }

    // ---------------------------------------------------------------- WebSocket

    private Object owner(WebSocket c) {
        // The token the client sent in its handshake, stored in onOpen.
        String token = c.getAttachment();
        // Looked up at each call, so after logout the socket has no owner and gets no signals.
        synchronized (this) { return token == null ? null : tokens.get(token); }
    }

    /** Tells the doctor's open sockets to pull new messages: a binary frame {"cmd":"app_id_h_d"}. */
    private void signal(int did) {
        // The same payload goes to every matching socket, as a binary frame rather than a text
        // frame.
        byte[] frame = "{\"cmd\":\"app_id_h_d\"}".getBytes(StandardCharsets.UTF_8);
        // Called from deliver() while the monitor is held; owner() takes the same monitor again,
        // which Java allows.
        for (WebSocket c : socket.getConnections())
            if (c.isOpen() && Integer.valueOf(did).equals(owner(c))) c.send(ByteBuffer.wrap(frame));
    }

    /** The socket the app opens at /ws with the headers app-id-key: app_id_h_d and token-key: its token. */
    private final class Socket extends WebSocketServer {
        /**
         * Released by onStart, or by a server-level onError.
         */
        final CountDownLatch up = new CountDownLatch(1);
        /**
         * volatile because it is written on the WebSocket thread and read by start().
         */
        volatile Exception failed;

        Socket(int port) {
            super(new InetSocketAddress("127.0.0.1", port));
            // Address reuse lets a quick restart bind the same port again.
            setReuseAddr(true);
        }

        @Override
        public ServerHandshakeBuilder onWebsocketHandshakeReceivedAsServer(WebSocket conn, Draft draft, ClientHandshake request) throws InvalidDataException {
            ServerHandshakeBuilder b = super.onWebsocketHandshakeReceivedAsServer(conn, draft, request);
            boolean known;
            // token-key must be a token currently issued by login.
            synchronized (Server.this) { known = tokens.containsKey(request.getFieldValue("token-key")); }
            // The path before any query must be exactly /ws and app-id-key must equal app_id_h_d.
            // Throwing rejects the handshake with the policy-validation close code.
            if (!request.getResourceDescriptor().split("\\?")[0].equals("/ws") || !"app_id_h_d".equals(request.getFieldValue("app-id-key")) || !known)
                throw new InvalidDataException(CloseFrame.POLICY_VALIDATION, "unknown app id or token");
            return b;
        }

        @Override public void onOpen(WebSocket conn, ClientHandshake handshake) {
            // The token is kept on the connection so that owner() can find the doctor at each
            // signal.
            conn.setAttachment(handshake.getFieldValue("token-key"));
            // Counted per doctor on every open; closes never lower the count.
            synchronized (Server.this) { opened.merge((Integer) owner(conn), 1, Integer::sum); }
        }
        /**
         * Nothing is tracked on close or from client text, because sockets() counts the library's
         * live connections.
         */
        @Override public void onClose(WebSocket conn, int code, String reason, boolean remote) {}
        @Override public void onMessage(WebSocket conn, String message) {}
        /**
         * A null connection means a server-level error, such as a failed bind; it is recorded and
         * start() is released.
         */
        @Override public void onError(WebSocket conn, Exception ex) { if (conn == null) { failed = ex; up.countDown(); } }
        /**
         * A timeout of 0 turns off the library's lost-connection check.
         */
        @Override public void onStart() { setConnectionLostTimeout(0); up.countDown(); }
    }

    // ---------------------------------------------------------------- OSS

    /** Alibaba-OSS-style storage: a PUT on any other path stores an object (the SDK PUTs /<bucket>/<key>, path style,
     *  for an IP endpoint); GET serves it back. Keys drop a leading /oss/ and the bucket. */
    private void oss(HttpExchange ex, String method, String path) throws IOException {
        // Leading slashes go first, so "//oss/B/a.jpg" with bucket B becomes "oss/B/a.jpg", then
        // "B/a.jpg", then "a.jpg".
        String key = path.replaceFirst("^/+", "");
        if (key.startsWith("oss/")) key = key.substring(4);
        if (key.startsWith(bucket + "/")) key = key.substring(bucket.length() + 1);
        // A fresh request id goes on every storage answer.
        ex.getResponseHeaders().set("x-oss-request-id", newToken());
        if (method.equals("GET")) {
            byte[] b;
            String type;
            // GET needs no credentials; type is the Content-Type stored with the upload.
            synchronized (this) { b = objects.get(key); type = objectTypes.get(key); }
            // Unknown keys get an XML NoSuchKey error with 404.
            if (b == null) { send(ex, 404, ossError("NoSuchKey", key), "application/xml"); return; }
            send(ex, 200, b, type);
            return;
        }
        if (!method.equals("PUT")) { send(ex, 405, ossError("MethodNotAllowed", method), "application/xml"); return; }
        byte[] b = ex.getRequestBody().readAllBytes();
        com.sun.net.httpserver.Headers h = ex.getRequestHeaders();
        String token = h.getFirst("x-oss-security-token");
        // OSS signature V1: base64 HMAC-SHA1(secret, verb, Content-MD5, Content-Type, Date, x-oss-* headers, /bucket/key)
        StringBuilder signed = new StringBuilder("PUT\n");
        // Missing headers leave empty lines, so an upload without Content-MD5 signs
        // "PUT\n\n<type>\n<date>\n".
        for (String n : new String[]{"Content-MD5", "Content-Type", "Date"}) signed.append(h.getFirst(n) == null ? "" : h.getFirst(n)).append('\n');
        // Header names are lower-cased and sorted before being appended.
        h.keySet().stream().map(n -> n.toLowerCase()).filter(n -> n.startsWith("x-oss-")).sorted().forEach(n -> signed.append(n).append(':').append(h.getFirst(n)).append('\n'));
        // The resource is signed as /bucket/key, using the configured bucket and the key with its
        // prefixes removed.
        signed.append('/').append(bucket).append('/').append(key);
        synchronized (this) {
            String[] cred = token == null ? null : sts.get(token);
            // 403 unless the security token is known, not yet expired (milliseconds), and the
            // Authorization header equals "OSS <key id>:<signature>".
            if (cred == null || Long.parseLong(cred[1]) < System.currentTimeMillis()
                    || !("OSS " + cred[0] + ":" + hmacBase64(cred[2], signed.toString())).equals(h.getFirst("Authorization"))) {
                send(ex, 403, ossError("AccessDenied", "no valid STS token or signature"), "application/xml");
                return;
            }
        }
        byte[] md5;
        // Computed over the received bytes for the digest check and the ETag.
        try { md5 = MessageDigest.getInstance("MD5").digest(b); } catch (Exception e) { throw new IOException(e); }
        String sentMd5 = ex.getRequestHeaders().getFirst("Content-MD5");
        // Content-MD5 is optional, but when sent it must equal the Base64 MD5 of the body.
        if (sentMd5 != null && !sentMd5.equals(Base64.getEncoder().encodeToString(md5))) { send(ex, 400, ossError("InvalidDigest", key), "application/xml"); return; }
        System.out.println("[stubs/server OSS] PUT " + path + " -> " + key + " (" + b.length + " bytes)");
        synchronized (this) {
            // A PUT to an existing key replaces the stored bytes.
            objects.put(key, b);
            objectTypes.put(key, String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")));
        }
        // The ETag is the upper-case hex MD5 in quotes.
        ex.getResponseHeaders().set("ETag", "\"" + hex(md5).toUpperCase() + "\"");
        // Written as an unsigned decimal number.
        ex.getResponseHeaders().set("x-oss-hash-crc64ecma", Long.toUnsignedString(crc64(b)));
        // Success is an empty 200 without a Content-Type.
        send(ex, 200, null, null);
    }

    private static byte[] ossError(String code, String message) {
        // The error is a one-line XML document naming the code and the message.
        return ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>" + code + "</Code><Message>" + message + "</Message></Error>").getBytes(StandardCharsets.UTF_8);
    }

    /** CRC-64/ECMA-182 as OSS reports it (reflected, initial and final value all ones). */
    static long crc64(byte[] b) {
        // Starts at all ones.
        long crc = -1;
        for (byte x : b) {
            crc ^= x & 0xff;
            // Bitwise and reflected: -(crc & 1) is all ones when the low bit is set, so the
            // polynomial is XORed in only then.
            for (int k = 0; k < 8; k++) crc = (crc >>> 1) ^ (0xC96C5795D7870F42L & -(crc & 1));
        }
        // Inverted at the end, so an empty input gives 0.
        return ~crc;
    }
}
