/*
 * Declares the home-data MVP contract. The model loads a list of home records or one record by id,
 * and adds or deletes live people, all as RxJava Observables. The presenter takes typed request
 * beans or an account string. The view receives the list, a single record, or the add and delete
 * results.
 */
package contracts;

import com.milavia.store.model.bean.home.AddLivePeopleRequestBean;
import com.milavia.store.model.bean.home.DeleteLivePeopleRequestBean;
import com.milavia.store.model.bean.home.HomeDataRequestBean;
import com.milavia.store.model.bean.home.HomeDataResponseBean;

import java.util.List;

import io.reactivex.Observable;
import base.BaseView;
import result.BindResultEvent;
import okhttp3.RequestBody;

public interface HomeContract {
    interface HomeModel {
        Observable<List<HomeDataResponseBean>> queryHomeDataRequest(RequestBody requestBody);
        Observable<HomeDataResponseBean> queryHomeDataDetail(String id);
        Observable<BindResultEvent> addLivePeopleRequest(RequestBody requestBody);
        Observable<BindResultEvent> deleteLivePeopleRequest(RequestBody requestBody);
    }

    interface HomePresenter {
        /**
         * Both queries take an isShowLoading flag; the add and delete calls do not.
         */
        void queryHomeData(HomeDataRequestBean request,boolean isShowLoading);
        void queryHome(String account,boolean isShowLoading);
        void addLivePeople(AddLivePeopleRequestBean request);
        void deleteLivePeople(DeleteLivePeopleRequestBean request);
    }

    interface HomeView extends BaseView {
        void showHomeDataList(List<HomeDataResponseBean> data);
        void showHomeData(HomeDataResponseBean data);
        void onAddLivePeopleSuccess(BindResultEvent event);
        void onDeleteLivePeopleSuccess(BindResultEvent event);
    }
}
