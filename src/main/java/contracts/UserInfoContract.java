/*
 * Declares the user-info MVP contract. The model updates user info and requests a phone-update
 * code from okhttp3 request bodies, each returning an Observable of BindResultEvent. The presenter
 * takes the two typed request beans, and the view gets a callback for each result.
 */
package contracts;

import com.milavia.store.model.bean.userinfo.UpdateUserInfoRequestBean;
import com.milavia.store.model.bean.userinfo.UpdateUserPhoneGetCodeRequestBean;

import io.reactivex.Observable;
import base.BaseView;
import result.BindResultEvent;
import okhttp3.RequestBody;

public interface UserInfoContract {
    interface UserInfoModel {
        Observable<BindResultEvent> updateUserInfoRequest(RequestBody requestBody);
        Observable<BindResultEvent> requestPhoneUpdateCodeRequest(RequestBody requestBody);
    }

    interface UserInfoPresenter {
        void updateUserInfo(UpdateUserInfoRequestBean request);
        void requestPhoneUpdateCode(UpdateUserPhoneGetCodeRequestBean request);
    }

    interface UserInfoView extends BaseView {
        void onUpdateUserInfoSuccess(BindResultEvent event);
        void onPhoneUpdateCodeSent(BindResultEvent event);
    }
}
