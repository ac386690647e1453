package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The platform's data, held in memory, with the lookups and derived values the routes share. */
final class GpsData {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final Pattern DATE = Pattern.compile("^(\\d{4}-\\d{2}-\\d{2})(.*)$");

    final JsonObject root;
    final JsonObject platform;
    final List<JsonObject> users, teams, cars, terminals, alarms, sensors, fees, charges, drivers;
    final Map<String, JsonObject> positions = new LinkedHashMap<>();
    final JsonObject tracks;
    final List<JsonObject> cmdLogs = new ArrayList<>();
    final List<JsonObject> loginLog = new ArrayList<>();
    final Map<String, String> smsCodes = new LinkedHashMap<>();
    int nextId = 100;

    private GpsData(JsonObject root) {
        this.root = root;
        platform = root.getAsJsonObject("platform");
        users = list("users");
        teams = list("teams");
        cars = list("cars");
        terminals = list("terminals");
        alarms = list("alarms");
        sensors = list("sensors");
        fees = list("fees");
        charges = list("charges");
        drivers = list("drivers");
        for (JsonObject p : list("positions")) positions.put(s(p, "carId"), p);
        tracks = root.has("tracks") ? root.getAsJsonObject("tracks") : new JsonObject();
    }

    static GpsData load(File file) throws IOException {
        JsonObject root = GpsServer.parse(Files.readString(file.toPath(), StandardCharsets.UTF_8)).getAsJsonObject();
        if (root.has("shiftToToday") && root.get("shiftToToday").getAsBoolean() && root.has("baseDay")) {
            long days = ChronoUnit.DAYS.between(LocalDate.parse(root.get("baseDay").getAsString()), LocalDate.now());
            root = shift(root, days).getAsJsonObject();
        }
        return new GpsData(root);
    }

    /** Moves every date in the data by the given days, so the sample day becomes today. */
    private static JsonElement shift(JsonElement e, long days) {
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                out.add(en.getKey(), en.getKey().equals("baseDay") ? en.getValue() : shift(en.getValue(), days));
            }
            return out;
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) out.add(shift(x, days));
            return out;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Matcher m = DATE.matcher(e.getAsString());
            if (m.matches() && (m.group(2).isEmpty() || m.group(2).startsWith(" "))) {
                return new JsonPrimitive(LocalDate.parse(m.group(1)).plusDays(days).format(DAY) + m.group(2));
            }
        }
        return e;
    }

    List<JsonObject> list(String key) {
        List<JsonObject> out = new ArrayList<>();
        if (root.has(key)) for (JsonElement e : root.getAsJsonArray(key)) out.add(e.getAsJsonObject());
        return out;
    }

    List<JsonObject> platformList(String key) {
        List<JsonObject> out = new ArrayList<>();
        if (platform.has(key)) for (JsonElement e : platform.getAsJsonArray(key)) out.add(e.getAsJsonObject());
        return out;
    }

    String newId(String prefix) {
        return prefix + (nextId++);
    }

    // ---- plain field access ----

    static String s(JsonObject o, String k) {
        if (o == null || !o.has(k) || o.get(k).isJsonNull()) return "";
        JsonElement e = o.get(k);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double num(JsonObject o, String k) {
        try {
            return Double.parseDouble(s(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean bool(JsonObject o, String k) {
        return o != null && o.has(k) && o.get(k).isJsonPrimitive() && o.get(k).getAsBoolean();
    }

    static List<String> strings(JsonObject o, String k) {
        List<String> out = new ArrayList<>();
        if (o != null && o.has(k) && o.get(k).isJsonArray()) for (JsonElement e : o.getAsJsonArray(k)) out.add(e.getAsString());
        return out;
    }

    static JsonObject find(List<JsonObject> list, String key, String value) {
        for (JsonObject o : list) if (s(o, key).equals(value)) return o;
        return null;
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) out.put((String) kv[i], kv[i + 1]);
        return out;
    }

    // ---- time ----

    /** Reads "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyyMMddHHmmss", "yyMMddHHmmss" or "yyyyMMdd". */
    static LocalDateTime time(String t) {
        if (t == null) return null;
        t = t.trim();
        try {
            if (t.matches("\\d{14}")) return LocalDateTime.parse(t, DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
            if (t.matches("\\d{12}")) return twelveDigits(t);
            if (t.matches("\\d{8}")) return LocalDate.parse(t, DateTimeFormatter.BASIC_ISO_DATE).atStartOfDay();
            if (t.length() == 10) return LocalDate.parse(t).atStartOfDay();
            if (t.length() == 16) return LocalDateTime.parse(t + ":00", TIME);
            if (t.length() >= 19) return LocalDateTime.parse(t.substring(0, 19), TIME);
        } catch (RuntimeException ignored) {
            // not a time
        }
        return null;
    }

    /** Start of a queried range; an empty value means no lower bound. */
    /** 12 digits are "yyMMddHHmmss" or, from the report screens, "yyyyMMddHHmm": the valid reading nearer to now. */
    private static LocalDateTime twelveDigits(String t) {
        LocalDateTime a = null, b = null;
        try {
            a = LocalDateTime.parse("20" + t, DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
        } catch (RuntimeException ignored) {
            // not yyMMddHHmmss
        }
        try {
            b = LocalDateTime.parse(t + "00", DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
        } catch (RuntimeException ignored) {
            // not yyyyMMddHHmm
        }
        if (a == null || b == null) return a == null ? b : a;
        LocalDateTime now = LocalDateTime.now();
        return Math.abs(Duration.between(a, now).getSeconds()) <= Math.abs(Duration.between(b, now).getSeconds()) ? a : b;
    }

    static LocalDateTime from(String t) {
        LocalDateTime v = time(t);
        return v == null ? LocalDateTime.MIN : v;
    }

    /** End of a queried range; a bare day includes the whole day, an empty value means no bound. */
    static LocalDateTime to(String t) {
        LocalDateTime v = time(t);
        if (v == null) return LocalDateTime.MAX;
        int n = t.trim().length();
        return n == 10 || n == 8 ? v.plusDays(1).minusSeconds(1) : v;
    }

    static boolean within(String t, LocalDateTime from, LocalDateTime to) {
        LocalDateTime v = time(t);
        return v != null && !v.isBefore(from) && !v.isAfter(to);
    }

    static long seconds(String a, String b) {
        LocalDateTime x = time(a), y = time(b);
        return x == null || y == null ? 0 : Math.max(0, Duration.between(x, y).getSeconds());
    }

    /** Seconds between two times, either way round. */
    static long gap(String a, String b) {
        return Math.max(seconds(a, b), seconds(b, a));
    }

    static String hms(long seconds) {
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /** A stored day or time as "yyyy-MM-dd HH:mm:ss" (a bare day is its last second); "" stays "". */
    static String fullTime(String t) {
        return time(t) == null ? t : to(t).format(TIME);
    }

    static String now() {
        return LocalDateTime.now().withNano(0).format(TIME);
    }

    // ---- geometry ----

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371.0, dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    static String drctCn(double drct) {
        String[] names = {"North", "North-east", "East", "South-east", "South", "South-west", "West", "North-west"};
        return names[(int) Math.round(((drct % 360) + 360) % 360 / 45.0) % 8];
    }

    static String round(double v, int places) {
        return String.format(java.util.Locale.ROOT, "%." + places + "f", v);
    }

    // ---- teams, cars and what a session may see ----

    List<String> teamTree(String teamId) {
        List<String> out = new ArrayList<>();
        out.add(teamId);
        for (int i = 0; i < out.size(); i++) {
            for (JsonObject t : teams) if (s(t, "pid").equals(out.get(i)) && !out.contains(s(t, "id"))) out.add(s(t, "id"));
        }
        return out;
    }

    List<String> visibleTeams(GpsServer.Session s) {
        return s.car != null ? List.of(s(s.car, "teamId")) : teamTree(s(s.user, "teamId"));
    }

    List<JsonObject> visibleCars(GpsServer.Session s) {
        if (s.car != null) return List.of(s.car);
        List<String> teamIds = visibleTeams(s);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : cars) if (teamIds.contains(s(c, "teamId"))) out.add(c);
        return out;
    }

    /** The cars of a team and its sub-teams that the session may see; an empty id means all. */
    List<JsonObject> carsOfTeam(GpsServer.Session s, String teamId) {
        if (teamId.isEmpty()) return visibleCars(s);
        List<String> tree = teamTree(teamId);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : visibleCars(s)) if (tree.contains(s(c, "teamId"))) out.add(c);
        return out;
    }

    /** The cars named in a comma list (ids or plates) that the session may see. */
    List<JsonObject> carsOf(GpsServer.Session s, String ids) {
        List<String> wanted = GpsServer.split(ids);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : visibleCars(s)) if (wanted.contains(s(c, "id")) || wanted.contains(s(c, "plate"))) out.add(c);
        return out;
    }

    /** One car the session may see, or a refusal. */
    JsonObject car(GpsServer.Session s, String carId) {
        List<JsonObject> found = carsOf(s, carId);
        if (found.isEmpty()) throw new GpsServer.Fail("car error");
        return found.get(0);
    }

    JsonObject team(String id) {
        return find(teams, "id", id);
    }

    JsonObject terminalOf(JsonObject car) {
        return find(terminals, "tmnId", s(car, "tmnId"));
    }

    String teamName(String id) {
        return s(team(id), "name");
    }

    String plateColorName(String id) {
        return dictName("PLATE_COLOR", id);
    }

    /** The name the platform's dictionary gives a code of one type, or "" for an unknown code. */
    String dictName(String type, String id) {
        for (JsonElement e : platform.getAsJsonObject("dictionary").getAsJsonArray(type)) {
            if (s(e.getAsJsonObject(), "id").equals(id)) return s(e.getAsJsonObject(), "name");
        }
        return "";
    }

    boolean serviceExpired(JsonObject car) {
        LocalDateTime end = time(s(car, "serveEDate"));
        return end != null && end.plusDays(1).isBefore(LocalDateTime.now());
    }

    /** Video channels as the app reads them: {"vs":"1:Front,2:,..."}; empty when the car has none. */
    String videos(JsonObject car) {
        if (!car.has("channels") || car.getAsJsonArray("channels").isEmpty()) return "";
        List<String> vs = new ArrayList<>();
        for (JsonElement e : car.getAsJsonArray("channels")) vs.add(s(e.getAsJsonObject(), "no") + ":" + s(e.getAsJsonObject(), "name"));
        return GpsServer.GSON.toJson(m("vs", String.join(",", vs), "tc", String.valueOf(vs.size()), "t", ""));
    }

    List<JsonObject> openAlarms(String carId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : alarms) if (s(a, "carId").equals(carId) && !"1".equals(s(a, "solveState"))) out.add(a);
        return out;
    }

    String alarmName(String type) {
        for (JsonObject g : platformList("alarmGroups")) {
            for (JsonElement c : g.getAsJsonArray("children")) if (s(c.getAsJsonObject(), "id").equals(type)) return s(c.getAsJsonObject(), "name");
        }
        return type;
    }

    /** The kind ("1" normal, "2" active safety, "3" video) of the alarm group an alarm type belongs to. */
    String alarmGroup(String type) {
        for (JsonObject g : platformList("alarmGroups")) {
            for (JsonElement c : g.getAsJsonArray("children")) if (s(c.getAsJsonObject(), "id").equals(type)) return s(g, "type");
        }
        return "1";
    }

    /**
     * The car's state code: 5 no position yet, 13 service expired; offline 3 (4 with an open
     * alarm); online stopped 7 (8 with an alarm) or running 9 (11 with an alarm).
     */
    String state(JsonObject car) {
        JsonObject p = positions.get(s(car, "id"));
        if (p == null) return "5";
        if (serviceExpired(car)) return "13";
        boolean alarm = !openAlarms(s(car, "id")).isEmpty();
        if (!bool(p, "online")) return alarm ? "4" : "3";
        // The app's codes: 7 running, 8 running with an alarm, 9 stopped, 11 stopped with an alarm.
        if (num(p, "speed") > 0) return alarm ? "8" : "7";
        return alarm ? "11" : "9";
    }

    static String stateName(String state) {
        switch (state) {
            case "5": return "No position";
            case "13": return "Service expired";
            case "3": case "4": return "Offline";
            case "7": case "8": return "Running";
            default: return "Stopped";
        }
    }

    static boolean online(String state) {
        return !state.equals("3") && !state.equals("4") && !state.equals("5") && !state.equals("13");
    }

    /** Seconds since the car started or stopped moving, from its track. */
    long runStopSeconds(JsonObject car) {
        JsonObject p = positions.get(s(car, "id"));
        if (p == null) return 0;
        boolean moving = num(p, "speed") > 0;
        List<JsonObject> pts = track(s(car, "id"));
        String last = s(p, "time");
        for (int i = pts.size() - 1; i >= 0; i--) {
            if ((num(pts.get(i), "speed") > 0) != moving) break;
            last = s(pts.get(i), "t");
        }
        return seconds(last, s(p, "time"));
    }

    List<JsonObject> track(String carId) {
        List<JsonObject> out = new ArrayList<>();
        if (tracks.has(carId)) for (JsonElement e : tracks.getAsJsonArray(carId)) out.add(e.getAsJsonObject());
        return out;
    }

    List<JsonObject> track(String carId, LocalDateTime from, LocalDateTime to) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : track(carId)) if (within(s(p, "t"), from, to)) out.add(p);
        return out;
    }

    /** Kilometres driven by a car between two times, from its track's odometer. */
    double mileIn(String carId, LocalDateTime from, LocalDateTime to) {
        List<JsonObject> pts = track(carId, from, to);
        return pts.size() < 2 ? 0 : Math.round((num(pts.get(pts.size() - 1), "mile") - num(pts.get(0), "mile")) * 10) / 10.0;
    }

    static String addr(JsonObject p) {
        String a = s(p, "addr");
        return a.isEmpty() ? round(num(p, "lat"), 5) + "," + round(num(p, "lng"), 5) : a;
    }

    /** Coordinates in the three fields the app reads (lat/lng, glat/glng, blat/blng). */
    static void coords(Map<String, Object> out, double lat, double lng) {
        String la = round(lat, 6), ln = round(lng, 6);
        out.put("lat", la);
        out.put("lng", ln);
        out.put("glat", la);
        out.put("glng", ln);
        out.put("blat", la);
        out.put("blng", ln);
    }

    /** A car's latest position and details, as the app's GpsDetail. */
    /** The detail's extra values as JSON text: c8 holds the tyre rows [position "01".., kPa, °C]. */
    String exts(String carId) {
        JsonObject out = new JsonObject();
        for (JsonObject t : list("tyres")) {
            if (!s(t, "carId").equals(carId)) continue;
            JsonArray rows = new JsonArray();
            for (JsonElement e : t.getAsJsonArray("tyres")) {
                JsonArray row = e.getAsJsonArray().deepCopy();
                row.set(0, new JsonPrimitive(String.format("%02d", row.get(0).getAsInt())));
                rows.add(row);
            }
            out.add("c8", rows);
        }
        return out.size() == 0 ? "" : out.toString();
    }

    Map<String, Object> gpsDetail(JsonObject car) {
        String id = s(car, "id");
        JsonObject p = positions.get(id);
        JsonObject t = terminalOf(car);
        String state = state(car);
        List<String> alarmNames = new ArrayList<>();
        for (JsonObject a : openAlarms(id)) alarmNames.add(alarmName(s(a, "type")));
        long runStop = runStopSeconds(car);
        Map<String, Object> out = m(
                "carId", id, "carName", s(car, "name"), "carPlate", s(car, "plate"), "carType", s(car, "carType"),
                "plateColor", plateColorName(s(car, "plateColor")), "plateColorCode", s(car, "plateColor"),
                "teamId", s(car, "teamId"), "teamName", teamName(s(car, "teamId")),
                "state", state, "stateCn", stateName(state), "accOn", p != null && bool(p, "acc"),
                "accTime", s(p, "accTime"), "time", s(p, "time"), "addr", p == null ? "" : addr(p),
                "speed", p == null ? "0" : round(num(p, "speed"), 1), "drct", s(p, "drct"),
                "drctCn", p == null ? "" : drctCn(num(p, "drct")), "mile", s(p, "mile"), "tmnMile", s(p, "mile"),
                "preMile", round(mileIn(id, LocalDate.now().atStartOfDay(), LocalDateTime.MAX), 1),
                "todayRun", (long) (mileIn(id, LocalDate.now().atStartOfDay(), LocalDateTime.MAX) * 1000),
                "oil", s(p, "oil"), "satl", s(p, "satl"), "sgn", s(p, "sgn"),
                "alarms", String.join(",", alarmNames), "videoAlarmTypes", new ArrayList<String>(),
                "runStopTime", hms(runStop), "runStopTimeSecond", String.valueOf(runStop),
                "offlineDuration", p != null && !bool(p, "online") ? hms(seconds(s(p, "time"), now())) : "",
                "curAcc", p != null && bool(p, "acc") ? seconds(s(p, "accTime"), s(p, "time")) : 0,
                "drvName", s(car, "driverName"), "drvPhone", s(car, "driverPhone"), "drvSign", "", "drvSignPhone", "",
                "drvSignTime", "", "drvSignTimeLong", "", "owner", s(car, "owner"), "ownerPhone", s(car, "ownerPhone"),
                "des", s(car, "des"), "expState", serviceExpired(car) ? "1" : "0", "expTime", s(car, "serveEDate"),
                "simCard", s(t, "simCard"), "tmnKey", s(t, "tmnKey"), "tmnNo", s(t, "tmnNo"), "tmnType", s(t, "keyType"),
                "tmnExpirTime", s(t, "expirTime"), "tmnMakerModel", s(t, "makerModel"), "tmnSimMeal", "", "tmnSimType", "",
                // A car without video channels has no videos field: the app's position readers test it for null.
                "videos", videos(car).isEmpty() ? null : videos(car), "iconLink", "", "bigIcon", "", "bigIconLink", "", "photoIcon", "",
                "uploadFlag", "0", "exts", exts(id), "protocols", "{}", "c4", "", "coiledDriving", "0",
                // A door state: "0" open, "1" closed.
                "appDoor1", s(p, "appDoor1"));
        if (p == null) {
            out.put("lat", "");
            out.put("lng", "");
            out.put("glat", "");
            out.put("glng", "");
            out.put("blat", "");
            out.put("blng", "");
        } else {
            coords(out, num(p, "lat"), num(p, "lng"));
        }
        return out;
    }
}
