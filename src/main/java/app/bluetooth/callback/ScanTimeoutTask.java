/*
 * Runs when a scan window ends and always stops the LE scan first. It then does nothing if a
 * device was found, or rescans with a 7000 ms window and a higher count, or, once the count
 * reaches SCAN_COUNT_LIMIT, resets the count and window and reports UNFIND_BLUETOOTH_CODE.
 */
package app.bluetooth.callback;

import android.util.Log;

import com.example.bluetoothsdk.BlueToothActivity;
import com.example.bluetoothsdk.base.ResponseCodeEnum;

public class ScanTimeoutTask implements Runnable {
    public final BlueToothActivity activity;

    public ScanTimeoutTask(BlueToothActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Log.d("data", BlueToothActivity.getScanTimeout(activity) / 1000L + "秒后");
        Log.d("data", "自然停止扫描蓝牙");
        BlueToothActivity.getAdapter(activity).stopLeScan(BlueToothActivity.getLeScanCallback(activity));
        // ScanCallback sets deviceFound to true when the target matches, so a late timeout skips all
        // retry handling.
        if (BlueToothActivity.isDeviceFound(activity)){
            return;
        }
        //如果扫描次数超过3次,关闭扫描并退出
        if (BlueToothActivity.getScanCount(activity) == 99) { //99 表示已找到设备
            // Reached only when the count is 99 while deviceFound is false, as after GattCallback
            // clears deviceFound and sets 99 at the end of a run.
            Log.d("data", "已经找到蓝牙设备");
        } else if (BlueToothActivity.getScanCount(activity) >= BlueToothActivity.SCAN_COUNT_LIMIT) {
            // The count goes back to 0 and the window to 3000 ms, so the next run starts from
            // those values.
            BlueToothActivity.setScanCount(activity, 0);
            BlueToothActivity.setScanTimeout(activity, 3000L);
            Log.d("data", "未找到蓝牙设备" + BlueToothActivity.getScanCount(activity));
            BlueToothActivity.reportError(activity, ResponseCodeEnum.UNFIND_BLUETOOTH_CODE.getCode(),
                    ResponseCodeEnum.UNFIND_BLUETOOTH_CODE.getMessage());
        } else {
            // Example with a limit of 3: a window that ends at count 0, 1 or 2 rescans, and the
            // window that ends at count 3 reports an error.
            BlueToothActivity.incrementScanCount(activity);
            Log.d("data", "未找到蓝牙设备:" + BlueToothActivity.getScanCount(activity));
            BlueToothActivity.setScanTimeout(activity, 7000L);
            Log.d("data", "重新扫描:" + BlueToothActivity.getScanCount(activity));
            activity.startScan();
        }
    }
}
