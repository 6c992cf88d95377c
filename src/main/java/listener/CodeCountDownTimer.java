package listener;

import android.os.CountDownTimer;

import com.milavia.store.R;
import com.milavia.store.ui.activity.mine.UpdatePhoneNumberActivity;

/**
 * Counts the get-code button down while the sent code is fresh; it can be tapped again at the end.
 */
public class CodeCountDownTimer extends CountDownTimer {
    public final UpdatePhoneNumberActivity activity;

    public CodeCountDownTimer(UpdatePhoneNumberActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.tvChangePhoneGetCode.setEnabled(false);
        activity.tvChangePhoneGetCode.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        activity.tvChangePhoneGetCode.setEnabled(true);
        activity.tvChangePhoneGetCode.setText(R.string.get_code);
    }
}
