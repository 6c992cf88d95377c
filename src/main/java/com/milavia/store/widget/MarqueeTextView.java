/*
 * Text view that always reports itself as focused, so TextView's marquee ellipsizing, which
 * scrolls only focused or selected views, can run without real focus.
 */
package com.milavia.store.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class MarqueeTextView extends AppCompatTextView {

    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, @Nullable AttributeSet attrs,
                           int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 获取控件焦点
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
