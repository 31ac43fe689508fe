/*
 * Null-safe equality and hashing helpers. equal(null, null) is true, and hash combines its
 * arguments in order through Arrays.hashCode.
 */
package com.telritra.android.util;

import java.util.Arrays;

public final class ObjectUtils {
    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    public static int hash(Object... objects) {
        return Arrays.hashCode(objects);
    }
}
