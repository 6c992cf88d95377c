/*
 * Tests floating-population registration against the stub FlowBillApi and the logged-in demo
 * tenant. FlowPeopleActivity has three tabs: index 0 shows everyone, 1 those still registered, and
 * 2 those cancelled. Cancelling from a row goes through a confirm dialog and moves the person
 * between tabs. The house list opens step 1 with a FlowPeopleRegisterRequestBean under BEAN. Step
 * 1 reads the ID card from a camera or gallery photo and passes the filled bean to step 2, and
 * step 2 passes it to step 3. Step 3 submits, and the stub stores the registration.
 * registerOnServer seeds people through the app's repository, while row, names and cancelRow find
 * rows by their tv_flow_name text.
 */
package com.milavia.store.ui.activity.mine;

import static com.milavia.store.ui.activity.mine.Screens.rows;
import static com.milavia.store.ui.activity.mine.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.google.gson.JsonObject;

import com.milavia.store.R;
import com.milavia.store.model.bean.flowpeople.FlowPeopleRegisterRequestBean;
import com.milavia.store.ui.activity.mine.flowpeople.DeclareHouseAddressActivity;
import com.milavia.store.ui.activity.mine.flowpeople.FlowPeopleActivity;
import com.milavia.store.ui.activity.mine.flowpeople.FlowPeopleStep1Activity;
import com.milavia.store.ui.activity.mine.flowpeople.FlowPeopleStep2Activity;
import com.milavia.store.ui.activity.mine.flowpeople.FlowPeopleStep3Activity;
import com.milavia.store.ui.fragment.FlowPeopleListFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import app.config.Constants;
import app.model.FlowPeopleRepository;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import json.JsonUtil;
import okhttp3.RequestBody;
import stub.FlowBillApi;
import support.AppTestCase;

/**
 * A 1600dp-tall screen keeps more list rows laid out, and rows(), row() and names() only see
 * laid-out rows.
 */
@Config(qualifiers = "h1600dp")
public class FlowPeopleTest extends AppTestCase {
    /**
     * The extra key under which each step passes the serialized request bean to the next.
     */
    private static final String BEAN = "flow_people_request_bean";

    /**
     * Runs what the clicks left queued, such as the click filter's re-enabling, which is shared by
     * every screen.
     */
    @After
    public void idleAfterClicks() {
        idle();
    }

    /**
     * Tenant 1001 with the given house. Name and ID may be null, as for step 1, which fills them
     * from the card.
     */
    private static FlowPeopleRegisterRequestBean bean(int houseId, String name, String idNumber) {
        FlowPeopleRegisterRequestBean bean = new FlowPeopleRegisterRequestBean();
        bean.setTenantId("1001");
        bean.setHouseId(houseId);
        bean.setZkxm(name);
        bean.setZjhm(idNumber);
        return bean;
    }

    /**
     * blockingFirst waits for the stub's reply, so the person already exists on the server when
     * the tabs screen first loads. Every seeded person goes to house 501.
     */
    private static void registerOnServer(String name, String idNumber) {
        new FlowPeopleRepository().registerFlowPeopleRequest(RequestBody.create(Constants.JSON_MEDIA_TYPE,
                JsonUtil.toJson(bean(501, name, idNumber)))).blockingFirst();
    }

    private FlowPeopleActivity tabs() {
        FlowPeopleActivity activity = Robolectric.buildActivity(FlowPeopleActivity.class).setup().get();
        // Lets each tab finish its first load, so its rows exist before the test reads them.
        idle();
        return activity;
    }

    private static FlowPeopleListFragment tab(FlowPeopleActivity activity, int index) {
        // The fragments list is indexed the same way as the tabs.
        return (FlowPeopleListFragment) activity.fragments.get(index);
    }

    private static View row(FlowPeopleListFragment tab, String name) {
        for (View row : rows(tab.rcyFlowPeopleRegister)) {
            TextView text = row.findViewById(R.id.tv_flow_name);
            // Rows without a tv_flow_name view are skipped. The first row whose name matches wins,
            // and null is returned when none does.
            if (text != null && name.equals(text.getText().toString())) return row;
        }
        return null;
    }

    private static List<String> names(FlowPeopleListFragment tab) {
        List<String> names = new ArrayList<>();
        for (View row : rows(tab.rcyFlowPeopleRegister)) {
            TextView text = row.findViewById(R.id.tv_flow_name);
            if (text != null) names.add(text.getText().toString());
        }
        return names;
    }

    private void cancelRow(FlowPeopleActivity activity, int index, String name, int button) {
        // Switching without animation lets the following idle settle the pager and load the tab.
        activity.mVpTab.setCurrentItem(index, false);
        idle();
        FlowPeopleListFragment tab = tab(activity, index);
        tap(tab.rcyFlowPeopleRegister, row(tab, name).findViewById(R.id.tv_cancel));
        // getDialog returns the cancel dialog the tab opened for that row. The button passed in
        // decides whether it confirms or dismisses.
        FlowPeopleListFragment.getDialog(tab).findViewById(button).performClick();
        idle();
    }

    @Test
    public void theTabsShowAllRegisteredAndCancelledPeopleAndTheDeclareButtonOpensTheHouses() {
        loginDemoTenant();
        FlowPeopleActivity activity = tabs();
        assertEquals("已注销", activity.mStLayout.getTitleView(2).getText().toString());
        // Demo data: 李四 is registered and 王五 is cancelled. So tab 0 has both, tab 1 only 李四, and
        // tab 2 only 王五, with its cancellation time.
        assertTrue(names(tab(activity, 0)).containsAll(List.of("李四", "王五")));
        assertTrue(names(tab(activity, 1)).contains("李四"));
        assertFalse(names(tab(activity, 1)).contains("王五"));
        assertEquals(List.of("王五"), names(tab(activity, 2)));
        assertEquals("注销时间：2024-05-20 09:30:00", ((TextView) row(tab(activity, 2), "王五")
                .findViewById(R.id.tv_cancel_time)).getText().toString());

        activity.findViewById(R.id.tv_declare_house).performClick();
        assertEquals(DeclareHouseAddressActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aConfirmedCancelMovesThePersonToTheCancelledTab() {
        loginDemoTenant();
        registerOnServer("孙八", "330102198001011111");
        FlowPeopleActivity activity = tabs();
        // Confirming on tab 1 moves the person to tab 2. On tab 0, the same person's cancel
        // control now reads the cancelled label.
        cancelRow(activity, 1, "孙八", R.id.tv_dialog_confirm);
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        assertTrue(names(tab(activity, 2)).contains("孙八"));
        assertFalse(names(tab(activity, 1)).contains("孙八"));
        assertEquals("已注销", ((TextView) row(tab(activity, 0), "孙八").findViewById(R.id.tv_cancel)).getText().toString());
    }

    @Test
    public void aRequestStillRunningWhenTheScreenClosesReachesItNoMore() {
        loginDemoTenant();
        registerOnServer("郑十一", "330102198001014444");
        ActivityController<FlowPeopleActivity> screen = Robolectric.buildActivity(FlowPeopleActivity.class).setup();
        idle();
        TestScheduler io = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        cancelRow(screen.get(), 1, "郑十一", R.id.tv_dialog_confirm);
        screen.pause().stop().destroy();
        // If the toast count is the same after the held work runs, no reply reached the destroyed
        // screen.
        int toasts = ShadowToast.shownToastCount();
        io.triggerActions();
        idle();
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void eachCancelActsOnTheRowItWasOpenedFor() {
        loginDemoTenant();
        registerOnServer("周九", "330102198001012222");
        registerOnServer("吴十", "330102198001013333");
        FlowPeopleActivity activity = tabs();
        // Dismissing the first dialog keeps 周九 registered. Confirming the second cancels only 吴十,
        // who follows 王五 on the cancelled tab.
        cancelRow(activity, 1, "周九", R.id.tv_dialog_cancel);
        cancelRow(activity, 1, "吴十", R.id.tv_dialog_confirm);
        assertTrue(names(tab(activity, 1)).contains("周九"));
        assertEquals(List.of("王五", "吴十"), names(tab(activity, 2)).subList(0, 2));
    }

    @Test
    public void aHouseRowStartsStep1ForThatHouseAndPullToRefreshEnds() {
        loginDemoTenant();
        DeclareHouseAddressActivity activity = Robolectric.buildActivity(DeclareHouseAddressActivity.class).setup().get();
        idle();
        List<View> houses = rows(activity.rcyDeclareHouseAddress);
        assertEquals(2, houses.size());
        assertEquals("张三 13800138000", ((TextView) houses.get(1).findViewById(R.id.tv_user_message)).getText().toString());
        // House 502's tenant list on the stub is emptied for a single refresh and restored in
        // finally, so the data stays whole even if the refresh throws.
        FlowBillApi.House house = server.flowBill.houses.stream().filter(h -> h.houseId == 502).findFirst().get();
        List<JsonObject> tenants = new ArrayList<>(house.tenantList);
        house.tenantList.clear();
        try {
            activity.frlDeclareHouseAddress.beginRefreshing();
            idle();
        } finally {
            house.tenantList.addAll(tenants);
        }
        // The refresh has ended, and the second row now shows an empty user message, so the list
        // was rebuilt from the refreshed data.
        assertEquals(BGARefreshLayout.RefreshStatus.IDLE, activity.frlDeclareHouseAddress.getCurrentRefreshStatus());
        assertEquals("", ((TextView) rows(activity.rcyDeclareHouseAddress).get(1).findViewById(R.id.tv_user_message)).getText().toString());

        tap(activity.rcyDeclareHouseAddress, houses.get(1));
        Intent step1 = shadowOf(activity).getNextStartedActivity();
        assertEquals(FlowPeopleStep1Activity.class.getName(), step1.getComponent().getClassName());
        FlowPeopleRegisterRequestBean bean = (FlowPeopleRegisterRequestBean) step1.getSerializableExtra(BEAN);
        // The bean handed to step 1 carries house 502, its order 9002, its police station name and
        // tenant 1001.
        assertEquals(502, bean.houseId);
        assertEquals(9002, bean.orderId);
        assertEquals("米市巷派出所", bean.fypcsmc);
        assertEquals("1001", bean.tenantId);
    }

    @Test
    public void step1ReadsTheCardTheCameraTookAndHandsItToStep2() throws Exception {
        loginDemoTenant();
        // Permissions granted ahead of time, so step 1 goes straight to the camera without asking.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The manifest's one provider serves two authorities; the camera app writes through this one.
        ProviderInfo provider = new ProviderInfo();
        provider.authority = "com.sampleco.app.renter";
        provider.grantUriPermissions = true;
        Robolectric.buildContentProvider(FileProvider.class).create(provider);
        FlowPeopleStep1Activity activity = Robolectric.buildActivity(FlowPeopleStep1Activity.class,
                new Intent(app, FlowPeopleStep1Activity.class).putExtra(BEAN, bean(501, null, null))).setup().get();
        // The phone field is filled from the logged-in tenant.
        assertEquals("13800138000", activity.et_flow_people_phone.getText().toString());
        activity.iv_flow_people_step1_ocr.performClick();
        assertTrue(activity.popupWindow.isShowing());
        activity.popupWindow.getContentView().findViewById(R.id.tv_show_photo_camera).performClick();
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera app writes the photo through the Uri it was given (the JDK closes the descriptor).
        try (OutputStream out = new FileOutputStream(app.getContentResolver()
                .openFileDescriptor(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT), "w").getFileDescriptor())) {
            // The stub's card image, which its recognizer reads as 赵六.
            out.write(FlowBillApi.cardImage());
        }
        // No result data, because the photo was written at EXTRA_OUTPUT.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        idle();
        assertEquals("赵六", activity.tv_flow_people_name.getText().toString());
        assertEquals("330102199507153216", activity.tv_flow_people_card_number.getText().toString());

        // The first next button reveals the second panel, and the second starts step 2 with the
        // bean now holding the card's details and the house from step 1.
        activity.findViewById(R.id.tv_flow_people_next_step1).performClick();
        idle();
        assertEquals(View.VISIBLE, activity.mLlStep1ContentView2.getVisibility());
        activity.findViewById(R.id.tv_flow_people_next_step2).performClick();
        Intent step2 = shadowOf(activity).getNextStartedActivity();
        assertEquals(FlowPeopleStep2Activity.class.getName(), step2.getComponent().getClassName());
        FlowPeopleRegisterRequestBean bean = (FlowPeopleRegisterRequestBean) step2.getSerializableExtra(BEAN);
        assertEquals("赵六", bean.zkxm);
        assertEquals(1, bean.zkxb);
        assertEquals("汉", bean.zkmz);
        assertEquals("浙江省杭州市上城区解放路88号", bean.zkjg);
        assertEquals("13800138000", bean.lxdh);
        assertEquals(501, bean.houseId);
    }

    @Test
    public void aGalleryPhotoWithoutACardIsNotReadAndStep1WaitsForOne() throws Exception {
        loginDemoTenant();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FlowPeopleStep1Activity activity = Robolectric.buildActivity(FlowPeopleStep1Activity.class,
                new Intent(app, FlowPeopleStep1Activity.class).putExtra(BEAN, bean(501, null, null))).setup().get();
        // Two passes through the same gallery steps: first a JPEG with no card, then the card
        // image. Only the first pass leaves the name empty.
        for (byte[] photo : new byte[][]{FlowBillApi.jpeg(null), FlowBillApi.cardImage()}) {
            activity.popupWindow.getContentView().findViewById(R.id.tv_show_photo_photo).performClick();
            Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_PICK, gallery.getAction());
            File file = File.createTempFile("photo", ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                out.write(photo);
            }
            shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
            idle();
            // With nothing recognized, step 1 shows the retake toast. Its next button then asks
            // for the ID photo first and keeps the second panel hidden.
            if (activity.tv_flow_people_name.length() == 0) {
                assertEquals("未识别到身份证信息，请重新拍摄", ShadowToast.getTextOfLatestToast());
                activity.findViewById(R.id.tv_flow_people_next_step1).performClick();
                idle();
                assertEquals("请先上传身份证照片", ShadowToast.getTextOfLatestToast());
                assertEquals(View.GONE, activity.mLlStep1ContentView2.getVisibility());
            }
        }
        // The second, card photo fills the name.
        assertEquals("赵六", activity.tv_flow_people_name.getText().toString());
    }

    @Test
    public void steps2And3FillTheRestAndTheSubmittedPersonShowsOnTheTabs() {
        loginDemoTenant();
        FlowPeopleActivity tabs = tabs();
        FlowPeopleStep2Activity step2 = Robolectric.buildActivity(FlowPeopleStep2Activity.class,
                new Intent(app, FlowPeopleStep2Activity.class).putExtra(BEAN, bean(502, "钱七", "330102199001011237"))).setup().get();
        step2.etFlowPeopleHjxxdz.setText("浙江省温州市鹿城区");
        step2.etFlowPeopleJzsy.setText("务工");
        step2.findViewById(R.id.tv_flow_people_next_step3).performClick();
        Intent next = shadowOf(step2).getNextStartedActivity();
        assertEquals(FlowPeopleStep3Activity.class.getName(), next.getComponent().getClassName());

        FlowPeopleStep3Activity step3 = Robolectric.buildActivity(FlowPeopleStep3Activity.class, next).setup().get();
        step3.etInformationPerfectWorkUnit.setText("杭州某公司");
        step3.tvInformationPerfectMarriageStatus.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        assertEquals("已婚", step3.tvInformationPerfectMarriageStatus.getText().toString());
        idle();
        // Submitting shows the success toast and returns to FlowPeopleActivity.
        step3.findViewById(R.id.action).performClick();
        idle();
        assertEquals("登记成功", ShadowToast.getTextOfLatestToast());
        assertEquals(FlowPeopleActivity.class.getName(), shadowOf(step3).getNextStartedActivity().getComponent().getClassName());
        // The tabs screen opened before the submit now lists the new person on tabs 0 and 1
        // without being rebuilt. The stub's last registration holds the same name.
        assertTrue(names(tab(tabs, 0)).contains("钱七"));
        assertTrue(names(tab(tabs, 1)).contains("钱七"));
        FlowBillApi.Registration stored = server.flowBill.registrations.get(server.flowBill.registrations.size() - 1);
        assertEquals("钱七", stored.zkxm);
    }
}
