package com.telritra.android.maker.ui.activity.make;

import alx.cropimageview.CropImageView;

import android.view.View;

import com.telritra.android.maker.AppContext;
import com.telritra.android.util.FileUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Click handler for the two crop-save buttons; viewId records which button fired so the delayed
 * step knows whether to create an answer or a text point.
 */
class CropSaveClickListener implements View.OnClickListener {
    final AsrChildSceneActivity activity;
    final int viewId;
    CropSaveClickListener(AsrChildSceneActivity activity, int viewId) {
        this.activity = activity;
        this.viewId = viewId;
    }
    @Override
    public void onClick(View v) {
        CropImageView.CropImage cropImage = activity.cropImageView.getCropImage();
        // Nothing is saved or posted when the crop view has no image or no bitmap yet.
        if (cropImage == null || cropImage.bitmap == null) {
            return;
        }

        // Second-resolution timestamp, so two saves within the same second produce the same path
        // and the later one is written to the same file.
        String dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss",Locale.getDefault()).format(new Date());
        String filePath = AppContext.getInstance().getPathConfig().getImageDir() + File.separator + "JPEG_" + dateFormat + "_crop" + ".png";
        FileUtils.saveBitmap(cropImage.bitmap,filePath);
        // The region callback runs 100 ms after saving, with the same path, so it reads the file
        // the line above wrote.
        activity.postDelayedTask(new CropSaveRunnable(this,cropImage, filePath),100);
    }
}
