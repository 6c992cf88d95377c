/*
 * Screen for changing the user's nickname. A submit click reads the edit text, rejects empty input
 * with a toast, and otherwise sends an update request through the presenter, carrying the stored
 * user id and the new name. When the presenter reports success, the screen saves the name locally,
 * posts a change event over RxBus so other screens can react, and closes.
 */
package com.milavia.store.ui.activity.mine;

import app.presenter.UserInfoPresenter;
import app.util.StringUtils;
import app.util.SpUtils;
import app.util.ToastUtil;
import com.milavia.store.R;
import com.milavia.store.model.bean.userinfo.UpdateUserInfoRequestBean;
import com.milavia.store.ui.base.BaseMvpActivity;
import contracts.UserInfoContract;
import result.BindResultEvent;
import com.hwangjr.rxbus.RxBus;
import event.UserInfoChangedEvent;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import com.hwangjr.rxbus.annotation.Subscribe;

/**
 * @Description 修改昵称的界面
 */
public class UpdateUserNameActivity extends
        BaseMvpActivity<UserInfoPresenter> implements UserInfoContract.UserInfoView {

    @BindView(R.id.et_update_username)
    public EditText etUpdateUsername;
    @BindView(R.id.tv_update_username_submit)
    public TextView tvUpdateUsernameSubmit;


    /**
     * The layout must contain et_update_username and tv_update_username_submit, because the
     * binding class looks both up as required views.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_update_username;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {

    }

    @Override
    public UserInfoPresenter createPresenter() {
        return new UserInfoPresenter();
    }

    @Override
    public boolean isEventBusEnabled() {
        // Returns false; this activity declares no subscriber methods of its own and only posts
        // events.
        return false;
    }


    @Override
    public void showMessage(String msgTip) {
        ToastUtil.showToast(msgTip);
    }

    @Override
    public void onUpdateUserInfoSuccess(BindResultEvent result) {
        //更新本地nickname
        ToastUtil.showToast(getString(R.string.update_info_success_ok));
        // Reads the edit text again at callback time, so it stores whatever the field holds when
        // the reply arrives, not a copy taken at submit.
        SpUtils.putValue("NICKNAME", etUpdateUsername.getText().toString());
        // Posted before finish() so subscribers can refresh the nickname while this screen closes.
        RxBus.get().post(new UserInfoChangedEvent(1));
        finish();
    }

    @Override
    public void onPhoneUpdateCodeSent(BindResultEvent result) {

    }

    @Override
    public void onError(int code) {

    }

    @OnClick(R.id.tv_update_username_submit)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_update_username_submit:
                String username = etUpdateUsername.getText().toString();
                // Only empty input is rejected here; nothing else about the name is checked before
                // sending.
                if (StringUtils.isEmpty(username)) {
                    ToastUtil.showToast(getString(R.string.username_no_empty_tip));
                    return;
                }
                UpdateUserInfoRequestBean requestBean = new UpdateUserInfoRequestBean();
                // The user id comes from local storage as a string, falling back to the given
                // default when no value is stored.
                requestBean.setTenantId(SpUtils.getValue("USER_ID", "").toString());
                requestBean.setUsername(username);
                presenter.updateUserInfo(requestBean);
                break;
        }
    }

    @Override
    public String getPageTag() {
        return null;
    }
}
