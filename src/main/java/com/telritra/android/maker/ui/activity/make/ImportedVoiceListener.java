/*
 * Handles voice-dialog callbacks for one item position. Selecting an existing voice asks for
 * confirmation and then hands off to VoiceRemoveClickListener, which reads this object's activity,
 * position and voice fields. A newly created voice path goes to the activity's addTips for the
 * same position.
 */
package com.telritra.android.maker.ui.activity.make;

import android.app.AlertDialog;

import com.telritra.android.bean.Voice;
import com.telritra.android.enums.FourCornersType;
import com.telritra.android.maker.widget.CreateElementVoiceDialogWithImport;

class ImportedVoiceListener implements CreateElementVoiceDialogWithImport.VoiceSelectListener {
    final DrawChildActivity activity;
    final int position;
    final Voice voice;

    ImportedVoiceListener(DrawChildActivity drawChildActivity, int position, Voice voice) {
        this.activity = drawChildActivity;
        this.position = position;
        this.voice = voice;
    }

    @Override
    public void onVoiceSelected(String path) {
        // The positive button runs VoiceRemoveClickListener with the selected path; the negative
        // button has no listener, so choosing it or cancelling only closes the dialog.
        new AlertDialog.Builder(activity, AlertDialog.THEME_HOLO_LIGHT).setMessage("是否要删除录音？").setPositiveButton("是", new VoiceRemoveClickListener(this, path)).setNegativeButton("否", null).setCancelable(true).create().show();
    }

    @Override
    public void onVoiceCreated(String path, FourCornersType fourCornersType) {
        activity.addTips(position, path);
    }

    @Override
    public void onRecordingCreated(FourCornersType fourCornersType) {

    }
}
