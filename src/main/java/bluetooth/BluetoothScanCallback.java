/*
 * Three callbacks for one discovery run: its start, each device found, and its end.
 */
package bluetooth;

import android.bluetooth.BluetoothDevice;

/**
 * Discovery events relayed by com.example.bluetoothsdk.service.BlueToothStateReceiver.
 */
public interface BluetoothScanCallback {
    void onDiscoveryStarted();

    void onDeviceFound(BluetoothDevice device);

    void onDiscoveryFinished();
}
