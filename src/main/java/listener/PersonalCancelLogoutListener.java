/*
 * Cancel button of the personal screen's confirm dialog: the dialog comes from PersonalFragment's
 * static getConfirmDialog and is only dismissed.
 */
package listener;

import android.view.View;

import com.milavia.store.ui.fragment.PersonalFragment;

/**
 * Closes the confirm dialog without dialling.
 */
public class PersonalCancelLogoutListener implements View.OnClickListener {
    public final PersonalFragment fragment;

    public PersonalCancelLogoutListener(PersonalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        PersonalFragment.getConfirmDialog(fragment).dismiss();
    }
}
