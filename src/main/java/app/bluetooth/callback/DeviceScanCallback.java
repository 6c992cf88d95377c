/*
 * Filters BLE scan results into the owner's device list, skipping devices that are null, unnamed
 * or already listed. When a device's name equals the owner's lock name, it stores that device,
 * stops the scan using the owner's registered scan callback, and clears the list. It then marks
 * the device as found, sets the scan count to 99 and starts connecting.
 */
package app.bluetooth.callback;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.util.Log;

import com.example.bluetoothsdk.OpenLockClass;

//扫描蓝牙设备的回调，匹配到目标设备后停止扫描并连接
public class DeviceScanCallback implements BluetoothAdapter.LeScanCallback {
    public final OpenLockClass owner;

    public DeviceScanCallback(OpenLockClass owner) {
        this.owner = owner;
    }

    @Override
    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        if (device == null || device.getName() == null || device.getName().isEmpty() || OpenLockClass.getDevices(this.owner).contains(device)) {
            return;
        }
        Log.d("data", "添加了" + OpenLockClass.getDevices(this.owner).size() + "条数据");
        OpenLockClass.getDevices(this.owner).add(device);

        if (device.getName().equals(OpenLockClass.getLockName(this.owner))) {
            OpenLockClass.setDevice(this.owner, device);
            OpenLockClass.getAdapter(this.owner).stopLeScan(OpenLockClass.getLeScanCallback(this.owner));
            OpenLockClass.getDevices(this.owner).clear();
            OpenLockClass.setDeviceFound(this.owner,  true);
            // 99 is the value the scan-timeout task reads as "device already matched", so that
            // task stops without rescanning or reporting an error.
            OpenLockClass.setScanCount(this.owner, 99);
            Log.d("data", "匹配到了蓝牙   " + device.getName() + "  并且提前关闭扫描蓝牙");
            OpenLockClass.startConnect(this.owner);
        }
    }
}
