/*
 * Binds the add-card screen's five input fields and its two buttons to the activity's fields. Each
 * button gets its own SubmitClickListener instance, built with this binding and the activity.
 * unbind() clears all seven fields and detaches both listeners; a second call throws
 * IllegalStateException.
 */
package com.milavia.store.ui.activity.mine.bank;

import listener.SubmitClickListener;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milavia.store.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class AddBankCardActivity_ViewBinding implements Unbinder {
  public AddBankCardActivity target;

  public View view2131296755;

  public View view2131296756;

  @UiThread
  public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankCardActivity_ViewBinding(final AddBankCardActivity target, View source) {
    this.target = target;

    View view;
    target.etAddBankCardholder = Utils.findRequiredViewAsType(source, R.id.et_add_bank_cardholder, "field 'etAddBankCardholder'", EditText.class);
    target.etAddBankIdcard = Utils.findRequiredViewAsType(source, R.id.et_add_bank_idcard, "field 'etAddBankIdcard'", EditText.class);
    target.etAddBankCardNumber = Utils.findRequiredViewAsType(source, R.id.et_add_bank_card_number, "field 'etAddBankCardNumber'", EditText.class);
    target.etAddBankObligatePhone = Utils.findRequiredViewAsType(source, R.id.et_add_bank_obligate_phone, "field 'etAddBankObligatePhone'", EditText.class);
    // Looked up as a plain View first so the same object can be cast into the field, remembered,
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_add_bank_get_phone_code, "field 'tvAddBankGetPhoneCode' and method 'onViewClick'");
    target.tvAddBankGetPhoneCode = Utils.castView(view, R.id.tv_add_bank_get_phone_code, "field 'tvAddBankGetPhoneCode'", TextView.class);
    // Kept so unbind() can remove the get-code button's listener.
    view2131296755 = view;
    view.setOnClickListener(new SubmitClickListener(this, target));
    target.etAddBankObligatePhoneCode = Utils.findRequiredViewAsType(source, R.id.et_add_bank_obligate_phone_code, "field 'etAddBankObligatePhoneCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add_bank_submit, "field 'tvAddBankSubmit' and method 'onViewClick'");
    target.tvAddBankSubmit = Utils.castView(view, R.id.tv_add_bank_submit, "field 'tvAddBankSubmit'", TextView.class);
    // Kept for the same reason for the submit button; the local variable view is reused for it.
    view2131296756 = view;
    view.setOnClickListener(new SubmitClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBankCardActivity target = this.target;
    // Guards against a second unbind(), since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAddBankCardholder = null;
    target.etAddBankIdcard = null;
    target.etAddBankCardNumber = null;
    target.etAddBankObligatePhone = null;
    target.tvAddBankGetPhoneCode = null;
    target.etAddBankObligatePhoneCode = null;
    target.tvAddBankSubmit = null;

    // Both listeners are removed before the views are dropped, so the button views stop calling
    // into the cleared binding.
    view2131296755.setOnClickListener(null);
    view2131296755 = null;
    view2131296756.setOnClickListener(null);
    view2131296756 = null;
  }
}
