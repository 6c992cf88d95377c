/*
 * Shows the result screen of face verification with a fixed layout and title. Pressing the query
 * text closes it. It uses no presenter, and its error callbacks do nothing.
 */
package com.milavia.store.ui.activity.home;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milavia.store.R;
import com.milavia.store.ui.base.BaseMvpActivity;

import base.BasePresenter;

public class RealNameFaceIdentifyResultActivity extends BaseMvpActivity {
    public int statusCode;
    public Resources resources;

    @BindView(R.id.iv_real_name_result_img)
    public ImageView ivRealNameResultImg;
    @BindView(R.id.tv_real_name_result_hint)
    public TextView tvRealNameResultHint;
    @BindView(R.id.tv_real_name_result_query)
    public TextView tvRealNameResultQuery;

    @Override
    public int getLayoutId() {
        return R.layout.activity_real_name_face_identify_result;
    }

    @Override
    public String getPageTitle() {
        // Relies on initData having already set resources; before that, resources is null.
        return resources.getString(R.string.title_real);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        resources = getResources();

        this.getIntent().getExtras();
    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public BasePresenter createPresenter() {
        // Returning null means this screen has no presenter.
        return null;
    }

    @Override
    public String getRightText() {
        return null;
    }

    @OnClick(R.id.tv_real_name_result_query)
    public void onViewClick(View v) {
        if (v.getId() == R.id.tv_real_name_result_query) {
            // Closing the screen returns to whatever activity is below it in the back stack.
            finish();
        }
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void onError(int code) {

    }
}
