/*
 * Binds PersonalInfoActivity's views in the ButterKnife style. The constructor looks up each
 * required view under the window's decor view, assigns it to the activity's public fields, and
 * attaches click listeners to the header and the four rows. unbind undoes this: it clears the
 * fields, detaches the listeners, and refuses a second call.
 */
package com.milavia.store.ui.activity.mine;

import listener.AlipayClickListener;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milavia.store.R;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class PersonalInfoActivity_ViewBinding implements Unbinder {

    /**
     * Non-null while bound. unbind sets it to null to mark the bindings as cleared.
     */
    public PersonalInfoActivity target;
    /**
     * The clickable views are kept so unbind can detach their listeners even though some of them
     * have no field on the activity.
     */
    public View headerView;
    public View userNameView;
    public View wechatView;
    public View phoneView;
    public View alipayView;

    @UiThread
    public PersonalInfoActivity_ViewBinding(PersonalInfoActivity view) {
        // Searches from the window's decor view, so the activity's content must already be set
        // before this runs.
        this(view,view.getWindow().getDecorView() );
    }

    @UiThread
    public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target, View view) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or has a different type; the quoted
        // description appears in that error.
        target.ivAvatar = Utils.findRequiredViewAsType(view, R.id.iv_avatar, "field 'ivAvatar'", RoundedImageView.class);

        // 用户头像
        headerView = Utils.findRequiredView(view, R.id.rl_user_header, "field 'rlUserHeader' and method 'onViewClick'");
        target.rlUserHeader = Utils.castView(headerView, R.id.rl_user_header, "field 'rlUserHeader'", RelativeLayout.class);
        // Each of the five click views gets its own listener instance, built with this binder and
        // the activity.
        headerView.setOnClickListener(new AlipayClickListener(this, target));

        target.tvPersonalInfoUsername = Utils.findRequiredViewAsType(view, R.id.tv_personal_info_username,  "field 'tvPersonalInfoUsername'", TextView.class);
        target.tvPersonalInfoWxBind = Utils.findRequiredViewAsType(view, R.id.tv_personal_info_wx_bind, "field 'tvPersonalInfoWxBind'", TextView.class);
        target.tvPersonalInfoAlipayBind = Utils.findRequiredViewAsType(view, R.id.tv_personal_info_alipay_bind, "field 'tvPersonalInfoAlipayBind'", TextView.class);
        target.tvPersonalInfoPhoneNum = Utils.findRequiredViewAsType(view, R.id.tv_personal_info_phone_num, "field 'tvPersonalInfoPhoneNum'", TextView.class);
        target.user_info_root_view = Utils.findRequiredViewAsType(view, R.id.user_info_root_view, "field 'user_info_root_view'", ConstraintLayout.class);

        // 用户名
        userNameView = Utils.findRequiredView(view, R.id.layout_personal_info_username, "method 'onViewClick'");
        userNameView.setOnClickListener(new AlipayClickListener(this, target));

        // 微信绑定
        wechatView = Utils.findRequiredView(view, R.id.layout_personal_info_wechat, "method 'onViewClick'");
        wechatView.setOnClickListener(new AlipayClickListener(this, target));


        // 手机号码
        phoneView = Utils.findRequiredView(view, R.id.layout_personal_info_phone, "method 'onViewClick'");
        phoneView.setOnClickListener(new AlipayClickListener(this, target));

        // 支付宝绑定
        alipayView = Utils.findRequiredView(view, R.id.layout_personal_info_alipay, "method 'onViewClick'");
        alipayView.setOnClickListener(new AlipayClickListener(this, target));
    }

    /**
     * Throws IllegalStateException on a second call. target is nulled first, so the check catches
     * repeats even if a later step fails.
     */
    @CallSuper
    @Override
    public void unbind() {
        PersonalInfoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivAvatar = null;
        target.rlUserHeader = null;
        target.tvPersonalInfoUsername = null;
        target.tvPersonalInfoWxBind = null;
        target.tvPersonalInfoAlipayBind = null;
        target.tvPersonalInfoPhoneNum = null;
        target.user_info_root_view = null;
        // Listeners are removed before the references are dropped, so detached views no longer
        // call into the activity.
        headerView.setOnClickListener(null);
        headerView = null;
        userNameView.setOnClickListener(null);
        userNameView = null;
        wechatView.setOnClickListener(null);
        wechatView = null;
        phoneView.setOnClickListener(null);
        phoneView = null;
        alipayView.setOnClickListener(null);
        alipayView = null;
    }
}
