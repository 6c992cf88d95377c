/*
 * Drives the two profile-edit screens against the stub server's tenant. Each test logs in a new
 * tenant and registers itself on RxBus, so its subscriber records the type of each user-info
 * event. It then starts a screen and submits a refused input before a valid one. The tenant's
 * field on the server, the saved preference, the toast, the recorded event types and the screen's
 * finishing are then checked together.
 */
package com.milavia.store.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import app.util.SpUtils;
import event.UserInfoChangedEvent;
import stub.Tenant;

public class ProfileEditTest extends MineTestCase {
    /**
     * The event types received while this test is registered. Registering just around each flow
     * keeps only that flow's events here.
     */
    private final List<Integer> posted = new ArrayList<>();

    @Subscribe
    public void onUserInfoChanged(UserInfoChangedEvent event) {
        // Only the type is kept, so a test compares the whole list, for example [1] for a name
        // change.
        posted.add(event.getType());
    }

    @Test
    public void anEmptyNameIsRefusedAndANewNameIsSavedOnTheServer() {
        Tenant tenant = loginNewTenant();
        RxBus.get().register(this);
        UpdateUserNameActivity screen = start(UpdateUserNameActivity.class);
        // Submitting with the field untouched must be refused with a toast, and the tenant's name
        // on the server must stay as it was.
        click(screen.tvUpdateUsernameSubmit);
        assertEquals("昵称不能为空", toast());
        assertEquals("王五", tenant.username);

        type(screen.etUpdateUsername, "小王");
        click(screen.tvUpdateUsernameSubmit);
        // This is unregistered after the successful submit, so no later post can add to the list
        // being checked.
        RxBus.get().unregister(this);
        assertEquals("小王", tenant.username);
        assertEquals("小王", SpUtils.getValue("NICKNAME", ""));
        assertEquals("昵称修改成功", toast());
        // Exactly one event, of type 1, for the name change; the phone flow expects type 2
        // instead.
        assertEquals(List.of(1), posted);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theNewPhoneIsSavedWithTheCodeSentToIt() {
        Tenant tenant = loginNewTenant();
        // A number of the same length as the tenant's, with its first three digits replaced by
        // 139.
        String phone = "139" + tenant.lxdh.substring(3);
        RxBus.get().register(this);
        UpdatePhoneNumberActivity screen = start(UpdatePhoneNumberActivity.class);
        // Seven digits fail the format check, so no code is sent.
        type(screen.etChangePhoneNumber, "1390013");
        click(screen.tvChangePhoneGetCode);
        assertEquals("手机号格式不正确", toast());

        type(screen.etChangePhoneNumber, phone);
        click(screen.tvChangePhoneGetCode);
        assertEquals("验证码已发送", toast());
        assertFalse(screen.tvChangePhoneGetCode.isEnabled());
        // While the countdown runs, the disabled button shows digits followed by "s", for example
        // "59s".
        assertTrue(screen.tvChangePhoneGetCode.getText().toString().matches("\\d+s"));
        // The code the stub server sent to this number is read back, as a user would read the SMS.
        String code = server.login.lastCode(phone);

        // Five of the six digits are refused as too short before anything reaches the server.
        type(screen.etChangePhoneCode, code.substring(0, 5));
        click(screen.tvChangePhoneSubmit);
        assertEquals("请输入6位验证码", toast());
        // A six-digit code sure to differ from the real one: 111111 if the real code is 000000,
        // otherwise 000000.
        type(screen.etChangePhoneCode, code.equals("000000") ? "111111" : "000000");
        click(screen.tvChangePhoneSubmit);
        assertEquals("验证码错误或已过期", toast());
        // A wrong code leaves the tenant's number on the server unchanged.
        assertFalse(phone.equals(tenant.lxdh));

        type(screen.etChangePhoneCode, code);
        click(screen.tvChangePhoneSubmit);
        RxBus.get().unregister(this);
        assertEquals(phone, tenant.lxdh);
        assertEquals(phone, SpUtils.getValue("PHONE", ""));
        assertEquals(List.of(2), posted);
        assertTrue(screen.isFinishing());
    }
}
