/*
 * Keeps one process-wide UserToken, built by init from the application context, which caches a
 * UserModel, a DESKey string and an isFirst flag in memory. getInstance returns null until init
 * has run, and later init calls are ignored. isLogin ignores the cached model and instead checks
 * the SpUtils value stored under TOKENBOY.
 */
package com.milavia.store.model.bean.userinfo;

import app.util.StringUtils;
import app.util.SpUtils;

import android.content.Context;

public class UserToken {
	public static UserToken instance = null;
	public Context context;

	public UserToken(Context context) {
		this.context = context;
	}

	public static void init(Context context) {
		if (instance == null) {
			instance = new UserToken(context.getApplicationContext());
		}
	}

	public static UserToken getInstance() {
		return instance;
	}

	public UserModel userModel;
	public String DESKey;

	public String getDESKey() {
		return DESKey;
	}

	public UserModel getUserModel() {
		// Lazily creates an empty UserModel, so callers always get a non-null object whose fields
		// start null.
		if (userModel == null) {
			userModel = new UserModel();
		}
		return userModel;
	}

	public boolean isLogin() {
		// Casts the stored value, read with an empty default, to String and reports logged-in
		// unless StringUtils.isEmpty says it is empty.
		return !StringUtils.isEmpty((String) SpUtils.getValue("TOKENBOY", ""));
	}

	public void setDESKey(String DESKey) {
		this.DESKey = DESKey;
	}

	public void setUserModel(UserModel userModel) {
		this.userModel = userModel;
	}

	public boolean isFirst;

	public boolean isFirst() {
		return isFirst;
	}

	public void setFirst(boolean first) {
		isFirst = first;
	}
}
