/*
 * Request that holds only a phone number, set through setPhone.
 */
package com.milavia.store.model.bean.userinfo;

public class UpdateUserPhoneGetCodeRequestBean {
    public String phone;

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
