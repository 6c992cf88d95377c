/*
 * Holds one picture entry as two int fields and one String field, each with a plain getter and
 * setter.
 */
package com.milavia.store.model.bean.home;

public class HomeBannerPicBean {
    /**
     * pathUrl is an int, not a String; like type, it reads 0 until set.
     */
    public int pathUrl;
    public int type;
    public String netUrl;

    public String getNetUrl() {
        return netUrl;
    }

    public int getPathUrl() {
        return pathUrl;
    }

    public int getType() {
        return type;
    }

    public void setNetUrl(String netUrl) {
        this.netUrl = netUrl;
    }

    public void setPathUrl(int pathUrl) {
        this.pathUrl = pathUrl;
    }

    public void setType(int type) {
        this.type = type;
    }
}
