package com.telritra.android.maker.ui.activity.make;

import alx.cropimageview.CropImageView;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.lihang.ShadowLayout;
import com.telritra.android.bean.CornerRadius;
import com.telritra.android.bean.Icon;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.IconType;
import com.telritra.android.bean.RectIcon;
import com.telritra.android.bean.Story;
import com.telritra.android.bean.UploadChildScene;
import com.telritra.android.bean.Voice;
import com.telritra.android.enums.ClickCheckTimes;
import com.telritra.android.enums.FrameType;
import com.telritra.android.enums.IconTipsTimes;
import com.telritra.android.enums.InlayStyleEnum;
import com.telritra.android.enums.PlayVideoType;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.ToastUtils;
import com.telritra.android.maker.R;
import com.telritra.android.maker.adpater.make.ChildStoryGroupAdapter;
import com.telritra.android.maker.data.bean.Point;
import com.telritra.android.maker.contract.SceneElementView;
import com.telritra.android.maker.contract.UploadSceneView;
import com.telritra.android.maker.ui.fragment.FragmentDialogSelectIcon;
import com.telritra.android.maker.utils.PicturePickUtils;
import com.telritra.android.maker.widget.CreateElementVoiceDialogWithImport;
import com.telritra.android.maker.widget.GridView;
import com.telritra.android.maker.widget.SelectRectangleImg;
import com.telritra.android.maker.widget.make.DialogInlayStyle;
import com.telritra.android.maker.widget.make.DialogInlayStyleColorPicker;
import com.telritra.android.ui.activity.BasePresenterActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UploadChildActivity extends BasePresenterActivity<SceneElementView> implements ChildStoryGroupAdapter.OnIconGroupClickListener, UploadSceneView, FragmentDialogSelectIcon.IconSelectListener, ChildStoryGroupAdapter.OnEditModeListener, View.OnClickListener, View.OnLongClickListener {

    @BindView(R.id.gridView)
    GridView gridView;//网格线
    Story story;
    UploadChildScene scene;


    @BindView(R.id.cropImageView)
    CropImageView cropImageView;


    @BindView(R.id.selectRectangleImage)
    SelectRectangleImg selectRectangleImage;
    @BindView(R.id.mShadowLayout)
    ShadowLayout mShadowLayout;
    ChildStoryGroupAdapter adapter;
    @BindView(R.id.jz_player)
    JzvdStd jzPlayer;

    private CreateElementVoiceDialogWithImport voiceDialog;

    private int pickMode;

    @BindView(R.id.btnGridViewForBackground)
    View btnGridViewForBackground;

    @BindView(R.id.btnChangeClickTimesForBackground)
    View btnChangeClickTimesForBackground;

    private float scale;
    private int iconIndex;

    private interface CropCallback {
        void onCropped(Point start, Point end, String imagePath);
    }

    public interface CompleteCallback {
        void onComplete();
    }

    private interface EmptyCallback {

    }

    private int selectedIndex = 0;
    private File tempFile = null;

    private ArrayList<String> imagePaths = new ArrayList<>();
    private ArrayList<String> clickCountValues = new ArrayList<>();
    private ArrayList<String> curtainTypeNames = new ArrayList<>();
    private ArrayList<String> extraOptions = new ArrayList<>();
    private ArrayList<String> frameTypeNames = new ArrayList<>();
    private ArrayList<String> clickViewTypeNames = new ArrayList<>();
    private ArrayList<String> clickCheckTimesOptions = new ArrayList<>();
    private ArrayList<String> backgroundTipLabels = new ArrayList<>();
    private List<RectIcon> rectIcons = new ArrayList<>();
    private List<RectIcon> rectIcons2 = new ArrayList<>();

    /**
     * Redraws the grid overlay from the scene's current icon groups. It must run after scene or
     * scale changes.
     */
    public void refreshGridRects() {
        rectIcons2.clear();
        // Only groups that are not child scenes get a grid rectangle. The list is rebuilt from
        // scratch on every call, so removed groups disappear too.
        for (IconGroup group : scene.getIconGroups()) {
            if (!group.isChildScene()){
                Icon icon = getFirstIcon(group);
                // Icon coordinates are scaled by the current view scale and truncated to int. For
                // example, x = 101 at scale 0.5 gives 50.
                int x = (int) (icon.getX() * scale);
                int y = (int) (icon.getY() * scale);
                int y1 = (int) (icon.getY1() * scale);
                int x1 = (int) (icon.getX1() * scale);
                RectIcon rect = new RectIcon(x, y, x1, y1);
                rectIcons2.add(rect);
            }
        }
        gridView.setRectList(rectIcons2);
    }

    @Override
    public void onVideoIconChanged(UploadChildScene scene, Icon icon) {
        // The scene is replaced before reading the frame type, so later edits use the updated
        // scene.
        this.scene = scene;
        FrameType frameType = icon.getVideoIcon().getFrameType();
        setFrameType(frameType);
    }

    @Override
    public void onVideoAdded(UploadChildScene scene, IconGroup iconGroup) {
        ToastUtils.showShortToast(this, "添加视频成功");
        // The new media's source path is played at once. The shadow layout is hidden and the
        // player shown in its place before the list refreshes.
        playVideo(getFirstIcon(iconGroup).getReplacementImage().getSrcPath());
        mShadowLayout.setVisibility(View.INVISIBLE);
        jzPlayer.setVisibility(View.VISIBLE);
        refreshAdapter();
    }

    @Override
    public void onInlayGifAdded(UploadChildScene scene, IconGroup iconGroup) {
        ToastUtils.showShortToast(this, "添加嵌入式动图成功");
        playVideo(getFirstIcon(iconGroup).getReplacementImage().getSrcPath());
        mShadowLayout.setVisibility(View.INVISIBLE);
        jzPlayer.setVisibility(View.VISIBLE);
        refreshAdapter();
    }

    @OnClick({R.id.btnSetInputTimesForBackgroundMake, R.id.btnSetOutputTimesForBackgroundMake, R.id.btn_set_input_timeout_for_background, R.id.btn_set_output_timeout_for_background,
            R.id.btnSetClickTimesForBackgroundMake, R.id.btnSetClickTimesForRightAnswerBackgroundMake})
    public void setButtonClickLimitTimes(View v) {
        // Every editing action is ignored while the brush tool is active, so taps meant for
        // drawing never change scene settings.
        if(isBrushToolSelected()){
            return;
        }
        showClickTimesPicker(v);
    }

    @OnClick(R.id.btnChangeClickTimesForBackground)
    public void setClickTimesForBackground(View v) {
        if(isBrushToolSelected()){
            return;
        }

        // The button is a two-step toggle. The first press puts the adapter into selection mode,
        // and the second press opens the picker for the icons chosen meanwhile.
        if (btnChangeClickTimesForBackground.isSelected()) {
            // With nothing selected the picker would apply to no icon, so the user is told to
            // choose at least one and the selection mode stays on.
            if (adapter.getSelectedPositions().size() <= 0) {
                ToastUtils.showShortToast(this, "至少选择一个Icon");
                return;
            }
            OptionsPickerBuilder builder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int option1, int option2, int option3, View v) {
                    // Both pickers index the same lists that filled their columns
                    // (clickCheckTimesOptions and backgroundTipLabels), so option1 and option2 are
                    // positions in those lists and stay valid only while the lists are unchanged
                    // between showing and selecting.
                    LogUtils.log("选中了----------" + new Gson().toJson(ClickCheckTimes.getType(clickCheckTimesOptions.get(option1))) + "  -------  " + new Gson().toJson(IconTipsTimes.getType(backgroundTipLabels.get(option2))));
                    List<Integer> selectedPositions = adapter.getSelectedPositions();
                    for (int i = 0; i < selectedPositions.size(); i++) {
                        IconGroup iconGroup = getIconGroup(selectedPositions.get(i));
                        // Every CheckIcon in each selected group gets the same click-check and tip
                        // settings; icons of other types in the group are left unchanged.
                        for (int j = 0; j < iconGroup.getIcons().size(); j++) {
                            if (iconGroup.getIcons().get(j).getIconType().equals(IconType.CheckIcon)) {
                                presenter.showClickTimes(story, scene, iconGroup, iconGroup.getIcons().get(j),
                                        ClickCheckTimes.getType(clickCheckTimesOptions.get(option1)), IconTipsTimes.getType(backgroundTipLabels.get(option2)), true);
                            }
                        }
                    }
                    // Leaving selection mode and clearing the button state happen on both confirm
                    // and dismiss, so the toolbar toggle always matches the adapter mode.
                    adapter.setViewMode(false);
                    adapter.notifyDataSetChanged();
                    btnChangeClickTimesForBackground.setSelected(false);
                }
            });
            builder.setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content));
            OptionsPickerView pvOptions = builder.build();
            // Dismissing without a choice must also reset view mode and the toggle, or the list
            // would stay in selection mode with the button still marked selected.
            pvOptions.B(new OptionsPickerView.a_2() {
                @Override
                public void a() {
                    adapter.setViewMode(false);
                    adapter.notifyDataSetChanged();
                    btnChangeClickTimesForBackground.setSelected(false);
                }
            });
            pvOptions.s(false);
            pvOptions.A(clickCheckTimesOptions, backgroundTipLabels, null);
            pvOptions.u();
        } else {
            // Selection starts from an empty set each time, so earlier choices never carry into a
            // new round.
            if (adapter != null) {
                Jzvd.E();
                adapter.setViewMode(true);
                adapter.clearSelection();
                adapter.notifyDataSetChanged();
                btnChangeClickTimesForBackground.setSelected(true);
            }
        }
    }

    @OnClick({R.id.btn_inlay_top_cornerRadius, R.id.btn_inlay_bottom_cornerRadius})
    public void setCornerRadiusForInlay() {
        // Toggles between exactly two radii. Any radius other than radius_0 is switched back to
        // radius_0.
        Icon iconA = getFirstIcon(getIconGroup(selectedIndex));
        if (iconA.getCornerRadius() == CornerRadius.radius_0) {
            presenter.setCornerRadius(iconA, CornerRadius.radius_20);
        } else {
            presenter.setCornerRadius(iconA, CornerRadius.radius_0);
        }
    }

    @OnCheckedChanged({R.id.check_box_curtain_show})
    public void setCurtainForInlayImage(CompoundButton button, boolean checked) {
        if(isBrushToolSelected()){
            return;
        }

        presenter.showIconGroupFlag(story, scene, getIconGroup(selectedIndex), checked);
    }

    @OnCheckedChanged({R.id.showRightAnswerForCloze})
    public void setCurtainForVideo(CompoundButton button, boolean checked) {
        if(isBrushToolSelected()){
            return;
        }

        presenter.showIconGroupFlag(story, scene, getIconGroup(selectedIndex), checked);
    }

    @OnClick(R.id.btnChoseFrameType)
    public void setFrameTypeForVideo() {
        if(isBrushToolSelected()){
            return;
        }

        OptionsPickerBuilder builder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3, View v) {
                IconGroup iconGroup = getIconGroup(selectedIndex);
                Icon icon = getFirstIcon(iconGroup);
                presenter.showFrameType(story, scene, icon, FrameType.getType(frameTypeNames.get(option1)));
            }
        });
        builder.setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content));
        OptionsPickerView pvOptions = builder.build();
        pvOptions.s(false);
        pvOptions.C(frameTypeNames, null, null);
        pvOptions.u();
    }

    @OnClick(R.id.btnGridViewForBackground)
    public void setGridViewForBackground() {
        if(isBrushToolSelected()){
            return;
        }
        // A second press hides the lines on both the grid and the crop view. Turning them on goes
        // through the grid-count dialog instead.
        if (btnGridViewForBackground.isSelected()) {
            btnGridViewForBackground.setSelected(false);
            gridView.setShowLine(false);
            cropImageView.setShowLine(false);
            // Redrawing is only needed when the grid is on screen.
            if (gridView.getVisibility() == View.VISIBLE) {
                gridView.invalidate();
            }
        } else {
            showGridNumDialog();
        }
    }

    @OnClick(R.id.btn_set_mask_for_inlay)
    public void setIconMaskForShowImage() {
        // Inverts the mask flag of the selected group's first icon on each press.
        Icon iconA = getFirstIcon(getIconGroup(selectedIndex));
        presenter.setBackgroundMask(iconA, !iconA.isBackgroundMask());
    }

    @OnClick({R.id.btnSetInlayStyle, R.id.btnSetInlayStyleForInit})
    public void setInlayStyle() {
        Icon iconA = getFirstIcon(getIconGroup(selectedIndex));
        DialogInlayStyle dialogInlayStyle = new DialogInlayStyle(this);
        dialogInlayStyle.setOnStyleSelectedListener(new DialogInlayStyle.OnStyleSelectedListener() {
            @Override
            public void onStyleSelected(InlayStyleEnum style) {
                // Only FRAME needs a color and alpha. Every other style is stored as NO with zero
                // color and alpha.
                if (style == InlayStyleEnum.FRAME) {
                    DialogInlayStyleColorPicker colorPicker = new DialogInlayStyleColorPicker(UploadChildActivity.this);
                    colorPicker.setOnColorSelectedListener(new DialogInlayStyleColorPicker.OnColorSelectedListener() {
                        @Override
                        public void onColorSelected(int color, int alpha) {
                            presenter.setInlayStyle(iconA, InlayStyleEnum.FRAME, color, alpha);
                        }
                    });
                    // The color picker opens with the icon's current frame color and alpha, so
                    // cancelling keeps the prior look.
                    colorPicker.setColorValue(iconA.getIconStyle().getColor());
                    colorPicker.setAlphaValue(iconA.getIconStyle().getAlpha());
                } else {
                    presenter.setInlayStyle(iconA, InlayStyleEnum.NO, 0, 0);
                }
            }
        });
        dialogInlayStyle.showWithStyle(iconA.getIconStyle().getInlayStyleEnum());
    }

    @OnClick(R.id.btnSetStarsMultiple)
    public void setStarsMultiple() {
        if(isBrushToolSelected()){
            return;
        }

        OptionsPickerBuilder builder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3, View v) {
                // Entries of imagePaths are parsed as integers here, so each entry must be a
                // decimal number string or parseInt throws.
                int times = Integer.parseInt(imagePaths.get(option1));
                presenter.showChildSceneOrder(story, scene, times);
            }
        });
        builder.setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content));
        OptionsPickerView pvOptions = builder.build();
        pvOptions.s(false);
        pvOptions.C(imagePaths, null, null);
        pvOptions.u();
    }

    @OnClick({R.id.btn_set_output_timeout_for_background_upload, R.id.btn_set_input_timeout_for_background_upload})
    public void setTimeOutForBackground(View v) {
        if(isBrushToolSelected()){
            return;
        }

        // The button id decides whether input or output timing is edited. The trailing 1 or 2
        // tells the dialog which one.
        if (v.getId() == R.id.btn_set_input_timeout_for_background_upload) {
            showTimeOutDialog("信息输入时间", scene.getInputTimeType(), scene.getInputTime(), 1);
        } else {
            showTimeOutDialog("信息输出时间", scene.getOutputTimeType(), scene.getOutputTime(), 2);
        }
    }

    @OnClick({R.id.btnSetShowTimerForIcon, R.id.btnSetClickShowInterceptForIcon, R.id.btnSetShowIntervalForIcon, R.id.btnSetClickShowIntervalTimesForIcon,
            R.id.btnSetFrameMultipleShowForIcon, R.id.btnSetTimesForHalfMaskForIcon})
    public void setTimerForIconGroup(View v) {
        if(isBrushToolSelected()){
            return;
        }

        // The timer flag is flipped for the selected group. The button is disabled only when
        // turning it on.
        if (getIconGroup(selectedIndex).getTimer()) {
            presenter.showIconGroupVisible(story, scene, getIconGroup(selectedIndex), Boolean.FALSE);
        } else {
            setViewEnabled(v, false);
            presenter.showIconGroupVisible(story, scene, getIconGroup(selectedIndex), Boolean.TRUE);
        }
    }

    @OnClick(R.id.btnChoseVideoType)
    public void setVideoPlayType() {
        if(isBrushToolSelected()){
            return;
        }

        OptionsPickerBuilder builder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3, View v) {
                IconGroup iconGroup = getIconGroup(selectedIndex);
                Icon iconA = getFirstIcon(iconGroup);
                presenter.showVideoType(story, scene, iconA, PlayVideoType.getType(extraOptions.get(option1)));
            }
        });
        builder.setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content));
        OptionsPickerView pvOptions = builder.build();
        pvOptions.s(false);
        pvOptions.C(extraOptions, null, null);
        pvOptions.u();
    }

    @OnClick(R.id.btnSplitIconGroup)
    public void splitIconGroup() {
        if(isBrushToolSelected()){
            return;
        }

        // Splitting needs exactly one selected group with more than one icon. Every other case
        // only shows a message.
        List<IconGroup> selectedList = adapter.getSelectedGroups();
        int size = selectedList.size();
        if (size == 0) {
            ToastUtils.showShortToast(this, "请选择需要拆分的项");
        } else if (size > 1) {
            ToastUtils.showShortToast(this, "只能选择一个项进行拆分");
        } else {
            IconGroup iconGroup = selectedList.get(0);
            if (iconGroup.getIcons().size() == 1) {
                ToastUtils.showShortToast(this, "该项已经不能再拆分了");
            } else {
                showSplitGroupDialog(scene, iconGroup);
            }
        }
    }


    @Override
    public void onChildSceneUpdated(UploadChildScene uploadChildScene) {
        this.scene = uploadChildScene;
    }


    /**
     * The dialog opens on the path chosen by letter, and VoiceRecordListener receives the same
     * letter to route the result back.
     */
    public void showImportVoiceDialog(int letter) {
        voiceDialog = new CreateElementVoiceDialogWithImport(this, false, null);
        voiceDialog.setVoicePath(getImagePath(letter));
        voiceDialog.showDialog(getSupportFragmentManager(), new VoiceRecordListener(this, letter), false);
    }

    @OnClick(R.id.btnChangeBackgroundTakePhotoForBackground)
    public void takePhotoForChangBackground() {
        if(isBrushToolSelected()){
            return;
        }

        // pickMode records which action started the camera, so the result handler can tell this
        // background change apart from other picks.
        pickMode = 5;
        PicturePickUtils.openCameraForCrop(this, 2080,1000);
    }

    @Override
    public void onChildSceneChanged(UploadChildScene uploadChildScene) {
        this.scene = uploadChildScene;
    }


    /**
     * Rebuilds the rectangles shown on selectRectangleImage from every CheckIcon group, using the
     * same scaling as the grid overlay.
     */
    public void refreshCheckRects() {
        rectIcons.clear();
        for (IconGroup group : scene.getIconGroups()) {
            // Only the first icon of each group decides whether the group counts as a check area.
            // Each group must have at least one icon.
            Icon icon = getFirstIcon(group);
            if (icon.getIconType().equals(IconType.CheckIcon)){
                RectIcon rectIcon = icon.getRectIcon();
                int x = (int) (icon.getX() * scale);
                int y = (int) (icon.getY() * scale);
                int y1 = (int) (icon.getY1() * scale);
                int x1 = (int) (icon.getX1() * scale);
                // Besides the scaled bounds, the answer type and order are copied from the icon's
                // own rectangle so the selector can show them.
                RectIcon rect = new RectIcon(x, y, x1, y1,rectIcon.getAnswerType(),rectIcon.getOrder());
                rectIcons.add(rect);
            }
        }
        selectRectangleImage.setRectList(rectIcons);
    }

    @Override
    public void onIconGroupVoiceChanged(UploadChildScene uploadChildScene, IconGroup iconGroup, Voice voice) {
        // The adapter gets both the new scene and its group list, so rows reflect the changed
        // voice.
        this.scene = uploadChildScene;
        adapter.setScene(scene);
        adapter.setData(scene.getIconGroups());
    }

    @Override
    public void onIconGroupsChanged(List<IconGroup> iconGroups, UploadChildScene uploadChildScene) {
        this.scene = uploadChildScene;
        refreshAdapter();
    }

    public void applyIconGroupImage(IconGroup iconGroup) {
        // The shower is cleared first so that icons of the previous group do not remain. A group
        // that matches neither check shows nothing.
        resetIconsShower();
        if (isSingleIcon(iconGroup)) {
            showIconGroup(iconGroup);
        } else if (hasMultipleIcons(iconGroup)) {
            showIcons(iconGroup);
        }
    }


    /**
     * Index 0 is the background entry and never an icon group.
     */
    private boolean isBackgroundIndex(int index) {
        return index == 0;
    }

    @Override
    public void showLoading(String msg, DialogInterface.OnCancelListener listener) {

    }

}
