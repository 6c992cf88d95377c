/*
 * Handles taps on child views inside the rows of the live-people list. A tap on the delete control
 * builds a delete request for that row's tenant under the activity's current order and sends it
 * through the activity's HomePresenter. Taps on other children do nothing.
 */
package yc;

import click.OnItemChildClickListener;
import quick.BaseQuickAdapter;

import android.view.View;

import app.presenter.HomePresenter;

import com.milavia.store.R;
import com.milavia.store.model.bean.home.DeleteLivePeopleRequestBean;
import com.milavia.store.model.bean.home.HomeDataResponseBean;
import com.milavia.store.ui.activity.home.LivePeopleManagerActivity;

public class LivePeopleDeleteListener extends OnItemChildClickListener {
  public final LivePeopleManagerActivity activity;

  public LivePeopleDeleteListener(LivePeopleManagerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    // Only ll_del is handled: the resident of that row is removed from the order.
    switch (view.getId()) {
      case R.id.ll_del:
        DeleteLivePeopleRequestBean bean = new DeleteLivePeopleRequestBean();
        bean.setOrderId(LivePeopleManagerActivity.getOrderId(activity));
        // position indexes the activity's tenant list, so that list must line up with the
        // adapter's rows; the tenant id is sent as a string.
        bean.setTenantId(String.valueOf(((HomeDataResponseBean.TenantListBean) LivePeopleManagerActivity.getTenantList(activity).get(position)).getTenaneId()));
        ((HomePresenter) LivePeopleManagerActivity.getPresenter(activity)).deleteLivePeople(bean);
        break;
    }
  }
}
