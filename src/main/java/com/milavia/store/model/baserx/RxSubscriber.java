/*
 * Base RxJava observer for request calls. It can show a progress dialog in onStart, and the first
 * onNext, onError or onComplete dismisses it. Results reach subclasses through onSuccess, and
 * errors through onFailure with a message and code. When a dialog exists, dismissing it also
 * disposes the upstream. Without a dialog, no disposal happens here.
 */
package com.milavia.store.model.baserx;

import io.reactivex.observers.DisposableObserver;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;

import com.milavia.store.R;
import com.milavia.store.utils.NetworkUtils;

import progress.ProgressCancelListener;
import progress.ProgressKeyListener;

import storage.OssClientHolder;

public abstract class RxSubscriber<T> extends DisposableObserver<T> {
    public Context context;
    public ProgressDialog progressDialog;
    public String message;
    public boolean cancelable = true;
    public boolean showProgress = false;   //  是否显示对话框

    public RxSubscriber(Context context) {
        // Defaults to the loading text, no dialog and not cancelable.
        this(context, context.getString(R.string.loading), true, false);
    }


    public RxSubscriber(Context context, String message, boolean showProgress) {
        this.context = context;
        this.message = message;
        // cancelable keeps its field default of true.
        this.showProgress = showProgress;
    }

    public RxSubscriber(Context context, boolean showProgress) {
        // Shows the dialog on request and allows cancelling.
        this(context, context.getString(R.string.loading), showProgress, true);
    }

    public RxSubscriber(Context context, String message, boolean showProgress, boolean cancelable) {
        this.context = context;
        this.message = message;
        this.showProgress = showProgress;
        this.cancelable = cancelable;
    }

    public static void dismissProgress(RxSubscriber subscriber) {
        subscriber.dismissProgressDialog();
    }

    private void showProgressDialog() {
        // The dialog is created only once, so a repeated onStart does not open a second one.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            if (TextUtils.isEmpty(message)) {
                // An empty or null message falls back to the loading text.
                message = context.getString(R.string.loading);
            }
            progressDialog.setMessage(message);
            progressDialog.show();
            progressDialog.setOnCancelListener(new ProgressCancelListener(this));
            progressDialog.setOnKeyListener(new ProgressKeyListener(this));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (showProgress) {
            showProgressDialog();
        }
    }

    @Override
    public void onComplete() {
        dismissProgressDialog();
    }

    @Override
    public void onError(Throwable e) {
        dismissProgressDialog();
        e.printStackTrace();
        // The network check comes first, so an error that arrives while offline reports the
        // no-network text with code -1 even if it is a ServerException. The text comes from the
        // application context held by OssClientHolder.
        if (!NetworkUtils.isConnected()) {
            onFailure(OssClientHolder.context.getString(R.string.no_network_connection), -1);
        } else if (e instanceof ServerException) {
            onFailure(e.getMessage(), ((ServerException) e).getCode());
        } else {
            // Any other error is prefixed, e.g. a message "timeout" becomes "error:timeout", with
            // code -1.
            onFailure("error:" + e.getMessage(), -1);
        }
    }

    @Override
    public void onNext(T t) {
        // Dismissed before onSuccess, so the subclass sees the dialog already closed.
        dismissProgressDialog();
        onSuccess(t);
    }

    /**
     * 具体操作步骤
     */
    public abstract void onSuccess(T t);

    public abstract void onFailure(String msg, int code);

    private void dismissProgressDialog() {
        // Does nothing unless a dialog was created; only then is the observer disposed.
        if (progressDialog != null) {
            progressDialog.dismiss();
            RxSubscriber.this.dispose();
        }
    }

    public static boolean isCancelable(RxSubscriber subscriber) {
        return subscriber.cancelable;
    }
}
