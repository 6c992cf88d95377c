/*
 * Declares an empty class with no fields or methods, so its instances carry no data.
 */
package com.milavia.store.model.bean.device;

public class DevicesUsersRequestBean {
}
