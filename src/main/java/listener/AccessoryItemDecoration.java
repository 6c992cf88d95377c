/*
 * Puts a fixed margin around each attachment cell of a RecyclerView grid.
 */
package listener;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.milavia.store.ui.activity.mine.contract.AccessoryContractActivity;

import display.DensityUtil;

/**
 * Spaces the attachment images of the grid apart.
 */
public class AccessoryItemDecoration extends RecyclerView.ItemDecoration {
    public final int space;

    public AccessoryItemDecoration(AccessoryContractActivity activity) {
        // At density 3 this is 4 × 3 + 0.5 = 12.5, cast to 12 px.
        this.space = DensityUtil.dpToPx(activity, 4);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Every side gets the margin, so neighbouring cells sit 8 dp apart and edge cells 4 dp
        // from the list edge.
        outRect.set(space, space, space, space);
    }
}
