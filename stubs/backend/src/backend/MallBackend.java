// Stand-in for the mall server: an in-memory HTTP server seeded from seed.json, answering the app's endpoints.
package backend;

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
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class MallBackend {

    public static final String HOST = "http://backend.mall.example";
    public static final String TOKEN_TYPE = "Bearer ";
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static MallBackend instance;

    /** A failed call: HTTP status, the code in the reply body and its message. */
    public static class Fail extends RuntimeException {
        final int http;
        final int code;

        public Fail(int http, int code, String message) {
            super(message);
            this.http = http;
            this.code = code;
        }
    }

    /** A handler returns the reply body (already wrapped) or throws Fail. */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** One incoming call: params (query + form), JSON body, path params, uploaded files, signed-in member. */
    public class Req {
        public String method;
        public String path;
        public final Map<String, String> p = new HashMap<>();
        public final Map<String, String> path_ = new HashMap<>();
        public final List<Object[]> files = new ArrayList<>();
        public JsonElement body = JsonNull.INSTANCE;
        public String auth;

        /** A query/form parameter, else a top-level field of a JSON body. */
        public String p(String k) {
            String v = p.get(k);
            if (v == null && body.isJsonObject() && body.getAsJsonObject().has(k) && !body.getAsJsonObject().get(k).isJsonNull()) {
                JsonElement e = body.getAsJsonObject().get(k);
                v = e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return v;
        }

        public String p(String k, String def) {
            String v = p.get(k);
            return v == null || v.isEmpty() ? def : v;
        }

        public int i(String k, int def) {
            try {
                return Integer.parseInt(p(k, "" + def).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public String v(String k) {
            return path_.get(k);
        }

        public String b(String k) {
            return p(k);
        }

        public JsonObject bodyObj() {
            return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }

        /** The member the token belongs to, or null. */
        public JsonObject member() {
            String a = auth != null ? auth : p("access_token");
            if (a == null) {
                return null;
            }
            String t = a.startsWith(TOKEN_TYPE) ? a.substring(TOKEN_TYPE.length()) : a;
            String id = tokens.get(t.trim());
            return id == null ? null : store.byId("members", id);
        }

        /** The signed-in member; without a valid token the call fails with HTTP 401. */
        public JsonObject me() {
            JsonObject m = member();
            if (m == null) {
                throw new Fail(401, 401, "登录已过期，请重新登录");
            }
            return m;
        }

        public String meId() {
            return Store.s(me(), "id");
        }
    }

    private static class Route {
        final String method;
        final String[] parts;
        final Handler h;

        Route(String method, String pattern, Handler h) {
            this.method = method;
            this.parts = pattern.split("/");
            this.h = h;
        }
    }

    public Store store;
    final Map<String, String> tokens = new ConcurrentHashMap<>();
    final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** Social ids waiting for a phone (phone -> {wxUnionId|qqUnionId, id}), left by a bind to an unregistered phone. */
    final Map<String, String[]> pendingBind = new ConcurrentHashMap<>();
    private final List<Route> routes = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private HttpServer server;

    public static synchronized MallBackend start() {
        if (instance == null) {
            MallBackend b = new MallBackend();
            try {
                b.listen(Integer.getInteger("backend.port", 80));
            } catch (Exception e) {
                throw new IllegalStateException("backend could not start", e);
            }
            instance = b;
        }
        return instance;
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("backend listening on " + HOST);
        Thread.currentThread().join();
    }

    public MallBackend() {
        reset();
        Routes.register(this);
    }

    private void listen(int port) throws Exception {
        // Listens where the hosts file (-Djdk.net.hosts.file) sends the app's host name.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("backend.mall.example"), port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
        if (instance == this) {
            instance = null;
        }
    }

    /** Reloads the seed and forgets tokens, SMS codes and uploads. */
    public synchronized void reset() {
        store = new Store(loadSeed());
        tokens.clear();
        smsCodes.clear();
        files.clear();
        pendingBind.clear();
    }

    static JsonObject loadSeed() {
        try {
            InputStream in = MallBackend.class.getResourceAsStream("/seed.json");
            if (in == null) {
                in = Files.newInputStream(new File(System.getProperty("backend.seed", "stubs/backend/seed.json")).toPath());
            }
            try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(r).getAsJsonObject();
            }
        } catch (Exception e) {
            throw new IllegalStateException("seed.json not found", e);
        }
    }

    // ---- routing ----

    public void on(String method, String pattern, Handler h) {
        routes.add(new Route(method, pattern, h));
    }

    private void serve(HttpExchange ex) {
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod();
            r.path = ex.getRequestURI().getRawPath();
            r.auth = ex.getRequestHeaders().getFirst("Authorization");
            parseParams(ex.getRequestURI().getRawQuery(), r.p);
            byte[] raw = readAll(ex.getRequestBody());
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            ct = ct == null ? "" : ct;
            if (ct.startsWith("multipart/form-data")) {
                parseMultipart(raw, ct, r);
            } else if (ct.startsWith("application/x-www-form-urlencoded")) {
                parseParams(new String(raw, StandardCharsets.UTF_8), r.p);
            } else if (raw.length > 0) {
                String s = new String(raw, StandardCharsets.UTF_8).trim();
                try {
                    r.body = JsonParser.parseString(s);
                } catch (Exception e) {
                    parseParams(s, r.p);
                }
            }
            log(r.method + " " + ex.getRequestURI() + (r.p.isEmpty() ? "" : " " + r.p) + (r.body.isJsonNull() ? "" : " " + r.body));
            if (r.path.startsWith("/backend/static/")) {
                sendStatic(ex, r.path.substring("/backend/static/".length()));
                return;
            }
            Route route = match(r);
            if (route == null) {
                send(ex, 404, fail(404, 404, "接口不存在"));
                return;
            }
            Object out = route.h.handle(r);
            if (out instanceof byte[]) {
                sendBytes(ex, 200, "image/png", (byte[]) out);
            } else {
                send(ex, 200, out);
            }
        } catch (Fail f) {
            send(ex, f.http, fail(f.http, f.code, f.getMessage()));
        } catch (Throwable t) {
            t.printStackTrace();
            send(ex, 500, fail(500, 500, "服务器错误: " + t));
        }
    }

    private Route match(Req r) {
        String[] seg = r.path.split("/");
        for (Route route : routes) {
            if (!route.method.equals(r.method) || route.parts.length != seg.length) {
                continue;
            }
            Map<String, String> vars = new HashMap<>();
            boolean ok = true;
            for (int i = 0; i < seg.length && ok; i++) {
                String p = route.parts[i];
                String s = decode(seg[i]);
                if (p.startsWith(":")) {
                    vars.put(p.substring(1), s);
                } else {
                    ok = p.equals(s);
                }
            }
            if (ok) {
                r.path_.putAll(vars);
                return route;
            }
        }
        return null;
    }

    // ---- replies ----

    /** The success envelope {status, code, message, data}. */
    public static JsonObject ok(Object data) {
        return ok("操作成功", data);
    }

    public static JsonObject ok(String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 200);
        o.addProperty("code", 0);
        o.addProperty("message", message);
        o.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return o;
    }

    public static JsonObject fail(int http, int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", http);
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", JsonNull.INSTANCE);
        return o;
    }

    private void send(HttpExchange ex, int status, Object body) {
        String s = body instanceof String ? (String) body : GSON.toJson(body);
        log("  -> " + status + " " + (s.length() > 300 ? s.substring(0, 300) + "..." : s));
        sendBytes(ex, status, "application/json;charset=UTF-8", s.getBytes(StandardCharsets.UTF_8));
    }

    private static void sendBytes(HttpExchange ex, int status, String type, byte[] b) {
        try {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
            try (OutputStream o = ex.getResponseBody()) {
                o.write(b);
            }
        } catch (Exception ignored) {
            ex.close();
        }
    }

    private void sendStatic(HttpExchange ex, String name) {
        byte[] b = files.get(name);
        if (b != null) {
            sendBytes(ex, 200, name.endsWith(".mp4") ? "video/mp4" : "image/png", b);
        } else if (name.endsWith(".mp4")) {
            sendBytes(ex, 200, "video/mp4", new byte[16]);
        } else {
            sendBytes(ex, 200, "image/png", png(name));
        }
    }

    /** A small PNG whose colour comes from the name. */
    public static byte[] png(String name) {
        try {
            BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
            int c = name.hashCode() & 0xFFFFFF;
            for (int x = 0; x < 16; x++) {
                for (int y = 0; y < 16; y++) {
                    img.setRGB(x, y, (x + y) % 8 == 0 ? 0xFFFFFF : c);
                }
            }
            ByteArrayOutputStream o = new ByteArrayOutputStream();
            ImageIO.write(img, "png", o);
            return o.toByteArray();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Stores an uploaded file and returns its URL. */
    public String storeFile(String fileName, byte[] data) {
        String ext = fileName != null && fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : ".png";
        String name = "upload/" + UUID.randomUUID().toString().replace("-", "") + ext;
        files.put(name, data);
        return HOST + "/backend/static/" + name;
    }

    // ---- sign-in helpers ----

    /** Hands out a token for a member: {access_token, token_type, expires_in}. */
    public JsonObject issueToken(String memberId) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, memberId);
        JsonObject jwt = new JsonObject();
        jwt.addProperty("access_token", t);
        jwt.addProperty("token_type", TOKEN_TYPE);
        jwt.addProperty("expires_in", 7 * 24 * 3600);
        return jwt;
    }

    /** Makes a 6-digit SMS code for a phone and writes it to the log. */
    public String sendSms(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new Fail(400, 40001, "手机号码格式不正确");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("[backend] SMS code for " + phone + ": " + code);
        return code;
    }

    /** Checks the SMS code of a phone (it stays valid until a new one is sent). */
    public void checkSms(String phone, String code) {
        String c = phone == null ? null : smsCodes.get(phone);
        if (c == null || !c.equals(code)) {
            throw new Fail(400, 40002, "验证码错误");
        }
    }

    /** The last SMS code sent to a phone (for tests reading the server's log). */
    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    // ---- parsing ----

    static void log(String s) {
        System.out.println("[backend] " + s);
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    static void parseParams(String q, Map<String, String> into) {
        if (q == null || q.isEmpty()) {
            return;
        }
        for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            String k = decode(i < 0 ? kv : kv.substring(0, i));
            String v = i < 0 ? "" : decode(kv.substring(i + 1));
            if (!k.isEmpty()) {
                into.merge(k, v, (a, b) -> a + "," + b);
            }
        }
    }

    static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            o.write(buf, 0, n);
        }
        return o.toByteArray();
    }

    private static void parseMultipart(byte[] raw, String ct, Req r) {
        String boundary = "--" + ct.substring(ct.indexOf("boundary=") + 9).replace("\"", "").trim();
        byte[] bnd = boundary.getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(raw, bnd, 0);
        while (pos >= 0) {
            int start = pos + bnd.length;
            if (start + 2 > raw.length || (raw[start] == '-' && raw[start + 1] == '-')) {
                break;
            }
            start += 2;
            int next = indexOf(raw, bnd, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(raw, start, headEnd - start, StandardCharsets.UTF_8);
            int dataEnd = next - 2;
            byte[] data = java.util.Arrays.copyOfRange(raw, headEnd + 4, Math.max(headEnd + 4, dataEnd));
            String name = attr(head, "name");
            String fileName = attr(head, "filename");
            if (fileName != null) {
                r.files.add(new Object[]{name, fileName, data});
            } else if (name != null) {
                r.p.merge(name, new String(data, StandardCharsets.UTF_8), (a, b) -> a + "," + b);
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        int i = head.indexOf(key + "=\"");
        if (i < 0) {
            return null;
        }
        i += key.length() + 2;
        return head.substring(i, head.indexOf('"', i));
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) {
                if (a[i + j] != b[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---- small utilities used by the routes ----

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    public static JsonArray arr(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        for (JsonObject o : l) {
            a.add(o);
        }
        return a;
    }

    public static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Number ? new JsonPrimitive((Number) v) : v instanceof Boolean ? new JsonPrimitive((Boolean) v)
                    : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }
}
