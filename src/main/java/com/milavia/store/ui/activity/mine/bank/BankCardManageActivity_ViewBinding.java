/*
 * Binds the card list's RecyclerView and wires the add_bank_card view to an
 * AddBankCardClickListener, built with this binding and the activity.
 */
package com.milavia.store.ui.activity.mine.bank;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bank.AddBankCardClickListener;

import com.milavia.store.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class BankCardManageActivity_ViewBinding implements Unbinder {
  public BankCardManageActivity target;

  public View view2131296637;

  @UiThread
  public BankCardManageActivity_ViewBinding(BankCardManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardManageActivity_ViewBinding(final BankCardManageActivity target, View source) {
    this.target = target;

    View view;
    target.rcyBankCard = Utils.findRequiredViewAsType(source, R.id.rcy_bank_card, "field 'rcyBankCard'", RecyclerView.class);
    // add_bank_card has no matching field, so the view is kept only here for unbind().
    view = Utils.findRequiredView(source, R.id.add_bank_card, "method 'onViewClick'");
    view2131296637 = view;
    view.setOnClickListener(new AddBankCardClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardManageActivity target = this.target;
    // A second unbind() throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyBankCard = null;

    // Removes the click listener so the view no longer refers to this binding after unbind.
    view2131296637.setOnClickListener(null);
    view2131296637 = null;
  }
}
