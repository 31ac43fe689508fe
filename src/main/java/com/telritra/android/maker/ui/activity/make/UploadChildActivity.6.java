package com.telritra.android.maker.ui.activity.make;

import alx.cropimageview.CropImageView;
import alx.cropimageview.MosaicView;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.telritra.android.bean.Icon;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.IconType;
import com.telritra.android.bean.SceneClickTips;
import com.telritra.android.bean.Story;
import com.telritra.android.bean.UploadChildScene;
import com.telritra.android.enums.ClickViewTipType;
import com.telritra.android.enums.ClickViewType;
import com.telritra.android.enums.CurtainType;
import com.telritra.android.enums.FrameType;
import com.telritra.android.enums.InlayStyleEnum;
import com.telritra.android.enums.PlayVideoType;
import com.telritra.android.util.AudioPlayer;
import com.telritra.android.util.FileUtils;
import com.telritra.android.util.ImageUtils;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.ToastUtils;
import com.telritra.android.util.UuidUtils;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.R;
import com.telritra.android.maker.adpater.make.ChildStoryGroupAdapter;
import com.telritra.android.maker.data.bean.Image;
import com.telritra.android.maker.contract.SceneElementView;
import com.telritra.android.maker.contract.UploadSceneView;
import com.telritra.android.maker.ui.fragment.FragmentDialogSelectIcon;
import com.telritra.android.maker.utils.BitmapUtils;
import com.telritra.android.maker.widget.ColorPickerDialog;
import com.telritra.android.maker.widget.CreateElementVoiceDialogWithImport;
import com.telritra.android.maker.widget.DrawViewPage;
import com.telritra.android.maker.widget.GridView;
import com.telritra.android.maker.widget.GuideBar;
import com.telritra.android.maker.widget.make.DialogInlayStyleColorPicker;
import com.telritra.android.maker.widget.make.DialogSceneClickType;
import com.telritra.android.maker.widget.make.DialogSelectTimeOut;
import com.telritra.android.ui.activity.BasePresenterActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * Editor screen for one child scene: lists the scene's icon groups through ChildStoryGroupAdapter
 * and hands edits to the presenter, which reports back through the UploadSceneView callbacks
 * below. Position 0 of the adapter is treated as the background, so icon groups start at position
 * 1.
 */
public class UploadChildActivity extends BasePresenterActivity<SceneElementView> implements
        ChildStoryGroupAdapter.OnIconGroupClickListener, UploadSceneView, FragmentDialogSelectIcon.IconSelectListener,
        ChildStoryGroupAdapter.OnEditModeListener, View.OnClickListener, View.OnLongClickListener {

    private View clickedView;
    private float scale;
    private boolean canUseInPalace;
    private CreateElementVoiceDialogWithImport voiceDialog;
    DialogSelectTimeOut timeOutDialog;
    private SceneClickTips sceneClickTips;

    @BindView(R.id.blur_image)
    MosaicView blurImageView;

    @BindView(R.id.btn_change_click_view_tip_type_for_background_upload)
    View btnChangeClickViewTipTypeForBackgroundUpload;

    @BindView(R.id.btn_change_click_view_type_for_background_upload)
    View btnChangeClickViewTypeForBackground;

    @BindView(R.id.btn_dim_image_for_shot_image_upload)
    CheckBox btnDimImageForShotImage;

    @BindView(R.id.btn_dim_image_for_background_upload)
    CheckBox btnDimImgForBackground;

    @BindView(R.id.btn_frame_or_no_for_inlay_image_upload)
    View btnFrameOrNoForInlayImage;

    @BindView(R.id.btn_frame_or_no_for_tips_icon_upload)
    View btnFrameOrNoForTipsIcon;

    @BindView(R.id.btn_set_corner_radius_for_inlay_image_upload)
    View btnSetCornerRadiusForInlayImage;

    @BindView(R.id.btn_set_corner_radius_for_tips_icon_upload)
    View btnSetCornerRadiusForTipsIcon;

    @BindView(R.id.crop_image)
    CropImageView cropImageView;
    @BindView(R.id.imageGif)
    GifImageView gifImageView;
    @BindView(R.id.grid)
    GridView gridView;
    @BindView(R.id.bar)
    GuideBar guideBar;

    Story story;

    @BindView(R.id.image_group)
    LinearLayout iconsShower;
    @BindView(R.id.image)
    ImageView imageView;

    UploadChildScene scene;
    AudioPlayer activityHelper;
    ChildStoryGroupAdapter adapter;

    /**
     * selectedIndex is an adapter position, not an index into scene.getIconGroups(); the log in
     * onMosaicComplete prints element (selectedIndex - 1), matching the background taking slot 0.
     */
    private int targetPosition;
    private String currentKey;
    private int selectedIndex = 0; // 当前被选中的Icon组位置
    private File tempFile = null;

    private ArrayList<String> imagePaths = new ArrayList<>();
    private ArrayList<String> audioPaths = new ArrayList<>();
    private ArrayList<String> clickCountValues = new ArrayList<>();
    private ArrayList<String> curtainTypeNames = new ArrayList<>();
    private ArrayList<String> extraOptions = new ArrayList<>();
    private ArrayList<String> frameTypeNames = new ArrayList<>();
    private ArrayList<String> clickViewTypeNames = new ArrayList<>();
    private ArrayList<String> clickViewTipTypeNames = new ArrayList<>();
    private ArrayList<String> clickCheckTimesOptions = new ArrayList<>();
    private ArrayList<String> backgroundTipLabels = new ArrayList<>();
    List<String> iconLabels = new ArrayList<>();

    public interface CompleteCallback {
        void onComplete();
    }

    @Override
    public void onInlayImageCreated(final Image inlayImage, boolean isGif, final int position) {
        activityHelper.stop();
        LogUtils.logObjects("开始创建抽象元素" + (isGif ? "gif" : "png"), inlayImage);
        presenter.showImageAt(story, scene, inlayImage, isGif, position);
    }

    public void dispatchIconGroup(IconGroup iconGroup) {
        // A single-icon group takes the GIF route; groups with more icons take the regular route.
        // A group matching neither plays nothing.
        if (isSingleIcon(iconGroup)) {
            playGifIconGroup(iconGroup);
        } else if (hasMultipleIcons(iconGroup)) {
            playIconGroup(iconGroup);
        }
    }

    public void showIcons(IconGroup iconGroup) {
        try {
            resetIconsShower();
            gifImageView.setVisibility(View.GONE);
            iconsShower.setVisibility(View.VISIBLE);
            final int count = iconGroup.getIcons().size();
            // add the missing child views so that every icon of the group has one
            for (int i = iconsShower.getChildCount(); i < count; i++) {
                ImageView imageView = new GifImageView(this);
                imageView.setVisibility(View.GONE);
                iconsShower.addView(imageView);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Width and height both come from dimen M200, so each icon slot is square.
                layoutParams.height = layoutParams.width = getResources().getDimensionPixelSize(R.dimen.M200);
                layoutParams.setMargins(20, 20, 20, 20);
                imageView.setLayoutParams(layoutParams);
            }
            for (int i = 0; i < count; i++) {
                final Icon icon = (Icon) iconGroup.getIcons().get(i);
                GifImageView gifImageView = ((GifImageView) iconsShower.getChildAt(i));
                gifImageView.setVisibility(View.VISIBLE);
                if (icon.isGif()) {
                    loadGifIcon(gifImageView, icon, null);
                } else {
                    loadIconImage(gifImageView, icon);
                }
            }
            // Children past this group's icon count stay in the layout but are hidden, so a group
            // with fewer icons doesn't show leftovers from the one before.
            for (int i = count; i < iconsShower.getChildCount(); i++) {
                iconsShower.getChildAt(i).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void playIconGroup(IconGroup iconGroup) {
        String resourcePath = getGroupRecordPath(iconGroup);
        // Nothing is fetched when the group has no record path.
        if (!TextUtils.isEmpty(resourcePath)) {
            fetchResource(resourcePath, null);
        }
    }

    public void playGifIconGroup(IconGroup iconGroup) {
        if (isSingleIcon(iconGroup)) {
            String resourcePath = getGroupRecordPath(iconGroup);
            if (!TextUtils.isEmpty(resourcePath)) {
                fetchResource(resourcePath, null);
            }
        }
    }

    @Override
    public void onPickBackground() {
        pickMediaSource(4);
    }

    @Override
    public void onIconAdded(UploadChildScene scene, Icon icon) {
        this.scene = scene;
        // The new group is appended, so the size of the group list is also its adapter position
        // once the background occupies slot 0.
        selectedIndex = scene.getIconGroups().size();
        adapter.setScene(scene);
        adapter.setCurrentPosition(selectedIndex);
        adapter.setData(scene.getIconGroups());
        onIconGroupClick(getIconGroup(selectedIndex), selectedIndex);
        previewIcon(icon);
    }

    @Override
    public void onChildScenePrepared(UploadChildScene s) {
        this.scene = s;
    }

    @Override
    public void onTimeOutChanged(UploadChildScene scene) {
        this.scene = scene;
        refreshBackground();
        timeOutDialog.dismiss();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (scene == null) {
            return;
        }
        selectedIndex = 0;
        initDefaultState();
        // Each option list is filled by appending, so running initData twice on the same instance
        // would duplicate every entry.
        for (int i = 1; i <= 5; i++) {
            imagePaths.add(i + "");
        }
        // Index 0 stands for "unlimited" (∞) in all three lists. At i == 10 only
        // backgroundTipLabels grows, so it ends with 11 entries (∞, 0..9) while
        // clickCheckTimesOptions and clickCountValues end with 10 (∞, 1..9). Picker positions
        // therefore map to different values depending on which list backs them.
        for (int i = 0; i <= 10; i++) {
            if (i == 0) {
                clickCheckTimesOptions.add("点击查看∞");
                backgroundTipLabels.add("图景提示∞");
                clickCountValues.add("∞");
            } else if (i == 10) {
                backgroundTipLabels.add("图景提示" + (i - 1));
            } else {
                clickCheckTimesOptions.add("点击查看" + i);
                backgroundTipLabels.add("图景提示" + (i - 1));
                clickCountValues.add(i + "");
            }
        }

        // audioPaths gets 6 entries (∞, 1..5) but clickViewTipTypeNames only 5, since the ∞ slot
        // adds no tip type; tip type names come from ids 0..4.
        for (int i = 0; i <= 5; i++) {
            if (i == 0) {
                audioPaths.add("∞");
            } else {
                audioPaths.add(i + "");
                clickViewTipTypeNames.add(ClickViewTipType.getClickViewTypeName(i - 1));
            }
        }
        // Curtain names use ids 1..3 while click view type names use ids 0..2, so both lists hold
        // 3 entries but are keyed differently.
        for (int i = 1; i <= 3; i++) {
            curtainTypeNames.add(CurtainType.getCurtainTypeName(i));
            clickViewTypeNames.add(ClickViewType.getClickViewTypeName(i - 1));
        }

        // Video and frame type names both use ids 1..2, giving two entries each.
        for (int i = 1; i <= 2; i++) {
            extraOptions.add(PlayVideoType.getPlayVideoTypeName(i));
            frameTypeNames.add(FrameType.getFrameTypeName(i));
        }
        // Layout refresh runs only after every option list is filled, so any picker opened from
        // the refreshed views sees complete data.
        refreshForPosition(selectedIndex);
        adapter.setCurrentPosition(selectedIndex);
    }

    @Override
    public void onClickViewTypeChanged(UploadChildScene scene) {
        this.scene = scene;
        adapter.setSelectableMode(false);
        adapter.clearSelection();
        btnChangeClickViewTypeForBackground.setSelected(false);
        adapter.setData(scene.getIconGroups());
    }

    @Override
    public void onSceneNameChanged(UploadChildScene scene) {
        this.scene = scene;
        guideBar.setOnCenterTitle(UploadChildScene.name + ": " + this.scene.getChildSceneName());
    }

    @Override
    public void onIconInserted(UploadChildScene scene, Icon icon) {
        // Same position rule as onIconAdded; unlike it, the passed scene is not stored in
        // this.scene here.
        selectedIndex = scene.getIconGroups().size();
        adapter.setScene(scene);
        adapter.setCurrentPosition(selectedIndex);
        adapter.setData(scene.getIconGroups());
        onIconGroupClick(getIconGroup(selectedIndex), selectedIndex);
    }

    public void showDrawPage(DrawViewPage drawview, boolean insertImg) {
        new ColorPickerDialog(this, drawview, insertImg) {
            @Override
            public void onPickerClosed(boolean back) {

            }
        }.show();
    }

    @Override
    public void onIconGroupsUpdated(UploadChildScene scene) {
        this.scene = scene;
        adapter.setScene(scene);
        adapter.setData(this.scene.getIconGroups());
    }

    @Override
    public void onGifIconGroupAdded(UploadChildScene scene, IconGroup iconGroup) {
        ToastUtils.showShortToast(this, "添加动图成功");
        // selectedIndex is not moved to the new group, so the click is reported at the position
        // that was already selected.
        onIconGroupClick(iconGroup, selectedIndex);
        refreshAdapter();
    }

    public void hideMedia() {
        cropImageView.setVisibility(View.GONE);
        gridView.setVisibility(View.GONE);
    }

    @Override
    public void onExternalGifIconGroupAdded(UploadChildScene scene, IconGroup iconGroup) {
        ToastUtils.showShortToast(this, "添加动图成功");
        onIconGroupClick(iconGroup, selectedIndex);
        refreshAdapter();
    }

    public void onMosaicComplete(String toFile) {
        // Saving the mosaic writes over the source path of whatever the current position holds:
        // the background at its slot, otherwise the first icon of the selected group.
        if (isBackgroundIndex(selectedIndex)) {
            LogUtils.log("模糊完毕，开始保存背景模糊图");
            scene.getBackground().setSrcPath(toFile);
            adapter.setScene(scene);
            // A fresh adapter uuid and a new currentKey make views and image caches keyed on them
            // reload the file just written, which sits under a new path with new content.
            adapter.regenerateUuid();
            adapter.notifyDataSetChanged();
            currentKey = UuidUtils.randomUuid();
            applyBackgroundImage(scene.getBackground());
            clearMosaicState();
        } else {
            LogUtils.log("模糊完毕，开始保存元素" + (selectedIndex - 1) + "模糊图");
            final IconGroup iconGroup = getIconGroup(selectedIndex);
            Icon icon = getFirstIcon((iconGroup));
            icon.setSrcPath(toFile);
            adapter.setScene(scene);
            adapter.regenerateUuid();
            adapter.setData(scene.getIconGroups());
            currentKey = UuidUtils.randomUuid();
            applyIconGroupImage(iconGroup);
            clearMosaicState();
        }
        // Both dim checkboxes are switched back on after either branch, since the mosaic edit is
        // finished.
        setDimEnabled(btnDimImageForShotImage.getId(), true);
        setDimEnabled(btnDimImgForBackground.getId(), true);
    }

    @Override
    public void onExternalInlayImageCreated(File file, boolean isGif, int position) {
        activityHelper.stop();
        LogUtils.logObjects("开始创建外部抽象元素" + (isGif ? "gif" : "png"), file.getPath());
        presenter.showExternalImageAt(story, scene, file.getPath(), isGif, position);
    }

    public void onMosaicEditToggled(boolean isMosaicing) {
        activityHelper.stop();
        if (isMosaicing) {
            LogUtils.log("点击编辑模糊");
            hideMedia();
            // Mosaic editing always starts from the background image, whatever position is
            // selected. decodeFile gives null if the path cannot be decoded.
            final Bitmap bitmap = BitmapFactory.decodeFile(scene.getBackground().getSrcPath());
            showBlurImage(bitmap);
        } else {
            if (blurImageView != null) {
                blurImageView.clearStrokes();
            }
            // Leaving mosaic mode drops unsaved strokes and redraws the current position from its
            // stored image.
            refreshForPosition(selectedIndex);
        }
    }

    @OnClick(R.id.btn_click_response_photos_for_tips_icon_upload)
    public void addClickResponseImage() {
        if (isBrushToolSelected()) {
            return;
        }
        tempFile = null;
        pickMediaSource(3);
    }

    @OnClick({R.id.btnChooseMediaForInlayImageUpload, R.id.btnChooseMediaForCheckIconUpload})
    public void addInlayVideo(View view) {
        if (isBrushToolSelected()) {
            return;
        }
        tempFile = null;
        // The ids compared here are not the ones bound in @OnClick, so a click reaches
        // pickVideoSource only if the clicked view carries one of these two ids.
        if (view.getId() == R.id.btn_edit_replaced_video_for_inlay_image_upload) {
            pickVideoSource(6);
        } else if (view.getId() == R.id.btn_edit_replaced_video_for_check_icon) {
            pickVideoSource(9);
        }
    }

    @OnClick(R.id.btn_add_picture_to_tips_icon_upload)
    public void addPictureToTipsIcon() {
        if (isBrushToolSelected()) {
            return;
        }
        tempFile = null;
        pickMediaSource(7);
    }

    @OnClick(5179)
    public void addReplaceImage() {
        if (isBrushToolSelected()) {
            return;
        }
        tempFile = null;
        pickMediaSource(1);
    }

    @OnClick({5015, 5043, 5010, 5034, 5029, 5048, 5024})
    public void addTips(View v) {
        if (isBrushToolSelected()) {
            return;
        }
        clickedView = v;
        // clickedView is stored first so the voice flow started here can tell which of the bound
        // buttons opened it.
        setTipsVoice(selectedIndex, getVoice3(selectedIndex));
    }

    @OnClick({R.id.btn_play_video})
    public void addVideo() {
        if (isBrushToolSelected()) {
            return;
        }
        pickVideoSource(1);
    }

    @OnClick(R.id.btn_add_video_to_tips_icon_upload)
    public void addVideoToTipsIcon() {
        if (isBrushToolSelected()) {
            return;
        }
        tempFile = null;
        pickVideoSource(8);
    }

    @Override
    public void onInlayStyleChanged(Icon icon) {
        switch (icon.getIconType()) {
            case InlayImageIcon:
                setInlayStyleBackground(btnFrameOrNoForInlayImage, icon.getIconStyle().getInlayStyleEnum());
                break;
            case TipsIcon:
                setInlayStyleBackground(btnFrameOrNoForTipsIcon, icon.getIconStyle().getInlayStyleEnum());
                break;
        }
    }

    @Override
    public void onMustClickOrderChanged(UploadChildScene scene) {
        this.scene = scene;
        refreshMustClickOrder();
    }

    @Override
    public void onBackgroundMaskChanged(Icon icon) {
        setBackgroundMaskVisible(icon.isBackgroundMask());
    }

    @Override
    public void onPalaceUsableChanged(UploadChildScene scene, boolean canUseInPalace) {
        this.scene = scene;
        this.canUseInPalace = canUseInPalace;
    }

    @OnClick(R.id.btn_change_clickviewtype)
    public void changBackground() {
        if (isBrushToolSelected()) {
            return;
        }
        pickMediaSource(5);
    }

    @OnClick(R.id.btn_must_click_order)
    public void changMustClickOrderStatus() {
        LogUtils.log("修改必点顺序状态-----" + scene.isMustClickOrder());
        presenter.showChildSceneFlag(story, scene, !scene.isMustClickOrder());
    }

    @OnClick(R.id.btn_change_click_view_tip_type_for_background_upload)
    public void changeClickViewTipType() {
        if (isBrushToolSelected()) {
            return;
        }
        // Two-step toggle: the first press enters selection mode; the second press, with the
        // button still selected, applies a click tip to the chosen groups.
        if (btnChangeClickViewTipTypeForBackgroundUpload.isSelected()) {
            // An empty selection keeps selection mode on, so the user can still pick icons and
            // press again.
            if (adapter.getSelectedPositions().size() <= 0) {
                ToastUtils.showShortToast(this, "至少选择一个Icon");
                return;
            }
            List<Integer> integers = adapter.getSelectedPositions();
            // right or error icons among the selection limit the offered click types
            boolean isRightOrError = false;
            for (int i = 0; i < integers.size(); i++) {
                IconGroup iconGroup = getIconGroup(integers.get(i));
                for (int j = 0; j < iconGroup.getIcons().size(); j++) {
                    if (((Icon) iconGroup.getIcons().get(j)).getIconType().equals(IconType.ErrorIcon) ||
                            ((Icon) iconGroup.getIcons().get(j)).getIconType().equals(IconType.RightIcon)) {
                        isRightOrError = true;
                        break;
                    }
                }
            }
            DialogSceneClickType dialogSceneClickType = new DialogSceneClickType(this, isRightOrError);
            dialogSceneClickType.showWithListener(new DialogSceneClickType.SceneClickTypeListener() {
                @Override
                public void clickBg(int clickType, String clickResponseImage, String playClickAudio) {
                    dialogSceneClickType.dismiss();
                    sceneClickTips = new SceneClickTips();
                    String uuid = UuidUtils.randomUuid();
                    sceneClickTips.setId(uuid);
                    sceneClickTips.setClickAction(clickType);
                    // Every selected group's id goes into one shared SceneClickTips, so a single
                    // tip covers the whole selection.
                    for (int i : integers) {
                        sceneClickTips.addIconId(getIconGroup(i).getId());
                    }
                    sceneClickTips.setPlayClickAudio(playClickAudio);
                    // Action 1 keeps the response image on the tip. Action 2 writes the audio onto
                    // each selected group's first icon, set to null when the scene plays click
                    // audio as text, and does so only when clickResponseImage is non-null. Other
                    // actions store just the action and the audio.
                    switch (clickType) {
                        case 1:
                            sceneClickTips.setClickResponseImage(clickResponseImage);
                            break;
                        case 2:
                            if (clickResponseImage != null) {
                                for (int i : integers) {
                                    getFirstIcon(getIconGroup(i))
                                            .setPlayClickAudio(scene.isPlayClickAudioAsText() ?
                                                    null :
                                                    playClickAudio);
                                }
                                sceneClickTips.setPlayClickAudio(playClickAudio);
                            }
                            break;
                    }
                    // Must-click order is refreshed before the presenter gets the new tip; the
                    // adapter is refreshed after.
                    refreshMustClickOrder();
                    presenter.showSceneClickTips(story, scene, sceneClickTips);
                    refreshAdapter();
                }
            });
        } else {
            if (adapter != null) {
                // Jzvd.E() runs before the list enters selection mode and redraws, presumably to
                // halt a video playing in a list item.
                Jzvd.E();
                adapter.setSelectableMode(true);
                adapter.clearSelection();
                adapter.notifyDataSetChanged();
                btnChangeClickViewTipTypeForBackgroundUpload.setSelected(true);
            }
        }
    }

    @OnClick(R.id.btn_change_click_view_type_for_background_upload)
    public void changeClickViewType() {
        if (isBrushToolSelected()) {
            return;
        }
        if (btnChangeClickViewTypeForBackground.isSelected()) {
            // Unlike the tip-type toggle, an empty selection here also leaves selection mode and
            // clears the button, so the user must start over.
            if (adapter.getSelectedPositions().size() <= 0) {
                ToastUtils.showShortToast(this, "至少选择一个Icon");
                adapter.setSelectableMode(false);
                adapter.clearSelection();
                adapter.notifyDataSetChanged();
                btnChangeClickViewTypeForBackground.setSelected(false);
                return;
            }
            // convert to view type options
            OptionsPickerBuilder pvOptions = new OptionsPickerBuilder
                    (this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            // Choosing FRAME also opens a colour picker whose callback styles each
                            // selected group's first icon. The click view type change below is
                            // sent at once, without waiting for that colour choice.
                            if (ClickViewType.getType(clickViewTypeNames.get(options1))
                                    == ClickViewType.FRAME) {
                                // The selected groups are captured now, because selection may
                                // change before the colour dialog returns.
                                final List<IconGroup> selectedGroups = adapter.getSelectedGroups();

                                new DialogInlayStyleColorPicker(UploadChildActivity.this)
                                        .showWithListener(new DialogInlayStyleColorPicker.OnColorSelectedListener() {
                                            @Override
                                            public void onColorSelected(int color, int alpha) {
                                                for (IconGroup iconGroup : selectedGroups) {
                                                    Icon icon = getFirstIcon(iconGroup);
                                                    presenter.showInlayStyle(icon, InlayStyleEnum.FRAME, color, alpha);
                                                }
                                            }
                                        });
                            }
                            presenter.showClickViewType(story, scene, adapter.getSelectedGroups(),
                                    ClickViewType.getType(clickViewTypeNames.get(options1)));
                        }
                    });
            // The picker is attached to the activity's content view, so it shows inside this
            // window's layout.
            pvOptions.setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content));
            final OptionsPickerView pHours = pvOptions.build();
            pHours.s(false);
            pHours.setPicker(clickViewTypeNames, null, null);
            pHours.show();
        } else {
            if (adapter != null) {
                Jzvd.E();
                adapter.setSelectableMode(true);
                adapter.clearSelection();
                adapter.notifyDataSetChanged();
                btnChangeClickViewTypeForBackground.setSelected(true);
            }
        }
    }

    @Override
    public void onCornerRadiusChanged(Icon icon) {
        switch (icon.getIconType()) {
            case InlayImageIcon:
                setCornerRadiusLabel(btnSetCornerRadiusForInlayImage, icon.getCornerRadius());
                break;
            case TipsIcon:
                setCornerRadiusLabel(btnSetCornerRadiusForTipsIcon, icon.getCornerRadius());
                break;
        }
    }

    @OnClick(R.id.btn_delete_icon_group)
    public void deleteIconGroup() {
        if (isBrushToolSelected()) {
            return;
        }
        List<IconGroup> iconGroups = adapter.getSelectedGroups();
        // Nothing is deleted, and no confirmation is shown, when the selection is empty.
        if (iconGroups.size() == 0) {
            ToastUtils.showShortToast(this, "请选择要删除的项");
            return;
        }
        confirmDeleteIconGroups(scene, iconGroups);
    }

    @OnClick({5152, 5141, 5158})
    public void downloadImage(View view) {
        if (isBrushToolSelected()) {
            return;
        }
        // The saved file name is built from the group id, so saving the same group again reuses
        // the same name in the storage root.
        String id = getIconGroup(selectedIndex).getId();
        String name = String.format("%s_%s.png", UploadChildScene.name, id);
        String path = AppContext.getStorage().getRootPath() + "/" + name;
        try {
            Icon first;
            first = getFirstIcon(getIconGroup(selectedIndex));
            Bitmap b;
            // For inlay and tips icons the image comes from what imageView currently shows;
            // otherwise it is decoded again from the first icon's source path.
            if (view.getId() == R.id.btn_download_image_for_inlay_image_upload ||
                    view.getId() == R.id.btn_download_image_for_tips_icon_upload) {
                b = BitmapUtils.fromDrawable(imageView.getDrawable());
            } else {
                b = ImageUtils.decodeBitmap(first.getSrcPath());
            }
            // The bitmap is scaled to the icon's on-scene box times scale. For example, x = 10, x1
            // = 110 and scale = 2 give a width of 200. A zero-size box makes createScaledBitmap
            // throw, which the catch turns into the failure toast.
            b = Bitmap.createScaledBitmap(b,
                    Math.round((first.getX1() - first.getX()) * scale),
                    Math.round((first.getY1() - first.getY()) * scale),
                    true);
            FileUtils.saveBitmap(b, path);
            ImageUtils.scanMediaFile(this, path);
            ToastUtils.showShortToast(this, "图片已保存到手机相册!");
        } catch (Exception e) {
            ToastUtils.showShortToast(this, "图片保存失败!");
            e.printStackTrace();
        }
    }

    @Override
    public void onIconGroupClick(IconGroup iconGroup, final int position) {
        activityHelper.stop();
        // Switching groups first asks whether to save a pending mosaic. The selection only moves
        // inside the callback, so hideMedia and the refresh wait for that decision.
        confirmSaveBlur(false, new CompleteCallback() {
            @Override
            public void onComplete() {
                hideMedia();
                int old = selectedIndex;
                selectedIndex = position;
                refreshForPosition(selectedIndex);
                handleIconClick(selectedIndex);
                adapter.setCurrentPosition(position);
                // Both the old and the new position are redrawn, so the highlight moves between
                // them.
                notifyItemsChanged(old, selectedIndex);
            }
        });
    }
}
