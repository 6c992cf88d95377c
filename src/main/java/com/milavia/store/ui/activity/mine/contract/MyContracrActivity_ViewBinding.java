/*
 * Binder that finds the RecyclerView and the AudioBGARefreshLayout in MyContracrActivity's view
 * and assigns them to its fields. unbind nulls both fields and throws IllegalStateException if it
 * is called a second time.
 */
package com.milavia.store.ui.activity.mine.contract;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milavia.store.R;
import com.milavia.store.widget.AudioBGARefreshLayout;

public class MyContracrActivity_ViewBinding implements Unbinder {
  public MyContracrActivity target;

  @UiThread
  public MyContracrActivity_ViewBinding(MyContracrActivity target) {
    // The one-argument form searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyContracrActivity_ViewBinding(MyContracrActivity target, View source) {
    this.target = target;

    target.rcyMyContract = Utils.findRequiredViewAsType(source, R.id.rcy_my_contract, "field 'rcyMyContract'", RecyclerView.class);
    // findRequiredViewAsType fails if the id is missing or the view has another type, and names
    // the field in its message.
    target.contractRefresh = Utils.findRequiredViewAsType(source, R.id.contract_refresh, "field 'contractRefresh'", AudioBGARefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyContracrActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the exception above.
    this.target = null;

    target.rcyMyContract = null;
    target.contractRefresh = null;
  }
}
