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
 * Saves the current crop to a file and schedules the element to be created from it; position holds
 * the id of the button that started the crop.
 */
class CropSaveClickListener implements View.OnClickListener {
    final DrawChildActivity activity;
    final int position;

    CropSaveClickListener(DrawChildActivity drawChildActivity, int i) {
        this.activity = drawChildActivity;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        CropImageView.a_2 cropImage = activity.cropImageView.getCropImage();
        // Does nothing when there is no crop or no bitmap.
        if (cropImage != null && cropImage.f != null) {
            // The timestamp is to the second, so two saves within the same second give the same
            // name.
            String str = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + "_crop.png";
            String str2 = AppContext.getInstance().getPaths().getImageDir() + File.separator + str;
            FileUtils.saveBitmap(cropImage.f, str2);
            // The element is built 100 ms later rather than inline.
            activity.postDelayedTask(new CropSaveTask(this, cropImage, str2), 100);
        }
    }
}
