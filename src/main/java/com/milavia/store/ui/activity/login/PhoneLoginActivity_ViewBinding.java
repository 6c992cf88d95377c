/*
 * Binds PhoneLoginActivity's views in the same way as LoginActivity's binding. The constructor
 * fills all six annotated fields and gives the clear, submit and get-code views their own click
 * listeners, built from this binding and the activity. The two text fields and the get-code label
 * are bound without listeners. unbind clears every field, detaches the three listeners, and may
 * run only once.
 */
package com.milavia.store.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import com.milavia.store.R;

import listener.CleanClickListener;
import listener.SubmitClickListener;
import listener.GetCodeClickListener;

public class PhoneLoginActivity_ViewBinding implements Unbinder {
  public PhoneLoginActivity target;

  public View viewLoginClean;

  public View viewLoginSubmit;

  public View viewGetCode;

  @UiThread
  public PhoneLoginActivity_ViewBinding(PhoneLoginActivity target) {
    // Searches the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneLoginActivity_ViewBinding(final PhoneLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up and casts in one step. It throws if the id is missing or the
    // view has another type.
    target.mEtLoginPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_login_phone_number, "field 'mEtLoginPhoneNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_clean, "field 'mLoginClean' and method 'onClick'");
    target.mLoginClean = Utils.castView(view, R.id.login_clean, "field 'mLoginClean'", ImageView.class);
    viewLoginClean = view;
    // Each clickable view here gets a distinct listener class, unlike LoginActivity's binding,
    // where three views share one.
    view.setOnClickListener(new CleanClickListener(this, target));
    target.mEtLoginPhoneCode = Utils.findRequiredViewAsType(source, R.id.et_login_phone_code, "field 'mEtLoginPhoneCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login_submit, "field 'mTvLoginSubmit' and method 'onClick'");
    target.mTvLoginSubmit = Utils.castView(view, R.id.tv_login_submit, "field 'mTvLoginSubmit'", TextView.class);
    viewLoginSubmit = view;
    view.setOnClickListener(new SubmitClickListener(this, target));
    target.mTvLoginGetCode = Utils.findRequiredViewAsType(source, R.id.tv_login_get_code, "field 'mTvLoginGetCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_get_code, "field 'mLlGetCode' and method 'onClick'");
    target.mLlGetCode = Utils.castView(view, R.id.ll_get_code, "field 'mLlGetCode'", LinearLayout.class);
    viewGetCode = view;
    view.setOnClickListener(new GetCodeClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneLoginActivity target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtLoginPhoneNumber = null;
    target.mLoginClean = null;
    target.mEtLoginPhoneCode = null;
    target.mTvLoginSubmit = null;
    target.mTvLoginGetCode = null;
    target.mLlGetCode = null;

    // Detaching the listeners releases their hold on this binding and the activity.
    viewLoginClean.setOnClickListener(null);
    viewLoginClean = null;
    viewLoginSubmit.setOnClickListener(null);
    viewLoginSubmit = null;
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
  }
}
