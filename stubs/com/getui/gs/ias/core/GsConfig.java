package com.getui.gs.ias.core;

/* Stand-in for the GeTui GS SDK's settings, not served by Maven Central. */
public class GsConfig {
    static boolean debugEnable;
    static long sessionTimeoutMillis;

    public static void setDebugEnable(boolean enable) {
        debugEnable = enable;
    }

    public static void setSessionTimoutMillis(long millis) {
        sessionTimeoutMillis = millis;
    }
}
