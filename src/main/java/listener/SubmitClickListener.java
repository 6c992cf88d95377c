/*
 * Shared submit listener for phone login, add bank card and phone number update. The overload
 * picked by each view binding stores that screen's click method as a View.OnClickListener: onClick
 * for phone login, onViewClick for the others.
 */
package listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.milavia.store.ui.activity.login.PhoneLoginActivity;
import com.milavia.store.ui.activity.login.PhoneLoginActivity_ViewBinding;
import com.milavia.store.ui.activity.mine.UpdatePhoneNumberActivity;
import com.milavia.store.ui.activity.mine.UpdatePhoneNumberActivity_ViewBinding;
import com.milavia.store.ui.activity.mine.bank.AddBankCardActivity;
import com.milavia.store.ui.activity.mine.bank.AddBankCardActivity_ViewBinding;

/**
 * Clicks that pass the repeat filter reach the screen's click method.
 */
public class SubmitClickListener extends DebouncingOnClickListener {
  /**
   * Never null once built, since a method reference on a null target throws at construction; the
   * binding arguments are not stored.
   */
  public final View.OnClickListener target;

  public SubmitClickListener(PhoneLoginActivity_ViewBinding binding, PhoneLoginActivity target) {
    this.target = target::onClick;
  }

  public SubmitClickListener(AddBankCardActivity_ViewBinding binding, AddBankCardActivity target) {
    this.target = target::onViewClick;
  }

  public SubmitClickListener(UpdatePhoneNumberActivity_ViewBinding binding, UpdatePhoneNumberActivity target) {
    this.target = target::onViewClick;
  }

  @Override
  public void doClick(View view) {
    target.onClick(view);
  }
}
