package app.failure;

/**
 * An event carrying a payload; SafeRunnable sets it to the payload the handler was built with.
 */
public interface FailureEvent {
    Object getPayload();

    void setPayload(Object payload);
}
