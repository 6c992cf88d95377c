/*
 * Confirm button of the personal info screen's unbind alert.
 */
package listener;

import android.view.View;

import com.milavia.store.model.bean.userinfo.UpdateUserInfoRequestBean;
import com.milavia.store.ui.activity.mine.PersonalInfoActivity;

import app.util.SpUtils;

/**
 * Confirms the unbinding: the profile's WeChat account (openId) is cleared on the server.
 */
public class WechatDialogConfirmListener implements View.OnClickListener {
    public final PersonalInfoActivity activity;

    public WechatDialogConfirmListener(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.alertDialog.dismiss();
        // Sets the same two fields a successful bind sets, but with an empty value, before the
        // request goes out.
        activity.wechatBinding = true;
        activity.bindValue = "";
        UpdateUserInfoRequestBean bean = new UpdateUserInfoRequestBean();
        bean.setTenantId(SpUtils.getValue("USER_ID", "").toString());
        // An empty openId is the clearing value; the tenant id is the stored USER_ID, or empty if
        // unset.
        bean.setOpenId("");
        activity.presenter.updateUserInfo(bean);
    }
}
