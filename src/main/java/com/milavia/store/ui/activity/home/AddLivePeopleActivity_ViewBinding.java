/*
 * Connects AddLivePeopleActivity's four view fields to views found by id. Clicks on the submit
 * view go to an AddLivePeopleClickListener built from this binding and the activity. The submit
 * view is also kept in addPeopleQueryView, so unbind can remove its listener. unbind may run once:
 * it nulls target first, then clears the fields, then detaches the click listener.
 */
package com.milavia.store.ui.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milavia.store.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import yc.AddLivePeopleClickListener;

public class AddLivePeopleActivity_ViewBinding implements Unbinder {
  public AddLivePeopleActivity target;

  /**
   * Kept after binding so unbind can clear this view's click listener and drop the reference.
   */
  public View addPeopleQueryView;

  @UiThread
  public AddLivePeopleActivity_ViewBinding(AddLivePeopleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddLivePeopleActivity_ViewBinding(final AddLivePeopleActivity target, View source) {
    this.target = target;

    View view;
    target.etInputLivePeopleName = Utils.findRequiredViewAsType(source, R.id.et_input_live_people_name, "field 'etInputLivePeopleName'", EditText.class);
    target.etInputLivePeoplePhone = Utils.findRequiredViewAsType(source, R.id.et_input_live_people_phone, "field 'etInputLivePeoplePhone'", EditText.class);
    target.cbGiveLivePeopleOpenLockPermission = Utils.findRequiredViewAsType(source, R.id.cb_give_live_people_open_lock_permission, "field 'cbGiveLivePeopleOpenLockPermission'", AppCompatCheckBox.class);
    // One lookup serves both the field and the click handler. castView then checks that the view
    // is a TextView before storing it in the field.
    view = Utils.findRequiredView(source, R.id.tv_add_people_query, "field 'tvAddPeopleQuery' and method 'onViewClick'");
    target.tvAddPeopleQuery = Utils.castView(view, R.id.tv_add_people_query, "field 'tvAddPeopleQuery'", TextView.class);
    addPeopleQueryView = view;
    view.setOnClickListener(new AddLivePeopleClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    AddLivePeopleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInputLivePeopleName = null;
    target.etInputLivePeoplePhone = null;
    target.cbGiveLivePeopleOpenLockPermission = null;
    target.tvAddPeopleQuery = null;

    addPeopleQueryView.setOnClickListener(null);
    addPeopleQueryView = null;
  }
}
