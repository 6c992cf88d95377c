/*
 * Binds ContractDetailActivity's seven detail TextViews and its attachment button from the given
 * view. Clicks on the button go to a ContractDetailClickListener built from this binding and the
 * activity. unbind nulls the fields and detaches the listener, and it may run only once.
 */
package com.milavia.store.ui.activity.mine.contract;

import listener.ContractDetailClickListener;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milavia.store.R;

public class ContractDetailActivity_ViewBinding implements Unbinder {
  public ContractDetailActivity target;

  /**
   * Kept so that unbind can remove the click listener it installed.
   */
  public View additionContractView;

  @UiThread
  public ContractDetailActivity_ViewBinding(ContractDetailActivity target) {
    // The one-argument form searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractDetailActivity_ViewBinding(final ContractDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvContractDetailUsername = Utils.findRequiredViewAsType(source, R.id.tv_contract_detail_username, "field 'tvContractDetailUsername'", TextView.class);
    target.tvContractDetailPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_contract_detail_phone_number, "field 'tvContractDetailPhoneNumber'", TextView.class);
    target.tvContractDetailCardType = Utils.findRequiredViewAsType(source, R.id.tv_contract_detail_card_type, "field 'tvContractDetailCardType'", TextView.class);
    target.tvContractDetailCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_contract_detail_card_number, "field 'tvContractDetailCardNumber'", TextView.class);
    target.tvContractDetailHouseAddress = Utils.findRequiredViewAsType(source, R.id.tv_contract_detail_house_address, "field 'tvContractDetailHouseAddress'", TextView.class);
    target.tvContractDetailSignDate = Utils.findRequiredViewAsType(source, R.id.tv_contract_detail_sign_date, "field 'tvContractDetailSignDate'", TextView.class);
    target.tvContractDetailEndDate = Utils.findRequiredViewAsType(source, R.id.tv_contract_detail_end_date, "field 'tvContractDetailEndDate'", TextView.class);
    // findRequiredView fails if the id is absent; the description string names the handler method
    // for that error.
    view = Utils.findRequiredView(source, R.id.tv_contract_detail_addition_contract, "method 'onViewClick'");
    additionContractView = view;
    // The listener gets both this binding and the activity.
    view.setOnClickListener(new ContractDetailClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractDetailActivity target = this.target;
    // The first unbind nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContractDetailUsername = null;
    target.tvContractDetailPhoneNumber = null;
    target.tvContractDetailCardType = null;
    target.tvContractDetailCardNumber = null;
    target.tvContractDetailHouseAddress = null;
    target.tvContractDetailSignDate = null;
    target.tvContractDetailEndDate = null;

    // The listener is detached before the stored view reference is dropped, which requires
    // additionContractView to still be set.
    additionContractView.setOnClickListener(null);
    additionContractView = null;
  }
}
