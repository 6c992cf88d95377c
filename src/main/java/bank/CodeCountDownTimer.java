package bank;

import android.os.CountDownTimer;

import com.milavia.store.R;
import com.milavia.store.ui.activity.mine.bank.AddBankCardActivity;

/**
 * Counts the get-code button down while the sent code is fresh; it can be tapped again at the end.
 */
public class CodeCountDownTimer extends CountDownTimer {
    public final AddBankCardActivity activity;

    public CodeCountDownTimer(AddBankCardActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.tvAddBankGetPhoneCode.setEnabled(false);
        activity.tvAddBankGetPhoneCode.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        activity.tvAddBankGetPhoneCode.setEnabled(true);
        activity.tvAddBankGetPhoneCode.setText(R.string.get_code);
    }
}
