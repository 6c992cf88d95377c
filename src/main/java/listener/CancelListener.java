package listener;

import android.view.View;

import com.milavia.store.ui.activity.PayActivity;

/**
 * The exit dialog's "continue paying": closes the dialog and stays.
 */
public class CancelListener implements View.OnClickListener {
  public final PayActivity activity;

  public CancelListener(PayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    PayActivity.getExitDialog(activity).dismiss();
  }
}
