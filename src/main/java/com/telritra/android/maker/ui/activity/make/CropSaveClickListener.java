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
 * Saves the cropped image on click and hands its rectangle to the activity; buttonId decides later
 * whether shot or check zones are updated.
 */
class CropSaveClickListener implements View.OnClickListener {
    final ClickChildSceneActivity activity;
    final int buttonId;

    CropSaveClickListener(ClickChildSceneActivity activity, int buttonId) {
        this.activity = activity;
        this.buttonId = buttonId;
    }

    @Override
    public void onClick(View view) {
        CropImageView.CropResult cropResult = this.activity.cropImageView.getCropImage();
        // A null result or bitmap means nothing to save, so the click is ignored.
        if (cropResult != null && cropResult.bitmap != null) {
            // Second-resolution timestamp; two saves in the same second get the same name and the
            // second overwrites the first.
            String imageName = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + "_crop.png";
            String imagePath = AppContext.getInstance().getPathManager().getImageDir() + File.separator + imageName;
            FileUtils.saveBitmap(cropResult.bitmap, imagePath);
            // The 100 ms delay defers hiding the crop views and updating zones until after this
            // click returns.
            this.activity.postDelayedTask(new CropPointsRunnable(this, cropResult, imagePath), 100);
        }
    }
}
