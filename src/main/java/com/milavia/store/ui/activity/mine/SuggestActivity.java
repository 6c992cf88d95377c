/*
 * Shows a static suggestion page: the base activity inflates activity_suggest and titles it 建议,
 * and every other hook is left empty, with no presenter and event-bus use switched off.
 */
package com.milavia.store.ui.activity.mine;

import com.milavia.store.R;
import com.milavia.store.ui.base.BaseMvpActivity;

import base.BasePresenter;

public class SuggestActivity extends BaseMvpActivity {

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public BasePresenter createPresenter() {
        // Returns null, so the base activity gets no presenter and this screen sends no requests.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_suggest;
    }

    @Override
    public String getPageTitle() {
        return "建议";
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
