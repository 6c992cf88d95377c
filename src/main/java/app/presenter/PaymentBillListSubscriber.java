/*
 * Delivers the queryBills reply of PaymentBillDetailPresenter. The list goes to the view's
 * showBills, and a failure's message goes to showMessage.
 */
package app.presenter;

import android.content.Context;

import com.milavia.store.model.baserx.RxSubscriber;
import com.milavia.store.model.bean.paybill.PaymentBillResponseBean;

import java.util.List;

/**
 * Sends the bills of one tab to the view.
 */
public class PaymentBillListSubscriber extends RxSubscriber<List<PaymentBillResponseBean>> {

    public final PaymentBillDetailPresenter presenter;

    /**
     * showDialog is the isShowLoading flag given to queryBills.
     */
    public PaymentBillListSubscriber(PaymentBillDetailPresenter presenter, Context context, boolean showDialog) {
        super(context, showDialog);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<PaymentBillResponseBean> response) {
        // The list is passed on as received, so an empty list reaches showBills just as a full one
        // does.
        presenter.getView().showBills(response);
    }

    /**
     * The list's showMessage also ends its refresh.
     */
    @Override
    public void onFailure(String msg, int errorCode) {
        presenter.getView().showMessage(msg);
    }
}
