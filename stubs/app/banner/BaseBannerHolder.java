package app.banner;

/*
 * Stand-in for ConvenientBanner's page holder (Holder), which is not served by Maven Central: it
 * finds its views once and binds each page's item.
 */

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseBannerHolder<T> extends RecyclerView.ViewHolder {

    public BaseBannerHolder(View itemView) {
        super(itemView);
        bindViews(itemView);
    }

    public abstract void bindViews(View itemView);

    public abstract void bind(T item);
}
