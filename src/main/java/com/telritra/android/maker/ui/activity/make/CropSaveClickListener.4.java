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
 * Saves the crop on click, then creates the element after a short delay.
 */
class CropSaveClickListener implements View.OnClickListener {
    final EditStoryActivity editActivity;
    final int buttonId;
    

    CropSaveClickListener(EditStoryActivity editActivity, int buttonId) {
        this.editActivity = editActivity;
        this.buttonId = buttonId;
    }

    @Override
    public void onClick(View v) {
        CropImageView.a_2 croppedImage = editActivity.cropImageView.getCropImage();
        // With no crop or no bitmap the click does nothing, so no empty file is written.
        if (croppedImage != null && croppedImage.f != null) {
            // Second-level timestamp names mean two saves in one second share a file name and the
            // later overwrites the earlier.
            String str = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + "_crop.png";
            String str2 = AppContext.getInstance().getPaths().getImageDirectory() + File.separator + str;
            FileUtils.saveBitmap(croppedImage.f, str2);
            // The 100 ms delay lets UI work finish before the task hides edit views and adds the
            // element; the file is written synchronously first.
            editActivity.postDelayedTask(new CropSaveTask(this, croppedImage, str2), 100);
        }
    }
}
