/*
 * Drives a get-code TextView: each tick disables it and shows the seconds left, and the finish
 * re-enables it with the get-code text. Each constructor picks the button from one screen.
 */
package listener;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.milavia.store.R;
import com.milavia.store.ui.activity.mine.UpdatePhoneNumberActivity;
import com.milavia.store.ui.activity.mine.bank.AddBankCardActivity;

/**
 * Counts the get-code button down while the sent code is fresh; it can be tapped again at the end.
 */
public class CodeCountDownTimer extends CountDownTimer {
    public final TextView button;

    public CodeCountDownTimer(UpdatePhoneNumberActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.button = activity.tvChangePhoneGetCode;
    }

    public CodeCountDownTimer(AddBankCardActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.button = activity.tvAddBankGetPhoneCode;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        // Integer division floors, so 4,999 ms left shows "4s".
        button.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setText(R.string.get_code);
    }
}
