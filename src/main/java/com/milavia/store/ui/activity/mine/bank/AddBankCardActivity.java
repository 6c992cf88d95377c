package com.milavia.store.ui.activity.mine.bank;

import app.presenter.BankCardPresenter;
import app.util.PhoneValidator;
import app.util.SpUtils;
import app.util.ToastUtil;
import com.milavia.store.R;
import com.milavia.store.model.bean.bank.BankCardManagerResponseBean;
import com.milavia.store.model.bean.bank.BindBankCardRequestBean;
import com.milavia.store.model.bean.login.PhoneLoginGetCodeRequestBean;
import com.milavia.store.ui.base.BaseMvpActivty;
import com.milavia.store.widget.dialog.CustomAlertDialog;
import contracts.BankCardContract;
import result.BindResultEvent;
import com.hwangjr.rxbus.RxBus;
import event.BankCardChangedEvent;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import listener.CodeCountDownTimer;
import bank.DialogConfirmListener;
import com.hwangjr.rxbus.annotation.Subscribe;

/**
 * Screen for binding a bank card: checks the typed fields, requests a phone code, then submits.
 */
public class AddBankCardActivity extends BaseMvpActivty<BankCardPresenter> implements BankCardContract.BankCardView {


    @BindView(R.id.et_add_bank_cardholder)
    public EditText etAddBankCardholder;
    @BindView(R.id.et_add_bank_idcard)
    public EditText etAddBankIdcard;
    @BindView(R.id.et_add_bank_card_number)
    public EditText etAddBankCardNumber;
    @BindView(R.id.et_add_bank_obligate_phone)
    public EditText etAddBankObligatePhone;
    @BindView(R.id.tv_add_bank_get_phone_code)
    public TextView tvAddBankGetPhoneCode;
    @BindView(R.id.et_add_bank_obligate_phone_code)
    public EditText etAddBankObligatePhoneCode;
    @BindView(R.id.tv_add_bank_submit)
    public TextView tvAddBankSubmit;

    public CountDownTimer countDownTimer;
    public CustomAlertDialog dialog;


    @Override
    public String getPageTitle() {
        return getResources().getString(R.string.title_activity_add_bank_card);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_bank_card;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {

    }

    @Override
    public boolean isEventBusEnabled() {
        // False; this screen has no @Subscribe handlers.
        return false;
    }

    @Override
    public BankCardPresenter initStatusBar() {
        return new BankCardPresenter();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void showBankCards(List<BankCardManagerResponseBean> bankCards) {

    }

    @Override
    public void onCardChanged(BindResultEvent result) {

    }

    @Override
    public void onBindCardSuccess(BindResultEvent result) {
        // BankCardManageActivity subscribes to this event and reloads its list.
        RxBus.get().post(new BankCardChangedEvent());
        // Built once, then reused on later successes.
        if (dialog == null) {
            dialog = new CustomAlertDialog.Builder(this)
                    .setLayout(R.layout.bind_bank_card_success)
                    .setButton(R.id.button_confirm, new DialogConfirmListener(this))
                    .create();
        }
        dialog.show();
    }


    @Override
    public void onPhoneCodeSent(BindResultEvent result) {
        ToastUtil.showToast(getResources().getString(R.string.loginGetCodeSuccess));
        // Each call makes a new timer; see startCountDown.
        startCountDown();
    }

    @Override
    public void onError(int code) {

    }

    @OnClick({R.id.tv_add_bank_get_phone_code, R.id.tv_add_bank_submit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add_bank_get_phone_code:
                String phone = etAddBankObligatePhone.getText().toString();
                // An invalid phone only shows a format tip; no code request is sent.
                if (PhoneValidator.isValidPhone(phone)) {
                    PhoneLoginGetCodeRequestBean requestBean = new PhoneLoginGetCodeRequestBean();
                    requestBean.setPhone(phone);
                    mPresenter.requestPhoneCode(requestBean);
                } else {
                    ToastUtil.showToast(getResources().getString(R.string.loginPhoneFormatError));
                }
                break;
            case R.id.tv_add_bank_submit:
                String cardHolder = etAddBankCardholder.getText().toString();
                String idCard = etAddBankIdcard.getText().toString();
                String bankCard = etAddBankCardNumber.getText().toString();
                String reservePhone = etAddBankObligatePhone.getText().toString();
                String code = etAddBankObligatePhoneCode.getText().toString();
                // Checks run in field order, and only the first failure is shown.
                if (!PhoneValidator.isValidName(cardHolder)) {
                    ToastUtil.showToast(getResources().getString(R.string.card_error));
                } else if (!PhoneValidator.isValidIdCard(idCard)) {
                    ToastUtil.showToast(getResources().getString(R.string.idCard_error));
                } else if (!PhoneValidator.isValidBankCard(bankCard)) {
                    ToastUtil.showToast(getResources().getString(R.string.bankCard_error));
                } else if (!PhoneValidator.isValidPhone(reservePhone)) {
                    ToastUtil.showToast(getResources().getString(R.string.reservePhone_error));
                } else if (code.length() < 4) {
                    ToastUtil.showToast(getResources().getString(R.string.phone_code_error));
                } else {
                    BindBankCardRequestBean requestBean = new BindBankCardRequestBean();
                    // USER_ID must hold a numeric string; an absent value gives "" and parseLong
                    // throws NumberFormatException.
                    requestBean.setTenantId(Long.parseLong(SpUtils.getValue("USER_ID", "").toString()));
                    requestBean.setCkrxm(cardHolder);
                    requestBean.setZjhm(idCard);
                    requestBean.setYhkh(bankCard);
                    requestBean.setYlsjh(reservePhone);
                    requestBean.setCode(code);
                    mPresenter.bindBankCard(requestBean);
                }
                break;
        }
    }

    private void startCountDown() {
        // 60 * 1000 = 60,000 ms in all, with a tick every 1,000 ms, so 60 ticks.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CodeCountDownTimer(this, 60 * 1000, 1000);
        countDownTimer.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelled so the timer stops ticking once the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public String getPageTag() {
        return null;
    }
}
