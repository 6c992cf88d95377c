/*
 * Tests the contract screens against the demo tenant's stub data. The list shows two contracts
 * with address, dates, cost and pay method, and a refresh keeps the count at two. The see control
 * opens the detail screen, which shows the signer and the house. The attachments control either
 * opens the image grid for the URLs in the "list" extra, each stored in the stub object store, or
 * shows a toast when there are none.
 */
package com.milavia.store.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.milavia.store.R;
import com.milavia.store.ui.activity.mine.contract.AccessoryContractActivity;
import com.milavia.store.ui.activity.mine.contract.ContractDetailActivity;
import com.milavia.store.ui.activity.mine.contract.MyContracrActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import io.reactivex.android.plugins.RxAndroidPlugins;

public class ContractTest extends MineTestCase {

    /**
     * The replies reach the screens through the main looper, once they are set up, as on a device:
     * the list screen asks before its list exists.
     */
    @Before
    public void repliesOnTheMainLooper() {
        RxAndroidPlugins.reset();
    }

    /**
     * Position is a child index of the laid-out list, which equals the row position while both
     * rows are on screen.
     */
    private String text(RecyclerView list, int position, int id) {
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void theContractsListRefreshesAndSeeOpensTheDetailWithItsAttachments() throws Exception {
        loginDemoTenant();
        MyContracrActivity screen = start(MyContracrActivity.class);
        RecyclerView list = screen.rcyMyContract;
        assertEquals(2, list.getChildCount());
        assertEquals("阳光花园3栋 • 1201", text(list, 0, R.id.tv_contract_address));
        assertEquals("入住时间：2024-03-01 至 2025-02-28", text(list, 0, R.id.tv_contract_time));
        // The cost is shown as the decimal text of the amount, "3500.0".
        assertEquals("3500.0", text(list, 0, R.id.tv_cost));
        assertEquals("月付", text(list, 0, R.id.tv_pay_method));
        assertEquals("北京市海淀区学院路8号", text(list, 1, R.id.tv_contract_address));
        assertEquals("半年付", text(list, 1, R.id.tv_pay_method));
        // After a refresh the backing list still holds two contracts, so refreshed data replaces
        // the old data and is not appended.
        screen.contractRefresh.beginRefreshing();
        assertEquals(2, screen.contracts.size());

        tap(list, list.getChildAt(0).findViewById(R.id.tv_see));
        Intent detailIntent = nextStarted(screen);
        assertEquals(ContractDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        ContractDetailActivity detail = start(ContractDetailActivity.class, detailIntent);
        assertEquals("张三", detail.tvContractDetailUsername.getText().toString());
        assertEquals("13800138000", detail.tvContractDetailPhoneNumber.getText().toString());
        assertEquals("身份证", detail.tvContractDetailCardType.getText().toString());
        assertEquals("110101199003071234", detail.tvContractDetailCardNumber.getText().toString());
        assertEquals("北京市朝阳区阳光花园3栋1201", detail.tvContractDetailHouseAddress.getText().toString());
        assertEquals("2024-03-01", detail.tvContractDetailSignDate.getText().toString());
        assertEquals("2025-02-28", detail.tvContractDetailEndDate.getText().toString());

        click(detail.findViewById(R.id.tv_contract_detail_addition_contract));
        Intent accessoryIntent = nextStarted(detail);
        ArrayList<String> urls = accessoryIntent.getStringArrayListExtra("list");
        assertEquals(2, urls.size());
        AccessoryContractActivity accessory = start(AccessoryContractActivity.class, accessoryIntent);
        RecyclerView grid = accessory.rcyAccessContract;
        assertEquals(2, grid.getChildCount());
        for (int i = 0; i < urls.size(); i++) {
            assertNotNull(server.objects.object(urls.get(i)));
            ImageView cell = grid.getChildAt(i).findViewById(R.id.iv_content);
            await(() -> cell.getDrawable() != null);
        }
    }

    @Test
    public void aContractWithoutAttachmentsSaysSoAndOpensNothing() {
        loginDemoTenant();
        // Order 5002 is the contract at the second address. Its attachments control shows the
        // toast and starts nothing.
        ContractDetailActivity detail = start(ContractDetailActivity.class, new Intent().putExtra("orderId", "5002"));
        assertEquals("北京市海淀区学院路8号", detail.tvContractDetailHouseAddress.getText().toString());
        click(detail.findViewById(R.id.tv_contract_detail_addition_contract));
        assertEquals("暂无合同附件", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(detail));
    }
}
