package net.sydalor;

import db.ApiResponse;
import model.Payload;

import com.google.gson.reflect.TypeToken;

/**
 * Captures ApiResponse<Payload> as a full generic type for Gson.
 */
public class ResponseToken extends TypeToken<ApiResponse<Payload>> {

    public final ResponseParser meta;

    public ResponseToken(ResponseParser meta) {
        this.meta = meta;
    }

}
