/*
 * Finishes FlowPeoplePresenter.declareHouseAddress, whose request goes through
 * model.queryDeclareAddresses. The resulting address list is handed to showDeclareAddresses and a
 * failure's message to showError, with nothing logged.
 */
package app.presenter;

import android.content.Context;

import com.milavia.store.model.baserx.RxSubscriber;
import com.milavia.store.model.bean.flowpeople.DeclareHouseAddressResponseBean;

import java.util.List;

public class DeclareHouseAddressSubscriber extends RxSubscriber<List<DeclareHouseAddressResponseBean>> {

    public final FlowPeoplePresenter presenter;

    /**
     * showDialog comes from the dialog argument of declareHouseAddress.
     */
    public DeclareHouseAddressSubscriber(FlowPeoplePresenter presenter, Context context, boolean showDialog) {
        super(context, showDialog);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<DeclareHouseAddressResponseBean> response) {
        presenter.getView().showDeclareAddresses(response);
    }

    @Override
    public void onFailure(String msg, int errorCode) {
        presenter.getView().showError(msg);
    }

}
