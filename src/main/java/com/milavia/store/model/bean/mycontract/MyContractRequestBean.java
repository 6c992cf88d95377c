/*
 * Query for a tenant's contracts: tenantId and ddzt, both sent as strings and set through their
 * setters.
 */
package com.milavia.store.model.bean.mycontract;

public class MyContractRequestBean {
    public String tenantId;
    /**
     * 订单状态
     */
    public String ddzt;

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setDdzt(String ddzt) {
        this.ddzt = ddzt;
    }
}
