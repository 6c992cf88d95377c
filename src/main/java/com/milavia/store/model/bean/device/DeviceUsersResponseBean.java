/*
 * Holds one person allowed on a device: name, card type, card number and phone, all kept as plain
 * strings. Each field has a getter and setter, and none of them checks, trims or converts a value,
 * so null or empty text passes through as it came.
 */
package com.milavia.store.model.bean.device;

/**
 * A person allowed to use the device.
 */
public class DeviceUsersResponseBean {
    public String userName;
    public String cardType;
    public String cardNumber;
    public String phoneNumber;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
