package net.sydalor;

import api.Envelope;
import model.Payload;

import com.google.gson.reflect.TypeToken;

/**
 * Captures Envelope<Payload> as a full generic type for Gson.
 */
public class ResponseToken extends TypeToken<Envelope<Payload>> {

    public final ResponseParser meta;

    public ResponseToken(ResponseParser meta) {
        this.meta = meta;
    }

}
