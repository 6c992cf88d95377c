/*
 * The first step of real-name checking. The user enters a name and an ID card number and ticks the
 * privacy box, then moves on to RealNameFaceIdentifyActivity. There is no presenter and the
 * callbacks are empty. All the work is in onViewClick, which also opens the agreement page from
 * tv_protocol.
 */
package com.milavia.store.ui.activity.home;

import app.util.PhoneValidator;
import app.util.ToastUtil;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.milavia.store.R;
import com.milavia.store.ui.activity.ProcotolActivity;
import com.milavia.store.ui.base.BaseMvpActivity;

import base.BasePresenter;

/**
 * 实名认证页面
 */
public class RealNameActivity extends BaseMvpActivity {
  @BindView(R.id.et_input_name)
  public EditText etInputName;
  @BindView(R.id.et_input_idcard)
  public EditText etInputIdcard;
  @BindView(R.id.ll_agree_protocol)
  public LinearLayout llAgreeProtocol;
  @BindView(R.id.tv_real_name_next)
  public TextView tvRealNameNext;
  @BindView(R.id.cb_privacy)
  public AppCompatCheckBox cbPrivacy;

  @Override
  public String getPageTag() {
    return null;
  }

  @Override public String getPageTitle() {
    return getResources().getString(R.string.real_name_authentication);
  }

  @Override public boolean isEventBusEnabled() {
    return false;
  }

  @Override public int getLayoutId() {
    return R.layout.activity_real_name;
  }

  @Override public void initViews() {

  }

  @Override public void initData() {

  }

  /**
   * Returns null, so this page has no presenter, and nothing here calls one.
   */
  @Override public BasePresenter createPresenter() {
    return null;
  }

  @Override public void onMessage(String message) {

  }

  @Override public void onError(int code) {

  }

  @OnClick({ R.id.tv_real_name_next, R.id.tv_protocol })
  public void onViewClick(View view) {
    switch (view.getId()) {
      case R.id.tv_real_name_next:
        String name = etInputName.getText().toString();
        String cardNum = etInputIdcard.getText().toString();

        // Checks run in order: name, then ID card, then checkbox. The first failure shows its
        // toast and stops.
        if (!PhoneValidator.isValidName(name)) {
          ToastUtil.show(getResources().getString(R.string.username_illegal_hint));
          return;
        }
        if (!PhoneValidator.isValidIdCard(cardNum)) {
          ToastUtil.show(getResources().getString(R.string.card_hint));
          return;
        }
        if (!cbPrivacy.isChecked()) {
          ToastUtil.show(getResources().getString(R.string.please_agree_service_privacy));
          return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        // A lower-case x becomes X, e.g. input ending in 123x is passed on ending in 123X.
        // Validation ran on the raw input.
        bundle.putString("cardNum", cardNum.replace("x", "X"));
        // zklx and orderId are forwarded unchanged from the intent that opened this page, or null
        // if it lacked them.
        bundle.putString("zklx", getIntent().getStringExtra("zklx"));
        bundle.putString("orderId", getIntent().getStringExtra("orderId"));
        navigateToWithBundle(RealNameFaceIdentifyActivity.class, bundle);
        break;
      case R.id.tv_protocol: {
        //跳转协议页面
        bundle = new Bundle();
        bundle.putInt(ProcotolActivity.EXTRA_PROTOCOL_TYPE, ProcotolActivity.PROTOCOL_TYPE_AGREEMENT);
        navigateToWithBundle(ProcotolActivity.class, bundle);
      }
      break;
      default:
        break;
    }
  }
}
