/*
 * An available app update: its version, two address strings (httpurl and url) and the content
 * text, read through getters.
 */
package com.milavia.store.model.bean.home;

public class AppUpdateInfo {
    public String version;
    public String httpurl;
    public String url;
    public String content;

    public String getVersion() {
        return version;
    }

    public String getHttpurl() {
        return httpurl;
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }
}
