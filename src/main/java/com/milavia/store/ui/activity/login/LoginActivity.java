/*
 * Offers the entry screen for signing in: phone login, QQ or WeChat authorization through
 * ShareSDK, and links to the service and privacy protocol pages. Clicks arrive in onClick, which
 * either navigates to another screen or starts a platform authorization that reports to
 * mPlatformListener. The presenter answers through the LoginView callbacks. showUserInfo stores
 * the user and opens MainActivity. onError with code 2017 forwards loginType and userOpenId to
 * PhoneLoginActivity, where they turn the phone request into a third-party one. loginType is
 * shared state: a click sets it and onError reads it later.
 */
package com.milavia.store.ui.activity.login;

import app.util.ToastUtil;
import app.util.SpUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.milavia.store.R;
import com.milavia.store.model.bean.login.CheckTokenResponseBean;
import com.milavia.store.model.bean.userinfo.UserModel;
import com.milavia.store.model.bean.userinfo.UserToken;
import com.milavia.store.ui.activity.MainActivity;
import com.milavia.store.ui.activity.ProcotolActivity;
import com.milavia.store.ui.base.BaseMvpActivity;

import contracts.LoginContract;

import app.presenter.LoginPresenter;

import result.BindResultEvent;

import listener.LoginPlatformListener;
import listener.ShowToastRunnable;

public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.LoginView {


    @BindView(R.id.tv_login_by_phone)
    public TextView mTvLoginByPhone;
    @BindView(R.id.rl_login_alipay)
    public LinearLayout mRlLoginAlipay;
    @BindView(R.id.rl_login_wx)
    public LinearLayout mRlLoginWx;
    /**
     * Starts empty and is read by onError, which passes it to PhoneLoginActivity. There it becomes
     * the WeChat open id when loginType is "2", or the QQ user id when it is "3".
     */
    public String userOpenId = "";
    /**
     * Set to "3" for QQ or "2" for WeChat on click. PhoneLoginActivity tests these exact strings,
     * so changing them here breaks that mapping.
     */
    public String loginType = "";
    //初始化授权监听事件
    public PlatformActionListener mPlatformListener = new LoginPlatformListener(this);

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData() {
    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public boolean hasTitleBar() {
        return false;
    }

    @Override
    public String getRightText() {
        return null;
    }

    @OnClick({R.id.tv_login_by_phone, R.id.rl_login_wx,
            R.id.rl_login_alipay, R.id.tv_protocol_service, R.id.tv_protocol_privacy})
    public void onClick(View view) {
        Platform platform;
        Bundle bundle;
        switch (view.getId()) {
            //登录页-手机登录
            case R.id.tv_login_by_phone:
                navigateTo(PhoneLoginActivity.class);
                break;
            //登录页-QQ登录
            case R.id.rl_login_alipay:
                loginType = "3";
                platform = ShareSDK.getPlatform(QQ.NAME);
                //设置不用sso方式
                platform.SSOSetting(false);
                platform.setPlatformActionListener(mPlatformListener);
                // showUser(null) asks for the authorizing user's own profile. removeAccount(true)
                // is called right after it, clearing the stored account for this platform.
                platform.showUser(null);
                platform.removeAccount(true);
                break;
            //登录页-微信登录
            case R.id.rl_login_wx:
                // Same steps as the QQ case, but for WeChat, tagged as type "2".
                loginType = "2";
                platform = ShareSDK.getPlatform(Wechat.NAME);
                //设置不用sso方式
                platform.SSOSetting(false);
                platform.setPlatformActionListener(mPlatformListener);
                platform.showUser(null);
                platform.removeAccount(true);
                break;
            //用户协议
            case R.id.tv_protocol_service:
                // Both protocol links open ProcotolActivity. Only the EXTRA_PROTOCOL_TYPE value
                // differs between them.
                bundle = new Bundle();
                bundle.putInt(ProcotolActivity.EXTRA_PROTOCOL_TYPE, ProcotolActivity.PROTOCOL_TYPE_AGREEMENT);
                navigateToWithBundle(ProcotolActivity.class, bundle);
                break;
            //隐私协议
            case R.id.tv_protocol_privacy:
                bundle = new Bundle();
                bundle.putInt(ProcotolActivity.EXTRA_PROTOCOL_TYPE, ProcotolActivity.PROTOCOL_TYPE_PRIVACY);
                navigateToWithBundle(ProcotolActivity.class, bundle);
                break;
        }
    }

    @Override
    public void onCheckToken(CheckTokenResponseBean bean) {

    }

    @Override
    public void onVerifyCodeSent(BindResultEvent event) {

    }

    /**
     * 通过一键分享分享到指定平台
     */
    public void showShare(String platformName) {
        // Builds a one-key share with SSO disabled, a fixed title, text, image and links, and the
        // target limited to platformName, then shows the share UI over this activity.
        final OnekeyShare oks = new OnekeyShare();
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();

        // 标题
        oks.setTitle("你好啊");
        // 分享文本
        oks.setText("使用ShareSdk进行第三方登录和分享(过程比较详细)");

        // 标题链接
        oks.setTitleUrl("http://www.baidu.com");
        // 图片地址
        oks.setImageUrl("https://ss0.bdstatic.com/94oJfD_bAAcT8t7mm9GUKT-xh_/timg?image&quality=100&size=b4000_4000&sec=1564035142&di=db1af23a9b8edfb03da5a8e3ecf89b5f&src=http://b-ssl.duitang.com/uploads/blog/201510/29/20151029140701_LXET5.jpeg");
        // 分享链接
        oks.setUrl("http://www.baidu.com");
        // 分享平台
        oks.setPlatform(platformName);
        // 启动分享视图
        oks.show(this);
    }


    @Override
    public void showToast(String toastString) {
        ToastUtil.show(toastString);
    }

    /**
     * 回归activity主线程弹出吐司
     */
    public void showOnUiThread(final String toastString) {
        // runOnUiThread runs the toast at once when already on the main thread, or posts it there
        // from any other thread, such as a platform callback.
        runOnUiThread(new ShowToastRunnable(this, toastString));
    }

    @Override
    public void onError(int errorCode) {
        //如果errorCode=2017
        if (errorCode == 2017) {
            Bundle bundle = new Bundle();
            bundle.putString("loginType", loginType);
            bundle.putString("userOpenId", userOpenId);
            navigateToWithBundle(PhoneLoginActivity.class, bundle);
        }
    }


    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void showUserInfo(UserModel userInfo) {
        // A null user ends here, with no toast, storage or navigation.
        if (userInfo == null) {
            return;
        }
        ToastUtil.show(getResources().getString(R.string.login_success));
        // Kept in the UserToken singleton for the running process and also saved through SpUtils.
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
        // finish() only schedules this screen's removal, so navigateTo still runs and MainActivity
        // opens without login left beneath it.
        finish();
        navigateTo(MainActivity.class);
    }

}
