/*
 * Looks up PayResultActivity's result image and hint views and attaches an OkClickListener, built
 * with this binding and the activity, to the OK view. unbind reverses both steps and refuses to
 * run twice.
 */
package com.milavia.store.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milavia.store.R;

import listener.OkClickListener;

public class PayResultActivity_ViewBinding implements Unbinder {
  public PayResultActivity target;

  public View okView;

  @UiThread
  public PayResultActivity_ViewBinding(PayResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
    this.target = target;

    target.ivPayResultImg = Utils.findRequiredViewAsType(source, R.id.iv_pay_result_img, "field 'ivPayResultImg'", ImageView.class);
    target.tvPayResultHint = Utils.findRequiredViewAsType(source, R.id.tv_pay_result_hint, "field 'tvPayResultHint'", TextView.class);
    View view;
    // The OK view is only clicked and not stored on the activity, so the binding keeps its own
    // reference for unbind.
    view = Utils.findRequiredView(source, R.id.okView, "method 'onViewClick'");
    okView = view;
    view.setOnClickListener(new OkClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PayResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPayResultImg = null;
    target.tvPayResultHint = null;

    okView.setOnClickListener(null);
    okView = null;
  }
}
