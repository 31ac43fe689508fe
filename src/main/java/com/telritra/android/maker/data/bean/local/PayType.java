/*
 * Pairs a payment type id with its display name, both set at construction and replaceable through
 * setters.
 */
package com.telritra.android.maker.data.bean.local;

import java.io.Serializable;

public class PayType implements Serializable {
    private int payTypeId;
    private String payTypeName;

    /**
     * Stores both values as given, with no check for duplicate ids or a null name.
     */
    public PayType(int payTypeId, String payTypeName) {
        this.payTypeId = payTypeId;
        this.payTypeName = payTypeName;
    }

    public int getPayTypeId() {
        return payTypeId;
    }

    public String getPayTypeName() {
        return payTypeName;
    }

    public void setPayTypeId(int payTypeId) {
        this.payTypeId = payTypeId;
    }

    public void setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
    }
}
