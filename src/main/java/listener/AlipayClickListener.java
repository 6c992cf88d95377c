/*
 * Wraps one of three screens' click handlers behind ButterKnife's repeat filter. Each constructor
 * picks a method reference once: onClick for login, onViewClick for pay and personal info. The
 * binding argument is not kept.
 */
package listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.milavia.store.ui.activity.PayActivity;
import com.milavia.store.ui.activity.PayActivity_ViewBinding;
import com.milavia.store.ui.activity.login.LoginActivity;
import com.milavia.store.ui.activity.login.LoginActivity_ViewBinding;
import com.milavia.store.ui.activity.mine.PersonalInfoActivity;
import com.milavia.store.ui.activity.mine.PersonalInfoActivity_ViewBinding;

/**
 * Clicks that pass the repeat filter reach the screen's click method.
 */
public class AlipayClickListener extends DebouncingOnClickListener {
  public final View.OnClickListener target;

  public AlipayClickListener(LoginActivity_ViewBinding binding, LoginActivity target) {
    // Building a method reference on a null target throws NullPointerException here, not at click
    // time.
    this.target = target::onClick;
  }

  public AlipayClickListener(PayActivity_ViewBinding binding, PayActivity target) {
    this.target = target::onViewClick;
  }

  public AlipayClickListener(PersonalInfoActivity_ViewBinding binding, PersonalInfoActivity target) {
    this.target = target::onViewClick;
  }

  @Override
  public void doClick(View view) {
    target.onClick(view);
  }
}
