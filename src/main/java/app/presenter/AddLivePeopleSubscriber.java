/*
 * Receives the BindResultEvent result of HomePresenter.addLivePeople and logs each outcome under
 * the presenter's tag. It then hands a success to the view's onAddLivePeopleSuccess, or a
 * failure's message to showError.
 */
package app.presenter;

import android.content.Context;

import com.milavia.store.model.baserx.RxSubscriber;

import result.BindResultEvent;
import app.util.LogUtil;

public class AddLivePeopleSubscriber extends RxSubscriber<BindResultEvent> {

    /**
     * Supplies both the log tag and the view for every callback, and is set once in the
     * constructor.
     */
    public final HomePresenter presenter;

    public AddLivePeopleSubscriber(HomePresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BindResultEvent response) {
        LogUtil.debug(HomePresenter.getTag(presenter), " addLivePeople Success");
        presenter.getView().onAddLivePeopleSuccess(response);
    }

    @Override
    public void onFailure(String msg, int errorCode) {
        LogUtil.debug(HomePresenter.getTag(presenter), " addLivePeople Failure  "+ msg + "  " +errorCode);
        presenter.getView().showError(msg);
    }

}
