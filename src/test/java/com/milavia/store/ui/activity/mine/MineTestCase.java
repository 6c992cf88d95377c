/*
 * Shared helpers for the Mine-area tests. Each test registers a fresh tenant, turns its issued
 * login token into a UserModel, and saves that both in UserToken and in SpUtils. Screens opened
 * through start are recorded so the After hook can tear each one down. Clicks and synthetic touch
 * events are each followed by idle(), so work posted to the main thread has run before the test
 * asserts. await polls a condition, for up to ten seconds, for work done off the main thread.
 */
package com.milavia.store.ui.activity.mine;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.milavia.store.model.bean.userinfo.UserModel;
import com.milavia.store.model.bean.userinfo.UserToken;
import com.milavia.store.ui.fragment.PersonalFragment;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.util.SpUtils;
import stub.Tenant;
import support.AppTestCase;

/**
 * The Mine area's tests: a tenant of their own per test, the screens they start closed after it,
 * and taps as a user makes them.
 */
abstract class MineTestCase extends AppTestCase {
    /**
     * Controllers of every activity opened through start, in start order; closeScreens walks this
     * list after each test.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @After
    public void closeScreens() {
        for (ActivityController<?> controller : started) {
            // setup() leaves each activity resumed, so teardown goes back through pause and stop
            // before destroy, as the lifecycle order requires.
            controller.pause().stop().destroy();
        }
    }

    /**
     * A new tenant, logged in as the app's login screen leaves it.
     */
    Tenant loginNewTenant() {
        // The id search starts at 70000 plus the map's size and steps past any taken key: with
        // three tenants and "70003" taken, the new id is 70004.
        int id = 70000 + server.tenants.size();
        while (server.tenants.containsKey(String.valueOf(id))) {
            id++;
        }
        // The phone number is "137" followed by the id padded to eight digits, so id 70004 gives
        // 13700070004.
        Tenant tenant = new Tenant(String.valueOf(id), String.format("137%08d", id), "王五", "110101199001011234");
        server.tenants.put(tenant.id, tenant);
        // Serializing the issued token and parsing it back as UserModel fills the model's fields
        // by their JSON names, as a response body would.
        UserModel user = server.gson.fromJson(server.gson.toJson(server.login.issueToken(tenant)), UserModel.class);
        UserToken.getInstance().setUserModel(user);
        // Both the in-memory UserToken and the saved preferences are filled, since screens may
        // read the user from either.
        SpUtils.saveUserInfo(user.getId(), user.getLxdh(), user.getToken(), user.getOpenId(), user.getUserId(),
                user.getUsername(), user.getHeadPortrait(), user.getZjhm());
        return tenant;
    }

    <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() runs the activity through create, start and resume. The idle() after it runs
        // what those callbacks posted, before the caller looks at the views.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        started.add(controller);
        idle();
        return controller.get();
    }

    <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent());
    }

    /**
     * The Mine tab in the host, its header filled; what it loads arrives when the main thread runs.
     */
    PersonalFragment showMineTab(FragmentActivity host) {
        PersonalFragment fragment = new PersonalFragment();
        // commitNow attaches the fragment synchronously, so its views exist on return; whatever it
        // posts still waits for the next idle().
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    void click(View view) {
        view.performClick();
        idle();
    }

    void type(TextView view, String text) {
        // There is no idle here because setText notifies text watchers synchronously, and the
        // following click idles anyway.
        view.setText(text);
    }

    String toast() {
        // Idling first lets a toast posted by pending main-thread work become the latest one.
        idle();
        return ShadowToast.getTextOfLatestToast();
    }

    Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * A tap on a view of a list item, as the list's touch listeners see it.
     */
    void tap(RecyclerView list, View target) {
        // The point is relative to the list, because dispatchTouchEvent on the list reads
        // coordinates in the list's own space.
        float[] point = pointIn(list, target);
        long time = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, point[0], point[1], 0));
        // The up event comes 50 ms after the down, short of the long-press timeout, so listeners
        // see a tap.
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, point[0], point[1], 0));
        idle();
    }

    void longPress(RecyclerView list, View target) {
        float[] point = pointIn(list, target);
        long time = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, point[0], point[1], 0));
        // Advancing the main looper's clock by a second lets a long-press timer posted on the down
        // event fire before the up event is sent.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // The up event's time is read after the clock has moved, so the gesture spans that second.
        list.dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP,
                point[0], point[1], 0));
        idle();
    }

    private static float[] pointIn(RecyclerView list, View target) {
        int[] origin = new int[2];
        int[] at = new int[2];
        list.getLocationOnScreen(origin);
        target.getLocationOnScreen(at);
        // This is the target's centre minus the list's origin. A list at (0,100) and an 80x40
        // target at (20,300) give (60, 220).
        return new float[]{at[0] - origin[0] + target.getWidth() / 2f, at[1] - origin[1] + target.getHeight() / 2f};
    }

    /**
     * Waits for work done off the main thread (image loading), running the main thread meanwhile.
     */
    void await(BooleanSupplier done) throws InterruptedException {
        // The deadline is ten seconds of wall-clock time; fail throws an AssertionError, which
        // ends the loop.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("not done in time");
            }
            Thread.sleep(10);
            // Idling on each pass delivers the callbacks that background work posted to the main
            // thread; without it the condition may never turn true.
            idle();
        }
    }
}
