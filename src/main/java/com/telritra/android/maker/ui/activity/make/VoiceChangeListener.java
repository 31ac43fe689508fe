/*
 * Receives voice-dialog callbacks for a slot that already holds a Voice. A finished recording goes
 * to the activity at the stored index. Picking an existing file opens a yes/no confirmation, and
 * its yes button hands this listener and the path to VoiceReplaceDeleteClickListener.
 */
package com.telritra.android.maker.ui.activity.make;

import android.app.AlertDialog;

import com.telritra.android.bean.Voice;
import com.telritra.android.enums.FourCornersType;
import com.telritra.android.maker.widget.CreateElementVoiceDialogWithImport;

/**
 * Like VoiceRecordListener but tied to an existing Voice, so a deletion removes that voice and a
 * new recording goes through addTips.
 */
class VoiceChangeListener implements CreateElementVoiceDialogWithImport.VoiceSelectListener {
    final EditStoryActivity editActivity;
    final int index;
    /**
     * VoiceReplaceDeleteClickListener reads index and voice from this listener to remove this
     * exact Voice when deletion is confirmed.
     */
    final Voice voice;
    

    VoiceChangeListener(EditStoryActivity editActivity, int index, Voice voice) {
        this.editActivity = editActivity;
        this.index = index;
        this.voice = voice;
    }

    @Override
    public void onRecordingCreated(FourCornersType voiceType) {

    }

    @Override
    public void onVoiceCreated(String path, FourCornersType voiceType) {
        editActivity.addTips(index, path);
    }

    @Override
    public void onVoiceSelected(String path) {
        // Choosing the negative button or cancelling only closes the dialog, since it has no
        // listener, so nothing is removed.
        new AlertDialog.Builder(editActivity, AlertDialog.THEME_HOLO_LIGHT).setMessage("是否要删除录音？").setPositiveButton("是", new VoiceReplaceDeleteClickListener(this, path)).setNegativeButton("否", null).setCancelable(true).create().show();
    }
}
