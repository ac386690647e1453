package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.GpsData.hms;
import static stubserver.GpsData.m;
import static stubserver.GpsData.round;
import static stubserver.GpsData.s;
import static stubserver.GpsData.seconds;

/** Sensor, photo, sign-in, traffic, offline, command, reminder and cost reports, and fee entry. */
final class ReportRoutes {

    private ReportRoutes() {
    }

    static void register(GpsServer srv) {
        srv.route("rpt/sensor/statByDay", ReportRoutes::sensorDays);
        srv.route("rpt/sensor/nodes", ReportRoutes::sensorNodes);
        srv.route("query/rpt/sensor/sensorCfg", r -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject sn : sensors(r, r.get("carId"), r.get("type"))) {
                JsonObject type = sensorType(r, s(sn, "type"));
                out.add(m("name", s(sn, "name"), "unit", s(type, "unit"), "analogCode", s(sn, "index"), "mnIndex", s(sn, "index")));
            }
            return out;
        });
        srv.route("query/rpt/sensor/sensorInfo", r -> {
            LocalDateTime from = GpsData.from(r.get("stime")), to = GpsData.to(r.get("etime"));
            List<Object> out = new ArrayList<>();
            for (JsonObject sn : sensors(r, r.get("carId"), r.get("type"))) {
                if (!r.get("index").isEmpty() && !s(sn, "index").equals(r.get("index"))) continue;
                for (JsonElement e : sn.getAsJsonArray("readings")) {
                    String t = e.getAsJsonArray().get(0).getAsString();
                    if (!GpsData.within(t, from, to)) continue;
                    String v = e.getAsJsonArray().get(1).getAsString();
                    out.add(m("time", t, "moniValue", v, "realValue", v, "unit", s(sensorType(r, s(sn, "type")), "unit")));
                }
            }
            return out;
        });
        srv.route("query/rpt/sensor/oilAnalysis", r -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject c : r.d.carsOfTeam(r.s, r.get("teamId"))) {
                double[] oil = oilFlows(r, c, GpsData.from(r.get("sdate")), GpsData.to(r.get("edate")));
                double km = r.d.mileIn(s(c, "id"), GpsData.from(r.get("sdate")), GpsData.to(r.get("edate")));
                if (oil[0] == 0 && km == 0) continue;
                out.add(m("id", s(c, "id"), "plate", s(c, "plate"), "totalOil", round(oil[0], 1), "totalMile", round(km, 1),
                        "oilPer100km", km == 0 ? "0" : round(oil[0] / km * 100, 1)));
            }
            return out;
        });
        srv.route("query/rpt/sensor/oilAddAnalysis", r -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject c : r.d.carsOfTeam(r.s, r.get("teamId"))) {
                List<Map<String, Object>> adds = refuels(r, c, GpsData.from(r.get("sdate")), GpsData.to(r.get("edate")), "L".equals(r.get("type")));
                if (adds.isEmpty()) continue;
                double total = 0;
                for (Map<String, Object> a : adds) total += Double.parseDouble((String) a.get("total"));
                out.add(m("id", s(c, "id"), "plate", s(c, "plate"), "count", String.valueOf(adds.size()), "totalOil", round(total, 1)));
            }
            return out;
        });
        srv.route("query/rpt/sensor/oilAddAnalysisDet", r -> refuels(r, r.d.car(r.s, r.get("carId")), GpsData.from(r.get("sdate")), GpsData.to(r.get("edate")), "L".equals(r.get("type"))));
        srv.route("query/rpt/sensor/getPsiRpt", r -> {
            JsonObject car = r.d.car(r.s, r.get("carId"));
            LocalDateTime from = GpsData.from(r.get("startTime")), to = GpsData.to(r.get("endTime"));
            List<Object> out = new ArrayList<>();
            for (JsonObject t : r.d.list("tyres")) {
                if (!s(t, "carId").equals(s(car, "id")) || !GpsData.within(s(t, "time"), from, to)) continue;
                // Positions as the tyre screens match them: "01".."22".
                JsonArray tyres = new JsonArray();
                for (JsonElement e : t.getAsJsonArray("tyres")) {
                    JsonArray row = e.getAsJsonArray().deepCopy();
                    row.set(0, new JsonPrimitive(String.format("%02d", row.get(0).getAsInt())));
                    tyres.add(row);
                }
                JsonArray low = tyres.get(0).getAsJsonArray();
                for (JsonElement e : tyres) if (num(e.getAsJsonArray().get(1)) < num(low.get(1))) low = e.getAsJsonArray();
                out.add(m("plate", s(car, "plate"), "time", s(t, "time"), "state", (int) GpsData.num(t, "state"), "array", tyres, "point", low.get(0).getAsString(),
                        "pressure", low.get(1).getAsString(), "temp", low.get(2).getAsString(), "elect", low.get(3).getAsString()));
            }
            return out;
        });

        srv.route("query/rpt/other/queryPhoto", r -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject ph : inRange(r, r.d.list("photos"), "time", "stime", "etime")) {
                out.add(m("time", s(ph, "time"), "reason", s(ph, "reason"), "speed", s(ph, "speed"), "link", s(ph, "link"),
                        "fullLink", "http://" + r.headers.getOrDefault("host", "127.0.0.1") + "/gps-web/" + s(ph, "link"), "addr", s(ph, "addr")));
            }
            return out;
        });
        srv.route("query/rpt/other/querySignDriver", r -> {
            JsonObject drv = GpsData.find(r.d.drivers, "id", r.get("drvId"));
            if (drv == null || !r.d.visibleTeams(r.s).contains(s(drv, "teamId"))) throw new GpsServer.Fail("error");
            List<Map<String, Object>> details = signs(r, List.of(drv));
            List<String> plates = new ArrayList<>();
            for (JsonObject c : r.d.carsOf(r.s, s(drv, "carId"))) plates.add(s(c, "plate"));
            return m("idNo", s(drv, "license"), "name", s(drv, "name"), "carPlates", String.join(",", plates), "repair", false,
                    "duration", (int) sum(details, "duration"), "mile", (int) sum(details, "mile"), "details", details);
        });
        srv.route("query/rpt/other/querySignCar", r -> {
            JsonObject car = r.d.car(r.s, r.get("carId"));
            List<JsonObject> drivers = new ArrayList<>();
            for (JsonObject d : r.d.drivers) if (s(d, "carId").equals(s(car, "id"))) drivers.add(d);
            List<Map<String, Object>> details = signs(r, drivers);
            return m("carId", s(car, "id"), "repair", false, "duration", (long) sum(details, "duration"), "mile", (int) sum(details, "mile"), "details", details);
        });
        srv.route("query/rpt/other/getCompareImgResult", r -> {
            r.d.car(r.s, r.get("carId"));
            return m("picUrl", "", "preDrvPicUrl", "");
        });
        srv.route("query/rpt/other/flowStatis", r -> flows(r));
        srv.route("query/rpt/other/videoStatis", r -> flows(r));
        srv.route("query/rpt/other/offlineStatIs", ReportRoutes::offline);
        srv.route("query/other/getOfflineDetail", r -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject c : r.d.visibleCars(r.s)) {
                JsonObject p = r.d.positions.get(s(c, "id"));
                if (p == null || GpsData.bool(p, "online")) continue;
                long days = seconds(s(p, "time"), GpsData.now()) / 86400;
                String bucket = days < 1 ? "0" : days < 3 ? "1" : days < 7 ? "2" : "3"; // the dashboard's offline row
                if (!r.get("type").isEmpty() && !r.get("type").equals(bucket)) continue;
                out.add(m("carName", s(c, "name"), "carPlate", s(c, "plate"), "teamName", r.d.teamName(s(c, "teamId")), "addr", GpsData.addr(p),
                        "gpsTime", s(p, "time"), "offlineTime", s(p, "time"), "offlineDuration", hms(seconds(s(p, "time"), GpsData.now()))));
            }
            return out;
        });
        srv.route("query/rpt/other/queryDriver", r -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject d : r.d.drivers) {
                if (!r.d.visibleTeams(r.s).contains(s(d, "teamId"))) continue;
                out.add(m("id", s(d, "id"), "name", s(d, "name"), "phone", s(d, "phone"), "sex", s(d, "sex"), "icCard", s(d, "icCard"),
                        "license", s(d, "license"), "teamId", s(d, "teamId"), "cmpId", s(r.d.platform, "cmpId"), "atime", "", "auser", "",
                        "exts", "", "picProtocol", "", "picSrc", ""));
            }
            return out;
        });
        srv.route("query/rpt/other/deviceExc", ReportRoutes::deviceExceptions);
        srv.route("query/rpt/other/cmdList", r -> r.d.platform.getAsJsonArray("cmds"));
        srv.route("query/rpt/other/logType", r -> r.d.platform.getAsJsonArray("logTypes"));
        srv.route("query/rpt/other/queryCmdLogs", r -> {
            JsonObject car = r.d.car(r.s, r.get("carId"));
            LocalDateTime from = GpsData.from(r.get("startTime")), to = GpsData.to(r.get("endTime"));
            List<Object> out = new ArrayList<>();
            for (JsonObject l : r.d.cmdLogs) {
                if (!s(l, "carId").equals(s(car, "id")) || !GpsData.within(s(l, "time"), from, to)) continue;
                if (!r.get("isSuc").isEmpty() && GpsData.bool(l, "isSuc") != r.bool("isSuc")) continue;
                out.add(l);
            }
            return out;
        });
        srv.route("query/rpt/other/queryLog", ReportRoutes::operationLog);
        srv.route("query/rpt/other/queryReminds", r -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject rm : r.d.list("reminds")) {
                List<JsonObject> cars = r.d.carsOfTeam(r.s, r.get("teamId"));
                JsonObject c = GpsData.find(cars, "id", s(rm, "carId"));
                if (c == null || (!r.get("type").isEmpty() && !s(rm, "type").equals(r.get("type")))) continue;
                out.add(m("carId", s(c, "id"), "plate", s(c, "plate"), "name", s(rm, "name"), "type", r.d.dictName("REMIND_TYPE", s(rm, "type")), "set", s(rm, "set"),
                        "now", s(rm, "now"), "next", s(rm, "next")));
            }
            return out;
        });
        srv.route("query/rpt/other/queryCheck", r -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject k : r.d.list("checks")) {
                if (GpsData.within(s(k, "serverTime"), GpsData.from(r.get("stime")), GpsData.to(r.get("etime")))
                        && !r.d.carsOf(r.s, s(k, "objId")).isEmpty()) out.add(k);
            }
            return out;
        });
        srv.route("query/other/smsCmd", r -> r.d.platform.getAsJsonArray("smsCmds"));
        srv.route("query/other/cmdNote", r -> {
            List<String> mine = new ArrayList<>();
            for (JsonObject l : r.d.cmdLogs) if (s(l, "oper").equals(r.s.userId()) && !s(l, "data").isEmpty() && !mine.contains(sentText(s(l, "data")))) mine.add(sentText(s(l, "data")));
            return m("sysList", r.d.platform.getAsJsonObject("cmdNote").get("sysList"), "userList", mine);
        });

        srv.route("query/rpt/cost/certificate", ReportRoutes::certificates);
        srv.route("query/rpt/cost/insurance", r -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject k : r.d.list("insurances")) {
                if (carMatches(r, s(k, "carId")) && overlaps(r, k)) out.add(k);
            }
            return out;
        });
        srv.route("query/rpt/cost/arrearStatistic", r -> {
            LocalDate limit = LocalDate.now().plusDays(r.integer("days", 30));
            List<Object> out = new ArrayList<>();
            for (JsonObject c : r.d.carsOfTeam(r.s, r.get("teamId"))) {
                JsonObject ch = latestCharge(r.d, s(c, "id"));
                LocalDateTime end = GpsData.time(s(ch, "edate"));
                if (end == null || end.toLocalDate().isAfter(limit)) continue;
                out.add(m("carName", s(c, "name"), "carPlate", s(c, "plate"), "teamName", r.d.teamName(s(c, "teamId")), "expTime", s(ch, "edate"),
                        "expModel", chargeModes(r.d, s(ch, "mode")), "appear", s(ch, "money"), "atime", s(ch, "atime"), "auser", s(ch, "auser")));
            }
            return out;
        });
        srv.route("query/cost/queryFeeInfo", r -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject f : r.d.fees) {
                if (!carMatches(r, s(f, "carId"))) continue;
                if ((!r.get("feeType").isEmpty() && !feeKind(s(f, "feeType")).equals(feeKind(r.get("feeType"))))
                        || !GpsData.within(s(f, "feeDate"), GpsData.from(r.get("stime")), GpsData.to(r.get("etime")))) continue;
                if (!r.get("driverName").isEmpty() && !s(f, "driverName").contains(r.get("driverName"))) continue;
                out.add(f);
            }
            // The records of one fee kind, as the fee detail screen reads them.
            return m("entityList", out);
        });
        srv.route("query/cost/feeStatis", ReportRoutes::feeStatis);
        srv.route("query/cost/arrearsNotice", r -> arrears(r, r.d.visibleCars(r.s)));
        srv.route("query/cost/arrearsNoticeByCar", r -> arrears(r, List.of(r.d.car(r.s, r.get("carId")))));
        srv.route("query/cost/queryChargesByCar", r -> {
            JsonObject car = r.d.car(r.s, r.get("carId"));
            JsonObject ch = latestCharge(r.d, s(car, "id"));
            return ch == null ? "" : ch;
        });
        srv.route("maintain/cost/addCharges", r -> saveCharges(r, false));
        srv.route("maintain/cost/updateCharges", r -> saveCharges(r, true));
        srv.route("maintain/cost/clearCharges", r -> {
            for (JsonObject c : r.d.carsOf(r.s, r.get("carIds"))) r.d.charges.removeIf(ch -> s(ch, "carId").equals(s(c, "id")));
            return "ok";
        });
        srv.route("maintain/cost/getOilCard", r -> r.d.platform.getAsJsonArray("oilCards"));
        srv.route("maintain/cost/saveOil", r -> {
            JsonObject car = r.d.car(r.s, r.get("carId"));
            JsonObject fee = fields(r.get("fields"));
            fee.addProperty("id", r.d.newId("f"));
            fee.addProperty("carId", s(car, "id"));
            fee.addProperty("feeType", "oil");
            fee.addProperty("feeDate", r.get("date").isEmpty() ? GpsData.now() : r.get("date"));
            r.d.fees.add(fee);
            return s(fee, "id");
        });
        srv.route("maintain/cost/saveFee", ReportRoutes::saveFee);
        // The older request stack (CardActivity) sends startTime/endTime and reads the rows from "data".
        srv.api("query/rpt/cost/certificate", r -> {
            r.p.put("stime", r.get("startTime"));
            r.p.put("etime", r.get("endTime"));
            return m("data", certificates(r));
        });
        // PointsActivity: the hourly points as "9h" with the point under "data".
        srv.api("query/rpt/other/queryHourPoint", r -> {
            List<Object> out = new ArrayList<>();
            for (Object o : (List<?>) TrackRoutes.hourPoints(r)) {
                Map<?, ?> h = (Map<?, ?>) o;
                out.add(m("time", Integer.parseInt(((String) h.get("time")).substring(0, 2)) + "h", "data", h.get("detail")));
            }
            return m("data", out);
        });
        // LogCmdActivity and its pickers: actions "1"/"2" query by log type ("0" all), "3" one car's commands ("0" all).
        srv.api("query/rpt/other/cmdList", r -> m("list", r.d.platform.getAsJsonArray("cmds")));
        srv.api("query/rpt/other/logType", r -> m("data", r.d.platform.getAsJsonArray("logTypes")));
        srv.api("query/rpt/other/queryCmdLogs", r -> {
            r.p.put("stime", r.get("startTime"));
            r.p.put("etime", r.get("endTime"));
            if (r.get("typeId").equals("0")) r.p.put("typeId", "");
            if (r.get("cmdId").equals("0")) r.p.put("cmdId", "");
            r.p.put("action", r.get("action").equals("3") ? "cmd" : "");
            List<Object> rows = operationLog(r);
            // "opera" filters by the operation's content.
            rows.removeIf(o -> !s(GpsServer.GSON.toJsonTree(o).getAsJsonObject(), "content").contains(r.get("opera")));
            return m("data", rows);
        });
    }

    private static List<Object> certificates(GpsServer.Req r) {
        List<Object> out = new ArrayList<>();
        for (JsonObject k : r.d.list("certificates")) {
            if (carMatches(r, s(k, "carId")) && (r.get("type").isEmpty() || s(k, "type").equals(r.get("type"))) && overlaps(r, k)) out.add(k);
        }
        return out;
    }

    private static double num(JsonElement e) {
        try {
            return e.getAsDouble();
        } catch (RuntimeException ex) {
            return 0;
        }
    }

    /** A fee kind as the data names it: the app sends "FeeAddOil", "FeeRepair", ... for "oil", "repair", ... */
    private static String feeKind(String feeType) {
        if (feeType.equals("FeeAddOil")) return "oil";
        return feeType.startsWith("Fee") ? Character.toLowerCase(feeType.charAt(3)) + feeType.substring(4) : feeType;
    }

    /** Whether a record's car is visible and among the requested cars (any car when none is named). */
    private static boolean carMatches(GpsServer.Req r, String carId) {
        return !r.d.carsOf(r.s, carId).isEmpty() && (r.get("carId").isEmpty() || GpsServer.split(r.get("carId")).contains(carId));
    }

    private static JsonObject sensorType(GpsServer.Req r, String type) {
        return GpsData.find(r.d.platformList("sensorTypes"), "type", type);
    }

    private static List<JsonObject> sensors(GpsServer.Req r, String carId, String type) {
        JsonObject car = r.d.car(r.s, carId);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject sn : r.d.sensors) {
            if (s(sn, "carId").equals(s(car, "id")) && (type.isEmpty() || s(sn, "type").equals(type))) out.add(sn);
        }
        return out;
    }

    /** Readings of a sensor in a range as [time, value] pairs. */
    private static List<JsonArray> readings(JsonObject sensor, LocalDateTime from, LocalDateTime to) {
        List<JsonArray> out = new ArrayList<>();
        for (JsonElement e : sensor.getAsJsonArray("readings")) if (GpsData.within(e.getAsJsonArray().get(0).getAsString(), from, to)) out.add(e.getAsJsonArray());
        return out;
    }

    private static Map<String, Object> reading(JsonArray rd) {
        return m("time", rd.get(0).getAsString(), "v", rd.get(1).getAsDouble());
    }

    /** Per day and sensor: the day's mileage and the rises (of 5 or more), drops and use of the value. */
    private static Object sensorDays(GpsServer.Req r) {
        List<Object> out = new ArrayList<>();
        LocalDateTime from = GpsData.from(r.get("sdate")), to = GpsData.to(r.get("edate"));
        for (JsonObject sn : sensors(r, r.get("carId"), r.get("type"))) {
            JsonObject type = sensorType(r, s(sn, "type"));
            Map<String, List<JsonArray>> byDay = new LinkedHashMap<>();
            for (JsonArray rd : readings(sn, from, to)) byDay.computeIfAbsent(rd.get(0).getAsString().substring(0, 10), k -> new ArrayList<>()).add(rd);
            for (Map.Entry<String, List<JsonArray>> e : byDay.entrySet()) {
                double up = 0, down = 0, leak = 0;
                int ups = 0, downs = 0, leaks = 0;
                List<JsonArray> rds = e.getValue();
                // The day's rise ("U") and, for oil, leak ("L") records, each from its first to its last reading;
                // other sensors' drops (unloads, falls, use) are down ("D") records.
                boolean oil = s(sn, "type").equals("1");
                List<Object> list = new ArrayList<>();
                for (int k = 1; k < rds.size(); k++) {
                    double diff = rds.get(k).get(1).getAsDouble() - rds.get(k - 1).get(1).getAsDouble();
                    if (Math.abs(diff) >= 5) list.add(m("t", diff > 0 ? "U" : oil ? "L" : "D", "s", reading(rds.get(k - 1)), "e", reading(rds.get(k))));
                    if (diff >= 5) {
                        up += diff;
                        ups++;
                    } else if (diff <= -5 && oil) {
                        leak -= diff;
                        leaks++;
                    } else if (diff < 0) {
                        down -= diff;
                        downs++;
                    }
                }
                LocalDateTime day = GpsData.time(e.getKey());
                double km = r.d.mileIn(s(sn, "carId"), day, day.plusDays(1).minusSeconds(1));
                out.add(m("carId", s(sn, "carId"), "day", e.getKey(), "type", s(sn, "type"), "typeId", s(sn, "index"), "cfg", GpsServer.GSON.toJson(m("name", s(sn, "name"), "unit", s(type, "unit"),
                        "precision", (int) GpsData.num(type, "precision"), "typeId", s(sn, "index"), "type", s(sn, "type"))),
                        "name", s(sn, "name"), "unit", s(type, "unit"), "precision", (int) GpsData.num(type, "precision"), "list", GpsServer.GSON.toJson(list),
                        "mile", (float) (km * 1000), "mileKm", km, "upTimes", ups, "upTotal", (float) up, "downTimes", downs, "downTotal", (float) down,
                        "leakTimes", leaks, "leakTotal", (float) leak, "idlingTimes", 0, "idlingTotal", 0f, "runTotal", (float) down,
                        "oilOvg", km == 0 ? 0f : (float) (down / km * 100), "oilAvg", km == 0 ? 0f : (float) (down / km * 100),
                        "totalBy100km", km == 0 ? 0 : (down + leak) / km * 100, "runBy100km", km == 0 ? 0 : down / km * 100,
                        "warkLong", seconds(rds.get(0).get(0).getAsString(), rds.get(rds.size() - 1).get(0).getAsString())));
            }
        }
        return out;
    }

    /** The sensor readings of a day with the car's position, speed and mileage at each. */
    private static Object sensorNodes(GpsServer.Req r) {
        JsonObject car = r.d.car(r.s, r.get("carId"));
        LocalDateTime day = GpsData.time(r.get("day").length() >= 10 ? r.get("day").substring(0, 10) : r.get("day"));
        if (day == null) throw new GpsServer.Fail("error");
        // cfg holds the days' sensor settings as the day statistics sent them (JSON objects, alone or
        // in a list), or a list of indexes/types.
        List<String> picked = new ArrayList<>();
        java.util.regex.Matcher mt = java.util.regex.Pattern.compile("\\{[^{}]*}").matcher(r.get("cfg"));
        while (mt.find()) {
            JsonObject o = JsonParser.parseString(mt.group()).getAsJsonObject();
            picked.add(s(o, "typeId") + "/" + s(o, "type"));
        }
        List<String> cfg = picked.isEmpty() ? GpsServer.split(r.get("cfg")) : List.of();
        List<JsonObject> track = r.d.track(s(car, "id"));
        List<Object> out = new ArrayList<>();
        for (JsonObject sn : sensors(r, s(car, "id"), "")) {
            if (!cfg.isEmpty() && !cfg.contains(s(sn, "index")) && !cfg.contains(s(sn, "type"))) continue;
            if (!picked.isEmpty() && !picked.contains(s(sn, "index") + "/" + s(sn, "type"))) continue;
            for (JsonArray rd : readings(sn, day, day.plusDays(1).minusSeconds(1))) {
                String t = rd.get(0).getAsString();
                JsonObject near = null;
                for (JsonObject p : track) if (near == null || GpsData.gap(s(p, "t"), t) < GpsData.gap(s(near, "t"), t)) near = p;
                JsonObject pos = near != null ? near : r.d.positions.get(s(car, "id"));
                // Values as the app reads them: texts, "v<index>" for the day charts, mileage in metres, and
                // "m" the sensor's raw reading (the data holds one value a reading, so it equals "v").
                String v = String.valueOf(rd.get(1).getAsFloat());
                out.add(m("time", t, "v", v, "v" + s(sn, "index"), v, "acc", true, "lat", GpsData.num(pos, "lat"), "lng", GpsData.num(pos, "lng"),
                        "s", String.valueOf((int) GpsData.num(pos, "speed")), "mile", String.valueOf(Math.round(GpsData.num(pos, "mile") * 1000)),
                        "m", rd.get(1).getAsFloat()));
            }
        }
        return out;
    }

    /** Oil used (drops under 5) and added (rises of 5 or more) by a car's oil sensors in a range. */
    private static double[] oilFlows(GpsServer.Req r, JsonObject car, LocalDateTime from, LocalDateTime to) {
        double used = 0, added = 0;
        for (JsonObject sn : r.d.sensors) {
            if (!s(sn, "carId").equals(s(car, "id")) || !s(sn, "type").equals("1")) continue;
            List<JsonArray> rds = readings(sn, from, to);
            for (int k = 1; k < rds.size(); k++) {
                double diff = rds.get(k).get(1).getAsDouble() - rds.get(k - 1).get(1).getAsDouble();
                if (diff >= 5) added += diff; else if (diff < 0) used -= diff;
            }
        }
        return new double[]{used, added};
    }

    /** A car's refuels (rises of 5 or more), or with leak its leaks (drops of 5 or more), in a range. */
    private static List<Map<String, Object>> refuels(GpsServer.Req r, JsonObject car, LocalDateTime from, LocalDateTime to, boolean leak) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject sn : r.d.sensors) {
            if (!s(sn, "carId").equals(s(car, "id")) || !s(sn, "type").equals("1")) continue;
            List<JsonArray> rds = readings(sn, from, to);
            for (int k = 1; k < rds.size(); k++) {
                double diff = rds.get(k).get(1).getAsDouble() - rds.get(k - 1).get(1).getAsDouble();
                if (leak) diff = -diff;
                if (diff < 5) continue;
                JsonObject pos = r.d.positions.get(s(car, "id"));
                for (JsonObject p : r.d.track(s(car, "id"))) if (!GpsData.time(s(p, "t")).isAfter(GpsData.time(rds.get(k).get(0).getAsString()))) pos = p;
                out.add(m("stime", rds.get(k - 1).get(0).getAsString(), "addr", pos == null ? "" : GpsData.addr(pos), "total", round(diff, 1),
                        "cgqList", List.of(m("cgqName", s(sn, "name"), "oil", round(diff, 1)))));
            }
        }
        return out;
    }

    private static List<JsonObject> inRange(GpsServer.Req r, List<JsonObject> rows, String timeKey, String fromKey, String toKey) {
        JsonObject car = r.d.car(r.s, r.get("carId"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) {
            if (s(row, "carId").equals(s(car, "id")) && GpsData.within(s(row, timeKey), GpsData.from(r.get(fromKey)), GpsData.to(r.get(toKey)))) out.add(row);
        }
        return out;
    }

    private static double sum(List<Map<String, Object>> rows, String key) {
        double total = 0;
        for (Map<String, Object> row : rows) total += ((Number) row.get(key)).doubleValue();
        return total;
    }

    /** Sign-on sessions of drivers within the range, with the mileage driven meanwhile. */
    private static List<Map<String, Object>> signs(GpsServer.Req r, List<JsonObject> drivers) {
        LocalDateTime from = GpsData.from(r.get("stime")), to = GpsData.to(r.get("etime"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject d : drivers) {
            if (!GpsData.within(s(d, "signOn"), from, to)) continue;
            String off = s(d, "signOff");
            LocalDateTime end = off.isEmpty() ? LocalDateTime.now() : GpsData.time(off);
            JsonObject first = null, last = null;
            for (JsonObject p : r.d.track(s(d, "carId"), GpsData.time(s(d, "signOn")), end)) {
                if (first == null) first = p;
                last = p;
            }
            out.add(m("carId", s(d, "carId"), "name", s(d, "name"), "idNo", s(d, "license"), "onTime", s(d, "signOn"), "offTime", off.isEmpty() ? null : off,
                    "onAddr", first == null ? "" : GpsData.addr(first), "offAddr", last == null || off.isEmpty() ? null : GpsData.addr(last),
                    "duration", (int) seconds(s(d, "signOn"), off.isEmpty() ? GpsData.now() : off), "repair", false,
                    "mile", first == null ? 0 : (int) Math.round((GpsData.num(last, "mile") - GpsData.num(first, "mile")) * 1000)));
        }
        return out;
    }

    /** Data traffic per day: position reports, photos, videos and alarm media sent by the car. */
    private static Object flows(GpsServer.Req r) {
        JsonObject car = r.d.car(r.s, r.get("carId"));
        LocalDateTime from = GpsData.from(r.get("stime")), to = GpsData.to(r.get("etime"));
        Map<String, long[]> byDay = new LinkedHashMap<>();
        for (JsonObject p : r.d.track(s(car, "id"), from, to)) byDay.computeIfAbsent(s(p, "t").substring(0, 10), k -> new long[5])[0] += 1024;
        for (JsonObject ph : r.d.list("photos")) {
            if (s(ph, "carId").equals(s(car, "id")) && GpsData.within(s(ph, "time"), from, to)) byDay.computeIfAbsent(s(ph, "time").substring(0, 10), k -> new long[5])[1] += 204800;
        }
        for (JsonObject v : r.d.list("videos")) {
            if (!s(v, "carId").equals(s(car, "id")) || !GpsData.within(s(v, "startTime"), from, to)) continue;
            long[] row = byDay.computeIfAbsent(s(v, "startTime").substring(0, 10), k -> new long[5]);
            row[2] += (long) GpsData.num(v, "fileSize");
            row[4] += seconds(s(v, "startTime"), s(v, "endTime"));
        }
        for (JsonObject a : r.d.alarms) {
            if (s(a, "carId").equals(s(car, "id")) && a.has("media") && GpsData.within(s(a, "time"), from, to)) {
                byDay.computeIfAbsent(s(a, "time").substring(0, 10), k -> new long[5])[3] += 307200L * a.getAsJsonArray("media").size();
            }
        }
        List<Object> out = new ArrayList<>();
        byDay.forEach((day, v) -> out.add(m("day", day, "gps", v[0], "pic", v[1], "video", v[2], "adas", v[3], "other", 0,
                "total", v[0] + v[1] + v[2] + v[3], "longs", v[4])));
        return out;
    }

    /**
     * Cars (of the listed teams or cars) offline: those that never reported (queryType "never"), or offline for at
     * least offLineDays days (offLineType "above") or for at most that many (offLineType "within").
     */
    private static Object offline(GpsServer.Req r) {
        List<JsonObject> cars = new ArrayList<>();
        if ("car".equals(r.get("objType")) || "1".equals(r.get("objType"))) {
            cars = r.d.carsOf(r.s, r.get("objIds"));
        } else if (r.get("objIds").isEmpty()) {
            cars = r.d.visibleCars(r.s);
        } else {
            for (String team : GpsServer.split(r.get("objIds"))) for (JsonObject c : r.d.carsOfTeam(r.s, team)) if (!cars.contains(c)) cars.add(c);
        }
        boolean byDays = !"never".equals(r.get("queryType"));
        int days = byDays ? r.integer("offLineDays", 0) : 0;
        boolean within = byDays && "within".equals(r.get("offLineType"));
        List<Object> out = new ArrayList<>();
        for (JsonObject c : cars) {
            JsonObject p = r.d.positions.get(s(c, "id"));
            if (p != null && GpsData.bool(p, "online")) continue;
            long secs = p == null ? 0 : seconds(s(p, "time"), GpsData.now());
            // A car that never reported has been offline for no known time: it is neither "within" nor "above".
            if (!byDays ? p != null : p == null || (within ? secs > days * 86400L : secs < days * 86400L)) continue;
            JsonObject t = r.d.terminalOf(c);
            out.add(m("carName", s(c, "name"), "carPlate", s(c, "plate"), "teamName", r.d.teamName(s(c, "teamId")), "lineTime", s(p, "time"),
                    "nowTime", GpsData.now(), "offlineTime", p == null ? "" : hms(secs), "simCode", s(t, "simCard"), "tmnCode", s(t, "tmnNo"),
                    "addr", p == null ? null : GpsData.addr(p), "time", s(p, "time")));
        }
        return out;
    }

    /** Without a name: the kinds of terminal problems and their counts; with one: the cars of that kind. */
    private static Object deviceExceptions(GpsServer.Req r) {
        Map<String, String> kinds = new LinkedHashMap<>();
        kinds.put("offline", "Offline over a day");
        kinds.put("nogps", "No position");
        kinds.put("expire", "Service expired");
        kinds.put("satl", "Weak satellite signal");
        Map<String, List<Object>> found = new LinkedHashMap<>();
        for (String k : kinds.keySet()) found.put(k, new ArrayList<>());
        for (JsonObject c : r.d.visibleCars(r.s)) {
            JsonObject p = r.d.positions.get(s(c, "id"));
            String st = r.d.state(c);
            List<String> alarmNames = new ArrayList<>();
            for (JsonObject a : r.d.openAlarms(s(c, "id"))) alarmNames.add(r.d.alarmName(s(a, "type")));
            Map<String, Object> info = m("carId", s(c, "id"), "name", s(c, "name"), "plate", s(c, "plate"), "owner", s(c, "owner"),
                    "ownerPhone", s(c, "ownerPhone"), "addr", p == null ? "" : GpsData.addr(p), "time", s(p, "time"), "alarm", alarmNames,
                    "satl", (int) GpsData.num(p, "satl"), "sgn", (int) GpsData.num(p, "sgn"), "state", Integer.parseInt(st));
            if (p != null && !GpsData.bool(p, "online") && seconds(s(p, "time"), GpsData.now()) >= 86400) found.get("offline").add(info);
            if (p == null) found.get("nogps").add(info);
            if (r.d.serviceExpired(c)) found.get("expire").add(info);
            if (p != null && GpsData.bool(p, "online") && GpsData.num(p, "satl") < 4) found.get("satl").add(info);
        }
        String name = r.get("name").isEmpty() ? r.get("type") : r.get("name");
        if (found.containsKey(name)) return found.get(name);
        List<Object> out = new ArrayList<>();
        kinds.forEach((k, label) -> out.add(m("name", k, "real_name", label, "count", found.get(k).size())));
        return out;
    }

    /** Operation log: log-ins and commands, filtered by action, type, operator, command and car. */
    private static List<Object> operationLog(GpsServer.Req r) {
        LocalDateTime from = GpsData.from(r.get("stime")), to = GpsData.to(r.get("etime"));
        List<Object> out = new ArrayList<>();
        List<String> visibleUsers = new ArrayList<>();
        for (JsonObject u : r.d.users) if (r.s.user != null && r.d.visibleTeams(r.s).contains(s(u, "teamId"))) visibleUsers.add(s(u, "userId"));
        if (!r.get("action").equals("cmd") && !r.get("typeId").equals("2")) {
            for (JsonObject l : r.d.loginLog) {
                if (!visibleUsers.contains(s(l, "userId")) || !GpsData.within(s(l, "time"), from, to)) continue;
                if (!r.get("oper").isEmpty() && !s(l, "userId").equals(r.get("oper"))) continue;
                out.add(m("typeId", "1", "oper", s(l, "userId"), "userId", s(l, "userId"), "time", s(l, "time"), "ip", s(l, "ip"), "content", "login"));
            }
        }
        if (!r.get("action").equals("login") && !r.get("typeId").equals("1")) {
            for (JsonObject l : r.d.cmdLogs) {
                if (r.d.carsOf(r.s, s(l, "carId")).isEmpty() || !GpsData.within(s(l, "time"), from, to)) continue;
                if ((!r.get("oper").isEmpty() && !s(l, "oper").equals(r.get("oper"))) || (!r.get("cmdId").isEmpty() && !s(l, "cmdId").equals(r.get("cmdId")))
                        || (!r.get("carId").isEmpty() && !s(l, "carId").equals(r.get("carId")))) continue;
                out.add(l);
            }
        }
        return out;
    }

    private static boolean overlaps(GpsServer.Req r, JsonObject k) {
        LocalDateTime from = GpsData.from(r.get("stime")), to = GpsData.to(r.get("etime"));
        LocalDateTime a = GpsData.time(s(k, "effectiveTime")), b = GpsData.to(s(k, "failureTime"));
        return a == null || (!a.isAfter(to) && !b.isBefore(from));
    }

    /** Costs per car and day: oil, repair, insurance, traffic, inspection, service charges and other. */
    private static Object feeStatis(GpsServer.Req r) {
        LocalDateTime from = GpsData.from(r.get("stime")), to = GpsData.to(r.get("etime"));
        List<Object> rows = new ArrayList<>();
        for (JsonObject c : r.get("carId").isEmpty() ? r.d.visibleCars(r.s) : r.d.carsOf(r.s, r.get("carId"))) {
            Map<String, double[]> byDay = new LinkedHashMap<>();
            for (JsonObject f : r.d.fees) {
                if (!s(f, "carId").equals(s(c, "id")) || !GpsData.within(s(f, "feeDate"), from, to)) continue;
                double[] v = byDay.computeIfAbsent(s(f, "feeDate").substring(0, 10), k -> new double[9]);
                double fee = GpsData.num(f, "totalFee");
                switch (feeKind(s(f, "feeType"))) {
                    case "oil" -> {
                        v[0] += fee;
                        v[1] += GpsData.num(f, "capacity");
                    }
                    case "repair" -> v[2] += fee;
                    case "insure" -> v[3] += fee;
                    case "traffic" -> v[4] += fee;
                    case "yearVrf" -> v[5] += fee;
                    case "charge" -> v[6] += fee;
                    default -> v[7] += fee;
                }
            }
            byDay.forEach((day, v) -> {
                LocalDateTime d = GpsData.time(day);
                double km = r.d.mileIn(s(c, "id"), d, d.plusDays(1).minusSeconds(1));
                rows.add(m("carId", s(c, "id"), "dateSplit", day, "addOilFee", v[0], "addOilCapacity", v[1], "repairFee", v[2], "insureFee", v[3],
                        "trafficFee", v[4], "yearAdtFee", v[5], "chargeFee", v[6], "otherFee", v[7], "mile", km, "mileOil", km == 0 ? 0 : v[1] / km * 100,
                        "totalFee", v[0] + v[2] + v[3] + v[4] + v[5] + v[6] + v[7]));
            });
        }
        return m("fees", rows);
    }

    /** Cars whose service charge has ended (expire) or ends within 30 days (willExpire). */
    private static Object arrears(GpsServer.Req r, List<JsonObject> cars) {
        List<Object> expired = new ArrayList<>(), soon = new ArrayList<>();
        LocalDateTime now = LocalDateTime.now();
        for (JsonObject c : cars) {
            JsonObject ch = latestCharge(r.d, s(c, "id"));
            if (ch != null) {
                LocalDateTime end = GpsData.to(s(ch, "edate"));
                Map<String, Object> e = m("id", s(c, "id"), "carId", s(c, "id"), "name", s(c, "name"), "plate", s(c, "plate"), "startDay", s(ch, "sdate"),
                        "endDay", s(ch, "edate"), "money", s(ch, "money"), "des", s(ch, "des"), "atime", s(ch, "atime"), "auser", s(ch, "auser"),
                        "result", end.isBefore(now) ? "expired" : "will expire");
                if (end.isBefore(now)) expired.add(e); else if (end.isBefore(now.plusDays(30))) soon.add(e);
            }
        }
        return m("expire", expired, "willExpire", soon);
    }

    /** A charge's modes (one letter each, as the recharge form sends them) by name, one a line. */
    private static String chargeModes(GpsData d, String modes) {
        List<String> names = new ArrayList<>();
        for (char c : modes.toCharArray()) names.add(d.dictName("CHARGE_MODE", String.valueOf(c)));
        return String.join("\n", names);
    }

    /** The car's service charge that runs longest, or null. */
    private static JsonObject latestCharge(GpsData d, String carId) {
        JsonObject best = null;
        for (JsonObject ch : d.charges) {
            if (s(ch, "carId").equals(carId) && (best == null || s(ch, "edate").compareTo(s(best, "edate")) > 0)) best = ch;
        }
        return best;
    }

    /** Adds or replaces service charges from a JSON list (or one object) of Charge records. */
    private static Object saveCharges(GpsServer.Req r, boolean replace) {
        JsonElement parsed = GpsServer.parse(r.get("charges"));
        JsonArray list = parsed.isJsonArray() ? parsed.getAsJsonArray() : new JsonArray();
        if (parsed.isJsonObject()) list.add(parsed);
        for (JsonElement e : list) {
            JsonObject ch = e.getAsJsonObject();
            for (JsonObject c : r.d.carsOf(r.s, s(ch, "carId"))) {
                if (replace) r.d.charges.removeIf(x -> s(x, "carId").equals(s(c, "id")));
                JsonObject copy = ch.deepCopy();
                copy.addProperty("carId", s(c, "id"));
                copy.addProperty("mode", r.get("mode").isEmpty() ? s(ch, "mode") : r.get("mode"));
                copy.addProperty("atime", GpsData.now());
                copy.addProperty("auser", r.s.userId());
                r.d.charges.add(copy);
                if (s(copy, "edate").compareTo(s(c, "serveEDate")) > 0) c.addProperty("serveEDate", s(copy, "edate"));
            }
        }
        return "ok";
    }

    private static JsonObject fields(String json) {
        if (json.isEmpty()) return new JsonObject();
        JsonElement e = GpsServer.parse(json);
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** Adds, modifies or deletes a fee record of a type; entity and fields carry its values. */
    private static Object saveFee(GpsServer.Req r) {
        JsonObject values = fields(r.get("entity"));
        for (Map.Entry<String, JsonElement> e : fields(r.get("fields")).entrySet()) values.add(e.getKey(), e.getValue());
        String action = r.get("action").isEmpty() ? "add" : r.get("action");
        JsonObject existing = GpsData.find(r.d.fees, "id", s(values, "id"));
        if (existing != null) r.d.car(r.s, s(existing, "carId"));
        switch (action) {
            case "delete", "del" -> {
                if (existing == null) throw new GpsServer.Fail("error");
                r.d.fees.remove(existing);
                return "ok";
            }
            case "modify", "update", "edit" -> {
                if (existing == null) throw new GpsServer.Fail("error");
                for (Map.Entry<String, JsonElement> e : values.entrySet()) existing.add(e.getKey(), e.getValue());
                return s(existing, "id");
            }
            default -> {
                // A driver fee names a driver, not a car.
                boolean driver = feeKind(r.get("feeType")).equals("driverVrf") && s(values, "carId").isEmpty();
                values.addProperty("id", r.d.newId("f"));
                values.addProperty("carId", driver ? "" : s(r.d.car(r.s, s(values, "carId")), "id"));
                values.addProperty("feeType", r.get("feeType"));
                if (s(values, "feeDate").isEmpty()) values.addProperty("feeDate", GpsData.now());
                r.d.fees.add(values);
                return s(values, "id");
            }
        }
    }

    /** A sent text's words: a text command's params are {"signBit", "textMsg"} with % sent as %25. */
    static String sentText(String data) {
        try {
            JsonElement e = JsonParser.parseString(data);
            if (e.isJsonObject() && e.getAsJsonObject().has("textMsg")) return e.getAsJsonObject().get("textMsg").getAsString().replace("%25", "%");
        } catch (RuntimeException notJson) {
            // other commands' params are plain text
        }
        return data;
    }
}
