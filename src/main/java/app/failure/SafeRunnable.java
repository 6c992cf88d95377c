/*
 * Runs one task for an AsyncFailureHandler. If the task throws an Exception, it builds the
 * handler's failure event from it and attaches the handler's payload when the event is a
 * FailureEvent. It then posts the event on the handler's bus, on the executor thread.
 */
package app.failure;

import java.util.logging.Level;

public class SafeRunnable implements Runnable {
    public final AsyncFailureHandler.ThrowingRunnable task;
    public final AsyncFailureHandler owner;

    public SafeRunnable(AsyncFailureHandler owner, AsyncFailureHandler.ThrowingRunnable task) {
        this.owner = owner;
        this.task = task;
    }

    public void run() {
        try {
            this.task.run();
        } catch (Exception e) {
            // Wrap the exception into a failure event and post it on the bus
            Object event = e;

            try {
                event = AsyncFailureHandler.getFailureConstructor(this.owner).newInstance(event);
            } catch (Exception creationError) {
                AsyncFailureHandler.getEventBus(this.owner).getLogger().log(Level.SEVERE, "Original exception:", e);
                // If the event cannot be built, the original exception is logged first and a
                // RuntimeException is thrown instead, so no event is posted.
                throw new RuntimeException("Could not create failure event", creationError);
            }

            if (event instanceof FailureEvent) {
                ((FailureEvent) event).setPayload(AsyncFailureHandler.getPayload(this.owner));
            }

            AsyncFailureHandler.getEventBus(this.owner).post(event);
        }

    }
}
