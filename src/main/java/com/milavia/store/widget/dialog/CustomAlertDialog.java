/*
 * Builds a Dialog from a layout resource. The Builder's setters only record the layout, size,
 * cancelable flag and, per view id, a text or a click listener. build applies them all to a new
 * dialog in one pass, so every recorded id must exist in the layout by then.
 */
package com.milavia.store.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

/**
 * A dialog built from a layout, with texts and click listeners set on its views by id.
 */
public class CustomAlertDialog extends Dialog {

    public CustomAlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private int layoutId;
        /**
         * Either a layout constant or a size in pixels, applied to the dialog's window by build.
         */
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean cancelable = true;
        /**
         * Keyed by view id, so a second setText or setOnClickListener for the same id replaces the
         * first.
         */
        private final SparseArray<CharSequence> texts = new SparseArray<>();
        private final SparseArray<View.OnClickListener> clicks = new SparseArray<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setLayout(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public Builder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setText(int viewId, CharSequence text) {
            texts.put(viewId, text);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * The layout carries no title view of the platform's: nothing to hide.
         */
        public Builder setNoTitle() {
            return this;
        }

        /**
         * The layout carries no message view of the platform's: nothing to hide.
         */
        public Builder setNoMessage() {
            return this;
        }

        public Builder setOnClickListener(int viewId, View.OnClickListener listener) {
            clicks.put(viewId, listener);
            return this;
        }

        /**
         * If setLayout was never called, layoutId stays 0 and setContentView has no layout to
         * inflate.
         */
        public CustomAlertDialog build() {
            CustomAlertDialog dialog = new CustomAlertDialog(context);
            // The window feature must be requested before setContentView, which would otherwise
            // throw.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(layoutId);
            dialog.setCancelable(cancelable);
            // Set after setContentView so the recorded size overrides the window's default.
            dialog.getWindow().setLayout(width, height);
            for (int i = 0; i < texts.size(); i++) {
                ((TextView) dialog.findViewById(texts.keyAt(i))).setText(texts.valueAt(i));
            }
            for (int i = 0; i < clicks.size(); i++) {
                dialog.findViewById(clicks.keyAt(i)).setOnClickListener(clicks.valueAt(i));
            }
            return dialog;
        }
    }
}
