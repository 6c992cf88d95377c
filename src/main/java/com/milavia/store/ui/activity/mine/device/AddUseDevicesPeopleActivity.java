/*
 * An activity screen with two text inputs, for a name and a phone number, and a text view, all
 * injected with ButterKnife. It gives BaseMvpActivity its title from a string resource, its layout
 * and a new DeviceUsersPresenter, and returns false for the event-bus switch. It implements the
 * DeviceUsersView callbacks of DeviceUsersContract.
 */
package com.milavia.store.ui.activity.mine.device;

import android.annotation.SuppressLint;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import app.presenter.DeviceUsersPresenter;

import result.BindResultEvent;

import com.milavia.store.R;
import com.milavia.store.model.bean.device.DeviceUsersResponseBean;
import com.milavia.store.ui.base.BaseMvpActivity;

import contracts.DeviceUsersContract;

import java.util.List;

public class AddUseDevicesPeopleActivity extends BaseMvpActivity<DeviceUsersPresenter> implements DeviceUsersContract.DeviceUsersView {


    /**
     * These three fields are written directly by AddUseDevicesPeopleActivity_ViewBinding, using
     * the same view IDs, so they must stay visible to that class. If an ID changes here, the
     * matching lookup there must change too.
     */
    @BindView(R.id.et_input_device_use_people_name)
    public EditText etInputDeviceUsePeopleName;
    @BindView(R.id.et_input_device_use_people_phone)
    public EditText etInputDeviceUsePeoplePhone;
    @BindView(R.id.tv_device_use_add_people_query)
    public TextView tvDeviceUseAddPeopleQuery;

    @Override
    public String getPageTag() {
        return null;
    }

    @Override
    public String getPageTitle() {
        return getResources().getString(R.string.device_add_use_people);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_use_devices_people;
    }

    /**
     * Returns a new DeviceUsersPresenter, the type BaseMvpActivity is parameterised with here; each
     * call creates a fresh one.
     */
    @Override
    public DeviceUsersPresenter createPresenter() {
        return new DeviceUsersPresenter();
    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public void initViews() {

    }

    @Override
    @SuppressLint("RestrictedApi")
    public void initData() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showDeviceUsers(List<DeviceUsersResponseBean> deviceUsersResponseBeans) {

    }

    @Override
    public void onAddUserSuccess(BindResultEvent event) {

    }

    @Override
    public void onError(int errorCode) {

    }

}
