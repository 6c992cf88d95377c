/*
 * Tracks a show animation on the shared FabImpl. On start it makes the view visible, sets
 * animState to 2 and records the animator. On end it resets animState to 0, clears the animator
 * and calls onShown if a listener was given.
 */
package dd;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class ShowAnimatorListener extends AnimatorListenerAdapter {
    public final FabImpl fabImpl;
    public final boolean fromUser;
    public final FabImpl.VisibilityListener listener;

    public ShowAnimatorListener(FabImpl impl, boolean fromUser, FabImpl.VisibilityListener listener) {
        this.fabImpl = impl;
        this.fromUser = fromUser;
        this.listener = listener;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        fabImpl.view.internalSetVisibility(View.VISIBLE, fromUser);
        fabImpl.animState = 2;
        fabImpl.currentAnimator = animator;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // There is no cancel flag here, so onShown runs every time this animation ends.
        fabImpl.animState = 0;
        fabImpl.currentAnimator = null;
        if (listener != null) {
            listener.onShown();
        }
    }
}
