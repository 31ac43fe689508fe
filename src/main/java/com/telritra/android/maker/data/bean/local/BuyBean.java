/*
 * Groups the mutable public state of one purchase option: bean and ticker prices, each with a
 * regular and a VIP amount and its own price id, plus selection flags, a title, an order type and
 * a coin type.
 */
package com.telritra.android.maker.data.bean.local;

public class BuyBean {
    public int beanPriceId;
    public int beanVipPriceId;
    public int tickerPriceId;
    public int tickerVipPriceId;
    public boolean tickerCheck; // 是否选中
    public boolean beanCheck; // 是否选中
    public String title;
    public int orderType;
    public int beanPrice;
    public int beanVipPrice;
    public int tickerPrice;
    public int tickerVipPrice;
    public boolean hasSel;
    public int coinType;
}
