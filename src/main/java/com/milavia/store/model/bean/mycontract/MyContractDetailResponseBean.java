package com.milavia.store.model.bean.mycontract;

import java.util.List;

/**
 * A contract's detail: the house, the dates, the tenants on it and the attachment images.
 */
public class MyContractDetailResponseBean {
    public String fwdz;
    public String rzsj;
    public String ldsj;
    public List<TenantListBean> tenantList;
    public List<String> faceImg;

    public String getFwdz() {
        return fwdz;
    }

    public String getRzsj() {
        return rzsj;
    }

    public String getLdsj() {
        return ldsj;
    }

    public List<TenantListBean> getTenantList() {
        return tenantList;
    }

    public List<String> getFaceImg() {
        return faceImg;
    }

    /**
     * zklx "0" is the tenant who signed; zjzl "1" an ID card.
     */
    public static class TenantListBean {
        public String zklx;
        public String zkxm;
        public String lxdh;
        public String zjzl;
        public String zjhm;

        public String getZklx() {
            return zklx;
        }

        public String getZkxm() {
            return zkxm;
        }

        public String getLxdh() {
            return lxdh;
        }

        public String getZjzl() {
            return zjzl;
        }

        public String getZjhm() {
            return zjhm;
        }
    }
}
