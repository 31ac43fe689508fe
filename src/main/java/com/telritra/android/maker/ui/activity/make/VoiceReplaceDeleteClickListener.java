/*
 * Runs when the user confirms deleting a recording from a slot that held a Voice. It removes that
 * Voice at the listener's index, refreshes, deletes the file if a path is present, then broadcasts
 * VOICE_DELETED.
 */
package com.telritra.android.maker.ui.activity.make;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.telritra.android.bean.BaseEvent;
import com.telritra.android.util.EventCodes;
import com.telritra.android.util.FileUtils;

import org.greenrobot.eventbus.EventBus;

class VoiceReplaceDeleteClickListener implements DialogInterface.OnClickListener {
    final VoiceChangeListener changeListener;
    final String path;
    

    VoiceReplaceDeleteClickListener(VoiceChangeListener changeListener, String path) {
        this.changeListener = changeListener;
        this.path = path;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        changeListener.editActivity.removeTips(changeListener.index, changeListener.voice);
        changeListener.editActivity.postRefreshEvent();
        // A null or empty path skips only the file deletion. The Voice is still removed and the
        // event still posted.
        if (!TextUtils.isEmpty(path)) {
            FileUtils.deleteFile(path);
        }
        EventBus.getDefault().post(new BaseEvent(EventCodes.VOICE_DELETED, null));
    }
}
