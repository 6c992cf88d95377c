package app.failure;

/**
 * An event carrying a payload; SafeRunnable sets the payload to the handler's failureEvent.
 */
public interface FailureEvent {
    Object getPayload();

    void setPayload(Object payload);
}
