package listener;

import com.milavia.store.ui.activity.MainActivity;

/**
 * Two seconds after the first Back, a second Back no longer exits.
 */
public class ExitRunnable implements Runnable {
    public final MainActivity activity;

    public ExitRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MainActivity.setBackPressed(activity, false);
    }
}
