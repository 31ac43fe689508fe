/*
 * Runs when the user confirms the dialog opened by SceneOptionsListener: it logs the story, passes
 * the owner's position, scene group and story to the presenter's saveScene, and then shows a short
 * success toast.
 */
package com.telritra.android.maker.ui.activity.make;

import android.content.DialogInterface;

import com.telritra.android.util.LogUtils;
import com.telritra.android.util.ToastUtils;

class DeleteSceneConfirmListener implements DialogInterface.OnClickListener {
    final SceneOptionsListener owner;

     DeleteSceneConfirmListener(SceneOptionsListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        LogUtils.logObjects("删除图景",owner.story);
        owner.activity.sceneGroupPresenter.saveScene(owner.position,owner.activity.sceneGroup,owner.story);
        ToastUtils.showShortToast(owner.activity, "删除成功");
    }
}
