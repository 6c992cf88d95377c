/*
 * Pays either an order or a bill. The ORDER_TYPE extra decides whether initData reads a billsId or
 * an orderId, and the pay button sends the matching id in a PayOrderRequestBean through
 * PayOrderPresenter. A successful payment posts a PaymentBillChangedEvent on RxBus and opens
 * PayResultActivity with the success value, while showToast opens it with the failure value. The
 * two payment radio buttons swap a pair of drawables prepared in initData. A back press shows an
 * exit dialog that cannot be cancelled; it is built once, reused, and exposed through
 * getExitDialog.
 */
package com.milavia.store.ui.activity;

import result.BindResultEvent;
import event.PaymentBillChangedEvent;
import listener.CancelListener;
import listener.ConfirmListener;
import app.presenter.PayOrderPresenter;
import com.hwangjr.rxbus.RxBus;
import app.util.ToastUtil;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.milavia.store.R;
import com.milavia.store.model.bean.pay.PayOrderRequestBean;
import com.milavia.store.ui.base.BaseMvpActivity;
import com.milavia.store.widget.dialog.CustomAlertDialog;

import contracts.PayOrderContract;

public class PayActivity extends BaseMvpActivity<PayOrderPresenter> implements PayOrderContract.PayOrderView {
    /**
     * Values of the EXTRA_ORDER_TYPE extra; any value other than BILLS_PAY is handled as an order
     * payment.
     */
    public static final String PAY_TYPE_ORDER="ORDER_PAY";
    public static final String PAY_TYPE_BILLS="BILLS_PAY";
    public static final String EXTRA_ORDER_TYPE="ORDER_TYPE";
    @BindView(R.id.tv_pay_money_num)
    public TextView tvPayMoneyNum;
    @BindView(R.id.rb_alipay)
    public RadioButton rbAlipay;
    @BindView(R.id.rb_wx)
    public RadioButton rbWx;
    @BindView(R.id.btn_pay)
    public TextView btnPay;
    @BindView(R.id.tb)
    public Toolbar tb;

    public CustomAlertDialog exitDialog;

    /**
     * Only one of orderId and billsId is filled, the one that matches payType; the other stays
     * null.
     */
    public String payType,orderId,billsId;

    public Drawable uncheckedIcon, checkedIcon;

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public String getPageTitle() {
        return getResources().getString(R.string.store_pay);
    }

    @Override
    public String getPageTag() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    public void initViews() {


    }

    @Override
    public void initData() {
        // payType must be present in the intent, since it is dereferenced on the next line and
        // again when paying.
        payType=getIntent().getStringExtra(EXTRA_ORDER_TYPE);
        if (payType.equals(PAY_TYPE_BILLS)){
            billsId=getIntent().getStringExtra("billsId");
        }else {
            orderId=getIntent().getStringExtra("orderId");
        }
        // Both icons get bounds taken from uncheckedIcon's intrinsic size; setCompoundDrawables
        // draws nothing for a drawable without bounds, so this must run before any radio click.
        uncheckedIcon = getResources().getDrawable(R.mipmap.ic_wx);
        checkedIcon = getResources().getDrawable(R.mipmap.ic_alipay1);
        uncheckedIcon.setBounds(0, 0, uncheckedIcon.getIntrinsicWidth(), uncheckedIcon.getIntrinsicHeight());
        checkedIcon.setBounds(0, 0, uncheckedIcon.getIntrinsicWidth(), uncheckedIcon.getIntrinsicHeight());
    }

    @Override
    public PayOrderPresenter createPresenter() {
        return new PayOrderPresenter();
    }

    @Override
    public void showToast(String msg) {
        // Any message shown here also opens the result screen in its failure state.
        ToastUtil.show(msg);
        Bundle bundle = new Bundle();
        bundle.putString("payResult", PayResultActivity.RESULT_FAILURE);
        navigateToWithBundle(PayResultActivity.class, bundle);
    }

    @Override
    public void onPaySuccess(BindResultEvent event) {
        ToastUtil.show("支付成功");
        // Subscribers to PaymentBillChangedEvent are notified before the result screen opens.
        RxBus.get().post(new PaymentBillChangedEvent());

        Bundle bundle = new Bundle();
        bundle.putString("payResult", PayResultActivity.RESULT_SUCCESS);
        navigateToWithBundle(PayResultActivity.class, bundle);
    }

    @Override
    public void onError(int errorCode) {

    }

    @Override
    public void onBackPressed() {
        // The superclass is not called, so back never closes this screen directly; the dialog is
        // built on the first press and shown again on later ones.
        if (exitDialog == null) {
            exitDialog = new CustomAlertDialog.Builder(this)
                    .setLayout(R.layout.dialog_exit)
                    .setCancelable(false)
                    .setOnClickListener(R.id.btn_continue, new CancelListener(this))
                    .setOnClickListener(R.id.btn_cancel, new ConfirmListener(this))
                    .build();
        }
        exitDialog.show();
    }

    @OnClick({R.id.rb_alipay, R.id.rb_wx, R.id.btn_pay})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_pay:
                PayOrderRequestBean payOrderRequestBean=new PayOrderRequestBean();
                // The id that is sent follows the same branch initData took.
                if (payType.equals(PAY_TYPE_BILLS)){
                    payOrderRequestBean.setBillsId(billsId);
                }else {
                    payOrderRequestBean.setOrderId(orderId);
                }
                presenter.payOrder(payOrderRequestBean);
                break;
            case R.id.rb_alipay:
                // The chosen method gets checkedIcon and the other button gets uncheckedIcon; both
                // buttons share these two drawable instances.
                rbWx.setCompoundDrawables(null, null, uncheckedIcon, null);
                rbAlipay.setCompoundDrawables(null, null, checkedIcon, null);
                break;
            case R.id.rb_wx:
                rbAlipay.setCompoundDrawables(null, null, uncheckedIcon, null);
                rbWx.setCompoundDrawables(null, null, checkedIcon, null);
                break;

        }
    }

    /**
     * Static accessor for code outside the class; it returns null until the first back press.
     */
    public static CustomAlertDialog getExitDialog(PayActivity payActivity) {
        return payActivity.exitDialog;
    }


}
