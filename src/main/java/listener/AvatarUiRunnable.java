package listener;

import com.milavia.store.model.bean.userinfo.UpdateUserInfoRequestBean;
import com.milavia.store.ui.activity.mine.PersonalInfoActivity;

import app.util.SpUtils;
import requests.ImageLoader;

/**
 * Shows the uploaded avatar and saves its URL in the tenant's profile; the success stores it
 * under AVATOT.
 */
public class AvatarUiRunnable implements Runnable {
    public final PersonalInfoActivity activity;
    public final String url;

    public AvatarUiRunnable(PersonalInfoActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        ImageLoader.with(activity).load(url).into(activity.ivAvatar);
        UpdateUserInfoRequestBean bean = new UpdateUserInfoRequestBean();
        bean.setTenantId(SpUtils.getValue("USER_ID", "").toString());
        bean.setHeadPortrait(url);
        activity.presenter.updateUserInfo(bean);
    }
}
