/*
 * Holds one order record as public String, int, double and boolean fields plus a list of
 * TenantListBean entries, each field paired with a getter and setter. Every accessor passes its
 * field straight through except getDdzt, which turns null into an empty string. Because the fields
 * are public, code that reads them directly skips that default. The nested TenantListBean holds
 * per-person entries the same way, with no checks on any value.
 */
package com.milavia.store.model.bean.home;

import java.util.List;

public class HomeDataResponseBean {

    /**
     * houseId and orderId are ints and read 0 when never set, so a 0 cannot be told apart from a
     * missing value; the request beans keep orderId as a String.
     */
    public int houseId;
    public int orderId;
    public String ddbh;
    public String xqdymc;
    public String ddlx;
    public String fwjd;
    public String fwwd;
    public String zhsbh;
    public String znsbh;
    public String wyftybh;
    public String rzbz;
    public String ldsj;
    public String rzsj;
    public String sjrzsj;
    public String sjldsj;
    public String rzrs;
    /**
     * rzts is the only int among these fields and defaults to 0, while rzrs beside it is kept as a
     * String.
     */
    public int rzts;
    public String zkxm;
    public String zklx;
    public String zjhm;

    /**
     * Read ddzt through getDdzt, which returns an empty string instead of null; reading the field
     * directly can still give null.
     */
    public String ddzt;
    public String fyhh;
    public String fwdz;
    public String fwfwf;
    public String fh;
    public String fwhx;
    /**
     * fwyj and fwzj are doubles defaulting to 0.0; as binary floating point, a value such as 0.1
     * is not stored exactly, so sums of these values may show rounding.
     */
    public double fwyj;
    public double fwzj;
    public String fwczlx;
    public String ddscsj;
    public String fkfs;
    /**
     * The field is named isPasswordOpenDoor and its accessors are isPasswordOpenDoor() and
     * setPasswordOpenDoor, so JavaBeans introspection sees a property named passwordOpenDoor while
     * code reading fields by name sees isPasswordOpenDoor; it defaults to false.
     */
    public boolean isPasswordOpenDoor;
    /**
     * Null until set; the getter hands back this same list, not a copy, so changes a caller makes
     * to it show up in this bean.
     */
    public List<TenantListBean> tenantList;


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
        // Only this getter guards against null: a missing ddzt becomes "", so callers can compare
        // the result or call methods on it without a null check, though an empty ddzt from the
        // source then looks the same as a missing one.
        if (ddzt == null) {
            return "";
        }
        return ddzt;
    }

    public String getFh() {
        return fh;
    }

    public String getFkfs() {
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

    public String getFwjd() {
        return fwjd;
    }

    public String getFwwd() {
        return fwwd;
    }

    public double getFwyj() {
        return fwyj;
    }

    public double getFwzj() {
        return fwzj;
    }

    public String getFyhh() {
        return fyhh;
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

    /**
     * Returns the stored reference itself, which is null when no list was ever set.
     */
    public List<TenantListBean> getTenantList() {
        return tenantList;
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

    public String getZnsbh() {
        return znsbh;
    }

    public boolean isPasswordOpenDoor() {
        return isPasswordOpenDoor;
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

    public void setFkfs(String fkfs) {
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

    public void setFwjd(String fwjd) {
        this.fwjd = fwjd;
    }

    public void setFwwd(String fwwd) {
        this.fwwd = fwwd;
    }

    public void setFwyj(double fwyj) {
        this.fwyj = fwyj;
    }

    public void setFwzj(double fwzj) {
        this.fwzj = fwzj;
    }

    public void setFyhh(String fyhh) {
        this.fyhh = fyhh;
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

    /**
     * Writes the isPasswordOpenDoor field; the setter name drops the is prefix, so the setter name
     * and the field name differ.
     */
    public void setPasswordOpenDoor(boolean passwordOpenDoor) {
        isPasswordOpenDoor = passwordOpenDoor;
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

    /**
     * Stores the given reference as is; a null argument leaves tenantList null, and later edits to
     * the passed list are seen through this bean.
     */
    public void setTenantList(List<TenantListBean> tenantList) {
        this.tenantList = tenantList;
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

    public void setZnsbh(String znsbh) {
        this.znsbh = znsbh;
    }

    /**
     * Static, so entries can be built without an outer HomeDataResponseBean; each entry holds one
     * person's String fields plus an int tenaneId, all with plain accessors and no checks.
     */
    public static class TenantListBean {
        //租客编号
        public String zkbh;

        //姓名
        public String zkxm;
        //关系类型
        public String zklx;
        //证件类型
        public String zjzl;
        //证件号码
        public String zjhm;

        //国家地区

        public String gjdq;
        //籍贯
        public String zkjg;
        //性别
        public String zkxb;
        //备注
        public String rzbz;
        public String token;
        public String password;
        public String lxdh;
        public String username;
        /**
         * tenaneId is an int and reads 0 until set; every String field in this class reads null
         * until set.
         */
        public int tenaneId;

        public String getGjdq() {
            return gjdq;
        }

        public String getLxdh() {
            return lxdh;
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

        public void setLxdh(String lxdh) {
            this.lxdh = lxdh;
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
