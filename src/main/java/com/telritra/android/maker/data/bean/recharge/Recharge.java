/*
 * Serializable coin recharge option: the coin type and amount bought, a separately shown bonus
 * coin type and amount, a first-purchase flag and a version.
 */
package com.telritra.android.maker.data.bean.recharge;

import java.io.Serializable;

public class Recharge implements Serializable {

    /**
     * Coin type values 1 to 4, the same numbers Account declares.
     */
    public static final int GOLD_BEAN = 1;      //金豆
    public static final int GOLD_TICKET = 2;    //金票
    public static final int SLIVER_BEAN = 3;    //银豆
    public static final int SLIVER_TICKET = 4;  //银票

    public int id;
    public int coin_type;
    public int coin_amount;
    public int show_give_coin_type;
    public int show_give_coin_amount;
    public String remark;
    /**
     * The price is a String here, unlike the BigDecimal prices in the member beans, so it must be
     * parsed before any arithmetic.
     */
    public String price;
    public int logo_type;
    public int is_first;
    public String created;
    public int creator_id;
    public String creator_name;
    public String modified;
    public int modifier_id;
    public String modifier_name;
    public int version;
}
