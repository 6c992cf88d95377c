package listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.milavia.store.ui.activity.PayActivity;
import com.milavia.store.ui.activity.PayActivity_ViewBinding;

/**
 * Forwards a debounced click to the screen's click handler; one constructor a screen.
 */
public class AlipayClickListener extends DebouncingOnClickListener {
  public final View.OnClickListener target;

  public AlipayClickListener(PayActivity_ViewBinding binding, PayActivity target) {
    this.target = target::onViewClick;
  }

  @Override
  public void doClick(View view) {
    target.onClick(view);
  }
}
