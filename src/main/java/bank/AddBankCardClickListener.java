/*
 * Handles clicks on the bank card screen's add button. DebouncingOnClickListener drops clicks that
 * come too close together, and each click it lets through goes to the activity's onViewClick with
 * the clicked view.
 */
package bank;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.milavia.store.ui.activity.mine.bank.BankCardManageActivity;
import com.milavia.store.ui.activity.mine.bank.BankCardManageActivity_ViewBinding;

/**
 * The add-card button's clicks, past the repeat filter, reach onViewClick.
 */
public class AddBankCardClickListener extends DebouncingOnClickListener {
  public final BankCardManageActivity_ViewBinding binding;

  public final BankCardManageActivity target;

  public AddBankCardClickListener(BankCardManageActivity_ViewBinding binding, BankCardManageActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    // The clicked view is passed on, so onViewClick can tell which control fired.
    target.onViewClick(view);
  }
}
