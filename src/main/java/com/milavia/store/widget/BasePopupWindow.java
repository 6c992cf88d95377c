/*
 * Shows a full-width, wrap-height popup with the dialog animation that runs a value animator when
 * shown and again when dismissed. Each show override calls the PopupWindow show and then starts an
 * animator from 1 down to dimAmount. dismiss() starts the reverse animator and then notifies
 * dismissListener. Outside touches and the background drawable are kept in step by
 * setOutsideTouchable, which every background change goes through. setContentView measures the
 * content and makes it focusable with a BackKeyListener.
 */
package com.milavia.store.widget;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import popup.FadeInUpdateListener;
import popup.BackKeyListener;

public class BasePopupWindow extends PopupWindow {
    /**
     * End value of the show animator and start value of the dismiss animator, so with 0.4 the
     * values run between 1 and 0.4.
     */
    public float dimAmount = 0.4f;
    /**
     * Drawable remembered across setOutsideTouchable calls; PopupWindow gets it only while outside
     * touches are on.
     */
    public Drawable backgroundDrawable;
    public Context context;
    public OnDismissListener dismissListener;

    public BasePopupWindow(Context context) {
        this.context = context;
        // Calls the overridden setOutsideTouchable(true), which stores a transparent ColorDrawable
        // as background because none has been set yet.
        initDefaults();
    }

    private void initDefaults() {
        setAnimationStyle(android.R.style.Animation_Dialog);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        setFocusable(true);
    }

    private ValueAnimator createBrightenAnimator() {
        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(dimAmount, 1f);
        alphaAnimator.addUpdateListener(new FadeInUpdateListener(this));
        // Runs 320 ms, 40 ms shorter than the 360 ms show animator.
        alphaAnimator.setDuration(320);
        return alphaAnimator;
    }

    @Override
    public void dismiss() {
        // The popup is dismissed before the animator starts and before the listener runs, so the
        // listener sees a popup that is already closed.
        super.dismiss();
        createBrightenAnimator().start();
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        backgroundDrawable = background;
        // Re-applies the current outside-touch flag so the new drawable reaches PopupWindow only
        // while outside touches are on; otherwise it is stored and applied once they are turned
        // on.
        setOutsideTouchable(isOutsideTouchable());
    }

    @Override
    public void setContentView(View contentView) {
        // A null view is ignored, so the previous content stays in place.
        if (contentView != null) {
            // Measures at natural size so the measured width and height can be read before the
            // popup is shown.
            contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            super.setContentView(contentView);
            bindFocusAndKeys(contentView);
        }
    }

    private void bindFocusAndKeys(View contentView) {
        if (contentView != null) {
            contentView.setFocusable(true);
            // Touch-mode focus lets the view receive key events, which go to the BackKeyListener.
            contentView.setFocusableInTouchMode(true);
            contentView.setOnKeyListener(new BackKeyListener(this));
        }
    }

    @Override
    public void setOutsideTouchable(boolean outsideTouchable) {
        super.setOutsideTouchable(outsideTouchable);
        if (outsideTouchable) {
            if (backgroundDrawable == null) {
                backgroundDrawable = new ColorDrawable(Color.TRANSPARENT);
            }
            super.setBackgroundDrawable(backgroundDrawable);
        } else {
            super.setBackgroundDrawable(null);
        }
    }

    private void applyWindowAlpha(float alpha) {
        // getContext() must be an Activity here, or the cast throws ClassCastException.
        Activity activity = (Activity) getContext();
        Window window = activity.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.alpha = alpha;
        window.setAttributes(layoutParams);
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        createDimAnimator().start();
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
        createDimAnimator().start();
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        createDimAnimator().start();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        createDimAnimator().start();
    }

    private ValueAnimator createDimAnimator() {
        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(1f, dimAmount);
        alphaAnimator.addUpdateListener(new FadeInUpdateListener(this));
        alphaAnimator.setDuration(360);
        return alphaAnimator;
    }

    public void setDismissListener(OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * Returns the context given to the constructor, which applyWindowAlpha casts to Activity.
     */
    public Context getContext() {
        return context;
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
