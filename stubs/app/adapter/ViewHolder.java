package app.adapter;

/*
 * Stand-in for the adapter helper's view holder (BaseRecyclerViewAdapterHelper 2.x style), not
 * served by Maven Central.
 */

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashSet;
import java.util.Set;

public class ViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private final Set<Integer> childClickIds = new LinkedHashSet<>();

    public ViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (V) view;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    /**
     * The child views whose taps reach the list's item-child click listener.
     */
    public ViewHolder addOnClickListener(int... viewIds) {
        // In this stub the ids are only recorded. The library's holder also makes each found child
        // view clickable and sets its click listener.
        for (int id : viewIds) {
            childClickIds.add(id);
        }
        return this;
    }

    public Set<Integer> getChildClickIds() {
        return childClickIds;
    }

    public void clearChildClickIds() {
        childClickIds.clear();
    }

    public int getItemIndex() {
        return getLayoutPosition();
    }
}
