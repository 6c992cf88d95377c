package yc;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.milavia.store.ui.activity.home.AddLivePeopleActivity;
import com.milavia.store.ui.activity.home.AddLivePeopleActivity_ViewBinding;

/**
 * The base class filters rapid repeat clicks. Accepted clicks go to onViewClick on the activity.
 */
public class AddLivePeopleClickListener extends DebouncingOnClickListener {
  public final AddLivePeopleActivity_ViewBinding binding;

  public final AddLivePeopleActivity activity;

  public AddLivePeopleClickListener(AddLivePeopleActivity_ViewBinding binding, AddLivePeopleActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClick(view);
  }
}
