/*
 * Runs when the user confirms the dialog that StoryDeleteListener opens, and reads the activity,
 * position and story from that owner. Before the presenter call it logs the size and JSON of both
 * the UUID list and the story list. It then passes position, scene group and story to saveScene
 * and shows a success toast as soon as that call returns, not from a callback.
 */
package com.telritra.android.maker.ui.activity.make;

import android.content.DialogInterface;

import com.google.gson.Gson;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.ToastUtils;

class DeleteStoryConfirmListener implements DialogInterface.OnClickListener {
    final StoryDeleteListener owner;

    DeleteStoryConfirmListener(StoryDeleteListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        LogUtils.logObjects("删除图景",owner.story);
        LogUtils.logObjects("删除前","删除成功---"+owner.activity.sceneGroup.getStoryUUIDs().size()+"--json--"+(new Gson().toJson(owner.activity.sceneGroup.getStoryUUIDs())));
        LogUtils.logObjects("删除前","删除成功---"+owner.activity.sceneGroup.getStories().size()+"--json--"+(new Gson().toJson(owner.activity.sceneGroup.getStories())));
        owner.activity.sceneGroupPresenter.saveScene(owner.position,owner.activity.sceneGroup,owner.story);
        ToastUtils.showShortToast(owner.activity, "删除成功");
    }
}
