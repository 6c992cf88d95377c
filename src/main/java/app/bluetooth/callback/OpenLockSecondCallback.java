/*
 * Handles the last server step of the open-lock flow. A code-200 reply clears the ready flag, then
 * writeCommand and beginOpenReplyTimeout run in that order. A transport failure, a non-200 code,
 * or an exception raised while parsing, writing or starting the timeout goes to reportError with
 * NET_ERROR_CODE.
 */
package app.bluetooth.callback;

import android.os.Build;
import android.util.Log;

import com.example.bluetoothsdk.OpenLockClass;
import com.example.bluetoothsdk.base.ResponseCodeEnum;

import androidx.annotation.RequiresApi;

import model.CommandResponse;

import json.JsonUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Takes the second command, writes it to the lock and starts the open-reply timeout.
 */
public class OpenLockSecondCallback implements Callback {
    /**
     * Flow whose ready flag, command write and reply timeout are driven by this callback.
     */
    public final OpenLockClass openLock;

    public OpenLockSecondCallback(OpenLockClass openLock) {
        this.openLock = openLock;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Log.d("data", "getSecondCommandonFailure: " + e.getMessage());
        OpenLockClass.reportError(openLock, ResponseCodeEnum.NET_ERROR_CODE.getCode(),
                ResponseCodeEnum.NET_ERROR_CODE.getMessage());
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body is read before the try, so an IOException from reading it propagates out of
        // onResponse.
        String responseData = response.body().string();
        Log.d("data", "getSecondCommandonResponse: <redacted>");
        try {
            CommandResponse resp = JsonUtil.fromJson(responseData, CommandResponse.class);
            if (resp.getCode() == 200) {
                String loginCommand = resp.getData().getCommand();
                Log.d("data", "getSecondCommandloginCommand: <redacted>");
                // Ready is cleared before the write. OpenReplyTimeoutTask sets it back to true
                // when it ends a run whose reply is still pending.
                OpenLockClass.setReady(openLock,false);
                OpenLockClass.writeCommand(openLock, loginCommand);
                // The timeout starts only after writeCommand returns, so its window covers waiting
                // for the lock's reply.
                OpenLockClass.beginOpenReplyTimeout(openLock);
            } else {
                Log.d("data", "获取第二次commamd失败: ");
                OpenLockClass.reportError(openLock, ResponseCodeEnum.NET_ERROR_CODE.getCode(),
                        ResponseCodeEnum.NET_ERROR_CODE.getMessage());
            }
        } catch (Exception e) {
            // An exception from writeCommand or beginOpenReplyTimeout also ends up here and is
            // reported as NET_ERROR_CODE.
            Log.e("data", "getSecondCommandException: " + e.toString());
            OpenLockClass.reportError(openLock, ResponseCodeEnum.NET_ERROR_CODE.getCode(),
                    ResponseCodeEnum.NET_ERROR_CODE.getMessage());
        }
    }
}
