/*
 * On click, dismisses the fragment's confirm dialog first and then calls the fragment's callPhone.
 */
package ui.listener;

import android.view.View;

import com.milavia.store.ui.fragment.PersonalFragment;

public class PersonalLogoutListener implements View.OnClickListener {
  public final PersonalFragment fragment;

  public PersonalLogoutListener(PersonalFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    PersonalFragment.getConfirmDialog(fragment).dismiss();
    fragment.callPhone();
  }
}
