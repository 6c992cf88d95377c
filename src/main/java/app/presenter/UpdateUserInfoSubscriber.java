/*
 * Handles the updateUserInfo reply for UserInfoPresenter. Both outcomes are logged under the
 * presenter's tag. Success passes the BindResultEvent to onUpdateUserInfoSuccess, and a failure's
 * message goes to showMessage.
 */
package app.presenter;

import android.content.Context;

import com.milavia.store.model.baserx.RxSubscriber;

import app.util.LogUtil;
import result.BindResultEvent;

/**
 * Tells the view that the server saved the profile change.
 */
public class UpdateUserInfoSubscriber extends RxSubscriber<BindResultEvent> {

    public final UserInfoPresenter presenter;

    /**
     * Uses RxSubscriber's constructor without a showDialog argument.
     */
    public UpdateUserInfoSubscriber(UserInfoPresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BindResultEvent response) {
        LogUtil.debug(UserInfoPresenter.getTag(presenter), "updateUserInfo Success");
        presenter.getView().onUpdateUserInfoSuccess(response);
    }

    @Override
    public void onFailure(String msg, int errorCode) {
        LogUtil.debug(UserInfoPresenter.getTag(presenter), "updateUserInfo Failure  " + msg + "  " + errorCode);
        // The error code is logged but not shown to the user.
        presenter.getView().showMessage(msg);
    }
}
