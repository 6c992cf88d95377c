/*
 * Plain bean holding two string identifiers, billsId and orderId, exposed as public fields and
 * through getters and setters that check nothing.
 */
package com.milavia.store.model.bean.pay;

public class PayOrderRequestBean {
	public String billsId;   //物业账单表id
	public String orderId;   //子订单编号

	public String getBillsId() {
		return billsId;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setBillsId(String billsId) {
		this.billsId = billsId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
}
