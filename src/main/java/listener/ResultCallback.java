package listener;

/**
 * The result of an unlock run: the lock's final reply, or an error code from
 * com.example.bluetoothsdk.base.ResponseCodeEnum with its message.
 */
public interface ResultCallback {
    void onResult(String resultMsg);

    void onError(int errorCode, String errorMsg);
}
