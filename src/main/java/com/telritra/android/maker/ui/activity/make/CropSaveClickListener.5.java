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
 * Saves the cropped bitmap as a timestamped file, then builds the element from it after a short
 * delay.
 */
class CropSaveClickListener implements View.OnClickListener {
  final UploadChildActivity activity;
  final int buttonId;

  CropSaveClickListener(UploadChildActivity activity, int buttonId) {
    this.activity = activity;
    this.buttonId = buttonId;
  }

  @Override
  public void onClick(View view) {
    CropImageView.a_2 cropResult = activity.cropImageView.getCropImage();
    // Without a crop result or its bitmap, nothing is saved and no task is scheduled.
    if (cropResult == null || cropResult.f == null) {
      return;
    }
    // Second resolution: two saves within the same second produce the same name, and the later
    // overwrites the earlier.
    String timeStamp = (new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())).format(new Date());
    String imageFileName = "JPEG_" + timeStamp + "_" + "crop" + ".png";
    String filePath = AppContext.getInstance().getPaths().getImageDir() + File.separator + imageFileName;
    FileUtils.saveBitmap(cropResult.f, filePath);
    // The 100 ms delay lets the save run before the task reads filePath.
    activity.postDelayedTask(new CropSaveTask(this, cropResult, filePath), 100);
  }
}
