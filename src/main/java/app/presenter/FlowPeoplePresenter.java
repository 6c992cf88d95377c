/*
 * Drives the flow-people screens through six request methods. Each one turns a request bean into a
 * JSON RequestBody, calls one model method, applies MainSchedulers.ioMain() and subscribes a
 * dedicated subscriber that reports back to this presenter's view. The boolean dialog argument of
 * every method is forwarded as that subscriber's showDialog. All subscriptions go into the
 * inherited subscriptions collection, and context and the view also come from BasePresenter.
 */
package app.presenter;

import com.milavia.store.model.bean.flowpeople.AllFlowPeopleListRequestBean;
import com.milavia.store.model.bean.flowpeople.CancelRegisterRequestBean;
import com.milavia.store.model.bean.flowpeople.DeclareHouseAddressRequestBean;
import com.milavia.store.model.bean.flowpeople.FlowPeopleHouseInfoBean;
import com.milavia.store.model.bean.flowpeople.FlowPeopleListRequestBean;
import com.milavia.store.model.bean.flowpeople.FlowPeopleRegisterRequestBean;

import base.BasePresenter;
import app.config.Constants;
import app.model.FlowPeopleRepository;
import app.scheduler.MainSchedulers;
import contracts.FlowPeopleContract;
import okhttp3.RequestBody;

import json.JsonUtil;

public class FlowPeoplePresenter extends BasePresenter<FlowPeopleContract.FlowPeopleView>
        implements FlowPeopleContract.FlowPeoplePresenter {

    public final String tag = FlowPeoplePresenter.class.getSimpleName();
    /**
     * Built as a FlowPeopleRepository in the constructor and used by every request method.
     */
    public FlowPeopleContract.FlowPeopleModel model;

    public FlowPeoplePresenter() {
        this.model = new FlowPeopleRepository();
    }

    @Override
    public void queryFlowPeople(FlowPeopleListRequestBean bean, boolean dialog) {
        // subscribeWith returns the subscriber it is given, and that subscriber is what gets
        // stored in subscriptions.
        subscriptions.add(model.queryFlowPeopleList(RequestBody
                .create(Constants.JSON_MEDIA_TYPE, JsonUtil.toJson(bean))).compose(MainSchedulers.ioMain())
                .subscribeWith(new FlowPeopleListSubscriber(this, context, dialog)));
    }

    @Override
    public void queryAllFlowPeople(AllFlowPeopleListRequestBean bean, boolean dialog) {
        // Uses model.queryFlowPeopleList, the same model call as queryFlowPeople, but with an
        // AllFlowPeopleListRequestBean body and AllFlowPeopleListSubscriber.
        subscriptions.add(model.queryFlowPeopleList(RequestBody.create(Constants.JSON_MEDIA_TYPE,
                JsonUtil.toJson(bean))).compose(MainSchedulers.ioMain())
                .subscribeWith(new AllFlowPeopleListSubscriber(this, context, dialog)));
    }

    @Override
    public void declareHouseAddress(DeclareHouseAddressRequestBean bean, boolean dialog) {
        // The declare request goes through model.queryDeclareAddresses, and its result is a list
        // of addresses.
        subscriptions.add(model.queryDeclareAddresses(RequestBody
                .create(Constants.JSON_MEDIA_TYPE, JsonUtil.toJson(bean))).compose(MainSchedulers.ioMain())
                .subscribeWith(new DeclareHouseAddressSubscriber(this, context, dialog)));
    }

    @Override
    public void submitHouseInfo(FlowPeopleHouseInfoBean bean, boolean dialog) {
        // Submitting house info calls model.queryHouseInfo, and the reply is shown by
        // showHouseInfo.
        subscriptions.add(model.queryHouseInfo(RequestBody
                .create(Constants.JSON_MEDIA_TYPE, JsonUtil.toJson(bean))).compose(MainSchedulers.ioMain())
                .subscribeWith(new FlowPeopleHouseInfoSubscriber(this, context, dialog)));
    }

    @Override
    public void registerFlowPeople(FlowPeopleRegisterRequestBean bean, boolean dialog) {
        subscriptions.add(model.registerFlowPeopleRequest(RequestBody
                .create(Constants.JSON_MEDIA_TYPE, JsonUtil.toJson(bean))).compose(MainSchedulers.ioMain())
                .subscribeWith(new FlowPeopleRegisterSubscriber(this, context, dialog)));
    }

    @Override
    public void cancelRegister(CancelRegisterRequestBean bean, boolean dialog) {
        // Cancel and register both return a BindResultEvent, reported through onCancelSuccess and
        // onRegisterSuccess respectively.
        subscriptions.add(model.cancelRegisterRequest(RequestBody
                .create(Constants.JSON_MEDIA_TYPE, JsonUtil.toJson(bean))).compose(MainSchedulers.ioMain())
                .subscribeWith(new CancelRegisterSubscriber(this, context, dialog)));
    }

}
