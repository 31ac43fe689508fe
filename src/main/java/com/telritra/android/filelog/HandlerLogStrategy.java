/*
 * Sends each formatted log line as a Handler message and writes it on the handler's thread to a
 * CSV file named from a prefix and the current day, so callers do not wait on disk work. log puts
 * the level in the message's what and the text in its obj. FileWriterHandler.handleMessage then
 * picks a file, appends the text and closes the writer. Picking a file walks past numbered files
 * that have reached the size limit, then deletes the oldest prefix-matching files once their count
 * reaches the limit. One looper handles the messages in turn, so for one handler file choice,
 * pruning and writing do not overlap.
 */
package com.telritra.android.filelog;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Preconditions;
import com.orhanobut.logger.LogStrategy;

import java.io.File;
import java.io.FileFilter;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class HandlerLogStrategy implements LogStrategy {

    @NonNull
    private final Handler handler;

    public HandlerLogStrategy(@NonNull Handler handler) {
        this.handler = Preconditions.checkNotNull(handler);
    }

    @Override
    public void log(int level, @Nullable String tag, @NonNull String message) {
        Preconditions.checkNotNull(message);
        // Only the level and the text travel in the message; the tag argument is dropped, so any
        // tag must already be part of message.
        handler.sendMessage(handler.obtainMessage(level, message));
    }

    public static class FileWriterHandler extends Handler {

        @NonNull
        private final String folderPath;
        @NonNull
        private final String fileNamePrefix;
        /**
         * Limit on how many files may stay in folderPath whose names start with the prefix; the
         * filter matches such files from any day, not just today's.
         */
        private final int maxFileCount;
        private final int maxFileSize;

        public FileWriterHandler(@NonNull Looper looper, @NonNull String folderPath, @NonNull String fileNamePrefix, int maxFileCount, int maxFileSize) {
            super(Preconditions.checkNotNull(looper));
            this.folderPath = Preconditions.checkNotNull(folderPath);
            this.fileNamePrefix = fileNamePrefix;
            this.maxFileCount = maxFileCount;
            this.maxFileSize = maxFileSize;
        }

        /**
         * Creates the folder if needed, then lists the prefix-matching files before today's file
         * is chosen; that list is what pruning counts.
         */
        private File getLogFile(@NonNull String folderPath, @NonNull String fileName) {
            Preconditions.checkNotNull(folderPath);
            Preconditions.checkNotNull(fileName);

            File folder = new File(folderPath);
            if (!folder.exists()) {
                folder.mkdirs();
            }

            int newFileCount = 1;
            File[] existingFiles = folder.listFiles(new FileFilter() {
                @Override
                public boolean accept(File file) {
                    return file.getName().startsWith(fileName);
                }
            });
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.CHINESE);
            // For prefix "log" the first name tried is "log-<yyyyMMdd>-0.csv" for the current day.
            File newFile = new File(folder, String.format("%s-%s-0.csv", fileName, simpleDateFormat.format(new Date())));

            // the counter is increased before use, so after "-0" the next file is "-2"
            while (newFile.exists()) {
                // A file still under maxFileSize is kept and appended to, so it can pass the limit
                // by one message: with a limit of 100 bytes, a 90-byte file takes a 30-byte line
                // and becomes 120.
                if (newFile.length() >= maxFileSize) {
                    newFileCount++;
                    newFile = new File(folder, String.format("%s-%s-%s.csv", fileName, simpleDateFormat.format(new Date()), Integer.valueOf(newFileCount)));
                } else {
                    break;
                }

            }
            // When the count is at or above maxFileCount, deletes enough oldest files to leave
            // room for one more if a new file is about to be created; with 20 files and a limit
            // of 20, diff is 1 for a new file and 0 when appending to an existing one.
            if (existingFiles != null) {
                if (existingFiles.length >= maxFileCount) {
                    int diff = existingFiles.length - maxFileCount + (newFile.exists() ? 0 : 1);
                    // Each call deletes the oldest entry still present in existingFiles and nulls
                    // its slot, so repeated calls remove successively older files.
                    for (int i = diff; i > 0; i--) {
                        deleteOldest(existingFiles);
                    }
                }
            }
            return newFile;
        }

        private void write(@NonNull FileWriter fileWriter, @NonNull String content) throws IOException {
            Preconditions.checkNotNull(fileWriter);
            Preconditions.checkNotNull(content);

            fileWriter.append(content);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            String content = (String) msg.obj;

            FileWriter fileWriter = null;
            // A file is chosen again for every message, so size rotation and pruning are checked
            // per line, at the cost of a directory listing each time.
            File logFile = getLogFile(folderPath, fileNamePrefix);

            try {
                fileWriter = new FileWriter(logFile, true);
                write(fileWriter, content);
                fileWriter.flush();
                fileWriter.close();
            } catch (IOException e) {
                // If opening failed, fileWriter is still null and nothing is closed; in either
                // case the message is not written and close errors are ignored.
                if (fileWriter != null) {
                    try {
                        fileWriter.flush();
                        fileWriter.close();
                    } catch (IOException e1) {
                    }
                }
            }
        }
    }

    /**
     * Finds the smallest lastModified by scanning from the end and replacing only on a strictly
     * older time, so on a tie the higher index wins; null slots are skipped.
     */
    private static void deleteOldest(File[] files) {
        if (files == null || files.length == 0) {
            return;
        }

        int toDelete = 0;
        File pickedFile = null;
        for (int i = files.length; i > 0; i--) {

            File temp = files[i - 1];
            if (temp == null) {
                continue;
            }
            if (pickedFile == null) {
                pickedFile = temp;
                toDelete = i - 1;
            } else {
                if (temp.lastModified() < pickedFile.lastModified()) {
                    pickedFile = temp;
                    toDelete = i - 1;
                }
            }
        }
        // If every slot was null, toDelete stays 0 and pickedFile stays null, so nothing is
        // deleted.
        files[toDelete] = null;
        if (pickedFile != null) {
            pickedFile.delete();
        }
    }
}
