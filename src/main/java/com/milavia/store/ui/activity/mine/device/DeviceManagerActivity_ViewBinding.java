/*
 * Binds DeviceManagerActivity's five display views and the add-device button. Views are looked up
 * by ID under a root view and stored in the activity's fields. The button gets a
 * DeviceManagerClickListener built from this binding and the activity. unbind nulls the fields and
 * detaches that listener, and it may run only once.
 */
package com.milavia.store.ui.activity.mine.device;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import device.DeviceManagerClickListener;

import androidx.annotation.CallSuper;
import androidx.annotation.Keep;

import com.milavia.store.R;

public class DeviceManagerActivity_ViewBinding implements Unbinder {
  public DeviceManagerActivity target;

  /**
   * Holds the add-device button so unbind can remove its listener after target has been cleared.
   */
  public View addDeviceView;

  @Keep
  public DeviceManagerActivity_ViewBinding(DeviceManagerActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @Keep
  public DeviceManagerActivity_ViewBinding(final DeviceManagerActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the ID is missing or the view is of another type; the quoted text
    // names the field in that error.
    target.tvHouseName = Utils.findRequiredViewAsType(source, R.id.tv_house_name, "field 'tvHouseName'", TextView.class);
    target.tvHouseAddress = Utils.findRequiredViewAsType(source, R.id.tv_house_address, "field 'tvHouseAddress'", TextView.class);
    target.tvHouseTime = Utils.findRequiredViewAsType(source, R.id.tv_house_time, "field 'tvHouseTime'", TextView.class);
    target.tvUsePeopleCount = Utils.findRequiredViewAsType(source, R.id.tv_use_people_count, "field 'tvUsePeopleCount'", TextView.class);
    target.rcyUseDevicePeopleList = Utils.findRequiredViewAsType(source, R.id.rcy_use_device_people_list, "field 'rcyUseDevicePeopleList'", RecyclerView.class);

    // The description names the target's onViewClick handler and appears only in the error thrown
    // when the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_add_device, "method 'onViewClick'");
    addDeviceView = view;
    view.setOnClickListener(new DeviceManagerClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceManagerActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHouseName = null;
    target.tvHouseAddress = null;
    target.tvHouseTime = null;
    target.tvUsePeopleCount = null;
    target.rcyUseDevicePeopleList = null;

    // The listener was built with the activity, so detaching it drops that reference from the
    // view.
    addDeviceView.setOnClickListener(null);
    addDeviceView = null;
  }
}
