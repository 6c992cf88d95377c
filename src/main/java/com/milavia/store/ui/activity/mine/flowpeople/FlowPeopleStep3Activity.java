/*
 * Last step of the flow-people registration. It takes the request bean carried over from step 2
 * and lets the user pick education, marriage status and political status from string-array lists.
 * Submitting copies every field into the bean and sends it through FlowPeoplePresenter.
 * onRegisterSuccess, a FlowPeopleView callback, notifies other screens over RxBus and returns to
 * FlowPeopleActivity. This page only registers, so the other FlowPeopleView callbacks are empty.
 */
package com.milavia.store.ui.activity.mine.flowpeople;

import app.presenter.FlowPeoplePresenter;
import app.util.ToastUtil;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.hwangjr.rxbus.RxBus;
import com.milavia.store.R;
import com.milavia.store.model.bean.flowpeople.DeclareHouseAddressResponseBean;
import com.milavia.store.model.bean.flowpeople.FlowPeopleHouseInfoResponseBean;
import com.milavia.store.model.bean.flowpeople.FlowPeopleListResponseBean;
import com.milavia.store.model.bean.flowpeople.FlowPeopleRegisterRequestBean;
import com.milavia.store.ui.base.BaseMvpActivity;

import java.util.Arrays;
import java.util.List;

import contracts.FlowPeopleContract;
import event.FlowPeopleRegisterEvent;
import result.BindResultEvent;

/**
 * 流动人口登记的第三步：工作、文化程度、婚姻状况、政治面貌和子女，提交登记
 */
public class FlowPeopleStep3Activity extends BaseMvpActivity<FlowPeoplePresenter> implements FlowPeopleContract.FlowPeopleView {

    public EditText etInformationPerfectOccupation;
    public EditText etInformationPerfectWorkUnit;
    public EditText etInformationPerfectWorkAddress;
    public EditText etInformationPerfectWordPhone;
    public EditText tvInformationPerfectEducationalLevel;
    public EditText tvInformationPerfectMarriageStatus;
    public EditText tvInformationPerfectPoliticsFace;
    public EditText etInformationPerfectBabyName;
    public EditText etInformationPerfectBabyCardNumber;

    /**
     * Filled by steps 1 and 2; this page adds its own fields to the same object and submits it.
     */
    public FlowPeopleRegisterRequestBean requestBean;

    @Override
    public String getPageTitle() {
        return getResources().getString(R.string.flow_register_three);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_flow_people_register_3;
    }

    @Override
    public FlowPeoplePresenter createPresenter() {
        // BaseMvpActivity creates and attaches this before initViews, so presenter is already set
        // when a click submits.
        return new FlowPeoplePresenter();
    }

    @Override
    public void initViews() {
        requestBean = (FlowPeopleRegisterRequestBean) getIntent().getSerializableExtra("flow_people_request_bean");
    }

    @Override
    public void initData() {

    }

    /**
     * Dispatches by view id: the three picker cases only fill a field, and only R.id.action writes
     * to the bean and submits.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_information_perfect_educationalLevel:
                choose(tvInformationPerfectEducationalLevel, R.array.flow_people_educational_levels);
                break;
            case R.id.tv_information_perfect_marriageStatus:
                choose(tvInformationPerfectMarriageStatus, R.array.flow_people_marriage_status);
                break;
            case R.id.tv_information_perfect_politicsFace:
                choose(tvInformationPerfectPoliticsFace, R.array.flow_people_politics_faces);
                break;
            case R.id.action:
                requestBean.setCszy(etInformationPerfectOccupation.getText().toString());
                requestBean.setGzdw(etInformationPerfectWorkUnit.getText().toString());
                requestBean.setGzdz(etInformationPerfectWorkAddress.getText().toString());
                requestBean.setDwlxdh(etInformationPerfectWordPhone.getText().toString());
                // Education and political status are sent as the text shown, while marriage status
                // goes as a number: the third list entry gives indexOf 2 + 1 = 3, and text typed
                // by hand that is not in the list also gives -1 + 1 = 0.
                requestBean.setWhcd(tvInformationPerfectEducationalLevel.getText().toString());
                // The marriage status goes as its code: its place in the list from 1, 0 when none is chosen.
                requestBean.setHyzk(Arrays.asList(getResources().getStringArray(R.array.flow_people_marriage_status))
                        .indexOf(tvInformationPerfectMarriageStatus.getText().toString()) + 1);
                requestBean.setZzmm(tvInformationPerfectPoliticsFace.getText().toString());
                requestBean.setEtxm(etInformationPerfectBabyName.getText().toString());
                requestBean.setCszh(etInformationPerfectBabyCardNumber.getText().toString());
                // No field is checked before sending; empty strings go to the presenter as they
                // are.
                presenter.registerFlowPeople(requestBean, true);
                break;
        }
    }

    /**
     * Shows the array's entries as a list. Tapping one puts that entry's text into field, because
     * which is its index in the same array. The text therefore matches the list exactly when
     * indexOf runs later.
     */
    private void choose(EditText field, int entriesId) {
        String[] entries = getResources().getStringArray(entriesId);
        new AlertDialog.Builder(this)
                .setItems(entries, (dialog, which) -> field.setText(entries[which]))
                .show();
    }

    /**
     * The tabs reload on the event; the registration screens above them close.
     */
    @Override
    public void onRegisterSuccess(BindResultEvent event) {
        ToastUtil.show("登记成功");
        RxBus.get().post(new FlowPeopleRegisterEvent());
        Intent intent = new Intent(this, FlowPeopleActivity.class);
        // SINGLE_TOP hands the intent to an existing FlowPeopleActivity instead of making a new
        // one; if none is in the task, a new one starts.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    /**
     * Unused here, since this page never asks for the list; left empty to satisfy FlowPeopleView.
     */
    @Override
    public void showFlowPeople(List<FlowPeopleListResponseBean> list) {

    }

    @Override
    public void onCancelSuccess(BindResultEvent event) {

    }

    @Override
    public void showHouseInfo(FlowPeopleHouseInfoResponseBean flowPeopleHouseInfoResponseBean) {

    }

    @Override
    public void showDeclareAddresses(List<DeclareHouseAddressResponseBean> declareAddresses) {

    }
}
