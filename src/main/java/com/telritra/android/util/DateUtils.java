/*
 * Converts between date text and Date values with a pattern given by the caller. A new
 * SimpleDateFormat is built on every call in the default locale, so no formatter is shared between
 * threads.
 */
package com.telritra.android.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date text in and out. Parsing gives null for empty or unparsable text.
 */
public class DateUtils {

    /** Date-time format of the server's dates, e.g. "2021-03-01 08:30:00". */
    public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final String dateFormat = DATE_FORMAT;

    public static Date parseDate(String text, String pattern) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            // parse starts at the beginning of the text and may stop before its end, so characters
            // after a match are ignored. A mismatch is logged and becomes null.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            LogUtils.logFailure("date " + text + " does not match " + pattern);
            return null;
        }
    }

    public static Date parse(String text, String pattern) {
        return parseDate(text, pattern);
    }

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static int getYear(Date date) {
        // Calendar.getInstance uses the default time zone, so the year is the one in the device's
        // zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.YEAR);
    }
}
