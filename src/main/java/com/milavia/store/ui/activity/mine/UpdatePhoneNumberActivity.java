/*
 * Changes the account's phone number in two presenter calls. The get-code button checks the number
 * and asks for a code, and onPhoneUpdateCodeSent then starts a 60-second countdown. Submit checks
 * the number and a code of at least six characters and sends them with the stored user id.
 * onUpdateUserInfoSuccess stores the new phone, posts event 2 so PersonalInfoActivity refreshes
 * its phone row, and closes the screen.
 */
package com.milavia.store.ui.activity.mine;

import listener.CodeCountDownTimer;

import app.util.PhoneValidator;
import app.util.SpUtils;
import app.util.StringUtils;
import app.util.ToastUtil;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milavia.store.R;
import com.milavia.store.model.bean.userinfo.UpdateUserInfoRequestBean;
import com.milavia.store.model.bean.userinfo.UpdateUserPhoneGetCodeRequestBean;
import com.milavia.store.ui.base.BaseMvpActivity;

import contracts.UserInfoContract;

import event.UserInfoChangedEvent;

import app.presenter.UserInfoPresenter;

import result.BindResultEvent;

import com.hwangjr.rxbus.RxBus;

public class UpdatePhoneNumberActivity extends BaseMvpActivity<UserInfoPresenter> implements UserInfoContract.UserInfoView {

    @BindView(R.id.et_change_phone_number) public EditText etChangePhoneNumber;
    @BindView(R.id.et_change_phone_code) public EditText etChangePhoneCode;
    @BindView(R.id.tv_change_phone_get_code) public TextView tvChangePhoneGetCode;
    @BindView(R.id.tv_change_phone_submit) public TextView tvChangePhoneSubmit;

    //==========================================================================================

    public CountDownTimer countDownTimer;  // 倒计时

    /**
     * Cancels any running timer before replacing it, so a second code request restarts the
     * countdown instead of running two at once. 60 * 1000 ms total with a 1 * 1000 ms interval
     * gives about 60 one-second ticks.
     */
    private void startCountDown() {
        // 开启倒计时 60s,间隔1s
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CodeCountDownTimer(this, 60 * 1000, 1 * 1000);
        countDownTimer.start();
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_update_phone_number;
    }

    @Override
    public String getPageTitle() {
        return getResources().getString(R.string.change_phone_title);
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean isEventBusEnabled() {
        // This screen only posts UserInfoChangedEvent and never receives it.
        return false;
    }

    //==========================================================================================

    @Override
    public void showMessage(String message) {
        ToastUtil.show(message);
    }

    @Override
    public void onError(int errorCode) {

    }

    @Override
    public String getPageTag() {
        return null;
    }

    @Override
    public UserInfoPresenter createPresenter() {
        return new UserInfoPresenter();
    }

    /**
     * Stores whatever the phone field holds at the time of the callback, then posts type 2 so
     * PersonalInfoActivity reloads the phone from storage, and then finishes.
     */
    @Override
    public void onUpdateUserInfoSuccess(BindResultEvent result) {
        ToastUtil.show(getString(R.string.change_phone_success)); // 修改手机号码成功
        SpUtils.putValue("PHONE", etChangePhoneNumber.getText().toString());
        RxBus.get().post(new UserInfoChangedEvent(2));
        finish();
    }

    @Override
    public void onPhoneUpdateCodeSent(BindResultEvent result) {
        ToastUtil.show(getResources()
                .getString(R.string.toast_send_success));
        startCountDown(); // 开始60s验证码倒计时
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }


    @OnClick({R.id.tv_change_phone_get_code, R.id.tv_change_phone_submit})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_change_phone_get_code:
                //获取验证码
                String phoneNum = etChangePhoneNumber.getText().toString();
                // An invalid number stops here with a toast, and no code request is sent.
                if (!PhoneValidator.isValid(phoneNum)) {
                    ToastUtil.show(getResources().getString(R.string.toast_phone_num_error));
                    return;
                }
                UpdateUserPhoneGetCodeRequestBean codeRequest = new UpdateUserPhoneGetCodeRequestBean();
                codeRequest.setPhone(phoneNum);
                presenter.requestPhoneUpdateCode(codeRequest);   // 请求验证码
                break;
            case R.id.tv_change_phone_submit:
                // 获取手机号码
                String phone = etChangePhoneNumber.getText().toString();
                String code = etChangePhoneCode.getText().toString();
                if (!PhoneValidator.isValid(phone)) {
                    ToastUtil.show(getString(R.string.change_phone_err_phone_num));
                    return;
                }
                // 获取验证码
                if (StringUtils.isEmpty(code) || code.length() < 6) {
                    ToastUtil.show(getString(R.string.toast_empty_user_password));
                    return;
                }
                UpdateUserInfoRequestBean updateUserInfoRequestBean = new UpdateUserInfoRequestBean();
                // The stored USER_ID is sent as the tenant id, converted with toString.
                updateUserInfoRequestBean.setTenantId(SpUtils.getValue("USER_ID", "").toString());
                updateUserInfoRequestBean.setLxdh(phone);
                updateUserInfoRequestBean.setCode(code);
                presenter.updateUserInfo(updateUserInfoRequestBean);  // 更新手机号码
                break;
        }
    }
}
