/*
 * Routes taps on child views of a home order row by view id. The cases cover unlocking over
 * Bluetooth, filling the password view, real-name authentication, and switching the row between
 * the lock and password layouts. Row data comes from the fragment's order list at the tapped
 * position, and views come from the adapter for the fragment's house-order list. Both must
 * therefore stay in step with the adapter's positions. The tip dialog is cached on the fragment
 * and built the first time it is needed.
 */
package ui.listener;

import app.util.ToastUtil;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import click.OnItemChildClickListener;
import quick.BaseQuickAdapter;

import com.milavia.store.R;
import com.milavia.store.model.bean.home.HomeDataResponseBean;
import com.milavia.store.ui.activity.home.RealNameActivity;
import com.milavia.store.ui.fragment.HomeFragment;
import com.milavia.store.widget.PasswordOpenTextView;
import com.milavia.store.widget.dialog.CustomAlertDialog;

import app.util.LogUtil;
import app.util.SpUtils;

public class HomeChildClickListener extends OnItemChildClickListener {
  public final HomeFragment fragment;

  public HomeChildClickListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    LogUtil.debug("TAG", "======onSimpleItemChildClick===>");
    switch (view.getId()) {
      case R.id.tv_lock:
        //Lock or unlock
        if (HomeFragment.isUnlockable(fragment)) {
          // The tapped lock view and the row's unlock image are stored on the fragment even when
          // the Bluetooth check below then returns early.
          HomeFragment.setLockImage(fragment, view.findViewById(R.id.tv_lock));
          HomeFragment.setUnlockImage(fragment, (ImageView) adapter.getViewByPosition(fragment.mRcyHouseOrder, position, R.id.unlock));
          // With no Bluetooth adapter, the tap ends after a short toast and checkBluetooth is
          // never reached.
          if (HomeFragment.getBluetoothAdapter(fragment) == null) {
            Toast.makeText(HomeFragment.getActivity(fragment), "\u8bbe\u5907\u4e0d\u652f\u6301\u84dd\u7259", Toast.LENGTH_SHORT).show();
            return;
          }
          // The row's getZnsbh value is handed to the fragment's Bluetooth check.
          HomeFragment.checkBluetooth(fragment, ((HomeDataResponseBean) HomeFragment.getOrders(fragment).get(position)).getZnsbh());
        }
        break;
      case R.id.tv_pwd:
        ToastUtil.show("\u83b7\u53d6\u5bc6\u7801");
        PasswordOpenTextView openTextView = (PasswordOpenTextView) adapter.getViewByPosition(fragment.mRcyHouseOrder, position, R.id.ot_pwd);
        openTextView.setTextContent("12345".toCharArray());
        break;
      case R.id.auth_status:
        //Real-name authentication
        HomeDataResponseBean data = (HomeDataResponseBean) HomeFragment.getOrders(fragment).get(position);
        // The stored USER_ID, or an empty string when it is absent, is compared with each tenant
        // id as text, so a numeric id 42 matches "42".
        String userId = SpUtils.getValue("USER_ID", "").toString();
        for (HomeDataResponseBean.TenantListBean tenantListBean : data.getTenantList()) {
          if (userId.equals(tenantListBean.getTenaneId() + "")) {
            // A non-null rzbz other than "2" shows the tip dialog, but only when ddlx is "1". A
            // null rzbz or "2" opens RealNameActivity with zklx and orderId.
            if (tenantListBean.getRzbz() != null && !tenantListBean.getRzbz().equals("2")) {
              if (data.getDdlx().equals("1")) {
                if (HomeFragment.getDialog(fragment) == null) {
                  HomeFragment.setDialog(fragment, new CustomAlertDialog.Builder(HomeFragment.getActivity(fragment))
                      .setLayout(R.layout.dialog_tip)
                      .setCancelable(false)
                      .setOnClickListener(R.id.tv_tip_confirm, new HomeDialogDismissListener(this))
                      .build());
                }
                HomeFragment.getDialog(fragment).show();
              }
            } else {
              Bundle bundle = new Bundle();
              bundle.putString("zklx", data.getZklx());
              bundle.putString("orderId", data.getOrderId() + "");
              HomeFragment.jumpTo(fragment, RealNameActivity.class, bundle);
            }
            // Stops at the first tenant matching the user; if no tenant matches, the tap does
            // nothing.
            break;
          }
        }
        break;
      case R.id.iv_pwd_switch:
        ToastUtil.show("\u5f00\u9501\u5207\u6362" + ((HomeDataResponseBean) HomeFragment.getOrders(fragment).get(position)).isPasswordOpenDoor());
        // Flips the row's passwordOpenDoor flag and shows the matching layout: the password layout
        // when it becomes true, the lock layout when it becomes false.
        if (((HomeDataResponseBean) HomeFragment.getOrders(fragment).get(position)).isPasswordOpenDoor()) {
          ((HomeDataResponseBean) HomeFragment.getOrders(fragment).get(position)).setPasswordOpenDoor(false);
          adapter.getViewByPosition(fragment.mRcyHouseOrder, position, R.id.tv_pwd_layout).setVisibility(View.GONE);
          adapter.getViewByPosition(fragment.mRcyHouseOrder, position, R.id.tv_lock_layout).setVisibility(View.VISIBLE);
        } else {
          ((HomeDataResponseBean) HomeFragment.getOrders(fragment).get(position)).setPasswordOpenDoor(true);
          adapter.getViewByPosition(fragment.mRcyHouseOrder, position, R.id.tv_lock_layout).setVisibility(View.GONE);
          adapter.getViewByPosition(fragment.mRcyHouseOrder, position, R.id.tv_pwd_layout).setVisibility(View.VISIBLE);
        }
        break;
    }
  }
}
