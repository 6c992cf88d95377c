/*
 * Drives FabImpl's hide and show on a real FloatingActionButton. A listener, wrapped in a
 * FabVisibilityCallback per call, records each reported change. Hides and shows run with each flag
 * value while the main looper is idled. The test checks the resulting visibility, animState during
 * and after an animation, the final scale and the order of reports. A final check shows that a
 * pre-draw pass after attaching copies the button's rotation into the impl.
 */
package dd;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ContextThemeWrapper;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.junit.Test;

import java.time.Duration;

import support.AppTestCase;

public class FabImplTest extends AppTestCase {
    @Test
    public void aFabHiddenAndShownAnimatesAndReportsEachChange() {
        FloatingActionButton fab = new FloatingActionButton(
                new ContextThemeWrapper(app, com.google.android.material.R.style.Theme_MaterialComponents_Light));
        FabImpl impl = new FabImpl(fab);
        StringBuilder reported = new StringBuilder();
        FloatingActionButton.OnVisibilityChangedListener listener = new FloatingActionButton.OnVisibilityChangedListener() {
            @Override
            public void onShown(FloatingActionButton button) {
                reported.append("shown ");
            }

            @Override
            public void onHidden(FloatingActionButton button) {
                reported.append("hidden ");
            }
        };
        impl.hide(new FabVisibilityCallback(fab, listener), false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Hidden with false, the button ends INVISIBLE while its user-set visibility stays
        // VISIBLE. Hidden with true below, both become GONE.
        assertEquals(View.INVISIBLE, fab.getVisibility());
        assertEquals(View.VISIBLE, fab.getUserSetVisibility());
        impl.show(new FabVisibilityCallback(fab, listener), false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        impl.hide(new FabVisibilityCallback(fab, listener), true);
        // animState is 1 while the hide animation runs. The second hide during it adds no report,
        // so three hides yield two "hidden" entries.
        assertEquals(1, impl.animState);
        impl.hide(new FabVisibilityCallback(fab, listener), true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.GONE, fab.getVisibility());
        assertEquals(View.GONE, fab.getUserSetVisibility());
        // animState returns to 0 once the animation ends.
        assertEquals(0, impl.animState);

        impl.show(new FabVisibilityCallback(fab, listener), true);
        // Showing makes the button visible at once, and after the animation its scale is back to
        // 1.
        assertEquals(View.VISIBLE, fab.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(1f, fab.getScaleX(), 0f);
        assertEquals("hidden shown hidden shown ", reported.toString());

        impl.onAttachedToWindow();
        fab.setRotation(45f);
        fab.getViewTreeObserver().dispatchOnPreDraw();
        // After onAttachedToWindow, a pre-draw pass copies the button's 45° rotation into
        // impl.rotation.
        assertEquals(45f, impl.rotation, 0f);
    }
}
