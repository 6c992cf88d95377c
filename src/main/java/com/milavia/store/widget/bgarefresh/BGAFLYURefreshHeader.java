/*
 * Header inflated from a layout that onFinishInflate searches for the pull-down image, animation
 * image, two side texts and loading view. Setters that touch those views need inflation to have
 * finished. updatePullProgress maps the pull percentage to a scale that grows the arrow or picks a
 * frame, stretches the loading view, pushes the side texts apart and sets canDoRefresh.
 * startReleaseAnim and startRefreshAnim swap refreshingImage to frame animations; stopAnims and
 * resetAnims stop both.
 */
package com.milavia.store.widget.bgarefresh;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.AnimRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.milavia.store.R;

import display.DensityUtil;
import refresh.ImageBackRunnable;
import refresh.RightTextRunnable;

/**
 * 刷新头
 */
public class BGAFLYURefreshHeader extends RelativeLayout {
    public final String logTag = BGAFLYURefreshHeader.class.getSimpleName();
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the view.
     */
    public Handler handler = new Handler();
    /**
     * True only after the last updatePullProgress reached scale 1.
     */
    public boolean canDoRefresh = false;
    public ImageView pullDownImage, refreshingImage;
    public AnimationDrawable refreshAnim, releaseAnim;
    /**
     * Only pullDownImageResId starts at -1, meaning no single image, which makes
     * updatePullProgress use pullDownImageResources instead.
     */
    public int changeToReleaseAnimResId, refreshingAnimResId, pullDownImageResId = -1;
    public int[] pullDownImageResources = null;
    public TextView leftText, rightText;
    public View loadingView;
    public String leftTextValue, rightTextValue;
    /**
     * Last frame index chosen by setImageWithScale; -1 means none, and setImageBack then posts
     * nothing.
     */
    public int currentImageIndex = -1;
    public RelativeLayout.LayoutParams leftParams, rightParams;
    public Context context;

    public BGAFLYURefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * 设置下拉到一定距离圆环旋转的动画资源
     *
     * @param releaseAnimResId 下拉到一定距离圆环旋转的动画资源
     */
    public void setChangeToReleaseRefreshAnimResId(@DrawableRes int releaseAnimResId) {
        changeToReleaseAnimResId = releaseAnimResId;
        refreshingImage.setImageResource(changeToReleaseAnimResId);
    }

    /**
     * 设置下拉到一定距离的右边文字内容
     *
     * @param text 下拉到一定距离的右边文字内容
     */
    public void setRefreshRightText(@StringRes int text) {
        rightTextValue = this.getResources().getString(text);
        rightText.setText(rightTextValue);
    }

    /**
     * 设置下拉到一定距离的左边文字内容
     *
     * @param text 下拉到一定距离的左边文字内容
     */
    public void setRefreshLeftText(@StringRes int text) {
        leftTextValue = this.getResources().getString(text);
        leftText.setText(leftTextValue);
    }

    /**
     * 设置下拉一定距离的下拉箭头资源或动画资源
     *
     * @param id 下拉一定距离的下拉箭头资源或动画资源
     */
    public void setPullDownImageResource(@DrawableRes int id) {
        pullDownImageResId = id;
        pullDownImage.setImageResource(pullDownImageResId);
    }

    /**
     * 设置下拉一定距离的下拉动画资源
     *
     * @param id 下拉一定距离的下拉动画资源
     */
    public void setPullDownImageResources(@DrawableRes int[] id) {
        pullDownImageResources = id;
    }

    public boolean getCanDoRefresh() {
        return canDoRefresh;
    }

    /**
     * 设置刷新控件执行刷新回弹动画的动画资源
     *
     * @param id 刷新控件执行刷新回弹动画的动画资源
     */
    public void setRefreshingAnimResId(@AnimRes int id) {
        refreshingAnimResId = id;
    }

    private void animateTranslationX(TextView tv, float x) {

        AnimatorSet as = new AnimatorSet();  //组合动画
        ObjectAnimator translationX = ObjectAnimator.ofFloat(tv, "translationX",
                x).setDuration(400); //X轴移动
        as.playTogether(translationX);
        as.start();
    }

    /**
     * Posts one RightTextRunnable for every 2 px of the left text's right margin. For example, a
     * 60 px margin with time 10 posts 30 runnables at 0, 10 … 290 ms. Nothing is posted before
     * updatePullProgress has created leftParams.
     */
    public void animateRightText(int time) {
        if (leftParams == null) return;
        int total = leftParams.rightMargin / 2;
        for (int i = 0; i < total; i++) {
            handler.postDelayed(new RightTextRunnable(this), i * time);
        }
    }

    public void setImageBack(int time) {
        // Counts down from the current frame, and the delay (40 - i) * time grows as i falls. From
        // index 3 with time 10, i = 3 runs at 370 ms and i = 0 at 400 ms, so higher frames come
        // first.
        for (int i = currentImageIndex; i >= 0; i--) {
            handler.postDelayed(new ImageBackRunnable(this, i), (40 - i) * time);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        pullDownImage = findViewById(R.id.iv_refresh_pull_down);
        refreshingImage = findViewById(R.id.iv_refresh_anim);
        leftText = findViewById(R.id.tv_base_left);
        rightText = findViewById(R.id.tv_base_right);
        loadingView = findViewById(R.id.loadingView);
    }

    /**
     * 根据拖动的百分比显示拖动过程
     *
     * @param percent 拖动的百分比
     */
    public void updatePullProgress(float percent, int total) {
        canDoRefresh = false;
        pullDownImage.setVisibility(VISIBLE);
        refreshingImage.setVisibility(INVISIBLE);
        // Maps percent 0–1 to scale 0.1–1, so the image never shrinks to nothing.
        float scale = percent * 0.9f + 0.1f;
        if (pullDownImageResId != -1) {
            pullDownImage.setScaleX(scale);
            pullDownImage.setScaleY(scale);
        } else if (pullDownImageResources != null) {
            setImageWithScale(scale);
        }
        pullDownImage.setTranslationY(pullDownImage.getHeight());
        // Exact float equality: percent 1 gives exactly 1.0f, and a percent above 1 gives a scale
        // above 1 and leaves the flag false.
        if (scale == 1) {
            canDoRefresh = true;
        }
        // Stretches the loading view horizontally from 1× at scale 0.1 to 10× at scale 1.
        loadingView.setScaleX(scale * 10);
        // Created once and reused. Once set on the texts, these params replace the layout-file
        // params and carry only the margins set here.
        if (leftParams == null) {
            leftParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        }
        if (rightParams == null) {
            rightParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        }
        if (scale > 0.7) {
            leftText.setVisibility(View.VISIBLE);
            rightText.setVisibility(View.VISIBLE);
            // Above 0.7 the texts separate by 200 dp × (scale - 0.7), so scale 0.85 gives 30 dp
            // and scale 1 gives 60 dp.
            leftParams.setMargins(0, 0, (int) (DensityUtil.dpToPx(context, 200) * (scale - 0.7)), 0);
            leftText.setLayoutParams(leftParams);
            rightParams.setMargins((int) (DensityUtil.dpToPx(context, 200) * (scale - 0.7)), 0, 0, 0);
            rightText.setLayoutParams(rightParams);
        } else {
            leftText.setVisibility(View.GONE);
            rightText.setVisibility(View.GONE);
            leftParams.setMargins(0, 0, 0, 0);
            leftText.setLayoutParams(leftParams);
            rightParams.setMargins(0, 0, 0, 0);
            rightText.setLayoutParams(rightParams);
        }
    }

    /**
     * Below 0.5 the first frame is shown, and currentImageIndex is not updated.
     */
    private void setImageWithScale(float scale) {
        if (scale < 0.5f) {
            pullDownImage.setImageResource(pullDownImageResources[0]);
            return;
        }
        // With 10 frames, scale 0.75 gives 5, which the decrement makes 4, and scale 1 gives 10,
        // which becomes 9, the last frame. The array must not be empty.
        int n = (int) ((scale - 0.5f) * 2 * pullDownImageResources.length);
        if (n > 0) {
            n--;
        }
        pullDownImage.setImageResource(pullDownImageResources[n]);
        currentImageIndex = n;
    }

    /**
     * 显示下拉刷新布局
     */
    public void showPullDownView() {
        pullDownImage.setVisibility(VISIBLE);
        refreshingImage.setVisibility(INVISIBLE);
    }

    /**
     * 开始执行刷新动画
     */
    public void startRefreshAnim() {
        // The release animation is stopped first so only one animation runs. The refreshing
        // resource must be an animation-list drawable, or the cast throws.
        stopReleaseAnim();
        refreshingImage.setImageResource(refreshingAnimResId);
        refreshAnim = (AnimationDrawable) refreshingImage
                .getDrawable();
        refreshingImage.setVisibility(VISIBLE);
        pullDownImage.setVisibility(INVISIBLE);
        int[] startLeft = new int[2];
        int[] startRight = new int[2];
        leftText.getLocationOnScreen(startLeft);
        rightText.getLocationOnScreen(startRight);
        refreshAnim.start();
    }

    /**
     * 停止刷新动画
     */
    private void stopRefreshAnim() {
        // Clearing the reference makes repeated stop calls do nothing.
        if (refreshAnim != null) {
            refreshAnim.stop();
            refreshAnim = null;
        }
    }

    public void startReleaseAnim() {
        // Same drawable rule. The result is kept in releaseAnim, which stopReleaseAnim stops.
        refreshingImage.setImageResource(changeToReleaseAnimResId);
        releaseAnim = (AnimationDrawable) refreshingImage
                .getDrawable();
        refreshingImage.setVisibility(VISIBLE);
        pullDownImage.setVisibility(INVISIBLE);
        releaseAnim.start();
    }

    /**
     * 停止回弹动画
     */
    private void stopReleaseAnim() {
        if (releaseAnim != null) {
            releaseAnim.stop();
            releaseAnim = null;
        }
    }

    /**
     * 重置刷新以及变换动画
     */
    public void resetAnims() {
        // Stops the release animation and then the refresh animation, in the same order as
        // stopAnims.
        stopReleaseAnim();
        stopRefreshAnim();
    }

    /**
     * 停止刷新以及变换动画
     */
    public void stopAnims() {
        stopReleaseAnim();
        stopRefreshAnim();
    }
}
