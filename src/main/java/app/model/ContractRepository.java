/*
 * Fetches the tenant's contracts from the app API: a list filtered by a JSON body, and one
 * contract's detail by id in the path. Both calls go through ApiClient.unwrap, so subscribers get
 * the reply's data or a ServerException.
 */
package app.model;

import com.milavia.store.model.bean.mycontract.MyContractDetailResponseBean;
import com.milavia.store.model.bean.mycontract.MyContractResponseBean;

import java.util.List;

import contracts.MyContractContract;
import db.ApiResponse;
import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public class ContractRepository implements MyContractContract.MyContractModel {

    interface Api {
        @POST("app/contracts")
        Observable<ApiResponse<List<MyContractResponseBean>>> list(@Body RequestBody body);

        @GET("app/contracts/{orderId}")
        Observable<ApiResponse<MyContractDetailResponseBean>> detail(@Path("orderId") String orderId);
    }

    private final Api api = ApiClient.create(Api.class);

    @Override
    public Observable<List<MyContractResponseBean>> queryContractsRequest(RequestBody requestBody) {
        return api.list(requestBody).compose(ApiClient.unwrap());
    }

    @Override
    public Observable<MyContractDetailResponseBean> queryContractDetailRequest(String contractId) {
        // The contract id is sent as the orderId path segment; Retrofit URL-encodes it, so a slash
        // in the id stays inside that one segment.
        return api.detail(contractId).compose(ApiClient.unwrap());
    }
}
