package com.telritra.android.maker.ui.activity.make;
import android.app.Activity;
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
import com.leon.lfilepickerlibrary.utils.Constant;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.telritra.android.bean.BaseEvent;
import com.telritra.android.bean.DrawChildScene;
import com.telritra.android.bean.Icon;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.RectIcon;
import com.telritra.android.bean.Story;
import com.telritra.android.enums.ElementType;
import com.telritra.android.util.EventCodes;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.AudioPlayer;
import com.telritra.android.util.ToastUtils;
import com.telritra.android.util.UuidUtils;
import com.telritra.android.maker.R;
import com.telritra.android.maker.R2;
import com.telritra.android.maker.adpater.make.ChildStoryGroupAdapter;
import com.telritra.android.maker.data.bean.Point;
import com.telritra.android.maker.contract.DrawChildSceneView;
import com.telritra.android.maker.contract.DrawChildScenePresenter;
import com.telritra.android.maker.theme.ChildScenePresenter;
import com.telritra.android.maker.learn.LearnFragmentFactory;
import com.telritra.android.info.VersionInfo;
import com.telritra.android.maker.ui.fragment.FragmentDialogSelectIcon;
import com.telritra.android.maker.utils.PicturePickUtils;
import com.telritra.android.maker.utils.FileTypeChecker;
import com.telritra.android.maker.widget.CreateElementVoiceDialogWithImport;
import com.telritra.android.maker.widget.GridView;
import com.telritra.android.maker.widget.GuideBar;
import com.telritra.android.ui.activity.BasePresenterActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DrawChildActivity extends BasePresenterActivity<DrawChildScenePresenter> implements ChildStoryGroupAdapter.OnIconGroupClickListener,
        DrawChildSceneView, FragmentDialogSelectIcon.IconSelectListener, ChildStoryGroupAdapter.OnEditModeListener, View.OnClickListener, View.OnLongClickListener {

    Story story;
    DrawChildScene drawChildScene;
    AudioPlayer audioPlayer;
    private int mode;

    private float scale;

    private int activeDimId;

    ChildStoryGroupAdapter adapter;

    private int sceneType;

    private String cacheKey;

    private int selectedIndex = 0;

    private CreateElementVoiceDialogWithImport voiceDialog;


    @BindView(R2.id.view_static_mode_selector)
    View staticModeSelector;

    @BindView(R2.id.view_gif_mode_selector)
    View gifModeSelector;

    @BindView(R2.id.recycle_view)
    RecyclerView mRecycleView;

    @BindView(R2.id.grid_view)
    GridView gridView;

    @BindView(R2.id.guide_bar)
    GuideBar guideBar;

    @BindView(R2.id.view_video_mode_selector)
    View videoModeSelector;

    private PicturePickUtils picturePickUtils;
    private CreateElementVoiceDialogWithImport importVoiceDialog;
    private int currentPosition;


    private File tempFile = null;

    private boolean drawEnabled;  // 页面icon是否为全局icon

    private List<RectIcon> rectIcons2 = new ArrayList<>();

    private boolean isEditing = false;

    private File outputFile = null;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 102) {
                // Only the first selected item is used. The path is checked with exists() before
                // use; an empty selection would throw on get(0).
                String absPath = PictureSelector.obtainMultipleResult(data)
                        .get(0).getRealPath();
                File file = new File(absPath);

                if (file.exists()) {
                    boolean isVideo = FileTypeChecker.isVideo(file.getAbsolutePath());
                    if (isVideo) {
                        ToastUtils.showShortToast(this, "替换失败，不能选择视频");
                        return;
                    }
                    String mimeType = picturePickUtils.getImageMimeType(file.getPath());
                    // 获取图片文件信息
                    if (mimeType != null) {
                        if (1 == mode || 7 == mode) {
                            videoModeSelector.setVisibility(View.GONE);
                            isEditing = false;
                            // Picking an image in modes 1 and 7 clears any staged video and hides
                            // its selector, so a later tap on the video selector cannot add the
                            // earlier video.
                            outputFile = null;

                            // tempFile holds the picked image until a GIF or static option is
                            // chosen; the selector handlers reject the tap while it is null.
                            tempFile = file;

                            // A GIF always waits for the GIF selector to choose how it plays. JPEG
                            // and PNG wait for the static selector only in mode 1; in mode 7 they
                            // are added at once with option -1.
                            if (mimeType.equals("image/gif")) {
                                gifModeSelector.setVisibility(View.VISIBLE);
                            } else if (mimeType.equals("image/jpg") || mimeType.equals("image/jpeg") || mimeType.equals("image/png")) {

                                if (1 == mode) {
                                    staticModeSelector.setVisibility(View.VISIBLE);
                                } else {
                                    presentIconGroup(getIconGroup(selectedIndex), tempFile.getAbsolutePath(), ElementType.STATIC, -1);
                                }
                            } else {
                                ToastUtils.showShortToast(this, "不支持该图片格式");
                            }
                        } else if (2 == mode || 3 == mode) {
                            tempFile = file;

                            if (mimeType.equals("image/gif")) {
                                gifModeSelector.setVisibility(View.VISIBLE);
                            } else if (mimeType.equals("image/jpg") || mimeType.equals("image/jpeg") || mimeType.equals("image/png")) {

                                // Mode 3 asks whether the static image stays or disappears. Mode 2
                                // adds it straight away with option -1, the same value the "stay"
                                // button passes.
                                if (3 == mode) {
                                    staticModeSelector.setVisibility(View.VISIBLE);
                                } else {
                                    addStaticIcon(getIconGroup(selectedIndex), tempFile.getAbsolutePath(), ElementType.STATIC, -1);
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
                // Request 103 returns a cropped file. In mode 4, a selected index above 0 updates
                // the label of that group's first icon, and index 0 updates the scene name. Mode 5
                // replaces the named image.
                File file = picturePickUtils.handleCropResult(this, null, requestCode, data);

                if (file != null && file.exists()) { // 裁剪图片
                    if (file != null && file.exists()) {
                        String path = file.getPath();

                        // The wait message appears before the presenter call that runs the update.
                        showMessage("请稍等", null);

                        if (4 == mode) {
                            if (selectedIndex > 0) {
                                IconGroup group = getIconGroup(selectedIndex);
                                presenter.updateDrawIconLabel(story, drawChildScene, getFirstIcon(group), path);
                            } else {
                                presenter.updateDrawName(story, drawChildScene, path);
                            }
                        } else if (5 == mode) {
                            presenter.updateDrawNamed(VersionInfo.getVersion(), story, drawChildScene, path);
                        }
                    } else {
                        ToastUtils.showShortToast(this, "裁剪图片失败");
                    }
                } else {
                    ToastUtils.showShortToast(this, "裁剪图片失败");
                }
            } else if (requestCode == 104) {

                // Unlike request 102, this path is not checked with exists() before the video type
                // test.
                String absPath = PictureSelector.obtainMultipleResult(data)
                        .get(0).getRealPath();
                File file = new File(absPath);

                boolean isVideo = FileTypeChecker.isVideo(file.getAbsolutePath());
                if (!isVideo) {
                    ToastUtils.showShortToast(this, "添加失败，请选择视频文件~");
                    return;
                }
                if (sceneType == 1) {
                    presenter.updateDrawHint(story, drawChildScene, file.getPath());
                } else if (sceneType == 2) {
                    ToastUtils.showShortToast(this, "添加图馈视频");
                    addVideoIcon(getIconGroup(selectedIndex), file.getPath(), ElementType.VIDEO);
                } else if (sceneType == 6 || 8 == sceneType ||
                        9 == sceneType) {
                    videoModeSelector.setVisibility(View.VISIBLE);

                    // Staging the video sets outputFile and isEditing together;
                    // onClickVideoSelector acts only when both are set, otherwise it shows a read
                    // failure toast.
                    outputFile = file;
                    isEditing = true;
                }
            } else if (requestCode == 108) {
                // The file picker returns its paths as a string list under Constant.RESULT_INFO;
                // only the first path is used.
                ArrayList list = data.getStringArrayListExtra(Constant.RESULT_INFO);
                File file = new File((String) list.get(0));
                if (file.exists()) {
                    boolean isVideo = FileTypeChecker.isVideo(file.getAbsolutePath());
                    if (isVideo) {
                        ToastUtils.showShortToast(this, "替换失败，不能选择视频");
                        return;
                    }
                    String mimeType = picturePickUtils.getImageMimeType(file.getPath());
                    if (mimeType != null) {
                        if (1 == mode || 7 == mode) {
                            videoModeSelector.setVisibility(View.GONE);
                            isEditing = false;
                            outputFile = null;

                            tempFile = file;

                            if (mimeType.equals("image/gif")) {
                                gifModeSelector.setVisibility(View.VISIBLE);
                            } else if (mimeType.equals("image/jpg") || mimeType.equals("image/jpeg") || mimeType.equals("image/png")) {

                                if (1 == mode) {
                                    staticModeSelector.setVisibility(View.VISIBLE);
                                } else {

                                    presentIconGroup(getIconGroup(selectedIndex), tempFile.getAbsolutePath(), ElementType.STATIC, -1);
                                }
                            } else {
                                ToastUtils.showShortToast(this, "不支持该图片格式");
                            }
                        } else if (2 == mode || 3 == mode) {
                            tempFile = file;

                            if (mimeType.equals("image/gif")) {
                                gifModeSelector.setVisibility(View.VISIBLE);
                            } else if (mimeType.equals("image/jpg") || mimeType.equals("image/jpeg") || mimeType.equals("image/png")) {

                                if (3 == mode) {
                                    staticModeSelector.setVisibility(View.VISIBLE);
                                } else {
                                    addStaticIcon(getIconGroup(selectedIndex), tempFile.getAbsolutePath(), ElementType.STATIC, -1);
                                }
                            } else {
                                ToastUtils.showShortToast(this, "不支持该图片格式");
                            }
                        } else if (4 == mode) {

                            // Mode 4 only accepts a pick when an element other than index 0 is
                            // selected; otherwise the result is dropped without any message.
                            if (selectedIndex > 0) {
                                IconGroup group = getIconGroup(selectedIndex);
                                presenter.updateDrawIconLabel(story, drawChildScene, getFirstIcon(group), file.getAbsolutePath());
                            }
                        } else if (5 == mode) {
                            // In mode 5 the image becomes the base picture, so a GIF is refused.
                            // Formats other than GIF, JPEG and PNG are dropped without any
                            // message.
                            if (mimeType.equals("image/gif")) {
                                ToastUtils.showShortToast(this, "底图不能选择动图");
                            } else if (mimeType.equals("image/jpg") || mimeType.equals("image/jpeg") || mimeType.equals("image/png")) {
                                presenter.updateDrawNamed(VersionInfo.getVersion(), story, drawChildScene, file.getAbsolutePath());
                            }
                        }
                    } else {
                        ToastUtils.showShortToast(this, "获取相册图片失败");
                    }
                } else {
                    ToastUtils.showShortToast(this, "获取相册图片失败");
                }
            } else if (requestCode == 109) {
                ArrayList list = data.getStringArrayListExtra(Constant.RESULT_INFO);
                File file = new File((String) list.get(0));
                boolean isVideo = FileTypeChecker.isVideo(file.getAbsolutePath());
                if (!isVideo) {
                    ToastUtils.showShortToast(this, "添加失败，请选择视频文件~");
                    return;
                }
                if (sceneType == 1) {
                    presenter.updateDrawHint(story, drawChildScene, file.getPath());
                } else if (sceneType == 2) {
                    ToastUtils.showShortToast(this, "添加图馈视频");
                    addVideoIcon(getIconGroup(selectedIndex), file.getPath(), ElementType.VIDEO);
                } else if (sceneType == 6 || 8 == sceneType) {

                    videoModeSelector.setVisibility(View.VISIBLE);

                    outputFile = file;
                    // In scene types 6, 8 and 9 the chosen video is only staged here; nothing is
                    // added until the video selector is tapped, which reads outputFile while
                    // isEditing is true.
                    isEditing = true;
                } else if (9 == sceneType) {
                    videoModeSelector.setVisibility(View.VISIBLE);

                    outputFile = file;
                    isEditing = true;
                }
            } else if (requestCode == 111) {
                // Requests 111 and 112 take the crop output path from the picker, not the original
                // file.
                LocalMedia media = PictureSelector.obtainMultipleResult(data).get(0);

                if (5 == mode) {
                    presenter.updateDrawNamed(VersionInfo.getVersion(), story, drawChildScene, media.getCutPath());
                }
                if (4 == mode) {
                    if (selectedIndex > 0) {
                        IconGroup group = getIconGroup(selectedIndex);
                        presenter.updateDrawIconLabel(story, drawChildScene, getFirstIcon(group), media.getCutPath());
                    }
                }
            } else if (requestCode == 112) {
                LocalMedia media = PictureSelector.obtainMultipleResult(data).get(0);

                if (5 == mode) {
                    presenter.updateDrawNamed(VersionInfo.getVersion(), story, drawChildScene, media.getCutPath());
                }
            }
        }
        // The base class still receives every result, including those handled above and those with
        // a non-OK resultCode.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R2.id.tv_add_inlay_image)
    public void onAddInlayImageIcon(final View v) { // 编辑界面添加镶嵌图
        // While a brush tool is active, the handlers below ignore taps so the drawing state is not
        // disturbed.
        if (isBrushToolSelected()) {
            return;
        }

        // Playback stops before cropping so audio does not keep running on the crop screen.
        audioPlayer.stop();

        LogUtils.log("点击编辑裁剪");

        // Cropping starts only after confirmSaveBlur finishes, so the background decoded below
        // matches what has been saved.
        confirmSaveBlur(true, new ActionCallback() {
            @Override
            public void onFinished() {
                Bitmap bitmap = BitmapFactory.decodeFile(drawChildScene.getBackground().getSrcPath());
                startCropping(bitmap, new CropCallback() {
                    @Override
                    public void onCropped(Point start, Point end, String absolutePath) {
                        // The two corners of the crop rectangle are saved as the icon's region
                        // path, start corner first.
                        ArrayList<Point> iconPath = new ArrayList<>();
                        iconPath.add(start);
                        iconPath.add(end);

                        LogUtils.logObjects("开始保存裁剪图准备创建元素" + absolutePath, drawChildScene);

                        presenter.updateDrawRegions(story, drawChildScene, absolutePath, iconPath);
                    }
                });
            }
        });
    }

    @OnClick(R2.id.tv_add_tips)
    public void onAddTipsIcon(final View v) { // icon编辑界面添加提示语句
        audioPlayer.stop();
        confirmSaveBlur(true, new ActionCallback() {
            @Override
            public void onFinished() {
                Bitmap bitmap = BitmapFactory.decodeFile(drawChildScene.getBackground().getSrcPath());
                startCropping(bitmap, new CropCallback() {
                    @Override
                    public void onCropped(Point start, Point end, String absolutePath) {
                        ArrayList<Point> iconPath = new ArrayList<>();
                        iconPath.add(start);
                        iconPath.add(end);

                        LogUtils.logObjects("开始保存裁剪图准备创建提示语句Icon" + absolutePath, drawChildScene);

                        presenter.updateDrawTargets(story, drawChildScene, absolutePath, iconPath);
                    }
                });
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The scene is saved before finish(); onDestroy saves it again.
        autoSave();
        finish();
    }

    @Override
    public void onClick(View v) {
        handleElementClick(v, false);
    }

    @OnClick({R2.id.tv_using_brush_white, R2.id.tv_using_brush_green, R2.id.tv_using_brush_brown})
    public void onClickBrush(View v) {
        if (isBrushToolSelected()) {
            return;
        }

        startBrush(v);
    }

    @OnClick({R2.id.tv_gif_infinite, R2.id.tv_gif_finite, R2.id.tv_gif_first_frame, R2.id.tv_gif_tail_frame, R2.id.tv_gif_dismiss})
    public void onClickGifSelector(View v) {
        if (isBrushToolSelected()) {
            return;
        }

        if (tempFile == null) {
            ToastUtils.showShortToast(this, "错误：读取选中的GIF图片失败");
            return;
        }

        IconGroup currentGroup = getIconGroup(selectedIndex);
        if (!isImageIconGroup(currentGroup)) {
            ToastUtils.showShortToast(this, "错误：当前选中元素并非独立的icon元素");
            return;
        }

        // Option codes for a GIF: 0 plays without end, 3 plays a limited number of times, 1 stops
        // on the first frame, 2 disappears. The tail frame button falls into the default and is
        // handled like the first frame.
        int option;
        if (v.getId() == R.id.tv_gif_infinite) {
            option = 0;
        } else if (v.getId() == R.id.tv_gif_finite) {
            option = 3;
        } else if (v.getId() == R.id.tv_gif_first_frame) {
            // gif 首帧
            option = 1;
        } else if (v.getId() == R.id.tv_gif_dismiss) {
            option = 2;
        } else {
            option = 1; // 首帧
        }

        // Modes 1 and 7 present the group; modes 2 and 3 add a static icon. Any other mode only
        // hides the selector.
        if (1 == mode || 7 == mode) {
            presentIconGroup(currentGroup, tempFile.getAbsolutePath(), ElementType.DYNAMIC, option);
        } else if (2 == mode || mode == 3) {
            addStaticIcon(currentGroup, tempFile.getAbsolutePath(), ElementType.DYNAMIC, option);
        }
        gifModeSelector.setVisibility(View.GONE);
    }

    @OnClick({R2.id.tv_static_stay, R2.id.tv_static_dismiss})
    public void onClickStaticSelector(View v) { // 展示完图片是否消失
        if (isBrushToolSelected()) {
            return;
        }

        if (tempFile == null) {
            ToastUtils.showShortToast(this, "错误：读取选中图片失败");
            return;
        }

        IconGroup currentGroup = getIconGroup(selectedIndex);
        if (!isImageIconGroup(currentGroup)) {
            ToastUtils.showShortToast(this, "错误：当前选中元素并非独立的icon元素");
            return;
        }

        // -1 keeps the image shown after display, and 1 makes it disappear.
        int option = -1;
        if (v.getId() == R.id.tv_static_stay) {
            option = -1;
        } else if (v.getId() == R.id.tv_static_dismiss) {
            option = 1;
        }


        // Only mode 1 presents the group; every other mode, mode 7 included, goes through
        // addStaticIcon.
        if (mode == 1) {
            presentIconGroup(currentGroup, tempFile.getAbsolutePath(), ElementType.STATIC, option);
        } else {
            addStaticIcon(currentGroup, tempFile.getAbsolutePath(), ElementType.STATIC, option);
        }
        staticModeSelector.setVisibility(View.GONE);
    }

    @OnClick({R2.id.tv_video_first_frame, R2.id.tv_video_tail_frame, R2.id.tv_after_playing_dismiss})

    public void onClickVideoSelector(View v) {
        if (isBrushToolSelected()) {
            return;
        }
        boolean hasOutput = isEditing && outputFile != null;

        if (hasOutput) {
            IconGroup icon = getIconGroup(selectedIndex);
            if (!isImageIconGroup(icon)) {
                ToastUtils.showShortToast(this, "错误：当前选中元素并非独立的icon元素");
                return;
            }

            // Video option codes: 1 stops on the first frame, 2 on the last frame, 3 disappears
            // after playing.
            int option = 1;
            if (v.getId() == R.id.tv_video_first_frame) {
                option = 1;
            } else if (v.getId() == R.id.tv_video_tail_frame) {
                option = 2;
            } else if (v.getId() == R.id.tv_after_playing_dismiss) {
                option = 3;
            }


            // Only scene types 6, 8 and 9 present the staged video; for other types the selector
            // is hidden and nothing is added.
            if (6 == sceneType || 8 == sceneType || 9 == sceneType) {

                presentVideoIconGroup(icon, outputFile.getAbsolutePath(), ElementType.VIDEO, option);
            }

            videoModeSelector.setVisibility(View.GONE);
        } else {
            ToastUtils.showShortToast(this, "错误：读取选中的视频失败");
        }
    }

    @Override
    protected void onDestroy() { //销毁页面自动保存
        // Playback and adapter resources are released before the final save. The finished event
        // carries the saved scene to subscribers, and unregistering comes last so this activity
        // gets no further events.
        audioPlayer.stop();
        adapter.release();
        Jzvd.E();

        LogUtils.logObjects("退出编辑界面自动保存状态", drawChildScene);
        autoSave();

        EventBus.getDefault().j(new BaseEvent(EventCodes.CHILD_SCENE_EDIT_FINISHED, drawChildScene));
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnCheckedChanged({R2.id.btn_dim_selector_textcard, R2.id.btn_dim_selector_photo})
    public void onDimButtonStatusChanged(CompoundButton button, boolean isChecked) {
        if (isBrushToolSelected()) {
            return;
        }
        // The checked button is remembered as the active dim control and is disabled before the
        // dim state is applied.
        activeDimId = button.getId();
        setDimButtonEnabled(button.getId(), false);

        onDimChanged(isChecked);
    }

    /**
     * A sticky subscription lets an EDIT_CHILD_SCENE event posted before this activity registered
     * still deliver the story and scene.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(final BaseEvent event) {
        int eventId = event.eId;
        if (EventCodes.VOICE_DELETED == eventId) {
            deleteVoice();
            autoSave();
            LogUtils.logObjects("收到消息", "删除录音");
        } else if (EventCodes.EDIT_CHILD_SCENE == eventId) {
            story = (Story) event.data;
            drawChildScene = (DrawChildScene) event.data2;

            // The topic type is parsed as an integer, so a non-numeric value throws here. The
            // result decides whether page icons count as global icons.
            drawEnabled = LearnFragmentFactory.getInstance().isGlobalIcons(Integer.parseInt(drawChildScene.getTopicType()));

            guideBar.setOnCenterTitle(DrawChildScene.name + ": " + drawChildScene.getChildSceneName());
        } else if (eventId == EventCodes.VOICE_DIALOG_REFRESH) {
            if (importVoiceDialog != null) {
                importVoiceDialog.showRecording();
            }
            if (voiceDialog != null) {
                voiceDialog.showRecording();
            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        handleElementClick(v, true);
        // Returning false does not consume the long press, so a normal click can still follow it.
        return false;
    }

    @OnCheckedChanged({R2.id.checkbox_in_palace, R2.id.checkbox_full_screen, R2.id.checkbox_identify})
    public void onUseInPalaceStatusChanged(CompoundButton button, boolean isChecked) {
        if (isBrushToolSelected()) {
            return;
        }

        // The background index and scenes without drawing are skipped; only the first icon of the
        // selected group changes.
        if (!isBackgroundIndex(selectedIndex) && isDrawEnabled()) {
            Icon icon = getFirstIcon(getIconGroup(selectedIndex));
            icon.setUseInPalace(isChecked);

            autoSave();
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The activity registers only once, because a second register call for the same subscriber
        // would throw.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        // A fresh key is created for each activity instance, before initData runs.
        cacheKey = UuidUtils.randomUuid();
        initData();

        audioPlayer = new AudioPlayer(this);

        presenter = new ChildScenePresenter(this, this);

        ((SimpleItemAnimator) mRecycleView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * The rectangle list is rebuilt from the icon groups, leaving out child scene groups.
     * Coordinates are scaled and truncated to ints; for example, with a scale of 0.5, an x of 301
     * becomes 150.
     */
    public void refreshRectIcons() {
        rectIcons2.clear();

        for (IconGroup icons : drawChildScene.getIconGroups()) {
            if (!icons.isChildScene()) {
                Icon icon = getFirstIcon(icons);

                int x = (int) (icon.getX() * scale);
                int y = (int) (icon.getY() * scale);

                int x1 = (int) (icon.getX1() * scale);
                int y1 = (int) (icon.getY1() * scale);


                RectIcon rectIcon = new RectIcon(x, y, x1, y1);
                rectIcons2.add(rectIcon);
            }
        }


        gridView.setRectList(rectIcons2);
    }

    /**
     * The crop result gives the two corners of the chosen rectangle and the path of the saved
     * crop.
     */
    private interface CropCallback {
        void onCropped(Point start, Point end, String path);
    }

    /**
     * Runs once the pending save has been confirmed.
     */
    public interface ActionCallback {
        void onFinished();
    }
}
