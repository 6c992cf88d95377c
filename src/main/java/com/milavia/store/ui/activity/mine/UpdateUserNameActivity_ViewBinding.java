package com.milavia.store.ui.activity.mine;

import mine.ViewClickListener;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milavia.store.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class UpdateUserNameActivity_ViewBinding implements Unbinder {
  public UpdateUserNameActivity target;

  public View view2131296891;

  @UiThread
  public UpdateUserNameActivity_ViewBinding(UpdateUserNameActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateUserNameActivity_ViewBinding(final UpdateUserNameActivity target, View source) {
    this.target = target;

    View view;
    target.etUpdateUsername = Utils.findRequiredViewAsType(source, R.id.et_update_username, "field 'etUpdateUsername'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_update_username_submit, "field 'tvUpdateUsernameSubmit' and method 'onViewClick'");
    target.tvUpdateUsernameSubmit = Utils.castView(view, R.id.tv_update_username_submit, "field 'tvUpdateUsernameSubmit'", TextView.class);
    // Kept so unbind() can detach the click listener later.
    view2131296891 = view;
    view.setOnClickListener(new ViewClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateUserNameActivity target = this.target;
    // A second unbind() throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUpdateUsername = null;
    target.tvUpdateUsernameSubmit = null;

    view2131296891.setOnClickListener(null);
    view2131296891 = null;
  }
}
