/*
 * Drives one Bluetooth LE exchange with a lock: scan, connect over GATT, enable notifications and
 * write a hex command, with each timed step posted to a Handler. Before resetState is called,
 * init, setCallback and configure must have set up the instance, result callback, adapter, lock
 * name and command. resetState zeroes the counters and starts a scan whose ScanTimeoutTask fires
 * after scanTimeout ms. The scan and GATT callback classes are built with this instance and use
 * the static accessors at the end to read and change its fields, start the connection and report
 * errors. setupCharacteristics, given the connected gatt, writes the command and arms a 5000 ms
 * ConnectTimeoutTask.
 */
package com.example.bluetoothsdk;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.example.bluetoothsdk.base.ResponseCodeEnum;

import app.bluetooth.callback.ConnectTimeoutTask;
import app.bluetooth.callback.GattCallback;
import app.bluetooth.callback.ScanCallback;
import app.bluetooth.callback.ScanTimeoutTask;

import androidx.annotation.RequiresApi;

import listener.ResultCallback;

import util.HexUtil;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class BlueToothActivity{
    public Context context;
    public BluetoothAdapter adapter;
    public ResultCallback callback;
    public BluetoothDevice device;
    /**
     * Number of scans so far; resetState sets it back to 0, and the callbacks read and advance it
     * through getScanCount and incrementScanCount.
     */
    public int scanCount = 0;
    public static final int SCAN_COUNT_LIMIT = 3;
    /**
     * How long each scan runs, in ms, before ScanTimeoutTask is posted to run; 3000 by default and
     * restored by resetState, while setScanTimeout changes it for the next startScan.
     */
    public long scanTimeout = 3000;
    public boolean deviceFound = false;
    /**
     * new Handler() binds to the Looper of the thread that constructs this object, so init must
     * run on a thread with a Looper, and both timeout tasks later run on that same thread.
     */
    public Handler scanHandler = new Handler();
    public BluetoothGatt gatt;
    public BluetoothGattCharacteristic characteristic;

    /**
     * Connection attempts so far; reset to 0 by resetState and otherwise changed only through the
     * static retry accessors.
     */
    public int retryCount = 0;
    public static final int MAX_CONNECT_RETRIES = 3;
    /**
     * connecting is set true when the connect timeout is armed and stays true until setConnecting
     * clears it; finished and ready go back to false and true in resetState.
     */
    public boolean connecting = false;
    public boolean finished = false;
    public boolean ready = true;
    public Handler connectHandler = new Handler();
    /**
     * Replaced with an empty list at every startScan, so each scan collects a fresh set of
     * devices.
     */
    public List<BluetoothDevice> devices;
    public String lockName;
    public String command;

    /**
     * Both callback fields are created during construction with this, so the scan and GATT
     * callbacks always refer to this instance.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public BluetoothAdapter.LeScanCallback leScanCallback=new ScanCallback(this);

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public BluetoothGattCallback gattCallback =new GattCallback(this);

    public BlueToothActivity(Context context){
        this.context=context;
    }


    public static BlueToothActivity instance;

    /**
     * Only the first call creates the instance; later calls are ignored even with another Context.
     * The application context is stored so that no Activity is kept alive, and getInstance returns
     * null until this has run.
     */
    public static void init(Context context) {
        if (instance == null) {
            instance = new BlueToothActivity(context.getApplicationContext());
        }
    }

    public static BlueToothActivity getInstance() {
        return instance;
    }


    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * Must run before resetState: startScan calls adapter.startLeScan, and connectDevice returns
     * without doing anything while command is null or empty.
     */
    public void configure(BluetoothAdapter adapter,String lockName,String command){
        this.adapter=adapter;
        this.lockName=lockName;
        this.command=command;
    }

    /**
     * Puts the counters, timeout and flags back to their initial values so a second run does not
     * inherit the last run's counts, then scans; the device list and deviceFound are reset by
     * startScan itself.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void resetState(){
        scanTimeout=3000;
        scanCount=0;
        retryCount=0;
        ready=true;
        connecting=false;
        finished=false;
        startScan();
    }

    /**
     * Any earlier GATT connection is closed first, so the connection made after this scan does not
     * compete with a stale one.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void startScan() {
        devices=new ArrayList<>();
        deviceFound = false;
        disconnectGatt();
        Log.d("data","bluetoothDiscovery：扫描次数"+ scanCount);
        adapter.startLeScan(leScanCallback);
        Runnable stopScanTask = new ScanTimeoutTask(this);
        // The delay is read now, so changing scanTimeout later only affects the next scan.
        scanHandler.postDelayed(stopScanTask, scanTimeout);
    }


    /**
     * Order matters: the cache refresh runs while the gatt is still open, then disconnect and
     * close release it, and nulling the field makes connectDevice and sendCommand treat the device
     * as unconnected.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void disconnectGatt(){
        if (gatt != null) {
            refreshGattCache(gatt);
            gatt.disconnect();
            gatt.close();
            gatt = null;
            Log.d("data", "关闭mBluetoothGatt");
        }
    }

    /**
     * Marks a connect in progress and schedules ConnectTimeoutTask on connectHandler 5000 ms from
     * now; nothing here cancels it, so the task runs unless it is removed elsewhere.
     */
    private void startConnectTimeout() {
        connecting = true;
        Runnable connectTimeoutTask = new ConnectTimeoutTask(this);
        connectHandler.postDelayed(connectTimeoutTask, 5000);
    }

    /**
     * Reached through startConnect. It does nothing while command is empty. With no device set, it
     * reports UNCONNECTED_BLUETOOTH_CODE through the callback instead of connecting.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void connectDevice(){
        if (TextUtils.isEmpty(command)) {
            return;
        }
        if (device != null) {
            if (gatt != null) {
                gatt.close();
            }
            // autoConnect false asks for a direct connection attempt; the previous gatt was closed
            // just above so only one client stays open, and the new one is what
            // setupCharacteristics and sendCommand use.
            gatt = device.connectGatt(context, false, gattCallback);
        } else {
            Log.d("data","蓝牙对象为空");
            int errorCode = ResponseCodeEnum.UNCONNECTED_BLUETOOTH_CODE.getCode();
            String msg=ResponseCodeEnum.UNCONNECTED_BLUETOOTH_CODE.getMessage();
            notifyError(errorCode,msg);
        }
    }

    //通过反射调用隐藏的 refresh 方法，清除 GATT 缓存
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static boolean refreshGattCache(BluetoothGatt bluetoothGatt) {
        // Stays false when the gatt is null or reflection throws; the exception is swallowed so
        // that disconnectGatt still goes on to disconnect and close.
        boolean result = false;
        if (bluetoothGatt != null) {
            try {
                Method refresh = BluetoothGatt.class.getMethod("refresh");
                if (refresh != null) {
                    refresh.setAccessible(true);

                    result = (Boolean) refresh.invoke(bluetoothGatt);
                }
            } catch (Exception e) {
            }
        }
        return result;
    }

    /**
     * The argument is only null-checked; the services are read from the gatt field.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void setupCharacteristics(BluetoothGatt gatt) {
        if (gatt == null) {
            return;
        }
        try {
            // If a service is absent, getService returns null and the chained getCharacteristic
            // throws NullPointerException, which the catch below reports as SET_AISLE_FAILED_CODE.
            characteristic = this.gatt
                    .getService(UUID.fromString("0000ffe5-0000-1000-8000-00805f9b34fb"))
                    .getCharacteristic(UUID.fromString("0000ffe9-0000-1000-8000-00805f9b34fb"));
            BluetoothGattCharacteristic notifyCharacteristic = this.gatt
                    .getService(UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb"))
                    .getCharacteristic(UUID.fromString("0000ffe4-0000-1000-8000-00805f9b34fb"));
            Log.d("data", "wtiteCharacteristic: " + characteristic);
            Log.d("data", "notifyCharacteristic: " + notifyCharacteristic);
            // Order: enable notifications here and on the lock (its configuration descriptor), write
            // the command, then arm the 5000 ms timeout.
            this.gatt.setCharacteristicNotification(notifyCharacteristic, true);
            // A missing configuration descriptor makes getDescriptor return null, so setValue
            // throws and the same catch reports SET_AISLE_FAILED_CODE.
            BluetoothGattDescriptor descriptor = notifyCharacteristic.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            this.gatt.writeDescriptor(descriptor);
            Log.d("data", "设置通知结束");
            sendCommand(command);
            startConnectTimeout();
        } catch (Exception e) {
            Log.d("data", "设置服务Error： " + e.toString());

            int errorCode = ResponseCodeEnum.SET_AISLE_FAILED_CODE.getCode();
            String msg= ResponseCodeEnum.SET_AISLE_FAILED_CODE.getMessage();
            notifyError(errorCode,msg);
        }
    }

    /**
     * Writes only when a gatt exists; it relies on characteristic having been set by
     * setupCharacteristics for that gatt.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void sendCommand(String command) {
        if (this.gatt != null) {
            byte[] value = HexUtil.hexToBytes(command);
            // The first log prints the array reference and the second prints its contents as hex.
            Log.d("data", "sendMesssage: " + value);
            Log.d("data", "sendMesssage: " + HexUtil.toHexString(value));
            characteristic.setValue(value);
            this.gatt.writeCharacteristic(characteristic);
        }
    }

    /**
     * Calls onError on whichever thread reports the error; OutSideClass, when registered as the
     * callback, reposts it to the main thread.
     */
    private void notifyError(int code, String errorMsg) {
        Log.d("data", "errorMsg:" + errorMsg);
        callback.onError(code, errorMsg);
    }

    //供回调类读写内部状态
    public static long getScanTimeout(BlueToothActivity activity) {
        return activity.scanTimeout;
    }

    public static BluetoothAdapter.LeScanCallback getLeScanCallback(BlueToothActivity activity) {
        return activity.leScanCallback;
    }

    public static BluetoothGatt getGatt(BlueToothActivity activity) {
        return activity.gatt;
    }

    public static int getRetryCount(BlueToothActivity activity) {
        return activity.retryCount;
    }

    /**
     * Post-increment: it returns the count before adding one, so with retryCount 0 it returns 0
     * and leaves the field at 1.
     */
    public static int incrementRetryCount(BlueToothActivity activity) {
        return activity.retryCount++;
    }

    public static boolean isReady(BlueToothActivity activity) {
        return activity.ready;
    }

    public static boolean isConnecting(BlueToothActivity activity) {
        return activity.connecting;
    }

    public static boolean isFinished(BlueToothActivity activity) {
        return activity.finished;
    }

    public static ResultCallback getCallback(BlueToothActivity activity) {
        return activity.callback;
    }

    public static BluetoothAdapter getAdapter(BlueToothActivity activity) {
        return activity.adapter;
    }

    public static boolean isDeviceFound(BlueToothActivity activity) {
        return activity.deviceFound;
    }

    public static int getScanCount(BlueToothActivity activity) {
        return activity.scanCount;
    }

    /**
     * Same post-increment as incrementRetryCount: scanCount 2 returns 2 and becomes 3.
     */
    public static int incrementScanCount(BlueToothActivity activity) {
        return activity.scanCount++;
    }

    public static List<BluetoothDevice> getDevices(BlueToothActivity activity) {
        return activity.devices;
    }

    public static String getLockName(BlueToothActivity activity) {
        return activity.lockName;
    }

    /**
     * Gives the callbacks access to the private connectDevice, so the same command and device
     * checks apply.
     */
    public static void startConnect(BlueToothActivity activity) {
        activity.connectDevice();
    }

    /**
     * Each setter stores the value and returns the argument it was given, not the previous value.
     */
    public static long setScanTimeout(BlueToothActivity activity, long scanTimeout) {
        activity.scanTimeout = scanTimeout;
        return scanTimeout;
    }

    public static boolean setConnecting(BlueToothActivity activity, boolean connecting) {
        activity.connecting = connecting;
        return connecting;
    }

    public static boolean setFinished(BlueToothActivity activity, boolean finished) {
        activity.finished = finished;
        return finished;
    }

    public static boolean setDeviceFound(BlueToothActivity activity, boolean deviceFound) {
        activity.deviceFound = deviceFound;
        return deviceFound;
    }

    public static int setRetryCount(BlueToothActivity activity, int retryCount) {
        activity.retryCount = retryCount;
        return retryCount;
    }

    public static int setScanCount(BlueToothActivity activity, int scanCount) {
        activity.scanCount = scanCount;
        return scanCount;
    }

    public static boolean setReady(BlueToothActivity activity, boolean ready) {
        activity.ready = ready;
        return ready;
    }

    /**
     * Routes callback errors through notifyError so they are logged and passed to the registered
     * ResultCallback.
     */
    public static void reportError(BlueToothActivity activity, int code, String errorMsg) {
        activity.notifyError(code, errorMsg);
    }

    public static BluetoothDevice setDevice(BlueToothActivity activity, BluetoothDevice device) {
        activity.device = device;
        return device;
    }
}
