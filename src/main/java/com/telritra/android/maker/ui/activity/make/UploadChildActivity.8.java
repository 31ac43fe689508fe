package com.telritra.android.maker.ui.activity.make;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.telritra.android.bean.BaseEvent;
import com.telritra.android.bean.Icon;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.Story;
import com.telritra.android.bean.UploadChildScene;
import com.telritra.android.bean.Voice;
import com.telritra.android.info.VersionInfo;
import com.telritra.android.enums.ElementType;
import com.telritra.android.util.EventCodes;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.AudioPlayer;
import com.telritra.android.util.ToastUtils;
import com.telritra.android.util.UuidUtils;
import com.telritra.android.maker.R;
import com.telritra.android.maker.adpater.make.ChildStoryGroupAdapter;
import com.telritra.android.maker.data.bean.Point;
import com.telritra.android.maker.contract.SceneElementView;
import com.telritra.android.maker.contract.UploadSceneView;
import com.telritra.android.maker.learn.LearnFragmentFactory;
import com.telritra.android.maker.theme.IconScenePresenter;
import com.telritra.android.maker.ui.fragment.FragmentDialogSelectIcon;
import com.telritra.android.maker.utils.PicturePickUtils;
import com.telritra.android.maker.utils.FileTypeChecker;
import com.telritra.android.maker.widget.CreateElementVoiceDialogWithImport;
import com.telritra.android.maker.widget.DrawViewPage;
import com.telritra.android.maker.widget.GuideBar;
import com.telritra.android.maker.widget.make.DialogSelectTimeOut;
import com.telritra.android.ui.activity.BasePresenterActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UploadChildActivity extends BasePresenterActivity<SceneElementView> implements
        ChildStoryGroupAdapter.OnIconGroupClickListener, UploadSceneView, FragmentDialogSelectIcon.IconSelectListener, ChildStoryGroupAdapter.OnEditModeListener, View.OnClickListener, View.OnLongClickListener {

    @BindView(R.id.mRecycleView)
    RecyclerView mRecycleView;

    ChildStoryGroupAdapter adapter;

    Story story;

    UploadChildScene scene;

    private int selectedIndex = 0;

    @BindView(R.id.video_mode_selector)
    View videoModeSelector;

    @BindView(R.id.gif_mode_selector)
    View gifModeSelector;

    @BindView(R.id.static_mode_selector)
    View staticModeSelector;

    @BindView(5738)
    DrawViewPage drawViewPage;

    private String currentKey;

    @BindView(R.id.guideBar)
    GuideBar guideBar;

    // 选择图片

    private PicturePickUtils picturePicker;

    AudioPlayer activityHelper;

    // 临时选中的图片
    private File tempFile = null;

    private int pickMode;

    private int cropTarget;

    private int step;

    private int pageIndex;

    private boolean inPalaceTopic;

    private int currentGroupIndex;

    private ArrayList<String> clickCheckTimesOptions = new ArrayList<>();

    // 已选中待添加的视频
    private boolean isDrawing = false;

    private File cameraFile = null;

    DialogSelectTimeOut timeOutDialog;

    private CreateElementVoiceDialogWithImport importVoiceDialog;

    private CreateElementVoiceDialogWithImport voiceDialog;

    // 裁剪完成后回调起止点和裁剪图路径
    private interface OnCropListener {
        void onCropped(Point start, Point end, String path);
    }

    public interface OnReadyListener {
        void onReady();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEvent event) {
        if (EventCodes.VOICE_DELETED == event.eId) {
            refreshAdapter();
            clearMosaicState();
            LogUtils.logObjects("收到消息", "删除录音");
        } else if (EventCodes.CHILD_SCENE_LOADED == event.eId) {
            story = (Story) event.data;
            scene = (UploadChildScene) event.data2;
            // The topic type is parsed as an int, so a non-numeric value throws here.
            inPalaceTopic = LearnFragmentFactory.getInstance().isGlobalIcons(Integer.parseInt(scene.getTopicType()));
            guideBar.setOnCenterTitle(UploadChildScene.name + ": " + scene.getChildSceneName());
        }else if (EventCodes.SHOW_RECORDING == event.eId){
            if (importVoiceDialog != null){
                importVoiceDialog.showRecording();
            }
            if (voiceDialog != null) {
                voiceDialog.showRecording();
            }
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        if (!EventBus.getDefault().h(this)) {
            EventBus.getDefault().o(this);
        }
        // A fresh key is made on every initViews call, so it is never reused across screen
        // instances.
        currentKey = UuidUtils.randomUuid();
        activityHelper = new AudioPlayer(this);
        waitForFunctionLayout();
        presenter = new IconScenePresenter(this, this);
        ((SimpleItemAnimator) mRecycleView.getItemAnimator()).setSupportsChangeAnimations(false);
    }


    @Override
    public void onTimeoutUpdated(UploadChildScene scene) {
        this.scene = scene;
        refreshInputTimeoutButton();
        // timeOutDialog must be showing when the presenter reports back, because it is dismissed
        // without a null check.
        timeOutDialog.dismiss();
    }

    @Override
    public void onIconVoiceUpdated(UploadChildScene scene, Icon icon, Voice track) {
        this.scene = scene;
        adapter.setScene(this.scene);
        adapter.setData(this.scene.getIconGroups());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // -1 is Activity.RESULT_OK, so a cancelled or failed pick skips every branch and only
        // reaches the super call below.
        if (resultCode == -1) {
            if (requestCode == 102) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Only the first selected item is used; an empty result list throws here before
                // any check runs.
                String path = selectList.get(0).getRealPath();
                File file = new File(path);
                // A missing file ends with the same toast as an unreadable type, so the two
                // failures look the same to the user.
                if (file.exists()) {
                    // Video is rejected before the MIME lookup, so a video never reaches the image
                    // branches even if a type comes back for it.
                    if(FileTypeChecker.isVideo(file.getAbsolutePath())){
                        ToastUtils.showShortToast(this,"替换失败，不能选择视频");
                        return;
                    }
                    String type = picturePicker.getImageMimeType(file.getPath());
                    // A null type means the picker could not classify the file; nothing is changed
                    // and only a toast is shown.
                    if (type != null) {
                        // Modes 1 and 7 replace the selected icon's image, while modes 2 and 3 add
                        // to it. Both clear any pending video state first, so a leftover video
                        // cannot be committed later by the video selector.
                        if (1 == pickMode || 7 == pickMode) {
                            videoModeSelector.setVisibility(View.GONE);
                            isDrawing = false;
                            cameraFile = null;
                            tempFile = file;
                            // 是否是GIF，分别执行添加GIF逻辑或添加图片
                            if (type.equals("image/gif")) {
                                gifModeSelector.setVisibility(View.VISIBLE);
                            } else if (type.equals("image/jpg") || type.equals("image/jpeg") || type.equals("image/png")) {
                                // Mode 1 asks whether the static image stays or dismisses. Mode 7
                                // updates straight away with state -1, which is the same value the
                                // "stay" button passes.
                                if (1 == pickMode){
                                    staticModeSelector.setVisibility(View.VISIBLE);
                                }else {
                                    IconGroup iconGroup = getIconGroup(selectedIndex);
                                    updateIconElement(iconGroup, tempFile.getAbsolutePath(),
                                            ElementType.STATIC,-1);
                                }
                            } else {
                                ToastUtils.showShortToast(this, "不支持该图片格式");
                            }
                        } else if (2 == pickMode || 3 == pickMode){
                            // 临时保留选中的图片
                            tempFile = file;
                            // 是否是GIF，分别执行添加GIF逻辑或添加图片
                            if (type.equals("image/gif")) {
                                gifModeSelector.setVisibility(View.VISIBLE);
                            } else if (type.equals("image/jpg") || type.equals("image/jpeg") || type.equals("image/png")) {
                                // This mirrors the replace branch: mode 3 shows the static
                                // selector, and mode 2 adds at once with state -1.
                                if (3 == pickMode){
                                    staticModeSelector.setVisibility(View.VISIBLE);
                                }else {
                                    IconGroup iconGroup = getIconGroup(selectedIndex);
                                    addIconElement(iconGroup, tempFile.getAbsolutePath(),
                                            ElementType.STATIC,-1);
                                }
                            } else {
                                ToastUtils.showShortToast(this, "不支持该图片格式");
                            }
                        }
                    } else {
                        ToastUtils.showShortToast(this, "获取相册图片失败");
                    }
                } else {
                    ToastUtils.showShortToast(this, "获取相册图片失败");
                }
            } else if (requestCode == 103) {
                // The crop result is read from the picker helper; a null or missing file ends in
                // the crop-failure toast.
                File file = picturePicker.handleCropResult(this, null, requestCode, data);
                if (file != null && file.exists()) {
                    String path = file.getPath();
                    // The loading dialog is shown before the pickMode check, so a crop result with
                    // any mode other than 4 or 5 leaves it open with no presenter call to end it.
                    showLoading("请稍等", null);
                    if (4 == pickMode) {
                        // Index 0 or below is treated as the scene itself, so the crop becomes the
                        // child-scene label. Any higher index targets the first icon of that
                        // group.
                        if (0 >= selectedIndex) {
                            presenter.showChildSceneLabel(story, scene, path);
                        } else {
                            IconGroup iconGroup = getIconGroup(selectedIndex);
                            presenter.showIconText(story, scene, getFirstIcon(iconGroup), path);
                        }
                    } else if (5 == pickMode) {
                        presenter.showStoryChild(VersionInfo.getVersion(), story, scene, path, false);
                    }
                } else {
                    ToastUtils.showShortToast(this, "裁剪图片失败");
                }
            } else if (requestCode == 104) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                LocalMedia localMedia = selectList.get(0);
                // Video picks are checked for type only, not for existence. cropTarget then
                // decides the use: 1 sets the scene title, and 6, 8 and 9 hold the file until a
                // choice is made on the video selector.
                File videoFile = new File(localMedia.getRealPath());

                if (!FileTypeChecker.isVideo(videoFile.getAbsolutePath())) {
                    ToastUtils.showShortToast(this, "添加失败，请选择视频文件~");
                    return;
                } else {

                    if (1 == cropTarget) {
                        presenter.showChildSceneTitle(story, scene, videoFile.getPath());
                    } else if (6 == cropTarget ||
                            8 == cropTarget ||
                            9 == cropTarget) {
                        // The file is only held here. isDrawing and cameraFile together are the
                        // precondition that onClickVideoSelector checks before it adds anything.
                        videoModeSelector.setVisibility(View.VISIBLE);
                        cameraFile = videoFile;
                        isDrawing = true;
                    }
                }
            } else if (requestCode == 108) {
                // The picker returns a list of paths; only the first one is used, and an empty
                // list throws.
                ArrayList<String> list = data.getStringArrayListExtra(com.leon.lfilepickerlibrary.c.a_2.a);
                File file = new File(list.get(0));
                if (file.exists()) {
                    if(FileTypeChecker.isVideo(file.getAbsolutePath())){
                        ToastUtils.showShortToast(this,"替换失败，不能选择视频");
                        return;
                    }
                    String type = picturePicker.getImageMimeType(file.getPath());
                    if (type != null) {
                        if (1 == pickMode || 7 == pickMode) {
                            videoModeSelector.setVisibility(View.GONE);
                            isDrawing = false;
                            cameraFile = null;
                            tempFile = file;
                            // 是否是GIF，分别执行添加GIF逻辑或添加图片
                            if (type.equals("image/gif")) {
                                gifModeSelector.setVisibility(View.VISIBLE);
                            } else if (type.equals("image/jpg") || type.equals("image/jpeg") || type.equals("image/png")) {
                                if (1 == pickMode){
                                    staticModeSelector.setVisibility(View.VISIBLE);
                                }else {
                                    IconGroup iconGroup = getIconGroup(selectedIndex);
                                    updateIconElement(iconGroup, tempFile.getAbsolutePath(),
                                            ElementType.STATIC,-1);
                                }

                            } else {
                                ToastUtils.showShortToast(this, "不支持该图片格式");
                            }
                        } else if (4 == pickMode) {
                            // In mode 4 a file-picker image is applied only to an icon group;
                            // index 0 (the scene) is ignored with no feedback.
                            if (0 < selectedIndex) {
                                IconGroup iconGroup = getIconGroup(selectedIndex);
                                presenter.showIconText(story, scene, getFirstIcon(iconGroup),
                                        file.getAbsolutePath());
                            }
                        } else if (2 == pickMode || 3 == pickMode){
                            // 临时保留选中的图片
                            tempFile = file;
                            // 是否是GIF，分别执行添加GIF逻辑或添加图片
                            if (type.equals("image/gif")) {
                                gifModeSelector.setVisibility(View.VISIBLE);
                            } else if (type.equals("image/jpg") || type.equals("image/jpeg") || type.equals("image/png")) {
                                if (3 == pickMode){
                                    staticModeSelector.setVisibility(View.VISIBLE);
                                }else {
                                    IconGroup iconGroup = getIconGroup(selectedIndex);
                                    addIconElement(iconGroup, tempFile.getAbsolutePath(),
                                            ElementType.STATIC,-1);
                                }
                            } else {
                                ToastUtils.showShortToast(this, "不支持该图片格式");
                            }
                        } else if(5 == pickMode){
                            // Mode 5 sets the background, which must be static. A GIF is refused,
                            // and any other non-JPG/PNG type is dropped without a toast.
                            if (type.equals("image/gif")) {
                                ToastUtils.showShortToast(this, "底图不能选择动图");
                            } else if (type.equals("image/jpg") || type.equals("image/jpeg") || type.equals("image/png")) {
                                presenter.showStoryChild(VersionInfo.getVersion(), story, scene, file.getAbsolutePath(), false);
                            }
                        }
                    } else {
                        ToastUtils.showShortToast(this, "获取相册图片失败");
                    }
                } else {
                    ToastUtils.showShortToast(this, "获取相册图片失败");
                }
            } else if (requestCode == 109) {
                ArrayList<String> list = data.getStringArrayListExtra(com.leon.lfilepickerlibrary.c.a_2.a);
                File file = new File(list.get(0));
                if (!FileTypeChecker.isVideo(file.getAbsolutePath())) {
                    ToastUtils.showShortToast(this, "添加失败，请选择视频文件~");
                    return;
                } else {
                    if (1 == cropTarget) {
                        presenter.showChildSceneTitle(story, scene, file.getPath());
                    } else if (2 == cropTarget) {
                        ToastUtils.showShortToast(this, "添加图馈视频");
                        IconGroup iconGroup = getIconGroup(selectedIndex);
                        removeIconElement(iconGroup, file.getPath(), ElementType.VIDEO);
                    } else if (6 == cropTarget ||
                            8 == cropTarget ||
                            9 == cropTarget) {
                        videoModeSelector.setVisibility(View.VISIBLE);
                        cameraFile = file;
                        isDrawing = true;
                    }
                }
            } else if (requestCode == 111) {
                List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);
                LocalMedia localMedia = mediaList.get(0);
                // Requests 111 and 112 use the cropped path (getCutPath) rather than the real
                // path. The last argument, true, sets them apart from the uncropped call made for
                // 108.
                if (5 == pickMode) {
                    presenter.showStoryChild(VersionInfo.getVersion(), story, scene, localMedia.getCutPath(), true);
                }
                if (4 == pickMode) {
                    // As with 108, a mode-4 crop is applied only when an icon group is selected;
                    // index 0 or below is ignored.
                    if (0 < selectedIndex) {
                        IconGroup iconGroup = getIconGroup(selectedIndex);
                        presenter.showIconText(story, scene, getFirstIcon(iconGroup), localMedia.getCutPath());
                    }
                }
            } else if (requestCode == 112) {
                List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);
                LocalMedia localMedia = mediaList.get(0);
                if (5 == pickMode) {
                    presenter.showStoryChild(VersionInfo.getVersion(), story, scene, localMedia.getCutPath(), true);
                }
            }
        }
        // The super call always runs, including for results not handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(4996)
    public void onAddInlayImageIcon(View view) {
        // Every click handler returns early while a brush tool is active, so editing actions
        // cannot run during drawing.
        if(isBrushToolSelected()){
            return;
        }
        activityHelper.stop();
        LogUtils.log("点击编辑裁剪");
        // Cropping starts only after the drawing surface reports ready, because the background
        // bitmap is decoded inside that callback.
        prepareDrawing(true, new OnReadyListener() {
            @Override
            public void onReady() {
                // The crop is taken from the scene background's source file, so the scene and its
                // background must already be loaded by the CHILD_SCENE_LOADED event.
                Bitmap bitmap = BitmapFactory.decodeFile(scene.getBackground().getSrcPath());
                startCrop(bitmap, new OnCropListener() {
                    @Override
                    public void onCropped(Point start, Point end, String path) {
                        // The element position is stored as two points, the crop start followed by
                        // its end; the order matters to the presenter call.
                        ArrayList<Point> points = new ArrayList<>();
                        points.add(start);
                        points.add(end);
                        LogUtils.logObjects("开始保存裁剪图准备创建元素" + path, scene);
                        presenter.createInlayImageIcon(story, scene, path, points);
                    }
                });
            }
        });
    }

    @OnClick(5050)
    public void onAddTipsIcon(View view) {
        if(isBrushToolSelected()){
            return;
        }
        activityHelper.stop();
        prepareDrawing(true, new OnReadyListener() {
            @Override
            public void onReady() {
                Bitmap bitmap = BitmapFactory.decodeFile(scene.getBackground().getSrcPath());
                startCrop(bitmap, new OnCropListener() {
                    @Override
                    public void onCropped(Point start, Point end, String path) {
                        ArrayList<Point> points = new ArrayList<>();
                        points.add(start);
                        points.add(end);
                        LogUtils.logObjects("开始保存裁剪图准备创建提示语句Icon" + path, scene);
                        presenter.createTipsIcon(story, scene, path, points);
                    }
                });
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Mosaic state is cleared before finishing so it is not carried into the save that
        // onDestroy posts.
        clearMosaicState();
        finish();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        selectDrawTool(v, false);
    }

    @OnClick({6508, 5081, 5070})
    public void onClickBrush(View view) {
        if(isBrushToolSelected()){
            return;
        }
        handleBrushClick(view);
    }

    @OnClick({R.id.tv_static_stay, R.id.tv_static_dismiss})
    public void onClickStaticSelector(View view) {
        if(isBrushToolSelected()){
            return;
        }
        // 无效点击，直接退出
        if (tempFile == null) {
            ToastUtils.showShortToast(this, "错误：读取选中图片失败");
            return;
        }
        // 只有独立的Icon元素才允许添加图片
        IconGroup iconGroup = getIconGroup(selectedIndex);
        // Images may be attached only to a standalone media icon group; the scene and other group
        // kinds are refused.
        if(!isMediaIconGroup(iconGroup)){
            ToastUtils.showShortToast(this,"错误：当前选中元素并非独立的icon元素");
            return;
        }
        // Stay maps to -1 and dismiss maps to 1. Any other view id keeps -1.
        int state = -1;
        if (view.getId() == R.id.tv_static_stay) {
            state = -1;
        } else if (view.getId() == R.id.tv_static_dismiss) {
            state = 1;
        }
        // Mode 1 replaces the image; every other mode that reaches here adds one.
        if (1 == pickMode) {
            updateIconElement(iconGroup, tempFile.getAbsolutePath(), ElementType.STATIC,
                    state);
        } else {
            addIconElement(iconGroup, tempFile.getAbsolutePath(), ElementType.STATIC,
                    state);
        }
        staticModeSelector.setVisibility(View.GONE);
    }

    @OnClick({6864, 6862, 6863, 6865, 6861})
    public void onClickGifSelector(View view) {
        if(isBrushToolSelected()){
            return;
        }
        // 无效点击，直接退出
        if (tempFile == null) {
            ToastUtils.showShortToast(this, "错误：读取选中的GIF图片失败");
            return;
        }
        // 只有独立的Icon元素才允许添加图片
        IconGroup iconGroup = getIconGroup(selectedIndex);
        if(!isMediaIconGroup(iconGroup)){
            ToastUtils.showShortToast(this,"错误：当前选中元素并非独立的icon元素");
            return;
        }
        // GIF states: infinite is 0, first frame is 1, dismiss is 2 and finite is 3. An unmatched
        // id falls back to 1.
        int state = 1;
        if (view.getId() == R.id.tv_gif_infinite) {
            state = 0;
        } else if (view.getId() == R.id.tv_gif_finite) {
            state = 3;
        } else if (view.getId() == R.id.tv_gif_first_frame) {
            state = 1;
        } else if (view.getId() == R.id.tv_gif_dismiss) {
            state = 2;
        }

        // pickMode values outside 1, 2, 3 and 7 apply nothing, but the selector is still hidden.
        if (1 == pickMode || 7 == pickMode) {
            updateIconElement(iconGroup, tempFile.getAbsolutePath(), ElementType.DYNAMIC,
                    state);
        } else if (2 == pickMode || 3 == pickMode) {
            addIconElement(iconGroup, tempFile.getAbsolutePath(), ElementType.DYNAMIC, state);
        }
        gifModeSelector.setVisibility(View.GONE);
    }

    @OnClick({7009, 7010, 6785})
    public void onClickVideoSelector(View view) {
        if(isBrushToolSelected()){
            return;
        }
        // Both flags are set together only by a video pick, and both are cleared by any image
        // replace. Without them the click shows an error.
        if (isDrawing && cameraFile != null) {
            IconGroup iconGroup = getIconGroup(selectedIndex);
            if(!isMediaIconGroup(iconGroup)){
                ToastUtils.showShortToast(this,"错误：当前选中元素并非独立的icon元素");
                return;
            }
            // Video states: first frame is 1, tail frame is 2 and dismiss after playing is 3. Any
            // other id keeps 1.
            int state = 1;
            if (view.getId() != R.id.tv_video_first_frame) {
                if (view.getId() == R.id.tv_video_tail_frame) {
                    state = 2;
                } else if (view.getId() == R.id.tv_after_playing_dismiss) {
                    state = 3;
                }
            }
            if (6 == cropTarget || 8 == cropTarget || 9 == cropTarget) {
                addVideoIconElement(iconGroup, cameraFile.getAbsolutePath(), ElementType.VIDEO, state);
            }
            videoModeSelector.setVisibility(View.GONE);
            return;
        }
        ToastUtils.showShortToast(this, "错误：读取选中的视频失败");
    }

    @OnCheckedChanged({R.id.cb_title_star, R.id.cb_voice_star, R.id.cb_high_light_star})
    public void onUseInPalaceStatusChanged(CompoundButton buttonView, boolean isChecked) {
        if(isBrushToolSelected()){
            return;
        }
        // The palace flags belong to icons, so changes made while the scene (background) index is
        // selected are ignored.
        if(isBackgroundIndex(selectedIndex)){
            return;
        }
        // The flag is written straight onto the first icon in memory and is persisted only when
        // the scene is saved later.
        if(isUploadPending()){
            getFirstIcon(getIconGroup(selectedIndex)).setUseInPalace(isChecked);
            clearMosaicState();
        }
    }

    @OnCheckedChanged({R.id.cb_inner_dim, R.id.cb_outside_dim})
    public void onDimButtonStatusChanged(CompoundButton buttonView, boolean isChecked) {
        if(isBrushToolSelected()){
            return;
        }
        // The checkbox's view id is stored as the group index, so this field holds a resource id,
        // not a list position.
        currentGroupIndex = buttonView.getId();
        setDimEnabled(buttonView.getId(), false);
        onMosaicEditToggled(isChecked);
    }

    @Override
    public boolean onLongClick(View v) {
        selectDrawTool(v, true);
        // Returning false lets the long click also reach normal click handling.
        return false;
    }

    @Override
    protected void onDestroy() {

        // Playback and adapter resources are released before the save event is posted.
        activityHelper.stop();
        adapter.release();
        Jzvd.E();
        drawViewPage.destroyDrawingCache();
        LogUtils.logObjects("退出编辑界面自动保存状态", scene);
        clearMosaicState();
        // The scene is posted on every destroy, so edits are handed back even when the screen is
        // closed by the system rather than by the back button.
        EventBus.getDefault().j(new BaseEvent(EventCodes.CHILD_SCENE_SAVED, scene));
        // Unregistering comes last so the events above are still handled while the screen shuts
        // down.
        EventBus.getDefault().q(this);
        super.onDestroy();
    }

}
