/*
 * The JSON media type, with a UTF-8 charset, that the presenters give to request bodies.
 */
package app.config;

import okhttp3.MediaType;

public class Constants {
    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
}
