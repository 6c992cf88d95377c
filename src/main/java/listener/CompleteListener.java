/*
 * Receives the update check's completion and only writes a debug log line; the activity is held
 * but not used.
 */
package listener;

import com.milavia.store.ui.activity.MainActivity;

import app.util.LogUtil;
import update.UpdateRequest;

public class CompleteListener implements UpdateRequest.CompleteListener {
    public final MainActivity activity;

    public CompleteListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        LogUtil.d("update", "version check done");
    }
}
