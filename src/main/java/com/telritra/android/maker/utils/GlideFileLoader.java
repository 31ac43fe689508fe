/*
 * Blocks the calling thread until Glide has fetched uri into a local file and returns that File.
 * If building, submitting or waiting throws, it prints the stack trace and returns null.
 */
package com.telritra.android.maker.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.FutureTarget;

import java.io.File;

public class GlideFileLoader {

    public static File downloadFile(Context context, String uri) {
        try {
            RequestBuilder<File> builder = Glide.with(context).downloadOnly();
            builder.load(uri);

            FutureTarget<File> target = builder.submit();

            // get() waits without a timeout until the download finishes or fails.
            return target.get();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
