package click;

/*
 * Stand-in for the adapter helper's list tap detection (BaseRecyclerViewAdapterHelper 2.x style),
 * not served by Maven Central: a tap on a list item reaches onTap with the item and the tapped
 * child view that the item registered for clicks, if any.
 */

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ViewHolder;
import quick.BaseQuickAdapter;

abstract class ItemTapListener implements RecyclerView.OnItemTouchListener {
    private GestureDetector detector;
    private RecyclerView recyclerView;

    abstract void onTap(BaseQuickAdapter adapter, View itemView, View childView, int position);

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        if (detector == null) {
            recyclerView = rv;
            // Only single taps are dispatched; long presses reach no callback, unlike the adapter
            // helper's click listener, which also reports item and child long clicks.
            detector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent event) {
                    dispatchTap(event);
                    return true;
                }
            });
        }
        detector.onTouchEvent(e);
        return false;
    }

    private void dispatchTap(MotionEvent e) {
        View itemView = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (itemView == null || !(recyclerView.getAdapter() instanceof BaseQuickAdapter)) {
            return;
        }
        ViewHolder holder = (ViewHolder) recyclerView.getChildViewHolder(itemView);
        View tapped = null;
        Rect rect = new Rect();
        for (int id : holder.getChildClickIds()) {
            View child = itemView.findViewById(id);
            if (child != null && child.isShown() && child.getGlobalVisibleRect(rect)) {
                int[] origin = new int[2];
                recyclerView.getLocationOnScreen(origin);
                if (rect.contains((int) e.getX() + origin[0], (int) e.getY() + origin[1])) {
                    tapped = child;
                    break;
                }
            }
        }
        onTap((BaseQuickAdapter) recyclerView.getAdapter(), itemView, tapped, holder.getLayoutPosition());
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
