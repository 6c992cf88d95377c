/*
 * Finds the SlidingTabLayout and ViewPager of PaymentBillListActivity in a root view and stores
 * them in the activity's fields. unbind nulls them again, and throws IllegalStateException if it
 * is called a second time.
 */
package com.milavia.store.ui.activity.mine.paybill;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.milavia.store.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class PaymentBillListActivity_ViewBinding implements Unbinder {
  public PaymentBillListActivity target;

  @UiThread
  public PaymentBillListActivity_ViewBinding(PaymentBillListActivity target) {
    // Uses the decor view as the lookup root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentBillListActivity_ViewBinding(PaymentBillListActivity target, View source) {
    this.target = target;

    // Throws if either id is missing.
    target.mStLayout = Utils.findRequiredViewAsType(source, R.id.st_layout, "field 'mStLayout'", SlidingTabLayout.class);
    target.mVpTab = Utils.findRequiredViewAsType(source, R.id.vp_tab, "field 'mVpTab'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentBillListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStLayout = null;
    target.mVpTab = null;
  }
}
