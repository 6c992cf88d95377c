package base;

import android.content.Context;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Holds the screen a presenter works for. {@code context} is the screen's Context, which the
 * subscribers take for their progress dialogs; {@link #getView()} is the screen as its view
 * interface.
 */
public class BasePresenter<V extends BaseView> {
    public Context context;
    public V mView;
    public final CompositeDisposable subscriptions = new CompositeDisposable();

    public void attachView(Context context, V view) {
        this.context = context;
        this.mView = view;
    }

    /**
     * Requests still running end with the screen, so no late result reaches it.
     */
    public void detachView() {
        subscriptions.clear();
    }

    public V getView() {
        return mView;
    }
}
