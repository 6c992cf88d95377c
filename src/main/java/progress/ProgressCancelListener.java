/*
 * Cancelling the progress dialog that stands for a request calls dispose on the subscriber that
 * the request reports to.
 */
package progress;

import android.content.DialogInterface;

import com.milavia.store.model.baserx.RxSubscriber;

/**
 * Cancelling the progress dialog drops the request behind it.
 */
public class ProgressCancelListener implements DialogInterface.OnCancelListener {
    private final RxSubscriber subscriber;

    public ProgressCancelListener(RxSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        subscriber.dispose();
    }
}
