/*
 * Helpers for file paths given as strings: existence checks, recursive delete, copy and move,
 * UTF-8 text, and bitmap save and asset load. Recursive work goes through two private walkers.
 * deleteRecursively removes children before their parent. copy mirrors a directory tree file by
 * file through an 8 KB buffer. Several methods report failure by returning false or null and
 * logging a warning. readFile, writeFile and copyDirectory instead pass IOException to the caller.
 */
package com.telritra.android.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * File helpers for paths given as strings. Texts are read and written as UTF-8.
 */
public class FileUtils {

    public static boolean fileExists(String path) {
        // Null or empty paths count as missing, so no File is built from them.
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /**
     * Deletes a file, or a directory with everything in it. A null or missing path does nothing.
     */
    public static boolean deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        // True only when the top entry itself was deleted. A child that cannot be removed leaves
        // its directory non-empty, so the result is then false.
        return deleteRecursively(new File(path));
    }

    public static boolean deleteDirectory(String path) {
        return deleteFile(path);
    }

    /**
     * null gives false instead of throwing.
     */
    public static boolean deleteDirectory(File dir) {
        return dir != null && deleteRecursively(dir);
    }

    /**
     * Empties a directory and keeps the directory itself; a plain file is deleted.
     */
    public static void deleteContents(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        // A missing path also takes this branch; delete on it just returns false.
        if (!file.isDirectory()) {
            file.delete();
            return;
        }
        // listFiles gives null on an I/O error, and the directory is then left as it is.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
    }

    private static boolean deleteRecursively(File file) {
        if (!file.exists()) {
            return false;
        }
        // listFiles is null for a plain file, so files go straight to delete. Children go first
        // because File.delete only removes empty directories.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        return file.delete();
    }

    /**
     * Creates the directories above the given file path.
     */
    public static boolean createParentDirs(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        File parent = new File(filePath).getParentFile();
        // True when the parent already is a directory or mkdirs made it; a bare file name with no
        // parent gives false.
        return parent != null && (parent.isDirectory() || parent.mkdirs());
    }

    /**
     * Moves src to dest, replacing dest; falls back to copy and delete when a rename is not
     * possible (e.g. across file systems).
     */
    public static boolean renameFile(String srcPath, String destPath) {
        if (TextUtils.isEmpty(srcPath) || TextUtils.isEmpty(destPath)) {
            return false;
        }
        File src = new File(srcPath);
        File dest = new File(destPath);
        if (!src.exists()) {
            return false;
        }
        // Clearing dest first lets the move replace whatever was there, file or whole directory.
        if (dest.exists()) {
            deleteRecursively(dest);
        }
        File parent = dest.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // renameTo reports failure by returning false, not by throwing, so a false here leads to
        // the copy below.
        if (src.renameTo(dest)) {
            return true;
        }
        try {
            copy(src, dest);
            // The source is removed only after the whole copy finished. A copy that throws leaves
            // src in place and the method returns false.
            deleteRecursively(src);
            return true;
        } catch (IOException e) {
            LogUtils.logFailure("rename " + srcPath + " -> " + destPath + " failed: " + e.getMessage());
            return false;
        }
    }

    public static String readFile(String path) throws IOException {
        InputStream in = new FileInputStream(path);
        try {
            // All bytes are collected before decoding, so a multi-byte UTF-8 character split
            // between two reads is decoded whole.
            return new String(readAll(in), StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
    }

    public static void writeFile(String path, String content) throws IOException {
        // Truncates an existing file and creates no parent directories; a missing parent makes
        // this throw.
        OutputStream out = new FileOutputStream(path);
        try {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } finally {
            out.close();
        }
    }

    /**
     * Copies a file, or a directory with everything in it, to dest.
     */
    public static void copyDirectory(String srcPath, String destPath) throws IOException {
        // copy chooses file or tree handling by what src is at call time. Existing files under
        // dest are overwritten, and other files there are kept.
        copy(new File(srcPath), new File(destPath));
    }

    /**
     * Copies one file; returns false when it fails.
     */
    public static boolean copyFile(String srcPath, String destPath) {
        try {
            // A directory source is copied as a whole tree here too, since copy recurses.
            copy(new File(srcPath), new File(destPath));
            return true;
        } catch (IOException e) {
            LogUtils.logFailure("copy " + srcPath + " -> " + destPath + " failed: " + e.getMessage());
            return false;
        }
    }

    private static void copy(File src, File dest) throws IOException {
        if (src.isDirectory()) {
            // An existing directory at dest is reused, so the copied tree merges into it.
            if (!dest.isDirectory() && !dest.mkdirs()) {
                throw new IOException("cannot create " + dest);
            }
            File[] children = src.listFiles();
            if (children != null) {
                for (File child : children) {
                    // Each child keeps its name under dest: a directory "src" holding a/b.txt,
                    // copied to "dst", gives dst/a/b.txt.
                    copy(child, new File(dest, child.getName()));
                }
            }
            return;
        }
        File parent = dest.getParentFile();
        // If mkdirs fails, the missing parent shows up as the exception from FileOutputStream
        // below.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        InputStream in = new FileInputStream(src);
        try {
            // Opened inside the outer try, so the input stream is closed even when dest cannot be
            // opened.
            OutputStream out = new FileOutputStream(dest);
            try {
                byte[] buffer = new byte[8192];
                int n;
                // read returns -1 at end of stream, and only the n bytes actually read are
                // written.
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * Writes the bitmap to path, as JPEG for .jpg/.jpeg names and PNG otherwise; the parent
     * directories are created. Returns false when it fails.
     */
    public static boolean saveBitmap(Bitmap bitmap, String path) {
        if (bitmap == null || TextUtils.isEmpty(path)) {
            return false;
        }
        createParentDirs(path);
        // Lowercasing makes the extension test ignore case: "photo.JPG" is saved as JPEG, while
        // .webp or a name without an extension gets PNG.
        String lower = path.toLowerCase();
        Bitmap.CompressFormat format = lower.endsWith(".jpg") || lower.endsWith(".jpeg")
                ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG;
        try {
            OutputStream out = new FileOutputStream(path);
            try {
                // 100 is the top JPEG quality; PNG is lossless and ignores it. compress returns
                // false when encoding fails, and that becomes the result.
                return bitmap.compress(format, 100, out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            LogUtils.logFailure("save bitmap " + path + " failed: " + e.getMessage());
            return false;
        }
    }

    public static boolean saveBitmap(Bitmap bitmap, File file) {
        // A null file gives false before the path overload runs.
        return file != null && saveBitmap(bitmap, file.getPath());
    }

    /**
     * A bitmap from the app's assets, or null when it cannot be read.
     */
    public static Bitmap loadAssetBitmap(Context context, String fileName) {
        try {
            InputStream in = context.getAssets().open(fileName);
            try {
                // decodeStream returns null for data it cannot decode, and that null is passed on.
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            LogUtils.logFailure("asset " + fileName + " not readable: " + e.getMessage());
            return null;
        }
    }
}
