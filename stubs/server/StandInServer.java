/*
 * Serves files from a root folder and a small JSON user API over HTTP on loopback. One handler
 * routes each request: a POST under api/users/ goes through form and api, which keep a
 * token-to-account map and build replies with user. Every other request reads a file and rewrites
 * {base} to the port the request arrived on. start returns the bound port, so callers that pass 0
 * learn which port was chosen.
 */
package server;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.*;

import java.io.*;
import java.net.*;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the content host and the sign-in/billing API on 127.0.0.1: GET serves a folder
 * ("{base}" in text becomes this server's address); POST api/users/... answers; buying is unpaid.
 */
public final class StandInServer {
    /** The vip level of every user; 0 unless a test sets it. */
    public static int vip;
    /**
     * Maps each token to an account name; the map is static, so tokens survive between tests in
     * the same JVM.
     */
    private static final Map<String, String> users = new ConcurrentHashMap<>();

    public static void main(String[] args) throws IOException {
        int port = start(new File(args.length > 0 ? args[0] : "stubs/content"), args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("http://127.0.0.1:" + port + "/");
    }

    public static int start(File root, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath().substring(1);
            byte[] out;
            int status = 200;
            if ("POST".equals(exchange.getRequestMethod()) && path.startsWith("api/users/")) {
                // 10 is the length of api/users/, which leaves just the action name.
                out = api(root, path.substring(10), form(exchange)).getBytes(UTF_8);
            } else {
                File file = new File(root, path);
                out = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
                // A missing file gives 404 with an empty body.
                if (!file.isFile()) status = 404;
                else if (!path.endsWith(".png")) {
                    String base = "http://127.0.0.1:" + exchange.getLocalAddress().getPort() + "/";
                    out = new String(out, UTF_8).replace("{base}", base).getBytes(UTF_8);
                }
            }
            // Length -1 tells HttpServer there is no body.
            exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
        server.start();
        return server.getAddress().getPort();
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), UTF_8);
        for (String pair : body.split("&")) {
            // Limit 2 keeps any = inside the value, and pairs without = are skipped.
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) form.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
        }
        return form;
    }

    private static String api(File root, String action, Map<String, String> form) throws IOException {
        String token = form.get("token");
        boolean known = token != null && users.containsKey(token);
        switch (action) {
            case "login":
                // A valid token logs in again as the same user without checking account or
                // password.
                if (known) return user(token);
                String account = form.getOrDefault("account", ""), password = form.getOrDefault("password", "");
                if (account.isEmpty() || password.isEmpty()) return "{\"code\":0,\"msg\":\"缺少账号\"}";
                token = UUID.randomUUID().toString();
                users.put(token, account);
                return user(token);
            case "info":
                return known ? user(token) : "{\"code\":0,\"msg\":\"请先登录\"}";
            case "logout":
                // Logout always reports success, even for unknown or missing tokens.
                if (token != null) users.remove(token);
                return "{\"code\":1,\"msg\":\"已退出\"}";
            case "packages":
                return new String(Files.readAllBytes(new File(root, "packages.json").toPath()), UTF_8);
            case "buy":
                return "{\"code\":0,\"msg\":\"余额不足\"}";
            default:
                return "{\"code\":0,\"msg\":\"?\"}";
        }
    }

    private static String user(String token) {
        // vip is read at reply time, so a test's setting shows in the next login or info answer.
        return "{\"code\":1,\"data\":{\"userinfo\":{\"username\":\"" + users.get(token) + "\",\"token\":\"" + token + "\",\"vip\":" + vip + ",\"money\":\"0.00\"}}}";
    }
}
