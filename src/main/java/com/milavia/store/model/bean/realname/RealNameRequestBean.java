/*
 * Plain bean collecting the string inputs of one request: orderId, tenantId, zjzl, zjhm, zkxm,
 * zklx, lxdh and faceImg. Every field is public, and its getter and setter only read or write it,
 * with no validation.
 */
package com.milavia.store.model.bean.realname;

public class RealNameRequestBean {
	public String orderId;   //该租赁订单关联的订单编号
	public String tenantId; //租客id
	public String zjzl;  //证件种类
	public String zjhm;  //证件号码
	public String zkxm;  //租客姓名
	public String zklx;  //租客类型
	public String lxdh;  //联系电话
	/**
	 * faceImg is held as a String, so any image data must already be in text form before it is
	 * set.
	 */
	public  String faceImg; //认证图片

	public String getFaceImg() {
		return faceImg;
	}

	public String getLxdh() {
		return lxdh;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getTenantId() {
		return tenantId;
	}

	public String getZjhm() {
		return zjhm;
	}

	public String getZjzl() {
		return zjzl;
	}

	public String getZklx() {
		return zklx;
	}

	public String getZkxm() {
		return zkxm;
	}

	public void setFaceImg(String faceImg) {
		this.faceImg = faceImg;
	}

	public void setLxdh(String lxdh) {
		this.lxdh = lxdh;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setTenantId(String tenantId) {
		this.tenantId = tenantId;
	}

	public void setZjhm(String zjhm) {
		this.zjhm = zjhm;
	}

	public void setZjzl(String zjzl) {
		this.zjzl = zjzl;
	}

	public void setZklx(String zklx) {
		this.zklx = zklx;
	}

	public void setZkxm(String zkxm) {
		this.zkxm = zkxm;
	}
}
