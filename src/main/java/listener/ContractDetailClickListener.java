/*
 * Forwards each click that passes ButterKnife's repeat filter to the contract detail screen's
 * onViewClick, passing the clicked view along. The binding and the screen are stored at
 * construction.
 */
package listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.milavia.store.ui.activity.mine.contract.ContractDetailActivity;
import com.milavia.store.ui.activity.mine.contract.ContractDetailActivity_ViewBinding;

/**
 * The attachments button's clicks, past the repeat filter, reach onViewClick.
 */
public class ContractDetailClickListener extends DebouncingOnClickListener {
  public final ContractDetailActivity_ViewBinding binding;

  public final ContractDetailActivity target;

  public ContractDetailClickListener(ContractDetailActivity_ViewBinding binding, ContractDetailActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onViewClick(view);
  }
}
