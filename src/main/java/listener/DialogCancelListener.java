/*
 * Dismisses the face screen's dialog from its cancel button; unlike the confirm path, no camera
 * permission request follows the dismissal.
 */
package listener;

import android.view.View;

import com.milavia.store.ui.activity.home.RealNameFaceIdentifyActivity;

/**
 * Closes the camera reminder.
 */
public class DialogCancelListener implements View.OnClickListener {
  public final RealNameFaceIdentifyActivity activity;

  public DialogCancelListener(RealNameFaceIdentifyActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.dialog.dismiss();
  }
}
