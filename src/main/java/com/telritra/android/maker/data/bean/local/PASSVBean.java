/*
 * Declares an empty class with no fields or methods, so instances carry no state.
 */
package com.telritra.android.maker.data.bean.local;

public class PASSVBean {
}
