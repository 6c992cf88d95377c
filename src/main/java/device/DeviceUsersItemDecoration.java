/*
 * Adds a fixed 8 dp gap under every row of a RecyclerView, the last row included.
 */
package device;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.milavia.store.ui.activity.mine.device.DeviceManagerActivity;

import display.DensityUtil;

/**
 * Spaces the device users' rows apart.
 */
public class DeviceUsersItemDecoration extends RecyclerView.ItemDecoration {
    public final int space;

    public DeviceUsersItemDecoration(DeviceManagerActivity activity) {
        // Converted once, at construction: at density 2 this is 8 × 2 + 0.5 = 16.5, cast to 16 px.
        this.space = DensityUtil.dpToPx(activity, 8);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Only the bottom offset is set, so rows sit flush at the sides and top.
        outRect.set(0, 0, 0, space);
    }
}
