package cn.bingoogolapple.refreshlayout;

/*
 * Stand-in for bga-refreshlayout's header holder: the only build on Maven Central (1.1.7) needs
 * the old support library's RecyclerView. The holder makes the header view and follows the
 * layout's states.
 */

import android.content.Context;
import android.view.View;

public abstract class BGARefreshViewHolder {
    protected final Context mContext;
    protected final boolean mIsLoadingMoreEnabled;
    protected String mLoadingMoreText;

    public BGARefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        mContext = context;
        mIsLoadingMoreEnabled = isLoadingMoreEnabled;
    }

    public void setLoadingMoreText(String loadingMoreText) {
        mLoadingMoreText = loadingMoreText;
    }

    public abstract View getRefreshHeaderView();

    /**
     * The pull so far, from 0 to 1 of the header's height, and the distance in pixels.
     */
    public abstract void handleScale(float scale, int moveYDistance);

    public abstract void changeToIdle();

    public abstract void changeToPullDown();

    public abstract void changeToReleaseRefresh();

    public abstract void changeToRefreshing();

    public abstract void onEndRefreshing();
}
