/*
 * Declares the my-contract MVP contract. The model lists contracts from an okhttp3 request body
 * and loads one contract's detail by id string, both as RxJava Observables. The presenter mirrors
 * those two queries with a request bean and an id, and the view shows the list or the detail.
 */
package contracts;

import com.milavia.store.model.bean.mycontract.MyContractDetailResponseBean;
import com.milavia.store.model.bean.mycontract.MyContractRequestBean;
import com.milavia.store.model.bean.mycontract.MyContractResponseBean;

import java.util.List;

import io.reactivex.Observable;
import base.BaseView;
import okhttp3.RequestBody;

public interface MyContractContract {
    interface MyContractModel {
        Observable<List<MyContractResponseBean>> queryContractsRequest(RequestBody requestBody);
        
        Observable<MyContractDetailResponseBean> queryContractDetailRequest(String contractId);
    }

    interface MyContractPresenter {
        void queryContracts(MyContractRequestBean request);
        
        void queryContractDetail(String contractId);
    }

    interface MyContractView extends BaseView {
        void showContracts(List<MyContractResponseBean> contracts);
        
        void showContractDetail(MyContractDetailResponseBean contract);
    }
}
