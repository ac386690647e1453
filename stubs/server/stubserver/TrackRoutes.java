package stubserver;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.GpsData.hms;
import static stubserver.GpsData.m;
import static stubserver.GpsData.num;
import static stubserver.GpsData.round;
import static stubserver.GpsData.s;
import static stubserver.GpsData.seconds;

/** Reports computed from the cars' tracks: playback, mileage, stops, ACC, runs, regions, nearby cars. */
final class TrackRoutes {

    private TrackRoutes() {
    }

    /** A stretch of track from point i to point j, moving or stopped. */
    record Span(boolean moving, int i, int j) {
    }

    static void register(GpsServer srv) {
        srv.route("query/gps/getHistoryGps", TrackRoutes::history);
        srv.route("query/gps/getAllHisGps", TrackRoutes::history);
        srv.route("query/gps/carAround", r -> {
            // The app parses any answer's result as a list: an unknown car, or one with no
            // position, is refused with an empty one.
            List<JsonObject> cars = r.d.carsOf(r.s, r.get("carId"));
            JsonObject p = cars.isEmpty() ? null : r.d.positions.get(s(cars.get(0), "id"));
            if (p == null) throw new GpsServer.Fail("[]");
            return around(r, num(p, "lat"), num(p, "lng"), s(cars.get(0), "id"));
        });
        srv.route("query/gps/lngLatAroundCar", r -> around(r, Double.parseDouble(r.get("lat")), Double.parseDouble(r.get("lng")), ""));
        srv.route("query/rpt/mile/queryMile", TrackRoutes::mile);
        srv.route("query/rpt/other/stopStatis", TrackRoutes::stopsOfCar);
        srv.route("query/rpt/other/getStopStatis", r -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject c : r.d.carsOfTeam(r.s, r.get("teamId"))) {
                List<Span> stops = stops(r, c);
                if (stops.isEmpty()) continue;
                long total = 0;
                List<JsonObject> pts = points(r, c);
                for (Span sp : stops) total += seconds(s(pts.get(sp.i), "t"), s(pts.get(sp.j), "t"));
                out.add(m("carId", s(c, "id"), "name", s(c, "name"), "plate", s(c, "plate"), "total", stops.size(), "duration", hms(total)));
            }
            return out;
        });
        srv.route("query/rpt/other/accStatis", TrackRoutes::acc);
        srv.route("query/rpt/other/queryRun", TrackRoutes::runs);
        srv.route("query/rpt/other/queryState", r -> {
            JsonObject car = r.d.car(r.s, r.get("carId"));
            List<JsonObject> pts = r.d.track(s(car, "id"), GpsData.from(r.get("stime")), GpsData.to(r.get("etime")));
            List<Object> out = new ArrayList<>();
            for (Span sp : spans(pts)) {
                JsonObject a = pts.get(sp.i), b = pts.get(sp.j);
                out.add(m("type", sp.moving ? "1" : "2", "stime", s(a, "t"), "etime", s(b, "t"), "duration", (int) seconds(s(a, "t"), s(b, "t")),
                        "saddr", GpsData.addr(a), "eaddr", GpsData.addr(b), "lat", num(a, "lat"), "lng", num(a, "lng"),
                        "mile", sp.moving ? (int) Math.round((num(b, "mile") - num(a, "mile")) * 1000) : 0, "alarmName", null, "region", null));
            }
            return out;
        });
        srv.route("query/rpt/other/queryHourPoint", TrackRoutes::hourPoints);
        srv.route("query/region/getCarRegions", TrackRoutes::carRegions);
        srv.route("query/rpt/other/getReverse", r -> {
            JsonObject car = r.d.car(r.s, r.get("carId"));
            return m("teamName", r.d.teamName(s(car, "teamId")), "owner", s(car, "owner"), "carPlate", s(car, "plate"),
                    "posiTime", 0, "negaTime", 0, "stopTime", 0, "count", "0", "detail", new ArrayList<>());
        });
        srv.route("query/alarm/getVelroTec", TrackRoutes::overspeedByTeam);
    }

    private static List<JsonObject> points(GpsServer.Req r, JsonObject car) {
        return r.d.track(s(car, "id"), GpsData.from(first(r, "stime", "startTime")), GpsData.to(first(r, "etime", "endTime")));
    }

    private static String first(GpsServer.Req r, String a, String b) {
        return r.get(a).isEmpty() ? r.get(b) : r.get(a);
    }

    /** Splits a track into moving and stopped stretches; each stretch ends where the next begins. */
    static List<Span> spans(List<JsonObject> pts) {
        List<Span> out = new ArrayList<>();
        int start = 0;
        for (int k = 1; k <= pts.size(); k++) {
            boolean moving = num(pts.get(start), "speed") > 0;
            if (k == pts.size() || (num(pts.get(k), "speed") > 0) != moving) {
                int end = Math.min(k, pts.size() - 1);
                if (end > start || pts.size() == 1) out.add(new Span(moving, start, end));
                start = k;
            }
        }
        return out;
    }

    private static List<Span> stops(GpsServer.Req r, JsonObject car) {
        List<JsonObject> pts = points(r, car);
        long min = durationSeconds(r.get("duration"));
        List<Span> out = new ArrayList<>();
        for (Span sp : spans(pts)) if (!sp.moving && seconds(s(pts.get(sp.i), "t"), s(pts.get(sp.j), "t")) >= Math.max(min, 1)) out.add(sp);
        return out;
    }

    /** A minimum stop duration as the app sends it: "HH:mm:ss", or whole minutes. */
    private static long durationSeconds(String v) {
        if (v == null || v.trim().isEmpty()) return 0;
        if (!v.contains(":")) return Long.parseLong(v.trim()) * 60L;
        long secs = 0;
        for (String part : v.trim().split(":")) secs = secs * 60 + Long.parseLong(part.trim());
        return secs;
    }

    private static Map<String, Object> located(JsonObject p, Object... kv) {
        Map<String, Object> out = m(kv);
        GpsData.coords(out, num(p, "lat"), num(p, "lng"));
        return out;
    }

    /** Track playback: the points in the time range with their stops, runs, overspeeds and alarms. */
    private static Object history(GpsServer.Req r) {
        JsonObject car = r.d.car(r.s, r.get("carId"));
        List<JsonObject> pts = points(r, car);
        double maxSpeed = r.number("maxSpeed");
        long minStop = durationSeconds(r.get("stopLong"));
        List<Object> locations = new ArrayList<>(), stopData = new ArrayList<>(), runData = new ArrayList<>(),
                overspeed = new ArrayList<>(), itinerary = new ArrayList<>(), alarmData = new ArrayList<>();
        double startMile = pts.isEmpty() ? 0 : num(pts.get(0), "mile");
        for (int k = 0; k < pts.size(); k++) {
            JsonObject p = pts.get(k);
            boolean repeatStop = k > 0 && num(p, "speed") == 0 && num(pts.get(k - 1), "speed") == 0;
            if (r.bool("filterStop") && repeatStop) continue;
            locations.add(located(p, "time", s(p, "t"), "addr", GpsData.addr(p), "speed", round(num(p, "speed"), 1), "drct", s(p, "drct"),
                    "drctCn", GpsData.drctCn(num(p, "drct")), "mile", round(num(p, "mile"), 1), "dmile", round(num(p, "mile") - startMile, 1), "satl", "12"));
        }
        long move = 0, stop = 0;
        double top = 0, speedSum = 0;
        int moving = 0;
        for (JsonObject p : pts) {
            top = Math.max(top, num(p, "speed"));
            if (num(p, "speed") > 0) {
                speedSum += num(p, "speed");
                moving++;
            }
        }
        for (Span sp : spans(pts)) {
            JsonObject a = pts.get(sp.i), b = pts.get(sp.j);
            long secs = seconds(s(a, "t"), s(b, "t"));
            double km = num(b, "mile") - num(a, "mile");
            if (!sp.moving) {
                stop += secs;
                if (secs >= minStop) {
                    stopData.add(located(a, "startTime", s(a, "t"), "endTime", s(b, "t"), "add", GpsData.addr(a), "long", hms(secs),
                            "mile", round(num(a, "mile"), 1), "dmile", round(num(a, "mile") - startMile, 1)));
                }
                continue;
            }
            move += secs;
            double spanTop = 0;
            for (int k = sp.i; k <= sp.j; k++) spanTop = Math.max(spanTop, num(pts.get(k), "speed"));
            // A run's dmile is its own distance in metres, as the run list reads it.
            runData.add(m("startTime", s(a, "t"), "endTime", s(b, "t"), "startAddr", GpsData.addr(a), "endAddr", GpsData.addr(b),
                    "long", hms(secs), "mile", round(km, 1), "dmile", round(km * 1000, 0)));
            itinerary.add(m("stime", s(a, "t"), "etime", s(b, "t"), "saddr", GpsData.addr(a), "eaddr", GpsData.addr(b),
                    "slat", num(a, "lat"), "slng", num(a, "lng"), "elat", num(b, "lat"), "elng", num(b, "lng"),
                    "smile", (int) num(a, "mile"), "emile", (int) num(b, "mile"), "mile", (int) Math.round(km * 1000),
                    "maxSpeed", (int) spanTop, "avgSpeed", secs == 0 ? 0 : (int) Math.round(km / secs * 3600), "desc", hms(secs)));
        }
        if (maxSpeed > 0) {
            int k = 0;
            while (k < pts.size()) {
                if (num(pts.get(k), "speed") <= maxSpeed) {
                    k++;
                    continue;
                }
                int j = k;
                double spanTop = 0;
                while (j + 1 < pts.size() && num(pts.get(j + 1), "speed") > maxSpeed) j++;
                for (int x = k; x <= j; x++) spanTop = Math.max(spanTop, num(pts.get(x), "speed"));
                JsonObject a = pts.get(k), b = pts.get(Math.min(j + 1, pts.size() - 1));
                overspeed.add(located(a, "startTime", s(a, "t"), "endTime", s(b, "t"), "startAddr", GpsData.addr(a), "endAddr", GpsData.addr(b),
                        "long", hms(seconds(s(a, "t"), s(b, "t"))), "maxSpeed", round(spanTop, 1), "mile", round(num(b, "mile") - num(a, "mile"), 1)));
                k = j + 1;
            }
        }
        LocalDateTime from = GpsData.from(r.get("stime")), to = GpsData.to(r.get("etime"));
        for (JsonObject a : r.d.alarms) {
            if (!s(a, "carId").equals(s(car, "id")) || !GpsData.within(s(a, "time"), from, to)) continue;
            alarmData.add(located(a, "alarmType", r.d.alarmName(s(a, "type")), "startTime", s(a, "time"), "addr", GpsData.addr(a),
                    "speed", s(a, "speed"), "long", hms(seconds(s(a, "time"), s(a, "etime"))), "solveTime", s(a, "solveTime"),
                    "mediaDetail", a.has("media") ? AlarmRoutes.media(r, car, List.of(a)) : null));
        }
        double km = pts.size() < 2 ? 0 : num(pts.get(pts.size() - 1), "mile") - startMile;
        return m("locations", locations, "stopData", stopData, "runData", runData, "overspeedData", overspeed, "alarmData", alarmData,
                "itinerary", itinerary, "countData", m("gpsSize", String.valueOf(locations.size()), "mile", round(km, 1),
                        "maxSpeed", round(top, 1), "avgSpeed", round(moving == 0 ? 0 : speedSum / moving, 1), "moveLong", hms(move),
                        "stopLong", hms(stop), "avgMove", round(move == 0 ? 0 : km / move * 3600, 1), "totalLong", hms(move + stop)));
    }

    /** Visible cars within the radius (kilometres, or metres when above 100) of a point. */
    private static Object around(GpsServer.Req r, double lat, double lng, String exclude) {
        double radius = r.number("radius");
        double km = radius > 100 ? radius / 1000 : radius;
        List<Object> out = new ArrayList<>();
        for (JsonObject c : r.d.visibleCars(r.s)) {
            JsonObject p = r.d.positions.get(s(c, "id"));
            if (p == null || s(c, "id").equals(exclude)) continue;
            double dist = GpsData.km(lat, lng, num(p, "lat"), num(p, "lng"));
            if (dist > km) continue;
            Map<String, Object> d = r.d.gpsDetail(c);
            Map<String, Object> item = m("carId", s(c, "id"), "carName", s(c, "name"), "carPlate", s(c, "plate"), "distance", round(dist, 2),
                    "state", d.get("state"), "stateCn", d.get("stateCn"), "speed", d.get("speed"), "drct", d.get("drct"), "drctCn", d.get("drctCn"),
                    "addr", d.get("addr"), "time", d.get("time"), "accTime", d.get("accTime"), "runStopTime", d.get("runStopTime"), "iconLink", "",
                    "driverName", s(c, "driverName"), "driverPhone", s(c, "driverPhone"), "driverSign", "", "driverSignPhone", "");
            GpsData.coords(item, num(p, "lat"), num(p, "lng"));
            out.add(item);
        }
        return out;
    }

    /** Mileage per day (or per car when summed) over the range. */
    private static Object mile(GpsServer.Req r) {
        LocalDateTime from = GpsData.from(r.get("stime")), to = GpsData.to(r.get("etime"));
        List<JsonObject> cars = r.d.carsOf(r.s, r.get("carId"));
        if (cars.isEmpty()) throw new GpsServer.Fail("car error");
        Map<String, Double> rows = new LinkedHashMap<>();
        double total = 0;
        long moving = 0;
        for (JsonObject c : cars) {
            List<JsonObject> pts = r.d.track(s(c, "id"), from, to);
            for (Span sp : spans(pts)) if (sp.moving) moving += seconds(s(pts.get(sp.i), "t"), s(pts.get(sp.j), "t"));
            Map<String, List<JsonObject>> byDay = new LinkedHashMap<>();
            for (JsonObject p : pts) byDay.computeIfAbsent(s(p, "t").substring(0, 10), k -> new ArrayList<>()).add(p);
            for (Map.Entry<String, List<JsonObject>> e : byDay.entrySet()) {
                List<JsonObject> day = e.getValue();
                double km = num(day.get(day.size() - 1), "mile") - num(day.get(0), "mile");
                total += km;
                rows.merge(r.bool("isSum") ? s(c, "plate") : e.getKey(), km, Double::sum);
            }
        }
        List<Object> list = new ArrayList<>();
        rows.forEach((name, km) -> list.add(m("name", name, "mile", round(km, 1))));
        return m("mile", round(total, 1), "long", hms(moving), "list", list);
    }

    /** Stops of one car, grouped by day; duration is the shortest stop in minutes. */
    private static Object stopsOfCar(GpsServer.Req r) {
        JsonObject car = r.d.car(r.s, r.get("carId"));
        List<JsonObject> pts = points(r, car);
        Map<String, List<Object>> byDay = new LinkedHashMap<>();
        long total = 0;
        int count = 0;
        for (Span sp : stops(r, car)) {
            JsonObject a = pts.get(sp.i), b = pts.get(sp.j);
            long secs = seconds(s(a, "t"), s(b, "t"));
            total += secs;
            count++;
            byDay.computeIfAbsent(s(a, "t").substring(0, 10), k -> new ArrayList<>())
                    .add(m("stime", s(a, "t"), "etime", s(b, "t"), "addr", GpsData.addr(a), "long", hms(secs)));
        }
        List<Object> list = new ArrayList<>();
        byDay.forEach((day, items) -> list.add(m("name", day, "total", items.size(), "list", items)));
        return m("total", String.valueOf(count), "long", hms(total), "list", list);
    }

    /** ACC on while the car reports a track (a gap of over 30 minutes ends it), off otherwise. */
    private static Object acc(GpsServer.Req r) {
        JsonObject car = r.d.car(r.s, r.get("carId"));
        LocalDateTime from = GpsData.from(r.get("stime")), to = GpsData.to(r.get("etime"));
        List<JsonObject> pts = r.d.track(s(car, "id"), from, to);
        List<Object> details = new ArrayList<>();
        long on = 0;
        int start = 0;
        for (int k = 1; k <= pts.size(); k++) {
            if (k == pts.size() || seconds(s(pts.get(k - 1), "t"), s(pts.get(k), "t")) > 1800) {
                JsonObject a = pts.get(start), b = pts.get(k - 1);
                long secs = seconds(s(a, "t"), s(b, "t"));
                on += secs;
                details.add(m("carId", s(car, "id"), "ison", true, "stime", s(a, "t"), "etime", s(b, "t"), "duration", (int) secs,
                        "saddr", GpsData.addr(a), "eaddr", GpsData.addr(b), "time", s(a, "t") + "->" + s(b, "t")));
                start = k;
            }
        }
        LocalDateTime end = to.isAfter(LocalDateTime.now()) ? LocalDateTime.now() : to;
        long range = from == LocalDateTime.MIN ? on : Math.max(on, java.time.Duration.between(from, end).getSeconds());
        return m("carId", s(car, "id"), "time", timeRange(r), "ontime", (int) on, "offtime", (int) (range - on),
                "onratio", range == 0 ? "0%" : Math.round(on * 100.0 / range) + "%", "details", details);
    }

    /** A report's queried range as its header reads it: "yyyy-MM-dd HH:mm:ss ~ yyyy-MM-dd HH:mm:ss". */
    private static String timeRange(GpsServer.Req r) {
        return GpsData.from(r.get("stime")).format(GpsData.TIME) + " ~ " + GpsData.to(r.get("etime")).format(GpsData.TIME);
    }

    /** Trips of a car whose top speed lies in [speedMin, speedMax], lasting at least duration, optionally through given regions. */
    private static Object runs(GpsServer.Req r) {
        JsonObject car = r.d.car(r.s, r.get("carId"));
        List<JsonObject> pts = points(r, car);
        double min = r.get("speedMin").isEmpty() ? 0 : Double.parseDouble(r.get("speedMin"));
        double max = r.get("speedMax").isEmpty() ? Double.MAX_VALUE : Double.parseDouble(r.get("speedMax"));
        // The shortest trip, as "HH:mm:ss".
        long shortest = 0;
        for (String part : r.get("duration").split(":")) shortest = shortest * 60 + (part.isEmpty() ? 0 : Long.parseLong(part.trim()));
        List<JsonObject> regions = new ArrayList<>();
        for (String id : GpsServer.split(r.get("regions"))) {
            JsonObject g = GpsData.find(r.d.list("regions"), "id", id);
            if (g != null) regions.add(g);
        }
        List<Object> details = new ArrayList<>();
        long moveTotal = 0, stopTotal = 0;
        int mileTotal = 0, topTotal = 0, over = 0;
        for (Span sp : spans(pts)) {
            JsonObject a = pts.get(sp.i), b = pts.get(sp.j);
            long secs = seconds(s(a, "t"), s(b, "t"));
            if (!sp.moving) {
                stopTotal += secs;
                continue;
            }
            double top = 0;
            List<String> areaIds = new ArrayList<>(), areaNames = new ArrayList<>();
            for (int k = sp.i; k <= sp.j; k++) {
                top = Math.max(top, num(pts.get(k), "speed"));
                for (JsonObject g : regions) {
                    if (!areaIds.contains(s(g, "id")) && FleetRoutes.inRegion(g, num(pts.get(k), "lat"), num(pts.get(k), "lng"))) {
                        areaIds.add(s(g, "id"));
                        areaNames.add(s(g, "name"));
                    }
                }
            }
            if (top < min || top > max || secs < shortest || (!regions.isEmpty() && areaIds.isEmpty())) continue;
            int meters = (int) Math.round((num(b, "mile") - num(a, "mile")) * 1000);
            moveTotal += secs;
            mileTotal += meters;
            topTotal = Math.max(topTotal, (int) top);
            if (top > 80) over++;
            details.add(m("carId", s(car, "id"), "stime", s(a, "t"), "etime", s(b, "t"), "time", s(a, "t").substring(0, 10), "duration", (int) secs,
                    "moveSeconds", (int) secs, "stopSeconds", 0, "saddr", GpsData.addr(a), "eaddr", GpsData.addr(b), "lat", num(a, "lat"), "lng", num(a, "lng"),
                    "elat", num(b, "lat"), "elng", num(b, "lng"), "smile", (int) num(a, "mile"), "emile", (int) num(b, "mile"), "mile", meters,
                    "maxSpeed", (int) top, "areas", String.join(",", areaIds), "areaNames", String.join(",", areaNames)));
        }
        return m("carId", s(car, "id"), "teamName", r.d.teamName(s(car, "teamId")), "details", details, "duration", (int) (moveTotal + stopTotal),
                "moveSeconds", (int) moveTotal, "stopSeconds", (int) stopTotal, "mile", mileTotal, "maxSpeed", topTotal, "overSpeedCount", over,
                "saddr", pts.isEmpty() ? "" : GpsData.addr(pts.get(0)), "eaddr", pts.isEmpty() ? "" : GpsData.addr(pts.get(pts.size() - 1)),
                "time", first(r, "stime", "startTime"));
    }

    /** The track point nearest to each whole hour of a day. */
    static Object hourPoints(GpsServer.Req r) {
        JsonObject car = r.d.car(r.s, r.get("carId"));
        LocalDate day = GpsData.time(r.get("date")) == null ? LocalDate.now() : GpsData.time(r.get("date")).toLocalDate();
        List<JsonObject> pts = r.d.track(s(car, "id"), day.atStartOfDay(), day.plusDays(1).atStartOfDay().minusSeconds(1));
        List<Object> out = new ArrayList<>();
        for (int h = 0; h < 24 && !pts.isEmpty(); h++) {
            String hour = day.atTime(h, 0).format(GpsData.TIME);
            JsonObject best = null;
            long bestGap = Long.MAX_VALUE;
            for (JsonObject p : pts) {
                long gap = GpsData.gap(hour, s(p, "t"));
                if (gap < bestGap) {
                    best = p;
                    bestGap = gap;
                }
            }
            if (bestGap > 1800) continue;
            out.add(m("time", hour.substring(11, 16), "detail", m("carId", s(car, "id"), "time", s(best, "t"), "lat", num(best, "lat"), "lng", num(best, "lng"),
                    "speed", (int) num(best, "speed"), "drct", (int) num(best, "drct"), "mile", (int) num(best, "mile"), "tmnMile", (int) num(best, "mile"),
                    "satl", 12, "sgn", 28, "sgnStts", "", "exts", "", "state", num(best, "speed") > 0 ? 7 : 9)));
        }
        return out;
    }

    /** The car's visits to the given regions (all regions when none are named). */
    private static Object carRegions(GpsServer.Req r) {
        JsonObject car = r.d.car(r.s, r.get("carId"));
        List<JsonObject> pts = points(r, car);
        List<String> wanted = GpsServer.split(r.get("regions"));
        List<Object> details = new ArrayList<>();
        long total = 0, moveTotal = 0, stopTotal = 0;
        int mileTotal = 0;
        for (JsonObject g : r.d.list("regions")) {
            if (!wanted.isEmpty() && !wanted.contains(s(g, "id"))) continue;
            int k = 0;
            while (k < pts.size()) {
                if (!FleetRoutes.inRegion(g, num(pts.get(k), "lat"), num(pts.get(k), "lng"))) {
                    k++;
                    continue;
                }
                int j = k;
                while (j + 1 < pts.size() && FleetRoutes.inRegion(g, num(pts.get(j + 1), "lat"), num(pts.get(j + 1), "lng"))) j++;
                long move = 0, stop = 0;
                for (int x = k; x < j; x++) {
                    long secs = seconds(s(pts.get(x), "t"), s(pts.get(x + 1), "t"));
                    if (num(pts.get(x), "speed") > 0) move += secs; else stop += secs;
                }
                JsonObject a = pts.get(k), b = pts.get(j);
                int meters = (int) Math.round((num(b, "mile") - num(a, "mile")) * 1000);
                total += move + stop;
                moveTotal += move;
                stopTotal += stop;
                mileTotal += meters;
                details.add(m("carId", s(car, "id"), "areas", s(g, "id"), "stime", s(a, "t"), "etime", s(b, "t"), "time", s(a, "t") + "->" + s(b, "t"),
                        "saddr", GpsData.addr(a), "eaddr", GpsData.addr(b), "duration", move + stop, "moveSeconds", move, "stopSeconds", stop, "mile", meters));
                k = j + 1;
            }
        }
        return m("carId", s(car, "id"), "time", timeRange(r), "duration", (int) total, "moveSeconds", moveTotal,
                "stopSeconds", stopTotal, "mile", mileTotal, "details", details);
    }

    /** Overspeed stretches (at or above speedMin, lasting at least duration seconds) per car of a team. */
    private static Object overspeedByTeam(GpsServer.Req r) {
        double min = r.get("speedMin").isEmpty() ? 80 : Double.parseDouble(r.get("speedMin"));
        long minSecs = r.integer("duration", 0);
        List<Object> out = new ArrayList<>();
        for (JsonObject c : r.d.carsOfTeam(r.s, r.get("teamId"))) {
            List<JsonObject> pts = points(r, c);
            int count = 0, top = 0;
            long secs = 0;
            String firstTime = "", firstAddr = "", lastTime = "", lastAddr = "";
            for (int k = 0; k < pts.size(); k++) {
                if (num(pts.get(k), "speed") < min) continue;
                int j = k;
                while (j + 1 < pts.size() && num(pts.get(j + 1), "speed") >= min) j++;
                JsonObject a = pts.get(k), b = pts.get(Math.min(j + 1, pts.size() - 1));
                long len = seconds(s(a, "t"), s(b, "t"));
                if (len >= minSecs) {
                    count++;
                    secs += len;
                    for (int x = k; x <= j; x++) top = Math.max(top, (int) num(pts.get(x), "speed"));
                    if (firstTime.isEmpty()) {
                        firstTime = s(a, "t");
                        firstAddr = GpsData.addr(a);
                    }
                    lastTime = s(b, "t");
                    lastAddr = GpsData.addr(b);
                }
                k = j;
            }
            if (count > 0) {
                out.add(m("carId", s(c, "id"), "name", r.d.teamName(s(c, "teamId")), "plate", s(c, "plate"), "total", count, "duration", (int) secs, "s1", top,
                        "firstTime", firstTime, "firstAddr", firstAddr, "lastTime", lastTime, "lastAddr", lastAddr));
            }
        }
        return out;
    }
}
