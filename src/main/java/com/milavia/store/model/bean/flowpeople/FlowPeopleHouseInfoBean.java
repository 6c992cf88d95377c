/*
 * Wraps one public String houseId with accessors, unlike the numeric houseId fields in the
 * response beans.
 */
package com.milavia.store.model.bean.flowpeople;

public class FlowPeopleHouseInfoBean {
    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String houseId;
}
