/*
 * Order payload for a coin recharge: the recharge_rule_ fields copy a Recharge's id, coin data,
 * price, first-purchase flag and version, together with user ids and the chosen payment channel
 * id.
 */
package com.telritra.android.maker.data.bean.recharge;

public class RechargeOrder {


    public int recharge_rule_coin_type;
    public int recharge_rule_coin_amount;
    public int recharge_rule_version;
    public String user_union_id;
    public String user_open_id;
    public int recharge_rule_id;
    public String recharge_rule_price;
    public int recharge_rule_is_first;
    public int recharge_rule_show_give_coin_type;
    public int recharge_rule_show_give_coin_amount;
    public int payment_channel_id;
}
