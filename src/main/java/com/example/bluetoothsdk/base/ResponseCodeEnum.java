/*
 * Lists error outcomes, each pairing a numeric code from 101 to 107 with a display message. Both
 * fields are public and have setters, so changing one alters that constant for every user for the
 * rest of the process.
 */
package com.example.bluetoothsdk.base;

public enum ResponseCodeEnum {
    NET_ERROR_CODE(101, "网络错误"),
    UNFIND_BLUETOOTH_CODE(102, "未找到蓝牙设备"),
    UNCONNECTED_BLUETOOTH_CODE(103, "连接蓝牙失败"),
    UNGET_BLUETOOTH_DATA_CODE(104, "开锁失败"),
    OPEN_LOCK_FAILED_CODE(105, "开锁失败"),
    SET_AISLE_FAILED_CODE(106, "开锁失败"),
    INSTRUCTION_FAILED_CODE(107, "开锁失败"),
    ;
    public int code;
    public String message;

    ResponseCodeEnum(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
