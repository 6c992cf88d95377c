/*
 * Runs when the open-lock connect window ends. If the connect timeout is still pending and no
 * disconnect has begun, it disconnects and reports INSTRUCTION_FAILED_CODE through
 * OpenLockClass.reportError.
 */
package app.bluetooth.callback;

import android.os.Build;

import com.example.bluetoothsdk.OpenLockClass;
import com.example.bluetoothsdk.base.ResponseCodeEnum;

import androidx.annotation.RequiresApi;

public class OpenLockConnectTimeoutTask implements Runnable {
    public final OpenLockClass openLock;

    public OpenLockConnectTimeoutTask(OpenLockClass openLock) {
        this.openLock = openLock;
    }

    /**
     * Does nothing once isDisconnecting is true. OpenReplyTimeoutTask sets that flag before it
     * disconnects, so a run it has already ended is not reported a second time.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Override
    public void run() {
        //判断是否成功连接
        if (OpenLockClass.isConnectTimeoutPending(openLock) && !OpenLockClass.isDisconnecting(openLock)) {
            //断开蓝牙连接
            openLock.disconnect();
            OpenLockClass.reportError(openLock, ResponseCodeEnum.INSTRUCTION_FAILED_CODE.getCode(),
                    ResponseCodeEnum.INSTRUCTION_FAILED_CODE.getMessage());
        }
    }
}
