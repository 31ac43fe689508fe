package com.telritra.android.maker.presenter.classroom;

import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.Story;

import java.io.File;
import java.util.List;

/**
 * Runnable that uploads one picture, picked by fileIndex from files, and carries every
 * submitRecord argument so the callback can submit the batch.
 */
class UploadTask implements Runnable {
    final SubmitPresenter presenter;
    /**
     * The full picture path list, shared by every task in the batch; its size is the completion
     * target.
     */
    final List files;
    final int fileIndex;

    final int index;
    final Story story;
    final IconGroup group;
    final boolean isChild;
    final List extras;
    final String sceneId;
    final int classId;
    final String title;
    final int count;
    final int score;
    final int extra1;
    final int inputElapsed;
    final int outputElapsed;
    final int timeLimit;
    final int tryCount;
    final int part1;
    final int part2;
    final int part3;
    final int scoreType;

    UploadTask(SubmitPresenter presenter,List files, int fileIndex,
               int index, Story story,
                IconGroup group, boolean isChild, List extras,
               String sceneId, int classId, String title, int count, int score, int extra1,
               int inputElapsed, int outputElapsed , int timeLimit, int tryCount,
               int part1, int part2, int part3, int scoreType) {
        this.presenter = presenter;
        this.files = files;
        this.fileIndex = fileIndex;
        this.index = index;
        this.story = story;
        this.group = group;
        this.isChild = isChild;
        this.extras = extras;
        this.sceneId = sceneId;
        this.classId = classId;
        this.title = title;
        this.count = count;
        this.score = score;
        this.extra1 = extra1;
        this.inputElapsed = inputElapsed;
        this.outputElapsed = outputElapsed;
        this.timeLimit = timeLimit;
        this.tryCount = tryCount;

        this.part1 = part1;
        this.part2 = part2;
        this.part3 = part3;
        this.scoreType = scoreType;

    }
    @Override
    public void run() {
        // The cast assumes every entry in files is a String path.
        presenter.repository.uploadAttachment(new File((String) files.get(fileIndex)), new UploadCallback(this));
    }
}
