/*
 * Declares the device-user MVP contract. The model queries and adds device users from okhttp3
 * request bodies and returns RxJava Observables. The presenter accepts the matching typed request
 * beans and returns nothing. The view receives the user list or the add result.
 */
package contracts;

import com.milavia.store.model.bean.device.DeviceUserAddRequestBean;
import com.milavia.store.model.bean.device.DeviceUsersResponseBean;
import com.milavia.store.model.bean.device.DevicesUsersRequestBean;

import java.util.List;

import io.reactivex.Observable;
import base.BaseView;
import result.BindResultEvent;
import okhttp3.RequestBody;

public interface DeviceUsersContract {
    interface DeviceUsersModel {
        Observable<List<DeviceUsersResponseBean>> queryDeviceUsers(RequestBody requestBody);
        Observable<BindResultEvent> addDeviceUser(RequestBody requestBody);
    }

    interface DeviceUsersPresenter {
        void queryDeviceUsers(DevicesUsersRequestBean request);
        void addDeviceUser(DeviceUserAddRequestBean request);
    }

    interface DeviceUsersView extends BaseView {
        void showDeviceUsers(List<DeviceUsersResponseBean> data);
        void onAddUserSuccess(BindResultEvent event);
    }
}
