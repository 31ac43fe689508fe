/*
 * Coin price record for a topic within a school, with an optional validity window, a price group
 * id and a coin amount.
 */
package com.telritra.android.maker.data.bean.recharge;

public class TopicPrice {

    /**
     * Group values 1 and 2; creator_id and modifier_id below are Strings here, whereas Account
     * stores them as ints.
     */
    public static final int TopicPriceGroupGold = 1;
    public static final int TopicPriceGroupSliver = 2;


    public int id;
    public int school_id;
    public int topic_id;
    public int coin_price_type_id;
    public String valid_start;
    public String valid_end;
    public int is_time_limit;
    public int coin_price_group_id;
    public int coin_amount;
    public String created;
    public String creator_id;
    public String creator_name;
    public String modified;
    public String modifier_id;
    public String modifier_name;
}
