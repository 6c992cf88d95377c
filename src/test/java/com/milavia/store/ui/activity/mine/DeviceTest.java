/*
 * Tests device-user management. The screen's list shows four entries from the stub, and the add
 * control opens AddUseDevicesPeopleActivity titled for adding a user. The second test attaches a
 * Recorder view to the screen's presenter and reads from it what query and add return from the
 * stub server. It also checks the stub's user count, to show that an empty add request stores
 * nothing.
 */
package com.milavia.store.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.TextView;

import com.milavia.store.R;
import com.milavia.store.model.bean.device.DeviceUserAddRequestBean;
import com.milavia.store.model.bean.device.DeviceUsersResponseBean;
import com.milavia.store.model.bean.device.DevicesUsersRequestBean;
import com.milavia.store.ui.activity.mine.device.AddUseDevicesPeopleActivity;
import com.milavia.store.ui.activity.mine.device.DeviceManagerActivity;

import org.junit.Test;

import java.util.List;

import contracts.DeviceUsersContract;
import result.BindResultEvent;

public class DeviceTest extends MineTestCase {

    @Test
    public void theDeviceScreenShowsItsListAndOpensTheAddUserForm() {
        loginDemoTenant();
        DeviceManagerActivity screen = start(DeviceManagerActivity.class);
        assertEquals(4, screen.rcyUseDevicePeopleList.getAdapter().getItemCount());
        TextView name = screen.rcyUseDevicePeopleList.getChildAt(0).findViewById(R.id.tv_device_user_name);
        assertEquals("示例小区3栋101", name.getText().toString());
        click(screen.findViewById(R.id.tv_add_device));
        Intent next = nextStarted(screen);
        assertEquals(AddUseDevicesPeopleActivity.class.getName(), next.getComponent().getClassName());
        AddUseDevicesPeopleActivity add = start(AddUseDevicesPeopleActivity.class, next);
        assertEquals("添加使用人", ((TextView) add.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void thePresentersCallsReachTheServerAndComeBackToTheView() {
        loginDemoTenant();
        DeviceManagerActivity screen = start(DeviceManagerActivity.class);
        Recorder view = new Recorder();
        // With the Recorder attached as the view, the presenter's results can be read from its
        // fields.
        screen.presenter.attachView(screen, view);
        screen.presenter.queryDeviceUsers(new DevicesUsersRequestBean());
        // The query returns every device user the stub holds.
        assertEquals(server.mine.deviceUsers.size(), view.users.size());
        assertEquals("张三", view.users.get(0).getUserName());
        assertEquals("13900139000", view.users.get(1).getPhoneNumber());

        int before = server.mine.deviceUsers.size();
        // An empty request gets the fill-in-name-and-phone message, no success event, and an
        // unchanged server count.
        screen.presenter.addDeviceUser(new DeviceUserAddRequestBean());
        assertEquals("请填写使用人姓名和手机号", view.message);
        assertNull(view.added);
        assertEquals(before, server.mine.deviceUsers.size());
    }

    /**
     * Keeps only the latest value of each callback. showToast, showMessage and showError all write
     * to message, so a test cannot tell which one fired. onError is ignored.
     */
    static class Recorder implements DeviceUsersContract.DeviceUsersView {
        List<DeviceUsersResponseBean> users;
        BindResultEvent added;
        String message;

        @Override
        public void showDeviceUsers(List<DeviceUsersResponseBean> data) {
            users = data;
        }

        @Override
        public void onAddUserSuccess(BindResultEvent event) {
            added = event;
        }

        @Override
        public void showToast(String msg) {
            message = msg;
        }

        @Override
        public void showMessage(String msg) {
            message = msg;
        }

        @Override
        public void showError(String msg) {
            message = msg;
        }

        @Override
        public void onError(int code) {
        }
    }
}
