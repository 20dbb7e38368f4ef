// Stand-in for the shop's REST backend (the "rest/V1/..." and "rest/vcached/..." API
// that WebClient calls, plus the payment kit pages the app loads), which can't be had here. It
// runs on the JDK's com.sun.net.httpserver, keeps all state in memory, seeds it from the JSON files
// in stubs/data, and computes every reply from the request and that state.
package com.melsarel.stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * The HTTP side: binds 127.0.0.1, logs each request line, parses query, headers and body into a
 * {@link Req}, and hands it to the route whose path is the longest prefix of the request path
 * (after "rest/V1/" or "rest/vcached/"). The areas register their routes at start.
 */
public class StubServer {

    /** Answers one route; returns a JsonElement (sent as JSON) or a {@link Reply}. */
    interface Handler {
        Object handle(Req r);
    }

    /** A non-JSON or non-200 answer. */
    static class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Reply html(String html) {
            return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** One request: its path segments after the route, query, headers and JSON (or form) body. */
    static class Req {
        String method;
        String path;
        String[] args = new String[0];
        final Map<String, String> query = new HashMap<>();
        final Map<String, String> headers = new HashMap<>();
        JsonObject body = new JsonObject();

        /** The query value, else the body value, else null. */
        String p(String name) {
            if (query.containsKey(name)) {
                return query.get(name);
            }
            return str(body, name);
        }

        /** The first of the names that has a value. */
        String p(String... names) {
            for (String n : names) {
                String v = p(n);
                if (v != null) {
                    return v;
                }
            }
            return null;
        }

        String arg(int i) {
            return i < args.length ? args[i] : null;
        }

        /** The token from the "authorization" query or header, without a "Bearer " prefix. */
        String token() {
            String t = query.containsKey("authorization") ? query.get("authorization") : headers.get("authorization");
            if (t != null && t.startsWith("Bearer ")) {
                t = t.substring(7);
            }
            return t == null ? null : t.trim();
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final String[] PREFIXES = {"rest/V1/", "rest/vcached/"};

    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Integer> failing = new java.util.concurrent.ConcurrentHashMap<>();
    private final String baseUrl;
    final Store store;
    final Accounts accounts;
    private byte[] png;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        store = new Store(baseUrl);
        accounts = new Accounts(this);
        new Catalogue(this);
        new CartAndOrders(this);
        new Recharges(this);
        new Other(this);
        http.createContext("/", this::serve);
    }

    /** Starts on the port (0 picks a free one), bound to 127.0.0.1 only. */
    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("stub server could not start on port " + port, e);
        }
    }

    /** "http://127.0.0.1:&lt;port&gt;/", the value for the shop.base.url property. */
    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
    }

    /** The OTP made last for the mobile number and not yet used, or null: the SMS a test can't read. */
    public String lastOtp(String mobile) {
        return accounts.lastOtp(mobile);
    }

    /** A test's hook: the recharge order as the server recorded it, or null. */
    public JsonObject rechargeOrder(String id) {
        return store.rechargeOrders.get(id);
    }

    /** A test's hook: the current app version checkversion compares with (a non-number makes it fail). */
    public void setAppVersion(String version) {
        store.content.addProperty("app_version", version);
    }

    /**
     * A test's hook: the next request to the route (as registered, e.g. "wishlist") answers the
     * HTTP status with a failure body; status 0 drops the connection instead, as a lost network does.
     */
    public void failNext(String route, int status) {
        failing.put(route, status);
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stub shop server at " + s.baseUrl());
        Thread.currentThread().join();
    }

    void route(String path, Handler h) {
        routes.put(path, h);
    }

    private void serve(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        String raw = ex.getRequestURI().getRawPath().substring(1);
        System.out.println(r.method + " " + ex.getRequestURI());
        Object out;
        try {
            parse(ex, r);
            out = dispatch(raw, r);
            if (out instanceof Integer) {
                ex.close();
                return;
            }
        } catch (RuntimeException e) {
            e.printStackTrace(System.out);
            out = new Reply(500, "application/json", GSON.toJson(fail("server error: " + e)).getBytes(StandardCharsets.UTF_8));
        }
        Reply reply = out instanceof Reply ? (Reply) out
                : new Reply(200, "application/json; charset=utf-8", GSON.toJson((JsonElement) out).getBytes(StandardCharsets.UTF_8));
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(reply.body);
        }
    }

    private Object dispatch(String raw, Req r) {
        if (raw.startsWith("media/")) {
            return new Reply(200, "image/png", png());
        }
        String path = raw;
        for (String p : PREFIXES) {
            if (path.startsWith(p)) {
                path = path.substring(p.length());
            }
        }
        String[] segs = path.split("/");
        for (int n = segs.length; n > 0; n--) {
            String key = decode(String.join("/", Arrays.copyOfRange(segs, 0, n)));
            Handler h = routes.get(key);
            if (h != null) {
                r.path = key;
                Integer status = failing.remove(key);
                if (status != null) {
                    return status == 0 ? status : new Reply(status, "application/json; charset=utf-8",
                            GSON.toJson(fail("failed on purpose")).getBytes(StandardCharsets.UTF_8));
                }
                r.args = new String[segs.length - n];
                for (int i = n; i < segs.length; i++) {
                    r.args[i - n] = decode(segs[i]);
                }
                return h.handle(r);
            }
        }
        return new Reply(404, "application/json; charset=utf-8",
                GSON.toJson(fail("no such endpoint: " + raw)).getBytes(StandardCharsets.UTF_8));
    }

    private static void parse(HttpExchange ex, Req r) throws IOException {
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) {
            form(q, r.query);
        }
        ex.getRequestHeaders().forEach((k, v) -> r.headers.put(k.toLowerCase(), v.get(0)));
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            r.body = JsonParser.parseString(text).getAsJsonObject();
        } else if (!text.isEmpty()) {
            Map<String, String> f = new LinkedHashMap<>();
            form(text, f);
            f.forEach(r.body::addProperty);
        }
    }

    private static void form(String s, Map<String, String> into) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int i = pair.indexOf('=');
            into.put(decode(i < 0 ? pair : pair.substring(0, i)), i < 0 ? "" : decode(pair.substring(i + 1)));
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** A small grey PNG, drawn once, for every media path. */
    private synchronized byte[] png() {
        if (png == null) {
            BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 16; x++) {
                for (int y = 0; y < 16; y++) {
                    img.setRGB(x, y, (x + y) % 2 == 0 ? 0xc0c0c0 : 0xe0e0e0);
                }
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", bytes);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            png = bytes.toByteArray();
        }
        return png;
    }

    // ---- JSON helpers ----

    static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("success", 1);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    static JsonObject ok(JsonElement data, JsonElement meta) {
        JsonObject o = ok(data);
        o.add("meta_info", meta);
        return o;
    }

    static JsonObject fail(String error) {
        JsonObject o = new JsonObject();
        o.addProperty("success", 0);
        o.addProperty("error", error);
        return o;
    }

    /** The Generic-style reply: success 1 and data.message. */
    static JsonObject message(String text) {
        return ok(obj("message", text));
    }

    /** An object from name, value pairs; values go in as JSON strings, numbers, booleans or trees. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], json(kv[i + 1]));
        }
        return o;
    }

    static JsonElement json(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        }
        if (v instanceof JsonElement) {
            return (JsonElement) v;
        }
        if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        }
        if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        }
        return new JsonPrimitive(v.toString());
    }

    static JsonArray arr(Iterable<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    /** The member as a string (numbers too), or null when absent or null. */
    static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(String s, int dflt) {
        try {
            return s == null ? dflt : (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
