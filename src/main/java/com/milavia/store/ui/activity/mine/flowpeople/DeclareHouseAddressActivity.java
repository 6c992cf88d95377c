/*
 * Lists house addresses for declaration, with pull-to-refresh. initData sets up the refresh
 * layout, inflates an empty view, attaches a DeclareHouseAddressProvider plus item-touch and
 * scroll listeners to the RecyclerView, and sends the first request. FlowPeoplePresenter answers
 * through showDeclareAddresses, which stops the refresh header and either fills the adapter or
 * shows the empty view. Each pull-down sends the same request again, and load-more is turned down.
 * This screen enables the event bus, unlike the other screens here.
 */
package com.milavia.store.ui.activity.mine.flowpeople;

import flowpeople.HouseAddressItemListener;
import flowpeople.HouseAddressScrollListener;

import app.store.adapter.DeclareHouseAddressProvider;

import result.BindResultEvent;

import app.presenter.FlowPeoplePresenter;

import refresh.RefreshAnimStyle;
import refresh.RefreshViewHolder;

import app.util.SpUtils;
import app.util.ToastUtil;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.milavia.store.R;
import com.milavia.store.model.bean.flowpeople.DeclareHouseAddressRequestBean;
import com.milavia.store.model.bean.flowpeople.DeclareHouseAddressResponseBean;
import com.milavia.store.model.bean.flowpeople.FlowPeopleHouseInfoResponseBean;
import com.milavia.store.model.bean.flowpeople.FlowPeopleListResponseBean;
import com.milavia.store.ui.base.BaseMvpActivity;
import com.milavia.store.widget.AudioBGARefreshLayout;

import contracts.FlowPeopleContract;

import java.util.List;

/**
 * 申报房屋地址
 */
public class DeclareHouseAddressActivity extends BaseMvpActivity<FlowPeoplePresenter> implements BGARefreshLayout.BGARefreshLayoutDelegate, FlowPeopleContract.FlowPeopleView {


    @BindView(R.id.rcy_declare_house_address)
    public RecyclerView rcyDeclareHouseAddress;
    @BindView(R.id.frl_declare_house_address)
    public AudioBGARefreshLayout frlDeclareHouseAddress;


    /**
     * Created in initData, so getAdapter returns null if it is called before then.
     */
    public DeclareHouseAddressProvider adapter;
    public View emptyView;

    /**
     * Static helpers that give code holding an activity reference access to the adapter and to
     * navigateToWithBundle.
     */
    public static DeclareHouseAddressProvider getAdapter(DeclareHouseAddressActivity activity) {
        return activity.adapter;
    }

    public static void startActivityWithBundle(DeclareHouseAddressActivity activity, Class clazz, Bundle param) {
        activity.navigateToWithBundle(clazz, param);
    }

    @Override
    public String getPageTag() {
        return null;
    }

    @Override
    public String getPageTitle() {
        return getResources().getString(R.string.declare_address);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_declare_house_address;
    }

    @Override
    public FlowPeoplePresenter createPresenter() {
        return new FlowPeoplePresenter();
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        // Sets this activity as the refresh delegate before any request is sent, so a pull-down
        // reaches onBGARefreshLayoutBeginRefreshing.
        initRefreshLayout(frlDeclareHouseAddress);

        // Passing the list's parent with attachToRoot false lets the layout params resolve against
        // it without adding the view to it.
        emptyView = this.getLayoutInflater().inflate(R.layout.item_empty, (ViewGroup)rcyDeclareHouseAddress.getParent(), false);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcyDeclareHouseAddress.setLayoutManager(mLayoutManager);
        adapter = new DeclareHouseAddressProvider();
        rcyDeclareHouseAddress.setAdapter(adapter);
        // Both listeners receive the activity itself.
        rcyDeclareHouseAddress.addOnItemTouchListener(new HouseAddressItemListener(this));
        rcyDeclareHouseAddress.addOnScrollListener(new HouseAddressScrollListener(this));
        requestHouseList();
    }

    /**
     * Builds the request from the stored USER_ID value, read from SpUtils with the default given
     * here. The initial load and every pull-down refresh go through this method.
     */
    private void requestHouseList() {
        DeclareHouseAddressRequestBean requestBean = new DeclareHouseAddressRequestBean();
        requestBean.setTenantId(SpUtils.getValue("USER_ID", "").toString());
        requestBean.setDdzt("0");

        presenter.declareHouseAddress(requestBean, true);
    }

    @Override
    public void showDeclareAddresses(List<DeclareHouseAddressResponseBean> declareAddresses) {
        // The refresh ends before the branch, so the header stops whether or not rows came back.
        frlDeclareHouseAddress.endRefreshing();
        // A null list and an empty list are treated the same. For example, 0 items sets the empty
        // view, and 3 items replaces the adapter data.
        if (declareAddresses != null && declareAddresses.size() > 0) {
            adapter.setData(declareAddresses);
        } else {
            adapter.setEmptyView(emptyView);
        }
    }


    @Override
    public void showHouseInfo(FlowPeopleHouseInfoResponseBean flowPeopleHouseInfoResponseBean) {

    }

    @Override
    public void onRegisterSuccess(BindResultEvent event) {

    }

    @Override
    public void showFlowPeople(List<FlowPeopleListResponseBean> flowPeopleList) {

    }

    @Override
    public void onCancelSuccess(BindResultEvent event) {

    }

    @Override
    public void showToast(String msg) {
        ToastUtil.show(msg);
        // Only a failed request reaches here; it ends the refresh too.
        frlDeclareHouseAddress.endRefreshing();
    }

    /**
     * The parameter shadows the field of the same name; the layout passed in from initData is the
     * one configured.
     */
    private void initRefreshLayout(BGARefreshLayout frlDeclareHouseAddress) {
        frlDeclareHouseAddress.setDelegate(this);
        RefreshViewHolder refreshViewHolder = new RefreshViewHolder(this, true);
        refreshViewHolder.setAnimStyle(RefreshAnimStyle.DEFAULT);
        refreshViewHolder.setChangeToReleaseRefreshAnimResId(R.drawable.refresh_change_to_release);
        refreshViewHolder.setRefreshingAnimResId(R.drawable.anim_rotate);
        refreshViewHolder.setLoadingMoreText(getString(R.string.string_loading));
        frlDeclareHouseAddress.setRefreshViewHolder(refreshViewHolder);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        requestHouseList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Returning false tells BGARefreshLayout not to enter the loading-more state, so the list
        // never pages.
        return false;
    }


    @Override
    public void onError(int errorCode) {

    }
}
