/*
 * The default failure event: it carries the thrown Throwable, a suppressed flag, and a payload
 * that is set after construction.
 */
package app.failure;

public class ThrowableFailureEvent implements FailureEvent {
    public final Throwable throwable;
    public final boolean suppressed;
    public Object payload;

    /**
     * This one-argument form is the constructor AsyncFailureHandler looks up by reflection; it
     * leaves suppressed false.
     */
    public ThrowableFailureEvent(Throwable throwable) {
        this.throwable = throwable;
        suppressed = false;
    }

    public ThrowableFailureEvent(Throwable throwable, boolean suppressed) {
        this.throwable = throwable;
        this.suppressed = suppressed;
    }

    @Override
    public Object getPayload() {
        return payload;
    }

    @Override
    public void setPayload(Object payload) {
        this.payload = payload;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public boolean isSuppressed() {
        return suppressed;
    }
}
