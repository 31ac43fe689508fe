/*
 * Writes diagnostic text blocks to timestamped text files in a folder on external storage,
 * starting a new thread for each write. logAsync wraps a tag between rule lines. logNetError
 * builds sections for the response, the app version, the token and the request parameters. Both
 * pass their text to appendToFile, which creates the folder and file if needed and appends at the
 * end. Each file name comes from the call time to the second, so calls made in the same second
 * share a file. Exceptions never reach the caller: each step catches its own.
 */
package com.telritra.android.maker.utils;

import android.os.Environment;

import androidx.annotation.Nullable;

import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.MyApplication;
import com.telritra.android.maker.data.bean.network.Token;

import java.io.File;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Date;

public class NetErrorLogger<T> {
    /**
     * Computed once when the class loads. The trailing slash is needed because file paths are
     * built by plain string concatenation.
     */
    private static final String LOG_DIR = Environment.getExternalStorageDirectory().getPath() + "/telritra/net_error_log/";

    /**
     * Returns the File object even when creating the file failed. It is null only if an exception
     * was thrown before assignment.
     */
    private static File createLogFile(final String fileDir, final String fileName) {
        ensureDirectory(fileDir);
        File file = null;
        try {
            file = new File(fileDir + fileName);
            if (!file.exists())
                file.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * mkdir creates only the last folder level, so a missing parent makes it do nothing.
     * appendToFile then falls back to mkdirs.
     */
    public static void ensureDirectory(String fileDir)  {
        try {
            File file = new File(fileDir);
            if (!file.exists())
                file.mkdir();
        } catch (Exception e) {
        }
    }

    /**
     * Returns false if opening, seeking or writing throws, and true otherwise.
     */
    private static boolean appendToFile(final String text, final String fileDir, final String fileName) {
        createLogFile(fileDir, fileName);
        final String logFilePath = fileDir + fileName;

        // The text already ends in a newline, so each block is followed by an extra line break.
        final String value = text + "\r\n";

        boolean result = true;
        try {
            File log_file = new File(logFilePath);
            if (!log_file.exists()) {
                log_file.getParentFile().mkdirs();
                log_file.createNewFile();
            }
            // In rwd mode each write is synced to the device before the call returns. Seeking to
            // the current length turns the write into an append.
            RandomAccessFile raf = new RandomAccessFile(log_file, "rwd");
            raf.seek(log_file.length());
            // getBytes uses the platform default charset.
            raf.write(value.getBytes());
            raf.close();
        } catch (Exception e) {
            result = false;
        }
        return result;
    }

    public void logAsync(final String tag) {
        try {
            // The formatter and the time are captured before the thread starts, so the file name
            // reflects when the call was made, not when the thread runs. The pattern produces
            // names of the form year-month-day, then hour:minute:second, then .txt.
            final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            final Date currentTime = new Date(System.currentTimeMillis());
            // The tag sits between the two rule lines with no newline added, so a tag that lacks a
            // trailing newline runs into the closing rule.
            final String text =
                    "===============================================================\n" +
                            tag +
                            "===============================================================\n";

            Thread logThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    appendToFile(text, LOG_DIR, formatter.format(currentTime) + ".txt");
                }
            });
            logThread.start();
        } catch (Exception e) {

        }
    }


    public void logNetError(String response, @Nullable final Token token, final String requestParameters) {
        try {
            String responseLog = "response ---- " + response + "\n";
            String appVersionLog = "app_version --- " + MyApplication.versionName + "\n";
            String tokenLog = "";

            // A token passed in takes priority. Otherwise the current user's token is looked up,
            // and if that lookup throws, the token section is left empty.
            Token loggedToken = null;
            if (token != null) {
                loggedToken = token;
            }
            else {
                try {
                    loggedToken = AppContext.getInstance().getUserManager().getToken();
                } catch (Exception e) {
                }
            }

            // 不把访问令牌明文写入日志
            if (loggedToken != null)
                tokenLog += "token.accessToken --- " + (loggedToken.accessToken != null ? "***" : null) + "\n" +
                        "token.id --- " + loggedToken.id + "\n";

            // The parameters are written exactly as given, with no masking.
            String paramsLog = "requestParameters --- " + requestParameters + "\n";

            final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            final Date currentTime = new Date(System.currentTimeMillis());
            final String text =
                    "===============================================================\n" +
                            responseLog +
                            "---------------------------------------------------------------\n" +
                            appVersionLog +
                            "---------------------------------------------------------------\n" +
                            tokenLog +
                            "---------------------------------------------------------------\n" +
                            paramsLog +
                            "===============================================================\n";

            Thread logThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    appendToFile(text, LOG_DIR, formatter.format(currentTime) + ".txt");
                }
            });
            logThread.start();
        } catch (Exception e) {

        }
    }
}
