/*
 * Handles the submitRealName reply. Both outcomes are logged under RealNamePresenter's tag. On
 * success the BindResultEvent goes to the view's onRealNameSuccess; on failure the message goes to
 * showError.
 */
package app.presenter;

import android.content.Context;

import com.milavia.store.model.baserx.RxSubscriber;

import result.BindResultEvent;
import app.util.LogUtil;

/**
 * Reports the submitRealName reply to the view.
 */
public class RealNameSubscriber extends RxSubscriber<BindResultEvent> {

    public final RealNamePresenter presenter;

    /**
     * Uses RxSubscriber's constructor without a showDialog argument.
     */
    public RealNameSubscriber(RealNamePresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BindResultEvent response) {
        LogUtil.debug(RealNamePresenter.getTag(presenter), " submitRealName Success");
        presenter.getView().onRealNameSuccess(response);
    }

    @Override
    public void onFailure(String msg, int errorCode) {
        // msg and errorCode are joined into the log line with two spaces between them; only msg
        // reaches the view.
        LogUtil.debug(RealNamePresenter.getTag(presenter), " submitRealName Failure  " + msg + "  " + errorCode);
        presenter.getView().showError(msg);
    }

}
