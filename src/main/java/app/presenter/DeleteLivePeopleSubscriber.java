/*
 * Receives the BindResultEvent of HomePresenter.deleteLivePeople and logs success, or failure with
 * its message and error code, under the presenter's tag. It then calls the view's
 * onDeleteLivePeopleSuccess or showError.
 */
package app.presenter;

import android.content.Context;

import com.milavia.store.model.baserx.RxSubscriber;

import result.BindResultEvent;
import app.util.LogUtil;

public class DeleteLivePeopleSubscriber extends RxSubscriber<BindResultEvent> {

    public final HomePresenter presenter;

    public DeleteLivePeopleSubscriber(HomePresenter presenter, Context context) {
        // Uses the one-argument RxSubscriber constructor, as AddLivePeopleSubscriber does, so no
        // dialog flag is passed.
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BindResultEvent response) {
        LogUtil.debug(HomePresenter.getTag(presenter), " deleteLivePeople Success");
        presenter.getView().onDeleteLivePeopleSuccess(response);
    }

    @Override
    public void onFailure(String msg, int errorCode) {
        LogUtil.debug(HomePresenter.getTag(presenter), " deleteLivePeople Failure  "+ msg + "  " +errorCode);
        presenter.getView().showError(msg);
    }

}
