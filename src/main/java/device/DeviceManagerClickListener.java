/*
 * Forwards each click that passes ButterKnife's repeat filter to the device manager screen's
 * onViewClick, passing along the clicked view. The binding and the screen are stored at
 * construction.
 */
package device;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.milavia.store.ui.activity.mine.device.DeviceManagerActivity;
import com.milavia.store.ui.activity.mine.device.DeviceManagerActivity_ViewBinding;

/**
 * The add-user button's clicks, past the repeat filter, reach onViewClick.
 */
public class DeviceManagerClickListener extends DebouncingOnClickListener {
  public final DeviceManagerActivity_ViewBinding binding;

  public final DeviceManagerActivity target;

  public DeviceManagerClickListener(DeviceManagerActivity_ViewBinding binding, DeviceManagerActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    // Runs only for clicks that DebouncingOnClickListener lets through, not for quick repeats.
    target.onViewClick(view);
  }
}
