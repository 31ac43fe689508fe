/*
 * Handles the result of one picture upload started by an ImageUploadTask. Each success adds the
 * returned file id to the presenter's shared attachFiles list, and the success that makes the list
 * as long as the path list sends the score through submitScore. On error it hides loading and
 * shows a message unless the token-expiry handler took the error.
 */
package com.telritra.android.maker.presenter.classroom;

import com.google.gson.Gson;
import com.telritra.android.callback.LoadCallback;
import com.telritra.android.maker.data.bean.network.AttachFilesForT5;
import com.telritra.android.maker.data.bean.network.MFile;
import com.telritra.android.maker.utils.ErrorHandler;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.ToastUtils;

class ImageUploadCallback implements LoadCallback<MFile> {
    final ImageUploadTask task;

    ImageUploadCallback(ImageUploadTask task) {
        this.task = task;
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        task.presenter.view.hideLoading();
        if (!ErrorHandler.handleTokenExpired(task.presenter.context, errorCode)) {
            ToastUtils.showMessage(task.presenter.context, errorCode, errorMsg);
        }
    }

    @Override
    public void onSuccess(MFile result) {
        // The order value is the list size before this add, so entries are numbered as uploads
        // finish, not by path index: the first success gets 0, the second 1.
        AttachFilesForT5 attachFilesForT5 = new AttachFilesForT5(result.fid,
                AttachFilesForT5.UPLOAD_CHILD_SCENE_PHOTO_TEACHER, task.presenter.attachFiles.size());
        LogUtils.log("教师评分成功----上传的" + task.paths.get(task.index));
        LogUtils.log("教师评分成功----" + new Gson().toJson(attachFilesForT5));
        task.presenter.attachFiles.add(attachFilesForT5);
        // Submit once every picture has been uploaded
        if (task.presenter.attachFiles.size() == task.paths.size()) {
            // The detail receives the shared list object itself, so a later attachFiles.clear() in
            // showDetailList also empties this detail's list.
            task.detail.attachFilesForT5List = task.presenter.attachFiles;
            task.presenter.submitScore(task.detail, task.groupIndex, task.stageIndex, task.manual);
        }
    }
}
