/*
 * Receives the device users list from an Rx call started by DeviceUsersPresenter and hands it to
 * that presenter's view. A failure is logged under the presenter's tag and its message shown as a
 * toast. It holds the presenter, not the view, and asks for the view only when a result arrives.
 */
package app.presenter;

import android.content.Context;

import com.milavia.store.model.baserx.RxSubscriber;
import com.milavia.store.model.bean.device.DeviceUsersResponseBean;

import java.util.List;

import app.util.LogUtil;

/**
 * Sends the device's users to the view.
 */
public class DeviceUsersSubscriber extends RxSubscriber<List<DeviceUsersResponseBean>> {

    /**
     * The presenter supplies both the log tag and the view that receives the result.
     */
    public final DeviceUsersPresenter presenter;

    public DeviceUsersSubscriber(DeviceUsersPresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<DeviceUsersResponseBean> response) {
        LogUtil.debug(DeviceUsersPresenter.getTag(presenter), "getDeviceUsers Success");
        presenter.getView().showDeviceUsers(response);
    }

    @Override
    public void onFailure(String msg, int errorCode) {
        // The error code appears only in the log line, not on screen.
        LogUtil.debug(DeviceUsersPresenter.getTag(presenter), "getDeviceUsers Failure  " + msg + "  " + errorCode);
        presenter.getView().showToast(msg);
    }
}
