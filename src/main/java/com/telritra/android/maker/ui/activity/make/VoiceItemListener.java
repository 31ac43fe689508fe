/*
 * Handles the voice dialog's callbacks for one item at a fixed position. A newly created voice
 * file is passed to the activity as a text tip for that position. Selecting an existing voice
 * opens a confirmation dialog, and its "yes" action goes to DeleteVoiceConfirmListener along with
 * this listener and the file path.
 */
package com.telritra.android.maker.ui.activity.make;

import android.app.AlertDialog;

import com.telritra.android.bean.Voice;
import com.telritra.android.enums.FourCornersType;
import com.telritra.android.maker.widget.CreateElementVoiceDialogWithImport;

class VoiceItemListener implements CreateElementVoiceDialogWithImport.VoiceSelectListener {
  final UploadChildActivity activity;
  final int position;
  final Voice voice;

  VoiceItemListener(UploadChildActivity activity, int position, Voice voice) {
    this.activity = activity;
    this.position = position;
    this.voice = voice;
  }

  @Override
  public void onRecordingCreated(FourCornersType type) {}

  @Override
  public void onVoiceCreated(final String filePath, FourCornersType type) {
    activity.addTextTip(position, filePath);
  }

  @Override
  public void onVoiceSelected(final String filePath) {
    AlertDialog.Builder builder = new AlertDialog.Builder(activity, AlertDialog.THEME_HOLO_LIGHT);
    builder.setMessage("是否要删除录音？")
            .setPositiveButton("是", new UploadChildActivity.DeleteVoiceConfirmListener(this, filePath))
            .setNegativeButton("否", null);

    // "否" has no listener, and the dialog is cancelable, so choosing no, pressing back or touching
    // outside only closes it and deletes nothing.
    builder.setCancelable(true)
            .create().show();
  }
}
