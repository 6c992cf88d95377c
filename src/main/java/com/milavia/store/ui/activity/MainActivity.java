/*
 * Hosts the main two-tab screen and runs two startup checks. initViews sends the stored phone and
 * token to the LoginPresenter for a token check and starts an UpdateRequest against the version
 * endpoint. initData puts a MainPagerAdapter into a CustomViewPage with paging turned off and
 * binds a BottomTabView with a home tab and a profile tab to it. The version reply is compared
 * with the installed versionName: it either becomes an UpdateResult or is handled at once with
 * showUpdateDialog. The backPressed flag, shared with the static setBackPressed helper, makes the
 * back key exit only on a second press, and a timed-out token sends the user to LoginActivity.
 */
package com.milavia.store.ui.activity;

import result.BindResultEvent;
import listener.CompleteListener;
import listener.ErrorListener;
import listener.ExitRunnable;
import listener.ResponseListener;
import listener.UpdateConfirmListener;
import app.presenter.LoginPresenter;
import app.store.adapter.MainPagerAdapter;
import manager.UserDataManager;
import update.UpdateRequest;
import update.UpdateResult;
import json.JsonUtil;
import app.util.LogUtil;
import app.util.ServerConfig;
import app.util.SpUtils;
import app.util.ToastUtil;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;

import com.milavia.store.R;
import com.milavia.store.model.bean.home.AppUpdateInfo;
import com.milavia.store.model.bean.login.CheckTokenRequestBean;
import com.milavia.store.model.bean.login.CheckTokenResponseBean;
import com.milavia.store.model.bean.userinfo.UserModel;
import com.milavia.store.ui.activity.login.LoginActivity;
import com.milavia.store.ui.base.BaseMvpActivity;
import com.milavia.store.widget.dialog.CustomAlertDialog;
import com.milavia.store.widget.view.BottomTabView;
import com.milavia.store.widget.view.CustomViewPage;

import contracts.LoginContract;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.LoginView {
    @BindView(R.id.viewPage)
    public CustomViewPage mViewPage;
    @BindView(R.id.bottom_view)
    public BottomTabView mBottomView;
    public MainPagerAdapter pagerAdapter;
    /**
     * Set on the first back press and read on the next; while it is true, a back press exits
     * instead of showing the hint.
     */
    public boolean backPressed = false;
    public UpdateRequest versionRequest;
    /**
     * Holds the dialog from the latest showUpdateDialog call; each call replaces it with a new
     * instance.
     */
    public CustomAlertDialog updateDialog;

    /**
     * 供版本接口的响应监听器解析返回数据
     */
    public static UpdateResult parseResponse(MainActivity activity, String response) {
        // Static entry point that forwards to the private parser, so code outside the class can
        // run it for a given activity.
        return activity.parseUpdateResponse(response);
    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public boolean hasTitleBar() {
        return false;
    }

    @Override
    public String getPageTag() {
        return "";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }



    @Override
    public void initViews() {
        CheckTokenRequestBean requestBean = new CheckTokenRequestBean();

        // Appending an empty string turns the stored value, whatever type SpUtils returns, into
        // the String the request bean needs.
        requestBean.setPhone(SpUtils.getValue("PHONE", "") + "");
        requestBean.setToken(SpUtils.getValue("TOKENBOY", "") + "");
        // onCheckToken is this view's callback for the outcome of this check.
        presenter.checkToken(requestBean);


        // The full endpoint string goes through ServerConfig.url, and its return value is the
        // address that is actually requested.
        requestAppVersion(ServerConfig.url("http://203.0.113.10:11000/getAppVersion"));

    }

    @Override
    public void initData() {
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        mViewPage.setAdapter(pagerAdapter);
        // A limit of 2 is more than the one neighbour each tab page has, so neither tab page is
        // released when switching tabs.
        mViewPage.setOffscreenPageLimit(2);
        // With paging off on the pager, page changes are driven by the bottom tab view bound
        // below.
        mViewPage.setPagingEnabled(false);

        List<BottomTabView.TabItem> items = new ArrayList<>();
        items.add(new BottomTabView.TabItem(this, "首页", R.color.colorTheme, R.color.text_color4,
                R.mipmap.ic_tab_home_normal, R.mipmap.ic_tab_home_selected, false));
        items.add(new BottomTabView.TabItem(this, "我的", R.color.colorTheme, R.color.text_color4,
                R.mipmap.ic_tab_my_normal, R.mipmap.ic_tab_my_selected, false));

        mBottomView.setTabItemViews(items);
        mBottomView.setUpWithViewPager(mViewPage);
    }

    /**
     * 获取本地软件版本号名称
     */
    public String getVersionName() {
        String versionName = "";
        try {
            // Flags 0 asks the PackageManager for basic package info; versionName comes from the
            // installed package.
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // On failure the empty initial value is returned.
            e.printStackTrace();
        }
        return versionName;
    }

    private void requestAppVersion(String url) {
        // The response, error and completion listeners are each given this activity, so their
        // callbacks can reach back into it, for example through parseResponse.
        versionRequest = new UpdateRequest()
                .url(url)
                .setResponseListener(new ResponseListener(this));
        versionRequest.setErrorListener(new ErrorListener(this));
        versionRequest.setCompleteListener(new CompleteListener(this));
        versionRequest.setShowDialog(true);
        versionRequest.start(this);
    }


    private UpdateResult parseUpdateResponse(String response) {
        // Starts from an empty result, which is returned as it is on a non-200 code or a JSON
        // error. Null is returned when no update is needed or when the custom dialog has already
        // been shown.
        UpdateResult updateResult = UpdateResult.create();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // The code is read with getString, so a numeric 200 in the JSON also matches the text
            // "200".
            if (jsonObject.getString("code").equals("200")) {
                // The data field is taken as a string and turned into an AppUpdateInfo by
                // JsonUtil.
                AppUpdateInfo appUpdateInfo = JsonUtil.parse(jsonObject.getString("data"), AppUpdateInfo.class);
                LogUtil.d("TAG", "=========>" + appUpdateInfo.getVersion());

                LogUtil.d("TAG", "=========>" + getVersionName());
                String serverVersion = appUpdateInfo.getVersion();
                String localVersion = getVersionName();
                Log.e("H5APP", "==serverVersion0==>" + serverVersion + "   " + localVersion);
                // Only a strictly newer server version goes on; for example, server "1.2.0"
                // against local "1.2" compares as 0 and falls through to the final return null.
                if (compareVersions(serverVersion, localVersion) > 0) {
                    // A non-empty httpurl takes priority: this activity shows its own dialog with
                    // that link and returns null instead of a result.
                    if (!appUpdateInfo.getHttpurl().equals("")) {
                        showUpdateDialog(appUpdateInfo.getContent(), appUpdateInfo.getHttpurl(), appUpdateInfo.getVersion());
                        return null;
                    }

                    // Otherwise the result carries the title, url and content, and the version
                    // stored in the bundle is what createUpdateDialog later shows.
                    updateResult.setTitle(getResources().getString(R.string.version_new) + " " + appUpdateInfo.getVersion());
                    updateResult.setUrl(appUpdateInfo.getUrl());
                    updateResult.setContent(appUpdateInfo.getContent());
                    updateResult.getBundle().putString("version", "" + appUpdateInfo.getVersion());

                    return updateResult;
                }
            } else {
                // A non-200 reply shows the server's msg and returns the empty result.
                Toast.makeText(this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                return updateResult;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A malformed body, or a missing code, data or msg field, ends up here, because
            // getString throws JSONException for absent keys.
            return updateResult;
        }
        return null;

    }

    /**
     * Compares dotted versions part by part as numbers, a missing part as 0: 1.1 is newer than 1.0.10.
     */
    private static int compareVersions(String a, String b) {
        // split takes a regex, so the dot is escaped; an unescaped dot would match every
        // character.
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            // Missing parts count as 0, so "2.0" and "2" compare equal. The sign of the first
            // non-zero difference decides: "1.10" against "1.9" gives 10 - 9 = 1.
            int diff = (i < x.length ? Integer.parseInt(x[i]) : 0) - (i < y.length ? Integer.parseInt(y[i]) : 0);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    /**
     * 两秒内再按一次返回键退出
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isProcess = false;
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // First press: the event is consumed, the hint is shown and the flag is armed.
            if (!backPressed) {
                isProcess = true;
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                backPressed = true;
                // A new Handler posts ExitRunnable, built with this activity, after 2000 ms; this
                // method itself never clears the flag, and setBackPressed is the shown way to
                // reset it.
                new Handler().postDelayed(new ExitRunnable(this), 2000);
            } else {
                // A second press while the flag is set hands the exit to UserDataManager;
                // isProcess stays false, so the key event still reaches the superclass below.
                UserDataManager.getInstance().exit(this);
            }
        }

        if (isProcess) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * 供退出计时任务重置返回键状态
     */
    public static boolean setBackPressed(MainActivity activity, boolean pressed) {
        // Returns the value it stores, so a caller can use the call inline.
        activity.backPressed = pressed;
        return pressed;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void showUserInfo(UserModel model) {

    }

    @Override
    public void onVerifyCodeSent(BindResultEvent event) {

    }

    @Override
    public void onError(int errorCode) {

    }

    /**
     * 创建更新对话框
     */
    public Dialog createUpdateDialog(Context context, UpdateResult result) {
        return new CustomAlertDialog.Builder(context)
                .setLayout(R.layout.alert_dialog_version_update)
                .setSize(900, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setText(R.id.tv_msg, result.getContent().replace("\\n", "\n"))
                .setText(R.id.tv_version_code, "最新版本：" + result.getBundle().getString("version"))
                .setCancelable(false)
                .build();
    }

    public Dialog createForceUpdateDialog(final Context context, int errorType, final UpdateResult result) {
        // Builds a dialog from the force-update layout that cannot be cancelled and has no text
        // filled in.
        return new CustomAlertDialog.Builder(context)
                .setLayout(R.layout.alert_dialog_version_force_update)
                .setSize(900, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelable(false)
                .build();
    }

    public void showUpdateDialog(String msg, String url, String version) {
        // Uses the same layout and text as createUpdateDialog, but is built from raw fields and
        // adds a confirm listener that receives the download url.
        updateDialog = new CustomAlertDialog.Builder(this)
                .setLayout(R.layout.alert_dialog_version_update)
                .setSize(900, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setText(R.id.tv_msg, msg.replace("\\n", "\n"))
                .setText(R.id.tv_version_code, "最新版本：" + version)
                .setCancelable(false)
                .setOnClickListener(R.id.btn_confirm, new UpdateConfirmListener(this, url))
                .build();
        updateDialog.show();
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void onCheckToken(CheckTokenResponseBean result) {
        // A null result, or a token that has not timed out, leaves the user on this screen.
        if (result != null) {
            if (result.getIsTimeout()) {
                ToastUtil.show("登录信息已过期，请重新登录");
                // Both the stored preferences and the UserDataManager copy of the user are cleared
                // before LoginActivity opens.
                SpUtils.clearUserInfo();
                UserDataManager.getInstance().clearUser();
                navigateTo(LoginActivity.class);

            }
        }
    }


}
