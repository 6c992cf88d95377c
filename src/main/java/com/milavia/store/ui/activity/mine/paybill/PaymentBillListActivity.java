/*
 * Shows payment bills in two tabs. initViews builds two PaymentBillListFragment instances, created
 * with 1 and 2, and tab titles from two string resources. It places them in a ViewPager through a
 * TabPagerAdapter and links the SlidingTabLayout to that pager. The activity has no presenter and
 * does not take bus events.
 */
package com.milavia.store.ui.activity.mine.paybill;

import app.store.adapter.TabPagerAdapter;

import base.BaseFragment;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.milavia.store.R;
import com.milavia.store.ui.base.BaseMvpActivity;
import com.milavia.store.ui.fragment.PaymentBillListFragment;

import java.util.ArrayList;
import java.util.List;

import base.BasePresenter;

/**
 * 缴费单列表
 */
public class PaymentBillListActivity extends BaseMvpActivity {


    @BindView(R.id.st_layout)
    public SlidingTabLayout mStLayout;
    @BindView(R.id.vp_tab)
    public ViewPager mVpTab;
    /**
     * Filled in the same order as fragments, so index 0 of each array belongs to the first tab.
     */
    public String[] titles;
    public List<BaseFragment> fragments;

    @Override
    public BasePresenter createPresenter() {
        // Returns null because this activity uses no presenter.
        return null;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {

        fragments = new ArrayList<>();
        fragments.add(PaymentBillListFragment.newInstance(1));
        fragments.add(PaymentBillListFragment.newInstance(2));

        titles = new String[]{getResources().getString(R.string.paymnent_bill_tab1),
                getResources().getString(R.string.paymnent_bill_tab2)};

        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, titles);
        // setViewPager reads the pager's adapter, so the adapter has to be set first.
        mVpTab.setAdapter(adapter);
        mStLayout.setViewPager(mVpTab);
    }


    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void onError(int code) {

    }

    @Override
    public String getPageTag() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment_bill_list;
    }

    @Override
    public String getPageTitle() {
        return getResources().getString(R.string.payment_bill_list);
    }

}
