package stub;

/*
 * Stand-in for the app's servers, which cannot be had here: the app API, the lock server, the
 * object store and the version check, in one small HTTP server on this machine (JDK
 * com.sun.net.httpserver), with its state in memory for the run. Each area of the app adds its
 * routes in its own class (LoginApi, ...). start() also points the app's address setting
 * (app.util.ServerConfig) at it.
 */

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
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
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class StubServer {
    private static StubServer running;

    public final Gson gson = new GsonBuilder().serializeNulls().create();
    public final Map<String, Tenant> tenants = new LinkedHashMap<>();
    public final LoginApi login;
    public final HomeApi home;
    public final LockApi lock;
    public final ObjectStore objects;
    public final MineApi mine;
    public final FlowBillApi flowBill;
    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();

    private StubServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool());
        Tenant demo = new Tenant("1001", "13800138000", "张三", "110101199003071234");
        tenants.put(demo.id, demo);
        login = new LoginApi(this);
        home = new HomeApi(this);
        lock = new LockApi(this);
        objects = new ObjectStore(this);
        mine = new MineApi(this);
        flowBill = new FlowBillApi(this);
        http.start();
    }

    /**
     * Starts the server once for this process and points the app at it; later calls return the
     * same server and point the app at it again (tests in another Robolectric sandbox, e.g. of
     * another graphics mode, load their own server and move the process-wide setting).
     */
    public static synchronized StubServer start() {
        if (running == null) {
            try {
                running = new StubServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("app.server", running.url());
        return running;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public Tenant demoTenant() {
        return tenants.get("1001");
    }

    public Tenant tenantByPhone(String phone) {
        for (Tenant tenant : tenants.values()) {
            if (tenant.lxdh.equals(phone)) {
                return tenant;
            }
        }
        return null;
    }

    /**
     * Serves requests to {@code method path}, where a path segment written {x} matches any value
     * and a last one written {x...} the rest of the path (read with {@link Request#param(int)}).
     */
    public void on(String method, String path, Handler handler) {
        routes.add(new Route(method, path.replaceAll("^/", "").split("/"), handler));
    }

    /**
     * Serves requests with the app's envelope: the handler's result as {@code data}, or its
     * refusal's message and code.
     */
    public void api(String method, String path, ApiHandler handler) {
        on(method, path, request -> {
            JsonObject envelope = new JsonObject();
            try {
                envelope.add("data", gson.toJsonTree(handler.handle(request)));
                envelope.addProperty("success", true);
                envelope.addProperty("code", 200);
                envelope.addProperty("message", "ok");
            } catch (Refusal refusal) {
                envelope.addProperty("success", false);
                envelope.addProperty("code", refusal.code);
                envelope.addProperty("message", refusal.getMessage());
            }
            return Response.json(envelope.toString());
        });
    }

    private void serve(HttpExchange exchange) throws IOException {
        Response response;
        try {
            Request request = new Request(this, exchange);
            response = Response.text(404, "not found: " + request.path);
            for (Route route : routes) {
                List<String> params = route.match(request.method, request.segments);
                if (params != null) {
                    request.params = params;
                    Response answer = route.handler.handle(request);
                    if (answer != null) {
                        response = answer;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            response = Response.text(500, String.valueOf(e));
        }
        exchange.getResponseHeaders().add("Content-Type", response.contentType);
        exchange.sendResponseHeaders(response.status, response.body.length == 0 ? -1 : response.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(response.body);
        }
    }

    public interface Handler {
        /**
         * The reply, or null to leave the request to the next matching route.
         */
        Response handle(Request request) throws Exception;
    }

    public interface ApiHandler {
        Object handle(Request request) throws Refusal;
    }

    /**
     * A request the server refuses, with the code and message the app shows.
     */
    public static class Refusal extends Exception {
        public final int code;

        public Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public static class Request {
        public final StubServer server;
        public final String method;
        public final String path;
        /**
         * The request target as sent, undecoded (a path starting with // stays whole here).
         */
        public final String target;
        public final byte[] body;
        public final Map<String, String> query = new HashMap<>();
        final com.sun.net.httpserver.Headers headers;
        final String[] segments;
        List<String> params;

        Request(StubServer server, HttpExchange exchange) throws IOException {
            this.server = server;
            method = exchange.getRequestMethod();
            headers = exchange.getRequestHeaders();
            path = exchange.getRequestURI().getPath();
            target = exchange.getRequestURI().toString();
            segments = path.replaceAll("^/", "").split("/");
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    String[] kv = pair.split("=", 2);
                    query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
                }
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    bytes.write(buffer, 0, n);
                }
            }
            body = bytes.toByteArray();
        }

        public String header(String name) {
            return headers.getFirst(name);
        }

        public String param(int index) {
            return params.get(index);
        }

        /**
         * The JSON body as an object (empty when there is none).
         */
        public JsonObject json() {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            JsonElement element = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        }

        /**
         * A string field of the JSON body, or null.
         */
        public String field(String name) {
            JsonElement value = json().get(name);
            return value == null || value.isJsonNull() ? null : value.getAsString();
        }
    }

    public static class Response {
        final int status;
        final String contentType;
        final byte[] body;

        public Response(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public static Response json(String json) {
            return new Response(200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        }

        public static Response text(int status, String text) {
            return new Response(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }
    }

    private static class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String[] segments, Handler handler) {
            this.method = method;
            this.segments = segments;
            this.handler = handler;
        }

        List<String> match(String requestMethod, String[] request) {
            boolean rest = segments[segments.length - 1].endsWith("...}");
            if (!method.equals(requestMethod)
                    || (rest ? request.length < segments.length : request.length != segments.length)) {
                return null;
            }
            List<String> params = new ArrayList<>();
            for (int i = 0; i < segments.length; i++) {
                if (rest && i == segments.length - 1) {
                    params.add(String.join("/", java.util.Arrays.copyOfRange(request, i, request.length)));
                } else if (segments[i].startsWith("{")) {
                    params.add(request[i]);
                } else if (!segments[i].equals(request[i])) {
                    return null;
                }
            }
            return params;
        }
    }
}
