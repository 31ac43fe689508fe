/*
 * Performs the confirmed removal for an ImportedVoiceListener. It passes the voice that listener
 * captured back to the activity's saveVoice at its position and posts the activity's event. It
 * then clears the contents at the path through FileUtils.deleteContents and broadcasts
 * VOICE_DELETED.
 */
package com.telritra.android.maker.ui.activity.make;

import android.content.DialogInterface;

import com.telritra.android.bean.BaseEvent;
import com.telritra.android.util.EventCodes;
import com.telritra.android.util.FileUtils;

import org.greenrobot.eventbus.EventBus;

class VoiceRemoveClickListener implements DialogInterface.OnClickListener {
    final ImportedVoiceListener outer;
    final String path;

    VoiceRemoveClickListener(ImportedVoiceListener importedVoiceListener, String path) {
        this.outer = importedVoiceListener;
        this.path = path;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        outer.activity.saveVoice(outer.position, outer.voice);
        outer.activity.postBaseEvent();
        // Unlike VoiceDeleteClickListener, the path is passed on here without an emptiness check.
        FileUtils.deleteContents(this.path);
        EventBus.getDefault().post(new BaseEvent(EventCodes.VOICE_DELETED, null));
    }
}
