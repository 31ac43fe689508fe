/*
 * Writes bitmaps as PNG into a folder under the external storage root and registers such files
 * with the media store, so gallery apps can list them. Both methods build the path as
 * root/album/title. saveImageToGallery expects the file to already exist at that path, as
 * saveBitmap leaves it.
 */
package com.telritra.android.util;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageSaver {

    /**
     * Read once when the class loads and shared by both methods.
     */
    private static final String externalDir = Environment.getExternalStorageDirectory().toString();

    /**
     * Other APPs can see the image in gallery if saved it in an album.
     */
    public static String saveImageToGallery(Context context, String title, String album) {
        String filePath = externalDir + "/" + album + "/" + title;

        String url =null;
        // 保存图片
        try {
            // insertImage adds a media store copy of the file and returns its content URI as a
            // string, or null when it fails.
            url=MediaStore.Images.Media.insertImage(context.getContentResolver(), filePath, "", "");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // 更新图库
        ContentValues values = new ContentValues();
        // This second insert runs only if insertImage failed, and always declares image/png
        // whatever the file contains.
        values.put(MediaStore.Images.Media.DATA, filePath);
        values.put(MediaStore.Images.Media.DESCRIPTION, "save image ---");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        if (url == null) {
            context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }

        // 发送广播，通知刷新图库的显示
        try{
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(new File(filePath)));
            context.sendBroadcast(intent);
        }catch (Exception e){}
        // The result is null whenever insertImage failed, even if the fallback row was added.
        return url;
    }

    public static Boolean saveBitmap(Bitmap mBitmap,String title,String album) throws IOException {
        String folderName=externalDir+"/"+album+"/";
        File mFolder=new File(folderName);
        if(!mFolder.exists()){
            mFolder.mkdirs();
        }
        // An existing file of the same name is kept and not overwritten, yet true is still
        // returned.
        File f = new File(externalDir+"/"+album+"/"+title);
        if (!f.exists()){
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(f));
            try {
                // PNG is lossless, so the quality value 100 has no effect.
                mBitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
                bos.flush();
            } finally {
                bos.close();
            }
        }
        return true;
    }


}
