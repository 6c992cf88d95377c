package com.igexin.sdk;

/*
 * Stand-in for the GeTui push SDK's service, not served by Maven Central. It stands for the SDK's
 * link to the GeTui server: started (PushManager.initialize) it takes a client id, once per
 * process, and hands it to the app's registered intent service; started with a transmitted
 * message (EXTRA_TASK_ID, EXTRA_MESSAGE_ID, EXTRA_PAYLOAD), as the server sends one, it hands the
 * message on to that service too.
 */

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {
    public static final String EXTRA_TASK_ID = "taskid";
    public static final String EXTRA_MESSAGE_ID = "messageid";
    public static final String EXTRA_PAYLOAD = "payload";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushManager.getInstance().receive(this, intent);
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
