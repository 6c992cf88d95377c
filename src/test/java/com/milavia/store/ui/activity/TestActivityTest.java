/*
 * Tests TestActivity's pull-to-refresh header and its photo picker. The refresh test drives the
 * layout with synthetic touches. It checks the status, the header's frame index, text, margin and
 * images across pull, release, refreshing and end, including the reset after a delay. A
 * native-graphics test checks that the center view draws the wheel frame of its scale. The photo
 * test walks through the popup, a camera capture, a cancel, a gallery pick, a new capture and
 * dismissal by the back key.
 */
package com.milavia.store.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.milavia.store.R;
import com.milavia.store.widget.bgarefresh.BGAFLYURefreshHeader;
import com.milavia.store.widget.bgarefresh.FLYURefreshCenterView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;

import display.DensityUtil;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout.RefreshStatus;
import support.AppTestCase;

public class TestActivityTest extends AppTestCase {

    /**
     * Encodes a 4×4 bitmap as a JPEG at quality 90. This gives real image bytes whose length can
     * be compared after they are written or copied.
     */
    private static byte[] jpeg() {
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /**
     * Sends one touch at x = 50 with matching down and event times. The event is recycled after
     * dispatch.
     */
    private void touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, 50, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * Advances virtual time on the main looper so delayed posts and animations run.
     */
    private void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void theListIsPulledReleasedRefreshedAndEnded() {
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        BGAFLYURefreshHeader header = (BGAFLYURefreshHeader) activity.orderRefreshLayout.getChildAt(0);
        // The pull distance is measured in units of 30 dp converted to pixels.
        int height = DensityUtil.dpToPx(activity, 30);
        touch(activity.orderRefreshLayout, MotionEvent.ACTION_DOWN, 100);
        // A pull of 1.5 units gives PULL_DOWN with a frame index strictly between 0 and 39,
        // partway through the pull frames.
        touch(activity.orderRefreshLayout, MotionEvent.ACTION_MOVE, 100 + height + height / 2);
        assertEquals(RefreshStatus.PULL_DOWN, activity.orderRefreshLayout.getCurrentRefreshStatus());
        assertEquals(View.VISIBLE, header.pullDownImage.getVisibility());
        assertTrue(header.currentImageIndex > 0 && header.currentImageIndex < 39);

        // Pulling on to 3 and then 4 units reaches RELEASE_REFRESH. The header then shows its last
        // frame, 39, shows the right text and gives the left view a positive right margin.
        touch(activity.orderRefreshLayout, MotionEvent.ACTION_MOVE, 100 + 3 * height);
        touch(activity.orderRefreshLayout, MotionEvent.ACTION_MOVE, 100 + 4 * height);
        assertEquals(RefreshStatus.RELEASE_REFRESH, activity.orderRefreshLayout.getCurrentRefreshStatus());
        assertTrue(header.getCanDoRefresh());
        assertEquals(39, header.currentImageIndex);
        assertEquals(View.VISIBLE, header.rightText.getVisibility());
        assertTrue(header.leftParams.rightMargin > 0);

        touch(activity.orderRefreshLayout, MotionEvent.ACTION_UP, 100 + 4 * height);
        assertEquals(RefreshStatus.REFRESHING, activity.orderRefreshLayout.getCurrentRefreshStatus());
        // The reference is kept so the same animation can be checked to stop after endRefreshing.
        AnimationDrawable spinning = header.refreshAnim;
        assertTrue(spinning.isRunning());
        assertEquals(View.INVISIBLE, header.pullDownImage.getVisibility());

        // endRefreshing returns the layout to IDLE and stops the animation at once. The header's
        // visual reset is only checked after 1000 ms of virtual time.
        activity.orderRefreshLayout.endRefreshing();
        assertEquals(RefreshStatus.IDLE, activity.orderRefreshLayout.getCurrentRefreshStatus());
        assertFalse(spinning.isRunning());
        idleFor(1000);
        assertEquals(View.VISIBLE, header.pullDownImage.getVisibility());
        assertEquals(View.INVISIBLE, header.refreshingImage.getVisibility());
        // After the reset the pull image is back on the first wheel frame and the margin returns
        // to 0.
        assertEquals(R.drawable.refresh_big_wheel_00000, shadowOf(header.pullDownImage.getDrawable()).getCreatedFromResId());
        assertEquals(0, header.leftParams.rightMargin);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theCenterViewDrawsTheWheelFrameOfItsScale() {
        FLYURefreshCenterView center = new FLYURefreshCenterView(app);
        // At scale 1 the center pixel drawn into the 60×60 bitmap must equal the center pixel of
        // wheel frame 00040.
        center.setScale(1f);
        Bitmap drawn = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        center.draw(new Canvas(drawn));
        Bitmap frame = BitmapFactory.decodeResource(app.getResources(), R.drawable.refresh_big_wheel_00040);
        assertEquals(frame.getPixel(frame.getWidth() / 2, frame.getHeight() / 2), drawn.getPixel(frame.getWidth() / 2, frame.getHeight() / 2));
    }

    @Test
    public void aPhotoFromTheCameraOrTheGalleryIsKept() throws Exception {
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        ShadowActivity screen = shadowOf(activity);
        // Opening the popup dims the window to alpha 0.4 after 500 ms. Choosing a source closes
        // the popup, and 500 ms later alpha is back to 1.
        activity.findViewById(R.id.tv_select_photo).performClick();
        assertTrue(activity.popupWindow.isShowing());
        idleFor(500);
        assertEquals(0.4f, activity.getWindow().getAttributes().alpha, 0.01f);
        activity.popupWindow.getContentView().findViewById(R.id.tv_photograph_photo).performClick();
        assertFalse(activity.popupWindow.isShowing());
        idleFor(500);
        assertEquals(1f, activity.getWindow().getAttributes().alpha, 0.01f);

        // The camera intent carries an EXTRA_OUTPUT uri. The JPEG is written there as a camera app
        // would, then RESULT_OK is delivered, and photoFile must hold the same number of bytes.
        Intent camera = screen.getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        byte[] photo = jpeg();
        try (OutputStream out = activity.getContentResolver().openOutputStream(output)) {
            out.write(photo);
        }
        screen.receiveResult(camera, Activity.RESULT_OK, null);
        assertEquals(photo.length, Files.readAllBytes(activity.photoFile.toPath()).length);

        activity.findViewById(R.id.tv_select_photo).performClick();
        activity.popupWindow.getContentView().findViewById(R.id.tv_photograph_photo).performClick();
        // A cancelled capture leaves photoFile null.
        screen.receiveResult(screen.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertNull(activity.photoFile);

        activity.findViewById(R.id.tv_select_photo).performClick();
        activity.popupWindow.getContentView().findViewById(R.id.tv_pick_photo).performClick();
        // The gallery is opened through a chooser that wraps an ACTION_PICK intent. The result is
        // delivered against the chooser intent.
        Intent chooser = screen.getNextStartedActivityForResult().intent;
        Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The registered stream makes the picked uri return the JPEG bytes, which the activity
        // copies into photoFile.
        shadowOf(activity.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(photo));
        screen.receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        assertNotNull(activity.photoFile);
        assertEquals(photo.length, Files.readAllBytes(activity.photoFile.toPath()).length);
        File picture = activity.photoFile;
        activity.findViewById(R.id.tv_select_photo).performClick();
        activity.popupWindow.getContentView().findViewById(R.id.tv_photograph_photo).performClick();
        // Starting a new capture assigns a new photoFile rather than reusing the picked one.
        assertNotEquals(picture, activity.photoFile);

        activity.findViewById(R.id.tv_select_photo).performClick();
        View content = activity.popupWindow.getContentView();
        // The popup content takes focus so the back key event reaches it and dismisses the popup.
        content.requestFocus();
        content.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(activity.popupWindow.isShowing());
    }
}
