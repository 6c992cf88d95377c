/*
 * Holds two public String fields, ddzt and tenantId, each with a plain getter and setter; both
 * stay null until set.
 */
package com.milavia.store.model.bean.home;

public class HomeDataRequestBean {

    // 订单状态
    public String ddzt;

    // 租客Id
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
