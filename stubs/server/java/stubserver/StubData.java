/*
 * Part of the stand-in for the app's server (see StubServer): the data of stubs/server/data.json and the
 * answers computed from it (org tree, monitoring points, weather, devices, warnings, abnormal records,
 * messages, profile, latest version). Read flags, deleted messages and profile changes live in memory.
 * Field names follow the app's beans (com.veldato.iot.znsfjc.bean.*, base.bean.*).
 */
package stubserver;

import static stubserver.StubServer.FAILED;
import static stubserver.StubServer.GREENHOUSE_DENIED;
import static stubserver.StubServer.NOT_FOUND;
import static stubserver.StubServer.POINT_DENIED;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

final class StubData {

    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] LEVELS = {"蓝色", "黄色", "橙色", "红色"};

    private final JsonObject root;
    private final List<JsonObject> users, greenhouses, points, devices, warnings, abnormals;
    /** Changed by the read and delete calls. */
    private final List<JsonObject> messages;

    private StubData(JsonObject root) {
        this.root = root;
        users = list("users");
        greenhouses = list("greenhouses");
        points = list("monitorPoints");
        devices = list("devices");
        warnings = list("warnings");
        abnormals = list("abnormalRecords");
        messages = list("messages");
    }

    static StubData load() {
        try (InputStream in = StubData.class.getResourceAsStream("data.json")) {
            if (in == null) throw new IllegalStateException("stubserver/data.json is not on the class path");
            return new StubData(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // ---------------------------------------------------------------- helpers

    private List<JsonObject> list(String key) {
        List<JsonObject> l = new ArrayList<>();
        root.getAsJsonArray(key).forEach(e -> l.add(e.getAsJsonObject()));
        return l;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static Long lng(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() || str(o, key).isBlank() ? null : e.getAsLong();
    }

    private static JsonObject byId(List<JsonObject> l, long id) {
        return l.stream().filter(o -> lng(o, "id") == id).findFirst().orElse(null);
    }

    /** "D HH:mm", D days from today, as "yyyy-MM-dd HH:mm:ss"; null stays null. */
    static String at(String relative) {
        if (relative == null) return null;
        String[] p = relative.split(" ");
        return LocalDate.now().plusDays(Long.parseLong(p[0])) + " " + p[1] + ":00";
    }

    /** The body's page (pageIndex from 1, pageSize), or the whole list when it names none. */
    static <T> List<T> page(List<T> all, JsonObject body) {
        Long index = lng(body, "pageIndex"), size = lng(body, "pageSize");
        if (index == null || size == null) return all;
        int from = (int) Math.min(all.size(), Math.max(0, (index - 1) * size));
        return all.subList(from, (int) Math.min(all.size(), from + size));
    }

    private static JsonObject pair(String name, Object value) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("value", value == null ? "-" : value.toString());
        return o;
    }

    // ---------------------------------------------------------------- users and what they may see

    JsonObject userByPhone(String phone) {
        return users.stream().filter(u -> phone.equals(str(u, "phone"))).findFirst().orElse(null);
    }

    List<String> phones() {
        return users.stream().map(u -> str(u, "phone")).toList();
    }

    boolean sees(JsonObject user, Long greenhouseId) {
        if (greenhouseId == null) return false;
        for (JsonElement e : user.getAsJsonArray("greenhouses")) if (e.getAsLong() == greenhouseId) return true;
        return false;
    }

    /** The point, or null when it does not exist or lies in a greenhouse the user may not see. */
    JsonObject visiblePoint(JsonObject user, Long pointId) {
        JsonObject p = pointId == null ? null : byId(points, pointId);
        return p != null && sees(user, lng(p, "greenhouseId")) ? p : null;
    }

    static JsonObject greenhouseDenied() {
        return fail(GREENHOUSE_DENIED, "您无权查看该温室，请重新选择");
    }

    static JsonObject pointDenied() {
        return fail(POINT_DENIED, "您无权查看该监测点，请重新选择");
    }

    /** The body's greenhouseIds (all the user's when absent), or null when one is not the user's. */
    private List<Long> greenhouseIds(JsonObject user, JsonObject body) {
        JsonElement e = body.get("greenhouseIds");
        JsonArray ids = e == null || e.isJsonNull() ? user.getAsJsonArray("greenhouses") : e.getAsJsonArray();
        List<Long> out = new ArrayList<>();
        for (JsonElement id : ids) {
            if (id.isJsonNull() || !sees(user, id.getAsLong())) return null;
            out.add(id.getAsLong());
        }
        return out;
    }

    private String greenhouseName(Long id) {
        return str(id == null ? null : byId(greenhouses, id), "name");
    }

    private String pointName(Long id) {
        return str(id == null ? null : byId(points, id), "name");
    }

    private JsonObject base(long id) {
        for (JsonObject c : list("companies"))
            for (JsonElement b : c.getAsJsonArray("bases")) if (lng(b.getAsJsonObject(), "id") == id) return b.getAsJsonObject();
        return null;
    }

    // ---------------------------------------------------------------- profile and version

    JsonObject profile(JsonObject user, String token) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"userName", "phone", "userFullName", "avatar", "birthday"}) o.addProperty(k, str(user, k));
        o.addProperty("sex", lng(user, "sex"));
        o.addProperty("token", token);
        return o;
    }

    JsonObject updateProfile(JsonObject user, JsonObject body) {
        String name = str(body, "userFullName");
        if (name == null || name.isBlank()) return fail(FAILED, "请输入姓名");
        user.addProperty("userFullName", name.trim());
        if (lng(body, "sex") != null) user.addProperty("sex", lng(body, "sex"));
        if (str(body, "birthday") != null) user.addProperty("birthday", str(body, "birthday"));
        return ok(null);
    }

    String packageFile() {
        return str(root.getAsJsonObject("latestVersion"), "file");
    }

    /** The latest version entry when it is newer than the caller's version, else null. */
    JsonObject latestVersion(String current, String downloadBase) {
        JsonObject latest = root.getAsJsonObject("latestVersion");
        if (current != null && !newer(str(latest, "versionNumber"), current)) return null;
        JsonObject o = latest.deepCopy();
        o.remove("file");
        o.addProperty("ossUrl", downloadBase + packageFile());
        return o;
    }

    private static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].trim()) : 0, q = i < y.length ? Integer.parseInt(y[i].trim()) : 0;
            if (p != q) return p > q;
        }
        return false;
    }

    // ---------------------------------------------------------------- org tree, points, weather

    private static JsonObject node(long value, String label, JsonArray children) {
        JsonObject o = new JsonObject();
        o.addProperty("value", value);
        o.addProperty("label", label);
        if (children != null) o.add("children", children);
        return o;
    }

    /** Companies → bases → greenhouses, only those the user may see. */
    List<JsonObject> orgTree(JsonObject user) {
        List<JsonObject> tree = new ArrayList<>();
        for (JsonObject company : list("companies")) {
            JsonArray bases = new JsonArray();
            for (JsonElement e : company.getAsJsonArray("bases")) {
                JsonObject b = e.getAsJsonObject();
                JsonArray houses = new JsonArray();
                for (JsonObject g : greenhouses)
                    if (lng(g, "baseId").equals(lng(b, "id")) && sees(user, lng(g, "id")))
                        houses.add(node(lng(g, "id"), str(g, "name"), null));
                if (houses.size() > 0) bases.add(node(lng(b, "id"), str(b, "name"), houses));
            }
            if (bases.size() > 0) tree.add(node(lng(company, "id"), str(company, "name"), bases));
        }
        return tree;
    }

    JsonObject monitorPoints(JsonObject user, Long greenhouseId) {
        if (!sees(user, greenhouseId)) return greenhouseDenied();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : points) {
            if (!lng(p, "greenhouseId").equals(greenhouseId)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("key", lng(p, "id"));
            o.addProperty("value", str(p, "name"));
            o.add("disabled", p.get("disabled"));
            o.add("isIrrigatePush", p.get("irrigatePush"));
            out.add(o);
        }
        return ok(out);
    }

    private boolean seesBase(JsonObject user, Long baseId) {
        return greenhouses.stream().anyMatch(g -> lng(g, "baseId").equals(baseId) && sees(user, lng(g, "id")));
    }

    private static JsonObject day(JsonObject d) {
        JsonObject o = d.deepCopy();
        o.remove("day");
        o.addProperty("fxDateStr", LocalDate.now().plusDays(lng(d, "day")).toString());
        return o;
    }

    /** Today's forecast entry of the base. */
    JsonObject currentWeather(JsonObject user, Long baseId) {
        if (!seesBase(user, baseId)) return greenhouseDenied();
        JsonObject w = root.getAsJsonObject("weather").getAsJsonObject(baseId.toString());
        if (w == null) return ok(null);
        for (JsonElement d : w.getAsJsonArray("days")) if (lng(d.getAsJsonObject(), "day") == 0) return ok(day(d.getAsJsonObject()));
        return ok(null);
    }

    /** City, current conditions and the days from yesterday on (the app reads [0] as yesterday, [1] as today). */
    JsonObject weatherDetail(JsonObject user, Long baseId) {
        if (!seesBase(user, baseId)) return greenhouseDenied();
        JsonObject w = root.getAsJsonObject("weather").getAsJsonObject(baseId.toString());
        if (w == null) return ok(null);
        JsonObject o = new JsonObject();
        o.addProperty("cityName", str(base(baseId), "city"));
        o.add("today", w.get("now"));
        JsonArray days = new JsonArray();
        w.getAsJsonArray("days").forEach(d -> days.add(day(d.getAsJsonObject())));
        o.add("nearlySevenDays", days);
        return ok(o);
    }

    // ---------------------------------------------------------------- devices

    private static boolean online(JsonObject d) {
        return lng(d, "deviceStatus") == 1;
    }

    private static boolean abnormal(JsonObject d) {
        return lng(d, "runStatus") != 0;
    }

    private JsonObject device(JsonObject d) {
        JsonObject o = d.deepCopy();
        Long gh = lng(d, "greenhouseId");
        o.addProperty("deviceStatusName", online(d) ? "在线" : "离线");
        o.addProperty("runStatusName", abnormal(d) ? "异常" : "正常");
        o.addProperty("monitorPointName", pointName(lng(d, "monitorPointId")));
        o.addProperty("greenhouseName", greenhouseName(gh));
        o.addProperty("baseName", str(base(lng(byId(greenhouses, gh), "baseId")), "name"));
        return o;
    }

    /** Counts over the body's greenhouses; abnormal (runStatus not 0) overlaps online and offline. */
    JsonObject deviceCount(JsonObject user, JsonObject body) {
        List<Long> ids = greenhouseIds(user, body);
        if (ids == null) return greenhouseDenied();
        int sum = 0, on = 0, abnormal = 0;
        for (JsonObject d : devices) {
            if (!ids.contains(lng(d, "greenhouseId"))) continue;
            sum++;
            if (online(d)) on++;
            if (abnormal(d)) abnormal++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("sumEquipmentNum", sum);
        o.addProperty("onLineEquipmentNum", on);
        o.addProperty("offLineEquipmentNum", sum - on);
        o.addProperty("abnormalEquipmentNum", abnormal);
        return ok(o);
    }

    /** deviceStatus: 0 offline, 1 online, 2 abnormal, 3 (or none) all; paged when the body names a page. */
    JsonObject deviceList(JsonObject user, JsonObject body) {
        List<Long> ids = greenhouseIds(user, body);
        if (ids == null) return greenhouseDenied();
        Long status = lng(body, "deviceStatus");
        Predicate<JsonObject> wanted = status == null ? d -> true : switch (status.intValue()) {
            case 0 -> d -> !online(d);
            case 1 -> StubData::online;
            case 2 -> StubData::abnormal;
            default -> d -> true;
        };
        List<JsonObject> out = devices.stream()
                .filter(d -> ids.contains(lng(d, "greenhouseId")) && wanted.test(d)).map(this::device).toList();
        return ok(page(out, body));
    }

    JsonObject deviceDetail(JsonObject user, Long id) {
        JsonObject d = id == null ? null : byId(devices, id);
        if (d == null) return fail(NOT_FOUND, "设备不存在");
        if (!sees(user, lng(d, "greenhouseId"))) return greenhouseDenied();
        return ok(device(d));
    }

    // ---------------------------------------------------------------- warnings and abnormal records

    private JsonObject warning(JsonObject w) {
        JsonObject o = new JsonObject();
        o.addProperty("monitorPointName", pointName(lng(w, "monitorPointId")));
        o.addProperty("warningType", str(w, "warningType"));
        o.addProperty("warningLevel", lng(w, "warningLevel"));
        o.addProperty("status", lng(w, "status"));
        o.addProperty("warningTime", at(str(w, "warningTime")));
        o.addProperty("finishTime", at(str(w, "finishTime")));
        o.addProperty("warningMsg", str(w, "warningMsg"));
        return o;
    }

    private JsonObject abnormalRecord(JsonObject a) {
        JsonObject o = new JsonObject();
        o.addProperty("monitorPointName", pointName(lng(a, "monitorPointId")));
        o.addProperty("abnormalTypeName", str(a, "abnormalTypeName"));
        o.addProperty("abnormalStatus", lng(a, "abnormalStatus"));
        o.addProperty("happenTime", at(str(a, "happenTime")));
        o.addProperty("finishTime", at(str(a, "recoverTime")));
        o.addProperty("recoverTime", at(str(a, "recoverTime")));
        return o;
    }

    /** Newest first, paged. */
    JsonObject warnings(JsonObject user, JsonObject body) {
        List<Long> ids = greenhouseIds(user, body);
        if (ids == null) return greenhouseDenied();
        List<JsonObject> out = warnings.stream().filter(w -> ids.contains(lng(w, "greenhouseId"))).map(this::warning)
                .sorted(Comparator.comparing((JsonObject o) -> str(o, "warningTime")).reversed()).toList();
        return ok(page(out, body));
    }

    JsonObject abnormalRecords(JsonObject user, JsonObject body) {
        List<Long> ids = greenhouseIds(user, body);
        if (ids == null) return greenhouseDenied();
        List<JsonObject> out = abnormals.stream().filter(a -> ids.contains(lng(a, "greenhouseId"))).map(this::abnormalRecord)
                .sorted(Comparator.comparing((JsonObject o) -> str(o, "happenTime")).reversed()).toList();
        return ok(page(out, body));
    }

    // ---------------------------------------------------------------- messages (one per warning or abnormal record)

    private JsonObject source(JsonObject m) {
        return m.has("warningId") ? byId(warnings, lng(m, "warningId")) : byId(abnormals, lng(m, "abnormalId"));
    }

    private long greenhouseOf(JsonObject m) {
        return lng(source(m), "greenhouseId");
    }

    private static boolean read(JsonObject m) {
        return lng(m, "read") == 1;
    }

    /** MessageInfoBean: businessType 1 for a warning, 2 for an abnormal record. */
    private JsonObject message(JsonObject m) {
        JsonObject src = source(m);
        boolean isWarning = m.has("warningId");
        String place = greenhouseName(lng(src, "greenhouseId")) + "·" + pointName(lng(src, "monitorPointId"));
        JsonObject o = new JsonObject();
        o.addProperty("id", lng(m, "id"));
        o.addProperty("title", isWarning ? "预警通知" : "设备异常通知");
        o.addProperty("body", place + "：" + (isWarning ? str(src, "warningMsg") : str(src, "abnormalTypeName")));
        o.addProperty("read", lng(m, "read"));
        o.addProperty("createTime", at(str(src, isWarning ? "warningTime" : "happenTime")));
        o.addProperty("businessType", isWarning ? 1 : 2);
        return o;
    }

    private List<JsonObject> messagesOf(long greenhouseId, Predicate<JsonObject> filter) {
        return messages.stream().filter(m -> greenhouseOf(m) == greenhouseId && filter.test(m)).map(this::message)
                .sorted(Comparator.comparing((JsonObject o) -> str(o, "createTime")).reversed()).toList();
    }

    /** greenhouseId, optional read (0 unread, 1 read), pageIndex, pageSize. */
    JsonObject messagePage(JsonObject user, JsonObject body) {
        Long gh = lng(body, "greenhouseId");
        if (!sees(user, gh)) return greenhouseDenied();
        Long read = lng(body, "read");
        List<JsonObject> all = messagesOf(gh, m -> read == null || lng(m, "read").equals(read));
        JsonObject o = new JsonObject();
        JsonArray records = new JsonArray();
        page(all, body).forEach(records::add);
        o.add("records", records);
        o.addProperty("total", all.size());
        return ok(o);
    }

    /** MessageDetailBean; opening a message marks it read. */
    JsonObject messageDetail(JsonObject user, long id) {
        JsonObject m = byId(messages, id);
        if (m == null) return fail(NOT_FOUND, "消息不存在或已删除");
        if (!sees(user, greenhouseOf(m))) return greenhouseDenied();
        m.addProperty("read", 1);
        JsonObject src = source(m), info = message(m);
        JsonArray business = new JsonArray();
        business.add(pair("温室", greenhouseName(lng(src, "greenhouseId"))));
        business.add(pair("监测点", pointName(lng(src, "monitorPointId"))));
        if (m.has("warningId")) {
            business.add(pair("预警类型", str(src, "warningType")));
            business.add(pair("预警等级", LEVELS[(int) Math.min(4, Math.max(1, lng(src, "warningLevel"))) - 1]));
            business.add(pair("预警内容", str(src, "warningMsg")));
            business.add(pair("触发时间", at(str(src, "warningTime"))));
            business.add(pair("解除时间", at(str(src, "finishTime"))));
            business.add(pair("状态", lng(src, "status") == 1 ? "警报中" : "已解除"));
        } else {
            business.add(pair("异常项", str(src, "abnormalTypeName")));
            business.add(pair("触发时间", at(str(src, "happenTime"))));
            business.add(pair("解除时间", at(str(src, "recoverTime"))));
            business.add(pair("状态", lng(src, "abnormalStatus") == 0 ? "已恢复" : "异常"));
        }
        JsonObject o = new JsonObject();
        o.add("title", info.get("title"));
        o.add("createTime", info.get("createTime"));
        o.add("businessType", info.get("businessType"));
        o.add("business", business);
        return ok(o);
    }

    JsonObject unreadCount(JsonObject user, long greenhouseId) {
        if (!sees(user, greenhouseId)) return greenhouseDenied();
        return ok(messagesOf(greenhouseId, m -> !read(m)).size());
    }

    /** The unread messages, newest first, as RotationMessageBean (id, content). */
    JsonObject rotationMessages(JsonObject user, long greenhouseId) {
        if (!sees(user, greenhouseId)) return greenhouseDenied();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : messagesOf(greenhouseId, m -> !read(m))) {
            JsonObject o = new JsonObject();
            o.add("id", m.get("id"));
            o.add("content", m.get("body"));
            out.add(o);
        }
        return ok(out);
    }

    JsonObject readAll(JsonObject user, long greenhouseId) {
        if (!sees(user, greenhouseId)) return greenhouseDenied();
        messages.stream().filter(m -> greenhouseOf(m) == greenhouseId).forEach(m -> m.addProperty("read", 1));
        return ok(true);
    }

    JsonObject deleteRead(JsonObject user, long greenhouseId) {
        if (!sees(user, greenhouseId)) return greenhouseDenied();
        messages.removeIf(m -> greenhouseOf(m) == greenhouseId && read(m));
        return ok(true);
    }

    JsonObject deleteMessage(JsonObject user, long id) {
        JsonObject m = byId(messages, id);
        if (m == null) return fail(NOT_FOUND, "消息不存在或已删除");
        if (!sees(user, greenhouseOf(m))) return greenhouseDenied();
        messages.remove(m);
        return ok(true);
    }

    // ---------------------------------------------------------------- for StubStatistics

    /** The statistic days of a point ("day" offset, hourly readings, irrigation events), empty when it has none. */
    List<JsonObject> statisticDays(long pointId) {
        JsonArray days = root.getAsJsonObject("statistics").getAsJsonArray(Long.toString(pointId));
        List<JsonObject> l = new ArrayList<>();
        if (days != null) days.forEach(d -> l.add(d.getAsJsonObject()));
        return l;
    }
}
