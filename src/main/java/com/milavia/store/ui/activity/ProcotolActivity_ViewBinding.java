/*
 * Binds ProcotolActivity's protocol web view by id, using the window's decor view when no root is
 * passed, and sets it to null on unbind.
 */
package com.milavia.store.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milavia.store.R;
import com.milavia.store.widget.ProgressWebView;

public class ProcotolActivity_ViewBinding implements Unbinder {
  public ProcotolActivity target;

  @UiThread
  public ProcotolActivity_ViewBinding(ProcotolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProcotolActivity_ViewBinding(ProcotolActivity target, View source) {
    this.target = target;

    target.webProtocol = Utils.findRequiredViewAsType(source, R.id.web_protocol, "field 'webProtocol'", ProgressWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProcotolActivity target = this.target;
    // target is cleared first, so any later unbind throws instead of touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webProtocol = null;
  }
}
