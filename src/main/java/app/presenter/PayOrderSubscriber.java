/*
 * Handles the payOrder reply for PayOrderPresenter. On success the BindResultEvent goes to the
 * view's onPaySuccess; on failure only the message goes to showError, and the error code is
 * dropped.
 */
package app.presenter;

import android.content.Context;

import com.milavia.store.model.baserx.RxSubscriber;

import result.BindResultEvent;

/**
 * Reports the payment's outcome to the pay screen.
 */
public class PayOrderSubscriber extends RxSubscriber<BindResultEvent> {

    public final PayOrderPresenter presenter;

    /**
     * showDialog is passed straight to RxSubscriber; PayOrderPresenter passes true.
     */
    public PayOrderSubscriber(PayOrderPresenter presenter, Context context, boolean showDialog) {
        super(context, showDialog);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BindResultEvent response) {
        presenter.getView().onPaySuccess(response);
    }

    @Override
    public void onFailure(String msg, int errorCode) {
        presenter.getView().showError(msg);
    }
}
