package com.milavia.store.model.bean.paybill;

/**
 * Asks for the bill with this id.
 */
public class PaymentBillDetailRequestBean {
    public long id;

    public void setId(long id) {
        this.id = id;
    }
}
