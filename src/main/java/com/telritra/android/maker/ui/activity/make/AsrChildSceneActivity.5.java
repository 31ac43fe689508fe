package com.telritra.android.maker.ui.activity.make;

import alx.cropimageview.CropImageView;
import alx.cropimageview.MosaicView;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import cn.jzvd.JzvdStd;

import com.lihang.ShadowLayout;
import com.telritra.android.bean.ASRChildScene;
import com.telritra.android.bean.Icon;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.Story;
import com.telritra.android.enums.ElementType;
import com.telritra.android.enums.PageType;
import com.telritra.android.enums.PlayVideoType;
import com.telritra.android.util.FileUtils;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.ToastUtils;
import com.telritra.android.maker.MakerManager;
import com.telritra.android.maker.R;
import com.telritra.android.maker.R2;
import com.telritra.android.maker.adpater.make.ChildStoryGroupAdapter;
import com.telritra.android.maker.data.DrawableArrays;
import com.telritra.android.maker.data.bean.Point;
import com.telritra.android.maker.contract.AsrChildScenePresenter;
import com.telritra.android.maker.contract.AsrChildSceneView;
import com.telritra.android.maker.ui.fragment.FragmentDialogSelectIcon;
import com.telritra.android.maker.utils.AppPrefs;
import com.telritra.android.maker.utils.NumberUtil;
import com.telritra.android.maker.widget.DrawViewPage;
import com.telritra.android.maker.widget.GridView;
import com.telritra.android.maker.widget.SelectRectangleImg;
import com.telritra.android.maker.widget.make.DialogSelectGridNum;
import com.telritra.android.maker.widget.make.DialogSelectTimeOut;
import com.telritra.android.ui.activity.BasePresenterActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class AsrChildSceneActivity extends BasePresenterActivity<AsrChildScenePresenter> implements ChildStoryGroupAdapter.OnIconGroupClickListener, AsrChildSceneView,
        FragmentDialogSelectIcon.IconSelectListener, ChildStoryGroupAdapter.OnEditModeListener,View.OnClickListener, View.OnLongClickListener{

    @BindView(R2.id.jz_player)
    JzvdStd jzPlayer;
    @BindView(R2.id.shadow_layout)
    ShadowLayout mShadowLayout;
    @BindView(R2.id.draw_view_page)
    DrawViewPage drawViewPage;
    @BindView(R2.id.image_view)
    ImageView imageView;
    @BindView(R2.id.cl_draw_tools)
    ConstraintLayout clDrawTools;
    @BindView(R2.id.crop_image_view)
    CropImageView cropImageView;
    @BindView(R2.id.blur_image_view)
    MosaicView blurImageView;
    @BindView(R2.id.select_rectangle_image)
    SelectRectangleImg selectRectangleImage;
    @BindView(R2.id.gridview)
    GridView gridView;

    @BindView(R2.id.btn_brush_tool_for_inlay_image_text_response_asr)
    View btnBrushToolForInlayImage;
    @BindView(R2.id.btn_brush_tool_for_image_response_asr)
    View btnBrushToolForImageResponse;
    @BindView(R2.id.btn_brush_tool_for_check_icon_asr)
    View btnBrushToolForCheckIcon;
    @BindView(R2.id.btn_brush_tool_for_image_response_error_asr)
    View btnBrushToolForImageResponseError;
    @BindView(R2.id.rl_brush_tool_for_background_asr)
    RelativeLayout rlBrushToolForBackground;
    @BindView(R2.id.btn_set_score_type_for_background_asr)
    View btnSetScoreTypeForBackground;
    @BindView(R2.id.btn_set_stars_multiple_for_background_asr)
    View btnSetStarsMultipleForBackground;
    @BindView(R2.id.btn_change_page_type_for_background_asr)
    View btnChangePageTypeForBackground;
    @BindView(R2.id.btn_dim_img_for_background_asr)
    CheckBox btnDimImgForBackground;
    @BindView(R2.id.btn_grid_view_for_background_asr)
    View btnGridViewForBackground;
    @BindView(R2.id.btn_set_play_type_for_video_asr)
    View btnSetPlayTypeForVideo;
    @BindView(R2.id.btn_dim_image_for_shot_image_asr)
    CheckBox btnDimImageForShotImage;


    Story story;
    ASRChildScene childScene;
    int iconGroupIndex = 0;
    private File tempFile = null;
    ChildStoryGroupAdapter groupAdapter;
    private int itemCount;
    private ArrayList<String> imagePaths = new ArrayList<>();
    private ArrayList<String> backgroundLimitOptions = new ArrayList<>();
    private ArrayList<String> clickCountValues = new ArrayList<>();
    private ArrayList<String> extraOptions = new ArrayList<>();

    private DialogSelectTimeOut timeOutDialog;
    // id of the dim button that started the current blur editing
    private int blurTargetId;

    /**
     * Ends a blur session. The dim button that started it is re-enabled first, so it is usable
     * again whichever branch follows.
     */
    private void finishBlurEditing(boolean shouldRefreshPanel, CompleteCallback callback) {
        int target = blurTargetId;
        setDimButtonEnabled(target, true);

        // A confirmation is shown only when the mosaic view reports edits and has a blur bitmap.
        // Otherwise the session ends at once without saving.
        if(blurImageView != null && blurImageView.isModified()&&blurImageView.getBlurBitmap()!=null){
            new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT)
                    .setMessage("是否要保存模糊操作？")
                    .setPositiveButton("是", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // On "yes", neither callback.onComplete() nor refreshPanel() is called
                            // here. Only the "no" branch and the unmodified branch call them.
                            Bitmap blurBitmap = blurImageView.getBlurBitmap();
                            // The file name is "JPEG_<yyyyMMdd_HHmmss>_dim.png" in the storage
                            // temp dir. Two saves within the same second get the same path.
                            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
                            String imageFileName = "JPEG_" + timeStamp + "_dim" + ".png";
                            String tempCropPath = MakerManager.getInstance().getStorage().getTempDir() + File.separator + imageFileName;
                            FileUtils.saveBitmap(blurBitmap, tempCropPath);
                            LogUtils.logObjects("保存了模糊图片", "保存的对象为---" + blurImageView.isModified() + "你好--" + blurImageView.getBlurBitmap());
                            // The bitmap is written before the path is handed on. onBlurFinished
                            // runs 100 ms later, and the blur view is hidden a further 200 ms
                            // after that, so it stays up until the result has been applied.
                            postDelayedTask(new Runnable() {
                                @Override
                                public void run() {
                                    onBlurFinished(tempCropPath);
                                    postDelayedTask(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The view is checked again because this runs about
                                            // 300 ms after the click.
                                            if (blurImageView != null) {
                                                blurImageView.setBlurMode(false);
                                                blurImageView.setVisibility(View.GONE);
                                                resetDimChecks();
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
                            resetDimChecks();
                            // The view is hidden before blur mode is switched off, which is the
                            // reverse of the delayed "yes" path.
                            blurImageView.setVisibility(View.GONE);
                            blurImageView.setBlurMode(false);
                            if (shouldRefreshPanel) {
                                refreshPanel(iconGroupIndex);
                            }
                            callback.onComplete();
                        }
                    })
                    .setCancelable(true)
                    .create()
                    .show();
        } else {
            resetDimChecks();
            if (shouldRefreshPanel) {
                refreshPanel(iconGroupIndex);
            }
            callback.onComplete();
        }

    }

    /**
     * Option index 0 always means no limit and is stored as -1. Any other index is parsed as an
     * int from the list that belongs to the sender.
     */
    private void showClickLimitPicker(View sender) {
        com.bigkoo.pickerview.b.a_2 pvOption;
        pvOption = new com.bigkoo.pickerview.b.a_2(this, new com.bigkoo.pickerview.d.f() {
            @Override
            public void a(int options1, int options2, int option3, View v) {
                int num = -1;
                if (options1 == 0) {
                    num = -1;
                } else {
                    // The tips-icon button reads clickCountValues. Every other sender reads
                    // backgroundLimitOptions, both in this handler and when the options are filled
                    // below.
                    if (sender.getId() == R.id.btn_set_click_times_limit_for_tips_icon_asr) {
                        num = Integer.parseInt(clickCountValues.get(options1));
                    } else {
                        num = Integer.parseInt(backgroundLimitOptions.get(options1));
                    }
                }
                // The background button updates the level value. Any other sender updates the
                // currently selected icon group.
                if (sender.getId() == R.id.btn_set_click_times_limit_for_background_asr) {
                    presenter.updateLevel(story, childScene, num);
                } else {
                    presenter.updateGroupIndex(story, childScene, getIconGroup(iconGroupIndex), num);
                }
                // The button background is refreshed with the same num, including -1.
                setBackgroundColorIndex(sender, num);
            }
        });
        pvOption.b(getWindow().getDecorView().findViewById(android.R.id.content));

        com.bigkoo.pickerview.g.b_2 picker = pvOption.a();
        picker.s(false);

        if (sender.getId() == R.id.btn_set_click_times_limit_for_tips_icon_asr) {
            picker.C(clickCountValues, null, null);
        } else {
            picker.C(backgroundLimitOptions, null, null);
        }
        picker.u();
    }
    private void setViewEnabled(View target, boolean isEnabled) {
        // 对于按钮和其他视图，直接更改其可用性
        target.setEnabled(isEnabled);
    }
    /**
     * The level is 1-based, so level 1 maps to the first drawable. A level of at least the array
     * length leaves the background unchanged, and a level of 0 or less indexes below zero.
     */
    private void setStarsMultipleBackground(int level) {
        final int[] drawableResources = DrawableArrays.STARS_MULTIPLE_ICONS;
        if (level < drawableResources.length) {
            btnSetStarsMultipleForBackground.setBackgroundResource(drawableResources[level - 1]);
        }
    }

    /**
     * layout 0 shows the bitmap in imageView and layout 1 shows it in selectRectangleImage. Any
     * other value only resizes the frame.
     */
    private void showImageInShadowLayout(Bitmap bitmap, int layout) {
        showImageView();
        // showImageView() has already run, so a bitmap that failed to decode still switches the
        // view mode but keeps the old sizes.
        if (bitmap == null){
            return;
        }
        // 外边距
        int[] sizes = calculateDisplaySize(bitmap.getWidth(), bitmap.getHeight());
        int actualDrawWidth = sizes[0];
        int actualDrawHeight = sizes[1];
        int padding = sizes[2];
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mShadowLayout.getLayoutParams();
        // The shadow frame is the drawn size plus padding on both sides. For example, a drawn
        // width of 800 with padding 20 gives a frame 840 wide.
        layoutParams.width = actualDrawWidth + padding * 2;
        layoutParams.height = actualDrawHeight + padding * 2;
        if(layout==0){
            imageView.setVisibility(View.VISIBLE);
            selectRectangleImage.setVisibility(View.GONE);

        }else if( layout==1){
            // The check rectangles are updated before the view is made visible.
            updateCheckRects();
            selectRectangleImage.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
        }
        if (layout==0){
            imageView.setImageBitmap(bitmap);
        }else if( layout==1){
            selectRectangleImage.setImageBitmap(bitmap);
        }

        // drawViewPage gets a new params object sized like the shadow frame and centred, so the
        // strokes line up with the shown image.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(layoutParams.width, layoutParams.height);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        drawViewPage.setLayoutParams(params);
        // The player is made INVISIBLE rather than GONE, so it keeps its place in the layout.
        jzPlayer.setVisibility(View.INVISIBLE);
        mShadowLayout.setVisibility(View.VISIBLE);
        mShadowLayout.setLayoutParams(layoutParams);
    }

    /**
     * Only the two dim buttons are handled. Any other id is ignored.
     */
    private void setDimButtonEnabled(int viewId, boolean enabled) {
        if(viewId==R.id.btn_dim_image_for_shot_image_asr){
            btnDimImageForShotImage.setEnabled(enabled);
        } else if (viewId==R.id.btn_dim_image_for_background_asr) {
            btnDimImgForBackground.setEnabled(enabled);
        }
    }


    /**
     * This clears the selected state of the given views and then selects view, so only one of the
     * group stays selected.
     */
    private void setExclusiveSelected(View view, View... others) {
        // 取消其他视图的选中状态
        for (View other : others) {
            if (other.isSelected()) {
                other.setSelected(false);
            }
        }
        // 选中当前点击的视图
        view.setSelected(true);
    }

    /**
     * viewId 1 sends both picked values to updateSize, and any other value sends them to
     * updatePosition. id and value only set the dialog's initial state.
     */
    private void showTimeOutDialog(String title, final int value, int id, final int viewId) {

        timeOutDialog = new DialogSelectTimeOut(this);
        timeOutDialog.showWithListener(new DialogSelectTimeOut.TimeOutListener() {
            @Override
            public void onTimeOutSelected(int first, int second) {
                if (viewId == 1) {
                    presenter.updateSize(story, childScene, first, second);
                }else {
                    presenter.updatePosition(story, childScene, first, second);
                }
            }
        });
        timeOutDialog.setState(value, title, id);
    }
    private void showTimeOutPicker() {
        com.bigkoo.pickerview.b.a_2 pvOption = new com.bigkoo.pickerview.b.a_2(this, new com.bigkoo.pickerview.d.f() {
            @Override
            public void a(int options1, int options2, int options3, View v) {
                // Every entry in imagePaths must parse as an int, or parseInt throws here.
                String value = imagePaths.get(options1);
                presenter.updateCount(story, childScene, Integer.parseInt(value));
            }
        });
        pvOption.b(getWindow().getDecorView().findViewById(android.R.id.content));

        com.bigkoo.pickerview.g.b_2 picker = pvOption.a();
        picker.s(false);

        picker.C(imagePaths, null, null);
        picker.u();
    }

    private void setPageTypeBackground(PageType pageType) {
        // PageType values index the array from 0, while score and play type values below start at
        // 1.
        btnChangePageTypeForBackground.setBackgroundResource(DrawableArrays.PAGE_TYPE_ICONS[pageType.getValue()]);
    }
    private void setScoreTypeBackground(int scoreType) {
        // scoreType is 1-based: scoreType 1 uses element 0.
        btnSetScoreTypeForBackground.setBackgroundResource(DrawableArrays.SCORE_TYPE_ICONS[scoreType - 1]);
    }
    private void setPlayTypeBackground(PlayVideoType playType) {
        // PlayVideoType values start at 1, so value 1 uses element 0.
        btnSetPlayTypeForVideo.setBackgroundResource(DrawableArrays.PLAY_TYPE_ICONS[playType.getValue() - 1]);
    }

    private void onBrushToolClick(View sender) {
        if (sender.isSelected()) {
            // Leaving the tool while strokes exist only asks for confirmation. The tool stays
            // selected until the user answers.
            if (drawViewPage.getSavePath().size() > 0) {
                showDrawExitConfirm(getString(R.string.exit_draw_tips), rlBrushToolForBackground);
                return;
            }

            // 隐藏画笔工具
            hideDrawTools(clDrawTools);
            // On leaving, every brush button restores the first icon's source image, not its
            // replacement image.
            if (sender == btnBrushToolForInlayImage) {
                showImageInShadowLayout(BitmapFactory.decodeFile(getFirstIcon(getIconGroup(iconGroupIndex)).getSrcPath()), 0);
            }
            else if (sender == btnBrushToolForImageResponse) {
                showImageInShadowLayout(BitmapFactory.decodeFile(getFirstIcon(getIconGroup(iconGroupIndex)).getSrcPath()), 0);
            }
            else if (sender == btnBrushToolForCheckIcon) {
                showImageInShadowLayout(BitmapFactory.decodeFile(getFirstIcon(getIconGroup(iconGroupIndex)).getSrcPath()), 0);
            }
            else if (sender == btnBrushToolForImageResponseError) {
                showImageInShadowLayout(BitmapFactory.decodeFile(getFirstIcon(getIconGroup(iconGroupIndex)).getSrcPath()), 0);
            }
            sender.setSelected(false);
        } else {
            if (sender == btnBrushToolForInlayImage) {
                Icon icon = getFirstIcon(getIconGroup(iconGroupIndex));
                // With no replacement image, the tools open over whatever image is already shown.
                if (icon.getReplacementImage() == null) {
                    showDrawTools(clDrawTools);
                    sender.setSelected(true);
                } else {
                    // A replacement image must be of type STATIC. For any other type, a toast is
                    // shown and the button stays unselected.
                    if (!icon.getReplacementImage().getElementType().equals(ElementType.STATIC)) {
                        ToastUtils.showShortToast(this, "只能对静图使用画笔工具！");
                        return;
                    }
                    showImageInShadowLayout(BitmapFactory.decodeFile(icon.getReplacementImage().getSrcPath()), 0);
                    showDrawTools(clDrawTools);
                    sender.setSelected(true);
                }
            }
            else if (sender == btnBrushToolForImageResponse) {
                Icon icon = getFirstIcon(getIconGroup(iconGroupIndex));
                if (icon.getReplacementImage() == null) {
                    showDrawTools(clDrawTools);
                    sender.setSelected(true);
                } else {
                    if (!icon.getReplacementImage().getElementType().equals(ElementType.STATIC)) {
                        ToastUtils.showShortToast(this, "只能对静图使用画笔工具！");
                        return;
                    }
                    showImageInShadowLayout(BitmapFactory.decodeFile(icon.getReplacementImage().getSrcPath()), 0);
                    showDrawTools(clDrawTools);
                    sender.setSelected(true);
                }
            }
            else if (sender == btnBrushToolForCheckIcon) {
                Icon icon = getFirstIcon(getIconGroup(iconGroupIndex));
                if (icon.getReplacementImage() == null) {
                    showDrawTools(clDrawTools);
                    sender.setSelected(true);
                } else {
                    if (!icon.getReplacementImage().getElementType().equals(ElementType.STATIC)) {
                        ToastUtils.showShortToast(this, "只能对静图使用画笔工具！");
                        return;
                    }
                    showImageInShadowLayout(BitmapFactory.decodeFile(icon.getReplacementImage().getSrcPath()), 0);
                    showDrawTools(clDrawTools);
                    sender.setSelected(true);
                }
            }
            else if (sender == btnBrushToolForImageResponseError) {
                Icon icon = getFirstIcon(getIconGroup(iconGroupIndex));
                if (icon.getReplacementImage() == null) {
                    showDrawTools(clDrawTools);
                    sender.setSelected(true);
                } else {
                    if (!icon.getReplacementImage().getElementType().equals(ElementType.STATIC)) {
                        ToastUtils.showShortToast(this, "只能对静图使用画笔工具！");
                        return;
                    }
                    showImageInShadowLayout(BitmapFactory.decodeFile(icon.getReplacementImage().getSrcPath()), 0);
                    showDrawTools(clDrawTools);
                    sender.setSelected(true);
                }
            }
        }
    }

    /**
     * bitmap must be non-null, because its size is read straight away.
     */
    private void showCropForImage(Bitmap bitmap, int operation) {
        // 开启裁剪模式
        showCropImageView();

        int[] sizes = calculateDisplaySize(bitmap.getWidth(), bitmap.getHeight());
        int actualDrawWidth = sizes[0];
        int actualDrawHeight = sizes[1];
        int padding = sizes[2];
        // ratio maps bitmap pixels to screen pixels. A 2000 px wide bitmap drawn 1000 px wide
        // gives 0.5.
        float ratio = actualDrawWidth / (float) (bitmap.getWidth());
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mShadowLayout.getLayoutParams();
        layoutParams.width = actualDrawWidth + padding * 2;
        layoutParams.height = actualDrawHeight + padding * 2;

        int minSize = Math.min(actualDrawHeight, actualDrawWidth) / 4;
        cropImageView.setBitmap(bitmap, ratio, actualDrawWidth, actualDrawHeight);
        cropImageView.setSquareMode(false);
        mShadowLayout.setLayoutParams(layoutParams);
        cropImageView.setOnCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel always restores the scene background, even when an icon image was being
                // cropped.
                showBackground(childScene.getBackground());
                hideEditTools();
            }
        });
        cropImageView.setConfirmListener(new CropSaveClickListener(this, operation));
    }

    /**
     * This assumes the group has at least one icon. An empty list throws
     * IndexOutOfBoundsException.
     */
    final Icon getFirstIcon(IconGroup group) {
        return group.getIcons().get(0);
    }

    private void showGridDialog() {
        final DialogSelectGridNum gridNum = new DialogSelectGridNum(this);
        gridNum.showWithListener(new DialogSelectGridNum.OnGridNumListener() {
            @Override
            public void onGridNumSelected(final int num) {
                // The choice is saved before the views change, so the next dialog opens with it
                // via setState.
                AppPrefs.getInstance().saveGridNum(num);
                // num 1 turns the lines off but leaves the grid button's selected state and the
                // line counts as they were.
                if (num == 1) {
                    gridView.setShowLine(false);
                    cropImageView.setShowLine(false);
                } else {
                    btnGridViewForBackground.setSelected(true);
                    gridView.setShowLine(true);
                    // An even num gives num-1 lines one way and half as many the other way. An odd
                    // num doubles first. num 4 gives 3 and 1 lines; num 3 gives 5 and 2.
                    int linesX = num % 2 == 0 ? num : num * 2;
                    linesX = linesX - 1;
                    int linesY = linesX / 2;
                    gridView.setLinesX(linesX);
                    gridView.setLinesY(linesY);
                    cropImageView.setShowLine(true);
                    cropImageView.setSignalWidth(linesX);
                    cropImageView.setSignalHeight(linesY);
                }
                // 刷新页面
                if (gridView.getVisibility() == View.VISIBLE) {
                    gridView.invalidate();
                }
            }
        });
        gridNum.setState(AppPrefs.getInstance().getGridNum());
    }
    private void showBlurImage(Bitmap bitmap) {
        showBlurImageView();
        int[] sizes = calculateDisplaySize(bitmap.getWidth(), bitmap.getHeight());
        int actualDrawWidth = sizes[0];
        int actualDrawHeight = sizes[1];
        int padding = sizes[2];
        float ratio = actualDrawWidth / (float) (bitmap.getWidth());

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mShadowLayout.getLayoutParams();
        layoutParams.width = actualDrawWidth + padding * 2;
        layoutParams.height = actualDrawHeight + padding * 2;

        // The bitmap is scaled to the display size, so the mosaic view works on screen-sized
        // pixels. For example, ratio 0.5 turns 2000x1000 into 1000x500.
        Matrix matrix = new Matrix();
        matrix.postScale(ratio, ratio);
        Bitmap croppedImage = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

        blurImageView.setImageBitmap(croppedImage);
        blurImageView.setBlurMode(true);
        mShadowLayout.setLayoutParams(layoutParams);
    }

    private Bitmap decodeDrawnBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // ARGB_8888 keeps the alpha channel for the drawn layer.
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Bitmap b = BitmapFactory.decodeFile(path, options);
        // b is null if the file cannot be decoded. captureBitmap receives it as is.
        return drawViewPage.captureBitmap(b);
    }

    private void showCropWithConfirm(Bitmap image, final CropResultCallback callback) {
        showCropImageView();

        int[] sizes = calculateDisplaySize(image.getWidth(), image.getHeight());
        int actualDrawWidth = sizes[0];
        int actualDrawHeight = sizes[1];
        int padding = sizes[2];
        float ratio = actualDrawWidth / (float) (image.getWidth());
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mShadowLayout.getLayoutParams();
        layoutParams.width = actualDrawWidth + padding * 2;
        layoutParams.height = actualDrawHeight + padding * 2;
        cropImageView.setBitmap(image, ratio, actualDrawWidth, actualDrawHeight);
        cropImageView.setSquareMode(false);
        mShadowLayout.setLayoutParams(layoutParams);

        cropImageView.setOnCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBackground(childScene.getBackground());
                hideEditTools();
            }
        });

        cropImageView.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final CropImageView.CropResult cropImage = cropImageView.getCropImage();
                // A missing crop leaves the editor open, with nothing saved and no callback.
                if (cropImage == null || cropImage.bitmap == null) {
                    return;
                }
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
                String imageFileName = "JPEG_" + timeStamp + "_crop" + ".png";
                // The file name follows the same per-second "JPEG_<time>_crop.png" pattern as the
                // blur save.
                final String tempCropPath = MakerManager.getInstance().getStorage().getTempDir() + File.separator + imageFileName;
                FileUtils.saveBitmap(cropImage.bitmap, tempCropPath);
                postDelayedTask(new Runnable() {
                    @Override
                    public void run() {
                        // Crop edges are divided by the scale to get bitmap pixels, then rounded.
                        // left 100 at scale 0.5 gives 200.
                        int left = NumberUtil.roundToInt(cropImage.left / cropImage.scale);
                        int top = NumberUtil.roundToInt(cropImage.top / cropImage.scale);
                        int right = NumberUtil.roundToInt(cropImage.right / cropImage.scale);
                        int bottom = NumberUtil.roundToInt(cropImage.bottom / cropImage.scale);
                        Point topLeft = new Point(left, top);
                        Point bottomRight = new Point(right, bottom);
                        // Tools are hidden before the callback, so the callback sees the normal
                        // layout. A null callback only hides them.
                        hideEditTools();
                        if (callback != null) {
                            callback.onCropped(topLeft, bottomRight, tempCropPath);
                        }
                    }
                }, 100);
            }
        });
    }


    /**
     * Splitting deletes the group's tip-bulb data, so the user is asked first. "No" only closes
     * the dialog.
     */
    private void showSplitGroupDialog(final ASRChildScene childScene, final IconGroup group) {
        new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT)
                .setMessage("拆分操作会导致提示灯泡数据被删除，是否要拆分该组？")
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        LogUtils.logObjects("拆分分组 - 原数据", childScene.getIconGroups());
                        LogUtils.logObjects("拆分分组", group);
                        MakerManager.getInstance().getDataManager().splitIconGroup(childScene, group);
                        LogUtils.logObjects("拆分结果", childScene.getIconGroups());
                        // The state is saved right after the split, before the adapter is given
                        // the new group list.
                        saveState();
                        groupAdapter.setData(childScene.getIconGroups());
                        // The selection is cleared because the old selected group may no longer
                        // exist after the split.
                        groupAdapter.clearSelection();
                        groupAdapter.notifyDataSetChanged();
                    }
                })
                .setNegativeButton("否", null)
                .setCancelable(true)
                .create()
                .show();
    }
    /**
     * Corners are in source-bitmap pixels. output is the path of the saved crop in the temp dir.
     */
    private interface CropResultCallback {
        void onCropped(Point topLeft, Point bottomRight, String output);
    }
    public interface CompleteCallback {
        void onComplete();
    }
}
