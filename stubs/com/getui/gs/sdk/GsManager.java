package com.getui.gs.sdk;

/* Stand-in for the GeTui GS SDK, not served by Maven Central: it keeps the app context. */

import android.content.Context;

public class GsManager {
    private static final GsManager instance = new GsManager();
    private Context context;

    public static GsManager getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }
}
