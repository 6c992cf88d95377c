/*
 * Debounced click listener that forwards each click it lets through to the home fragment's
 * onViewClick.
 */
package ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.milavia.store.ui.fragment.HomeFragment;
import com.milavia.store.ui.fragment.HomeFragment_ViewBinding;

public class HomeClickListener extends DebouncingOnClickListener {
  public final HomeFragment_ViewBinding binding;

  public final HomeFragment fragment;

  public HomeClickListener(HomeFragment_ViewBinding binding, HomeFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClick(view);
  }
}
