/*
 * Rounds a double to the nearest int, with halves going away from zero: 2.5 gives 3 and -2.5 gives
 * -3.
 */
package com.telritra.android.maker.utils;

import java.math.BigDecimal;

public class NumberUtil {

    /**
     * 四舍五入
     */
    public static int roundToInt(double num) {
        // NaN or infinity makes the BigDecimal constructor throw NumberFormatException. A result
        // outside the int range makes parseInt throw the same exception.
        BigDecimal bd = new BigDecimal(num);
        return Integer.parseInt(bd.setScale(0, BigDecimal.ROUND_HALF_UP).toString());
    }
}
