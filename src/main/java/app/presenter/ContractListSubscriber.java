/*
 * Passes the contract list loaded for ContractPresenter to the view's showContracts and logs each
 * result under the presenter's tag.
 */
package app.presenter;

import android.content.Context;

import com.milavia.store.model.baserx.RxSubscriber;
import com.milavia.store.model.bean.mycontract.MyContractResponseBean;

import app.util.LogUtil;

import java.util.List;

public class ContractListSubscriber extends RxSubscriber<List<MyContractResponseBean>> {

    public final ContractPresenter presenter;

    public ContractListSubscriber(ContractPresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<MyContractResponseBean> response) {
        LogUtil.debug(ContractPresenter.getTag(presenter), "getContractList Success");
        // The response goes to showContracts without the null check that ContractDetailSubscriber
        // makes.
        presenter.getView().showContracts(response);
    }

    @Override
    public void onFailure(String msg, int errorCode) {
        LogUtil.debug(ContractPresenter.getTag(presenter), "getContractList Failure  " + msg
                + "  " + errorCode);
        // Failures go to showMessage rather than showError, after the message and code are logged.
        presenter.getView().showMessage(msg);
    }

}
