package progress;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.milavia.store.model.baserx.RxSubscriber;

/**
 * Back closes the progress dialog only when the request may be cancelled; the key is always
 * consumed.
 */
public class ProgressKeyListener implements DialogInterface.OnKeyListener {
    private final RxSubscriber subscriber;

    public ProgressKeyListener(RxSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && RxSubscriber.isCancelable(subscriber)) {
            RxSubscriber.dismissProgress(subscriber);
        }
        return true;
    }
}
