/*
 * Fades the screen behind a popup: on every frame of a ValueAnimator it copies the animated value
 * into the alpha of the window of the activity that hosts the popup.
 */
package popup;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.WindowManager;

import com.milavia.store.widget.BasePopupWindow;

/**
 * Sets the screen's window alpha to the animated value while the popup opens or closes.
 */
public class FadeInUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Provides only the context; its getContext must return an Activity, or the cast below fails.
     */
    private final BasePopupWindow popupWindow;

    public FadeInUpdateListener(BasePopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        Activity activity = (Activity) popupWindow.getContext();
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // The animator must produce Float values, or this cast fails; writing the attributes back
        // is what applies the new alpha.
        params.alpha = (Float) animation.getAnimatedValue();
        activity.getWindow().setAttributes(params);
    }
}
