/*
 * Opens the bill detail screen when a row's immediate-payment button is tapped, passing the bill
 * id under zdId.
 */
package ui.listener;

import click.OnItemChildClickListener;
import quick.BaseQuickAdapter;

import android.os.Bundle;
import android.view.View;

import com.milavia.store.R;
import com.milavia.store.model.bean.paybill.PaymentBillResponseBean;
import com.milavia.store.ui.activity.mine.paybill.PaymentBillDetailActivity;
import com.milavia.store.ui.fragment.PaymentBillListFragment;

public class PaymentBillChildClickListener extends OnItemChildClickListener {
  public final PaymentBillListFragment fragment;

  public PaymentBillChildClickListener(PaymentBillListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    switch (view.getId()) {
      case R.id.immediate_payment:
        //Immediate payment
        Bundle bundle = new Bundle();
        // The id is read from the fragment's bill list at the adapter position, so that list must
        // follow the adapter's order. Appending "" turns the id into text.
        bundle.putString("zdId", ((PaymentBillResponseBean) PaymentBillListFragment.getPaymentBills(fragment).get(position)).getId() + "");
        PaymentBillListFragment.openActivity(fragment, PaymentBillDetailActivity.class, bundle);
        break;
    }
  }
}
