/*
 * Binds one contract row: the address, the stay period built from label strings and the formatted
 * rzsj and ldsj, the fwzj amount, a payment method text chosen by fkfs, and a click registration
 * for tv_see.
 */
package app.store.adapter;

import app.adapter.BaseItemProvider;
import app.adapter.ViewHolder;

import app.util.DateUtils;
import app.util.PhoneValidator;

import android.text.TextUtils;

import com.milavia.store.R;
import com.milavia.store.model.bean.mycontract.MyContractResponseBean;

/**
 * description: 我的合同
 */

public class MyContractProvider extends BaseItemProvider<MyContractResponseBean, ViewHolder> {

    public MyContractProvider() {
        super(R.layout.item_my_contract, null);
    }

    @Override
    public void convert(ViewHolder helper, MyContractResponseBean item) {
        // Without xqdymc, the address is fwdz alone. With it, xqdymc and fyhh are joined directly,
        // and " • " plus fh is added unless fwczlx is "1".
        if (TextUtils.isEmpty(item.getXqdymc())) {
            helper.setText(R.id.tv_contract_address, PhoneValidator.safeText(item.getFwdz()));
        } else {
            if (item.getFwczlx().equals("1")) {
                helper.setText(R.id.tv_contract_address, PhoneValidator.safeText(item.getXqdymc()) + PhoneValidator.safeText(item.getFyhh()));
            } else {
                helper.setText(R.id.tv_contract_address, PhoneValidator.safeText(item.getXqdymc()) + PhoneValidator.safeText(item.getFyhh()) + " • " + PhoneValidator.safeText(item.getFh()));
            }
        }


        helper.setText(R.id.tv_contract_time, context.getResources().getString(R.string.label_check_in) + DateUtils.formatDate(PhoneValidator.safeText(item.getRzsj())) + context.getResources().getString(R.string.label_contract_end) + DateUtils.formatDate(PhoneValidator.safeText(item.getLdsj())));
        // fwzj is joined with an empty string to make it text before it goes through safeText.
        helper.setText(R.id.tv_cost, PhoneValidator.safeText(item.getFwzj() + ""));
        // Only fkfs 1 to 4 set tv_pay_method. Any other value leaves the text from the layout or
        // from a previous bind.
        switch (item.getFkfs()) {
            case 1:
                helper.setText(R.id.tv_pay_method, context.getResources().getString(R.string.pay_method_monthly));
                break;
            case 2:
                helper.setText(R.id.tv_pay_method, context.getResources().getString(R.string.pay_method_quarterly));
                break;
            case 3:
                helper.setText(R.id.tv_pay_method, context.getResources().getString(R.string.pay_method_half_year));
                break;
            case 4:
                helper.setText(R.id.tv_pay_method, context.getResources().getString(R.string.pay_method_yearly));
                break;
        }

        helper.addOnClickListener(new int[]{R.id.tv_see});
    }
}
