/*
 * Declares the login MVP contract. The model checks a token, fetches user info and sends a phone
 * code from okhttp3 request bodies, returning RxJava Observables. The presenter takes typed beans
 * for the token check, the code request and the phone login. The view receives the token result,
 * the UserModel or the code-sent event.
 */
package contracts;

import com.milavia.store.model.bean.login.CheckTokenRequestBean;
import com.milavia.store.model.bean.login.CheckTokenResponseBean;
import com.milavia.store.model.bean.login.PhoneLoginGetCodeRequestBean;
import com.milavia.store.model.bean.login.PhoneLoginRequestBean;
import com.milavia.store.model.bean.userinfo.UserModel;

import io.reactivex.Observable;
import base.BaseView;
import result.BindResultEvent;
import okhttp3.RequestBody;

public interface LoginContract {

    interface LoginModel {
        Observable<CheckTokenResponseBean> checkTokenRequest(RequestBody requestBody);
        Observable<UserModel> getUserInfo(RequestBody requestBody);
        Observable<BindResultEvent> sendPhoneCode(RequestBody requestBody);
    }

    interface LoginPresenter {
        void checkToken(CheckTokenRequestBean request);
        void requestPhoneCode(PhoneLoginGetCodeRequestBean request);
        void loginWithPhone(PhoneLoginRequestBean request);
    }

    interface LoginView extends BaseView {
        void onCheckToken(CheckTokenResponseBean result);
        void showUserInfo(UserModel user);
        void onVerifyCodeSent(BindResultEvent event);
    }
}
