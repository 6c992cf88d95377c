/*
 * Request with a phone and a token, each set through its setter, for a token check.
 */
package com.milavia.store.model.bean.login;

public class CheckTokenRequestBean {
    public String phone;
    public String token;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
