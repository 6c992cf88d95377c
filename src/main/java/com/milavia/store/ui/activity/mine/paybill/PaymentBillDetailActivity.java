/*
 * Shows a single payment bill. initViews reads the bill id from the intent extra zdId and passes a
 * request to the presenter's queryBillDetail. showBillDetail writes a PaymentBillResponseBean into
 * the text views, and the zdzt value decides whether the pay-now button is visible. Tapping
 * pay-now opens PayActivity with the same id. A PaymentBillChangedEvent, received on the main
 * thread, reloads the bill without the loading dialog. The resources field is set in initViews
 * before the first query, and showBillDetail depends on it being set.
 */
package com.milavia.store.ui.activity.mine.paybill;

import app.util.DateUtils;
import app.util.PhoneValidator;
import app.util.ToastUtil;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.presenter.PaymentBillDetailPresenter;

import butterknife.BindView;
import butterknife.OnClick;

import com.milavia.store.R;
import com.milavia.store.model.bean.paybill.PaymentBillDetailRequestBean;
import com.milavia.store.model.bean.paybill.PaymentBillResponseBean;
import com.milavia.store.ui.activity.PayActivity;
import com.milavia.store.ui.base.BaseMvpActivity;
import com.hwangjr.rxbus.thread.EventThread;

import contracts.PaymentBillContract;

import java.util.List;

import event.PaymentBillChangedEvent;
import com.hwangjr.rxbus.annotation.Subscribe;

public class PaymentBillDetailActivity extends BaseMvpActivity<PaymentBillDetailPresenter> implements PaymentBillContract.PaymentBillView {

    @BindView(R.id.tv_payment_bill_detail_zdlx)
    public TextView tvPaymentBillDetailZdlx;
    @BindView(R.id.tv_payment_bill_detail_money)
    public TextView tvPaymentBillDetailMoney;
    @BindView(R.id.tv_payment_bill_detail_status)
    public TextView tvPaymentBillDetailStatus;
    @BindView(R.id.tv_payment_bill_detail_zdNumber)
    public TextView tvPaymentBillDetailZdNumber;
    @BindView(R.id.tv_payment_bill_detail_house)
    public TextView tvPaymentBillDetailHouse;
    @BindView(R.id.tv_payment_bill_detail_pay_price)
    public TextView tvPaymentBillDetailPayPrice;
    @BindView(R.id.tv_payment_bill_detail_zdTimes)
    public TextView tvPaymentBillDetailZdTimes;
    @BindView(R.id.tv_payment_bill_detail_lastPayDate)
    public TextView tvPaymentBillDetailLastPayDate;
    @BindView(R.id.tv_payment_bill_detail_payStatus)
    public TextView tvPaymentBillDetailPayStatus;
    @BindView(R.id.tv_payment_bill_detail_payNow)
    public TextView tvPaymentBillDetailPayNow;

    /**
     * Set in initViews and read by showBillDetail for strings and drawables. It is null until
     * initViews runs.
     */
    public Resources resources;


    @Override
    public PaymentBillDetailPresenter createPresenter() {
        return new PaymentBillDetailPresenter();
    }

    @Override
    public void initData() {

    }

    /**
     * Empty: this activity does not display list results from the contract.
     */
    @Override
    public void showBills(List<PaymentBillResponseBean> bills) {

    }

    @Override
    public void showBillDetail(PaymentBillResponseBean detail) {

        // A null detail leaves every view as it was, including the pay-now button's visibility.
        if (detail != null) {
            tvPaymentBillDetailZdlx.setText(PhoneValidator.safeString(detail.getZdxq()));
            // getZdje() is turned into text by concatenation with an empty string before being
            // passed to safeString.
            tvPaymentBillDetailMoney.setText(PhoneValidator.safeString(detail.getZdje() + ""));
            // Only a status of exactly 1 counts as paid. Every other value, including 0 or an
            // unknown code, is shown as unpaid, with the pay button.
            if (detail.getZdzt() == 1) {
                tvPaymentBillDetailPayNow.setVisibility(View.GONE);
                tvPaymentBillDetailStatus.setBackground(resources.getDrawable(R.drawable.pay_blue));
                tvPaymentBillDetailStatus.setText(resources.getString(R.string.payment_bill_status_paid));
                tvPaymentBillDetailPayStatus.setText(resources.getString(R.string.payment_bill_detail_pay_status)
                        + resources.getString(R.string.payment_bill_detail_pay_status_pay));
            } else {
                tvPaymentBillDetailPayNow.setVisibility(View.VISIBLE);
                tvPaymentBillDetailStatus.setBackground(resources.getDrawable(R.drawable.pay));
                tvPaymentBillDetailStatus.setText(resources.getString(R.string.payment_bill_status_unpaid));
                tvPaymentBillDetailPayStatus.setText(resources.getString(R.string.payment_bill_detail_pay_status)
                        + resources.getString(R.string.payment_bill_detail_pay_status_unpay));
            }
            // Each label is a string resource, and the value is appended right after it; the code
            // adds no separator between them.
            tvPaymentBillDetailZdNumber.setText(resources.getString(R.string.payment_bill_detail_zdNumber)
                    + PhoneValidator.safeString(detail.getZdbh()));
            tvPaymentBillDetailHouse.setText(resources.getString(R.string.payment_bill_detail_house)
                    + PhoneValidator.safeString(detail.getFwdz()));
            tvPaymentBillDetailPayPrice.setText(resources.getString(R.string.payment_bill_detail_pay_price)
                    + PhoneValidator.safeString(detail.getZdje() + ""));
            // The range is built as label + formatted kssj + the s_to_s string + formatted jssj.
            // For example, label L, start A and end B give L, format(A), s_to_s, format(B) in that
            // order.
            tvPaymentBillDetailZdTimes.setText(resources.getString(R.string.payment_bill_detail_zdTimes)
                    + DateUtils.formatDate(PhoneValidator.safeString(detail.getKssj())) + resources.getString(R.string.s_to_s)
                    + DateUtils.formatDate(PhoneValidator.safeString(detail.getJssj())));
            // TextUtils.isEmpty is true for both null and "". In that case the last pay date falls
            // back to the bill's end time jssj; otherwise zczfsj is shown.
            if (TextUtils.isEmpty(detail.getZczfsj())) {
                tvPaymentBillDetailLastPayDate.setText(resources.getString(R.string.payment_bill_detail_last_pay_date)
                        + DateUtils.formatDate(PhoneValidator.safeString(detail.getJssj())));
            } else {
                tvPaymentBillDetailLastPayDate.setText(resources.getString(R.string.payment_bill_detail_last_pay_date)
                        + DateUtils.formatDate(PhoneValidator.safeString(detail.getZczfsj())));
            }
        }

    }


    @Override
    public void showToast(String message) {
        ToastUtil.show(message);
    }

    /**
     * Error codes are ignored, so a failed query leaves the views unchanged.
     */
    @Override
    public void onError(int code) {

    }

    @Override
    public String getPageTag() {
        return null;
    }


    @Override
    public void initViews() {
        // Must be assigned before loadBillDetail, because showBillDetail reads resources when it
        // fills the views.
        resources = getResources();
        // The first load shows the loading dialog. Reloads triggered by the change event pass
        // false.
        loadBillDetail(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment_bill_detail;
    }

    @Override
    public String getPageTitle() {
        return getResources().getString(R.string.payment_bill_detail);
    }

    /**
     * Builds the request from the zdId extra and hands it to the presenter. The pay-now click
     * reads the same extra again.
     */
    private void loadBillDetail(boolean showLoadingDialog) {
        PaymentBillDetailRequestBean body = new PaymentBillDetailRequestBean();
        String id = getIntent().getStringExtra("zdId");
        // Long.parseLong throws NumberFormatException if the extra is null or not a decimal
        // number, so the starting intent must carry a numeric zdId string.
        body.setId(Long.parseLong(id));
        presenter.queryBillDetail(body, showLoadingDialog);
    }

    @OnClick({R.id.tv_payment_bill_detail_payNow})
    public void onViewClick(View view) {
        // This check limits the handler to the pay-now id, which is the only id listed in
        // @OnClick.
        if (view.getId() == R.id.tv_payment_bill_detail_payNow) {
            Bundle bundle = new Bundle();
            // The id goes on as a string under billsId, together with PAY_TYPE_BILLS under
            // PayActivity.EXTRA_ORDER_TYPE.
            bundle.putString("billsId", getIntent().getStringExtra("zdId"));
            bundle.putString(PayActivity.EXTRA_ORDER_TYPE, PayActivity.PAY_TYPE_BILLS);
            navigateToWithBundle(PayActivity.class, bundle);
        }
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Runs on the main thread and reloads without the loading dialog, keeping the current views on
     * screen while the query runs.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD)
    public void onPaymentBillChanged(PaymentBillChangedEvent event) {
        loadBillDetail(false);
    }
}
