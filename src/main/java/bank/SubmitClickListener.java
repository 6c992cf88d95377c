package bank;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.milavia.store.ui.activity.mine.bank.AddBankCardActivity;
import com.milavia.store.ui.activity.mine.bank.AddBankCardActivity_ViewBinding;

/**
 * The get-code and submit buttons' clicks, past the repeat filter, reach onViewClick.
 */
public class SubmitClickListener extends DebouncingOnClickListener {
  public final AddBankCardActivity_ViewBinding binding;

  public final AddBankCardActivity target;

  public SubmitClickListener(AddBankCardActivity_ViewBinding binding, AddBankCardActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onViewClick(view);
  }
}
