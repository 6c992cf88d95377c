/*
 * On every scroll-state change, takes the first attached child of the house-order list as the
 * selected order. It stores that child's adapter position on the fragment and shows that order's
 * tenant count.
 */
package ui.listener;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.milavia.store.model.bean.home.HomeDataResponseBean;
import com.milavia.store.ui.fragment.HomeFragment;

import app.util.LogUtil;
import androidx.annotation.NonNull;

public class HomeScrollListener extends RecyclerView.OnScrollListener {
  public final HomeFragment fragment;

  public HomeScrollListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
    ViewGroup houseOrderView = fragment.mRcyHouseOrder;
    if (houseOrderView != null && houseOrderView.getChildCount() > 0) {//Judge to avoid null pointer
      try {
        // Child 0 is the topmost attached view. A position of -1 or one past the end of the order
        // list throws inside this try, and the exception is only printed.
        HomeFragment.setSelectedIndex(fragment, ((RecyclerView.LayoutParams) fragment.mRcyHouseOrder.getChildAt(0).getLayoutParams()).getViewAdapterPosition());
        fragment.tvCheckInCount.setText(((HomeDataResponseBean) HomeFragment.getOrders(fragment).get(HomeFragment.getSelectedIndex(fragment))).getTenantList().size() + "");
        LogUtil.debug(" ----- ", "--------\u5f53\u524dPosition----->" + HomeFragment.getSelectedIndex(fragment));
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }
}
