/*
 * Connects the user name update screen's bound view to UpdateUserNameActivity.onViewClick; doClick
 * passes the accepted view unchanged, and the stored binding is not read here.
 */
package mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.milavia.store.ui.activity.mine.UpdateUserNameActivity;
import com.milavia.store.ui.activity.mine.UpdateUserNameActivity_ViewBinding;

/**
 * The submit button's clicks, past the repeat filter, reach onViewClick.
 */
public class ViewClickListener extends DebouncingOnClickListener {
  public final UpdateUserNameActivity_ViewBinding binding;

  public final UpdateUserNameActivity target;

  public ViewClickListener(UpdateUserNameActivity_ViewBinding binding, UpdateUserNameActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onViewClick(view);
  }
}
