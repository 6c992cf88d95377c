package com.milavia.store.ui.activity.mine;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * What a user does on the flow-people and bill screens: reads a list's rows as laid out, taps a
 * row or a view in it.
 */
class Screens {

    static List<View> rows(RecyclerView list) {
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /**
     * A finger tap on the view, which lies in one of the list's rows.
     */
    static void tap(RecyclerView list, View view) {
        int[] origin = new int[2];
        int[] at = new int[2];
        list.getLocationOnScreen(origin);
        view.getLocationOnScreen(at);
        float x = at[0] - origin[0] + view.getWidth() / 2f;
        float y = at[1] - origin[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
