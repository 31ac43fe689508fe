/*
 * Turns each log call into one comma-separated record of timestamp, level name, tag and message,
 * ended by the line separator, and hands it to the strategy the Builder set up. build() fills in
 * defaults, starts a HandlerThread and wires a FileWriterHandler on its looper into a
 * HandlerLogStrategy. Formatting therefore happens on the caller's thread and file writing on that
 * background thread. One Date and one SimpleDateFormat, with the pattern 【yyyy-MM-dd HH:mm:ss.SSS】
 * by default, are reused by every log call. Line breaks inside a message become " <br> " so each
 * record stays on one line.
 */
package com.telritra.android.filelog;

import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Preconditions;
import com.orhanobut.logger.FormatStrategy;
import com.orhanobut.logger.LogStrategy;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LogFormatStrategy implements FormatStrategy {

    private static final String lineSeparator = System.getProperty("line.separator");

    @NonNull
    private final Date date;
    @NonNull
    private final SimpleDateFormat dateFormat;
    @NonNull
    private final LogStrategy logStrategy;
    @Nullable
    private final String tag;

    /**
     * Returns the configured tag when the per-call tag is empty or equal to it, otherwise joins
     * both with a hyphen; setTag stores "【vigo】", so a call tag "HTTP" gives "【vigo】-HTTP" and a
     * call tag "vigo" gives "【vigo】-vigo".
     */
    @Nullable
    private String buildTag(@Nullable String tag) {
        if (TextUtils.isEmpty(tag) || TextUtils.equals(this.tag, tag)) {
            return this.tag;
        } else {
            return this.tag + "-" + tag;
        }
    }

    @NonNull
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void log(int priority, @Nullable String onceOnlyTag, @NonNull String message) {
        Preconditions.checkNotNull(message);
        String tag = buildTag(onceOnlyTag);
        // Reset to now before formatting; without this every line would carry the time of the
        // previous call.
        date.setTime(System.currentTimeMillis());

        StringBuilder builder = new StringBuilder();
        builder.append(dateFormat.format(date)).append(",").append(toLevelName(priority));
        builder.append(",").append(tag);

        if (message.contains(lineSeparator)) {
            // replaceAll treats the separator as a regular expression; a plain "\n" matches
            // itself.
            message = message.replaceAll(lineSeparator, " <br> ");
        }
        builder.append(",").append(message);
        builder.append(lineSeparator);

        message = builder.toString();
        // The tag is passed on, but HandlerLogStrategy does not use it; it is already inside the
        // line.
        logStrategy.log(priority, tag, message);
    }

    private LogFormatStrategy(@NonNull Builder builder) {
        Preconditions.checkNotNull(builder);

        date = builder.date;
        dateFormat = builder.dateFormat;
        logStrategy = builder.logStrategy;
        tag = builder.tag;
    }

    /**
     * Priorities other than the six android.util.Log levels map to "UNKNOWN" rather than failing.
     */
    static String toLevelName(int priority) {
        String level;
        switch (priority) {
            case Log.VERBOSE:
                level = "VERBOSE";
                break;
            case Log.DEBUG:
                level = "DEBUG";
                break;
            case Log.INFO:
                level = "INFO";
                break;
            case Log.WARN:
                level = "WARN";
                break;
            case Log.ERROR:
                level = "ERROR";
                break;
            case Log.ASSERT:
                level = "ASSERT";
                break;
            default:
                level = "UNKNOWN";
                break;
        }
        return level;
    }

    public static final class Builder {

        Date date;
        SimpleDateFormat dateFormat;
        LogStrategy logStrategy;
        String tag = "PRETTY_LOGGER";

        /**
         * Defaults are 10 files and 1,048,576 bytes (1 MiB) per file.
         */
        int maxFileCount = 10;
        int maxFileSize = 1024 * 1024;

        String fileNamePrefix = "log";
        String folderPath;

        private Builder() {
        }

        @NonNull
        public Builder setMaxFileCount(@Nullable int maxFileCount) {
            this.maxFileCount = maxFileCount;
            return this;
        }

        @NonNull
        public Builder setMaxFileSize(@Nullable int maxFileSize) {
            this.maxFileSize = maxFileSize;
            return this;
        }

        @NonNull
        public Builder setTag(@Nullable String tag) {
            // The brackets become part of every line's tag; a null argument yields "【null】"
            // through string concatenation.
            this.tag = "【" + tag + "】";
            return this;
        }

        @NonNull
        public Builder setFolderPath(@Nullable String folderPath) {
            this.folderPath = folderPath;
            return this;
        }

        @NonNull
        public Builder setFileNamePrefix(@Nullable String fileNamePrefix) {
            this.fileNamePrefix = fileNamePrefix;
            return this;
        }

        @NonNull
        public LogFormatStrategy build() {
            if (date == null) {
                date = new Date();
            }
            if (dateFormat == null) {
                dateFormat = new SimpleDateFormat("【yyyy-MM-dd HH:mm:ss.SSS】", Locale.UK);
            }

            // A null or empty folder path falls back to the root of external storage.
            if (TextUtils.isEmpty(folderPath)) {
                folderPath = Environment.getExternalStorageDirectory().getAbsolutePath();
            }

            // Each build starts its own thread named after the folder, and that thread's looper
            // handles every write for the returned strategy.
            HandlerThread thread = new HandlerThread("AndroidFileLogger." + folderPath);
            thread.start();

            Handler handler = new HandlerLogStrategy.FileWriterHandler(thread.getLooper(), folderPath, fileNamePrefix, maxFileCount, maxFileSize);

            logStrategy = new HandlerLogStrategy(handler);
            return new LogFormatStrategy(this);
        }

    }

}
