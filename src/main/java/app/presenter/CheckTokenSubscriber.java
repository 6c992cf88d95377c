/*
 * Handles the CheckTokenResponseBean from LoginPresenter.checkToken, which builds this subscriber
 * with showDialog false. Both outcomes are logged under the presenter's tag before the response
 * goes to onCheckToken or the message goes to showError.
 */
package app.presenter;

import android.content.Context;

import com.milavia.store.model.baserx.RxSubscriber;
import com.milavia.store.model.bean.login.CheckTokenResponseBean;

import app.util.LogUtil;

public class CheckTokenSubscriber extends RxSubscriber<CheckTokenResponseBean> {

    public final LoginPresenter presenter;

    public CheckTokenSubscriber(LoginPresenter presenter, Context context, boolean showDialog) {
        super(context, showDialog);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CheckTokenResponseBean response) {
        LogUtil.debug(LoginPresenter.getTag(presenter), "checkTokenTimeout success ");
        presenter.getView().onCheckToken(response);
    }

    @Override
    public void onFailure(String msg, int errorCode) {
        // This failure log carries neither msg nor errorCode, so only the view's showError shows
        // what went wrong.
        LogUtil.debug(LoginPresenter.getTag(presenter), "checkTokenTimeout  Failure  ");
        presenter.getView().showError(msg);
    }
}
