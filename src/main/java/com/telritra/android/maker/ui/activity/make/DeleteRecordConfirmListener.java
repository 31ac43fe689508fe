/*
 * Confirm handler for deleting a recording chosen in the voice dialog. It clears that group's
 * voice through the activity, sends a refresh, deletes the local file when a path is given, then
 * posts VOICE_DELETED on the default EventBus.
 */
package com.telritra.android.maker.ui.activity.make;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.telritra.android.bean.BaseEvent;
import com.telritra.android.util.EventCodes;
import com.telritra.android.util.FileUtils;

import org.greenrobot.eventbus.EventBus;

class DeleteRecordConfirmListener implements DialogInterface.OnClickListener {
    final VoiceDialogCallback callback;
    final String path;
    DeleteRecordConfirmListener(VoiceDialogCallback callback, String path) {
        this.callback = callback;
        this.path = path;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The group's voice is cleared and the refresh sent before any file work, so these steps
        // run even when path is empty.
        callback.activity.deleteVoiceFile(callback.groupIndex);
        callback.activity.sendRefreshEvent();
        if (!TextUtils.isEmpty(path)) {// path存在,删除本地同名文件
            FileUtils.deleteFile(path);
        }
        EventBus.getDefault().post(new BaseEvent(EventCodes.VOICE_DELETED, null));
    }
}
