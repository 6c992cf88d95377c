/*
 * Lists the payment bills of one tab in a pull-to-refresh RecyclerView. newInstance puts the tab
 * number in the arguments, onCreate reads it back into currentTab, and initView builds the list
 * and makes the first request. requestBills turns currentTab and the stored USER_ID into a request
 * for the presenter, which answers through showBills or showMessage; both stop the refresh
 * spinner. A pull-down gesture or a PaymentBillChangedEvent on the bus asks for the list again.
 * The item touch listeners are given this fragment, and the two static helpers return its bills
 * and open activities for it.
 */
package com.milavia.store.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.presenter.PaymentBillDetailPresenter;
import adapter.PaymentBillAdapter;
import app.util.SpUtils;
import app.util.ToastUtil;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.milavia.store.R;
import com.milavia.store.model.bean.paybill.PaymentBillListRequestBean;
import com.milavia.store.model.bean.paybill.PaymentBillResponseBean;
import base.BaseFragment;
import com.milavia.store.widget.AudioBGARefreshLayout;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.thread.EventThread;

import contracts.PaymentBillContract;

import event.PaymentBillChangedEvent;

import java.util.ArrayList;
import java.util.List;

import ui.listener.PaymentBillChildClickListener;
import ui.listener.PaymentBillItemClickListener;

import refresh.RefreshAnimStyle;
import refresh.RefreshViewHolder;

public class PaymentBillListFragment extends BaseFragment<PaymentBillDetailPresenter> implements BGARefreshLayout.BGARefreshLayoutDelegate, PaymentBillContract.PaymentBillView {

    /**
     * Argument key under which newInstance stores the tab and onCreate reads it back.
     */
    public static final String CURRENT_TAB_KEY = "CURRENT_TAB";

    @BindView(R.id.rcy_payment_bill)
    public RecyclerView rcyPaymentBill;
    @BindView(R.id.payment_bill_refresh_layout)
    public AudioBGARefreshLayout paymentBillRefreshLayout;

    /**
     * Tab number taken from the arguments; stays 0 when the fragment was created without
     * arguments.
     */
    public int currentTab;
    public PaymentBillAdapter billAdapter;
    /**
     * Backing list handed to the adapter in initView; showBills refills this same object instead
     * of assigning a new one.
     */
    public List<PaymentBillResponseBean> paymentBills;

    public static PaymentBillListFragment newInstance(int currentTab){
        PaymentBillListFragment fragment=new PaymentBillListFragment();
        Bundle bundle=new Bundle();
        bundle.putInt(CURRENT_TAB_KEY,currentTab);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public PaymentBillDetailPresenter createPresenter() {
        return new PaymentBillDetailPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_payment_bill;
    }

    @Override
    public void initView() {
        // Created before the first request so that showBills has a list to clear and refill.
        paymentBills=new ArrayList<>();
        LinearLayoutManager mLayoutManager=new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
        rcyPaymentBill.setLayoutManager(mLayoutManager);
        billAdapter=new PaymentBillAdapter();
        rcyPaymentBill.setAdapter(billAdapter);
        billAdapter.setData(paymentBills);
        rcyPaymentBill.addOnItemTouchListener(new PaymentBillItemClickListener(PaymentBillListFragment.this));
        rcyPaymentBill.addOnItemTouchListener(new PaymentBillChildClickListener(PaymentBillListFragment.this));
        // The first load passes true as autoRefreshing; the refresh gesture and the bus event both
        // pass false.
        requestBills(true);
    }

    /**
     * 设置paybill的刷新的布局样式
     */
    private void setupRefreshLayout(BGARefreshLayout refreshLayout) {
        refreshLayout.setDelegate(PaymentBillListFragment.this);
        RefreshViewHolder refreshViewHolder = new RefreshViewHolder(getActivity(), true);
        refreshViewHolder.setRefreshAnimStyle(RefreshAnimStyle.DEFAULT);
        refreshViewHolder.setChangeToReleaseRefreshAnimResId(R.drawable.bga_refresh_change_to_release_refresh);
        refreshViewHolder.setRefreshingAnimResId(R.drawable.bga_refresh_refreshing);
        refreshViewHolder.setLoadingMoreText(getString(R.string.onLoadingText));
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
    }

    @Override
    public void initListener() {

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells BGARefreshLayout there is nothing more to load, so the list is
        // never paged.
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A pull-down reloads the whole list for the same tab.
        requestBills(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every onStart, so each start sets the delegate again and installs a new
        // RefreshViewHolder.
        setupRefreshLayout(paymentBillRefreshLayout);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe(thread = EventThread.MAIN_THREAD)
    public void onPaymentBillChanged(PaymentBillChangedEvent event){
        // Reloads whenever a PaymentBillChangedEvent arrives; it is delivered on the main thread,
        // where the view updates in showBills must run.
        requestBills(false);
    }


    @Override
    public void showBills(List<PaymentBillResponseBean> bills) {
        // A null result keeps the bills already on screen; the spinner is stopped in either case.
        if(bills!=null){
            paymentBills.clear();
            paymentBills.addAll(bills);
            billAdapter.notifyDataSetChanged();
        }
        paymentBillRefreshLayout.endRefreshing();
    }

    @Override
    public void showBillDetail(PaymentBillResponseBean bill) {
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.showToast(msg);
        // A message also ends the refresh, so a failed request does not leave the spinner running.
        paymentBillRefreshLayout.endRefreshing();
    }

    @Override
    public void onError(int code) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Without arguments currentTab keeps its default of 0.
        if(getArguments()!=null){
            currentTab=getArguments().getInt(CURRENT_TAB_KEY);
        }
        super.onCreate(savedInstanceState);
    }

    private void requestBills(boolean autoRefreshing){
        PaymentBillListRequestBean request=new PaymentBillListRequestBean();
        // The tab is sent as text: tab 2 becomes "2".
        request.setCxzdlx(currentTab+"");
        // The tenant id comes from the stored USER_ID; when absent the default "0" parses to 0,
        // and a stored value that is not a whole number makes parseLong throw
        // NumberFormatException.
        request.setTenantId(Long.parseLong(SpUtils.getValue("USER_ID","0").toString()));
        presenter.queryBills(request,autoRefreshing);
    }

    /**
     * 供列表点击监听访问账单数据
     */
    public static List getPaymentBills(PaymentBillListFragment fragment) {
        return fragment.paymentBills;
    }

    /**
     * 供列表点击监听携带Bundle数据跳转
     */
    public static void openActivity(PaymentBillListFragment fragment, Class destination, Bundle bundle) {
        fragment.launchActivity(destination, bundle);
    }
}
