package app.model;

import com.milavia.store.model.baserx.ServerException;

import java.util.concurrent.TimeUnit;

import app.util.ServerConfig;
import db.ApiResponse;
import io.reactivex.ObservableTransformer;
import okhttp3.OkHttpClient;
import result.BindResultEvent;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app API's client: the repositories' request interfaces, sent to the server of the address
 * setting, and the reply envelope taken apart.
 */
public class ApiClient {
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();

    public static <T> T create(Class<T> api) {
        return new Retrofit.Builder()
                .baseUrl(ServerConfig.getBaseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(api);
    }

    /**
     * The reply's data, or a ServerException with the server's message and code.
     */
    public static <T> ObservableTransformer<ApiResponse<T>, T> unwrap() {
        return upstream -> upstream.map(response -> {
            if (!response.isSuccess()) {
                throw new ServerException(response.getMessage(), response.getCode());
            }
            return response.getData();
        });
    }

    /**
     * For replies without data: a BindResultEvent once the server accepted the request.
     */
    public static <T> ObservableTransformer<ApiResponse<T>, BindResultEvent> accepted() {
        return upstream -> upstream.map(response -> {
            if (!response.isSuccess()) {
                throw new ServerException(response.getMessage(), response.getCode());
            }
            return new BindResultEvent();
        });
    }
}
