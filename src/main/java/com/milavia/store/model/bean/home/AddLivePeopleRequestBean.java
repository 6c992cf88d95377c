/*
 * Holds eight public String fields, including orderId and tenantId, each with a plain getter and
 * setter. The fields and the accessors reach the same storage, so a value written either way reads
 * back unchanged either way. Nothing is validated, trimmed or defaulted.
 */
package com.milavia.store.model.bean.home;

public class AddLivePeopleRequestBean {

    /**
     * Every field stays null until set. orderId here is a String, while HomeDataResponseBean keeps
     * orderId as an int, so values moving between the two need conversion.
     */
    public String orderId;
    public String tenantId;
    public String zklx;
    public String zkxm;
    public String zjzl;
    public String zjhm;
    public String lxdh;
    public String rzbz;

    public String getLxdh() {
        return lxdh;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getRzbz() {
        return rzbz;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getZjhm() {
        return zjhm;
    }

    public String getZjzl() {
        return zjzl;
    }

    public String getZklx() {
        return zklx;
    }

    public String getZkxm() {
        return zkxm;
    }

    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setRzbz(String rzbz) {
        this.rzbz = rzbz;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setZjhm(String zjhm) {
        this.zjhm = zjhm;
    }

    public void setZjzl(String zjzl) {
        this.zjzl = zjzl;
    }

    public void setZklx(String zklx) {
        this.zklx = zklx;
    }

    public void setZkxm(String zkxm) {
        this.zkxm = zkxm;
    }
}
