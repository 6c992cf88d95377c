/*
 * Tests MainActivity against the stub login server. The cases cover an expired token sending the
 * user back to login, a newer server version offering a download dialog, the version comparison in
 * parseResponse, and the two bottom tabs with back pressed twice to exit. Most tests log in the
 * demo tenant first, and every test builds the activity through create, start and resume.
 */
package com.milavia.store.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.milavia.store.R;
import com.milavia.store.ui.activity.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.util.SpUtils;
import support.AppTestCase;

public class MainActivityTest extends AppTestCase {

    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void anExpiredTokenClearsTheSessionAndOpensLogin() {
        // A lifetime of -1 makes the token issued at login already expired. The lifetime is
        // restored to one hour (3600_000 ms) before the activity starts, so only that token is
        // stale.
        server.login.tokenLifetime = -1;
        loginDemoTenant();
        server.login.tokenLifetime = 3600_000L;
        MainActivity main = start();
        // The default "x" tells a missing key apart from a stored empty value. The session token
        // must be cleared to "".
        assertEquals("", SpUtils.getValue("TOKENBOY", "x"));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNewerVersionOffersItsDownload() throws Exception {
        loginDemoTenant();
        // The server now reports 1.0.1. The finally block restores 1.0.0 and the empty URL so
        // later tests see no update.
        server.login.appVersion = "1.0.1";
        server.login.appDownloadUrl = server.url() + "/app.apk";
        try {
            MainActivity main = start();
            // The version check completes asynchronously. This polls up to 100 × 20 ms, about 2 s
            // of real time, idling the main looper each round until the dialog exists.
            for (int i = 0; i < 100 && main.updateDialog == null; i++) {
                Thread.sleep(20);
                idle();
            }
            assertTrue(main.updateDialog.isShowing());
            // Confirm opens the download URL with ACTION_VIEW and dismisses the dialog.
            main.updateDialog.findViewById(R.id.btn_confirm).performClick();
            Intent download = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, download.getAction());
            assertEquals(server.url() + "/app.apk", download.getDataString());
            assertFalse(main.updateDialog.isShowing());
        } finally {
            server.login.appVersion = "1.0.0";
            server.login.appDownloadUrl = "";
        }
    }

    /**
     * Builds a version reply with code "200" in which only the version differs.
     */
    private static String version(String version) {
        return "{\"code\":\"200\",\"data\":{\"version\":\"" + version + "\",\"httpurl\":\"\",\"url\":\"u\",\"content\":\"c\"}}";
    }

    @Test
    public void versionsAreComparedPartByPart() {
        loginDemoTenant();
        MainActivity main = start();
        // A non-null result means an update is offered: "1.1" is offered and "0.9.10" is not, with
        // the versions compared part by part.
        assertNotNull(MainActivity.parseResponse(main, version("1.1")));
        assertNull(MainActivity.parseResponse(main, version("0.9.10")));
    }

    @Test
    public void twoTabsAndBackTwiceWithinTwoSecondsExits() {
        loginDemoTenant();
        MainActivity main = start();
        // The bar has two tabs. Clicking the second moves the pager to page 1 and shows that
        // page's fragment view.
        assertEquals(2, main.mBottomView.getChildCount());
        main.mBottomView.getChildAt(1).performClick();
        assertEquals(1, main.mViewPage.getCurrentItem());
        View personal = main.pagerAdapter.getItem(1).getView();
        assertTrue(personal.isShown());

        // The first back press only arms the exit. A second press right after it, within the
        // two-second window, finishes the activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }
}
