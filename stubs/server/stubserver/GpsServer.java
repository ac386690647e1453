/*
 * Stand-in for the GPS platform server that the app talks to (test source root). It answers the
 * app's HTTP API (app/api/GpsApi.java) under http://127.0.0.1:<port>/gps-web/app/ from data held in
 * memory, loaded from a JSON file (stubs/server/gps-data.json). It is a plain stand-in of a server
 * that commands other machines: it sends nothing to any device.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Wire format: every API answer is {"status": s, "result": r, "time": millis}. Status 1 is success,
 * 0 a refused request (result holds the reason, e.g. "user or pwd error"), -1 a missing or unknown
 * session. A structured result is sent as JSON text inside the result string, so that the app's
 * mappers can parse result.toString(); a plain result ("ok", an id, a URL) is the text itself.
 * The session id that app/login returns is read from the query, a form field or multipart part
 * named sessionId, a "sessionId" header, or a JSESSIONID/sessionId cookie.
 */
public final class GpsServer {

    static final String APP_PREFIX = "/gps-web/app/";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** A route answers one path; it returns the result, or a {@link Raw} body. */
    interface Route {
        Object handle(Req r) throws Exception;
    }

    /** A refused request: status 0 with the message as result. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Fail(String message) {
            super(message);
        }
    }

    /** A body sent as it is, without the status wrapper. */
    static final class Raw {
        final String type;
        final byte[] body;

        Raw(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }

        static Raw json(Object o) {
            return new Raw("application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A logged-in user or car. */
    static final class Session {
        final String id = UUID.randomUUID().toString().replace("-", "");
        final String loginType;
        final JsonObject user;
        final JsonObject car;

        Session(String loginType, JsonObject user, JsonObject car) {
            this.loginType = loginType;
            this.user = user;
            this.car = car;
        }

        String userId() {
            return user != null ? GpsData.s(user, "userId") : GpsData.s(car, "plate");
        }
    }

    /** One request: merged query, form and multipart fields, uploaded file sizes, the session. */
    static final class Req {
        final String path;
        final Map<String, String> p;
        final Map<String, Integer> files;
        final Map<String, String> headers;
        final GpsData d;
        Session s;

        Req(String path, Map<String, String> p, Map<String, Integer> files, Map<String, String> headers, GpsData d) {
            this.path = path;
            this.p = p;
            this.files = files;
            this.headers = headers;
            this.d = d;
        }

        String get(String key) {
            String v = p.get(key);
            return v == null ? "" : v.trim();
        }

        boolean bool(String key) {
            return "true".equalsIgnoreCase(get(key)) || "1".equals(get(key));
        }

        double number(String key) {
            try {
                return Double.parseDouble(get(key));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        int integer(String key, int dflt) {
            try {
                return Integer.parseInt(get(key));
            } catch (NumberFormatException e) {
                return dflt;
            }
        }
    }

    private final HttpServer http;
    private final GpsData data;
    private final Map<String, Route> routes = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    final Map<String, Session> sessions = new ConcurrentHashMap<>();

    private GpsServer(GpsData data) throws IOException {
        this.data = data;
        AccountRoutes.register(this);
        FleetRoutes.register(this);
        TrackRoutes.register(this);
        AlarmRoutes.register(this);
        ReportRoutes.register(this);
        ManageRoutes.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        VideoRoutes.register(http, data);
    }

    /** Loads the data file and serves it on 127.0.0.1 at a free port. */
    public static GpsServer start(File dataJson) throws IOException {
        GpsServer server = new GpsServer(GpsData.load(dataJson));
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The audio that talk {@code talkId} sent to the video host so far. */
    public byte[] talkAudio(String talkId) {
        return VideoRoutes.talkAudio(talkId);
    }

    /** Whether the app closed talk {@code talkId} at the video host. */
    public boolean talkClosed(String talkId) {
        return VideoRoutes.CLOSED_TALKS.contains(talkId);
    }

    /** Adds a route that needs a session; the path is relative to /gps-web/app/ unless it starts with /. */
    void route(String path, Route route) {
        routes.put(path, route);
    }

    /**
     * Adds a route of the older request stack (com.qc31.gd_gps.net, base /gps-web/api/): its answer is
     * the result's own fields beside rspCode "1"; a refusal is rspCode "0" with the reason in rspDesc.
     */
    void api(String path, Route route) {
        routes.put("/gps-web/api/" + path, r -> {
            JsonObject o;
            try {
                Object result = route.handle(r);
                o = result == null ? new JsonObject() : GSON.toJsonTree(result).getAsJsonObject();
                o.addProperty("rspCode", "1");
            } catch (Fail f) {
                o = new JsonObject();
                o.addProperty("rspCode", "0");
                o.addProperty("rspDesc", f.getMessage());
            }
            return Raw.json(o);
        });
    }

    /** Adds a route that answers without a session. */
    void open(String path, Route route) {
        routes.put(path, route);
        open.add(path);
    }

    Session newSession(String loginType, JsonObject user, JsonObject car) {
        Session s = new Session(loginType, user, car);
        sessions.put(s.id, s);
        return s;
    }

    private void serve(HttpExchange ex) throws IOException {
        try (ex) {
            String rawPath = ex.getRequestURI().getRawPath();
            String path = URLDecoder.decode(rawPath, StandardCharsets.UTF_8);
            String key = path.startsWith(APP_PREFIX) ? path.substring(APP_PREFIX.length()) : path;
            Route route = routes.get(key);
            if (route == null) {
                send(ex, 404, "text/plain; charset=utf-8", ("no route " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, String> headers = new HashMap<>();
            ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.get(0)));
            Map<String, String> params = new LinkedHashMap<>();
            Map<String, Integer> files = new LinkedHashMap<>();
            parseQuery(ex.getRequestURI().getRawQuery(), params);
            byte[] body = readAll(ex.getRequestBody());
            String type = headers.getOrDefault("content-type", "");
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parseQuery(new String(body, StandardCharsets.UTF_8), params);
            } else if (type.startsWith("multipart/")) {
                parseMultipart(body, type, params, files);
            }
            Req req = new Req(key, params, files, headers, data);
            req.s = sessions.get(sessionId(req));
            Object out;
            synchronized (data) {
                if (req.s == null && !open.contains(key)) {
                    out = wrap(-1, "session invalid");
                } else {
                    try {
                        Object result = route.handle(req);
                        out = result instanceof Raw ? result : wrap(1, result);
                    } catch (Fail f) {
                        out = wrap(0, f.getMessage());
                    } catch (Exception e) {
                        System.err.println("[GpsServer] " + key + " " + params + ": " + e);
                        out = wrap(0, "error");
                    }
                }
            }
            if (out instanceof Raw raw) {
                send(ex, 200, raw.type, raw.body);
            } else {
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static Map<String, Object> wrap(int status, Object result) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("result", result == null ? "" : result instanceof String str ? str : GSON.toJson(result));
        m.put("time", System.currentTimeMillis());
        return m;
    }

    private static String sessionId(Req r) {
        String id = r.p.get("sessionId");
        if (id == null || id.isEmpty()) id = r.headers.get("sessionid");
        if ((id == null || id.isEmpty()) && r.headers.containsKey("cookie")) {
            for (String c : r.headers.get("cookie").split(";")) {
                String[] kv = c.trim().split("=", 2);
                if (kv.length == 2 && (kv[0].equals("JSESSIONID") || kv[0].equals("sessionId"))) id = kv[1];
            }
        }
        return id == null ? "" : id;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    static void parseQuery(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.put(k, v);
        }
    }

    /** Reads the text parts as fields and records each file part's size under its field name. */
    static void parseMultipart(byte[] body, String type, Map<String, String> fields, Map<String, Integer> files) {
        int b = type.indexOf("boundary=");
        if (b < 0) return;
        String boundary = type.substring(b + 9).split(";")[0].replace("\"", "").trim();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = attribute(head, "name");
            if (name == null) continue;
            if (attribute(head, "filename") != null) {
                files.put(name, content.length());
            } else {
                String v = new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                // A part written by a JSON converter arrives quoted: take the string it encodes.
                if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) v = GSON.fromJson(v, String.class);
                fields.put(name, v);
            }
        }
    }

    private static String attribute(String head, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    static JsonElement parse(String json) {
        return GSON.fromJson(json, JsonElement.class);
    }

    static List<String> split(String csv) {
        java.util.ArrayList<String> out = new java.util.ArrayList<>();
        for (String s : csv.replace("[", "").replace("]", "").replace("\"", "").split(",")) {
            if (!s.trim().isEmpty()) out.add(s.trim());
        }
        return out;
    }

    /** Starts the server on the data file given as the first argument (default stubs/server/gps-data.json). */
    public static void main(String[] args) throws IOException {
        File file = new File(args.length > 0 ? args[0] : "stubs/server/gps-data.json");
        GpsServer server = start(file);
        System.out.println(server.port());
        System.out.flush();
    }
}
