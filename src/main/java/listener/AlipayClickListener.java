package listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.milavia.store.ui.activity.mine.PersonalInfoActivity;
import com.milavia.store.ui.activity.mine.PersonalInfoActivity_ViewBinding;

/**
 * Clicks on the screen's rows, past the repeat filter, reach the screen's click method.
 */
public class AlipayClickListener extends DebouncingOnClickListener {
  public final PersonalInfoActivity_ViewBinding binding;

  public final PersonalInfoActivity target;

  public AlipayClickListener(PersonalInfoActivity_ViewBinding binding, PersonalInfoActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onViewClick(view);
  }
}
