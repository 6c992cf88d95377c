/*
 * Tapping anywhere on a bill row opens the same detail screen as the row's payment button, with
 * the bill id as text under zdId.
 */
package ui.listener;

import click.OnItemClickListener;
import quick.BaseQuickAdapter;

import android.os.Bundle;
import android.view.View;

import com.milavia.store.model.bean.paybill.PaymentBillResponseBean;
import com.milavia.store.ui.activity.mine.paybill.PaymentBillDetailActivity;
import com.milavia.store.ui.fragment.PaymentBillListFragment;

public class PaymentBillItemClickListener extends OnItemClickListener {
  public final PaymentBillListFragment fragment;

  public PaymentBillItemClickListener(PaymentBillListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    Bundle bundle = new Bundle();
    // Indexes the fragment's bill list by adapter position; a list out of step with the adapter
    // gives the wrong bill or an index error.
    bundle.putString("zdId", ((PaymentBillResponseBean) PaymentBillListFragment.getPaymentBills(fragment).get(position)).getId() + "");
    PaymentBillListFragment.openActivity(fragment, PaymentBillDetailActivity.class, bundle);
  }
}
