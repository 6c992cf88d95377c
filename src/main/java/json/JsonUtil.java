/*
 * Converts between beans and JSON with one shared Gson instance. Gson returns null for null or
 * empty input and throws JsonSyntaxException on malformed text.
 */
package json;

import com.google.gson.Gson;

/**
 * JSON to and from beans, with Gson.
 */
public class JsonUtil {
    private static final Gson gson = new Gson();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    /**
     * Same result as fromJson; it just delegates.
     */
    public static <T> T parse(String json, Class<T> cls) {
        return fromJson(json, cls);
    }
}
