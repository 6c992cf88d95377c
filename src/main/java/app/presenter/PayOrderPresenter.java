/*
 * Starts the payment call. The request bean is serialized to JSON and wrapped as an OkHttp body
 * with the app's JSON media type. The repository's payOrderRequest runs on io threads, and the
 * reply is delivered on the main thread to a PayOrderSubscriber.
 */
package app.presenter;

import com.milavia.store.model.bean.pay.PayOrderRequestBean;

import app.config.Constants;
import app.model.PayOrderRepository;
import app.scheduler.MainSchedulers;
import base.BasePresenter;
import contracts.PayOrderContract;
import json.JsonUtil;
import okhttp3.RequestBody;

/**
 * Presenter for paying a bill or an order.
 */
public class PayOrderPresenter extends BasePresenter<PayOrderContract.PayOrderView>
        implements PayOrderContract.PayOrderPresenter {

    /**
     * Created in the constructor as a PayOrderRepository. It is public and not final, so it can be
     * replaced before payOrder runs.
     */
    public PayOrderContract.PayOrderModel model;

    public PayOrderPresenter() {
        this.model = new PayOrderRepository();
    }

    @Override
    public void payOrder(PayOrderRequestBean request) {
        // subscribeWith returns the subscriber, which is kept in the presenter's subscriptions.
        // showDialog is always true for this call.
        subscriptions.add(model.payOrderRequest(RequestBody
                .create(Constants.JSON_MEDIA_TYPE, JsonUtil.toJson(request))).compose(MainSchedulers.ioMain())
                .subscribeWith(new PayOrderSubscriber(this, context, true)));
    }
}
