/*
 * Dialog button handler that, after the user confirms, has the owning activity drop the element's
 * voice, posts a refresh, deletes the file at the path and broadcasts a voice-deleted event on the
 * default EventBus.
 */
package com.telritra.android.maker.ui.activity.make;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.telritra.android.bean.BaseEvent;
import com.telritra.android.util.EventCodes;
import com.telritra.android.util.FileUtils;

import org.greenrobot.eventbus.EventBus;

class ElementFileDeleteListener implements DialogInterface.OnClickListener {
    final ElementFileListener owner;
    final String path;

    ElementFileDeleteListener(ElementFileListener listener, String path) {
        this.owner = listener;
        this.path = path;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        this.owner.activity.deleteVoice(this.path);
        this.owner.activity.postRefreshEvent();
        // A null or empty path skips only the file deletion; the activity removal, refresh and
        // event still happen.
        if (!TextUtils.isEmpty(this.path)) {
            FileUtils.deleteFile(this.path);
        }
        EventBus.getDefault().post(new BaseEvent(EventCodes.VOICE_DELETED, null));
    }
}
