/*
 * Receives the result of one picture upload in a batch started by SubmitPresenter. On success it
 * appends an attachment to the presenter's shared list. When the list holds as many entries as the
 * task has file paths, it submits the record once with all of them. A failure reports to the view
 * and never submits.
 */
package com.telritra.android.maker.presenter.classroom;

import com.telritra.android.callback.LoadCallback;
import com.telritra.android.maker.data.bean.network.AttachFilesForT5;
import com.telritra.android.maker.data.bean.network.MFile;
import com.telritra.android.util.ToastUtils;

class UploadCallback implements LoadCallback<MFile> {
    final UploadTask task;

    UploadCallback(UploadTask uploadTask) {
        task = uploadTask;
    }

    @Override
    public void onSuccess(MFile mFile) {
        // The position is the list size before the add, so it follows the order uploads finish.
        // For example, the second upload to return gets position 1.
        AttachFilesForT5 attachFilesForT5 = new AttachFilesForT5(mFile.fid, AttachFilesForT5.UPLOAD_CHILD_SCENE_PHOTO_STUDENT, task.presenter.attachFiles.size());
        task.presenter.attachFiles.add(attachFilesForT5);
        // submit once every picture has been uploaded
        if (task.presenter.attachFiles.size() == task.files.size()) {
            task.presenter.submitRecord(task.index, task.story, task.iconGroup, task.isChild, task.answerList, task.sceneId, task.collectionCount, task.title, task.count, task.score, task.extra, task.inputTime, task.outputTime, task.limitTime, task.appraiseTime, null, task.presenter.attachFiles, task.numberJ, task.numberZ, task.numberT, task.scoreType);
        }
    }

    /**
     * A failed upload adds nothing to the list. Its size then cannot reach the file count, so this
     * batch never calls submitRecord.
     */
    @Override
    public void onError(int code, String msg) {
        if (task.presenter.view.isActive()) {
            task.presenter.view.hideLoading();
            task.presenter.view.showElementName(task.index, "上传文件失败");
            ToastUtils.showMessage(task.presenter.context, code, msg);
        }
    }
}
