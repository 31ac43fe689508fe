package com.telritra.android.maker.ui.activity.make;

import android.content.DialogInterface;

import com.telritra.android.bean.BaseEvent;
import com.telritra.android.util.EventCodes;
import com.telritra.android.util.FileUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Runs when deletion of a recording is confirmed: the list entry first, then the file, then
 * listeners are notified.
 */
class DeleteRecordConfirmListener implements DialogInterface.OnClickListener {
  final VoiceRecordListener owner;
  final String path;

  DeleteRecordConfirmListener(VoiceRecordListener owner, String filePath) {
    this.owner = owner;
    this.path = filePath;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    // The entry is removed by the stored position, so it depends on the list not shifting while
    // the dialog is open.
    owner.activity.deleteVoice(owner.position);
    owner.activity.postRefreshEvent();
    FileUtils.deleteFile(path);
    EventBus.getDefault().j(new BaseEvent(EventCodes.VOICE_DELETED, null));
  }
}
