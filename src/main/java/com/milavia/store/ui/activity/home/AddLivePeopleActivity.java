/*
 * A form for adding a resident to an order: a name, a phone number, and a checkbox that must be
 * ticked. Tapping the submit view checks the three inputs and stops at the first failure with a
 * toast. When all pass, it builds an AddLivePeopleRequestBean and hands it to
 * HomePresenter.addLivePeople. When onAddLivePeopleSuccess is called back, it posts a
 * PaymentBillChangedEvent on RxBus and closes the page. The other HomeView callbacks are empty
 * here.
 */
package com.milavia.store.ui.activity.home;

import app.util.PhoneValidator;
import app.util.SpUtils;
import app.util.ToastUtil;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.milavia.store.R;
import com.milavia.store.model.bean.home.AddLivePeopleRequestBean;
import com.milavia.store.model.bean.home.HomeDataResponseBean;
import com.milavia.store.ui.base.BaseMvpActivity;

import app.presenter.HomePresenter;

import contracts.HomeContract;

import result.BindResultEvent;

import java.util.List;

import event.PaymentBillChangedEvent;
import com.hwangjr.rxbus.RxBus;

/**
 * 添加住客页面
 */
public class AddLivePeopleActivity extends BaseMvpActivity<HomePresenter> implements HomeContract.HomeView {

    @Override
    public String getPageTag() {
        return null;
    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public String getPageTitle() {
        return getResources().getString(R.string.title_add_live_people);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_live_people;
    }

    @BindView(R.id.et_input_live_people_name)
    public EditText etInputLivePeopleName;
    @BindView(R.id.et_input_live_people_phone)
    public EditText etInputLivePeoplePhone;
    @BindView(R.id.cb_give_live_people_open_lock_permission)
    public AppCompatCheckBox cbGiveLivePeopleOpenLockPermission;
    @BindView(R.id.tv_add_people_query)
    public TextView tvAddPeopleQuery;

    /**
     * 需要传参
     */
    public String orderId;

    @Override
    public void initViews() {
        // getStringExtra returns null when the caller passed no orderId, and the request then
        // carries a null order id.
        orderId = getIntent().getStringExtra("orderId");
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void initData() {
        // setSupportButtonTintList is a restricted AppCompat API, hence the RestrictedApi
        // suppression. The tint is the color_85c117 resource.
        cbGiveLivePeopleOpenLockPermission.setSupportButtonTintList(
                ColorStateList.valueOf(getResources().getColor(R.color.color_85c117))
        );
    }

    /**
     * view点击事件处理
     *
     * @param view
     */
    @OnClick(R.id.tv_add_people_query)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add_people_query:
                // Checks run in order: name, then phone, then checkbox. Only the first failing
                // rule's toast is shown.
                if (!PhoneValidator.isValidName(etInputLivePeopleName.getText().toString())) {
                    ToastUtil.show(getResources().getString(R.string.username_illegal_hint));
                    return;
                }
                if (!PhoneValidator.isValidPhone(etInputLivePeoplePhone.getText().toString())) {
                    ToastUtil.show(getResources().getString(R.string.phone_illegal_hint));
                    return;
                }
                if (!cbGiveLivePeopleOpenLockPermission.isChecked()) {
                    ToastUtil.show(getResources().getString(R.string.check_agree_and_upload_case_2));
                    return;
                }
                //添加住客请求
                AddLivePeopleRequestBean bean = new AddLivePeopleRequestBean();
                // The tenant id is the stored USER_ID preference, or the empty default when none
                // is saved.
                bean.setTenantId(SpUtils.getValue("USER_ID", "").toString());
                bean.setOrderId(orderId);
                bean.setZkxm(etInputLivePeopleName.getText().toString());
                bean.setLxdh(etInputLivePeoplePhone.getText().toString());
                // These remaining fields are sent as fixed values: two empty strings and the type
                // "1".
                bean.setZjzl("");
                bean.setZklx("1");
                bean.setRzbz("");
                // No result handling happens here. The page stays open until
                // onAddLivePeopleSuccess runs.
                presenter.addLivePeople(bean);
                break;
            default:
                break;
        }
    }

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    public void showHomeData(HomeDataResponseBean responseBean) {

    }

    @Override
    public void showHomeDataList(List<HomeDataResponseBean> list) {

    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    public void onAddLivePeopleSuccess(BindResultEvent event) {
        ToastUtil.show(getResources().getString(R.string.add_live_people_success));
        // LivePeopleManagerActivity subscribes to this event and reloads its resident list when it
        // arrives.
        RxBus.get().post(new PaymentBillChangedEvent());
        finish();
    }

    @Override
    public void onDeleteLivePeopleSuccess(BindResultEvent event) {

    }

    @Override
    public void onError(int code) {

    }
}
