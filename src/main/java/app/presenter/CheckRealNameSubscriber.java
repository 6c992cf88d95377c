/*
 * Hands the outcome of the real-name check to the view, logging it under RealNamePresenter's tag.
 */
package app.presenter;

import android.content.Context;

import com.milavia.store.model.baserx.RxSubscriber;

import result.BindResultEvent;
import app.util.LogUtil;

/**
 * Reports the checkRealName reply to the view.
 */
public class CheckRealNameSubscriber extends RxSubscriber<BindResultEvent> {

    public final RealNamePresenter presenter;

    public CheckRealNameSubscriber(RealNamePresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BindResultEvent response) {
        LogUtil.debug(RealNamePresenter.getTag(presenter), " checkRealName Success");
        presenter.getView().onCheckRealNameSuccess(response);
    }

    @Override
    public void onFailure(String msg, int errorCode) {
        LogUtil.debug(RealNamePresenter.getTag(presenter), " checkRealName Failure  " + msg + "  " + errorCode);
        // The failure path uses the view's showError, and only the message reaches it; the error
        // code is logged.
        presenter.getView().showError(msg);
    }

}
