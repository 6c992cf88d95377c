package listener;

import com.milavia.store.model.bean.login.PhoneLoginRequestBean;
import com.milavia.store.ui.activity.login.LoginActivity;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

/**
 * A QQ or WeChat authorisation logs in with the platform's user id; an id the server does not
 * know comes back as error 2017, which the screen hands to phone login.
 */
public class LoginPlatformListener implements PlatformActionListener {
    public final LoginActivity activity;

    public LoginPlatformListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
        activity.userOpenId = platform.getDb().getUserId();
        PhoneLoginRequestBean bean = new PhoneLoginRequestBean();
        bean.setLoginType(activity.loginType);
        if ("2".equals(activity.loginType)) {
            bean.setOpenId(activity.userOpenId);
        } else {
            bean.setUserId(activity.userOpenId);
        }
        activity.runOnUiThread(() -> activity.presenter.loginWithPhone(bean));
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        activity.showOnUiThread("授权失败");
    }

    @Override
    public void onCancel(Platform platform, int action) {
        activity.showOnUiThread("授权取消");
    }
}
