/*
 * Runs a version check each time start is called and passes the result through listeners. The url
 * and all three listeners have to be set before start. start does a blocking OkHttp GET on a new
 * thread, then posts to the main looper. There the response listener turns the body into an
 * UpdateResult, or null. A non-null result with showDialog on opens a dialog whose positive button
 * opens the result's address. Failures go to the error listener, and the complete listener runs
 * last on both paths.
 */
package update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A version check: GETs the address off the main thread, hands the reply to the response
 * listener on the main thread, and when that finds a newer version (a result) and the dialog is
 * on, offers its download in a dialog.
 */
public class UpdateRequest {
    /**
     * One client shared by every request, so OkHttp reuses its connection pool and threads.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private String url;
    private ResponseListener responseListener;
    private ErrorListener errorListener;
    private CompleteListener completeListener;
    private boolean showDialog;

    public UpdateRequest url(String url) {
        this.url = url;
        return this;
    }

    public UpdateRequest setResponseListener(ResponseListener listener) {
        this.responseListener = listener;
        return this;
    }

    /**
     * Returns void, unlike url and setResponseListener, so it cannot sit in the middle of a chain.
     */
    public void setErrorListener(ErrorListener listener) {
        this.errorListener = listener;
    }

    public void setCompleteListener(CompleteListener listener) {
        this.completeListener = listener;
    }

    public void setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
    }

    public void start(Context context) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            // A reply with any HTTP status is read as a body; only an exception goes to the error
            // path. The response closes once the body has been read.
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                String body = response.body().string();
                // The listeners and the dialog run on the main thread. The context must be one
                // that can show a dialog, such as an activity.
                main.post(() -> {
                    UpdateResult result = responseListener.onResponse(body);
                    if (result != null && showDialog) {
                        new AlertDialog.Builder(context)
                                .setTitle(result.getTitle())
                                .setMessage(result.getContent())
                                .setPositiveButton("更新", (dialog, which) -> context.startActivity(
                                        new Intent(Intent.ACTION_VIEW, Uri.parse(result.getUrl()))))
                                .setNegativeButton("取消", null)
                                .show();
                    }
                    // Called right after the dialog is shown, not after the user answers it.
                    completeListener.onComplete();
                });
            } catch (Exception e) {
                // The error path also ends with onComplete, so onComplete follows both a reply and
                // a failure.
                main.post(() -> {
                    errorListener.onError(e);
                    completeListener.onComplete();
                });
            }
        }).start();
    }

    public interface ResponseListener {
        UpdateResult onResponse(String body);
    }

    public interface ErrorListener {
        void onError(Exception e);
    }

    public interface CompleteListener {
        void onComplete();
    }
}
