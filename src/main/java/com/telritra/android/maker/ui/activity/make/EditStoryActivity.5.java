package com.telritra.android.maker.ui.activity.make;

import alx.cropimageview.CropImageView;
import alx.cropimageview.MosaicView;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.lihang.ShadowLayout;
import com.tencent.bugly.crashreport.CrashReport;
import com.telritra.android.bean.Icon;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.SceneGroup;
import com.telritra.android.bean.Story;
import com.telritra.android.bean.Voice;
import com.telritra.android.enums.ElementType;
import com.telritra.android.enums.PageType;
import com.telritra.android.enums.PlayVideoType;
import com.telritra.android.util.FileUtils;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.ToastUtils;
import com.telritra.android.maker.R;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.adpater.ElementsGroupAdapter;
import com.telritra.android.maker.adpater.ThemeDataAdapter;
import com.telritra.android.maker.data.bean.Point;
import com.telritra.android.maker.data.MakerResources;
import com.telritra.android.maker.presenter2.StoryIconView;
import com.telritra.android.maker.presenter2.ChildSceneView;
import com.telritra.android.maker.ui.fragment.FragmentDialogSelectIcon;
import com.telritra.android.maker.utils.AppPrefs;
import com.telritra.android.maker.utils.NumberUtil;
import com.telritra.android.maker.widget.CusVideoPlayer;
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

public class EditStoryActivity extends BasePresenterActivity<StoryIconView> implements ElementsGroupAdapter.OnIconClickListener, ChildSceneView, FragmentDialogSelectIcon.IconSelectListener, ElementsGroupAdapter.OnIconGroupLongClickListener, ElementsGroupAdapter.OnIconGroupSelectListener, View.OnClickListener, View.OnLongClickListener {
    private int index;
    private int selectedIndex;

    private int functionContainerHeight;
    private String pendingImagePath;

    private ArrayList<String> imagePaths;
    private ArrayList<String> audioPaths;
    private ArrayList<String> videoPaths;

    private ArrayList<String> backgroundTipTexts;
    private ArrayList<String> abstractNames;

    DialogSelectTimeOut timeOutDialog;

    @BindView(6504)
    RelativeLayout rlBrushToolForBackground;
    @BindView(5864)
    RelativeLayout functionContainer;
    @BindView(5603)
    ConstraintLayout clDrawTools;
    @BindView(5070)
    View btnBrushToolForCheckIcon;
    @BindView(5076)
    View btnBrushToolForImageResponseError;
    @BindView(5073)
    View btnBrushToolForImageResponse;
    @BindView(5077)
    View btnBrushToolForInlayImage;
    @BindView(5108)
    View btnChangePageTypeForBackground;
    @BindView(5300)
    View btnGridViewForBackground;
    @BindView(5456)
    View btnSetPlayTypeForVideo;
    @BindView(5536)
    View btnSetScoreTypeForBackground;
    @BindView(5461)
    View btnSetStarsMultipleForBackground;
    @BindView(5583)
    CropImageView cropImageView;
    @BindView(5935)
    GridView gridView;
    @BindView(5734)
    DrawViewPage drawViewPage;
    @BindView(5130)
    CheckBox btnDimImgForBackground;
    @BindView(5135)
    CheckBox btnDimImageForShotImage;
    @BindView(6083)
    ImageView imageView;
    @BindView(4924)
    MosaicView blurImageView;
    @BindView(5873)
    View functionContainerForBackground;

    @BindView(6187)
    CusVideoPlayer jzPlayer;

    Story story;
    ElementsGroupAdapter elementsAdapter;
    SceneGroup sceneGroup;

    @BindView(6619)
    SelectRectangleImg selectRectangleImage;

    @BindView(6639)
    ShadowLayout mShadowLayout;

    private void resetDimChecks() {
        btnDimImageForShotImage.setChecked(false);
        btnDimImgForBackground.setChecked(false);
    }

    private void loadIconImage(ImageView target, Icon icon) {
        String url = icon.isAbsIcon() ? ThemeDataAdapter.getImageUrl(icon.getElementType(),icon.getIconKey()) : icon.getSrcPath();
        com.bumptech.glide.b_2.v(this)
                .u(url)
                .Z(new com.bumptech.glide.l.d(pendingImagePath))
                .g(com.bumptech.glide.load.engine.h.a)
                .s0(target);
    }

    private void saveStory() {
        // The subject id is synced before writing, so the saved story carries it.
        syncSubjectId();
        AppContext.getInstance().getStoryManager().saveStory(sceneGroup.getResourceFormatVersion(), story);
    }

    private void showIntervalPicker() {
        com.bigkoo.pickerview.b.a_2 builder = new com.bigkoo.pickerview.b.a_2(this, new com.bigkoo.pickerview.d.f() {
            @Override
            public void a(int option1, int option2, int option3, View v) {
                // The picker's entries must be integer strings, or parseInt throws inside the
                // callback.
                presenter.setInterval(sceneGroup.getResourceFormatVersion(), story, Integer.parseInt(abstractNames.get(option1)));
            }
        });
        ViewGroup group = getWindow().getDecorView().findViewById(android.R.id.content);
        builder.b(group);
        com.bigkoo.pickerview.g.b_2 pvOptions = builder.a();
        pvOptions.s(false);
        pvOptions.C(abstractNames,null,null);
        pvOptions.u();
    }

    private void setPageTypeBackground(PageType type) {
        // Icon arrays are indexed by enum value. Page type values start at 0.
        btnChangePageTypeForBackground.setBackgroundResource(MakerResources.pageTypeIcons[type.getValue()]);
    }

    private void showClickLimitPicker(final View anchor) {
        com.bigkoo.pickerview.b.a_2 builder = new com.bigkoo.pickerview.b.a_2(this, new com.bigkoo.pickerview.d.f() {
            @Override
            public void a(int option1, int option2, int option3, View v) {
                // the first option means no limit
                int limit = option1==0 ? -1 : anchor.getId() == R.id.btn_set_click_times_limit_for_tips_icon ? Integer.parseInt(audioPaths.get(option1)) : Integer.parseInt(imagePaths.get(option1));
                if (anchor.getId() == R.id.btn_set_click_times_limit_for_background) {
                    presenter.setBackgroundClickLimit(sceneGroup.getResourceFormatVersion(), story, limit);
                } else {
                    // Every anchor other than the background button applies the limit to the
                    // selected icon group. A null group from getIconGroupByIndex is passed on as
                    // is.
                    presenter.setIconGroupClickLimit(sceneGroup.getResourceFormatVersion(), story,getIconGroupByIndex(selectedIndex),limit);
                }
                setTimesBackground(anchor,limit);
            }
        });
        ViewGroup group = getWindow().getDecorView().findViewById(android.R.id.content);
        builder.b(group);
        com.bigkoo.pickerview.g.b_2 pvOptions = builder.a();
        pvOptions.s(false);
        if (anchor.getId() == R.id.btn_set_click_times_limit_for_tips_icon) {
            pvOptions.C(audioPaths,null,null);
        } else {
            pvOptions.C(imagePaths,null,null);
        }
        pvOptions.u();
    }

    private void setPlayTypeBackground(PlayVideoType type) {
        // Play type values start at 1, so 1 is subtracted. A value of 0 would index -1 and throw.
        btnSetPlayTypeForVideo.setBackgroundResource(MakerResources.playTypeIcons[type.getValue()-1]);
    }

    private void setDimEnabled(int mode,boolean isEnable) {
        if(mode==R.id.btn_dim_image_for_shot_image){
            btnDimImageForShotImage.setEnabled(isEnable);
        }else if(mode==R.id.btn_dim_image_for_background){
            btnDimImgForBackground.setEnabled(isEnable);
        }
    }

    private void showDelayPicker() {
        com.bigkoo.pickerview.b.a_2 builder = new com.bigkoo.pickerview.b.a_2(this, new com.bigkoo.pickerview.d.f() {
            @Override
            public void a(int option1, int option2, int option3, View v) {
                int seconds = Integer.parseInt(abstractNames.get(option1));
                presenter.setDelay(sceneGroup.getResourceFormatVersion(), story, seconds);
            }
        });
        ViewGroup group = getWindow().getDecorView().findViewById(android.R.id.content);
        builder.b(group);
        com.bigkoo.pickerview.g.b_2 pvOptions = builder.a();
        pvOptions.s(false);
        pvOptions.C(abstractNames,null,null);
        pvOptions.u();
    }

    private void setScoreTypeBackground(int scoreValue) {
        // The score value is 1-based, so 1 maps to the first icon.
        btnSetScoreTypeForBackground.setBackgroundResource(MakerResources.scoreTypeIcons[scoreValue-1]);
    }

    private void setViewEnabled(View view,boolean isEnable) {
        view.setEnabled(isEnable);
    }

    private void showBitmap(Bitmap bitmap, int displayMode) {
        try {
            hideImageViews();
            int[] dimensions = computeImageSize(bitmap.getWidth(), bitmap.getHeight());
            int toShowWidth = dimensions[0];
            int toShowHeight = dimensions[1];
            int roomance = dimensions[2];
            // The scale is unused here. ImageView does its own scaling to fit the resized layout.
            float scalePercent = toShowWidth * 1.0f / bitmap.getWidth();
            RelativeLayout.LayoutParams imgLp = (RelativeLayout.LayoutParams) mShadowLayout.getLayoutParams();
            // The shadow container is the displayed image size plus the margin from
            // computeImageSize on each side. Index 0 is width, 1 is height and 2 is the margin.
            // The draw page gets the same size, centred, so strokes line up with the image.
            imgLp.width = toShowWidth + roomance * 2;
            imgLp.height = toShowHeight + roomance * 2;
            // Mode 0 shows a plain image. Mode 1 shows the rectangle-selection view, and its
            // rectangles are refreshed before the bitmap is set. Any other value hides neither
            // view.
            switch (displayMode) {
                case 0:
                    selectRectangleImage.setVisibility(View.GONE);
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageBitmap(bitmap);
                    break;
                case 1:
                    updateSelectRects();
                    selectRectangleImage.setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.GONE);
                    selectRectangleImage.setImageBitmap(bitmap);
                    break;
            }
            jzPlayer.setVisibility(View.INVISIBLE);
            mShadowLayout.setLayoutParams(imgLp);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(imgLp.width, imgLp.height);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            drawViewPage.setLayoutParams(lp);
            mShadowLayout.setVisibility(View.VISIBLE);
        } catch (WindowManager.BadTokenException | IllegalStateException e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
        }
    }

    private void showTimeOutDialog(String targetTip, int textType, int secondTime, final int target) {

        // A new dialog replaces the field on each call. Only the latest dialog stays referenced.
        timeOutDialog=new DialogSelectTimeOut(this);
        timeOutDialog.showWithListener(new DialogSelectTimeOut.TimeOutListener(){

            @Override
            public void onTimeOutSelected(int first, int second) {
                // target 1 sets the group's timeout. Any other value sets the icon's timeout.
                if(target==1){
                    presenter.setGroupTimeOut(sceneGroup.getResourceFormatVersion(), story,first, second);
                }else {
                    presenter.setIconTimeOut(sceneGroup.getResourceFormatVersion(), story,first, second);
                }

            }
        });
        timeOutDialog.setState(textType,targetTip,secondTime);

    }

    private Bitmap decodeBrushBitmap(String path) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
        // The file is decoded as ARGB_8888 and passed to the draw page, which returns the captured
        // result.
        Bitmap bitmap0 = drawViewPage.captureBitmap(BitmapFactory.decodeFile(path, opts));
        return bitmap0;
    }

    /**
     * After this call exactly one view in the set is selected. selectView is set last, so it wins
     * even if it is also listed in views.
     */
    private void selectExclusive(View selectView, View... views) {
        for (View view : views) {
            if (view.isSelected()) {
                view.setSelected(false);
            }
        }
        selectView.setSelected(true);
    }

    private void showGridDialog() {
        DialogSelectGridNum dialog = new DialogSelectGridNum(this);
        dialog.showWithListener(new DialogSelectGridNum.OnGridNumListener() {
            @Override
            public void onGridNumSelected(int gridNum) {
                AppPrefs.getInstance().saveGridNum(gridNum);

                // A grid of 1 only hides the lines. It leaves the grid button's selected state and
                // the earlier line counts as they were.
                if (gridNum == 1) {
                    gridView.setShowLine(false);
                    cropImageView.setShowLine(false);
                } else {
                    btnGridViewForBackground.setSelected(true);
                    gridView.setShowLine(true);
                    cropImageView.setShowLine(true);

                    // odd grid numbers use twice as many columns
                    int linesX = (gridNum % 2 != 0 ? gridNum * 2 : gridNum) - 1;
                    int linesY = linesX / 2;

                    gridView.setLinesX(linesX);
                    gridView.setLinesY(linesY);

                    cropImageView.setSignalWidth(linesX);
                    cropImageView.setSignalHeight(linesY);

                }
                if (gridView.getVisibility() == View.VISIBLE) {
                    gridView.invalidate();
                }

            }
        });
        dialog.setGridNum(AppPrefs.getInstance().getGridNum());
    }



    private void toggleBrushTool(View target) {

        if (target.isSelected()) {

            // Unsaved strokes block closing. The user must confirm first, and the tool stays
            // selected.
            if (drawViewPage.getSavePath().size() > 0) {
                showConfirmDialog(getString(R.string.exit_draw_tips), rlBrushToolForBackground);
                return;
            }
            hideDrawViewWithAnimation(clDrawTools);
            // Closing the inlay brush reloads the first icon's source image. This drops the brush
            // preview.
            if (target == btnBrushToolForInlayImage) {
                IconGroup iconGroup = getIconGroupByIndex(selectedIndex);
                Icon icon = getFirstIcon(iconGroup);
                showBitmap(BitmapFactory.decodeFile(icon.getSrcPath()), 0);
            }
            target.setSelected(false);

        } else if (target != btnBrushToolForInlayImage && target != btnBrushToolForImageResponse
                && target != btnBrushToolForCheckIcon && target != btnBrushToolForImageResponseError) {

            //打开背景画布的工具
            Bitmap baseBitmap = BitmapFactory.decodeFile(story.getBackground().getSrcPath());
            showBitmap(baseBitmap, 0);
            showDrawPanel(clDrawTools);
            target.setSelected(true);

        } else {

            IconGroup iconGroup = getIconGroupByIndex(selectedIndex);
            Icon icon = getFirstIcon(iconGroup);

            //判断是否给组件设置了替换图片，没有的话直接进入画笔工具
            if(icon.getReplacementImage()==null){

                showDrawPanel(clDrawTools);
                target.setSelected(true);
            }else {

                // The brush works only on static replacement images. Other element types are
                // refused with a toast.
                if(!icon.getReplacementImage().getElementType().equals(ElementType.STATIC)){
                    ToastUtils.showShortToast(this, "只能对静图使用画笔工具！");
                    return;
                }
                showBitmap(BitmapFactory.decodeFile(icon.getReplacementImage().getSrcPath()), 0);
                showDrawPanel(clDrawTools);
                target.setSelected(true);
            }

        }
    }

    private Icon getFirstIcon(IconGroup iconGroup) {
        // The group must have at least one icon, or this throws.
        return iconGroup.getIcons().get(0);
    }

    /**
     * The crop result is handled by CropSaveClickListener with the given mode. Cancelling restores
     * the story background.
     */
    private void showCropper(Bitmap bitmap, int mode) {
        showCropView();

        int[] dimensions = computeImageSize(bitmap.getWidth(), bitmap.getHeight());

        int toShowWidth = dimensions[0];
        int toShowHeight = dimensions[1];
        int roomance = dimensions[2];
        float scalePercent = toShowWidth * 1.0f / bitmap.getWidth();
        RelativeLayout.LayoutParams imgLp = (RelativeLayout.LayoutParams) mShadowLayout.getLayoutParams();
        imgLp.width = toShowWidth + roomance * 2;
        imgLp.height = toShowHeight + roomance * 2;
        cropImageView.setBitmap(bitmap, scalePercent, toShowWidth, toShowHeight);
        cropImageView.setSquareMode(false);
        mShadowLayout.setLayoutParams(imgLp);
        cropImageView.setOnCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBackground(story.getBackground());
                hideEditViews();
            }
        });
        cropImageView.setConfirmListener(new CropSaveClickListener(this, mode));
    }

    private void confirmSplitGroup(final Story story, final IconGroup iconGroup) {

        // Splitting deletes the group's tip-bulb data, which is why confirmation is asked. On
        // confirm, the split is saved before the list is refreshed, and the selection is cleared.
        AlertDialog.Builder builder = new AlertDialog.Builder(this,3).setMessage("拆分操作会导致提示灯泡数据被删除，是否要拆分该组？");
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                LogUtils.logObjects("拆分分组 - 原数据", story.getIconGroups());
                LogUtils.logObjects("拆分分组", iconGroup);
                AppContext.getInstance().getStoryManager().splitIconGroup(story, iconGroup);
                LogUtils.logObjects("拆分结果", story.getIconGroups());
                saveStory();
                elementsAdapter.setData(story.getIconGroups());
                elementsAdapter.clearSelection();
                elementsAdapter.notifyDataSetChanged();
            }
        });
        builder.setNegativeButton("否", null);
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void measureFunctionContainer() {
        functionContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                try {
                    if (functionContainer.getHeight() > 0) {
                        functionContainerHeight = functionContainer.getHeight();
                        // The listener is removed from functionContainerForBackground's observer
                        // but was added to functionContainer's. It is removed only after a nonzero
                        // height has been seen, so earlier layout passes with height 0 are
                        // ignored. Any exception in this step is swallowed.
                        functionContainerForBackground.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        applyLayoutWidthToBackgroundViews();
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    private void showCropWithCallback(Bitmap bitmap, final CropCallback callback) {
        // A missing bitmap, for example an undecodable file, ends the whole activity after the
        // toast instead of just skipping the crop.
        if (bitmap == null) {
            ToastUtils.showShortToast(this, "获取图片资源异常");
            finish();
        } else {
            showCropView();

            int[] dimensions = computeImageSize(bitmap.getWidth(), bitmap.getHeight());

            int toShowWidth = dimensions[0];
            int toShowHeight = dimensions[1];
            int roomance = dimensions[2];

            float scalePercent = toShowWidth * 1.0f / bitmap.getWidth();

            RelativeLayout.LayoutParams imgLp = (RelativeLayout.LayoutParams) mShadowLayout.getLayoutParams();
            imgLp.width = toShowWidth + roomance * 2;
            imgLp.height = toShowHeight + roomance * 2;
            cropImageView.setBitmap(bitmap, scalePercent, toShowWidth, toShowHeight);
            cropImageView.setSquareMode(false);
            mShadowLayout.setLayoutParams(imgLp);

            cropImageView.setOnCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showBackground(story.getBackground());
                    hideEditViews();
                }
            });
            cropImageView.setConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final CropImageView.CropResult cropImage = cropImageView.getCropImage();
                    // A cancelled or empty crop leaves the editor open and does nothing.
                    if (cropImage == null || cropImage.bitmap == null) return;

                    // The name has a second-resolution timestamp. Two crops within the same second
                    // get the same name, and the second overwrites the first. The name carries a
                    // JPEG prefix but a .png extension.
                    String imageName = "JPEG_" +
                            new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) +
                            "_crop" +
                            ".png";
                    final String path = AppContext.getInstance().getFileManager().getImageDir() + File.separator + imageName;
                    FileUtils.saveBitmap(cropImage.bitmap, path);
                    // The coordinates and callback run 100 ms after the cropped bitmap has been
                    // written to path. The callback gets the saved file's path together with the
                    // corner points.
                    postDelayedTask(new Runnable() {
                                        @Override
                                        public void run() {
                                            // map the crop rectangle back to original image coordinates
                                            int left = NumberUtil.roundToInt(cropImage.left / cropImage.scale);
                                            int top = NumberUtil.roundToInt(cropImage.top / cropImage.scale);
                                            int right = NumberUtil.roundToInt(cropImage.right / cropImage.scale);
                                            int bottom = NumberUtil.roundToInt(cropImage.bottom / cropImage.scale);

                                            Point topLeft = new Point(left, top);
                                            Point bottomRight = new Point(right, bottom);
                                            hideEditViews();
                                            if (callback != null) {
                                                callback.onCropped(topLeft, bottomRight, path);
                                            }
                                        }
                                    },
                            100);
                }
            });
        }
    }

    private interface CropCallback {
        void onCropped(Point topLeft, Point bottomRight, String path);
    }

    private void setStarsMultipleBackground(int starMultiple){
        // The star multiple is 1-based, like the score type.
        btnSetStarsMultipleForBackground.setBackgroundResource(MakerResources.starsMultipleIcons[starMultiple-1]);
    }

    // the index is 1-based
    final IconGroup getIconGroupByIndex(int i) {
        // Callers pass a 1-based index, so it is shifted to 0-based here. An index of 0 becomes
        // -1, which passes the size check and then makes get() throw. Out of range on the high
        // side shows a toast and returns null, so callers must handle null.
        i--;
        if (i < story.getIconGroups().size()) {
            return story.getIconGroups().get(i);
        }else{
            ToastUtils.showShortToast(this, "数据有误,请重新选择Icon");
            return null;
        }


    }

    private void showBlurBitmap(Bitmap bitmap) {
        // As with cropping, a null bitmap closes the activity.
        if (bitmap == null) {
            ToastUtils.showShortToast(this, "获取图片资源异常");
            finish();
        } else {

            showBlurImage();
            int[] dimensions = computeImageSize(bitmap.getWidth(), bitmap.getHeight());
            int toShowWidth = dimensions[0];
            int toShowHeight = dimensions[1];
            int roomance = dimensions[2];

            float scalePercent = toShowWidth * 1.0f / bitmap.getWidth();

            RelativeLayout.LayoutParams imgLp = (RelativeLayout.LayoutParams) mShadowLayout.getLayoutParams();
            imgLp.width = toShowWidth + roomance * 2;
            imgLp.height = toShowHeight + roomance * 2;
            // The bitmap is pre-scaled to the display size before being given to the mosaic view.
            // Blur strokes then work in display pixels, not source pixels.
            Matrix mx = new Matrix();
            mx.postScale(scalePercent,scalePercent);
            Bitmap bm = Bitmap.createBitmap(bitmap,0,0,bitmap.getWidth(),bitmap.getHeight(),mx,true);
            blurImageView.setImageBitmap(bm);
            blurImageView.setBlurMode(true);
            mShadowLayout.setLayoutParams(imgLp);
        }
    }


    private void hideImageViews() {
        if (imageView != null) {
            // Despite the name, the plain image view is made visible here. Only the crop, blur and
            // grid views are hidden.
            imageView.setVisibility(View.VISIBLE);
        }
        if (cropImageView != null) {
            cropImageView.setVisibility(View.INVISIBLE);
        }
        if (blurImageView != null) {
            blurImageView.setVisibility(View.INVISIBLE);
        }
        if (gridView != null) {
            gridView.setVisibility(View.INVISIBLE);
        }
    }

    private Voice getGroupVoice(IconGroup iconGroup) {
        // A single-icon group uses its icon's voice. Larger groups use the group-level voice.
        return isSingleIcon(iconGroup) ? getFirstIcon(iconGroup).getVoice() : iconGroup.getVoice();
    }

}
