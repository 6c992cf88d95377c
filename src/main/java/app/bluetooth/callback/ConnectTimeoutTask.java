package app.bluetooth.callback;

import android.os.Build;

import com.example.bluetoothsdk.BlueToothActivity;
import com.example.bluetoothsdk.base.ResponseCodeEnum;

import androidx.annotation.RequiresApi;

/**
 * Fires after the connect window; reports a failure only while still connecting and before
 * GattCallback has set finished at the end of the exchange.
 */
public class ConnectTimeoutTask implements Runnable {
    public final BlueToothActivity activity;

    public ConnectTimeoutTask(BlueToothActivity activity) {
        this.activity = activity;
    }


    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Override
    public void run() {
        //判断是否成功连接
        if (BlueToothActivity.isConnecting(activity) && !BlueToothActivity.isFinished(activity)) {
            //断开蓝牙连接
            activity.disconnectGatt();
            BlueToothActivity.reportError(activity, ResponseCodeEnum.INSTRUCTION_FAILED_CODE.getCode(),
                    ResponseCodeEnum.INSTRUCTION_FAILED_CODE.getMessage());
        }
    }
}
