/*
 * Wraps ViewPager so that swiping can be turned off while setCurrentItem still turns pages. With
 * paging off, both touch methods return false: children get every touch and the pager never drags.
 */
package com.milavia.store.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A pager whose swiping can be turned off, leaving page changes to the tabs.
 */
public class CustomViewPage extends ViewPager {
    private boolean pagingEnabled = true;

    public CustomViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        pagingEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Short-circuits, so the pager's own touch tracking is skipped entirely while paging is
        // off.
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return pagingEnabled && super.onTouchEvent(ev);
    }
}
