/*
 * Handles the first-command HTTP reply for the open-lock flow. A code-200 body stores its command
 * as the login token on OpenLockClass and calls fetchLockInfo to issue the next request. A
 * transport failure, a non-200 code or any exception while parsing each goes to
 * OpenLockClass.reportError with NET_ERROR_CODE.
 */
package app.bluetooth.callback;

import android.util.Log;

import com.example.bluetoothsdk.OpenLockClass;
import com.example.bluetoothsdk.base.ResponseCodeEnum;

import model.CommandResponse;

import json.JsonUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class OpenLockFirstCallback implements Callback {
    /**
     * Flow state that receives the token and sends the next request.
     */
    public final OpenLockClass openLock;

    public OpenLockFirstCallback(OpenLockClass openLock) {
        this.openLock = openLock;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Log.d("data", "getFirstCommandonFailure: " + e.toString());
        OpenLockClass.reportError(openLock, ResponseCodeEnum.NET_ERROR_CODE.getCode(),
                ResponseCodeEnum.NET_ERROR_CODE.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // Read outside the try, so an IOException here leaves onResponse instead of reaching
        // reportError.
        String responseData = response.body().string();
        Log.d("data", "onResponse: <redacted>");
        try {
            CommandResponse resp = JsonUtil.fromJson(responseData, CommandResponse.class);
            if (resp.getCode() == 200) {
                // The token is set before fetchLockInfo is called, so it is already in place for
                // anything that step reads.
                OpenLockClass.setLoginToken(openLock,resp.getData().getCommand());
                Log.d("data", "command: <redacted>");
                OpenLockClass.fetchLockInfo(openLock);
            } else {
                Log.d("data", "获取commamd失败: ");
                OpenLockClass.reportError(openLock, ResponseCodeEnum.NET_ERROR_CODE.getCode(),
                        ResponseCodeEnum.NET_ERROR_CODE.getMessage());
            }
        } catch (Exception e) {
            // A null data field or malformed JSON lands here and is reported the same way as a
            // non-200 code.
            Log.e("data", "getFirstCommand Exception: " + e.toString());
            OpenLockClass.reportError(openLock, ResponseCodeEnum.NET_ERROR_CODE.getCode(),
                    ResponseCodeEnum.NET_ERROR_CODE.getMessage());
        }
    }
}
