/*
 * Binds one bank card row: the bank name and a masked card number, click registration for the
 * set-default and delete controls, a background chosen by row position, and a delete panel shown
 * only while the item's long-click flag is set.
 */
package app.store.adapter;

import androidx.annotation.NonNull;

import app.adapter.BaseItemProvider;
import app.adapter.ViewHolder;

import app.util.MaskUtils;
import app.util.PhoneValidator;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.milavia.store.R;
import com.milavia.store.model.bean.bank.BankCardManagerResponseBean;

/**
 * description: 我的银行卡
 */

public class BankCardProvider extends BaseItemProvider<BankCardManagerResponseBean, ViewHolder> {

    public BankCardProvider() {
        super(R.layout.item_bank_card, null);
    }

    @Override
    public void convert(@NonNull ViewHolder helper, BankCardManagerResponseBean item) {
        // Each value passes through safeText before display; the card number passes through it
        // before masking.
        helper.setText(R.id.tv_bank_name, PhoneValidator.safeText(item.getSsyh()))
                .setText(R.id.tv_bin, MaskUtils.maskBankCard(PhoneValidator.safeText(item.getYhkh())));

        Log.e("TAG", "-->" + item.isOnLongClick());
        helper.addOnClickListener(new int[]{R.id.tv_set_default});

        helper.addOnClickListener(new int[]{R.id.ll_delete});

        // Only indices 0 to 3 have a background here. From index 4 on no case matches, and the row
        // keeps whatever background it already had.
        switch (helper.getItemIndex()) {
            case 0:
                helper.getView(R.id.rl_root).setBackground(context.getDrawable(R.drawable.bg_bank_card_first));
                break;
            case 1:
                helper.getView(R.id.rl_root).setBackground(context.getDrawable(R.drawable.bg_bank_card_second));

                break;
            case 2:
                helper.getView(R.id.rl_root).setBackground(context.getDrawable(R.drawable.bg_bank_card_third));
                break;
            case 3:
                helper.getView(R.id.rl_root).setBackground(context.getDrawable(R.drawable.bg_bank_card_fourth));
                break;
        }

        // Both branches set the visibility, so a reused holder never keeps the delete panel of an
        // earlier item.
        if (item.isOnLongClick()) {
            LinearLayout linearLayout = helper.getView(R.id.ll_delete);
            linearLayout.setVisibility(View.VISIBLE);
            linearLayout.getBackground().setAlpha(170);
        } else {
            helper.getView(R.id.ll_delete).setVisibility(View.GONE);
        }
    }
}
