/*
 * Sends the two real-name requests, a check and a submission, through the repository. Each bean is
 * serialized to a JSON body, the call runs on io threads, and the result arrives on the main
 * thread. checkRealName's reply goes to CheckRealNameSubscriber, and submitRealName's goes to
 * RealNameSubscriber. The static getTag gives the subscribers this class's simple name for their
 * log lines.
 */
package app.presenter;

import com.milavia.store.model.bean.realname.RealNameCheckInfoRequestBean;
import com.milavia.store.model.bean.realname.RealNameRequestBean;

import base.BasePresenter;
import app.config.Constants;
import app.model.RealNameRepository;
import app.scheduler.MainSchedulers;
import contracts.RealNameContract;
import okhttp3.RequestBody;

import json.JsonUtil;

/**
 * Presenter for the real-name steps. Each call sends its bean as a JSON body.
 */
public class RealNamePresenter extends BasePresenter<RealNameContract.RealNameView>
        implements RealNameContract.RealNamePresenter {

    /**
     * The tag is the class's simple name, "RealNamePresenter". It is an instance field, so getTag
     * needs a presenter instance.
     */
    public final String tag = RealNamePresenter.class.getSimpleName();
    public RealNameContract.RealNameModel model;

    public RealNamePresenter() {
        this.model = new RealNameRepository();
    }

    /**
     * A static accessor, so subscribers log under the presenter's tag; a null argument throws
     * NullPointerException.
     */
    public static String getTag(RealNamePresenter realNamePresenter) {
        return realNamePresenter.tag;
    }

    @Override
    public void checkRealName(RealNameCheckInfoRequestBean bean) {
        subscriptions.add(model.checkRealNameRequest(RequestBody.create(Constants.JSON_MEDIA_TYPE,
                JsonUtil.toJson(bean))).compose(MainSchedulers.ioMain())
                .subscribeWith(new CheckRealNameSubscriber(this, context)));
    }

    @Override
    public void submitRealName(RealNameRequestBean bean) {
        // Neither call passes a loading flag to its subscriber, unlike the bill and payment
        // presenters.
        subscriptions.add(model.submitRealNameRequest(RequestBody.create(Constants.JSON_MEDIA_TYPE,
                JsonUtil.toJson(bean))).compose(MainSchedulers.ioMain())
                .subscribeWith(new RealNameSubscriber(this, context)));
    }
}
