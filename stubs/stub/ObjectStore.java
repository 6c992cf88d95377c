package stub;

/*
 * Part of the stub server (see StubServer): the object store the app's OSS client puts its photos
 * to, serving them back by GET. The OSS SDK (2.9.5) given an IP endpoint sends the object key as
 * the whole path (PUT http://ip:port//{key}, the bucket left to the Host header it takes from the
 * client's "ipWithHeader" setting, which must be set), and presigns http://ip/{key}, without the
 * port; the store keys objects by that key.
 */

import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ObjectStore {
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private final Map<String, String> types = new ConcurrentHashMap<>();

    ObjectStore(StubServer server) {
        server.on("PUT", "{key...}", request -> {
            String authorization = request.header("Authorization");
            if (authorization == null || !authorization.startsWith("OSS ")) {
                return StubServer.Response.text(403, "AccessDenied");
            }
            String key = key(request.target);
            objects.put(key, request.body);
            String type = request.header("Content-Type");
            types.put(key, type == null ? "application/octet-stream" : type);
            return new StubServer.Response(200, "text/plain", new byte[0]);
        });
        server.on("GET", "{key...}", request -> {
            String key = key(request.target);
            return objects.containsKey(key) ? new StubServer.Response(200, types.get(key), objects.get(key)) : null;
        });
    }

    /**
     * The object a URL or request target of this store names, or null when there is none.
     */
    public byte[] object(String url) {
        try {
            URI uri = new URI(url);
            return objects.get(key(uri.getHost() == null ? url : uri.getRawPath()));
        } catch (Exception e) {
            return null;
        }
    }

    private static String key(String target) {
        String path = target.replaceFirst("\\?.*$", "").replaceFirst("^/+", "");
        return URLDecoder.decode(path.replace("+", "%2B"), StandardCharsets.UTF_8);
    }
}
