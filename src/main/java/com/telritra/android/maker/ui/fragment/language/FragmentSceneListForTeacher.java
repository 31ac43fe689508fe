/*
 * Shows a teacher one theme's scene results for the selected student, lets the teacher replay
 * recorded voices and set manual scores, and keeps star totals and group lock status in step with
 * the presenter. Setup data goes from newInstance through AppPrefs to initFooter, which fills
 * theme, topicType, year, week and stories. loadPage then fetches the subject once and asks the
 * presenter for scenes, whose answer reaches showTopicResult and fills the adapter. Adapter
 * callbacks send clicks to the voice players, the score dialogs and the group-status dialog, and
 * presenter answers come back through view methods such as showDetailIndex, which reload the list.
 * An EventBus subscription, registered in initFooter and removed in onDestroyView, takes
 * child-score submissions and theme changes, and for TOOLS topics year and week are sent as 0
 * wherever the code passes them on.
 */
package com.telritra.android.maker.ui.fragment.language;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.gcssloop.widget.PagerGridLayoutManager;
import com.gcssloop.widget.PagerGridSnapHelper;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.telritra.android.adapter.BaseAdapter;
import com.telritra.android.bean.BaseEvent;
import com.telritra.android.bean.Icon;
import com.telritra.android.bean.Story;
import com.telritra.android.bean.Subject;
import com.telritra.android.callback.LoadCallback;
import com.telritra.android.enums.ScoreType;
import com.telritra.android.enums.SentenceEnum;
import com.telritra.android.enums.TopicType;
import com.telritra.android.executor.TaskManager;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.MyApplication;
import com.telritra.android.maker.R;
import com.telritra.android.maker.adpater.ThemeDataAdapter;
import com.telritra.android.maker.adpater.language.AsrListForTeacherAdapter;
import com.telritra.android.maker.data.bean.SceneResult;
import com.telritra.android.maker.data.bean.SceneResultsGroup;
import com.telritra.android.maker.data.bean.Score;
import com.telritra.android.maker.data.bean.SpeckProspect;
import com.telritra.android.maker.data.bean.SpeckStory;
import com.telritra.android.maker.data.bean.SpeckStoryResultGroup;
import com.telritra.android.maker.data.bean.local.CommitChildScoreBean;
import com.telritra.android.maker.data.bean.local.CommitScoreBean;
import com.telritra.android.maker.data.bean.local.PermissionCode;
import com.telritra.android.maker.data.bean.local.SceneGroupOption;
import com.telritra.android.maker.data.bean.local.ToSceneListBean;
import com.telritra.android.maker.data.bean.network.SchoolPavilionBean;
import com.telritra.android.maker.data.bean.network.Theme;
import com.telritra.android.maker.data.bean.network.TopicSelectedStatus;
import com.telritra.android.maker.data.bean.network.TopicStatistics;
import com.telritra.android.maker.data.bean.network.User;
import com.telritra.android.maker.data.bean.theme.ThemeSceneGroup;
import com.telritra.android.maker.data.bean.theme.TopicResult;
import com.telritra.android.maker.learn.LearnFragmentFactory;
import com.telritra.android.maker.learn.contract.SceneScoreView;
import com.telritra.android.maker.learn.contract.TopicStatisticsView;
import com.telritra.android.maker.ui.activity.StudentReportActivity;
import com.telritra.android.maker.ui.activity.language.ChildSceneScoreActivity;
import com.telritra.android.maker.ui.fragment.base.BasePresenterListFragment;
import com.telritra.android.maker.utils.AppPrefs;
import com.telritra.android.maker.utils.FileTypeChecker;
import com.telritra.android.maker.widget.AnswerSituationDialog;
import com.telritra.android.maker.widget.ScoreDialog;
import com.telritra.android.maker.widget.ScoreForT3OrT6Dialog;
import com.telritra.android.maker.widget.ScoreSettingDialog;
import com.telritra.android.maker.widget.StudentInfoWidget;
import com.telritra.android.maker.widget.videoplay.CusLandscapeVideoPlayerActivity;
import com.telritra.android.util.AudioPlayer;
import com.telritra.android.util.AudioPlayer2;
import com.telritra.android.util.EventCodes;
import com.telritra.android.util.FileUtils;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

/**
 * List fragment whose rows are scene groups and story groups of one theme. It implements
 * TopicStatisticsView, so the presenter pushes results, group status and star totals back through
 * the show and set methods below.
 */
public class FragmentSceneListForTeacher extends BasePresenterListFragment<SceneResult<Story>, SceneScoreView> implements TopicStatisticsView {


    /**
     * Plays single voice files and URIs for every playback path. It is created in initFooter,
     * stopped before each click action and stopped again in onDestroyView.
     */
    AudioPlayer voicePlayer;
    /**
     * Set by createAdapter. It holds the scene groups and story groups that the cover clicks and
     * status updates read back by position or by sceneGroupIndex.
     */
    private AsrListForTeacherAdapter adapter;
    /**
     * Group-status menu created in initContent. onCoverClick reuses this one instance and resets
     * its reset count, answer state and listener on every open.
     */
    private AnswerSituationDialog sceneOptionDialog;
    /**
     * Last answer from showTopicResult, together with topicResult below. Playback and scoring
     * index into both, so they must be set before any row is clicked.
     */
    private SpeckStory speckStory;
    private TopicResult topicResult;
    private SchoolPavilionBean pavilion;
    /**
     * Stories from the handoff bean. showStarScoreDialog indexes this list by sceneIndex to get
     * the star multiple.
     */
    private ArrayList<Story> stories;
    private Theme theme;
    /**
     * Cached after the first successful loadSubject, so later loadPage calls skip the repository
     * load.
     */
    private Subject subject;


    /**
     * Star count labels that showStatisticsSummary fills, with the total in allStarText.
     */
    private TextView autoStarText;
    private TextView manualStarText;
    private TextView speckStoryStarText;
    private TextView violetStarText;
    private TextView allStarText;
    private View autoStarView, manualStarView, speckStoryStarView, allStarView;
    private StudentInfoWidget studentInfoWidget;
    /**
     * Receives picked image and video paths in onActivityResult and is dismissed after a detail
     * score is accepted. Every use checks it for null.
     */
    private ScoreSettingDialog mediaDialog;
    /**
     * Created anew for each type-2 score and dismissed in showDetailIndex once the presenter
     * accepts the score.
     */
    ScoreSettingDialog manualScoreDialog;


    /**
     * Filled in initFooter from the handoff bean and the account. loadPage and showStarScoreDialog
     * zero year and week for TOOLS topics, and that changes them for every later request.
     */
    private SchoolPavilionBean.TopicTypeBean topicType;
    private User studentUser;
    private User currentUser;
    private int year, week;

    /**
     * Reads the combined result of the group at this zero-based list index. showScoreDialog passes
     * groupIndex - 1, so a one-based group 2 reads list element 1.
     */
    private SceneResult<List<Story>> getGlobalResult(int group) {
        return topicResult.sceneResultsGroups.get(group).globalT1ToT3Result;
    }

    /**
     * Takes a one-based group number and a zero-based scene index. For example, group 2 with
     * sceneIndex 0 reads the first scene of list element 1.
     */
    private SceneResult<Story> getSceneResult(int group, int sceneIndex) {
        return topicResult.sceneResultsGroups.get(group - 1).sceneResults.get(sceneIndex);
    }

    /**
     * Here group is used directly as a zero-based index into speckStory.groups.
     */
    private SpeckProspect getSpeckProspect(int group, int sceneIndex) {
        return speckStory.groups.get(group).prospects.get(sceneIndex);
    }

    /**
     * Moves a player completion onto the main thread and drops it once the view is destroyed, so a
     * listener can touch views. A null listener is ignored.
     */
    private void runCallbackIfAttached(AudioPlayer.PlayCompleteListener listener, long millis) {
        if (listener != null) {
            TaskManager.getInstance().getExecutors().mainThread().execute(new Runnable() {
                @Override
                public void run() {
                    if (!isViewDestroyed()) {
                        listener.onComplete(millis);
                    }
                }
            });
        }

    }

    /**
     * Does the same main-thread hop and destroyed-view check as runCallbackIfAttached.
     * playVoicePath uses this one, and so the icon chain and recorded-answer playback get their
     * completions through it.
     */
    private void runCallbackIfAttachedAsync(AudioPlayer.PlayCompleteListener listener, long millis) {
        if (listener != null) {
            TaskManager.getInstance().getExecutors().mainThread().execute(new Runnable() {
                @Override
                public void run() {
                    if (!isViewDestroyed()) {
                        listener.onComplete(millis);
                    }
                }
            });
        }

    }

    /**
     * Plays icons one after another. Each step posts an IconVoicePlayer after 200 ms, and that
     * player's completion calls back here with index + 1. With three icons it plays 0, 1 and 2 and
     * then calls listener with -1. An empty list calls listener at once on the caller's thread.
     * listener must be non-null, because the end case calls it without a check.
     */
    final void playIconVoices(List<Icon> icons, int index, AudioPlayer.PlayCompleteListener listener) {
        if (index >= icons.size()) {
            listener.onComplete(-1);
            return;
        }

        // The 200 ms delay also leaves a short gap between consecutive clips.
        postDelayedTask(new IconVoicePlayer(this, icons, index, listener), 200);
    }

    /**
     * An empty uri shows a toast and turns clicks back on here without calling listener, so
     * callers need not handle that case.
     */
    private void playVoiceUri(String uri, AudioPlayer.PlayCompleteListener listener) {
        if (TextUtils.isEmpty(uri)) {
            ToastUtils.showShortToast(getContext(), "无语音播放");
            adapter.setClickEnabled(true);
            return;
        }
        voicePlayer.playUri(Uri.parse(uri), millis -> runCallbackIfAttached(listener, millis), false);
    }

    /**
     * Pauses the shared AudioPlayer2 first, so its audio does not overlap this clip. An empty path
     * works as in playVoiceUri: a toast, clicks back on, and listener never called. That also ends
     * an icon chain at that icon.
     */
    final void playVoicePath(String path, AudioPlayer.PlayCompleteListener listener) {
        if (TextUtils.isEmpty(path)) {
            ToastUtils.showShortToast(getContext(), "无语音播放");
            adapter.setClickEnabled(true);
            return;
        }
        AudioPlayer2.getInstance(getContext()).pause();
        voicePlayer.playFile(path, millis -> runCallbackIfAttachedAsync(listener, millis), false);
    }


    /**
     * Clicks stay disabled until the whole icon chain of the group's combined result has played.
     * Here group is a zero-based list index.
     */
    private void playGlobalResultVoice(int group) {
        adapter.setClickEnabled(false);
        playIconVoices(
                ThemeDataAdapter.getPalaceIcons(topicResult.sceneResultsGroups.get(group).globalT1ToT3Result.getData()),
                0,
                new AudioPlayer.PlayCompleteListener() {
                    @Override
                    public void onComplete(long millis) {
                        TaskManager.getInstance().getExecutors().mainThread().execute(new Runnable() {
                            @Override
                            public void run() {
                                adapter.setClickEnabled(true);
                            }
                        });
                    }
                }
        );
    }

    /**
     * Plays the icon voices of one scene's story. Here group is a zero-based list index and
     * sceneIndex picks the scene inside it.
     */
    private void playSceneResultVoice(int group, int sceneIndex) {
        adapter.setClickEnabled(false);
        playIconVoices(
                ThemeDataAdapter.getStoryIcons(topicResult.sceneResultsGroups.get(group).sceneResults.get(sceneIndex).getData()),
                0,
                new AudioPlayer.PlayCompleteListener() {
                    @Override
                    public void onComplete(long millis) {
                        TaskManager.getInstance().getExecutors().mainThread().execute(new Runnable() {
                            @Override
                            public void run() {
                                adapter.setClickEnabled(true);
                            }
                        });

                    }
                }
        );
    }


    /**
     * Plays what the student recorded for one scene. For VOICE stories that is the sentence's
     * local file, which must exist; for other types it is the result's voice URI. Clicks stay off
     * until playback ends or a check fails.
     */
    private void playResultVoice(int group, int position) {
        adapter.setClickEnabled(false);
        SceneResult<Story> sceneResult = topicResult.sceneResultsGroups.get(group).sceneResults.get(position);
        if (sceneResult.getData().getType() == SentenceEnum.VOICE.value()) {
            String srcPath = sceneResult.getData().getSentence().getSrcPath();
            if (TextUtils.isEmpty(srcPath) || !FileUtils.fileExists(srcPath)) {
                ToastUtils.showShortToast(getActivity(), "无语音播放");
                adapter.setClickEnabled(true);
                return;
            }
            playVoicePath(srcPath, new AudioPlayer.PlayCompleteListener() {
                @Override
                public void onComplete(long millis) {
                    TaskManager.getInstance().getExecutors().mainThread().execute(new Runnable() {
                        @Override
                        public void run() {
                            adapter.setClickEnabled(true);
                        }
                    });

                }
            });
        } else {
            playVoiceUri(sceneResult.getVoiceUri(), new AudioPlayer.PlayCompleteListener() {
                @Override
                public void onComplete(long millis) {
                    TaskManager.getInstance().getExecutors().mainThread().execute(new Runnable() {
                        @Override
                        public void run() {
                            adapter.setClickEnabled(true);
                        }
                    });

                }
            });
        }

    }

    /**
     * Plays the sentence's source file without the file-existence check of playResultVoice;
     * playVoicePath still catches an empty path.
     */
    private void playSentenceVoice(int group, int position) {
        adapter.setClickEnabled(false);
        SceneResult<Story> sceneResult = topicResult.sceneResultsGroups.get(group).sceneResults.get(position);

        String srcPath = sceneResult.getData().getSentence().getSrcPath();

        playVoicePath(srcPath, new AudioPlayer.PlayCompleteListener() {
            @Override
            public void onComplete(long millis) {
                // No main-thread post here, because runCallbackIfAttachedAsync already delivers
                // this call on the main thread.
                adapter.setClickEnabled(true);
            }
        });
    }


    /**
     * Matches by group id when one is given, and otherwise by sceneGroupIndex. For example, an
     * empty id with index 3 matches every group whose sceneGroupIndex is 3.
     */
    private boolean matchesGroup(SceneResultsGroup group, String id, int sceneGroupIndex) {
        if (TextUtils.isEmpty(id)) {
            return group.sceneGroupIndex == sceneGroupIndex;
        } else {
            return group.id.equals(id);
        }
    }

    /**
     * Makes the same choice as playResultVoice, but for a story prospect: the local file for VOICE
     * stories, otherwise prospect.voiceUrl. Here group indexes speckStory.groups from zero.
     */
    private void playProspectVoice(int group, int position) {
        adapter.setClickEnabled(false);
        SpeckProspect prospect = speckStory.groups.get(group).prospects.get(position);
        if (prospect.story.getType() == SentenceEnum.VOICE.value()) {
            String srcPath = prospect.story.getSentence().getSrcPath();
            if (TextUtils.isEmpty(srcPath) || !FileUtils.fileExists(srcPath)) {
                ToastUtils.showShortToast(getActivity(), "无语音播放");
                adapter.setClickEnabled(true);
                return;
            }
            playVoicePath(srcPath, new AudioPlayer.PlayCompleteListener() {
                @Override
                public void onComplete(long millis) {
                    adapter.setClickEnabled(true);
                }
            });
        } else {
            playVoiceUri(prospect.voiceUrl, new AudioPlayer.PlayCompleteListener() {
                @Override
                public void onComplete(long millis) {
                    adapter.setClickEnabled(true);
                }
            });
        }
    }

    private void clearPendingState() {
    }


    /**
     * Builds a finished manual stage-3 score (is_finish 1, type 1) for a group's combined result
     * and submits it through presenter.showSceneCommit. The progress and lock values come from the
     * group. TOOLS topics send year and week as 0.
     */
    private void commitGlobalT3Score(final SceneResult sceneResult,
                                     SceneResultsGroup sceneResultsGroup,
                                     int groupIndex, int isLock, int sceneGroupProgress, int sceneProgress,
                                     String scene_key,
                                     int score) {
        LogUtils.log("开始全局T3评分");
        CommitScoreBean bean = new CommitScoreBean();

        bean.id = sceneResult.getId();
        bean.topic_id = sceneResultsGroup.topicId;
        bean.user_id = studentUser.id;
        bean.scene_group_index = groupIndex;
        if (topicType.getType() == TopicType.TOOLS.getValue()) {
            bean.week = 0;
            bean.year = 0;
        } else {
            bean.week = week;
            bean.year = year;
        }
        bean.stage3_manual_score = score;
        bean.type = 1;
        bean.is_finish = 1;
        bean.nextIconIsLocked = isLock;
        bean.sceneGroupProgress = sceneGroupProgress;
        bean.sceneProgress = sceneProgress;
        bean.scene_key = scene_key;
        presenter.showSceneCommit(sceneResult, bean);

    }

    /**
     * Builds the same bean as commitGlobalT3Score, but for a single scene result, and submits it
     * through presenter.showSceneResult instead of showSceneCommit.
     */
    private void commitT3Score(final SceneResult sceneResult,
                               SceneResultsGroup sceneResultsGroup,
                               int groupIndex, int isLock, int sceneGroupProgress, int sceneProgress,
                               String scene_key,
                               int score) {
        LogUtils.log("开始T3评分");
        CommitScoreBean bean = new CommitScoreBean();

        bean.id = sceneResult.getId();
        bean.topic_id = sceneResultsGroup.topicId;
        bean.user_id = studentUser.id;
        bean.scene_group_index = groupIndex;
        if (topicType.getType() == TopicType.TOOLS.getValue()) {
            bean.week = 0;
            bean.year = 0;
        } else {
            bean.week = week;
            bean.year = year;
        }
        bean.stage3_manual_score = score;
        bean.is_finish = 1;
        bean.type = 1;
        bean.nextIconIsLocked = isLock;
        bean.sceneGroupProgress = sceneGroupProgress;
        bean.sceneProgress = sceneProgress;
        bean.scene_key = scene_key;
        presenter.showSceneResult(sceneResult, bean);

    }



    /**
     * Serializes the setup into a ToSceneListBean stored in AppPrefs under a fixed key, and leaves
     * the argument Bundle empty. initFooter reads the bean back through takeStringValue. Any
     * exception is logged and null is returned, so callers must check the result.
     */
    public static FragmentSceneListForTeacher newInstance(int userType,
                                                          SchoolPavilionBean.TopicTypeBean topicType,
                                                          Theme theme, int year, int week, ArrayList<Story> stories) {
        try {
            Bundle args = new Bundle();
            FragmentSceneListForTeacher f = new FragmentSceneListForTeacher();
            ToSceneListBean toSceneListBean = new ToSceneListBean(userType, topicType, theme, year, week, stories);
            AppPrefs.getInstance().saveObject("KEY_SCENE_LIST_STUDENT_FRAGMENT", toSceneListBean);
            f.setArguments(args);
            return f;
        } catch (Exception e) {
            LogUtils.log("异常信息-----" + e.toString());
        }
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.asr_scene_fragment_list;
    }

    /**
     * Acts only on RESULT_OK. Request 102 brings images, 104 a video, and 200 the return from the
     * app settings screen opened in onRequestPermissionsResult. Any other code is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == 102) {
            // 图片选择
            List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);

            // The whole selection is dropped if any picked file is missing or is not an image. So
            // mediaDialog only ever receives a list in which every path passed both checks.
            List<String> lists = new ArrayList<>();
            for (LocalMedia media : localMedia) {
                File file = new File(media.getRealPath());
                if (!file.exists()) {
                    ToastUtils.showShortToast(getContext(), "获取图片文件失败");
                    return;
                }
                if (!FileTypeChecker.isImageFile(file.getAbsolutePath())) {
                    ToastUtils.showShortToast(getContext(), "添加失败，请选择图片文件~");
                    return;
                }
                lists.add(file.getPath());
            }
            if (mediaDialog != null) {
                mediaDialog.setAnswers(lists);
            }
            return;
        }
        if (requestCode == 104) {

            // 视频选择
            List<LocalMedia> selectMedia = PictureSelector.obtainMultipleResult(data);
            // Only the first selected video is used. Nothing is handed over when mediaDialog has
            // not been created.
            LocalMedia localMedia = selectMedia.get(0);
            LogUtils.log("选择的视频-----" + new Gson().toJson(selectMedia));
            // The video gets the same existence and type checks as the images, and its path
            // becomes mediaDialog's remark.
            File file = new File(localMedia.getRealPath());
            if (!file.exists()) {
                ToastUtils.showShortToast(getContext(), "获取视频文件失败");
                return;
            }
            if (!FileTypeChecker.isVideoFile(file.getAbsolutePath())) {
                ToastUtils.showShortToast(getContext(), "添加失败，请选择视频文件~");
                return;
            }
            if (mediaDialog != null) {
                mediaDialog.setRemark(file.getPath());
            }
            return;
        }

        if (requestCode == 200) {
            clearPendingState();
        }
    }

    @Override
    protected BaseAdapter createAdapter() {


        // Needs pavilion and theme, which initFooter sets. hasTaskT1ToT3 and isGlobalTask depend
        // on the pavilion, and isReport is true when the logged-in user's type is 3.
        boolean hasTaskT1ToT3 = LearnFragmentFactory.getInstance().hasTaskT1ToT3(pavilion.getPavilionId());
        boolean isGlobalTask = LearnFragmentFactory.getInstance().isGlobalIcons(pavilion.getPavilionId());
        boolean isReport = AppContext.getInstance().getAccount().getCurrentUser().type == 3;

        adapter = new AsrListForTeacherAdapter(getContext(), theme.cover, hasTaskT1ToT3, isReport, isGlobalTask);
        adapter.setListener(new AsrListForTeacherAdapter.OnSceneActionListener() {


            @Override
            public void onVideoPlayClick(int group, int position) {

                // Here position, not group, selects the row; the video and its cover both come
                // from that group.
                SceneResultsGroup sceneResultsGroup = ((AsrListForTeacherAdapter) adapter).getData().get(position);
                String videoUrl = sceneResultsGroup.video.getSrcPath();
                String cover = sceneResultsGroup.background.getSrcPath();
                CusLandscapeVideoPlayerActivity.startRightNow(getContext(), videoUrl, cover);

            }

            @Override
            public void onSceneItemClick(int group, int position, int type) {
                // type 0 plays the group's combined result, type 1 one scene's story icons, and
                // type 2 the sentence source file.
                if (type == 0) {
                    playGlobalResultVoice(group);
                } else if (1 == type) {
                    playSceneResultVoice(group, position);
                } else if (2 == type) {
                    playSentenceVoice(group, position);
                }
            }

            @Override
            public void onSceneItemLongClick(int group, int position, int type) {
                // Stops the current clip first. A long press does something only for type 2, where
                // it plays the student's recording.
                voicePlayer.stop();
                if (2 == type) {
                    playResultVoice(group, position);
                }
            }

            @Override
            public void onSceneResultUpdate(SceneResultsGroup sceneResultsGroup, int group, int position, int type) {
                voicePlayer.stop();
                showScoreDialog(sceneResultsGroup, group, position, type);
            }

            @Override
            public void onSpeckStoryClick(int groupIndex, int itemIndex) {
                voicePlayer.stop();
                playProspectVoice(groupIndex, itemIndex);
            }

            @Override
            public void onSpeckStoryLongClick(int groupIndex, int sceneIndex) {

                voicePlayer.stop();
                showStarScoreDialog(groupIndex, sceneIndex);
            }

            @Override
            public void onSceneResultSelected(int group, SceneResult<Story> sceneResult, int child) {

                // Opens the per-child scoring screen. It passes the lock flag as a boolean (1
                // means locked) and the scene's progress values.
                boolean nextIconIsLocked = false;
                int sceneGroupProgress = sceneResult.getSceneGroupProgress();
                int sceneProgress = sceneResult.getSceneProgress();
                if (sceneResult.getNextIconIsLocked() == 1) {
                    nextIconIsLocked = true;
                }
                clearPendingState();
                ChildSceneScoreActivity.launch(getContext(), sceneResult, nextIconIsLocked, sceneGroupProgress, sceneProgress);
            }

            @Override
            public void onCoverClick(int controlType, int sceneGroupIndex, int position) {

                // The default of 2 is kept when no row matches sceneGroupIndex or when controlType
                // is neither 1 nor 2. In those cases the dialog keeps its previous reset count.
                int sceneSituation = 2;
                if (controlType == 1) {
                    // position picks the row for the completed check, and sceneGroupIndex finds
                    // the row whose status fills the dialog. Confirmed or finished groups cannot
                    // be changed.
                    List<SceneResultsGroup> dataList = ((AsrListForTeacherAdapter) adapter).getData();
                    if (dataList.get(position).isConfirm || dataList.get(position).isFinish) {
                        ToastUtils.showShortToast(getContext(), "图景已完成，不允许修改图景状态");
                        return;
                    }
                    for (int i = 0; i < dataList.size(); i++) {
                        if (dataList.get(i).sceneGroupIndex == sceneGroupIndex) {
                            sceneOptionDialog.setResetCount(dataList.get(i).resetCount);
                            // Situation codes are 0 for locked, 1 for open and in progress, and 2
                            // for finished. A lock takes priority over finished.
                            if (dataList.get(i).isLock) {
                                sceneSituation = 0;
                            } else if (dataList.get(i).isFinish) {
                                sceneSituation = 2;
                            } else {
                                sceneSituation = 1;
                            }
                            sceneOptionDialog.setAnswerState(sceneSituation);
                            break;
                        }
                    }
                }
                if (controlType == 2) {
                    // Same lookup and codes, but over the story groups.
                    List<SpeckStoryResultGroup> dataList = ((AsrListForTeacherAdapter) adapter).getStoryGroups();
                    if (dataList.get(position).isConfirm || dataList.get(position).isFinish) {
                        ToastUtils.showShortToast(getContext(), "图景已完成，不允许修改图景状态");
                        return;
                    }
                    for (int i = 0; i < dataList.size(); i++) {
                        if (dataList.get(i).sceneGroupIndex == sceneGroupIndex) {
                            sceneOptionDialog.setResetCount(dataList.get(i).resetCount);
                            if (dataList.get(i).isLock) {
                                sceneSituation = 0;
                            } else if (dataList.get(i).isFinish) {
                                sceneSituation = 2;
                            } else {
                                sceneSituation = 1;
                            }
                            sceneOptionDialog.setAnswerState(sceneSituation);
                            break;
                        }
                    }
                }

                // The listener is replaced on every open, so it always captures this click's
                // controlType and sceneGroupIndex.
                sceneOptionDialog.setListener(new AnswerSituationDialog.OnAnswerSelectedListener() {
                    @Override
                    public void onSituationSelected(int index) {
                        // Each choice sends the group's control type and index, plus the theme id
                        // with year and week (0 for TOOLS).
                        SceneGroupOption sceneGroupOption = new SceneGroupOption();
                        sceneGroupOption.control_type = controlType;
                        sceneGroupOption.scene_group_index = sceneGroupIndex;

                        TopicSelectedStatus status = new TopicSelectedStatus();
                        status.setId(theme.id);
                        if (topicType.getType() == TopicType.TOOLS.getValue()) {
                            status.setYear(0);
                            status.setWeek(0);
                        } else {
                            status.setWeek(week);
                            status.setYear(year);
                        }
                        sceneGroupOption.status = status;
                        // Choices 1 and 2 go straight to the presenter. Choices 3 (confirm) and 4
                        // (reset) first need their permission codes. Any other index does nothing.
                        switch (index) {
                            case 1:
                                presenter.showGroupOption(sceneGroupOption);
                                break;
                            case 2:
                                presenter.showOptionDetail(sceneGroupOption);
                                break;
                            case 3:
                                //图景菜单——确认评分
                                if (!AppContext.getInstance().getPermissionState().getPermissionCodes().contains(PermissionCode.CONFIRM_SCENE_GROUP.toString())) {
                                    ToastUtils.showShortToast(getActivity(), getString(R.string.no_permission));
                                    return;
                                }
                                presenter.hideGroupOption(sceneGroupOption);
                                break;
                            case 4:
                                //图景菜单——重置评分
                                if (!AppContext.getInstance().getPermissionState().getPermissionCodes().contains(PermissionCode.RESET_SCENE_GROUP.toString())) {
                                    ToastUtils.showShortToast(getActivity(), getString(R.string.no_permission));
                                    return;
                                }
                                presenter.resetGroupOption(sceneGroupOption);
                                break;
                            default:
                                break;
                        }
                    }
                });
                // A finished theme blocks the dialog with a toast. The listener set above stays in
                // place for the next open.
                if (theme.isFinish == 1) {
                    ToastUtils.showShortToast(getContext(), "该主题已完成，不可更改图景分组状态！");
                } else {
                    sceneOptionDialog.show();
                }
            }
        });

        return adapter;
    }

    /**
     * Every type needs the manual-score permission. groupIndex is one-based here: type 0 scores
     * the combined result of list element groupIndex - 1, and type 1 a single scene, both through
     * ScoreDialog. Type 2 opens ScoreSettingDialog for the scene story's score type. Progress and
     * lock values are read from the group before any dialog opens.
     */
    private void showScoreDialog(SceneResultsGroup sceneResultsGroup, int groupIndex, int child, int type) {

        int sceneGroupProgress = sceneResultsGroup.sceneGroupProgress;
        int sceneProgress = sceneResultsGroup.sceneProgress;
        int isLock = sceneResultsGroup.nextIconIsLocked;
        if (type == 0) {
            if (!AppContext.getInstance().getPermissionState().getPermissionCodes().contains(PermissionCode.MANAIAL_SCORE.toString())) {
                ToastUtils.showShortToast(getActivity(), getString(R.string.no_permission));
                return;
            }
            final SceneResult sceneResult = getGlobalResult(groupIndex - 1);
            String key = LearnFragmentFactory.getInstance().combineKey(String.valueOf(groupIndex), String.valueOf(0));

            clearPendingState();
            ScoreDialog scoreDialog = new ScoreDialog(getContext());
            scoreDialog.showWithListener(score ->
                    commitGlobalT3Score(sceneResult, sceneResultsGroup, groupIndex, isLock, sceneGroupProgress, sceneProgress, key, score));
        } else if (1 == type) {
            if (!AppContext.getInstance().getPermissionState().getPermissionCodes().contains(PermissionCode.MANAIAL_SCORE.toString())) {
                ToastUtils.showShortToast(getActivity(), getString(R.string.no_permission));
                return;
            }
            final SceneResult sceneResult = getSceneResult(groupIndex, child);
            // Type 1 builds the same key as type 0, with groupIndex first and 0 second.
            String key = LearnFragmentFactory.getInstance().combineKey(String.valueOf(groupIndex), String.valueOf(0));

            clearPendingState();
            ScoreDialog scoreDialog = new ScoreDialog(getContext());
            scoreDialog.showWithListener(score ->
                    commitT3Score(sceneResult, sceneResultsGroup, groupIndex, isLock, sceneGroupProgress, sceneProgress, key, score));

        } else if (2 == type) {
            if (!AppContext.getInstance().getPermissionState().getPermissionCodes().contains(PermissionCode.MANAIAL_SCORE.toString())) {
                ToastUtils.showShortToast(getActivity(), getString(R.string.no_permission));
                return;
            }
            clearPendingState();
            final SceneResult<Story> sceneResult = getSceneResult(groupIndex, child);
            final Story story = sceneResult.getData();
            ScoreType scoreType = story.getScoreType();
            manualScoreDialog = new ScoreSettingDialog(getContext(),  scoreType, getChildFragmentManager());
            manualScoreDialog.showDefault(new ScoreSettingDialog.ScoreSettingListener() {
                @Override
                public void submit(int score, String content) {
                    LogUtils.log("开始T5评分无子题");
                    // Only the first detail is updated. A null detail list makes submit send
                    // nothing.
                    if (sceneResult.getDetail() != null) {
                        Score.Detail detail = sceneResult.getDetail().get(0);
                        detail.story = story;
                        // Outside TOOLS topics, the detail keeps its own week and year.
                        if (topicType.getType() == TopicType.TOOLS.getValue()) {
                            detail.week = 0;
                            detail.year = 0;
                        }
                        // The score goes into a different detail field for each score type. It
                        // goes into manual_score for the evaluation, ASR and yellow types,
                        // direct_manual_score for red, and purple_direct_manual_score for violet.
                        // Any other type sends nothing.
                        switch (scoreType) {
                            case EVALUATION:
                            case EVALUATION_OR_MANUAL:
                            case ASR:
                            case ASR_OR_MANUAL:
                            case NO_SCORE_YELLOW:
                                detail.manual_score = score;
                                // These types are sent only when icon_index is -1. Any other value
                                // shows a toast and submits nothing.
                                if (detail.icon_index != -1) {
                                    ToastUtils.showShortToast(getContext(), "图景索引有误");
                                } else {
                                    presenter
                                        .showDetailScore(detail, content, sceneResult.getSceneGroupProgress(), sceneResult.getSceneProgress(),
                                            (sceneResult.getNextIconIsLocked() == 1) ? true : false);
                                }
                                break;
                            case NO_SCORE_RED:
                                //直接人工评测-红色
                                detail.direct_manual_score = score;
                                presenter
                                    .showDetailScore(detail, content, sceneResult.getSceneGroupProgress(), sceneResult.getSceneProgress(),
                                        (sceneResult.getNextIconIsLocked() == 1) ? true : false);
                                break;
                            case NO_SCORE_VIOLET:
                                //直接人工评测-紫色
                                detail.purple_direct_manual_score = score;
                                presenter
                                    .showDetailScore(detail, content, sceneResult.getSceneGroupProgress(), sceneResult.getSceneProgress(),
                                        (sceneResult.getNextIconIsLocked() == 1) ? true : false);
                                break;
                            default:
                                break;
                        }
                    }
                }

            });
        }
    }

    /**
     * Needs the manual-score permission. The chosen score is multiplied by the star multiple of
     * stories[sceneIndex], so 3 with a multiple of 2 sends 6. For TOOLS topics it zeroes the
     * fragment's year and week fields, not only the values of this request.
     */
    private void showStarScoreDialog(int groupIndex, int sceneIndex) {
        if (!AppContext.getInstance().getPermissionState().getPermissionCodes().contains(PermissionCode.MANAIAL_SCORE.toString())) {
            ToastUtils.showShortToast(getActivity(), getString(R.string.no_permission));
            return;
        }
        clearPendingState();
        final SpeckProspect prospect = getSpeckProspect(groupIndex, sceneIndex);
        ScoreForT3OrT6Dialog scoreForT3OrT6Dialog = new ScoreForT3OrT6Dialog(getContext());
        scoreForT3OrT6Dialog.showDefault(new ScoreForT3OrT6Dialog.ScoreSelectListener() {
            @Override
            public void onScoreSelected(int score) {
                LogUtils.log("开始T6评分");
                score = score * stories.get(sceneIndex).getStarMultiple();
                if (topicType.getType() == TopicType.TOOLS.getValue()) {
                    week = 0;
                    year = 0;
                }
                presenter
                    .showProspect(studentUser.id, speckStory.theme.id, groupIndex, prospect, year, week, score);
            }
        });
    }

    /**
     * Each page holds two rows and one column. Together with the PagerGridSnapHelper attached in
     * initFooter, the list snaps from page to page.
     */
    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {


        PagerGridLayoutManager layoutManager = new PagerGridLayoutManager(2, 1, 0);
        layoutManager.setPageListener(new PagerGridLayoutManager.PageListener() {
            @Override
            public void onPageSelect(int i) {
            }

            @Override
            public void onPageSizeChanged(int i) {
            }
        });
        return layoutManager;
    }

    /**
     * The page number is not used; each load asks for the whole theme. The subject is fetched once
     * and cached. Until it arrives, showTopicScenes waits on the callback, while showScoreRange is
     * sent right away with the same student, year and week. Exceptions are only logged.
     */
    @Override
    protected void loadPage(int page) {

        try {
            if (topicType.getType() == TopicType.TOOLS.getValue()) {
                week = 0;
                year = 0;
            }
            if (subject == null) {
                AppContext.getInstance().getRepository().loadSubject(theme.getResFormatVersion(), theme.id, new LoadCallback<Subject>() {
                    @Override
                    public void onError(int code, String message) {
                        if (!isViewDestroyed()) {
                            ToastUtils.showShortToast(getContext(), "获取图景失败");
                        }
                    }

                    @Override
                    public void onSuccess(Subject subject) {
                        // Caching before the presenter call makes later refreshes take the else
                        // branch.
                        FragmentSceneListForTeacher.this.subject = subject;
                        presenter
                            .showTopicScenes(topicType, currentUser.id, studentUser.id, theme, year, week, FragmentSceneListForTeacher.this.subject.getSceneGroups(), theme.hasNarrate());

                    }
                });
            } else {
                presenter
                    .showTopicScenes(topicType, currentUser.id, studentUser.id, theme, year, week, subject.getSceneGroups(), theme.hasNarrate());
            }

            presenter.showScoreRange(studentUser.id, year, week);
        } catch (Exception e) {
            LogUtils.log("异常信息-------" + e.toString());

        }
    }

    /**
     * Creates the group-status dialog that onCoverClick needs. It then loads the pavilion's theme
     * background into the background view, with a bundled image as the error fallback. It reads
     * pavilion, which initFooter sets. Failures are only logged.
     */
    @Override
    protected void initContent() {
        try {
            sceneOptionDialog = new AnswerSituationDialog(getContext());

            String boardBackground = AppContext.getInstance().getAccount().getFilePath(SchoolPavilionBean.FILE_TYPE_THEME_BACKGROUND_PICTURE, pavilion);
            RequestBuilder requestBuilder = Glide.with(getContext()).load(boardBackground).error((R.mipmap.icon_item_story_bg_language));

            requestBuilder.into(getBackgroundIcon());
        } catch (Exception e) {
            LogUtils.log("异常信息------" + e.toString());
        }
    }

    /**
     * Does most of the setup: EventBus registration, the star views, the handoff bean, the users,
     * the student widget and the pavilion that createAdapter and initContent read.
     */
    @Override
    protected void initFooter(View view) {
        // The guard stops a second call on the same instance from registering twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        studentInfoWidget = view.findViewById(R.id.studentInfoView);

        autoStarView = view.findViewById(R.id.v_star_auto);
        manualStarView = view.findViewById(R.id.v_star_manual);
        speckStoryStarView = view.findViewById(R.id.v_star_speck_story);
        GifImageView gifStarView = view.findViewById(R.id.v_star_speck_story_violet);
        allStarView = view.findViewById(R.id.v_star_all);
        autoStarText = view.findViewById(R.id.tv_star_auto);
        manualStarText = view.findViewById(R.id.tv_star_manual);
        speckStoryStarText = view.findViewById(R.id.tv_star_speck_story);
        violetStarText = view.findViewById(R.id.tv_star_speck_violet);
        allStarText = view.findViewById(R.id.tv_star_all);

        // PagerConfig values are static, so they apply to every paged list in the process, not
        // only this one.
        com.gcssloop.widget.PagerConfig.setFlingThreshold(2000);
        com.gcssloop.widget.PagerConfig.setMillisecondsPreInch(80.0F);

        voicePlayer = new AudioPlayer(getActivity());
        // One-shot handoff: removing the key means a second fragment created from the same
        // newInstance call sees no data. The JSON stays in the arguments Bundle, which a recreated
        // fragment reads back.
        String toSceneListJson = AppPrefs.getInstance().takeStringValue(getArguments(), "KEY_SCENE_LIST_STUDENT_FRAGMENT");
        // The handoff bean fills theme, topicType, stories, year and week. Later methods
        // dereference these without null checks.
        ToSceneListBean toSceneListBean = new Gson().fromJson(toSceneListJson, ToSceneListBean.class);
        int userType = toSceneListBean.userType;
        topicType = toSceneListBean.type;
        theme = toSceneListBean.theme;
        stories = toSceneListBean.stories;
        year = toSceneListBean.year;
        week = toSceneListBean.week;

        currentUser = AppContext.getInstance().getAccount().getCurrentUser();
        studentUser = AppContext.getInstance().getAccount().getSelectedStudent();


        setListBackgroundColor(getResources().getColor(R.color.C0));
        PagerGridSnapHelper pagerGridSnapHelper = new PagerGridSnapHelper();
        pagerGridSnapHelper.attachToRecyclerView(mRecycleView);
        mRecycleView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mRecycleView.setEnableXScroll(true);
        int marginTop = getResources().getDimensionPixelSize(R.dimen.M22);
        mRecycleView.setPadding(0, marginTop, 0, 0);

        studentUser = AppContext.getInstance().getAccount().getSelectedStudent();
        studentInfoWidget.setBtnChangeStudentVisible(false);
        studentInfoWidget.setInfoTextVisible(false);
        studentInfoWidget.setBtnExitVisible(false);
        studentInfoWidget.setSettingsViewVisible(false);
        studentInfoWidget.setServiceViewVisible(false);

        // Users of type 3 or 1 show their own VIP status. Other users show the selected student's
        // status when a student is selected.
        int type = currentUser.type;
        if (type == 3 || type == 1) {
            studentInfoWidget.updateStudentView(true, currentUser.isVipUser());
        } else if (studentUser != null) {
            studentInfoWidget.updateStudentView(true, studentUser.isVipUser());
        }

        studentInfoWidget.setStudentName(studentUser.name);
        studentInfoWidget.setStudentAvatar(studentUser.sex);

        View weekView = LayoutInflater.from(getContext()).inflate(R.layout.guide_bar_content_view_week, null);
        TextView tv = weekView.findViewById(R.id.tv_week);
        // Splits the week number into a block of four and the week within that block. Week 6 gives
        // count 2 and shows 2-2, week 4 shows 1-4, and week 9 shows 3-1.
        int count = (week + 3) / 4;
        tv.setText("第" + count + "-" + (week - 4 * (count - 1)) + "周");
        studentInfoWidget.getContentView().addView(weekView);

        studentInfoWidget.setOnClickStudentReportListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), StudentReportActivity.class));
            }
        });

        pavilion = AppContext.getInstance().getAccount().getPavilion(theme.getPavilionId());


    }

    /**
     * Unregisters from EventBus before the view goes, so no event reaches a fragment without
     * views. The player is stopped last to end any clip still playing.
     */
    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        voicePlayer.stop();
    }

    @Override
    protected void initHeader() {

    }

    @Override
    protected void onRootClick() {

    }

    /**
     * Stores both results before the readiness check, so playback and scoring read the newest data
     * even when the list cannot be drawn yet. An empty or missing group list shows the empty view.
     * Otherwise the adapter gets the scene groups, the story groups (null when speckStory is null)
     * and the narrate interleave flag. refreshSceneStatus then asks for the group status.
     */
    @Override
    public void showTopicResult(TopicResult topicResult, SpeckStory speckStory) {
        FragmentSceneListForTeacher.this.topicResult = topicResult;
        FragmentSceneListForTeacher.this.speckStory = speckStory;
        if (isDetached() || adapter == null || mRecycleView == null) {
            return;
        }

        if (topicResult == null || topicResult.sceneResultsGroups == null || topicResult.sceneResultsGroups.size() == 0) {
            showEmptyView();
            adapter.setData(null);
        } else {
            showContentView();
            ((AsrListForTeacherAdapter) adapter).setSceneGroups(topicResult.sceneResultsGroups);
            ((AsrListForTeacherAdapter) adapter).setStoryGroups(speckStory == null ? null : speckStory.groups);
            ((AsrListForTeacherAdapter) adapter).setInterleaved(theme.hasNarrate());
            adapter.notifyDataSetChanged();
            refreshSceneStatus();
        }

    }


    /**
     * Merges the server status into the adapter rows. Entries with control_type 1 update scene
     * groups and entries with 2 update story groups, matched by sceneGroupIndex; when several
     * entries match, the last one wins. A null list only redraws.
     */
    @Override
    public void showThemeGroups(List<ThemeSceneGroup> themeSceneGroups) {
        if (themeSceneGroups != null) {
            List<SceneResultsGroup> result = ((AsrListForTeacherAdapter) adapter).getData();
            for (int i = 0; i < result.size(); i++) {
                for (int j = 0; j < themeSceneGroups.size(); j++) {
                    //图景
                    if (themeSceneGroups.get(j).control_type == 1) {
                        if (result.get(i).sceneGroupIndex == themeSceneGroups.get(j).scene_group_index) {
                            result.get(i).isLock = themeSceneGroups.get(j).is_locked == 1;
                            result.get(i).isConfirm = themeSceneGroups.get(j).is_confirm == 1;
                            // The reset count is what remains: a local count of 3 with 1 reset
                            // used on the server gives 2.
                            result.get(i).resetCount = result.get(i).localResetCount - themeSceneGroups.get(j).reset_count;
                            // A scene group counts as finished only when the server says so and
                            // every scene in it is finished. The story groups below take the
                            // server flag alone.
                            boolean allFinished = true;
                            for (SceneResult<Story> sceneResult : result.get(i).sceneResults) {
                                if (!sceneResult.isFinished()) {
                                    allFinished = false;
                                    break;
                                }
                            }
                            result.get(i).isFinish = themeSceneGroups.get(j).is_finish == 1 && allFinished;
                        }
                    }
                }
            }

            List<SpeckStoryResultGroup> storyGroups = ((AsrListForTeacherAdapter) adapter).getStoryGroups();
            for (int i = 0; i < storyGroups.size(); i++) {
                for (int j = 0; j < themeSceneGroups.size(); j++) {
                    if (themeSceneGroups.get(j).control_type == 2) {
                        if (storyGroups.get(i).sceneGroupIndex == themeSceneGroups.get(j).scene_group_index) {
                            storyGroups.get(i).isLock = themeSceneGroups.get(j).is_locked == 1;
                            storyGroups.get(i).isConfirm = themeSceneGroups.get(j).is_confirm == 1;
                            storyGroups.get(i).resetCount = storyGroups.get(i).localResetCount - themeSceneGroups.get(j).reset_count;
                            storyGroups.get(i).isFinish = themeSceneGroups.get(j).is_finish == 1;
                        }
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
        // When adapter and adapter are the same instance, the list is notified twice.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showStatistics(TopicStatistics statistics, List<Map<String, String>> requests, int groupIndex, int subIndex, int machine, int teacher, int group, int independent_study, Rect rect) {

    }

    @Override
    public void showStatisticsDetail(TopicStatistics statistics, List<Map<String, String>> requests, int groupIndex, int subIndex, int machine, int teacher, int group, int independent_study, Rect rect) {

    }

    /**
     * Presenter success callback: shows a confirmation toast and reloads the list so the new
     * scores show.
     */
    @Override
    public void hideStatistics() {
        ToastUtils.showShortToast(getActivity(), "提交成功!");
        refresh(true);
    }

    /**
     * Null statistics show zeros. Otherwise each colour count goes to its label and the total is
     * their sum; for example, 3 blue, 2 yellow, 1 red and 0 purple show 6.
     */
    @Override
    public void showStatisticsSummary(TopicStatistics statistics) {
        if (statistics == null) {
            autoStarText.setText("0");
            manualStarText.setText("0");
            speckStoryStarText.setText("0");
            violetStarText.setText("0");
            allStarText.setText("0");

        } else {
            autoStarText.setText(String.valueOf(statistics.starBlue));
            manualStarText.setText(String.valueOf(statistics.starYellow));
            speckStoryStarText.setText(String.valueOf(statistics.starRed));
            violetStarText.setText(String.valueOf(statistics.starPurple));
            allStarText.setText(String.valueOf(statistics.starBlue + statistics.starYellow + statistics.starRed + statistics.starPurple));

        }
    }

    /**
     * Called after a detail score is accepted. It closes any open score dialog, reloads the list
     * and posts CHILD_SCORE_SUBMITTED with the detail to any subscriber.
     */
    @Override
    public void showDetailIndex(Score.Detail detail, int position) {
        if (mediaDialog != null) {
            mediaDialog.dismiss();
        }
        if (manualScoreDialog != null) {
            manualScoreDialog.dismiss();
        }
        ToastUtils.showShortToast(getActivity(), "提交成功!");
        refresh(true);

        EventBus.getDefault().post(new BaseEvent(EventCodes.CHILD_SCORE_SUBMITTED, new CommitChildScoreBean(detail)));
    }

    @Override
    public void clearStatistics() {
        ToastUtils.showShortToast(getActivity(), "提交成功");
        refresh(true);
    }

    /**
     * Runs on the main thread. THEME_CHANGED reloads only when its id matches this theme, and a
     * payload that is not a String is caught and ignored. CHILD_SCORE_MEDIA and CHILD_SCORE_VOICE
     * carry a CommitChildScoreBean. They go to the presenter as image-and-video or voice
     * submissions, with the detail's year and week zeroed for TOOLS topics.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final BaseEvent event) {
        if (EventCodes.THEME_CHANGED == event.eId && !isDetached()) {
            try {
                String theme_id = (String) event.data;
                if (theme_id.equals(FragmentSceneListForTeacher.this.theme.id)) {
                    refresh(true);
                }
            } catch (Exception e) {
            }
        } else if (EventCodes.CHILD_SCORE_MEDIA == event.eId) {
            CommitChildScoreBean eventBean = (CommitChildScoreBean) event.data;
            if (topicType.getType() == TopicType.TOOLS.getValue()) {
                eventBean.detail.week = 0;
                eventBean.detail.year = 0;
            }
            presenter
                .showDetailList(eventBean.detail, eventBean.imagePathList, eventBean.videoPath, eventBean.sceneGroupProgress, eventBean.sceneProgress,
                    eventBean.isNextIconLocked);
        } else if (EventCodes.CHILD_SCORE_VOICE == event.eId) {
            CommitChildScoreBean eventBean = (CommitChildScoreBean) event.data;
            if (topicType.getType() == TopicType.TOOLS.getValue()) {
                eventBean.detail.week = 0;
                eventBean.detail.year = 0;
            }
            presenter
                .showDetailScore(eventBean.detail, eventBean.voicePath, eventBean.sceneGroupProgress, eventBean.sceneProgress,
                    eventBean.isNextIconLocked);
        }

    }

    /**
     * Called from showTopicResult and after successful enable, lock and flag changes. It asks for
     * this theme's group status for the current year and week, or 0 and 0 for TOOLS topics.
     */
    private void refreshSceneStatus() {
        TopicSelectedStatus selectedStatus = new TopicSelectedStatus();
        selectedStatus.setId(theme.id);
        if (topicType.getType() == TopicType.TOOLS.getValue()) {
            selectedStatus.setWeek(0);
            selectedStatus.setYear(0);
        } else {
            selectedStatus.setYear(year);
            selectedStatus.setWeek(week);
        }
        presenter.showTopicStatus(selectedStatus);
    }

    /**
     * A failure is ignored. Success only reloads the group status, not the list.
     */
    @Override
    public void setStatisticsEnabled(String groupId, int sceneGroupIndex, boolean success) {
        if (!success) {
            return;
        }
        refreshSceneStatus();
    }

    /**
     * On success, saves the story data of every scene in each matching group to the local store
     * with the theme's resource format version, then reloads the whole list.
     */
    @Override
    public void setStatisticsSelected(String groupId, int sceneGroupIndex, boolean success) {
        if (!success) {
            return;
        }
        List<SceneResultsGroup> sceneResultsGroups = ((AsrListForTeacherAdapter) adapter).getData();

        for (int i = 0; i < sceneResultsGroups.size(); i++) {
            if (!matchesGroup(sceneResultsGroups.get(i), groupId, sceneGroupIndex)) {
                continue;
            }
            for (int j = 0; j < sceneResultsGroups.get(i).sceneResults.size(); j++) {
                AppContext.getInstance().getLocalStore()
                    .saveSceneResult(theme.getResFormatVersion(), sceneResultsGroups.get(i).sceneResults.get(j).getData());
            }

        }

        refresh(true);
    }

    /**
     * A failure is ignored. Success only reloads the group status.
     */
    @Override
    public void setStatisticsLocked(String groupId, int sceneGroupIndex, boolean success) {
        if (!success) {
            return;
        }
        refreshSceneStatus();
    }

    @Override
    public void setStatisticsFlag(String groupId, int sceneGroupIndex, boolean success) {
        if (!success) {
            return;
        }
        refreshSceneStatus();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading(String key, DialogInterface.OnCancelListener cancelListener) {
    }

    /**
     * For request 200 on Android 6.0 and later, the first denied permission opens this app's
     * system settings page with request code 200, and onActivityResult receives the return. Other
     * codes, and results where every permission was granted, do nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (requestCode == 200) {
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        //跳到应用设置页面
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                        intent.setData(uri);
                        startActivityForResult(intent, 200);
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // when the flag is cleared, this pause keeps the audio playing once
        if (MyApplication.pauseAudioOnPause) {
            AudioPlayer2.getInstance(getActivity()).pause();
        } else {
            MyApplication.pauseAudioOnPause = true;
        }
    }

    /**
     * Completion of one icon clip. It calls playIconVoices for the next index with the same final
     * listener, which keeps the chain going until the index passes the end of the list.
     */
    private static class NextIconVoiceCallback implements AudioPlayer.PlayCompleteListener {
        final IconVoicePlayer player;

        NextIconVoiceCallback(IconVoicePlayer player) {
            this.player = player;
        }

        @Override
        public void onComplete(long millis) {
            player.fragment.playIconVoices(player.icons, player.index + 1, player.listener);
        }
    }

    /**
     * Posted by playIconVoices; it plays the icon at index through playVoicePath. If the view is
     * gone when it runs, nothing plays and the chain ends without calling the final listener.
     */
    private static class IconVoicePlayer implements Runnable {
        final FragmentSceneListForTeacher fragment;
        final List icons;
        final int index;
        final AudioPlayer.PlayCompleteListener listener;

        IconVoicePlayer(FragmentSceneListForTeacher fragment, List icons, int index, AudioPlayer.PlayCompleteListener listener) {
            this.fragment = fragment;
            this.icons = icons;
            this.index = index;
            this.listener = listener;
        }

        @Override
        public void run() {
            if (!fragment.isViewDestroyed()) {
                // icons is a raw List, so each element is cast to Icon here.
                Icon icon = (Icon) icons.get(index);
                String srcPath = icon.getVoice().getSrcPath();
                fragment.playVoicePath(srcPath, new NextIconVoiceCallback(this));
            }
        }
    }
}
