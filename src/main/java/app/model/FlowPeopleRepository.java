/*
 * Wraps the app API's flow people requests: a house's info, the registered list, cancelling and
 * making a registration, and the addresses that can be declared. All five are POSTs whose filters
 * travel in the JSON body. Queries pass the reply's data on through ApiClient.unwrap, while cancel
 * and register go through ApiClient.accepted, which discards the data and emits a BindResultEvent
 * on success. A reply flagged unsuccessful turns into a ServerException in every case.
 */
package app.model;

import com.milavia.store.model.bean.flowpeople.DeclareHouseAddressResponseBean;
import com.milavia.store.model.bean.flowpeople.FlowPeopleHouseInfoResponseBean;
import com.milavia.store.model.bean.flowpeople.FlowPeopleListResponseBean;

import java.util.List;

import contracts.FlowPeopleContract;
import db.ApiResponse;
import io.reactivex.Observable;
import okhttp3.RequestBody;
import result.BindResultEvent;
import retrofit2.http.Body;
import retrofit2.http.POST;

public class FlowPeopleRepository implements FlowPeopleContract.FlowPeopleModel {

    interface Api {
        @POST("app/flowPeople/houseInfo")
        Observable<ApiResponse<FlowPeopleHouseInfoResponseBean>> houseInfo(@Body RequestBody body);

        @POST("app/flowPeople/list")
        Observable<ApiResponse<List<FlowPeopleListResponseBean>>> list(@Body RequestBody body);

        @POST("app/flowPeople/cancel")
        Observable<ApiResponse<Object>> cancel(@Body RequestBody body);

        @POST("app/flowPeople/register")
        Observable<ApiResponse<Object>> register(@Body RequestBody body);

        @POST("app/flowPeople/houses")
        Observable<ApiResponse<List<DeclareHouseAddressResponseBean>>> houses(@Body RequestBody body);
    }

    /**
     * Built once per repository from the base URL current at construction.
     */
    private final Api api = ApiClient.create(Api.class);

    @Override
    public Observable<FlowPeopleHouseInfoResponseBean> queryHouseInfo(RequestBody requestBody) {
        return api.houseInfo(requestBody).compose(ApiClient.unwrap());
    }

    @Override
    public Observable<List<FlowPeopleListResponseBean>> queryFlowPeopleList(RequestBody requestBody) {
        // RxJava 2 does not allow map to return null, so a successful reply with no list fails the
        // stream instead of emitting.
        return api.list(requestBody).compose(ApiClient.unwrap());
    }

    @Override
    public Observable<BindResultEvent> cancelRegisterRequest(RequestBody requestBody) {
        return api.cancel(requestBody).compose(ApiClient.accepted());
    }

    @Override
    public Observable<BindResultEvent> registerFlowPeopleRequest(RequestBody requestBody) {
        return api.register(requestBody).compose(ApiClient.accepted());
    }

    @Override
    public Observable<List<DeclareHouseAddressResponseBean>> queryDeclareAddresses(RequestBody requestBody) {
        return api.houses(requestBody).compose(ApiClient.unwrap());
    }
}
