/*
 * Binds the ten text views of PaymentBillDetailActivity from a root view and wires the pay-now
 * view to a PayNowClickListener built from this binding and the activity. The constructor fills
 * the activity's fields. unbind nulls those fields, removes the listener through the pay-now view
 * kept in view2131296852 and drops the target, so a second unbind throws IllegalStateException.
 */
package com.milavia.store.ui.activity.mine.paybill;

import paybillbinding.PayNowClickListener;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milavia.store.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class PaymentBillDetailActivity_ViewBinding implements Unbinder {
  public PaymentBillDetailActivity target;

  /**
   * Holds the pay-now view for unbind, which still needs it after the activity's field has been
   * cleared.
   */
  public View view2131296852;

  @UiThread
  public PaymentBillDetailActivity_ViewBinding(PaymentBillDetailActivity target) {
    // Searches from the decor view, so the layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentBillDetailActivity_ViewBinding(final PaymentBillDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the root view.
    target.tvPaymentBillDetailZdlx = Utils.findRequiredViewAsType(source, R.id.tv_payment_bill_detail_zdlx, "field 'tvPaymentBillDetailZdlx'", TextView.class);
    target.tvPaymentBillDetailMoney = Utils.findRequiredViewAsType(source, R.id.tv_payment_bill_detail_money, "field 'tvPaymentBillDetailMoney'", TextView.class);
    target.tvPaymentBillDetailStatus = Utils.findRequiredViewAsType(source, R.id.tv_payment_bill_detail_status, "field 'tvPaymentBillDetailStatus'", TextView.class);
    target.tvPaymentBillDetailZdNumber = Utils.findRequiredViewAsType(source, R.id.tv_payment_bill_detail_zdNumber, "field 'tvPaymentBillDetailZdNumber'", TextView.class);
    target.tvPaymentBillDetailHouse = Utils.findRequiredViewAsType(source, R.id.tv_payment_bill_detail_house, "field 'tvPaymentBillDetailHouse'", TextView.class);
    target.tvPaymentBillDetailPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_payment_bill_detail_pay_price, "field 'tvPaymentBillDetailPayPrice'", TextView.class);
    target.tvPaymentBillDetailZdTimes = Utils.findRequiredViewAsType(source, R.id.tv_payment_bill_detail_zdTimes, "field 'tvPaymentBillDetailZdTimes'", TextView.class);
    target.tvPaymentBillDetailLastPayDate = Utils.findRequiredViewAsType(source, R.id.tv_payment_bill_detail_lastPayDate, "field 'tvPaymentBillDetailLastPayDate'", TextView.class);
    target.tvPaymentBillDetailPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_payment_bill_detail_payStatus, "field 'tvPaymentBillDetailPayStatus'", TextView.class);
    // Found as a plain View first, so the same object can be cast into the field, stored here and
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.tv_payment_bill_detail_payNow, "field 'tvPaymentBillDetailPayNow' and method 'onViewClick'");
    target.tvPaymentBillDetailPayNow = Utils.castView(view, R.id.tv_payment_bill_detail_payNow, "field 'tvPaymentBillDetailPayNow'", TextView.class);
    view2131296852 = view;
    view.setOnClickListener(new PayNowClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentBillDetailActivity target = this.target;
    // Guards against a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are nulled, the activity's view fields return null instead of views from the old
    // layout.
    target.tvPaymentBillDetailZdlx = null;
    target.tvPaymentBillDetailMoney = null;
    target.tvPaymentBillDetailStatus = null;
    target.tvPaymentBillDetailZdNumber = null;
    target.tvPaymentBillDetailHouse = null;
    target.tvPaymentBillDetailPayPrice = null;
    target.tvPaymentBillDetailZdTimes = null;
    target.tvPaymentBillDetailLastPayDate = null;
    target.tvPaymentBillDetailPayStatus = null;
    target.tvPaymentBillDetailPayNow = null;

    // Clearing the listener removes the view's reference to the listener built from this binding
    // and the activity.
    view2131296852.setOnClickListener(null);
    view2131296852 = null;
  }
}
