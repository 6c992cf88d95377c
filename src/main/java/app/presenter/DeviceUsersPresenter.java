/*
 * Sends device-user queries and additions for the device users view. Each public method serializes
 * its request bean to JSON, wraps it in an OkHttp RequestBody, calls the matching model method and
 * subscribes a result handler bound to this presenter and its context. Every subscription is added
 * to the inherited subscriptions collection.
 */
package app.presenter;

import com.milavia.store.model.bean.device.DeviceUserAddRequestBean;
import com.milavia.store.model.bean.device.DevicesUsersRequestBean;

import base.BasePresenter;
import app.config.Constants;
import json.JsonUtil;
import app.model.DeviceUsersRepository;
import app.scheduler.MainSchedulers;
import contracts.DeviceUsersContract;
import okhttp3.RequestBody;

public class DeviceUsersPresenter extends BasePresenter<DeviceUsersContract.DeviceUsersView>
        implements DeviceUsersContract.DeviceUsersPresenter {
    public final String tag = DeviceUsersPresenter.class.getSimpleName();
    /**
     * Created in the constructor as a DeviceUsersRepository; it is public and non-final, so it can
     * be replaced after construction.
     */
    public DeviceUsersContract.DeviceUsersModel model;

    public DeviceUsersPresenter() {
        this.model = new DeviceUsersRepository();
    }

    /**
     * Static accessor for the log tag, which holds the simple class name.
     */
    public static String getTag(DeviceUsersPresenter presenter) {
        return presenter.tag;
    }

    @Override
    public void queryDeviceUsers(DevicesUsersRequestBean bean) {
        subscriptions
                .add(model.queryDeviceUsers(RequestBody.create(Constants.JSON_MEDIA_TYPE, JsonUtil.toJson(bean)))
                .compose(MainSchedulers.ioMain())
                .subscribeWith(new DeviceUsersSubscriber(this, context)));
    }

    @Override
    public void addDeviceUser(DeviceUserAddRequestBean bean) {
        subscriptions
                .add(model.addDeviceUser(RequestBody.create(Constants.JSON_MEDIA_TYPE, JsonUtil.toJson(bean)))
                .compose(MainSchedulers.ioMain())
                .subscribeWith(new DeviceUserAddSubscriber(this, context)));
    }
}
