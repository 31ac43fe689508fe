/*
 * Handles voice-dialog callbacks for a slot that has no Voice yet. A new recording goes to
 * startAddVoice at the stored index. Selecting an existing file asks for confirmation before the
 * nested VoiceDeleteClickListener removes it. The nested listener reads editActivity and index
 * directly from the outer instance, so both are set once in the constructor and never change.
 */
package com.telritra.android.maker.ui.activity.make;

import android.app.AlertDialog;

import com.telritra.android.enums.FourCornersType;
import com.telritra.android.maker.widget.CreateElementVoiceDialogWithImport;
import android.content.DialogInterface;
import com.telritra.android.bean.BaseEvent;
import com.telritra.android.util.EventCodes;
import com.telritra.android.util.FileUtils;
import org.greenrobot.eventbus.EventBus;

class VoiceRecordListener implements CreateElementVoiceDialogWithImport.VoiceSelectListener {
    final EditStoryActivity editActivity;
    final int index;
    

    VoiceRecordListener(EditStoryActivity editActivity, int index) {
        this.editActivity = editActivity;
        this.index = index;
    }

    @Override
    public void onRecordingCreated(FourCornersType voiceType) {

    }

    @Override
    public void onVoiceCreated(String path, FourCornersType voiceType) {
        // index is fixed when this listener is created, so every recording made through one dialog
        // targets the same slot.
        editActivity.startAddVoice(index, path);
    }

    @Override
    public void onVoiceSelected(String path) {
        // Dismissing or declining does nothing, because the negative button has no listener.
        new AlertDialog.Builder(editActivity, AlertDialog.THEME_HOLO_LIGHT).setMessage("是否要删除录音？").setPositiveButton("是", new VoiceDeleteClickListener(this, path)).setNegativeButton("否", null).setCancelable(true).create().show();
    }

    static class VoiceDeleteClickListener implements DialogInterface.OnClickListener {
        final VoiceRecordListener recordListener;
        final String path;


        VoiceDeleteClickListener(VoiceRecordListener recordListener, String path) {
            this.recordListener = recordListener;
            this.path = path;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            recordListener.editActivity.deleteVoice(recordListener.index);
            recordListener.editActivity.postRefreshEvent();
            FileUtils.deleteContents(path);
            EventBus.getDefault().post(new BaseEvent(EventCodes.VOICE_DELETED, null));
        }
    }
}
