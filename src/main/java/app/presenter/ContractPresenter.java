/*
 * Starts the contract requests for the contract view: the list is sent as a JSON body built from
 * the request bean, and the detail is fetched by id. Each request goes through
 * MainSchedulers.ioMain to a subscriber that reports to the view, and that subscriber is added to
 * the inherited subscriptions.
 */
package app.presenter;

import com.milavia.store.model.bean.mycontract.MyContractRequestBean;

import app.config.Constants;
import app.model.ContractRepository;
import app.scheduler.MainSchedulers;
import base.BasePresenter;
import contracts.MyContractContract;
import json.JsonUtil;
import okhttp3.RequestBody;

/**
 * Presenter for the contracts: the tenant's list and one contract's detail.
 */
public class ContractPresenter extends BasePresenter<MyContractContract.MyContractView>
        implements MyContractContract.MyContractPresenter {

    public final String tag = ContractPresenter.class.getSimpleName();
    public MyContractContract.MyContractModel model;

    public ContractPresenter() {
        // The repository, and with it the base URL, is fixed when the presenter is built.
        this.model = new ContractRepository();
    }

    public static String getTag(ContractPresenter presenter) {
        return presenter.tag;
    }

    @Override
    public void queryContracts(MyContractRequestBean bean) {
        subscriptions.add(model.queryContractsRequest(RequestBody.create(Constants.JSON_MEDIA_TYPE,
                JsonUtil.toJson(bean))).compose(MainSchedulers.ioMain())
                .subscribeWith(new ContractListSubscriber(this, context)));
    }

    @Override
    public void queryContractDetail(String contractId) {
        // The detail needs no JSON body; the id goes straight to the repository, which places it
        // in the request path.
        subscriptions.add(model.queryContractDetailRequest(contractId).compose(MainSchedulers.ioMain())
                .subscribeWith(new ContractDetailSubscriber(this, context)));
    }
}
