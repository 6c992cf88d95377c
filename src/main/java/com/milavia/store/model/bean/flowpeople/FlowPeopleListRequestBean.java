/*
 * Holds a long tenantId and an int zxzt with plain accessors; both are primitives, so an unset
 * request carries 0 for each.
 */
package com.milavia.store.model.bean.flowpeople;

public class FlowPeopleListRequestBean {
    public long getTenantId() {
        return tenantId;
    }

    public void setTenantId(long tenantId) {
        this.tenantId = tenantId;
    }

    public int getZxzt() {
        return zxzt;
    }

    public void setZxzt(int zxzt) {
        this.zxzt = zxzt;
    }

    public long tenantId;
    public int zxzt;

}
