/*
 * Connects the app's custom header to the refresh layout's state callbacks. getRefreshHeaderView
 * inflates the header once and sets it up from the style and resource ids stored before that call.
 * Each later callback (pull scale, idle, pull down, release, refreshing, end) forwards to a method
 * of the header. All of those use the header field, so the layout must have asked for the header
 * view before the first of them.
 */
package refresh;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.milavia.store.R;
import com.milavia.store.widget.bgarefresh.BGAFLYURefreshHeader;

import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

/**
 * The app's pull-to-refresh header: a {@link BGAFLYURefreshHeader} that follows the pull, turns
 * its release and refreshing animations, and stops them when the refresh ends.
 */
public class RefreshViewHolder extends BGARefreshViewHolder {
    /**
     * Forty wheel frames in order. In DEFAULT style the header gets all of them. In NORMAL style
     * only the first is used.
     */
    private static final int[] WHEEL_FRAMES = {
            R.drawable.refresh_big_wheel_00000, R.drawable.refresh_big_wheel_00001, R.drawable.refresh_big_wheel_00002,
            R.drawable.refresh_big_wheel_00003, R.drawable.refresh_big_wheel_00004, R.drawable.refresh_big_wheel_00005,
            R.drawable.refresh_big_wheel_00006, R.drawable.refresh_big_wheel_00007, R.drawable.refresh_big_wheel_00008,
            R.drawable.refresh_big_wheel_00009, R.drawable.refresh_big_wheel_00010, R.drawable.refresh_big_wheel_00011,
            R.drawable.refresh_big_wheel_00012, R.drawable.refresh_big_wheel_00013, R.drawable.refresh_big_wheel_00014,
            R.drawable.refresh_big_wheel_00015, R.drawable.refresh_big_wheel_00016, R.drawable.refresh_big_wheel_00017,
            R.drawable.refresh_big_wheel_00018, R.drawable.refresh_big_wheel_00019, R.drawable.refresh_big_wheel_00020,
            R.drawable.refresh_big_wheel_00021, R.drawable.refresh_big_wheel_00022, R.drawable.refresh_big_wheel_00023,
            R.drawable.refresh_big_wheel_00024, R.drawable.refresh_big_wheel_00025, R.drawable.refresh_big_wheel_00026,
            R.drawable.refresh_big_wheel_00027, R.drawable.refresh_big_wheel_00028, R.drawable.refresh_big_wheel_00029,
            R.drawable.refresh_big_wheel_00030, R.drawable.refresh_big_wheel_00031, R.drawable.refresh_big_wheel_00032,
            R.drawable.refresh_big_wheel_00033, R.drawable.refresh_big_wheel_00034, R.drawable.refresh_big_wheel_00035,
            R.drawable.refresh_big_wheel_00036, R.drawable.refresh_big_wheel_00037, R.drawable.refresh_big_wheel_00038,
            R.drawable.refresh_big_wheel_00039};

    /**
     * The style is read only when the header is first inflated, so changing it later leaves an
     * existing header as it is.
     */
    private RefreshAnimStyle animStyle = RefreshAnimStyle.DEFAULT;
    /**
     * Both ids default to 0 and reach the header only at inflation, so set them before
     * getRefreshHeaderView is first called.
     */
    private int changeToReleaseRefreshAnimResId;
    private int refreshingAnimResId;
    /**
     * Null until getRefreshHeaderView runs; the state callbacks below dereference it with no
     * check.
     */
    private BGAFLYURefreshHeader header;

    public RefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        super(context, isLoadingMoreEnabled);
    }

    public void setAnimStyle(RefreshAnimStyle animStyle) {
        this.animStyle = animStyle;
    }

    /**
     * Same effect as setAnimStyle; both write the one field.
     */
    public void setRefreshAnimStyle(RefreshAnimStyle animStyle) {
        setAnimStyle(animStyle);
    }

    public void setChangeToReleaseRefreshAnimResId(int resId) {
        changeToReleaseRefreshAnimResId = resId;
    }

    public void setRefreshingAnimResId(int resId) {
        refreshingAnimResId = resId;
    }

    @Override
    public View getRefreshHeaderView() {
        // Lazy: repeated calls return the same header, so its setup runs once.
        if (header == null) {
            // Inflated with no parent. The layout's root view must be a BGAFLYURefreshHeader, or
            // the cast fails.
            header = (BGAFLYURefreshHeader) LayoutInflater.from(mContext).inflate(R.layout.view_refresh_header, null);
            header.setChangeToReleaseRefreshAnimResId(changeToReleaseRefreshAnimResId);
            header.setRefreshingAnimResId(refreshingAnimResId);
            if (animStyle == RefreshAnimStyle.DEFAULT) {
                header.setPullDownImageResources(WHEEL_FRAMES);
            } else {
                // NORMAL style: a single image, the first wheel frame, instead of the whole frame
                // sequence.
                header.setPullDownImageResource(WHEEL_FRAMES[0]);
            }
        }
        return header;
    }

    @Override
    public void handleScale(float scale, int moveYDistance) {
        header.updatePullProgress(scale, moveYDistance);
    }

    @Override
    public void changeToIdle() {
        // The animations are reset before the pull-down view shows again, so the next pull starts
        // from a stopped state.
        header.resetAnims();
        header.showPullDownView();
    }

    @Override
    public void changeToPullDown() {
        header.showPullDownView();
    }

    @Override
    public void changeToReleaseRefresh() {
        header.startReleaseAnim();
    }

    @Override
    public void changeToRefreshing() {
        header.startRefreshAnim();
    }

    @Override
    public void onEndRefreshing() {
        // The running animations stop first. Then setImageBack and animateRightText each start
        // with the value 10.
        header.stopAnims();
        header.setImageBack(10);
        header.animateRightText(10);
    }
}
