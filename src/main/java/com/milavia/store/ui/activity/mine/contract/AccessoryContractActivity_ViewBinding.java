/*
 * Butter Knife-style binder that finds the RecyclerView with id rcy_access_contract in the given
 * view and assigns it to the activity's rcyAccessContract field. unbind clears that field again.
 */
package com.milavia.store.ui.activity.mine.contract;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milavia.store.R;

public class AccessoryContractActivity_ViewBinding implements Unbinder {
  public AccessoryContractActivity target;

  @UiThread
  public AccessoryContractActivity_ViewBinding(AccessoryContractActivity target) {
    // The one-argument form searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccessoryContractActivity_ViewBinding(AccessoryContractActivity target, View source) {
    this.target = target;

    target.rcyAccessContract = Utils.findRequiredViewAsType(source, R.id.rcy_access_contract, "field 'rcyAccessContract'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccessoryContractActivity target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyAccessContract = null;
  }
}
