/*
 * Handles the HTTP reply that carries the first command. The body is parsed as a CommandResponse,
 * and a code of 200 stores the command on the NetWorkClass instance through setSessionLogin, then
 * calls fetchLockInfo to start the next request. A transport failure, a non-200 code or any
 * exception while parsing each ends in reportError with NET_ERROR_CODE, so the chain stops at the
 * first problem.
 */
package app.bluetooth.callback;

import android.util.Log;

import com.example.bluetoothsdk.NetWorkClass;
import com.example.bluetoothsdk.base.ResponseCodeEnum;

import model.CommandResponse;

import json.JsonUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * HTTP 回调:获取服务端下发的第一次 command。
 * <p>
 * 成功后保存 command 并触发 {@link NetWorkClass#fetchLockInfo(NetWorkClass)}；
 * 失败/异常统一通过 {@link NetWorkClass#reportError} 上报。
 */
public class FirstCommandCallback implements Callback {

    /**
     * Instance that receives the session command and issues the next request, fixed at
     * construction.
     */
    public final NetWorkClass network;

    public FirstCommandCallback(NetWorkClass network) {
        this.network = network;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Log.d("data", "getFirstCommandonFailure: " + e.toString());
        NetWorkClass.reportError(network, ResponseCodeEnum.NET_ERROR_CODE.getCode(),
                ResponseCodeEnum.NET_ERROR_CODE.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String responseData = response.body().string();
        Log.d("data", "onResponse: <redacted>");
        try {
            CommandResponse resp = JsonUtil.fromJson(responseData, CommandResponse.class);
            // Only code 200 continues the chain; any other value, such as 500, takes the error
            // branch.
            if (resp.getCode() == 200) {
                // LockInfoCallback later reads this value back through getSessionLogin.
                NetWorkClass.setSessionLogin(network, resp.getData().getCommand());
                Log.d("data", "command: <redacted>");
                NetWorkClass.fetchLockInfo(network);
            } else {
                Log.d("data", "获取commamd失败: ");
                NetWorkClass.reportError(network, ResponseCodeEnum.NET_ERROR_CODE.getCode(),
                        ResponseCodeEnum.NET_ERROR_CODE.getMessage());
            }
        } catch (Exception e) {
            // A null data field throws a NullPointerException, and malformed JSON throws while
            // parsing; both are reported the same way as a non-200 code.
            Log.e("data", "getFirstCommand Exception: " + e.toString());
            NetWorkClass.reportError(network, ResponseCodeEnum.NET_ERROR_CODE.getCode(),
                    ResponseCodeEnum.NET_ERROR_CODE.getMessage());
        }
    }
}
