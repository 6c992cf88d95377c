/*
 * Plain bean pairing the string cxzdlx with a Long tenantId that may be null; fields are public
 * and the accessors do no checks.
 */
package com.milavia.store.model.bean.paybill;

public class PaymentBillListRequestBean {
	public String cxzdlx;   //查询账单类型
	public Long tenantId;   //提交租赁订单的租客id

	public String getCxzdlx() {
		return cxzdlx;
	}

	public Long getTenantId() {
		return tenantId;
	}

	public void setCxzdlx(String cxzdlx) {
		this.cxzdlx = cxzdlx;
	}

	public void setTenantId(Long tenantId) {
		this.tenantId = tenantId;
	}
}
