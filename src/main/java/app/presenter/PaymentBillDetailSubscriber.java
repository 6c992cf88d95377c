/*
 * Delivers the queryBillDetail reply of PaymentBillDetailPresenter. The bill goes to the view's
 * showBillDetail, and a failure's message goes to showMessage; the error code is not used.
 */
package app.presenter;

import android.content.Context;

import com.milavia.store.model.baserx.RxSubscriber;
import com.milavia.store.model.bean.paybill.PaymentBillResponseBean;

/**
 * Sends one bill to the view.
 */
public class PaymentBillDetailSubscriber extends RxSubscriber<PaymentBillResponseBean> {

    public final PaymentBillDetailPresenter presenter;

    /**
     * showDialog is the isShowLoading flag given to queryBillDetail.
     */
    public PaymentBillDetailSubscriber(PaymentBillDetailPresenter presenter, Context context, boolean showDialog) {
        super(context, showDialog);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(PaymentBillResponseBean response) {
        presenter.getView().showBillDetail(response);
    }

    @Override
    public void onFailure(String msg, int errorCode) {
        presenter.getView().showMessage(msg);
    }
}
