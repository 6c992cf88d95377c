/*
 * OkHttp answers off the main thread, so both outcomes post their UI work through runOnUiThread. A
 * network failure and any reply not marked success both end in showError.
 */
package listener;

import androidx.annotation.NonNull;

import com.milavia.store.R;
import com.milavia.store.ui.activity.home.RealNameFaceIdentifyActivity;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * The face comparison's answer: a match goes on to the upload, anything else shows its message
 * and resets the screen, on the main thread.
 */
public class PapersContrastCallback implements Callback {
  public final RealNameFaceIdentifyActivity activity;

  public PapersContrastCallback(RealNameFaceIdentifyActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFailure(@NonNull Call call, @NonNull IOException e) {
    activity.runOnUiThread(() -> activity.showError(activity.getString(R.string.face_compare_failed)));
  }

  @Override
  public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
    // Defaults for when the body cannot be read or parsed: the generic failure text and no match.
    String message = activity.getString(R.string.face_compare_failed);
    boolean matched = false;
    try {
      JSONObject result = new JSONObject(response.body().string());
      matched = result.optBoolean("success");
      message = result.optString("message", message);
    } catch (Exception e) {
      e.printStackTrace();
    }
    if (matched) {
      activity.runOnUiThread(activity::uploadFaceImage);
    } else {
      // Copied to a final local because message is reassigned above and a lambda cannot capture
      // it.
      String shown = message;
      activity.runOnUiThread(() -> activity.showError(shown));
    }
  }
}
