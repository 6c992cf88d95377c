package listener;

import android.view.View;

import com.milavia.store.ui.activity.home.RealNameFaceIdentifyActivity;

/**
 * Closes the camera reminder and asks for the camera permission.
 */
public class DialogConfirmListener implements View.OnClickListener {
  public final RealNameFaceIdentifyActivity activity;

  public DialogConfirmListener(RealNameFaceIdentifyActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.dialog.dismiss();
    activity.requestCameraPermission();
  }
}
