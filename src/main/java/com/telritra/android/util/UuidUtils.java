/*
 * Returns a random UUID as 32 hexadecimal characters, with its four hyphens removed.
 */
package com.telritra.android.util;

import java.util.UUID;

public class UuidUtils {
    public static String randomUuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
