package com.telritra.android.maker.ui.activity.make;

import android.content.DialogInterface;

import com.telritra.android.bean.BaseEvent;
import com.telritra.android.util.EventCodes;
import com.telritra.android.util.FileUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Runs on confirmed deletion of a tip voice; the tip is updated instead of the entry being
 * removed.
 */
class DeleteVoiceConfirmListener implements DialogInterface.OnClickListener {
  final VoiceItemListener owner;
  final String path;

  DeleteVoiceConfirmListener(VoiceItemListener owner, String filePath) {
    this.owner = owner;
    this.path = filePath;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    owner.activity.updateVoiceTip(owner.position, owner.voice);
    owner.activity.postRefreshEvent();
    // Removes what is inside path instead of the path itself, unlike the recording delete.
    FileUtils.deleteContents(path);
    EventBus.getDefault().j(new BaseEvent(EventCodes.VOICE_DELETED, null));
  }
}
