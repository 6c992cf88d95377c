/*
 * Handles taps on a card's child views. The delete overlay opens a confirm dialog, whose confirm
 * button asks the presenter to unbind that card by id. The default control asks the presenter to
 * make the card the default. Taps on any other child view do nothing.
 */
package bank;

import android.view.View;

import com.milavia.store.R;
import com.milavia.store.model.bean.bank.BankCardManagerResponseBean;
import com.milavia.store.ui.activity.mine.bank.BankCardManageActivity;
import com.milavia.store.widget.dialog.CustomAlertDialog;

import click.OnItemChildClickListener;
import quick.BaseQuickAdapter;

/**
 * A card's delete overlay asks to confirm, then deletes the card on the server; its default
 * control makes it the default card.
 */
public class ItemTouchListener extends OnItemChildClickListener {
    public final BankCardManageActivity activity;

    public ItemTouchListener(BankCardManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes bankCards directly, so the adapter must show bankCards in the same
        // order.
        BankCardManagerResponseBean card = activity.bankCards.get(position);
        if (view.getId() == R.id.ll_delete) {
            // The dialog is stored on the activity so the button lambdas can dismiss it.
            activity.confirmDialog = new CustomAlertDialog.Builder(activity)
                    .setLayout(R.layout.alertdialog_more)
                    .setOnClickListener(R.id.dialog_confirm, v -> {
                        activity.confirmDialog.dismiss();
                        // card was captured when the overlay was tapped, so the id sent is that
                        // card's even if the list changes while the dialog is open.
                        activity.presenter.unbindBankCard(card.getId());
                    })
                    .setOnClickListener(R.id.dialog_cancel, v -> activity.confirmDialog.dismiss())
                    .build();
            activity.confirmDialog.show();
        } else if (view.getId() == R.id.tv_set_default) {
            // The card is identified by getYhkh here, not by the id used for unbinding.
            activity.presenter.setDefaultCard(card.getYhkh(), true);
        }
    }
}
