/*
 * Carries the four int values sent when a purchase is committed, all public and settable.
 */
package com.telritra.android.maker.data.bean.local;

public class BuyCommitBean {
    public int coin_price_type_id;
    public int order_type;
    public int coin_amount;
    /**
     * Has a setter but no getter; the field is public, so it can still be read directly.
     */
    public int price_type;

    public int getCoin_amount() {
        return coin_amount;
    }

    public int getCoin_price_type_id() {
        return coin_price_type_id;
    }

    public int getOrder_type() {
        return order_type;
    }

    /**
     * Setters only store the value; they do no checks, so zero or negative amounts pass through
     * unchanged.
     */
    public void setCoin_amount(int coin_amount) {
        this.coin_amount = coin_amount;
    }

    public void setCoin_price_type_id(int coin_price_type_id) {
        this.coin_price_type_id = coin_price_type_id;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public void setPrice_type(int price_type) {
        this.price_type = price_type;
    }
}
