/*
 * Checks that each agreement link on the login screen opens ProcotolActivity with its own title
 * and loads its own URL into the web view.
 */
package com.milavia.store.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.milavia.store.R;
import com.milavia.store.ui.activity.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import config.AppConfig;
import support.AppTestCase;

public class ProtocolTest extends AppTestCase {

    private void opens(int link, String title, String url) {
        // A fresh login screen is built for each call, so the next started activity is the intent
        // from this link's click. That intent is then used to build the protocol page.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(link).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        ProcotolActivity page = Robolectric.buildActivity(ProcotolActivity.class, intent).setup().get();
        assertEquals(title, ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(url, shadowOf(page.webProtocol).getLastLoadedUrl());
    }

    @Test
    public void eachLinkOpensItsOwnPage() {
        opens(R.id.tv_protocol_service, "用户协议", AppConfig.AGREEMENT_URL);
        opens(R.id.tv_protocol_privacy, "隐私协议", AppConfig.PRIVACY_URL);
    }
}
