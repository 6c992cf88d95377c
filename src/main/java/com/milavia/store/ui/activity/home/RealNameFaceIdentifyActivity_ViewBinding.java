/*
 * Wires the face-identify activity to its layout, ButterKnife-style. The constructor looks up
 * three required views in the given root, assigns them to the activity's fields and attaches
 * FaceClickListener to the take-picture view. unbind nulls the fields and removes that listener.
 */
package com.milavia.store.ui.activity.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milavia.store.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import listener.FaceClickListener;

public class RealNameFaceIdentifyActivity_ViewBinding implements Unbinder {
  public RealNameFaceIdentifyActivity target;

  public View viewTakePicture;

  @UiThread
  public RealNameFaceIdentifyActivity_ViewBinding(RealNameFaceIdentifyActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameFaceIdentifyActivity_ViewBinding(RealNameFaceIdentifyActivity target, View source) {
    this.target = target;

    View view;
    target.llTakePictureHint = Utils.findRequiredViewAsType(source, R.id.ll_take_picture_hint, "field 'llTakePictureHint'", LinearLayout.class);
    target.flFaceIdentifying = Utils.findRequiredViewAsType(source, R.id.fl_face_identifying, "field 'flFaceIdentifying'", FrameLayout.class);
    target.ivFaceIdentifying = Utils.findRequiredViewAsType(source, R.id.iv_face_identifying, "field 'ivFaceIdentifying'", ImageView.class);
    // The take-picture view is only kept so its listener can be removed in unbind; the activity
    // has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_take_picture, "method 'onViewClick'");
    viewTakePicture = view;
    view.setOnClickListener(new FaceClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    RealNameFaceIdentifyActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTakePictureHint = null;
    target.flFaceIdentifying = null;
    target.ivFaceIdentifying = null;

    viewTakePicture.setOnClickListener(null);
    viewTakePicture = null;
  }
}
