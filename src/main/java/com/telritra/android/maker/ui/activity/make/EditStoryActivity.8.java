package com.telritra.android.maker.ui.activity.make;

import alx.cropimageview.CropImageView;
import alx.cropimageview.MosaicView;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import androidx.recyclerview.widget.ItemTouchHelper;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.google.gson.Gson;
import com.telritra.android.bean.ClickChildScene;
import com.telritra.android.bean.Icon;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.IconType;
import com.telritra.android.bean.SceneGroup;
import com.telritra.android.bean.Story;
import com.telritra.android.info.VersionInfo;
import com.telritra.android.enums.ClickViewType;
import com.telritra.android.enums.InlayStyleEnum;
import com.telritra.android.util.FileUtils;
import com.telritra.android.util.ImageUtils;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.AudioPlayer;
import com.telritra.android.util.PermissionUtils;
import com.telritra.android.util.ToastUtils;
import com.telritra.android.util.UuidUtils;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.R;
import com.telritra.android.maker.adpater.ElementsGroupAdapter;
import com.telritra.android.maker.adpater.ThemeDataAdapter;
import com.telritra.android.maker.data.bean.local.CopyChildScene;
import com.telritra.android.maker.presenter2.StoryIconView;
import com.telritra.android.maker.presenter2.ChildSceneView;
import com.telritra.android.maker.ui.fragment.FragmentDialogSelectAssistantIcon;
import com.telritra.android.maker.ui.fragment.FragmentDialogSelectIcon;
import com.telritra.android.maker.utils.AppPrefs;
import com.telritra.android.maker.utils.BitmapUtils;
import com.telritra.android.maker.widget.GridView;
import com.telritra.android.maker.widget.GuideBar;
import com.telritra.android.maker.widget.make.DialogInlayStyleColorPicker;
import com.telritra.android.maker.widget.make.TextInputDialog;
import com.telritra.android.ui.activity.BasePresenterActivity;
import java.util.ArrayList;
import java.util.List;

public class EditStoryActivity extends BasePresenterActivity<StoryIconView> implements ElementsGroupAdapter.OnIconClickListener, ChildSceneView,
        FragmentDialogSelectIcon.IconSelectListener, ElementsGroupAdapter.OnIconGroupLongClickListener, ElementsGroupAdapter.OnIconGroupSelectListener,
        View.OnClickListener, View.OnLongClickListener {
    @BindView(R.id.auth_guide_title)
    GuideBar guideBar;
    @BindView(R.id.main_elements_list)
    GridView gridView;
    @BindView(R.id.media_view_scene)
    ImageView imageView;
    @BindView(R.id.image_cropper_add_icon)
    CropImageView cropImageView;
    @BindView(R.id.blur_image_view)
    MosaicView blurImageView;
    @BindView(R.id.btn_dim_image_for_background)
    CheckBox btnDimImgForBackground;
    @BindView(R.id.btn_dim_image_for_shot_image)
    CheckBox btnDimImageForShotImage;
    @BindView(R.id.btn_tool_pen)
    ImageView btnToolPen;
    @BindView(R.id.btn_tool_pencil)
    ImageView btnToolPencil;
    @BindView(R.id.btn_tool_crayon)
    ImageView btnToolCrayon;
    @BindView(R.id.btn_tool_fluorescent_pen)
    ImageView btnToolFluorescentPen;
    @BindView(R.id.btn_tool_squared_eraser)
    ImageView btnToolSquaredEraser;
    @BindView(R.id.btn_tool_round_eraser)
    ImageView btnToolRoundEraser;
    @BindView(R.id.btn_tool_clean)
    ImageView btnToolClean;
    @BindView(R.id.btn_tool_exit_draw)
    ImageView btnToolExitDraw;
    @BindView(R.id.btn_tool_commit_draw)
    ImageView btnToolCommitDraw;
    @BindView(R.id.btn_change_click_view_type_for_background)
    View btnChangeClickViewTypeForBackground;
    @BindView(R.id.btn_set_corner_radius_for_tips_icon)
    View btnSetCornerRadiusForTipsIcon;
    @BindView(R.id.btn_set_corner_radius_for_inlay_image)
    View btnSetCornerRadiusForInlayImage;
    AudioPlayer loadingDialog;
    ItemTouchHelper itemTouchHelper;
    Story story;
    SceneGroup sceneGroup;
    private String guideTitle;
    private float displayScale;
    ElementsGroupAdapter elementsAdapter;
    private ArrayList<String> clickViewTypeNames;
    private int selectedIndex;
    private String pendingImagePath;
    private int clickedViewId;
    private int index;
    private int entryMode;
    private ArrayList<String> imagePaths;
    private ArrayList<String> videoPaths;
    private ArrayList<String> backgroundTipTexts;

    // Continuation run once confirmBlurSave has finished
    public interface DoneCallback {
        void onComplete();
    }

    @OnClick(R.id.btn_change_click_view_type_for_background)
    public void changeClickViewType() {
        if (isBrushToolSelected()) return;
        // The button toggles. The first press enters click-only selection mode. The second press
        // either applies a click type to the selection or, if nothing is selected, leaves the mode
        // again.
        if (btnChangeClickViewTypeForBackground.isSelected()) {
            // An empty selection resets the adapter and the button so the next press starts
            // selection mode afresh.
            if (elementsAdapter.getSelectedPositions().size() <= 0) {
                ToastUtils.showShortToast(this, "至少选择一个Icon");
                elementsAdapter.setClickOnlyMode(false);
                elementsAdapter.clearSelection();
                elementsAdapter.notifyDataSetChanged();
                btnChangeClickViewTypeForBackground.setSelected(false);
            } else {
                com.bigkoo.pickerview.b.a_2 builder = new com.bigkoo.pickerview.b.a_2(this, new com.bigkoo.pickerview.d.f() {
                    @Override
                    public void a(int options1, int option2, int options3, View v) {
                        // FRAME also opens a colour picker for the selected groups, but the click
                        // type is applied on line 148 straight away, without waiting for a colour
                        // to be picked.
                        if (ClickViewType.getType(clickViewTypeNames.get(options1)) == ClickViewType.FRAME) {
                            List<IconGroup> selectedGroups = elementsAdapter.getSelectedIconGroups();
                            new DialogInlayStyleColorPicker(EditStoryActivity.this).showWithListener(new DialogInlayStyleColorPicker.OnColorSelectedListener() {
                                @Override
                                public void onColorSelected(int index, int color) {
                                    // selectedGroups is captured before the picker opens, so the
                                    // chosen colour goes to the groups that were selected when the
                                    // type was picked.
                                    for (IconGroup group : selectedGroups) {
                                        Icon icon = getFirstIcon(group);
                                        // Only the first icon of each group gets the inlay style.
                                        presenter.setInlayStyle(icon, InlayStyleEnum.FRAME, index, color);
                                    }
                                }
                            });
                        }
                        // The click type is looked up from the picker's first column index, so
                        // clickViewTypeNames must hold names that ClickViewType.getType
                        // recognises.
                        presenter.setClickViewType(sceneGroup.getResourceFormatVersion(),
                                story, elementsAdapter.getSelectedIconGroups(), ClickViewType.getType(clickViewTypeNames.get(options1)));
                    }
                });
                ViewGroup viewGroup = getWindow().getDecorView().findViewById(android.R.id.content);
                builder.b(viewGroup);
                com.bigkoo.pickerview.g.b_2 picker = builder.a();
                picker.s(false);
                picker.C(clickViewTypeNames, null, null);
                picker.u();
            }
        } else {
            // This branch checks elementsAdapter for null, unlike the branch above.
            if (elementsAdapter != null) {
                Jzvd.E();
                elementsAdapter.setClickOnlyMode(true);
                elementsAdapter.clearSelection();
                elementsAdapter.notifyDataSetChanged();
                btnChangeClickViewTypeForBackground.setSelected(true);
            }
        }
    }

    @OnClick(R.id.btn_copy_icon_group)
    public void copyIconGroup() {
        if (isBrushToolSelected()) return;
        if (elementsAdapter.getSelectedPositions().size() == 0) {
            ToastUtils.showShortToast(this, "请选择需要复制的子题");
        } else {
            List<IconGroup> list = elementsAdapter.getSelectedIconGroups();
            // Copying is refused unless every selected group is a child scene. This keeps
            // non-scene groups out of what is pasted later.
            if (allChildScenes(list)) {
                CopyChildScene scene = new CopyChildScene(sceneGroup.getSubjectId(), sceneGroup.getId(), story.getUUID(), list);
                LogUtils.log("复制的子题数据-----" + new Gson().toJson(scene));
                // The copy is kept in AppPrefs so it can be pasted from another scene group. It
                // carries the subject, scene group and story ids along with the groups.
                AppPrefs.getInstance().saveCopyChildScene(scene);
                ToastUtils.showShortToast(this, "子题已克隆完成，请前往粘贴题目");
                //复制完成--取消编辑模式
                if (elementsAdapter != null && elementsAdapter.isEditMode()) {
                    elementsAdapter.getSelectedIconGroups().clear();
                    elementsAdapter.getSelectedPositions().clear();
                    selectedIndex = 0;
                    elementsAdapter.setSelectedPosition(selectedIndex);
                    elementsAdapter.setEditMode(false);
                    guideBar.setOnRightText("");
                    showBackgroundFunctions();
                    showFunctionForPosition(selectedIndex);
                }
            } else {
                ToastUtils.showShortToast(this, "请检查选中项是否全部为子题");
            }
        }
    }

    @Override
    public void selectIcon(Icon icon) {
        LogUtils.log("设置圆角-----" + icon.getCornerRadius());
        switch (icon.getIconType()) {
            case TipsIcon:
                setInlayBackgroundStyle(btnSetCornerRadiusForTipsIcon, icon.getCornerRadius());
                break;
            case InlayImageIcon:
                setInlayBackgroundStyle(btnSetCornerRadiusForInlayImage, icon.getCornerRadius());
                break;
        }
    }

    @Override
    public void showIconOf(Story story, Icon icon) {
        this.story = story;
        setPlayTypeBackground(icon.getVideoIcon().getPlayVideoType());

    }

    @Override
    public void playStory(Story story) {
        this.story = story;
        updateMustClickOrder();
    }

    @OnClick(R.id.btn_delete_icon_group)
    public void deleteIconGroup() {
        if (isBrushToolSelected()) return;
        List<IconGroup> list = elementsAdapter.getSelectedIconGroups();
        if (list.size() == 0) {
            ToastUtils.showShortToast(this, "请选择要删除的项");
            return;
        } else {
            deleteIconGroups(story, list);
        }
    }

    @OnClick({R.id.btn_download_image_for_background, R.id.btn_download_image_for_shot_image, R.id.btn_download_image_for_inlay_image,
            R.id.btn_download_image_for_image_response, R.id.btn_download_image_for_tips_icon, R.id.btn_download_image_for_image_response_error})
    public void downloadImage(View view) {
        if (isBrushToolSelected()) return;
        // Index 0 stands for the background. Icon groups follow from 1 on, as the blur log's
        // "selectedIndex - 1" shows.
        IconGroup iconGroup = getIconGroupByIndex(selectedIndex);
        String groupId = iconGroup.getId();
        // The file name joins the guide title and the group id, so saving the same group again
        // writes to the same path.
        String fileName = String.format("%s_%s.png", guideTitle, groupId);
        String filePath = AppContext.getInstance().getImageSaveDir() + "/" + fileName;
        try {
            Icon icon = getFirstIcon(getIconGroupByIndex(selectedIndex));
            Bitmap srcImage;
            // These image types are saved from what imageView shows. The others are decoded from
            // the first icon's source file.
            if (view.getId() == R.id.btn_download_image_for_inlay_image
                    || view.getId() == R.id.btn_download_image_for_image_response
                    || view.getId() == R.id.btn_download_image_for_tips_icon
                    || view.getId() == R.id.btn_download_image_for_image_response_error) {
                srcImage = BitmapUtils.drawableToBitmap(imageView.getDrawable());
            } else {
                srcImage = ImageUtils.decodeBitmap(icon.getSrcPath());
            }
            // The output size is the icon's bounding box scaled by displayScale. For example, a
            // 200×100 box with displayScale 1.5 gives a 300×150 bitmap. A zero-size box makes
            // createScaledBitmap throw, and the catch below reports it as a failed save.
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(srcImage,
                    Math.round((icon.getX1() - icon.getX()) * displayScale),
                    Math.round((icon.getY1() - icon.getY()) * displayScale), true);
            FileUtils.saveBitmap(scaledBitmap, filePath);
            ImageUtils.scanMediaFile(this, filePath);
            ToastUtils.showShortToast(this, "图片已保存到手机相册!");
        } catch (Exception e) {
            ToastUtils.showShortToast(this, "图片保存失败!");
            e.printStackTrace();
        }
    }

    @Override
    public void onIconClick(IconGroup iconGroup, int position) {
        loadingDialog.stop();
        // Unlike the edit actions, a plain icon click passes false to confirmBlurSave.
        confirmBlurSave(false, new DoneCallback() {
            @Override
            public void onComplete() {
                Jzvd.E();
                hideEditViews();
                // The previous index is kept so refreshItems can redraw both the old and the new
                // item.
                int lastIndex = selectedIndex;
                selectedIndex = position;
                refreshPositionUi(selectedIndex);
                playSentenceForPosition(selectedIndex);
                elementsAdapter.setSelectedPosition(position);
                refreshItems(lastIndex, selectedIndex);
            }
        });
    }

    /**
     * Both the cropper and the grid view are hidden here.
     */
    public void hideEditViews() {
        cropImageView.setVisibility(View.GONE);
        gridView.setVisibility(View.GONE);
    }

    @OnClick(R.id.btn_edit_abstract_icon)
    public void editAbstractIcon() {
        if (isBrushToolSelected()) return;
        loadingDialog.stop();
        LogUtils.log("点击编辑抽象元素");
        confirmBlurSave(true, new DoneCallback() {
            @Override
            public void onComplete() {
                hideEditViews();
                FragmentDialogSelectIcon dialog = FragmentDialogSelectIcon.newInstance();
                dialog.setup("抽象元素", ThemeDataAdapter.buildIconTags(), EditStoryActivity.this);
                dialog.show(getSupportFragmentManager(), FragmentDialogSelectIcon.class.getCanonicalName());
            }
        });
    }

    @OnClick({R.id.btn_edit_aux_icon, R.id.btn_edit_voice_btn, R.id.btn_edit_aux_voice_btn,
            R.id.btn_edit_aux_key_words})
    public void editAuxIcon() {
        if (isBrushToolSelected()) return;
        loadingDialog.stop();
        LogUtils.log("点击编辑辅助元素");
        confirmBlurSave(true, new DoneCallback() {
            @Override
            public void onComplete() {
                hideEditViews();
                FragmentDialogSelectAssistantIcon dialog = FragmentDialogSelectAssistantIcon.newInstance();
                dialog.setup(ThemeDataAdapter.createAuxiliaryTag(), EditStoryActivity.this);
                dialog.show(getSupportFragmentManager(), FragmentDialogSelectAssistantIcon.class.getCanonicalName());
            }
        });
    }

    @OnClick({R.id.btn_edit_shot_image, R.id.btn_edit_answer_image})
    public void editCut(final View view) {
        if (isBrushToolSelected()) return;
        loadingDialog.stop();
        LogUtils.log("点击编辑裁剪");
        confirmBlurSave(true, new DoneCallback() {
            @Override
            public void onComplete() {
                Bitmap bitmap = BitmapFactory.decodeFile(story.getBackground().getSrcPath());
                clickedViewId = view.getId();
                if (bitmap != null) {
                    showCropper(bitmap, view.getId());
                } else {
                    ToastUtils.showShortToast(EditStoryActivity.this, "获取图片资源异常");
                }

            }
        });

    }

    @OnClick({R.id.btn_edit_tips, R.id.btn_edit_welcome, R.id.btn_edit_video_icon_text,
            R.id.btn_edit_aux_text, R.id.btn_edit_hint, R.id.btn_edit_show_text,
            R.id.btn_edit_close, R.id.btn_edit_error_tips, R.id.btn_edit_key_words, R.id.btn_edit_tips_name})
    public void editText(View view) {
        if (isBrushToolSelected()) return;
        loadingDialog.stop();
        confirmBlurSave(true, new DoneCallback() {
            @Override
            public void onComplete() {
                hideEditViews();
                // The replacement check applies only to non-background groups that hold exactly
                // one icon.
                if (!isIndexZero(selectedIndex)) {
                    IconGroup iconGroup = getIconGroupByIndex(selectedIndex);
                    if (1 == iconGroup.getIcons().size()) {
                        Icon icon = getFirstIcon(iconGroup);
                        // Inlay, image-response, replaced-shot and ASR icons cannot have text
                        // edited until a replacement image with a non-empty path exists.
                        if ((icon.getIconType().equals(IconType.InlayImageIcon) || icon.getIconType().equals(IconType.ImageResponseIcon)
                                || icon.getIconType().equals(IconType.ReplacedShotIcon) || icon.getIconType().equals(IconType.AsrContentIcon)) && (null == icon.getReplacementImage() || TextUtils.isEmpty(icon.getReplacementImage().getSrcPath()))) {
                            ToastUtils.showShortToast(EditStoryActivity.this, "尚未完成替换");
                            return;
                        }
                    }
                }
                EditStoryActivity.this.showTextEditDialog(selectedIndex);
            }
        });
    }

    @OnClick({R.id.btn_edit_hint_voice, R.id.btn_edit_aux_text_voice, R.id.btn_edit_error_tips_voice,
            R.id.btn_edit_closing_voice, R.id.btn_edit_welcome_voice, R.id.btn_edit_video_voice,
            R.id.btn_edit_tips_voice, R.id.btn_edit_show_voice, R.id.btn_edit_key_words_voice,
            R.id.btn_edit_tips_name_voice})
    public void editVoice() {
        if (isBrushToolSelected()) return;
        loadingDialog.stop();
        confirmBlurSave(true, new DoneCallback() {
            @Override
            public void onComplete() {
                hideEditViews();
                if (!isIndexZero(selectedIndex)) {
                    IconGroup iconGroup = getIconGroupByIndex(selectedIndex);
                    if (1 == iconGroup.getIcons().size()) {
                        Icon icon = getFirstIcon(iconGroup);
                        // This is the same replacement guard as in editText, applied before voice
                        // recording.
                        if ((icon.getIconType().equals(IconType.InlayImageIcon) || icon.getIconType().equals(IconType.ImageResponseIcon)
                                || icon.getIconType().equals(IconType.ReplacedShotIcon) || icon.getIconType().equals(IconType.AsrContentIcon)) && (null == icon.getReplacementImage() || TextUtils.isEmpty(icon.getReplacementImage().getSrcPath()))) {
                            ToastUtils.showShortToast(EditStoryActivity.this, "尚未完成替换");
                            return;
                        }
                    }
                }
                // Recording needs the record permission. Without it, index is set to 1 and
                // permission is requested instead of opening the dialog.
                if (PermissionUtils.hasRecordPermission(EditStoryActivity.this)) {
                    showVoiceDialog(selectedIndex);
                } else {
                    index = 1;
                    PermissionUtils.requestRecordPermission(EditStoryActivity.this);
                }
            }
        });
    }

    @Override
    public void onIconGroupLongClick(IconGroup iconGroup, int position) {
        showBackground(story.getBackground());
        showSentenceText(story);
        showIconGroupPanel();
    }

    public void saveBlurredImage(String filePath) {
        // At index 0 the blurred file replaces the background source. Otherwise it replaces the
        // first icon of the selected group.
        if (isIndexZero(selectedIndex)) {
            LogUtils.log("模糊完毕，开始保存背景模糊图");
            story.getBackground().setSrcPath(filePath);
            elementsAdapter.setStory(story);
            elementsAdapter.refreshRequestSignature();
            elementsAdapter.notifyDataSetChanged();
            // pendingImagePath gets a fresh random value on every blurred save.
            pendingImagePath = UuidUtils.randomUuid();
            showBackground(story.getBackground());
            saveStory();
        } else {
            LogUtils.log("模糊完毕，开始保存元素" + (selectedIndex - 1) + "模糊图");
            IconGroup iconGroup = getIconGroupByIndex(selectedIndex);
            Icon icon = getFirstIcon(iconGroup);
            icon.setSrcPath(filePath);
            elementsAdapter.setStory(story);
            elementsAdapter.refreshRequestSignature();
            // The adapter's data is reset from the story so the group list shows the updated icon
            // path.
            elementsAdapter.setData(story.getIconGroups());
            pendingImagePath = UuidUtils.randomUuid();
            showIconGroupEditor(iconGroup);
            saveStory();
        }
        // Blur state is always cleared and both dim buttons are re-enabled, whichever branch ran.
        blurImageView.clearStrokes();
        blurImageView.setBlurMode(false);
        setDimEnabled(btnDimImageForShotImage.getId(), true);
        setDimEnabled(btnDimImgForBackground.getId(), true);
    }

    @Override
    protected void initListeners() {
        guideBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right button only acts in edit mode. It drops back to the background
                // selection without saving.
                if (elementsAdapter != null && elementsAdapter.isEditMode()) {
                    selectedIndex = 0;
                    elementsAdapter.setSelectedPosition(selectedIndex);
                    elementsAdapter.setEditMode(false);
                    guideBar.setOnRightText("");
                    showBackgroundFunctions();
                    showFunctionForPosition(selectedIndex);
                }
            }
        });
        guideBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In edit mode the left button leaves edit mode and saves, but stays on the page.
                if (elementsAdapter != null && elementsAdapter.isEditMode()) {
                    selectedIndex = 0;
                    elementsAdapter.setSelectedPosition(selectedIndex);
                    elementsAdapter.setEditMode(false);
                    guideBar.setOnRightText("");
                    showBackgroundFunctions();
                    showFunctionForPosition(selectedIndex);
                    saveStory();
                } else {
                    // An invalid story asks before leaving. "Yes" pops the fragment back stack
                    // without saving; "No" just dismisses the dialog.
                    if (!isStoryValid()) {
                        new AlertDialog.Builder(EditStoryActivity.this, 3)
                                .setMessage("幕布排序不合理," + "是否退出制题页面？")
                                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        getFragmentManager().popBackStack();
                                    }
                                })
                                .setNegativeButton("否", new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int i) {
                                        dialog.dismiss();
                                    }
                                })
                                .setCancelable(true)
                                .create().show();
                        return;
                    }
                    // The story is saved before finish so leaving the page keeps the edits.
                    Jzvd.E();
                    saveStory();
                    finish();
                }
            }
        });
        guideBar.setOnCenterClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new TextInputDialog(EditStoryActivity.this).show(new TextInputDialog.InputCallback() {
                    @Override
                    public void onInput(String link) {
                        // The link is stored through the presenter together with the current
                        // version.
                        presenter.updateStoryLink(VersionInfo.getVersion(), story, link);
                    }
                });
            }
        });
        btnToolPen.setOnClickListener(this);
        btnToolPencil.setOnClickListener(this);
        btnToolCrayon.setOnClickListener(this);
        btnToolFluorescentPen.setOnClickListener(this);
        btnToolSquaredEraser.setOnClickListener(this);
        btnToolRoundEraser.setOnClickListener(this);
        btnToolClean.setOnClickListener(this);
        btnToolExitDraw.setOnClickListener(this);
        btnToolCommitDraw.setOnClickListener(this);
        // The tool buttons take both short and long clicks. The eraser, clean, exit and commit
        // tools are wired for short clicks only where listed.
        btnToolPen.setOnLongClickListener(this);
        btnToolPencil.setOnLongClickListener(this);
        btnToolCrayon.setOnLongClickListener(this);
        btnToolFluorescentPen.setOnLongClickListener(this);
        btnToolSquaredEraser.setOnLongClickListener(this);
        btnToolRoundEraser.setOnLongClickListener(this);
    }

    @Override
    public void playIcon(Story story, Icon icon) {
        this.story = story;
        syncSubjectId();
        // Index 0 is the background, so the group count is the position of the last group, which
        // is the newly added one.
        selectedIndex = this.story.getIconGroups().size();
        elementsAdapter.setStory(story);
        elementsAdapter.setSelectedPosition(selectedIndex);
        elementsAdapter.setData(story.getIconGroups());
        // Selecting it goes through onIconClick, so any pending blur is confirmed first.
        onIconClick(getIconGroupByIndex(selectedIndex), selectedIndex);
    }

    public void setBlurEditing(boolean isEditing) {
        // Blur editing cannot start or stop while a brush tool is selected.
        if (isBrushToolSelected()) return;
        loadingDialog.stop();
        if (isEditing) {
            LogUtils.log("点击编辑模糊");
            hideEditViews();
            // Blurring always works on the background source image. A decode failure passes null
            // to showBlurBitmap.
            Bitmap bitmap = BitmapFactory.decodeFile(story.getBackground().getSrcPath());
            showBlurBitmap(bitmap);
        } else {
            if (blurImageView != null) blurImageView.clearStrokes();
            refreshPositionUi(selectedIndex);
        }
    }


    @Override
    public void playGroup(Story story, IconGroup iconGroup) {
        this.story = story;
        syncSubjectId();
        // This moves to the last group, as playIcon does, but passes the given group on to
        // onIconClick instead of looking it up.
        selectedIndex = this.story.getIconGroups().size();
        elementsAdapter.setStory(story);
        elementsAdapter.setSelectedPosition(selectedIndex);
        elementsAdapter.setData(this.story.getIconGroups());
        onIconClick(iconGroup, selectedIndex);
    }

    @Override
    public void pauseStory(Story story) {
        this.story = story;
        ToastUtils.showShortToast(this, "修改成功");
        setScoreTypeBackground(this.story.getScoreType().getValue());
    }

    @Override
    public void removeIconView(Story story, Icon icon) {
        this.story = story;
        setFrameTypeBackground(icon.getVideoIcon().getFrameType());
    }

    @Override
    public void showClickScene(ClickChildScene childScene, Story story) {
        this.story = story;
        syncSubjectId();
        elementsAdapter.setStory(this.story);
        elementsAdapter.setData(story.getIconGroups());
        // The child scene is created under this story and scene group ids, and then the story is
        // saved.
        createClickChildScene(sceneGroup.getResourceFormatVersion(), sceneGroup.getSubjectId(),
                this.story.getSceneGroupId(), this.story.getUUID(), childScene.getUUID());
        saveStory();
    }
}
