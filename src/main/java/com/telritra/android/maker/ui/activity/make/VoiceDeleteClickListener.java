/*
 * Performs the confirmed deletion for a VoiceActionListener. It removes the voice at the
 * listener's position through the activity and posts the activity's event. It then deletes the
 * recording file when a path was given, and broadcasts VOICE_DELETED on the default EventBus.
 */
package com.telritra.android.maker.ui.activity.make;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.telritra.android.bean.BaseEvent;
import com.telritra.android.util.EventCodes;
import com.telritra.android.util.FileUtils;

import org.greenrobot.eventbus.EventBus;

class VoiceDeleteClickListener implements DialogInterface.OnClickListener {
    final VoiceActionListener outer;
    final String path;

    VoiceDeleteClickListener(VoiceActionListener voiceActionListener, String path) {
        this.outer = voiceActionListener;
        this.path = path;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        outer.activity.deleteVoice(outer.position);
        outer.activity.postBaseEvent();
        // A null or empty path skips the file deletion, but the VOICE_DELETED event below is still
        // posted.
        if (!TextUtils.isEmpty(this.path)) {
            FileUtils.deleteFile(this.path);
        }
        EventBus.getDefault().post(new BaseEvent(EventCodes.VOICE_DELETED, null));
    }
}
