package com.milavia.store.model.baserx;

/**
 * A reply the server refused, with its message and code.
 */
public class ServerException extends RuntimeException {
    private final int code;

    public ServerException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
