/*
 * Injects FlowPeopleStep2Activity's four EditText fields by id and routes the next-step button to
 * its onClick. unbind nulls those fields and detaches the listener. The binding must be made after
 * the layout is set, and unbind may run only once.
 */
package com.milavia.store.ui.activity.mine.flowpeople;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milavia.store.R;

/**
 * Binds step 2's fields into FlowPeopleStep2Activity and sends its next button to onClick.
 */
public class FlowPeopleStep2Activity_ViewBinding implements Unbinder {
  public FlowPeopleStep2Activity target;

  public View nextStep3View;

  @UiThread
  public FlowPeopleStep2Activity_ViewBinding(FlowPeopleStep2Activity target) {
    // Searches from the window's decor view, which covers all content the activity has set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlowPeopleStep2Activity_ViewBinding(final FlowPeopleStep2Activity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is missing from the layout or the view
    // found is not an EditText.
    target.etFlowPeopleHjxxdz = Utils.findRequiredViewAsType(source, R.id.et_flow_people_hjxxdz, "field 'etFlowPeopleHjxxdz'", EditText.class);
    target.etFlowPeopleJzsy = Utils.findRequiredViewAsType(source, R.id.et_flow_people_jzsy, "field 'etFlowPeopleJzsy'", EditText.class);
    target.etFlowPeopleJzcs = Utils.findRequiredViewAsType(source, R.id.et_flow_people_jzcs, "field 'etFlowPeopleJzcs'", EditText.class);
    target.etFlowPeopleBzxx = Utils.findRequiredViewAsType(source, R.id.et_flow_people_bzxx, "field 'etFlowPeopleBzxx'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_flow_people_next_step3, "method 'onClick'");
    nextStep3View = view;
    // The debouncing listener ignores repeat taps while one is pending, so the bean is not passed
    // on and step 3 not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FlowPeopleStep2Activity target = this.target;
    // A null target means unbind already ran; throwing here keeps a second call from acting on
    // fields already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFlowPeopleHjxxdz = null;
    target.etFlowPeopleJzsy = null;
    target.etFlowPeopleJzcs = null;
    target.etFlowPeopleBzxx = null;

    nextStep3View.setOnClickListener(null);
    nextStep3View = null;
  }
}
