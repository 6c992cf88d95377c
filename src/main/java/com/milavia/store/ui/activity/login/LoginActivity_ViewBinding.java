/*
 * Wires LoginActivity's views in ButterKnife's binding style. The constructor looks up each view
 * by id, fills the activity's annotated fields, and attaches a click listener that holds both this
 * binding and the activity. The one-argument constructor searches the window's decor view, so the
 * layout must already be set. unbind undoes all of this and may be called only once.
 */
package com.milavia.store.ui.activity.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import com.milavia.store.R;

import listener.LoginClickListener;
import listener.AlipayClickListener;
import listener.WxClickListener;

public class LoginActivity_ViewBinding implements Unbinder {
  public LoginActivity target;

  /**
   * Kept so unbind can detach listeners. The two protocol views have no field in the activity, so
   * these are their only references here.
   */
  public View viewLoginByPhone;

  public View viewLoginAlipay;

  public View viewLoginWx;

  public View viewProtocolService;

  public View viewProtocolPrivacy;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_login_by_phone, "field 'mTvLoginByPhone' and method 'onClick'");
    target.mTvLoginByPhone = Utils.castView(view, R.id.tv_login_by_phone, "field 'mTvLoginByPhone'", TextView.class);
    viewLoginByPhone = view;
    // The phone view and both protocol views share LoginClickListener. QQ (rl_login_alipay) and
    // WeChat each get their own listener type.
    view.setOnClickListener(new LoginClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_login_alipay, "field 'mRlLoginAlipay' and method 'onClick'");
    target.mRlLoginAlipay = Utils.castView(view, R.id.rl_login_alipay, "field 'mRlLoginAlipay'", LinearLayout.class);
    viewLoginAlipay = view;
    view.setOnClickListener(new AlipayClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_login_wx, "field 'mRlLoginWx' and method 'onClick'");
    target.mRlLoginWx = Utils.castView(view, R.id.rl_login_wx, "field 'mRlLoginWx'", LinearLayout.class);
    viewLoginWx = view;
    view.setOnClickListener(new WxClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_protocol_service, "method 'onClick'");
    viewProtocolService = view;
    view.setOnClickListener(new LoginClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_protocol_privacy, "method 'onClick'");
    viewProtocolPrivacy = view;
    view.setOnClickListener(new LoginClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second call comes after target was cleared, so it fails fast with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLoginByPhone = null;
    target.mRlLoginAlipay = null;
    target.mRlLoginWx = null;

    // Removing the listeners drops their references to this binding and the activity, so views
    // that outlive the activity stop keeping it reachable.
    viewLoginByPhone.setOnClickListener(null);
    viewLoginByPhone = null;
    viewLoginAlipay.setOnClickListener(null);
    viewLoginAlipay = null;
    viewLoginWx.setOnClickListener(null);
    viewLoginWx = null;
    viewProtocolService.setOnClickListener(null);
    viewProtocolService = null;
    viewProtocolPrivacy.setOnClickListener(null);
    viewProtocolPrivacy = null;
  }
}
