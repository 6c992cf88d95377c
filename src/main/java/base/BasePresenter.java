package base;

import android.content.Context;

/**
 * Holds the screen a presenter works for. {@code view} is the screen's Context, which the
 * subscribers take for their progress dialogs; {@link #getView()} is the screen as its view
 * interface.
 */
public class BasePresenter<V extends BaseView> {
    public Context view;
    public V mView;

    public void attachView(Context context, V view) {
        this.view = context;
        this.mView = view;
    }

    /**
     * Subscriptions outlive the screen, so the view is kept for their late results.
     */
    public void detachView() {
    }

    public V getView() {
        return mView;
    }
}
