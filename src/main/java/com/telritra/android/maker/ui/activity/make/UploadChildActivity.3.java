package com.telritra.android.maker.ui.activity.make;

import alx.cropimageview.CropImageView;
import alx.cropimageview.MosaicView;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.lihang.ShadowLayout;
import com.telritra.android.bean.ASRChildScene;
import com.telritra.android.bean.Background;
import com.telritra.android.bean.Icon;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.IconType;
import com.telritra.android.bean.Story;
import com.telritra.android.bean.UploadChildScene;
import com.telritra.android.bean.Voice;
import com.telritra.android.info.VersionInfo;
import com.telritra.android.enums.ElementType;
import com.telritra.android.util.FileUtils;
import com.telritra.android.util.LogUtils;
import com.telritra.android.maker.R;
import com.telritra.android.maker.adpater.make.ChildStoryGroupAdapter;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.data.bean.Point;
import com.telritra.android.maker.contract.SceneElementView;
import com.telritra.android.maker.contract.UploadSceneView;
import com.telritra.android.maker.ui.fragment.FragmentDialogSelectIcon;
import com.telritra.android.maker.utils.NumberUtil;
import com.telritra.android.maker.widget.DrawViewPage;
import com.telritra.android.maker.widget.GridView;
import com.telritra.android.maker.widget.AlertPopup;
import com.telritra.android.ui.activity.BasePresenterActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import pl.droidsonroids.gif.GifImageView;

public class UploadChildActivity extends BasePresenterActivity<SceneElementView> implements ChildStoryGroupAdapter.OnIconGroupClickListener, UploadSceneView, FragmentDialogSelectIcon.IconSelectListener, ChildStoryGroupAdapter.OnEditModeListener, View.OnClickListener, View.OnLongClickListener {
    Story story;
    UploadChildScene scene;
    ChildStoryGroupAdapter adapter;

    private int selectedIndex = 0;
    private ArrayList<String> imagePaths = new ArrayList<>();

    @BindView(R.id.iv_element_upload)
    ImageView imageView;
    @BindView(R.id.gif_view_upload)
    GifImageView gifImageView;
    @BindView(R.id.grid_view_upload)
    GridView gridView;
    @BindView(R.id.crop_image_view_upload)
    CropImageView cropImageView;
    @BindView(R.id.blur_image_view_upload)
    MosaicView blurImageView;
    @BindView(R.id.function_container_upload)
    RelativeLayout functionContainer;
    @BindView(R.id.container_function_for_background_upload)
    View functionContainerForBackground;
    @BindView(R.id.btn_set_input_timeout_for_background_upload)
    View btnSetInputTimeoutForBackground;
    @BindView(R.id.btn_set_output_timeout_for_background_upload)
    View btnSetOutputTimeoutForBackground;
    @BindView(R.id.icons_shower_upload)
    LinearLayout iconsShower;
    @BindView(R.id.btn_dim_image_for_shot_image_upload)
    CheckBox btnDimImageForShotImage;
    @BindView(R.id.btn_dim_image_for_background_upload)
    CheckBox btnDimImgForBackground;
    @BindView(R.id.rlAdToolForBackground_upload)
    RelativeLayout rlBrushToolForBackground;

    @BindView(R.id.iv_btn_normal_pen)
    ImageView btnToolPen;
    @BindView(R.id.iv_btn_normal_pencil)
    ImageView btnToolPencil;
    @BindView(R.id.iv_btn_normal_crayon)
    ImageView btnToolCrayon;
    @BindView(R.id.iv_btn_normal_fluorescent_pen)
    ImageView btnToolFluorescentPen;
    @BindView(R.id.iv_btn_normal_squared_eraser)
    ImageView btnToolSquaredEraser;
    @BindView(R.id.iv_btn_normal_round_eraser)
    ImageView btnToolRoundEraser;
    @BindView(R.id.iv_btn_normal_clean)
    ImageView btnToolClean;
    @BindView(R.id.btn_commit_draw)
    ImageView btnToolCommitDraw;
    @BindView(R.id.btn_exit_draw)
    ImageView btnToolExitDraw;
    @BindView(R.id.drawing_view_page)
    DrawViewPage drawViewPage;
    @BindView(R.id.ll_view_shadown)
    ShadowLayout mShadowLayout;
    @BindView(R.id.cl_draw_tools)
    ConstraintLayout clDrawTools;

    private int groupIndex;
    private int iconIndex;
    private int functionContainerHeight = 0;
    private boolean inPalaceTopic;

    private int currentGroupIndex;

    private void waitForFunctionLayout() {
        functionContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The height is recorded only once layout has given the container a non-zero size,
                // so onLayoutReady does not see a height of zero.
                if (functionContainer.getHeight() > 0) {
                    functionContainerHeight = functionContainer.getHeight();
                    functionContainerForBackground.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    onLayoutReady();
                }
            }
        });
    }

    private void setViewEnabled(View btn, boolean enable) {
        btn.setEnabled(enable);
    }

    private void setDimEnabled(int viewId, boolean isDimMode) {
        if (viewId == R.id.btn_dim_image_for_shot_image_upload) {
            this.btnDimImageForShotImage.setEnabled(isDimMode);
        } else if (viewId == R.id.btn_dim_image_for_background_upload) {
            this.btnDimImgForBackground.setEnabled(isDimMode);
        }
    }

    private void hideEditViews() {
        if (imageView != null) {
            imageView.setVisibility(View.INVISIBLE);
        }
        if (cropImageView != null) {
            cropImageView.setVisibility(View.INVISIBLE);
        }
        // The blur view is made visible while the other edit views are hidden, so this also
        // prepares the screen for blurring.
        if (blurImageView != null) {
            blurImageView.setVisibility(View.VISIBLE);
        }
        if (gridView != null) {
            gridView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The background is decoded at full size with no sampling, and the icon row and the GIF view
     * are removed from the layout.
     */
    private void applyBackgroundImage(Background background) {
        iconsShower.setVisibility(View.GONE);
        gifImageView.setVisibility(View.GONE);
        String bgImgPath = background.getSrcPath();
        Bitmap bgImg = BitmapFactory.decodeFile(bgImgPath);
        showBitmap(bgImg, 0);
    }

    /**
     * For the background the sentence text is the name; a group with exactly one icon uses that
     * icon's name, and any other size uses the group's own name.
     */
    private String getGroupName(int groupIndex) {
        if (isBackgroundIndex(groupIndex)) {
            return scene.getSentenceText();
        } else {
            IconGroup iconGroup = getIconGroup(groupIndex);
            // A group with zero icons falls to the group name, whereas getFirstIcon would throw on
            // an empty list.
            if (isSingleIcon(iconGroup)) {
                Icon icon = getFirstIcon(iconGroup);
                return icon.getName();
            } else {
                return iconGroup.getName();
            }
        }
    }

    private Voice getGroupVoice(IconGroup iconGroup) {
        if (isSingleIcon(iconGroup)) {
            Icon icon = getFirstIcon(iconGroup);
            return icon.getVoice();
        } else {
            return iconGroup.getVoice();
        }
    }

    private boolean hasMultipleIcons(IconGroup iconGroup) {
        return 1 < iconGroup.getIcons().size();
    }

    private boolean isSingleIcon(IconGroup iconGroup) {
        int size = iconGroup.getIcons().size();
        return 1 == size;
    }


    private Icon getFirstIcon(IconGroup iconGroup) {
        return iconGroup.getIcons().get(0);
    }

    /**
     * 索引 0 为背景图，图标组从索引 1 开始
     */
    final IconGroup getIconGroup(int index) {
        return scene.getIconGroups().get(index - 1);
    }

    private boolean isUploadPending() {
        return inPalaceTopic;
    }

    /**
     * Only single-icon groups can count as media, and then only for the five listed icon types.
     */
    private boolean isMediaIconGroup(IconGroup iconGroup) {
        boolean isMedia = false;
        if (isSingleIcon(iconGroup)) {
            Icon icon = getFirstIcon(iconGroup);
            if (icon.getIconType().equals(IconType.InlayImageIcon)
                    || icon.getIconType().equals(IconType.ImageResponseIcon)
                    || icon.getIconType().equals(IconType.ReplacedShotIcon)
                    || icon.getIconType().equals(IconType.CheckIcon)
                    || icon.getIconType().equals(IconType.TipsIcon)) {
                isMedia = true;
            }
        }
        return isMedia;
    }

    /**
     * A single-icon group records under its icon's path; every other group uses the group path.
     */
    private String getGroupRecordPath(IconGroup iconGroup) {
        if (isSingleIcon(iconGroup)) {
            Icon icon = getFirstIcon(iconGroup);
            return AppContext.getInstance().getElementManager()
                    .getIconRecordPath(icon);
        }

        return AppContext.getInstance().getElementManager()
                .getIconGroupRecordPath(iconGroup);
    }

    /**
     * ACTION：开始判断上传目标的类型
     */
    private void addOrEditText(int groupIndex, String content) {
        if (isBackgroundIndex(groupIndex)) {
            LogUtils.logObjects("开始添加或修改Background文字，内容为", content);
            presenter.showChildSceneName(story, scene, content);



        } else {
            IconGroup iconGroup = getIconGroup(groupIndex);
            if (isSingleIcon(iconGroup)) {
                LogUtils.logObjects("开始添加或修改Icon文字，内容为", content);
                Icon icon = getFirstIcon(iconGroup);
                presenter.showIconLabel(story, scene, icon, content);



            } else {
                LogUtils.logObjects("开始添加或修改IconGroup文字，内容为", content);
                presenter.showIconGroupName(story, scene, iconGroup, content);
            }
        }
    }

    /**
     * Voice is routed the same way as text: background, then single icon, then group.
     */
    final void addVoice(int groupIndex, String voicePath) {
        if (isBackgroundIndex(groupIndex)) {
            LogUtils.logObjects("开始添加图景语音", voicePath);
            presenter.showChildSceneDesc(story, scene, voicePath);
        } else {
            IconGroup iconGroup = getIconGroup(groupIndex);
            if (isSingleIcon(iconGroup)) {
                LogUtils.logObjects("开始添加Icon语音", voicePath);
                Icon icon = getFirstIcon(iconGroup);
                presenter.showIconHint(story, scene, icon, voicePath);



            } else {
                LogUtils.logObjects("开始添加IconGroup语音", voicePath);
                presenter.showIconGroupText(story, scene, iconGroup, voicePath);
            }
        }
    }

    private void selectDrawTool(View btnTool, boolean dataUnChanged) {
        if (btnTool == btnToolPen) {
            drawViewPage.setDrawType(0);
            selectExclusive(btnToolPen,
                    btnToolPencil,
                    btnToolCrayon,
                    btnToolFluorescentPen,
                    btnToolSquaredEraser,
                    btnToolRoundEraser,
                    btnToolClean);

            // The page is shown only when the drawing data has not changed; the second argument is
            // true for the pen tools and false for the two erasers.
            if (dataUnChanged) {
                showDrawPage(drawViewPage, true);
            }

        } else if (btnTool == btnToolPencil) {
            drawViewPage.setDrawType(1);
            selectExclusive(btnToolPencil,
                    btnToolPen,
                    btnToolCrayon,
                    btnToolFluorescentPen,
                    btnToolSquaredEraser,
                    btnToolRoundEraser,
                    btnToolClean);


            if (dataUnChanged) {
                showDrawPage(drawViewPage, true);
            }

        } else if (btnTool == btnToolCrayon) {
            drawViewPage.setDrawType(2);
            selectExclusive(btnToolCrayon,
                    btnToolPen,
                    btnToolPencil,
                    btnToolFluorescentPen,
                    btnToolSquaredEraser,
                    btnToolRoundEraser,
                    btnToolClean);

            if (dataUnChanged) {
                showDrawPage(drawViewPage, true);
            }

        } else if (btnTool == btnToolFluorescentPen) {
            drawViewPage.setDrawType(3);
            selectExclusive(btnToolFluorescentPen,
                    btnToolPen,
                    btnToolPencil,
                    btnToolCrayon,
                    btnToolSquaredEraser,
                    btnToolRoundEraser,
                    btnToolClean);

            if (dataUnChanged) {
                showDrawPage(drawViewPage, true);
            }

        } else if (btnTool == btnToolSquaredEraser) {
            drawViewPage.setDrawType(4);
            selectExclusive(btnToolSquaredEraser,
                    btnToolPen,
                    btnToolPencil,
                    btnToolCrayon,
                    btnToolFluorescentPen,
                    btnToolRoundEraser,
                    btnToolClean);

            if (dataUnChanged) {
                showDrawPage(drawViewPage, false);
            }

        } else if (btnTool == btnToolRoundEraser) {
            drawViewPage.setDrawType(5);
            selectExclusive(btnToolRoundEraser,
                    btnToolPen,
                    btnToolPencil,
                    btnToolCrayon,
                    btnToolFluorescentPen,
                    btnToolSquaredEraser,
                    btnToolClean);

            if (dataUnChanged) {
                showDrawPage(drawViewPage, false);
            }

        } else if (btnTool == btnToolClean) {
            // A non-empty path list means there are strokes to lose, so clearing asks for
            // confirmation first; an empty drawing is cleared without asking.
            if (drawViewPage.getSavePath()
                    .size() > 0) {
                showDrawTipDialog(getString(R.string.draw_redo_tips), btnToolClean);
            } else {
                drawViewPage.clearDrawing();
            }

        } else if (btnTool == btnToolExitDraw) {
            if (drawViewPage.getSavePath()
                    .size() > 0) {
                showDrawTipDialog(getString(R.string.exit_draw_tips), btnToolExitDraw);
            } else {
                // Leaving draw mode on an icon reloads its source image to throw away the unsaved
                // preview; the background is left as displayed.
                if (!isBackgroundIndex(selectedIndex)) {
                    IconGroup iconGroup = getIconGroup(selectedIndex);
                    Bitmap bitmap = BitmapFactory.decodeFile(getFirstIcon(iconGroup).getSrcPath());
                    showBitmap(bitmap, 0);
                }
                hideView(clDrawTools);
            }

        } else if (btnTool == btnToolCommitDraw) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
            String time = simpleDateFormat.format(new Date(System.currentTimeMillis()));
            // The file name joins the scene name, the selected index and a second-resolution
            // timestamp, e.g. "<name>_3_20240101_120000.png", so two commits within the same
            // second for the same index write to the same file.
            String name = String.format("%s_%s_%s.png", ASRChildScene.name, String.valueOf(selectedIndex), time);
            final String savePath = AppContext.getInstance()
                    .getDrawDir() + name;
            if (isBackgroundIndex(selectedIndex)) {
                // The background is merged with the drawing and always scaled to 2080 x 1000
                // before saving, whatever the source aspect ratio, so a 1040 x 500 source is
                // doubled and a 4:3 source is stretched.
                FileUtils.saveBitmap(Bitmap.createScaledBitmap(loadFilteredBitmap(scene.getBackground()
                        .getSrcPath()), 2080, 1000, true), savePath);
                presenter.showStoryChild(VersionInfo.getVersion(), story, scene, savePath, true);
                // The temporary merged file is deleted 300 ms after it is handed to the presenter;
                // the presenter has to have read or copied it by then.
                postDelayedTask(new Runnable() {
                    @Override
                    public void run() {
                        FileUtils.deleteFile(savePath);
                        hideView(clDrawTools);
                    }
                }, 300);
            } else {
                IconGroup iconGroup = getIconGroup(selectedIndex);
                Icon icon = getFirstIcon(iconGroup);
                // When the icon has a replacement image, the drawing is merged onto that image
                // rather than onto the icon's own source.
                FileUtils.saveBitmap(loadFilteredBitmap(icon.getReplacementImage() != null ? icon.getReplacementImage()
                        .getSrcPath() : icon.getSrcPath()), savePath);
                // Only InlayImageIcon writes the merged drawing back to the icon; for other icon
                // types the saved file is not attached to anything here.
                if (icon.getIconType()
                        .equals(IconType.InlayImageIcon)) {
                    updateIconElement(iconGroup, savePath, ElementType.STATIC, -1);
                }
                postDelayedTask(new Runnable() {
                    @Override
                    public void run() {
                        // The group is looked up again inside the delayed task so the refreshed
                        // source path is read after updateIconElement has run.
                        IconGroup iconGroup = getIconGroup(selectedIndex);
                        Bitmap newBitmap = BitmapFactory.decodeFile(getFirstIcon(iconGroup).getSrcPath());
                        showBitmap(newBitmap, 0);
                        hideView(clDrawTools);
                    }
                }, 300);
            }
        }
    }

    private void startCrop(Bitmap bitmap, CropCallback callback) {
        showCropViews();
        // fitSize returns three values: width, height and padding, in that order.
        int[] sizePair = fitSize(bitmap.getWidth(), bitmap.getHeight());
        int width = sizePair[0];
        int height = sizePair[1];
        int padding = sizePair[2];
        // The display scale comes from width alone, so both axes are scaled by the same factor; a
        // 2000 px wide bitmap shown 1000 px wide gives 0.5.
        float scale = (float) width / bitmap.getWidth();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mShadowLayout.getLayoutParams();
        // The shadow frame is the fitted image plus padding on each side, e.g. 1000 x 500 with
        // padding 10 becomes 1020 x 520.
        layoutParams.width = width + padding * 2;
        layoutParams.height = height + padding * 2;
        cropImageView.g(bitmap, scale, width, height);
        cropImageView.setSquareMode(false);
        mShadowLayout.setLayoutParams(layoutParams);
        cropImageView.setOnCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyBackgroundImage(scene.getBackground());
                hideMedia();
            }
        });
        cropImageView.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CropImageView.a_2 cropImage = cropImageView.getCropImage();
                // Nothing is saved and the crop views stay open when no cropped bitmap is
                // available.
                if (cropImage == null || cropImage.f == null) {
                    return;
                }
                final String name = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + "_" + "crop.png";
                final String path = AppContext.getInstance()
                        .getImageStorage()
                        .getDirPath() + File.separator + name;
                FileUtils.saveBitmap(cropImage.f, path);
                // The 100 ms delay runs the coordinate mapping and the callback after the crop
                // file has been written.
                postDelayedTask(new Runnable() {
                    @Override
                    public void run() {
                        // Map the crop rectangle back to the original bitmap's scale
                        int leftX = NumberUtil.roundToInt(cropImage.a / cropImage.e);
                        int leftY = NumberUtil.roundToInt(cropImage.b / cropImage.e);
                        int rightX = NumberUtil.roundToInt(cropImage.c / cropImage.e);
                        int rightY = NumberUtil.roundToInt(cropImage.d / cropImage.e);

                        Point startPoint = new Point(leftX, leftY);
                        Point endPoint = new Point(rightX, rightY);
                        hideMedia();

                        // The callback may be null; the crop file is still saved and the views are
                        // still hidden.
                        if (callback != null) {
                            callback.onCropped(startPoint, endPoint, path);
                        }
                    }
                }, 100);
            }
        });
    }

    public interface CompleteCallback {
        void onComplete();
    }

    private interface CropCallback {
        void onCropped(Point leftUpperPoint, Point rightBottomPoint, final String cropImagePath);
    }

    private void confirmSaveBlur(final boolean isUpload, final CompleteCallback callback) {
        // currentGroupIndex is compared against view ids in setDimEnabled, so only a matching dim
        // checkbox id re-enables a checkbox.
        setDimEnabled(currentGroupIndex, true);
        // The prompt appears only when the mosaic view reports a change and has a blur bitmap;
        // otherwise the state is reset and the callback runs straight away.
        if (blurImageView != null && blurImageView.c() && blurImageView.getBlurBitmap() != null) {
            new AlertDialog.Builder(this, 3).setMessage("是否要保存模糊操作？")
                    .setPositiveButton("是", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Bitmap finalBmpOfBlur = blurImageView.getBlurBitmap();
                            final String name = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + "_" + "dim.png";
                            final String path = AppContext.getInstance()
                                    .getImageStorage()
                                    .getDirPath() + File.separator + name;
                            FileUtils.saveBitmap(finalBmpOfBlur, path);
                            LogUtils.logObjects("保存了模糊图片", "保存的对象为---" + blurImageView.c() + "你好--" + blurImageView.getBlurBitmap());
                            // The first delay lets the saved file settle before onMosaicComplete;
                            // the nested 200 ms delay closes blur mode only after that completion
                            // has run.
                            postDelayedTask(new Runnable() {
                                @Override
                                public void run() {
                                    // On the "yes" path the completion callback is never called
                                    // and the position is not refreshed, unlike the "no" path and
                                    // the no-change path.
                                    UploadChildActivity.this.onMosaicComplete(path);
                                    postDelayedTask(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (blurImageView != null) {
                                                blurImageView.setBlurMode(false);
                                                blurImageView.setVisibility(View.GONE);
                                                resetDimCheckBoxes();
                                            }
                                        }
                                    }, 200);
                                }
                            }, 100);
                        }
                    })
                    .setNegativeButton("否", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            LogUtils.log("点击退出模糊");
                            resetDimCheckBoxes();
                            blurImageView.setVisibility(View.GONE);
                            blurImageView.setBlurMode(false);
                            if (isUpload) {
                                refreshForPosition(selectedIndex);
                            }
                            // The callback is required on this path and on the no-change path;
                            // passing null would throw here.
                            callback.onComplete();
                        }
                    })
                    .setCancelable(true)
                    .create()
                    .show();
        } else {
            resetDimCheckBoxes();
            // The position is refreshed only when the blur was started as part of an upload.
            if (isUpload) {
                refreshForPosition(selectedIndex);
            }
            callback.onComplete();
        }
    }

    private void showBlurImage(Bitmap bitmap) {
        hideEditViews();
        int[] sizePair = fitSize(bitmap.getWidth(), bitmap.getHeight());
        int width = sizePair[0];
        int height = sizePair[1];
        int padding = sizePair[2];
        float scale = (float) width / bitmap.getWidth();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mShadowLayout.getLayoutParams();
        layoutParams.width = width + padding * 2;
        layoutParams.height = height + padding * 2;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        // The bitmap is pre-scaled to the display size, so the blur bitmap later saved is at
        // display resolution, not the source resolution.
        Bitmap b = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        blurImageView.setImageBitmap(b);
        blurImageView.setBlurMode(true);
        mShadowLayout.setLayoutParams(layoutParams);
    }

    private void refreshInputTimeoutButton() {
        // Types 2 and 3 both count as a timeout being set and show the pressed state; every other
        // value shows the normal state.
        if (scene.getInputTimeType() == 2 || scene.getInputTimeType() == 3) {
            btnSetInputTimeoutForBackground.setBackgroundResource(R.drawable.btn_set_input_timeout_pressed);
        } else {
            btnSetInputTimeoutForBackground.setBackgroundResource(R.drawable.btn_set_input_timeout_normal);
        }
    }

    private void refreshBackground() {
        // Same rule as the input timeout: output types 2 and 3 show the pressed state.
        if (scene.getOutputTimeType() == 2 || scene.getOutputTimeType() == 3) {
            btnSetOutputTimeoutForBackground.setBackgroundResource(R.drawable.btn_set_output_timeout_pressed);
        } else {
            btnSetOutputTimeoutForBackground.setBackgroundResource(R.drawable.btn_set_output_timeout_normal);
        }
    }

    private Bitmap loadFilteredBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // ARGB_8888 keeps an alpha channel and full colour depth so the drawing can be merged onto
        // the decoded image.
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        bitmap = drawViewPage.mergeDrawing(bitmap);
        return bitmap;
    }

    private void showDrawTipDialog(String tips, View anchorButton) {
        AlertPopup popup = new AlertPopup(this);
        popup.setContent(tips);
        popup.initView();
        popup.setFocusable(false);
        popup.setOutsideTouchable(false);
        popup.setOnActionListener(new AlertPopup.OnActionListener() {
            @Override
            public void onCancel() {
                popup.dismiss();
            }

            @Override
            public void onConfirm() {
                // The anchor button decides what confirming does: the clean button clears the
                // drawing, while the exit button or the background brush tool restores the icon
                // image and closes the tools.
                if (anchorButton == btnToolClean) {
                    drawViewPage.clearDrawing();
                } else if (anchorButton == btnToolExitDraw || anchorButton == rlBrushToolForBackground) {
                    if (!isBackgroundIndex(selectedIndex)) {
                        IconGroup iconGroup = getIconGroup(selectedIndex);
                        Bitmap bitmap = BitmapFactory.decodeFile(getFirstIcon(iconGroup).getSrcPath());
                        showBitmap(bitmap, 0);
                    }
                    hideView(clDrawTools);
                }
                popup.dismiss();
            }
        });
        popup.show();
    }
}
