/*
 * Completes LoginPresenter.loginWithPhone by showing the returned UserModel, or by reporting a
 * failure to the view in one of two ways.
 */
package app.presenter;

import android.content.Context;

import com.milavia.store.model.baserx.RxSubscriber;
import com.milavia.store.model.bean.userinfo.UserModel;

import app.util.LogUtil;

public class LoginSubscriber extends RxSubscriber<UserModel> {

    public final LoginPresenter presenter;

    public LoginSubscriber(LoginPresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(UserModel response) {
        LogUtil.info(LoginPresenter.getTag(presenter), "Login onSuccess");
        presenter.getView().showUserInfo(response);
    }

    @Override
    public void onFailure(String msg, int errorCode) {
        // Logged under the fixed tag "data" rather than the presenter's tag.
        LogUtil.debug("data", "Login onFailure:" + msg);
        // Only error code 2017 is passed to the view's onError, as a number; any other code shows
        // the message through showError.
        if (errorCode == 2017) {
            presenter.getView().onError(errorCode);
        } else {
            presenter.getView().showError(msg);
        }
    }

}
