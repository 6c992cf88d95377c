package app.presenter;

import android.content.Context;

import com.milavia.store.model.baserx.RxSubscriber;

import app.util.LogUtil;
import result.BindResultEvent;

/**
 * The card was bound: AddBankCardActivity handles it in onBindCardSuccess.
 */
public class BankCardBindSubscriber extends RxSubscriber<BindResultEvent> {

    public final BankCardPresenter presenter;

    public BankCardBindSubscriber(BankCardPresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BindResultEvent response) {
        LogUtil.debug(BankCardPresenter.getTag(presenter), "bindCard Success");
        presenter.getView().onBindCardSuccess(response);
    }

    @Override
    public void onFailure(String msg, int errorCode) {
        LogUtil.debug(BankCardPresenter.getTag(presenter), "bindCard Failure  " + msg + "  " + errorCode);
        presenter.getView().showMessage(msg);
    }
}
