package com.milavia.store.model.bean.flowpeople;

/**
 * One flow-people registration as the list returns it; zxzt 1 is registered, 2 cancelled.
 */
public class FlowPeopleListResponseBean {
    public long registerId;
    public String zkxm;
    public String zjhm;
    public String djsj;
    public String zxsj;
    public int zxzt;
}
