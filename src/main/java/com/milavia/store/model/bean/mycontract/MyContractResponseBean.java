package com.milavia.store.model.bean.mycontract;

/**
 * One contract of the list: the house, the period, the rent and how it is paid.
 */
public class MyContractResponseBean {
    public int orderId;
    public String xqdymc;
    public String fwdz;
    public String fwczlx;
    public String fyhh;
    public String fh;
    public String rzsj;
    public String ldsj;
    public double fwzj;
    /**
     * 付款方式: 1 monthly, 2 quarterly, 3 half-yearly, 4 yearly.
     */
    public int fkfs;

    public int getOrderId() {
        return orderId;
    }

    public String getXqdymc() {
        return xqdymc;
    }

    public String getFwdz() {
        return fwdz;
    }

    public String getFwczlx() {
        return fwczlx;
    }

    public String getFyhh() {
        return fyhh;
    }

    public String getFh() {
        return fh;
    }

    public String getRzsj() {
        return rzsj;
    }

    public String getLdsj() {
        return ldsj;
    }

    public double getFwzj() {
        return fwzj;
    }

    public int getFkfs() {
        return fkfs;
    }
}
