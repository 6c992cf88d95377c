package stub;

/*
 * Part of the stub server (see StubServer): the object store the app's OSS client puts its photos
 * to, addressed path-style (/{bucket}/{key}) as the client does for an endpoint given by IP, and
 * serving them back by GET at the URLs the client presigns.
 */

import java.net.URI;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ObjectStore {
    /**
     * The buckets the app's code names.
     */
    static final String[] BUCKETS = {"samplecobucket", "jlwlongrent"};

    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private final Map<String, String> types = new ConcurrentHashMap<>();

    ObjectStore(StubServer server) {
        for (String bucket : BUCKETS) {
            server.on("PUT", bucket + "/{key...}", request -> {
                if (request.header("Authorization") == null || !request.header("Authorization").startsWith("OSS ")) {
                    return StubServer.Response.text(403, "AccessDenied");
                }
                String name = bucket + "/" + request.param(0);
                objects.put(name, request.body);
                String type = request.header("Content-Type");
                types.put(name, type == null ? "application/octet-stream" : type);
                return new StubServer.Response(200, "text/plain", new byte[0]);
            });
            server.on("GET", bucket + "/{key...}", request -> {
                byte[] object = objects.get(bucket + "/" + request.param(0));
                return object == null ? StubServer.Response.text(404, "NoSuchKey")
                        : new StubServer.Response(200, types.get(bucket + "/" + request.param(0)), object);
            });
        }
    }

    /**
     * The object a URL of this store points at, or null when there is none.
     */
    public byte[] object(String url) {
        try {
            String path = new URI(url).getPath();
            return path == null ? null : objects.get(path.replaceFirst("^/", ""));
        } catch (Exception e) {
            return null;
        }
    }
}
