package stub;

/*
 * Part of the stub server (see StubServer): the object store the app's storage client puts to.
 * A PUT keeps the body under its object key, a GET serves it back. The storage client writes the
 * key after a double slash, which the HTTP server reads as an authority, and its signed URLs
 * carry the key URL-encoded: keys are compared without their leading slashes and scheme.
 */

import java.net.URI;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ObjectStore {
    private static final int MAX_DEPTH = 10;

    private final StubServer server;
    private final Map<String, StubServer.Response> objects = new ConcurrentHashMap<>();

    ObjectStore(StubServer server) {
        this.server = server;
    }

    /**
     * Takes every PUT and GET the routes registered before do not: call it after them.
     */
    void serve() {
        StringBuilder pattern = new StringBuilder();
        for (int depth = 1; depth <= MAX_DEPTH; depth++) {
            pattern.append(depth == 1 ? "" : "/").append("{k").append(depth).append('}');
            server.on("PUT", pattern.toString(), request -> {
                put(request.path, request.body);
                return StubServer.Response.text(200, "");
            });
            server.on("GET", pattern.toString(), request -> {
                StubServer.Response object = objects.get(key(request.path));
                return object == null ? StubServer.Response.text(404, "no such object: " + request.path) : object;
            });
        }
    }

    private static String key(String path) {
        return path.replaceFirst("^/+(\\w+:/+)?", "");
    }

    /**
     * Keeps an object under a path such as "/bucket/dir/name.png".
     */
    public void put(String path, byte[] bytes) {
        String type = path.endsWith(".png") ? "image/png"
                : path.matches(".*\\.jpe?g$") ? "image/jpeg" : "application/octet-stream";
        objects.put(key(path), new StubServer.Response(200, type, bytes));
    }

    /**
     * The object under a path or URL, or null.
     */
    public byte[] get(String pathOrUrl) {
        String path = URI.create(pathOrUrl).getPath();
        StubServer.Response object = objects.get(key(path));
        return object == null ? null : object.body;
    }

    public String url(String path) {
        return server.url() + path;
    }
}
