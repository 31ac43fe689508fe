/*
 * Plain data record for a user's coin account: public fields named in snake_case, plus validity
 * times and creator and modifier details stored as Strings or ints.
 */
package com.telritra.android.maker.data.bean.recharge;

public class Account {

    /**
     * The four coin constants repeat the values 1 to 4 that Recharge declares, so the two classes
     * must be changed together.
     */
    public static final int GOLD_BEAN =1;
    public static final int GOLD_TICKET = 2;
    public static final int SLIVER_BEAN = 3;
    public static final int SLIVER_TICKET = 4;

    public int id;
    public int user_id;
    public String valid_start;
    public String valid_end;
    public int is_time_limit;
    public int coin_type;
    public int coin_amount;
    public int account_id;
    public String created;
    public int creator_id;
    public String creator_name;
    public String modified;
    public int modifier_id;
    public String modifier_name;


}
