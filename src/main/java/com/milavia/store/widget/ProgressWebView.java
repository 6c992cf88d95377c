/*
 * WebView with an 8 px horizontal progress bar in its top-left corner, driven by its own chrome
 * client. The bar is hidden at 100 % and shown with the new value for any other progress.
 * onScrollChanged moves the bar to the scroll offset so it stays at the top of the visible area.
 * Setting another WebChromeClient replaces this one, and the bar then stops updating.
 */
package com.milavia.store.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.milavia.store.R;

public class ProgressWebView extends WebView {

    public ProgressBar progressBar;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);

        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.bg_web_progress));
        // AbsoluteLayout params place the bar at x = 0, y = 0 of the WebView's content, full
        // width.
        progressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(LayoutParams.MATCH_PARENT, 8, 0, 0));
        addView(progressBar);

        setWebChromeClient(new ProgressChromeClient());
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        AbsoluteLayout.LayoutParams layoutParams = (AbsoluteLayout.LayoutParams) progressBar.getLayoutParams();
        // Follows the scroll offset; scrolled to y = 300, the bar sits at content y = 300, which
        // is the top visible edge.
        layoutParams.x = l;
        layoutParams.y = t;
        progressBar.setLayoutParams(layoutParams);
        super.onScrollChanged(l, t, oldl, oldt);
    }

    public class ProgressChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                // Shown again when a new load reports progress below 100 after an earlier load hid
                // the bar.
                if (progressBar.getVisibility() == View.GONE) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);

        }

    }
}
