/*
 * Stand-in for the app's cloud backend: the one server the code names under a dozen "*.example"
 * hosts (port 8081 for the API under /dn/ and /app/, 8989 for /localImage/ pictures). It is a small
 * HTTP server on a loopback port, with its state in memory, seeded from stubs/server/cloud-data.json.
 * Replies are RuoYi-style JSON ({code, msg, rows, total}) carrying the fields the app's beans read.
 *
 * Command line: java -cp <test class path> com.calverex.stubs.server.CloudServer [port] [data file]
 * In tests: CloudServer.start(0) returns the port; CloudServer.stop() ends it.
 */
package com.calverex.stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * Answers the app's API calls from in-memory JSON state. handle merges query, JSON, form or
 * multipart fields into a Request, picks the route lambda registered for its prefix-stripped path,
 * and runs it while holding this instance's lock. It writes the returned JSON back, and a Refusal
 * becomes a {code, msg} body. Energy figures are sums over per-inverter daily rows, each a
 * days-before-today offset followed by columns, and live power is stored voltage times current.
 * Setting commands change state only for devices not marked offline. One server runs at a time:
 * start stops the previous one and sets the address property.
 */
public final class CloudServer {

    /** The system property the OkGo stand-in reads to send "*.example" requests here. */
    public static final String ADDRESS_PROPERTY = "calverex.server";
    public static final String DATA_PROPERTY = "calverex.server.data";
    public static final String DEFAULT_DATA = "stubs/server/cloud-data.json";

    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static CloudServer running;

    private final HttpServer http;
    private final Map<String, Function<Request, JsonElement>> routes = new HashMap<>();
    private final LocalDate today = LocalDate.now();

    // State, seeded from the data file.
    private final List<JsonObject> users, plants, collectors, inverters, alarms, chargeRecords,
            firmware, versions, deviceTypes, dealerDevices;
    private final JsonObject daily, chargerTemplate, settingsTemplate, registers, threePhaseTemplate, threePhaseRegisters;
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, JsonObject> chargers = new HashMap<>();
    private final Map<String, JsonObject> settings = new HashMap<>();
    private final Map<String, JsonObject> threePhaseSettings = new HashMap<>();
    private final Map<String, JsonObject> records = new HashMap<>();
    private final Map<String, JsonObject> upgrades = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private String lastUserId;
    private long sequence = System.currentTimeMillis();

    // ---------------------------------------------------------------- start and stop

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18081;
        if (args.length > 1) System.setProperty(DATA_PROPERTY, args[1]);
        int bound = start(port);
        System.out.println("Cloud server stand-in on http://127.0.0.1:" + bound);
    }

    /** Starts the server on a loopback port (0 = a free one), points the app at it, returns the port. */
    public static synchronized int start(int port) throws IOException {
        stop();
        running = new CloudServer(port, Paths.get(System.getProperty(DATA_PROPERTY, DEFAULT_DATA)));
        running.http.start();
        System.setProperty(ADDRESS_PROPERTY, address());
        return port();
    }

    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            ((java.util.concurrent.ExecutorService) running.http.getExecutor()).shutdownNow();
            running = null;
        }
    }

    public static synchronized int port() {
        return running == null ? -1 : running.http.getAddress().getPort();
    }

    public static String address() {
        return "http://127.0.0.1:" + port();
    }

    private CloudServer(int port, Path dataFile) throws IOException {
        JsonObject data = JsonParser.parseString(Files.readString(dataFile, StandardCharsets.UTF_8)).getAsJsonObject();
        users = list(data, "users");
        plants = list(data, "plants");
        collectors = list(data, "collectors");
        inverters = list(data, "inverters");
        alarms = list(data, "alarms");
        chargeRecords = list(data, "chargeRecords");
        firmware = list(data, "firmware");
        versions = list(data, "versions");
        deviceTypes = list(data, "deviceTypes");
        dealerDevices = list(data, "dealerDevices");
        daily = data.getAsJsonObject("daily");
        chargerTemplate = data.getAsJsonObject("charger");
        settingsTemplate = data.getAsJsonObject("settings");
        registers = data.getAsJsonObject("registers");
        threePhaseTemplate = data.getAsJsonObject("threePhaseSettings");
        threePhaseRegisters = data.getAsJsonObject("threePhaseRegisters");
        // An inverter belongs to the plant its collector is bound to.
        for (JsonObject c : collectors) {
            JsonObject inverter = find(inverters, "inverterId", str(c, "inverterId"));
            if (inverter != null) inverter.add("powerId", c.get("powerId"));
        }
        routeLogin();
        routePlant();
        routeDevice();
        routeSettings();
        routeCharging();
        routeDealer();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.createContext("/", this::handle);
    }

    private static List<JsonObject> list(JsonObject data, String name) {
        List<JsonObject> out = new ArrayList<>();
        data.getAsJsonArray(name).forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    // ---------------------------------------------------------------- HTTP plumbing

    /** One request: its path below the /dn/, /app/ (or /acme/) prefix, every parameter, files, token. */
    private static final class Request {
        String path;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        String token;

        String get(String name) {
            String v = params.get(name);
            return v == null || v.equals("null") ? "" : v;
        }
    }

    /** A reply with a code other than 200 that ends the handler early (401 for a bad token). */
    private static final class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/localImage/")) {
                serveImage(exchange, path.substring("/localImage/".length()));
                return;
            }
            Request request = new Request();
            request.path = path.replaceFirst("^/+(dn|app|acme)/", "");
            request.token = exchange.getRequestHeaders().getFirst("token");
            parseQuery(exchange.getRequestURI().getRawQuery(), request.params);
            byte[] body = exchange.getRequestBody().readAllBytes();
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/")) {
                parseMultipart(body, type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1"), request);
            } else if (type.contains("json") || (body.length > 0 && body[0] == '{')) {
                if (body.length > 0) {
                    JsonObject json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                    json.entrySet().forEach(e -> request.params.put(e.getKey(), text(e.getValue())));
                }
            } else {
                parseQuery(new String(body, StandardCharsets.UTF_8), request.params);
            }
            Function<Request, JsonElement> route = routes.get(request.path);
            JsonElement reply;
            if (route == null) {
                send(exchange, 404, "text/plain", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            synchronized (this) {
                try {
                    reply = route.apply(request);
                } catch (Refusal refusal) {
                    reply = result(refusal.code, refusal.getMessage());
                }
            }
            send(exchange, 200, "application/json;charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void serveImage(HttpExchange exchange, String name) throws IOException {
        byte[] image;
        synchronized (this) {
            image = images.get(name);
        }
        if (image != null) {
            send(exchange, 200, "image/jpeg", image);
        } else if (name.endsWith(".html")) {
            // The agreement pages the register screen shows in a WebView.
            String title = name.replaceFirst(".*/", "").replace(".html", "");
            send(exchange, 200, "text/html;charset=utf-8",
                    ("<html><body><h1>" + title + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 404, "text/plain", new byte[0]);
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static void parseQuery(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Request request) {
        // ISO-8859-1 keeps every byte as one char, so file bytes survive the split.
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (head.contains("filename=")) {
                request.files.put(name.group(1), bytes);
            } else {
                request.params.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static String text(JsonElement e) {
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    // ---------------------------------------------------------------- reply helpers

    private static JsonObject result(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    private static JsonObject ok() {
        return result(200, "操作成功");
    }

    private static JsonObject table(List<? extends JsonElement> rows) {
        JsonObject o = result(200, "查询成功");
        JsonArray array = new JsonArray();
        rows.forEach(array::add);
        o.add("rows", array);
        o.addProperty("total", rows.size());
        return o;
    }

    private static JsonObject table(JsonElement row) {
        return table(row == null ? List.of() : List.of(row));
    }

    /** Fields the beans read that the stored object lacks get a neutral value. */
    private static JsonObject withDefaults(JsonObject row, JsonElement value, String... names) {
        for (String name : names) if (!row.has(name) || row.get(name).isJsonNull()) row.add(name, value);
        return row;
    }

    private static String str(JsonObject o, String name) {
        return o == null || !o.has(name) ? "" : text(o.get(name));
    }

    private static double num(JsonObject o, String name) {
        String s = str(o, name);
        try {
            return s.isEmpty() ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static JsonObject find(List<JsonObject> list, String field, String value) {
        for (JsonObject o : list) if (str(o, field).equals(value)) return o;
        return null;
    }

    private static List<JsonObject> filter(List<JsonObject> list, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) if (keep.test(o)) out.add(o);
        return out;
    }

    private static int nextId(List<JsonObject> list, String field) {
        int max = 0;
        for (JsonObject o : list) max = Math.max(max, (int) num(o, field));
        return max + 1;
    }

    private String now() {
        return LocalDateTime.now().format(DATE_TIME);
    }

    /**
     * The user a token belongs to. A token the server never handed out is refused with 401; a
     * missing one too where the app always sends one ({@code required}).
     */
    private JsonObject auth(Request request, boolean required) {
        String token = request.token == null || request.token.equals("null") ? "" : request.token;
        if (token.isEmpty()) {
            if (required) throw new Refusal(401, "认证失败，无法访问系统资源");
            return null;
        }
        String userId = tokens.get(token);
        if (userId == null) throw new Refusal(401, "认证失败，无法访问系统资源");
        return find(users, "userId", userId);
    }

    private JsonObject inverterById(Request request) {
        return find(inverters, "inverterId", request.get("inverterId"));
    }

    private JsonObject inverterByName(Request request) {
        return find(inverters, "inverterName", request.get("inverterName"));
    }

    // ---------------------------------------------------------------- login, register, user

    private void routeLogin() {
        routes.put("userLogin", r -> {
            JsonObject user = find(users, "userName", r.get("username"));
            if (user == null || !str(user, "password").equals(r.get("password"))) {
                return result(500, "用户不存在/密码错误");
            }
            String token = UUID.randomUUID().toString();
            tokens.put(token, str(user, "userId"));
            lastUserId = str(user, "userId");
            JsonObject reply = ok();
            reply.addProperty("token", token);
            reply.addProperty("userId", str(user, "userId"));
            reply.addProperty("roleKeys", str(user, "roleKeys"));
            reply.addProperty("avatar", str(user, "avatar"));
            JsonArray own = new JsonArray();
            inverters.stream().filter(i -> userOwns(user, i)).map(this::inverterRow).forEach(own::add);
            reply.add("inverterList", own);
            return reply;
        });
        routes.put("system/user/registeredAccount", r -> {
            if (r.get("userName").isEmpty() || r.get("password").isEmpty()) return result(500, "用户名或密码为空");
            if (find(users, "userName", r.get("userName")) != null) return result(499, "账号已存在");
            JsonObject user = new JsonObject();
            user.addProperty("userId", String.valueOf(nextId(users, "userId")));
            user.addProperty("roleKeys", "2");
            for (String f : new String[]{"userName", "password", "nickName", "remark", "timeZone", "region", "continent",
                    "country", "countryEnglish"}) {
                user.addProperty(f, r.get(f));
            }
            user.addProperty("avatar", "");
            user.addProperty("createTime", now());
            users.add(user);
            return ok();
        });
        // Reset password: the code is the serial number of a device in one of the user's plants.
        routes.put("checkSn", r -> checkSn(r));
        routes.put("updatePassword", r -> {
            JsonObject checked = checkSn(r);
            if (num(checked, "code") != 200) return checked;
            if (r.get("password").isEmpty()) return result(500, "新密码为空");
            find(users, "userName", r.get("username")).addProperty("password", r.get("password"));
            return ok();
        });
        routes.put("system/user/getUserByIdApp", r -> {
            JsonObject user = find(users, "userId", r.get("userId"));
            if (user == null) return result(500, "用户不存在");
            JsonObject reply = ok();
            JsonObject copy = user.deepCopy();
            copy.remove("password");
            withDefaults(copy, new JsonPrimitive(""), "phoneNumber", "email", "address", "nickName", "remark", "countryEnglish");
            copy.add("roles", new JsonArray());
            reply.add("user", copy);
            return reply;
        });
        routes.put("system/user/edit", r -> {
            JsonObject user = find(users, "userId", r.get("userId"));
            if (user == null) return result(500, "用户不存在");
            for (String f : new String[]{"userName", "email", "phoneNumber", "continent", "region", "country", "address", "timeZone"}) {
                if (r.params.containsKey(f)) user.addProperty(f, r.get(f));
            }
            return ok();
        });
        routes.put("system/user/profile/avatarByApp", r -> {
            JsonObject user = auth(r, false);
            if (user == null) user = find(users, "userId", lastUserId == null ? "" : lastUserId);
            byte[] file = r.files.get("file");
            if (user == null || file == null) return result(500, "上传图片异常");
            String name = "avatar" + str(user, "userId") + "_" + (++sequence) + ".jpg";
            images.put(name, file);
            user.addProperty("avatar", "profile/" + name);
            JsonObject reply = ok();
            reply.addProperty("imgUrl", "profile/" + name);
            return reply;
        });
        routes.put("system/user/profile/updatePwdApp", r -> {
            JsonObject user = find(users, "userId", r.get("userId"));
            if (user == null) return result(500, "用户不存在");
            if (!str(user, "password").equals(r.get("oldPassword"))) return result(501, "旧密码错误");
            if (r.get("oldPassword").equals(r.get("newPassword"))) return result(502, "新旧密码相同");
            user.addProperty("password", r.get("newPassword"));
            return ok();
        });
        Function<Request, JsonElement> version = r -> {
            String type = r.get("type");
            return table(filter(versions, v -> type.isEmpty() || str(v, "type").equals(type)));
        };
        routes.put("system/app/version/findAppVersion", version);
        routes.put("system/app/version/findVersionByApp", r -> {
            auth(r, false);
            return version.apply(r);
        });
    }

    private JsonObject checkSn(Request r) {
        JsonObject user = find(users, "userName", r.get("username"));
        if (user == null || r.get("code").isEmpty()) return result(502, "账号或序列号为空");
        JsonObject inverter = find(inverters, "inverterName", r.get("code"));
        JsonObject collector = find(collectors, "collectorName", r.get("code"));
        if ((inverter != null && userOwns(user, inverter)) || (collector != null && userOwns(user, collector))) return ok();
        return result(501, "序列号错误");
    }

    private boolean userOwns(JsonObject user, JsonObject device) {
        JsonObject plant = find(plants, "powerId", str(device, "powerId"));
        return plant != null && visible(user, plant);
    }

    private static boolean visible(JsonObject user, JsonObject plant) {
        String id = str(user, "userId");
        return str(plant, "userId").equals(id) || str(plant, "loginUserId").equals(id);
    }

    // ---------------------------------------------------------------- plants and collectors

    private void routePlant() {
        Function<Request, JsonElement> plantList = r -> {
            JsonObject user = auth(r, false);
            if (user == null) user = find(users, "userId", r.get("userId"));
            if (user == null) return table(List.of());
            JsonObject who = user;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject plant : filter(plants, p -> visible(who, p))) rows.add(plantRow(plant));
            return table(rows);
        };
        routes.put("power/station/powerStationListByApp", plantList);
        routes.put("power/station/listApp", plantList);
        routes.put("power/station/listNewApp", r -> {
            auth(r, true);
            return plantList.apply(r);
        });
        routes.put("power/station/removeByApp", r -> {
            auth(r, false);
            JsonObject plant = find(plants, "powerId", r.get("powerId"));
            if (plant == null) return result(500, "电站不存在");
            plants.remove(plant);
            for (JsonObject c : filter(collectors, c -> str(c, "powerId").equals(r.get("powerId")))) unbind(c);
            return ok();
        });
        routes.put("power/station/addSave", r -> {
            JsonObject user = auth(r, true);
            if (r.get("powerName").isEmpty()) return result(500, "电站名称为空");
            if (!filter(plants, p -> str(p, "userId").equals(str(user, "userId")) && str(p, "powerName").equals(r.get("powerName"))).isEmpty()) {
                return result(503, "电站名称已存在");
            }
            JsonObject plant = new JsonObject();
            plant.addProperty("powerId", nextId(plants, "powerId"));
            plant.addProperty("userId", str(user, "userId"));
            plant.addProperty("loginUserId", str(user, "userId"));
            plant.addProperty("createTime", now());
            plant.addProperty("monetaryUnit", "1");
            plant.addProperty("avatar", "");
            savePlant(plant, r);
            plants.add(plant);
            return ok();
        });
        routes.put("power/station/editSave", r -> {
            JsonObject plant = find(plants, "powerId", r.get("powerId"));
            if (plant == null) return result(500, "电站不存在");
            savePlant(plant, r);
            return ok();
        });
        // Adds a collector (by serial number and check code) with its inverter to a plant.
        routes.put("power/station/distribution", r -> {
            auth(r, true);
            JsonObject collector = find(collectors, "collectorName", r.get("collectorName"));
            if (collector == null || !str(collector, "checkCode").equals(r.get("checkCode"))) return result(501, "采集器不存在或校验码错误");
            if (!str(collector, "powerId").isEmpty()) return result(502, "采集器已绑定电站");
            if (find(plants, "powerId", r.get("powerId")) == null) return result(500, "电站不存在");
            JsonPrimitive powerId = new JsonPrimitive(Long.parseLong(r.get("powerId")));
            collector.add("powerId", powerId);
            JsonObject inverter = find(inverters, "inverterId", str(collector, "inverterId"));
            if (inverter != null) inverter.add("powerId", powerId);
            return ok();
        });
        routes.put("power/collector/listByApp", r -> {
            auth(r, true);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : filter(collectors, c -> str(c, "powerId").equals(r.get("powerId")))) {
                JsonObject inverter = find(inverters, "inverterId", str(c, "inverterId"));
                rows.add(inverter != null ? inverterRow(inverter) : collectorRow(c));
            }
            return table(rows);
        });
        routes.put("power/collector/remove", r -> {
            auth(r, false);
            for (String id : r.get("ids").split(",")) {
                JsonObject collector = find(collectors, "collectorId", id.trim());
                if (collector == null) return result(500, "采集器不存在");
                unbind(collector);
            }
            return ok();
        });
        routes.put("power/inverter/inverterApp", r -> {
            JsonObject plant = find(plants, "powerId", r.get("powerId"));
            List<JsonObject> devices = r.get("inverterId").isEmpty()
                    ? filter(inverters, i -> str(i, "powerId").equals(r.get("powerId")))
                    : filter(inverters, i -> str(i, "inverterId").equals(r.get("inverterId")));
            if (plant == null && devices.isEmpty()) return table(List.of());
            JsonObject row = plant == null ? new JsonObject() : plantRow(plant);
            double total = sum(devices, 1, d -> true);
            row.addProperty("currentPower", round(currentPower(devices)));
            row.addProperty("dailyPowerGeneration", round(sum(devices, 1, d -> d.equals(today))));
            row.addProperty("totalPowerGeneration", round(total));
            row.addProperty("emissionReductionCO2", round(total * 0.997));
            row.addProperty("protectTrees", round(total * 0.054));
            row.addProperty("saveStandardCoal", round(total * 0.4));
            return table(row);
        });
    }

    private void savePlant(JsonObject plant, Request r) {
        for (String f : new String[]{"daylight", "companys", "country", "continent", "region", "timeZoneID", "timeZone",
                "formula", "countryEnglish", "ratedPower", "powerName"}) {
            if (r.params.containsKey(f)) plant.addProperty(f, r.get(f));
        }
        // The currency the app sends is the one its pages read back.
        if (r.params.containsKey("companys")) plant.addProperty("monetaryUnit", r.get("companys"));
        byte[] file = r.files.get("file");
        if (file != null) {
            String name = "plant" + str(plant, "powerId") + "_" + (++sequence) + ".jpg";
            images.put(name, file);
            plant.addProperty("avatar", "profile/" + name);
        }
    }

    private void unbind(JsonObject collector) {
        collector.add("powerId", JsonNull.INSTANCE);
        JsonObject inverter = find(inverters, "inverterId", str(collector, "inverterId"));
        if (inverter != null) inverter.add("powerId", JsonNull.INSTANCE);
    }

    private JsonObject plantRow(JsonObject plant) {
        JsonObject row = plant.deepCopy();
        List<JsonObject> devices = filter(inverters, i -> str(i, "powerId").equals(str(plant, "powerId")));
        double price = num(plant, "formula");
        double day = sum(devices, 1, d -> d.equals(today));
        double total = sum(devices, 1, d -> true);
        row.addProperty("currentPower", String.valueOf(round(currentPower(devices))));
        row.addProperty("dailyPowerGeneration", String.valueOf(round(day)));
        row.addProperty("totalPowerGeneration", String.valueOf(round(total)));
        row.addProperty("incomeOfTheDay", String.valueOf(round(day * price)));
        row.addProperty("cumulativeIncome", String.valueOf(round(total * price)));
        JsonObject first = find(collectors, "powerId", str(plant, "powerId"));
        row.addProperty("collectorId", first == null ? "" : str(first, "collectorId"));
        JsonObject owner = find(users, "userId", str(plant, "userId"));
        row.addProperty("powerUserName", str(owner, "userName"));
        return withDefaults(row, new JsonPrimitive(""), "address", "companys", "formula", "timeZone", "daylight", "avatar", "remark");
    }

    private JsonObject collectorRow(JsonObject collector) {
        JsonObject row = new JsonObject();
        row.addProperty("collectorId", (int) num(collector, "collectorId"));
        row.addProperty("collectorName", str(collector, "collectorName"));
        row.addProperty("communicationStatus", str(collector, "communicationStatus"));
        row.addProperty("equipmentType", str(collector, "equipmentType"));
        row.addProperty("exhibitionTime", now());
        row.addProperty("inverterIonTime", now());
        row.addProperty("onlineStatus", str(collector, "communicationStatus"));
        row.add("powerId", collector.get("powerId"));
        return row;
    }

    /** One device row of the device lists: the inverter joined with its collector. */
    private JsonObject inverterRow(JsonObject inverter) {
        JsonObject row = inverter.deepCopy();
        JsonObject collector = find(collectors, "inverterId", str(inverter, "inverterId"));
        JsonObject plant = find(plants, "powerId", str(inverter, "powerId"));
        if (collector != null) {
            row.addProperty("collectorId", (int) num(collector, "collectorId"));
            row.addProperty("collectorName", str(collector, "collectorName"));
            row.addProperty("communicationStatus", str(collector, "communicationStatus"));
        }
        row.addProperty("powerName", str(plant, "powerName"));
        JsonObject live = live(inverter);
        for (String f : new String[]{"acPower", "inPower", "totalPower", "batteryPower", "pv1Power", "pv2Power"}) row.add(f, live.get(f));
        row.addProperty("powerGenerationOfTheDay", String.valueOf(round(sum(List.of(inverter), 1, d -> d.equals(today)))));
        row.addProperty("totalElectricity", String.valueOf(round(sum(List.of(inverter), 1, d -> true))));
        row.addProperty("exhibitionTime", str(inverter, "exhibitionTime").isEmpty() ? now() : str(inverter, "exhibitionTime"));
        row.addProperty("inverterIonTime", str(row, "exhibitionTime"));
        row.addProperty("onlineTime", str(row, "exhibitionTime"));
        row.addProperty("createTime", str(row, "exhibitionTime"));
        row.addProperty("remoteSwitchOnOrOff", (int) num(settingsOf(str(inverter, "inverterName")), "remoteSwitchOnOrOff"));
        return row;
    }

    // ---------------------------------------------------------------- device data and charts

    /** The inverter's present readings, worked out from the stored voltages and currents. */
    private JsonObject live(JsonObject inverter) {
        JsonObject row = inverter.deepCopy();
        boolean online = num(inverter, "onlineStatus") != 2;
        double pv1 = online ? num(inverter, "pv1Voltage") * num(inverter, "pv1Electric") : 0;
        double pv2 = online ? num(inverter, "pv2Voltage") * num(inverter, "pv2Electric") : 0;
        double battery = num(inverter, "batteryVoltage") * num(inverter, "batteryCurrent");
        double ac = Math.max(0, pv1 + pv2 - Math.max(0, battery));
        row.addProperty("pv1Power", (int) pv1);
        row.addProperty("pv2Power", (int) pv2);
        row.addProperty("pv1TotalPower", String.valueOf((int) pv1));
        row.addProperty("pv2TotalPower", String.valueOf((int) pv2));
        row.addProperty("inPower", (int) (pv1 + pv2));
        row.addProperty("totalPower", (int) (pv1 + pv2));
        row.addProperty("batteryPower", (int) battery);
        row.addProperty("acPower", (int) ac);
        JsonObject charger = chargerOf(inverter);
        row.addProperty("chargePower", num(charger, "workStatus") == 2 ? num(charger, "chargePower") : 0);
        row.addProperty("upgradeStatus", upgrades.containsKey(str(inverter, "inverterId"))
                ? str(upgrades.get(str(inverter, "inverterId")), "upgradeStatus") : "0");
        row.addProperty("exhibitionTime", str(inverter, "exhibitionTime").isEmpty() ? now() : str(inverter, "exhibitionTime"));
        row.addProperty("createTime", str(row, "exhibitionTime"));
        return row;
    }

    private double currentPower(List<JsonObject> devices) {
        double watts = 0;
        for (JsonObject d : devices) watts += num(live(d), "acPower");
        return watts / 1000;
    }

    /** Sum of one column of the stored daily rows of the given devices, over the days kept. */
    private double sum(List<JsonObject> devices, int column, Predicate<LocalDate> days) {
        double total = 0;
        for (JsonObject d : devices) {
            JsonArray rows = daily.getAsJsonArray(str(d, "inverterId"));
            if (rows == null) continue;
            for (JsonElement e : rows) {
                JsonArray day = e.getAsJsonArray();
                if (days.test(today.minusDays(day.get(0).getAsLong()))) total += day.get(column).getAsDouble();
            }
        }
        return total;
    }

    /** The devices a chart or overview asks about: one inverter, or all of a plant. */
    private List<JsonObject> devicesOf(Request r) {
        if (!r.get("inverterId").isEmpty()) return filter(inverters, i -> str(i, "inverterId").equals(r.get("inverterId")));
        return filter(inverters, i -> str(i, "powerId").equals(r.get("powerId")));
    }

    private static int part(Request r, String name, int fallback) {
        try {
            return Integer.parseInt(r.get(name).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** Share of a day's energy produced in each hour (a bell from 6 to 18 h; sums to 1). */
    private static double sunShare(double hourStart, double hours) {
        double share = 0;
        for (double t = hourStart; t < hourStart + hours - 1e-9; t += 0.25) {
            if (t >= 6 && t < 18) share += Math.sin(Math.PI * (t + 0.125 - 6) / 12) * 0.25;
        }
        return share / (24 / Math.PI);
    }

    /**
     * Chart points for queryType 0 (per year), 1 (per month of "years"), 2 (per day of the month),
     * 3 (per hour of the day): each point sums the given columns of the stored daily rows.
     */
    private List<double[]> chart(Request r, int... columns) {
        int queryType = part(r, "queryType", 3);
        int year = part(r, "years", today.getYear());
        int month = part(r, "months", today.getMonthValue());
        int dayOfMonth = part(r, "days", today.getDayOfMonth());
        List<JsonObject> devices = devicesOf(r);
        List<double[]> points = new ArrayList<>();
        if (queryType == 0) {
            // Every year from 2024, where the app's total charts put their first group, on.
            int first = Math.min(2024, today.getYear());
            for (JsonObject d : devices) {
                JsonArray rows = daily.getAsJsonArray(str(d, "inverterId"));
                if (rows != null) for (JsonElement e : rows) first = Math.min(first, today.minusDays(e.getAsJsonArray().get(0).getAsLong()).getYear());
            }
            for (int y = first; y <= today.getYear(); y++) {
                int each = y;
                points.add(point(y, devices, columns, d -> d.getYear() == each, 1));
            }
        } else if (queryType == 1) {
            for (int m = 1; m <= 12; m++) {
                int each = m;
                points.add(point(m, devices, columns, d -> d.getYear() == year && d.getMonthValue() == each, 1));
            }
        } else if (queryType == 2) {
            int length = LocalDate.of(year, Math.max(1, Math.min(12, month)), 1).lengthOfMonth();
            for (int day = 1; day <= length; day++) {
                int each = day;
                points.add(point(day, devices, columns, d -> d.getYear() == year && d.getMonthValue() == month && d.getDayOfMonth() == each, 1));
            }
        } else {
            LocalDate asked = LocalDate.of(year, month, dayOfMonth);
            for (int hour = 0; hour < 24; hour++) {
                points.add(point(hour, devices, columns, asked::equals, sunShare(hour, 1)));
            }
        }
        return points;
    }

    /** Whether a moment falls in point x of the asked chart (a year, month, day or hour). */
    private boolean inSpan(Request r, int x, LocalDateTime t) {
        int queryType = part(r, "queryType", 3);
        if (queryType == 0) return t.getYear() == x;
        if (t.getYear() != part(r, "years", today.getYear())) return false;
        if (queryType == 1) return t.getMonthValue() == x;
        if (t.getMonthValue() != part(r, "months", today.getMonthValue())) return false;
        if (queryType == 2) return t.getDayOfMonth() == x;
        return t.getDayOfMonth() == part(r, "days", today.getDayOfMonth()) && t.getHour() == x;
    }

    /** The EV charging columns of point x: capacity, minutes and count of the charge records that ended in its span. */
    private double[] charges(Request r, int x) {
        double[] sums = new double[3];
        for (JsonObject c : chargeRecords) {
            if (devicesOf(r).stream().noneMatch(d -> str(d, "inverterName").equals(str(c, "inverterName")))) continue;
            if (!inSpan(r, x, LocalDateTime.parse(str(c, "exhibitionTime"), DATE_TIME))) continue;
            sums[0] += num(c, "chargingCapacity");
            sums[1] += num(c, "chargeTime");
            sums[2]++;
        }
        return sums;
    }

    private double[] point(int x, List<JsonObject> devices, int[] columns, Predicate<LocalDate> days, double share) {
        double[] p = new double[columns.length + 1];
        p[0] = x;
        for (int i = 0; i < columns.length; i++) p[i + 1] = round(sum(devices, columns[i], days) * share);
        return p;
    }

    private void routeDevice() {
        Function<Request, JsonElement> electricity = r -> {
            // electricType as the app labels it (stationElectricityNew's fields in that order): 0
            // generation, 1 bought from the grid, 2 sold to the grid, 3 inverter output (the
            // load), daily columns 1 to 4; 4 charged (totalChargingCapacity, the EV charge records'
            // energy) and 5 charging time (the hours of totalChargingDuration) add up those records.
            int type = part(r, "electricType", 0);
            int column = type >= 0 && type < 4 ? type + 1 : 1;
            List<JsonObject> rows = new ArrayList<>();
            for (double[] p : chart(r, column)) {
                JsonObject row = new JsonObject();
                row.addProperty("coordinateX", (int) p[0]);
                row.addProperty("electricQuantity", type == 4 ? round(charges(r, (int) p[0])[0])
                        : type == 5 ? round(charges(r, (int) p[0])[1] / 60) : p[1]);
                rows.add(row);
            }
            return table(rows);
        };
        routes.put("power/inverterData/powerStationElectricity", electricity);
        routes.put("power/inverterData/inverterStationElectricity", electricity);
        routes.put("power/inverterData/stationElectricityNew", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (double[] p : chart(r, 1, 2, 3, 4)) {
                double[] charges = charges(r, (int) p[0]);
                JsonObject row = new JsonObject();
                row.addProperty("xaxis", (int) p[0]);
                row.addProperty("totalElectricity", p[1]);
                row.addProperty("gridEnergyIn", p[2]);
                row.addProperty("gridEnergyOut", p[3]);
                row.addProperty("inversionEnergyOut", p[4]);
                row.addProperty("totalChargingCapacity", round(charges[0]));
                row.addProperty("totalChargingDuration", round(charges[1] / 60));
                row.addProperty("totalNumberOfCharges", (int) charges[2]);
                row.addProperty("windTurbinePowerGeneration", 0.0);
                rows.add(row);
            }
            return table(rows);
        });
        // The asked day's power curve every 30 minutes, from that day's stored energies.
        routes.put("power/inverterData/powerLineChartByApp", r -> {
            List<JsonObject> devices = devicesOf(r);
            if (devices.isEmpty()) return table(List.of());
            JsonObject inverter = devices.get(0);
            LocalDate asked = LocalDate.of(part(r, "years", today.getYear()), part(r, "months", today.getMonthValue()),
                    part(r, "days", today.getDayOfMonth()));
            if (asked.isAfter(today)) return table(List.of());
            double[] energy = new double[7];
            for (int c = 1; c <= 6; c++) energy[c] = sum(devices, c, asked::equals);
            int lastSlot = asked.equals(today) ? LocalDateTime.now().getHour() * 2 + LocalDateTime.now().getMinute() / 30 : 47;
            List<JsonObject> rows = new ArrayList<>();
            for (int slot = 0; slot <= lastSlot; slot++) {
                double watts = energy[1] * 1000 * sunShare(slot / 2.0, 0.5) * 2;
                double load = energy[4] * 1000 / 24;
                double batteryW = (energy[5] - energy[6]) * 1000 * sunShare(slot / 2.0, 0.5) * 2;
                JsonObject row = new JsonObject();
                row.addProperty("coordinateStr", (slot / 2) + ":" + (slot % 2 == 0 ? "00" : "30"));
                double v1 = watts > 0 ? num(inverter, "pv1Voltage") : 0, v2 = watts > 0 ? num(inverter, "pv2Voltage") : 0;
                row.addProperty("pv1Voltage", v1);
                row.addProperty("pv1Power", (int) (watts * 0.55));
                row.addProperty("pv1Electric", v1 == 0 ? 0 : round(watts * 0.55 / v1));
                row.addProperty("pv2Voltage", v2);
                row.addProperty("pv2Power", (int) (watts * 0.45));
                row.addProperty("pv2Electric", v2 == 0 ? 0 : round(watts * 0.45 / v2));
                row.addProperty("acVoltage", num(inverter, "acVoltage"));
                row.addProperty("acPower", (int) Math.max(0, watts - batteryW));
                row.addProperty("acElectric", num(inverter, "acVoltage") == 0 ? 0 : round(Math.max(0, watts - batteryW) / num(inverter, "acVoltage")));
                row.addProperty("outputVoltage", num(inverter, "outputVoltage"));
                row.addProperty("inElectricCurrent", num(inverter, "pv1Voltage") == 0 ? 0 : round(watts / num(inverter, "pv1Voltage")));
                row.addProperty("inPower", (int) watts);
                row.addProperty("batteryVoltage", num(inverter, "batteryVoltage"));
                row.addProperty("batteryPower", (int) batteryW);
                row.addProperty("batteryCurrent", num(inverter, "batteryVoltage") == 0 ? 0 : round(batteryW / num(inverter, "batteryVoltage")));
                row.addProperty("capacityPercentage", (int) num(inverter, "capacityPercentage"));
                row.addProperty("busVoltage", num(inverter, "busVoltage"));
                row.addProperty("loadPower", (int) load);
                rows.add(row);
            }
            return table(rows);
        });
        routes.put("power/inverter/overviewApp", r -> {
            auth(r, false);
            List<JsonObject> devices = devicesOf(r);
            JsonObject plant = find(plants, "powerId", r.get("powerId").isEmpty() && !devices.isEmpty()
                    ? str(devices.get(0), "powerId") : r.get("powerId"));
            if (plant == null && devices.isEmpty()) return table(List.of());
            double price = num(plant, "formula");
            double day = sum(devices, 1, d -> d.equals(today));
            double month = sum(devices, 1, d -> d.getYear() == today.getYear() && d.getMonth() == today.getMonth());
            double total = sum(devices, 1, d -> true);
            JsonObject row = new JsonObject();
            row.addProperty("dailyPowerGeneration", round(day));
            row.addProperty("monthlyElectricityGeneration", round(month));
            row.addProperty("totalPowerGeneration", round(total));
            row.addProperty("incomeOfTheDay", round(day * price));
            row.addProperty("currentMonthsIncome", round(month * price));
            row.addProperty("cumulativeIncome", round(total * price));
            row.addProperty("currentPower", round(currentPower(devices)));
            row.addProperty("allRatedPower", (int) num(plant, "ratedPower"));
            row.addProperty("number", devices.size());
            row.addProperty("onlineNumber", filter(devices, d -> num(d, "onlineStatus") != 2).size());
            row.addProperty("monetaryUnit", plant == null ? "1" : str(plant, "monetaryUnit"));
            row.addProperty("companys", str(plant, "companys"));
            row.addProperty("emissionReductionCO2", round(total * 0.997));
            row.addProperty("protectTrees", round(total * 0.054));
            row.addProperty("saveStandardCoal", round(total * 0.4));
            row.add("powerId", plant == null ? JsonNull.INSTANCE : plant.get("powerId"));
            row.addProperty("powerName", str(plant, "powerName"));
            return table(row);
        });
        routes.put("power/inverter/appInverterListNew", r -> {
            JsonObject user = auth(r, false);
            List<JsonObject> devices = !r.get("powerId").isEmpty() ? devicesOf(r)
                    : filter(inverters, i -> !str(i, "powerId").isEmpty() && (user == null || userOwns(user, i)));
            List<JsonObject> rows = new ArrayList<>();
            devices.forEach(d -> rows.add(inverterRow(d)));
            return table(rows);
        });
        routes.put("power/inverter/oneInverterByNewApp", r -> {
            auth(r, true);
            JsonObject inverter = inverterById(r);
            return table(inverter == null ? null : detailRow(inverter));
        });
        Function<Request, JsonElement> datalist = r -> {
            auth(r, false);
            JsonObject inverter = inverterById(r);
            return table(inverter == null ? null : detailRow(inverter));
        };
        routes.put("power/inverterData/inverterDatalist", datalist);
        routes.put("system/energy/appList", datalist);
        routes.put("power/inverter/inverterByThreePhase", r -> {
            auth(r, true);
            JsonObject inverter = inverterById(r);
            return table(inverter == null ? null : threePhaseRow(inverter));
        });
        routes.put("power/log/dnAlarmLogList", r -> {
            auth(r, false);
            List<JsonObject> rows = filter(alarms, a -> (r.get("powerId").isEmpty() || str(a, "powerId").equals(r.get("powerId")))
                    && (r.get("inverterId").isEmpty() || str(a, "inverterId").equals(r.get("inverterId"))));
            rows.sort((a, b) -> str(b, "occurrenceTime").compareTo(str(a, "occurrenceTime")));
            int size = Math.max(1, part(r, "pageSize", 50));
            int from = Math.min(rows.size(), (Math.max(1, part(r, "pageNum", 1)) - 1) * size);
            JsonObject reply = table(rows.subList(from, Math.min(rows.size(), from + size)));
            reply.addProperty("total", rows.size());
            return reply;
        });
        routes.put("system/shutdown/list", r -> {
            String month = r.get("years") + (r.get("months").isEmpty() ? "" : "-" + r.get("months"));
            List<JsonObject> rows = filter(chargeRecords, c -> str(c, "inverterName").equals(r.get("inverterName"))
                    && str(c, "exhibitionTime").startsWith(month));
            rows.sort((a, b) -> str(b, "exhibitionTime").compareTo(str(a, "exhibitionTime")));
            return table(rows);
        });
        // Asks the device for fresh readings: the stored reading time moves to now.
        Function<Request, JsonElement> refresh = r -> {
            JsonObject inverter = inverterById(r);
            if (inverter == null) return result(500, "设备不存在");
            inverter.addProperty("exhibitionTime", now());
            JsonObject reply = ok();
            reply.addProperty("inverterId", (int) num(inverter, "inverterId"));
            return reply;
        };
        routes.put("send/instructions/UpdateData", refresh);
        routes.put("send/instructions/refreshOptical", refresh);
    }

    /** The device detail row (InverterDeviceDetailRow): live readings, today's energies, charger. */
    private JsonObject detailRow(JsonObject inverter) {
        JsonObject row = live(inverter);
        List<JsonObject> one = List.of(inverter);
        Predicate<LocalDate> day = d -> d.equals(today);
        Predicate<LocalDate> all = d -> true;
        row.addProperty("totalElectricity", String.valueOf(round(sum(one, 1, all))));
        row.addProperty("pv1ElectricQuantity", String.valueOf(round(sum(one, 1, day) * 0.55)));
        row.addProperty("pv2ElectricQuantity", String.valueOf(round(sum(one, 1, day) * 0.45)));
        row.addProperty("gridEnergyInDay", String.valueOf(round(sum(one, 2, day))));
        row.addProperty("gridEnergyInTotal", String.valueOf(round(sum(one, 2, all))));
        row.addProperty("gridEnergyOutDay", String.valueOf(round(sum(one, 3, day))));
        row.addProperty("gridEnergyOutTotal", String.valueOf(round(sum(one, 3, all))));
        row.addProperty("inversionEnergyOutToday", String.valueOf(round(sum(one, 4, day))));
        row.addProperty("inversionEnergyOutTotal", String.valueOf(round(sum(one, 4, all))));
        row.addProperty("inversionEnergyInToday", String.valueOf(round(sum(one, 2, day))));
        row.addProperty("inversionEnergyInTotal", String.valueOf(round(sum(one, 2, all))));
        row.addProperty("chargerEnergyDay", String.valueOf(round(sum(one, 5, day))));
        row.addProperty("dischargerEnergyDay", String.valueOf(round(sum(one, 6, day))));
        row.addProperty("totalBatteryCharge", String.valueOf(round(sum(one, 5, all))));
        row.addProperty("totalDischargeOfBattery", String.valueOf(round(sum(one, 6, all))));
        row.addProperty("powerGenerationOfTheDay", round(sum(one, 1, day)));
        charger(inverter).entrySet().forEach(e -> row.add(e.getKey(), e.getValue()));
        return withDefaults(row, new JsonPrimitive(0), "days", "hours", "months", "years", "mi", "inverterDataId", "dnGridEnergyId",
                "outputCurrent", "chargingCapacity", "chargeTime");
    }

    private JsonObject threePhaseRow(JsonObject inverter) {
        JsonObject row = detailRow(inverter);
        int ac = (int) num(row, "acPower"), load = (int) num(row, "loadPower"), battery = (int) num(row, "batteryPower");
        row.addProperty("acTotalPower", String.valueOf(ac));
        row.addProperty("loadTotalPower", String.valueOf(load));
        JsonObject phases = new JsonObject();
        double v = num(inverter, "acVoltage") / Math.sqrt(3);
        phases.addProperty("inputPowerPV1", num(row, "pv1Power"));
        phases.addProperty("voltageDC1", num(inverter, "pv1Voltage"));
        phases.addProperty("currentDC1", num(inverter, "pv1Electric"));
        phases.addProperty("inputPowerPV2", num(row, "pv2Power"));
        phases.addProperty("voltageDC2", num(inverter, "pv2Voltage"));
        phases.addProperty("currentDC2", num(inverter, "pv2Electric"));
        for (String p : new String[]{"A", "B", "C"}) {
            phases.addProperty("phasePowerGridSide" + p, ac / 3);
            phases.addProperty("gridPhaseVoltage" + p, round(v));
            phases.addProperty("gridPowerPhase" + p, ac / 3);
            phases.addProperty("internalCurrentGridSide" + p, v == 0 ? 0 : round(ac / 3.0 / v));
            phases.addProperty("externalGridPower" + p, (ac - load) / 3);
            phases.addProperty("externalCurrentPowerGrid" + p, v == 0 ? 0 : round((ac - load) / 3.0 / v));
            phases.addProperty("loadSidePhasePowerUPS" + p, 0);
            phases.addProperty("loadPhaseVoltage" + p, round(v));
            phases.addProperty("loadSidePhasePower" + p, load / 3);
            phases.addProperty("phaseVoltagegeneratorPort" + p, 0);
            phases.addProperty("powerGeneratorPort" + p, 0);
        }
        phases.addProperty("gridSideTotalActivePower", ac);
        phases.addProperty("totalActivePowerGrid", ac - load);
        phases.addProperty("totalApparentPowerGrid", ac - load);
        phases.addProperty("totalActivePower", ac);
        phases.addProperty("totalApparentPower", ac);
        phases.addProperty("gridSideFrequency", num(inverter, "acFrequency"));
        phases.addProperty("loadFrequency", num(inverter, "outputFrequency"));
        phases.addProperty("batteryLevel", (int) num(inverter, "capacityPercentage"));
        phases.addProperty("batteryVoltage", num(inverter, "batteryVoltage"));
        phases.addProperty("batteryOutPutCurrent", num(inverter, "batteryCurrent"));
        phases.addProperty("batteryPower", battery);
        phases.addProperty("correctedAH", num(inverter, "batteryCapacity"));
        phases.addProperty("dailyWorkingGenerator", 0);
        phases.addProperty("accumulatedWorkingGenerator", 0);
        phases.addProperty("heatSinkTemperature", 41.5);
        phases.addProperty("transformerTemperatureDC", 38.0);
        JsonArray list = new JsonArray();
        list.add(phases);
        row.add("threePhaseList", list);
        row.addProperty("upgradeStatus", (int) num(row, "upgradeStatus"));
        row.addProperty("heatingState", (int) num(row, "heatingState"));
        return row;
    }

    // ---------------------------------------------------------------- setting commands

    private JsonObject settingsOf(String inverterName) {
        return settingOf(settings, settingsTemplate, inverterName);
    }

    private JsonObject threePhaseOf(String inverterName) {
        return settingOf(threePhaseSettings, threePhaseTemplate, inverterName);
    }

    /** An inverter's own copy of a settings template, made on first use. */
    private JsonObject settingOf(Map<String, JsonObject> store, JsonObject template, String inverterName) {
        return store.computeIfAbsent(inverterName, n -> {
            JsonObject s = template.deepCopy();
            s.addProperty("inverterName", n);
            s.addProperty("id", (int) num(find(inverters, "inverterName", n), "inverterId"));
            return s;
        });
    }

    /** Writes a command's value into a setting, keeping its form ("HH:mm" times, numbers, text). */
    private static void write(JsonObject setting, String field, String value) {
        JsonElement old = setting.get(field);
        String text = str(setting, field);
        if (text.matches("\\d\\d:\\d\\d") && value.matches("\\d{1,4}")) {
            int hhmm = Integer.parseInt(value);
            setting.addProperty(field, String.format("%02d:%02d", hhmm / 100, hhmm % 100));
        } else if (old != null && old.isJsonPrimitive() && old.getAsJsonPrimitive().isNumber()) {
            try {
                setting.addProperty(field, (long) Double.parseDouble(value));
            } catch (NumberFormatException e) {
                setting.addProperty(field, value);
            }
        } else {
            setting.addProperty(field, value);
        }
    }

    /**
     * Records a command sent to a device under a new timeStamp; record/list then reports it applied
     * (state 1), or failed (state 2) when the device is offline and the command never reached it.
     */
    private JsonObject command(JsonObject inverter, String kind, Runnable apply) {
        if (inverter == null) return result(500, "设备不存在");
        String timeStamp = String.valueOf(++sequence);
        boolean online = num(inverter, "onlineStatus") != 2;
        if (online) apply.run();
        JsonObject record = new JsonObject();
        record.addProperty("state", online ? 1 : 2);
        record.addProperty("inverterName", str(inverter, "inverterName"));
        record.addProperty("timeStamp", timeStamp);
        record.addProperty("type", kind);
        record.addProperty("createTime", now());
        records.put(timeStamp, record);
        return result(200, timeStamp);
    }

    private void routeSettings() {
        routes.put("send/instructions/msg", r -> {
            JsonObject inverter = inverterById(r);
            return command(inverter, r.get("type"), () -> {
                // A register can mean another setting on one model ("0008:field"); else the plain names.
                JsonElement fields = registers.get(r.get("type"));
                if (fields == null) return;
                String model = str(inverter, "modelReplace") + ":";
                List<String> names = new ArrayList<>();
                fields.getAsJsonArray().forEach(f -> { if (f.getAsString().startsWith(model)) names.add(f.getAsString().substring(model.length())); });
                if (names.isEmpty()) fields.getAsJsonArray().forEach(f -> { if (!f.getAsString().contains(":")) names.add(f.getAsString()); });
                names.forEach(name -> write(settingsOf(str(inverter, "inverterName")), name, r.get("msg")));
            });
        });
        Function<Request, JsonElement> threePhase = r -> {
            JsonObject inverter = inverterById(r);
            return command(inverter, r.get("type"), () -> {
                JsonElement field = threePhaseRegisters.get(r.get("type"));
                if (field != null) write(threePhaseOf(str(inverter, "inverterName")), field.getAsString(), r.get("msg"));
            });
        };
        routes.put("send/instructions/sendThreePhaseMsg", threePhase);
        routes.put("send/instructions/sendThreePhaseFillingFunction", threePhase);
        routes.put("system/phase/set/sendIn", r -> command(inverterById(r), "sendIn:" + r.get("sendMsg"), () -> { }));
        routes.put("send/instructions/updateTime", r -> command(inverterById(r), "updateTime", () -> { }));
        routes.put("power/record/list", r -> {
            JsonObject record = records.get(r.get("timeStamp"));
            if (record != null && !str(record, "inverterName").equals(r.get("inverterName"))) record = null;
            return table(record);
        });
        // Reading the device's settings back: the reply carries the settings as they stand.
        Function<Request, JsonElement> query = r -> {
            auth(r, false);
            JsonObject inverter = inverterById(r);
            if (inverter == null) return result(500, "设备不存在");
            JsonObject reply = table(settingsOf(str(inverter, "inverterName")));
            reply.addProperty("inverterId", (int) num(inverter, "inverterId"));
            return reply;
        };
        routes.put("send/instructions/queryAllSetting", query);
        routes.put("send/instructions/query03Setting", query);
        routes.put("power/up/findInverterSetUp", r -> inverterByName(r) == null ? table(List.of()) : table(settingsOf(r.get("inverterName"))));
        routes.put("system/micro/list", r -> {
            if (inverterByName(r) == null) return table(List.of());
            JsonObject row = settingsOf(r.get("inverterName")).deepCopy();
            // RemoteSetFragment walks the rows by key; the shutdown switch is this one.
            row.addProperty("key", "energystoragemodel.eps_voltage_setting");
            row.addProperty("shownValue", str(row, "remoteSwitchOnOrOff"));
            return table(row);
        });
        routes.put("system/phase/set/listByApp", r -> inverterByName(r) == null ? table(List.of()) : table(threePhaseOf(r.get("inverterName"))));
        // Firmware: the rows offered, an upgrade started by the firmware command, its progress.
        routes.put("power/update/record/list", r -> table(firmware));
        routes.put("send/instructions/firmware", r -> {
            JsonObject inverter = inverterById(r);
            if (inverter == null) return result(500, "设备不存在");
            List<JsonObject> chosen = new ArrayList<>();
            for (String id : r.get("type").split(",")) {
                JsonObject row = find(firmware, "firmwareUpdateRecordId", id.trim());
                if (row != null) chosen.add(row);
            }
            if (chosen.isEmpty()) return result(500, "未选择固件");
            JsonObject upgrade = new JsonObject();
            upgrade.addProperty("upgradeProgress", 0);
            upgrade.addProperty("upgradeStatus", num(inverter, "onlineStatus") == 2 ? "3" : "1");
            upgrade.addProperty("currentVersion", str(chosen.get(chosen.size() - 1), "currentVersion"));
            upgrades.put(str(inverter, "inverterId"), upgrade);
            return ok();
        });
        routes.put("power/upgrade/record/list", r -> {
            JsonObject upgrade = upgrades.get(r.get("inverterId"));
            if (upgrade == null) return result(501, "无升级记录");
            if (str(upgrade, "upgradeStatus").equals("1")) {
                int progress = Math.min(100, (int) num(upgrade, "upgradeProgress") + 25);
                upgrade.addProperty("upgradeProgress", progress);
                if (progress == 100) {
                    upgrade.addProperty("upgradeStatus", "2");
                    find(inverters, "inverterId", r.get("inverterId")).addProperty("fwedition", str(upgrade, "currentVersion"));
                }
            }
            return table(upgrade.deepCopy());
        });
    }

    // ---------------------------------------------------------------- EV charger

    /** The charger's state as the device data shows it, with time and energy of a running charge. */
    private JsonObject charger(JsonObject inverter) {
        JsonObject stored = chargerOf(inverter);
        JsonObject c = stored.deepCopy();
        boolean charging = num(stored, "workStatus") == 2;
        long minutes = charging ? ChronoUnit.MINUTES.between(LocalDateTime.parse(str(stored, "startChargingTime"), DATE_TIME), LocalDateTime.now()) : 0;
        c.addProperty("chargeTime", minutes);
        c.addProperty("chargingCapacity", round(num(stored, "chargePower") * minutes / 60.0));
        if (!charging) {
            c.addProperty("chargePower", 0.0);
            c.addProperty("outputCurrent", 0.0);
        }
        c.addProperty("inverterName", str(inverter, "inverterName"));
        c.addProperty("inverterID", num(inverter, "inverterId"));
        c.addProperty("powerID", num(inverter, "powerId"));
        c.addProperty("exhibitionTime", now());
        return withDefaults(c, new JsonPrimitive(""), "startChargingTime", "chargingEndTime");
    }

    private JsonObject chargerOf(JsonObject inverter) {
        return chargers.computeIfAbsent(str(inverter, "inverterId"), id -> chargerTemplate.deepCopy());
    }

    private void routeCharging() {
        routes.put("system/data/list", r -> {
            JsonObject inverter = inverterByName(r);
            return table(inverter == null ? null : charger(inverter));
        });
        String[][] simple = {{"setChargeMode", "chargeMode"}, {"appointmentChargingNew", "preChargingCapacity"},
                {"appointmentCharging", "preChargingCapacity"}, {"startChargingTime", "appointmentStartChargingTime"},
                {"endChargingTime", "appointmentEndChargingTime"}, {"setAppointmentFlag", "reservationMark"}};
        for (String[] s : simple) {
            routes.put("send/instructions/" + s[0], r -> chargerCommand(r, s[0], c -> write(c, s[1], r.get("sendMsg"))));
        }
        routes.put("send/instructions/startAndEndChargingTime", r -> chargerCommand(r, "startAndEndChargingTime", c -> {
            c.addProperty("appointmentStartChargingTime", r.get("sendMsg"));
            c.addProperty("appointmentEndChargingTime", r.get("sendMsgOne"));
            c.addProperty("reservationMark", 1);
        }));
        routes.put("send/instructions/startCharging", r -> chargerCommand(r, "startCharging", c -> {
            if (num(c, "workStatus") == 2) return;
            c.addProperty("workStatus", 2);
            c.addProperty("startChargingTime", now());
        }));
        routes.put("send/instructions/stopCharging", r -> chargerCommand(r, "stopCharging", c -> {
            if (num(c, "workStatus") != 2) return;
            JsonObject shown = charger(inverterById(r));
            JsonObject record = new JsonObject();
            record.addProperty("id", String.valueOf(nextId(chargeRecords, "id")));
            record.addProperty("inverterName", str(shown, "inverterName"));
            record.addProperty("powerId", str(inverterById(r), "powerId"));
            record.addProperty("cardNumber", str(c, "cardNumber"));
            record.addProperty("exhibitionTime", now());
            record.addProperty("chargeTime", str(shown, "chargeTime"));
            record.addProperty("chargingCapacity", str(shown, "chargingCapacity"));
            JsonObject plant = find(plants, "powerId", str(inverterById(r), "powerId"));
            record.addProperty("chargingAmount", String.valueOf(round(num(shown, "chargingCapacity") * num(plant, "formula"))));
            record.addProperty("startTimeStr", str(c, "startChargingTime"));
            record.addProperty("endTimeStr", now());
            record.addProperty("stopShutDownChinese", "手动停止");
            record.addProperty("stopShutDownEnglish", "Stopped by user");
            chargeRecords.add(record);
            c.addProperty("workStatus", 0);
        }));
    }

    private JsonElement chargerCommand(Request r, String kind, java.util.function.Consumer<JsonObject> change) {
        JsonObject inverter = inverterById(r);
        return command(inverter, kind, () -> change.accept(chargerOf(inverter)));
    }

    // ---------------------------------------------------------------- dealer

    private void routeDealer() {
        routes.put("system/type/list", r -> {
            auth(r, true);
            String wanted = r.get("deviceTypeStr");
            return table(filter(deviceTypes, t -> wanted.isEmpty() || str(t, "deviceTypeStr").contains(wanted)
                    || str(t, "deviceTypeEnglish").contains(wanted)));
        });
        routes.put("system/management/list", r -> {
            List<JsonObject> rows = filter(dealerDevices, d -> str(d, "dealerId").equals(r.get("dealerId"))
                    && (r.get("deviceType").isEmpty() || str(d, "deviceType").equals(r.get("deviceType")))
                    && (r.get("inverterName").isEmpty() || str(d, "inverterName").contains(r.get("inverterName")))
                    && (r.get("entryStatus").isEmpty() || str(d, "entryStatus").equals(r.get("entryStatus")))
                    && str(d, "storageTime").startsWith(r.get("storageYear")
                    + (r.get("storageMonth").isEmpty() ? "" : "-" + String.format("%02d", part(r, "storageMonth", 1)))));
            rows.sort((a, b) -> str(b, "storageTime").compareTo(str(a, "storageTime")));
            int size = Math.max(1, part(r, "pageSize", 50));
            int from = Math.min(rows.size(), (Math.max(1, part(r, "pageNum", 1)) - 1) * size);
            List<JsonObject> page = new ArrayList<>();
            for (JsonObject d : rows.subList(from, Math.min(rows.size(), from + size))) {
                JsonObject row = d.deepCopy();
                JsonObject type = find(deviceTypes, "deviceType", str(d, "deviceType"));
                row.addProperty("deviceTypeStr", str(type, "deviceTypeStr"));
                row.addProperty("deviceTypeEnglish", str(type, "deviceTypeEnglish"));
                page.add(row);
            }
            JsonObject reply = table(page);
            reply.addProperty("total", rows.size());
            return reply;
        });
        routes.put("system/management/remove", r -> {
            for (String id : r.get("ids").split(",")) {
                JsonObject device = find(dealerDevices, "id", id.trim());
                if (device == null) return result(500, "设备不存在");
                dealerDevices.remove(device);
            }
            return ok();
        });
        routes.put("system/management/distribution", r -> {
            auth(r, true);
            if (r.get("inverterName").isEmpty() || r.get("deviceType").isEmpty()) return result(500, "序列号或设备类型为空");
            if (find(dealerDevices, "inverterName", r.get("inverterName")) != null) return result(502, "设备已存在");
            JsonObject device = new JsonObject();
            device.addProperty("id", String.valueOf(nextId(dealerDevices, "id")));
            device.addProperty("dealerId", r.get("dealerId"));
            device.addProperty("inverterName", r.get("inverterName"));
            device.addProperty("deviceType", r.get("deviceType"));
            device.addProperty("storageTime", now());
            device.addProperty("entryStatus", "0");
            device.addProperty("outBoundTime", "");
            device.addProperty("userName", "");
            dealerDevices.add(device);
            return ok();
        });
    }
}
