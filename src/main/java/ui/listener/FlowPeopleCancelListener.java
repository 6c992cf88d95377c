/*
 * Handles a tap on a list row's cancel button by asking for confirmation. Once the user confirms,
 * it sends a cancel-registration request for that row through the fragment's presenter. The
 * confirm dialog is built on first use, stored on the fragment and reused. Its confirm callback
 * reads clickedPosition when it runs, so that field must be set before the dialog is shown.
 */
package ui.listener;

import click.OnItemChildClickListener;
import quick.BaseQuickAdapter;

import android.view.View;

import app.presenter.FlowPeoplePresenter;

import com.milavia.store.R;
import com.milavia.store.model.bean.flowpeople.CancelRegisterRequestBean;
import com.milavia.store.model.bean.flowpeople.FlowPeopleListResponseBean;
import com.milavia.store.ui.fragment.FlowPeopleListFragment;
import com.milavia.store.widget.dialog.CustomAlertDialog;

public class FlowPeopleCancelListener extends OnItemChildClickListener {
  public final FlowPeopleListFragment fragment;
  // The row the dialog was last opened for; the cached dialog's confirm acts on it.
  public int clickedPosition;

  public FlowPeopleCancelListener(FlowPeopleListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    switch (view.getId()) {
      case R.id.tv_cancel:
        //Click to withdraw
        clickedPosition = position;
        // Built only once per fragment; later taps only update clickedPosition and show the same
        // dialog again.
        if (FlowPeopleListFragment.getDialog(fragment) == null) {
          FlowPeopleListFragment.setDialog(fragment, new CustomAlertDialog.Builder(fragment.requireActivity())
              .setLayout(R.layout.dialog_confirm_delete)
              .setCancelable(false)
              .setOnClickListener(R.id.tv_dialog_cancel, v -> {
                FlowPeopleListFragment.getDialog(fragment).dismiss();
              })
              .setOnClickListener(R.id.tv_dialog_confirm, v -> {
                // The dialog is dismissed before the request is built, so it closes even when the
                // row has no item.
                FlowPeopleListFragment.getDialog(fragment).dismiss();
                FlowPeopleListResponseBean bean = FlowPeopleListFragment.getAdapter(fragment).getItem(clickedPosition);
                // A null item sends nothing; otherwise the request carries only that item's
                // registerId.
                if (null != bean) {
                  CancelRegisterRequestBean requestBean = new CancelRegisterRequestBean();
                  requestBean.setRegisterId(bean.registerId);
                  ((FlowPeoplePresenter) FlowPeopleListFragment.getPresenter(fragment)).cancelRegister(requestBean, true);
                }
              })
              .build());
        }
        FlowPeopleListFragment.getDialog(fragment).show();
        break;
    }
  }
}
