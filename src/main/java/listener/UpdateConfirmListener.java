/*
 * Confirm button of the main screen's update dialog.
 */
package listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.milavia.store.ui.activity.MainActivity;

/**
 * Opens the download page in the browser and closes the update dialog.
 */
public class UpdateConfirmListener implements View.OnClickListener {
    public final MainActivity activity;
    public final String url;

    public UpdateConfirmListener(MainActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        // The intent starts first; if no app handles the url, startActivity throws and the dialog
        // stays open.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        activity.updateDialog.dismiss();
    }
}
