/*
 * Receives a failed version check and only logs it under the "update" tag; the held main activity
 * is never touched here.
 */
package listener;

import com.milavia.store.ui.activity.MainActivity;

import app.util.LogUtil;
import update.UpdateRequest;

public class ErrorListener implements UpdateRequest.ErrorListener {
    public final MainActivity activity;

    public ErrorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Exception e) {
        LogUtil.e("update", "version check failed: " + e);
    }
}
