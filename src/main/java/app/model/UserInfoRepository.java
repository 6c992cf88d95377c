/*
 * Updates the user's profile and asks for a code for a phone change through the app API;
 * ApiClient.accepted reduces both replies to a BindResultEvent or a ServerException.
 */
package app.model;

import contracts.UserInfoContract;
import db.ApiResponse;
import io.reactivex.Observable;
import okhttp3.RequestBody;
import result.BindResultEvent;
import retrofit2.http.Body;
import retrofit2.http.POST;

public class UserInfoRepository implements UserInfoContract.UserInfoModel {

    interface Api {
        @POST("app/user/update")
        Observable<ApiResponse<Object>> update(@Body RequestBody body);

        @POST("app/user/phoneCode")
        Observable<ApiResponse<Object>> phoneCode(@Body RequestBody body);
    }

    private final Api api = ApiClient.create(Api.class);

    @Override
    public Observable<BindResultEvent> updateUserInfoRequest(RequestBody requestBody) {
        return api.update(requestBody).compose(ApiClient.accepted());
    }

    @Override
    public Observable<BindResultEvent> requestPhoneUpdateCodeRequest(RequestBody requestBody) {
        // Posts to app/user/phoneCode, not to the login's sendCode endpoint.
        return api.phoneCode(requestBody).compose(ApiClient.accepted());
    }
}
