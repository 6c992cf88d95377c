/*
 * Shows a static customer-service page: the base activity inflates activity_customer_service and
 * titles it 联系客服, and every other hook is left empty, with no presenter and event-bus use switched
 * off.
 */
package com.milavia.store.ui.activity.mine;

import com.milavia.store.R;
import com.milavia.store.ui.base.BaseMvpActivity;

import base.BasePresenter;

public class CustomServiceActivity extends BaseMvpActivity {

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public BasePresenter createPresenter() {
        // Returns null, so the base activity is given no presenter for this screen and nothing
        // here issues requests.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_service;
    }

    @Override
    public String getPageTitle() {
        return "联系客服";
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void onError(int errorCode) {

    }

    @Override
    public String getPageTag() {
        return null;
    }
}
