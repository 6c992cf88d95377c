/*
 * Lists a device's users and adds one through the app API, both as POSTs with a JSON body. The
 * list reply's data is passed on. The add reply's data is dropped and a BindResultEvent is emitted
 * once the server reports success; a failure becomes a ServerException.
 */
package app.model;

import com.milavia.store.model.bean.device.DeviceUsersResponseBean;

import java.util.List;

import contracts.DeviceUsersContract;
import db.ApiResponse;
import io.reactivex.Observable;
import okhttp3.RequestBody;
import result.BindResultEvent;
import retrofit2.http.Body;
import retrofit2.http.POST;

public class DeviceUsersRepository implements DeviceUsersContract.DeviceUsersModel {

    interface Api {
        @POST("app/device/users")
        Observable<ApiResponse<List<DeviceUsersResponseBean>>> list(@Body RequestBody body);

        @POST("app/device/users/add")
        Observable<ApiResponse<Object>> add(@Body RequestBody body);
    }

    private final Api api = ApiClient.create(Api.class);

    @Override
    public Observable<List<DeviceUsersResponseBean>> queryDeviceUsers(RequestBody requestBody) {
        return api.list(requestBody).compose(ApiClient.unwrap());
    }

    @Override
    public Observable<BindResultEvent> addDeviceUser(RequestBody requestBody) {
        return api.add(requestBody).compose(ApiClient.accepted());
    }
}
