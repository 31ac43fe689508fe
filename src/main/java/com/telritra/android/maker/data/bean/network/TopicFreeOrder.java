/*
 * Describes an order that Gson reads from JSON: its numeric id, its order number as text, the
 * topic it covers and that topic's price type code.
 */
package com.telritra.android.maker.data.bean.network;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TopicFreeOrder implements Serializable {



    /**
     * 订单id
     */
    @SerializedName("id")
    public int id;
    /**
     * 订单号
     */
    @SerializedName("order_no")
    public String  order_no;
    /**
     * 订单主题id
     */
    @SerializedName("topic_id")
    public int   topic_id;
    /**
     * 价格类型
     */
    @SerializedName("price_type")
    public int price_type;




}
