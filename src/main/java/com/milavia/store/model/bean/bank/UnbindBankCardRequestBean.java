/*
 * An empty request type; its instances carry no data.
 */
package com.milavia.store.model.bean.bank;

public class UnbindBankCardRequestBean {
}
