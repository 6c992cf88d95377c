/*
 * Handles the second-command reply for the BlueToothActivity flow. The try wraps parsing and the
 * hand-off, so an exception raised inside sendCommand is reported as NET_ERROR_CODE, just like a
 * transport failure, a non-200 code or malformed JSON.
 */
package app.bluetooth.callback;

import android.os.Build;
import android.util.Log;

import com.example.bluetoothsdk.NetWorkClass;
import com.example.bluetoothsdk.base.ResponseCodeEnum;

import androidx.annotation.RequiresApi;

import model.CommandResponse;

import json.JsonUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * HTTP 回调:获取服务端下发的第二次 command。
 * <p>
 * 成功后通过 {@link com.example.bluetoothsdk.BlueToothActivity#sendCommand(String)} 把指令传回蓝牙层；
 * 失败/异常统一通过 {@link NetWorkClass#reportError} 上报。
 */
public class SecondCommandCallback implements Callback {

    /**
     * Source of the BlueToothActivity that receives the command.
     */
    public final NetWorkClass network;

    public SecondCommandCallback(NetWorkClass network) {
        this.network = network;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Log.d("data", "getSecondCommandonFailure: " + e.getMessage());
        NetWorkClass.reportError(network, ResponseCodeEnum.NET_ERROR_CODE.getCode(),
                ResponseCodeEnum.NET_ERROR_CODE.getMessage());
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // Outside the try, so an IOException from reading the body is thrown from onResponse
        // rather than reported.
        String responseData = response.body().string();
        Log.d("data", "getSecondCommandonResponse: <redacted>");
        try {
            CommandResponse resp = JsonUtil.fromJson(responseData, CommandResponse.class);
            if (resp.getCode() == 200) {
                String loginCommand = resp.getData().getCommand();
                Log.d("data", "getSecondCommandloginCommand: <redacted>");
                // Unlike OpenLockSecondCallback, this callback changes no ready flag and starts no
                // reply timeout.
                NetWorkClass.getBlueToothActivity(network).sendCommand(loginCommand);
            } else {
                Log.d("data", "获取第二次commamd失败: ");
                NetWorkClass.reportError(network, ResponseCodeEnum.NET_ERROR_CODE.getCode(),
                        ResponseCodeEnum.NET_ERROR_CODE.getMessage());
            }
        } catch (Exception e) {
            Log.e("data", "getSecondCommandException: " + e.toString());
            NetWorkClass.reportError(network, ResponseCodeEnum.NET_ERROR_CODE.getCode(),
                    ResponseCodeEnum.NET_ERROR_CODE.getMessage());
        }
    }
}
