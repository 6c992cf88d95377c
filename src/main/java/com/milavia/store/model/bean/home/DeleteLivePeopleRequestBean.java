/*
 * Holds only orderId and tenantId as public String fields with plain accessors; both stay null
 * until set, and no value is checked.
 */
package com.milavia.store.model.bean.home;

public class DeleteLivePeopleRequestBean {

    public String orderId;
    public String tenantId;

    public String getOrderId() {
        return orderId;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }
}
