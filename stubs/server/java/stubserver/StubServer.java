/*
 * Stand-in for the app's server, which can't be had: the HTTP API under
 * /CYHLW/stroma-android/android/stroma/ that src/main/java/app/api/*.kt declare (32 calls).
 * Every reply has the ResponseBean shape {code, msg, data, toast} and is computed from the data file
 * stubs/server/data.json (read from the test class path as stubserver/data.json) and the request;
 * what the calls change (read flags, deletions, profile, sessions) is kept in memory.
 *
 * Sign-in: getSmsVerificationCode writes the code to stdout ("SMS code for PHONE: CODE"), as an SMS
 * gateway would; appLogin checks it and issues a token; every other call needs that token in the
 * "token" header (app/net/interceptor/DeviceAuthInterceptor.kt).
 * Codes (base/http/RequestHandler.kt): 200 success; 401 no token and 520 unknown token (both send the
 * app to login); 19019 a greenhouse (or its base) the user may not see, which clears the greenhouse;
 * 19020 a monitoring point the user may not see, which clears the monitoring point; 404 and 500 other
 * failures, with the text in toast.
 *
 * Start: new StubServer().start(port) (0 = any free port) returns the bound port; stop() ends it.
 * Command line: port from the first argument or -Dstubserver.port (default 8089), bound to 127.0.0.1.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class StubServer {

    static final String PREFIX = "/CYHLW/stroma-android/android/stroma/";
    static final int OK = 200, NO_TOKEN = 401, BAD_TOKEN = 520, NOT_FOUND = 404, FAILED = 500;
    static final int GREENHOUSE_DENIED = 19019, POINT_DENIED = 19020;
    /** A code stays valid this long and is used once. */
    private static final long SMS_VALID_MILLIS = 5 * 60 * 1000;

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final StubData data = StubData.load();
    private final StubStatistics statistics = new StubStatistics(data);

    private record SmsCode(String code, long expiresAt) {}

    private final Map<String, SmsCode> smsCodes = new ConcurrentHashMap<>();
    private final Map<String, String> lastSmsCodes = new ConcurrentHashMap<>();
    /** token -> user (a record of data.json "users") */
    private final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();
    private final List<Map<String, String>> umengTokenCalls = Collections.synchronizedList(new ArrayList<>());
    private final List<Map<String, String>> appHandleCalls = Collections.synchronizedList(new ArrayList<>());

    private HttpServer server;
    private volatile String lastHost;

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stubserver.port", 8089);
        StubServer stub = new StubServer();
        stub.start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(stub::stop));
        System.out.println("Stub server listening on " + stub.baseUrl() + " (users: " + stub.data.phones() + ")");
        Thread.currentThread().join();
    }

    /** Binds 127.0.0.1:port (0 = a free port) and returns the bound port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return port();
    }

    public void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The last code sent to this phone (null if none), as the SMS gateway would have delivered it. */
    public String lastSmsCode(String phone) {
        return lastSmsCodes.get(phone);
    }

    /** The Host header of the last API call: which of the app's environment addresses it used. */
    public String lastHost() {
        return lastHost;
    }

    /** What each setUmengToken call carried: deviceToken, versionNumber, userName, and the session's account. */
    public List<Map<String, String>> umengTokenCalls() {
        synchronized (umengTokenCalls) {
            return new ArrayList<>(umengTokenCalls);
        }
    }

    /** One entry per app/handle call (the app's report of coming to the foreground). */
    public List<Map<String, String>> appHandleCalls() {
        synchronized (appHandleCalls) {
            return new ArrayList<>(appHandleCalls);
        }
    }

    // ---------------------------------------------------------------- HTTP

    /** One request: query parameters, JSON body (empty object when none) and headers. */
    static final class Call {
        final Map<String, String> query = new HashMap<>();
        final JsonObject body;
        final String token, deviceId, host;

        Call(HttpExchange ex) throws IOException {
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) query.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                }
            }
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonElement json = text.isBlank() ? null : JsonParser.parseString(text);
            body = json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
            token = blankToNull(ex.getRequestHeaders().getFirst("token"));
            deviceId = ex.getRequestHeaders().getFirst("deviceId");
            host = ex.getRequestHeaders().getFirst("Host");
        }

        private static String decode(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith("/download/")) {
                download(ex, path.substring("/download/".length()));
                return;
            }
            Call call = new Call(ex);
            lastHost = call.host;
            JsonObject reply = path.startsWith(PREFIX)
                    ? route(call, path.substring(PREFIX.length()))
                    : fail(NOT_FOUND, "接口不存在");
            System.out.println(ex.getRequestMethod() + " " + path + " -> " + reply.get("code"));
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            System.out.println(ex.getRequestMethod() + " " + path + " -> " + e);
            send(ex, 200, "application/json; charset=utf-8",
                    GSON.toJson(fail(FAILED, "请求有误：" + e.getMessage())).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The update package named by the latest version entry, from the class path beside data.json. */
    private void download(HttpExchange ex, String file) throws IOException {
        InputStream in = file.equals(data.packageFile()) ? StubServer.class.getResourceAsStream(file) : null;
        if (in == null) {
            send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        try (in) {
            send(ex, 200, "application/vnd.android.package-archive", in.readAllBytes());
        }
        System.out.println("GET /download/" + file + " -> 200");
    }

    // ---------------------------------------------------------------- routes

    private JsonObject route(Call c, String api) {
        switch (api) {
            case "user/getSmsVerificationCode":
                return sendSmsCode(c.query.get("phone"));
            case "user/appLogin":
                return login(StubData.str(c.body, "phone"), StubData.str(c.body, "code"));
            default:
                break;
        }
        if (c.token == null) return fail(NO_TOKEN, "请先登录");
        JsonObject user = sessions.get(c.token);
        if (user == null) return fail(BAD_TOKEN, "登录信息已失效，请重新登录");

        switch (api) {
            case "user/appLogout":
                sessions.remove(c.token);
                return ok(null);
            case "user/setUmengToken":
                umengTokenCalls.add(record(user, c, "deviceToken", "versionNumber", "userName"));
                return ok(null);
            case "user/bind": {
                // The monitoring point whose pushes the user follows (none when absent).
                Long point = StubData.lng(c.body, "monitorPointId");
                return point == null || data.visiblePoint(user, point) != null ? ok(null) : StubData.pointDenied();
            }
            case "mine/app/handle":
                appHandleCalls.add(record(user, c));
                return ok(null);
            case "mine/personal/detail":
                return ok(data.profile(user, c.token));
            case "mine/personal/update":
                return data.updateProfile(user, c.body);
            case "mine/v2/app/lastVersion":
                return ok(data.latestVersion(StubData.str(c.body, "versionNumber"), "http://" + (c.host != null ? c.host : "127.0.0.1:" + port()) + "/download/"));
            case "common/orgTree":
                return ok(data.orgTree(user));
            case "common/select/monitorPoint":
                return data.monitorPoints(user, queryId(c, "greenhouseId"));
            case "common/now":
                return data.currentWeather(user, queryId(c, "baseId"));
            case "common/detail":
                return data.weatherDetail(user, queryId(c, "baseId"));
            case "device/deviceCount":
                return data.deviceCount(user, c.body);
            case "device/deviceMapList":
                return data.deviceList(user, c.body);
            case "device/getDetail":
                return data.deviceDetail(user, queryId(c, "id"));
            case "warning/selectWarningListByGreenhouseId":
                return data.warnings(user, c.body);
            case "warning/selectAbnormalRecordByGreenhouseId":
                return data.abnormalRecords(user, c.body);
            case "message/page":
                return data.messagePage(user, c.body);
            default:
                break;
        }
        if (api.startsWith("statistic/")) return statistics.answer(user, api.substring("statistic/".length()), c.body);
        if (api.startsWith("message/")) {
            // message/{id}, message/unReadCount/{greenhouseId}, message/delete/read/{greenhouseId}, ...
            String rest = api.substring("message/".length());
            int slash = rest.lastIndexOf('/');
            String action = slash < 0 ? "" : rest.substring(0, slash);
            long id = Long.parseLong(rest.substring(slash + 1));
            switch (action) {
                case "":
                    return data.messageDetail(user, id);
                case "unReadCount":
                    return data.unreadCount(user, id);
                case "rotationChart":
                    return data.rotationMessages(user, id);
                case "oneClickRead":
                    return data.readAll(user, id);
                case "delete/read":
                    return data.deleteRead(user, id);
                case "delete":
                    return data.deleteMessage(user, id);
                default:
                    break;
            }
        }
        return fail(NOT_FOUND, "接口不存在：" + api);
    }

    private static Long queryId(Call c, String name) {
        String v = c.query.get(name);
        return v == null ? null : Long.valueOf(v);
    }

    private static Map<String, String> record(JsonObject user, Call c, String... bodyFields) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("account", StubData.str(user, "userName"));
        m.put("deviceId", c.deviceId);
        m.put("time", LocalDateTime.now().format(StubData.DATE_TIME));
        for (String f : bodyFields) m.put(f, StubData.str(c.body, f));
        return m;
    }

    // ---------------------------------------------------------------- sign-in

    private JsonObject sendSmsCode(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) return fail(FAILED, "请输入正确的手机号");
        if (data.userByPhone(phone) == null) return fail(FAILED, "该手机号未开通账号");
        // four digits: the app's code boxes (VerifyCodeView) hold four
        String code = String.format("%04d", random.nextInt(10_000));
        smsCodes.put(phone, new SmsCode(code, System.currentTimeMillis() + SMS_VALID_MILLIS));
        lastSmsCodes.put(phone, code);
        System.out.println("SMS code for " + phone + ": " + code);
        return ok(null);
    }

    private JsonObject login(String phone, String code) {
        JsonObject user = phone == null ? null : data.userByPhone(phone);
        if (user == null) return fail(FAILED, "该手机号未开通账号");
        SmsCode sent = smsCodes.get(phone);
        if (sent == null || code == null || !sent.code().equals(code)) return fail(FAILED, "验证码错误");
        smsCodes.remove(phone);
        if (sent.expiresAt() < System.currentTimeMillis()) return fail(FAILED, "验证码已过期，请重新获取");
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user);
        return ok(data.profile(user, token));
    }

    // ---------------------------------------------------------------- replies

    static JsonObject ok(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", OK);
        o.addProperty("msg", "success");
        o.add("data", GSON.toJsonTree(data));
        return o;
    }

    static JsonObject fail(int code, String text) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", text);
        o.addProperty("toast", text);
        return o;
    }

    static String blankToNull(String s) {
        return s == null || s.isBlank() ? null : s;
    }
}
