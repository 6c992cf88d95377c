/*
 * Carries two string values, ddzt and tenantId, in public fields with matching accessors, and
 * nothing is checked or converted on set or get.
 */
package com.milavia.store.model.bean.flowpeople;

public class DeclareHouseAddressRequestBean {

    public String ddzt;
    public String tenantId;

    public String getDdzt() {
        return ddzt;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setDdzt(String ddzt) {
        this.ddzt = ddzt;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }
}
