/*
 * Checks and submits a tenant's real-name data through the app API; ApiClient.accepted reduces
 * both replies to a BindResultEvent.
 */
package app.model;

import contracts.RealNameContract;
import db.ApiResponse;
import io.reactivex.Observable;
import okhttp3.RequestBody;
import result.BindResultEvent;
import retrofit2.http.Body;
import retrofit2.http.POST;

public class RealNameRepository implements RealNameContract.RealNameModel {

    interface Api {
        @POST("rentingAPP/tenants/checkRealName")
        Observable<ApiResponse<Object>> checkRealName(@Body RequestBody body);

        @POST("rentingAPP/tenants/realName")
        Observable<ApiResponse<Object>> submitRealName(@Body RequestBody body);
    }

    private final Api api = ApiClient.create(Api.class);

    @Override
    public Observable<BindResultEvent> checkRealNameRequest(RequestBody requestBody) {
        // Only the envelope's success flag is read, so the check succeeds or fails as a stream and
        // no answer value from the data reaches the subscriber.
        return api.checkRealName(requestBody).compose(ApiClient.accepted());
    }

    @Override
    public Observable<BindResultEvent> submitRealNameRequest(RequestBody requestBody) {
        return api.submitRealName(requestBody).compose(ApiClient.accepted());
    }
}
