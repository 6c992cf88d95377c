/*
 * Tests the phone-number login screen against the stub login server. The get-code button checks
 * the number before the server issues a code, and it then counts down from 60s. A wrong code
 * leaves the "TOKENBOY" value empty. The right code stores the tenant's token there, fills
 * UserToken and opens MainActivity. The second test follows a third-party login with no bound
 * tenant into phone login, then checks that the same login later goes straight to MainActivity.
 * Every click is followed by idle, so the server reply is handled on the main looper before the
 * assertions run.
 */
package com.milavia.store.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.milavia.store.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import app.util.SpUtils;
import com.milavia.store.model.bean.userinfo.UserToken;
import support.AppTestCase;

public class PhoneLoginTest extends AppTestCase {

    private PhoneLoginActivity open(Intent intent) {
        // setup() takes the activity through create, start and resume, so its views and listeners
        // exist before the first click.
        return Robolectric.buildActivity(PhoneLoginActivity.class, intent).setup().get();
    }

    private void tap(PhoneLoginActivity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    @Test
    public void aBadPhoneIsRefusedAndACodeLogsIn() {
        String phone = "13900001111";
        PhoneLoginActivity activity = open(new Intent());
        // A seven-digit number is refused before any request, so the server has no code recorded
        // for it.
        activity.mEtLoginPhoneNumber.setText("1390000");
        tap(activity, com.milavia.store.R.id.ll_get_code);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertNull(server.login.lastCode("1390000"));

        activity.mEtLoginPhoneNumber.setText(phone);
        tap(activity, com.milavia.store.R.id.ll_get_code);
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        // After a code is sent, the button is disabled and shows a countdown that starts at "60s".
        assertFalse(activity.mLlGetCode.isEnabled());
        assertEquals("60s", activity.mTvLoginGetCode.getText().toString());

        activity.mEtLoginPhoneCode.setText("1");
        tap(activity, com.milavia.store.R.id.tv_login_submit);
        assertEquals("验证码错误或已过期", ShadowToast.getTextOfLatestToast());
        assertEquals("", SpUtils.getValue("TOKENBOY", ""));

        // lastCode reads back the code the stub sent to this phone, in place of an SMS.
        activity.mEtLoginPhoneCode.setText(server.login.lastCode(phone));
        tap(activity, com.milavia.store.R.id.tv_login_submit);
        assertEquals(server.tenantByPhone(phone).token, SpUtils.getValue("TOKENBOY", ""));
        assertEquals(phone, UserToken.getInstance().getUserModel().getLxdh());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anUnboundQqAccountIsBoundByPhoneLoginAndThenLogsInAlone() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The rl_login_alipay button is pressed. Because the stub has no tenant bound to that
        // account, it leads to phone login with loginType "3".
        login.findViewById(com.milavia.store.R.id.rl_login_alipay).performClick();
        idle();
        Intent toPhone = shadowOf(login).getNextStartedActivity();
        assertEquals(PhoneLoginActivity.class.getName(), toPhone.getComponent().getClassName());
        assertEquals("3", toPhone.getStringExtra("loginType"));

        PhoneLoginActivity activity = open(toPhone);
        activity.mEtLoginPhoneNumber.setText(server.demoTenant().lxdh);
        tap(activity, com.milavia.store.R.id.ll_get_code);
        activity.mEtLoginPhoneCode.setText(server.login.lastCode(server.demoTenant().lxdh));
        tap(activity, com.milavia.store.R.id.tv_login_submit);
        // The openId the login screen passed on must equal the demo tenant's userId, which shows
        // that the phone login bound that account to the tenant.
        assertEquals(toPhone.getStringExtra("userOpenId"), server.demoTenant().userId);

        // Clearing the stored token logs the user out, so the fresh login screen has to log in
        // again by itself.
        SpUtils.putValue("TOKENBOY", "");
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(com.milavia.store.R.id.rl_login_alipay).performClick();
        idle();
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals(server.demoTenant().token, SpUtils.getValue("TOKENBOY", ""));
    }
}
