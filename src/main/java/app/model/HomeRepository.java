/*
 * Reaches the tenant order endpoints: the order list, one order fetched by a caller-supplied path,
 * and adding or removing a live-in tenant. Data replies pass through ApiClient.unwrap; the add and
 * delete replies are reduced to a BindResultEvent by ApiClient.accepted.
 */
package app.model;

import com.milavia.store.model.bean.home.HomeDataResponseBean;

import java.util.List;

import contracts.HomeContract;
import db.ApiResponse;
import io.reactivex.Observable;
import okhttp3.RequestBody;
import result.BindResultEvent;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public class HomeRepository implements HomeContract.HomeModel {

    interface Api {
        @POST("rentingAPP/tenants/getorders")
        Observable<ApiResponse<List<HomeDataResponseBean>>> queryOrders(@Body RequestBody body);

        @GET
        Observable<ApiResponse<HomeDataResponseBean>> queryOrder(@Url String path);

        @POST("rentingAPP/tenants/addTenant")
        Observable<ApiResponse<Object>> addTenant(@Body RequestBody body);

        @POST("rentingAPP/tenants/deleteTenant")
        Observable<ApiResponse<Object>> deleteTenant(@Body RequestBody body);
    }

    private final Api api = ApiClient.create(Api.class);

    @Override
    public Observable<List<HomeDataResponseBean>> queryHomeDataRequest(RequestBody requestBody) {
        return api.queryOrders(requestBody).compose(ApiClient.unwrap());
    }

    /**
     * The id is the order's path under the base URL.
     */
    @Override
    public Observable<HomeDataResponseBean> queryHomeDataDetail(String id) {
        return api.queryOrder(id).compose(ApiClient.unwrap());
    }

    @Override
    public Observable<BindResultEvent> addLivePeopleRequest(RequestBody requestBody) {
        return api.addTenant(requestBody).compose(ApiClient.accepted());
    }

    @Override
    public Observable<BindResultEvent> deleteLivePeopleRequest(RequestBody requestBody) {
        return api.deleteTenant(requestBody).compose(ApiClient.accepted());
    }
}
