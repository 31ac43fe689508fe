package com.telritra.android.util;

import android.util.Log;

import com.orhanobut.logger.DiskLogAdapter;
import com.orhanobut.logger.FormatStrategy;
import com.orhanobut.logger.Logger;

import app.json.adapter.GsonProvider;

/**
 * App log: every line goes to logcat and, once initDiskLog has run, also to the log files.
 */
public class LogUtils {

    private static final String TAG = "vigo";
    private static volatile boolean diskLogEnabled = false;

    /**
     * Adds the file log; the strategy (filelog.LogFormatStrategy) decides folder, names and sizes.
     */
    public static void initDiskLog(FormatStrategy formatStrategy) {
        Logger.addLogAdapter(new DiskLogAdapter(formatStrategy));
        diskLogEnabled = true;
    }

    public static void log(String message) {
        print(Log.INFO, TAG, message, null);
    }

    public static void logTemp(String message) {
        print(Log.VERBOSE, TAG, message, null);
    }

    public static void logDebug(String message) {
        print(Log.DEBUG, TAG, message, null);
    }

    public static void logDebug(String tag, String message) {
        print(Log.DEBUG, tag, message, null);
    }

    public static void logFailure(String message) {
        print(Log.WARN, TAG, message, null);
    }

    public static void logError(Throwable error, String message, String data) {
        print(Log.ERROR, TAG, data == null ? message : message + ": " + data, error);
    }

    public static void logJson(String json) {
        print(Log.DEBUG, TAG, json, null);
    }

    /**
     * A title with an object written as JSON.
     */
    public static void logObjects(String title, Object object) {
        print(Log.INFO, TAG, title + ": " + toJson(object), null);
    }

    public static void logObjects(String message) {
        print(Log.INFO, TAG, message, null);
    }

    public static void logData(String title, Object data) {
        print(Log.DEBUG, TAG, title + ": " + toJson(data), null);
    }

    private static String toJson(Object object) {
        if (object == null || object instanceof String) {
            return String.valueOf(object);
        }
        try {
            return GsonProvider.getGson().toJson(object);
        } catch (Throwable e) {
            // objects that refer to each other, or that Gson cannot write, are logged as text
            return String.valueOf(object);
        }
    }

    private static void print(int priority, String tag, String message, Throwable error) {
        String text = String.valueOf(message);
        if (error != null) {
            text = text + '\n' + Log.getStackTraceString(error);
        }
        Log.println(priority, tag == null ? TAG : tag, text);
        if (diskLogEnabled) {
            Logger.log(priority, tag, text, null);
        }
    }
}
