package click;

/*
 * Stand-in for the adapter helper's item-child click listener (BaseRecyclerViewAdapterHelper 2.x
 * style), not served by Maven Central: added to a list as an item-touch listener; taps on the
 * child views an item registered with addOnClickListener reach it.
 */

import android.view.View;

import quick.BaseQuickAdapter;

public abstract class OnItemChildClickListener extends ItemTapListener {

    public abstract void onItemChildClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    void onTap(BaseQuickAdapter adapter, View itemView, View childView, int position) {
        if (childView != null) {
            onItemChildClick(adapter, childView, position);
        }
    }
}
