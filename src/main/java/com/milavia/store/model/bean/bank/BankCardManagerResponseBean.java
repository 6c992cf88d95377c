package com.milavia.store.model.bean.bank;

/**
 * A bound bank card. onLongClick is the list's own state: the card whose delete overlay shows.
 */
public class BankCardManagerResponseBean {
    public String id;
    /**
     * 所属银行
     */
    public String ssyh;
    /**
     * 银行卡号
     */
    public String yhkh;
    public boolean isDefault;
    public transient boolean onLongClick;

    public String getId() {
        return id;
    }

    public String getSsyh() {
        return ssyh;
    }

    public String getYhkh() {
        return yhkh;
    }

    public boolean isOnLongClick() {
        return onLongClick;
    }

    public void setOnLongClick(boolean onLongClick) {
        this.onLongClick = onLongClick;
    }
}
