/*
 * Uploads one picture of a multi-picture story answer, chosen by fileIndex from a shared list of
 * paths. The task also carries every story-answer argument. That lets UploadCallback call
 * submitRecord with them once the last upload succeeds. SubmitPresenter creates one task per path
 * and runs them on a single-thread executor. Each run only starts the upload through the
 * presenter's repository, and the result goes to a new UploadCallback bound to this task.
 */
package com.telritra.android.maker.presenter.classroom;

import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.Story;

import java.io.File;
import java.util.List;

class UploadTask implements Runnable {
    final SubmitPresenter presenter;
    /**
     * Holds the picture paths as strings. Its size is also the number of uploads UploadCallback
     * waits for before submitting.
     */
    final List files;
    final int fileIndex;

    /**
     * The row index in the view where the success or failure result is shown.
     */
    final int index;
    final Story story;
    final IconGroup iconGroup;
    final boolean isChild;
    final List answerList;
    final String sceneId;
    final int collectionCount;
    final String title;
    final int count;
    final int score;
    final int extra;
    final int inputTime;
    final int outputTime;
    final int limitTime;
    final int appraiseTime;
    final int numberJ;
    final int numberZ;
    final int numberT;
    final int scoreType;

    UploadTask(SubmitPresenter presenter,List files, int fileIndex,
               int index, Story story,
                IconGroup iconGroup, boolean isChild, List answerList,
               String sceneId, int collectionCount, String title, int count, int score, int extra,
               int inputTime, int outputTime , int limitTime, int appraiseTime,
               int numberJ, int numberZ, int numberT, int scoreType) {
        this.presenter = presenter;
        this.files = files;
        this.fileIndex = fileIndex;
        this.index = index;
        this.story = story;
        this.iconGroup = iconGroup;
        this.isChild = isChild;
        this.answerList = answerList;
        this.sceneId = sceneId;
        this.collectionCount = collectionCount;
        this.title = title;
        this.count = count;
        this.score = score;
        this.extra = extra;
        this.inputTime = inputTime;
        this.outputTime = outputTime;
        this.limitTime = limitTime;
        this.appraiseTime = appraiseTime;

        this.numberJ = numberJ;
        this.numberZ = numberZ;
        this.numberT = numberT;
        this.scoreType = scoreType;

    }
    @Override
    public void run() {
        // The element at fileIndex must be a String path, or the cast fails. The callback gets
        // this task so it can reach the presenter and the stored answer arguments.
        presenter.repository.uploadAttachment(new File((String) files.get(fileIndex)), new UploadCallback(this));
    }
}
