/*
 * Shows a full-screen launch screen for two seconds. It then opens MainActivity when UserToken
 * reports a login, or LoginActivity otherwise, and finishes itself in either case. The delay runs
 * on the handler field, so onDestroy can remove the pending callback.
 */
package com.milavia.store.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.milavia.store.R;
import com.milavia.store.model.bean.userinfo.UserToken;
import com.milavia.store.ui.activity.login.LoginActivity;
import com.milavia.store.ui.base.BaseActivity;

public class SplashActivity extends BaseActivity {

    public Handler handler = new Handler();

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public boolean hasTitleBar() {
        return false;
    }

    @Override
    public String getPageTag() {
        return null;
    }

    @Override
    public void initViews() {
        // These flags hide the status and navigation bars and lay content out behind them;
        // IMMERSIVE_STICKY lets the bars appear briefly on a swipe and then hide again.
        int flag = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN;
        getWindow().getDecorView().setSystemUiVisibility(flag);
        navigateNext();
    }

    @Override
    public void initData() {

    }

    private void navigateNext() {
        // The lambda captures this activity; handler is a field so that onDestroy can cancel the
        // pending post.
        handler.postDelayed(() -> {
                // Calling finish in both branches keeps the splash screen out of the back stack.
                if (UserToken.getInstance().isLogin()) {
                    startActivity(new Intent(this, MainActivity.class));
                    finish();
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                }

        }, 2000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaving during the delay opens no next screen.
        handler.removeCallbacksAndMessages(null);
    }

}
