package initializer;

import android.content.Context;

import app.util.ContextHolder;

public class AppInitializer {

    public static void init(Context context) {
        ContextHolder.setContext(context);
    }
}
