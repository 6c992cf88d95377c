/*
 * Binds PayActivity's amount text, payment radio buttons, pay button and toolbar from a root view,
 * and attaches a click listener to each of the three clickable views. Each listener is given both
 * this binding and the activity. The clickable views are also kept here so that unbind can detach
 * their listeners after clearing the activity's fields.
 */
package com.milavia.store.ui.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milavia.store.R;

import listener.AlipayClickListener;
import listener.PayButtonClickListener;
import listener.WxClickListener;

public class PayActivity_ViewBinding implements Unbinder {
  public PayActivity target;

  /**
   * Used only in unbind to remove the listener; the activity's own field is nulled separately.
   */
  public View rbAlipayView;

  public View rbWxView;

  public View btnPayView;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    target.tvPayMoneyNum = Utils.findRequiredViewAsType(source, R.id.tv_pay_money_num, "field 'tvPayMoneyNum'", TextView.class);
    View view;
    // findRequiredView and castView are used as two steps because the raw view is also needed for
    // the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.rb_alipay, "field 'rbAlipay' and method 'onViewClick'");
    target.rbAlipay = Utils.castView(view, R.id.rb_alipay, "field 'rbAlipay'", RadioButton.class);
    rbAlipayView = view;
    view.setOnClickListener(new AlipayClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rb_wx, "field 'rbWx' and method 'onViewClick'");
    target.rbWx = Utils.castView(view, R.id.rb_wx, "field 'rbWx'", RadioButton.class);
    rbWxView = view;
    view.setOnClickListener(new WxClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClick'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", TextView.class);
    btnPayView = view;
    view.setOnClickListener(new PayButtonClickListener(this, target));
    target.tb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'tb'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    // Throws on a second unbind, since target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPayMoneyNum = null;
    target.rbAlipay = null;
    target.rbWx = null;
    target.btnPay = null;
    target.tb = null;

    // Detaching the listeners drops their references to this binding and to the activity.
    rbAlipayView.setOnClickListener(null);
    rbAlipayView = null;
    rbWxView.setOnClickListener(null);
    rbWxView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
  }
}
