package com.telritra.android.maker.ui.activity.make;

import android.app.AlertDialog;

import com.telritra.android.enums.FourCornersType;
import com.telritra.android.maker.widget.CreateElementVoiceDialogWithImport;

/**
 * Handles the voice dialog for a new voice slot at index; creating adds a voice, selecting an
 * existing one offers deletion.
 */
class VoiceRecordListener implements CreateElementVoiceDialogWithImport.VoiceSelectListener {
    final EditStoryActivity editActivity;
    final int index;
    

    VoiceRecordListener(EditStoryActivity editActivity, int index) {
        this.editActivity = editActivity;
        this.index = index;
    }

    /**
     * Nothing to do when recording starts; only finished voices matter here.
     */
    @Override
    public void onRecordingCreated(FourCornersType voiceType) {

    }

    @Override
    public void onVoiceCreated(String path, FourCornersType voiceType) {
        editActivity.startAddVoice(index, path);
    }

    @Override
    public void onVoiceSelected(String path) {
        // Deletion happens only on the positive button; the negative button and cancelling leave
        // the voice and its file untouched.
        new AlertDialog.Builder(editActivity, 3).setMessage("是否要删除录音？").setPositiveButton("是", new VoiceDeleteClickListener(this, path)).setNegativeButton("否", null).setCancelable(true).create().show();
    }
}
