/*
 * Runs two bill queries, the list and one bill's detail, for a single PaymentBillView. Each query
 * serializes its request bean to a JSON body and calls the matching repository method. The work
 * runs on io threads, and the result comes back on the main thread to a subscriber:
 * PaymentBillListSubscriber for the list, PaymentBillDetailSubscriber for one bill. isShowLoading
 * becomes that subscriber's showDialog, so the caller chooses it per query.
 */
package app.presenter;

import com.milavia.store.model.bean.paybill.PaymentBillDetailRequestBean;
import com.milavia.store.model.bean.paybill.PaymentBillListRequestBean;

import app.config.Constants;
import app.model.PaymentBillRepository;
import app.scheduler.MainSchedulers;
import base.BasePresenter;
import contracts.PaymentBillContract;
import json.JsonUtil;
import okhttp3.RequestBody;

/**
 * Presenter for the bill list and the bill detail.
 */
public class PaymentBillDetailPresenter extends BasePresenter<PaymentBillContract.PaymentBillView>
        implements PaymentBillContract.PaymentBillPresenter {

    /**
     * Set to a PaymentBillRepository in the constructor; both queries go through it.
     */
    public PaymentBillContract.PaymentBillModel model;

    public PaymentBillDetailPresenter() {
        this.model = new PaymentBillRepository();
    }

    @Override
    public void queryBills(PaymentBillListRequestBean request, boolean isShowLoading) {
        // Both queries report to this presenter's one view, so list and detail replies reach the
        // same screen's showBills and showBillDetail.
        subscriptions.add(model.queryBillsRequest(RequestBody
                .create(Constants.JSON_MEDIA_TYPE, JsonUtil.toJson(request))).compose(MainSchedulers.ioMain())
                .subscribeWith(new PaymentBillListSubscriber(this, context, isShowLoading)));
    }

    @Override
    public void queryBillDetail(PaymentBillDetailRequestBean request, boolean isShowLoading) {
        subscriptions.add(model.queryBillDetailRequest(RequestBody
                .create(Constants.JSON_MEDIA_TYPE, JsonUtil.toJson(request))).compose(MainSchedulers.ioMain())
                .subscribeWith(new PaymentBillDetailSubscriber(this, context, isShowLoading)));
    }
}
