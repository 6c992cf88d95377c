/*
 * Dismisses the home fragment's cached tip dialog, reached through the owning child-click
 * listener, when its confirm button is tapped.
 */
package ui.listener;

import android.view.View;

import com.milavia.store.ui.fragment.HomeFragment;

public class HomeDialogDismissListener implements View.OnClickListener {
  public final HomeChildClickListener owner;

  public HomeDialogDismissListener(HomeChildClickListener owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    HomeFragment.getDialog(owner.fragment).dismiss();
  }
}
