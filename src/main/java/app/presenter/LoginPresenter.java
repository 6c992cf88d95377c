/*
 * Runs the login requests: phone login, sending a verification code and checking a token. Each
 * method serializes its bean to a JSON RequestBody, calls the LoginRepository model, applies
 * MainSchedulers.ioMain() and subscribes a subscriber that reports to the login view. All
 * subscriptions are kept in the inherited subscriptions.
 */
package app.presenter;

import com.milavia.store.model.bean.login.CheckTokenRequestBean;
import com.milavia.store.model.bean.login.PhoneLoginGetCodeRequestBean;
import com.milavia.store.model.bean.login.PhoneLoginRequestBean;

import base.BasePresenter;
import app.config.Constants;
import app.model.LoginRepository;
import app.scheduler.MainSchedulers;
import contracts.LoginContract;
import okhttp3.RequestBody;

import json.JsonUtil;

public class LoginPresenter extends BasePresenter<LoginContract.LoginView>
        implements LoginContract.LoginPresenter {

    /**
     * Holds the simple class name, which the subscribers read through getTag for their log lines.
     */
    public final String tag = LoginPresenter.class.getSimpleName();
    public LoginContract.LoginModel model;

    public LoginPresenter() {
        this.model = new LoginRepository();
    }

    public static String getTag(LoginPresenter loginPresenter) {
        return loginPresenter.tag;
    }

    @Override
    public void loginWithPhone(PhoneLoginRequestBean bean) {
        // Phone login calls model.getUserInfo, and LoginSubscriber shows the resulting UserModel.
        subscriptions.add(model.getUserInfo(RequestBody.create(Constants.JSON_MEDIA_TYPE,
                JsonUtil.toJson(bean))).compose(MainSchedulers.ioMain())
                .subscribeWith(new LoginSubscriber(this, context)));
    }

    @Override
    public void requestPhoneCode(PhoneLoginGetCodeRequestBean bean) {
        // Asking for a code goes through model.sendPhoneCode. The BindResultEvent reply goes to
        // onVerifyCodeSent.
        subscriptions.add(model.sendPhoneCode(RequestBody.create(Constants.JSON_MEDIA_TYPE,
                JsonUtil.toJson(bean))).compose(MainSchedulers.ioMain())
                .subscribeWith(new PhoneLoginCodeSubscriber(this, context, false)));
    }

    @Override
    public void checkToken(CheckTokenRequestBean bean) {
        // Like requestPhoneCode, the token check passes false as showDialog to its subscriber.
        subscriptions.add(model.checkTokenRequest(RequestBody.create(Constants.JSON_MEDIA_TYPE,
                JsonUtil.toJson(bean))).compose(MainSchedulers.ioMain())
                .subscribeWith(new CheckTokenSubscriber(this, context, false)));
    }

}
