/*
 * Declares the flow-people MVP contract as model, presenter and view interfaces. Model calls take
 * okhttp3 request bodies. They return RxJava Observables of house info, person lists or declared
 * addresses, or a BindResultEvent for register and cancel. Presenter methods take typed request
 * beans plus an isShowLoading flag and return void, which leaves the view callbacks as the
 * declared way back.
 */
package contracts;

import com.milavia.store.model.bean.flowpeople.AllFlowPeopleListRequestBean;
import com.milavia.store.model.bean.flowpeople.CancelRegisterRequestBean;
import com.milavia.store.model.bean.flowpeople.DeclareHouseAddressRequestBean;
import com.milavia.store.model.bean.flowpeople.DeclareHouseAddressResponseBean;
import com.milavia.store.model.bean.flowpeople.FlowPeopleHouseInfoBean;
import com.milavia.store.model.bean.flowpeople.FlowPeopleHouseInfoResponseBean;
import com.milavia.store.model.bean.flowpeople.FlowPeopleListRequestBean;
import com.milavia.store.model.bean.flowpeople.FlowPeopleListResponseBean;
import com.milavia.store.model.bean.flowpeople.FlowPeopleRegisterRequestBean;

import java.util.List;

import io.reactivex.Observable;
import base.BaseView;
import result.BindResultEvent;
import okhttp3.RequestBody;

public interface FlowPeopleContract {
    interface FlowPeopleModel {
        Observable<FlowPeopleHouseInfoResponseBean> queryHouseInfo(RequestBody requestBody);
        Observable<List<FlowPeopleListResponseBean>> queryFlowPeopleList(RequestBody requestBody);
        Observable<BindResultEvent> cancelRegisterRequest(RequestBody requestBody);
        Observable<BindResultEvent> registerFlowPeopleRequest(RequestBody requestBody);
        Observable<List<DeclareHouseAddressResponseBean>> queryDeclareAddresses(RequestBody requestBody);
    }

    interface FlowPeoplePresenter {
        /**
         * Unlike queryFlowPeople, this takes the all-people request bean; the model declares a
         * single list query for both.
         */
        void queryAllFlowPeople(AllFlowPeopleListRequestBean request, boolean isShowLoading);
        void cancelRegister(CancelRegisterRequestBean request, boolean isShowLoading);

        void queryFlowPeople(FlowPeopleListRequestBean request, boolean isShowLoading);
        void registerFlowPeople(FlowPeopleRegisterRequestBean request, boolean isShowLoading);
        void submitHouseInfo(FlowPeopleHouseInfoBean request, boolean isShowLoading);
        void declareHouseAddress(DeclareHouseAddressRequestBean requestBean, boolean isShowLoading);
    }

    /**
     * Each callback receives one model result type: lists for people and addresses, a single bean
     * for house info, and BindResultEvent for register and cancel.
     */
    interface FlowPeopleView extends BaseView {
        void showFlowPeople(List<FlowPeopleListResponseBean> list);
        void onRegisterSuccess(BindResultEvent event);
        void onCancelSuccess(BindResultEvent event);
        void showHouseInfo(FlowPeopleHouseInfoResponseBean flowPeopleHouseInfoResponseBean);

        void showDeclareAddresses(List<DeclareHouseAddressResponseBean> flowPeopleHouseInfoResponseBeans);
    }
}
