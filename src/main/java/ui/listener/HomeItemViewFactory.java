/*
 * Pairs the item_banner layout with a new BannerViewHolder wrapping each item view it is given.
 */
package ui.listener;

import android.view.View;

import app.store.adapter.BannerViewHolder;
import com.milavia.store.R;
import com.milavia.store.ui.fragment.HomeFragment;

import holder.ViewHolderCreator;

public class HomeItemViewFactory implements ViewHolderCreator {
  public final HomeFragment fragment;

  public HomeItemViewFactory(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public BannerViewHolder createViewHolder(View itemView) {
    return new BannerViewHolder(itemView);
  }

  @Override
  public int getLayoutId() {
    return R.layout.item_banner;
  }
}
