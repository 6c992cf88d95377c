package startup;

import android.content.Context;

import androidx.multidex.MultiDex;

public class MultiDexInstaller {

    public static void install(Context context) {
        MultiDex.install(context);
    }
}
