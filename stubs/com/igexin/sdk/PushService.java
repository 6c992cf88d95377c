package com.igexin.sdk;

/*
 * Stand-in for the GeTui push SDK's service, not served by Maven Central.
 */

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
