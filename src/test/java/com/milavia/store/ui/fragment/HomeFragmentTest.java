/*
 * Tests the home fragment in a bare AppCompatActivity against the stub server's home data. Covered
 * are the order cards in a paged RecyclerView, the check-in count that follows the page shown, and
 * reloads by the refresh button, by pull-to-refresh and by a bill-changed RxBus event. Also
 * covered are the banner and the card controls, which start activities, toggle layouts or show a
 * dialog. home() attaches a fresh fragment and lets its load finish. card() reaches a view inside
 * a bound card by adapter position, so a card must be scrolled to and settled before it is read.
 */
package com.milavia.store.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.milavia.store.R;
import com.milavia.store.model.bean.home.HomeDataResponseBean;
import com.milavia.store.ui.activity.home.LivePeopleManagerActivity;
import com.milavia.store.ui.activity.home.RealNameActivity;
import com.milavia.store.ui.activity.mine.setting.AboutUsActivity;
import com.milavia.store.widget.PasswordOpenTextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

import app.util.SpUtils;
import event.PaymentBillChangedEvent;
import support.HomeTestCase;

public class HomeFragmentTest extends HomeTestCase {
    /**
     * The activity of the latest home() call; tests read the intents the fragment started from its
     * shadow.
     */
    private AppCompatActivity host;

    private HomeFragment home() {
        host = start(AppCompatActivity.class, new Intent(app, AppCompatActivity.class));
        HomeFragment fragment = new HomeFragment();
        // commitNow attaches the fragment at once, so settle() can then let its first load finish.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        settle();
        return fragment;
    }

    private static View card(HomeFragment home, int position, int id) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, which
        // is why callers scroll and settle before reading a later card.
        return home.mRcyHouseOrder.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void theTenantsOrdersShowAsPagesAndReload() {
        HomeFragment home = home();
        // The stub server starts with two orders for this tenant, so the indicator shows, the
        // no-data panel is hidden, and the first page's count reads 2.
        assertEquals(2, home.orders.size());
        assertEquals(View.VISIBLE, home.mCircleIndicator2.getVisibility());
        assertEquals(View.GONE, home.llHomeNoData.getVisibility());
        assertEquals("2", home.tvCheckInCount.getText().toString());
        assertEquals(View.VISIBLE, card(home, 0, R.id.tv_register).getVisibility());
        assertEquals("北京市朝阳区阳光花园3栋1201", ((TextView) card(home, 0, R.id.tv_house_number)).getText().toString());

        // The count follows the page shown.
        server.home.orders.get(2).tenantList.add(server.home.orders.get(1).tenantList.get(1));
        // The order keyed 2 gets one more tenant. After the reload and a scroll to the second
        // page, the count reads 3.
        click(host.findViewById(R.id.refresh));
        home.mRcyHouseOrder.smoothScrollToPosition(1);
        // Two seconds of main-looper time let the smooth scroll finish, so the page change can
        // update the count.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("3", home.tvCheckInCount.getText().toString());
        click(host.findViewById(R.id.refresh));
        // A second refresh keeps the count of the page being shown rather than resetting it.
        assertEquals("3", home.tvCheckInCount.getText().toString());

        // Pull-to-refresh shows the change on the server; then a bill event reloads to none.
        server.home.markVerified("1001");
        // The pull reload stops the spinner when it succeeds, and the first card then shows its
        // opening controls for the verified tenant.
        home.onRefresh();
        settle();
        assertFalse(home.attestaRefresh.isRefreshing());
        home.mRcyHouseOrder.scrollToPosition(0);
        settle();
        assertEquals(View.VISIBLE, card(home, 0, R.id.rl_opening).getVisibility());
        // With every order's ddzt set to "3", the reload triggered by the event shows no order at
        // all: the no-data panel shows and the list is gone.
        server.home.orders.values().forEach(order -> order.ddzt = "3");
        RxBus.get().post(new PaymentBillChangedEvent());
        settle();
        assertEquals(View.VISIBLE, home.llHomeNoData.getVisibility());
        assertEquals(View.GONE, home.mRcyHouseOrder.getVisibility());

        click(home.rlUserManager);
        // With no order shown, the user-manager button starts nothing.
        assertEquals(null, shadowOf(host).getNextStartedActivity());

        // A refusal stops the spinner too.
        SpUtils.putValue("USER_ID", "9999");
        home.onRefresh();
        assertEquals("租客不存在", toast());
        assertFalse(home.attestaRefresh.isRefreshing());
    }

    @Test
    public void theBannerTurnsAndItsFirstPageOpensAboutUs() {
        HomeFragment home = home();
        // The banner's first child holds its pages. Clicking page 0 starts an intent whose url
        // extra is the server's address plus "/august".
        RecyclerView pages = (RecyclerView) home.mConvenientBanner.getChildAt(0);
        pages.getChildAt(0).performClick();
        Intent about = shadowOf(host).getNextStartedActivity();
        assertEquals(server.url() + "/august", about.getStringExtra("url"));
        assertEquals(0, home.mConvenientBanner.getCurrentItem());
        // Five idle seconds turn the banner from item 0 to item 1.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(1, home.mConvenientBanner.getCurrentItem());

        // Opening that same intent in AboutUsActivity loads the URL into its web view.
        AboutUsActivity page = start(AboutUsActivity.class, about);
        assertEquals(server.url() + "/august", shadowOf(page.webAboutUs).getLastLoadedUrl());
    }

    @Test
    public void theCardControlsReachTheirActions() {
        HomeFragment home = home();
        // On the unverified first card, the auth control opens RealNameActivity with tenant type
        // "0" and order id "1"; the user-manager button carries the same order id.
        tap(home.mRcyHouseOrder, card(home, 0, R.id.auth_status));
        Intent realName = shadowOf(host).getNextStartedActivity();
        assertEquals(RealNameActivity.class.getName(), realName.getComponent().getClassName());
        assertEquals("0", realName.getStringExtra("zklx"));
        assertEquals("1", realName.getStringExtra("orderId"));
        click(home.rlUserManager);
        assertEquals("1", shadowOf(host).getNextStartedActivity().getStringExtra("orderId"));

        // Once the tenant is verified and the list is refreshed, the first card offers a password
        // switch.
        server.home.markVerified("1001");
        click(host.findViewById(R.id.refresh));
        // The switch alternates the password and lock layouts. Tapping tv_pwd fills the password
        // cells, whose fifth cell shows "5".
        tap(home.mRcyHouseOrder, card(home, 0, R.id.iv_pwd_switch));
        assertEquals(View.VISIBLE, card(home, 0, R.id.tv_pwd_layout).getVisibility());
        assertEquals(View.GONE, card(home, 0, R.id.tv_lock_layout).getVisibility());
        tap(home.mRcyHouseOrder, card(home, 0, R.id.tv_pwd));
        PasswordOpenTextView password = (PasswordOpenTextView) card(home, 0, R.id.ot_pwd);
        assertEquals("5", password.cells.get(4).getText().toString());
        tap(home.mRcyHouseOrder, card(home, 0, R.id.iv_pwd_switch));
        assertEquals(View.GONE, card(home, 0, R.id.tv_pwd_layout).getVisibility());
        assertEquals(View.VISIBLE, card(home, 0, R.id.tv_lock_layout).getVisibility());

        // With Bluetooth off, the lock control asks the system to enable Bluetooth instead of
        // opening the lock.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        tap(home.mRcyHouseOrder, card(home, 0, R.id.tv_lock));
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(host).getNextStartedActivity().getAction());

        // Verified on an order waiting for check-in: the tip instead of the real-name screen.
        home.mRcyHouseOrder.scrollToPosition(1);
        settle();
        // No activity is started, and confirming the tip closes its dialog.
        tap(home.mRcyHouseOrder, card(home, 1, R.id.auth_status));
        assertEquals(null, shadowOf(host).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_tip_confirm).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void eachCardShowsItsOwnTenantsState() {
        HomeFragment home = home();
        Gson gson = new Gson();
        // Gson's lenient parsing accepts the unquoted keys and single quotes here. The two orders
        // differ only in the tenant id in their lists.
        HomeDataResponseBean verified = gson.fromJson("{orderId:7,ddzt:'2',ddlx:'1',fwczlx:'2',tenantList:"
                + "[{tenaneId:1001,zklx:'0',rzbz:'1'}]}", HomeDataResponseBean.class);
        HomeDataResponseBean other = gson.fromJson("{orderId:8,ddzt:'2',ddlx:'1',fwczlx:'2',tenantList:"
                + "[{tenaneId:2002,zklx:'0',rzbz:'1'}]}", HomeDataResponseBean.class);
        // The list is fed directly, bypassing the server. The first card shows opening controls
        // while the second shows the register button and no opening controls, so each card follows
        // its own tenant list.
        home.showHomeDataList(Arrays.asList(verified, other));
        settle();
        assertEquals(View.VISIBLE, card(home, 0, R.id.rl_opening).getVisibility());
        home.mRcyHouseOrder.scrollToPosition(1);
        settle();
        assertEquals(View.VISIBLE, card(home, 1, R.id.tv_register).getVisibility());
        assertEquals(View.GONE, card(home, 1, R.id.rl_opening).getVisibility());
    }
}
