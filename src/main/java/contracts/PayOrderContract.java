/*
 * Declares the pay-order MVP contract: one model call returning an Observable of BindResultEvent,
 * one presenter call, and one view success callback.
 */
package contracts;

import com.milavia.store.model.bean.pay.PayOrderRequestBean;

import io.reactivex.Observable;
import base.BaseView;
import result.BindResultEvent;
import okhttp3.RequestBody;

public interface PayOrderContract {
    interface PayOrderModel {
        Observable<BindResultEvent> payOrderRequest(RequestBody requestBody);
    }

    interface PayOrderPresenter {
        void payOrder(PayOrderRequestBean request);
    }

    interface PayOrderView extends BaseView {
        void onPaySuccess(BindResultEvent event);
    }
}
