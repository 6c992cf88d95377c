/*
 * Tests the resident screens of an order against the stub home server. LivePeopleManagerActivity
 * shows the address, stay period, count and rows of residents. Delete buttons appear only for the
 * main tenant, on co-residents' rows. AddLivePeopleActivity checks the name, the phone and the
 * permission box in that order, adds the resident on the server, and the list screen then reloads.
 */
package com.milavia.store.ui.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.milavia.store.R;

import org.junit.Test;

import stub.HomeApi;
import support.HomeTestCase;

public class LivePeopleTest extends HomeTestCase {

    /**
     * Rows are read as the list's child views, so positions refer to the rows laid out on screen.
     */
    private static View row(LivePeopleManagerActivity screen, int position) {
        return screen.rcyLivePeopleList.getChildAt(position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theMainTenantSeesTheResidentsAndRemovesACoResident() {
        LivePeopleManagerActivity screen = start(LivePeopleManagerActivity.class, "orderId", "1");
        assertEquals("北京市朝阳区阳光花园3栋1201", screen.tvHouseAddress.getText().toString());
        assertEquals("入住时间：2024-03-01 至 2025-02-28", screen.tvHouseTime.getText().toString());
        assertEquals("2", screen.tvLivePeopleCount.getText().toString());
        // On order 1 the tenant's own row comes first and has no delete button. The co-resident's
        // row shows the id type, a number with only its first four and last four digits kept (4 +
        // 10 + 4 = 18 characters), and a delete button.
        View self = row(screen, 0);
        View li = row(screen, 1);
        assertEquals("张三", text(self, R.id.tv_user_name));
        assertEquals(View.GONE, self.findViewById(R.id.ll_del).getVisibility());
        assertEquals("身份证", text(li, R.id.tv_id_type));
        assertEquals("1101**********1235", text(li, R.id.tv_number));
        assertEquals(View.VISIBLE, li.findViewById(R.id.ll_del).getVisibility());

        // Deleting removes resident 2001 from the server's order 1. The list then reloads, taking
        // the count from 2 to 1 and leaving one row.
        tap(screen.rcyLivePeopleList, li.findViewById(R.id.ll_del));
        assertNull(server.home.orders.get(1).resident("2001"));
        assertEquals("住客已删除", toast());
        assertEquals("1", screen.tvLivePeopleCount.getText().toString());
        assertEquals(1, screen.rcyLivePeopleList.getChildCount());

        // A co-resident of another tenant's order may remove no one.
        LivePeopleManagerActivity other = start(LivePeopleManagerActivity.class, "orderId", "2");
        assertEquals("2", other.tvLivePeopleCount.getText().toString());
        assertEquals(View.GONE, row(other, 0).findViewById(R.id.ll_del).getVisibility());
        assertEquals(View.GONE, row(other, 1).findViewById(R.id.ll_del).getVisibility());
    }

    @Test
    public void addingAResidentChecksTheFormAddsOnTheServerAndReloadsTheResidents() {
        LivePeopleManagerActivity residents = start(LivePeopleManagerActivity.class, "orderId", "1");
        // The add button starts AddLivePeopleActivity with the order id "1". That intent is taken
        // from the list screen and used to build the add screen.
        click(residents.findViewById(R.id.tv_add_live_people));
        AddLivePeopleActivity screen = start(AddLivePeopleActivity.class,
                org.robolectric.Shadows.shadowOf(residents).getNextStartedActivity());
        assertEquals("1", screen.orderId);

        // The fields are checked in order: a one-character name is refused, then a 10-digit phone,
        // then the unchecked permission box. The server's list still has 2 residents, so no
        // request is sent until all three checks pass.
        screen.etInputLivePeopleName.setText("王");
        click(screen.tvAddPeopleQuery);
        assertEquals("请输入正确的姓名", toast());
        screen.etInputLivePeopleName.setText("王小明");
        screen.etInputLivePeoplePhone.setText("1360013600");
        click(screen.tvAddPeopleQuery);
        assertEquals("请输入正确的手机号", toast());
        screen.etInputLivePeoplePhone.setText("13600136000");
        click(screen.tvAddPeopleQuery);
        assertEquals("请勾选授予住客开锁权限", toast());
        assertEquals(2, server.home.orders.get(1).tenantList.size());

        screen.cbGiveLivePeopleOpenLockPermission.setChecked(true);
        click(screen.tvAddPeopleQuery);
        // The new resident is appended at index 2 with the entered name and phone and zklx "1".
        HomeApi.Resident added = server.home.orders.get(1).tenantList.get(2);
        assertEquals("王小明", added.zkxm);
        assertEquals("13600136000", added.lxdh);
        assertEquals("1", added.zklx);
        assertEquals("添加住客成功", toast());
        // On success the add screen finishes, and the list screen it came from shows a count of 3.
        assertTrue(screen.isFinishing());
        assertEquals("3", residents.tvLivePeopleCount.getText().toString());

        // The server refuses a resident already on the order, and the screen stays open.
        AddLivePeopleActivity again = start(AddLivePeopleActivity.class,
                new android.content.Intent(app, AddLivePeopleActivity.class).putExtra("orderId", "1"));
        again.etInputLivePeopleName.setText("王小明");
        again.etInputLivePeoplePhone.setText("13600136000");
        again.cbGiveLivePeopleOpenLockPermission.setChecked(true);
        click(again.tvAddPeopleQuery);
        assertEquals("该住客已在此订单中", toast());
        assertFalse(again.isFinishing());
        // The phone from the first add is known to the server as a tenant.
        assertNotNull(server.tenantByPhone("13600136000"));
    }
}
