/*
 * Looks up nine input views of FlowPeopleStep3Activity inside a root view, stores them in the
 * activity's fields, and attaches a FlowPeopleStep3ClickListener to four views: three of those
 * fields plus the view with id action. The constructor does all the binding in one pass, and
 * unbind undoes it by nulling the same fields and detaching the four listeners. The four view
 * fields keep the clickable views so that unbind can still reach them once the activity's fields
 * are cleared. Both constructors and unbind are marked for the UI thread, and unbind can succeed
 * only once per instance.
 */
package com.milavia.store.ui.activity.mine.flowpeople;

import flowpeoplebinding.FlowPeopleStep3ClickListener;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milavia.store.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class FlowPeopleStep3Activity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  public FlowPeopleStep3Activity target;

  /**
   * Kept only so unbind can remove the click listener from this view. The other three view fields
   * do the same job for their own views.
   */
  public View view2131296818;

  public View view2131296819;

  public View view2131296820;

  public View view2131296316;

  @UiThread
  public FlowPeopleStep3Activity_ViewBinding(FlowPeopleStep3Activity target) {
    // Searches from the window's decor view, so the content layout must already be set. A required
    // lookup throws when its id is not found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlowPeopleStep3Activity_ViewBinding(final FlowPeopleStep3Activity target, View source) {
    this.target = target;

    // Reused for each clickable view, so the same instance can be cast into a field, saved for
    // unbind and given a listener.
    View view;
    target.etInformationPerfectOccupation = Utils.findRequiredViewAsType(source, R.id.et_information_perfect_occupation, "field 'etInformationPerfectOccupation'", EditText.class);
    target.etInformationPerfectWorkUnit = Utils.findRequiredViewAsType(source, R.id.et_information_perfect_workUnit, "field 'etInformationPerfectWorkUnit'", EditText.class);
    target.etInformationPerfectWorkAddress = Utils.findRequiredViewAsType(source, R.id.et_information_perfect_workAddress, "field 'etInformationPerfectWorkAddress'", EditText.class);
    target.etInformationPerfectWordPhone = Utils.findRequiredViewAsType(source, R.id.et_information_perfect_wordPhone, "field 'etInformationPerfectWordPhone'", EditText.class);
    // The message names both the field and the onClick method. It only shows up in the exception
    // thrown when the id is absent.
    view = Utils.findRequiredView(source, R.id.tv_information_perfect_educationalLevel, "field 'tvInformationPerfectEducationalLevel' and method 'onClick'");
    target.tvInformationPerfectEducationalLevel = Utils.castView(view, R.id.tv_information_perfect_educationalLevel, "field 'tvInformationPerfectEducationalLevel'", EditText.class);
    view2131296818 = view;
    // Each clickable view gets its own listener instance, built from this binding and the target
    // activity.
    view.setOnClickListener(new FlowPeopleStep3ClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_information_perfect_marriageStatus, "field 'tvInformationPerfectMarriageStatus' and method 'onClick'");
    target.tvInformationPerfectMarriageStatus = Utils.castView(view, R.id.tv_information_perfect_marriageStatus, "field 'tvInformationPerfectMarriageStatus'", EditText.class);
    view2131296819 = view;
    view.setOnClickListener(new FlowPeopleStep3ClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_information_perfect_politicsFace, "field 'tvInformationPerfectPoliticsFace' and method 'onClick'");
    target.tvInformationPerfectPoliticsFace = Utils.castView(view, R.id.tv_information_perfect_politicsFace, "field 'tvInformationPerfectPoliticsFace'", EditText.class);
    view2131296820 = view;
    view.setOnClickListener(new FlowPeopleStep3ClickListener(this, target));
    target.etInformationPerfectBabyName = Utils.findRequiredViewAsType(source, R.id.et_information_perfect_babyName, "field 'etInformationPerfectBabyName'", EditText.class);
    target.etInformationPerfectBabyCardNumber = Utils.findRequiredViewAsType(source, R.id.et_information_perfect_babyCardNumber, "field 'etInformationPerfectBabyCardNumber'", EditText.class);
    // The action view is only clicked and never stored in the activity, so view2131296316 is the
    // only reference to it here.
    view = Utils.findRequiredView(source, R.id.action, "method 'onClick'");
    view2131296316 = view;
    view.setOnClickListener(new FlowPeopleStep3ClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    FlowPeopleStep3Activity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other fields, so the instance counts as unbound even if a later step
    // throws.
    this.target = null;

    // After this, any read of these fields in the activity returns null.
    target.etInformationPerfectOccupation = null;
    target.etInformationPerfectWorkUnit = null;
    target.etInformationPerfectWorkAddress = null;
    target.etInformationPerfectWordPhone = null;
    target.tvInformationPerfectEducationalLevel = null;
    target.tvInformationPerfectMarriageStatus = null;
    target.tvInformationPerfectPoliticsFace = null;
    target.etInformationPerfectBabyName = null;
    target.etInformationPerfectBabyCardNumber = null;

    // Listeners are removed through the views kept in this binding, because the activity's fields
    // are already null at this point.
    view2131296818.setOnClickListener(null);
    view2131296818 = null;
    view2131296819.setOnClickListener(null);
    view2131296819 = null;
    view2131296820.setOnClickListener(null);
    view2131296820 = null;
    view2131296316.setOnClickListener(null);
    view2131296316 = null;
  }
}
