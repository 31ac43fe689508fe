package com.telritra.android.maker.presenter.classroom;

import com.telritra.android.maker.data.bean.Score;

import java.io.File;
import java.util.List;

/**
 * Starts the upload for one picture path. The arguments sceneGroupProgress, sceneProgress and
 * report are stored here as groupIndex, stageIndex and manual, and passed back to submitScore in
 * that same order.
 */
class ImageUploadTask implements Runnable {
    final ScorePresenter presenter;
    final List paths;
    final int index;

    final Score.Detail detail;
    final int groupIndex;
    final int stageIndex;
    final boolean manual;

    ImageUploadTask(ScorePresenter presenter, List paths, int index, Score.Detail data, int sceneGroupProgress, int sceneProgress, boolean report) {
        this.presenter = presenter;
        this.paths = paths;
        this.index = index;
        this.detail = data;
        this.groupIndex = sceneGroupProgress;
        this.stageIndex = sceneProgress;
        this.manual = report;
    }

    @Override
    public void run() {
        // The paths list is untyped, so every element must be a String, or the cast fails at
        // runtime.
        presenter.scoreApi.uploadAudio(new File((String) paths.get(index)), new ImageUploadCallback(this));
    }
}
