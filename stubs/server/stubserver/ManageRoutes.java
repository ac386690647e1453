package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.GpsData.m;
import static stubserver.GpsData.s;

/**
 * Server stand-in routes for management: cars, terminals, teams, repairs. The older request stack
 * (com.qc31.gd_gps.net) reads lists under "list" and plate colours by name, with the ids beside them.
 */
final class ManageRoutes {

    private ManageRoutes() {
    }

    static void register(GpsServer s) {
        s.api("query/sys/getDictionary", r -> {
            Map<String, Object> out = m();
            List<String> types = GpsServer.split(r.get("types"));
            for (Map.Entry<String, JsonElement> e : r.d.platform.getAsJsonObject("dictionary").entrySet()) {
                if (types.isEmpty() || types.contains(e.getKey())) out.put(e.getKey(), e.getValue());
            }
            return out;
        });
        s.api("query/teamAndCar/getTeamList", r -> {
            List<Object> out = new ArrayList<>();
            for (String id : r.d.visibleTeams(r.s)) out.add(team(r, id));
            return m("list", out);
        });
        s.api("query/teamAndCar/getCarsLike", r -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject c : r.d.visibleCars(r.s)) {
                String text = (s(c, "plate") + " " + s(c, "name")).toLowerCase();
                if (text.contains(r.get("plate").toLowerCase()) && !(r.bool("video") && r.d.videos(c).isEmpty())) out.add(car(r, c));
            }
            return m("list", out);
        });
        s.api("query/teamAndCar/getCarInfo", r -> {
            List<Object> out = new ArrayList<>();
            List<JsonObject> cars = r.get("carIds").isEmpty() ? r.d.carsOfTeam(r.s, r.get("teamId")) : r.d.carsOf(r.s, r.get("carIds"));
            for (JsonObject c : cars) {
                Map<String, Object> info = car(r, c);
                JsonObject t = r.d.terminalOf(c);
                info.putAll(m("plateColor", r.d.plateColorName(s(c, "plateColor")), "plateColorCode", s(c, "plateColor"),
                        "teamName", r.d.teamName(s(c, "teamId")), "drvName", s(c, "driverName"), "drvPhone", s(c, "driverPhone"),
                        "ownerName", s(c, "owner"), "dueDate", s(c, "serveEDate"), "carType", s(c, "carType")));
                if (t != null) info.put("terminalType", s(t, "makerModel"));
                out.add(info);
            }
            return m("list", out);
        });
        // The terminal's key is its SIM card (key type 1), its number (2) or the key given (3).
        s.api("maintain/teamCar/saveCar", r -> {
            if (r.get("keyType").equals("1")) r.p.put("tmnKey", r.get("simCard"));
            if (r.get("keyType").equals("2")) r.p.put("tmnKey", r.get("tmnNo"));
            return m("carId", FleetRoutes.saveCar(r));
        });
        s.api("maintain/teamCar/modifyCar", r -> {
            JsonObject car = r.d.car(r.s, r.get("oldCarId"));
            if (r.get("plate").isEmpty() || !r.d.visibleTeams(r.s).contains(r.get("teamId"))) throw new GpsServer.Fail("error");
            for (JsonObject c : r.d.cars) {
                if (c != car && s(c, "plate").equalsIgnoreCase(r.get("plate")) && s(c, "plateColor").equals(r.get("plateColor"))) {
                    throw new GpsServer.Fail("car exists");
                }
            }
            for (String k : new String[]{"plate", "plateColor", "teamId"}) car.addProperty(k, r.get(k));
            car.addProperty("name", r.get("carName"));
            int count = r.integer("channelCount", 0);
            if (!car.has("channels") || car.getAsJsonArray("channels").size() != count) car.add("channels", FleetRoutes.channels(count));
            return null;
        });
        s.api("query/repair/getRepairList", r -> {
            List<Object> out = new ArrayList<>();
            for (JsonElement e : FleetRoutes.repairs(r)) {
                JsonObject rp = e.getAsJsonObject();
                List<JsonObject> cars = r.d.carsOf(r.s, s(rp, "carId"));
                if (cars.isEmpty()) continue;
                JsonObject t = r.d.terminalOf(cars.get(0));
                out.add(m("id", s(rp, "id"), "carId", s(rp, "carId"), "plate", s(cars.get(0), "plate"), "tickName", s(rp, "tickName"),
                        "tickPhone", s(rp, "tickPhone"), "tickDesc", s(rp, "tickDesc"), "tickTime", s(rp, "tickTime"), "auser", s(rp, "auser"),
                        "tmnKey", s(t, "tmnKey"), "tmnNo", s(t, "tmnNo"), "simCard", s(t, "simCard"), "imgs", GpsData.strings(rp, "imgs")));
            }
            return m("list", out);
        });
    }

    private static Map<String, Object> team(GpsServer.Req r, String id) {
        JsonObject t = r.d.team(id);
        return m("teamId", id, "teamName", s(t, "name"), "pid", s(t, "pid"), "carNum", r.d.carsOfTeam(r.s, id).size());
    }

    private static Map<String, Object> car(GpsServer.Req r, JsonObject c) {
        JsonObject t = r.d.terminalOf(c), p = r.d.positions.get(s(c, "id"));
        String state = r.d.state(c);
        return m("carId", s(c, "id"), "carName", s(c, "name"), "carPlate", s(c, "plate"), "teamId", s(c, "teamId"),
                "tmnNo", s(t, "tmnNo"), "simCard", s(t, "simCard"), "tmnKey", s(t, "tmnKey"), "state", state,
                "stateCn", GpsData.stateName(state), "acc", p != null && GpsData.bool(p, "acc") ? "1" : "0", "iconLink", "",
                "videos", r.d.videos(c), "isVideo", !r.d.videos(c).isEmpty());
    }
}
