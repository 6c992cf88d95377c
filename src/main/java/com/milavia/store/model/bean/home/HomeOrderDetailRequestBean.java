/*
 * Declares no fields or methods, so an instance carries no data of its own.
 */
package com.milavia.store.model.bean.home;

public class HomeOrderDetailRequestBean {
}
