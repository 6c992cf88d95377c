/*
 * Handles the FlowPeopleHouseInfoResponseBean that FlowPeoplePresenter.submitHouseInfo obtains
 * through model.queryHouseInfo. The bean goes to showHouseInfo, and a failure's message goes to
 * showError.
 */
package app.presenter;

import android.content.Context;

import com.milavia.store.model.baserx.RxSubscriber;
import com.milavia.store.model.bean.flowpeople.FlowPeopleHouseInfoResponseBean;

public class FlowPeopleHouseInfoSubscriber extends RxSubscriber<FlowPeopleHouseInfoResponseBean> {

    public final FlowPeoplePresenter presenter;

    /**
     * showDialog is the dialog flag given to submitHouseInfo, passed on unchanged to RxSubscriber.
     */
    public FlowPeopleHouseInfoSubscriber(FlowPeoplePresenter presenter, Context context, boolean showDialog) {
        super(context, showDialog);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(FlowPeopleHouseInfoResponseBean response) {
        presenter.getView().showHouseInfo(response);
    }

    @Override
    public void onFailure(String msg, int errorCode) {
        presenter.getView().showError(msg);
    }

}
