package listener;

import android.view.View;

import com.milavia.store.ui.activity.PayActivity;

/**
 * The exit dialog's "leave": closes the dialog and the pay screen.
 */
public class ConfirmListener implements View.OnClickListener {
  public final PayActivity activity;

  public ConfirmListener(PayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    PayActivity.getExitDialog(activity).dismiss();
    activity.finish();
  }
}
