package app.util;

import android.content.Context;

/**
 * The application context, set once at start for the helpers that have no other.
 */
public class ContextHolder {
    private static Context context;

    public static void setContext(Context context) {
        ContextHolder.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
