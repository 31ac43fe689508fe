package com.telritra.android.maker.ui.activity.make;

import android.app.AlertDialog;

import com.telritra.android.enums.FourCornersType;
import com.telritra.android.maker.widget.CreateElementVoiceDialogWithImport;

/**
 * Handles voice dialog callbacks for the list entry at position; the position is fixed when the
 * listener is created.
 */
class VoiceRecordListener implements CreateElementVoiceDialogWithImport.VoiceSelectListener {
  final UploadChildActivity activity;
  final int position;

  VoiceRecordListener(UploadChildActivity activity, int position) {
    this.activity = activity;
    this.position = position;
  }

  /**
   * Intentionally empty: only a finished voice or a selection is acted on.
   */
  @Override
  public void onRecordingCreated(FourCornersType type) {}

  @Override
  public void onVoiceCreated(final String filePath, FourCornersType type) {
    activity.addVoice(position, filePath);
  }

  /**
   * Selecting an existing recording asks whether to delete it; "否" just closes the dialog.
   */
  @Override
  public void onVoiceSelected(final String filePath) {
    AlertDialog.Builder builder = new AlertDialog.Builder(activity, AlertDialog.THEME_HOLO_LIGHT);
    builder.setMessage("是否要删除录音？")
            .setPositiveButton("是", new DeleteRecordConfirmListener(this, filePath))
            .setNegativeButton("否", null);

    builder.setCancelable(true)
            .create().show();
  }
}
