package app.presenter;

import android.content.Context;

import com.milavia.store.model.baserx.RxSubscriber;

import app.util.LogUtil;
import result.BindResultEvent;

/**
 * A card was deleted or made the default: BankCardManageActivity reloads in onCardChanged.
 */
public class BankCardChangeSubscriber extends RxSubscriber<BindResultEvent> {

    public final BankCardPresenter presenter;

    public BankCardChangeSubscriber(BankCardPresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BindResultEvent response) {
        LogUtil.debug(BankCardPresenter.getTag(presenter), "changeCard Success");
        presenter.getView().onCardChanged(response);
    }

    @Override
    public void onFailure(String msg, int errorCode) {
        LogUtil.debug(BankCardPresenter.getTag(presenter), "changeCard Failure  " + msg + "  " + errorCode);
        presenter.getView().showMessage(msg);
    }
}
