/*
 * Cancel button of the personal info screen's unbind alert: it dismisses alertDialog and sends no
 * update, so bindValue and wechatBinding keep their values.
 */
package listener;

import android.view.View;

import com.milavia.store.ui.activity.mine.PersonalInfoActivity;

/**
 * Keeps the account bound: only closes the dialog.
 */
public class UnbindDialogCancelListener implements View.OnClickListener {
    public final PersonalInfoActivity activity;

    public UnbindDialogCancelListener(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.alertDialog.dismiss();
    }
}
