/*
 * Stand-in for the vendor cloud that the app talks to over HTTPS JSON (and for the hosts it names
 * beside it: 4G card vendor, WeChat API, upload hosts). The real cloud can't be had; this small
 * HTTP server keeps accounts, sessions, devices, messages, orders, shares and feedback in memory
 * and applies the same rules, so the app's own code runs against it. Tests start it in-process
 * (CloudServer.start(0)); `main` starts it from the command line.
 */
package standin.cloud;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The server: routes each path to an API area, unwraps the request envelope
 * {requestNo, liveTime, pId, appId, type, version, param:{...}}, finds the session from the cookie
 * {@code <session_name>=<session_id>} and wraps replies as {code, msg, data} (code 0 = success,
 * 15 = session expired or unknown). Uploaded files and the agreement pages are served back by GET.
 */
public final class CloudServer {
    public static final String SESSION_NAME = "LSSESSID";
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public final AccountApi accounts;
    public final DeviceApi devices;
    public final MessageApi messages;
    public final OrderApi orders;
    public final ShareApi shares;
    public final FeedbackApi feedback;
    public final CommonApi common;
    public final SimApi sim;
    public final AlexaApi alexa;
    public final RechargeApi recharge;

    final Random random = new Random();
    private final AtomicInteger ids = new AtomicInteger(1000);
    private final HttpServer http;
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final Map<String, Plain> plainRoutes = new ConcurrentHashMap<>();
    /** Web pages by path: HTML made from the page's query. */
    private final Map<String, java.util.function.Function<Map<String, String>, String>> pages = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, String> fileTypes = new ConcurrentHashMap<>();

    /** Handler of an enveloped API call; returns the reply's data or throws {@link Reply}. */
    interface Route {
        Object handle(Call call);
    }

    /** Handler of a plain JSON call (other hosts' protocols and /sim): JSON in, JSON out. */
    interface Plain {
        Object handle(JsonObject body, Map<String, String> query);
    }

    /** A refused call: its code and msg go back in the envelope. */
    static final class Reply extends RuntimeException {
        final int code;

        Reply(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One enveloped request: its param, the signed-in account (or null) and uploaded parts. */
    static final class Call {
        final JsonObject param;
        final AccountApi.Account user;
        final String sessionId;
        final Map<String, Multipart.Part> parts;

        Call(JsonObject param, AccountApi.Account user, String sessionId, Map<String, Multipart.Part> parts) {
            this.param = param;
            this.user = user;
            this.sessionId = sessionId;
            this.parts = parts;
        }

        String str(String name) {
            return CloudServer.str(param, name);
        }

        Integer integer(String name) {
            return CloudServer.integer(param, name);
        }

        String required(String name) {
            String value = str(name);
            if (value == null || value.isEmpty()) throw new Reply(1000, "Missing parameter: " + name);
            return value;
        }
    }

    private CloudServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "stand-in-cloud");
            thread.setDaemon(true);
            return thread;
        }));
        http.createContext("/", this::handle);
        accounts = new AccountApi(this);
        devices = new DeviceApi(this);
        messages = new MessageApi(this);
        orders = new OrderApi(this);
        shares = new ShareApi(this);
        feedback = new FeedbackApi(this);
        common = new CommonApi(this);
        sim = new SimApi(this);
        alexa = new AlexaApi(this);
        recharge = new RechargeApi(this);
    }

    /** Starts the server on 127.0.0.1 at the given port (0 = any free port). */
    public static CloudServer start(int port) throws IOException {
        CloudServer server = new CloudServer(port);
        server.http.start();
        return server;
    }

    /** Base address, e.g. http://127.0.0.1:43210 (no trailing slash). */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Starts the stand-in on the port given as the first argument (default 43210) and keeps it up. */
    public static void main(String[] args) throws Exception {
        CloudServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 43210);
        System.out.println("[cloud] stand-in cloud listening on " + server.url());
        Thread.currentThread().join();
    }

    void api(String path, boolean needsSession, Route route) {
        routes.put(path, call -> {
            if (needsSession && call.user == null) throw new Reply(15, "Session expired, please sign in again");
            return route.handle(call);
        });
    }

    void page(String path, java.util.function.Function<Map<String, String>, String> page) {
        pages.put(path, page);
    }

    void plain(String path, Plain route) {
        plainRoutes.put(path, route);
    }

    String newId() {
        return String.valueOf(ids.incrementAndGet());
    }

    String newCode() {
        return String.format("%06d", random.nextInt(1_000_000));
    }

    /** Keeps the bytes and returns the URL this server serves them at. */
    String storeFile(String name, String contentType, byte[] bytes) {
        String id = newId();
        String safeName = name == null || name.isEmpty() ? "file" : name.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(id + "/" + safeName, bytes);
        fileTypes.put(id + "/" + safeName, contentType == null ? "application/octet-stream" : contentType);
        return url() + "/files/" + id + "/" + safeName;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            URI uri = exchange.getRequestURI();
            // A path written with a double slash ("//common/...") reads as an authority: join it back.
            String rawPath = uri.getScheme() == null && uri.getAuthority() != null ? uri.getAuthority() + uri.getPath() : uri.getPath();
            String path = rawPath.replaceAll("/+", "/").replaceFirst("^/", "");
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            byte[] body = exchange.getRequestBody().readAllBytes();
            if (path.startsWith("files/") && files.containsKey(path.substring(6))) {
                send(exchange, 200, fileTypes.get(path.substring(6)), files.get(path.substring(6)));
                return;
            }
            if (path.startsWith("pages/")) {
                String page = "<html><body><h1>" + path.substring(6) + "</h1></body></html>";
                send(exchange, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (pages.containsKey(path)) {
                send(exchange, 200, "text/html; charset=utf-8", pages.get(path).apply(query).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Plain plain = plainRoutes.get(path);
            if (plain != null) {
                JsonObject json = body.length == 0 ? new JsonObject() : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                sendJson(exchange, 200, GSON.toJsonTree(plain.handle(json, query)));
                return;
            }
            Route route = routes.get(path);
            if (route == null) {
                sendJson(exchange, 404, envelope(404, "No such path: /" + path, null));
                return;
            }
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            Map<String, Multipart.Part> parts = new HashMap<>();
            JsonObject param = new JsonObject();
            if (contentType != null && contentType.startsWith("multipart/")) {
                parts = Multipart.parse(contentType, body);
                for (Map.Entry<String, Multipart.Part> part : parts.entrySet()) {
                    if (part.getKey().startsWith("param[") && part.getValue().fileName == null) {
                        param.addProperty(part.getKey().substring(6, part.getKey().length() - 1), part.getValue().text());
                    }
                }
            } else if (body.length > 0) {
                JsonElement envelope = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                JsonElement inner = envelope.isJsonObject() ? envelope.getAsJsonObject().get("param") : null;
                if (inner != null && inner.isJsonObject()) param = inner.getAsJsonObject();
            }
            String sessionId = cookie(exchange.getRequestHeaders().getFirst("Cookie"));
            Call call = new Call(param, accounts.userOfSession(sessionId), sessionId, parts);
            JsonObject reply;
            try {
                reply = envelope(0, "success", GSON.toJsonTree(route.handle(call)));
            } catch (Reply refused) {
                reply = envelope(refused.code, refused.getMessage(), null);
            }
            sendJson(exchange, 200, reply);
        } catch (RuntimeException e) {
            System.out.println("[cloud] error: " + e);
            sendJson(exchange, 500, envelope(500, String.valueOf(e.getMessage()), null));
        }
    }

    private static JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        if (data != null && !data.isJsonNull()) reply.add("data", data);
        return reply;
    }

    private static String cookie(String header) {
        if (header == null) return null;
        for (String pair : header.split(";")) {
            String[] kv = pair.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals(SESSION_NAME)) return kv[1];
        }
        return null;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(java.net.URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? java.net.URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return query;
    }

    private static void sendJson(HttpExchange exchange, int status, JsonElement json) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // JSON helpers shared by the areas.

    /** Builds an object from name/value pairs, e.g. obj("code", 0, "list", items). */
    static JsonObject obj(Object... pairs) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) object.add((String) pairs[i], GSON.toJsonTree(pairs[i + 1]));
        return object;
    }

    static String str(JsonObject object, String name) {
        JsonElement value = object == null ? null : object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    static Integer integer(JsonObject object, String name) {
        String value = str(object, name);
        return value == null || value.isEmpty() ? null : (int) Double.parseDouble(value);
    }

    /** Lower-case hex MD5, the form in which the app sends passwords. */
    public static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
