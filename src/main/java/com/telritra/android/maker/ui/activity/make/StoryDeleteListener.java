/*
 * Delete listener for the popup shown on a story that is not complete. It stores the activity,
 * story and position so that DeleteStoryConfirmListener, created in onDelete, can read them when
 * the user confirms. Declining or cancelling only closes the dialog.
 */
package com.telritra.android.maker.ui.activity.make;

import android.app.AlertDialog;

import com.telritra.android.bean.Story;
import com.telritra.android.maker.widget.PopupHelper;

class StoryDeleteListener implements PopupHelper.OnDeleteListener {
    final StoryListActivity activity;
    final Story story;
    final int position;

    StoryDeleteListener(StoryListActivity activity, Story story, int position) {
        this.activity = activity;
        this.story = story;
        this.position = position;
    }

    @Override
    public void onDelete() {
        new AlertDialog.Builder(activity,AlertDialog.THEME_HOLO_LIGHT)
                .setMessage("是否确定要删除图景？")
                .setPositiveButton("是", new DeleteStoryConfirmListener(this))
                .setNegativeButton("否", null)
                .setCancelable(true)
                .create()
                .show();
    }
}
