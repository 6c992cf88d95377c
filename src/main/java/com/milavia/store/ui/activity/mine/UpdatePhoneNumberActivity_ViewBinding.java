/*
 * Binds UpdatePhoneNumberActivity's two input fields and two buttons in the ButterKnife style. The
 * constructor looks them up under the decor view, assigns the activity's public fields, and
 * attaches one click listener per button; unbind clears the fields and detaches both listeners.
 */
package com.milavia.store.ui.activity.mine;

import listener.GetCodeClickListener;
import listener.SubmitClickListener;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milavia.store.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class UpdatePhoneNumberActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind nulls it, which makes a second unbind throw.
     */
    public UpdatePhoneNumberActivity target;
    public View getCodeView;
    public View submitView;

    @UiThread
    public UpdatePhoneNumberActivity_ViewBinding(UpdatePhoneNumberActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpdatePhoneNumberActivity_ViewBinding(UpdatePhoneNumberActivity target, View v) {
        this.target = target;
        // A missing id or a wrong view type makes this throw, with the quoted field name in the
        // message.
        target.etChangePhoneNumber = Utils.findRequiredViewAsType(v, R.id.et_change_phone_number, "field 'etChangePhoneNumber'", EditText.class);
        target.etChangePhoneCode = Utils.findRequiredViewAsType(v, R.id.et_change_phone_code, "field 'etChangePhoneCode'", EditText.class);

        // 获取验证码
        getCodeView = Utils.findRequiredView(v, R.id.tv_change_phone_get_code, "field 'tvChangePhoneGetCode' and method 'onViewClick'");
        target.tvChangePhoneGetCode = Utils.castView(getCodeView, R.id.tv_change_phone_get_code, "field 'tvChangePhoneGetCode'", TextView.class);
        // The get-code and submit buttons each get their own listener class, both built with this
        // binder and the activity.
        getCodeView.setOnClickListener(new GetCodeClickListener(this, target));

        // 提交
        submitView = Utils.findRequiredView(v, R.id.tv_change_phone_submit, "field 'tvChangePhoneSubmit' and method 'onViewClick'");
        target.tvChangePhoneSubmit = Utils.castView(submitView, R.id.tv_change_phone_submit, "field 'tvChangePhoneSubmit'", TextView.class);
        submitView.setOnClickListener(new SubmitClickListener(this, target));
    }

    /**
     * Clears the target first and throws IllegalStateException if it was already cleared, then
     * nulls the fields and detaches both button listeners so the views no longer call into the
     * activity.
     */
    @CallSuper
    @Override
    public void unbind() {
        UpdatePhoneNumberActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.etChangePhoneNumber = null;
        target.etChangePhoneCode = null;
        target.tvChangePhoneGetCode = null;
        target.tvChangePhoneSubmit = null;
        getCodeView.setOnClickListener(null);
        getCodeView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
