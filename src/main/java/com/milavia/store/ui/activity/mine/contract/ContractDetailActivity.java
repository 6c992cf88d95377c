/*
 * Loads one contract's details through ContractPresenter, using the "orderId" intent extra, and
 * fills the text views when the presenter calls showContractDetail. The response is kept in
 * detailBean so that the attachment button can pass its face-image list to
 * AccessoryContractActivity under the "list" key. showContracts is part of the shared view
 * contract but does nothing on this screen.
 */
package com.milavia.store.ui.activity.mine.contract;

import app.util.ToastUtil;
import app.util.PhoneValidator;
import app.util.DateUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.milavia.store.R;
import com.milavia.store.model.bean.mycontract.MyContractDetailResponseBean;
import com.milavia.store.model.bean.mycontract.MyContractResponseBean;
import com.milavia.store.ui.base.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

import contracts.MyContractContract;

import app.presenter.ContractPresenter;

/**
 * 描述 合同详情
 *
 */

public class ContractDetailActivity extends BaseMvpActivity<ContractPresenter> implements MyContractContract.MyContractView {

    @BindView(R.id.tv_contract_detail_username)
    public TextView tvContractDetailUsername;
    @BindView(R.id.tv_contract_detail_phone_number)
    public TextView tvContractDetailPhoneNumber;
    @BindView(R.id.tv_contract_detail_card_type)
    public TextView tvContractDetailCardType;
    @BindView(R.id.tv_contract_detail_card_number)
    public TextView tvContractDetailCardNumber;
    @BindView(R.id.tv_contract_detail_house_address)
    public TextView tvContractDetailHouseAddress;
    @BindView(R.id.tv_contract_detail_sign_date)
    public TextView tvContractDetailSignDate;
    @BindView(R.id.tv_contract_detail_end_date)
    public TextView tvContractDetailEndDate;

    /**
     * Null until the first non-null detail response arrives; the click handler checks it before
     * reading attachments.
     */
    public MyContractDetailResponseBean detailBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_contract_detail;
    }

    @Override
    public String getPageTitle() {
        return getResources().getString(R.string.activity_contract_detail);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        String orderId = getIntent().getStringExtra("orderId");
        // The orderId extra is passed to the presenter as read, and the view is filled later
        // through showContractDetail.
        presenter.queryContractDetail(orderId);
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.show(message);
    }

    @Override
    public ContractPresenter createPresenter() {
        return new ContractPresenter();
    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public void onError(int status) {

    }

    @Override
    public String getPageTag() {
        return null;
    }

    @Override
    public void showContracts(List<MyContractResponseBean> response) {

    }

    @Override
    public void showContractDetail(MyContractDetailResponseBean response) {
        if (response != null) {
            detailBean = response;
            // Each field passes through PhoneValidator.safeText before display, and the two dates
            // then go through DateUtils.formatDate.
            tvContractDetailHouseAddress.setText(PhoneValidator.safeText(response.getFwdz()));
            tvContractDetailSignDate.setText(DateUtils.formatDate(PhoneValidator.safeText(response.getRzsj())));
            tvContractDetailEndDate.setText(DateUtils.formatDate(PhoneValidator.safeText(response.getLdsj())));
            // Only the first tenant whose getZklx equals "0" fills the personal fields, and break
            // ignores any later match. getTenantList and each getZklx must be non-null here,
            // because both are dereferenced directly.
            for (MyContractDetailResponseBean.TenantListBean bean : response.getTenantList()) {
                if (bean.getZklx().equals("0")) {
                    tvContractDetailUsername.setText(PhoneValidator.safeText(bean.getZkxm()));
                    tvContractDetailPhoneNumber.setText(PhoneValidator.safeText(bean.getLxdh()));
                    // A null getZjzl leaves the card type text unchanged; "1" selects the
                    // person-card string and any other value selects the company-card string.
                    if (bean.getZjzl() != null) {
                        tvContractDetailCardType.setText(bean.getZjzl().equals("1") ?
                                getResources().getString(R.string.contract_person_card_topeople) :
                                getResources().getString(R.string.contract_company_card_tocompany));
                    }
                    tvContractDetailCardNumber.setText(PhoneValidator.safeText(bean.getZjhm()));
                    break;
                }
            }
        }
    }

    @OnClick(R.id.tv_contract_detail_addition_contract)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_contract_detail_addition_contract:
                // Shows a toast and stops if no detail has loaded yet or the face-image list is
                // empty.
                if(detailBean == null || detailBean.getFaceImg().size() < 1){
                    Toast.makeText(ContractDetailActivity.this, "暂无合同附件", Toast.LENGTH_LONG).show();
                    return;
                }
                // The cast needs the list to be an ArrayList at runtime, because
                // putStringArrayList only accepts that type.
                ArrayList<String> faceImg = (ArrayList<String>) detailBean.getFaceImg();
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("list", faceImg);
                navigateToWithBundle(AccessoryContractActivity.class, bundle);
                break;
            default:
                break;
        }
    }
}
