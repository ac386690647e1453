package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import javax.imageio.ImageIO;

import static stubserver.GpsData.m;
import static stubserver.GpsData.s;

/** Start, log in and account routes: version, dictionary, login, session, settings, messages. */
final class AccountRoutes {

    private AccountRoutes() {
    }

    static void register(GpsServer srv) {
        srv.open("query/sys/getAppVer", r -> r.d.platform.getAsJsonObject("version"));
        srv.open("query/sys/getDictionary", AccountRoutes::dictionary);
        srv.open("app/loginPre", AccountRoutes::preLogin);
        srv.open("app/loginErrorDetection", r -> {
            check(r);
            return "ok";
        });
        srv.open("app/login", r -> login(srv, r));
        srv.open("app/smsCode", AccountRoutes::smsCode);
        srv.open("/gps-web/login", AccountRoutes::image);
        srv.open("/policy/agreement.html", r -> policy(r, "User agreement"));
        srv.open("/policy/privacyPolicy.html", r -> policy(r, "Privacy policy"));
        srv.open("/gps-web/msg.html", AccountRoutes::msgPage);
        srv.open("/api/app/version/getLatest", r -> GpsServer.Raw.json(m("status", 1, "time", System.currentTimeMillis(),
                "result", m("version", versionCode(r), "versionName", s(version(r), "version"), "versionDate", s(version(r), "date"),
                        "userId", "", "updateDesc", s(version(r), "desc"), "links", new ArrayList<>()))));
        srv.open("/api/app/version/getAppVersion", r -> GpsServer.Raw.json(m("status", 1, "time", System.currentTimeMillis(),
                "result", m("id", s(version(r), "id"), "atime", s(version(r), "date"), "des", s(version(r), "desc"),
                        "publishStatus", "1", "type", 1, "userId", "", "version", String.valueOf(versionCode(r)),
                        "versionDate", s(version(r), "date"), "versionName", s(version(r), "version"), "webVersion", s(version(r), "version")))));
        srv.open("/api/app/version/getVersionList", r -> GpsServer.Raw.json(m("status", 1, "time", System.currentTimeMillis(),
                "result", GpsServer.GSON.toJson(List.of(m("id", s(version(r), "id"), "atime", s(version(r), "date"),
                        "des", s(version(r), "desc"), "publishStatus", "1", "type", 1, "userId", "",
                        "version", String.valueOf(versionCode(r)), "versionDate", s(version(r), "date"),
                        "versionName", s(version(r), "version"), "webVersion", s(version(r), "version")))))));
        srv.open("/api/app/version/checkWebVersion", r -> GpsServer.Raw.json(m("status", 1, "time", System.currentTimeMillis(),
                "result", s(version(r), "version"))));
        // The app package of the data's version, at the download address an update names.
        srv.open("/gps-web/upload/gps.apk", r -> new GpsServer.Raw("application/vnd.android.package-archive", apk(version(r))));
        srv.open("/api/login/retrieve", AccountRoutes::retrieve);
        srv.open("/api/plat/getPortByAddress", r -> {
            String host = r.headers.getOrDefault("host", "");
            return List.of(host.contains(":") ? host.substring(host.lastIndexOf(':') + 1) : "80");
        });

        srv.route("app/logout", r -> {
            srv.sessions.remove(r.s.id);
            return "ok";
        });
        srv.route("app/delay", r -> "ok");
        srv.route("app/verify", r -> {
            r.d.car(r.s, r.get("carId"));
            return "ok";
        });
        srv.route("app/push", r -> {
            if (r.s.user != null) {
                r.s.user.addProperty("isPush", r.bool("isPush"));
                r.s.user.addProperty("clientId", r.get("clientId"));
            }
            return "ok";
        });
        srv.route("app/message", AccountRoutes::messages);
        srv.route("query/sys/getSysMsg", AccountRoutes::messages);
        srv.route("app/uptPwd", r -> {
            if (r.get("password").isEmpty()) throw new GpsServer.Fail("error");
            (r.s.user != null ? r.s.user : r.s.car).addProperty("password", r.get("password"));
            return "ok";
        });
        srv.route("app/cmd/sendCmd", AccountRoutes::sendCmd);
        srv.route("app/wxShare", r -> {
            JsonObject car = r.d.car(r.s, r.get("carId"));
            String token = r.d.newId("share");
            return "http://" + r.headers.getOrDefault("host", "127.0.0.1") + "/gps-web/share.html?carId=" + s(car, "id")
                    + "&shareType=" + r.get("shareType") + "&duration=" + r.get("duration") + "&token=" + token;
        });

        srv.route("setting/getCfg", r -> appConfig(r.s.user != null ? r.s.user : new JsonObject()));
        srv.route("setting/saveData", r -> {
            if (r.s.user == null) throw new GpsServer.Fail("error");
            JsonElement data = value(r.get("data"));
            // The switches of "infoSwitch" are fields of the app configuration itself.
            if (r.get("key").equals("infoSwitch") && data.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : data.getAsJsonObject().entrySet()) config(r.s.user).add(e.getKey(), e.getValue());
            } else {
                config(r.s.user).add(r.get("key"), data);
            }
            return "ok";
        });
        srv.route("setting/getCfgByCar", r -> {
            JsonObject car = r.d.car(r.s, r.get("carId"));
            Map<String, Object> cfg = appConfig(r.s.user != null ? r.s.user : new JsonObject());
            for (Map.Entry<String, JsonElement> e : config(car).entrySet()) cfg.put(e.getKey(), e.getValue());
            return cfg;
        });
        srv.route("setting/saveDataByCar", r -> {
            JsonElement data = value(r.get("data"));
            for (JsonObject car : r.d.carsOf(r.s, r.get("carIds"))) {
                if (data.isJsonObject()) for (Map.Entry<String, JsonElement> e : data.getAsJsonObject().entrySet()) config(car).add(e.getKey(), e.getValue());
                // A list is the car account's info columns (InfoSet2Activity), read back by queryGpsColumnByCar.
                if (data.isJsonArray()) config(car).add("appGpsColumn", data);
            }
            return "ok";
        });
        srv.route("setting/queryGpsColumnByCar", r -> {
            JsonObject car = r.d.car(r.s, r.get("carId"));
            // A car never set has no columns of its own: the answer is empty, which the app reads
            // as "nothing set" and shows its default fields.
            return config(car).get("appGpsColumn");
        });
        srv.route("setting/saveGpsColumnByCar", r -> {
            for (JsonObject car : r.d.carsOf(r.s, r.get("carIds"))) config(car).add("appGpsColumn", value(r.get("data")));
            return "ok";
        });
        srv.route("setting/getSgnList", r -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject g : r.d.platformList("sgnList")) if (r.get("type").isEmpty() || s(g, "type").equals(r.get("type"))) out.add(g);
            return out;
        });

        srv.route("query/sys/getSelf", r -> {
            JsonObject u = r.s.user != null ? r.s.user : new JsonObject();
            return m("userId", r.s.userId(), "name", s(u, "name"), "phone", s(u, "phone"), "email", s(u, "email"), "addr", s(u, "addr"),
                    "sex", s(u, "sex"), "dueDate", s(u, "dueDate"), "ipLimit", "", "limitType", "");
        });
        srv.route("query/sys/loginHistory", r -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject l : r.d.loginLog) if (s(l, "userId").equals(r.s.userId())) out.add(m("time", s(l, "time"), "addr", s(l, "addr"), "ip", s(l, "ip")));
            return out;
        });
        srv.route("query/sys/about", r -> r.d.platform.getAsJsonObject("about"));
        srv.route("query/other/contactUs", r -> r.d.platform.getAsJsonArray("contacts"));
    }

    private static JsonObject version(GpsServer.Req r) {
        return r.d.platform.getAsJsonObject("version");
    }

    /** The package file: a zip holding the version record (the stand-in publishes no real build). */
    private static byte[] apk(JsonObject version) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("version.json"));
            zip.write(version.toString().getBytes(StandardCharsets.UTF_8));
        }
        return out.toByteArray();
    }

    private static int versionCode(GpsServer.Req r) {
        return Integer.parseInt(s(version(r), "version").replace(".", ""));
    }

    private static Object dictionary(GpsServer.Req r) {
        JsonObject dict = r.d.platform.getAsJsonObject("dictionary");
        List<String> types = GpsServer.split(r.get("types"));
        Map<String, Object> out = m("rspCode", "1");
        for (Map.Entry<String, JsonElement> e : dict.entrySet()) {
            if (types.isEmpty() || types.contains(e.getKey())) out.put(e.getKey(), e.getValue());
        }
        return out;
    }

    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The app may send the password as typed or as its MD5 hex digest. */
    private static boolean passwordMatches(JsonObject account, String sent) {
        String stored = s(account, "password");
        return !sent.isEmpty() && (sent.equalsIgnoreCase(stored) || sent.equalsIgnoreCase(md5(stored)));
    }

    private static List<JsonObject> carsByPlate(GpsServer.Req r) {
        List<JsonObject> out = new ArrayList<>();
        String name = r.get("userId");
        for (JsonObject c : r.d.cars) {
            boolean named = s(c, "plate").equalsIgnoreCase(name) || s(c, "id").equals(name);
            boolean coloured = r.get("plateColor").isEmpty() || s(c, "plateColor").equals(r.get("plateColor"));
            if (named && coloured) out.add(c);
        }
        return out;
    }

    private static Object preLogin(GpsServer.Req r) {
        if ("car".equals(r.get("loginType"))) {
            List<JsonObject> cars = carsByPlate(r);
            return m("loginSms", false, "plateColorVfy", cars.size() > 1, "mode", "false",
                    "plateColor", cars.size() == 1 ? s(cars.get(0), "plateColor") : null);
        }
        JsonObject u = GpsData.find(r.d.users, "userId", r.get("userId"));
        return m("loginSms", false, "plateColorVfy", false, "mode", "false", "plateColor", null, "phone", u != null && !s(u, "phone").isEmpty());
    }

    /** Checks the credentials of a login request; returns the user or car, or refuses. */
    private static JsonObject check(GpsServer.Req r) {
        boolean sms = r.bool("sms");
        if ("car".equals(r.get("loginType"))) {
            List<JsonObject> cars = carsByPlate(r);
            if (cars.size() != 1) throw new GpsServer.Fail("car error");
            JsonObject car = cars.get(0);
            if (sms ? !r.get("smsCode").equals(r.d.smsCodes.get(s(car, "plate"))) : !passwordMatches(car, r.get("password"))) {
                throw new GpsServer.Fail(sms ? "validateCode error" : "user or pwd error");
            }
            if (r.d.serviceExpired(car)) throw new GpsServer.Fail("user due");
            return car;
        }
        JsonObject u = GpsData.find(r.d.users, "userId", r.get("userId"));
        if (u == null) throw new GpsServer.Fail("user or pwd error");
        if (sms ? !r.get("smsCode").equals(r.d.smsCodes.get(s(u, "userId"))) : !passwordMatches(u, r.get("password"))) {
            throw new GpsServer.Fail(sms ? "validateCode error" : "user or pwd error");
        }
        LocalDateTime due = GpsData.time(s(u, "dueDate"));
        if (due != null && due.plusDays(1).isBefore(LocalDateTime.now())) throw new GpsServer.Fail("user due");
        return u;
    }

    private static Object login(GpsServer srv, GpsServer.Req r) {
        JsonObject account = check(r);
        boolean isCar = "car".equals(r.get("loginType"));
        GpsServer.Session s = srv.newSession(isCar ? "car" : "user", isCar ? null : account, isCar ? account : null);
        r.d.loginLog.add(GpsServer.GSON.toJsonTree(m("userId", s.userId(), "time", GpsData.now(), "ip", "127.0.0.1",
                "addr", r.get("lat").isEmpty() ? "" : r.get("lat") + "," + r.get("lng"))).getAsJsonObject());
        JsonObject p = r.d.platform;
        Map<String, Object> out = m("sessionId", s.id, "cmpId", s(p, "cmpId"), "version", s(p.getAsJsonObject("version"), "date").replace("-", ""),
                "videoHost", VideoRoutes.host(srv, p), "videoHosts", null, "logUrl", "", "appAdLink1", "", "appAdLink2", "", "appAdLink3", "",
                "uptPwd", true, "pwdConvert", false, "vdoListen", false, "extmenus", new ArrayList<>());
        // The account's web menus, their links on this server.
        if (account.has("extmenus")) out.put("extmenus", GpsServer.parse(account.get("extmenus").toString().replace("{host}", r.headers.getOrDefault("host", "127.0.0.1"))));
        if (isCar) {
            String videos = r.d.videos(account);
            out.put("menuIds", new ArrayList<>());
            out.put("carId", s(account, "id"));
            out.put("carNum", 1);
            out.put("videos", videos);
            out.put("dueDate", s(account, "serveEDate"));
            out.put("appActionIds", videos.isEmpty() ? new ArrayList<>() : List.of("video_real", "video_his"));
        } else {
            out.put("menuIds", GpsData.strings(account, "menuIds"));
            out.put("carId", "");
            out.put("carNum", r.d.visibleCars(s).size());
            out.put("videos", "");
            out.put("dueDate", s(account, "dueDate"));
            out.put("appActionIds", new ArrayList<>());
        }
        return out;
    }

    private static Object smsCode(GpsServer.Req r) {
        JsonObject account = "car".equals(r.get("loginType")) ? GpsData.find(r.d.cars, "plate", r.get("userId"))
                : GpsData.find(r.d.users, "userId", r.get("userId"));
        String phone = account == null ? "" : s(account, account.has("phone") ? "phone" : "ownerPhone");
        if (phone.isEmpty()) return "no_num";
        String code = String.format("%06d", new Random().nextInt(1_000_000));
        r.d.smsCodes.put(r.get("userId"), code);
        System.out.println("[GpsServer] SMS code for " + r.get("userId") + " (" + phone + "): " + code);
        return "ok";
    }

    private static Object messages(GpsServer.Req r) {
        List<Object> out = new ArrayList<>();
        for (JsonObject msg : r.d.list("messages")) {
            String to = s(msg, "to");
            if (to.isEmpty() || to.equals(r.s.userId())) {
                out.add(m("id", s(msg, "id"), "date", s(msg, "date"), "title", s(msg, "title"), "msg", s(msg, "msg"),
                        "auser", s(msg, "auser"), "files", s(msg, "files"), "fileUrl", "", "isRead", false));
            }
        }
        return out;
    }

    /** Records a command for a car and answers as the platform does: rspCode "0" when accepted. */
    private static Object sendCmd(GpsServer.Req r) {
        JsonObject car = r.d.car(r.s, r.get("carId"));
        boolean online = GpsData.online(r.d.state(car));
        JsonObject t = r.d.terminalOf(car);
        r.d.cmdLogs.add(GpsServer.GSON.toJsonTree(m("carId", s(car, "id"), "cmdId", r.get("cmdId"), "cmd", r.get("cmd"),
                "data", r.get("params"), "content", r.get("params"), "oper", r.s.userId(), "userId", r.s.userId(),
                "time", GpsData.now(), "utime", GpsData.now(), "typeId", "2", "tmnKey", s(t, "tmnKey"), "ip", "127.0.0.1",
                "seqId", String.valueOf(r.d.cmdLogs.size() + 1), "times", "1", "isSuc", online)).getAsJsonObject());
        return online ? m("rspCode", "0", "rspDesc", "ok") : m("rspCode", "-1", "rspDesc", "terminal offline");
    }

    static JsonObject config(JsonObject owner) {
        if (!owner.has("config")) owner.add("config", new JsonObject());
        return owner.getAsJsonObject("config");
    }

    /** A setting value: JSON objects and lists and true/false as such, anything else as text. */
    private static JsonElement value(String data) {
        String t = data.trim();
        if (t.equals("true") || t.equals("false")) return new com.google.gson.JsonPrimitive(Boolean.parseBoolean(t));
        if (t.startsWith("{") || t.startsWith("[")) return GpsServer.parse(t);
        return new com.google.gson.JsonPrimitive(data);
    }

    /** The user's app configuration with the platform defaults for what it does not set. */
    static Map<String, Object> appConfig(JsonObject user) {
        Map<String, Object> out = m("alarmFilter", false, "mode", "0", "alarms", true, "arrears", true, "arrearsAuth", true,
                "firstPage", "", "homeSet", "homeSet", "mapRefreshTime", "10", "fixCenter", false, "onlineNotice", false,
                "isTreeOpen", false, "quickSet", new ArrayList<>(), "appGpsColumn", new ArrayList<>(),
                "mapMarker", m("backCarColor", "#2461f7", "backSpeedColor", "#EA4354", "colorType", 1, "iconSize", 60,
                        "showPlate", true, "showSpeed", false, "textColor", "#FFFFFF", "markerType", 0, "textSize", 14));
        for (Map.Entry<String, JsonElement> e : config(user).entrySet()) {
            if (!(e.getValue().isJsonObject() && e.getValue().getAsJsonObject().isEmpty())) out.put(e.getKey(), e.getValue());
        }
        return out;
    }

    /** The server a company quick code stands for: this one, over the scheme the code names. */
    private static Object retrieve(GpsServer.Req r) {
        JsonObject codes = r.d.platform.getAsJsonObject("codes");
        String code = r.get("verificationCode");
        if (codes == null || !codes.has(code)) throw new GpsServer.Fail("No platform has this code");
        String host = r.headers.getOrDefault("host", "127.0.0.1");
        int colon = host.lastIndexOf(':');
        return m("ip", colon < 0 ? host : host.substring(0, colon), "port", colon < 0 ? "80" : host.substring(colon + 1),
                "https", codes.getAsJsonObject(code).get("https").getAsBoolean());
    }

    /** The user agreement or privacy policy page of the platform, named after its company. */
    private static Object policy(GpsServer.Req r, String title) {
        String company = s(r.d.platform.getAsJsonObject("about"), "cnName");
        String html = "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                + "</h1><p>" + company + "</p></body></html>";
        return new GpsServer.Raw("text/html; charset=utf-8", html.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** A small solid picture for the logo, login background and splash images the app downloads. */
    private static Object image(GpsServer.Req r) throws IOException {
        String img = r.get("img");
        int rgb = img.equals("app_logo") ? 0x2461F7 : img.equals("app_logo_bg") ? 0xE8EEFC : 0x1B3A8A;
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 8; x++) for (int y = 0; y < 8; y++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return new GpsServer.Raw("image/png", out.toByteArray());
    }

    /** The fast-message page the text screen opens (EditFastDialog): its submit() hands the typed text back to the app. */
    private static Object msgPage(GpsServer.Req r) {
        String html = "<html><head><meta charset=\"utf-8\"><script>function submit(){android.callback(document.getElementById('msg').value)}</script>"
                + "</head><body><textarea id=\"msg\"></textarea></body></html>";
        return new GpsServer.Raw("text/html; charset=utf-8", html.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }
}
