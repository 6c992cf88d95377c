/*
 * Handles the lock-info reply for the open-lock flow. On code 200 the lock name from the response
 * is stored on OpenLockClass, and beginScan starts the Bluetooth search. Unlike LockInfoCallback,
 * no BlueToothActivity is configured; scanning starts directly on OpenLockClass. A transport
 * failure, a non-200 code or a parsing exception goes to reportError with NET_ERROR_CODE.
 */
package app.bluetooth.callback;

import android.os.Build;
import android.util.Log;

import com.example.bluetoothsdk.OpenLockClass;
import com.example.bluetoothsdk.base.ResponseCodeEnum;

import androidx.annotation.RequiresApi;

import model.LockInfoResponse;

import json.JsonUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class OpenLockInfoCallback implements Callback {
    /**
     * Flow that holds the lock name and starts the scan.
     */
    public final OpenLockClass openLock;

    public OpenLockInfoCallback(OpenLockClass openLock) {
        this.openLock = openLock;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Log.d("data", "requestLockInfoonFailure: " + e.toString());
        OpenLockClass.reportError(openLock, ResponseCodeEnum.NET_ERROR_CODE.getCode(),
                ResponseCodeEnum.NET_ERROR_CODE.getMessage());
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // Read outside the try, so a failing body read is thrown from onResponse rather than
        // reported.
        String responseData = response.body().string();
        Log.d("data", "requestLockInfo  onResponse: " + responseData);
        try {
            // A missing data field makes getName throw inside the try, and beginScan is then never
            // reached.
            LockInfoResponse resp = JsonUtil.fromJson(responseData, LockInfoResponse.class);
            if (resp.getCode() == 200) {
                // Set before beginScan so the name is available once scanning begins.
                OpenLockClass.setLockName(openLock,resp.getData().getName());
                Log.d("data", "蓝牙名字：" + OpenLockClass.getLockName(openLock));
                OpenLockClass.beginScan(openLock);
            } else {
                OpenLockClass.reportError(openLock, ResponseCodeEnum.NET_ERROR_CODE.getCode(),
                        ResponseCodeEnum.NET_ERROR_CODE.getMessage());
                Log.e("data", "requestLockInfo  failed: ");
            }
        } catch (Exception e) {
            Log.e("data", "requestLockInfo  Exception: " + e.toString());
            OpenLockClass.reportError(openLock, ResponseCodeEnum.NET_ERROR_CODE.getCode(),
                    ResponseCodeEnum.NET_ERROR_CODE.getMessage());
        }
    }
}
