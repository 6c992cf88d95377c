/*
 * Thin wrappers over android.util.Log at three levels: debug, info and error. Each short alias (d
 * and log, i, e) forwards to the full-named method, so each level ends in one Log call.
 */
package app.util;

import android.util.Log;

/**
 * Logging by tag to the platform log.
 */
public class LogUtil {

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void d(String tag, String msg) {
        debug(tag, msg);
    }

    public static void log(String tag, String msg) {
        debug(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void i(String tag, String msg) {
        info(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, String msg) {
        error(tag, msg);
    }
}
