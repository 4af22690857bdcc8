// Stand-in for the lamp service (the app's backend, a server that commands lampposts, which can't be had
// here): the in-memory store seeded from seed.json, the REST endpoints under /api/ that read and change it,
// and the device events that the devices would raise. Every change is pushed to the hub's project group.
package lampservice;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

final class Store {
    static final Gson GSON = new Gson();
    /** Device categories that have a model class, with their list name (map/<name>ByProject, lamppost/getDevices). */
    static final Map<Integer, String> LISTS = new LinkedHashMap<>();
    static {
        LISTS.put(4, "audios");
        LISTS.put(1, "leds");
        LISTS.put(3, "screens");
        LISTS.put(2, "cameras");
        LISTS.put(5, "sensors");
        LISTS.put(30, "alarms");
    }
    /** Hub target per category, and the state keys that its message reports (besides LamppostId and Online). */
    static final Map<Integer, String> TARGETS = Map.of(1, "OnDtuChanged", 23, "OnDtuChanged", 3, "OnScreenChanged",
            4, "OnAudioChanged", 5, "OnSensorChanged", 30, "OnAlarmChanged");
    static final List<String> LED_REPORT = List.of("dimLightPercent", "current", "voltage", "activePower", "reactivePower");
    static final Map<Integer, List<String>> REPORTS = Map.of(1, LED_REPORT, 23, LED_REPORT,
            3, List.of("opened", "volume", "brightness", "width", "height"), 4, List.of("status", "volume"),
            5, List.of("temperature", "humidity", "noise", "illumination", "pM2_5", "pM10", "bp", "cO2", "dewTemperature"),
            30, List.of());
    /** Hub keys that are not just the field name capitalised. */
    static final Map<String, String> HUB_KEYS = Map.of("pM2_5", "PM2_5", "pM10", "PM10", "bp", "BP", "cO2", "CO2",
            "dewTemperature", "dewTemperature");
    /** Device keys that are not category state (the rest is copied into the device's model as is). */
    static final Set<String> INTERNAL = Set.of("id", "modelId", "categoryId", "customerId", "parentId", "lamppostId",
            "projectId", "uuid", "remark", "online", "broadcasting");
    static final Map<Integer, String> COUNTS = Map.of(1, "ledCount", 3, "screenCount", 4, "audioCount", 2, "cameraCount",
            30, "alarmCount", 5, "sensorCount", 33, "relayCount", 23, "dtuCount");
    static final String[] POST_KEYS = {"id", "name", "longitude", "latitude", "location", "projectId", "inclined", "inclination"};
    static final String[] SPRINKLER_BASE = {"id", "uuid", "status", "projectId", "groupId", "longitude", "deviceModel",
            "latitude", "online", "location", "imei", "simId", "simEffective", "simExpire", "pumpAlarm", "pumpStatus",
            "lackWater", "cSQ", "alarm", "remark"};
    /** Sprinkler reading -> the bound sensor's field. */
    static final Map<String, String> READINGS = Map.of("temperature", "temperature", "humidity", "humidity",
            "pm25", "pM2_5", "pm10", "pM10");
    static final String[] DAYS = {"mon", "tues", "wed", "thur", "fri", "sat", "sun"};
    /** Sprinkler2/<path> {deviceIds, value} -> the field it sets. */
    static final String[] SETTERS = {"SetIntervalDuration", "intervalDuration", "SetRunningDuration", "runningDuration",
            "SetMode", "mode", "EnablePump", "pumpEnable", "StartPump", "pumpStatus", "EnableKeepLef", "keepLeft",
            "EnableKeepRight", "keepRight", "SetRunSpeed", "runSpeed", "SetResetSpeed", "resetSpeed",
            "SetPointSpeed", "pointSpeed", "SetLeftAngle", "leftAngle", "SetRightAngle", "rightAngle",
            "EnterPumpSettingWindow", "settingWindow"};

    /** One request to /api/: query parameters, the parsed JSON body, this server's base URL and the caller. */
    static final class Req {
        final Map<String, String> q;
        final JsonElement body;
        final String base;
        final JsonObject user;

        Req(Map<String, String> q, JsonElement body, String base, JsonObject user) {
            this.q = q;
            this.body = body;
            this.base = base;
            this.user = user;
        }

        int qi(String k) {
            return Integer.parseInt(qs(k));
        }

        String qs(String k) {
            String v = q.get(k);
            return v == null ? "" : v.trim();
        }

        JsonObject o() {
            return body.getAsJsonObject();
        }

        JsonArray a() {
            return body.getAsJsonArray();
        }
    }

    final Hub hub;
    final Map<String, Function<Req, Object>> routes = new HashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, ByteArrayOutputStream> audio = new HashMap<>();
    final Map<Integer, String> categories = new HashMap<>();
    final Map<Integer, JsonObject> models = new HashMap<>();
    final List<JsonObject> posts = new ArrayList<>();
    final List<JsonObject> devices = new ArrayList<>();
    final JsonObject customer, ys;
    final List<JsonObject> users, projects, sprinklers, messages, versions, plans;

    Store(Path seedFile, Hub hub) throws IOException {
        this.hub = hub;
        JsonObject seed = JsonParser.parseString(Files.readString(seedFile)).getAsJsonObject();
        customer = seed.getAsJsonObject("customer");
        ys = seed.getAsJsonObject("ysAccount");
        seed.getAsJsonObject("categories").entrySet()
                .forEach(e -> categories.put(Integer.valueOf(e.getKey()), e.getValue().getAsString()));
        list(seed, "models").forEach(m -> models.put(i(m, "id"), m));
        users = list(seed, "users");
        projects = list(seed, "projects");
        sprinklers = list(seed, "sprinklers");
        plans = list(seed, "dimPlans");
        List<JsonObject> kit = list(seed, "kit");
        List<String> keys = kit.stream().map(k -> s(k, "key")).collect(Collectors.toList());
        for (JsonObject p : list(seed, "lampposts")) {
            posts.add(pick(p, POST_KEYS));
            if (p.has("kit") && !b(p, "kit")) continue;
            int pid = i(p, "id");
            JsonObject over = p.has("overrides") ? p.getAsJsonObject("overrides") : new JsonObject();
            for (int k = 0; k < kit.size(); k++) {
                JsonObject d = JsonParser.parseString(kit.get(k).toString().replace("{post}", String.valueOf(pid))).getAsJsonObject();
                if (over.has(keys.get(k))) over.getAsJsonObject(keys.get(k)).entrySet().forEach(e -> d.add(e.getKey(), e.getValue()));
                d.addProperty("id", pid * 100 + k + 1);
                if (d.has("parent")) d.addProperty("parentId", pid * 100 + keys.indexOf(s(d, "parent")) + 1);
                d.remove("key");
                d.remove("parent");
                d.addProperty("lamppostId", pid);
                d.add("projectId", p.get("projectId"));
                devices.add(d);
            }
        }
        devices.addAll(list(seed, "stock"));
        for (JsonObject d : devices) {
            d.add("categoryId", model(d).get("categoryId"));
            if (!d.has("customerId")) d.add("customerId", customer.get("id"));
            if (!d.has("online")) d.addProperty("online", true);
            if (d.has("maxPower")) dim(d, num(d, "dimLightPercent"));
        }
        Instant now = Instant.now();
        messages = list(seed, "alarmMessages");
        for (JsonObject m : messages) {
            m.addProperty("time", iso(now.minus(i(m, "hoursAgo"), ChronoUnit.HOURS)));
            m.remove("hoursAgo");
            m.add("projectId", post(i(m, "lamppostId")).get("projectId"));
        }
        versions = list(seed, "appVersions");
        for (JsonObject v : versions) {
            v.addProperty("publishTime", iso(now.minus(i(v, "daysAgo"), ChronoUnit.DAYS)));
            v.remove("daysAgo");
        }
        for (JsonObject s : sprinklers) if (!s.has("timings")) s.add("timings", new JsonObject());
        routes();
    }

    private void on(String path, Function<Req, Object> handler) {
        routes.put(path.toLowerCase(), handler);
    }

    private void routes() {
        on("user/login", r -> login(r.o()));
        on("baseData/checkAppVersion", r -> ok(versions.stream()
                .filter(v -> i(v, "type") == r.qi("appType") && i(v, "code") > r.qi("code"))
                .max(Comparator.comparingInt(v -> i(v, "code"))).orElse(null)));
        on("project/getProjectsByUserId", r -> {
            JsonObject u = find(users, "userId", r.body.getAsInt());
            return array(projects.stream().filter(p -> u != null && i(p, "customerId") == i(u, "customerId"))
                    .map(p -> pick(p, "id", "name", "address", "remark")));
        });
        on("map/defaultYsAccount", r -> ok(ys));
        on("map/lamppostsByProject", r -> ok(array(posts.stream().filter(eq("projectId", r.qi("projectId"))))));
        LISTS.forEach((c, name) -> on("map/" + name + "ByProject",
                r -> ok(array(devs(cat(c).and(eq("projectId", r.qi("projectId")))).stream().map(this::view)))));
        on("map/search", r -> search(r.qs("text").toLowerCase(), r.qi("projectId")));

        // lampposts and construction
        on("lamppost/getDevices", r -> {
            JsonObject o = new JsonObject();
            LISTS.forEach((c, name) -> o.add(name,
                    array(devs(cat(c).and(eq("lamppostId", r.qi("lamppostId")))).stream().map(this::view))));
            return ok(o);
        });
        on("lamppost/GetPagingLamppostsByProject", r -> ok(page(posts.stream().filter(eq("projectId", r.qi("projectId")))
                .map(this::countView), r.qi("pageIndex"), r.qi("pageIndex"), r.qi("pageSize"))));
        on("lamppost/InsertLamppost", r -> insertPost(r.o()));
        on("lamppost/DeleteLamppost", r -> {
            JsonObject p = post(r.qi("id"));
            if (p == null) return fail("灯杆不存在");
            posts.remove(p);
            devs(eq("lamppostId", i(p, "id"))).forEach(Store::uninstall);
            return ok(null, "删除成功");
        });
        on("lamppost/GetDevicesByLamppostId", r -> ok(array(devs(eq("lamppostId", r.qi("lamppostId"))).stream().map(this::cdr))));
        on("control/updateControl", r -> link(r.o(), 1));
        on("sensor/updateControl", r -> link(r.o(), 5));
        on("install/FindDeviceByUUID", r -> {
            List<JsonObject> all = devs(uuidIn(List.of(r.qs("uuid"))).and(eq("customerId", r.qi("customerId"))));
            List<JsonObject> free = all.stream().filter(d -> !d.has("lamppostId")).collect(Collectors.toList());
            if (!free.isEmpty()) return ok(array(free.stream().map(this::cdr)), "查询成功");
            return fail(all.isEmpty() ? "未找到设备：" + r.qs("uuid") : "设备已安装在" + s(post(i(all.get(0), "lamppostId")), "name"));
        });
        on("install/FindDevice", r -> {
            List<JsonObject> all = devs(uuidIn(List.of(r.qs("uuid"))).and(eq("customerId", i(r.user, "customerId"))));
            return all.isEmpty() ? fail("未找到设备：" + r.qs("uuid")) : ok(array(all.stream().map(this::cdr)), "查询成功");
        });
        on("install/InstallDevice", r -> install(r.o()));
        on("install/RemoveDevice", r -> {
            JsonObject d = device(i(r.o(), "deviceId"));
            if (d == null || i(d, "categoryId") != i(r.o(), "deviceCategoryId") || !d.has("lamppostId")) return fail("设备不存在或未安装");
            uninstall(d);
            return ok(null, "移除成功");
        });
        on("install/FindDeviceStatus", r -> deviceStatus(r.qi("category"), r.qi("deviceId")));
        on("install/DebugOperation", r -> {
            JsonObject b = r.o(), d = device(i(b, "deviceId"));
            int c = i(b, "categoryId"), id = i(b, "deviceId");
            boolean open = i(b, "operation") == 1;
            if (d == null || i(d, "categoryId") != c) return fail("设备不存在");
            if (c == 1 || c == 23) return cmd(devs(cat(1).and(eq(c == 1 ? "id" : "parentId", id))), x -> dim(x, open ? 100 : 0));
            if (!d.has("opened")) return fail("该设备不支持开关操作");
            return cmd(List.of(d), x -> x.addProperty("opened", open));
        });

        // lamps, screens, sensors, speakers
        on("control/openLampByProject", r -> cmd(devs(cat(1).and(eq("projectId", r.body.getAsInt()))), d -> dim(d, 100)));
        on("control/closeLampByProject", r -> cmd(devs(cat(1).and(eq("projectId", r.body.getAsInt()))), d -> dim(d, 0)));
        on("control/changeDimLightByProject", r -> cmd(devs(cat(1).and(eq("projectId", i(r.o(), "projectId")))),
                d -> dim(d, i(r.o(), "value"))));
        on("control/openLamp", r -> cmd(devs(cat(1).and(idIn("parentId", r.a()))), d -> dim(d, 100)));
        on("control/closeLamp", r -> cmd(devs(cat(1).and(idIn("parentId", r.a()))), d -> dim(d, 0)));
        on("control/changeDimLight", r -> cmd(devs(cat(1).and(idIn("parentId", r.o().getAsJsonArray("dtuIds")))),
                d -> dim(d, i(r.o(), "value"))));
        on("screen/open", r -> cmd(devs(cat(3).and(idIn("id", r.a()))), d -> d.addProperty("opened", true)));
        on("screen/close", r -> cmd(devs(cat(3).and(idIn("id", r.a()))), d -> d.addProperty("opened", false)));
        on("screen/openByProject", r -> cmd(devs(cat(3).and(eq("projectId", r.body.getAsInt()))), d -> d.addProperty("opened", true)));
        on("screen/closeByProject", r -> cmd(devs(cat(3).and(eq("projectId", r.body.getAsInt()))), d -> d.addProperty("opened", false)));
        on("screen/changeVolumeByProject", r -> cmd(devs(cat(3).and(eq("projectId", i(r.o(), "projectId")))),
                d -> d.add("volume", r.o().get("volume"))));
        on("screen/changeBrightnessByProject", r -> cmd(devs(cat(3).and(eq("projectId", i(r.o(), "projectId")))),
                d -> d.add("brightness", r.o().get("brightness"))));
        on("sensor/refreshSensorData", r -> cmd(devs(cat(5).and(idIn("id", r.a()))), d -> { }));
        on("audio/publish", r -> audioCommand(devs(cat(4).and(uuidIn(strings(r.o().getAsJsonArray("uUIDs"))))), r.o()));
        on("audio/operateByProject", r -> audioCommand(devs(cat(4).and(eq("projectId", i(r.o(), "projectId")))), r.o()));
        on("audio/StartBroadcast", r -> broadcast(r.o(), true));
        on("audio/StopBroadcast", r -> broadcast(r.o(), false));

        // alarms and dim plans
        on("Alarm/GetAlarmById", r -> {
            JsonObject d = device(r.qi("id"));
            return d == null || i(d, "categoryId") != 30 ? fail("报警设备不存在") : ok(view(d));
        });
        on("Alarm/GetAlarmMessagesByProjects", r -> {
            Set<Integer> pids = Arrays.stream(r.qs("projectIds").split(",")).map(String::trim).map(Integer::valueOf)
                    .collect(Collectors.toSet());
            Instant from = local(r.qs("start")), to = local(r.qs("end"));
            return ok(array(messages.stream().filter(m -> pids.contains(i(m, "projectId")))
                    .filter(m -> !time(m).isBefore(from) && !time(m).isAfter(to))
                    .sorted(Comparator.comparing(Store::time).reversed()).map(m -> messageView(m, r.base))));
        });
        on("dimPlan/GetByCutsomerId", r -> ok(array(plans.stream().filter(eq("customerId", r.qi("customerId")))
                .map(p -> { JsonObject v = p.deepCopy(); v.remove("customerId"); return v; }))));

        // sprinklers
        on("Sprinkler2/list", r -> ok(page(sprinklers.stream().filter(eq("projectId", r.qi("projectId")))
                .map(s -> pick(sprinklerView(s), SPRINKLER_BASE)), r.qi("pageIndex"), r.qi("pageIndex") - 1, r.qi("pageSize"))));
        on("Sprinkler2/info", r -> {
            JsonObject s = find(sprinklers, "id", r.qi("deviceId"));
            return s == null ? fail("喷淋设备不存在") : ok(sprinklerView(s));
        });
        on("Sprinkler2/QueryTiming", r -> {
            JsonObject s = find(sprinklers, "id", r.qi("deviceId"));
            return s == null ? fail("喷淋设备不存在") : ok(timing(s, r.qi("day")));
        });
        on("Sprinkler2/SetTiming", r -> {
            JsonObject b = r.o();
            int day = i(b, "day");
            return sprinklerCommand(b.getAsJsonArray("deviceIds"), s -> s.getAsJsonObject("timings")
                    .add(String.valueOf(day), obj("enable", b.get("enable"), "timing", b.get("timing"))), DAYS[day - 1] + "Enable");
        });
        on("Sprinkler2/Open", r -> sprinklerCommand(r.a(), s -> s.addProperty("openStatus", true), "openStatus"));
        on("Sprinkler2/Close", r -> sprinklerCommand(r.a(), s -> s.addProperty("openStatus", false), "openStatus"));
        on("Sprinkler2/ClearTotalRunningTime", r -> sprinklerCommand(r.a(), s -> {
            s.addProperty("totalRunningTimeHour", 0);
            s.addProperty("totalRunningTimeMin", 0);
        }, "totalRunningTimeHour", "totalRunningTimeMin"));
        on("Sprinkler2/ClearCoordinates", r -> sprinklerCommand(r.a(), s -> s.addProperty("coordinates", 0.0), "coordinates"));
        for (int k = 0; k < SETTERS.length; k += 2) {
            String field = SETTERS[k + 1];
            on("Sprinkler2/" + SETTERS[k], r -> {
                JsonElement v = r.o().has("value") ? r.o().get("value") : r.o().get(field);
                return sprinklerCommand(r.o().getAsJsonArray("deviceIds"), s -> s.add(field, v), field);
            });
        }
        on("Sprinkler2/PointLeft", r -> point(r.o(), -1));
        on("Sprinkler2/PointRight", r -> point(r.o(), 1));
        on("Sprinkler2/Sensors", r -> ok(array(devs(cat(5).and(eq("projectId", r.qi("projectId")))).stream()
                .map(d -> obj("id", d.get("id"), "lamppost", s(post(i(d, "lamppostId")), "name"))))));
        on("Sprinkler2/BindSensor", r -> {
            JsonObject b = r.o();
            int sensorId = i(b, "sensorId");
            JsonObject sensor = device(sensorId);
            if (sensorId != 0 && (sensor == null || i(sensor, "categoryId") != 5)) return fail("传感器不存在");
            return sprinklerCommand(b.getAsJsonArray("deviceIds"), s -> {
                s.addProperty("sensorId", sensorId);
                for (String k : List.of("pm25Max", "pm10Max", "humidityMin", "tempMax", "tempMin")) if (b.has(k)) s.add(k, b.get(k));
            }, "temperature", "humidity", "pm25", "pm10");
        });
    }

    // ---- requests ----

    private Object login(JsonObject b) {
        JsonObject u = users.stream().filter(x -> Objects.equals(s(x, "account"), s(b, "account"))).findFirst().orElse(null);
        if (u == null) return fail("账号不存在");
        if (!Objects.equals(s(u, "password"), s(b, "password"))) return fail("密码错误");
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, i(u, "userId"));
        JsonObject res = obj("code", 1, "message", "登录成功", "jwtToken", token, "customerName", customer.get("name"));
        for (String k : List.of("avatar", "customerId", "roleId", "userName", "userId", "roleLevel")) res.add(k, u.get(k));
        return res;
    }

    JsonObject user(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : find(users, "userId", id);
    }

    private Object search(String text, int projectId) {
        JsonObject project = find(projects, "id", projectId);
        JsonArray out = new JsonArray();
        for (JsonObject p : posts) {
            if (i(p, "projectId") == projectId && (has(s(p, "name"), text) || has(s(p, "location"), text))) {
                out.add(obj("lamppostId", p.get("id"), "deviceType", "灯杆", "name", p.get("name"), "lamppostName", p.get("name"),
                        "projectName", project.get("name"), "projectId", projectId));
            }
        }
        for (JsonObject d : devs(eq("projectId", projectId))) {
            JsonObject m = model(d);
            if (has(s(d, "uuid"), text) || has(s(d, "remark"), text) || has(s(m, "model"), text)) {
                out.add(obj("lamppostId", d.get("lamppostId"), "deviceType", categories.get(i(d, "categoryId")),
                        "name", d.has("remark") ? d.get("remark") : d.get("uuid"), "lamppostName", s(post(i(d, "lamppostId")), "name"),
                        "deviceMode", m.get("model"), "projectName", project.get("name"), "projectId", projectId));
            }
        }
        return ok(out);
    }

    private Object insertPost(JsonObject b) {
        int id = i(b, "id");
        JsonObject p = id == 0 ? new JsonObject() : post(id);
        if (p == null || find(projects, "id", i(b, "projectId")) == null) return JsonNull.INSTANCE;
        if (id == 0) {
            id = posts.stream().mapToInt(x -> i(x, "id")).max().orElse(0) + 1;
            posts.add(p);
        }
        for (String k : POST_KEYS) if (b.has(k)) p.add(k, b.get(k));
        p.addProperty("id", id);
        devs(eq("lamppostId", id)).forEach(d -> d.add("projectId", p.get("projectId")));
        return new JsonPrimitive(id);
    }

    private Object link(JsonObject b, int category) {
        JsonObject d = device(i(b, "id")), dtu = device(Integer.valueOf(s(b.getAsJsonObject("dic"), "DtuId")));
        if (d == null || dtu == null || i(d, "categoryId") != category || i(dtu, "categoryId") != 23) return false;
        d.add("parentId", dtu.get("id"));
        return true;
    }

    private Object install(JsonObject b) {
        JsonObject d = device(i(b, "deviceId")), p = post(i(b, "lamppostId"));
        Integer parentId = n(b, "parentDeviceId");
        if (d == null || i(d, "categoryId") != i(b, "deviceCategoryId")) return fail("设备不存在");
        if (p == null || i(p, "projectId") != i(b, "projectId")) return fail("灯杆不存在");
        if (d.has("lamppostId")) return fail("设备已安装在" + s(post(i(d, "lamppostId")), "name"));
        if (parentId != null) {
            JsonObject parent = device(parentId);
            if (parent == null || !Objects.equals(n(model(d), "parentCategoryId"), n(parent, "categoryId"))) return fail("父设备无效");
            d.addProperty("parentId", parentId);
        }
        List<JsonObject> along = devs(eq("parentId", i(d, "id")).and(x -> !x.has("lamppostId")));
        for (JsonObject x : Stream.concat(Stream.of(d), along.stream()).collect(Collectors.toList())) {
            x.add("lamppostId", p.get("id"));
            x.add("projectId", p.get("projectId"));
        }
        return ok(array(along.stream().map(this::cdr)), "安装成功");
    }

    private static void uninstall(JsonObject d) {
        d.remove("lamppostId");
        d.remove("projectId");
    }

    private Object deviceStatus(int category, int id) {
        JsonObject d = device(id);
        if (d == null || i(d, "categoryId") != category) return fail("设备不存在");
        JsonObject led = category == 1 ? d : category == 23
                ? devs(cat(1).and(eq("parentId", id))).stream().findFirst().orElse(null) : null;
        JsonObject st = obj("id", id, "online", d.get("online"));
        if (led != null) {
            st.add("dimValue", led.get("dimLightPercent"));
            st.addProperty("opened", num(led, "dimLightPercent") > 0);
        } else {
            st.add("opened", d.get("opened"));
        }
        return ok(st);
    }

    private Object audioCommand(List<JsonObject> speakers, JsonObject c) {
        String command = s(c, "command");
        Consumer<JsonObject> change = "Play".equals(command) ? d -> d.addProperty("status", 1)
                : "Pause".equals(command) ? d -> d.addProperty("status", 2)
                : "Stop".equals(command) ? d -> d.addProperty("status", 0)
                : "ChangeVolume".equals(command) ? d -> d.add("volume", c.get("volume")) : null;
        return change == null ? fail("不支持的指令：" + command) : cmd(speakers, change);
    }

    private Object broadcast(JsonObject b, boolean start) {
        List<JsonObject> speakers = devs(cat(4).and(uuidIn(strings(b.getAsJsonArray("uuids")))));
        if (speakers.isEmpty()) return fail("未找到音柱");
        for (JsonObject d : speakers) {
            d.addProperty("broadcasting", start);
            if (start) audio.put(s(d, "uuid"), new ByteArrayOutputStream());
        }
        return ok(null, start ? "开始广播" : "结束广播");
    }

    /** Audio that the hub's SendBroadcastData2 brought for these speakers. */
    void keepAudio(List<String> uuids, byte[] pcm) {
        for (String u : uuids) audio.computeIfAbsent(u, k -> new ByteArrayOutputStream()).writeBytes(pcm);
    }

    private Object point(JsonObject b, int sign) {
        return sprinklerCommand(b.getAsJsonArray("deviceIds"), s -> {
            if (b(b, "value")) s.addProperty("coordinates", num(s, "coordinates") + sign * num(s, "pointSpeed"));
        }, "coordinates");
    }

    /** A device event, standing in for the devices: alarm, audioAlarm, sensor or online (a device or a sprinkler). */
    Object event(JsonObject e, String base) {
        String type = s(e, "type");
        if ("alarm".equals(type)) {
            JsonObject a = device(i(e, "alarmId"));
            if (a == null || i(a, "categoryId") != 30 || !a.has("lamppostId")) return fail("报警设备不存在或未安装");
            a.addProperty("isAlarm", true);
            JsonObject m = obj("id", messages.stream().mapToInt(x -> i(x, "id")).max().orElse(0) + 1,
                    "type", e.has("alarmType") ? e.get("alarmType") : 0, "message", e.has("message") ? e.get("message") : "一键报警",
                    "time", iso(Instant.now()), "projectId", a.get("projectId"), "lamppostId", a.get("lamppostId"),
                    "alarmId", a.get("id"), "isRead", false);
            messages.add(m);
            JsonObject v = messageView(m, base);
            hub.push(s(a, "projectId"), "OnReceivedAlarm", v);
            return ok(v);
        }
        if ("audioAlarm".equals(type)) {
            JsonObject p = post(i(e, "lamppostId"));
            if (p == null) return fail("灯杆不存在");
            hub.push(s(p, "projectId"), "OnAudioAlarm", i(p, "id"), b(e, "isOperation"), s(e, "message"));
            return ok(null);
        }
        JsonObject sprinkler = "online".equals(type) ? find(sprinklers, "id", i(e, "deviceId")) : null;
        if (sprinkler != null) {
            sprinkler.add("online", e.get("online"));
            pushSprinkler(sprinkler, "online");
            return ok(sprinklerView(sprinkler));
        }
        if ("sensor".equals(type) || "online".equals(type)) {
            JsonObject d = device(i(e, "sensor".equals(type) ? "sensorId" : "deviceId"));
            if (d == null || "sensor".equals(type) && i(d, "categoryId") != 5) return fail("设备不存在");
            if (e.has("values")) e.getAsJsonObject("values").entrySet().forEach(x -> d.add(x.getKey(), x.getValue()));
            if (e.has("online")) d.add("online", e.get("online"));
            push(d);
            sprinklers.stream().filter(eq("sensorId", i(d, "id")))
                    .forEach(s -> pushSprinkler(s, "temperature", "humidity", "pm25", "pm10"));
            return ok(view(d));
        }
        return fail("未知事件类型：" + type);
    }

    // ---- commands and pushes ----

    /** Applies a change to each device, then reports each to its project group (LEDs through their DTU). */
    private Object cmd(List<JsonObject> ds, Consumer<JsonObject> change) {
        if (ds.isEmpty()) return fail("未找到设备");
        Set<String> sent = new HashSet<>();
        for (JsonObject d : ds) {
            change.accept(d);
            if (sent.add(i(d, "categoryId") == 1 ? "dtu" + n(d, "parentId") : "dev" + i(d, "id"))) push(d);
        }
        return ok(null, "操作成功");
    }

    /** Pushes the On...Changed message that reports this device's state to its project's group. */
    private void push(JsonObject d) {
        int c = i(d, "categoryId"), id = i(d, "id");
        JsonObject src = d;
        if (!d.has("projectId") || !TARGETS.containsKey(c)) return;
        if (c == 1) {
            if (!d.has("parentId")) return;
            id = i(d, "parentId");
        }
        if (c == 23) src = devs(cat(1).and(eq("parentId", id))).stream().findFirst().orElse(d);
        JsonObject m = obj("LamppostId", d.get("lamppostId"), "Online", d.get("online"));
        for (String k : REPORTS.get(c)) if (src.has(k)) m.add(HUB_KEYS.getOrDefault(k, cap(k)), src.get(k));
        hub.push(s(d, "projectId"), TARGETS.get(c), id, m);
    }

    private Object sprinklerCommand(JsonArray ids, Consumer<JsonObject> change, String... keys) {
        List<JsonObject> list = sprinklers.stream().filter(idIn("id", ids)).collect(Collectors.toList());
        if (list.isEmpty()) return fail("未找到喷淋设备");
        for (JsonObject s : list) {
            change.accept(s);
            pushSprinkler(s, keys);
        }
        return ok(null, "操作成功");
    }

    /** OnSprinklerChanged with Status and the given fields (readings as the bound sensor's numbers). */
    private void pushSprinkler(JsonObject s, String... keys) {
        JsonObject v = sprinklerView(s), sensor = device(i(s, "sensorId")), m = obj("Status", v.get("status"));
        for (String k : keys) {
            JsonElement e = !READINGS.containsKey(k) ? v.get(k) : sensor == null ? null : sensor.get(READINGS.get(k));
            if (e != null) m.add(cap(k), e);
        }
        hub.push(s(s, "projectId"), "OnSprinklerChanged", i(s, "id"), m);
    }

    static void dim(JsonObject led, double percent) {
        double watts = b(led, "online") ? num(led, "maxPower") * percent / 100 : 0, volts = num(led, "voltage");
        led.addProperty("dimLightPercent", percent);
        led.addProperty("activePower", Math.round(watts * 100) / 100.0);
        led.addProperty("current", volts > 0 ? Math.round(watts / volts * 1000) / 1000.0 : 0);
    }

    // ---- views (the app's model classes) ----

    /** A device as its model class (Led, Screen, Audio, Sensor, Camera, Alarm). */
    JsonObject view(JsonObject d) {
        JsonObject m = model(d), p = post(i(d, "lamppostId")), dtu = device(n(d, "parentId"));
        JsonObject v = obj("id", d.get("id"), "deviceTypeId", m.get("typeId"), "lamppostId", i(d, "lamppostId"),
                "online", d.get("online"), "uuid", d.get("uuid"), "remark", d.get("remark"), "deviceType", m.get("type"),
                "deviceModelId", m.get("id"), "deviceModel", m.get("model"), "projectId", d.get("projectId"));
        if (p != null) {
            v.add("lamppostName", p.get("name"));
            for (String k : List.of("location", "longitude", "latitude")) if (p.has(k)) v.add(k, p.get(k));
        }
        d.entrySet().forEach(e -> { if (!INTERNAL.contains(e.getKey())) v.add(e.getKey(), e.getValue()); });
        if (dtu != null && (i(d, "categoryId") == 1 || i(d, "categoryId") == 5)) {
            v.add("dtuId", dtu.get("id"));
            v.add("dtuUuid", dtu.get("uuid"));
        }
        if (d.has("maxPower")) v.addProperty("dimLight", num(d, "maxPower") * num(d, "dimLightPercent") / 100);
        return v;
    }

    /** A device as ConstructionDeviceResponse. */
    JsonObject cdr(JsonObject d) {
        JsonObject m = model(d), p = post(i(d, "lamppostId")), parent = device(n(d, "parentId"));
        return obj("deviceId", d.get("id"), "deviceCategory", categories.get(i(d, "categoryId")), "deviceCategoryId", d.get("categoryId"),
                "deviceType", m.get("type"), "deviceTypeId", m.get("typeId"), "deviceModel", m.get("model"), "deviceModelId", m.get("id"),
                "loaction", p == null ? null : p.get("location"), "remark", d.get("remark"), "uuid", d.get("uuid"),
                "isNeedParentDevice", m.has("parentCategoryId"), "parentDeviceCategoryId", m.get("parentCategoryId"),
                "parentDeviceUuid", parent == null ? null : parent.get("uuid"), "parentDeviceId", d.get("parentId"));
    }

    /** A lamppost as LamppostDeviceCountResponse. */
    private JsonObject countView(JsonObject p) {
        JsonObject v = pick(p, "projectId", "id", "name", "latitude", "longitude", "location");
        v.addProperty("isExpend", false);
        v.addProperty("isNew", false);
        List<JsonObject> installed = devs(eq("lamppostId", i(p, "id")));
        COUNTS.forEach((c, k) -> v.addProperty(k, installed.stream().filter(cat(c)).count()));
        v.addProperty("relayAttachCount", 0);
        v.addProperty("routeCount", 0);
        return v;
    }

    JsonObject messageView(JsonObject m, String base) {
        JsonObject v = m.deepCopy(), p = post(i(m, "lamppostId")), project = find(projects, "id", i(m, "projectId")),
                alarm = device(i(m, "alarmId"));
        if (p != null) v.add("lamppostName", p.get("name"));
        if (project != null) v.add("projectName", project.get("name"));
        if (alarm != null) v.add("alarmUuid", alarm.get("uuid"));
        v.addProperty("pic", base + "/res/alarm-" + i(m, "id") + ".png");
        return v;
    }

    /** A sprinkler as Sprinkler: stored fields plus status, names, readings of the bound sensor, weekday flags. */
    JsonObject sprinklerView(JsonObject s) {
        JsonObject v = s.deepCopy(), sensor = device(i(s, "sensorId")), project = find(projects, "id", i(s, "projectId"));
        v.remove("timings");
        v.remove("settingWindow");
        v.addProperty("status", !b(s, "online") ? 3 : b(s, "pumpAlarm") || b(s, "lackWater") || b(s, "alarm") ? 2 : b(s, "openStatus") ? 1 : 0);
        v.addProperty("sensorId", i(s, "sensorId"));
        if (project != null) v.add("projectName", project.get("name"));
        if (sensor != null) {
            v.addProperty("sensorName", s(post(i(sensor, "lamppostId")), "name") + " " + s(sensor, "remark"));
            READINGS.forEach((k, f) -> { if (sensor.has(f)) v.addProperty(k, sensor.get(f).getAsString()); });
        }
        for (int day = 1; day <= 7; day++) v.add(DAYS[day - 1] + "Enable", timing(s, day).get("enable"));
        return v;
    }

    private static JsonObject timing(JsonObject s, int day) {
        JsonObject all = s.getAsJsonObject("timings");
        if (!all.has(String.valueOf(day))) {
            JsonArray items = new JsonArray();
            for (int k = 0; k < 4; k++) items.add(obj("startH", 0, "startM", 0, "endH", 0, "endM", 0));
            all.add(String.valueOf(day), obj("enable", false, "timing", items));
        }
        return all.getAsJsonObject(String.valueOf(day));
    }

    private static JsonObject page(Stream<JsonObject> all, int pageIndex, int skipPages, int pageSize) {
        List<JsonObject> l = all.collect(Collectors.toList());
        return obj("pageIndex", pageIndex, "totalCount", l.size(),
                "list", array(l.stream().skip((long) Math.max(skipPages, 0) * pageSize).limit(pageSize)));
    }

    // ---- lookups and JSON helpers ----

    JsonObject model(JsonObject d) {
        return models.get(i(d, "modelId"));
    }

    JsonObject post(int id) {
        return find(posts, "id", id);
    }

    JsonObject device(Integer id) {
        return id == null ? null : find(devices, "id", id);
    }

    List<JsonObject> devs(Predicate<JsonObject> p) {
        return devices.stream().filter(p).collect(Collectors.toList());
    }

    static JsonObject find(List<JsonObject> l, String key, int id) {
        return l.stream().filter(eq(key, id)).findFirst().orElse(null);
    }

    static Predicate<JsonObject> cat(int c) {
        return d -> i(d, "categoryId") == c;
    }

    static Predicate<JsonObject> eq(String key, int v) {
        return d -> Objects.equals(n(d, key), v);
    }

    static Predicate<JsonObject> idIn(String key, JsonArray ids) {
        Set<Integer> set = new HashSet<>();
        ids.forEach(e -> set.add(e.getAsInt()));
        return d -> set.contains(n(d, key));
    }

    static Predicate<JsonObject> uuidIn(List<String> uuids) {
        return d -> uuids.stream().anyMatch(u -> u.equalsIgnoreCase(s(d, "uuid")));
    }

    static List<String> strings(JsonArray a) {
        List<String> l = new ArrayList<>();
        a.forEach(e -> l.add(e.getAsString()));
        return l;
    }

    static List<JsonObject> list(JsonObject o, String key) {
        List<JsonObject> l = new ArrayList<>();
        if (o.has(key)) o.getAsJsonArray(key).forEach(e -> l.add(e.getAsJsonObject()));
        return l;
    }

    static Integer n(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsInt();
    }

    static int i(JsonObject o, String k) {
        Integer v = n(o, k);
        return v == null ? 0 : v;
    }

    static double num(JsonObject o, String k) {
        return o.has(k) ? o.get(k).getAsDouble() : 0;
    }

    static boolean b(JsonObject o, String k) {
        return o.has(k) && o.get(k).getAsBoolean();
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static boolean has(String value, String text) {
        return value != null && value.toLowerCase().contains(text);
    }

    static String cap(String k) {
        return Character.toUpperCase(k.charAt(0)) + k.substring(1);
    }

    static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) if (src.has(k)) o.add(k, src.get(k));
        return o;
    }

    /** An object from key/value pairs; null values are left out. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) {
            if (kv[k + 1] != null) o.add((String) kv[k], GSON.toJsonTree(kv[k + 1]));
        }
        return o;
    }

    static JsonArray array(Stream<?> items) {
        JsonArray a = new JsonArray();
        items.forEach(x -> a.add(GSON.toJsonTree(x)));
        return a;
    }

    static JsonObject ok(Object data) {
        return ok(data, "成功");
    }

    static JsonObject ok(Object data, String message) {
        return obj("code", 1, "message", message, "data", data);
    }

    static JsonObject fail(String message) {
        return obj("code", 0, "message", message);
    }

    static String iso(Instant t) {
        return t.atZone(ZoneId.systemDefault()).toOffsetDateTime().truncatedTo(ChronoUnit.SECONDS)
                .format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }

    static Instant time(JsonObject m) {
        return OffsetDateTime.parse(s(m, "time")).toInstant();
    }

    /** The app's " yyyy-MM-dd HH:mm:ss " in this machine's zone. */
    static Instant local(String text) {
        return LocalDateTime.parse(text.trim(), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
                .atZone(ZoneId.systemDefault()).toInstant();
    }
}
