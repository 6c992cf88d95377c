/*
 * Checks that a handler built by AsyncFailureHandler.createBuilder turns an exception thrown by a
 * task into a failure event posted on an EventBus, and that ErrorMessageConfig picks a message
 * resource id for a throwable. The class registers itself on the bus, and its onFailure collects
 * events into a list. The executor is Runnable::run, so each task runs inline inside execute.
 * EventBus's default posting mode delivers on the posting thread, so the list is filled before
 * execute returns and the assertions can follow it directly.
 */
package app.failure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import support.AppTestCase;

public class AsyncFailureHandlerTest extends AppTestCase {
    /**
     * Filled by onFailure in posting order. Each handler.execute call that fails adds at most one
     * entry.
     */
    private final List<ThrowableFailureEvent> events = new ArrayList<>();

    @Subscribe
    public void onFailure(ThrowableFailureEvent event) {
        events.add(event);
    }

    /**
     * Has the (Throwable) constructor the builder accepts, so build succeeds. Because the
     * constructor always throws, the failure only surfaces when a task fails and the event has to
     * be created.
     */
    public static class BrokenEvent {
        public BrokenEvent(Throwable throwable) {
            throw new IllegalStateException("broken");
        }
    }

    @Test
    public void aFailingTaskPostsItsFailureEventWithThePayload() {
        EventBus bus = EventBus.builder().build();
        bus.register(this);
        AsyncFailureHandler handler = AsyncFailureHandler.createBuilder().setEventBus(bus).setExecutor(Runnable::run)
                .buildWithContext("upload");
        IOException failure = new IOException("disk full");
        // A task that completes normally posts nothing, so exactly one event follows the failing
        // task below.
        handler.execute(() -> {
        });
        handler.execute(() -> {
            throw failure;
        });
        assertEquals(1, events.size());
        assertSame(failure, events.get(0).getThrowable());
        assertEquals("upload", events.get(0).getPayload());

        // The builder accepts BrokenEvent, so the error comes from execute, as a RuntimeException
        // with the message "Could not create failure event".
        AsyncFailureHandler broken = AsyncFailureHandler.createBuilder().setEventBus(bus).setExecutor(Runnable::run)
                .setFailureEventType(BrokenEvent.class).build();
        try {
            broken.execute(() -> {
                throw failure;
            });
            fail("the broken event was posted");
        } catch (RuntimeException expected) {
            assertEquals("Could not create failure event", expected.getMessage());
        }
        try {
            // Object has no (Throwable) constructor, so build itself must throw, before any task
            // runs.
            AsyncFailureHandler.createBuilder().setFailureEventType(Object.class).build();
            fail("an event class without a (Throwable) constructor");
        } catch (RuntimeException expected) {
        }
    }

    @Test
    public void messagesComeFromTheNarrowestMappedClassThenTheCausesThenTheFallback() {
        // The last argument, 99, is the fallback id returned for a throwable that has no mapping,
        // as the last assertion shows.
        ErrorMessageConfig config = new ErrorMessageConfig(app.getResources(), 1, 99)
                .addMapping(Exception.class, 3).addMapping(IOException.class, 2);
        // FileNotFoundException is both an IOException and an Exception. The narrower IOException
        // mapping wins and gives 2, even though Exception was mapped first.
        assertEquals(2, config.getMessageResId(new FileNotFoundException()));
        assertEquals(3, config.getMessageResId(new IllegalStateException()));
        // Error is not mapped, so the cause chain is walked: Error, then Error, then
        // FileNotFoundException, which gives 2.
        assertEquals(2, config.getMessageResId(new Error(new Error(new FileNotFoundException()))));
        // An Error with no cause and no mapping leaves only the fallback, 99.
        assertEquals(99, config.getMessageResId(new Error()));
    }
}
