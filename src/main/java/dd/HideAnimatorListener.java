/*
 * Tracks a hide animation on the shared FabImpl. On start it keeps the view visible, sets
 * animState to 1 and records the animator. On end it clears both, and only a run that was not
 * cancelled sets the final visibility.
 */
package dd;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * FAB 隐藏动画的监听器：动画未被取消时，结束后更新可见性并触发 onHidden 回调。
 */
public class HideAnimatorListener extends AnimatorListenerAdapter {
    public final FabImpl fabImpl;
    public final boolean fromUser;
    public final FabImpl.VisibilityListener listener;
    /**
     * This is reset in onAnimationStart, so a cancel from an earlier run of this listener does not
     * suppress the next hide.
     */
    public boolean cancelled;

    public HideAnimatorListener(FabImpl impl, boolean fromUser, FabImpl.VisibilityListener listener) {
        this.fabImpl = impl;
        this.fromUser = fromUser;
        this.listener = listener;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        fabImpl.view.internalSetVisibility(View.VISIBLE, fromUser);
        fabImpl.animState = 1;
        fabImpl.currentAnimator = animation;
        cancelled = false;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The state is cleared even after a cancel, so animState always returns to 0 when a hide
        // animation ends.
        fabImpl.animState = 0;
        fabImpl.currentAnimator = null;
        if (cancelled) {
            return;
        }
        // The view ends GONE when fromUser is true, otherwise INVISIBLE. A cancelled hide skips
        // this and onHidden.
        fabImpl.view.internalSetVisibility(fromUser ? View.GONE : View.INVISIBLE, fromUser);
        if (listener != null) {
            listener.onHidden();
        }
    }
}
