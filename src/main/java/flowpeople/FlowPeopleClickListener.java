/*
 * Forwards each click that passes ButterKnife's repeat filter to the flow-people screen's onClick,
 * passing the clicked view along. The binding is stored beside the screen.
 */
package flowpeople;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.milavia.store.ui.activity.mine.flowpeople.FlowPeopleActivity;
import com.milavia.store.ui.activity.mine.flowpeople.FlowPeopleActivity_ViewBinding;

/**
 * Clicks that pass the repeat filter reach the screen's click method.
 */
public class FlowPeopleClickListener extends DebouncingOnClickListener {
  public final FlowPeopleActivity_ViewBinding binding;

  public final FlowPeopleActivity target;

  public FlowPeopleClickListener(FlowPeopleActivity_ViewBinding binding, FlowPeopleActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onClick(view);
  }
}
