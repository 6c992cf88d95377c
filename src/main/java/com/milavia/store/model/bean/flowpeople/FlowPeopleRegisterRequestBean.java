/*
 * Carries one set of string and int values through public fields and getter and setter pairs, and
 * implements Serializable so instances can pass through Java object serialization. Every field is
 * a String or an int, and both types serialize, so no field stops that. No method checks or
 * converts input, except that getHyzk boxes its int field into an Integer.
 */
package com.milavia.store.model.bean.flowpeople;

import java.io.Serializable;

public class FlowPeopleRegisterRequestBean implements Serializable {

    public String areaName;
    public String bzxx;
    public String cszh;
    public String cszy;
    public String dwlxdh;
    public String etxm;
    public String faceImg;
    public String fypcsmc;
    public String gzdw;
    public String gzdz;
    public String hjxxdz;
    /**
     * houseId and orderId are int here, while FlowPeopleHouseInfoResponseBean holds them as long,
     * so filling this request from that class needs an explicit narrowing cast.
     */
    public int houseId;
    /**
     * hyzk, houseId, orderId and zkxb are primitive int and read 0 when never set, so an absent
     * value and an explicit 0 look the same.
     */
    public int hyzk;
    public String jzcs;
    public String jzsy;
    public String lxdh;
    public int orderId;
    /**
     * tenantId is a String here, as in DeclareHouseAddressRequestBean, but a long in
     * FlowPeopleListRequestBean, so moving it between them needs parsing or formatting.
     */
    public String tenantId;
    public String whcd;
    public String zjhm;
    public String zkjg;
    public String zkmz;
    public int zkxb;
    public String zkxm;
    public String zzmm;

    public String getAreaName() {
        return areaName;
    }

    public String getBzxx() {
        return bzxx;
    }

    public String getCszh() {
        return cszh;
    }

    public String getCszy() {
        return cszy;
    }

    public String getDwlxdh() {
        return dwlxdh;
    }

    public String getEtxm() {
        return etxm;
    }

    public String getFaceImg() {
        return faceImg;
    }

    public String getFypcsmc() {
        return fypcsmc;
    }

    public String getGzdw() {
        return gzdw;
    }

    public String getGzdz() {
        return gzdz;
    }

    public String getHjxxdz() {
        return hjxxdz;
    }

    public int getHouseId() {
        return houseId;
    }

    /**
     * Returns Integer but boxes a primitive int, so the result is never null, and a caller testing
     * for null to detect a missing value gets 0 instead.
     */
    public Integer getHyzk() {
        return hyzk;
    }

    public String getJzcs() {
        return jzcs;
    }

    public String getJzsy() {
        return jzsy;
    }

    public String getLxdh() {
        return lxdh;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getWhcd() {
        return whcd;
    }

    public String getZjhm() {
        return zjhm;
    }

    public String getZkjg() {
        return zkjg;
    }

    public String getZkmz() {
        return zkmz;
    }

    public int getZkxb() {
        return zkxb;
    }

    public String getZkxm() {
        return zkxm;
    }

    public String getZzmm() {
        return zzmm;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setBzxx(String bzxx) {
        this.bzxx = bzxx;
    }

    public void setCszh(String cszh) {
        this.cszh = cszh;
    }

    public void setCszy(String cszy) {
        this.cszy = cszy;
    }

    public void setDwlxdh(String dwlxdh) {
        this.dwlxdh = dwlxdh;
    }

    public void setEtxm(String etxm) {
        this.etxm = etxm;
    }

    public void setFaceImg(String faceImg) {
        this.faceImg = faceImg;
    }

    public void setFypcsmc(String fypcsmc) {
        this.fypcsmc = fypcsmc;
    }

    public void setGzdw(String gzdw) {
        this.gzdw = gzdw;
    }

    public void setGzdz(String gzdz) {
        this.gzdz = gzdz;
    }

    public void setHjxxdz(String hjxxdz) {
        this.hjxxdz = hjxxdz;
    }

    public void setHouseId(int houseId) {
        this.houseId = houseId;
    }

    /**
     * Takes a primitive int, so no null can be stored through this setter, and it matches the
     * Integer-returning getter only through autoboxing.
     */
    public void setHyzk(int hyzk) {
        this.hyzk = hyzk;
    }

    public void setJzcs(String jzcs) {
        this.jzcs = jzcs;
    }

    public void setJzsy(String jzsy) {
        this.jzsy = jzsy;
    }

    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setWhcd(String whcd) {
        this.whcd = whcd;
    }

    public void setZjhm(String zjhm) {
        this.zjhm = zjhm;
    }

    public void setZkjg(String zkjg) {
        this.zkjg = zkjg;
    }

    public void setZkmz(String zkmz) {
        this.zkmz = zkmz;
    }

    public void setZkxb(int zkxb) {
        this.zkxb = zkxb;
    }

    public void setZkxm(String zkxm) {
        this.zkxm = zkxm;
    }

    public void setZzmm(String zzmm) {
        this.zzmm = zzmm;
    }
}
