/*
 * Entry point for a host app: init builds the NetWorkClass and BlueToothActivity singletons and
 * registers itself as the ResultCallback of both. Every error and result from them passes through
 * here and is reposted to the app's own callback on the main thread. startLock hands over the
 * adapter and starts the network flow for a lock id.
 */
package com.example.bluetoothsdk;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import listener.ResultCallback;

public class OutSideClass implements ResultCallback {
    public Context context;
    public NetWorkClass network;
    public BlueToothActivity bluetooth;
    public ResultCallback callback;

    public static OutSideClass instance = null;

    public static void init(Context context) {
        if (instance == null) {
            instance = new OutSideClass(context.getApplicationContext());
        }
    }

    public static OutSideClass getInstance() {
        return instance;
    }

    /**
     * Each init must run before its getInstance, which would otherwise return null, and
     * setCallback(this) routes both classes' errors here.
     */
    public OutSideClass(Context context) {
        this.context = context;
        NetWorkClass.init(context);
        network = NetWorkClass.getInstance();
        network.setCallback(this);

        BlueToothActivity.init(context);
        bluetooth = BlueToothActivity.getInstance();
        bluetooth.setCallback(this);
    }

    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * The adapter is stored before the request goes out, so it is set by the time a response
     * callback reads it through NetWorkClass.getAdapter.
     */
    public void startLock(String lockId,BluetoothAdapter adapter){
        network.setAdapter(adapter);
        network.initLock(lockId);
    }

    /**
     * callback must be set through setCallback before any result arrives. Results come from
     * OkHttp and Bluetooth threads; callback gets them on the main thread.
     */
    @Override
    public void onError(int errorCode, String errorMsg) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onError(errorCode, errorMsg));

    }

    /**
     * The posted lambda reads callback when it runs, so a callback replaced before delivery
     * receives the result.
     */
    @Override
    public void onResult(String resultMsg) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult( resultMsg));
    }
}
