package com.milavia.store.ui.activity.mine.setting;

import com.milavia.store.R;
import com.milavia.store.ui.activity.login.LoginActivity;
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

    public void logout() {
        SpUtils.clearUserInfo();
        UserDataManager.getInstance().clearUser();
        UserDataManager.getInstance().exit(this);
        navigateTo(LoginActivity.class);
    }
}
