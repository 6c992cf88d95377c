package app.adapter;

/*
 * Stand-in for the adapter helper's item provider (BaseRecyclerViewAdapterHelper 2.x style), not
 * served by Maven Central: the adapter with the Context of its list, for the item bindings.
 */

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.List;

import quick.BaseQuickAdapter;

public abstract class BaseItemProvider<T, VH extends ViewHolder> extends BaseQuickAdapter<T, VH> {
    protected Context context;

    public BaseItemProvider(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    /**
     * Redraws the items after their list changed in place.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        return super.onCreateViewHolder(parent, viewType);
    }
}
