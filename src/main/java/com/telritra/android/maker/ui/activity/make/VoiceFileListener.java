/*
 * Handles the voice dialog for a Voice at a fixed index of the owning activity. Choosing a voice
 * opens a yes/no prompt asking whether to delete the recording, and its positive button runs
 * VoiceFileDeleteListener with this listener as owner. A created voice's path goes to updateVoice
 * with the index.
 */
package com.telritra.android.maker.ui.activity.make;

import android.app.AlertDialog;

import com.telritra.android.bean.Voice;
import com.telritra.android.enums.FourCornersType;
import com.telritra.android.maker.widget.CreateElementVoiceDialogWithImport;

class VoiceFileListener implements CreateElementVoiceDialogWithImport.VoiceSelectListener {
    final ClickChildSceneActivity activity;
    final int index;
    final Voice voice;

    VoiceFileListener(ClickChildSceneActivity activity, int index, Voice voice) {
        this.activity = activity;
        this.index = index;
        this.voice = voice;
    }

    @Override
    public void onVoiceSelected(String voicePath) {
        new AlertDialog.Builder(this.activity, AlertDialog.THEME_HOLO_LIGHT).setMessage("是否要删除录音？").setPositiveButton("是", new VoiceFileDeleteListener(this, voicePath)).setNegativeButton("否", null).setCancelable(true).create().show();
    }

    @Override
    public void onVoiceCreated(String voicePath, FourCornersType fourCornersType) {
        // The corner type is not used; only the index and path reach the activity.
        this.activity.updateVoice(this.index, voicePath);
    }

    /**
     * Recording requests are not acted on by this listener.
     */
    @Override
    public void onRecordingCreated(FourCornersType fourCornersType) {
    }
}
