package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.GpsData.m;
import static stubserver.GpsData.num;
import static stubserver.GpsData.s;

/** Teams, cars, positions, home statistics, regions, points of interest, groups, terminals, repairs. */
final class FleetRoutes {

    private FleetRoutes() {
    }

    static void register(GpsServer srv) {
        srv.route("query/teamAndCar/getTeamList", r -> teamInfos(r, r.get("teamId")));
        srv.route("query/teamAndCar/getTeamsAndCars", r -> {
            // Every visible team and car in the form the app reads (TeamCars: TeamDetail, CarDetail).
            @SuppressWarnings("unchecked")
            Map<String, Object> all = (Map<String, Object>) teamCarList(r);
            if (!r.bool("isQueryCar")) all.put("carList", new ArrayList<>());
            return all;
        });
        srv.route("query/teamAndCar/teamCarList", FleetRoutes::teamCarList);
        srv.route("query/teamAndCar/getCarsLike", FleetRoutes::carsLike);
        srv.route("query/teamAndCar/getCarInfo", r -> carInfo(r.d, namedCar(r, m("carId", "", "carPlate", "", "carName", ""))));
        srv.route("maintain/teamCar/getCarByTeamId", r -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject c : r.d.carsOfTeam(r.s, r.get("teamId"))) out.add(carTmn(c));
            return out;
        });
        srv.route("maintain/teamCar/canChangeTeam", r -> {
            r.d.car(r.s, r.get("carId"));
            return m("moditeam", r.s.user != null);
        });

        srv.route("query/gps/getGpsR", FleetRoutes::gpsRecords);
        srv.route("query/gps/statistics", FleetRoutes::statistics);
        srv.route("query/other/overallData", FleetRoutes::overallData);
        srv.route("query/other/legend", r -> r.d.platform.getAsJsonArray("legend"));
        srv.route("query/other/getCarStateDetail", FleetRoutes::carStateDetail);
        srv.route("query/other/carPhoto", r -> {
            JsonObject car = namedCar(r, m("picUrl", "", "preDrvPicUrl", ""));
            String link = "";
            for (JsonObject ph : r.d.list("photos")) if (s(ph, "carId").equals(s(car, "id"))) link = s(ph, "link");
            return m("picUrl", link, "preDrvPicUrl", "");
        });
        srv.route("query/gps/getSgnInfo", r -> {
            JsonObject car = namedCar(r, m("sgnStts", List.of(), "reminds", List.of()));
            JsonObject p = r.d.positions.get(s(car, "id"));
            List<Object> stts = new ArrayList<>();
            for (JsonObject g : r.d.platformList("sgnList")) {
                boolean on = g.get("id").getAsString().equals("acc") ? p != null && GpsData.bool(p, "acc") : false;
                stts.add(m("name", s(g, "name"), "value", on ? "On" : "Off"));
            }
            List<Object> reminds = new ArrayList<>();
            for (JsonObject rm : r.d.list("reminds")) if (s(rm, "carId").equals(s(car, "id"))) reminds.add(m("name", s(rm, "name"), "value", s(rm, "next")));
            return m("sgnStts", stts, "reminds", reminds);
        });

        srv.route("query/region/getRegions", r -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject g : r.d.list("regions")) {
                out.add(m("id", s(g, "id"), "name", s(g, "name"), "pid", s(g, "pid"), "type", s(g, "type"), "shape", shapeCode(g),
                        "radius", (int) num(g, "radius"), "isChecked", false, "children", new ArrayList<>()));
            }
            return out;
        });
        srv.route("query/region/getRegionById", r -> {
            JsonObject g = GpsData.find(r.d.list("regions"), "id", r.get("id"));
            if (g == null) throw new GpsServer.Fail("error");
            List<Object> points = new ArrayList<>();
            for (JsonElement pt : g.getAsJsonArray("points")) {
                double lat = pt.getAsJsonArray().get(0).getAsDouble(), lng = pt.getAsJsonArray().get(1).getAsDouble();
                points.add(m("lat", lat, "lng", lng, "glat", lat, "glng", lng, "blat", lat, "blng", lng));
            }
            return m("id", s(g, "id"), "name", s(g, "name"), "pid", s(g, "pid"), "points", points, "shape", shapeCode(g),
                    "radius", (int) num(g, "radius"), "type", s(g, "type"));
        });
        srv.route("query/region/getAllAreaCode", r -> {
            List<Object> provinces = new ArrayList<>();
            for (JsonObject pr : r.d.platformList("areaCodes")) {
                List<Object> cities = new ArrayList<>();
                for (JsonElement c : pr.getAsJsonArray("cities")) {
                    cities.add(m("code", s(c.getAsJsonObject(), "code"), "name", s(c.getAsJsonObject(), "name"), "pid", s(pr, "code"), "isChoose", false));
                }
                provinces.add(m("code", s(pr, "code"), "name", s(pr, "name"), "pid", "100000", "isChoose", false, "cityChildren", cities));
            }
            return List.of(m("code", "100000", "name", "China", "pid", "", "isChoose", false, "provinceChildren", provinces));
        });
        srv.route("query/region/getRegionCars", r -> {
            List<Object> out = new ArrayList<>();
            for (String id : GpsServer.split(r.get("regionIds"))) {
                JsonObject g = GpsData.find(r.d.list("regions"), "id", id);
                if (g == null) continue;
                List<String> inside = new ArrayList<>();
                for (JsonObject c : r.d.visibleCars(r.s)) {
                    JsonObject p = r.d.positions.get(s(c, "id"));
                    if (p != null && inRegion(g, num(p, "lat"), num(p, "lng"))) inside.add(s(c, "id"));
                }
                out.add(m("regionId", id, "regionName", s(g, "name"), "regionShape", shapeCode(g), "carList", inside));
            }
            return out;
        });

        srv.route("query/mapPoi/getMapPoi", r -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject p : r.d.list("pois")) {
                if (r.get("type").isEmpty() || s(p, "type").equals(r.get("type"))) {
                    out.add(m("id", s(p, "id"), "name", s(p, "name"), "pid", s(p, "pid"), "type", s(p, "type"), "radius", (int) num(p, "radius"), "isChecked", false));
                }
            }
            return out;
        });
        srv.route("query/other/getPoiS", r -> {
            // Every point of interest with its place (the label screen's list).
            List<Object> out = new ArrayList<>();
            for (JsonObject p : r.d.list("pois")) {
                Map<String, Object> poi = m("id", s(p, "id"), "name", s(p, "name"), "pid", s(p, "pid"), "type", s(p, "type"),
                        "radius", (int) num(p, "radius"), "addr", s(p, "addr"), "cmpId", s(r.d.platform, "cmpId"), "atime", "",
                        "auser", "", "updateTime", "", "icon", "", "exts", "", "format", "", "zcode", "");
                GpsData.coords(poi, num(p, "lat"), num(p, "lng"));
                out.add(poi);
            }
            return out;
        });
        srv.route("query/mapPoi/getMapPoiAndCars", r -> {
            List<Object> out = new ArrayList<>();
            for (String id : GpsServer.split(r.get("poiIds"))) {
                JsonObject poi = GpsData.find(r.d.list("pois"), "id", id);
                if (poi == null) continue;
                List<String> near = new ArrayList<>();
                for (JsonObject c : r.d.visibleCars(r.s)) {
                    JsonObject p = r.d.positions.get(s(c, "id"));
                    if (p != null && GpsData.km(num(p, "lat"), num(p, "lng"), num(poi, "lat"), num(poi, "lng")) * 1000 <= num(poi, "radius")) near.add(s(c, "id"));
                }
                out.add(m("poiId", id, "poiName", s(poi, "name"), "addr", s(poi, "addr"), "icon", "", "radius", (int) num(poi, "radius"),
                        "lat", num(poi, "lat"), "lng", num(poi, "lng"), "glat", num(poi, "lat"), "glng", num(poi, "lng"),
                        "blat", num(poi, "lat"), "blng", num(poi, "lng"), "carIds", near));
            }
            return out;
        });
        srv.route("query/other/getPoiS", r -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject p : r.d.list("pois")) {
                out.add(m("id", s(p, "id"), "name", s(p, "name"), "pid", s(p, "pid"), "type", s(p, "type"), "addr", s(p, "addr"),
                        "radius", (int) num(p, "radius"), "lat", num(p, "lat"), "lng", num(p, "lng"), "glat", num(p, "lat"), "glng", num(p, "lng"),
                        "blat", num(p, "lat"), "blng", num(p, "lng"), "cmpId", s(r.d.platform, "cmpId"), "atime", "", "auser", "", "updateTime", "", "icon", ""));
            }
            return out;
        });

        srv.route("maintain/teamCar/getVideoGroup", r -> groups(r, "video", false));
        srv.route("maintain/teamCar/getMonitorGroup", r -> groups(r, "monitor", true));
        srv.route("maintain/teamCar/getVideoGroupDetail", r -> {
            List<Object> out = new ArrayList<>();
            JsonObject g = GpsData.find(groupList(r, "video"), "name", r.get("groupName"));
            if (g != null) for (JsonObject c : r.d.carsOf(r.s, String.join(",", GpsData.strings(g, "carIds")))) {
                out.add(m("carId", s(c, "id"), "plate", s(c, "plate"), "name", s(c, "name"), "videos", r.d.videos(c)));
            }
            return out;
        });
        srv.route("maintain/teamCar/addVideoGroup", r -> saveGroup(r, "video"));
        srv.route("maintain/teamCar/addMonitorGroup", r -> saveGroup(r, "monitor"));
        srv.route("maintain/teamCar/delVideoGroup", r -> deleteGroup(r, "video"));
        srv.route("maintain/teamCar/deleteMonitorGroup", r -> deleteGroup(r, "monitor"));

        srv.route("query/tmn/getTmnListByTeam", r -> terminals(r, r.get("teamId"), false));
        srv.route("query/tmn/getTmnWithUnbindCarByTeam", r -> terminals(r, r.get("teamId"), true));
        srv.route("maintain/tmn/likeTmn", r -> {
            List<Object> out = new ArrayList<>();
            String v = r.get("value").toLowerCase();
            for (Object o : terminals(r, "", false)) {
                @SuppressWarnings("unchecked") Map<String, Object> t = (Map<String, Object>) o;
                String field = r.get("type").isEmpty() ? "tmnNo" : r.get("type");
                Object value = t.containsKey(field) ? t.get(field) : t.get("tmnNo") + " " + t.get("simCard") + " " + t.get("tmnKey");
                // A car search matches the bound car by its id or its plate.
                if (field.equals("carId")) value = t.get("carId") == null ? "" : t.get("carId") + " " + t.get("carPlate");
                if (String.valueOf(value).toLowerCase().contains(v)) out.add(t);
            }
            return out;
        });
        srv.route("query/tmn/getCarWithUnbindTmnByTeam", r -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject c : r.d.carsOfTeam(r.s, r.get("teamId"))) if (r.d.terminalOf(c) == null) out.add(carTmn(c));
            return out;
        });
        srv.route("maintain/tmn/bindTmn", r -> {
            JsonObject car = r.d.car(r.s, r.get("carId"));
            JsonObject t = GpsData.find(r.d.terminals, "tmnId", r.get("tmnId"));
            if (t == null || carOfTerminal(r.d, r.get("tmnId")) != null) throw new GpsServer.Fail("error");
            car.addProperty("tmnId", r.get("tmnId"));
            return "ok";
        });
        srv.route("maintain/tmn/unbindTmn", r -> {
            r.d.car(r.s, r.get("carId")).addProperty("tmnId", "");
            return "ok";
        });
        srv.route("maintain/tmn/deleteTmn", r -> {
            for (String id : GpsServer.split(r.get("tmnIds"))) {
                if (carOfTerminal(r.d, id) != null) throw new GpsServer.Fail("terminal is bound");
                r.d.terminals.removeIf(t -> s(t, "tmnId").equals(id));
            }
            return "ok";
        });
        srv.route("maintain/tmn/addTmn", r -> {
            // The add form reads the new terminal back in the list's row form.
            Object id = saveTerminal(r, null);
            for (Object t : terminals(r, "", false)) if (id.equals(((Map<?, ?>) t).get("tmnId"))) return t;
            return id;
        });
        srv.route("maintain/tmn/updateTmn", r -> {
            JsonObject t = GpsData.find(r.d.terminals, "tmnId", r.get("tmnId"));
            if (t == null) throw new GpsServer.Fail("error");
            return saveTerminal(r, t);
        });
        srv.route("maintain/teamCar/saveCar", FleetRoutes::saveCar);
        srv.route("maintain/teamCar/modifyCar", r -> {
            JsonObject car = r.d.car(r.s, r.get("carId"));
            for (String k : new String[]{"plate", "plateColor", "teamId", "owner", "ownerPhone", "des"}) if (r.p.containsKey(k)) car.addProperty(k, r.get(k));
            if (r.p.containsKey("carName")) car.addProperty("name", r.get("carName"));
            if (r.p.containsKey("tmnId")) car.addProperty("tmnId", r.get("tmnId"));
            if (r.p.containsKey("channelCount")) car.add("channels", channels(r.integer("channelCount", 0)));
            return "ok";
        });

        srv.route("maintain/repair/addRepair", r -> {
            JsonObject car = r.d.car(r.s, r.get("carId"));
            JsonObject rp = GpsServer.GSON.toJsonTree(m("id", r.d.newId("rp"), "carId", s(car, "id"), "tickName", r.get("tickName"),
                    "tickPhone", r.get("tickPhone"), "tickDesc", r.get("tickDesc"), "tickTime", GpsData.now(), "auser", r.s.userId(),
                    "imgs", new ArrayList<>(r.files.keySet()))).getAsJsonObject();
            repairs(r).add(rp);
            return s(rp, "id");
        });
        srv.route("query/repair/getRepairList", r -> {
            List<Object> out = new ArrayList<>();
            for (JsonElement e : repairs(r)) {
                JsonObject rp = e.getAsJsonObject();
                List<JsonObject> cars = r.d.carsOf(r.s, s(rp, "carId"));
                if (cars.isEmpty()) continue;
                JsonObject car = cars.get(0), t = r.d.terminalOf(car), p = r.d.positions.get(s(car, "id"));
                Map<String, Object> item = m("id", s(rp, "id"), "carId", s(car, "id"), "plate", s(car, "plate"), "tickName", s(rp, "tickName"),
                        "tickPhone", s(rp, "tickPhone"), "tickDesc", s(rp, "tickDesc"), "tickTime", s(rp, "tickTime"), "auser", s(rp, "auser"),
                        "tmnKey", s(t, "tmnKey"), "tmnNo", s(t, "tmnNo"), "simCard", s(t, "simCard"), "addr", p == null ? "" : GpsData.addr(p),
                        "reply", s(rp, "rprDesc"), "imgs", GpsData.strings(rp, "imgs"));
                if (p != null) GpsData.coords(item, num(p, "lat"), num(p, "lng"));
                out.add(item);
            }
            return out;
        });
        srv.route("maintain/repair/replyRepair", r -> {
            for (JsonElement e : repairs(r)) {
                if (s(e.getAsJsonObject(), "id").equals(r.get("id"))) {
                    e.getAsJsonObject().addProperty("rprDesc", r.get("rprDesc"));
                    return "ok";
                }
            }
            throw new GpsServer.Fail("error");
        });
        srv.route("query/other/homeData", FleetRoutes::homeData);
        // The link a car's QR code holds (e.g. .../gps-web/app/scanCar?carId=c1): the car as the app's QrCode.
        srv.route("scanCar", r -> {
            JsonObject c = r.d.car(r.s, r.get("carId")), t = r.d.terminalOf(c), p = r.d.positions.get(s(c, "id"));
            return GpsServer.Raw.json(m("teamName", r.d.teamName(s(c, "teamId")), "carType", r.d.dictName("CAR_TYPE", s(c, "carType")),
                    "drvName", s(c, "driverName"), "carName", s(c, "name"), "plate", s(c, "plate"),
                    "addr", p == null ? "" : GpsData.addr(p), "tmnNo", s(t, "tmnNo"), "drvPhone", s(c, "driverPhone"),
                    "simCard", s(t, "simCard"), "instTime", s(c, "serveSDate")));
        });
    }

    private static List<Object> teamInfos(GpsServer.Req r, String teamId) {
        List<String> visible = r.d.visibleTeams(r.s);
        List<String> ids = teamId.isEmpty() ? visible : r.d.teamTree(teamId);
        List<Object> out = new ArrayList<>();
        for (String id : ids) {
            if (!visible.contains(id)) continue;
            JsonObject t = r.d.team(id);
            out.add(m("teamId", id, "teamName", s(t, "name"), "pid", s(t, "pid"), "carNum", r.d.carsOfTeam(r.s, id).size()));
        }
        return out;
    }

    private static Object teamCarList(GpsServer.Req r) {
        if (r.get("teamId").equals("0")) r.p.put("teamId", ""); // the car picker's root: every visible team and car
        List<String> visible = r.d.visibleTeams(r.s);
        List<String> ids = r.get("teamId").isEmpty() ? visible : r.d.teamTree(r.get("teamId"));
        List<Object> teams = new ArrayList<>();
        List<Object> cars = new ArrayList<>();
        for (String id : ids) {
            if (!visible.contains(id)) continue;
            JsonObject t = r.d.team(id);
            int on = 0, off = 0, video = 0, acc = 0, ban = 0;
            List<JsonObject> teamCars = r.d.carsOfTeam(r.s, id);
            for (JsonObject c : teamCars) {
                String state = r.d.state(c);
                if (GpsData.online(state)) on++; else off++;
                if (!r.d.videos(c).isEmpty()) video++;
                if (r.d.serviceExpired(c)) ban++;
                JsonObject p = r.d.positions.get(s(c, "id"));
                if (p != null && GpsData.bool(p, "acc")) acc++;
            }
            teams.add(m("id", id, "name", s(t, "name"), "pid", s(t, "pid"), "cmpId", s(r.d.platform, "cmpId"), "carNum", teamCars.size(),
                    "banNum", ban, "delNum", 0, "videoNum", video, "acc", String.valueOf(acc), "noAuth", false, "onCount", on, "offCount", off));
        }
        for (JsonObject c : r.d.carsOfTeam(r.s, r.get("teamId"))) {
            if (r.bool("video") && r.d.videos(c).isEmpty()) continue;
            JsonObject t = r.d.terminalOf(c), p = r.d.positions.get(s(c, "id"));
            cars.add(m("id", s(c, "id"), "name", s(c, "name"), "plate", s(c, "plate"), "plateColor", s(c, "plateColor"),
                    "state", Integer.parseInt(r.d.state(c)), "teamId", s(c, "teamId"), "tmnId", s(c, "tmnId"), "tmnKey", s(t, "tmnKey"),
                    "cmpId", s(r.d.platform, "cmpId"), "iconLink", "", "owner", s(c, "owner"), "ownerPhone", s(c, "ownerPhone"), "driverId", "",
                    "videos", r.d.videos(c), "acc", p != null && GpsData.bool(p, "acc") ? "on" : "off"));
        }
        return m("teamList", teams, "carList", cars);
    }

    /** Cars whose plate, name, terminal number or SIM card contains the key. */
    private static Object carsLike(GpsServer.Req r) {
        String key = r.get("key").toLowerCase();
        List<Object> out = new ArrayList<>();
        for (JsonObject c : r.d.visibleCars(r.s)) {
            JsonObject t = r.d.terminalOf(c);
            String text = (s(c, "plate") + " " + s(c, "name") + " " + s(t, "tmnNo") + " " + s(t, "simCard")).toLowerCase();
            if (!text.contains(key) || (r.bool("video") && r.d.videos(c).isEmpty())) continue;
            out.add(m("carId", s(c, "id"), "carName", s(c, "name"), "carPlate", s(c, "plate"), "iconLink", "", "videos", r.d.videos(c),
                    "plateColor", r.d.plateColorName(s(c, "plateColor")), "plateColorCode", s(c, "plateColor"), "sim", s(t, "simCard"),
                    "teamId", s(c, "teamId"), "teamName", r.d.teamName(s(c, "teamId"))));
        }
        return out;
    }

    /** A team's summary for today: car counts, alarms, mileage, expired services and per-car rankings. */
    private static Object homeData(GpsServer.Req r) {
        String today = LocalDate.now().format(GpsData.DAY);
        int online = 0, offline = 0, expired = 0, alarms = 0, mileCount = 0;
        List<Map<String, Object>> miles = new ArrayList<>(), normal = new ArrayList<>(), safety = new ArrayList<>();
        for (JsonObject c : r.d.carsOfTeam(r.s, r.get("teamId"))) {
            String st = r.d.state(c), id = s(c, "id");
            if (st.equals("3") || st.equals("4")) offline++;
            else if (!st.equals("5") && !st.equals("13")) online++;
            if (r.d.serviceExpired(c)) expired++;
            int mile = (int) Math.round(r.d.mileIn(id, LocalDate.now().atStartOfDay(), LocalDateTime.MAX) * 1000);
            mileCount += mile;
            miles.add(m("carId", id, "mile", mile, "plate", s(c, "plate")));
            int n = 0, ns = 0;
            for (JsonObject a : r.d.alarms) {
                if (!s(a, "carId").equals(id) || !s(a, "time").startsWith(today)) continue;
                if (r.d.alarmGroup(s(a, "type")).equals("2")) ns++; else n++;
            }
            alarms += n + ns;
            if (n > 0) normal.add(m("alarmNums", String.valueOf(n), "carId", id, "plate", s(c, "plate")));
            if (ns > 0) safety.add(m("alarmNums", String.valueOf(ns), "carId", id, "plate", s(c, "plate")));
        }
        miles.sort((x, y) -> Integer.compare((Integer) y.get("mile"), (Integer) x.get("mile")));
        String teamId = r.get("teamId");
        return m("carNums", String.valueOf(r.d.carsOfTeam(r.s, teamId).size()),
                "onlineNums", String.valueOf(online), "offlineNums", String.valueOf(offline), "alarmCount", String.valueOf(alarms),
                "mileCount", mileCount, "arrearsNums", String.valueOf(expired), "mileList", miles, "alarmList", normal,
                "safetyList", safety, "teamId", teamId, "teamName", r.d.teamName(teamId));
    }

    /**
     * The car a car-details request names. With no carId it is refused with the route's answer
     * holding nothing, the form the app parses (a bare reason would read as a parser error).
     */
    private static JsonObject namedCar(GpsServer.Req r, Map<String, Object> empty) {
        if (r.get("carId").isEmpty()) throw new GpsServer.Fail(GpsServer.GSON.toJson(empty));
        return r.d.car(r.s, r.get("carId"));
    }

    static Map<String, Object> carInfo(GpsData d, JsonObject c) {
        JsonObject t = d.terminalOf(c), p = d.positions.get(s(c, "id"));
        String state = d.state(c);
        Map<String, Object> tmn = t == null ? null : m("tmnId", s(t, "tmnId"), "tmnNo", s(t, "tmnNo"), "tmnKey", s(t, "tmnKey"), "sim", s(t, "simCard"),
                "keyType", s(t, "keyType"), "makerModel", s(t, "makerModel"), "expirTime", GpsData.fullTime(s(t, "expirTime")), "simMeal", "", "simType", "", "type", s(t, "keyType"));
        return m("carId", s(c, "id"), "carPlate", s(c, "plate"), "carName", s(c, "name"), "state", state, "stateCn", GpsData.stateName(state),
                "iconLink", "", "teamId", s(c, "teamId"), "teamName", d.teamName(s(c, "teamId")), "acc", p != null && GpsData.bool(p, "acc") ? "1" : "0",
                "videos", d.videos(c), "plateColorCode", s(c, "plateColor"), "plateColor", d.plateColorName(s(c, "plateColor")), "des", s(c, "des"),
                "owner", s(c, "owner"), "ownerPhone", s(c, "ownerPhone"), "makerModel", s(t, "makerModel"), "tmnKey", s(t, "tmnKey"),
                "tmnNo", s(t, "tmnNo"), "sim", s(t, "simCard"), "simMeal", "", "simType", "", "videoType", d.videos(c).isEmpty() ? "" : "1078",
                "driverName", s(c, "driverName"), "driverPhone", s(c, "driverPhone"), "serveSDate", s(c, "serveSDate"), "serveEDate", s(c, "serveEDate"),
                "driverInfo", List.of(m("driverName", s(c, "driverName"), "driverPhone", s(c, "driverPhone"))), "expirTime", GpsData.fullTime(s(t, "expirTime")),
                "tmnPicMap", new LinkedHashMap<>(), "carPicMap", new LinkedHashMap<>(), "mainTmn", tmn);
    }

    private static Map<String, Object> carTmn(JsonObject c) {
        return m("carId", s(c, "id"), "carPlate", s(c, "plate"), "carName", s(c, "name"), "teamId", s(c, "teamId"), "tmnId", s(c, "tmnId"), "isChoose", false);
    }

    /** Latest positions of a team's cars, of the listed cars, or of a monitoring group's cars. */
    private static Object gpsRecords(GpsServer.Req r) {
        List<JsonObject> cars;
        if (!r.get("carIds").isEmpty()) {
            cars = r.d.carsOf(r.s, r.get("carIds"));
        } else if (!r.get("groupName").isEmpty()) {
            JsonObject g = GpsData.find(groupList(r, "monitor"), "name", r.get("groupName"));
            cars = g == null ? List.of() : r.d.carsOf(r.s, String.join(",", GpsData.strings(g, "carIds")));
        } else {
            cars = r.d.carsOfTeam(r.s, r.get("teamId"));
        }
        List<Object> out = new ArrayList<>();
        for (JsonObject c : cars) out.add(r.d.gpsDetail(c));
        return out;
    }

    /** Home page figures for a team: car counts, today's alarms and mileage. */
    private static Object statistics(GpsServer.Req r) {
        String teamId = r.get("teamId").isEmpty() ? r.d.visibleTeams(r.s).get(0) : r.get("teamId");
        List<JsonObject> cars = r.d.carsOfTeam(r.s, teamId);
        LocalDateTime today = LocalDate.now().atStartOfDay();
        int online = 0, alarmCount = 0, arrears = 0;
        double mileTotal = 0;
        List<Object> alarmList = new ArrayList<>(), safetyList = new ArrayList<>(), mileList = new ArrayList<>();
        for (JsonObject c : cars) {
            String id = s(c, "id");
            if (GpsData.online(r.d.state(c))) online++;
            if (r.d.serviceExpired(c)) arrears++;
            int normal = 0, safety = 0;
            for (JsonObject a : r.d.alarms) {
                if (!s(a, "carId").equals(id) || !GpsData.within(s(a, "time"), today, LocalDateTime.MAX)) continue;
                if (r.d.alarmGroup(s(a, "type")).equals("2")) safety++; else normal++;
            }
            alarmCount += normal + safety;
            if (normal > 0) alarmList.add(m("carId", id, "plate", s(c, "plate"), "alarmNums", String.valueOf(normal)));
            if (safety > 0) safetyList.add(m("carId", id, "plate", s(c, "plate"), "alarmNums", String.valueOf(safety)));
            double mile = r.d.mileIn(id, today, LocalDateTime.MAX);
            mileTotal += mile;
            if (mile > 0) mileList.add(m("carId", id, "plate", s(c, "plate"), "mile", (int) Math.round(mile)));
        }
        return m("teamId", teamId, "teamName", r.d.teamName(teamId), "carNums", String.valueOf(cars.size()), "onlineNums", String.valueOf(online),
                "offlineNums", String.valueOf(cars.size() - online), "arrearsNums", String.valueOf(arrears), "alarmCount", String.valueOf(alarmCount),
                "alarmList", alarmList, "safetyList", safetyList, "mileCount", (int) Math.round(mileTotal), "mileList", mileList);
    }

    /** The data overview: state counts, alarm trend over seven days, offline ages, alarm groups. */
    private static Object overallData(GpsServer.Req r) {
        List<JsonObject> cars = r.d.visibleCars(r.s);
        int run = 0, stop = 0, off = 0, noGps = 0, expire = 0, alarm = 0, accOn = 0;
        int off1 = 0, off3 = 0, off7 = 0, offLong = 0;
        for (JsonObject c : cars) {
            String st = r.d.state(c);
            JsonObject p = r.d.positions.get(s(c, "id"));
            if (st.equals("7") || st.equals("8")) run++;
            if (st.equals("9") || st.equals("11")) stop++;
            if (st.equals("3") || st.equals("4")) {
                off++;
                long days = GpsData.seconds(s(p, "time"), GpsData.now()) / 86400;
                if (days < 1) off1++; else if (days < 3) off3++; else if (days < 7) off7++; else offLong++;
            }
            if (st.equals("5")) noGps++;
            if (st.equals("13")) expire++;
            if (!r.d.openAlarms(s(c, "id")).isEmpty()) alarm++;
            if (p != null && GpsData.bool(p, "acc")) accOn++;
        }
        int online = cars.size() - off - noGps - expire;
        List<Object> trend = new ArrayList<>();
        for (int i = 6; i >= 0; i--) {
            LocalDate day = LocalDate.now().minusDays(i);
            int n = 0;
            for (JsonObject a : alarmsOf(r)) if (s(a, "time").startsWith(day.format(GpsData.DAY))) n++;
            trend.add(m("day", day.format(GpsData.DAY), "nums", n));
        }
        Map<String, List<Object>> groups = new LinkedHashMap<>();
        Map<String, Integer> totals = new LinkedHashMap<>();
        for (String g : new String[]{"1", "2", "3"}) {
            groups.put(g, new ArrayList<>());
            totals.put(g, 0);
        }
        Map<String, Integer> byType = new LinkedHashMap<>();
        for (JsonObject a : alarmsOf(r)) byType.merge(s(a, "type"), 1, Integer::sum);
        byType.forEach((type, n) -> {
            String g = r.d.alarmGroup(type);
            groups.get(g).add(m("id", type, "name", r.d.alarmName(type), "value", String.valueOf(n), "iconLink", ""));
            totals.merge(g, n, Integer::sum);
        });
        return m("stateDetails", List.of(m("totalNum", String.valueOf(cars.size()), "onNum", String.valueOf(online), "offNum", String.valueOf(off),
                        "runNum", String.valueOf(run), "stopNum", String.valueOf(stop), "alarmNum", String.valueOf(alarm), "storageNum", "0",
                        "nogpsNum", String.valueOf(noGps), "noGpsNum", String.valueOf(noGps), "invalidNum", "0", "expireNum", String.valueOf(expire),
                        "accOnNum", String.valueOf(accOn), "accOffNum", String.valueOf(cars.size() - accOn))),
                "alarmTrends", trend,
                "offlineMap", m("offNum1", off1, "offNum2", off3, "offNum3", off7, "offNum3day", off3, "offNum7day", off7, "offNumLong", offLong),
                "alarmGroups", m("normals", groups.get("1"), "adass", groups.get("2"), "videos", groups.get("3"),
                        "normal", totals.get("1"), "adas", totals.get("2"), "video", totals.get("3")));
    }

    private static List<JsonObject> alarmsOf(GpsServer.Req r) {
        List<String> ids = new ArrayList<>();
        for (JsonObject c : r.d.visibleCars(r.s)) ids.add(s(c, "id"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : r.d.alarms) if (ids.contains(s(a, "carId"))) out.add(a);
        return out;
    }

    /** Cars in one state group: a state code, or a word such as off, on, run, stop, alarm, gps, expire, acc. */
    private static Object carStateDetail(GpsServer.Req r) {
        String type = r.get("type").toLowerCase();
        List<Object> out = new ArrayList<>();
        for (JsonObject c : r.d.visibleCars(r.s)) {
            String st = r.d.state(c);
            JsonObject p = r.d.positions.get(s(c, "id"));
            // The dashboard's grid sends "1" (offline), "-1" (no position) and "2" (expired).
            boolean match = type.isEmpty() || type.equals(st)
                    || (type.equals("1") && (st.equals("3") || st.equals("4")))
                    || (type.equals("-1") && st.equals("5"))
                    || (type.equals("2") && st.equals("13"))
                    || (type.contains("off") && (st.equals("3") || st.equals("4")))
                    || (type.startsWith("on") && GpsData.online(st))
                    || (type.contains("run") && (st.equals("7") || st.equals("8")))
                    || (type.contains("stop") && (st.equals("9") || st.equals("11")))
                    || (type.contains("alarm") && !r.d.openAlarms(s(c, "id")).isEmpty())
                    || ((type.contains("gps") || type.contains("invalid")) && st.equals("5"))
                    || (type.contains("expire") && st.equals("13"))
                    || (type.contains("acc") && p != null && GpsData.bool(p, "acc"));
            if (!match) continue;
            JsonObject t = r.d.terminalOf(c);
            out.add(m("carName", s(c, "name"), "carPlate", s(c, "plate"), "simCard", s(t, "simCard"), "teamName", r.d.teamName(s(c, "teamId")),
                    "tmnKey", s(t, "tmnKey"), "tmnNo", s(t, "tmnNo")));
        }
        return out;
    }

    static boolean inRegion(JsonObject region, double lat, double lng) {
        JsonArray pts = region.getAsJsonArray("points");
        if ("circle".equals(s(region, "shape"))) {
            JsonArray c = pts.get(0).getAsJsonArray();
            return GpsData.km(lat, lng, c.get(0).getAsDouble(), c.get(1).getAsDouble()) * 1000 <= num(region, "radius");
        }
        boolean inside = false;
        for (int i = 0, j = pts.size() - 1; i < pts.size(); j = i++) {
            double yi = pts.get(i).getAsJsonArray().get(0).getAsDouble(), xi = pts.get(i).getAsJsonArray().get(1).getAsDouble();
            double yj = pts.get(j).getAsJsonArray().get(0).getAsDouble(), xj = pts.get(j).getAsJsonArray().get(1).getAsDouble();
            if ((yi > lat) != (yj > lat) && lng < (xj - xi) * (lat - yi) / (yj - yi) + xi) inside = !inside;
        }
        return inside;
    }

    private static List<JsonObject> groupList(GpsServer.Req r, String kind) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : groupArray(r, kind)) out.add(e.getAsJsonObject());
        return out;
    }

    private static JsonArray groupArray(GpsServer.Req r, String kind) {
        JsonObject groups = r.d.root.getAsJsonObject("groups");
        if (!groups.has(kind)) groups.add(kind, new JsonArray());
        return groups.getAsJsonArray(kind);
    }

    private static Object groups(GpsServer.Req r, String kind, boolean monitor) {
        List<Object> out = new ArrayList<>();
        for (JsonObject g : groupList(r, kind)) {
            List<JsonObject> cars = r.d.carsOf(r.s, String.join(",", GpsData.strings(g, "carIds")));
            List<String> ids = new ArrayList<>();
            int online = 0;
            for (JsonObject c : cars) {
                ids.add(s(c, "id"));
                if (GpsData.online(r.d.state(c))) online++;
            }
            out.add(monitor ? m("groupName", s(g, "name"), "total", String.valueOf(ids.size()), "online", String.valueOf(online),
                    "offline", String.valueOf(ids.size() - online), "carIds", ids)
                    : m("name", s(g, "name"), "count", String.valueOf(ids.size()), "carIds", ids));
        }
        return out;
    }

    private static Object saveGroup(GpsServer.Req r, String kind) {
        if (r.get("groupName").isEmpty()) throw new GpsServer.Fail("error");
        String old = r.get("groupNameOld").isEmpty() ? r.get("groupName") : r.get("groupNameOld");
        JsonArray arr = groupArray(r, kind);
        for (int i = arr.size() - 1; i >= 0; i--) if (s(arr.get(i).getAsJsonObject(), "name").equals(old)) arr.remove(i);
        JsonArray ids = new JsonArray();
        for (JsonObject c : r.d.carsOf(r.s, r.get("carIds"))) ids.add(s(c, "id"));
        JsonObject g = new JsonObject();
        g.addProperty("name", r.get("groupName"));
        g.add("carIds", ids);
        arr.add(g);
        return "ok";
    }

    private static Object deleteGroup(GpsServer.Req r, String kind) {
        JsonArray arr = groupArray(r, kind);
        for (int i = arr.size() - 1; i >= 0; i--) if (s(arr.get(i).getAsJsonObject(), "name").equals(r.get("groupName"))) arr.remove(i);
        return "ok";
    }

    static JsonObject carOfTerminal(GpsData d, String tmnId) {
        return GpsData.find(d.cars, "tmnId", tmnId);
    }

    /** Terminals of a team's subtree the session may see; unbound only if asked. */
    private static List<Object> terminals(GpsServer.Req r, String teamId, boolean unboundOnly) {
        List<String> teams = teamId.isEmpty() ? r.d.visibleTeams(r.s) : r.d.teamTree(teamId);
        List<Object> out = new ArrayList<>();
        for (JsonObject t : r.d.terminals) {
            JsonObject car = carOfTerminal(r.d, s(t, "tmnId"));
            String team = car != null ? s(car, "teamId") : s(t, "teamId");
            if (!teams.contains(team) || !r.d.visibleTeams(r.s).contains(team) || (unboundOnly && car != null)) continue;
            // The list screen's status codes: 1 sleep (online, ACC off), 2 offline, 3 online, 4 unactive (never reported).
            JsonObject p = car == null ? null : r.d.positions.get(s(car, "id"));
            int status = p == null ? 4 : !GpsData.bool(p, "online") ? 2 : GpsData.bool(p, "acc") ? 3 : 1;
            out.add(m("tmnId", s(t, "tmnId"), "tmnNo", s(t, "tmnNo"), "tmnKey", s(t, "tmnKey"), "simCard", s(t, "simCard"), "keyType", s(t, "keyType"),
                    "teamId", team, "teamName", r.d.teamName(team), "carId", car == null ? null : s(car, "id"),
                    "carPlate", car == null ? null : s(car, "plate"), "pics", new LinkedHashMap<>(), "isChoose", false, "tmnStatus", status));
        }
        return out;
    }

    private static Object saveTerminal(GpsServer.Req r, JsonObject existing) {
        if (!r.d.visibleTeams(r.s).contains(r.get("teamId"))) throw new GpsServer.Fail("error");
        for (JsonObject t : r.d.terminals) {
            if (t != existing && (s(t, "tmnNo").equals(r.get("tmnNo")) || s(t, "tmnKey").equals(r.get("tmnKey")))) throw new GpsServer.Fail("terminal exists");
        }
        JsonObject t = existing != null ? existing : new JsonObject();
        if (existing == null) {
            t.addProperty("tmnId", r.d.newId("m"));
            r.d.terminals.add(t);
        }
        for (String k : new String[]{"teamId", "simCard", "tmnNo", "tmnKey", "keyType"}) t.addProperty(k, r.get(k));
        return s(t, "tmnId");
    }

    /** Adds a car; the full form also adds its terminal, the basic form binds an existing one. */
    static Object saveCar(GpsServer.Req r) {
        if (r.get("plate").isEmpty() || !r.d.visibleTeams(r.s).contains(r.get("teamId"))) throw new GpsServer.Fail("error");
        for (JsonObject c : r.d.cars) {
            if (s(c, "plate").equalsIgnoreCase(r.get("plate")) && s(c, "plateColor").equals(r.get("plateColor"))) throw new GpsServer.Fail("car exists");
        }
        String tmnId = r.get("tmnId");
        if (!r.get("tmnNo").isEmpty()) tmnId = (String) saveTerminal(r, null);
        JsonObject car = new JsonObject();
        car.addProperty("id", r.d.newId("c"));
        car.addProperty("plate", r.get("plate"));
        car.addProperty("plateColor", r.get("plateColor"));
        car.addProperty("name", r.get("carName").isEmpty() ? r.get("plate") : r.get("carName"));
        car.addProperty("teamId", r.get("teamId"));
        car.addProperty("tmnId", tmnId);
        car.addProperty("owner", r.get("owner"));
        car.addProperty("ownerPhone", r.get("ownerPhone"));
        car.addProperty("des", r.get("des"));
        car.addProperty("serveSDate", LocalDate.now().format(GpsData.DAY));
        car.addProperty("serveEDate", LocalDate.now().plusYears(1).format(GpsData.DAY));
        car.add("channels", channels(r.integer("channelCount", 0)));
        r.d.cars.add(car);
        return s(car, "id");
    }

    static JsonArray channels(int count) {
        JsonArray out = new JsonArray();
        for (int i = 1; i <= count; i++) {
            JsonObject ch = new JsonObject();
            ch.addProperty("no", i);
            ch.addProperty("name", "");
            out.add(ch);
        }
        return out;
    }

    static JsonArray repairs(GpsServer.Req r) {
        if (!r.d.root.has("repairs")) r.d.root.add("repairs", new JsonArray());
        return r.d.root.getAsJsonArray("repairs");
    }

    /** The app's shape code of a region: "0" circle, "1" rectangle, "2" polygon, "3" polyline. */
    static String shapeCode(JsonObject region) {
        int i = List.of("circle", "rectangle", "polygon", "polyline").indexOf(s(region, "shape"));
        return i < 0 ? s(region, "shape") : String.valueOf(i);
    }
}
