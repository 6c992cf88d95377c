package com.milavia.store.ui.activity.mine.setting;

import com.milavia.store.R;
import com.milavia.store.ui.activity.login.LoginActivity;
import com.milavia.store.ui.base.BaseActivity;

import app.util.SpUtils;
import manager.UserDataManager;

/**
 * 设置: logging out clears the session, closes the open screens and returns to login.
 */
public class SettingActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public String getPageTitle() {
        return getResources().getString(R.string.setting_title);
    }

    @Override
    public void initViews() {
        findViewById(R.id.tv_setting_logout).setOnClickListener(v -> logout());
    }

    @Override
    public void initData() {
    }

    /**
     * As the main screen does when the session has expired.
     */
    public void logout() {
        SpUtils.clearUserInfo();
        UserDataManager.getInstance().clearUser();
        UserDataManager.getInstance().exit(this);
        navigateTo(LoginActivity.class);
    }
}
