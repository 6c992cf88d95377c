/*
 * Sends the bank card requests of the app API: a tenant's card list, binding a card, deleting one
 * by id and setting the default. Each method wraps its Retrofit call through ApiClient. The list
 * passes on the reply's data, while the three changes drop it and emit a new BindResultEvent once
 * the envelope reports success. Nothing is sent until the returned Observable is subscribed, and a
 * reply without success becomes a ServerException carrying the server's message and code.
 */
package app.model;

import com.milavia.store.model.bean.bank.BankCardManagerResponseBean;

import java.util.List;

import contracts.BankCardContract;
import db.ApiResponse;
import io.reactivex.Observable;
import okhttp3.RequestBody;
import result.BindResultEvent;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public class BankCardRepository implements BankCardContract.BankCardModel {

    interface Api {
        @GET("app/bankcards/{tenantId}")
        Observable<ApiResponse<List<BankCardManagerResponseBean>>> list(@Path("tenantId") String tenantId);

        @POST("app/bankcards/bind")
        Observable<ApiResponse<Object>> bind(@Body RequestBody body);

        @DELETE("app/bankcards/card/{id}")
        Observable<ApiResponse<Object>> delete(@Path("id") String id);

        @POST("app/bankcards/default")
        Observable<ApiResponse<Object>> setDefault(@Body RequestBody body);
    }

    /**
     * Created with the repository, so it keeps the base URL that ServerConfig gave at that moment;
     * a later change of the address setting reaches only repositories built afterwards.
     */
    private final Api api = ApiClient.create(Api.class);

    @Override
    public Observable<List<BankCardManagerResponseBean>> queryBankCards(String userId) {
        // The userId argument fills the tenantId path segment, which Retrofit URL-encodes.
        return api.list(userId).compose(ApiClient.unwrap());
    }

    @Override
    public Observable<BindResultEvent> bindCard(RequestBody requestBody) {
        return api.bind(requestBody).compose(ApiClient.accepted());
    }

    @Override
    public Observable<BindResultEvent> deleteBankCard(String bankCardId) {
        return api.delete(bankCardId).compose(ApiClient.accepted());
    }

    @Override
    public Observable<BindResultEvent> setDefaultCard(RequestBody requestBody) {
        return api.setDefault(requestBody).compose(ApiClient.accepted());
    }
}
