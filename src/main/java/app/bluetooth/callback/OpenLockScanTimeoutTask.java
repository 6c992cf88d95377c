/*
 * Runs when a scan period ends and always stops the scan first. It then does nothing more if the
 * session is finished or the scan count is 99 (device matched). Once the count reaches
 * SCAN_COUNT_LIMIT, it resets the count to 0 and the timeout to 3000 ms and reports a
 * device-not-found error. Otherwise it increments the count, sets a 7000 ms timeout and scans
 * again.
 */
package app.bluetooth.callback;

import android.util.Log;

import com.example.bluetoothsdk.OpenLockClass;
import com.example.bluetoothsdk.base.ResponseCodeEnum;

public class OpenLockScanTimeoutTask implements Runnable {
    public final OpenLockClass owner;

    public OpenLockScanTimeoutTask(OpenLockClass owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The timeout is in milliseconds, so 7000 is logged as 7 seconds.
        Log.d("data", (OpenLockClass.getScanTimeout(this.owner) / 1000) + "秒后");
        Log.d("data", "自然停止扫描蓝牙");
        OpenLockClass.getAdapter(this.owner).stopLeScan(OpenLockClass.getLeScanCallback(this.owner));
        if (OpenLockClass.isFinished(this.owner)) {
            return;
        }
        // 扫描次数为 99 表示已经匹配到设备
        if (OpenLockClass.getScanCount(this.owner) == 99) {
            Log.d("data", "已经找到蓝牙设备");
        } else if (OpenLockClass.getScanCount(this.owner) >= OpenLockClass.SCAN_COUNT_LIMIT) {
            OpenLockClass.setScanCount(this.owner, 0);
            OpenLockClass.setScanTimeout(this.owner, 3000L);
            Log.d("data", "未找到蓝牙设备" + OpenLockClass.getScanCount(this.owner));
            OpenLockClass.reportError(this.owner, ResponseCodeEnum.UNFIND_BLUETOOTH_CODE.getCode(), ResponseCodeEnum.UNFIND_BLUETOOTH_CODE.getMessage());

        } else {
            OpenLockClass.incrementScanCount(this.owner);
            Log.d("data", "未找到蓝牙设备:" + OpenLockClass.getScanCount(this.owner));
            OpenLockClass.setScanTimeout(this.owner, 7000L);
            Log.d("data", "重新扫描:" + OpenLockClass.getScanCount(this.owner));
            OpenLockClass.beginScan(this.owner);
        }


    }
}
