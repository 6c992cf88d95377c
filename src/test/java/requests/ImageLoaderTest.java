/*
 * Drives the app's Glide wrapper end to end against the stub server's object store, which serves a
 * PNG encoded once per run. Each test builds a FragmentActivity, loads an image and polls until
 * the main looper has delivered the result. The tests cover view loading, pausing and clearing
 * that follow the activity or fragment lifecycle, a pause or reset that reaches child fragments,
 * and bitmap, file and transition targets.
 */
package requests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import support.AppTestCase;

public class ImageLoaderTest extends AppTestCase {
    /**
     * Static, so the PNG is encoded once and reused by every test in the run.
     */
    private static byte[] png;

    /**
     * An 8 x 8 PNG kept in the stub server's object store, where the app's images are.
     */
    private String image(String name) {
        if (png == null) {
            Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.RED);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            png = out.toByteArray();
        }
        // Each call stores the same bytes under its own name, so each load uses a distinct URL.
        server.objects.put("img/" + name + ".png", png, "image/png");
        return server.url() + "/img/" + name + ".png";
    }

    private ImageView view(FragmentActivity activity) {
        ImageView view = new ImageView(activity);
        // A fixed 40 x 40 size gives the view real dimensions, which Glide waits for before a view
        // target starts loading.
        activity.setContentView(view, new FrameLayout.LayoutParams(40, 40));
        idle();
        return view;
    }

    /**
     * Polls for up to 10 seconds. Each round sleeps 10 ms so the background decode can progress,
     * then idles the main looper so callbacks posted there run.
     */
    private void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("not loaded");
            }
            Thread.sleep(10);
            idle();
        }
    }

    @Test
    public void aUrlLoadsIntoTheViewThroughGlide() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ImageView view = view(activity);
        ImageLoader.with(activity).load(image("avatar")).into(view);
        await(() -> view.getDrawable() != null);
        assertTrue(ImageLoader.with(activity).getRequestOptions() != null);
    }

    @Test
    public void requestsPauseOnStopResumeOnStartAndClearOnDestroy() throws Exception {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        ImageView view = view(activity);
        RequestManager manager = ImageLoader.with(activity);
        // Runs the main-thread work queued by with() before the lifecycle moves, so the stop below
        // reaches the manager.
        idle();
        controller.pause().stop();
        assertTrue(manager.isPaused());
        // A load started while the manager is paused must stay queued: it is neither running nor
        // complete.
        Request request = manager.load(image("paused")).into(view).getRequest();
        assertFalse(request.isRunning() || request.isComplete());
        controller.start().resume();
        assertFalse(manager.isPaused());
        // Only after start and resume does the queued request run.
        await(request::isComplete);
        assertNotNull(view.getDrawable());
        controller.pause().stop().destroy();
        // Destroying the activity clears the request, so the view loses its drawable.
        assertNull(view.getDrawable());
        // After destroy, with() builds a fresh manager instead of returning the old one.
        assertTrue(ImageLoader.with(activity) != manager);
    }

    @Test
    public void pauseAllAndResetAllWalkTheFragmentsOfTheActivity() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = new Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "child").commitNow();
        RequestManager outer = ImageLoader.with(activity);
        RequestManager inner = ImageLoader.with(fragment);
        idle();
        // Repeated calls for the same fragment return the same manager.
        assertSame(inner, ImageLoader.with(fragment));
        inner.pauseAllRequests();
        assertFalse(outer.isPaused());
        outer.pauseAllRequests();
        assertTrue(inner.isPaused());
        outer.resetAllRequests();
        assertFalse(inner.isPaused());
        assertFalse(outer.isPaused());
    }

    @Test
    public void bitmapAndDownloadLoadsReachTheirTargetsAndTransitionsApply() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ImageView view = view(activity);
        RequestManager manager = ImageLoader.with(activity);
        // Slot 0 gets the bitmap, slot 1 the downloaded file, slot 2 what the transition's
        // animator is given.
        Object[] results = new Object[3];
        manager.asBitmap().load(image("bitmap")).into(new Into<Bitmap>(results, 0));
        manager.downloadOnlyFrom(image("download")).into(new Into<File>(results, 1));
        manager.load(image("fade")).transition(manager.getDefaultTransitionOptions(Drawable.class)
                .transition(animated -> results[2] = animated)).into(view);
        await(() -> results[0] != null && results[1] != null && view.getDrawable() != null);
        assertEquals(8, ((Bitmap) results[0]).getWidth());
        // The downloaded file must hold exactly as many bytes as the PNG that was served.
        assertEquals(png.length, Files.readAllBytes(((File) results[1]).toPath()).length);
        assertSame(view, results[2]);
    }

    /**
     * A target that puts the delivered resource into one slot of a shared array, so a lambda can
     * poll for it.
     */
    static class Into<T> extends CustomTarget<T> {
        final Object[] results;
        final int index;

        Into(Object[] results, int index) {
            this.results = results;
            this.index = index;
        }

        @Override
        public void onResourceReady(T resource, Transition<? super T> transition) {
            // A later delivery overwrites the slot, and clearing never empties it.
            results[index] = resource;
        }

        @Override
        public void onLoadCleared(Drawable placeholder) {
        }
    }
}
