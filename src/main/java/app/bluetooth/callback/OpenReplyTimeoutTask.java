package app.bluetooth.callback;

import android.os.Build;
import android.util.Log;

import com.example.bluetoothsdk.OpenLockClass;

import androidx.annotation.RequiresApi;

/**
 * Ends a run whose open reply is still pending: resets flags, disconnects and returns an empty
 * result.
 */
public class OpenReplyTimeoutTask implements Runnable {
    public final OpenLockClass openLock;

    public OpenReplyTimeoutTask(OpenLockClass openLock) {
        this.openLock = openLock;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Override
    public void run() {
        if (OpenLockClass.isOpenReplyPending(openLock) && !OpenLockClass.isDisconnecting(openLock)) {
            Log.d("data", "第二次卡指令");
            OpenLockClass.setOpenReplyPending(openLock, false);
            OpenLockClass.setReady(openLock, true);
            OpenLockClass.setFinished(openLock, false);
            OpenLockClass.setScanCount(openLock, 99);
            // Set before disconnecting so OpenLockConnectTimeoutTask and any later run of this task do
            // nothing.
            OpenLockClass.setDisconnecting(openLock, true);
            openLock.disconnect(); //断开连接
            OpenLockClass.getCallback(openLock).onResult("");
        }
    }
}
