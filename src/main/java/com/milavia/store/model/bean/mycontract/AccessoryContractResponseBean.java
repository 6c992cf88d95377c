/*
 * One contract attachment as the server returns it: only its image address, with a getter and
 * setter.
 */
package com.milavia.store.model.bean.mycontract;

public class AccessoryContractResponseBean {
    public String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
