/*
 * Runs tasks on an executor and turns any Exception they throw into an event posted on an
 * EventBus. The Builder fills in whatever was not set (the default bus, a cached thread pool,
 * ThrowableFailureEvent) and hands the parts to the constructor, which looks up the event class's
 * public Throwable constructor up front. execute wraps each task in a SafeRunnable. When a task
 * fails, the SafeRunnable reads the constructor, bus and payload back through the static
 * accessors.
 */
package app.failure;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Constructor;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AsyncFailureHandler {
    public final EventBus eventBus;
    public final Object payload;
    public final Executor executor;
    public final Constructor<?> failureConstructor;

    public static Builder createBuilder() {
        return new Builder();
    }

    public static AsyncFailureHandler createDefault() {
        return createBuilder().build();
    }

    public static Constructor getFailureConstructor(AsyncFailureHandler handler) {
        return handler.failureConstructor;
    }

    public static EventBus getEventBus(AsyncFailureHandler handler) {
        return handler.eventBus;
    }

    public static Object getPayload(AsyncFailureHandler handler) {
        return handler.payload;
    }

    public AsyncFailureHandler(Executor executor, EventBus eventBus, Class<?> failureEventClass, Object payload) {
        this.executor = executor;
        this.eventBus = eventBus;
        this.payload = payload;

        try {
            // The constructor is looked up once, here. An event class without a public
            // one-argument Throwable constructor therefore fails when the handler is built, not
            // later on the executor thread.
            failureConstructor = failureEventClass.getConstructor(Throwable.class);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("Failure event class must have a constructor with one parameter of type Throwable", e);
        }
    }

    public static class Builder {
        public Builder setExecutor(Executor executor) {
            this.executor = executor;
            return this;
        }
        public EventBus eventBus;
        public Class<?> failureEventType;
        public Executor executor;

        public Builder() {
        }

        public AsyncFailureHandler.Builder setFailureEventType(Class<?> clazz) {
            failureEventType = clazz;
            return this;
        }

        public AsyncFailureHandler.Builder setEventBus(EventBus eventBus) {
            this.eventBus = eventBus;
            return this;
        }

        public AsyncFailureHandler build() {
            return buildWithContext(null);
        }

        /**
         * Each missing part is written back into the builder's own fields, so a second build from
         * the same builder reuses the executor and bus chosen by the first.
         */
        public AsyncFailureHandler buildWithContext(Object payload) {
            if (eventBus == null) {
                eventBus = EventBus.getDefault();
            }

            if (executor == null) {
                executor = Executors.newCachedThreadPool();
            }

            if (failureEventType == null) {
                failureEventType = ThrowableFailureEvent.class;
            }

            return new AsyncFailureHandler(executor, eventBus, failureEventType, payload);
        }
    }

    public void execute(ThrowingRunnable task) {
        // execute returns at once; the task runs whenever the executor schedules it.
        executor.execute(new SafeRunnable(this, task));
    }

    public interface ThrowingRunnable {
        void run() throws Exception;
    }
}
