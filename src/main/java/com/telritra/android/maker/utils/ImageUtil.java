/*
 * Bitmap helpers that grab a video's first frame, write a bitmap as JPEG within a size limit, and
 * decode an image file downsampled toward a requested size. Decoding takes two passes: the first
 * reads only the bounds, and the second decodes with a sample size computed from them.
 */
package com.telritra.android.maker.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtil {
    public static Bitmap getVideoFrame(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            Bitmap bitmap = retriever.getFrameAtTime(0);
            return bitmap;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
    public void compressToFile(Bitmap bm, String path, int maxSize) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 95;        //初始压缩质量
        bm.compress(Bitmap.CompressFormat.JPEG, quality , baos);
        // Size is checked in whole kilobytes by integer division, so 205,823 bytes counts as 200
        // KB and passes a maxSize of 200. Each retry recompresses the original bitmap at 5 quality
        // points lower.
        while(baos.toByteArray().length / 1024> maxSize && quality > 0) {
            baos.reset();//重置baos即清空baos
            quality -= 5;//每次都减少5
            bm.compress(Bitmap.CompressFormat.JPEG, quality, baos);//按quality压缩，把压缩后的数据存放到baos中
        }
        FileOutputStream fos = new FileOutputStream(path);
        fos.write(baos.toByteArray());
        fos.flush();
        fos.close();
    }


    public Bitmap decodeSampledBitmap(String pathName, float reqWidth, float reqHeight){
        //首先不加载图片,仅获取图片尺寸
        final BitmapFactory.Options options = new BitmapFactory.Options();
        //当inJustDecodeBounds设为true时,不会加载图片仅获取图片尺寸信息
        options.inJustDecodeBounds = true;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        //此时仅会将图片信息会保存至options对象内,decode方法不会返回bitmap对象
        BitmapFactory.decodeFile(pathName,options);
        //计算压缩比例,如inSampleSize=4返回的图片尺寸为原来的1/4
        options.inJustDecodeBounds = false;
        int originWidth = options.outWidth;
        int originHeight = options.outHeight;
        int inSampleSize = 1;
        // Only the longer side sets the ratio, so 4000x3000 with reqWidth 1000 gives 4. A square
        // image takes the width branch.
        if (originWidth >= originHeight && originWidth > reqWidth){ //如果宽度大的话根据宽度固定大小缩放
            inSampleSize = (int) (originWidth / reqWidth);
        } else if (originWidth < originHeight && originHeight > reqHeight) { //如果高度高的话根据高度固定大小缩放
            inSampleSize = (int) (originHeight / reqHeight);
        }
        // Keeps the sample size at least 1, whatever the float division yields.
        if (inSampleSize <= 0){
            inSampleSize = 1;
        }
        options.inSampleSize = inSampleSize;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inPurgeable = true;
        options.inInputShareable = true;
        //重新读入图片,此时只需要inSampleSize
        return BitmapFactory.decodeFile(pathName,options);
    }
}
