/*
 * Completes HomePresenter.queryHome by sending the single HomeDataResponseBean for one order to
 * showHomeData, and a failure's message to showError.
 */
package app.presenter;

import android.content.Context;

import com.milavia.store.model.baserx.RxSubscriber;
import com.milavia.store.model.bean.home.HomeDataResponseBean;

import app.util.LogUtil;

public class HomeOrderDetailSubscriber extends RxSubscriber<HomeDataResponseBean> {

    public final HomePresenter presenter;

    public HomeOrderDetailSubscriber(HomePresenter presenter, Context context, boolean showDialog) {
        super(context, showDialog);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(HomeDataResponseBean response) {
        // Success is logged at info level, and failure at debug level with the message but no
        // error code.
        LogUtil.info(HomePresenter.getTag(presenter), "getHomeOrderDetail onSuccess");
        presenter.getView().showHomeData(response);
    }

    @Override
    public void onFailure(String msg, int errorCode) {
        LogUtil.debug(HomePresenter.getTag(presenter), "getHomeOrderDetail onFailure:" + msg);
        presenter.getView().showError(msg);
    }

}
