/*
 * Receives the card list from BankCardPresenter.loadBankCards and logs each outcome under the
 * presenter's tag.
 */
package app.presenter;

import android.content.Context;

import com.milavia.store.model.baserx.RxSubscriber;
import com.milavia.store.model.bean.bank.BankCardManagerResponseBean;

import java.util.List;

import app.util.LogUtil;

/**
 * Sends the tenant's bank cards to the view.
 */
public class BankCardListSubscriber extends RxSubscriber<List<BankCardManagerResponseBean>> {

    public final BankCardPresenter presenter;

    public BankCardListSubscriber(BankCardPresenter presenter, Context context, boolean showDialog) {
        // The showDialog value comes straight from loadBankCards, so the caller decides it for
        // each load.
        super(context, showDialog);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<BankCardManagerResponseBean> response) {
        LogUtil.debug(BankCardPresenter.getTag(presenter), "getBankCards Success");
        presenter.getView().showBankCards(response);
    }

    @Override
    public void onFailure(String msg, int errorCode) {
        LogUtil.debug(BankCardPresenter.getTag(presenter), "getBankCards Failure  " + msg + "  " + errorCode);
        // On failure the view gets only the message; the error code is logged but not passed on.
        presenter.getView().showMessage(msg);
    }
}
