/*
 * Lists the current user's contracts in a vertical RecyclerView under a pull-to-refresh layout.
 * initData sets up the refresh header and calls beginRefreshing, which reaches
 * onBGARefreshLayoutBeginRefreshing through the delegate set in initRefreshLayout. That callback
 * sets isRefreshing and asks ContractPresenter for contracts, using the stored user id and status
 * "0". The presenter answers through showContracts or showMessage, and both end the refresh.
 * Loading more is declined, and the static helpers expose the list and navigation to outside
 * callers.
 */
package com.milavia.store.ui.activity.mine.contract;

import listener.MyContractItemListener;

import app.store.adapter.MyContractProvider;

import app.util.ToastUtil;
import app.util.LogUtil;
import app.util.SpUtils;

import refresh.RefreshAnimStyle;
import refresh.RefreshViewHolder;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.milavia.store.R;
import com.milavia.store.model.bean.mycontract.MyContractDetailResponseBean;
import com.milavia.store.model.bean.mycontract.MyContractRequestBean;
import com.milavia.store.model.bean.mycontract.MyContractResponseBean;
import com.milavia.store.ui.base.BaseMvpActivity;
import com.milavia.store.widget.AudioBGARefreshLayout;

import java.util.ArrayList;
import java.util.List;

import contracts.MyContractContract;

import app.presenter.ContractPresenter;

/**
 * 描述 我的合同
 *
 */

public class MyContracrActivity extends BaseMvpActivity<ContractPresenter> implements MyContractContract.MyContractView, BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.rcy_my_contract)
    public RecyclerView rcyMyContract;
    @BindView(R.id.contract_refresh)
    public AudioBGARefreshLayout contractRefresh;

    /**
     * The adapter receives this same list instance, and showContracts changes it in place before
     * calling notifyDataSetChanged, so the field must not be replaced.
     */
    public List<MyContractResponseBean> contracts;
    public MyContractProvider contractAdapter;
    /**
     * Set in onBGARefreshLayoutBeginRefreshing. While it is true, showContracts replaces the list
     * instead of appending to it, and showMessage ends the refresh animation.
     */
    public boolean isRefreshing;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_contract;
    }

    @Override
    public String getPageTitle() {
        return getResources().getString(R.string.activity_my_contract);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        // Setting up the refresh layout also starts the first request, through beginRefreshing.
        initRefreshLayout(contractRefresh);
        contracts = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcyMyContract.setLayoutManager(linearLayoutManager);
        contractAdapter = new MyContractProvider();
        rcyMyContract.setAdapter(contractAdapter);
        contractAdapter.setData(contracts);
        // Item taps are handled by a touch listener given this activity.
        rcyMyContract.addOnItemTouchListener(new MyContractItemListener(this));
    }

    @Override
    public void showMessage(String message) {
        // During a refresh, contractRefresh.endRefreshing() runs before the toast, as showContracts does on
        // success.
        if (isRefreshing) {
            contractRefresh.endRefreshing();
        }
        ToastUtil.show(message);
    }

    @Override
    public ContractPresenter createPresenter() {
        return new ContractPresenter();
    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public void onError(int status) {

    }

    @Override
    public String getPageTag() {
        return null;
    }

    @Override
    public void showContracts(List<MyContractResponseBean> response) {
        // A null response changes no data but still calls contractRefresh.endRefreshing().
        if (response != null) {
            // With three contracts shown and a two-item response, a refresh leaves two; without
            // the flag the list would grow to five.
            if (isRefreshing) {
                contracts.clear();
            }
            contracts.addAll(response);
            contractAdapter.notifyDataSetChanged();
            contractRefresh.endRefreshing();
        } else {
            contractRefresh.endRefreshing();
        }
    }

    @Override
    public void showContractDetail(MyContractDetailResponseBean response) {

    }

    /**
     * Registers this activity as the layout's delegate, sets the pull and refreshing animations
     * and the loading text, then starts a refresh at once.
     */
    private void initRefreshLayout(AudioBGARefreshLayout refreshLayout) {
        refreshLayout.setDelegate(this);
        final RefreshViewHolder refreshViewHolder = new RefreshViewHolder(this, true);
        refreshViewHolder.setAnimStyle(RefreshAnimStyle.DEFAULT);
        refreshViewHolder.setChangeToReleaseRefreshAnimResId(R.drawable.refresh_pull_front);
        refreshViewHolder.setRefreshingAnimResId(R.drawable.audio_refresh_anim);
        refreshViewHolder.setLoadingMoreText(getString(R.string.loading_text));
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshLayout.beginRefreshing();
    }

    /**
     * 开始刷新
     *
     * @param refreshLayout
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        isRefreshing = true;
        requestContracts(isRefreshing);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 开始加载
     *
     * @param refreshLayout
     * @return
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false declines load-more, so the list holds only what refreshes fetch.
        return false;
    }

    /**
     * Static accessor that returns the live list, so changes made by a caller show up in the
     * adapter.
     */
    public static List<MyContractResponseBean> getContracts(MyContracrActivity mActivity) {
        return mActivity.contracts;
    }

    /**
     * Static wrapper so that outside code can open another screen through this activity's
     * navigateToWithBundle.
     */
    public static void openActivity(MyContracrActivity mActivity, Class clazz, Bundle param) {
        mActivity.navigateToWithBundle(clazz, param);
    }

    /**
     * Builds the request from the "USER_ID" value in SpUtils, which defaults to "", and sets ddzt
     * to "0"; the results come back through showContracts.
     */
    public void requestContracts(boolean isRefreshing) {
        MyContractRequestBean requestBean = new MyContractRequestBean();
        LogUtil.d("====>", "========uid====>" + SpUtils.getValue("USER_ID", "").toString());
        requestBean.setTenantId(SpUtils.getValue("USER_ID", "").toString());
        requestBean.setDdzt("0");
        presenter.queryContracts(requestBean);
    }
}
