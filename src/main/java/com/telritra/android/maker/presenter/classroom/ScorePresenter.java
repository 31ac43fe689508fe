/*
 * Loads classroom scoring data and sends teacher scores to the server, reporting every outcome to
 * a TopicStatisticsView. Each public method starts one request, or a chain of them, through
 * scoreApi or topicApi; most callbacks first check view.isActive() and pass errors to the
 * token-expiry handler before showing a toast. Committing a score is staged: a voice, video or
 * picture file is uploaded first, its returned file id is written into the bean or detail, and
 * only then is the score sent. Picture batches share the attachFiles list with
 * ImageUploadCallback, which calls submitScore once every picture has come back.
 */
package com.telritra.android.maker.presenter.classroom;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.telritra.android.bean.SceneGroup;
import com.telritra.android.bean.Story;
import com.telritra.android.callback.LoadCallback;
import com.telritra.android.maker.data.bean.SceneResult;
import com.telritra.android.maker.data.bean.Score;
import com.telritra.android.maker.data.bean.SpeckProspect;
import com.telritra.android.maker.data.bean.SpeckStory;
import com.telritra.android.maker.data.bean.local.CommitScoreBean;
import com.telritra.android.maker.data.bean.local.SceneGroupOption;
import com.telritra.android.maker.data.bean.network.AttachFilesForT5;
import com.telritra.android.maker.data.bean.network.MFile;
import com.telritra.android.maker.data.bean.network.SchoolPavilionBean;
import com.telritra.android.maker.data.bean.network.Theme;
import com.telritra.android.maker.data.bean.network.TopicSelectedStatus;
import com.telritra.android.maker.data.bean.network.TopicStatistics;
import com.telritra.android.maker.data.bean.theme.ThemeSceneGroup;
import com.telritra.android.maker.data.bean.theme.TopicResult;
import com.telritra.android.maker.data.network.ScoreRemoteRepository;
import com.telritra.android.maker.data.network.TopicRemoteRepository;
import com.telritra.android.maker.data.remote.topic.TopicScoreApi;
import com.telritra.android.maker.learn.LearnFragmentFactory;
import com.telritra.android.maker.learn.contract.SceneScoreView;
import com.telritra.android.maker.learn.contract.TopicStatisticsView;
import com.telritra.android.maker.utils.ErrorHandler;
import com.telritra.android.maker.R;
import com.telritra.android.util.FileUtils;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.NetworkUtils;
import com.telritra.android.util.ToastUtils;
import com.ixririo.libs.httpclient.data.BaseResponse;
import com.ixririo.libs.httpclient.data.ListResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Implements SceneScoreView while reporting to a TopicStatisticsView; view, context, scoreApi and
 * attachFiles are package-private because ImageUploadTask and ImageUploadCallback reach into them.
 */
public class ScorePresenter implements SceneScoreView {
    final TopicStatisticsView view;
    Context context;
    final TopicScoreApi scoreApi;
    /**
     * Used for scene group and statistics requests; onDestroy cancels only scoreApi requests, not
     * these.
     */
    private final TopicRemoteRepository topicApi;

    public ScorePresenter(Context context, TopicStatisticsView topicListView) {
        this.view = topicListView;
        this.context = context;
        // Registers this presenter with the view in the constructor, before any request can be
        // started.
        this.view.setPresenter(this);
        scoreApi = new ScoreRemoteRepository();
        topicApi = new TopicRemoteRepository();
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {
        // Cancels pending scoreApi requests; requests started through topicApi are not cancelled
        // here.
        scoreApi.cancelRequests();
    }

    @Override
    public void showTopicStatus(TopicSelectedStatus status) {
        // On failure the view still receives an empty list, so it can render an empty state;
        // neither branch checks view.isActive().
        topicApi.fetchSceneGroups(status, new LoadCallback<ListResponse<ThemeSceneGroup>>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                ToastUtils.showShortToast(context, errorMsg);
                view.showThemeGroups(new ArrayList<ThemeSceneGroup>());
            }

            @Override
            public void onSuccess(ListResponse<ThemeSceneGroup> response) {
                view.showThemeGroups(response.data);
            }
        });
    }

    @Override
    public void showTopicScenes(SchoolPavilionBean.TopicTypeBean topicType, String loginUserId, String studentUserId, Theme theme, int year, int week, List<SceneGroup> sceneGroups, boolean loadSpeckStory) {
        // With loadSpeckStory true two requests run in sequence, queryTopicResult then
        // querySpeckStory, and the view is updated once with both; if the second fails the already
        // fetched result is not shown at all.
        scoreApi.queryTopicResult(topicType, loginUserId, studentUserId, theme, year, week, sceneGroups, new LoadCallback<TopicResult>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                        ToastUtils.showMessage(context, errorCode, errorMsg);
                    }
                }
            }

            @Override
            public void onSuccess(final TopicResult result) {
                if (loadSpeckStory) {
                    scoreApi.querySpeckStory(studentUserId, theme, year, week, sceneGroups, new LoadCallback<SpeckStory>() {
                        @Override
                        public void onError(int errorCode, String errorMsg) {
                            if (view.isActive()) {
                                if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                                    ToastUtils.showMessage(context, errorCode, errorMsg);
                                }
                            }
                        }

                        @Override
                        public void onSuccess(SpeckStory story) {
                            if (view.isActive()) {
                                view.showTopicResult(result, story);
                            }
                        }
                    });
                } else {
                    if (view.isActive()) {
                        // Without the second request the view gets the result with a null story.
                        view.showTopicResult(result, null);
                    }
                }
            }
        });
    }

    @Override
    public void showScoreRange(String userId, int year, int week) {
        // Without a connection only a toast appears and the method returns, so no request starts
        // and the view is not called; the other network checks in this class work the same way.
        if (!NetworkUtils.isNetworkConnected(context)) {
            ToastUtils.showShortToast(context, context.getString(R.string.bad_network));
            return;
        }
        topicApi.fetchWeekStatistics(userId, year, week, new LoadCallback<TopicStatistics>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                        ToastUtils.showMessage(context, errorCode, errorMsg);
                    }
                }
            }

            @Override
            public void onSuccess(TopicStatistics response) {
                if (view.isActive()) {
                    view.showStatisticsSummary(response);
                }
            }
        });
    }

    @Override
    public void hideGroupOption(final SceneGroupOption option) {
        // Calls updateSceneGroup and mirrors the outcome through setStatisticsEnabled for this
        // option's uuid and scene group index: true after success, false after an error. No
        // network or isActive check is made.
        topicApi.updateSceneGroup(option, new LoadCallback<BaseResponse>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                ToastUtils.showShortToast(context, errorMsg);
                view.setStatisticsEnabled(option.uuid, option.scene_group_index, false);
            }

            @Override
            public void onSuccess(BaseResponse result) {
                view.setStatisticsEnabled(option.uuid, option.scene_group_index, true);
            }
        });
    }

    @Override
    public void resetGroupOption(final SceneGroupOption option) {
        // Same pattern through lockSceneGroup, reporting via setStatisticsSelected with true on
        // success and false on error.
        topicApi.lockSceneGroup(option, new LoadCallback<BaseResponse>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                ToastUtils.showShortToast(context, errorMsg);
                view.setStatisticsSelected(option.uuid, option.scene_group_index, false);
            }

            @Override
            public void onSuccess(BaseResponse result) {
                view.setStatisticsSelected(option.uuid, option.scene_group_index, true);
            }
        });
    }

    @Override
    public void showGroupOption(final SceneGroupOption option) {
        // Calls resetSceneGroup and reports through setStatisticsFlag, true on success and false
        // on error.
        topicApi.resetSceneGroup(option, new LoadCallback<BaseResponse>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                ToastUtils.showShortToast(context, errorMsg);
                view.setStatisticsFlag(option.uuid, option.scene_group_index, false);
            }

            @Override
            public void onSuccess(BaseResponse result) {
                view.setStatisticsFlag(option.uuid, option.scene_group_index, true);
            }
        });
    }

    @Override
    public void showOptionDetail(final SceneGroupOption option) {
        // Calls unlockSceneGroup and reports through setStatisticsLocked with the same true or
        // false convention.
        topicApi.unlockSceneGroup(option, new LoadCallback<BaseResponse>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                ToastUtils.showShortToast(context, errorMsg);
                view.setStatisticsLocked(option.uuid, option.scene_group_index, false);
            }

            @Override
            public void onSuccess(BaseResponse result) {
                view.setStatisticsLocked(option.uuid, option.scene_group_index, true);
            }
        });
    }

    @Override
    public void showSceneRectList(List<Map<String, String>> requests, int groupIndex, int subIndex, int machine, int teacher, int group, int independent_study, Rect bounds) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            ToastUtils.showShortToast(context, context.getString(R.string.bad_network));
            return;
        }
        // Only requests goes to the server; the indices, the four counts and bounds are handed
        // unchanged to showStatisticsDetail together with the response.
        topicApi.fetchTopicStatistics(requests, new LoadCallback<TopicStatistics>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                        ToastUtils.showMessage(context, errorCode, errorMsg);
                    }
                }
            }

            @Override
            public void onSuccess(TopicStatistics response) {
                if (view.isActive()) {
                    view.showStatisticsDetail(response, requests, groupIndex, subIndex, machine, teacher, group, independent_study, bounds);
                }
            }
        });
    }

    @Override
    public void showSceneRects(List<Map<String, String>> requests, int groupIndex, int subIndex, int machine, int teacher, int group, int independent_study, Rect bounds) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            ToastUtils.showShortToast(context, context.getString(R.string.bad_network));
            return;
        }
        // Differs from showSceneRectList only in the endpoint, fetchScoreStatistics, and in
        // passing the result to view.showStatistics.
        topicApi.fetchScoreStatistics(requests, new LoadCallback<TopicStatistics>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                if (view.isActive()) {
                    if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                        ToastUtils.showMessage(context, errorCode, errorMsg);
                    }
                }
            }

            @Override
            public void onSuccess(TopicStatistics response) {
                if (view.isActive()) {
                    view.showStatistics(response, requests, groupIndex, subIndex, machine, teacher, group, independent_study, bounds);
                }
            }
        });
    }

    /**
     * Cleared at the start of each picture batch in showDetailList, grown by one entry per
     * successful upload in ImageUploadCallback, and compared there with the path count to decide
     * when to submit.
     */
    List<AttachFilesForT5> attachFiles = new ArrayList<>();

    @Override
    public void showSceneCommit(final SceneResult score, CommitScoreBean bean) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            ToastUtils.showShortToast(context, context.getString(R.string.bad_network));
            return;
        }
        // Always takes the stage 3 path, with no loading indicator, no stage3_score check and no
        // voice upload, unlike showSceneResult.
        submitManualScoreStage3(score, bean);
    }

    @Override
    public void showSceneResult(final SceneResult score, final CommitScoreBean bean) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            ToastUtils.showShortToast(context, context.getString(R.string.bad_network));
            return;
        }
        view.showLoading(context.getString(R.string.toast_wait_commit), null);
        // The key joins the 1-based scene group number and the story order: for scene_group_index
        // 2 and order 4 it is combineKey("3", "4"). The cast requires score to hold a Story.
        bean.scene_key = LearnFragmentFactory.getInstance().combineKey((bean.scene_group_index + 1) + "", ((Story) score.getData()).getOrder() + "");
        if (!TextUtils.isEmpty(bean.voicePath)) {
            // Upload the voice recording first, then commit the score with its file id
            scoreApi.uploadFileForText(new File(bean.voicePath), new LoadCallback<String>() {

                @Override
                public void onError(int errorCode, String errorMsg) {
                    if (view.isActive()) {
                        view.hideLoading();
                        if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                            ToastUtils.showMessage(context, errorCode, errorMsg);
                        }
                    }
                }

                @Override
                public void onSuccess(String result) {
                    // The uploaded file id is kept on the SceneResult and sent with the committed bean.
                    score.setVoiceFileId(result);
                    // The returned id must be a decimal integer string; for any other string
                    // parseInt throws NumberFormatException before either commit call is reached.
                    bean.audio_file_id = Integer.parseInt(result);

                    // Same choice as in the no-voice case, now with audio_file_id set on the bean.
                    if (bean.stage3_score != -1) {
                        submitManualScoreStage3(score, bean);
                    } else {
                        submitManualScoreStage5(score, bean);
                    }
                }
            });
        } else {
            // A stage 3 score of -1 means a stage 5 score is being committed
            if (bean.stage3_score != -1) {
                submitManualScoreStage3(score, bean);
            } else {
                submitManualScoreStage5(score, bean);
            }
        }
    }

    @Override
    public void showDetailList(final Score.Detail data, List<String> paths, String videoPath, final int sceneGroupProgress, final int sceneProgress, final boolean report) {

        // A video takes priority: when videoPath names an existing file only the video is uploaded
        // and the picture paths are ignored. This branch makes no network check and shows no
        // loading indicator.
        if (!TextUtils.isEmpty(videoPath) && FileUtils.fileExists(videoPath)) {
            scoreApi.uploadImage(new File(videoPath), new LoadCallback<MFile>() {

                @Override
                public void onError(int errorCode, String errorMsg) {
                    if (view.isActive()) {
                        view.hideLoading();
                        if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                            ToastUtils.showMessage(context, errorCode, errorMsg);
                        }
                    }
                }

                @Override
                public void onSuccess(MFile result) {
                    List<AttachFilesForT5> attachFilesForT5List = data.attachFilesForT5List;
                    if (attachFilesForT5List == null) {
                        attachFilesForT5List = new ArrayList<>();
                        data.attachFilesForT5List = attachFilesForT5List;
                    }
                    // Clearing first makes the video the detail's only attachment, so its order
                    // value, the list size at creation, is 0.
                    attachFilesForT5List.clear();
                    attachFilesForT5List.add(new AttachFilesForT5(result.fid,
                            AttachFilesForT5.UPLOAD_CHILD_SCENE_VIDEO_TEACHER,
                            attachFilesForT5List.size()));
                    submitScore(data, sceneGroupProgress, sceneProgress, report);
                }
            });
            return;
        }
        if (paths != null && paths.size() > 0) {
            if (paths != null && paths.size() > 0) {
                // Loading stays up until submitScore's callback or a failed upload in
                // ImageUploadCallback hides it.
                view.showLoading("上传图片中", null);
                // Reset so the count in ImageUploadCallback starts from zero for this batch.
                attachFiles.clear();
                // Pictures are uploaded one after another; the score is submitted once all are done
                ExecutorService threadPool = Executors.newSingleThreadExecutor();
                for (int i = 0; i < paths.size(); i++) {
                    final int index = i;
                    // Each task carries its own index into paths plus the score arguments; the
                    // callback of whichever upload brings attachFiles up to the path count passes
                    // them to submitScore.
                    threadPool.execute(new ImageUploadTask(this, paths, index, data, sceneGroupProgress, sceneProgress, report));
                }
                // shutdown still runs every task already queued; it only stops the executor from
                // taking new ones and lets its thread end after the last.
                threadPool.shutdown();
            }
            // Returning here means the direct submit below runs only when there is neither a
            // usable video nor any picture path.
            return;
        }
        submitScore(data, sceneGroupProgress, sceneProgress, report);

    }

    @Override
    public void showDetailScore(final Score.Detail data, final String audioPath, final int sceneGroupProgress, final int sceneProgress, final boolean report) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            ToastUtils.showShortToast(context, context.getString(R.string.bad_network));
            return;
        }
        view.showLoading(context.getString(R.string.toast_wait_commit), null);
        // With an audio path the file is uploaded first and its id and local path are written into
        // the detail before submitScore; an empty path submits at once.
        if (!TextUtils.isEmpty(audioPath)) {
            scoreApi.uploadFileForText(new File(audioPath), new LoadCallback<String>() {
                @Override
                public void onError(int errorCode, String errorMsg) {
                    if (view.isActive()) {
                        view.hideLoading();
                        if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                            ToastUtils.showMessage(context, errorCode, errorMsg);
                        }
                    }
                }

                @Override
                public void onSuccess(String result) {
                    data.audio_file_id = result;
                    data.audio_file_path = audioPath;
                    submitScore(data, sceneGroupProgress, sceneProgress, report);
                }
            });
        } else {
            submitScore(data, sceneGroupProgress, sceneProgress, report);
        }
    }

    /**
     * Package-private and final so ImageUploadCallback can call it. Every submission route for a
     * Score.Detail in this class ends here, sending the detail with the two progress indices and
     * the report flag.
     */
    final void submitScore(final Score.Detail data, final int sceneGroupProgress, final int sceneProgress, final boolean report) {
        scoreApi.updateScoreDetail(data, sceneGroupProgress, sceneProgress, report, new LoadCallback<Score.Detail>() {

            @Override
            public void onError(int errorCode, String errorMsg) {

                if (view.isActive()) {
                    view.hideLoading();
                    if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                        ToastUtils.showMessage(context, errorCode, errorMsg);
                    }
                }
            }

            @Override
            public void onSuccess(Score.Detail response) {
                LogUtils.log("提交成功---" + new Gson().toJson(response.attachFilesForT5List));
                if (view.isActive()) {
                    view.hideLoading();
                    // The manual score passed on is read from the detail that was sent, not from
                    // the response.
                    view.showDetailIndex(response, data.manual_score);
                }
            }
        });
    }

    private void submitManualScoreStage3(final SceneResult score, CommitScoreBean bean) {
        scoreApi.commitScore(bean, new LoadCallback<Score>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                if (view.isActive()) {
                    view.hideLoading();
                    if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                        ToastUtils.showMessage(context, errorCode, errorMsg);
                    }
                }
            }

            @Override
            public void onSuccess(Score response) {
                // The returned stage 3 score and lock state are written into the SceneResult
                // before the isActive check, so the model is updated even when the view is no
                // longer active.
                score.setManualScoreForT3(response.stage3_manual_score);
                score.setLocked(response.isLocked());
                if (view.isActive()) {
                    view.hideLoading();
                    view.clearStatistics();
                }
            }
        });
    }

    private void submitManualScoreStage5(final SceneResult<Story> score, CommitScoreBean bean) {
        // Unlike the stage 3 path, the bean's topic_id is first filled from the SceneResult.
        bean.topic_id = score.getTopicId();
        scoreApi.commitScore(bean, new LoadCallback<Score>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                if (view.isActive()) {
                    view.hideLoading();
                    if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                        ToastUtils.showMessage(context, errorCode, errorMsg);
                    }
                }
            }

            @Override
            public void onSuccess(Score response) {
                score.setManualScoreForT5(response.stage5_manual_score);
                score.setLocked(response.isLocked());
                if (view.isActive()) {
                    view.hideLoading();
                    view.clearStatistics();
                }
            }
        });
    }

    @Override
    public void showProspect(String userId, String topicId, int stepIndex, final SpeckProspect prospect, int year, int week, int score) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            ToastUtils.showShortToast(context, context.getString(R.string.bad_network));
            return;
        }
        view.showLoading(context.getString(R.string.toast_wait_commit), null);
        // Built from the formatted step number and the story's order with the same combineKey call
        // used for scene_key in showSceneResult.
        String scene_result_key = LearnFragmentFactory.getInstance().combineKey(LearnFragmentFactory.getInstance().formatStepNumber(stepIndex), String.valueOf(prospect.story.getOrder()));
        scoreApi.checkScoreStatus(userId, topicId, scene_result_key, stepIndex, year, week, score, new LoadCallback<Boolean>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                if (view.isActive()) {
                    view.hideLoading();
                    if (!ErrorHandler.handleTokenExpired(context, errorCode)) {
                        ToastUtils.showMessage(context, errorCode, errorMsg);
                    }
                }
            }

            @Override
            public void onSuccess(Boolean response) {
                // The Boolean response is not inspected: any successful reply stores score on the
                // prospect, whether or not the view is still active.
                prospect.score = score;
                if (view.isActive()) {
                    view.hideLoading();
                    view.hideStatistics();
                }
            }
        });
    }

}
