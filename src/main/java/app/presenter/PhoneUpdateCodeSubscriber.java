/*
 * Handles the reply to UserInfoPresenter.requestPhoneUpdateCode. Both outcomes are logged under
 * the presenter's tag. Success goes to the view's onPhoneUpdateCodeSent, and a failure's message
 * goes to showMessage.
 */
package app.presenter;

import android.content.Context;

import com.milavia.store.model.baserx.RxSubscriber;

import app.util.LogUtil;
import result.BindResultEvent;

/**
 * Tells the view that the code for the new phone number was sent.
 */
public class PhoneUpdateCodeSubscriber extends RxSubscriber<BindResultEvent> {

    public final UserInfoPresenter presenter;

    /**
     * UserInfoPresenter builds this subscriber with showDialog set to false.
     */
    public PhoneUpdateCodeSubscriber(UserInfoPresenter presenter, Context context, boolean showDialog) {
        super(context, showDialog);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BindResultEvent response) {
        LogUtil.debug(UserInfoPresenter.getTag(presenter), "getPhoneUpdateCode success");
        presenter.getView().onPhoneUpdateCodeSent(response);
    }

    @Override
    public void onFailure(String msg, int errorCode) {
        // The error code appears only in the log line; the user sees just msg.
        LogUtil.debug(UserInfoPresenter.getTag(presenter), "getPhoneUpdateCode Failure  " + msg + "  " + errorCode);
        presenter.getView().showMessage(msg);
    }
}
