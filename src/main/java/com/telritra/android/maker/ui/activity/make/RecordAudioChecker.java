/*
 * Check run when the activity's completion callback fires, before recording audio. It hides the
 * edit tools and blocks recording while the current group is an unfinished single-icon
 * replacement. Otherwise it requests RECORD_AUDIO permission. The triggering view is kept so
 * RecordPermissionCallback can tell whether the background-voice button was used.
 */
package com.telritra.android.maker.ui.activity.make;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;

import com.hjq.permissions.XXPermissions;
import com.telritra.android.bean.Icon;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.IconType;
import com.telritra.android.util.ToastUtils;

class RecordAudioChecker implements AsrChildSceneActivity.CompleteCallback {
    final AsrChildSceneActivity activity;
    final View view;
    RecordAudioChecker(AsrChildSceneActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }
    @Override
    public void onComplete() {
        activity.hideEditTools();
        // The first group skips the replacement check.
        if (!activity.isFirstIndex(activity.iconGroupIndex)) {
            IconGroup iconGroup = activity.getIconGroup(activity.iconGroupIndex);
            // Only a group with exactly one icon is checked. For example, an ImageResponseIcon
            // whose replacement image is null, or has an empty source path, shows a toast saying
            // the replacement is not done and stops.
            if (1 == iconGroup.getIcons().size()) {
                Icon firstIcon = activity.getFirstIcon(iconGroup);
                if ((firstIcon.getIconType().equals(IconType.InlayImageIcon)
                        ||firstIcon.getIconType().equals(IconType.ImageResponseIcon)
                        || firstIcon.getIconType().equals(IconType.ReplacedShotIcon)
                        || firstIcon.getIconType().equals(IconType.AsrContentIcon)) && (firstIcon.getReplacementImage() == null || TextUtils.isEmpty(firstIcon.getReplacementImage().getSrcPath()))) {
                    ToastUtils.showShortToast(activity, "尚未完成替换");
                    return;
                }
            }
        }

        XXPermissions xXPermission = XXPermissions.with(activity);
        xXPermission.permission(Manifest.permission.RECORD_AUDIO);
        // The result is handled by RecordPermissionCallback, which reads this checker's activity
        // and view.
        xXPermission.request(new RecordPermissionCallback(this));
    }
}
