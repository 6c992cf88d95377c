/*
 * Binds RealNameActivity's five view fields. Both clickable views, the next button and the
 * protocol link, get their own RealNameClickListener built from this binding and the activity.
 * Both are kept in fields so unbind can detach their listeners. unbind can run only once: it nulls
 * target first, then the activity's fields, then the two listeners.
 */
package com.milavia.store.ui.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milavia.store.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import yc.RealNameClickListener;

public class RealNameActivity_ViewBinding implements Unbinder {
  public RealNameActivity target;

  public View realNameNextView;
  public View protocolView;

  @UiThread
  public RealNameActivity_ViewBinding(RealNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameActivity_ViewBinding(final RealNameActivity target, View source) {
    this.target = target;

    View view;
    target.etInputName = Utils.findRequiredViewAsType(source, R.id.et_input_name, "field 'etInputName'", EditText.class);
    target.etInputIdcard = Utils.findRequiredViewAsType(source, R.id.et_input_idcard, "field 'etInputIdcard'", EditText.class);
    target.llAgreeProtocol = Utils.findRequiredViewAsType(source, R.id.ll_agree_protocol, "field 'llAgreeProtocol'", LinearLayout.class);
    // The next view is both a field and a click target, so it is found once and cast to TextView
    // for the field.
    view = Utils.findRequiredView(source, R.id.tv_real_name_next, "field 'tvRealNameNext' and method 'onViewClick'");
    target.tvRealNameNext = Utils.castView(view, R.id.tv_real_name_next, "field 'tvRealNameNext'", TextView.class);
    realNameNextView = view;
    view.setOnClickListener(new RealNameClickListener(this, target));
    target.cbPrivacy = Utils.findRequiredViewAsType(source, R.id.cb_privacy, "field 'cbPrivacy'", AppCompatCheckBox.class);
    // tv_protocol has no field in the activity; it is looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onViewClick'");
    protocolView = view;
    view.setOnClickListener(new RealNameClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    RealNameActivity target = this.target;
    // A second call throws, because target was already set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInputName = null;
    target.etInputIdcard = null;
    target.llAgreeProtocol = null;
    target.tvRealNameNext = null;
    target.cbPrivacy = null;

    realNameNextView.setOnClickListener(null);
    realNameNextView = null;
    protocolView.setOnClickListener(null);
    protocolView = null;
  }
}
