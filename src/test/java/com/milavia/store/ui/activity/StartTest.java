/*
 * Checks that the launcher entry is SplashActivity and where it leads. The splash goes to
 * LoginActivity when nobody is logged in and to MainActivity once the demo tenant is logged in.
 */
package com.milavia.store.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.milavia.store.ui.activity.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import support.AppTestCase;

public class StartTest extends AppTestCase {

    private String startFromLauncher() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Resolves the launcher activity the way the system would, from the manifest's
        // MAIN/LAUNCHER filter, and requires the first match to be the splash.
        String name = app.getPackageManager().queryIntentActivities(launch, 0).get(0).activityInfo.name;
        assertEquals(SplashActivity.class.getName(), name);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Runs whatever the splash posts within 2 s of virtual time before the started activity is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void nobodyLoggedInStartsAtLoginAndALoggedInTenantAtMain() {
        assertEquals(LoginActivity.class.getName(), startFromLauncher());
        loginDemoTenant();
        assertEquals(MainActivity.class.getName(), startFromLauncher());
    }
}
