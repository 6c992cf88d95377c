/*
 * Declares the payment-bill MVP contract. The model returns a bill list or one bill's detail from
 * okhttp3 request bodies as RxJava Observables, both typed as PaymentBillResponseBean. The
 * presenter takes list and detail request beans with an isShowLoading flag, and the view shows the
 * list or one bill.
 */
package contracts;

import com.milavia.store.model.bean.paybill.PaymentBillDetailRequestBean;
import com.milavia.store.model.bean.paybill.PaymentBillListRequestBean;
import com.milavia.store.model.bean.paybill.PaymentBillResponseBean;

import java.util.List;

import io.reactivex.Observable;
import base.BaseView;
import okhttp3.RequestBody;

public interface PaymentBillContract {
    interface PaymentBillModel {
        Observable<List<PaymentBillResponseBean>> queryBillsRequest(RequestBody requestBody);
        Observable<PaymentBillResponseBean> queryBillDetailRequest(RequestBody requestBody);
    }

    interface PaymentBillPresenter {
        void queryBills(PaymentBillListRequestBean request, boolean isShowLoading);
        void queryBillDetail(PaymentBillDetailRequestBean request, boolean isShowLoading);
    }

    interface PaymentBillView extends BaseView {
        void showBills(List<PaymentBillResponseBean> bills);
        void showBillDetail(PaymentBillResponseBean billDetail);
    }
}
