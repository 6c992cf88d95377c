/*
 * Handles GATT events for the owner's lock connection. Once connected, it starts service
 * discovery, and a successful discovery hands the GATT to the owner's setupCharacteristics. On a
 * disconnect it retries startConnect until the retry count reaches MAX_CONNECT_RETRIES, then
 * reports an unconnected error. Characteristic notifications run in two phases, switched by the
 * owner's ready flag: the first passes its hex data to requestOpenCommand, and the next ends the
 * session and delivers its data to the owner's result callback. The read, write, descriptor and
 * RSSI callbacks only log.
 */
package app.bluetooth.callback;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.example.bluetoothsdk.OpenLockClass;
import com.example.bluetoothsdk.base.ResponseCodeEnum;

import androidx.annotation.RequiresApi;
import util.HexUtil;

/**
 * 获取蓝牙数据的监听器
 */
public class GattEventHandler extends BluetoothGattCallback {
    public final OpenLockClass owner;

    public GattEventHandler(OpenLockClass owner) {
        this.owner = owner;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        super.onConnectionStateChange(gatt, status, newState);
        if (newState == BluetoothProfile.STATE_CONNECTED) {
            Log.d("data", "onConnectionStateChange STATE_CONNECTED-->" + newState);
            // Discovery runs on the GATT object the owner holds, not the callback argument, and
            // its outcome arrives in onServicesDiscovered.
            OpenLockClass.getGatt(owner).discoverServices();
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            Log.d("data", "onConnectionStateChange STATE_DISCONNECTED-->" + newState);
            // The owner is disconnected on every drop, before deciding whether to retry or give
            // up.
            owner.disconnect();
            // The count is checked before it is incremented, so drops keep retrying while the
            // count is below the limit, and the first drop at the limit reports the error.
            if (OpenLockClass.getRetryCount(owner) < OpenLockClass.MAX_CONNECT_RETRIES) {
                OpenLockClass.incrementRetryCount(owner);
                Log.d("data", "连接失败connectTime" + OpenLockClass.getRetryCount(owner));
                OpenLockClass.startConnect(owner);
            } else {
                // The count is reset to 0 so that a later connection attempt starts with the full
                // number of retries.
                OpenLockClass.setRetryCount(owner, 0);
                owner.disconnect();
                OpenLockClass.reportError(owner, ResponseCodeEnum.UNCONNECTED_BLUETOOTH_CODE.getCode(), ResponseCodeEnum.UNCONNECTED_BLUETOOTH_CODE.getMessage());
            }
        } else if (newState == BluetoothProfile.STATE_CONNECTING) {
            Log.d("data", "onConnectionStateChange STATE_CONNECTING-->" + newState);
        }
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        super.onServicesDiscovered(gatt, status);
        if (status == BluetoothGatt.GATT_SUCCESS) {
            Log.d("data", "发现设备，遍历服务，初始化特征");
            // This happens only on GATT_SUCCESS; on failure this handler just logs, and no
            // characteristics are set up.
            owner.setupCharacteristics(gatt);
        } else {
            Log.e("data", "onServicesDiscovered fail-->" + status);
        }
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        super.onCharacteristicRead(gatt, characteristic, status);
        if (status == BluetoothGatt.GATT_SUCCESS) {
            byte[] data = characteristic.getValue();
            Log.d("data", "获取读取到的特征值:" + data.toString());
        } else {
            Log.d("data", "onCharacteristicRead fail-->" + status);
        }
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        String data = HexUtil.toHexString(characteristic.getValue());
        Log.d("data", "收到蓝牙返回的数据onCharacteristicChanged: " + data);
        // Notifications are handled in two phases. The first goes to the server for the open
        // command, and any later one is treated as the final result that ends the session.
        if (OpenLockClass.isReady(owner)) {
            // Ready is cleared before the data is checked, so whatever this notification holds,
            // the next one goes to the final-result branch.
            OpenLockClass.setReady(owner, false);
            // TextUtils.isEmpty is true for both null and "", and either one aborts the session
            // with the UNGET_BLUETOOTH_DATA error instead of requesting the open command.
            if (TextUtils.isEmpty(data)) {
                owner.disconnect();
                OpenLockClass.reportError(owner, ResponseCodeEnum.UNGET_BLUETOOTH_DATA_CODE.getCode(), ResponseCodeEnum.UNGET_BLUETOOTH_DATA_CODE.getMessage());
                return;
            } else {
                // The connect-timeout flag is cleared before the open command is requested with
                // the hex data from the lock.
                OpenLockClass.setConnectTimeoutPending(owner, false);
                OpenLockClass.requestOpenCommand(owner, data);
            }

        } else {
            // These flags close the session: finished makes the scan-timeout task return early,
            // and scan count 99 stops any rescan.
            OpenLockClass.setOpenReplyPending(owner, false);
            OpenLockClass.setFinished(owner, true);
            OpenLockClass.setDeviceFound(owner, false);
            OpenLockClass.setScanCount(owner, 99);
            OpenLockClass.setDisconnecting(owner, true);

            Log.d("data", "第二次读取结束");
            owner.disconnect();
            // A null or empty hex string is delivered to the callback as "", so onResult never
            // receives null.
            if (TextUtils.isEmpty(data)) {
                OpenLockClass.getCallback(owner).onResult("");
            } else {
                OpenLockClass.getCallback(owner).onResult(data);
            }

        }
        super.onCharacteristicChanged(gatt, characteristic);
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        super.onCharacteristicWrite(gatt, characteristic, status);
        if (status == BluetoothGatt.GATT_SUCCESS) {
            Log.d("data", "onCharacteristicWrite写入成功" + characteristic.getValue().toString());
        } else {
            Log.e("data", "onCharacteristicWrite失败");
        }
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        super.onDescriptorWrite(gatt, descriptor, status);
        if (status == BluetoothGatt.GATT_SUCCESS) {
            Log.d("data", "开启监听成功");
        } else {
            Log.d("data", "开启监听失败");
        }
    }

    @Override
    public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        super.onDescriptorRead(gatt, descriptor, status);
        if (status == BluetoothGatt.GATT_SUCCESS) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Log.d("data", "onDescriptorRead读取成功");
            } else {
                Log.e("data", "onDescriptorRead读取失败");
            }
        }
    }

    @Override
    public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
        super.onReadRemoteRssi(gatt, rssi, status);
        if (status == BluetoothGatt.GATT_SUCCESS) {
            Log.d("data", "onReadRemoteRssi成功");
        } else {
            Log.d("data", "onReadRemoteRssi失败" + status);
        }
    }
}
