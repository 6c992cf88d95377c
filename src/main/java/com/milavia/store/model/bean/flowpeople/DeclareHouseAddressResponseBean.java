/*
 * Holds one record as a plain data carrier: public fields with getter and setter pairs, plus a
 * nested TenantListBean type for each entry of tenantList. The only methods that do more than
 * store or return a field are the getters for areaName and rzsj, which turn null into an empty
 * string. Every field is public, so code can read or write it directly and skip those two null
 * guards. Numeric fields are primitives, so an instance that was never filled reads 0 or 0.0
 * rather than null.
 */
package com.milavia.store.model.bean.flowpeople;

import java.util.List;

public class DeclareHouseAddressResponseBean {

    /**
     * areaName and rzsj are the only fields here whose getters replace null with an empty string,
     * so read them through the getter when a non-null value is needed.
     */
    public String areaName;
    public String ddbh;
    public String ddlx;
    public String ddscsj;
    public String ddzt;
    public String fh;
    /**
     * fkfs, houseId, orderId and rzts are int and default to 0, so an unset value cannot be told
     * apart from a real 0.
     */
    public int fkfs;
    public String fwczlx;
    public String fwdz;
    public String fwfwf;
    public String fwhx;
    /**
     * fwjd, fwwd and fwzj are double and read 0.0 when unset; fwzj is a String in
     * FlowPeopleHouseInfoResponseBean, so moving it between the two classes needs a conversion.
     */
    public double fwjd;
    public double fwwd;
    public String fwyj;
    public double fwzj;
    public String fyhh;
    public String fypcsmc;
    public int houseId;
    public String ldsj;
    public int orderId;
    public String rzbz;
    public String rzrs;
    public String rzsj;
    public int rzts;
    public String sjldsj;
    public String sjrzsj;
    public String wyftybh;
    public String xqdymc;
    public String zhsbh;
    public String zjhm;
    public String zklx;
    public String zkxm;
    /**
     * Stays null until setTenantList is called, because nothing here creates an empty list, so
     * code that iterates it must check for null first.
     */
    public List<TenantListBean> tenantList;

    public String getAreaName() {
        // A null areaName comes back as "" so callers can append or compare it without a null
        // check; an empty string that was set on purpose also comes back as "", so the two cases
        // look the same.
        if (areaName==null){
            return "";
        }
        return areaName;
    }

    public String getDdbh() {
        return ddbh;
    }

    public String getDdlx() {
        return ddlx;
    }

    public String getDdscsj() {
        return ddscsj;
    }

    public String getDdzt() {
        return ddzt;
    }

    public String getFh() {
        return fh;
    }

    public int getFkfs() {
        return fkfs;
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

    public double getFwjd() {
        return fwjd;
    }

    public double getFwwd() {
        return fwwd;
    }

    public String getFwyj() {
        return fwyj;
    }

    public double getFwzj() {
        return fwzj;
    }

    public String getFyhh() {
        return fyhh;
    }

    public String getFypcsmc() {
        return fypcsmc;
    }

    public int getHouseId() {
        return houseId;
    }

    public String getLdsj() {
        return ldsj;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getRzbz() {
        return rzbz;
    }

    public String getRzrs() {
        return rzrs;
    }

    public String getRzsj() {
        // Same null-to-empty substitution as getAreaName: a null rzsj returns "", and any other
        // value, empty or not, is returned unchanged.
        if (rzsj==null){
            return "";
        }
        return rzsj;
    }

    public int getRzts() {
        return rzts;
    }

    public String getSjldsj() {
        return sjldsj;
    }

    public String getSjrzsj() {
        return sjrzsj;
    }

    public String getWyftybh() {
        return wyftybh;
    }

    public String getXqdymc() {
        return xqdymc;
    }

    public String getZhsbh() {
        return zhsbh;
    }

    public String getZjhm() {
        return zjhm;
    }

    public String getZklx() {
        return zklx;
    }

    public String getZkxm() {
        return zkxm;
    }

    /**
     * Returns the stored list reference itself, so changes a caller makes to the list are seen by
     * this object and by anyone else holding the same list.
     */
    public List<TenantListBean> getTenantList() {
        return tenantList;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setDdbh(String ddbh) {
        this.ddbh = ddbh;
    }

    public void setDdlx(String ddlx) {
        this.ddlx = ddlx;
    }

    public void setDdscsj(String ddscsj) {
        this.ddscsj = ddscsj;
    }

    public void setDdzt(String ddzt) {
        this.ddzt = ddzt;
    }

    public void setFh(String fh) {
        this.fh = fh;
    }

    public void setFkfs(int fkfs) {
        this.fkfs = fkfs;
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

    public void setFwjd(double fwjd) {
        this.fwjd = fwjd;
    }

    public void setFwwd(double fwwd) {
        this.fwwd = fwwd;
    }

    public void setFwyj(String fwyj) {
        this.fwyj = fwyj;
    }

    public void setFwzj(double fwzj) {
        this.fwzj = fwzj;
    }

    public void setFyhh(String fyhh) {
        this.fyhh = fyhh;
    }

    public void setFypcsmc(String fypcsmc) {
        this.fypcsmc = fypcsmc;
    }

    public void setHouseId(int houseId) {
        this.houseId = houseId;
    }

    public void setLdsj(String ldsj) {
        this.ldsj = ldsj;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setRzbz(String rzbz) {
        this.rzbz = rzbz;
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

    public void setSjldsj(String sjldsj) {
        this.sjldsj = sjldsj;
    }

    public void setSjrzsj(String sjrzsj) {
        this.sjrzsj = sjrzsj;
    }

    public void setWyftybh(String wyftybh) {
        this.wyftybh = wyftybh;
    }

    public void setXqdymc(String xqdymc) {
        this.xqdymc = xqdymc;
    }

    public void setZhsbh(String zhsbh) {
        this.zhsbh = zhsbh;
    }

    public void setZjhm(String zjhm) {
        this.zjhm = zjhm;
    }

    public void setZklx(String zklx) {
        this.zklx = zklx;
    }

    public void setZkxm(String zkxm) {
        this.zkxm = zkxm;
    }

    /**
     * Stores the caller's list reference rather than a copy, so later edits to that list show up
     * through getTenantList.
     */
    public void setTenantList(List<TenantListBean> tenantList) {
        this.tenantList = tenantList;
    }

    /**
     * Static nested type, so entries can be created without an enclosing
     * DeclareHouseAddressResponseBean instance; each entry is a flat set of public fields with
     * plain accessors.
     */
    public static class TenantListBean {

        public String gjdq;
        public String headPortrait;
        public String lxdh;
        public String openId;
        public String password;
        /**
         * rzbz, zjhm, zklx and zkxm also exist on the outer class, and each entry keeps its own
         * separate copy, so setting one never changes the other.
         */
        public String rzbz;
        /**
         * tenaneId is the only numeric field in an entry and reads 0 when unset; the spelling
         * carries into the getTenaneId and setTenaneId names, which must match when mapping by
         * property name.
         */
        public int tenaneId;
        public String token;
        public String userId;
        public String username;
        public String zjhm;
        public String zjzl;
        public String zkbh;
        public String zkjg;
        public String zklx;
        public String zkxb;
        public String zkxm;

        /**
         * Unlike the outer getters for areaName and rzsj, every getter in this entry returns null
         * for a field that was never set.
         */
        public String getGjdq() {
            return gjdq;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public String getLxdh() {
            return lxdh;
        }

        public String getOpenId() {
            return openId;
        }

        public String getPassword() {
            return password;
        }

        public String getRzbz() {
            return rzbz;
        }

        public int getTenaneId() {
            return tenaneId;
        }

        public String getToken() {
            return token;
        }

        public String getUserId() {
            return userId;
        }

        public String getUsername() {
            return username;
        }

        public String getZjhm() {
            return zjhm;
        }

        public String getZjzl() {
            return zjzl;
        }

        public String getZkbh() {
            return zkbh;
        }

        public String getZkjg() {
            return zkjg;
        }

        public String getZklx() {
            return zklx;
        }

        public String getZkxb() {
            return zkxb;
        }

        public String getZkxm() {
            return zkxm;
        }

        public void setGjdq(String gjdq) {
            this.gjdq = gjdq;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public void setLxdh(String lxdh) {
            this.lxdh = lxdh;
        }

        public void setOpenId(String openId) {
            this.openId = openId;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setRzbz(String rzbz) {
            this.rzbz = rzbz;
        }

        public void setTenaneId(int tenaneId) {
            this.tenaneId = tenaneId;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setZjhm(String zjhm) {
            this.zjhm = zjhm;
        }

        public void setZjzl(String zjzl) {
            this.zjzl = zjzl;
        }

        public void setZkbh(String zkbh) {
            this.zkbh = zkbh;
        }

        public void setZkjg(String zkjg) {
            this.zkjg = zkjg;
        }

        public void setZklx(String zklx) {
            this.zklx = zklx;
        }

        public void setZkxb(String zkxb) {
            this.zkxb = zkxb;
        }

        public void setZkxm(String zkxm) {
            this.zkxm = zkxm;
        }
    }
}
