package cn.bingoogolapple.refreshlayout;

/*
 * Stand-in for bga-refreshlayout's layout: the only build on Maven Central (1.1.7) needs the old
 * support library's RecyclerView. Pulling the content down from its top shows the holder's
 * header; released past the header's height it refreshes and tells the delegate, until
 * endRefreshing.
 */

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public class BGARefreshLayout extends LinearLayout {
    public enum RefreshStatus {IDLE, PULL_DOWN, RELEASE_REFRESH, REFRESHING}

    private BGARefreshViewHolder refreshViewHolder;
    private BGARefreshLayoutDelegate delegate;
    private View headerView;
    private int headerHeight;
    private RefreshStatus status = RefreshStatus.IDLE;
    private float downY = -1;
    private final int touchSlop;

    public BGARefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDelegate(BGARefreshLayoutDelegate delegate) {
        this.delegate = delegate;
    }

    public void setRefreshViewHolder(BGARefreshViewHolder refreshViewHolder) {
        this.refreshViewHolder = refreshViewHolder;
        if (headerView != null) {
            removeView(headerView);
        }
        headerView = refreshViewHolder.getRefreshHeaderView();
        headerView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        headerHeight = headerView.getMeasuredHeight();
        addView(headerView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight));
        setHeaderTop(-headerHeight);
    }

    public RefreshStatus getCurrentRefreshStatus() {
        return status;
    }

    public void beginRefreshing() {
        if (status == RefreshStatus.REFRESHING || refreshViewHolder == null) {
            return;
        }
        status = RefreshStatus.REFRESHING;
        setHeaderTop(0);
        refreshViewHolder.handleScale(1, headerHeight);
        refreshViewHolder.changeToRefreshing();
        if (delegate != null) {
            delegate.onBGARefreshLayoutBeginRefreshing(this);
        }
    }

    public void endRefreshing() {
        if (status != RefreshStatus.REFRESHING) {
            return;
        }
        status = RefreshStatus.IDLE;
        setHeaderTop(-headerHeight);
        refreshViewHolder.onEndRefreshing();
        refreshViewHolder.changeToIdle();
    }

    /**
     * Slides the header by its top margin, so a hidden header takes no room from the content.
     */
    private void setHeaderTop(int top) {
        ((LayoutParams) headerView.getLayoutParams()).topMargin = top;
        headerView.requestLayout();
    }

    private boolean contentAtTop() {
        View content = getChildCount() > 1 ? getChildAt(1) : null;
        return content == null || !content.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (refreshViewHolder == null || status == RefreshStatus.REFRESHING) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (downY >= 0 && ev.getY() - downY > touchSlop && contentAtTop()) {
                    return true;
                }
                break;
            default:
                downY = -1;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (refreshViewHolder == null || status == RefreshStatus.REFRESHING || downY < 0) {
            return super.onTouchEvent(ev);
        }
        int distance = (int) Math.max(0, (ev.getY() - downY) / 2);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                setHeaderTop(Math.min(distance, headerHeight * 2) - headerHeight);
                refreshViewHolder.handleScale(Math.min(1f, distance / (float) Math.max(1, headerHeight)), distance);
                RefreshStatus next = distance >= headerHeight ? RefreshStatus.RELEASE_REFRESH : RefreshStatus.PULL_DOWN;
                if (next != status) {
                    status = next;
                    if (next == RefreshStatus.RELEASE_REFRESH) {
                        refreshViewHolder.changeToReleaseRefresh();
                    } else {
                        refreshViewHolder.changeToPullDown();
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                downY = -1;
                if (status == RefreshStatus.RELEASE_REFRESH) {
                    beginRefreshing();
                } else {
                    status = RefreshStatus.IDLE;
                    setHeaderTop(-headerHeight);
                    refreshViewHolder.changeToIdle();
                }
                return true;
            default:
                return true;
        }
    }

    public interface BGARefreshLayoutDelegate {
        void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout);

        boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout);
    }
}
