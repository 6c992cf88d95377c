/*
 * Item-click listener for the people list that keeps a fragment reference and does nothing when a
 * row is tapped.
 */
package ui.listener;

import click.OnItemClickListener;
import quick.BaseQuickAdapter;

import android.view.View;

import com.milavia.store.ui.fragment.FlowPeopleListFragment;

public class FlowPeopleEmptyListener extends OnItemClickListener {
  public final FlowPeopleListFragment fragment;

  public FlowPeopleEmptyListener(FlowPeopleListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
  }
}
