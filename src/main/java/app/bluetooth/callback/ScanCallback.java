/*
 * Handles each LE scan result. A named device not yet in the activity's device list is added, and
 * the first one whose name equals the lock name stops the scan, is stored as the device and starts
 * the connection. Null devices and devices without a name are ignored.
 */
package app.bluetooth.callback;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.util.Log;

import com.example.bluetoothsdk.BlueToothActivity;

public class ScanCallback implements BluetoothAdapter.LeScanCallback {
    public final BlueToothActivity activity;

    public ScanCallback(BlueToothActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        // A device with a null or empty name can never equal the lock name, so it is skipped
        // before the list check.
        if (device != null && device.getName() != null && !device.getName().isEmpty()) {
            // The contains check keeps repeated advertisements of the same device from being added
            // or matched again.
            if (!BlueToothActivity.getDevices(activity).contains(device)) {
                Log.d("data", "添加了" + BlueToothActivity.getDevices(activity).size() + "条数据");
                BlueToothActivity.getDevices(activity).add(device);

                //判断停止扫描蓝牙,找到设备为止
                if (device.getName().equals(BlueToothActivity.getLockName(activity))) {
                    BlueToothActivity.setDevice(activity, device);
                    BlueToothActivity.getAdapter(activity).stopLeScan(BlueToothActivity.getLeScanCallback(activity));
                    // The deviceFound flag and count 99 make ScanTimeoutTask do nothing when it fires
                    // later.
                    BlueToothActivity.getDevices(activity).clear();
                    BlueToothActivity.setDeviceFound(activity, true);
                    BlueToothActivity.setScanCount(activity, 99);
                    Log.d("data", "匹配到了蓝牙   " + device.getName() + "  并且提前关闭扫描蓝牙");
                    //连接蓝牙
                    BlueToothActivity.startConnect(activity);

                }

            }
        }
    }
}
