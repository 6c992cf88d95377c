package com.milavia.store.model.bean.userinfo;

/**
 * A change of the tenant's profile: only the fields set are sent. lxdh goes with the code sent to
 * it; an empty openId or userId unbinds that account.
 */
public class UpdateUserInfoRequestBean {
    public String tenantId;
    public String username;
    public String lxdh;
    public String code;
    public String headPortrait;
    public String openId;
    public String userId;

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
