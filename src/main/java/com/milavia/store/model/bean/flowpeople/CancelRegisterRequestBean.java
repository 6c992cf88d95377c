package com.milavia.store.model.bean.flowpeople;

/**
 * Cancels the registration with this id.
 */
public class CancelRegisterRequestBean {
    public long registerId;

    public void setRegisterId(long registerId) {
        this.registerId = registerId;
    }
}
