/*
 * Fades and scales a floating action button in and out. show and hide each cancel a running
 * animation and start a new 200 ms set. The caller's VisibilityListener and fromUser go to
 * listener classes on the animator, and the owner must forward window attach and detach.
 */
package dd;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Shows and hides a FloatingActionButton with a fade and scale animation, keeps the animation
 * state (animState 0 none, 1 hiding, 2 showing) and follows the button's rotation before each
 * frame while attached.
 */
public class FabImpl {
    public static final long ANIM_DURATION = 200;

    public final FloatingActionButton view;
    public int animState;
    public Animator currentAnimator;
    public float rotation;
    private ViewTreeObserver.OnPreDrawListener preDrawListener;

    public FabImpl(FloatingActionButton view) {
        this.view = view;
    }

    public void show(VisibilityListener listener, boolean fromUser) {
        // Returns early when the button is visible with no hide running, or when a show is already
        // running.
        if (isOrWillBeShown()) {
            return;
        }
        if (currentAnimator != null) {
            currentAnimator.cancel();
        }
        // Only a hidden button is reset to zero. A visible one, say halfway through hiding at
        // alpha 0.5, grows back from there.
        if (view.getVisibility() != View.VISIBLE) {
            view.setAlpha(0f);
            view.setScaleX(0f);
            view.setScaleY(0f);
        }
        Animator animator = createAnimator(1f);
        animator.addListener(new ShowAnimatorListener(this, fromUser, listener));
        animator.start();
    }

    public void hide(VisibilityListener listener, boolean fromUser) {
        if (isOrWillBeHidden()) {
            return;
        }
        if (currentAnimator != null) {
            currentAnimator.cancel();
        }
        Animator animator = createAnimator(0f);
        animator.addListener(new HideAnimatorListener(this, fromUser, listener));
        animator.start();
    }

    /**
     * Visible gives true unless a hide runs (state 1). Not visible gives true only while a show
     * runs (state 2).
     */
    public boolean isOrWillBeShown() {
        if (view.getVisibility() != View.VISIBLE) {
            return animState == 2;
        }
        return animState != 1;
    }

    public boolean isOrWillBeHidden() {
        if (view.getVisibility() == View.VISIBLE) {
            return animState == 1;
        }
        // Not visible counts as hidden unless a show runs, so a gone button at state 0 returns
        // true.
        return animState != 2;
    }

    public void onAttachedToWindow() {
        // Built once and kept, so the same listener object can be removed on detach and added
        // again on a later attach.
        if (preDrawListener == null) {
            preDrawListener = new PreDrawHandler(this);
        }
        view.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
    }

    public void onDetachedFromWindow() {
        if (preDrawListener != null) {
            view.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        }
    }

    public void onPreDraw() {
        rotation = view.getRotation();
    }

    private Animator createAnimator(float value) {
        AnimatorSet set = new AnimatorSet();
        // Given one value, each ObjectAnimator starts from the property's current value, so all
        // three move together to value.
        set.playTogether(ObjectAnimator.ofFloat(view, View.ALPHA, value),
                ObjectAnimator.ofFloat(view, View.SCALE_X, value),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, value));
        set.setDuration(ANIM_DURATION);
        return set;
    }

    public interface VisibilityListener {
        void onShown();

        void onHidden();
    }
}
