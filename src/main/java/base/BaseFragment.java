/*
 * Gives fragment screens a fixed setup and teardown order tied to the view lifecycle. onCreateView
 * inflates the layout, creates and attaches the presenter, binds the views, optionally registers
 * with RxBus, and then runs initView and initListener. onDestroyView unregisters, detaches the
 * presenter and unbinds the views. Each BaseView message method ends in a toast.
 */
package base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hwangjr.rxbus.RxBus;

import app.util.ToastUtil;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment base: inflates {@link #getLayoutId()}, binds the views, attaches the presenter with
 * the activity as its Context, and registers with the bus when asked.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView {
    public P presenter;
    public Unbinder unbinder;

    /**
     * May return null; then no presenter is attached or detached.
     */
    public abstract P createPresenter();

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initListener();

    /**
     * Override to return true to receive RxBus events. It is read both at create and at destroy,
     * so it must give the same answer both times.
     */
    public boolean useEventBus() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(getLayoutId(), container, false);
        // A new presenter is made each time the view is recreated, for example on return from the
        // back stack.
        presenter = createPresenter();
        if (presenter != null) {
            // The activity is passed as the presenter's Context, and the fragment as its view.
            presenter.attachView(getActivity(), this);
        }
        // Views are bound before initView and initListener, so those hooks can use the bound
        // fields.
        unbinder = ButterKnife.bind(this, v);
        if (useEventBus()) {
            RxBus.get().register(this);
        }
        // The hooks run last, after the presenter, the views and the bus registration are ready.
        initView();
        initListener();
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (useEventBus()) {
            // Unregistering here matches registering in onCreateView, so a recreated view
            // registers again without a duplicate.
            RxBus.get().unregister(this);
        }
        if (presenter != null) {
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
            // Setting unbinder to null keeps a second onDestroyView from unbinding twice.
            unbinder = null;
        }
    }

    public void navigateTo(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    public void launchActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        // A null bundle starts the activity with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public void showToast(String msg) {
        // ToastUtil posts the toast to the main thread, so this works from any thread once
        // ToastUtil.init has run.
        ToastUtil.show(msg);
    }

    @Override
    public void showMessage(String msg) {
        // showMessage and showError give the same toast as showToast unless a subclass overrides
        // them.
        showToast(msg);
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    /**
     * Error codes are ignored unless a subclass overrides this method.
     */
    @Override
    public void onError(int code) {
    }
}
