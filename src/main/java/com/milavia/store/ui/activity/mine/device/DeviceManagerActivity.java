/*
 * Shows the people bound to a device in a vertical RecyclerView. initViews builds a list of
 * DeviceUsersResponseBean entries, attaches a DeviceUserProvider adapter, hands it that list and
 * adds a DeviceUsersItemDecoration. The screen uses a new DeviceUsersPresenter and returns false
 * for the event-bus switch. A tap on the add button goes to AddUseDevicesPeopleActivity.
 */
package com.milavia.store.ui.activity.mine.device;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.presenter.DeviceUsersPresenter;

import app.store.adapter.DeviceUserProvider;

import result.BindResultEvent;

import device.DeviceUsersItemDecoration;

import com.milavia.store.R;
import com.milavia.store.model.bean.device.DeviceUsersResponseBean;
import com.milavia.store.ui.base.BaseMvpActivity;

import contracts.DeviceUsersContract;

import java.util.ArrayList;
import java.util.List;

/**
 * 绑定设备的管理
 */
public class DeviceManagerActivity extends BaseMvpActivity<DeviceUsersPresenter> implements DeviceUsersContract.DeviceUsersView {


    /**
     * These view fields are filled by DeviceManagerActivity_ViewBinding and set back to null in
     * its unbind, so they are usable only between those two calls.
     */
    @BindView(R.id.tv_house_name)
    public TextView tvHouseName;
    @BindView(R.id.tv_house_address)
    public TextView tvHouseAddress;
    @BindView(R.id.tv_house_time)
    public TextView tvHouseTime;
    @BindView(R.id.tv_use_people_count)
    public TextView tvUsePeopleCount;
    @BindView(R.id.rcy_use_device_people_list)
    public RecyclerView rcyUseDevicePeopleList;

    /**
     * The list the adapter is given in initViews; it is created there, so it is null before that
     * call.
     */
    public List<DeviceUsersResponseBean> deviceUsers;
    public DeviceUserProvider adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_manager;
    }

    @Override
    public String getPageTag() {
        return null;
    }

    @Override
    public void initViews() {
        deviceUsers = new ArrayList<>();
        // Adds four entries, each a new bean with the same fixed field values.
        for (int i = 0; i < 4; i++) {
            DeviceUsersResponseBean deviceUsersResponseBean = new DeviceUsersResponseBean();
            deviceUsersResponseBean.setUserName("示例小区3栋101");
            deviceUsersResponseBean.setCardType("二代身份证");
            deviceUsersResponseBean.setCardNumber("000000 ************* 0000");
            deviceUsersResponseBean.setPhoneNumber("13000000000");
            deviceUsers.add(deviceUsersResponseBean);
        }

        // Vertical and not reversed, so the first list entry is drawn at the top.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcyUseDevicePeopleList.setLayoutManager(mLayoutManager);
        adapter = new DeviceUserProvider();
        rcyUseDevicePeopleList.setAdapter(adapter);

        // The adapter is attached to the RecyclerView before it receives the list.
        adapter.setData(deviceUsers);

        rcyUseDevicePeopleList.addItemDecoration(new DeviceUsersItemDecoration(this));

    }

    @Override
    public void initData() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public String getPageTitle() {
        return getResources().getString(R.string.device_manager_title);
    }

    @Override
    public DeviceUsersPresenter createPresenter() {
        // Returns a new DeviceUsersPresenter, matching the BaseMvpActivity type parameter.
        return new DeviceUsersPresenter();
    }

    @Override
    public void showDeviceUsers(List<DeviceUsersResponseBean> deviceUsersResponseBeans) {

    }

    @Override
    public void onAddUserSuccess(BindResultEvent event) {

    }

    /**
     * Only tv_add_device is wired to this handler, so the switch has that one case; another ID
     * reaching it does nothing.
     */
    @OnClick(R.id.tv_add_device)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add_device:
                navigateTo(AddUseDevicesPeopleActivity.class);
                break;
        }
    }

    @Override
    public void onError(int errorCode) {

    }
}
