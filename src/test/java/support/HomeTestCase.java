package support;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Base of the home and real-name tests: the demo tenant logged in with the seeded orders, the
 * screens it starts closed after each test, taps on list items as a finger gives them.
 */
@Config(qualifiers = "w400dp-h800dp")
public abstract class HomeTestCase extends AppTestCase {
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void seedHome() {
        server.home.reset();
        loginDemoTenant();
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
    }

    protected <A extends Activity> A start(Class<A> screen, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(screen, intent).setup();
        started.add(controller);
        settle();
        return controller.get();
    }

    protected <A extends Activity> A start(Class<A> screen, String key, String value) {
        return start(screen, new Intent(app, screen).putExtra(key, value));
    }

    /**
     * A tap at the middle of a view inside a list, given to the list as touch events, and the
     * time for it not to count as the first half of a double tap.
     */
    protected void tap(RecyclerView list, View child) {
        int[] origin = new int[2];
        int[] at = new int[2];
        list.getLocationOnScreen(origin);
        child.getLocationOnScreen(at);
        float x = at[0] - origin[0] + child.getWidth() / 2f;
        float y = at[1] - origin[1] + child.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    protected void click(View view) {
        view.performClick();
        settle();
    }

    /**
     * Runs what is due on the main thread and the next frames: posted work, layout and drawing.
     */
    protected void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    protected String toast() {
        idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Lets the app's background calls finish, running what they post to the main thread.
     */
    protected void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            idle();
        }
    }
}
