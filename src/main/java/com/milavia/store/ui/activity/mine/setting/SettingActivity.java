package com.milavia.store.ui.activity.mine.setting;

import android.content.Intent;

import com.milavia.store.R;
import com.milavia.store.ui.base.BaseMvpActivty;

import app.util.SpUtils;
import base.BasePresenter;
import manager.UserDataManager;

/**
 * 设置: logging out clears the session, closes the open screens and returns to login.
 */
public class SettingActivity extends BaseMvpActivty {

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

    @Override
    public BasePresenter initStatusBar() {
        return null;
    }

    /**
     * As the main screen does when the session has expired. The login screen is named by its class
     * name: it is part of the start screens, which reach this one through the main screen's tabs.
     */
    public void logout() {
        SpUtils.clearUserInfo();
        UserDataManager.getInstance().clearUser();
        UserDataManager.getInstance().exit(this);
        startActivity(new Intent().setClassName(this, "com.milavia.store.ui.activity.login.LoginActivity"));
    }
}
