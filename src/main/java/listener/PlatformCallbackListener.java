/*
 * Handles the WeChat authorisation started from the personal info screen. On success the main
 * thread records the id in bindValue, sets wechatBinding and sends the presenter an update
 * carrying the stored USER_ID as tenant id. Errors and cancels only show a toast.
 */
package listener;

import com.milavia.store.model.bean.userinfo.UpdateUserInfoRequestBean;
import com.milavia.store.ui.activity.mine.PersonalInfoActivity;

import java.util.HashMap;

import app.util.SpUtils;
import app.util.ToastUtil;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

/**
 * The WeChat authorisation's result: the account's id is saved in the profile as its openId.
 */
public class PlatformCallbackListener implements PlatformActionListener {
    public final PersonalInfoActivity activity;

    public PlatformCallbackListener(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
        // Read before posting, so the lambda captures a plain string rather than the platform
        // object.
        String openId = platform.getDb().getUserId();
        activity.runOnUiThread(() -> {
            activity.bindValue = openId;
            activity.wechatBinding = true;
            UpdateUserInfoRequestBean bean = new UpdateUserInfoRequestBean();
            bean.setTenantId(SpUtils.getValue("USER_ID", "").toString());
            bean.setOpenId(openId);
            activity.presenter.updateUserInfo(bean);
        });
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        ToastUtil.show("微信授权失败");
    }

    @Override
    public void onCancel(Platform platform, int action) {
        ToastUtil.show("微信授权已取消");
    }
}
