/*
 * Shows the residents of one order and lets the user add or delete them. initViews creates an
 * empty tenantList shared with the TenantProvider adapter and attaches a LivePeopleDeleteListener
 * for item touches. It then reads orderId from the intent and asks HomePresenter.queryHome for the
 * data. showHomeData fills the house texts, refills the list in place and refreshes the adapter.
 * Adding opens AddLivePeopleActivity with the same orderId, and each PaymentBillChangedEvent
 * received triggers a new query.
 */
package com.milavia.store.ui.activity.home;

import app.store.adapter.TenantProvider;

import app.util.DateUtils;
import app.util.SpUtils;
import app.util.ToastUtil;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milavia.store.R;
import com.milavia.store.model.bean.home.HomeDataResponseBean;
import com.milavia.store.ui.base.BaseMvpActivity;
import com.hwangjr.rxbus.thread.EventThread;

import app.presenter.HomePresenter;

import contracts.HomeContract;

import result.BindResultEvent;

import base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import event.PaymentBillChangedEvent;

import yc.LivePeopleDeleteListener;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;

/**
 * 住客管理
 */
public class LivePeopleManagerActivity extends BaseMvpActivity<HomePresenter> implements HomeContract.HomeView {
  public TenantProvider adapter;
  public List<HomeDataResponseBean.TenantListBean> tenantList;
  @BindView(R.id.tv_house_name)
  public TextView tvHouseName;
  @BindView(R.id.tv_house_address)
  public TextView tvHouseAddress;
  @BindView(R.id.tv_house_time)
  public TextView tvHouseTime;
  @BindView(R.id.tv_live_people_count)
  public TextView tvLivePeopleCount;
  @BindView(R.id.rcy_live_people_list)
  public RecyclerView rcyLivePeopleList;
  public String orderId;

  // 供列表监听器访问
  public static String getOrderId(LivePeopleManagerActivity activity) {
    return activity.orderId;
  }

  /**
   * Returns the same list instance the adapter displays, as a raw List.
   */
  public static List getTenantList(LivePeopleManagerActivity activity) {
    return activity.tenantList;
  }

  /**
   * The presenter is exposed as a BasePresenter, so callers must cast it to reach HomePresenter
   * methods.
   */
  public static BasePresenter getPresenter(LivePeopleManagerActivity activity) {
    return activity.presenter;
  }

  @Override public String getPageTag() {
    return null;
  }

  @Override public String getPageTitle() {
    return getResources().getString(R.string.title_live_people_manager);
  }

  @Override public int getLayoutId() {
    return R.layout.activity_live_people_manager;
  }

  @Override public void initViews() {
    // The list is created once and handed to the adapter. Later updates clear and refill it rather
    // than replacing it, so the adapter keeps the same list.
    tenantList = new ArrayList<>();
    LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
    rcyLivePeopleList.setLayoutManager(layoutManager);
    adapter = new TenantProvider();
    rcyLivePeopleList.setAdapter(adapter);
    adapter.setData(tenantList);
    rcyLivePeopleList.addOnItemTouchListener(new LivePeopleDeleteListener(this));

    orderId = getIntent().getStringExtra("orderId");
    // The second argument is true here and false in the event-driven reload in onHomeOrderChanged.
    presenter.queryHome(orderId, true);
  }

  @Override public void initData() {

  }

  @Override public HomePresenter createPresenter() {
    return new HomePresenter();
  }

  @Override public void onMessage(String message) {
    ToastUtil.show(message);
  }

  @Override public void showHomeData(HomeDataResponseBean responseBean) {
    if (responseBean != null) {
      tvHouseName.setText(responseBean.getFwdz());
      tvHouseAddress.setText(responseBean.getFwdz());
      // Joins the zdjz_time label, the formatted getRzsj value, the zdldsj_time label and the
      // formatted getLdsj value into one line.
      tvHouseTime.setText(getResources().getString(R.string.zdjz_time) + DateUtils.formatDate(responseBean.getRzsj()) + getResources().getString(R.string.zdldsj_time) + DateUtils.formatDate(responseBean.getLdsj()));
      tenantList.clear();
      // getTenantList must not return null, or addAll throws NullPointerException.
      tenantList.addAll(responseBean.getTenantList());
      tvLivePeopleCount.setText(tenantList.size() + "");
      // Finds the current user's row by comparing the stored USER_ID with each tenant id as a
      // string, e.g. "42" matches a tenant whose id prints as 42. The first match sets the
      // adapter's user tenant type. With no match, the adapter keeps its earlier value.
      String userId = SpUtils.getValue("USER_ID", "").toString();
      for (int i = 0; i < tenantList.size(); i++) {
        if (userId.equals(tenantList.get(i).getTenaneId() + "")) {
          adapter.setUserTenantType(tenantList.get(i).getZklx());
          break;
        }
      }
      // Called last, so the adapter redraws after both the list and the user tenant type are
      // updated.
      adapter.refresh();
    }
  }

  @Override public void showHomeDataList(List<HomeDataResponseBean> responseBeanList) {

  }

  @Override public void onAddLivePeopleSuccess(BindResultEvent responseBean) {

  }

  @Override public void onDeleteLivePeopleSuccess(BindResultEvent responseBean) {
    ToastUtil.show(getResources().getString(R.string.live_people_delete_success));
    // The list is reloaded by onHomeOrderChanged, which subscribes to this same event.
    RxBus.get().post(new PaymentBillChangedEvent());
  }

  @OnClick({ R.id.tv_add_live_people })
  public void onViewClick(View view) {
    switch (view.getId()) {
      case R.id.tv_add_live_people:
        Bundle bundle = new Bundle();
        // The key matches the extra that AddLivePeopleActivity reads in initViews.
        bundle.putString("orderId", orderId);
        navigateToWithBundle(AddLivePeopleActivity.class, bundle);
        break;
      default:
        break;
    }
  }

  @Subscribe(thread = EventThread.MAIN_THREAD)
  public void onHomeOrderChanged(PaymentBillChangedEvent event) {
    //更新住客信息
    presenter.queryHome(orderId, false);
  }

  @Override public void onError(int code) {

  }

  @Override public boolean isEventBusEnabled() {
    return true;
  }
}
