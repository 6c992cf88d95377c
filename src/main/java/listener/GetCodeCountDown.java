/*
 * Drives the get-code countdown on the phone login screen, re-enabling the button and restoring
 * its label when time runs out.
 */
package listener;

import android.os.CountDownTimer;

import com.milavia.store.ui.activity.login.PhoneLoginActivity;

/**
 * While it runs, the get-code button shows the seconds left and cannot be tapped.
 */
public class GetCodeCountDown extends CountDownTimer {
    public final PhoneLoginActivity activity;

    public GetCodeCountDown(PhoneLoginActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.mLlGetCode.setEnabled(false);
        // Rounds up, so 4001 ms left shows 5s and 1 ms shows 1s, never 0s.
        activity.mTvLoginGetCode.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        activity.mLlGetCode.setEnabled(true);
        activity.mTvLoginGetCode.setText("获取验证码");
    }
}
