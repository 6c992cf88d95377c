/*
 * Holds the login activity and passes each click that gets through to its onClick with the tapped
 * view; the binding argument is not kept.
 */
package listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.milavia.store.ui.activity.login.LoginActivity;
import com.milavia.store.ui.activity.login.LoginActivity_ViewBinding;

/**
 * Forwards a debounced click to the screen's click handler.
 */
public class LoginClickListener extends DebouncingOnClickListener {
  public final LoginActivity target;

  public LoginClickListener(LoginActivity_ViewBinding binding, LoginActivity target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onClick(view);
  }
}
