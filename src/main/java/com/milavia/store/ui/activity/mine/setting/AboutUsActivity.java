/*
 * Shows a web page in a ProgressWebView, with the address taken from the intent's "url" extra.
 * JavaScript is enabled and the over-scroll effect is turned off.
 */
package com.milavia.store.ui.activity.mine.setting;

import android.view.View;

import com.milavia.store.R;
import com.milavia.store.ui.base.BaseMvpActivity;
import com.milavia.store.widget.ProgressWebView;

/**
 * Web page of the company, opened with its address under "url".
 */
public class AboutUsActivity extends BaseMvpActivity {
    public ProgressWebView webAboutUs;

    @Override
    public String getPageTitle() {
        return getResources().getString(R.string.title_about_us);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initViews() {
        webAboutUs = findViewById(R.id.web_about_us);
    }

    /**
     * Runs after initViews in BaseActivity.onCreate, so webAboutUs has already been found.
     */
    @Override
    public void initData() {
        webAboutUs.getSettings().setJavaScriptEnabled(true);
        webAboutUs.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webAboutUs.loadUrl(getIntent().getStringExtra("url"));
    }
}
