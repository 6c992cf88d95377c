/*
 * Captures a text and the login activity so showToast can run later, wherever this Runnable is
 * executed.
 */
package listener;

import com.milavia.store.ui.activity.login.LoginActivity;

public class ShowToastRunnable implements Runnable {
    public final LoginActivity activity;
    public final String text;

    public ShowToastRunnable(LoginActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        activity.showToast(text);
    }
}
