package com.mob;

/* Stand-in for the Mob SDK, not served by Maven Central: it keeps the app context for ShareSDK. */

import android.content.Context;

public class MobSDK {
    private static Context context;

    public static void init(Context context) {
        MobSDK.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
