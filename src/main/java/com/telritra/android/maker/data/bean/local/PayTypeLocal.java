/*
 * Wraps a list of payment types so it can travel as one serializable object.
 */
package com.telritra.android.maker.data.bean.local;

import java.io.Serializable;
import java.util.List;

public class PayTypeLocal implements Serializable {

    /**
     * Holds whatever list the constructor or setter passed, with no copy, so outside changes to
     * that list show here.
     */
    private List<PayType> payType;

    public PayTypeLocal(List<PayType> payType) {
        this.payType = payType;
    }

    /**
     * The accessor says PayTypeList, but the field is named payType; anything reading by field
     * name sees payType.
     */
    public List<PayType> getPayTypeList() {
        return payType;
    }

    public void setPayTypeList(List<PayType> payType) {
        this.payType = payType;
    }
}
