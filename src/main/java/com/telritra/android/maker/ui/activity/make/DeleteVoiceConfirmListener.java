/*
 * Confirm handler for deleting one specific voice. It removes that voice's reference from its
 * group through the activity, sends a refresh, deletes the file at path, and posts VOICE_DELETED
 * on the default EventBus.
 */
package com.telritra.android.maker.ui.activity.make;

import android.content.DialogInterface;

import com.telritra.android.bean.BaseEvent;
import com.telritra.android.util.EventCodes;
import com.telritra.android.util.FileUtils;

import org.greenrobot.eventbus.EventBus;

class DeleteVoiceConfirmListener implements DialogInterface.OnClickListener {
    final VoiceDeleteDialogListener callback;
    final String path;
    DeleteVoiceConfirmListener(VoiceDeleteDialogListener callback, String path) {
        this.callback = callback;
        this.path = path;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Removal uses the exact Voice held by the listener together with the group index.
        callback.activity.removeVoiceRef(callback.groupIndex, callback.voice);
        callback.activity.sendRefreshEvent();
        FileUtils.deleteFile(path);
        EventBus.getDefault().post(new BaseEvent(EventCodes.VOICE_DELETED, null));
    }
}
