package yc;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.milavia.store.ui.activity.home.RealNameActivity;
import com.milavia.store.ui.activity.home.RealNameActivity_ViewBinding;

/**
 * The base class filters rapid repeat clicks. Accepted clicks go to onViewClick on the activity.
 */
public class RealNameClickListener extends DebouncingOnClickListener {
  public final RealNameActivity_ViewBinding binding;

  public final RealNameActivity activity;

  public RealNameClickListener(RealNameActivity_ViewBinding binding, RealNameActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClick(view);
  }
}
