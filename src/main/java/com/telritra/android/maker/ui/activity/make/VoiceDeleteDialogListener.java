/*
 * Voice dialog listener bound to one group and one Voice. Selecting a sound asks for confirmation,
 * and on yes DeleteVoiceConfirmListener removes that voice and its file. A created voice is added
 * to the group as tips. A finished recording is ignored.
 */
package com.telritra.android.maker.ui.activity.make;

import android.app.AlertDialog;

import com.telritra.android.bean.Voice;
import com.telritra.android.enums.FourCornersType;
import com.telritra.android.maker.widget.CreateElementVoiceDialogWithImport;

class VoiceDeleteDialogListener implements CreateElementVoiceDialogWithImport.VoiceSelectListener {

    final AsrChildSceneActivity activity;
    final int groupIndex;
    final Voice voice;

    VoiceDeleteDialogListener(AsrChildSceneActivity activity, int groupIndex, Voice voice) {
        this.activity = activity;
        this.groupIndex = groupIndex;
        this.voice = voice;
    }

    @Override
    public void onVoiceSelected(String soundPath) {
        // The negative button has no listener, so answering no or cancelling only closes the
        // dialog.
        new AlertDialog.Builder(activity, AlertDialog.THEME_HOLO_LIGHT).setMessage("是否要删除录音？").setPositiveButton("是", new DeleteVoiceConfirmListener(this, soundPath)).setNegativeButton("否", null).setCancelable(true).create().show();
    }

    @Override
    public void onVoiceCreated(String audioPath, FourCornersType type) {
        activity.addTips(groupIndex, audioPath);
    }

    @Override
    public void onRecordingCreated(FourCornersType type) {
    }
}
