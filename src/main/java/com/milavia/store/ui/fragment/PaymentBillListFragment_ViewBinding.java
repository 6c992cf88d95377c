/*
 * Connects PaymentBillListFragment's list and refresh-layout fields to views in the inflated
 * layout, and clears them again in unbind.
 */
package com.milavia.store.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milavia.store.R;
import com.milavia.store.widget.AudioBGARefreshLayout;

public class PaymentBillListFragment_ViewBinding implements Unbinder {
  public PaymentBillListFragment fragment;

  @UiThread
  public PaymentBillListFragment_ViewBinding(PaymentBillListFragment target, View source) {
    this.fragment = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, so a
    // layout lacking either view fails here.
    target.rcyPaymentBill = Utils.findRequiredViewAsType(source, R.id.rcy_payment_bill, "field 'rcyPaymentBill'", RecyclerView.class);
    target.paymentBillRefreshLayout = Utils.findRequiredViewAsType(source, R.id.payment_bill_refresh_layout, "field 'paymentBillRefreshLayout'", AudioBGARefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentBillListFragment target = this.fragment;
    // Bindings can be cleared once only; a second unbind finds fragment null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    target.rcyPaymentBill = null;
    target.paymentBillRefreshLayout = null;
  }
}
