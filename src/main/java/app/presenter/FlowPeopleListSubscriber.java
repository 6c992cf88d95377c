/*
 * Result handler for FlowPeoplePresenter.queryFlowPeople that sends the list to showFlowPeople and
 * a failure's message to showError, without logging. Its behaviour matches
 * AllFlowPeopleListSubscriber, so the view cannot tell which query filled the list.
 */
package app.presenter;

import android.content.Context;

import com.milavia.store.model.baserx.RxSubscriber;
import com.milavia.store.model.bean.flowpeople.FlowPeopleListResponseBean;

import java.util.List;

public class FlowPeopleListSubscriber extends RxSubscriber<List<FlowPeopleListResponseBean>> {

    public final FlowPeoplePresenter presenter;

    public FlowPeopleListSubscriber(FlowPeoplePresenter presenter, Context context, boolean showDialog) {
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
