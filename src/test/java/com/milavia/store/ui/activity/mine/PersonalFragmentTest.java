/*
 * Tests of the Mine tab, PersonalFragment, hosted in a plain FragmentActivity. They cover its
 * header, the screen each row opens, and the call behind its logout row with CALL_PHONE first
 * denied and then granted. The settings screen's logout is tested too. Each test logs in a new
 * tenant through MineTestCase, so the header and the saved preferences come from that tenant.
 */
package com.milavia.store.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.milavia.store.R;
import com.milavia.store.ui.activity.mine.bank.BankCardManageActivity;
import com.milavia.store.ui.activity.mine.contract.MyContracrActivity;
import com.milavia.store.ui.activity.mine.flowpeople.FlowPeopleActivity;
import com.milavia.store.ui.activity.mine.paybill.PaymentBillListActivity;
import com.milavia.store.ui.activity.mine.setting.SettingActivity;
import com.milavia.store.model.bean.userinfo.UserToken;
import com.milavia.store.ui.fragment.PersonalFragment;

import org.junit.Test;

import java.io.ByteArrayOutputStream;

import app.util.SpUtils;
import stub.Tenant;

public class PersonalFragmentTest extends MineTestCase {

    /**
     * A 16x16 single-colour PNG that the server's object store serves as the avatar, so a finished
     * load replaces the placeholder drawable.
     */
    private static byte[] avatarPng() {
        Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.MAGENTA);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    private static String title(Activity screen) {
        return ((TextView) screen.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void theHeaderShowsTheTenantAndTheChangesMadeInTheProfileScreens() throws Exception {
        Tenant tenant = loginNewTenant();
        server.objects.put("jlwlongrent/avatar/" + tenant.id + ".png", avatarPng(), "image/png");
        // The AVATOT preference points the header at that object's URL on the in-test server.
        SpUtils.putValue("AVATOT", server.url() + "/jlwlongrent/avatar/" + tenant.id + ".png");
        FragmentActivity host = start(FragmentActivity.class);
        PersonalFragment tab = showMineTab(host);
        assertEquals("王五", tab.tvName.getText().toString());
        assertEquals(tenant.lxdh, tab.tvPhoneNumber.getText().toString());
        // The placeholder is captured before the load completes; await then waits until another
        // drawable has taken its place.
        Drawable placeholder = tab.ivPersonalAvatar.getDrawable();
        await(() -> tab.ivPersonalAvatar.getDrawable() != placeholder);

        // The name is changed in a separate screen, and the already-shown tab reflects it without
        // the test refreshing it.
        UpdateUserNameActivity name = start(UpdateUserNameActivity.class);
        type(name.etUpdateUsername, "小王");
        click(name.tvUpdateUsernameSubmit);
        assertEquals("小王", tab.tvName.getText().toString());
    }

    @Test
    public void eachRowOpensItsScreenAndTheLogoutRowDialsTheServiceLine() {
        loginNewTenant();
        FragmentActivity host = start(FragmentActivity.class);
        PersonalFragment tab = showMineTab(host);
        // rows and screens are parallel arrays: row i must start screens[i].
        int[] rows = {R.id.rl_personal_info, R.id.view_bank_card, R.id.view_payment_bill, R.id.view_contract,
                R.id.view_suggest, R.id.view_setting, R.id.view_flow_people};
        Class<?>[] screens = {PersonalInfoActivity.class, BankCardManageActivity.class, PaymentBillListActivity.class,
                MyContracrActivity.class, SuggestActivity.class, SettingActivity.class, FlowPeopleActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(tab.getView().findViewById(rows[i]));
            // nextStarted consumes each intent, so every click's intent is checked on its own.
            assertEquals(screens[i].getName(), nextStarted(host).getComponent().getClassName());
        }
        // These two screens are also started directly to check their titles.
        assertEquals("建议", title(start(SuggestActivity.class)));
        assertEquals("联系客服", title(start(CustomServiceActivity.class)));

        click(tab.getView().findViewById(R.id.view_logout));
        // Cancelling the dialog starts nothing.
        click(dialog().findViewById(R.id.btn_cancel));
        assertNull(nextStarted(host));
        click(tab.getView().findViewById(R.id.view_logout));
        click(dialog().findViewById(R.id.btn_ok));
        // Without CALL_PHONE, OK leads to a permission request from a fragment tagged
        // "CameraPermissionRequester".
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, nextStarted(host).getAction());
        Fragment asker = host.getSupportFragmentManager().findFragmentByTag("CameraPermissionRequester");
        // No system dialog answers in a test, so the denial is fed straight to that fragment's
        // callback.
        asker.onRequestPermissionsResult(42, new String[]{Manifest.permission.CALL_PHONE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("请到设置->权限中开启拨打电话", toast());
        assertNull(nextStarted(host));

        // Once the permission is granted, OK starts the ACTION_DIAL intent with no request.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        click(tab.getView().findViewById(R.id.view_logout));
        click(dialog().findViewById(R.id.btn_ok));
        Intent dial = nextStarted(host);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }

    @Test
    public void loggingOutInTheSettingsClearsTheSessionAndReturnsToLogin() {
        loginNewTenant();
        SpUtils.putValue("ALIPAYID", "qq-user");
        SpUtils.putValue("OPENID", "wechat-user");
        SettingActivity settings = start(SettingActivity.class);
        click(settings.findViewById(R.id.tv_setting_logout));
        // Every listed key is emptied, including the two set just before logging out.
        for (String key : new String[]{"USER_ID", "PHONE", "TOKENBOY", "NICKNAME", "OPENID", "ALIPAYID"}) {
            assertEquals(key, "", SpUtils.getValue(key, ""));
        }
        // The in-memory user model loses its id as well.
        assertNull(UserToken.getInstance().getUserModel().getId());
        assertEquals("com.milavia.store.ui.activity.login.LoginActivity", nextStarted(settings).getComponent().getClassName());
        assertTrue(settings.isFinishing());
    }
}
