/*
 * Handles the confirm button of the unbinding dialog. The listener closes the dialog, resets the
 * screen's wechatBinding and bindValue, then sends an update with the stored tenant id and an
 * empty userId.
 */
package listener;

import android.view.View;

import com.milavia.store.model.bean.userinfo.UpdateUserInfoRequestBean;
import com.milavia.store.ui.activity.mine.PersonalInfoActivity;

import app.util.SpUtils;

/**
 * Confirms the unbinding: the profile's Alipay account (userId) is cleared on the server.
 */
public class AlipayDialogConfirmListener implements View.OnClickListener {
    public final PersonalInfoActivity activity;

    public AlipayDialogConfirmListener(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.alertDialog.dismiss();
        // Reset before the request goes out; this listener never waits for its result.
        activity.wechatBinding = false;
        activity.bindValue = "";
        UpdateUserInfoRequestBean bean = new UpdateUserInfoRequestBean();
        bean.setTenantId(SpUtils.getValue("USER_ID", "").toString());
        bean.setUserId("");
        activity.presenter.updateUserInfo(bean);
    }
}
