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
        super(2131492971, null);
    }

    @Override
    public void convert(@NonNull ViewHolder helper, BankCardManagerResponseBean item) {
        // The card number goes through safeText before masking, so masking never receives the raw
        // field.
        helper.setText(R.id.tv_bank_name, PhoneValidator.safeText(item.getSsyh()))
                .setText(R.id.tv_bin, MaskUtils.maskBankCard(PhoneValidator.safeText(item.getYhkh())));

        Log.e("TAG", "-->" + item.isOnLongClick());
        helper.addOnClickListener(new int[]{2131296886});

        helper.addOnClickListener(new int[]{R.id.ll_delete});

        // Only positions 0 to 3 get a background here; any later position leaves the background as
        // it is.
        switch (helper.getItemIndex()) {
            case 0:
                helper.getView(R.id.rl_root).setBackground(context.getDrawable(2131230936));
                break;
            case 1:
                helper.getView(R.id.rl_root).setBackground(context.getDrawable(2131230935));

                break;
            case 2:
                helper.getView(R.id.rl_root).setBackground(context.getDrawable(2131230937));
                break;
            case 3:
                helper.getView(R.id.rl_root).setBackground(context.getDrawable(2131230938));
                break;
        }

        // A long-pressed item shows the delete overlay with its background at alpha 170 of 255.
        // Otherwise the overlay is removed from layout.
        if (item.isOnLongClick()) {
            LinearLayout linearLayout = helper.getView(R.id.ll_delete);
            linearLayout.setVisibility(View.VISIBLE);
            linearLayout.getBackground().setAlpha(170);
        } else {
            helper.getView(R.id.ll_delete).setVisibility(View.GONE);
        }
    }
}
