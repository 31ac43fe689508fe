/*
 * Voice dialog listener for one group. Selecting a sound asks whether to delete it through
 * DeleteRecordConfirmListener. A created voice is added with its corner type. A finished recording
 * adds a four-corners icon only when withCorners is set.
 */
package com.telritra.android.maker.ui.activity.make;

import android.app.AlertDialog;

import com.telritra.android.enums.FourCornersType;
import com.telritra.android.maker.widget.CreateElementVoiceDialogWithImport;

class VoiceDialogCallback implements CreateElementVoiceDialogWithImport.VoiceSelectListener {
    final AsrChildSceneActivity activity;
    final int groupIndex;
    /**
     * Fixed at construction; it alone decides whether onRecordingCreated adds an icon.
     */
    final boolean withCorners;
    VoiceDialogCallback(AsrChildSceneActivity activity, int groupIndex, boolean withCorners) {
        this.activity = activity;
        this.groupIndex = groupIndex;
        this.withCorners = withCorners;
    }

    @Override
    public void onVoiceSelected(String audio) {
        // Only the yes button deletes; no or cancel just dismisses the dialog.
        new AlertDialog.Builder(activity, AlertDialog.THEME_HOLO_LIGHT).setMessage("是否要删除录音？").setPositiveButton("是", new DeleteRecordConfirmListener(this, audio)).setNegativeButton("否", null).setCancelable(true).create().show();
    }

    @Override
    public void onVoiceCreated(String audio, FourCornersType fourCornersType) {
        activity.addVoice(groupIndex, audio, fourCornersType);
    }

    @Override
    public void onRecordingCreated(FourCornersType fourCornersType) {
        if (withCorners) {
            activity.addFourCornersIcon(groupIndex, fourCornersType);
        }
    }
}
