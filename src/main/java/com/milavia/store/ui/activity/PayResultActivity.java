/*
 * Shows the outcome of a payment from the payResult extra and closes when the OK view is clicked.
 * The layout's default image and hint stay unless the value is FAILURE, and the screen has no
 * presenter.
 */
package com.milavia.store.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import base.BasePresenter;

import butterknife.BindView;
import butterknife.OnClick;

import com.milavia.store.R;
import com.milavia.store.ui.base.BaseMvpActivity;

public class PayResultActivity extends BaseMvpActivity {

    /**
     * Values for the payResult extra sent by PayActivity.
     */
    public static final String RESULT_SUCCESS = "SUCCESS";
    public static final String RESULT_FAILURE = "FAILURE";
    @BindView(R.id.iv_pay_result_img)
    public ImageView ivPayResultImg;
    @BindView(R.id.tv_pay_result_hint)
    public TextView tvPayResultHint;

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public String getPageTag() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_result;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        // The extra must be present; any value other than FAILURE, SUCCESS included, keeps the
        // layout's default image and text.
        if (getIntent().getStringExtra("payResult").equals(RESULT_FAILURE)) {
            ivPayResultImg.setImageDrawable(getResources().getDrawable(R.mipmap.ic_pay_failure));
            tvPayResultHint.setText(getResources().getString(R.string.pay_fail_hint));
        }

    }

    @OnClick(R.id.okView)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.okView:
                finish();
                break;
        }
    }

    @Override
    public BasePresenter createPresenter() {
        // This screen has no presenter, so the base class receives null from this factory.
        return null;
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void onError(int errorCode) {

    }
}
