/*
 * Handles the server side of an unlock over HTTP with OkHttp. initLock stores the lock id, takes
 * the BlueToothActivity singleton and sends an async GET for the login command, which
 * FirstCommandCallback handles. sendOpenCommand posts a JSON CommandPayload for the open command,
 * handled by SecondCommandCallback, and requestLockInfo asks for lock info through
 * LockInfoCallback. These callbacks run on OkHttp threads and use the static accessors to store
 * the session login and lock name, read the adapter and report errors. Errors reach the
 * ResultCallback given to setCallback.
 */
package com.example.bluetoothsdk;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import app.bluetooth.callback.FirstCommandCallback;
import app.bluetooth.callback.LockInfoCallback;
import app.bluetooth.callback.SecondCommandCallback;

import config.ApiConfig;

import listener.ResultCallback;

import model.CommandPayload;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import json.JsonUtil;

public class NetWorkClass {
    public Context context;
    public String lockId;
    public BlueToothActivity blueToothActivity;
    public ResultCallback callback;
    public BluetoothAdapter adapter;
    public String lockName;
    public String sessionLogin;

    /**
     * Created once by init with the application context; getInstance returns null before that.
     */
    public static NetWorkClass instance = null;

    public static void init(Context context) {
        if (instance == null) {
            instance = new NetWorkClass(context.getApplicationContext());
        }
    }

    public static NetWorkClass getInstance() {
        return instance;
    }

    public NetWorkClass(Context context) {
        this.context = context;
    }

    public void setAdapter(BluetoothAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * BlueToothActivity.getInstance is null unless BlueToothActivity.init ran first, which the
     * OutSideClass constructor does before any lock is started.
     */
    public void initLock(String lockId) {
        this.lockId = lockId;
        this.blueToothActivity = BlueToothActivity.getInstance();
        requestLoginCommand();
    }

    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }

    //请求webapi  login 参数
    private void requestLoginCommand() {
        // A new client is built per request; enqueue returns at once and FirstCommandCallback
        // later runs on an OkHttp thread.
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(ApiConfig.BASE_URL + "/lock/" + lockId + "/loginCommand")
                .get()
                .build();
        Call call = client.newCall(request);
        call.enqueue(new FirstCommandCallback(this));
    }

    //发送数据到API 获取开锁命令
    public void sendOpenCommand(String login) {
        Log.d("data", "getSecondCommandlogin:" + login);
        //request第一个参数设置格式 application/json 原始数据
        MediaType JSON = MediaType.parse("application/json");
        //post请求数据内容类 设置post请求数据内容
        CommandPayload command = new CommandPayload(login);
        String json= JsonUtil.toJson(command);

        // Uri.encode keeps reserved characters in the login from breaking the query, so "a b&c" is
        // sent as "a%20b%26c".
        String url=ApiConfig.BASE_URL + "/lock/" + lockId + "/openCommand?login="+Uri.encode(login);
        // The media type has no charset, so OkHttp 3 encodes the JSON string as UTF-8 and adds
        // that charset to the header.
        Request request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(JSON, json))
                .build();
        new OkHttpClient()
                .newCall(request)
                .enqueue(new SecondCommandCallback(this));
    }

    /**
     * Runs onError on the calling thread, usually an OkHttp thread; OutSideClass reposts it to the
     * main thread.
     */
    private void notifyError(int errorCode, String errorMsg) {
        Log.d("data", "errorMsg:" + errorMsg);
        callback.onError(errorCode, errorMsg);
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
        call.enqueue(new LockInfoCallback(this));
    }

    //供回调类读写内部状态
    public static void reportError(NetWorkClass nwc, int errorCode, String errorMsg) {
        nwc.notifyError(errorCode, errorMsg);
    }

    public static void fetchLockInfo(NetWorkClass nwc) {
        nwc.requestLockInfo();
    }

    public static String getSessionLogin(NetWorkClass nwc) {
        return nwc.sessionLogin;
    }

    public static BluetoothAdapter getAdapter(NetWorkClass nwc) {
        return nwc.adapter;
    }

    public static BlueToothActivity getBlueToothActivity(NetWorkClass nwc) {
        return nwc.blueToothActivity;
    }

    public static String getLockName(NetWorkClass nwc) {
        return nwc.lockName;
    }

    /**
     * The setters store the value and return the argument given.
     */
    public static String setSessionLogin(NetWorkClass nwc, String sessionLogin) {
        nwc.sessionLogin = sessionLogin;
        return sessionLogin;
    }

    public static String setLockName(NetWorkClass nwc, String lockName) {
        nwc.lockName = lockName;
        return lockName;
    }
}
