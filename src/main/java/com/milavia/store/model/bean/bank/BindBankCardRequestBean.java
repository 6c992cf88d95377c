/*
 * Request body for binding a bank card: holder name, verification code, tenant ID, card number,
 * phone number and ID number. Each value can be set either through its public field or its setter.
 */
package com.milavia.store.model.bean.bank;

public class BindBankCardRequestBean {
    /**
     * 姓名
     */
    public String ckrxm;
    /**
     * 验证码
     */
    public String code;
    /**
     * 机构ID
     */
    public Long tenantId;
    /**
     * 银行卡号
     */
    public String yhkh;
    /**
     * 手机号
     */
    public String ylsjh;
    /**
     * 证件号码
     */
    public String zjhm;

    public String getCkrxm() {
        return ckrxm;
    }

    public String getCode() {
        return code;
    }

    /**
     * Boxed Long, so an unset tenant stays null rather than 0.
     */
    public Long getTenantId() {
        return tenantId;
    }

    public String getYhkh() {
        return yhkh;
    }

    public String getYlsjh() {
        return ylsjh;
    }

    public String getZjhm() {
        return zjhm;
    }

    public void setCkrxm(String ckrxm) {
        this.ckrxm = ckrxm;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public void setYhkh(String yhkh) {
        this.yhkh = yhkh;
    }

    public void setYlsjh(String ylsjh) {
        this.ylsjh = ylsjh;
    }

    public void setZjhm(String zjhm) {
        this.zjhm = zjhm;
    }
}
