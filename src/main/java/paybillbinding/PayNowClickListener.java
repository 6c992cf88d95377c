/*
 * Connects the bill detail screen's bound view to PaymentBillDetailActivity.onViewClick; doClick
 * runs only for clicks the debouncing base class accepts and passes the tapped view through
 * unchanged.
 */
package paybillbinding;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.milavia.store.ui.activity.mine.paybill.PaymentBillDetailActivity;
import com.milavia.store.ui.activity.mine.paybill.PaymentBillDetailActivity_ViewBinding;

/**
 * Clicks that pass the repeat filter reach the screen's click method.
 */
public class PayNowClickListener extends DebouncingOnClickListener {
  public final PaymentBillDetailActivity_ViewBinding binding;

  public final PaymentBillDetailActivity target;

  public PayNowClickListener(PaymentBillDetailActivity_ViewBinding binding, PaymentBillDetailActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onViewClick(view);
  }
}
