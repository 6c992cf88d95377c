/*
 * Takes the contract detail fetched for ContractPresenter and shows it, treating a null response
 * as a failure. A null success is logged as an error and the view gets showError with a fixed
 * message, so showContractDetail receives only a non-null bean.
 */
package app.presenter;

import android.content.Context;

import com.milavia.store.model.baserx.RxSubscriber;
import com.milavia.store.model.bean.mycontract.MyContractDetailResponseBean;

import app.util.LogUtil;

public class ContractDetailSubscriber extends RxSubscriber<MyContractDetailResponseBean> {

    public final ContractPresenter presenter;

    public ContractDetailSubscriber(ContractPresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(MyContractDetailResponseBean response) {
        LogUtil.debug(ContractPresenter.getTag(presenter), "getContractDetail Success");
        if (response == null) {
            LogUtil.error("-------","------ERROR---");
            presenter.getView().showError("数据获取失败");
        } else {
            presenter.getView().showContractDetail(response);
        }
    }

    @Override
    public void onFailure(String msg, int errorCode) {
        LogUtil.debug(ContractPresenter.getTag(presenter), "getContractDetail Failure  " + msg
                + "  " + errorCode);
        // Failures from the stream pass msg through to the view unchanged.
        presenter.getView().showError(msg);
    }
}
