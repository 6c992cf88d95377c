package flowpeople;

import androidx.recyclerview.widget.RecyclerView;

import com.milavia.store.ui.activity.mine.flowpeople.DeclareHouseAddressActivity;

/**
 * The house list's scroll listener; scrolling asks nothing of the screen.
 */
public class HouseAddressScrollListener extends RecyclerView.OnScrollListener {
  public final DeclareHouseAddressActivity activity;

  public HouseAddressScrollListener(DeclareHouseAddressActivity activity) {
    this.activity = activity;
  }
}
