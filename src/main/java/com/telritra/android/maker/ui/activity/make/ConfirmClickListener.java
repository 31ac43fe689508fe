/*
 * Runs when the user confirms a deletion. It reads the position and scene group held by the
 * DeleteMenuListener and passes them, with the activity's subject, to the presenter's
 * saveSceneGroup. It then shows a success toast without waiting for any result.
 */
package com.telritra.android.maker.ui.activity.make;

import android.content.DialogInterface;

import com.telritra.android.util.ToastUtils;

class ConfirmClickListener implements DialogInterface.OnClickListener
{
    final DeleteMenuListener deleteMenuListener;

    ConfirmClickListener(DeleteMenuListener listener)
    {
        this.deleteMenuListener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        deleteMenuListener.activity.subjectPresenter.saveSceneGroup(
                deleteMenuListener.position,
                deleteMenuListener.activity.subject, deleteMenuListener.group);
        ToastUtils.showShortToast(deleteMenuListener.activity, "删除成功");
    }
}
