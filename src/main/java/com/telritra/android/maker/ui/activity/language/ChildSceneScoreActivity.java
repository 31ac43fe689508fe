/*
 * Shows one story's child scenes as a four-column grid of score cards and lets the user set manual
 * scores for them. loadScenes turns the story's icon groups into Score.Detail entries keyed by
 * their position and merges in the score records that came with the intent. The result goes into
 * the details list that SceneChildAdapter displays. The adapter calls back into onManualScore or
 * onChildSceneClick, and scoring opens a ScoreSettingDialog. Its result leaves as a BaseEvent
 * carrying a CommitChildScoreBean while a loading overlay shows, and a COMMIT_CHILD_SCORE_SUCCESS
 * event later copies the returned fields into the matching entry.
 */
package com.telritra.android.maker.ui.activity.language;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.telritra.android.bean.BaseEvent;
import com.telritra.android.bean.ChildScene;
import com.telritra.android.bean.ClickChildScene;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.Story;
import com.telritra.android.enums.ItemType;
import com.telritra.android.enums.ScoreType;
import com.telritra.android.util.EventCodes;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.ToastUtils;
import com.telritra.android.maker.R;
import com.telritra.android.maker.adpater.child.SceneChildAdapter;
import com.telritra.android.maker.adpater.recharge.RechargeDecoration;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.data.bean.SceneResult;
import com.telritra.android.maker.data.bean.Score;
import com.telritra.android.maker.data.bean.local.CommitChildScoreBean;
import com.telritra.android.maker.data.bean.local.IntentChildSceneScore;
import com.telritra.android.maker.learn.LearnFragmentFactory;
import com.telritra.android.maker.utils.PicturePickUtils;
import com.telritra.android.maker.utils.FileTypeChecker;
import com.telritra.android.maker.widget.CheckAnswerDialog;
import com.telritra.android.maker.widget.ScoreSettingDialog;
import com.telritra.android.ui.activity.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public class ChildSceneScoreActivity extends BaseActivity implements SceneChildAdapter.OnManualScoreListener, SceneChildAdapter.OnChildSceneClickListener {

    @BindView(R.id.emptyLayout)
    LinearLayout mEmptyLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.cl_loading)
    ConstraintLayout clLoading;
    @BindView(R.id.lav_loading)
    LottieAnimationView lavLoading;

    /**
     * Handed to SceneChildAdapter in initData. loadScenes and updateDetail edit this list in place
     * and then notify the adapter rather than passing it again.
     */
    private List<Score.Detail> details = new ArrayList<>();
    private SceneChildAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_scene_child_score;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The adapter and grid must be set up before loadScenes runs, because loadScenes fills
        // details and notifies the adapter.
        AppContext.getInstance().getSelectedUserCache().prepare();
        adapter = new SceneChildAdapter(this, details);
        adapter.setManualScoreListener(this);
        adapter.setClickListener(this::onChildSceneClick);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mRecyclerView.addItemDecoration(new RechargeDecoration(4, (int) getResources().getDimension(R.dimen.M40)));
        mRecyclerView.setAdapter(adapter);
        // Reads back the Parcelable that launch or launchWithProgress stored under the same key,
        // so the key strings must stay identical.
        IntentChildSceneScore mapDetails = getIntent().getParcelableExtra("KEY_TO_CHILD_SCENE_SCORE");
        // Set before loadScenes, which passes these three fields on to the adapter. launch leaves
        // them 0; launchWithProgress packs the caller's values.
        setSandyClockValues(mapDetails.groupListItemIndex, mapDetails.groupDataIndex, mapDetails.storyDataIndex);
        loadScenes(mapDetails.data, mapDetails.nextIconIsLocked, mapDetails.sceneGroupProgress, mapDetails.sceneProgress);
    }

    /**
     * Returns true when no element has ItemType.IconGroup, including for an empty list. loadScenes
     * adds the story-level entry only when this returns false.
     */
    private boolean hasNoIconGroup(List<IconGroup> iconGroups) {
        for (IconGroup iconGroup : iconGroups) {
            if (ItemType.IconGroup.equals(iconGroup.getItemType()))
                return false;

        }
        return true;
    }

    @Override
    protected void initListeners() {
    }

    /**
     * The progress values are copied into every matched score record and every commit bean, and
     * the three counts feed the adapter's sandy clock values.
     */
    private int sceneGroupProgress, sceneProgress, groupListItemIndex, groupDataIndex, storyDataIndex;
    private boolean nextIconIsLocked;
    /**
     * Key of the story-level entry. Positional keys are built from indices 0 and up, so "-1"
     * cannot clash with them.
     */
    public static String defaultIconKey = "-1";

    /**
     * Packs the arguments into an IntentChildSceneScore under the key that initData reads.
     */
    public static void launch(Context context, SceneResult<Story> detail, boolean nextIconIsLocked, int sceneGroupProgress, int sceneProgress) {
        Intent intent = new Intent(context, ChildSceneScoreActivity.class);
        IntentChildSceneScore intentChildSceneScore = new IntentChildSceneScore(detail, nextIconIsLocked, sceneGroupProgress, sceneProgress);
        intent.putExtra("KEY_TO_CHILD_SCENE_SCORE", intentChildSceneScore);
        context.startActivity(intent);
    }

    /**
     * Same as launch, but the sandy clock's group list item, group data and story data indexes are
     * also packed into the intent.
     */
    public static void launchWithProgress(Context context, SceneResult<Story> detail, boolean nextIconIsLocked,
            int sceneGroupProgress, int sceneProgress,
            int groupListItemIndex, int groupDataIndex, int storyDataIndex) {
        Intent intent = new Intent(context, ChildSceneScoreActivity.class);
        IntentChildSceneScore intentChildSceneScore = new IntentChildSceneScore(detail, nextIconIsLocked, sceneGroupProgress, sceneProgress, groupListItemIndex, groupDataIndex, storyDataIndex);
        intent.putExtra("KEY_TO_CHILD_SCENE_SCORE", intentChildSceneScore);
        context.startActivity(intent);
    }

    public void setSandyClockValues(int groupListItemIndex, int groupDataIndex, int storyDataIndex) {
        this.groupListItemIndex = groupListItemIndex;
        this.groupDataIndex = groupDataIndex;
        this.storyDataIndex = storyDataIndex;
    }

    /**
     * Kept so onActivityResult can pass picked images or a video into the same dialog that asked
     * for them. It must be set before those results arrive.
     */
    ScoreSettingDialog scoreDialog;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        lavLoading.setImageAssetsFolder("images_loading");
        lavLoading.setAnimation("data_loading.json");
        // The loading animation restarts from its beginning and repeats without limit until
        // hideLoading runs.
        lavLoading.setRepeatMode(ValueAnimator.RESTART);
        lavLoading.setRepeatCount(ValueAnimator.INFINITE);
        lavLoading.playAnimation();
    }

    /**
     * Called right after a score is submitted. Only a COMMIT_CHILD_SCORE_SUCCESS event hides the
     * overlay again.
     */
    private void showLoading() {
        clLoading.setVisibility(View.VISIBLE);
        lavLoading.playAnimation();
    }

    private void hideLoading() {
        clLoading.setVisibility(View.GONE);
        lavLoading.cancelAnimation();
    }

    /**
     * Builds one entry per scoreable child scene, keyed by the scene's index in the icon-group
     * list, then overlays the server score records. Example: types [ClickChildScene, IconGroup,
     * ASRChildScene] give entries keyed "0" and "2", and the IconGroup at index 1 gets no entry.
     * Because an IconGroup is present, a story entry keyed "-1" follows. New entries are appended
     * to whatever details already holds.
     */
    public void loadScenes(SceneResult<Story> detail,
            boolean nextIconIsLocked,
            int sceneGroupProgress, int sceneProgress) {

        this.nextIconIsLocked = nextIconIsLocked;
        this.sceneGroupProgress = sceneGroupProgress;
        this.sceneProgress = sceneProgress;
        mRecyclerView.setVisibility(View.VISIBLE);
        // Both maps use the same position string as key, so a score record's icon_key can find its
        // cover and icon group later.
        Map<String, String> backgroundMap = new HashMap<>();
        Map<String, IconGroup> iconGroupMap = new HashMap<>();
        int position = 0;
        for (IconGroup iconGroup : detail.getData().getIconGroups()) {

            // Called for every position, including ones that produce no entry.
            LearnFragmentFactory.getInstance().identity(String.valueOf(position));
            // The four child-scene types are handled alike and differ only in which getter
            // supplies the ChildScene. Any other type just advances the counter.
            if (ItemType.ClickChildScene.equals(iconGroup.getItemType())) {
                ChildScene clickChildScene = iconGroup.getClickChildScene();
                backgroundMap.put(String.valueOf(position), clickChildScene.getBackground().getSrcPath());
                iconGroupMap.put(String.valueOf(position), iconGroup);
                Score.Detail entry = new Score.Detail();
                entry.cover = clickChildScene.getBackground().getSrcPath();
                entry.iconGroup = iconGroup;
                entry.icon_key = String.valueOf(position);
                details.add(entry);
            }
            if (ItemType.ASRChildScene.equals(iconGroup.getItemType())) {
                ChildScene asrChildScene = iconGroup.getAsrChildScene();
                backgroundMap.put(String.valueOf(position), asrChildScene.getBackground().getSrcPath());
                iconGroupMap.put(String.valueOf(position), iconGroup);
                Score.Detail entry = new Score.Detail();
                entry.cover = asrChildScene.getBackground().getSrcPath();
                entry.iconGroup = iconGroup;
                entry.icon_key = String.valueOf(position);
                details.add(entry);
            }
            if (ItemType.UploadChildScene.equals(iconGroup.getItemType())) {
                ChildScene uploadChildScene = iconGroup.getUploadChildScene();
                backgroundMap.put(String.valueOf(position), uploadChildScene.getBackground().getSrcPath());
                iconGroupMap.put(String.valueOf(position), iconGroup);
                Score.Detail entry = new Score.Detail();
                entry.cover = uploadChildScene.getBackground().getSrcPath();
                entry.iconGroup = iconGroup;
                entry.icon_key = String.valueOf(position);
                details.add(entry);
            }
            if (ItemType.DrawChildScene.equals(iconGroup.getItemType())) {
                ChildScene drawChildScene = iconGroup.getDrawChildScene();
                backgroundMap.put(String.valueOf(position), drawChildScene.getBackground().getSrcPath());
                iconGroupMap.put(String.valueOf(position), iconGroup);
                Score.Detail entry = new Score.Detail();
                entry.cover = drawChildScene.getBackground().getSrcPath();
                entry.iconGroup = iconGroup;
                entry.icon_key = String.valueOf(position);
                details.add(entry);
            }
            position++;
        }

        // The story-level entry has no icon group and takes the story's own background as its
        // cover. iconGroupMap maps its key to null, which onManualScore treats the same as an ASR
        // scene.
        if (!hasNoIconGroup(detail.getData().getIconGroups())) {
            backgroundMap.put(defaultIconKey, detail.getData().getBackground().getSrcPath());
            iconGroupMap.put(defaultIconKey, null);
            Score.Detail entry = new Score.Detail();
            entry.icon_key = defaultIconKey;
            entry.cover = detail.getData().getBackground().getSrcPath();
            entry.story = detail.getData();
            details.add(entry);
        }
        // Records are matched by search: record k replaces the first entry whose icon_key agrees.
        // With entries "0","2","-1" and records "0","-1", record 0 replaces entry 0 and record 1
        // replaces entry 2.
        for (int k = 0; k < detail.getDetail().size(); k++) {

            int index = -1;
            for (int j = 0; j < details.size() && index < 0; j++) {
                if (detail.getDetail().get(k).icon_key.equals(details.get(j).icon_key))
                    index = j;
            }
            if (index >= 0) {

                // Records carry only a key, so the cover and icon group are looked up here. Map
                // keys are unique, so at most one key matches.
                for (String key : backgroundMap.keySet()) {
                    if (key.equals(detail.getDetail().get(k).icon_key)) {
                        detail.getDetail().get(k).cover = backgroundMap.get(key);
                        detail.getDetail().get(k).iconGroup = iconGroupMap.get(key);
                    }
                }

                // The filled-in record replaces the locally built entry and brings the progress
                // values and the story with it.
                Score.Detail record = detail.getDetail().get(k);
                record.scene_group_progress = sceneGroupProgress;
                record.scene_progress = sceneProgress;
                // Stored as 1 or 0 rather than as a boolean.
                record.next_icon_is_locked = nextIconIsLocked ? 1 : 0;

                record.story = detail.getData();

                details.set(index, record);
            }
        }
        // The adapter is updated once, after all edits, instead of once per item.
        adapter.setSandyClockValues(groupListItemIndex, groupDataIndex, storyDataIndex);
        adapter.setNextLockEnabled(nextIconIsLocked);
        adapter.notifyDataSetChanged();

        // An empty list, for example one with no child scenes and no IconGroup item, swaps the
        // grid for the empty layout.
        if (details.isEmpty()) {
            mRecyclerView.setVisibility(View.GONE);
            mEmptyLayout.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            mEmptyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Picks the score type and dialog mode from the entry's item type. Upload and draw scenes are
     * scored directly as NO_SCORE_RED and may attach files. Click scenes use NO_SCORE_YELLOW. ASR
     * scenes and the story-level entry (null icon group) take the type named by asr_score_type,
     * and ScoreType.valueOf throws if that string names no constant.
     */
    @Override
    public void onManualScore(int itemPosition, String iconGroupId, Score.Detail detail) {
        ScoreType scoreType;
        boolean isDirect = false;
        if (detail.iconGroup != null && (detail.iconGroup.getItemType().equals(ItemType.UploadChildScene) || detail.iconGroup.getItemType().equals(ItemType.DrawChildScene))) {
            isDirect = true;
            scoreType = ScoreType.NO_SCORE_RED;
        } else {
            if (detail.iconGroup != null) {
                if (detail.iconGroup.getItemType().equals(ItemType.ClickChildScene)) {
                    scoreType = ScoreType.NO_SCORE_YELLOW;
                } else {
                    scoreType = ScoreType.valueOf(detail.asr_score_type);
                }
            } else {
                scoreType = ScoreType.valueOf(detail.asr_score_type);
            }
        }
        scoreDialog = new ScoreSettingDialog(this, scoreType, isDirect, getSupportFragmentManager());
        if (isDirect) {
            // Upload and draw scenes are scored directly and may carry attached files
            scoreDialog.showDefault(new ScoreSettingDialog.ScoreSettingListener() {
                @Override
                public void submitWithUpload(int score, List<String> list, String content) {
                    // Direct scores always go into direct_manual_score. They are wrapped, together
                    // with the file list and content, in a BaseEvent coded
                    // COMMIT_CHILD_DIRECT_SCORE.
                    detail.direct_manual_score = score;
                    EventBus.getDefault().post(new BaseEvent(EventCodes.COMMIT_CHILD_DIRECT_SCORE, new CommitChildScoreBean(detail, list, content, sceneGroupProgress, sceneProgress, nextIconIsLocked)));
                    scoreDialog.dismiss();
                    showLoading();
                }

                @Override
                public void onVideoUpload() {
                    PicturePickUtils.openGalleryForVideo(ChildSceneScoreActivity.this);
                }

                @Override
                public void onImageUpload() {
                    PicturePickUtils.openGalleryForImages(ChildSceneScoreActivity.this, 9);
                }
            });
        } else {
            // Copied into a final local because scoreType is assigned in several branches, and the
            // anonymous listener can only capture an effectively final variable.
            final ScoreType chosenScoreType = scoreType;
            scoreDialog.showDefault(new ScoreSettingDialog.ScoreSettingListener() {
                @Override
                public void submit(int score, String remark) {
                    LogUtils.log("开始子题T5评分");

                    // The type decides which field gets the score. NO_SCORE_RED goes to
                    // direct_manual_score, NO_SCORE_VIOLET to purple_direct_manual_score, and any
                    // other type, such as NO_SCORE_YELLOW for click scenes, to manual_score.
                    switch (chosenScoreType) {
                        case NO_SCORE_RED:
                            detail.direct_manual_score = score;
                            break;
                        case NO_SCORE_VIOLET:
                            detail.purple_direct_manual_score = score;
                            break;
                        default:
                            detail.manual_score = score;
                            break;
                    }

                    EventBus.getDefault().post(new BaseEvent(EventCodes.COMMIT_CHILD_SCORE, new CommitChildScoreBean(detail, chosenScoreType, remark, sceneGroupProgress, sceneProgress, nextIconIsLocked)));
                    scoreDialog.dismiss();
                    showLoading();
                }
            });
        }

    }

    /**
     * Results other than RESULT_OK are ignored, except code 200. Code 102 carries picked images and 104 a picked
     * video. Code 200 marks the return from the app settings page opened by
     * onRequestPermissionsResult, after which the permissions are checked again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == 200) {
            checkAudioPermissions();
            return;
        }
        if (resultCode == RESULT_OK) {
            if (requestCode == 102) {//选择图片
                List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                List<String> imgs = new ArrayList<>();
                // Any missing or non-image file aborts the whole batch with a toast, so the dialog
                // receives either every picked image or none.
                for (LocalMedia m : localMedias) {
                    File file = new File(m.getRealPath());
                    if (!file.exists()) {
                        ToastUtils.showShortToast(this, "获取图片文件失败");
                        return;
                    }
                    if (!FileTypeChecker.isImageFile(file.getAbsolutePath())) {
                        ToastUtils.showShortToast(this, "添加失败，请选择图片文件~");
                        return;
                    }
                    imgs.add(file.getPath());
                }
                scoreDialog.setAnswers(imgs);

            } else if (requestCode == 104) {//选择视频
                List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                // Only the first picked item is used, and its path goes to the dialog through
                // setRemark.
                LocalMedia m = localMedias.get(0);
                LogUtils.log("选择的视频-----" + new Gson().toJson(localMedias));
                File file = new File(m.getRealPath());
                if (!file.exists()) {
                    ToastUtils.showShortToast(this, "获取视频文件失败");
                    return;
                }
                if (!FileTypeChecker.isVideoFile(file.getAbsolutePath())) {
                    ToastUtils.showShortToast(this, "添加失败，请选择视频文件~");
                    return;
                }
                scoreDialog.setRemark(file.getPath());
            } else if (requestCode == 200) {
                checkAudioPermissions();
            }
        }
    }


    /**
     * Confirm and cancel both just close the screen. Scores are committed from the dialog, not
     * here.
     */
    @OnClick({R.id.confirm, R.id.cancel})
    public void onClick() {
        finish();
    }

    /**
     * Opens a CheckAnswerDialog showing the scene's background together with the given answers.
     */
    @Override
    public void onChildSceneClick(ClickChildScene clickChildScene, List<String> answers) {
        CheckAnswerDialog sceneInfoDialog = new CheckAnswerDialog(this);
        sceneInfoDialog.show();
        sceneInfoDialog.showScene(clickChildScene.getBackground().getSrcPath(), answers, clickChildScene);
    }

    /**
     * Declared with ThreadMode.MAIN, so the adapter update and hiding the overlay run on the UI
     * thread. Only COMMIT_CHILD_SCORE_SUCCESS is handled, and any other code leaves the loading
     * overlay as it is.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEvent event) {
        if (EventCodes.COMMIT_CHILD_SCORE_SUCCESS == event.eId) {
            CommitChildScoreBean bean = (CommitChildScoreBean) event.data;
            updateDetail(bean.detail);
            hideLoading();
            LogUtils.log("提交分数成功-----" + bean.detail.id);
        }
    }

    /**
     * Finds the entry with the same id, copies the scoring and video-watch fields onto it, and
     * refreshes only that row. It stops at the first match and does nothing when no id matches.
     * The attachment list and the audio path are copied only when non-empty, so an empty reply
     * keeps what the entry already had.
     */
    private void updateDetail(Score.Detail detail) {
        for (int i = 0; i < details.size(); i++) {
            if (detail.id.equals(details.get(i).id)) {
                if (detail.attachFilesForT5List.size() > 0)
                    details.get(i).attachFilesForT5List = detail.attachFilesForT5List;
                details.get(i).manual_score = detail.manual_score;
                details.get(i).direct_manual_score = detail.direct_manual_score;
                details.get(i).purple_direct_manual_score = detail.purple_direct_manual_score;
                details.get(i).upload_scene_video_watched_from_student = detail.upload_scene_video_watched_from_student;
                details.get(i).upload_scene_video_watched_from_parent = detail.upload_scene_video_watched_from_parent;
                details.get(i).upload_scene_video_watched_from_teacher = detail.upload_scene_video_watched_from_teacher;
                details.get(i).can_watch_upload_scene_video_from_student = detail.can_watch_upload_scene_video_from_student;
                details.get(i).can_watch_upload_scene_video_from_parent = detail.can_watch_upload_scene_video_from_parent;
                details.get(i).can_watch_upload_scene_video_from_teacher = detail.can_watch_upload_scene_video_from_teacher;
                if (!TextUtils.isEmpty(detail.audio_file_path)) {
                    details.get(i).audio_file_path = detail.audio_file_path;
                }
                adapter.notifyItemChanged(i);
                return;
            }
        }
    }

    /**
     * On Android M and later, both audio recording and storage writing are requested together
     * under code 200 as soon as either one is missing. Earlier versions grant them at install
     * time.
     */
    private void checkAudioPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            for (String str : permissions) {
                if (ContextCompat.checkSelfPermission(this, str) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, permissions, 200);
                    return;
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Any denied permission sends the user to this app's system settings page with request code
     * 200. Returning from that page makes onActivityResult check the permissions
     * again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        if (requestCode == 200) {
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    //引导用户去设置
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivityForResult(intent, 200);
                    return;
                }
            }
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

}
