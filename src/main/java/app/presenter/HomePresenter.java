/*
 * Loads and edits the home screen data. queryHome fetches one order by appending the order id to a
 * fixed path, while queryHomeData, addLivePeople and deleteLivePeople post their beans as JSON
 * bodies. Each call applies MainSchedulers.ioMain(), subscribes a subscriber that reports to this
 * presenter's view, and stores it in the inherited subscriptions.
 */
package app.presenter;

import com.milavia.store.model.bean.home.AddLivePeopleRequestBean;
import com.milavia.store.model.bean.home.DeleteLivePeopleRequestBean;
import com.milavia.store.model.bean.home.HomeDataRequestBean;

import base.BasePresenter;
import app.config.Constants;
import app.model.HomeRepository;
import app.scheduler.MainSchedulers;
import app.util.LogUtil;
import contracts.HomeContract;
import okhttp3.RequestBody;

import json.JsonUtil;

public class HomePresenter extends BasePresenter<HomeContract.HomeView> implements HomeContract.HomePresenter {

    /**
     * Unlike the other presenters, this tag uses getName, so log lines carry the fully qualified
     * class name.
     */
    public final String tag = HomePresenter.class.getName();
    public HomeContract.HomeModel model;

    public HomePresenter() {
        this.model = new HomeRepository();
    }

    @Override
    public void queryHome(String orderId, boolean dialog) {
        // The path is built by plain concatenation, for example orderId "42" gives
        // "rentingAPP/tenants/getorder/42", and a null orderId would end the path in "null".
        subscriptions.add(model.queryHomeDataDetail("rentingAPP/tenants/getorder/"
                + orderId) .compose(MainSchedulers.ioMain()).subscribeWith(new HomeOrderDetailSubscriber(this, context, dialog)));
    }

    @Override
    public void queryHomeData(HomeDataRequestBean bean, boolean dialog) {
        // Logs the tenant id, the ddzt field and the full JSON before sending; bean must be
        // non-null because its getters are called here.
        LogUtil.debug(tag, "====" + bean.getTenantId() + "  --  " + bean.getDdzt());
        LogUtil.debug(tag, "====" + JsonUtil.toJson(bean));
        subscriptions.add(model.queryHomeDataRequest(RequestBody
                .create(Constants.JSON_MEDIA_TYPE, JsonUtil.toJson(bean))).compose(MainSchedulers.ioMain())
                .subscribeWith(new HomeDataSubscriber(this, context, dialog)));
    }

    @Override
    public void addLivePeople(AddLivePeopleRequestBean bean) {
        // addLivePeople and deleteLivePeople take no dialog flag, and their subscribers use the
        // one-argument RxSubscriber constructor.
        subscriptions.add(model.addLivePeopleRequest(RequestBody
                .create(Constants.JSON_MEDIA_TYPE, JsonUtil.toJson(bean))).compose(MainSchedulers.ioMain())
                .subscribeWith(new AddLivePeopleSubscriber(this, context)));
    }

    @Override
    public void deleteLivePeople(DeleteLivePeopleRequestBean bean) {
        subscriptions.add(model.deleteLivePeopleRequest(RequestBody
                .create(Constants.JSON_MEDIA_TYPE, JsonUtil.toJson(bean))).compose(MainSchedulers.ioMain())
                .subscribeWith(new DeleteLivePeopleSubscriber(this, context)));
    }

    public static String getTag(HomePresenter homePresenter) {
        return homePresenter.tag;
    }
}
