/*
 * Second step of the flow-people registration. It takes the request bean that the previous step
 * filled from the intent, adds this page's four text fields, and passes the bean on to step 3
 * under the same extra key. The views are injected by FlowPeopleStep2Activity_ViewBinding before
 * initViews runs, and no presenter is used.
 */
package com.milavia.store.ui.activity.mine.flowpeople;

import base.BasePresenter;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.milavia.store.R;
import com.milavia.store.model.bean.flowpeople.FlowPeopleRegisterRequestBean;
import com.milavia.store.ui.base.BaseMvpActivity;

/**
 * 流动人口登记的第二步：户籍地址、居住事由、居住处所和备注
 */
public class FlowPeopleStep2Activity extends BaseMvpActivity {

    @BindView(R.id.et_flow_people_hjxxdz)
    public EditText etFlowPeopleHjxxdz;
    @BindView(R.id.et_flow_people_jzsy)
    public EditText etFlowPeopleJzsy;
    @BindView(R.id.et_flow_people_jzcs)
    public EditText etFlowPeopleJzcs;
    @BindView(R.id.et_flow_people_bzxx)
    public EditText etFlowPeopleBzxx;

    public FlowPeopleRegisterRequestBean requestBean;

    @Override
    public String getPageTitle() {
        return getResources().getString(R.string.flow_register_two);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_flow_people_register_2;
    }

    /**
     * Returning null makes BaseMvpActivity skip attaching, so this page has no presenter and sends
     * nothing to the server itself.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initViews() {
        requestBean = (FlowPeopleRegisterRequestBean) getIntent().getSerializableExtra("flow_people_request_bean");
    }

    @Override
    public void initData() {

    }

    /**
     * Field text is copied as typed, empty strings included; the key must match what
     * FlowPeopleStep3Activity.initViews reads.
     */
    @OnClick(R.id.tv_flow_people_next_step3)
    public void onClick(View view) {
        requestBean.setHjxxdz(etFlowPeopleHjxxdz.getText().toString());
        requestBean.setJzsy(etFlowPeopleJzsy.getText().toString());
        requestBean.setJzcs(etFlowPeopleJzcs.getText().toString());
        requestBean.setBzxx(etFlowPeopleBzxx.getText().toString());
        Bundle bundle = new Bundle();
        bundle.putSerializable("flow_people_request_bean", requestBean);
        navigateToWithBundle(FlowPeopleStep3Activity.class, bundle);
    }
}
