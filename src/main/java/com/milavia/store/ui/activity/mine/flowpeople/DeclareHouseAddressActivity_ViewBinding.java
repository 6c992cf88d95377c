/*
 * Binds DeclareHouseAddressActivity's RecyclerView and AudioBGARefreshLayout by ID under a root
 * view, storing them in the activity's public fields. unbind sets them back to null and may run
 * only once.
 */
package com.milavia.store.ui.activity.mine.flowpeople;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.Keep;

import com.milavia.store.R;
import com.milavia.store.widget.AudioBGARefreshLayout;

public class DeclareHouseAddressActivity_ViewBinding implements Unbinder {
  public DeclareHouseAddressActivity target;

  @Keep
  public DeclareHouseAddressActivity_ViewBinding(DeclareHouseAddressActivity target) {
    // The decor view is the search root, so the content view must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @Keep
  public DeclareHouseAddressActivity_ViewBinding(DeclareHouseAddressActivity target, View source) {
    this.target = target;

    // Throws if either ID is missing or has another view type; the quoted text names the field in
    // the message.
    target.rcyDeclareHouseAddress = Utils.findRequiredViewAsType(source, R.id.rcy_declare_house_address, "field 'rcyDeclareHouseAddress'", RecyclerView.class);
    target.frlDeclareHouseAddress = Utils.findRequiredViewAsType(source, R.id.frl_declare_house_address, "field 'frlDeclareHouseAddress'", AudioBGARefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeclareHouseAddressActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyDeclareHouseAddress = null;
    target.frlDeclareHouseAddress = null;
  }
}
