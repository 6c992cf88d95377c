package listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.milavia.store.ui.activity.login.PhoneLoginActivity;
import com.milavia.store.ui.activity.login.PhoneLoginActivity_ViewBinding;

/**
 * Forwards a debounced click to the screen's click handler.
 */
public class SubmitClickListener extends DebouncingOnClickListener {
  public final PhoneLoginActivity target;

  public SubmitClickListener(PhoneLoginActivity_ViewBinding binding, PhoneLoginActivity target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onClick(view);
  }
}
