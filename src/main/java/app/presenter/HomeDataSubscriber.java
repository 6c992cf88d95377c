/*
 * Delivers the list of HomeDataResponseBean from HomePresenter.queryHomeData to showHomeDataList.
 * It logs success, or the failure's message and error code, under the presenter's tag.
 */
package app.presenter;

import android.content.Context;

import com.milavia.store.model.baserx.RxSubscriber;
import com.milavia.store.model.bean.home.HomeDataResponseBean;

import app.util.LogUtil;

import java.util.List;

public class HomeDataSubscriber extends RxSubscriber<List<HomeDataResponseBean>> {

    public final HomePresenter presenter;

    public HomeDataSubscriber(HomePresenter presenter, Context context, boolean showDialog) {
        super(context, showDialog);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<HomeDataResponseBean> response) {
        LogUtil.debug(HomePresenter.getTag(presenter), " getHomeData Success");
        presenter.getView().showHomeDataList(response);
    }

    @Override
    public void onFailure(String msg, int errorCode) {
        // A failure reaches the view only as a message through showError; the error code is logged
        // but not passed on.
        LogUtil.debug(HomePresenter.getTag(presenter), " getHomeData Failure  "+ msg + "  " +errorCode);
        presenter.getView().showError(msg);
    }

}
