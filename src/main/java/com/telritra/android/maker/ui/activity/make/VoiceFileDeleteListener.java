/*
 * Confirmation handler that removes a recording from the activity together with the owning
 * listener's Voice, posts a refresh, deletes the contents at the path and then broadcasts a
 * voice-deleted event.
 */
package com.telritra.android.maker.ui.activity.make;

import android.content.DialogInterface;

import com.telritra.android.bean.BaseEvent;
import com.telritra.android.util.EventCodes;
import com.telritra.android.util.FileUtils;

import org.greenrobot.eventbus.EventBus;

class VoiceFileDeleteListener implements DialogInterface.OnClickListener {
    final VoiceFileListener owner;
    final String path;

    VoiceFileDeleteListener(VoiceFileListener listener, String path) {
        this.owner = listener;
        this.path = path;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        this.owner.activity.deleteVoiceAt(this.path, this.owner.voice);
        this.owner.activity.postRefreshEvent();
        FileUtils.deleteContents(this.path);
        EventBus.getDefault().post(new BaseEvent(EventCodes.VOICE_DELETED, null));
    }
}
