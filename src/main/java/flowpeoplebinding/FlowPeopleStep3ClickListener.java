/*
 * Forwards each click that passes ButterKnife's repeat filter to step 3's onClick, passing the
 * clicked view along. The binding and the screen are stored at construction.
 */
package flowpeoplebinding;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.milavia.store.ui.activity.mine.flowpeople.FlowPeopleStep3Activity;
import com.milavia.store.ui.activity.mine.flowpeople.FlowPeopleStep3Activity_ViewBinding;

/**
 * Clicks that pass the repeat filter reach the screen's click method.
 */
public class FlowPeopleStep3ClickListener extends DebouncingOnClickListener {
  public final FlowPeopleStep3Activity_ViewBinding binding;

  public final FlowPeopleStep3Activity target;

  public FlowPeopleStep3ClickListener(FlowPeopleStep3Activity_ViewBinding binding, FlowPeopleStep3Activity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onClick(view);
  }
}
