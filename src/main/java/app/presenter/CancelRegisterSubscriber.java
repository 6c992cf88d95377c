/*
 * Completes FlowPeoplePresenter.cancelRegister by passing the BindResultEvent to the view's
 * onCancelSuccess, or a failure's message to showError.
 */
package app.presenter;

import android.content.Context;

import com.milavia.store.model.baserx.RxSubscriber;

import result.BindResultEvent;

public class CancelRegisterSubscriber  extends RxSubscriber<BindResultEvent> {

    public final FlowPeoplePresenter presenter;

    public CancelRegisterSubscriber(FlowPeoplePresenter presenter, Context context, boolean showDialog) {
        super(context, showDialog);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BindResultEvent response) {
        presenter.getView().onCancelSuccess(response);
    }

    @Override
    public void onFailure(String msg, int errorCode) {
        // errorCode is not used here, so the view gets only the message text.
        presenter.getView().showError(msg);
    }
}
