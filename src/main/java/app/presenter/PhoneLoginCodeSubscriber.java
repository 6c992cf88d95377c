/*
 * Handles the reply to LoginPresenter.requestPhoneCode and logs success or failure under the
 * presenter's tag; neither log includes msg or errorCode.
 */
package app.presenter;

import android.content.Context;

import com.milavia.store.model.baserx.RxSubscriber;

import result.BindResultEvent;
import app.util.LogUtil;

public class PhoneLoginCodeSubscriber extends RxSubscriber<BindResultEvent> {

    public final LoginPresenter presenter;

    public PhoneLoginCodeSubscriber(LoginPresenter presenter, Context context, boolean showDialog) {
        // requestPhoneCode passes false here.
        super(context, showDialog);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BindResultEvent response) {
        LogUtil.debug(LoginPresenter.getTag(presenter), "getPhoneLoginCode success ");
        presenter.getView().onVerifyCodeSent(response);
    }

    @Override
    public void onFailure(String msg, int errorCode) {
        LogUtil.debug(LoginPresenter.getTag(presenter), "getPhoneLoginCode Failure ");
        // The message is the only failure detail the view receives.
        presenter.getView().showError(msg);
    }
    
}
