/*
 * Declares an empty bean with no fields or methods, so it carries no data.
 */
package com.telritra.android.maker.data.bean.recharge;

public class TopicOrder {
}
