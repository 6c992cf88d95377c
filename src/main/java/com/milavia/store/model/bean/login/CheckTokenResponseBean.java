/*
 * Reply to a token check; getIsTimeout returns the isTimeout flag.
 */
package com.milavia.store.model.bean.login;

public class CheckTokenResponseBean {
    public boolean isTimeout;

    public boolean getIsTimeout() {
        return isTimeout;
    }
}
