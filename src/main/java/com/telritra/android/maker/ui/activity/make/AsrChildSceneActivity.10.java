package com.telritra.android.maker.ui.activity.make;

import alx.cropimageview.CropImageView;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import com.google.gson.Gson;
import com.telritra.android.bean.ASRChildScene;
import com.telritra.android.bean.BaseEvent;
import com.telritra.android.bean.CornerRadius;
import com.telritra.android.bean.Icon;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.IconType;
import com.telritra.android.bean.Story;
import com.telritra.android.enums.ClickCheckTimes;
import com.telritra.android.enums.ElementType;
import com.telritra.android.enums.FrameType;
import com.telritra.android.enums.IconTipsTimes;
import com.telritra.android.util.AudioPlayer;
import com.telritra.android.util.EventCodes;
import com.telritra.android.util.ImageUtils;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.ToastUtils;
import com.telritra.android.util.UuidUtils;
import com.telritra.android.maker.R;
import com.telritra.android.maker.R2;
import com.telritra.android.maker.adpater.make.ChildStoryGroupAdapter;
import com.telritra.android.maker.contract.AsrChildSceneView;
import com.telritra.android.maker.contract.AsrChildScenePresenter;
import com.telritra.android.maker.data.bean.Point;
import com.telritra.android.maker.learn.LearnFragmentFactory;
import com.telritra.android.maker.theme.IconScenePresenterImpl;
import com.telritra.android.maker.ui.fragment.FragmentDialogSelectIcon;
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

/**
 * Editor screen for one ASR child scene. The story and scene arrive through a sticky
 * EDIT_ASR_CHILD_SCENE event, so most handlers assume childScene and story are already set. The
 * scene is saved again and broadcast on destroy.
 */
public class AsrChildSceneActivity extends BasePresenterActivity<AsrChildSceneView> implements ChildStoryGroupAdapter.OnIconGroupClickListener, AsrChildScenePresenter, FragmentDialogSelectIcon.IconSelectListener, ChildStoryGroupAdapter.OnEditModeListener, View.OnClickListener, View.OnLongClickListener {

    @BindView(R2.id.btn_change_click_times_for_background)
    View btnChangeClickTimesForBackground;
    @BindView(5100)
    View btnChangeClickViewTypeForBackground;
    @BindView(R2.id.rl_background)
    View rlBackground;
    ChildStoryGroupAdapter groupAdapter;
    ASRChildScene childScene;
    Story story;
    int iconGroupIndex = 0;
    AudioPlayer editHelper;
    @BindView(R2.id.gridView)
    GridView gridView;
    @BindView(R2.id.guideBar)
    GuideBar guideBar;
    @BindView(5924)
    View gifModeSelector;
    @BindView(R2.id.static_mode_selector)
    View staticModeSelector;
    @BindView(R2.id.video_mode_selector)
    View videoModeSelector;
    @BindView(R2.id.btn_grid_view_for_background)
    View btnGridViewForBackground;
    @BindView(R2.id.cropImageView)
    CropImageView cropImageView;
    @BindView(R2.id.tv_after_playing_dismiss)
    TextView tvAfterPlayingDismiss;
    private int imageElementType;
    private int videoElementType;
    private CreateElementVoiceDialogWithImport voiceDialog;
    private File tempFile = null;
    private String cacheSignature;
    private boolean hasMask = false;
    private File selectedVideoFile = null;
    private CreateElementVoiceDialogWithImport importVoiceDialog;

    private boolean drawMode;
    private int blurTargetId;

    private interface CropResultCallback {
        void onCropped(Point start, Point end, String filePath);
    }

    public interface CompleteCallback {
        void onComplete();
    }

    private ArrayList<String> clickCountValues = new ArrayList<>();
    private ArrayList<String> secondOptionNames = new ArrayList<>();
    private ArrayList<String> thirdOptionNames = new ArrayList<>();
    private ArrayList<String> frameTypeNames = new ArrayList<>();
    private ArrayList<String> extraOptionNames = new ArrayList<>();
    private ArrayList<String> clickTimesNames = new ArrayList<>();
    private ArrayList<String> backgroundTipTexts = new ArrayList<>();

    @OnClick(5300)
    public void setGridViewForBackground() {
        if (isBrushToolSelected()) {
            return;
        }
        if (btnGridViewForBackground.isSelected()) {
            btnGridViewForBackground.setSelected(false);
            gridView.setShowLine(false);
            cropImageView.setShowLine(false);
            if (gridView.getVisibility() == View.VISIBLE) {
                gridView.invalidate();
            }
        } else {
            showGridDialog();
        }
    }

    @OnClick({5406, 5416, 5401, 5411, 5426, 5421})
    public void setButtonClickLimitTimes(View view) {
        if (isBrushToolSelected()) {
            return;
        }
        showClickLimitPicker(view);
    }

    @OnClick(5399)
    public void setAsrTime() {
        if (isBrushToolSelected()) {
            return;
        }
        // The time-out picker only applies when the scene gives question feedback or allows more
        // than one try. A non-responding scene with exactly one try is refused with a toast.
        if (!childScene.isQuestionRespond() && childScene.getMaxTryTimes() == 1) {
            ToastUtils.showShortToast(AsrChildSceneActivity.this, "请先修改题馈状态");
        } else {
            showTimeOutPicker();
        }
    }

    @OnClick(5093)
    public void setClickTimesForBackground(View view) {
        if (isBrushToolSelected()) {
            return;
        }
        // This button toggles two states. On the first press it enters selection mode. On the
        // second press it opens the picker, which applies to the icons picked in between.
        if (btnChangeClickTimesForBackground.isSelected()) {
            if (groupAdapter.getSelectedPositions().size() > 0) {
                // The picker's first column indexes clickTimesNames and its second column indexes
                // backgroundTipTexts, matching the A(...) call below. Only icons of type CheckIcon
                // in each selected group receive the new click-check and tip settings.
                com.bigkoo.pickerview.b.a_2 optionsPickerBuilder = new com.bigkoo.pickerview.b.a_2(AsrChildSceneActivity.this, (com.bigkoo.pickerview.d.f) (i1, i2, i3, v) -> {
                    LogUtils.log("选中了----------" + new Gson().toJson(ClickCheckTimes.getType(clickTimesNames.get(i1))) + "  -------  " + new Gson().toJson(IconTipsTimes.getType(backgroundTipTexts.get(i2))));
                    List<Integer> selectedPositions = groupAdapter.getSelectedPositions();
                    for (int j = 0; j < selectedPositions.size(); j++) {
                        IconGroup iconGroup = getIconGroup(selectedPositions.get(j));
                        for (int k = 0; k < iconGroup.getIcons().size(); k++) {
                            if (iconGroup.getIcons().get(k).getIconType().equals(IconType.CheckIcon)) {
                                presenter.setClickTimes(story, childScene, iconGroup, iconGroup.getIcons().get(k), ClickCheckTimes.getType(clickTimesNames.get(i1)), IconTipsTimes.getType(backgroundTipTexts.get(i2)),true);
                            }
                        }
                    }

                    // Leaving selection mode after confirming keeps the adapter and the toggle
                    // button in step. The dismiss listener below repeats this so that cancelling
                    // also resets them.
                    groupAdapter.setViewMode(false);
                    groupAdapter.notifyDataSetChanged();
                    btnChangeClickTimesForBackground.setSelected(false);
                });

                optionsPickerBuilder.b((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content));
                com.bigkoo.pickerview.g.b_2 pvOptions = optionsPickerBuilder.a();
                pvOptions.B(() -> {
                    groupAdapter.setViewMode(false);
                    groupAdapter.notifyDataSetChanged();
                    btnChangeClickTimesForBackground.setSelected(false);
                });
                // The argument false is passed to s() before the picker is shown.
                pvOptions.s(false);
                pvOptions.A(clickTimesNames, backgroundTipTexts, null);
                pvOptions.u();
            } else {
                ToastUtils.showShortToast(this, "至少选择一个Icon");
            }
        } else {
            // Playback is stopped and the old selection is cleared before entering view mode, so
            // each batch starts from an empty selection.
            if (groupAdapter != null) {
                Jzvd.E();
                groupAdapter.setViewMode(true);
                groupAdapter.clearSelection();
                groupAdapter.notifyDataSetChanged();
                btnChangeClickTimesForBackground.setSelected(true);
            }
        }
    }

    @OnClick(5303)
    public void setIconMaskForShowImage() {
        // This toggles the background-mask flag of the first icon in the current group to the
        // opposite of its present value.
        Icon icon = getFirstIcon(getIconGroup(iconGroupIndex));
        presenter.setIconFlag(icon, !icon.isBackgroundMask());
    }

    @OnCheckedChanged(5374)
    public void setCurtainForInlayImage(CompoundButton buttonView, boolean isChecked) {
        if (isBrushToolSelected()) {
            return;
        }
        presenter.setGroupFlag(story, childScene, getIconGroup(iconGroupIndex), isChecked);
    }

    @OnCheckedChanged(5379)
    public void setCurtainForVideo(CompoundButton buttonView, boolean isChecked) {
        if (isBrushToolSelected()) {
            return;
        }
        presenter.setGroupFlag(story, childScene, getIconGroup(iconGroupIndex), isChecked);
    }

    @OnClick(5441)
    public void setFrameTypeForVideo() {
        if (isBrushToolSelected()) {
            return;
        }
        com.bigkoo.pickerview.b.a_2 optionsPickerBuilder = new com.bigkoo.pickerview.b.a_2(AsrChildSceneActivity.this, (com.bigkoo.pickerview.d.f) (i1, i2, i3, v) -> {
            IconGroup iconGroup = getIconGroup(iconGroupIndex);
            Icon icon = getFirstIcon(iconGroup);
            presenter.setFrameType(story, childScene, icon, FrameType.getType(frameTypeNames.get(i1)));
        });
        optionsPickerBuilder.b((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content));
        com.bigkoo.pickerview.g.b_2 pvOptions = optionsPickerBuilder.a();
        pvOptions.s(false);
        pvOptions.C(frameTypeNames, null, null);
        pvOptions.u();
    }

    @OnClick({5431, 5436})
    public void setCornerRadiusForInlay() {
        Icon icon = getFirstIcon(getIconGroup(iconGroupIndex));
        // Only two states are used. radius_0 switches to radius_20, and any other value falls back
        // to radius_0.
        if (icon.getCornerRadius() == CornerRadius.radius_0) {
            presenter.setIconIndex(icon, CornerRadius.radius_20);
        } else {
            presenter.setIconIndex(icon, CornerRadius.radius_0);
        }
    }

    @OnClick({5162, 5308})
    public void onEditImageResponseIcon(View view){
        if (isBrushToolSelected()) {
            return;
        }
        // Only one correct image feedback and one error image feedback may exist at a time. A
        // second one is refused until the old one is deleted.
        if (view.getId() == R.id.btn_edit_image_response_for_background_asr) {
            if(hasImageResponseIcon()){
                ToastUtils.showShortToast(AsrChildSceneActivity.this, "已经存在正确图馈，请先删除旧的图馈在操作");
                return;
            }
        }else if (view.getId() == R.id.btn_image_response_error) {
            if(hasErrorImageResponseIcon()){
                ToastUtils.showShortToast(AsrChildSceneActivity.this, "已经存在错误图馈，请先删除旧的图馈在操作");
                return;
            }
        }

        // Audio is stopped and any blur editing is finished before cropping, so the crop works on
        // the committed background.
        editHelper.stop();
        LogUtils.log("点击编辑裁剪");
        finishBlurEditing(true, new CompleteCallback() {

            @Override
            public void onComplete() {
                // The crop callback holds a reference to the clicked view. Its id decides whether
                // a correct or an error image-feedback icon is created.
                Bitmap bgBitmap = ImageUtils.decodeBitmap(childScene.getBackground().getSrcPath());
                try {
                    showCropWithConfirm(bgBitmap, new CropResultCallback() {
                        @Override
                        public void onCropped(Point p1, Point p2, String imagePath) {
                            //开始保存裁剪图
                            ArrayList<Point> points = new ArrayList<>();
                            points.add(p1);
                            points.add(p2);
                            LogUtils.logObjects("开始保存裁剪图准备创建元素" + imagePath, childScene);
                            if (view.getId() == R.id.btn_edit_image_response_for_background_asr) {
                                presenter.createImageResponseIcon(story, childScene, imagePath, points);
                            }else if (view.getId() == R.id.btn_image_response_error) {
                                presenter.createErrorImageResponseIcon(story, childScene, imagePath, points);
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @OnCheckedChanged({5131, 5136})
    public void onDimButtonStatusChanged(CompoundButton buttonView, boolean isChecked) {
        if (isBrushToolSelected()) {
            return;
        }
        // The id of the button is remembered so that blur editing can be tied back to this button.
        // The button is disabled while blur mode is active.
        blurTargetId = buttonView.getId();
        setDimButtonEnabled(buttonView.getId(), false);
        setBlurMode(isChecked);
    }

    @OnCheckedChanged({5395, 5385, 5390})
    public void onUseInPalaceStatusChanged(CompoundButton buttonView, boolean isChecked) {
        if (isBrushToolSelected()) {
            return;
        }
        // The first group is skipped. The use-in-palace flag is only changed, and saved straight
        // away, while in draw mode.
        if (!isFirstIndex(iconGroupIndex)) {
            if (isDrawMode()) {
                getFirstIcon(getIconGroup(iconGroupIndex)).setUseInPalace(isChecked);
                saveState();
            }

        }
    }

    @OnClick({6505, 5078, 5074, 5076, 5070})
    public void onClickBrush(View view) {
        handleBrushClick(view);
    }

    @OnClick({6864, 6862, 6863, 6865, 6861})
    public void onClickGifSelector(View view) {
        if (isBrushToolSelected()) {
            return;
        }
        if (tempFile == null) {
            ToastUtils.showShortToast(this, "错误：读取选中的GIF图片失败");
            return;
        }
        IconGroup iconGroup = getIconGroup(iconGroupIndex);
        if (!isSingleIconGroup(iconGroup)) {
            ToastUtils.showShortToast(this, "错误：当前选中元素并非独立的icon元素");
            return;
        }
        int mode;
        // A GIF mode maps each button id to a number: infinite gives 0, finite gives 3, dismiss
        // gives 2. Any other id, including first frame, gives 1.
        if (view.getId() == R.id.tv_gif_infinite) {
            mode = 0;
        } else if (view.getId() == R.id.tv_gif_finite) {
            mode = 3;
        } else if (view.getId() == R.id.tv_gif_first_frame || view.getId() != R.id.tv_gif_dismiss) {
            mode = 1;
        } else {
            mode = 2;
        }
        int elementType = imageElementType;
        // Element types 1, 7 and 1001 take the GIF as an icon. Types 2 and 3 take it as an inlay.
        // Any other type changes nothing, but the selector is still hidden.
        if (1 != elementType && 7 != elementType && 1001 != elementType) {
            if (2 == elementType || 3 == elementType) {
                applyElementToInlay(iconGroup, tempFile.getAbsolutePath(), ElementType.DYNAMIC, mode);
            }
        } else {
            applyElementToIcon(iconGroup, tempFile.getAbsolutePath(), ElementType.DYNAMIC, mode);
        }
        gifModeSelector.setVisibility(View.GONE);
    }

    @OnClick({6966, 6965})
    public void onClickStaticSelector(View view) {
        if (isBrushToolSelected()) {
            return;
        }
        if (tempFile == null) {
            ToastUtils.showShortToast(this, "错误：读取选中图片失败");
            return;
        }
        IconGroup iconGroup = getIconGroup(iconGroupIndex);
        if (!isSingleIconGroup(iconGroup)) {
            ToastUtils.showShortToast(this, "错误：当前选中元素并非独立的icon元素");
            return;
        }
        int mode = -1;
        // Only the dismiss button sets mode 1. Stay and any other id keep -1.
        if (view.getId() != R.id.tv_static_stay && view.getId() == R.id.tv_static_dismiss) {
            mode = 1;
        }
        // Only element type 1 is treated as an icon here. Every other type goes to inlay, which
        // differs from the GIF branch.
        if (imageElementType == 1) {
            applyElementToIcon(iconGroup, tempFile.getAbsolutePath(), ElementType.STATIC, mode);
        } else {
            applyElementToInlay(iconGroup, tempFile.getAbsolutePath(), ElementType.STATIC, mode);
        }
        staticModeSelector.setVisibility(View.GONE);
    }

    @OnClick({7009, 7010, 6785})
    public void onClickVideoSelector(View view) {
        if (isBrushToolSelected()) {
            return;
        }
        // Both a mask and a chosen file are required. Otherwise only the read-failure toast is
        // shown.
        if (hasMask && selectedVideoFile != null) {
            IconGroup iconGroup = getIconGroup(iconGroupIndex);
            if (!isSingleIconGroup(iconGroup)) {
                ToastUtils.showShortToast(this, "错误：当前选中元素并非独立的icon元素");
                return;
            }
            // The first-frame button gives mode 1 and the tail-frame button gives 2. The
            // after-playing button gives 4 when its label reads "循环" and 3 otherwise. Other ids
            // keep 1.
            int mode = 1;
            if (view.getId() != R.id.tv_video_first_frame) {
                if (view.getId() == R.id.tv_video_tail_frame) {
                    mode = 2;
                } else if (view.getId() == R.id.tv_after_playing_dismiss) {
                    mode = tvAfterPlayingDismiss.getText().toString().equals("循环") ? 4 : 3;
                }
            }
            int videoType = videoElementType;
            // Only video types 6, 8, 9 and 1002 accept the video. Any other type is refused with a
            // toast, yet the selector is hidden either way.
            if (6 != videoType && 8 != videoType && 1002 != videoType && 9 != videoType) {
                ToastUtils.showShortToast(this, "错误：当前选中元素并非独立的icon元素");
            } else {
                applyVideoElement(iconGroup, selectedVideoFile.getAbsolutePath(), ElementType.VIDEO, mode);
            }
            videoModeSelector.setVisibility(View.GONE);
            return;
        }
        ToastUtils.showShortToast(this, "错误：读取选中的视频失败");
    }

    @Override
    public void onBackPressed() {
        // Playback is stopped and the state saved before finishing, so leaving with back keeps the
        // edits. onDestroy saves once more.
        Jzvd.E();
        saveState();
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The player and adapter are released before the final save. The change is posted before
        // unregistering, so listeners still get CHILD_SCENE_CHANGED.
        editHelper.stop();
        groupAdapter.release();
        Jzvd.E();
        LogUtils.logObjects("退出编辑界面自动保存状态", childScene);
        saveState();
        EventBus.getDefault().post(new BaseEvent(EventCodes.CHILD_SCENE_CHANGED, childScene));
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * This subscriber is sticky, so an EDIT_ASR_CHILD_SCENE posted before the activity registers
     * is still delivered once it registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEvent baseEvent) {
        if (EventCodes.RECORD_DELETED == baseEvent.eId) {
            refreshAdapter();
            saveState();
            LogUtils.logObjects("收到消息", "删除录音");
        } else if (EventCodes.EDIT_ASR_CHILD_SCENE == baseEvent.eId) {
            story = (Story) baseEvent.data;
            childScene = (ASRChildScene) baseEvent.data2;
            // The topic type is stored as a string and parsed to an int. A non-numeric value
            // throws NumberFormatException.
            drawMode = LearnFragmentFactory.getInstance().isGlobalIcons(Integer.parseInt(childScene.getTopicType()));
            guideBar.setOnCenterTitle(ASRChildScene.name +": "+childScene.getChildSceneName());
        }else if(EventCodes.REFRESH_VOICE_LIST == baseEvent.eId){
            // Either voice dialog may not have been opened yet, so each one is refreshed only if
            // it exists.
            if(importVoiceDialog != null){
                importVoiceDialog.refreshVoiceList();
            }
            if(voiceDialog != null){
                voiceDialog.refreshVoiceList();
            }
        }
    }

    @OnClick({4993})
    public void onAddInlayImageIcon(View view) {
        if (isBrushToolSelected()) {
            return;
        }
        editHelper.stop();
        LogUtils.log("点击编辑裁剪");
        finishBlurEditing(true, new CompleteCallback() {

            @Override
            public void onComplete() {
                Bitmap bgBitmap = BitmapFactory.decodeFile(childScene.getBackground().getSrcPath());
                showCropWithConfirm(bgBitmap, new CropResultCallback() {
                    @Override
                    public void onCropped(Point p1, Point p2, String imagePath) {
                        //开始保存裁剪图
                        ArrayList<Point> points = new ArrayList<>();
                        points.add(p1);
                        points.add(p2);
                        LogUtils.logObjects("开始保存裁剪图准备创建元素" + imagePath, childScene);
                        presenter.createInlayImageIcon(story, childScene, imagePath, points);
                    }
                });
            }
        });
    }

    @OnClick({5049})
    public void onAddTipsIcon(View view) {
        if (isBrushToolSelected()) {
            return;
        }
        editHelper.stop();
        finishBlurEditing(true, new CompleteCallback() {

            @Override
            public void onComplete() {
                Bitmap bgBitmap = BitmapFactory.decodeFile(childScene.getBackground().getSrcPath());
                showCropWithConfirm(bgBitmap, new CropResultCallback() {
                    @Override
                    public void onCropped(Point p1, Point p2, String pathName) {
                        //开始保存裁剪图
                        ArrayList<Point> points = new ArrayList<>();
                        points.add(p1);
                        points.add(p2);
                        LogUtils.logObjects("开始保存裁剪图准备创建提示语句Icon" + pathName, childScene);
                        presenter.createTipsIcon(story, childScene, pathName, points);
                    }
                });
            }
        });

    }

    @Override
    public void validateScene(ASRChildScene scene) {
        this.childScene = scene;
        groupAdapter.setScene(childScene);
        // The adapter gets the scene before its group data, so items are bound against the new
        // scene.
        groupAdapter.setData(childScene.getIconGroups());
    }

    @Override
    public void previewScene(ASRChildScene scene) {
        this.childScene = scene;
        // Preview leaves selection mode and clears the selection, and it unselects the view-type
        // button before loading the data.
        groupAdapter.setSelectableMode(false);
        groupAdapter.clearSelection();
        btnChangeClickViewTypeForBackground.setSelected(false);
        groupAdapter.setData(childScene.getIconGroups());
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Registration is guarded because registering the same subscriber twice with EventBus
        // throws.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // A fresh random signature is made for each activity instance.
        cacheSignature = UuidUtils.randomUuid();

        editHelper = new AudioPlayer(this);
        waitForFunctionContainerLayout();
        rlBackground.setBackgroundColor(getResources().getColor(R.color.asr_bg));
        // The presenter is created last, after the views and the player exist.
        presenter = new IconScenePresenterImpl(this, this);
    }

    @Override
    public void onClick(View v) {
        onDrawToolSelected(v, false);
    }

    @Override
    public boolean onLongClick(View v) {
        onDrawToolSelected(v, true);
        // Returning false leaves the long click unconsumed, so a normal click can still follow.
        return false;
    }
}
