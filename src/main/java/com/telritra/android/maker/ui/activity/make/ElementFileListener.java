/*
 * Reacts to the voice dialog for one element at a fixed index of the owning activity. Selecting a
 * voice opens a yes/no prompt asking whether to delete the recording, and its positive button
 * hands the path to ElementFileDeleteListener. A created voice is saved with its corner type, and
 * a recording request is forwarded only when recording was enabled at construction.
 */
package com.telritra.android.maker.ui.activity.make;

import android.app.AlertDialog;

import com.telritra.android.enums.FourCornersType;
import com.telritra.android.maker.widget.CreateElementVoiceDialogWithImport;

class ElementFileListener implements CreateElementVoiceDialogWithImport.VoiceSelectListener {
    final ClickChildSceneActivity activity;
    final int index;
    /**
     * When false, onRecordingCreated does nothing.
     */
    final boolean recordingEnabled;

    ElementFileListener(ClickChildSceneActivity activity, int index, boolean recordingEnabled) {
        this.activity = activity;
        this.index = index;
        this.recordingEnabled = recordingEnabled;
    }

    @Override
    public void onVoiceSelected(String voicePath) {
        new AlertDialog.Builder(activity, AlertDialog.THEME_HOLO_LIGHT).setMessage("是否要删除录音？").setPositiveButton("是", new ElementFileDeleteListener(this, voicePath)).setNegativeButton("否", null).setCancelable(true).create().show();
    }

    @Override
    public void onVoiceCreated(String voicePath, FourCornersType fourCornersType) {
        this.activity.saveElementVoice(index, voicePath, fourCornersType);
    }

    @Override
    public void onRecordingCreated(FourCornersType fourCornersType) {
        if (recordingEnabled) {
            this.activity.recordElementVoice(index, fourCornersType);
        }
    }
}
