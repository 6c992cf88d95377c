package com.milavia.store.model.bean.realname;

/**
 * The tenant's details to check before the real-name submit.
 */
public class RealNameCheckInfoRequestBean {
    public String tenantId;
    public String zkxm;
    public String zjhm;
}
