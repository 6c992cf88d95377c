/*
 * Declares no fields or methods; an instance holds no data beyond what Object provides.
 */
package com.milavia.store.model.bean.home;

public class SignInResponseBean {
}
