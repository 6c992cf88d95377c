/*
 * Declares the real-name MVP contract. The model checks and submits real-name data from okhttp3
 * request bodies, each returning an Observable of BindResultEvent. The presenter takes the
 * matching typed beans, and the view gets one success callback per step.
 */
package contracts;

import com.milavia.store.model.bean.realname.RealNameCheckInfoRequestBean;
import com.milavia.store.model.bean.realname.RealNameRequestBean;

import io.reactivex.Observable;
import base.BaseView;
import result.BindResultEvent;
import okhttp3.RequestBody;

public interface RealNameContract {
    interface RealNameModel {
        Observable<BindResultEvent> checkRealNameRequest(RequestBody requestBody);
        Observable<BindResultEvent> submitRealNameRequest(RequestBody requestBody);
    }

    interface RealNamePresenter {
        void checkRealName(RealNameCheckInfoRequestBean request);
        void submitRealName(RealNameRequestBean request);
    }

    interface RealNameView extends BaseView {
        void onCheckRealNameSuccess(BindResultEvent event);
        void onRealNameSuccess(BindResultEvent event);
    }
}
