package listener;

import android.view.View;

import com.milavia.store.ui.activity.home.RealNameFaceIdentifyActivity;

/**
 * Puts the face screen back to its start: the spinner stops and the take-picture hint shows.
 */
public class ResetStateRunnable implements Runnable {
  public final RealNameFaceIdentifyActivity activity;

  public ResetStateRunnable(RealNameFaceIdentifyActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.ivFaceIdentifying.clearAnimation();
    activity.flFaceIdentifying.setVisibility(View.GONE);
    activity.llTakePictureHint.setVisibility(View.VISIBLE);
  }
}
