/*
 * Signs a user in with a phone number and SMS code, either plainly or to complete a QQ or WeChat
 * login forwarded by LoginActivity. Clicks go to onClick, which validates input and hands request
 * beans to LoginPresenter. The presenter answers through onVerifyCodeSent, which starts a
 * 60-second countdown, and through showUserInfo, which stores the user and opens MainActivity.
 * countDownTimer is the only shared state: it is replaced on each sent code and cancelled in
 * onDestroy.
 */
package com.milavia.store.ui.activity.login;

import app.util.ToastUtil;
import app.util.PhoneValidator;
import app.util.SpUtils;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milavia.store.R;
import com.milavia.store.model.bean.login.CheckTokenResponseBean;
import com.milavia.store.model.bean.login.PhoneLoginGetCodeRequestBean;
import com.milavia.store.model.bean.login.PhoneLoginRequestBean;
import com.milavia.store.model.bean.userinfo.UserModel;
import com.milavia.store.model.bean.userinfo.UserToken;
import com.milavia.store.ui.activity.MainActivity;
import com.milavia.store.ui.base.BaseMvpActivity;

import contracts.LoginContract;

import app.presenter.LoginPresenter;

import manager.UserDataManager;

import result.BindResultEvent;

import listener.PhoneTextWatcher;
import listener.CodeTextWatcher;
import listener.GetCodeCountDown;

public class PhoneLoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.LoginView {


    @BindView(R.id.et_login_phone_number)
    public EditText mEtLoginPhoneNumber;
    @BindView(R.id.login_clean)
    public ImageView mLoginClean;
    @BindView(R.id.et_login_phone_code)
    public EditText mEtLoginPhoneCode;
    @BindView(R.id.tv_login_submit)
    public TextView mTvLoginSubmit;
    @BindView(R.id.tv_login_get_code)
    public TextView mTvLoginGetCode;
    @BindView(R.id.ll_get_code)
    public LinearLayout mLlGetCode;

    /**
     * At most one timer is live: startCountDown cancels any old one before creating the next, and
     * onDestroy cancels and clears it.
     */
    public CountDownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_login;
    }

    @Override
    public String getPageTitle() {
        return "";
    }

    @Override
    public String getRightText() {
        return null;
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData() {
        // Each watcher receives this activity and is called on every edit of the phone field or
        // the code field.
        mEtLoginPhoneNumber.addTextChangedListener(new PhoneTextWatcher(this));
        mEtLoginPhoneCode.addTextChangedListener(new CodeTextWatcher(this));
    }

    /**
     * 开启60秒倒计时按钮的方法()
     */
    private void startCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // 60000 ms in total with a 1000 ms interval gives about 60 ticks, one per second.
        countDownTimer = new GetCodeCountDown(this, 60000L, 1000L);
        countDownTimer.start();
    }

    /**
     * 登录页-登录
     */
    @OnClick({R.id.tv_login_submit, R.id.login_clean, R.id.ll_get_code})
    public void onClick(View view) {
        PhoneLoginRequestBean phoneLoginRequestBean;
        PhoneLoginGetCodeRequestBean phoneLoginGetCodeRequestBean;
        switch (view.getId()) {
            case R.id.tv_login_submit:
                // The phone number is checked before the code, so a bad number shows only the
                // phone error.
                String phoneNumber = mEtLoginPhoneNumber.getText().toString();
                //判断电话号码是否合法
                if (!PhoneValidator.isValid(phoneNumber)) {
                    ToastUtil.show(getResources().getString(R.string.enter_right_phone));
                    return;
                }
                //判断验证码长度
                String phone_code = mEtLoginPhoneCode.getText().toString();
                // Only an empty code is rejected. Any non-empty text is sent as typed.
                if (phone_code.length() <= 0) {
                    //请输入短信验证码
                    ToastUtil.show(getResources().getString(R.string.enter_verification_code));
                    return;
                }
                phoneLoginRequestBean = new PhoneLoginRequestBean();
                //是否为三方登录
                String loginType = getIntent().getStringExtra("loginType");
                String userOpenId = getIntent().getStringExtra("userOpenId");

                // Example: after a WeChat 2017 error, loginType is "2", so the request gets
                // loginType "4" with userOpenId as the openId. With "3" the same value goes to
                // userId instead.
                if (loginType == null && userOpenId == null) {//普通登录
                    phoneLoginRequestBean.setLoginType("1");
                } else {
                    phoneLoginRequestBean.setLoginType("4");//三方登录
                    if (loginType.equals("2"))
                        phoneLoginRequestBean.setOpenId(userOpenId);//微信id
                    if (loginType.equals("3"))
                        phoneLoginRequestBean.setUserId(userOpenId);//QQ的id
                }
                phoneLoginRequestBean.setCode(mEtLoginPhoneCode.getText().toString());
                phoneLoginRequestBean.setPhone(phoneNumber);

                // Success returns through showUserInfo. Errors go to onError, which does nothing
                // on this screen.
                presenter.loginWithPhone(phoneLoginRequestBean);
                break;
            //一建清除手机号码按钮
            case R.id.login_clean:
                mEtLoginPhoneNumber.setText("");
                break;
            //获取验证码按钮
            case R.id.ll_get_code:
                // Reuses the phoneNumber variable declared in the submit case. Java switch cases
                // share one scope, and each case assigns it before use.
                phoneNumber = mEtLoginPhoneNumber.getText().toString();
                //判断电话号码是否合法
                if (!PhoneValidator.isValid(phoneNumber)) {
                    ToastUtil.show(getResources().getString(R.string.enter_right_phone));
                    return;
                }
                phoneLoginGetCodeRequestBean = new PhoneLoginGetCodeRequestBean();
                phoneLoginGetCodeRequestBean.setPhone(phoneNumber);

                // The countdown is not started here. It waits for onVerifyCodeSent, so no timer
                // runs unless the presenter reports that the code was sent.
                presenter.requestPhoneCode(phoneLoginGetCodeRequestBean);
                break;
        }


    }

    @Override
    public void onCheckToken(CheckTokenResponseBean bean) {

    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public LoginPresenter createPresenter() {

        return new LoginPresenter();
    }

    @Override
    public void onVerifyCodeSent(BindResultEvent event) {
        ToastUtil.show(getResources().getString(R.string.captcha_has_been_sent));
        startCountDown();
    }

    @Override
    public void showUserInfo(UserModel userInfo) {


        // The success toast comes before the null check, so it shows even when userInfo is null;
        // in that case nothing else happens.
        ToastUtil.show(getResources().getString(R.string.login_success));
        if (userInfo == null) {
            return;
        }

        UserToken.getInstance().setUserModel(userInfo);

        SpUtils.saveUserInfo(
                userInfo.getId(),
                userInfo.getLxdh(),
                userInfo.getToken(),
                userInfo.getOpenId(),
                userInfo.getUserId(),
                userInfo.getUsername(),
                userInfo.getHeadPortrait(),
                userInfo.getZjhm());


        // Unlike LoginActivity, this screen also clears UserDataManager after saving the user.
        UserDataManager.getInstance().clear();

        // No finish() call here, so this screen stays on the back stack below MainActivity.
        navigateTo(MainActivity.class);
    }

    @Override
    public void showToast(String toastString) {
        ToastUtil.show(toastString);
    }

    @Override
    public void onError(int errorCode) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks into this destroyed activity. Nulling the field lets
        // startCountDown and this check see that no timer exists.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

}
