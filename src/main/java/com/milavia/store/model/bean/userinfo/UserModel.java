/*
 * Holds one user's data as public String fields in two groups: account fields from id through
 * userId, then tenant profile fields from zkbh through extensionField1. Every getter and setter
 * only reads or writes its field, and since the fields are public, direct writes skip the setters
 * with the same effect. It implements Serializable and every field is a String, so the whole
 * object can go through Java serialization.
 */
package com.milavia.store.model.bean.userinfo;

import java.io.Serializable;

/**
 * An instance made with the default constructor, as UserToken.getUserModel does, starts with every
 * field null.
 */
public class UserModel implements Serializable {
	//主键
	public String id;
	//微信 openid
	public String openId;
	//账户（手机号码）
	public String username;
	//登录密码
	public String password;
	//头像
	public String headPortrait;
	//token
	public String token;
	//用户id
	public String userId;


	/**
	 * zkbh has no comment of its own; like the fields after it, it is set only through its setter
	 * or direct assignment and never derived from other fields.
	 */
	public String zkbh;
	/*
	 *租客姓名
	 */
	public String zkxm;
	/*
	 *租客性别
	 */
	public String zkxb;
	/*
	 *联系电话
	 */
	public String lxdh;
	/*
	 *证件种类
	 */
	public String zjzl;
	/*
	 *证件号码
	 */
	public String zjhm;
	/*
	 *国籍地区
	 */
	public String gjdq;
	/*
	 *出生日期
	 */
	public String csrq;
	/*
	 *租客籍贯
	 */
	public String zkjg;
	/*
	 *备注信息
	 */
	public String bzxx;
	/*
	 *数据创建时间
	 */
	public String createdAt;
	/*
	 *数据最后修改时间
	 */
	public String updatedAt;
	/*
	 *扩展字段
	 */
	public String extensionField;
	/*
	 *扩展字段1
	 */
	public String extensionField1;

	/**
	 * The tenant-field accessors come first in alphabetical order, and the account accessors
	 * follow from getId onward, so check both places when adding a field.
	 */
	public String getBzxx() {
		return bzxx;
	}

	public String getCreatedAt() {
		return createdAt;
	}

	public String getCsrq() {
		return csrq;
	}

	public String getExtensionField() {
		return extensionField;
	}

	public String getExtensionField1() {
		return extensionField1;
	}

	public String getGjdq() {
		return gjdq;
	}

	public String getLxdh() {
		return lxdh;
	}

	public String getUpdatedAt() {
		return updatedAt;
	}

	public String getZjhm() {
		return zjhm;
	}

	public String getZjzl() {
		return zjzl;
	}

	public String getZkbh() {
		return zkbh;
	}

	public String getZkjg() {
		return zkjg;
	}

	public String getZkxb() {
		return zkxb;
	}

	public String getZkxm() {
		return zkxm;
	}

	public void setBzxx(String bzxx) {
		this.bzxx = bzxx;
	}

	public void setCreatedAt(String createdAt) {
		this.createdAt = createdAt;
	}

	public void setCsrq(String csrq) {
		this.csrq = csrq;
	}

	public void setExtensionField(String extensionField) {
		this.extensionField = extensionField;
	}

	public void setExtensionField1(String extensionField1) {
		this.extensionField1 = extensionField1;
	}

	public void setGjdq(String gjdq) {
		this.gjdq = gjdq;
	}

	public void setLxdh(String lxdh) {
		this.lxdh = lxdh;
	}

	public void setUpdatedAt(String updatedAt) {
		this.updatedAt = updatedAt;
	}

	public void setZjhm(String zjhm) {
		this.zjhm = zjhm;
	}

	public void setZjzl(String zjzl) {
		this.zjzl = zjzl;
	}

	public void setZkbh(String zkbh) {
		this.zkbh = zkbh;
	}

	public void setZkjg(String zkjg) {
		this.zkjg = zkjg;
	}

	public void setZkxb(String zkxb) {
		this.zkxb = zkxb;
	}

	public void setZkxm(String zkxm) {
		this.zkxm = zkxm;
	}

	/**
	 * id and userId are separate fields with no link between them; setting one leaves the other
	 * unchanged.
	 */
	public String getId() {
		return id;
	}

	public String getOpenId() {
		return openId;
	}

	public String getUsername() {
		return username;
	}

	public String getPassword() {
		return password;
	}

	public String getHeadPortrait() {
		return headPortrait;
	}

	public String getToken() {
		return token;
	}

	public String getUserId() {
		return userId;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setHeadPortrait(String headPortrait) {
		this.headPortrait = headPortrait;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
