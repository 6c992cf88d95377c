/*
 * Loads bills from the app API: the list and one bill's detail. Both are POSTs with a JSON body,
 * and both pass through ApiClient.unwrap, so the subscriber receives the data or a
 * ServerException.
 */
package app.model;

import com.milavia.store.model.bean.paybill.PaymentBillResponseBean;

import java.util.List;

import contracts.PaymentBillContract;
import db.ApiResponse;
import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

public class PaymentBillRepository implements PaymentBillContract.PaymentBillModel {

    interface Api {
        @POST("app/bill/list")
        Observable<ApiResponse<List<PaymentBillResponseBean>>> list(@Body RequestBody body);

        @POST("app/bill/detail")
        Observable<ApiResponse<PaymentBillResponseBean>> detail(@Body RequestBody body);
    }

    private final Api api = ApiClient.create(Api.class);

    @Override
    public Observable<List<PaymentBillResponseBean>> queryBillsRequest(RequestBody requestBody) {
        return api.list(requestBody).compose(ApiClient.unwrap());
    }

    @Override
    public Observable<PaymentBillResponseBean> queryBillDetailRequest(RequestBody requestBody) {
        // The detail comes back as the same bean type as each list entry.
        return api.detail(requestBody).compose(ApiClient.unwrap());
    }
}
