/*
 * Submits a learner's answers to the score service and reports the outcome to an ElementListView
 * by item index. saveElementData handles topic answers: it can upload one file first and then
 * submits with that file's id. saveStoryElement picks one upload path, either none, a single
 * image, several pictures through UploadTask and UploadCallback, or audio, and then calls
 * submitRecord. submitRecord works out lock, abandon and timeout flags before it calls
 * submitStoryAnswer. Both save methods stop at the retry dialog when there is no network.
 * Callbacks change the view only while isActive() is true.
 */
package com.telritra.android.maker.presenter.classroom;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.telritra.android.bean.ChildScene;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.Story;
import com.telritra.android.callback.LoadCallback;
import com.telritra.android.enums.ItemType;
import com.telritra.android.enums.ScoreType;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.R;
import com.telritra.android.maker.adpater.ThemeDataAdapter;
import com.telritra.android.maker.data.bean.network.AttachFilesForT5;
import com.telritra.android.maker.data.bean.network.MFile;
import com.telritra.android.maker.data.network.ScoreRemoteRepository;
import com.telritra.android.maker.data.remote.topic.TopicScoreApi;
import com.telritra.android.maker.learn.LearnFragmentFactory;
import com.telritra.android.maker.learn.contract.ElementListView;
import com.telritra.android.maker.learn.contract.StoryElementSaveView;
import com.telritra.android.util.FileUtils;
import app.json.adapter.GsonProvider;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.NetworkUtils;
import com.telritra.android.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SubmitPresenter implements StoryElementSaveView {

    final ElementListView view;
    final TopicScoreApi repository;
    Context context;

    /**
     * This list is shared with UploadCallback during a multi-picture upload. Its size is the
     * number of pictures uploaded so far. That size decides when to submit and gives each
     * attachment its position.
     */
    List<AttachFilesForT5> attachFiles = new ArrayList<>();

    public SubmitPresenter(Context context, ElementListView view) {
        this.view = view;
        this.context = context;
        view.setPresenter(this);

        repository = new ScoreRemoteRepository();
    }

    /**
     * Builds a non-cancelable dialog. The positive button runs the caller's listener, which calls
     * the same save method again with the same arguments. The negative button reports the index
     * back through showElementCount.
     */
    private void showRetryDialog(final int index, DialogInterface.OnClickListener dialogInterface) {
        new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT).setMessage(context.getString(R.string.bad_network)).setPositiveButton("重试", dialogInterface).setNegativeButton("退出", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                view.showElementCount(index);
            }
        }).setCancelable(false).create().show();
    }

    /**
     * Computes the flags sent with a story answer. lockFlag and abandonFlag are "0" or "1", and
     * every branch leaves at most one of them at "1". Later checks override earlier ones: first
     * the child or story rules, then scoreType, then input timeout, then output timeout.
     */
    void submitRecord(final int index, Story story, IconGroup iconGroup, boolean isChild, List<String> answerList, String sceneId, int collectionCount, String title, int count, int score, int extra, int inputTime, int outputTime, int limitTime, int appraiseTime, String audioFileId, List<AttachFilesForT5> attachFiles, int numberJ, int numberZ, int numberT, int scoreType) {

        String userId = AppContext.getInstance().getSession().getUser().id;
        int inputTimeType;
        int inputTimeLimit;
        int outputTimeType;
        String starContent;
        int childGroupIndex;
        String childSceneId;
        int outputTimeLimit;

        String lockFlag;
        String abandonFlag;

        // A child item takes its time rules and star multiple from its ChildScene. Its group index
        // is its position in the story's icon groups.
        if (isChild) {
            ChildScene childScene = iconGroup.getChildScene();
            childGroupIndex = story.getIconGroups().indexOf(iconGroup);

            LearnFragmentFactory factory = LearnFragmentFactory.getInstance();
            // The child scene id sent to the server is the count as text, for example count 4
            // gives "4".
            childSceneId = String.valueOf(count);
            factory.identity(childSceneId);
            starContent = childScene.getStarMultiple() + "";

            inputTimeType = childScene.getInputTimeType();
            inputTimeLimit = childScene.getInputTime();
            outputTimeType = childScene.getOutputTimeType();
            outputTimeLimit = childScene.getOutputTime();

            // Starting flags come from the group status. LOCK sets the lock flag, ABANDON sets the
            // abandon flag, and any other status sets neither.
            switch (iconGroup.getStatus()) {
                case LOCK:
                    abandonFlag = "0";
                    lockFlag = "1";
                    break;
                case ABANDON:
                    lockFlag = "0";
                    abandonFlag = "1";
                    break;
                default:
                    lockFlag = "0";
                    abandonFlag = "0";
                    break;
            }

            // ASR items keep their status flags unless scoreType is NO_SCORE_RED, which clears
            // both, or NO_SCORE_YELLOW, which forces lock. Other items that are neither upload nor
            // draw send scoreType -1. Upload and draw items clear both flags.
            if (ItemType.ASRChildScene.equals(iconGroup.getItemType())) {
                if (scoreType != ScoreType.NO_SCORE_RED.getValue()) {
                    if (scoreType == ScoreType.NO_SCORE_YELLOW.getValue()) {
                        abandonFlag = "0";
                        lockFlag = "1";
                    }
                } else {
                    lockFlag = "0";
                    abandonFlag = "0";
                }
            } else if (!ItemType.UploadChildScene.equals(iconGroup.getItemType()) && !ItemType.DrawChildScene.equals(iconGroup.getItemType())) {
                GsonProvider.getGson().toJson(answerList);
                scoreType = -1;
            } else {
                lockFlag = "0";
                abandonFlag = "0";
            }
            // Only child items scale the score. For example, a star multiple of 2 and a raw score
            // of 3 send 6.
            score = childScene.getStarMultiple() * score;

        } else {
            // A story-level answer sends the factory's default id and group index -1.
            childSceneId = LearnFragmentFactory.getInstance().getDefaultValue();
            starContent = story.getStarMultiple() + "";

            inputTimeType = story.getInputTimeType();
            inputTimeLimit = story.getInputTime();
            outputTimeType = story.getOutputTimeType();
            outputTimeLimit = story.getOutputTime();

            // A parent abandon wins first. After that, used-up tries with a zero score lock the
            // item. For example, max tries 3, current tries 3 and score 0 give lockFlag "1", while
            // the same tries with score 5 clear both flags.
            if (story.getParentAbandon()) {
                lockFlag = "0";
                abandonFlag = "1";
            } else if (story.getMaxTryTimes() <= story.getCurrentTryTimes() && score == 0) {
                abandonFlag = "0";
                lockFlag = "1";
            } else {
                lockFlag = "0";
                abandonFlag = "0";
            }
            childGroupIndex = -1;
        }

        // This check runs for both child and story answers, after their own rules. For child items
        // other than ASR, upload and draw, scoreType is already -1 by this point.
        if (ScoreType.NO_SCORE_RED.getValue() == scoreType) {
            lockFlag = "0";
            abandonFlag = "0";
        } else if (ScoreType.NO_SCORE_YELLOW.getValue() == scoreType) {
            abandonFlag = "0";
            lockFlag = "1";
        }

        // time type 1 sends no elapsed time; type 3 flags a timeout once the limit is reached
        String inputTimeFlag;
        // A timeout clears both lock and abandon, whatever was decided before. For example, limit
        // 60 and inputTime 75 give inputTimeFlag "1" with both flags "0".
        if (inputTimeType == 1) {
            inputTimeFlag = "0";
            inputTime = -1;
        } else if (inputTimeType == 3 && inputTime >= inputTimeLimit) {
            lockFlag = "0";
            abandonFlag = "0";
            inputTimeFlag = "1";
        } else {
            inputTimeFlag = "0";
        }

        String outputTimeFlag;
        // Same rule as for input. It runs last, so an output timeout also clears a lock that
        // scoreType set.
        if (outputTimeType == 1) {
            outputTimeFlag = "0";
            outputTime = -1;
        } else if (outputTimeType == 3 && outputTime >= outputTimeLimit) {
            lockFlag = "0";
            abandonFlag = "0";
            outputTimeFlag = "1";
        } else {
            outputTimeFlag = "0";
        }

        LogUtils.log("提交分数--------弃题--" + abandonFlag + "--锁题---" + lockFlag);

        // The response string goes to the row at index through showElementTitle. On failure the
        // loading state is hidden and the row shows an error label.
        repository.submitStoryAnswer(sceneId, userId, collectionCount, title, childGroupIndex, childSceneId, lockFlag, abandonFlag, "1", score, -1, inputTimeFlag, inputTime, outputTimeFlag, outputTime, scoreType, starContent, appraiseTime, limitTime, audioFileId, answerList, attachFiles, numberJ, numberZ, numberT, new LoadCallback<String>() {
            @Override
            public void onSuccess(String bean) {
                if (view.isActive()) {
                    view.hideLoading();
                    view.showElementTitle(index, bean);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (view.isActive()) {
                    view.hideLoading();
                    view.showElementName(index, "提交记录失败");
                    ToastUtils.showMessage(context, code, msg);
                }
            }
        });

    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {
        // Cancels pending repository requests, so later callbacks are less likely to reach a
        // destroyed view.
        repository.cancelRequests();
    }

    /**
     * Submits a topic answer. The selected ids are joined into one string first. If there is no
     * network, the retry dialog calls this method again with the same arguments and nothing is
     * shown as loading.
     */
    @Override
    public void saveElementData(final int index, final String title, final String collectionId,
                                final int code, final int levelNo, final String examinationInfo,
                                final int elementType, final Boolean isCorrect, final List<Integer> selectContent,
                                final int collectionCount, final int score, final String filePath,
                                final boolean abandon, final int numberJ, final int numberZ, final int numberT, final boolean appraiseTimeOver) {
        final String answerList = ThemeDataAdapter.joinIds(selectContent);
        final String userId = AppContext.getInstance().getSession().getUser().id;
        if (!NetworkUtils.isNetworkAvailable(context)) {
            showRetryDialog(index, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    saveElementData(index, title, collectionId, code, levelNo, examinationInfo, elementType, isCorrect, selectContent, collectionCount, score, filePath, abandon, numberJ, numberZ, numberT, appraiseTimeOver);
                }
            });
            return;
        }
        // Loading is shown only after the network check passes. Every path below hides it again on
        // success or failure, but only when the view is active.
        view.showLoading("正在提交", null);
        if (TextUtils.isEmpty(filePath)) {
            // isCorrect is sent as three states: null stays null, true becomes 1 and false becomes
            // 0. With no file path, the file id argument is null.
            repository.submitTopicAnswer(elementType, title, userId, collectionId, code, levelNo, isCorrect == null ? null : isCorrect ? 1 : 0, examinationInfo, answerList, collectionCount, score, null, abandon, appraiseTimeOver, numberJ, numberZ, numberT, new LoadCallback<String>() {
                @Override
                public void onSuccess(String bean) {
                    if (view.isActive()) {
                        view.hideLoading();
                        view.showElementTitle(index, bean);
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    if (view.isActive()) {
                        view.hideLoading();
                        view.showElementName(index, "提交记录失败");
                        ToastUtils.showMessage(context, code, msg);
                    }
                }
            });
        } else {
            // With a file path, the file is uploaded first and its returned id takes the place of
            // the null file id. An upload failure shows a different row label from a submit
            // failure.
            repository.uploadFileForText(new File(filePath), new LoadCallback<String>() {
                @Override
                public void onSuccess(String fileId) {
                    repository.submitTopicAnswer(elementType, title, userId, collectionId, code, levelNo, isCorrect == null ? null : isCorrect ? 1 : 0, examinationInfo, answerList, collectionCount, score, fileId, abandon, appraiseTimeOver, numberJ, numberZ, numberT, new LoadCallback<String>() {

                        @Override
                        public void onSuccess(String bean) {
                            if (view.isActive()) {
                                view.hideLoading();
                                view.showElementTitle(index, bean);
                            }
                        }

                        @Override
                        public void onError(int code, String msg) {
                            if (view.isActive()) {
                                view.hideLoading();
                                view.showElementName(index, "提交记录失败");
                                ToastUtils.showMessage(context, code, msg);
                            }
                        }
                    });
                }

                @Override
                public void onError(int code, String msg) {
                    if (view.isActive()) {
                        view.hideLoading();
                        view.showElementName(index, "上传文件失败");
                        ToastUtils.showMessage(context, code, msg);
                    }
                }
            });
        }
    }

    /**
     * Picks one path, checking in order. ClickChildScene items submit with no upload. An existing
     * examinationContent file is uploaded as an image. Then a non-empty picturePaths list is used,
     * then an existing audio file. Otherwise the answer is submitted as it is. picturePaths must
     * be non-null when the first two checks fail.
     */
    @Override
    public void saveStoryElement(final int index, final Story story, final IconGroup iconGroup, final boolean isChild, final List<String> answerList, final String sceneId, final int collectionCount, final String title, final int count, final int score, final int extra, final int inputTime, final int outputTime, final int limitTime, final int appraiseTime, final String filePath, final String examinationContent, final List<String> picturePaths, final int numberJ, final int numberZ, final int numberT, final int scoreType) {

        if (!NetworkUtils.isNetworkAvailable(context)) {
            showRetryDialog(index, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    saveStoryElement(index, story, iconGroup, isChild, answerList, sceneId, collectionCount, title, count, score, extra, inputTime, outputTime, limitTime, appraiseTime, filePath, examinationContent, picturePaths, numberJ, numberZ, numberT, scoreType);
                }
            });
            return;
        }

        if (iconGroup != null && ItemType.ClickChildScene.equals(iconGroup.getItemType())) {
            submitRecord(index, story, iconGroup, isChild, answerList, sceneId, collectionCount, title, count, score, extra, inputTime, outputTime, limitTime, appraiseTime, null, null, numberJ, numberZ, numberT, scoreType);

        } else if (!TextUtils.isEmpty(examinationContent) && FileUtils.fileExists(examinationContent)) {
            repository.uploadImage(new File(examinationContent), new LoadCallback<MFile>() {
                @Override
                public void onSuccess(MFile mFile) {
                    // This local list hides the shared field. The single image becomes an
                    // attachment at position 0, typed as the student video constant.
                    List<AttachFilesForT5> attachFiles = new ArrayList<>();
                    AttachFilesForT5 attachFilesForT5 = new AttachFilesForT5(mFile.fid, AttachFilesForT5.UPLOAD_CHILD_SCENE_VIDEO_STUDENT, attachFiles.size());
                    attachFiles.add(attachFilesForT5);
                    submitRecord(index, story, iconGroup, isChild, answerList, sceneId, collectionCount, title, count, score, extra, inputTime, outputTime, limitTime, appraiseTime, null, attachFiles, numberJ, numberZ, numberT, scoreType);


                }

                @Override
                public void onError(int code, String msg) {
                    if (view.isActive()) {
                        view.hideLoading();
                        view.showElementName(index, "上传文件失败");
                        ToastUtils.showMessage(context, code, msg);
                    }
                }
            });
        } else if (picturePaths.size() > 0) {
            // The list is emptied so UploadCallback counts from zero for this batch. Submission
            // happens once its size equals picturePaths.size().
            attachFiles.clear();
            // A single thread runs the tasks one after another. Each task only starts an upload,
            // and results arrive through UploadCallback. shutdown() lets queued tasks run but
            // accepts no new ones.
            ExecutorService executorService = Executors.newSingleThreadExecutor();
            for (int i = 0; i < picturePaths.size(); i++) {
                Runnable runnable = new UploadTask(this, picturePaths, i, index, story, iconGroup, isChild, answerList, sceneId, collectionCount, title, count, score, extra, inputTime, outputTime, limitTime, appraiseTime, numberJ, numberZ, numberT, scoreType);
                executorService.execute(runnable);

            }
            executorService.shutdown();
        } else if (!TextUtils.isEmpty(filePath) && FileUtils.fileExists(filePath)) {
            repository.uploadAudio(new File(filePath), new LoadCallback<MFile>() {
                @Override
                public void onSuccess(MFile mFile) {
                    LogUtils.log("上传音频成功，文件Id-----" + new Gson().toJson(mFile));
                    // The uploaded audio's fid becomes audioFileId, and no attachments are sent.
                    submitRecord(index, story, iconGroup, isChild, answerList, sceneId, collectionCount, title, count, score, extra, inputTime, outputTime, limitTime, appraiseTime, mFile.fid, null, numberJ, numberZ, numberT, scoreType);
                }

                @Override
                public void onError(int code, String msg) {
                    if (view.isActive()) {
                        view.hideLoading();
                        view.showElementName(index, "上传文件失败");
                        ToastUtils.showMessage(context, code, msg);
                    }
                }
            });

        } else {
            submitRecord(index, story, iconGroup, isChild, answerList, sceneId, collectionCount, title, count, score, extra, inputTime, outputTime, limitTime, appraiseTime, null, null, numberJ, numberZ, numberT, scoreType);
        }
    }
}
