/*
 * Runs the full unlock: server requests over OkHttp, then a Bluetooth LE scan, GATT connect and
 * characteristic writes. initLock resets all counters and flags, drops any earlier GATT and asks
 * the server for the login command through OpenLockFirstCallback. The OkHttp and Bluetooth
 * callback classes built with this instance use the static methods at the end to read and change
 * its fields, and to request the open command or lock info. Those methods also start scans,
 * connections, writes and the open reply timeout. Three Handler timeouts apply: the scan lasts
 * scanTimeout ms, while the connect and open reply timeouts each last 5000 ms. Errors reach the
 * ResultCallback on connectHandler's thread.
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

import app.bluetooth.callback.DeviceScanCallback;
import app.bluetooth.callback.GattEventHandler;
import app.bluetooth.callback.OpenReplyTimeoutTask;
import app.bluetooth.callback.OpenLockFirstCallback;
import app.bluetooth.callback.OpenLockInfoCallback;
import app.bluetooth.callback.OpenLockSecondCallback;
import app.bluetooth.callback.OpenLockConnectTimeoutTask;
import app.bluetooth.callback.OpenLockScanTimeoutTask;

import androidx.annotation.RequiresApi;

import config.ApiConfig;

import listener.ResultCallback;

import model.CommandPayload;

import util.HexUtil;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import json.JsonUtil;

/**
 * Does the whole unlock in one class. Its flow parallels BlueToothActivity, but it writes
 * loginToken and also tracks the open reply and disconnect.
 */
public class OpenLockClass {
    public Context context;
    public String lockId;
    public ResultCallback callback;
    public BluetoothAdapter adapter;//蓝牙适配器
    public BluetoothDevice device;//蓝牙设备类
    public List<BluetoothDevice> devices;
    public BluetoothGattCharacteristic characteristic;//二进制数据对象
    /**
     * Hex string written to the lock once notifications are set up; connectDevice does nothing
     * while it is null or empty, and it is set through setLoginToken.
     */
    public String loginToken;
    public String lockName;
    /**
     * Separate Handlers let the scan, connect and open-reply timeouts be posted independently. All
     * of them need a Looper on the creating thread.
     */
    public Handler scanHandler = new Handler();
    public Handler connectHandler = new Handler();
    public Handler openReplyHandler = new Handler();
    /**
     * ready, retryCount, scanTimeout and scanCount start at these values, and initLock restores
     * them for every new unlock.
     */
    public boolean ready=true;
    public int retryCount=0;
    public static final int MAX_CONNECT_RETRIES = 3;
    public long scanTimeout=3000;
    public int scanCount=0;

    public static final int SCAN_COUNT_LIMIT = 3;
    public boolean finished=false;
    /**
     * Both are set true when their timeout is armed and stay true until the matching setter clears
     * them; initLock clears both.
     */
    public boolean connectTimeoutPending=false;
    public boolean openReplyPending=false;
    /**
     * Changed only through setDisconnecting and cleared by initLock.
     */
    public boolean disconnecting =false;
    public boolean deviceFound=false;
    public BluetoothGatt gatt;//连接对象

    /**
     * Built during construction with this, so the scan and GATT callbacks always act on this
     * instance.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public BluetoothAdapter.LeScanCallback leScanCallback=new DeviceScanCallback(this);

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public BluetoothGattCallback gattCallback=new GattEventHandler(this);

    /**
     * Every flag and counter is reset before the login request, so leftovers from an earlier
     * unlock cannot affect this one. context is replaced by lockContext exactly as passed, not by
     * its application context.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void initLock(String lockId, Context lockContext, BluetoothAdapter lockAdapter) {
        /**先赋初始值**/
        this.lockId = lockId;
        this.context= lockContext;
        this.adapter= lockAdapter;
        // Only replaced here; startScan reuses this list on every scan.
        this.devices = new ArrayList<>();
        this.connectTimeoutPending = false;
        this.openReplyPending = false;
        this.scanCount = 0;
        this.retryCount = 0;
        this.scanTimeout = 3000;
        this.ready = true;
        this.finished = false;
        this.disconnecting = false;

        // An open GATT from a previous unlock is closed before the new flow begins.
        disconnect();

        requestLoginCommand();
    }

    /**
     * Refreshes the cache while the gatt is still open, then disconnects, closes and nulls it so
     * writeCharacteristic and connectDevice see no connection.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void disconnect() {
        if (this.gatt != null) {
            //刷新 GATT 缓存
            refreshGattCache(this.gatt);
            this.gatt.disconnect();
            this.gatt.close();
            this.gatt = null;
            Log.d("data", "关闭mBluetoothGatt");
        }
    }

    //请求webapi getLockInfo 方法
    private void requestLockInfo() {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                // 指定访问的服务器地址
                .url(ApiConfig.BASE_URL + "/lock/" + lockId + "/info")
                .get()
                .build();

        //请求加入调度
        Call call = client.newCall(request);
        call.enqueue(new OpenLockInfoCallback(this));
    }

    /**
     * Schedules OpenLockConnectTimeoutTask 5000 ms ahead on connectHandler and marks it pending
     * until setConnectTimeoutPending clears the flag.
     */
    private void startConnectTimeout() {
        connectTimeoutPending = true;
        Runnable connectTimeoutTask =  new OpenLockConnectTimeoutTask(this);
        connectHandler.postDelayed(connectTimeoutTask, 5000);
    }

    /**
     * openReplyPending stays true until cleared through setOpenReplyPending. OpenReplyTimeoutTask runs
     * after 5000 ms.
     */
    private void startOpenReplyTimeout() {
        openReplyPending = true;
        Runnable openReplyTimeoutTask = new OpenReplyTimeoutTask(this);
        openReplyHandler.postDelayed(openReplyTimeoutTask, 5000);
    }

    /**
     * Writes only when a gatt exists, and relies on characteristic having been set by
     * setupCharacteristics for that gatt.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    //发送锁连接命令
    private void writeCharacteristic(String command) {
        if (this.gatt != null) {
            byte[] value = HexUtil.hexToBytes(command);
            Log.d("data", "sendMesssage: " + value);
            Log.d("data", "sendMesssage: " + HexUtil.toHexString(value));
            this.characteristic.setValue(value);
            this.gatt.writeCharacteristic(this.characteristic);
        }
    }

    /**
     * One shared instance, created by init with the application context; getInstance is null
     * before that.
     */
    public static OpenLockClass instance = null;
    public static void init(Context context) {
        if (instance == null) {
            instance = new OpenLockClass(context.getApplicationContext());
        }
    }
    public static OpenLockClass getInstance() {
        return instance;
    }
    // 公开的方法，供外部调用以设置 callback
    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * Only stores the context; lockId and adapter stay null until initLock, and the Handlers bind
     * to this thread's Looper.
     */
    public OpenLockClass(Context context) {
        this.context = context;
    }

    //通过反射调用隐藏的 refresh 方法，清除 GATT 缓存
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static boolean refreshGattCache(BluetoothGatt bluetoothGatt) {
        // Returns false when the gatt is null or reflection throws; exceptions are swallowed so
        // disconnect still goes on to disconnect and close.
        boolean result = false;
        if (bluetoothGatt != null) {
            try {
                Method refresh = BluetoothGatt.class.getMethod("refresh");
                if (refresh != null) {
                    refresh.setAccessible(true);
                    result = (Boolean) refresh.invoke(bluetoothGatt);
                    return result;
                }
            } catch (Exception e) {
            }
        }
        return result;
    }

    //请求webapi  login 参数
    private void requestLoginCommand() {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(ApiConfig.BASE_URL + "/lock/" + lockId + "/loginCommand")
                .get()
                .build();
        Call call = client.newCall(request);
        call.enqueue(new OpenLockFirstCallback(this));
    }

    /**
     * Unlike BlueToothActivity.startScan, this neither disconnects nor clears devices; the timeout
     * task is posted with the scanTimeout value current at this call.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void startScan() {
        Log.d("data","bluetoothDiscovery：扫描次数"+ scanCount);
        adapter.startLeScan(leScanCallback);
        Runnable stopScanTask = new OpenLockScanTimeoutTask(this);
        scanHandler.postDelayed(stopScanTask, scanTimeout);
    }

    /**
     * Reached through startConnect. It does nothing while loginToken is empty. With no device set,
     * it reports UNCONNECTED_BLUETOOTH_CODE instead of connecting; otherwise it closes the
     * previous gatt and connects directly with autoConnect false.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void connectDevice(){
        if (TextUtils.isEmpty(loginToken)) {
            return;
        }
        if (device != null) {

            if (gatt != null) {
                gatt.close();
            }
            gatt = device.connectGatt(context, false, gattCallback);
        } else {
            Log.d("data","蓝牙对象为空");
            int errorCode = ResponseCodeEnum.UNCONNECTED_BLUETOOTH_CODE.getCode();
            String msg=ResponseCodeEnum.UNCONNECTED_BLUETOOTH_CODE.getMessage();
            notifyError(errorCode,msg);
        }
    }

    /**
     * Logs immediately, but onError only runs once the post is dequeued, so the caller carries on
     * before the callback sees the error.
     */
    private void notifyError(int code, String errorMsg) {
        Log.d("data", "errorMsg:" + errorMsg);
        // Errors also come from OkHttp threads; the callback gets them on the main thread.
        connectHandler.post(() -> callback.onError(code, errorMsg));
    }

    //发送数据到API 获取开锁命令
    private void sendOpenCommand(String login) {
        Log.d("data", "getSecondCommandlogin:" + login);
        //request第一个参数设置格式 application/json 原始数据
        MediaType JSON = MediaType.parse("application/json");
        //post请求数据内容类 设置post请求数据内容
        CommandPayload command = new CommandPayload(login);
        String json=JsonUtil.toJson(command);

        // Private and reached through requestOpenCommand; the login goes into the query as given,
        // without Uri.encode, and also inside the JSON body.
        String url=ApiConfig.BASE_URL + "/lock/" + lockId + "/openCommand?login="+login;
        Request request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(JSON, json))
                .build();
        new OkHttpClient()
                .newCall(request)
                .enqueue(new OpenLockSecondCallback(this));
    }

    /**
     * The argument is only null-checked; the services and descriptor are read from the gatt field.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void setupCharacteristics(BluetoothGatt gatt) {
        if (gatt == null) {
            return;
        }
        try {

            // A missing service or descriptor makes a chained call throw NullPointerException, and
            // the catch reports it as SET_AISLE_FAILED_CODE.
            characteristic = this.gatt
                    .getService(UUID.fromString("0000ffe5-0000-1000-8000-00805f9b34fb"))
                    .getCharacteristic(UUID.fromString("0000ffe9-0000-1000-8000-00805f9b34fb"));
            BluetoothGattCharacteristic notifyCharacteristic = this.gatt
                    .getService(UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb"))
                    .getCharacteristic(UUID.fromString("0000ffe4-0000-1000-8000-00805f9b34fb"));
            Log.d("data", "wtiteCharacteristic: " + characteristic);
            Log.d("data", "notifyCharacteristic: " + notifyCharacteristic);
            // Order: enable notifications here and on the lock (its configuration descriptor), write
            // loginToken, then arm the 5000 ms connect timeout.
            this.gatt.setCharacteristicNotification(notifyCharacteristic, true);
            BluetoothGattDescriptor descriptor = notifyCharacteristic.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            this.gatt.writeDescriptor(descriptor);

            Log.d("data", "设置通知结束");
            writeCharacteristic(loginToken);
            startConnectTimeout();
        } catch (Exception e) {
            Log.d("data", "设置服务Error： " + e.toString());

            int errorCode = ResponseCodeEnum.SET_AISLE_FAILED_CODE.getCode();
            String msg=ResponseCodeEnum.SET_AISLE_FAILED_CODE.getMessage();
            notifyError(errorCode,msg);
        }
    }

    //供回调类读写内部状态
    public static void reportError(OpenLockClass olc, int code, String errorMsg) {
        // Goes through notifyError, so the callback gets the error on connectHandler's thread.
        olc.notifyError(code, errorMsg);
    }

    public static boolean isOpenReplyPending(OpenLockClass olc) {
        return olc.openReplyPending;
    }

    public static boolean isFinished(OpenLockClass olc) {
        return olc.finished;
    }

    public static int getScanCount(OpenLockClass olc) {
        return olc.scanCount;
    }

    public static int incrementScanCount(OpenLockClass olc) {
        // Post-increment: it returns the count before adding one, so scanCount 1 returns 1 and
        // becomes 2.
        return olc.scanCount++;
    }

    public static ResultCallback getCallback(OpenLockClass olc) {
        return olc.callback;
    }

    public static long getScanTimeout(OpenLockClass olc) {
        return olc.scanTimeout;
    }

    public static BluetoothAdapter.LeScanCallback getLeScanCallback(OpenLockClass olc) {
        return olc.leScanCallback;
    }

    public static BluetoothAdapter getAdapter(OpenLockClass olc) {
        return olc.adapter;
    }

    public static List<BluetoothDevice> getDevices(OpenLockClass olc) {
        return olc.devices;
    }

    public static void startConnect(OpenLockClass olc) {
        olc.connectDevice();
    }

    public static void fetchLockInfo(OpenLockClass olc) {
        olc.requestLockInfo();
    }

    public static BluetoothGatt getGatt(OpenLockClass olc) {
        return olc.gatt;
    }

    public static int getRetryCount(OpenLockClass olc) {
        return olc.retryCount;
    }

    public static int incrementRetryCount(OpenLockClass olc) {
        // Same post-increment: retryCount 0 returns 0 and leaves the field at 1.
        return olc.retryCount++;
    }

    public static boolean isReady(OpenLockClass olc) {
        return olc.ready;
    }

    /**
     * Each call posts another OpenReplyTimeoutTask 5000 ms ahead and sets openReplyPending.
     */
    public static void beginOpenReplyTimeout(OpenLockClass olc) {
        olc.startOpenReplyTimeout();
    }

    public static String getLockName(OpenLockClass olc) {
        return olc.lockName;
    }

    /**
     * Exposes the private startScan, so a scan starts only when a callback asks for one.
     */
    public static void beginScan(OpenLockClass olc) {
        olc.startScan();
    }

    public static boolean isConnectTimeoutPending(OpenLockClass olc) {
        return olc.connectTimeoutPending;
    }

    public static boolean isDisconnecting(OpenLockClass olc) {
        return olc.disconnecting;
    }

    public static String getLoginToken(OpenLockClass olc) {
        return olc.loginToken;
    }

    /**
     * The setters store the value and return the argument given, not the previous value.
     */
    public static boolean setFinished(OpenLockClass olc, boolean finished) {
        olc.finished = finished;
        return finished;
    }

    public static boolean setReady(OpenLockClass olc, boolean ready) {
        olc.ready = ready;
        return ready;
    }

    public static String setLockName(OpenLockClass olc, String lockName) {
        olc.lockName = lockName;
        return lockName;
    }

    public static boolean setDisconnecting(OpenLockClass olc, boolean disconnecting) {
        olc.disconnecting = disconnecting;
        return disconnecting;
    }

    public static boolean setOpenReplyPending(OpenLockClass olc, boolean openReplyPending) {
        olc.openReplyPending = openReplyPending;
        return openReplyPending;
    }

    public static int setRetryCount(OpenLockClass olc, int retryCount) {
        olc.retryCount = retryCount;
        return retryCount;
    }

    /**
     * Writes the given hex string through writeCharacteristic, so it does nothing while gatt is
     * null.
     */
    public static void writeCommand(OpenLockClass olc, String command) {
        olc.writeCharacteristic(command);
    }

    public static boolean setConnectTimeoutPending(OpenLockClass olc, boolean connectTimeoutPending) {
        olc.connectTimeoutPending = connectTimeoutPending;
        return connectTimeoutPending;
    }

    public static String setLoginToken(OpenLockClass olc, String loginToken) {
        olc.loginToken = loginToken;
        return loginToken;
    }

    /**
     * Exposes the private sendOpenCommand; the response goes to OpenLockSecondCallback.
     */
    public static void requestOpenCommand(OpenLockClass olc, String login) {
        olc.sendOpenCommand(login);
    }

    public static int setScanCount(OpenLockClass olc, int scanCount) {
        olc.scanCount = scanCount;
        return scanCount;
    }

    public static long setScanTimeout(OpenLockClass olc, long scanTimeout) {
        olc.scanTimeout = scanTimeout;
        return scanTimeout;
    }

    public static boolean setDeviceFound(OpenLockClass olc, boolean deviceFound) {
        olc.deviceFound = deviceFound;
        return deviceFound;
    }

    public static BluetoothDevice setDevice(OpenLockClass olc, BluetoothDevice device) {
        olc.device = device;
        return device;
    }
}
