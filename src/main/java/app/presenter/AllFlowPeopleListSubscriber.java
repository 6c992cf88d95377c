/*
 * Delivers the list produced by FlowPeoplePresenter.queryAllFlowPeople to the view's
 * showFlowPeople, the same view method FlowPeopleListSubscriber uses. A failure reaches showError
 * with only its message.
 */
package app.presenter;

import android.content.Context;

import com.milavia.store.model.baserx.RxSubscriber;
import com.milavia.store.model.bean.flowpeople.FlowPeopleListResponseBean;

import java.util.List;

public class AllFlowPeopleListSubscriber extends RxSubscriber<List<FlowPeopleListResponseBean>> {

    public final FlowPeoplePresenter presenter;

    /**
     * showDialog is passed straight to RxSubscriber and comes from the caller's dialog flag.
     */
    public AllFlowPeopleListSubscriber(FlowPeoplePresenter presenter, Context context, boolean showDialog) {
        super(context, showDialog);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<FlowPeopleListResponseBean> response) {
        presenter.getView().showFlowPeople(response);
    }

    @Override
    public void onFailure(String msg, int errorCode) {
        presenter.getView().showError(msg);
    }

}
