package listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.milavia.store.ui.activity.home.RealNameFaceIdentifyActivity;
import com.milavia.store.ui.activity.home.RealNameFaceIdentifyActivity_ViewBinding;

/**
 * The base class filters rapid repeat clicks. Accepted clicks go to onViewClick on the activity.
 */
public class FaceClickListener extends DebouncingOnClickListener {
  public final RealNameFaceIdentifyActivity_ViewBinding binding;

  public final RealNameFaceIdentifyActivity activity;

  public FaceClickListener(RealNameFaceIdentifyActivity_ViewBinding binding, RealNameFaceIdentifyActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClick(view);
  }
}
