/*
 * Adds a presenter lifecycle on top of BaseActivity: the presenter exists before the views are set
 * up and lives until onDestroy, where detachView clears its pending requests. Every BaseView
 * message is shown as a toast, and onError(int) does nothing unless a subclass overrides it.
 */
package com.milavia.store.ui.base;

import android.os.Bundle;

import app.util.ToastUtil;
import base.BasePresenter;
import base.BaseView;

/**
 * Screen base with a presenter, made by {@link #createPresenter()} and attached before the views
 * are set up.
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity implements BaseView {
    public P presenter;

    public P createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so initViews and initData can already use presenter; a null
        // presenter is skipped.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this, this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    public void onMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public void onError(int code) {
    }
}
