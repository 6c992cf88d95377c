package com.milavia.store.widget;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

/**
 * The app's pull-to-refresh layout, used in the layouts by this name.
 */
public class AudioBGARefreshLayout extends BGARefreshLayout {

    public AudioBGARefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
