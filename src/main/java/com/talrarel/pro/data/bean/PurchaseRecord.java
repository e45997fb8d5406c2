/*
 * Holds one productId with a getter and no setter, so only reflection or deserialization can fill
 * it.
 */
package com.talrarel.pro.data.bean;

import java.io.Serializable;

public class PurchaseRecord implements Serializable {

    private String productId;

    public String getProductId() {
        return productId;
    }
}
