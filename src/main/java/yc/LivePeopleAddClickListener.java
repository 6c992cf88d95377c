package yc;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.milavia.store.ui.activity.home.LivePeopleManagerActivity;
import com.milavia.store.ui.activity.home.LivePeopleManagerActivity_ViewBinding;

/**
 * The base class filters rapid repeat clicks. Accepted clicks go to onViewClick on the activity.
 */
public class LivePeopleAddClickListener extends DebouncingOnClickListener {
  public final LivePeopleManagerActivity_ViewBinding binding;

  public final LivePeopleManagerActivity activity;

  public LivePeopleAddClickListener(LivePeopleManagerActivity_ViewBinding binding, LivePeopleManagerActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClick(view);
  }
}
