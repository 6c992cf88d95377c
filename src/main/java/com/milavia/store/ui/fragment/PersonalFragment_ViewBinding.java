/*
 * Connects PersonalFragment's three display fields to their views and sends taps on the nine menu
 * rows to the fragment through PersonalClickListener. Each row view is kept in a field so unbind
 * can detach its listener before dropping the reference. The fragment field is set while bound and
 * null afterwards, which lets unbind refuse a second call.
 */
package com.milavia.store.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milavia.store.R;
import com.makeramen.roundedimageview.RoundedImageView;

import ui.listener.PersonalClickListener;

public class PersonalFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to reject a repeated call.
   */
  public PersonalFragment fragment;

  public View bankCardView;

  public View optionView;

  public View paymentBillView;

  public View contractView;

  public View personalInfoView;

  public View logoutView;

  public View suggestView;

  public View settingView;

  public View flowPeopleView;

  @UiThread
  public PersonalFragment_ViewBinding(PersonalFragment target, View source) {
    this.fragment = target;

    // One local is reused for each row: find the view, keep it in its field, then attach a
    // listener.
    View view;
    target.ivPersonalAvatar = Utils.findRequiredViewAsType(source, R.id.iv_personal_avatar, "field 'ivPersonalAvatar'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    // findRequiredView throws when the id is missing, so each of these nine rows must exist in the
    // layout.
    view = Utils.findRequiredView(source, R.id.view_bank_card, "method 'onViewClicked'");
    bankCardView = view;
    // Each row gets its own PersonalClickListener built from this binding and the fragment.
    view.setOnClickListener(new PersonalClickListener(PersonalFragment_ViewBinding.this, target));
    view = Utils.findRequiredView(source, R.id.view_option, "method 'onViewClicked'");
    optionView = view;
    view.setOnClickListener(new PersonalClickListener(PersonalFragment_ViewBinding.this, target));
    view = Utils.findRequiredView(source, R.id.view_payment_bill, "method 'onViewClicked'");
    paymentBillView = view;
    view.setOnClickListener(new PersonalClickListener(PersonalFragment_ViewBinding.this, target));
    view = Utils.findRequiredView(source, R.id.view_contract, "method 'onViewClicked'");
    contractView = view;
    view.setOnClickListener(new PersonalClickListener(PersonalFragment_ViewBinding.this, target));
    view = Utils.findRequiredView(source, R.id.rl_personal_info, "method 'onViewClicked'");
    personalInfoView = view;
    view.setOnClickListener(new PersonalClickListener(PersonalFragment_ViewBinding.this, target));
    view = Utils.findRequiredView(source, R.id.view_logout, "method 'onViewClicked'");
    logoutView = view;
    view.setOnClickListener(new PersonalClickListener(PersonalFragment_ViewBinding.this, target));
    view = Utils.findRequiredView(source, R.id.view_suggest, "method 'onViewClicked'");
    suggestView = view;
    view.setOnClickListener(new PersonalClickListener(PersonalFragment_ViewBinding.this, target));
    view = Utils.findRequiredView(source, R.id.view_setting, "method 'onViewClicked'");
    settingView = view;
    view.setOnClickListener(new PersonalClickListener(PersonalFragment_ViewBinding.this, target));
    view = Utils.findRequiredView(source, R.id.view_flow_people, "method 'onViewClicked'");
    flowPeopleView = view;
    view.setOnClickListener(new PersonalClickListener(PersonalFragment_ViewBinding.this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalFragment target = this.fragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    // The display views had no listeners attached here, so only the fragment's fields are cleared.
    target.ivPersonalAvatar = null;
    target.tvName = null;
    target.tvPhoneNumber = null;

    // Listeners are removed before each field is nulled, because afterwards the view can no longer
    // be reached from this binding.
    bankCardView.setOnClickListener(null);
    bankCardView = null;
    optionView.setOnClickListener(null);
    optionView = null;
    paymentBillView.setOnClickListener(null);
    paymentBillView = null;
    contractView.setOnClickListener(null);
    contractView = null;
    personalInfoView.setOnClickListener(null);
    personalInfoView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    suggestView.setOnClickListener(null);
    suggestView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    flowPeopleView.setOnClickListener(null);
    flowPeopleView = null;
  }
}
