/*
 * Handles the RECORD_AUDIO permission result for a RecordAudioChecker. When the permission is
 * granted, it opens the activity's create-voice dialog for the current group.
 */
package com.telritra.android.maker.ui.activity.make;

import com.hjq.permissions.OnPermissionCallback;
import com.telritra.android.util.ToastUtils;

import java.util.List;

class RecordPermissionCallback implements OnPermissionCallback {
    final RecordAudioChecker checker;
    RecordPermissionCallback(RecordAudioChecker checker) {
        this.checker = checker;
    }

    @Override
    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
        ToastUtils.showShortToast(checker.activity, "请手动开启权限");
    }

    @Override
    public void onGranted(List<String> permissions, boolean all) {
        // Nothing happens when only part of the request was granted.
        if (all) {
            // The dialog flag is true only when the checker came from the background-voice button.
            if (checker.view == checker.activity.btnEditVoiceForBackground) {
                checker.activity.showCreateVoiceDialog(checker.activity.iconGroupIndex, true);
            } else {
                checker.activity.showCreateVoiceDialog(checker.activity.iconGroupIndex, false);
            }
        }
    }
}
