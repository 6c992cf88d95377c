/*
 * WeChat button listener shared by the login and pay screens; the chosen overload stores
 * LoginActivity.onClick or PayActivity.onViewClick as target, and doClick calls it for each click
 * the debouncing base class accepts.
 */
package listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.milavia.store.ui.activity.PayActivity;
import com.milavia.store.ui.activity.PayActivity_ViewBinding;
import com.milavia.store.ui.activity.login.LoginActivity;
import com.milavia.store.ui.activity.login.LoginActivity_ViewBinding;

/**
 * Clicks that pass the repeat filter reach the screen's click method.
 */
public class WxClickListener extends DebouncingOnClickListener {
  public final View.OnClickListener target;

  public WxClickListener(LoginActivity_ViewBinding binding, LoginActivity target) {
    this.target = target::onClick;
  }

  public WxClickListener(PayActivity_ViewBinding binding, PayActivity target) {
    this.target = target::onViewClick;
  }

  @Override
  public void doClick(View view) {
    target.onClick(view);
  }
}
