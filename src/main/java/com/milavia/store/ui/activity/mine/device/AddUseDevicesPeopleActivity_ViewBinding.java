/*
 * Binds the three views of AddUseDevicesPeopleActivity. The constructor finds each view by ID
 * under a root view and stores it in the activity's public fields. unbind later sets those fields
 * to null, so the activity stops holding the views; it may run only once.
 */
package com.milavia.store.ui.activity.mine.device;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.Keep;

import com.milavia.store.R;

public class AddUseDevicesPeopleActivity_ViewBinding implements Unbinder {
  public AddUseDevicesPeopleActivity target;

  @Keep
  public AddUseDevicesPeopleActivity_ViewBinding(AddUseDevicesPeopleActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @Keep
  public AddUseDevicesPeopleActivity_ViewBinding(AddUseDevicesPeopleActivity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is not found or the view has a different type; the quoted text
    // names the field in that error.
    target.etInputDeviceUsePeopleName = Utils.findRequiredViewAsType(source, R.id.et_input_device_use_people_name, "field 'etInputDeviceUsePeopleName'", EditText.class);
    target.etInputDeviceUsePeoplePhone = Utils.findRequiredViewAsType(source, R.id.et_input_device_use_people_phone, "field 'etInputDeviceUsePeoplePhone'", EditText.class);
    target.tvDeviceUseAddPeopleQuery = Utils.findRequiredViewAsType(source, R.id.tv_device_use_add_people_query, "field 'tvDeviceUseAddPeopleQuery'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddUseDevicesPeopleActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInputDeviceUsePeopleName = null;
    target.etInputDeviceUsePeoplePhone = null;
    target.tvDeviceUseAddPeopleQuery = null;
  }
}
