package com.telritra.android.maker.ui.activity.make;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.telritra.android.bean.ASRChildScene;
import com.telritra.android.bean.BaseEvent;
import com.telritra.android.bean.ClickChildScene;
import com.telritra.android.bean.DrawChildScene;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.RectIcon;
import com.telritra.android.bean.SceneGroup;
import com.telritra.android.bean.Story;
import com.telritra.android.bean.UploadChildScene;
import com.telritra.android.callback.LoadCallback;
import com.telritra.android.enums.ElementType;
import com.telritra.android.enums.ItemType;
import com.telritra.android.util.AudioPlayer;
import com.telritra.android.util.EventCodes;
import com.telritra.android.util.FileUtils;
import com.telritra.android.util.ImageUtils;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.ToastUtils;
import com.telritra.android.util.UuidUtils;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.R;
import com.telritra.android.maker.adpater.ElementsGroupAdapter;
import com.telritra.android.maker.data.bean.Point;
import com.telritra.android.maker.data.bean.local.CopyChildScene;
import com.telritra.android.maker.learn.LearnFragmentFactory;
import com.telritra.android.maker.presenter2.ChildSceneView;
import com.telritra.android.maker.presenter2.StoryIconView;
import com.telritra.android.maker.presenter.StoryElementPresenter;
import com.telritra.android.maker.ui.fragment.FragmentDialogSelectIcon;
import com.telritra.android.maker.utils.AppPrefs;
import com.telritra.android.maker.widget.CreateElementVoiceDialogWithImport;
import com.telritra.android.maker.widget.GuideBar;
import com.telritra.android.ui.activity.BasePresenterActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditStoryActivity extends BasePresenterActivity<StoryIconView> implements ElementsGroupAdapter.OnIconClickListener, ChildSceneView, FragmentDialogSelectIcon.IconSelectListener,
        ElementsGroupAdapter.OnIconGroupLongClickListener, ElementsGroupAdapter.OnIconGroupSelectListener, View.OnClickListener, View.OnLongClickListener {

    /**
     * 添加插图
     */
    @OnClick(R.id.btn_add_inlay_image_icon)
    public void onAddInlayImageIcon(View view) {
        // Every editing action first returns when the brush tool is selected, so drawing is never
        // interrupted by an edit.
        if (isBrushToolSelected()) return;
        loadingDialog.stop();
        LogUtils.log("点击编辑裁剪");
        // Pending blur changes are confirmed and saved before cropping, so the crop reads the
        // background as it is saved on disk.
        confirmBlurSave(true, new DoneCallback() {
            @Override
            public void onComplete() {
                Bitmap bitmap = BitmapFactory.decodeFile(story.getBackground().getSrcPath());
                showCropWithCallback(bitmap, new CropCallback() {
                    @Override
                    public void onCropped(Point point1, Point point2, String srcPath) {
                        // The two crop corners go into one list, in the order returned by the crop
                        // callback.
                        ArrayList<Point> points = new ArrayList<>();
                        points.add(point1);
                        points.add(point2);
                        LogUtils.logObjects("开始保存裁剪图准备创建元素" + srcPath, story);
                        // The crop becomes an answer element; the scene group's resource format
                        // version is passed along with the story.
                        presenter.setAnswerPoints(sceneGroup.getResourceFormatVersion(), story, srcPath, points);
                    }
                });
            }
        });

    }

    @OnClick(R.id.btn_add_tips_icon)
    public void onAddTipsIcon(View view) {
        if (isBrushToolSelected()) return;
        loadingDialog.stop();
        confirmBlurSave(true, new DoneCallback() {
            @Override
            public void onComplete() {
                Bitmap bitmap = BitmapFactory.decodeFile(story.getBackground().getSrcPath());
                showCropWithCallback(bitmap, new CropCallback() {
                    @Override
                    public void onCropped(Point point1, Point point2, String srcPath) {
                        ArrayList<Point> points = new ArrayList<>();
                        points.add(point1);
                        points.add(point2);
                        LogUtils.logObjects("开始保存裁剪图准备创建提示语句Icon" + srcPath, story);
                        // Same crop flow as the inlay image, but the region is stored as area
                        // points for a tips icon.
                        presenter.setAreaPoints(sceneGroup.getResourceFormatVersion(), story, srcPath, points);
                    }
                });
            }
        });

    }

    @OnClick({6504, 5077, 5073, 5076, 5070})
    public void onClickBrush(View view) {
        toggleBrushTool(view);
    }

    private int drawingToolMode;
    private int editLayoutWidth;
    private String uuid;
    AudioPlayer loadingDialog;
    private int drawLineWidth;
    private int elementIndex;
    private String guideTitle;
    private int dimButtonId;
    private CreateElementVoiceDialogWithImport voiceDialog;
    private CreateElementVoiceDialogWithImport importVoiceDialog;
    @BindView(5746)
    RelativeLayout editLayout;
    @BindView(5924)
    View gifModeSelector;
    @BindView(R.id.gb_guide_bar)
    GuideBar guideBar;
    Story story;
    SceneGroup sceneGroup;
    private boolean isEditing;
    ElementsGroupAdapter elementsAdapter;
    @BindView(R.id.rv_pb_categories)
    RecyclerView mRecycleView;
    private int index;
    @BindView(6680)
    View staticModeSelector;
    @BindView(R.id.tv_after_playing_dismiss)
    TextView tvAfterPlayingDismiss;
    @BindView(7100)
    View videoModeSelector;
    private int selectedIndex;
    private ArrayList<String> cropIds;
    private ArrayList<String> imagePaths;
    private ArrayList<String> audioPaths;
    private ArrayList<String> videoPaths;
    private List<RectIcon> rectIcons;
    private int entryMode;
    int pageIndex;
    private File cameraFile;
    private boolean hasCurtain;
    private File selectedVideoFile;
    private int selectedType;

    private static final int CAMERA = 135;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case CAMERA:
                // An empty result array means the request was cancelled, which is treated as a
                // denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // index records the action that asked for the permission, so it can be resumed
                    // once granted: 1 opens the voice dialog, 2 opens the voice edit dialog only
                    // when pageIndex is -1.
                    switch (index) {
                        case 1:
                            showVoiceDialog(selectedIndex);
                            break;
                        case 2:
                            if (pageIndex == -1) showVoiceEditDialog(selectedIndex, null);
                            break;
                    }
                } else {
                    ToastUtils.showShortToast(this, "请允许该权限");
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @OnClick({R.id.tv_gif_infinite, R.id.tv_gif_first_frame, R.id.tv_gif_finite, R.id.tv_gif_dismiss, R.id.tv_gif_fade})
    public void onClickGifSelector(View view) {
        if (isBrushToolSelected()) return;
        // cameraFile holds the chosen GIF; without it there is nothing to apply.
        if (cameraFile == null) {
            ToastUtils.showShortToast(this, "错误：读取选中的GIF图片失败");
            return;
        }
        IconGroup group = getIconGroupByIndex(selectedIndex);
        if (!isMediaIconGroup(group)) {
            ToastUtils.showShortToast(this, "错误：当前选中元素并非独立的icon元素");
            return;
        }
        // GIF play modes: infinite 0, first frame 1, dismiss 2, finite 3. An id not listed keeps
        // the default 1.
        int gifType = 1;
        if (view.getId() == R.id.tv_gif_infinite) {
            gifType = 0;
        } else if (view.getId() == R.id.tv_gif_finite) {
            gifType = 3;
        } else if (view.getId() == R.id.tv_gif_first_frame) {
            gifType = 1;
        } else if (view.getId() == R.id.tv_gif_dismiss) {
            gifType = 2;
        }

        // drawLineWidth chooses between replacing the group's resource (1, 7, 1001) and setting it
        // (2, 5). For any other value the resource is unchanged, but the selector is still hidden.
        if (1 == drawLineWidth ||
                7 == drawLineWidth ||
                1001 == drawLineWidth) {
            replaceIconGroupResource(group, cameraFile.getAbsolutePath(), ElementType.DYNAMIC, gifType);
        } else if (2 == drawLineWidth || 5 == drawLineWidth) {
            setIconGroupResource(group, cameraFile.getAbsolutePath(), ElementType.DYNAMIC, gifType);
        }

        gifModeSelector.setVisibility(View.GONE);
    }

    @OnClick({R.id.tv_static_stay, R.id.tv_static_dismiss})
    public void onClickStaticSelector(View view) {
        if (isBrushToolSelected()) return;
        if (cameraFile == null) {
            ToastUtils.showShortToast(this, "错误：读取选中图片失败");
            return;
        }
        IconGroup group = getIconGroupByIndex(selectedIndex);
        if (!isMediaIconGroup(group)) {
            ToastUtils.showShortToast(this, "错误：当前选中元素并非独立的icon元素");
            return;
        }
        // Static modes: stay is -1 and dismiss is 1. Any other id falls back to stay.
        int staticType;
        if (view.getId() == R.id.tv_static_stay) {
            staticType = -1;
        } else if (view.getId() == R.id.tv_static_dismiss) {
            staticType = 1;
        } else {
            staticType = -1;
        }

        replaceIconGroupResource(group, cameraFile.getAbsolutePath(), ElementType.STATIC, staticType);

        staticModeSelector.setVisibility(View.GONE);
    }

    private interface CropCallback {
        void onCropped(Point point1, Point point2, String srcPath);
    }

    public interface DoneCallback {
        void onComplete();
    }

    @OnClick({R.id.tv_video_first_frame, R.id.tv_video_tail_frame, R.id.tv_after_playing_dismiss})
    public void onClickVideoSelector(View view) {
        if (isBrushToolSelected()) return;
        // A video mode needs both the curtain flag and a chosen video file.
        if (!hasCurtain || selectedVideoFile == null) {
            ToastUtils.showShortToast(this, "错误：读取选中的视频失败");
            return;
        }
        IconGroup group = getIconGroupByIndex(selectedIndex);
        if (!isMediaIconGroup(group)) {
            ToastUtils.showShortToast(this, "错误：当前选中元素并非独立的icon元素");
            return;
        }
        int videoType = 1;
        if (view.getId() == R.id.tv_video_first_frame) {
            videoType = 1;
        } else if (view.getId() == R.id.tv_video_tail_frame) {
            videoType = 2;
        } else if (view.getId() == R.id.tv_after_playing_dismiss) {
            // The after-playing button's label decides the mode: the text "循环" gives 4, any other
            // text gives 3.
            videoType = tvAfterPlayingDismiss.getText().toString().equals("循环") ? 4 : 3;
        }
        // The resource is only updated when elementIndex is 6, 8, 9 or 1002. For other values the
        // selector still closes with no change.
        if (6 == elementIndex ||
                8 == elementIndex ||
                1002 == elementIndex ||
                9 == elementIndex) {
            updateGroupResource(group, selectedVideoFile.getAbsolutePath(), ElementType.VIDEO, videoType);
        }
        videoModeSelector.setVisibility(View.GONE);
    }

    @OnClick(6413)
    public void pasteChildSceneForBackground() {
        if (isBrushToolSelected()) return;
        // Pasting needs a child scene that was copied earlier and stored in the app prefs; the
        // clone reads the source ids from that copy.
        CopyChildScene copyChildScene = AppPrefs.getInstance().getCopyChildScene();
        if (copyChildScene == null) {
            ToastUtils.showShortToast(this, "请先复制子题");
            return;
        }
        String groupId = copyChildScene.getSubjectId();
        String sceneGroupId = copyChildScene.getSceneGroupId();
        String storyId = copyChildScene.getStoryId();
        List<IconGroup> iconGroups = copyChildScene.getIconGroups();
        AppContext.getInstance().getStoryRepository().cloneChildScenes(groupId, sceneGroupId, storyId, iconGroups, sceneGroup, story, new LoadCallback<Story>() {
            @Override
            public void onError(int errorId, String msg) {
                LogUtils.log("克隆失败-----" + errorId + "--message--" + msg);
            }

            @Override
            public void onSuccess(Story t) {
                LogUtils.log("克隆成功-----" + t.getIconGroups().size());
                // A successful clone is broadcast as STORY_UPDATED, and this activity handles it
                // by swapping in the returned story.
                EventBus.getDefault().post(new BaseEvent(EventCodes.STORY_UPDATED, t));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // finish() is called before the default back handling.
        finish();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        onDrawToolSelected(v, false);
    }

    @Override
    public boolean onLongClick(View v) {
        onDrawToolSelected(v, true);
        return true;
    }

    /**
     * Teardown order: video playback and audio stop and the adapter is released before the story
     * is saved. The finished event is posted before unregistering, and temp files are removed
     * after saving, so saving never runs without them.
     */
    @Override
    public void onDestroy() {
        Jzvd.E();
        loadingDialog.stop();
        elementsAdapter.release();
        saveStory();
        EventBus.getDefault().post(new BaseEvent(EventCodes.STORY_EDIT_FINISHED, story));
        EventBus.getDefault().unregister(this);
        // Only the contents of the temp directory are deleted, on every exit from the editor.
        FileUtils.deleteContents(AppContext.getInstance().getFileManager().getTempDir());
        super.onDestroy();
    }

    @OnCheckedChanged({5135, 5130})
    public void onDimButtonStatusChanged(CompoundButton buttonView, boolean isChecked) {
        // The id of the toggled button is stored in dimButtonId before the dim state is applied.
        setDimEnabled(dimButtonId = buttonView.getId(), false);
        applyDimStatus(isChecked);
    }

    /**
     * Sticky subscription: an event posted before this activity registered, such as
     * EDIT_STORY_LOADED, is still delivered on registration, always on the main thread so views
     * can be touched.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEvent event) {
        // STORY_CHANGED is tested on its own, not as part of the else-if chain below, so an event
        // is matched against that chain as well.
        if (EventCodes.STORY_CHANGED == event.eId) {
            refreshElementsList();
            saveStory();
        }
        if (EventCodes.ELEMENTS_CHANGED == event.eId || EventCodes.ELEMENTS_REFRESHED == event.eId) {
            refreshElementsList();
            saveStory();

        } else if (EventCodes.ASR_CHILD_SCENE_UPDATED == event.eId) {
            ASRChildScene childScene = (ASRChildScene) event.data;
            LogUtils.logObjects("截图Icon", "ASR型子题更新-----" + childScene.getCompleteStatus());
            // Each child-scene update finds the icon group whose id equals the scene's UUID and
            // attaches the scene to the first match. If none matches, nothing is attached, but the
            // list is still refreshed and the story saved.
            int index = -1;
            for (int i = 0; i < story.getIconGroups().size(); i++) {
                IconGroup group = story.getIconGroups().get(i);
                if (group.getId().equals(childScene.getUUID())) {
                    index = i;
                    break;
                }
            }
            if (index > -1) {
                story.getIconGroups().get(index).setAsrChildScene(childScene);
            }
            refreshElementsList();
            saveStory();
        } else if (EventCodes.CLICK_CHILD_SCENE_UPDATED == event.eId) {
            ClickChildScene childScene = (ClickChildScene) event.data;
            int index = -1;
            for (int i = 0; i < story.getIconGroups().size(); i++) {
                IconGroup group = story.getIconGroups().get(i);
                if (group.getId().equals(childScene.getUUID())) {
                    index = i;
                    break;
                }
            }
            if (index > -1) {
                story.getIconGroups().get(index).setClickChildScene(childScene);
            }
            refreshElementsList();
            saveStory();
        } else if (EventCodes.UPLOAD_CHILD_SCENE_UPDATED == event.eId) {
            UploadChildScene uploadChildScene = (UploadChildScene) event.data;
            LogUtils.log("更新上传型子题----------" + uploadChildScene.getCompleteStatus());
            int index = -1;
            for (int i = 0; i < story.getIconGroups().size(); i++) {
                IconGroup group = story.getIconGroups().get(i);
                if (group.getId().equals(uploadChildScene.getUUID())) {
                    index = i;
                    break;
                }
            }
            if (index > -1) {
                story.getIconGroups().get(index).setUploadChildScene(uploadChildScene);
            }
            refreshElementsList();
            saveStory();
        } else if (EventCodes.DRAW_CHILD_SCENE_UPDATED == event.eId) {
            DrawChildScene drawChildScene = (DrawChildScene) event.data;
            LogUtils.log("更新写画型子题----------" + drawChildScene.getCompleteStatus());
            int index = -1;
            for (int i = 0; i < story.getIconGroups().size(); i++) {
                IconGroup group = story.getIconGroups().get(i);
                if (group.getId().equals(drawChildScene.getUUID())) {
                    index = i;
                    break;
                }
            }
            if (index > -1) {
                story.getIconGroups().get(index).setDrawChildScene(drawChildScene);
            }
            refreshElementsList();
            saveStory();
        } else if (EventCodes.EDIT_STORY_LOADED == event.eId) {
            sceneGroup = (SceneGroup) event.data;
            story = (Story) event.data2;
            guideTitle = (String) event.data3;
            syncSubjectId();
            // The topic type is stored as a string and parsed here; a non-numeric value throws
            // NumberFormatException.
            isEditing = LearnFragmentFactory.getInstance().isGlobalIcons(Integer.parseInt(sceneGroup.getTopicType()));
            // The background can only be laid out once the edit area has a measured size, so its
            // width and height are read in the first global layout pass and the listener removes
            // itself so this runs once per loaded story.
            editLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // removeGlobalOnLayoutListener is the only removal call below API 16; later
                    // levels use removeOnGlobalLayoutListener.
                    if (Build.VERSION.SDK_INT < 16) {
                        editLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    } else {
                        if (editLayout.getViewTreeObserver() != null)
                            editLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                    editLayoutWidth = editLayout.getWidth();
                    // The measured height is kept in drawingToolMode, next to the width in
                    // editLayoutWidth; both come from the same layout pass.
                    drawingToolMode = editLayout.getHeight();
                    showBackground(story.getBackground());
                }
            });
            guideBar.setOnCenterTitle(guideTitle + ": " + story.getName());
        } else if (event.eId == EventCodes.STORY_UPDATED) {
            Story t = (Story) event.data;
            this.story = t;
            // The adapter may not exist yet when this event arrives, so the new story is stored
            // first and the list is only updated when an adapter is present.
            if (elementsAdapter != null)
                elementsAdapter.setData(story.getIconGroups());
        } else if (event.eId == EventCodes.VOICE_DIALOG_REFRESH) {
            if (voiceDialog != null) voiceDialog.showRecording();
            if (importVoiceDialog != null) importVoiceDialog.showRecording();
        }
    }

    @Override
    public void onIconGroupSelected(IconGroup iconGroup, int position) {
        // selectedIndex is set before the adapter and items refresh, so both use the new position.
        this.selectedIndex = position;
        elementsAdapter.setSelectedPosition(position);
        refreshItems(position, selectedIndex);
        // The item type decides which child-scene editor opens. Any type outside the four child
        // scenes only shows a toast.
        if (iconGroup.getItemType().equals(ItemType.ASRChildScene)) {
            createAsrChildScene(sceneGroup.getResourceFormatVersion(), sceneGroup.getSubjectId(), story.getSceneGroupId(), story.getUUID(), iconGroup.getId());
        } else if (iconGroup.getItemType().equals(ItemType.ClickChildScene)) {
            createClickChildScene(sceneGroup.getResourceFormatVersion(), sceneGroup.getSubjectId(), story.getSceneGroupId(), story.getUUID(), iconGroup.getId());
        } else if (iconGroup.getItemType().equals(ItemType.UploadChildScene)) {
            createUploadChildScene(sceneGroup.getResourceFormatVersion(), sceneGroup.getSubjectId(), story.getSceneGroupId(), story.getUUID(), iconGroup.getId());
        } else if (iconGroup.getItemType().equals(ItemType.DrawChildScene)) {
            createDrawChildScene(sceneGroup.getResourceFormatVersion(), sceneGroup.getSubjectId(), story.getSceneGroupId(), story.getUUID(), iconGroup.getId());
        } else {
            ToastUtils.showShortToast(this, "跳转异常");
        }
    }

    @OnCheckedChanged({5394, 5384, 5389})
    public void onUseInPalaceStatusChanged(CompoundButton buttonView, boolean isChecked) {
        if (isBrushToolSelected()) return;
        // The palace flag can change only when the selection passes the index check and preview
        // mode is on. It goes on the group's first icon and is saved at once.
        if (isIndexZero(selectedIndex)) return;
        if (!isPreviewMode()) return;
        getFirstIcon(getIconGroupByIndex(selectedIndex)).setUseInPalace(isChecked);
        saveStory();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The presenter and the EventBus registration must exist before initData runs. The check
        // avoids registering twice, which EventBus rejects.
        presenter = new StoryElementPresenter(this, this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        loadingDialog = new AudioPlayer(this);
        initData();
        uuid = UuidUtils.generate();
        entryMode = getIntent().getIntExtra(KEY_INT, 1);
        AppContext.getInstance().getResourceManager().init();
        ((SimpleItemAnimator) mRecycleView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @Override
    public void showStoryHint(Story story) {
        this.story = story;
    }

    private static final String KEY_INT = "KEY_INT";

    @OnClick(5383)
    public void setAsrTime() {
        if (isBrushToolSelected()) return;
        // The try interval can't be set when question response is off and max tries is 1.
        if (!story.isQuestionRespond() && story.getMaxTryTimes() == 1) {
            ToastUtils.showShortToast(this, "请先修改题馈状态！");
            return;
        }
        showIntervalPicker();
    }

    @Override
    public void showStoryCount(Story story) {
        this.story = story;
        setAsrTimesBackground(story.getMaxTryTimes());
    }

    /**
     * The adapter gets the new story before its data, then the ASR editor opens for the new
     * scene's UUID.
     */
    @Override
    public void showAsrScene(ASRChildScene childScene, Story story) {
        this.story = story;
        syncSubjectId();
        elementsAdapter.setStory(this.story);
        elementsAdapter.setData(story.getIconGroups());

        createAsrChildScene(sceneGroup.getResourceFormatVersion(), sceneGroup.getSubjectId(), this.story.getSceneGroupId(), this.story.getUUID(), childScene.getUUID());
        saveStory();
    }

    @Override
    public void showGroupOf(Story t, IconGroup iconGroup) {
        // The click is replayed for the current selection before the adapter gets the story and
        // its groups.
        onIconClick(iconGroup, selectedIndex);
        elementsAdapter.setStory(this.story);
        elementsAdapter.setData(t.getIconGroups());
    }

    @Override
    public void showStoryStatus(Story t) {
        this.story = t;
        setPageTypeBackground(story.getPageType());
        setNextQuestionBackground(story.getNextQuestionType());
    }

    @OnClick({R.id.btn_image_response_error, R.id.btn_edit_image_response_for_background})
    public void onEditImageResponseIcon(View view) {
        if (isBrushToolSelected()) {
            ToastUtils.showShortToast(this, "处于画笔状态，不可添加");
            return;
        }
        // Only one correct image response and one error image response may exist. The matching
        // check blocks a second one of either kind.
        if (view.getId() == R.id.btn_edit_image_response_for_background) {
            if (hasImageResponseIcon()) {
                ToastUtils.showShortToast(this, "已经存在正确图馈，请先删除旧的图馈在操作");
                return;
            }
        } else if (view.getId() == R.id.btn_image_response_error) {
            if (hasErrorImageIcon()) {
                ToastUtils.showShortToast(this, "已经存在错误图馈，请先删除旧的图馈在操作");
                return;
            }
        }

        loadingDialog.stop();
        LogUtils.log("点击编辑裁剪");

        confirmBlurSave(true, new DoneCallback() {
            @Override
            public void onComplete() {
                Bitmap bitmap = ImageUtils.decodeBitmap(story.getBackground().getSrcPath());
                // Crop errors are caught and logged so a failed crop doesn't end the activity.
                try {
                    showCropWithCallback(bitmap, new CropCallback() {
                        @Override
                        public void onCropped(Point point1, Point point2, String srcPath) {
                            ArrayList<Point> points = new ArrayList<>();
                            points.add(point1);
                            points.add(point2);
                            LogUtils.logObjects("开始保存裁剪图准备创建元素" + srcPath, story);
                            // The same crop makes hint points for the correct response button and
                            // drag points for the error button.
                            if (view.getId() == R.id.btn_edit_image_response_for_background) {
                                presenter.setHintPoints(sceneGroup.getResourceFormatVersion(), story, srcPath, points);
                            } else {
                                presenter.setDragPoints(sceneGroup.getResourceFormatVersion(), story, srcPath, points);
                            }
                        }
                    });
                } catch (Exception e) {
                    LogUtils.logObjects("图馈异常---" + e.toString());
                    e.printStackTrace();
                }

            }
        });
    }

}
