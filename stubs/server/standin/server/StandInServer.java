/*
 * Stand-in for the app's own REST server (the `jws/...` paths that ApiUrls resolves) and for the
 * questionnaire server, neither of which can be had here. A small in-process HTTP server on the JDK's
 * com.sun.net.httpserver, bound to a free port on 127.0.0.1. It keeps what it receives in memory: each
 * part registers its endpoints (see the *Endpoints classes beside this file), which store what an add or
 * edit call sends in `tables` and answer the get/list/search calls from it, in the JSON shape the app's
 * own parsers read. The app reaches it only through the server-address settings (system properties
 * jiyyo.server.url and jiyyo.questionnaire.url), which `useFor` sets. Under storage/ it serves the
 * Firebase Storage stand-in's folders (setting firebase.storage.dir) over http, the address the stored
 * files are given (setting firebase.storage.url, also set by `useFor`).
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class StandInServer implements AutoCloseable {

    /** One endpoint: answers a call, usually from and into `tables`. */
    public interface Endpoint {
        Reply handle(Call call) throws Exception;
    }

    /** A request as the server received it. */
    public static final class Call {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final String body;

        Call(String method, String path, Map<String, String> query, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
        }

        /** The body as a JSON object (an empty object when the body is empty). */
        public JsonObject json() {
            if (body == null || body.trim().isEmpty()) {
                return new JsonObject();
            }
            return JsonParser.parseString(body).getAsJsonObject();
        }

        @Override
        public String toString() {
            return method + " " + path + (query.isEmpty() ? "" : " " + query) + (body.isEmpty() ? "" : " " + body);
        }
    }

    /** A reply: a status and a JSON body. */
    public static final class Reply {
        public final int status;
        public final String body;

        public Reply(int status, String body) {
            this.status = status;
            this.body = body;
        }

        /** {"success": true, "payload": payload} */
        public static Reply ok(JsonElement payload) {
            JsonObject o = new JsonObject();
            o.addProperty("success", true);
            o.add("payload", payload);
            return new Reply(200, o.toString());
        }

        /** {"success": false, "message": message} */
        public static Reply refused(String message) {
            JsonObject o = new JsonObject();
            o.addProperty("success", false);
            o.addProperty("message", message);
            return new Reply(200, o.toString());
        }
    }

    private final HttpServer http;
    private final Map<String, Endpoint> routes = new ConcurrentHashMap<>();
    /** What the server stores, by table name. */
    public final Map<String, List<JsonObject>> tables = new ConcurrentHashMap<>();
    private final Map<String, List<JsonObject>> initial = new LinkedHashMap<>();
    /** Every call received, in order. */
    public final List<Call> received = Collections.synchronizedList(new ArrayList<>());

    private StandInServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.createContext("/storage/", this::storage);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
        Endpoints.registerAll(this);
        for (Map.Entry<String, List<JsonObject>> t : tables.entrySet()) {
            initial.put(t.getKey(), new ArrayList<>(t.getValue()));
        }
        http.start();
    }

    /** Back to what the server held when it started: a test's data is not seen by the next test. */
    public void reset() {
        tables.clear();
        for (Map.Entry<String, List<JsonObject>> t : initial.entrySet()) {
            List<JsonObject> rows = table(t.getKey());
            for (JsonObject row : t.getValue()) {
                rows.add(row.deepCopy());
            }
        }
        received.clear();
    }

    /** Starts a server on a free port of 127.0.0.1 with every part's endpoints. */
    public static StandInServer start() throws IOException {
        return new StandInServer();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Points the app's server-address settings at this server. */
    public StandInServer useFor() {
        System.setProperty("jiyyo.server.url", baseUrl());
        System.setProperty("jiyyo.questionnaire.url", baseUrl() + "jws/");
        System.setProperty("firebase.storage.url", baseUrl() + "storage/");
        return this;
    }

    /** Registers an endpoint for a path such as "jws/data/getHomePageData". */
    public void on(String path, Endpoint endpoint) {
        routes.put(normalize(path), endpoint);
    }

    /** The rows of a table (created empty on first use). */
    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> Collections.synchronizedList(new ArrayList<>()));
    }

    /** The calls received on a path. */
    public List<Call> calls(String path) {
        String p = normalize(path);
        List<Call> out = new ArrayList<>();
        synchronized (received) {
            for (Call c : received) {
                if (c.path.equals(p)) {
                    out.add(c);
                }
            }
        }
        return out;
    }

    public static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        synchronized (rows) {
            for (JsonObject r : rows) {
                a.add(r.deepCopy());
            }
        }
        return a;
    }

    @Override
    public void close() {
        http.stop(0);
    }

    /** "//jws/x/" and "/jws/x" both become "jws/x". */
    static String normalize(String path) {
        String p = path.replaceAll("/+", "/");
        if (p.startsWith("/")) {
            p = p.substring(1);
        }
        if (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        Call call = null;
        try {
            // A request line such as "GET //jws/x" (a base URL ending in "/" joined to a path starting
            // with "/") parses with "jws" as the URI's authority; it belongs to the path.
            java.net.URI uri = exchange.getRequestURI();
            String path = normalize((uri.getScheme() == null && uri.getRawAuthority() != null ? "/" + uri.getRawAuthority() : "")
                    + uri.getRawPath());
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            String body = read(exchange.getRequestBody());
            call = new Call(exchange.getRequestMethod(), path, query, body);
            Endpoint endpoint = routes.get(path);
            reply = endpoint == null ? new Reply(404, "{\"success\":false,\"message\":\"no such path: " + path + "\"}")
                    : endpoint.handle(call);
        } catch (Exception e) {
            reply = new Reply(500, "{\"success\":false,\"message\":\"" + e.getClass().getSimpleName() + "\"}");
        }
        if (call != null) {
            received.add(call); // once handled: what a call stores is there when the call is seen
        }
        byte[] bytes = reply.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        // each call on a connection of its own: a client never reuses one that this server has since closed
        exchange.getResponseHeaders().add("Connection", "close");
        exchange.sendResponseHeaders(reply.status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A file of the storage stand-in's folders: storage/<bucket>/<path>. */
    private void storage(HttpExchange exchange) throws IOException {
        java.io.File root = new java.io.File(System.getProperty("firebase.storage.dir",
                new java.io.File(System.getProperty("java.io.tmpdir"), "firebase-storage").getPath()));
        java.io.File file = new java.io.File(root, exchange.getRequestURI().getPath().substring("/storage/".length()));
        byte[] bytes = file.isFile() ? java.nio.file.Files.readAllBytes(file.toPath()) : new byte[0];
        exchange.getResponseHeaders().add("Connection", "close");
        exchange.sendResponseHeaders(file.isFile() ? 200 : 404, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return q;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toString(StandardCharsets.UTF_8);
    }
}
