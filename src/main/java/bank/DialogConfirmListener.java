package bank;

import android.view.View;

import com.milavia.store.ui.activity.mine.bank.AddBankCardActivity;

/**
 * The success dialog's button: closes the dialog and the screen.
 */
public class DialogConfirmListener implements View.OnClickListener {
    public final AddBankCardActivity activity;

    public DialogConfirmListener(AddBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
        activity.finish();
    }
}
