/*
 * Turns a tap on a house row into the start of registration. The listener reads the tapped item
 * from the activity's adapter and copies its house, order, area and fypcsmc into a new request
 * bean. It adds the tenant id from stored preferences, then opens FlowPeopleStep1Activity with the
 * bean in a bundle.
 */
package flowpeople;

import click.OnItemClickListener;
import quick.BaseQuickAdapter;

import android.os.Bundle;
import android.view.View;

import app.util.SpUtils;

import com.milavia.store.model.bean.flowpeople.DeclareHouseAddressResponseBean;
import com.milavia.store.model.bean.flowpeople.FlowPeopleRegisterRequestBean;
import com.milavia.store.ui.activity.mine.flowpeople.DeclareHouseAddressActivity;
import com.milavia.store.ui.activity.mine.flowpeople.FlowPeopleStep1Activity;

/**
 * A tap on a house starts the registration for it: step 1 gets a request bean with the house,
 * its order and the tenant.
 */
public class HouseAddressItemListener extends OnItemClickListener {
  public final DeclareHouseAddressActivity activity;

  public HouseAddressItemListener(DeclareHouseAddressActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // Reads the row through the activity's adapter, not the adapter argument, so both must refer
    // to the same list.
    DeclareHouseAddressResponseBean item = DeclareHouseAddressActivity.getAdapter(activity).getItem(position);
    // The empty view's row has no house.
    if (item == null) {
      return;
    }
    FlowPeopleRegisterRequestBean requestBean = new FlowPeopleRegisterRequestBean();
    requestBean.setHouseId(item.getHouseId());
    requestBean.setOrderId(item.getOrderId());
    requestBean.setAreaName(item.getAreaName());
    requestBean.setFypcsmc(item.getFypcsmc());
    // An empty string when no USER_ID is stored; toString turns the stored value into text.
    requestBean.setTenantId(SpUtils.getValue("USER_ID", "").toString());
    Bundle bundle = new Bundle();
    // putSerializable requires the bean to be Serializable. The next screen must read it under
    // this same key.
    bundle.putSerializable("flow_people_request_bean", requestBean);
    DeclareHouseAddressActivity.startActivityWithBundle(activity, FlowPeopleStep1Activity.class, bundle);
  }
}
