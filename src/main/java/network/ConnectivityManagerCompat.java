/*
 * Static helpers over ConnectivityManager that use the platform call when the running SDK level
 * offers it, and otherwise fall back to a local answer. The metered check and the
 * background-restriction status each branch on Build.VERSION.SDK_INT. The intent helper reads the
 * network-info extra and asks the manager again by that network's type. No state is kept between
 * calls.
 */
package network;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import androidx.annotation.RestrictTo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresPermission;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class ConnectivityManagerCompat {

    /**
     * Restrict-background status codes; the fallback before API 24 always returns
     * BACKGROUND_ENABLED (3).
     */
    public static final int BACKGROUND_DISABLED = 1;
    public static final int BACKGROUND_WHITELISTED = 2;
    public static final int BACKGROUND_ENABLED = 3;

    @Nullable
    @RequiresPermission(android.Manifest.permission.ACCESS_NETWORK_STATE)
    public static NetworkInfo getNetworkInfoFromIntent(@NonNull ConnectivityManager cm,
                                                       @NonNull Intent intent) {
        // The extra only supplies the network type. The result comes from the manager at call
        // time, so it can differ from the snapshot carried in the intent.
        NetworkInfo networkInfo = intent.getParcelableExtra(
                ConnectivityManager.EXTRA_NETWORK_INFO);
        if (networkInfo != null) {
            return cm.getNetworkInfo(networkInfo.getType());
        }
        // Reached when the intent carries no network-info extra.
        return null;
    }

    @RequiresPermission(android.Manifest.permission.ACCESS_NETWORK_STATE)
    public static boolean isActiveNetworkMetered(@NonNull ConnectivityManager cm) {
        // From API 16 the platform answers; the switch below only runs on older releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            return cm.isActiveNetworkMetered();
        }

        // No active network: treat as metered
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        if (activeNetworkInfo == null) {
            return true;
        }

        // Mobile and WiMAX links are metered; Wi-Fi, Bluetooth and Ethernet are not
        switch (activeNetworkInfo.getType()) {
            case ConnectivityManager.TYPE_MOBILE:
            case ConnectivityManager.TYPE_MOBILE_MMS:
            case ConnectivityManager.TYPE_MOBILE_SUPL:
            case ConnectivityManager.TYPE_MOBILE_DUN:
            case ConnectivityManager.TYPE_MOBILE_HIPRI:
            case ConnectivityManager.TYPE_WIMAX:
                return true;
            case ConnectivityManager.TYPE_WIFI:
            case ConnectivityManager.TYPE_BLUETOOTH:
            case ConnectivityManager.TYPE_ETHERNET:
                return false;
            // Any type not listed above is counted as metered, the same answer as having no active
            // network.
            default:
                return true;
        }
    }

    public static int getRestrictBackgroundStatus(@NonNull ConnectivityManager cm) {
        // API 24 and later report the platform's background-data restriction. Older releases have
        // no such restriction, so they report enabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return cm.getRestrictBackgroundStatus();
        }

        return BACKGROUND_ENABLED;
    }

    /**
     * Source-only marker scoped to the library group; it is dropped at compile time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public @interface LibraryGroupOnly {
    }
}
