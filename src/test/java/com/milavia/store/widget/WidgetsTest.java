/*
 * Unit tests for the app's custom widgets, each built directly on the application context with no
 * activity. They check that the marquee reports focus beside another focused view, and the pixels
 * the dash line draws. They also check the password cells' size, content and too-short toast, and
 * that the progress web view's bar follows load progress and scrolling.
 */
package com.milavia.store.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import support.AppTestCase;

public class WidgetsTest extends AppTestCase {
    @Test
    public void theMarqueeKeepsFocusWhileAnotherViewHoldsIt() {
        LinearLayout root = new LinearLayout(app);
        EditText other = new EditText(app);
        MarqueeTextView marquee = new MarqueeTextView(app);
        root.addView(other);
        root.addView(marquee);
        other.requestFocus();
        assertTrue(other.isFocused());
        // Both views report focus at once, so the marquee stays focused whichever view holds the
        // real focus.
        assertTrue(marquee.isFocused());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theDashLineDrawsDashesAcrossItsMiddle() {
        DashLineView line = new DashLineView(app, Robolectric.buildAttributeSet().build());
        line.layout(0, 0, 40, 9);
        Bitmap bitmap = Bitmap.createBitmap(40, 9, Bitmap.Config.ARGB_8888);
        line.draw(new Canvas(bitmap));
        // On the 40×9 bitmap, the middle row (y 4) is painted at x 7 and 27 but clear at x 17: a
        // dash, a gap, then a dash. The top row is clear, so the line only crosses the middle.
        assertNotEquals(0, bitmap.getPixel(7, 4));
        assertEquals(0, bitmap.getPixel(17, 4));
        assertNotEquals(0, bitmap.getPixel(27, 4));
        assertEquals(0, bitmap.getPixel(7, 0));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void passwordCellsShowOneCharacterEachOrToastWhenTooShort() {
        PasswordOpenTextView cells = new PasswordOpenTextView(app);
        assertEquals(20f, cells.cells.get(0).getTextSize(), 0.5f);
        cells.setTextContent("123456".toCharArray());
        // Six characters give five child cells, and the fifth shows "5"; the sixth character has
        // no cell.
        assertEquals(5, cells.getChildCount());
        assertEquals("5", cells.cells.get(4).getText().toString());
        cells.setTextContent("98".toCharArray());
        // idle() lets the toast post. The two-character input is refused, so the cells keep the
        // earlier "1" and the minimum-length toast shows.
        idle();
        assertEquals("1", cells.cells.get(0).getText().toString());
        assertEquals("密码长度不能小于5", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theProgressBarFollowsThePageLoadAndTheScroll() {
        ProgressWebView web = new ProgressWebView(app, Robolectric.buildAttributeSet().build());
        // Progress 40 shows the bar at 40, 100 hides it, and a later 10 shows it again for the
        // next load.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(View.VISIBLE, web.progressBar.getVisibility());
        assertEquals(40, web.progressBar.getProgress());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, web.progressBar.getVisibility());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 10);
        assertEquals(View.VISIBLE, web.progressBar.getVisibility());
        // Scrolling to y 120 moves the bar's AbsoluteLayout y to 120, so it stays at the top of
        // the visible area.
        web.onScrollChanged(0, 120, 0, 0);
        assertEquals(120, ((AbsoluteLayout.LayoutParams) web.progressBar.getLayoutParams()).y);
    }
}
