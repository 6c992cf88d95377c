package app.presenter;

import android.content.Context;

import com.milavia.store.model.baserx.RxSubscriber;

import app.util.LogUtil;
import result.BindResultEvent;

/**
 * The code for the card's phone was sent: AddBankCardActivity counts down in onPhoneCodeSent.
 */
public class BankCardCodeSubscriber extends RxSubscriber<BindResultEvent> {

    public final BankCardPresenter presenter;

    public BankCardCodeSubscriber(BankCardPresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BindResultEvent response) {
        LogUtil.debug(BankCardPresenter.getTag(presenter), "getPhoneCode Success");
        presenter.getView().onPhoneCodeSent(response);
    }

    @Override
    public void onFailure(String msg, int errorCode) {
        LogUtil.debug(BankCardPresenter.getTag(presenter), "getPhoneCode Failure  " + msg + "  " + errorCode);
        presenter.getView().showMessage(msg);
    }
}
