/*
 * Blocks touch on the RecyclerView it is attached to while the fragment reports it is not
 * unlockable; the other callbacks only log.
 */
package ui.listener;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.milavia.store.ui.fragment.HomeFragment;

import app.util.LogUtil;
import androidx.annotation.NonNull;

public class HomeTouchListener implements RecyclerView.OnItemTouchListener {
  public final HomeFragment fragment;

  public HomeTouchListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onTouchEvent(@NonNull RecyclerView view, @NonNull MotionEvent event) {
    LogUtil.debug("TAG", "=====onTouchEvent====>");

  }

  @Override
  public boolean onInterceptTouchEvent(@NonNull RecyclerView view, @NonNull MotionEvent event) {
    // Returning true sends the rest of the gesture to onTouchEvent here, which only logs, so the
    // list never scrolls.
    if (!HomeFragment.isUnlockable(fragment)) {
      LogUtil.debug("TAG", "==onInterceptTouchEvent \u7981\u6b62\u6ed1\u52a8 == true=====>");
      return true;
    } else {
      LogUtil.debug("TAG", "==onInterceptTouchEvent \u53ef\u4ee5\u6ed1\u52a8 ===false====>");
      return false;
    }
  }

  @Override
  public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    LogUtil.debug("TAG", "======onRequestDisallowInterceptTouchEvent===>");
  }
}
