package flowpeople;

import android.graphics.BitmapFactory;

import app.util.IdCardOcrHelper;
import idcard.IdCardInfo;

import com.milavia.store.ui.activity.mine.flowpeople.FlowPeopleStep1Activity;

/**
 * A read card fills step 1's fields, opens its next step and shows the photo; a failure is shown
 * as a toast.
 */
public class IdCardOcrCallback implements IdCardOcrHelper.Callback {
  public final FlowPeopleStep1Activity activity;
  public final String path;

  public IdCardOcrCallback(FlowPeopleStep1Activity activity, String path) {
    this.activity = activity;
    this.path = path;
  }

  @Override
  public void onRecognized(IdCardInfo info) {
    FlowPeopleStep1Activity.fillCardInfo(activity, info);
    FlowPeopleStep1Activity.setIdCardUploaded(activity, true);
    activity.iv_flow_people_step1_ocr.setImageBitmap(BitmapFactory.decodeFile(path));
  }

  @Override
  public void onFailed(String msg) {
    activity.showToast(msg);
  }
}
