/*
 * Part of the GPS platform stand-in: the video host. The app reaches it at the address the login
 * answer names (videoHost) with dot-separated commands after the host (no /gps-web/app/ prefix):
 * live play, history play and their controls (httpflv.*), the history file lists of the terminal
 * and of the platform (phone.hquery.* / phone.squery.*), channel commands (phone.cloud_ctr.*),
 * talk open/close and the talk's audio upload (microphone.<talkId>), and file downloads. Files and
 * channels come from the data's "videos" records and the cars' "channels". It streams no real
 * video: a play address answers a short FLV header.
 */
package stubserver;

import static stubserver.GpsData.m;
import static stubserver.GpsData.s;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class VideoRoutes {

    private static final DateTimeFormatter SHORT = DateTimeFormatter.ofPattern("yyMMddHHmmss");
    /** An FLV file header with no tags: what a play address answers. */
    private static final byte[] FLV = {'F', 'L', 'V', 1, 5, 0, 0, 0, 9, 0, 0, 0, 0};

    private VideoRoutes() {
    }

    static void register(HttpServer http, GpsData data) {
        for (String prefix : new String[] {"/httpflv.", "/phone.", "/download/", "/ftp."}) {
            http.createContext(prefix, ex -> serve(ex, data));
        }
        // A talk's upload streams for as long as the talk lasts: it is read on its own thread.
        http.createContext("/microphone.", ex -> new Thread(() -> receiveTalk(ex)).start());
    }

    /** The audio each talk sent (microphone.<talkId>), by talk id. */
    private static final Map<String, ByteArrayOutputStream> TALKS = new ConcurrentHashMap<>();

    /** Reads a talk's PCM upload as it comes and keeps it under the talk's id. */
    private static void receiveTalk(HttpExchange ex) {
        try (ex) {
            ByteArrayOutputStream audio = TALKS.computeIfAbsent(ex.getRequestURI().getPath().substring("/microphone.".length()),
                    id -> new ByteArrayOutputStream());
            InputStream in = ex.getRequestBody();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                synchronized (audio) {
                    audio.write(buf, 0, n);
                }
            }
            ex.sendResponseHeaders(200, -1);
        } catch (IOException e) {
            // The talk ended without closing its upload; what came is kept.
        }
    }

    /** The talks the app closed (httpflv.talk_close.<talkId>). */
    static final java.util.Set<String> CLOSED_TALKS = ConcurrentHashMap.newKeySet();

    /** The audio a talk has sent so far (empty when none). */
    static byte[] talkAudio(String talkId) {
        ByteArrayOutputStream audio = TALKS.get(talkId);
        if (audio == null) return new byte[0];
        synchronized (audio) {
            return audio.toByteArray();
        }
    }

    /**
     * The video host address for the login answer: the data's host with this server's port plus
     * one, because the app takes one off a plain-http video port.
     */
    static String host(GpsServer server, JsonObject platform) {
        String host = s(platform, "videoHost");
        int colon = host.indexOf(':');
        return (colon < 0 ? host : host.substring(0, colon)) + ":" + (server.port() + 1);
    }

    private static void serve(HttpExchange ex, GpsData data) throws IOException {
        try (ex) {
            String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), StandardCharsets.UTF_8).substring(1);
            Object out;
            synchronized (data) {
                out = answer(path, data, ex.getRequestHeaders().getFirst("Host"));
            }
            byte[] body;
            String type;
            if (out instanceof byte[] bytes) {
                body = bytes;
                type = "video/x-flv";
            } else {
                body = (out instanceof String text ? text : GpsServer.GSON.toJson(out)).getBytes(StandardCharsets.UTF_8);
                type = "text/plain; charset=utf-8";
            }
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }

    private static Object answer(String path, GpsData data, String host) {
        if (path.startsWith("download/")) {
            // download/44&<carId>&<fileName>
            return FLV;
        }
        String[] f = path.split("\\.");
        String cmd = f.length > 1 ? f[0] + "." + f[1] : path;
        switch (cmd) {
            case "httpflv.rplay":
            case "httpflv.hplay":
            case "httpflv.splay":
            case "httpflv.talk_open":
                return FLV;
            case "httpflv.talk_close":
                CLOSED_TALKS.add(f.length > 2 ? f[2] : "");
                return "1";
            case "httpflv.state":
            case "httpflv.hctr":
            case "ftp.upload":
                return m("state", "0");
            case "ftp.result": {
                // ftp.result.<fileId>: the upload to the platform is done; the file's link on this host
                List<JsonObject> videos = data.list("videos");
                int n = f.length > 2 ? integer(f[2]) : 0;
                if (n < 1 || n > videos.size()) return m("state", "-1");
                JsonObject v = videos.get(n - 1);
                LocalDateTime start = GpsData.time(s(v, "startTime"));
                String carId = s(v, "carId");
                String fileName = carId + "_" + (int) GpsData.num(v, "channel") + "_" + (start == null ? "" : start.format(SHORT)) + ".flv";
                return m("state", "0", "url", "http://" + host + "/download/44&" + carId + "&" + fileName);
            }
            case "phone.hquery":
                // phone.hquery.<carId>.<channel>.<start>.<end>.<resource>.<stream>.<storage>
                return "0|" + GpsServer.GSON.toJson(m("state", "0", "result", files(data, f, true)));
            case "phone.squery":
                // phone.squery.<carId>.<channel>.<start>.<end>
                return GpsServer.GSON.toJson(m("state", "0", "result", files(data, f, false)));
            default:
                // rctr (close/switch), close, cloud_ctr: accepted
                return "1";
        }
    }

    /** The car's recordings on the asked channel ("0" all) that overlap the asked time range. */
    private static List<Object> files(GpsData data, String[] f, boolean terminal) {
        List<Object> out = new ArrayList<>();
        if (f.length < 6) return out;
        String carId = f[2], channel = f[3];
        LocalDateTime from = GpsData.from(f[4]), to = GpsData.to(f[5]);
        int resource = terminal && f.length > 6 ? integer(f[6]) : 3;
        int stream = terminal && f.length > 7 ? integer(f[7]) : 0;
        int storage = terminal && f.length > 8 ? integer(f[8]) : 0;
        JsonObject car = GpsData.find(data.cars, "id", carId);
        int n = 0;
        for (JsonObject v : data.list("videos")) {
            n++;
            if (!s(v, "carId").equals(carId)) continue;
            int ch = (int) GpsData.num(v, "channel");
            if (!"0".equals(channel) && !String.valueOf(ch).equals(channel)) continue;
            LocalDateTime start = GpsData.time(s(v, "startTime")), end = GpsData.time(s(v, "endTime"));
            if (start == null || end == null || end.isBefore(from) || start.isAfter(to)) continue;
            int avType = (int) GpsData.num(v, "avType"), streamType = (int) GpsData.num(v, "streamType"), storeType = (int) GpsData.num(v, "storeType");
            // 3 any resource, 0 every stream / storage
            if (resource != 3 && resource != avType) continue;
            if (stream != 0 && stream != streamType) continue;
            if (storage != 0 && storage != storeType) continue;
            String s0 = start.format(SHORT), e0 = end.format(SHORT);
            out.add(m("storeType", storeType, "avType", avType, "streamType", streamType, "fileSize", (long) GpsData.num(v, "fileSize"),
                    "channel", ch, "channelName", channelName(car, ch), "startTime", s0, "endTime", e0, "alarmFlag", s(v, "alarmFlag"),
                    "fileName", carId + "_" + ch + "_" + s0 + ".flv", "fileId", String.valueOf(n),
                    "duration", GpsData.seconds(s(v, "startTime"), s(v, "endTime"))));
        }
        return out;
    }

    private static String channelName(JsonObject car, int channel) {
        if (car == null || !car.has("channels")) return "";
        for (JsonElement e : car.getAsJsonArray("channels")) {
            JsonObject c = e.getAsJsonObject();
            if ((int) GpsData.num(c, "no") == channel) return s(c, "name");
        }
        return "";
    }

    private static int integer(String v) {
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
