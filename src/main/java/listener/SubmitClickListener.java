package listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.milavia.store.ui.activity.mine.UpdatePhoneNumberActivity;
import com.milavia.store.ui.activity.mine.UpdatePhoneNumberActivity_ViewBinding;

/**
 * Clicks on a submit button, past the repeat filter, reach the screen's click method.
 */
public class SubmitClickListener extends DebouncingOnClickListener {
  public final UpdatePhoneNumberActivity_ViewBinding binding;

  public final UpdatePhoneNumberActivity target;

  public SubmitClickListener(UpdatePhoneNumberActivity_ViewBinding binding, UpdatePhoneNumberActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onViewClick(view);
  }
}
