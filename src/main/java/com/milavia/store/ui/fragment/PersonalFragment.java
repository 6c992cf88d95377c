/*
 * Personal center screen: fills name, phone and avatar from stored values, refreshes each one when
 * a UserInfoChangedEvent arrives, and turns taps on the menu rows into activity launches. The
 * logout row opens a confirmation dialog that is built on first use and kept in confirmDialog,
 * which getConfirmDialog returns to code holding the fragment. callPhone opens the dialer, first
 * requesting CALL_PHONE on Lollipop and later. The fragment creates no presenter, and its
 * showMessage and onError do nothing.
 */
package com.milavia.store.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milavia.store.R;
import com.milavia.store.ui.activity.mine.PersonalInfoActivity;
import com.milavia.store.ui.activity.mine.SuggestActivity;
import com.milavia.store.ui.activity.mine.bank.BankCardManageActivity;
import com.milavia.store.ui.activity.mine.contract.MyContracrActivity;
import com.milavia.store.ui.activity.mine.flowpeople.FlowPeopleActivity;
import com.milavia.store.ui.activity.mine.paybill.PaymentBillListActivity;
import com.milavia.store.ui.activity.mine.setting.SettingActivity;
import base.BaseFragment;
import com.milavia.store.widget.dialog.CustomAlertDialog;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.thread.EventThread;
import com.makeramen.roundedimageview.RoundedImageView;

import event.UserInfoChangedEvent;
import base.BasePresenter;
import permission.CameraPermissionRequester;
import app.util.SpUtils;
import app.util.StringUtils;
import app.util.LogUtil;
import app.util.ToastUtil;
import requests.ImageLoader;

import listener.PersonalCancelLogoutListener;
import ui.listener.PersonalLogoutListener;

/**
 * 个人中心Fragment
 */

public class PersonalFragment extends BaseFragment{

    @BindView(R.id.iv_personal_avatar)
    public RoundedImageView ivPersonalAvatar;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_phone_number)
    public TextView tvPhoneNumber;

    /**
     * Built on the first logout tap and reused on later ones; null until then.
     */
    public CustomAlertDialog confirmDialog;
    /**
     * Created by the first callPhone that needs it and reused afterwards.
     */
    public CameraPermissionRequester permissionRequester;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal;
    }

    @Override
    public void initView() {
        // 填充个人信息
        String name = (String) SpUtils.getValue("NICKNAME", "");
        // An empty or missing nickname shows the default name text from the resources.
        if (StringUtils.isEmpty(name)){
            tvName.setText(getResources().getString(R.string.personal_name));
        }else {
            tvName.setText(name);
        }

        String phone_number = (String) SpUtils.getValue("PHONE", "");
        // Without a stored phone the text view keeps whatever the layout gives it.
        if (!StringUtils.isEmpty(phone_number)){
            tvPhoneNumber.setText(phone_number);
        }

        String avatar_url = (String) SpUtils.getValue("AVATOT", "");
        // The avatar is loaded only when a URL is stored; otherwise the view keeps its layout
        // image.
        if (!StringUtils.isEmpty(avatar_url)){
            ImageLoader.with(this)
                    .load(avatar_url)
                    .into(ivPersonalAvatar);
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe(thread = EventThread.MAIN_THREAD)
    public void onUserInfoChanged(UserInfoChangedEvent event){
        LogUtil.info("======>", "===PersonalFragment个人信息修改Event=======>"+event);
        // The event type picks what to refresh: 0 the avatar, 1 the nickname, 2 the phone; any
        // other type changes nothing.
        switch (event.getType()){
            case 0:
                String avatar_url = (String) SpUtils.getValue("AVATOT", "");
                if (!StringUtils.isEmpty(avatar_url)){
                    ImageLoader.with(this)
                            .load(avatar_url)
                            .into(ivPersonalAvatar);
                }
                break;
            case 1:
                String name = (String) SpUtils.getValue("NICKNAME", "");
                // Unlike initView, an empty nickname here leaves the current text rather than
                // restoring the default.
                if (!StringUtils.isEmpty(name)) {
                    tvName.setText(name);
                }
                break;
            case 2:
                String phone_number = (String) SpUtils.getValue("PHONE", "");
                if (!StringUtils.isEmpty(phone_number)){
                    tvPhoneNumber.setText(phone_number);
                }
                break;
        }
    }

    @OnClick({R.id.view_bank_card,
            R.id.view_option,
            R.id.view_payment_bill,
            R.id.view_contract,
            R.id.rl_personal_info,
            R.id.view_logout,
            R.id.view_suggest,
            R.id.view_setting,
            R.id.view_flow_people})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.rl_personal_info:                     // 个人信息
                navigateTo(PersonalInfoActivity.class);
                break;
            case R.id.view_bank_card:                       // 银行卡管理
                navigateTo(BankCardManageActivity.class);
                break;
            case R.id.view_option:

                break;
            case R.id.view_payment_bill:                    // 缴费账单
                navigateTo(PaymentBillListActivity.class);
                break;
            case R.id.view_contract:                        // 我的合同
                navigateTo(MyContracrActivity.class);
                break;
            case R.id.view_suggest:                         // 意见反馈
                 navigateTo(SuggestActivity.class);
                break;
            case R.id.view_flow_people:                         // 流动管理人员
                navigateTo(FlowPeopleActivity.class);
                break;
            case R.id.view_setting:                         // 设置
                navigateTo(SettingActivity.class);
                break;
            case R.id.view_logout:  // 退出登录
                // Built once with its own layout and setCancelable(false); both button listeners
                // are given this fragment.
                if (confirmDialog==null) {
                    confirmDialog = new CustomAlertDialog.Builder(getActivity())
                            .setLayout(R.layout.layout_dialog_num_confirm)
                            .setCancelable(false)
                            .setOnClickListener(R.id.btn_cancel,new PersonalCancelLogoutListener(PersonalFragment.this))
                            .setOnClickListener(R.id.btn_ok,new PersonalLogoutListener(PersonalFragment.this))
                            .build();
                }
                // Later taps show the same dialog instance again.
                confirmDialog.show();
                break;
        }
    }

    public void callPhone() {
        // From Lollipop up, dialing waits for the CALL_PHONE request; older versions dial at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (permissionRequester == null) {
                permissionRequester = new CameraPermissionRequester(getActivity());
            }
            permissionRequester.request(Manifest.permission.CALL_PHONE)
                    .subscribe(granted -> {
                        if (granted) {
                            // ACTION_DIAL opens the dialer with the number filled in; the user
                            // still places the call.
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse("tel:" + "4000000000"));
                            startActivity(intent);
                        } else {
                            // On refusal the toast points the user to the permission settings.
                            ToastUtil.showToast("请到设置->权限中开启拨打电话");
                        }
                    });
        }else {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + "4000000000"));
            startActivity(intent);
        }
    }

    /**
     * Returns null until the logout row has been tapped once.
     */
    public static CustomAlertDialog getConfirmDialog(PersonalFragment fragment){
        return fragment.confirmDialog;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is created; everything the screen shows comes from stored values.
        return null;
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void onError(int code) {

    }
}
