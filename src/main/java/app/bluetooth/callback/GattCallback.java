/*
 * Receives GATT events for one BlueToothActivity and moves the lock exchange forward across them.
 * A connect leads to discoverServices, and discovered services lead to setupCharacteristics.
 * Notifications follow a two-step flow keyed by the activity's ready flag: the first reply goes to
 * the server through sendOpenCommand, and the second ends the run and goes to the result callback.
 * A disconnect triggers a reconnect until the retry count reaches MAX_CONNECT_RETRIES, then an
 * error is reported. All state lives on the activity (ready, connecting, finished, deviceFound,
 * scan and retry counts) and is shared with the scan and timeout tasks.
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

import com.example.bluetoothsdk.BlueToothActivity;
import com.example.bluetoothsdk.NetWorkClass;
import com.example.bluetoothsdk.base.ResponseCodeEnum;

import androidx.annotation.RequiresApi;

import util.HexUtil;

public class GattCallback extends BluetoothGattCallback {
    /**
     * Activity that holds the gatt handle, the flags and the result callback that every handler
     * below reads or changes.
     */
    public final BlueToothActivity activity;

    public GattCallback(BlueToothActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        // TextUtils.isEmpty below treats both null and an empty string as "no data", so either
        // case counts as an empty reply.
        String value = HexUtil.toHexString(characteristic.getValue());
        Log.d("data", "收到蓝牙返回的数据onCharacteristicChanged: " + value);
        // While ready, this notification is the first reply. Connecting is cleared so
        // ConnectTimeoutTask, which needs isConnecting to be true, does nothing when it fires.
        if (BlueToothActivity.isReady(activity)) {
            BlueToothActivity.setConnecting(activity, false);
            if (TextUtils.isEmpty(value)) {
                activity.disconnectGatt();
                BlueToothActivity.reportError(activity, ResponseCodeEnum.UNGET_BLUETOOTH_DATA_CODE.getCode(),
                        ResponseCodeEnum.UNGET_BLUETOOTH_DATA_CODE.getMessage());
                return;
            } else {
                // Ready is cleared before the request, so the next notification takes the else
                // branch and is handled as the final reply.
                BlueToothActivity.setReady(activity, false);
                // The hex reply goes to the NetWorkClass singleton returned by getInstance, not to
                // an instance held by this callback.
                NetWorkClass.getInstance().sendOpenCommand(value);
            }
        } else {
            // Ready is restored for the next run; count 99 and finished make ScanTimeoutTask
            // and ConnectTimeoutTask do nothing afterwards.
            BlueToothActivity.setReady(activity, true);
            BlueToothActivity.setDeviceFound(activity, false);
            BlueToothActivity.setScanCount(activity, 99);
            BlueToothActivity.setFinished(activity, true);
            Log.d("data", "第二次读取结束");
            //断开蓝牙连接
            activity.disconnectGatt();
            // Both branches pass the value through, except that a null value becomes an empty
            // string, so onResult never receives null.
            if (TextUtils.isEmpty(value)) {
                BlueToothActivity.getCallback(activity).onResult("");
            } else {
                BlueToothActivity.getCallback(activity).onResult(value);
            }
        }
        super.onCharacteristicChanged(gatt, characteristic);
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        super.onCharacteristicRead(gatt, characteristic, status);
        if (status == BluetoothGatt.GATT_SUCCESS) {
            Log.d("data", "获取读取到的特征值:" + characteristic.getValue().toString());
        } else {
            Log.d("data", "onCharacteristicRead fail-->" + status);
        }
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

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        //成功后调用onServicesDiscovered
        super.onConnectionStateChange(gatt, status, newState);
        //判断蓝牙是否连接
        if (newState == BluetoothProfile.STATE_CONNECTED) {
            Log.d("data", "onConnectionStateChange STATE_CONNECTED-->" + newState);
            //调用onServicesDiscovered
            BlueToothActivity.getGatt(activity).discoverServices();
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            Log.d("data", "onConnectionStateChange STATE_DISCONNECTED-->" + newState);
            //断开蓝牙连接
            activity.disconnectGatt();
            //连接失败自动连接3次
            if (BlueToothActivity.getRetryCount(activity) < BlueToothActivity.MAX_CONNECT_RETRIES) {
                BlueToothActivity.incrementRetryCount(activity);
                Log.d("data", "连接失败connectTime" + BlueToothActivity.getRetryCount(activity));
                //连接蓝牙
                BlueToothActivity.startConnect(activity);
            } else {
                //重置重复连接次数
                BlueToothActivity.setRetryCount(activity, 0);
                //断开蓝牙连接
                activity.disconnectGatt();
                BlueToothActivity.reportError(activity, ResponseCodeEnum.UNCONNECTED_BLUETOOTH_CODE.getCode(),
                        ResponseCodeEnum.UNCONNECTED_BLUETOOTH_CODE.getMessage());
            }
        } else if (newState == BluetoothProfile.STATE_CONNECTING) {
            // The connecting state is only logged; no flags change here.
            Log.d("data", "onConnectionStateChange STATE_CONNECTING-->" + newState);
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
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        super.onDescriptorWrite(gatt, descriptor, status);
        if (status == BluetoothGatt.GATT_SUCCESS) {
            Log.d("data", "开启监听成功");
        } else {
            Log.d("data", "开启监听失败");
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

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        //回调为onConnectionStateChange成功后调用
        super.onServicesDiscovered(gatt, status);
        //发现服务成功后设置蓝牙的读写特征
        if (status == BluetoothGatt.GATT_SUCCESS) {
            Log.d("data", "发现设备，遍历服务，初始化特征");
            // Characteristics are set up only on GATT_SUCCESS. A failed discovery is only logged
            // and reports no error from this handler.
            activity.setupCharacteristics(gatt);
        } else {
            Log.e("data", "onServicesDiscovered fail-->" + status);
        }
    }
}
