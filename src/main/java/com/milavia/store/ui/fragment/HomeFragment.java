/*
 * Drives the home screen: an auto-turning banner, a horizontal, page-snapping list of orders with
 * a dot indicator, pull-to-refresh, and a Bluetooth lock-opening flow. initView builds these views
 * and calls loadOrders, and the presenter's reply arrives in showHomeDataList, which filters into
 * the orders list and toggles the empty state. The touch, scroll and child-click listeners receive
 * this fragment and use the static accessors to read and change selectedIndex, the dialog, the
 * lock images and canUnlock. Opening a lock goes checkBluetooth, checkBluetoothEnabled,
 * checkLocationPermission, startUnlock, and finishes in onResult or onError(int, String).
 */
package com.milavia.store.ui.fragment;

import app.store.adapter.HomeDataProvider;

import base.BaseFragment;

import app.util.LogUtil;
import app.util.ServerConfig;
import app.util.SpUtils;
import app.util.ToastUtil;

import ui.listener.HomeChildClickListener;
import ui.listener.HomeItemViewFactory;
import ui.listener.HomeScrollListener;
import ui.listener.HomeTouchListener;

import permission.CameraPermissionRequester;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.example.bluetoothsdk.OutSideClass;
import com.milavia.store.R;
import com.milavia.store.model.bean.home.HomeBannerPicBean;
import com.milavia.store.model.bean.home.HomeDataRequestBean;
import com.milavia.store.model.bean.home.HomeDataResponseBean;
import com.milavia.store.ui.activity.home.LivePeopleManagerActivity;
import com.milavia.store.ui.activity.mine.setting.AboutUsActivity;
import com.milavia.store.widget.dialog.CustomAlertDialog;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.thread.EventThread;

import java.util.ArrayList;
import java.util.List;

import contracts.HomeContract;

import me.relex.circleindicator.CircleIndicator2;

import event.PaymentBillChangedEvent;

import app.presenter.HomePresenter;

import result.BindResultEvent;

import click.OnItemChildClickListener;

import listener.ResultCallback;

import config.ApiConfig;

public class HomeFragment extends BaseFragment<HomePresenter> implements HomeContract.HomeView, ResultCallback,
        SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.mCircleIndicator2)
    public CircleIndicator2 mCircleIndicator2;
    @BindView(R.id.mConvenientBanner)
    public ConvenientBanner mConvenientBanner;
    @BindView(R.id.ll_homeNoData)
    public LinearLayout llHomeNoData;
    @BindView(R.id.rl_user_manager)
    public RelativeLayout rlUserManager;
    @BindView(R.id.tv_check_in_count)
    public TextView tvCheckInCount;
    @BindView(R.id.tv_already_sign_in_dates)
    public TextView tvAlreadySignInDates;
    @BindView(R.id.rcy_sign_in)
    public RecyclerView rcySignIn;
    @BindView(R.id.attestaRefresh)
    public SwipeRefreshLayout attestaRefresh;
    @BindView(R.id.mRcyHouseOrder)
    public RecyclerView mRcyHouseOrder;

    /**
     * Captured in getLayoutId and used instead of getActivity() by initView, the unlock methods
     * and the static getActivity accessor; it is null until getLayoutId has run.
     */
    public Activity activity;
    public Animation unlockAnimation;
    public LinearInterpolator interpolator;
    public LinearLayoutManager layoutManager;
    public HomeDataProvider orderAdapter;
    /**
     * Set only through setLockImage and setUnlockImage by the listeners; startUnlock refuses to
     * start while unlockImage is null.
     */
    public ImageView lockImage, unlockImage;
    public BluetoothAdapter bluetoothAdapter;
    public CustomAlertDialog dialog;

    /**
     * Assigned once in initView and afterwards only cleared and refilled by showHomeDataList, so
     * it holds just the orders that passed its filter.
     */
    public List<HomeDataResponseBean> orders;
    public List<HomeBannerPicBean> bannerPics;
    /**
     * Index of the order card on screen; listeners write it through setSelectedIndex and
     * showHomeDataList clamps it, e.g. 4 becomes 2 when three orders remain.
     */
    public int selectedIndex = 0;
    /**
     * 可以进行一键开关操作
     */
    public boolean canUnlock = true;
    /**
     * Built at field initialization, before initView adds this same instance to the order list,
     * and given this fragment so it can call back into it.
     */
    public OnItemChildClickListener childClickListener = new HomeChildClickListener(this);

    public static final int ORDER_STATE_0 = 0;
    public static final int ORDER_STATE_1 = 1;
    public static final int ORDER_STATE_2 = 2;
    public static final int ORDER_STATE_3 = 3;
    public static final int ORDER_STATE_4 = 4;
    public static final int ORDER_STATE_5 = 5;

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    public int getLayoutId() {
        // Side effect: stores the host activity, which initView and the unlock methods read from
        // the field, so they rely on this having run first.
        activity = getActivity();
        return R.layout.home_fragment_new;
    }

    /**
     * 可以设置图片下标样式
     */
    private void initBanner() {
        // The banner pages are three local drawables, all of type 1; a fresh list is built each
        // time initBanner runs.
        bannerPics = new ArrayList<>();
        HomeBannerPicBean bannerPic1 = new HomeBannerPicBean();
        bannerPic1.setType(1);
        bannerPic1.setPathUrl(R.drawable.home_banner1);
        bannerPics.add(bannerPic1);

        HomeBannerPicBean bannerPic2 = new HomeBannerPicBean();
        bannerPic2.setType(1);
        bannerPic2.setPathUrl(R.drawable.home_banner2);
        bannerPics.add(bannerPic2);

        HomeBannerPicBean bannerPic3 = new HomeBannerPicBean();
        bannerPic3.setType(1);
        bannerPic3.setPathUrl(R.drawable.home_banner3);
        bannerPics.add(bannerPic3);
        mConvenientBanner
                .setPages(new HomeItemViewFactory(this), bannerPics)
                //设置指示器
                .setPageIndicator(new int[]{R.drawable.mark_unselected, R.drawable.mark_selected})
                .setOnItemClickListener(position -> {
                    // Only the first page opens AboutUsActivity, passing type 4 and a URL resolved
                    // through ServerConfig; clicks on the other pages are only logged.
                    LogUtil.d("looper", "位置:position" + position);
                    if (position == 0) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 4);
                        bundle.putString("url", ServerConfig.url("http://site.example/august"));
                        launchActivity(AboutUsActivity.class, bundle);
                    }
                });
        // Starts automatic page turning once the pages, indicator and click handler are in place.
        mConvenientBanner.startTurning();
    }

    @Override
    public void initView() {
        initBanner();
        orders = new ArrayList<>();
        layoutManager = new LinearLayoutManager(activity);
        // A horizontal layout together with PagerSnapHelper makes each swipe settle on one order
        // card.
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRcyHouseOrder.setLayoutManager(layoutManager);
        SnapHelper mSnapHelper = new PagerSnapHelper();
        mSnapHelper.attachToRecyclerView(mRcyHouseOrder);
        orderAdapter = new HomeDataProvider();
        orderAdapter.setData(orders);
        mRcyHouseOrder.setAdapter(orderAdapter);
        mCircleIndicator2.attachToRecyclerView(mRcyHouseOrder, mSnapHelper);
        // The indicator's observer keeps its dot count in step each time the adapter is notified
        // of changed orders.
        orderAdapter.registerAdapterDataObserver(mCircleIndicator2.getAdapterDataObserver());
        mRcyHouseOrder.addOnScrollListener(new HomeScrollListener(this));
        mRcyHouseOrder.addOnItemTouchListener(new HomeTouchListener(this));
        mRcyHouseOrder.addOnItemTouchListener(childClickListener);
        // 初始化蓝牙和蓝牙开关
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // A null adapter means the device has no Bluetooth; only a toast is shown and the rest of
        // the setup continues.
        if (bluetoothAdapter == null) {
            Toast.makeText(activity, "设备不支持蓝牙", Toast.LENGTH_SHORT).show();
        }
        attestaRefresh.setOnRefreshListener(this);
        // Moves the spinner's resting position to 140 px from the top, starting at 0, without
        // scaling.
        attestaRefresh.setProgressViewOffset(false, 0, 140);
        attestaRefresh.setColorSchemeResources(R.color.color_f34444
                , android.R.color.holo_blue_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        // The first load shows the presenter's loading dialog; reloads from events and
        // pull-to-refresh pass false.
        loadOrders(true);
    }

    public void loadOrders(boolean showDialog) {
        // Asks for the orders of the tenant id stored under USER_ID with ddzt "0";
        // showHomeDataList then keeps only ddzt "1" and "2".
        HomeDataRequestBean orderRequest = new HomeDataRequestBean();
        orderRequest.setTenantId(SpUtils.getValue("USER_ID", "").toString());
        orderRequest.setDdzt("0");
        presenter.queryHomeData(orderRequest, showDialog);
    }

    @OnClick({R.id.refresh, R.id.rl_user_manager})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.refresh: {
                // Same request as loadOrders(true), built inline.
                HomeDataRequestBean orderRequest = new HomeDataRequestBean();
                orderRequest.setTenantId(SpUtils.getValue("USER_ID", "").toString());
                orderRequest.setDdzt("0");
                presenter.queryHomeData(orderRequest, true);
                break;
            }
            case R.id.rl_user_manager: {
                // selectedIndex must be below orders.size(). It is written through
                // setSelectedIndex and kept below the size by showHomeDataList.
                if (orders.size() > 0) {
                    Bundle bundle = new Bundle();
                    LogUtil.e("=====>", "=====订单条数===" + orders.size());
                    LogUtil.e("=====>", "=====订单条数===" + orders.get(selectedIndex).getOrderId());
                    bundle.putString("orderId", orders.get(selectedIndex).getOrderId() + "");
                    launchActivity(LivePeopleManagerActivity.class, bundle);
                }
                break;
            }
        }
    }

    @Override
    public void showHomeData(HomeDataResponseBean homeDataResponseBean) {

    }

    /**
     * Keeps only orders with ddzt "1" or "2". Example: a response with ddzt 0, 1, 2, 1 keeps three
     * orders, shows the indicator, and shows the tenant count of the order on screen. With one
     * kept order the indicator is hidden.
     */
    @Override
    public void showHomeDataList(List<HomeDataResponseBean> homeDataResponseBeans) {
        // Cleared first, so each reply replaces the previous orders, even a null or empty one.
        orders.clear();
        if (homeDataResponseBeans != null && homeDataResponseBeans.size() > 0) {
            for (int i = 0; i < homeDataResponseBeans.size(); i++) {
                HomeDataResponseBean orderBean = homeDataResponseBeans.get(i);
                if (orderBean.getDdzt().equals("1") || orderBean.getDdzt().equals("2")) {
                    orders.add(orderBean);
                }
            }
            if (orders.size() > 0) {
                selectedIndex = Math.min(selectedIndex, orders.size() - 1);
                // Shows the tenant count of the clamped order; the text is left unchanged when no
                // order passes the filter.
                tvCheckInCount.setText(orders.get(selectedIndex).getTenantList().size() + "");
            }
            if (orders.size() < 2) {
                mCircleIndicator2.setVisibility(View.GONE);
            } else {
                mCircleIndicator2.setVisibility(View.VISIBLE);
            }
            if (orders.size() < 1) {
                llHomeNoData.setVisibility(View.VISIBLE);
                mRcyHouseOrder.setVisibility(View.GONE);
            } else {
                llHomeNoData.setVisibility(View.GONE);
                mRcyHouseOrder.setVisibility(View.VISIBLE);
            }
            orderAdapter.notifyDataSetChanged();
        } else {
            // Null or empty reply: orders is already cleared, so the notify shows no cards and the
            // no-data layout replaces the list; selectedIndex keeps its old value until a later
            // reply with kept orders clamps it.
            orderAdapter.notifyDataSetChanged();
            mCircleIndicator2.setVisibility(View.GONE);
            llHomeNoData.setVisibility(View.VISIBLE);
            mRcyHouseOrder.setVisibility(View.GONE);
        }
        // Stops the swipe spinner after either branch; showError does the same on a failed
        // request.
        attestaRefresh.setRefreshing(false);
    }

    public static void jumpTo(HomeFragment fragment, Class clazz, Bundle b) {
        // Lets the listeners start an activity through this fragment's launchActivity.
        fragment.launchActivity(clazz, b);
    }

    @Override
    public void onResult(String tipMessageEvent) {
        // Unlock success callback: sets canUnlock so a new attempt is allowed, stops and hides the
        // loading image, and puts the lock drawable back.
        ToastUtil.show(getResources().getString(R.string.unlock_success));
        canUnlock = true;
        unlockImage.clearAnimation();
        unlockImage.setVisibility(View.GONE);
        lockImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.lock));
    }

    @Override
    public void onAddLivePeopleSuccess(BindResultEvent bindResultEvent) {

    }

    @Override
    public void onDeleteLivePeopleSuccess(BindResultEvent bindResultEvent) {

    }

    @Override
    public void showError(String message) {
        attestaRefresh.setRefreshing(false);
        ToastUtil.show(message);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void checkBluetoothEnabled(String devMac) {
        // Bluetooth off: asks the system to enable it and ends this call there; when it is on, the
        // flow continues to the location permission check.
        if (!bluetoothAdapter.isEnabled()) {
            // 弹出对话框提示用户是后打开
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, 4097);
        } else {
            checkLocationPermission(devMac);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void checkLocationPermission(String devMac) {
        CameraPermissionRequester cameraPermissionRequester = new CameraPermissionRequester(this);
        // Continues to startUnlock only when the requester emits true; false shows a toast and
        // nothing starts.
        cameraPermissionRequester.requestPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission
                .ACCESS_COARSE_LOCATION)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        startUnlock(devMac);
                    } else {
                        Toast.makeText(activity, "请开启地理位置权限才能开锁", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void startUnlock(String devMac) {
        // The loading image is supplied by a listener through setUnlockImage; without it nothing
        // starts and canUnlock keeps its value.
        if (unlockImage == null) {
            ToastUtil.show("ImageView Is Null");
            return;
        }
        // The animation and interpolator are loaded once and reused by later attempts.
        if (unlockAnimation == null) {
            unlockAnimation = AnimationUtils.loadAnimation(activity, R.anim.unlock_loading_animation);
            interpolator = new LinearInterpolator();
        }
        // Cleared before the SDK call, so isUnlockable reports false to the listeners until
        // onResult or onError sets it back.
        canUnlock = false;
        unlockAnimation.setInterpolator(interpolator);
        unlockImage.setVisibility(View.VISIBLE);
        unlockImage.setImageDrawable(getResources().getDrawable(R.drawable.unlock_loading_bg));
        unlockImage.startAnimation(unlockAnimation);

        // Initializes the lock SDK with the activity, then overwrites the static
        // ApiConfig.BASE_URL, which changes it for every later reader of that field.
        OutSideClass.init(activity);
        ApiConfig.BASE_URL = ServerConfig.url("https://api.example");
        // This fragment is the callback, so the outcome lands in onResult or onError(int, String).
        OutSideClass.getInstance().setCallback(this);
        OutSideClass.getInstance().startLock(devMac, bluetoothAdapter);
    }

    public static void checkBluetooth(HomeFragment fragment, String devMac) {
        // Entry point for the listeners into the Bluetooth check chain, since
        // checkBluetoothEnabled is private.
        fragment.checkBluetoothEnabled(devMac);
    }

    public static BluetoothAdapter getBluetoothAdapter(HomeFragment fragment) {
        return fragment.bluetoothAdapter;
    }

    public static ImageView setLockImage(HomeFragment fragment, ImageView v) {
        fragment.lockImage = v;
        return fragment.lockImage;
    }

    public static ImageView setUnlockImage(HomeFragment fragment, ImageView v) {
        fragment.unlockImage = v;
        return fragment.unlockImage;
    }

    public static CustomAlertDialog setDialog(HomeFragment fragment, CustomAlertDialog d) {
        fragment.dialog = d;
        return fragment.dialog;
    }

    public static boolean isUnlockable(HomeFragment fragment) {
        return fragment.canUnlock;
    }

    public static int setSelectedIndex(HomeFragment fragment, int index) {
        fragment.selectedIndex = index;
        return fragment.selectedIndex;
    }

    public static CustomAlertDialog getDialog(HomeFragment fragment) {
        return fragment.dialog;
    }

    public static Activity getActivity(HomeFragment fragment) {
        // Returns the activity captured in getLayoutId, not the one Fragment.getActivity()
        // returns.
        return fragment.activity;
    }

    public static int getSelectedIndex(HomeFragment fragment) {
        return fragment.selectedIndex;
    }

    public static List getOrders(HomeFragment fragment) {
        return fragment.orders;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe(thread = EventThread.MAIN_THREAD)
    public void onHomeOrderChanged(PaymentBillChangedEvent event) {
        // Payment changes reload the orders without the dialog, on the main thread as the
        // annotation requests.
        loadOrders(false);
    }

    @Override
    public void onRefresh() {
        // Shows the spinner and loads without the dialog; showHomeDataList or showError stops it
        // again.
        attestaRefresh.setRefreshing(true);
        loadOrders(false);
    }

    @Override
    public void initListener() {
    }

    /**
     * Same reset as onResult, plus a toast with the SDK message.
     */
    @Override
    public void onError(int errorCode, String msg) {
        LogUtil.e("TAG", "=======openLockFailed======>" + msg);
        ToastUtil.show(msg);
        canUnlock = true;
        unlockImage.clearAnimation();
        unlockImage.setVisibility(View.GONE);
        lockImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.lock));
    }

    @Override
    public void onError(int errorCode) {

    }
}
