/*
 * Handles voice-dialog callbacks for one item position. A new voice path goes to the activity's
 * addVoiceToItem. Selecting an existing voice asks for confirmation, after which
 * VoiceDeleteClickListener uses this listener's activity and position to remove it.
 */
package com.telritra.android.maker.ui.activity.make;

import android.app.AlertDialog;

import com.telritra.android.enums.FourCornersType;
import com.telritra.android.maker.widget.CreateElementVoiceDialogWithImport;

class VoiceActionListener implements CreateElementVoiceDialogWithImport.VoiceSelectListener {
    final DrawChildActivity activity;
    final int position;

    VoiceActionListener(DrawChildActivity drawChildActivity, int position) {
        this.activity = drawChildActivity;
        this.position = position;
    }

    @Override
    public void onVoiceSelected(String path) {
        // Only the positive button acts; the negative button or a cancel just dismisses the
        // dialog.
        new AlertDialog.Builder(activity, AlertDialog.THEME_HOLO_LIGHT).setMessage("是否要删除录音？").setPositiveButton("是", new VoiceDeleteClickListener(this, path)).setNegativeButton("否", null).setCancelable(true).create().show();
    }

    @Override
    public void onVoiceCreated(String path, FourCornersType fourCornersType) {
        activity.addVoiceToItem(position, path);
    }

    @Override
    public void onRecordingCreated(FourCornersType fourCornersType) {

    }
}
