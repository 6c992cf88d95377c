package click;

/*
 * Stand-in for the adapter helper's item click listener (BaseRecyclerViewAdapterHelper 2.x style),
 * not served by Maven Central: added to a list as an item-touch listener.
 */

import android.view.View;

import quick.BaseQuickAdapter;

public abstract class OnItemClickListener extends ItemTapListener {

    public abstract void onItemClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    void onTap(BaseQuickAdapter adapter, View itemView, View childView, int position) {
        if (childView == null) {
            onItemClick(adapter, itemView, position);
        }
    }
}
