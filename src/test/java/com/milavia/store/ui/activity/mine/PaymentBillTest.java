/*
 * Tests of the bill list, bill detail, payment and pay-result screens against the server's
 * flow-bill data for the demo tenant. Each test logs in, builds screens with Robolectric and idles
 * so loaded data reaches the views, then compares what the screens show or start with the server's
 * bills. The payment tests drive PayActivity, whose outcome depends on whether the server was told
 * to accept the next payment. They check both the intent to PayResultActivity and the bill's
 * status in list and detail screens that were already open.
 */
package com.milavia.store.ui.activity.mine;

import static com.milavia.store.ui.activity.mine.Screens.rows;
import static com.milavia.store.ui.activity.mine.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.milavia.store.R;
import com.milavia.store.ui.activity.PayActivity;
import com.milavia.store.ui.activity.PayResultActivity;
import com.milavia.store.ui.activity.mine.paybill.PaymentBillDetailActivity;
import com.milavia.store.ui.activity.mine.paybill.PaymentBillListActivity;
import com.milavia.store.ui.fragment.PaymentBillListFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stub.FlowBillApi;
import support.AppTestCase;

/**
 * A 1600dp-high screen lets the lists lay out more rows at once than the default height allows.
 */
@Config(qualifiers = "h1600dp")
public class PaymentBillTest extends AppTestCase {

    @After
    public void idleAfterClicks() {
        // Work posted by a test's last clicks runs here, before the next test starts.
        idle();
    }

    /**
     * Titles come from each laid-out row of the fragment at the given tab. Tab 0 is compared with
     * unpaid bills and tab 1 with paid ones.
     */
    private static List<String> titles(PaymentBillListActivity activity, int tab) {
        List<String> titles = new ArrayList<>();
        for (View row : rows(((PaymentBillListFragment) activity.fragments.get(tab)).rcyPaymentBill)) {
            titles.add(((TextView) row.findViewById(R.id.tv_payment_bill_zdxq)).getText().toString());
        }
        return titles;
    }

    private List<String> serverTitles(boolean paid) {
        List<String> titles = new ArrayList<>();
        for (FlowBillApi.Bill bill : server.flowBill.bills) {
            // A zdzt of 1 counts as paid and any other value as unpaid. Server order is kept, so
            // the list comparisons also check order.
            if ((bill.zdzt == 1) == paid) titles.add(bill.zdxq);
        }
        return titles;
    }

    private PaymentBillListActivity list() {
        // Activities built here and in detail and pay are not added to any teardown list.
        PaymentBillListActivity activity = Robolectric.buildActivity(PaymentBillListActivity.class).setup().get();
        idle();
        return activity;
    }

    private PaymentBillDetailActivity detail(String id) {
        PaymentBillDetailActivity activity = Robolectric.buildActivity(PaymentBillDetailActivity.class,
                new Intent(app, PaymentBillDetailActivity.class).putExtra("zdId", id)).setup().get();
        idle();
        return activity;
    }

    private PayActivity pay(String id) {
        // No idle here: callers click first and idle afterwards themselves.
        return Robolectric.buildActivity(PayActivity.class, new Intent(app, PayActivity.class)
                .putExtra("ORDER_TYPE", "BILLS_PAY").putExtra("billsId", id)).setup().get();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void theTabsListUnpaidAndPaidBillsAndARowOrItsPayButtonOpensTheDetail() {
        loginDemoTenant();
        PaymentBillListActivity activity = list();
        assertEquals("已缴费", activity.mStLayout.getTitleView(1).getText().toString());
        assertEquals(serverTitles(false), titles(activity, 0));
        assertEquals(serverTitles(true), titles(activity, 1));

        PaymentBillListFragment unpaid = (PaymentBillListFragment) activity.fragments.get(0);
        View row = rows(unpaid.rcyPaymentBill).get(0);
        // The first row shows the fragment's first bill, so its id is what either tap must pass
        // on.
        String id = String.valueOf(unpaid.paymentBills.get(0).id);
        tap(unpaid.rcyPaymentBill, row.findViewById(R.id.tv_payment_bill_house));
        // Tapping the house text of a row opens the detail with the bill id as "zdId".
        assertEquals(id, shadowOf(activity).getNextStartedActivity().getStringExtra("zdId"));
        // getNextStartedActivity consumed the first intent, so the next check sees only the pay
        // button's intent.
        idle();
        tap(unpaid.rcyPaymentBill, row.findViewById(R.id.immediate_payment));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentBillDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(id, detail.getStringExtra("zdId"));
    }

    @Test
    public void theDetailShowsTheBillAndItsBadgeAndPayNowOnlyWhenUnpaid() {
        loginDemoTenant();
        // Bill 3003 is read as paid and 3002 as unpaid, as the status texts checked below show.
        PaymentBillDetailActivity paid = detail("3003");
        assertEquals("2024年5月物业费", text(paid.tvPaymentBillDetailZdlx));
        assertEquals("已缴费", text(paid.tvPaymentBillDetailStatus));
        assertEquals("缴费状态：已缴", text(paid.tvPaymentBillDetailPayStatus));
        assertEquals("账单周期：2024-05-01 至 2024-05-31", text(paid.tvPaymentBillDetailZdTimes));
        assertEquals("最晚缴费日：2024-06-10", text(paid.tvPaymentBillDetailLastPayDate));
        // The pay-now button is hidden for a paid bill.
        assertEquals(View.GONE, paid.tvPaymentBillDetailPayNow.getVisibility());

        PaymentBillDetailActivity unpaid = detail("3002");
        assertEquals("待缴费", text(unpaid.tvPaymentBillDetailStatus));
        assertEquals("缴费状态：未缴", text(unpaid.tvPaymentBillDetailPayStatus));
        // Without a last pay date the period's end stands in.
        assertEquals("最晚缴费日：2024-06-30", text(unpaid.tvPaymentBillDetailLastPayDate));
        assertEquals("应缴金额：86.5", text(unpaid.tvPaymentBillDetailPayPrice));
        assertEquals(View.VISIBLE, unpaid.tvPaymentBillDetailPayNow.getVisibility());
        // No idle is needed: the click starts PayActivity synchronously, carrying the bill id as
        // "billsId".
        unpaid.tvPaymentBillDetailPayNow.performClick();
        Intent pay = shadowOf(unpaid).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("3002", pay.getStringExtra("billsId"));
    }

    @Test
    public void aRefusedPaymentOpensTheFailurePageAndBackAsksBeforeLeaving() {
        loginDemoTenant();
        PayActivity activity = pay("3002");
        // Selecting rbWx moves the checked icon to its right compound drawable (index 2 of left,
        // top, right, bottom) and clears rbAlipay's.
        activity.rbWx.performClick();
        idle();
        assertEquals(activity.checkedIcon, activity.rbWx.getCompoundDrawables()[2]);
        assertEquals(activity.uncheckedIcon, activity.rbAlipay.getCompoundDrawables()[2]);
        // The server was not told to accept this payment, so it is refused.
        activity.btnPay.performClick();
        idle();
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("FAILURE", result.getStringExtra("payResult"));
        // The server bill at index 1 keeps zdzt 0, so the refusal changed nothing.
        assertEquals(0, server.flowBill.bills.get(1).zdzt);

        // Back does not leave at once: it shows exitDialog. Continue dismisses the dialog and
        // stays on the screen, while cancel finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.exitDialog.isShowing());
        activity.exitDialog.findViewById(R.id.btn_continue).performClick();
        assertFalse(activity.exitDialog.isShowing());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        activity.exitDialog.findViewById(R.id.btn_cancel).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anAcceptedPaymentShowsTheBillPaidInTheListAndTheDetail() {
        loginDemoTenant();
        PaymentBillListActivity list = list();
        // The list and detail are opened before paying, so the checks below show they update
        // without being rebuilt.
        PaymentBillDetailActivity detail = detail("3001");
        assertEquals("待缴费", text(detail.tvPaymentBillDetailStatus));
        // Only the next payment is accepted.
        server.flowBill.acceptNextPayment();
        PayActivity activity = pay("3001");
        activity.btnPay.performClick();
        idle();
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals("SUCCESS", shadowOf(activity).getNextStartedActivity().getStringExtra("payResult"));
        // The detail built before the payment now shows the bill as paid and hides pay-now.
        assertEquals("已缴费", text(detail.tvPaymentBillDetailStatus));
        assertEquals(View.GONE, detail.tvPaymentBillDetailPayNow.getVisibility());
        // The paid bill leaves tab 0 and appears in tab 1.
        assertFalse(titles(list, 0).contains("2024年6月物业费"));
        assertTrue(titles(list, 1).contains("2024年6月物业费"));
    }

    @Test
    public void thePayResultShowsTheFailureAndItsButtonCloses() {
        // No login is needed: the result page reads only the "payResult" extra.
        PayResultActivity failure = Robolectric.buildActivity(PayResultActivity.class,
                new Intent(app, PayResultActivity.class).putExtra("payResult", "FAILURE")).setup().get();
        assertEquals("支付失败，请稍后重试", text(failure.tvPayResultHint));
        // The image is identified by the resource id its drawable was created from.
        assertEquals(R.mipmap.ic_pay_failure, shadowOf(failure.ivPayResultImg.getDrawable()).getCreatedFromResId());
        failure.findViewById(R.id.okView).performClick();
        assertTrue(failure.isFinishing());
        PayResultActivity success = Robolectric.buildActivity(PayResultActivity.class,
                new Intent(app, PayResultActivity.class).putExtra("payResult", "SUCCESS")).setup().get();
        assertEquals("支付成功", text(success.tvPayResultHint));
    }
}
