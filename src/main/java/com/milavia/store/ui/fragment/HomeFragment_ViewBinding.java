/*
 * Connects HomeFragment's views by id to its public fields and installs click listeners on the
 * user-manager row and on the refresh control, then undoes all of it in unbind. Each lookup throws
 * when the id is missing or the view has the wrong type, and the exception names the field or
 * method from the description string. The two clickable views are kept in fields because unbind
 * must still remove their listeners after the target is released; a second unbind throws
 * IllegalStateException.
 */
package com.milavia.store.ui.fragment;

import ui.listener.HomeClickListener;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.milavia.store.R;

import me.relex.circleindicator.CircleIndicator2;

public class HomeFragment_ViewBinding implements Unbinder {
    public HomeFragment target;

    public View rlUserManagerView;

    public View refreshView;

    @UiThread
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        target.mConvenientBanner = Utils.findRequiredViewAsType(source, R.id.mConvenientBanner, "field 'mConvenientBanner'", ConvenientBanner.class);
        target.llHomeNoData = Utils.findRequiredViewAsType(source, R.id.ll_homeNoData, "field 'llHomeNoData'", LinearLayout.class);
        View view;
        // Looked up as a plain View first so the same instance can be cast into rlUserManager,
        // remembered for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.rl_user_manager, "field 'rlUserManager' and method 'onViewClick'");
        target.rlUserManager = Utils.castView(view, R.id.rl_user_manager, "field 'rlUserManager'", RelativeLayout.class);
        rlUserManagerView = view;
        // Each listener gets both this binding and the target; the two clickable views get
        // separate listener instances.
        view.setOnClickListener(new HomeClickListener(this, target));
        target.tvCheckInCount = Utils.findRequiredViewAsType(source, R.id.tv_check_in_count, "field 'tvCheckInCount'", TextView.class);
        target.tvAlreadySignInDates = Utils.findRequiredViewAsType(source, R.id.tv_already_sign_in_dates, "field 'tvAlreadySignInDates'", TextView.class);
        target.rcySignIn = Utils.findRequiredViewAsType(source, R.id.rcy_sign_in, "field 'rcySignIn'", RecyclerView.class);
        target.attestaRefresh = Utils.findRequiredViewAsType(source, R.id.attestaRefresh, "field 'attestaRefresh'", SwipeRefreshLayout.class);
        target.mRcyHouseOrder = Utils.findRequiredViewAsType(source, R.id.mRcyHouseOrder, "field 'mRcyHouseOrder'", RecyclerView.class);
        target.mCircleIndicator2 = Utils.findRequiredViewAsType(source, R.id.mCircleIndicator2, "field 'mCircleIndicator2'", CircleIndicator2.class);
        // The refresh control has no field in HomeFragment; only its click is bound, so it is kept
        // here only so unbind can detach it.
        view = Utils.findRequiredView(source, R.id.refresh, "method 'onViewClick'");
        refreshView = view;
        view.setOnClickListener(new HomeClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing anything makes any later unbind fail at the check above
        // instead of clearing twice.
        this.target = null;

        target.mConvenientBanner = null;
        target.llHomeNoData = null;
        target.rlUserManager = null;
        target.tvCheckInCount = null;
        target.tvAlreadySignInDates = null;
        target.rcySignIn = null;
        target.attestaRefresh = null;
        target.mRcyHouseOrder = null;
        target.mCircleIndicator2 = null;

        // Removing the listeners stops the released views from holding on to this binding and the
        // fragment.
        rlUserManagerView.setOnClickListener(null);
        rlUserManagerView = null;
        refreshView.setOnClickListener(null);
        refreshView = null;
    }
}
