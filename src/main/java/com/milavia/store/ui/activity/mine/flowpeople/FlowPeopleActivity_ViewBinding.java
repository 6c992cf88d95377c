/*
 * Binds FlowPeopleActivity's tab layout and ViewPager by ID under a root view. It attaches a
 * FlowPeopleClickListener, built from this binding and the activity, to the tv_declare_house view.
 * unbind nulls the fields and detaches the listener, and it may run only once.
 */
package com.milavia.store.ui.activity.mine.flowpeople;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.Keep;

import com.flyco.tablayout.SlidingTabLayout;
import com.milavia.store.R;

import flowpeople.FlowPeopleClickListener;

public class FlowPeopleActivity_ViewBinding implements Unbinder {
  public FlowPeopleActivity target;

  /**
   * Kept so unbind can still reach the declare-house view and remove its listener.
   */
  public View declareHouseView;

  @Keep
  public FlowPeopleActivity_ViewBinding(FlowPeopleActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @Keep
  public FlowPeopleActivity_ViewBinding(final FlowPeopleActivity target, View source) {
    this.target = target;

    View view;
    target.mStLayout = Utils.findRequiredViewAsType(source, R.id.st_layout, "field 'mStLayout'", SlidingTabLayout.class);
    target.mVpTab = Utils.findRequiredViewAsType(source, R.id.mVpTab, "field 'mVpTab'", ViewPager.class);

    // The text names the target's onClick handler and is used only in the error thrown when the
    // view is missing.
    view = Utils.findRequiredView(source, R.id.tv_declare_house, "method 'onClick'");
    declareHouseView = view;
    view.setOnClickListener(new FlowPeopleClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    FlowPeopleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind throw.
    this.target = null;

    target.mStLayout = null;
    target.mVpTab = null;

    // Removing the listener drops the activity reference it was built with.
    declareHouseView.setOnClickListener(null);
    declareHouseView = null;
  }
}
