/*
 * Reacts to the delete item of the popup menu by asking the user to confirm. It keeps the
 * activity, list position and scene group so that ConfirmClickListener can read them when the
 * positive button is pressed.
 */
package com.telritra.android.maker.ui.activity.make;

import android.app.AlertDialog;

import com.telritra.android.bean.SceneGroup;
import com.telritra.android.maker.widget.PopupHelper;

class DeleteMenuListener implements PopupHelper.OnDeleteListener
{
    final StoryGroupListActivity activity;
    final int   position;
    final SceneGroup group;

    DeleteMenuListener(StoryGroupListActivity activity, int position, SceneGroup group)
    {
        this.activity = activity;
        this.position = position;
        this.group = group;
    }

    @Override
    public void onDelete()
    {
        // The negative button has no listener, so choosing it or cancelling only closes the
        // dialog.
        new AlertDialog.Builder(activity, AlertDialog.THEME_HOLO_LIGHT)
                .setMessage("是否确定要删除图景？")
                .setPositiveButton("是", new ConfirmClickListener(this))
                .setNegativeButton("否", null)
                .setCancelable(true)
                .create()
                .show();
    }
}
