/*
 * Looks up the two list views of FlowPeopleListFragment by id and stores them in its public
 * fields, then clears those fields in unbind. The constructor throws if a view is missing or of
 * the wrong type; a second unbind throws IllegalStateException because target is nulled by the
 * first one.
 */
package com.milavia.store.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milavia.store.R;
import com.milavia.store.widget.AudioBGARefreshLayout;

public class FlowPeopleListFragment_ViewBinding implements Unbinder {
    public FlowPeopleListFragment target;

    @UiThread
    public FlowPeopleListFragment_ViewBinding(FlowPeopleListFragment target, View source) {
        this.target = target;

        target.rcyFlowPeopleRegister = Utils.findRequiredViewAsType(source, R.id.rcy_flowPeople_register, "field 'rcyFlowPeopleRegister'", RecyclerView.class);
        target.frlFlowPeopleRegister = Utils.findRequiredViewAsType(source, R.id.frl_flowPeople_register, "field 'frlFlowPeopleRegister'", AudioBGARefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FlowPeopleListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcyFlowPeopleRegister = null;
        target.frlFlowPeopleRegister = null;
    }
}
