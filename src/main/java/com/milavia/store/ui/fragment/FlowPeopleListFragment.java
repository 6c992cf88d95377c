/*
 * Shows a vertical list of flow-people records for one tab and reloads it through a
 * pull-to-refresh layout. newInstance stores the tab number in the arguments, onCreate reads it
 * into currentTab, and onStart wires the refresh layout and starts a refresh, whose delegate
 * callback calls loadData. loadData picks the presenter query by tab, and the presenter answers
 * through showFlowPeople, which either fills the adapter or shows the empty view, and ends the
 * refresh in both cases. After a cancel or register succeeds, a FlowPeopleRegisterEvent is posted,
 * and onFlowPeopleRegisterComplete answers it by starting another refresh.
 */
package com.milavia.store.ui.fragment;

import app.store.adapter.FlowPeopleProvider;

import app.util.SpUtils;
import app.util.ToastUtil;

import contracts.FlowPeopleContract;

import base.BaseFragment;

import ui.listener.FlowPeopleCancelListener;
import ui.listener.FlowPeopleEmptyListener;

import refresh.RefreshAnimStyle;
import refresh.RefreshViewHolder;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.presenter.FlowPeoplePresenter;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.milavia.store.R;
import com.milavia.store.model.bean.flowpeople.AllFlowPeopleListRequestBean;
import com.milavia.store.model.bean.flowpeople.DeclareHouseAddressResponseBean;
import com.milavia.store.model.bean.flowpeople.FlowPeopleHouseInfoResponseBean;
import com.milavia.store.model.bean.flowpeople.FlowPeopleListRequestBean;
import com.milavia.store.model.bean.flowpeople.FlowPeopleListResponseBean;
import com.milavia.store.widget.AudioBGARefreshLayout;
import com.milavia.store.widget.dialog.CustomAlertDialog;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.thread.EventThread;

import java.util.List;

import result.BindResultEvent;

import event.FlowPeopleRegisterEvent;

import base.BasePresenter;

public class FlowPeopleListFragment extends BaseFragment<FlowPeoplePresenter> implements BGARefreshLayout.BGARefreshLayoutDelegate,
        FlowPeopleContract.FlowPeopleView {
    /**
     * Bundle key written by newInstance and read by onCreate; both sides must use this same key
     * for the tab to reach currentTab.
     */
    public static final String CURRENT_TAB_KEY = "CURRENT_TAB";
    @BindView(R.id.rcy_flowPeople_register)
    public RecyclerView rcyFlowPeopleRegister;
    @BindView(R.id.frl_flowPeople_register)
    public AudioBGARefreshLayout frlFlowPeopleRegister;

    /**
     * Tab selector from the arguments: 1 queries all records, 2 and 3 add a zxzt filter, and any
     * other value, including the default 0 when there are no arguments, queries without that
     * filter.
     */
    public int currentTab;
    public FlowPeopleProvider adapter;
    public View emptyView;
    /**
     * Held here for the item-touch listeners, which read and replace it through getDialog and
     * setDialog; this class never builds it itself.
     */
    public CustomAlertDialog dialog;

    @Override
    public FlowPeoplePresenter createPresenter() {
        return new FlowPeoplePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.flow_people_register_fragment;
    }

    @Override
    public void initView() {
        // Inflated against the list's parent so it gets matching layout params, but not attached;
        // showFlowPeople hands it to the adapter only when a result is empty.
        emptyView = getLayoutInflater().inflate(R.layout.no_data_cell, (ViewGroup) rcyFlowPeopleRegister.getParent(), false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        rcyFlowPeopleRegister.setLayoutManager(layoutManager);
        adapter = new FlowPeopleProvider();
        rcyFlowPeopleRegister.setAdapter(adapter);
        // Both touch listeners receive this fragment so they can reach the dialog, adapter and
        // presenter through the static accessors below.
        rcyFlowPeopleRegister.addOnItemTouchListener(new FlowPeopleEmptyListener(this));
        rcyFlowPeopleRegister.addOnItemTouchListener(new FlowPeopleCancelListener(this));
    }

    @Override
    public void initListener() {

    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    public static FlowPeopleListFragment newInstance(int currentTab) {
        FlowPeopleListFragment fragment = new FlowPeopleListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(CURRENT_TAB_KEY, currentTab);
        fragment.setArguments(bundle);
        return fragment;
    }

    // 供列表监听器访问的静态方法
    public static CustomAlertDialog getDialog(FlowPeopleListFragment fragment) {
        return fragment.dialog;
    }

    public static CustomAlertDialog setDialog(FlowPeopleListFragment fragment, CustomAlertDialog d) {
        fragment.dialog = d;
        return d;
    }

    public static FlowPeopleProvider getAdapter(FlowPeopleListFragment fragment) {
        return fragment.adapter;
    }

    /**
     * Returns the presenter typed as BasePresenter, so a caller that needs FlowPeoplePresenter
     * methods has to cast.
     */
    public static BasePresenter getPresenter(FlowPeopleListFragment fragment) {
        return fragment.presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The tab is read before super.onCreate runs, and stays 0 when the fragment was created
        // without arguments.
        if (getArguments() != null) {
            currentTab = getArguments().getInt(CURRENT_TAB_KEY);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every onStart, so each return to this fragment reinstalls the refresh header and
        // triggers a fresh load.
        setupRefreshLayout(frlFlowPeopleRegister);
    }

    private void loadData(boolean showDialog) {
        // Example: tab 1 sends AllFlowPeopleListRequestBean with the stored USER_ID; tab 2 sends
        // FlowPeopleListRequestBean with zxzt 1, tab 3 with zxzt 2, and tab 0 leaves zxzt unset.
        if (currentTab == 1) {
            presenter.queryAllFlowPeople(new AllFlowPeopleListRequestBean(Integer.parseInt(SpUtils.getValue("USER_ID", "").toString())), showDialog);
        } else {
            FlowPeopleListRequestBean requestBean = new FlowPeopleListRequestBean();
            requestBean.setTenantId(Integer.parseInt(SpUtils.getValue("USER_ID", "").toString()));
            if (currentTab == 2) {
                requestBean.setZxzt(1);
            } else if (currentTab == 3) {
                requestBean.setZxzt(2);
            }
            presenter.queryFlowPeople(requestBean, showDialog);
        }
    }

    private void setupRefreshLayout(BGARefreshLayout refreshLayout) {
        refreshLayout.setDelegate(this);
        RefreshViewHolder refreshViewHolder = new RefreshViewHolder(getActivity(), true);
        refreshViewHolder.setAnimStyle(RefreshAnimStyle.NORMAL);
        refreshViewHolder.setChangeToReleaseRefreshAnimResId(R.drawable.refresh_drawable);
        refreshViewHolder.setRefreshingAnimResId(R.drawable.loading_drawable);
        refreshViewHolder.setLoadingMoreText(getString(R.string.refresh_view_load_more_text));
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        // The delegate is set first, so this call reaches onBGARefreshLayoutBeginRefreshing and
        // loadData; this is how the first load happens.
        frlFlowPeopleRegister.beginRefreshing();
    }

    @Override
    public void showFlowPeople(List<FlowPeopleListResponseBean> peopleListResponseBeans) {
        // A null or empty result clears the adapter's list and shows emptyView; endRefreshing runs
        // in both branches, so the header stops spinning either way.
        if (peopleListResponseBeans != null && peopleListResponseBeans.size() > 0) {
            adapter.setData(peopleListResponseBeans);
        } else {
            adapter.getData().clear();
            adapter.setEmptyView(emptyView);
        }
        frlFlowPeopleRegister.endRefreshing();
    }

    @Override
    public void showHouseInfo(FlowPeopleHouseInfoResponseBean houseInfoResponseBean) {

    }

    @Override
    public void showDeclareAddresses(List<DeclareHouseAddressResponseBean> addressResponseBeans) {

    }

    @Override
    public void onRegisterSuccess(BindResultEvent cancelFlowPeopleRegisterEvent) {
        ToastUtil.show("注销成功");
        // Received by onFlowPeopleRegisterComplete in each fragment registered on the bus, which
        // restarts the refresh and so reloads that list.
        RxBus.get().post(new FlowPeopleRegisterEvent());
    }

    @Override
    public void onCancelSuccess(BindResultEvent cancelFlowPeopleRegisterEvent) {
        // Cancel success reuses the register path, so both show the same toast and post the same
        // reload event.
        onRegisterSuccess(cancelFlowPeopleRegisterEvent);
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        loadData(false);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the refresh layout there is nothing more to load, so the list is a
        // single page with no load-more step.
        return false;
    }

    @Subscribe(thread = EventThread.MAIN_THREAD)
    public void onFlowPeopleRegisterComplete(FlowPeopleRegisterEvent event) {
        // Runs on the main thread, as the Subscribe annotation requests, because beginRefreshing
        // updates views.
        frlFlowPeopleRegister.beginRefreshing();
    }

    @Override
    public void onError(int errorCode) {

    }

}
