/*
 * Ties the face identify result screen's bound view to
 * RealNameFaceIdentifyResultActivity.onViewClick. Both the binding and the activity are stored,
 * but doClick uses only the activity, handing on the view the base class accepted.
 */
package listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.milavia.store.ui.activity.home.RealNameFaceIdentifyResultActivity;
import com.milavia.store.ui.activity.home.RealNameFaceIdentifyResultActivity_ViewBinding;

/**
 * The base class filters rapid repeat clicks. Accepted clicks go to onViewClick on the activity.
 */
public class QueryClickListener extends DebouncingOnClickListener {
  public final RealNameFaceIdentifyResultActivity_ViewBinding binding;

  public final RealNameFaceIdentifyResultActivity activity;

  public QueryClickListener(RealNameFaceIdentifyResultActivity_ViewBinding binding, RealNameFaceIdentifyResultActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClick(view);
  }
}
