/*
 * Looks up LivePeopleManagerActivity's five view fields by id. Clicks on the add-resident view go
 * to a LivePeopleAddClickListener holding this binding and the activity. That view has no field in
 * the activity, so it is kept in addLivePeopleView for unbind. unbind can run once: it clears the
 * target reference first, then nulls the fields and removes the click listener.
 */
package com.milavia.store.ui.activity.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milavia.store.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import yc.LivePeopleAddClickListener;

public class LivePeopleManagerActivity_ViewBinding implements Unbinder {
  public LivePeopleManagerActivity target;

  public View addLivePeopleView;

  @UiThread
  public LivePeopleManagerActivity_ViewBinding(LivePeopleManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LivePeopleManagerActivity_ViewBinding(final LivePeopleManagerActivity target, View source) {
    this.target = target;

    View view;
    target.tvHouseName = Utils.findRequiredViewAsType(source, R.id.tv_house_name, "field 'tvHouseName'", TextView.class);
    target.tvHouseAddress = Utils.findRequiredViewAsType(source, R.id.tv_house_address, "field 'tvHouseAddress'", TextView.class);
    target.tvHouseTime = Utils.findRequiredViewAsType(source, R.id.tv_house_time, "field 'tvHouseTime'", TextView.class);
    target.tvLivePeopleCount = Utils.findRequiredViewAsType(source, R.id.tv_live_people_count, "field 'tvLivePeopleCount'", TextView.class);
    target.rcyLivePeopleList = Utils.findRequiredViewAsType(source, R.id.rcy_live_people_list, "field 'rcyLivePeopleList'", RecyclerView.class);
    // Found with findRequiredView only, since no activity field stores it. The description names
    // just the click method, for the error message.
    view = Utils.findRequiredView(source, R.id.tv_add_live_people, "method 'onViewClick'");
    addLivePeopleView = view;
    view.setOnClickListener(new LivePeopleAddClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    LivePeopleManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw at the check above.
    this.target = null;

    target.tvHouseName = null;
    target.tvHouseAddress = null;
    target.tvHouseTime = null;
    target.tvLivePeopleCount = null;
    target.rcyLivePeopleList = null;

    // Removing the listener means the view no longer references the listener, which holds both
    // this binding and the activity.
    addLivePeopleView.setOnClickListener(null);
    addLivePeopleView = null;
  }
}
