package com.telritra.android.maker.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.util.HashMap;

/**
 * 获取短视频的封面图
 *
 */
public class VideoFrameUtils {

    /**
     * 获取视频第1帧作为封面图，返回Bitmap
     * @param videoPath
     * @return
     * @throws IllegalArgumentException
     */
    public static Bitmap getFirstFrame(String videoPath) throws IllegalArgumentException {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            // http and https URLs go through the network overload of setDataSource; anything else is
            // treated as a local path.
            if(videoPath.startsWith("http")) {
                media.setDataSource(videoPath, new HashMap());
            } else {
                media.setDataSource(videoPath);
            }
            // Time 0 in microseconds, the first frame near the start. The retriever is released afterwards.
            return media.getFrameAtTime(0);
        } finally {
            try {
                media.release();
            } catch (Exception ignored) {
            }
        }
    }
}
