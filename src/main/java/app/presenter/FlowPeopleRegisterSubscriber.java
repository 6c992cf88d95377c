/*
 * Completes FlowPeoplePresenter.registerFlowPeople by passing the BindResultEvent to
 * onRegisterSuccess, or only a failure's message to showError; errorCode is dropped.
 */
package app.presenter;

import android.content.Context;

import com.milavia.store.model.baserx.RxSubscriber;

import result.BindResultEvent;

public class FlowPeopleRegisterSubscriber extends RxSubscriber<BindResultEvent> {

    public final FlowPeoplePresenter presenter;

    /**
     * showDialog is forwarded from registerFlowPeople's dialog argument.
     */
    public FlowPeopleRegisterSubscriber(FlowPeoplePresenter presenter, Context context, boolean showDialog) {
        super(context, showDialog);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BindResultEvent response) {
        presenter.getView().onRegisterSuccess(response);
    }

    @Override
    public void onFailure(String msg, int errorCode) {
        presenter.getView().showError(msg);
    }

}
