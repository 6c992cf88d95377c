package listener;

import com.milavia.store.ui.activity.MainActivity;

import update.UpdateRequest;
import update.UpdateResult;

/**
 * Hands the version check's reply to the main screen to read.
 */
public class ResponseListener implements UpdateRequest.ResponseListener {
    public final MainActivity activity;

    public ResponseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public UpdateResult onResponse(String body) {
        return MainActivity.parseResponse(activity, body);
    }
}
