package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.GpsData.hms;
import static stubserver.GpsData.m;
import static stubserver.GpsData.num;
import static stubserver.GpsData.s;
import static stubserver.GpsData.seconds;

/** Alarm types, subscriptions, real-time and history alarms, media and handling. */
final class AlarmRoutes {

    private AlarmRoutes() {
    }

    static void register(GpsServer srv) {
        srv.route("query/alarm/getAlarmType", AlarmRoutes::types);
        srv.route("maintain/alarm/setAlarms", r -> {
            if (r.s.user == null) throw new GpsServer.Fail("error");
            JsonArray ids = new JsonArray();
            for (String id : GpsServer.split(r.get("typeIds"))) ids.add(id);
            AccountRoutes.config(r.s.user).add("subAlarms", ids);
            return "ok";
        });
        srv.route("query/alarm/getAlarmCount", r -> {
            Map<String, Integer> byType = new LinkedHashMap<>();
            for (JsonObject a : open(r)) byType.merge(s(a, "type"), 1, Integer::sum);
            List<Object> out = new ArrayList<>();
            byType.forEach((type, n) -> out.add(m("alarmType", type, "alarmName", r.d.alarmName(type), "alarmNum", n, "iconLink", "")));
            return out;
        });
        srv.route("query/alarm/getCarAlarmCount", r -> {
            Map<String, Integer> byCar = new LinkedHashMap<>();
            for (JsonObject a : open(r)) byCar.merge(s(a, "carId"), 1, Integer::sum);
            List<Object> out = new ArrayList<>();
            byCar.forEach((carId, n) -> {
                JsonObject c = r.d.car(r.s, carId);
                out.add(m("carId", carId, "carPlate", s(c, "plate"), "carName", s(c, "name"), "num", n));
            });
            return out;
        });
        srv.route("query/alarm/alarmDetailByCarId", r -> {
            JsonObject car = r.d.car(r.s, r.get("carId"));
            List<Object> out = new ArrayList<>();
            for (JsonObject a : open(r)) if (s(a, "carId").equals(s(car, "id"))) out.add(detail(r, a));
            return out;
        });
        srv.route("query/alarm/alarmDetail", r -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject a : visible(r)) if (s(a, "id").equals(r.get("alarmId"))) out.add(detail(r, a));
            if (out.isEmpty()) for (JsonObject a : open(r)) if (s(a, "type").equals(r.get("alarmId"))) out.add(detail(r, a));
            return out;
        });
        srv.route("query/alarm/getHistoryAlarms", AlarmRoutes::history);
        srv.route("query/alarm/getAlarmsByTeam", r -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject c : r.d.carsOfTeam(r.s, r.get("teamId"))) {
                List<JsonObject> found = matching(r, c);
                if (found.isEmpty()) continue;
                long secs = 0;
                for (JsonObject a : found) secs += seconds(s(a, "time"), s(a, "etime"));
                out.add(m("carId", s(c, "id"), "plate", s(c, "plate"), "name", s(c, "name"), "total", found.size(), "duration", hms(secs)));
            }
            return out;
        });
        srv.route("query/alarm/getAlarmMedia", r -> {
            JsonObject car = r.d.car(r.s, r.get("carId"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject a : r.d.alarms) {
                // The app sends the time in compact digits (yyyyMMddHHmmss) and the type by id or,
                // from a report record, by name.
                if (!s(a, "carId").equals(s(car, "id")) || !digits(s(a, "time")).equals(digits(r.get("time")))) continue;
                String t = r.get("alarmType");
                if (!t.isEmpty() && !s(a, "type").equals(t) && !r.d.alarmName(s(a, "type")).equals(t)) continue;
                found.add(a);
            }
            return media(r, car, found);
        });
        srv.route("query/alarm/covertAlarmMedia", r -> url(r, r.get("refPath")));
        srv.route("query/alarm/getAlarmNote", r -> {
            List<String> user = new ArrayList<>();
            for (JsonObject a : visible(r)) {
                if (r.s.userId().equals(s(a, "solveUser")) && !s(a, "solveDes").isEmpty() && !user.contains(s(a, "solveDes"))) user.add(s(a, "solveDes"));
            }
            return m("sysNote", r.d.platform.getAsJsonObject("alarmNote").get("sysNote"), "userNote", user);
        });
        srv.route("maintain/alarm/processAlarm", r -> {
            int n = solve(r, r.get("carId"), r.get("alarmType"), r.get("time"), r.get("solveDes"));
            if (n == 0) throw new GpsServer.Fail("error");
            return "ok";
        });
        srv.route("maintain/alarm/batchProcessAlarm", r -> {
            int n = 0;
            for (JsonElement e : GpsServer.parse(r.get("alarms")).getAsJsonArray()) {
                JsonObject h = e.getAsJsonObject();
                n += solve(r, s(h, "carId"), s(h, "typeId"), s(h, "startTime"), r.get("solveDes"));
            }
            if (n == 0) throw new GpsServer.Fail("error");
            return "ok";
        });
    }

    /** The media of the car's alarms, one group per media type ("0" pictures, "2" videos), as the app's AlarmMedia reads it. */
    static List<Object> media(GpsServer.Req r, JsonObject car, List<JsonObject> alarms) {
        Map<String, List<Object>> byType = new LinkedHashMap<>();
        for (JsonObject a : alarms) {
            if (!a.has("media")) continue;
            for (JsonElement e : a.getAsJsonArray("media")) {
                JsonObject md = e.getAsJsonObject();
                Map<String, Object> item = m("channel", s(md, "channel"), "link", s(md, "link"), "fullLink", url(r, s(md, "link")),
                        "time", s(md, "time"), "reason", s(md, "reason"), "speed", s(a, "speed"), "addr", GpsData.addr(a),
                        "teamName", r.d.teamName(s(car, "teamId")));
                GpsData.coords(item, num(a, "lat"), num(a, "lng"));
                byType.computeIfAbsent(s(md, "type"), k -> new ArrayList<>()).add(item);
            }
        }
        List<Object> out = new ArrayList<>();
        byType.forEach((type, media) -> out.add(m("mediaNum", media.size(), "mediaType", type, "mediaList", media)));
        return out;
    }

    private static String url(GpsServer.Req r, String path) {
        return path.startsWith("http") ? path : "http://" + r.headers.getOrDefault("host", "127.0.0.1") + "/gps-web/" + path;
    }

    private static String digits(String time) {
        return time.replaceAll("\\D", "");
    }

    /** The alarms of the cars the session may see. */
    private static List<JsonObject> visible(GpsServer.Req r) {
        List<String> ids = new ArrayList<>();
        for (JsonObject c : r.d.visibleCars(r.s)) ids.add(s(c, "id"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : r.d.alarms) if (ids.contains(s(a, "carId"))) out.add(a);
        return out;
    }

    /** Unhandled alarms of the session's cars, limited to the user's subscribed types if any. */
    private static List<JsonObject> open(GpsServer.Req r) {
        List<String> sub = r.s.user == null ? List.of() : GpsData.strings(AccountRoutes.config(r.s.user), "subAlarms");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : visible(r)) {
            if (!"1".equals(s(a, "solveState")) && (sub.isEmpty() || sub.contains(s(a, "type")))) out.add(a);
        }
        return out;
    }

    private static Object types(GpsServer.Req r) {
        List<String> sub = r.s.user == null ? List.of() : GpsData.strings(AccountRoutes.config(r.s.user), "subAlarms");
        List<Object> out = new ArrayList<>();
        for (JsonObject g : r.d.platformList("alarmGroups")) {
            if (!r.get("type").isEmpty() && !r.get("type").equals("0") && !s(g, "type").equals(r.get("type"))) continue;
            List<Object> children = new ArrayList<>();
            boolean all = true;
            for (JsonElement e : g.getAsJsonArray("children")) {
                boolean chosen = sub.contains(s(e.getAsJsonObject(), "id"));
                all &= chosen;
                children.add(m("id", s(e.getAsJsonObject(), "id"), "name", s(e.getAsJsonObject(), "name"), "isChoose", chosen));
            }
            out.add(m("id", s(g, "id"), "name", s(g, "name"), "isAllChoose", all, "children", children));
        }
        return out;
    }

    static Map<String, Object> detail(GpsServer.Req r, JsonObject a) {
        JsonObject c = r.d.car(r.s, s(a, "carId"));
        Map<String, Object> out = m("id", s(a, "id"), "carId", s(c, "id"), "carPlate", s(c, "plate"), "carName", s(c, "name"),
                "teamName", r.d.teamName(s(c, "teamId")), "alarmType", s(a, "type"), "alarmName", r.d.alarmName(s(a, "type")),
                "time", s(a, "time"), "speed", s(a, "speed"), "addr", GpsData.addr(a), "ruleName", s(a, "ruleName"),
                "drvName1", s(c, "driverName"), "drvPhone1", s(c, "driverPhone"),
                "fjNum", a.has("media") ? String.valueOf(a.getAsJsonArray("media").size()) : "0", "src", r.d.alarmGroup(s(a, "type")), "isChoose", false);
        GpsData.coords(out, num(a, "lat"), num(a, "lng"));
        return out;
    }

    /** The over-speed alarm type of the platform's alarm groups. */
    private static final String OVERSPEED = "2";

    /** Alarms of a car in the queried range, types, minimum speed and minimum duration (seconds). */
    private static List<JsonObject> matching(GpsServer.Req r, JsonObject car) {
        LocalDateTime from = GpsData.from(r.get("stime")), to = GpsData.to(r.get("etime"));
        List<String> types = new ArrayList<>(GpsServer.split(r.get("typeIds")));
        // The speed report asks for its over-speed alarms as "s1": the over-speed type.
        if (types.contains("s1")) types.add(OVERSPEED);
        double speed = r.get("speed").isEmpty() ? 0 : Double.parseDouble(r.get("speed"));
        // The shortest alarm, as "HH:mm:ss" (the alarm screens send it so) or in seconds.
        long duration = 0;
        for (String part : r.get("duration").split(":")) duration = duration * 60 + (part.isEmpty() ? 0 : Long.parseLong(part.trim()));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : r.d.alarms) {
            if (!s(a, "carId").equals(s(car, "id")) || !GpsData.within(s(a, "time"), from, to)) continue;
            if (!types.isEmpty() && !types.contains(s(a, "type"))) continue;
            if (num(a, "speed") < speed || seconds(s(a, "time"), s(a, "etime")) < duration) continue;
            out.add(a);
        }
        return out;
    }

    private static Object history(GpsServer.Req r) {
        Map<String, List<Object>> byType = new LinkedHashMap<>();
        long secs = 0;
        int total = 0;
        for (JsonObject car : r.d.carsOf(r.s, r.get("carId"))) {
            for (JsonObject a : matching(r, car)) {
                long len = seconds(s(a, "time"), s(a, "etime"));
                secs += len;
                total++;
                double set = num(a, "speedSet");
                Map<String, Object> item = m("alarmType", r.d.alarmName(s(a, "type")), "stime", s(a, "time"), "etime", s(a, "etime"),
                        "addr", GpsData.addr(a), "speed", s(a, "speed"), "speedSet", set == 0 ? "" : GpsData.round(set, 0),
                        "speedRatio", set == 0 ? "" : String.valueOf(Math.round((num(a, "speed") - set) * 100 / set)), "long", hms(len),
                        "ruleName", s(a, "ruleName"), "fjNum", a.has("media") ? String.valueOf(a.getAsJsonArray("media").size()) : "0",
                        "solveState", s(a, "solveState").isEmpty() ? "0" : s(a, "solveState"), "solveDes", s(a, "solveDes"),
                        "solveUser", s(a, "solveUser"), "solveTime", s(a, "solveTime"));
                GpsData.coords(item, num(a, "lat"), num(a, "lng"));
                byType.computeIfAbsent(r.d.alarmName(s(a, "type")), k -> new ArrayList<>()).add(item);
            }
        }
        List<Object> list = new ArrayList<>();
        byType.forEach((name, items) -> list.add(m("name", name, "total", items.size(), "list", items)));
        return m("total", String.valueOf(total), "long", hms(secs), "list", list);
    }

    /** Marks the car's unhandled alarms of that type starting at that time as handled. */
    private static int solve(GpsServer.Req r, String carId, String type, String time, String des) {
        JsonObject car = r.d.car(r.s, carId);
        int n = 0;
        for (JsonObject a : r.d.alarms) {
            if (!s(a, "carId").equals(s(car, "id")) || "1".equals(s(a, "solveState"))) continue;
            if ((!type.isEmpty() && !s(a, "type").equals(type)) || (!time.isEmpty() && !s(a, "time").equals(time))) continue;
            a.addProperty("solveState", "1");
            a.addProperty("solveDes", des);
            a.addProperty("solveUser", r.s.userId());
            a.addProperty("solveTime", GpsData.now());
            n++;
        }
        return n;
    }
}
