/*
 * Connects the pay result screen's bound view to PayResultActivity.onViewClick; doClick runs only
 * for clicks the debouncing base class accepts and passes the view through unchanged.
 */
package listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.milavia.store.ui.activity.PayResultActivity;
import com.milavia.store.ui.activity.PayResultActivity_ViewBinding;

/**
 * Clicks that pass the repeat filter reach the screen's click method.
 */
public class OkClickListener extends DebouncingOnClickListener {
  public final PayResultActivity_ViewBinding binding;

  public final PayResultActivity target;

  public OkClickListener(PayResultActivity_ViewBinding binding, PayResultActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onViewClick(view);
  }
}
