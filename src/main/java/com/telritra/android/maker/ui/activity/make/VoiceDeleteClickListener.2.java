package com.telritra.android.maker.ui.activity.make;

import android.content.DialogInterface;

import com.telritra.android.bean.BaseEvent;
import com.telritra.android.util.EventCodes;
import com.telritra.android.util.FileUtils;

import org.greenrobot.eventbus.c_2;

/**
 * Confirms deletion of a recorded voice chosen in the voice dialog; holds the listener so it can
 * reach the activity and the voice index.
 */
class VoiceDeleteClickListener implements DialogInterface.OnClickListener {
    final VoiceRecordListener recordListener;
    final String path;
    

    VoiceDeleteClickListener(VoiceRecordListener recordListener, String path) {
        this.recordListener = recordListener;
        this.path = path;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Drops the voice from the story before its file is removed, so the refresh never shows a
        // voice whose file is gone.
        recordListener.editActivity.deleteVoiceAt(recordListener.index);
        recordListener.editActivity.postRefreshEvent();
        FileUtils.deleteContents(path);
        // Broadcast on the event bus after the file work so subscribers see the final state.
        c_2.c().j(new BaseEvent(EventCodes.VOICE_DELETED, null));
    }
}
