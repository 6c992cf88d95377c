/*
 * Reports the outcome of adding a device user, logging it under DeviceUsersPresenter's tag.
 */
package app.presenter;

import android.content.Context;

import com.milavia.store.model.baserx.RxSubscriber;

import app.util.LogUtil;
import result.BindResultEvent;

/**
 * Tells the view that the server took the new device user.
 */
public class DeviceUserAddSubscriber extends RxSubscriber<BindResultEvent> {

    public final DeviceUsersPresenter presenter;

    public DeviceUserAddSubscriber(DeviceUsersPresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BindResultEvent response) {
        LogUtil.debug(DeviceUsersPresenter.getTag(presenter), "addDeviceUser Success");
        presenter.getView().onAddUserSuccess(response);
    }

    @Override
    public void onFailure(String msg, int errorCode) {
        LogUtil.debug(DeviceUsersPresenter.getTag(presenter), "addDeviceUser Failure  " + msg + "  " + errorCode);
        // Failure is shown with the view's showToast rather than a message dialog call; the error
        // code goes only to the log.
        presenter.getView().showToast(msg);
    }
}
