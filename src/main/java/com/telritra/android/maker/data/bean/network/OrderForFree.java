/*
 * Serializable record of a student id, a topic id, a week and a price type, all held in public
 * fields.
 */
package com.telritra.android.maker.data.bean.network;

import java.io.Serializable;

public class OrderForFree implements Serializable {
    public int student_id;
    public int topic_id;
    public Week week;
    public int price_type;
}
