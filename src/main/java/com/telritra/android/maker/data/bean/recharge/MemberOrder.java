/*
 * Serializable membership order with public fields; price is a BigDecimal so decimal amounts stay
 * exact, and flags such as is_first are plain ints.
 */
package com.telritra.android.maker.data.bean.recharge;

import java.io.Serializable;
import java.math.BigDecimal;

public class MemberOrder implements Serializable {


    public int payment_channel_id;
    public int member_recharge_rule_id;
    public int version;
    public int is_first;
    public int type;
    public BigDecimal price;
    public int automatic_renewal;


}
