/*
 * Carries one record of string, long and int values through public fields and matching getter and
 * setter pairs, with no logic beyond storing and returning them. billsId, houseId and orderId are
 * primitive long and read 0 when unset, while lock_id is a boxed Long that can be null. Several
 * fields share names with DeclareHouseAddressResponseBean but have different types here, so
 * copying between the two needs conversion.
 */
package com.milavia.store.model.bean.flowpeople;

public class FlowPeopleHouseInfoResponseBean {

    public long billsId;
    public String ddbh;
    public String ddlx;
    public String ddzt;
    public String fh;
    public String fwczlx;
    public String fwdz;
    public String fwfwf;
    public String fwhx;
    public String fwrzzt;
    public String fwyj;
    /**
     * fwzj is a String here but a double in DeclareHouseAddressResponseBean, so moving it across
     * needs parsing or formatting.
     */
    public String fwzj;
    public String fyhh;
    /**
     * hoperator_id, lock_id and manager_id keep their underscores, and their accessors
     * (getHoperator_id, getLock_id, getManager_id) repeat the field name exactly instead of using
     * camel case.
     */
    public String hoperator_id;
    /**
     * houseId and orderId are long here but int in DeclareHouseAddressResponseBean and
     * FlowPeopleRegisterRequestBean, so assigning them into those classes needs a narrowing cast
     * that drops any high bits.
     */
    public long houseId;
    public String jyrlxdh;
    public String jyrxm;
    public String jyrzjhm;
    public String ldsj;
    /**
     * A boxed Long, so a missing value can stay null; unboxing it into a long while it is null
     * throws NullPointerException.
     */
    public Long lock_id;
    public String manager_id;
    public long orderId;
    public String rzrs;
    public String rzsj;
    /**
     * rzts is the only int field in this class, and like the long fields it reads 0 when it was
     * never set.
     */
    public int rzts;
    public String sbzt;
    public String wyfbh;
    public String wyfggbh;
    public String xqdymc;
    public String zhsbh;

    public long getBillsId() {
        return billsId;
    }

    public String getDdbh() {
        return ddbh;
    }

    public String getDdlx() {
        return ddlx;
    }

    public String getDdzt() {
        return ddzt;
    }

    public String getFh() {
        return fh;
    }

    public String getFwczlx() {
        return fwczlx;
    }

    public String getFwdz() {
        return fwdz;
    }

    public String getFwfwf() {
        return fwfwf;
    }

    public String getFwhx() {
        return fwhx;
    }

    public String getFwrzzt() {
        return fwrzzt;
    }

    public String getFwyj() {
        return fwyj;
    }

    public String getFwzj() {
        return fwzj;
    }

    public String getFyhh() {
        return fyhh;
    }

    public String getHoperator_id() {
        return hoperator_id;
    }

    public long getHouseId() {
        return houseId;
    }

    public String getJyrlxdh() {
        return jyrlxdh;
    }

    public String getJyrxm() {
        return jyrxm;
    }

    public String getJyrzjhm() {
        return jyrzjhm;
    }

    public String getLdsj() {
        return ldsj;
    }

    public Long getLock_id() {
        return lock_id;
    }

    public String getManager_id() {
        return manager_id;
    }

    public long getOrderId() {
        return orderId;
    }

    public String getRzrs() {
        return rzrs;
    }

    /**
     * Unlike DeclareHouseAddressResponseBean.getRzsj, this returns null rather than an empty
     * string when rzsj was never set.
     */
    public String getRzsj() {
        return rzsj;
    }

    public int getRzts() {
        return rzts;
    }

    public String getSbzt() {
        return sbzt;
    }

    public String getWyfbh() {
        return wyfbh;
    }

    public String getWyfggbh() {
        return wyfggbh;
    }

    public String getXqdymc() {
        return xqdymc;
    }

    public String getZhsbh() {
        return zhsbh;
    }

    public void setBillsId(long billsId) {
        this.billsId = billsId;
    }

    public void setDdbh(String ddbh) {
        this.ddbh = ddbh;
    }

    public void setDdlx(String ddlx) {
        this.ddlx = ddlx;
    }

    public void setDdzt(String ddzt) {
        this.ddzt = ddzt;
    }

    public void setFh(String fh) {
        this.fh = fh;
    }

    public void setFwczlx(String fwczlx) {
        this.fwczlx = fwczlx;
    }

    public void setFwdz(String fwdz) {
        this.fwdz = fwdz;
    }

    public void setFwfwf(String fwfwf) {
        this.fwfwf = fwfwf;
    }

    public void setFwhx(String fwhx) {
        this.fwhx = fwhx;
    }

    public void setFwrzzt(String fwrzzt) {
        this.fwrzzt = fwrzzt;
    }

    public void setFwyj(String fwyj) {
        this.fwyj = fwyj;
    }

    public void setFwzj(String fwzj) {
        this.fwzj = fwzj;
    }

    public void setFyhh(String fyhh) {
        this.fyhh = fyhh;
    }

    public void setHoperator_id(String hoperator_id) {
        this.hoperator_id = hoperator_id;
    }

    public void setHouseId(long houseId) {
        this.houseId = houseId;
    }

    public void setJyrlxdh(String jyrlxdh) {
        this.jyrlxdh = jyrlxdh;
    }

    public void setJyrxm(String jyrxm) {
        this.jyrxm = jyrxm;
    }

    public void setJyrzjhm(String jyrzjhm) {
        this.jyrzjhm = jyrzjhm;
    }

    public void setLdsj(String ldsj) {
        this.ldsj = ldsj;
    }

    public void setLock_id(Long lock_id) {
        this.lock_id = lock_id;
    }

    public void setManager_id(String manager_id) {
        this.manager_id = manager_id;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setRzrs(String rzrs) {
        this.rzrs = rzrs;
    }

    public void setRzsj(String rzsj) {
        this.rzsj = rzsj;
    }

    public void setRzts(int rzts) {
        this.rzts = rzts;
    }

    public void setSbzt(String sbzt) {
        this.sbzt = sbzt;
    }

    public void setWyfbh(String wyfbh) {
        this.wyfbh = wyfbh;
    }

    public void setWyfggbh(String wyfggbh) {
        this.wyfggbh = wyfggbh;
    }

    public void setXqdymc(String xqdymc) {
        this.xqdymc = xqdymc;
    }

    public void setZhsbh(String zhsbh) {
        this.zhsbh = zhsbh;
    }
}
