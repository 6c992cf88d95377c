package com.bigkoo.convenientbanner;

/*
 * Stand-in for ConvenientBanner (com.bigkoo:convenientbanner), which is not served by Maven
 * Central: pages side by side that snap one at a time, turn by themselves once started, and show
 * one indicator dot per page.
 */

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import app.banner.BaseBannerHolder;
import holder.ViewHolderCreator;

public class ConvenientBanner<T> extends RelativeLayout {
    private static final long TURNING_TIME = 5000;
    private final RecyclerView pages;
    private final LinearLayoutManager layoutManager;
    private final LinearLayout indicators;
    private final PageAdapter adapter = new PageAdapter();
    private List<T> data = new ArrayList<>();
    private ViewHolderCreator creator;
    private int[] indicatorIds;
    private OnItemClickListener listener;
    private int current;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (data.size() > 1) {
                // The list holds just data.size() items, so turning from the last page scrolls
                // back across every page to page 0; the library loops its pages by default, so
                // both turning and swiping go on past the last page.
                current = (current + 1) % data.size();
                pages.smoothScrollToPosition(current);
                updateIndicators();
            }
            // Turning goes on while the user drags here; the library pauses it on touch down and
            // resumes it on release.
            postDelayed(this, TURNING_TIME);
        }
    };

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        pages.setLayoutManager(layoutManager);
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(pages);
        pages.setAdapter(adapter);
        pages.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && snapHelper.findSnapView(layoutManager) != null) {
                    current = layoutManager.getPosition(snapHelper.findSnapView(layoutManager));
                    updateIndicators();
                }
            }
        });
        addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicators = new LinearLayout(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        addView(indicators, params);
    }

    public ConvenientBanner<T> setPages(ViewHolderCreator creator, List<T> data) {
        this.creator = creator;
        this.data = data;
        current = 0;
        adapter.notifyDataSetChanged();
        updateIndicators();
        return this;
    }

    /**
     * The dot images: {unselected, selected}.
     */
    public ConvenientBanner<T> setPageIndicator(int[] indicatorIds) {
        this.indicatorIds = indicatorIds;
        updateIndicators();
        return this;
    }

    public ConvenientBanner<T> setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    public ConvenientBanner<T> startTurning() {
        removeCallbacks(turn);
        postDelayed(turn, TURNING_TIME);
        return this;
    }

    public int getCurrentItem() {
        return current;
    }

    private void updateIndicators() {
        if (indicatorIds == null) {
            return;
        }
        indicators.removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setImageResource(indicatorIds[i == current ? 1 : 0]);
            dot.setPadding(6, 6, 6, 6);
            indicators.addView(dot);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    private class PageAdapter extends RecyclerView.Adapter<BaseBannerHolder> {
        @NonNull
        @Override
        public BaseBannerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return creator.createViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(creator.getLayoutId(), parent, false));
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull BaseBannerHolder holder, int position) {
            holder.bind(data.get(position));
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(holder.getAdapterPosition());
                }
            });
        }

        @Override
        public int getItemCount() {
            return creator == null ? 0 : data.size();
        }
    }
}
