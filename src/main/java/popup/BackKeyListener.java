/*
 * Key listener for a BasePopupWindow's view.
 */
package popup;

import android.view.KeyEvent;
import android.view.View;

import com.milavia.store.widget.BasePopupWindow;

/**
 * Back closes the popup.
 */
public class BackKeyListener implements View.OnKeyListener {
    private final BasePopupWindow popupWindow;

    public BackKeyListener(BasePopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            popupWindow.dismiss();
            // Returning true consumes Back so it does not reach the activity as well; any other
            // key returns false and passes on.
            return true;
        }
        return false;
    }
}
