/*
 * Sends the profile requests for one UserInfoView: saving a change and asking for a code for a new
 * phone number. Each bean is serialized to a JSON body and sent through the repository on io
 * threads, with the reply handled on the main thread. updateUserInfo replies go to
 * UpdateUserInfoSubscriber, and code requests go to PhoneUpdateCodeSubscriber. Both subscribers
 * log under this presenter's tag.
 */
package app.presenter;

import com.milavia.store.model.bean.userinfo.UpdateUserInfoRequestBean;
import com.milavia.store.model.bean.userinfo.UpdateUserPhoneGetCodeRequestBean;

import app.config.Constants;
import app.model.UserInfoRepository;
import app.scheduler.MainSchedulers;
import base.BasePresenter;
import contracts.UserInfoContract;
import json.JsonUtil;
import okhttp3.RequestBody;

/**
 * Presenter for the profile: saving a change and asking a code for a new phone number.
 */
public class UserInfoPresenter extends BasePresenter<UserInfoContract.UserInfoView>
        implements UserInfoContract.UserInfoPresenter {

    /**
     * The tag is the simple class name, "UserInfoPresenter", and is read by both subscribers
     * through getTag.
     */
    public final String tag = UserInfoPresenter.class.getSimpleName();
    public UserInfoContract.UserInfoModel model;

    public UserInfoPresenter() {
        this.model = new UserInfoRepository();
    }

    /**
     * A static accessor taking the presenter; a null argument throws NullPointerException.
     */
    public static String getTag(UserInfoPresenter presenter) {
        return presenter.tag;
    }

    @Override
    public void updateUserInfo(UpdateUserInfoRequestBean bean) {
        // Built without a showDialog flag.
        subscriptions.add(model.updateUserInfoRequest(RequestBody.create(Constants.JSON_MEDIA_TYPE,
                JsonUtil.toJson(bean))).compose(MainSchedulers.ioMain())
                .subscribeWith(new UpdateUserInfoSubscriber(this, context)));
    }

    @Override
    public void requestPhoneUpdateCode(UpdateUserPhoneGetCodeRequestBean bean) {
        // showDialog is fixed at false, so the subscriber is told not to show a dialog for this
        // call.
        subscriptions.add(model.requestPhoneUpdateCodeRequest(RequestBody.create(Constants.JSON_MEDIA_TYPE,
                JsonUtil.toJson(bean))).compose(MainSchedulers.ioMain())
                .subscribeWith(new PhoneUpdateCodeSubscriber(this, context, false)));
    }
}
