/*
 * Draws a grey dashed line across the full width at the view's vertical middle. Dashes are 15 px
 * drawn and 5 px skipped, with a 3 px stroke.
 */
package com.milavia.store.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class DashLineView extends View {

    public Paint linePaint;
    public Path linePath;

    public DashLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(Color.parseColor("#CECECE"));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(3);
        linePaint.setPathEffect(new DashPathEffect(new float[]{15, 5}, 0));
        linePath = new Path();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Integer division, so a height of 9 puts the line at y = 4.
        int y = getHeight() / 2;
        // Reset so each draw builds a single segment instead of adding to the previous path.
        linePath.reset();
        linePath.moveTo(0, y);
        linePath.lineTo(getWidth(), y);
        canvas.drawPath(linePath, linePaint);
    }

}
