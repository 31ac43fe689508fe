package com.telritra.android.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageUtils {

    /**
     * The image file as a bitmap, or null when the path is empty or not an image.
     */
    public static Bitmap decodeBitmap(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        return BitmapFactory.decodeFile(path);
    }

    /**
     * Asks the media scanner to add the saved file, so it shows in the gallery.
     */
    public static void scanMediaFile(Context context, String path) {
        if (context == null || TextUtils.isEmpty(path)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(new File(path)));
        context.sendBroadcast(intent);
    }

    /**
     * The file's bytes in Base64 (no line breaks), or null when it cannot be read.
     */
    public static String fileToBase64(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        try {
            InputStream in = new FileInputStream(path);
            try {
                byte[] data = new byte[(int) new File(path).length()];
                int off = 0;
                int n;
                while (off < data.length && (n = in.read(data, off, data.length - off)) != -1) {
                    off += n;
                }
                return Base64.encodeToString(data, 0, off, Base64.NO_WRAP);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            LogUtils.logFailure("read " + path + " failed: " + e.getMessage());
            return null;
        }
    }
}
