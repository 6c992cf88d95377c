/*
 * Binds the result activity's views, ButterKnife-style. One lookup of the query view both fills
 * its field and receives QueryClickListener, and the image and hint views are assigned directly.
 * unbind reverses this and fails if called twice.
 */
package com.milavia.store.ui.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milavia.store.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import listener.QueryClickListener;

public class RealNameFaceIdentifyResultActivity_ViewBinding implements Unbinder {
  public RealNameFaceIdentifyResultActivity target;

  public View viewQuery;

  @UiThread
  public RealNameFaceIdentifyResultActivity_ViewBinding(RealNameFaceIdentifyResultActivity target) {
    // Uses the decor view as the search root, so this must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameFaceIdentifyResultActivity_ViewBinding(RealNameFaceIdentifyResultActivity target, View source) {
    this.target = target;

    View view;
    target.ivRealNameResultImg = Utils.findRequiredViewAsType(source, R.id.iv_real_name_result_img, "field 'ivRealNameResultImg'", ImageView.class);
    target.tvRealNameResultHint = Utils.findRequiredViewAsType(source, R.id.tv_real_name_result_hint, "field 'tvRealNameResultHint'", TextView.class);
    // A single required lookup serves both the field and the click listener; castView then checks
    // that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_real_name_result_query, "field 'tvRealNameResultQuery' and method 'onViewClick'");
    target.tvRealNameResultQuery = Utils.castView(view, R.id.tv_real_name_result_query, "field 'tvRealNameResultQuery'", TextView.class);
    viewQuery = view;
    // The listener receives the binding and the activity.
    view.setOnClickListener(new QueryClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    RealNameFaceIdentifyResultActivity target = this.target;
    // Clearing target first makes a repeated unbind fail fast instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRealNameResultImg = null;
    target.tvRealNameResultHint = null;
    target.tvRealNameResultQuery = null;

    // Removing the listener stops the view from calling into the unbound activity.
    viewQuery.setOnClickListener(null);
    viewQuery = null;
  }
}
