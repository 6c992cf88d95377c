package com.milavia.store.model.bean.login;

/**
 * loginType: "1" phone and code, "2" WeChat openId, "3" QQ userId, "4" phone and code binding the
 * openId or userId.
 */
public class PhoneLoginRequestBean {
    public String loginType;
    public String phone;
    public String code;
    public String openId;
    public String userId;

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
