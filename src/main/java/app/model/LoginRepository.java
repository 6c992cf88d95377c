/*
 * Carries the login calls of the app API: checking a token, logging in and sending a phone code.
 * The token check and login pass their data on; sendPhoneCode drops it and emits a BindResultEvent
 * on success. BankCardPresenter also uses sendPhoneCode for the code of a card's phone.
 */
package app.model;

import com.milavia.store.model.bean.login.CheckTokenResponseBean;
import com.milavia.store.model.bean.userinfo.UserModel;

import contracts.LoginContract;
import db.ApiResponse;
import io.reactivex.Observable;
import okhttp3.RequestBody;
import result.BindResultEvent;
import retrofit2.http.Body;
import retrofit2.http.POST;

public class LoginRepository implements LoginContract.LoginModel {

    interface Api {
        @POST("app/login/checkToken")
        Observable<ApiResponse<CheckTokenResponseBean>> checkToken(@Body RequestBody body);

        @POST("app/login/login")
        Observable<ApiResponse<UserModel>> login(@Body RequestBody body);

        @POST("app/login/sendCode")
        Observable<ApiResponse<Object>> sendCode(@Body RequestBody body);
    }

    private final Api api = ApiClient.create(Api.class);

    @Override
    public Observable<CheckTokenResponseBean> checkTokenRequest(RequestBody requestBody) {
        return api.checkToken(requestBody).compose(ApiClient.unwrap());
    }

    @Override
    public Observable<UserModel> getUserInfo(RequestBody requestBody) {
        // The user model comes back as the data of the app/login/login reply; there is no separate
        // user query here.
        return api.login(requestBody).compose(ApiClient.unwrap());
    }

    @Override
    public Observable<BindResultEvent> sendPhoneCode(RequestBody requestBody) {
        return api.sendCode(requestBody).compose(ApiClient.accepted());
    }
}
