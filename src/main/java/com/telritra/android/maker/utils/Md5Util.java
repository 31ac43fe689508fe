/*
 * Computes the MD5 of a string's UTF-8 bytes and returns it as 32 lowercase hex characters through
 * one shared instance. md5Hex hashes through digestBytes, which holds the lock around the single
 * MessageDigest because that object keeps internal state between calls. toHex then turns each of
 * the 16 digest bytes into two characters.
 */
package com.telritra.android.maker.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public class Md5Util {

    /**
     * Serializes use of digest so that concurrent md5Hex calls cannot interleave their updates on
     * the one MessageDigest.
     */
    private final ReentrantLock lock = new ReentrantLock();

    private MessageDigest digest;

    private static char[] HEX_DIGITS =
            new char[] {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    private static Map<Character, Integer> DIGIT_VALUES = new HashMap<Character, Integer>(16);

    static {
        for (int i = 0; i < HEX_DIGITS.length; i++) {
            DIGIT_VALUES.put(HEX_DIGITS[i], i);
        }
    }

    private Md5Util() {
        try {
            digest = MessageDigest.getInstance("md5");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private String toHex(byte[] bytes) {
        int len = bytes.length;
        char[] val = new char[len << 1];

        for (int i = 0, j = 0; j < len; j++) {
            // Masking before the shift stops sign extension: byte -1 gives 0xf0 >>> 4 = 15 and
            // 0x0f = 15, so it becomes "ff", and 0x3c becomes "3c".
            val[i++] = HEX_DIGITS[(bytes[j] & 0xf0) >>> 4];
            val[i++] = HEX_DIGITS[(bytes[j] & 0x0f)];
        }

        return new String(val);
    }

    private static Md5Util INSTANCE = new Md5Util();


    public static Md5Util getInstance() {
        return INSTANCE;
    }

    private byte[] digestBytes(String chars) {
        byte[] digestResult;
        lock.lock();
        try {
            digestResult = digest.digest(chars.getBytes("utf-8"));
            if (digestResult == null || digestResult.length != 16) {
                throw new IllegalArgumentException("md5 need");
            }
        } catch (UnsupportedEncodingException ex) {
            throw new RuntimeException("unsupported utf-8 encoding", ex);
        } finally {
            lock.unlock();
        }

        return digestResult;
    }

    public String md5Hex(String in) {
        byte[] digestResult = digestBytes(in);
        return toHex(digestResult);

    }
}
