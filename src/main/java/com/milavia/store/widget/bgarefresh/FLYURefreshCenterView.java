/*
 * Draws one frame of a wheel image sequence chosen by the scale field. onDraw passes scale to
 * drawFrame, which turns it into a frame index and draws that frame's bitmap unscaled at the
 * top-left corner. setScale only stores the value, so a new frame appears only on the next draw
 * that the caller triggers.
 */
package com.milavia.store.widget.bgarefresh;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.milavia.store.R;

import app.util.BitmapUtil;

public class FLYURefreshCenterView extends View {

    /**
     * 49 frames, 0 to 48. drawFrame reaches index 40 or above only when num ≥ 1.
     */
    public int[] frameResIds = new int[]{R.drawable.refresh_big_wheel_00000,
            R.drawable.refresh_big_wheel_00001,
            R.drawable.refresh_big_wheel_00002,
            R.drawable.refresh_big_wheel_00003,
            R.drawable.refresh_big_wheel_00004,
            R.drawable.refresh_big_wheel_00005,
            R.drawable.refresh_big_wheel_00006,
            R.drawable.refresh_big_wheel_00007,
            R.drawable.refresh_big_wheel_00008,
            R.drawable.refresh_big_wheel_00009,
            R.drawable.refresh_big_wheel_00010,
            R.drawable.refresh_big_wheel_00011,
            R.drawable.refresh_big_wheel_00012,
            R.drawable.refresh_big_wheel_00013,
            R.drawable.refresh_big_wheel_00014,
            R.drawable.refresh_big_wheel_00015,
            R.drawable.refresh_big_wheel_00016,
            R.drawable.refresh_big_wheel_00017,
            R.drawable.refresh_big_wheel_00018,
            R.drawable.refresh_big_wheel_00019,
            R.drawable.refresh_big_wheel_00020,
            R.drawable.refresh_big_wheel_00021,
            R.drawable.refresh_big_wheel_00022,
            R.drawable.refresh_big_wheel_00023,
            R.drawable.refresh_big_wheel_00024,
            R.drawable.refresh_big_wheel_00025,
            R.drawable.refresh_big_wheel_00026,
            R.drawable.refresh_big_wheel_00027,
            R.drawable.refresh_big_wheel_00028,
            R.drawable.refresh_big_wheel_00029,
            R.drawable.refresh_big_wheel_00030,
            R.drawable.refresh_big_wheel_00031,
            R.drawable.refresh_big_wheel_00032,
            R.drawable.refresh_big_wheel_00033,
            R.drawable.refresh_big_wheel_00034,
            R.drawable.refresh_big_wheel_00035,
            R.drawable.refresh_big_wheel_00036,
            R.drawable.refresh_big_wheel_00037,
            R.drawable.refresh_big_wheel_00038,
            R.drawable.refresh_big_wheel_00039,
            R.drawable.refresh_big_wheel_00040,
            R.drawable.refresh_big_wheel_00041,
            R.drawable.refresh_big_wheel_00042,
            R.drawable.refresh_big_wheel_00043,
            R.drawable.refresh_big_wheel_00044,
            R.drawable.refresh_big_wheel_00045,
            R.drawable.refresh_big_wheel_00046,
            R.drawable.refresh_big_wheel_00047,
            R.drawable.refresh_big_wheel_00048};

    public float scale = 0;

    public FLYURefreshCenterView(Context context) {
        super(context);
    }

    public void drawFrame(Canvas canvas, float num) {
        // Truncates toward zero, so 0.5 gives frame 20 and 1 gives frame 40. Values from 0 to just
        // under 1.225 stay within the array, while 1.25 gives 50 and -0.05 gives -2, and both
        // throw.
        int index = (int) (num * 40);
        // The drawable is turned into a bitmap again on every draw, with no caching.
        Bitmap bitmap = BitmapUtil.drawableToBitmap(getResources().getDrawable(frameResIds[index]));
        canvas.drawBitmap(bitmap, 0, 0, null);
    }

    public FLYURefreshCenterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FLYURefreshCenterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScale(float scale) {
        // Does not invalidate; the view keeps showing the old frame until it is redrawn.
        this.scale = scale;
    }

    public float getScale() {
        return scale;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draws after the base View's drawing, so the frame is painted on top of whatever
        // super.onDraw paints.
        drawFrame(canvas, scale);
    }
}
