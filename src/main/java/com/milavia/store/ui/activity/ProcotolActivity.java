/*
 * Shows the user agreement or the privacy policy in a ProgressWebView, chosen by the protocol_type
 * int extra. The same extra picks the page title and, in initData, which AppConfig URL is loaded.
 */
package com.milavia.store.ui.activity;

import android.view.View;

import butterknife.BindView;

import base.BasePresenter;

import com.milavia.store.R;
import com.milavia.store.ui.base.BaseMvpActivity;
import com.milavia.store.widget.ProgressWebView;

import config.AppConfig;

public class ProcotolActivity extends BaseMvpActivity {
    public static final String EXTRA_PROTOCOL_TYPE = "protocol_type";
    public static final int PROTOCOL_TYPE_AGREEMENT = 0x11;
    public static final int PROTOCOL_TYPE_PRIVACY = 0x02;
    @BindView(R.id.web_protocol)
    public ProgressWebView webProtocol;

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public String getPageTitle() {
        // A missing extra reads as 0, which is not PROTOCOL_TYPE_PRIVACY, so the agreement title
        // is shown for it and for any other value.
        int type = getIntent().getIntExtra(EXTRA_PROTOCOL_TYPE, 0);
        if (type == PROTOCOL_TYPE_PRIVACY) {
            return getResources().getString(R.string.protocol_privacy);
        } else {
            return getResources().getString(R.string.xieyi);
        }
    }

    @Override
    public String getPageTag() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_protocol;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData() {
        webProtocol.getSettings().setJavaScriptEnabled(true);
        webProtocol.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webProtocol.setVerticalScrollBarEnabled(false);
        webProtocol.setHorizontalScrollBarEnabled(false);
        int type = getIntent().getIntExtra(EXTRA_PROTOCOL_TYPE, 0);

        // Two separate checks: a type that matches neither constant, including the default 0,
        // loads no URL.
        if (type == PROTOCOL_TYPE_AGREEMENT) {
            webProtocol.loadUrl(AppConfig.AGREEMENT_URL);
        }
        if (type == PROTOCOL_TYPE_PRIVACY) {
            webProtocol.loadUrl(AppConfig.PRIVACY_URL);
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void onError(int errorCode) {

    }
}
