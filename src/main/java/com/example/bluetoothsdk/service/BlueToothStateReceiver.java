/*
 * Handles Bluetooth system broadcasts by branching on the intent action. Adapter on/off changes,
 * link connect/disconnect and bond changes are only logged. Device found, discovery started and
 * discovery finished are passed on to the callback. setCallback must therefore be called before
 * those three broadcasts can arrive. The receiver keeps no state of its own besides that callback.
 */
package com.example.bluetoothsdk.service;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import bluetooth.BluetoothScanCallback;

public class BlueToothStateReceiver extends BroadcastReceiver {

    public BluetoothScanCallback callback;

    public void setCallback(BluetoothScanCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Read for every action, but only the device-level branches (found, connected, bond
        // change) dereference it.
        BluetoothDevice bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) { //蓝牙开启关闭状态改变
            // ERROR is the fallback when the extra is absent; it matches no case below, so nothing
            // is logged.
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
            switch (state) {
                case BluetoothAdapter.STATE_OFF:
                    Log.d("data", "STATE_OFF 手机蓝牙关闭");

                    break;
                case BluetoothAdapter.STATE_ON:
                    Log.d("data", "STATE_ON 手机蓝牙开启");
                    break;
                case BluetoothAdapter.STATE_TURNING_OFF:
                    Log.d("data", "STATE_TURNING_OFF 手机蓝牙正在关闭");

                    break;
                case BluetoothAdapter.STATE_TURNING_ON:
                    Log.d("data", "STATE_TURNING_ON 手机蓝牙正在开启");
                    break;
            }

        } else if (action.equals(BluetoothDevice.ACTION_FOUND)) { //发现设备，找到查找设备的广播
            Log.d("data", "找到设备的广播");

            // The string only decides whether the detail line is logged; it does not gate the
            // callback.
            String name = bluetoothDevice.toString();
            // Forwarded before the name check, so every found device reaches the callback,
            // including unnamed ones.
            callback.onDeviceFound(bluetoothDevice);
            if (!TextUtils.isEmpty(name)) {
                Log.d("data", "找到设备的广播" + bluetoothDevice.getName() + ":" + bluetoothDevice.getAddress());
            }
        } else if (action.equals(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)) {
            Log.d("data", "搜索完成的广播");
            callback.onDiscoveryFinished();
        } else if (action.equals(BluetoothAdapter.ACTION_DISCOVERY_STARTED)) {
            Log.d("data", "开始扫描的广播");
            callback.onDiscoveryStarted();
        } else if (action.equals(BluetoothDevice.ACTION_ACL_CONNECTED)) {
            Log.d("data", "蓝牙已连接");
            Log.d("data", "蓝牙已连接" + bluetoothDevice.getName() + ":" + bluetoothDevice.getAddress());
            Log.d("data", "蓝牙已连接" + bluetoothDevice);

        } else if (action.equals(BluetoothDevice.ACTION_ACL_DISCONNECTED)) {
            Log.d("data", "蓝牙已断开");

        } else if (action.equals(BluetoothDevice.ACTION_BOND_STATE_CHANGED)) {
            Log.d("data", "状态改变");
            // The bond state is read from the device object rather than from the intent's extras;
            // states other than the three listed are ignored.
            switch (bluetoothDevice.getBondState()) {
                case BluetoothDevice.BOND_BONDING:
                    Log.d("data", "正在配对" + bluetoothDevice.getName() + ":" + bluetoothDevice.getAddress());
                    break;
                case BluetoothDevice.BOND_BONDED:
                    Log.d("data", "配对结束" + bluetoothDevice.getName() + ":" + bluetoothDevice.getAddress());
                    break;
                case BluetoothDevice.BOND_NONE:
                    Log.d("data", "取消配对/未配对" + bluetoothDevice.getName() + ":" + bluetoothDevice.getAddress());
                    break;
            }
        }
    }

}
