package com.telritra.android.maker.ui.activity.make;

import alx.cropimageview.CropImageView;
import alx.cropimageview.MosaicView;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.telritra.android.bean.ASRChildScene;
import com.telritra.android.bean.Icon;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.IconType;
import com.telritra.android.bean.Story;
import com.telritra.android.bean.Voice;
import com.telritra.android.enums.ClickViewType;
import com.telritra.android.enums.InlayStyleEnum;
import com.telritra.android.util.FileUtils;
import com.telritra.android.util.ImageUtils;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.AudioPlayer;
import com.telritra.android.util.ToastUtils;
import com.telritra.android.util.UuidUtils;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.R;
import com.telritra.android.maker.R2;
import com.telritra.android.maker.adpater.ThemeDataAdapter;
import com.telritra.android.maker.adpater.make.ChildStoryGroupAdapter;
import com.telritra.android.maker.contract.AsrChildScenePresenter;
import com.telritra.android.maker.contract.AsrChildSceneView;
import com.telritra.android.maker.data.bean.Image;
import com.telritra.android.maker.ui.fragment.FragmentDialogSelectAssistantIcon;
import com.telritra.android.maker.ui.fragment.FragmentDialogSelectIcon;
import com.telritra.android.maker.utils.BitmapUtils;
import com.telritra.android.maker.widget.GridView;
import com.telritra.android.maker.widget.GuideBar;
import com.telritra.android.maker.widget.make.DialogInlayStyleColorPicker;
import com.telritra.android.maker.widget.make.TextInputDialog;
import com.telritra.android.ui.activity.BasePresenterActivity;
import java.util.ArrayList;
import java.util.List;

/**
 * Editor screen for one ASR child scene. It keeps the current icon group index, shows the
 * background or the selected group, and forwards edits to the presenter. Index 0 means the
 * background; a positive index means an icon group.
 */
public class AsrChildSceneActivity extends BasePresenterActivity<AsrChildSceneView> implements ChildStoryGroupAdapter.OnIconGroupClickListener, AsrChildScenePresenter, FragmentDialogSelectIcon.IconSelectListener, ChildStoryGroupAdapter.OnEditModeListener, View.OnClickListener, View.OnLongClickListener {
    @BindView(R2.id.imageView)
    ImageView imageView;
    @BindView(R2.id.cropImageView)
    CropImageView cropImageView;
    @BindView(R2.id.gridView)
    GridView gridView;
    @BindView(R2.id.text)
    TextView text;
    @BindView(R2.id.guideBar)
    GuideBar guideBar;
    @BindView(R2.id.editLayout)
    RelativeLayout editLayout;

    @BindView(R2.id.blurImageView)
    MosaicView blurImageView;

    @BindView(R2.id.btn_dim_image_for_background)
    CheckBox btnDimImgForBackground;
    @BindView(R2.id.btn_dim_image_for_shot_image)
    CheckBox btnDimImageForShotImage;
    @BindView(R2.id.btn_set_corner_radius_for_inlay_image)
    View btnSetCornerRadiusForInlayImage;
    @BindView(R2.id.btn_set_corner_radius_for_tips_icon)
    View btnSetCornerRadiusForTipsIcon;
    @BindView(R2.id.btn_change_click_view_type_for_background)
    View btnChangeClickViewTypeForBackground;

    @BindView(R2.id.btn_tool_pen)
    ImageView btnToolPen;
    @BindView(R2.id.btn_tool_pencil)
    ImageView btnToolPencil;
    @BindView(R2.id.btn_tool_crayon)
    ImageView btnToolCrayon;
    @BindView(R2.id.btn_tool_fluorescent_pen)
    ImageView btnToolFluorescentPen;
    @BindView(R2.id.btn_tool_squared_eraser)
    ImageView btnToolSquaredEraser;
    @BindView(R2.id.btn_tool_round_eraser)
    ImageView btnToolRoundEraser;
    @BindView(R2.id.btn_tool_clean)
    ImageView btnToolClean;
    @BindView(R2.id.btn_tool_exit_draw)
    ImageView btnToolExitDraw;
    @BindView(R2.id.btn_commit_draw)
    ImageView btnToolCommitDraw;

    ASRChildScene childScene;
    Story story;
    /**
     * Index 0 stands for the scene background. Several handlers reset it to 0 when they leave edit
     * mode or go back.
     */
    int iconGroupIndex = 0;
    ChildStoryGroupAdapter groupAdapter;
    AudioPlayer editHelper;

    private ArrayList<String> imagePaths = new ArrayList<>();
    private ArrayList<String> extraOptions = new ArrayList<>();
    private ArrayList<String> clickViewTypeNames = new ArrayList<>();
    private ArrayList<String> backgroundTipTexts = new ArrayList<>();
    /**
     * Set to a new random UUID after each blur save. Readers of this value then see a different
     * signature once the image file under the same scene has changed.
     */
    private String cacheSignature;

    private View lastClickedView;
    /**
     * Filled in only by the one-shot global layout listener. It holds 0 until the edit layout has
     * been measured.
     */
    private int editLayoutWidth;
    private int displayIndex;
    private float scale;
    private int itemCount;

    @Override
    public void onIconGroupClick(final IconGroup iconGroup, final int position) {
        // Playback is stopped before any switch, so the old group's voice does not overlap the new
        // one.
        editHelper.stop();

        // Blur editing is closed without committing (false) before the selection moves. The index
        // and panel change only once that finishes.
        finishBlurEditing(false, new CompleteCallback() {
            @Override
            public void onComplete() {
                hideEditTools();

                // The old index is kept so refreshItems can redraw both the deselected item and
                // the newly selected one.
                int last = iconGroupIndex;
                iconGroupIndex = position;
                refreshPanel(iconGroupIndex);
                playVoiceAt(iconGroupIndex);
                groupAdapter.setCurrentPosition(position);
                refreshItems(last, iconGroupIndex);
            }
        });
    }

    public void hideEditTools() {
        cropImageView.setVisibility(View.GONE);
        gridView.setVisibility(View.GONE);
    }

    /* ------Scene Editing------- */

    @OnClick(R2.id.btn_change_click_view_type_for_background)
    public void changeClickViewType() {
        // While a brush tool is active, the other edit buttons do nothing. The same guard opens
        // every click handler here.
        if (isBrushToolSelected()) return;

        // The button works as a two-step toggle. The first press enters multi-select mode, and the
        // second press applies a click view type to the selected icons.
        if (btnChangeClickViewTypeForBackground.isSelected()) {
            // Pressing with nothing selected leaves multi-select mode and resets the toggle, so
            // the user has to start again.
            if (groupAdapter.getSelectedIcons().size() <= 0) {
                ToastUtils.showShortToast(this, "至少选择一个Icon");
                groupAdapter.setMultiSelectMode(false);
                groupAdapter.clearSelection();
                groupAdapter.notifyDataSetChanged();
                btnChangeClickViewTypeForBackground.setSelected(false);
                return;
            }
            OptionsPickerBuilder builder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    ClickViewType type = ClickViewType.getType(clickViewTypeNames.get(options1));
                    // FRAME also needs a color and size. These are applied to the first icon of
                    // each selected group once a color is picked. The click view type itself is
                    // updated right away, without waiting for the color dialog.
                    if (type == ClickViewType.FRAME) {
                        // The selection is captured now. The color callback then works on the
                        // groups chosen at this moment, even if the adapter selection changes
                        // before a color is picked.
                        final List<IconGroup> selectedGroups = groupAdapter.getSelectedGroups();
                        new DialogInlayStyleColorPicker(AsrChildSceneActivity.this)
                                .pickColor(new DialogInlayStyleColorPicker.OnColorPickedListener() {
                            @Override
                            public void onColorPicked(int styleColor, int styleSize) {
                                for (IconGroup group : selectedGroups) {
                                    Icon icon = getFirstIcon(group);
                                    presenter.updateInlayStyle(icon, InlayStyleEnum.FRAME, styleColor, styleSize);
                                }
                            }
                        });
                    }
                    presenter.updateClickViewType(story, childScene, groupAdapter.getSelectedGroups(), type);
                }
            });
            // The picker is attached to the content view of this activity's window.
            builder.setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content));
            OptionsPickerView<String> pickerView = builder.build();
            pickerView.s(false);
            // The first column holds the click view type names. options1 in the listener indexes
            // the same list.
            pickerView.setPicker(clickViewTypeNames, null, null);
            pickerView.show();
        } else if (groupAdapter != null) {
            // Any video that is playing is stopped before the selection grid is shown.
            Jzvd.E();
            groupAdapter.setMultiSelectMode(true);
            groupAdapter.clearSelection();
            groupAdapter.notifyDataSetChanged();
            btnChangeClickViewTypeForBackground.setSelected(true);
        }
    }

    @OnClick(5126)
    public void deleteIconGroup() {
        if (isBrushToolSelected()) return;

        List<IconGroup> selectedGroups = groupAdapter.getSelectedGroups();
        // Deleting needs at least one selected group. An empty selection only shows a toast.
        if (selectedGroups.size() == 0) {
            ToastUtils.showShortToast(this, "请选择要删除的项");
        } else {
            showDeleteIconGroupsDialog(childScene, selectedGroups);
        }
    }

    @OnClick({5002, 4986})
    public void editCut(final View view) {
        if (isBrushToolSelected()) return;

        editHelper.stop();
        LogUtils.log("点击编辑裁剪");
        // Pending blur edits are committed (true) first. The crop then starts from the background
        // file as it is on disk after that save.
        finishBlurEditing(true, new CompleteCallback() {
            @Override
            public void onComplete() {
                // The background is read fresh from its source path, not from the view. If the
                // file cannot be decoded, decodeFile returns null.
                Bitmap originBg = BitmapFactory.decodeFile(childScene.getBackground().getSrcPath());
                // The id of the clicked button is passed on so the crop can tell which target was
                // chosen.
                showCropForImage(originBg, view.getId());
            }
        });
    }

    @OnClick(4954)
    public void editAbstractIcon() {
        if (isBrushToolSelected()) return;

        editHelper.stop();
        LogUtils.log("点击编辑抽象元素");
        finishBlurEditing(true, new CompleteCallback() {
            @Override
            public void onComplete() {
                hideEditTools();
                FragmentDialogSelectIcon dialog = FragmentDialogSelectIcon.newInstance();
                dialog.setData("抽象元素", ThemeDataAdapter.buildIconTags(), AsrChildSceneActivity.this);
                dialog.show(getSupportFragmentManager(), FragmentDialogSelectIcon.class.getCanonicalName());
            }
        });
    }

    @OnClick({4975, 4961, 4970, 4980, 4965})
    public void editAuxIcon() {
        if (isBrushToolSelected()) return;

        editHelper.stop();
        LogUtils.log("点击编辑辅助元素");
        finishBlurEditing(true, new CompleteCallback() {
            @Override
            public void onComplete() {
                hideEditTools();
                FragmentDialogSelectAssistantIcon dialog = FragmentDialogSelectAssistantIcon.newInstance();
                dialog.setData(ThemeDataAdapter.createAuxiliaryTag(), AsrChildSceneActivity.this);
                dialog.show(getSupportFragmentManager(), FragmentDialogSelectAssistantIcon.class.getCanonicalName());
            }
        });
    }

    @OnClick({5248, 5271, 5243, 5265, 5260, 5263, 5255, 5252, 5281, 5276})
    public void editVoice(View view) {
        if (isBrushToolSelected()) return;

        editHelper.stop();
        // The recording check runs as the completion callback, only after blur editing has been
        // committed.
        finishBlurEditing(true, new RecordAudioChecker(this, view));
    }

    @OnClick({6734, 5211, 5233, 5206, 5227, 5222, 5225, 5217, 5214, 5238})
    public void editText() {
        if (isBrushToolSelected()) return;

        editHelper.stop();
        finishBlurEditing(true, new CompleteCallback() {
            @Override
            public void onComplete() {
                hideEditTools();
                // Index 0 (the background) skips the group checks. Whatever the icon type is, the
                // edit dialog is shown for the current index.
                if (!isFirstIndex(iconGroupIndex)) {
                    IconGroup selectGroup = getIconGroup(iconGroupIndex);
                    if (1 == selectGroup.getIcons().size()) {
                        Icon mainIcon = getFirstIcon(selectGroup);
                        if (mainIcon.getIconType().equals(IconType.InlayImageIcon)
                                || mainIcon.getIconType().equals(IconType.ImageResponseIcon)
                                || mainIcon.getIconType().equals(IconType.ReplacedShotIcon)) {
                        } else if (mainIcon.getIconType().equals(IconType.AsrContentIcon)) {
                        }
                    }
                }
                showEditDialog(iconGroupIndex);
            }
        });
    }

    @OnClick({5149, 5144, 5147, 5141, 5155, 5140})
    public void downloadImage(View view) {
        if (isBrushToolSelected()) return;

        // The file name is built from the scene name and the group id. Saving the same group again
        // uses the same path.
        String iconTag = getIconGroup(iconGroupIndex).getId();
        String name = String.format("%s_%s.png", ASRChildScene.name, iconTag);
        String fileName = AppContext.getInstance().getDownloadDir() + "/" + name;
        try {
            Icon icon = getFirstIcon(getIconGroup(iconGroupIndex));
            Bitmap bitmap;
            // For these buttons the bitmap comes from what the ImageView currently shows. Any
            // other button decodes the icon's source file.
            if (view.getId() == R.id.btn_download_image_for_inlay_image_asr
                    || view.getId() == R.id.btn_download_image_for_image_response_asr
                    || view.getId() == R.id.btn_download_image_for_tips_icon_asr
                    || view.getId() == R.id.btn_download_image_for_image_response_error) {
                bitmap = BitmapUtils.drawableToBitmap(imageView.getDrawable());
            } else {
                bitmap = ImageUtils.decodeBitmap(icon.getSrcPath());
            }
            // The icon's box is given in scene coordinates. Multiplying by scale gives the size on
            // screen. For example, a 200×100 box at scale 1.5 is saved as 300×150 pixels.
            float iconFragmentWidth = icon.getX1() - icon.getX();
            float iconFragmentHeight = icon.getY1() - icon.getY();
            int viewWidth = Math.round(iconFragmentWidth * scale);
            int viewHeight = Math.round(iconFragmentHeight * scale);
            // A zero-size box or a null bitmap makes this throw. The catch below then shows the
            // failure toast.
            bitmap = Bitmap.createScaledBitmap(bitmap, viewWidth, viewHeight, true);
            FileUtils.saveBitmap(bitmap, fileName);
            // A media scan is requested so the saved file shows up in the gallery.
            ImageUtils.scanMediaFile(this, fileName);
            ToastUtils.showShortToast(this, "图片已保存到手机相册!");
        } catch (Exception e) {
            ToastUtils.showShortToast(this, "图片保存失败!");
            e.printStackTrace();
        }
    }

    @Override
    public void setSceneVoice(ASRChildScene scene, Voice voice) {
        childScene = scene;
        groupAdapter.setScene(childScene);
        groupAdapter.setData(childScene.getIconGroups());
    }

    @Override
    public void setSceneTitle(ASRChildScene childScene, String title) {
        text.setText(title);
        this.childScene = childScene;
        groupAdapter.setScene(childScene);
        groupAdapter.setData(this.childScene.getIconGroups());
    }

    @Override
    public void moveIcon(ASRChildScene childScene, Icon icon) {
        this.childScene = childScene;
        setFrameType(icon.getVideoIcon().getFrameType());
    }

    /**
     * The blurred image replaces the background when index 0 is selected. Otherwise it replaces
     * the first icon of the current group. In both cases the state is saved and the dim buttons
     * are turned back on.
     */
    public void onBlurFinished(String filePath) {
        if (isFirstIndex(iconGroupIndex)) {
            LogUtils.log("模糊完毕，开始保存背景模糊图");
            childScene.getBackground().setSrcPath(filePath);
            groupAdapter.setScene(childScene);
            // A new adapter UUID is generated so the items redraw from the new file, even though
            // they may still point to the same path.
            groupAdapter.regenerateUuid();
            groupAdapter.notifyDataSetChanged();
            cacheSignature = UuidUtils.randomUuid();
            showBackground(childScene.getBackground());
            saveState();
        } else {
            // The logged number is one lower than the index, because index 0 is the background.
            LogUtils.log("模糊完毕，开始保存元素" + (iconGroupIndex - 1) + "模糊图");
            IconGroup group = getIconGroup(iconGroupIndex);
            getFirstIcon(group).setSrcPath(filePath);
            groupAdapter.setScene(childScene);
            groupAdapter.regenerateUuid();
            // Group data is reloaded here, unlike the background branch, so the changed icon's
            // item is rebuilt.
            groupAdapter.setData(childScene.getIconGroups());
            cacheSignature = UuidUtils.randomUuid();
            showSelectedGroup(group);
            saveState();
        }
        setDimButtonEnabled(btnDimImageForShotImage.getId(), true);
        setDimButtonEnabled(btnDimImgForBackground.getId(), true);
    }

    public void setBlurMode(boolean isBlur) {
        editHelper.stop();
        if (isBlur) {
            LogUtils.log("点击编辑模糊");
            hideEditTools();
            // Blurring always starts from the background's source file, whichever group is
            // selected.
            Bitmap originBg = BitmapFactory.decodeFile(childScene.getBackground().getSrcPath());
            showBlurImage(originBg);
        } else {
            // When blur mode is left, the mosaic view is reset and the panel for the current index
            // is redrawn.
            if (blurImageView != null) blurImageView.b();
            refreshPanel(iconGroupIndex);
        }
    }

    @Override
    public void onEnterEditMode(IconGroup iconGroup, int position) {
        showBackground(childScene.getBackground());
        showSentenceText(childScene);
        showIconGroupContainer();
    }

    @Override
    protected void initListeners() {
        guideBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right button only acts in edit mode. It drops back to the background with
                // index 0.
                if (groupAdapter != null && groupAdapter.isEditMode()) {
                    iconGroupIndex = 0;
                    groupAdapter.setCurrentPosition(iconGroupIndex);
                    groupAdapter.setEditMode(false);
                    guideBar.setOnRightText("");
                    showBackgroundFunctions();
                    refreshPreview(iconGroupIndex);
                }
            }
        });
        guideBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (groupAdapter != null && groupAdapter.isEditMode()) {
                    iconGroupIndex = 0;
                    groupAdapter.setCurrentPosition(iconGroupIndex);
                    groupAdapter.setEditMode(false);
                    guideBar.setOnRightText("");
                    showBackgroundFunctions();
                    refreshPreview(iconGroupIndex);
                } else {
                    // Going back leaves the screen only when the scene is valid. An invalid order
                    // asks first, and confirming pops the fragment back stack.
                    boolean validScene = checkSceneValid();
                    if (!validScene) {
                        new AlertDialog.Builder(AsrChildSceneActivity.this, 3)
                                .setMessage("幕布排序不合理,是否退出制题页面？")
                                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        getFragmentManager().popBackStack();
                                    }
                                }).setNegativeButton("否", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setCancelable(true).create().show();
                    } else {
                        // Back on the background, the state is saved and the activity finishes.
                        // From a group, back returns to the background instead.
                        if (iconGroupIndex == 0) {
                            //退出时停止播放视频
                            Jzvd.E();
                            saveState();
                            finish();
                        } else {
                            iconGroupIndex = 0;
                            groupAdapter.setCurrentPosition(iconGroupIndex);
                            groupAdapter.setEditMode(false);
                            guideBar.setOnRightText("");
                            showBackgroundFunctions();
                            refreshPreview(iconGroupIndex);
                            refreshPanel(iconGroupIndex);
                        }
                    }
                }
            }
        });
        guideBar.setOnCenterClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new TextInputDialog(AsrChildSceneActivity.this).showInputDialog(new TextInputDialog.InputCallback() {
                    @Override
                    public void onTextEntered(String text) {
                        presenter.updateDescription(story, childScene, text);
                    }
                });
            }
        });
        // The layout size is known only after the first layout pass. The listener removes itself
        // so the background is sized once. The older removal method is used below API 16.
        editLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    editLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    editLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                editLayoutWidth = editLayout.getWidth();
                // The edit layout height is stored in displayIndex.
                displayIndex = editLayout.getHeight();
                showBackground(childScene.getBackground());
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

        // Long click is registered only for the drawing and eraser tools, not for clean, exit or
        // commit.
        btnToolPen.setOnLongClickListener(this);
        btnToolPencil.setOnLongClickListener(this);
        btnToolCrayon.setOnLongClickListener(this);
        btnToolFluorescentPen.setOnLongClickListener(this);
        btnToolSquaredEraser.setOnLongClickListener(this);
        btnToolRoundEraser.setOnLongClickListener(this);
    }

    @Override
    public void deleteIcon(Icon icon) {
        // Only inlay image and tips icons have corner radius buttons. Other types leave the
        // buttons as they are.
        switch (icon.getIconType()) {
            case InlayImageIcon:
                setCornerStyle(btnSetCornerRadiusForInlayImage, icon.getCornerRadius());
                break;
            case TipsIcon:
                setCornerStyle(btnSetCornerRadiusForTipsIcon, icon.getCornerRadius());
                break;
            default:
                break;
        }
    }

    @Override
    public void onImageSelected(Image image) {
        editHelper.stop();

        // A positive index changes the image of the selected group's first icon. Index 0 changes
        // the scene background.
        if (iconGroupIndex > 0) {
            IconGroup selectGroup = getIconGroup(iconGroupIndex);
            presenter.updateIconImage(story, childScene, getFirstIcon(selectGroup), image);
        } else {
            presenter.updateBackground(story, childScene, image);
        }
    }

    /**
     * Runs after finishBlurEditing has finished, so the follow-up step sees the blur state already
     * settled.
     */
    public interface CompleteCallback {
        void onComplete();
    }
}
