/*
 * Shows flow-people lists in three tabs, each a FlowPeopleListFragment created with 1, 2 or 3,
 * under three titles taken from string resources. A TabPagerAdapter feeds the fragments and titles
 * to the ViewPager, and the SlidingTabLayout follows that pager. The screen has no presenter and
 * returns false for the event-bus switch. A tap on tv_declare_house goes to
 * DeclareHouseAddressActivity.
 */
package com.milavia.store.ui.activity.mine.flowpeople;

import app.store.adapter.TabPagerAdapter;

import base.BasePresenter;

import base.BaseFragment;

import app.util.ToastUtil;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.milavia.store.R;
import com.milavia.store.ui.base.BaseMvpActivity;
import com.milavia.store.ui.fragment.FlowPeopleListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 流动人口信息
 */
public class FlowPeopleActivity extends BaseMvpActivity {

    @BindView(R.id.st_layout)
    public SlidingTabLayout mStLayout;
    @BindView(R.id.mVpTab)
    public ViewPager mVpTab;

    //标签
    public String[] titles;
    //fragment
    public List<BaseFragment> fragments;

    @Override
    public String getPageTag() {
        return null;
    }

    @Override
    public String getPageTitle() {
        return getResources().getString(R.string.flow_people);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_flow_people;
    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public BasePresenter createPresenter() {
        // Returning null means this screen runs without a presenter.
        return null;
    }

    @Override
    public void initViews() {
        fragments = new ArrayList<>();
        fragments.add(FlowPeopleListFragment.newInstance(1));
        fragments.add(FlowPeopleListFragment.newInstance(2));
        fragments.add(FlowPeopleListFragment.newInstance(3));

        titles = new String[]{getResources().getString(R.string.declare_flow_people),
                getResources().getString(R.string.registered_flow),
                getResources().getString(R.string.expired_people)};

        // A limit of 3 keeps all three pages alive while switching tabs, so no fragment is rebuilt
        // on swipe.
        mVpTab.setOffscreenPageLimit(fragments.size());
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, titles);
        mVpTab.setAdapter(pagerAdapter);
        // Connected after the pager has its adapter, so the tab layout can read the titles.
        mStLayout.setViewPager(mVpTab);
    }

    @Override
    public void initData() {

    }

    @Override
    public void showToast(String msg) {
        ToastUtil.show(msg);
    }

    @OnClick({R.id.tv_declare_house})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_declare_house:
                navigateTo(DeclareHouseAddressActivity.class);
                break;
        }
    }

    @Override
    public void onError(int errorCode) {

    }
}
