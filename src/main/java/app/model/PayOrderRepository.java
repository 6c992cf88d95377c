/*
 * Pays a bill through the app API's pay endpoint; the reply's data is dropped, and subscribers get
 * a BindResultEvent once the server reports success or a ServerException otherwise.
 */
package app.model;

import contracts.PayOrderContract;
import db.ApiResponse;
import io.reactivex.Observable;
import okhttp3.RequestBody;
import result.BindResultEvent;
import retrofit2.http.Body;
import retrofit2.http.POST;

public class PayOrderRepository implements PayOrderContract.PayOrderModel {

    interface Api {
        @POST("app/bill/pay")
        Observable<ApiResponse<Object>> pay(@Body RequestBody body);
    }

    private final Api api = ApiClient.create(Api.class);

    @Override
    public Observable<BindResultEvent> payOrderRequest(RequestBody requestBody) {
        return api.pay(requestBody).compose(ApiClient.accepted());
    }
}
