package com.calverex.stubs.device;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the Wi-Fi module's web page /CN/do_cmd.html on loopback: Basic login admin/admin
 * (401 otherwise), the posted form read as urlencoded whatever its Content-Type; CMD=LAN with
 * GO=sta_config.html stores the STA settings (SET0 SSID, SET1 auth, SET2 encryption, SET3 key,
 * each "paramId=value"), GO=restart.html counts a restart; the answer is the GO page.
 */
public class ModuleWebPage {

    private final HttpServer server;
    public volatile String staSsid;
    public volatile String staAuth;
    public volatile String staEncryption;
    public volatile String staKey;
    public volatile int restarts;

    public ModuleWebPage() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/CN/do_cmd.html", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String expected = "Basic " + Base64.getEncoder().encodeToString("admin:admin".getBytes(StandardCharsets.UTF_8));
        if (!"POST".equals(exchange.getRequestMethod())
                || !expected.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
            answer(exchange, 401, "<html><body>401 Unauthorized</body></html>");
            return;
        }
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : read(exchange.getRequestBody()).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        String page = form.get("GO");
        if (!"LAN".equals(form.get("CMD")) || page == null) {
            answer(exchange, 400, "<html><body>400 Bad Request</body></html>");
            return;
        }
        if (page.equals("sta_config.html")) {
            staSsid = value(form.get("SET0"));
            staAuth = value(form.get("SET1"));
            staEncryption = value(form.get("SET2"));
            staKey = value(form.get("SET3"));
        } else if (page.equals("restart.html")) {
            restarts++;
        }
        answer(exchange, 200, "<html><body><h1>" + page + "</h1>OK</body></html>");
    }

    private static String value(String setting) {
        return setting == null ? null : setting.substring(setting.indexOf('=') + 1);
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    private static void answer(HttpExchange exchange, int code, String html) throws IOException {
        byte[] body = html.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public void close() {
        server.stop(0);
    }
}
