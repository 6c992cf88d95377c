/*
 * Handles child taps in the contract list. Only taps on tv_see act, and the row's order id is
 * passed in a Bundle to the detail screen.
 */
package listener;

import android.os.Bundle;
import android.view.View;

import com.milavia.store.R;
import com.milavia.store.ui.activity.mine.contract.ContractDetailActivity;
import com.milavia.store.ui.activity.mine.contract.MyContracrActivity;

import click.OnItemChildClickListener;
import quick.BaseQuickAdapter;

/**
 * A contract's "see" opens its detail by order id.
 */
public class MyContractItemListener extends OnItemChildClickListener {
    public final MyContracrActivity activity;

    public MyContractItemListener(MyContracrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv_see) {
            Bundle bundle = new Bundle();
            // The position indexes the activity's contract list, so it must match the adapter's
            // rows; appending "" makes a string of whatever getOrderId returns.
            bundle.putString("orderId", MyContracrActivity.getContracts(activity).get(position).getOrderId() + "");
            MyContracrActivity.openActivity(activity, ContractDetailActivity.class, bundle);
        }
    }
}
