package com.milavia.store.model.bean.flowpeople;

/**
 * Query for all of a tenant's registrations, whatever their state.
 */
public class AllFlowPeopleListRequestBean {
    public int tenantId;

    public AllFlowPeopleListRequestBean(int tenantId) {
        this.tenantId = tenantId;
    }
}
