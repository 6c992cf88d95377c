/*
 * Handles the lock-info HTTP reply. On code 200 the lock name is stored on the NetWorkClass
 * instance, and the BlueToothActivity it holds is configured with the adapter, that name and the
 * session command saved by the first step; resetState is then called. A transport failure, a
 * non-200 code or any exception inside the try is passed to reportError with NET_ERROR_CODE.
 */
package app.bluetooth.callback;

import android.os.Build;
import android.util.Log;

import com.example.bluetoothsdk.NetWorkClass;
import com.example.bluetoothsdk.base.ResponseCodeEnum;

import androidx.annotation.RequiresApi;

import model.LockInfoResponse;

import json.JsonUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * HTTP 回调:查询锁信息(蓝牙名),完成后把蓝牙参数交给 BlueToothActivity。
 * <p>
 * 失败/异常统一通过 {@link NetWorkClass#reportError} 上报。
 */
public class LockInfoCallback implements Callback {

    /**
     * Source of the adapter, the session command and the BlueToothActivity used on success.
     */
    public final NetWorkClass network;

    public LockInfoCallback(NetWorkClass network) {
        this.network = network;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Log.d("data", "requestLockInfoonFailure: " + e.toString());
        NetWorkClass.reportError(network, ResponseCodeEnum.NET_ERROR_CODE.getCode(),
                ResponseCodeEnum.NET_ERROR_CODE.getMessage());
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body is read before the try, so an IOException from reading it is thrown out of
        // onResponse instead of being reported.
        String responseData = response.body().string();
        Log.d("data", "requestLockInfo  onResponse: " + responseData);
        try {
            // A missing data field makes getName throw inside the try, which is then reported as a
            // network error.
            LockInfoResponse resp = JsonUtil.fromJson(responseData, LockInfoResponse.class);
            if (resp.getCode() == 200) {
                // Stored first because configure below reads it back through getLockName.
                NetWorkClass.setLockName(network, resp.getData().getName());
                Log.d("data", "蓝牙名字：" + NetWorkClass.getLockName(network));

                NetWorkClass.getBlueToothActivity(network).configure(NetWorkClass.getAdapter(network), NetWorkClass.getLockName(network), NetWorkClass.getSessionLogin(network));
                // resetState is called after configure, so it runs with the new name and command
                // already in place.
                NetWorkClass.getBlueToothActivity(network).resetState();
            } else {
                NetWorkClass.reportError(network, ResponseCodeEnum.NET_ERROR_CODE.getCode(),
                        ResponseCodeEnum.NET_ERROR_CODE.getMessage());
                Log.e("data", "requestLockInfo  failed: ");
            }
        } catch (Exception e) {
            Log.e("data", "requestLockInfo  Exception: " + e.toString());
            NetWorkClass.reportError(network, ResponseCodeEnum.NET_ERROR_CODE.getCode(),
                    ResponseCodeEnum.NET_ERROR_CODE.getMessage());
        }
    }
}
