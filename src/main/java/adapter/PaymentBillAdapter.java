package adapter;

import android.text.TextUtils;

import app.adapter.BaseItemProvider;
import app.adapter.ViewHolder;
import app.util.DateUtils;
import app.util.PhoneValidator;

import com.milavia.store.R;
import com.milavia.store.model.bean.paybill.PaymentBillResponseBean;

/**
 * One bill a row: what it is for, the amount, the house and the last day to pay (the period's end
 * when the bill names none, as on the detail); the pay button reads "paid" once the bill is paid.
 */
public class PaymentBillAdapter extends BaseItemProvider<PaymentBillResponseBean, ViewHolder> {

    public PaymentBillAdapter() {
        super(R.layout.item_payment_bill, null);
    }

    @Override
    public void convert(ViewHolder helper, PaymentBillResponseBean item) {
        helper.setText(R.id.tv_payment_bill_zdxq, PhoneValidator.safeString(item.getZdxq()))
                .setText(R.id.tv_payment_bill_money, item.getZdje() + "")
                .setText(R.id.tv_payment_bill_house, PhoneValidator.safeString(item.getFwdz()))
                .setText(R.id.tv_payment_bill_last_pay_date, context.getString(R.string.payment_bill_detail_last_pay_date)
                        + DateUtils.formatDate(PhoneValidator.safeString(TextUtils.isEmpty(item.getZczfsj()) ? item.getJssj() : item.getZczfsj())))
                .setText(R.id.immediate_payment, context.getString(item.getZdzt() == 1
                        ? R.string.payment_bill_status_paid : R.string.immediate_payment));
        helper.addOnClickListener(R.id.immediate_payment);
    }
}
