/*
 * Connects the pay screen's bound view to PayActivity.onViewClick; doClick runs only for clicks
 * the debouncing base class lets through, with the tapped view unchanged.
 */
package listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.milavia.store.ui.activity.PayActivity;
import com.milavia.store.ui.activity.PayActivity_ViewBinding;

/**
 * Clicks that pass the repeat filter reach the screen's click method.
 */
public class PayButtonClickListener extends DebouncingOnClickListener {
  public final PayActivity_ViewBinding binding;

  public final PayActivity target;

  public PayButtonClickListener(PayActivity_ViewBinding binding, PayActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onViewClick(view);
  }
}
