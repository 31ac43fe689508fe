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
import com.telritra.android.bean.DrawChildScene;
import com.telritra.android.bean.Icon;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.IconType;
import com.telritra.android.bean.Story;
import com.telritra.android.bean.Voice;
import com.telritra.android.enums.ElementType;
import com.telritra.android.info.VersionInfo;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.R;
import com.telritra.android.maker.adpater.make.ChildStoryGroupAdapter;
import com.telritra.android.maker.data.bean.Point;
import com.telritra.android.maker.contract.DrawChildScenePresenter;
import com.telritra.android.maker.contract.DrawChildSceneView;
import com.telritra.android.maker.ui.fragment.FragmentDialogSelectIcon;
import com.telritra.android.maker.utils.NumberUtil;
import com.telritra.android.maker.widget.AlertPopup;
import com.telritra.android.maker.widget.DrawViewPage;
import com.telritra.android.maker.widget.GridView;
import com.telritra.android.ui.activity.BasePresenterActivity;
import com.telritra.android.util.FileUtils;
import com.telritra.android.util.LogUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import pl.droidsonroids.gif.GifImageView;

public class DrawChildActivity extends BasePresenterActivity<DrawChildScenePresenter>
  implements ChildStoryGroupAdapter.OnIconGroupClickListener, DrawChildSceneView, FragmentDialogSelectIcon.IconSelectListener, ChildStoryGroupAdapter.OnEditModeListener, View.OnClickListener, View.OnLongClickListener {

  private int selectedIndex = 0;
  DrawChildScene drawChildScene;
  Story story;
  private int activeDimId;
  private boolean drawEnabled;

  @BindView(5606) ConstraintLayout clDrawTools;
  @BindView(R.id.dp_canvas) DrawViewPage drawViewPage;
  @BindView(R.id.dp_pencil) ImageView btnToolPencil;
  @BindView(R.id.dp_pen) ImageView btnToolPen;
  @BindView(R.id.dp_crayon) ImageView btnToolCrayon;
  @BindView(R.id.dp_fluorescent_pen) ImageView btnToolFluorescentPen;
  @BindView(R.id.dp_squared_eraser) ImageView btnToolSquaredEraser;
  @BindView(R.id.dp_round_eraser) ImageView btnToolRoundEraser;
  @BindView(R.id.dp_clean) ImageView btnToolClean;
  @BindView(R.id.dp_exit_draw) ImageView btnToolExitDraw;
  @BindView(R.id.dp_commit_draw) ImageView btnToolCommitDraw;
  private ArrayList<String> firstNames = new ArrayList<String>();
  private int colorIndex = 0;

  // 截图相关
  @BindView(R.id.aeac_iv_img_shower) ImageView imageView;
  @BindView(R.id.aeac_cv_cropshow) CropImageView cropImageView;
  @BindView(R.id.aeac_mv_blurshower) MosaicView blurImageView;
  @BindView(R.id.aeac_iv_gif_shower) GifImageView gifImageView;

  @BindView(R.id.aeac_ly_icons_shower) LinearLayout iconsShower;
  @BindView(R.id.aeac_gv_image_render) GridView gridView;
  @BindView(R.id.aeac_sl_crop_part) ShadowLayout mShadowLayout;
  @BindView(R.id.aeac_ra_for_functions) RelativeLayout functionContainer;
  @BindView(R.id.aeac_brush_tool_for_background) RelativeLayout rlBrushToolForBackground;
  @BindView(R.id.ba22_function_container_for_background) View functionContainerForBackground;
  @BindView(R.id.aeac_cb_set_dim_for_background) CheckBox btnDimImgForBackground;
  @BindView(R.id.aeac_cb_set_dim_for_shotimage) CheckBox btnDimImageForShotImage;
  @BindView(R.id.ba22_btn_set_input_timeout) View btnSetInputTimeoutForBackground;
  @BindView(R.id.ba22_btn_set_output_timeout) View btnSetOutputTimeoutForBackground;
  private int currentPosition2;

  /**
   * Every tool button is handled here for both clicks and long clicks. When notlongclick is false
   * the tool is only selected and the draw page is not shown. The two erasers pass false to
   * showDrawPage while the drawing tools pass true.
   */
  private void handleElementClick(View anchor, boolean notlongclick) {
    if (anchor == btnToolPen) {
      // Selected Pen
      drawViewPage.setDrawType(0);
      // The first argument becomes the selected tool and the rest are cleared, so each branch
      // lists the same seven buttons in a different order.
      selectExclusive(btnToolPen, btnToolPencil, btnToolCrayon, btnToolFluorescentPen, btnToolSquaredEraser, btnToolRoundEraser, btnToolClean);
      if (notlongclick) { showDrawPage(drawViewPage, true); }
    } else if (anchor == btnToolPencil) {
      // Selected Pencil
      drawViewPage.setDrawType(1);
      selectExclusive(btnToolPencil, btnToolPen, btnToolCrayon, btnToolFluorescentPen, btnToolSquaredEraser, btnToolRoundEraser, btnToolClean);
      if (notlongclick) { showDrawPage(drawViewPage, true); }
    } else if (anchor == btnToolCrayon) {
      // Selected Crayon
      drawViewPage.setDrawType(2);
      selectExclusive(btnToolCrayon, btnToolPen, btnToolPencil, btnToolFluorescentPen, btnToolSquaredEraser, btnToolRoundEraser, btnToolClean);
      if (notlongclick) { showDrawPage(drawViewPage, true); }
    } else if (anchor == btnToolFluorescentPen) {
      // Selected FluorescentPen
      drawViewPage.setDrawType(3);
      selectExclusive(btnToolFluorescentPen, btnToolPen, btnToolPencil, btnToolCrayon, btnToolSquaredEraser, btnToolRoundEraser, btnToolClean);
      if (notlongclick) { showDrawPage(drawViewPage, true); }
    } else if (anchor == btnToolSquaredEraser) {
      // Selected SquaredEraser
      drawViewPage.setDrawType(4);
      selectExclusive(btnToolSquaredEraser, btnToolPen, btnToolPencil, btnToolCrayon, btnToolFluorescentPen, btnToolRoundEraser, btnToolClean);
      if (notlongclick) { showDrawPage(drawViewPage, false); }
    } else if (anchor == btnToolRoundEraser) {
      // Selected RoundEraser
      drawViewPage.setDrawType(5);
      selectExclusive(btnToolRoundEraser, btnToolPen, btnToolPencil, btnToolCrayon, btnToolFluorescentPen, btnToolSquaredEraser, btnToolClean);
      if (notlongclick) { showDrawPage(drawViewPage, false); }
    } else if (anchor == btnToolClean) {
      // Selected Clear
      if (drawViewPage.getSavePath().size() > 0) { // 画布内有有效操作才弹提示
        showExitTip(getString(R.string.draw_redo_tips), btnToolClean);
      } else {// 清空画布
        drawViewPage.clearDrawing();
      }
    } else if (anchor == btnToolExitDraw) {
      // Selected ExitDraw
      if (drawViewPage.getSavePath().size() > 0) { // 画布内有有效操作才弹提示
        showExitTip(getString(R.string.exit_draw_tips), btnToolExitDraw);
      } else {// 退出绘制
        // In icon mode the canvas replaced the icon's picture, so the icon's source image is
        // decoded and shown again before the tools hide. getFirstIcon throws if the group has no
        // icons.
        if (!isBackgroundIndex(this.selectedIndex)) {// 当前绘制的是Icon，恢复显示原图
          IconGroup iconGroup = getIconGroup(this.selectedIndex);
          Icon icon = getFirstIcon(iconGroup);
          Bitmap bitmap = BitmapFactory.decodeFile(icon.getSrcPath());
          showBitmap(bitmap, 0);
        }
        hideView(clDrawTools);
      }
    } else if (anchor == btnToolCommitDraw) {
      // Selected CommitDraw
      String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date(System.currentTimeMillis()));
      String tempName = String.format("%s_%s_%s.png", ASRChildScene.name, String.valueOf(this.selectedIndex), timeStamp);
      final String tempPath = AppContext.getInstance().getTempDir() + tempName;
      if (isBackgroundIndex(this.selectedIndex)) {// 当前正在绘制Background
        Bitmap bitmap = loadDrawBitmap(drawChildScene.getBackground().getSrcPath());
        // The background result is always stretched to exactly 2080 x 1000, whatever the source
        // aspect ratio.
        Bitmap result = Bitmap.createScaledBitmap(bitmap, 2080, 1000, true);
        FileUtils.saveBitmap(result, tempPath);
        // 更新Background绘制图片
        presenter.updateDrawNamed(VersionInfo.getVersion(), story, drawChildScene, tempPath);
        // The temporary file is deleted 300 ms after updateDrawNamed is called. The presenter must
        // have finished reading tempPath by then.
        postDelayedTask(new Runnable() {
          @Override
          public void run() {
            FileUtils.deleteFile(tempPath);
            hideView(clDrawTools);
          }
        }, 300);
      } else {// 当前绘制Icon的逻辑
        IconGroup iconGroup = getIconGroup(this.selectedIndex);
        Icon icon = getFirstIcon(iconGroup);
        // 1,因为在进入绘制模式之前，可能对该图片已有替换操作，所以先判断有没有替换的图片，有的话用替换的图片去显示。 2,绘制操作只考虑图片Icon
        Bitmap bitmap = loadDrawBitmap(icon.getReplacementImage() != null ? icon.getReplacementImage().getSrcPath() : icon.getSrcPath());
        FileUtils.saveBitmap(bitmap, tempPath);
        // Only InlayImageIcon, ImageResponseIcon and CheckIcon are handed on. For any other type
        // the PNG is still written but nothing uses it.
        if (icon.getIconType().equals(IconType.InlayImageIcon)) {
          this.presentIconGroupO(iconGroup, tempPath, ElementType.STATIC, -1);
        } else if (icon.getIconType().equals(IconType.ImageResponseIcon) || icon.getIconType().equals(IconType.CheckIcon)) {
          this.addStaticIcon(iconGroup, tempPath, ElementType.STATIC, -1);
        }
        // After the delay the group is looked up again by selectedIndex and its srcPath is
        // redisplayed, so the view shows the updated icon once the presenter has run.
        postDelayedTask(new Runnable() {
          @Override
          public void run() {
            IconGroup iconGroup = getIconGroup(selectedIndex);
            Icon icon = getFirstIcon(iconGroup);
            Bitmap bitmapff = BitmapFactory.decodeFile(icon.getSrcPath());
            showBitmap(bitmapff, 0);
            hideView(clDrawTools);
          }
        }, 300);
      }
    }
  }

  private interface CropCallback {
    void onCropped(Point p1, Point p2, String imageUrl);
  }


  /**
   * The crop frame is fitted to the screen by computeImageLayout. Crop results come back in
   * displayed pixels, and onCropped receives them converted back to source-bitmap pixels.
   */
  private void startCropping(Bitmap bitmap, final CropCallback callback) {
    resetCropViews();

    final int[] layout = computeImageLayout(bitmap.getWidth(), bitmap.getHeight());
    int width = layout[0];
    int height = layout[1];
    int marginSize = layout[2];
    // The scale maps source pixels to displayed pixels. For example, a 2000-pixel-wide bitmap
    // shown 1000 wide gives a scale of 0.5.
    final float scale = (float) width / bitmap.getWidth();
    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mShadowLayout.getLayoutParams();
    // The shadow container grows by marginSize on every side around the image area.
    params.width = width + 2 * marginSize;
    params.height = height + 2 * marginSize;

    cropImageView.setBitmap(bitmap, scale, width, height);
    cropImageView.setSquareMode(false);
    mShadowLayout.setLayoutParams(params);
    cropImageView.setOnCancelListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showBackground(drawChildScene.getBackground());
        hideIconViews();
      }
    });

    cropImageView.setConfirmListener(new View.OnClickListener() {
      @Override
      public void onClick(View arg0) {

        final CropImageView.CropResult cropResult = cropImageView.getCropImage();

        // The callback fires only when a cropped bitmap exists, so a null result leaves the crop
        // view open.
        if (cropResult != null && cropResult.bitmap != null) {
          String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
          String imageFileName = "JPEG_" + timeStamp + "_crop.png";
          final String tempPath = AppContext.getInstance().getStorage().getImageDir() + File.separator + imageFileName;
          FileUtils.saveBitmap(cropResult.bitmap, tempPath);
          postDelayedTask(new Runnable() {
            @Override
            public void run() {
              // 按缩放比例把裁剪区域换算回原图坐标
              Point p1 = new Point(NumberUtil.roundToInt(cropResult.left / cropResult.scale),
                  NumberUtil.roundToInt(cropResult.top / cropResult.scale));
              // With a scale of 0.5, a displayed right edge of 300 becomes 600 in the source
              // bitmap. Values are rounded to the nearest int.
              Point p2 = new Point(NumberUtil.roundToInt(cropResult.right / cropResult.scale), NumberUtil.roundToInt(cropResult.bottom / cropResult.scale));
              hideIconViews();
              if (callback != null) {
                callback.onCropped(p1, p2, tempPath);
              }
            }
          }, 100);

        }
      }
    });
  }

  /**
   * The dim button is re-enabled before anything else, whichever path is taken. The save prompt
   * appears only if the user has stroked the mosaic and a blur bitmap exists. Otherwise the checks
   * are reset and the callback runs at once.
   */
  private void confirmSaveBlur(final boolean postUseIcons, final ActionCallback callback) {
    setDimButtonEnabled(activeDimId, true);
    if (blurImageView != null && blurImageView.isStroking() && blurImageView.getBlurBitmap() != null) {
      new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT).setMessage("是否要保存模糊操作？").setPositiveButton("是", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          Bitmap bitmap = blurImageView.getBlurBitmap();
          String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
          String imageFileName = "JPEG_" + timeStamp + "_dim.png";
          final String tempPath = AppContext.getInstance().getStorage().getImageDir() + File.separator + imageFileName;
          FileUtils.saveBitmap(bitmap, tempPath);
          LogUtils.logObjects("保存了模糊图片", "保存的对象为---" + blurImageView.isStroking() + "你好--" + blurImageView.getBlurBitmap());

          postDelayedTask(new Runnable() {
            @Override
            public void run() {
              onBlurImageSaved(tempPath);

              // Hiding and resetting the blur view is delayed a further 200 ms after
              // onBlurImageSaved.
              postDelayedTask(new Runnable() {
                @Override
                public void run() {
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
      }).setNegativeButton("否", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          LogUtils.log("点击退出模糊");
          resetDimChecks();
          blurImageView.setVisibility(View.GONE);
          blurImageView.setBlurMode(false);
          if (postUseIcons) {
            refreshIconViews(selectedIndex);
          }
          // Declining discards the strokes. Icons are refreshed only when postUseIcons is set.
          callback.onFinished();
        }
      }).setCancelable(true).create().show();
    } else {
      resetDimChecks();
      if (postUseIcons) {
        refreshIconViews(selectedIndex);
      }
      callback.onFinished();
    }
  }

  /**
   * The blur bitmap is scaled to the displayed size with the same layout rules as cropping, so
   * mosaic strokes land at screen resolution.
   */
  private void showBlurPreview(Bitmap blurBitmap) {
    // This hides the other editors but makes blurImageView visible.
    hideEditViews();
    // 按比例在合理范围内显示 blurImageView
    final int[] layout = computeImageLayout(blurBitmap.getWidth(), blurBitmap.getHeight());
    final int width = layout[0];
    final int height = layout[1];
    final int marginSize = layout[2];
    final float scale = (float) width / blurBitmap.getWidth();
    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mShadowLayout.getLayoutParams();
    params.width = width + 2 * marginSize;
    params.height = height + 2 * marginSize;

    Matrix mtx = new Matrix();
    mtx.postScale(scale, scale);
    Bitmap scaleBlurBitmap = Bitmap.createBitmap(blurBitmap, 0, 0, blurBitmap.getWidth(), blurBitmap.getHeight(), mtx, true);

    blurImageView.setImageBitmap(scaleBlurBitmap);
    blurImageView.setBlurMode(true);
    mShadowLayout.setLayoutParams(params);
  }

  private void updateInputTimeoutButton() {
    // Input timeout types 2 and 3 both show the pressed state. Every other value shows the normal
    // state.
    if (drawChildScene.getInputTimeType() == 2 || drawChildScene.getInputTimeType() == 3) {
      btnSetInputTimeoutForBackground.setBackgroundResource(R.drawable.btn_set_input_timeout_pressed);
    } else {
      btnSetInputTimeoutForBackground.setBackgroundResource(R.drawable.btn_set_input_timeout_normal);
    }
  }

  private void updateOutputTimeoutButton() {
    // This mirrors the input rule: output types 2 and 3 show the pressed state.
    if (drawChildScene.getOutputTimeType() == 2 || drawChildScene.getOutputTimeType() == 3) {
      btnSetOutputTimeoutForBackground.setBackgroundResource(R.drawable.btn_set_output_timeout_pressed);
    } else {
      btnSetOutputTimeoutForBackground.setBackgroundResource(R.drawable.btn_set_output_timeout_normal);
    }
  }


  /**
   * 添加或修改文字，提取来做一个公用方法
   */
  private void addTextToItem(final int item, final String text) {
    if (isBackgroundIndex(item)) {// 添加Background文字
      LogUtils.logObjects("开始添加或修改Background文字，内容为", text);
      presenter.updateDrawTitle(story, drawChildScene, text);
    } else {
      IconGroup iconGroup = getIconGroup(item);
      if (hasSingleIcon(iconGroup)) {// 添加Icon文字
        LogUtils.logObjects("开始添加或修改Icon文字，内容为", text);
        Icon icon = getFirstIcon(iconGroup);
        presenter.updateDrawIconStyle(story, drawChildScene, icon, text);
      } else {// 添加IconGroup文字
        LogUtils.logObjects("开始添加或修改IconGroup文字，内容为", text);
        presenter.updateDrawGroupTitle(story, drawChildScene, iconGroup, text);
      }
    }
  }

  /**
   * This uses the same three-way split as addTextToItem, for audio paths.
   */
  final void addVoiceToItem(final int item, final String audioPath) {
    if (isBackgroundIndex(item)) {// 添加Background语音
      LogUtils.logObjects("开始添加图景语音", audioPath);
      presenter.updateDrawDescription(story, drawChildScene, audioPath);
    } else {
      IconGroup iconGroup = getIconGroup(item);
      if (hasSingleIcon(iconGroup)) {// 添加Icon语音
        LogUtils.logObjects("开始添加Icon语音", audioPath);
        Icon icon = getFirstIcon(iconGroup);
        presenter.updateDrawIconText(story, drawChildScene, icon, audioPath);
      } else {// 添加IconGroup语音
        LogUtils.logObjects("开始添加IconGroup语音", audioPath);
        presenter.updateDrawGroupLabel(story, drawChildScene, iconGroup, audioPath);
      }
    }
  }

  private Bitmap loadDrawBitmap(final String fileName) {
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
    Bitmap bitmap = BitmapFactory.decodeFile(fileName, options);
    // The decoded file is passed to the canvas, which returns the composed bitmap. It is decoded
    // as ARGB_8888 so transparency is kept.
    Bitmap saveBitmap = drawViewPage.captureBitmap(bitmap);
    return saveBitmap;
  }

  private boolean hasSingleIcon(IconGroup iconGroup) {
    // Exactly one icon counts as single. An empty group is neither single nor multiple.
    return 1 == iconGroup.getIcons().size();
  }

  private Icon getFirstIcon(IconGroup iconGroup) {
    // This throws on a group with no icons.
    return iconGroup.getIcons().get(0);
  }

  private void hideEditViews() {
    if (imageView != null) imageView.setVisibility(View.INVISIBLE);
    if (cropImageView != null) cropImageView.setVisibility(View.INVISIBLE);
    if (blurImageView != null) blurImageView.setVisibility(View.VISIBLE);
    if (gridView != null) gridView.setVisibility(View.INVISIBLE);
  }

  private boolean hasMultipleIcons(IconGroup iconGroup) {
    return 1 < iconGroup.getIcons().size();
  }

  private void initData() {
    functionContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        // Layout may report a height of 0 before measuring, so the height is only stored once it
        // is positive.
        if (functionContainer.getHeight() > 0) {
          colorIndex = functionContainer.getHeight();
          functionContainerForBackground.getViewTreeObserver().removeOnGlobalLayoutListener(this);
          updateFunctionContainerHeight();
        }
      }
    });
  }

  private boolean isImageIconGroup(IconGroup iconGroup) {
    boolean result = false;
    // Multi-icon groups always return false. Only the five listed types count as image icons.
    if (hasSingleIcon(iconGroup)) {
      Icon icon = getFirstIcon(iconGroup);
      result = icon.getIconType().equals(IconType.InlayImageIcon) || icon.getIconType().equals(IconType.ImageResponseIcon) ||
          icon.getIconType().equals(IconType.ReplacedShotIcon) || icon.getIconType().equals(IconType.CheckIcon) || icon.getIconType().equals(IconType.TipsIcon);
    }
    return result;
  }

  final IconGroup getIconGroup(int index) {
    // Index 1 maps to the first icon group, so index 3 reads element 2.
    return drawChildScene.getIconGroups().get(index - 1);
  }

  private void setViewEnabled(View view, boolean enabled) {
    view.setEnabled(enabled);
  }

  private boolean isDrawEnabled() {
    return drawEnabled;
  }

  private void setDimButtonEnabled(int sourceId, boolean enabled) {
    if (sourceId == R.id.btn_dim_image_for_shot_image_draw) {
      btnDimImageForShotImage.setEnabled(enabled);
    } else if (sourceId == R.id.btn_dim_image_for_background_draw) {
      btnDimImgForBackground.setEnabled(enabled);
    }
  }

  private Voice getGroupVoice(IconGroup iconGroup) {
    // A single-icon group uses the icon's own voice rather than the group's.
    if (hasSingleIcon(iconGroup)) {
      return getFirstIcon(iconGroup).getVoice();
    }
    return iconGroup.getVoice();
  }

  private void showExitTip(String content, final View anchor) {
    final AlertPopup popup = new AlertPopup(this);
    popup.setContent(content);
    popup.showCancelButton();
    // The popup is neither focusable nor dismissed by touches outside it, so the user must press a
    // button.
    popup.setFocusable(false);
    popup.setOutsideTouchable(false);

    popup.setListener(new AlertPopup.AlertActionListener() {
      @Override
      public void onCancel() {
        popup.dismiss();
      }

      @Override
      public void onConfirm() {
        if (anchor == btnToolClean) {// 清空画布
          drawViewPage.clearDrawing();
        } else if (anchor == btnToolExitDraw || anchor == rlBrushToolForBackground) {// 退出绘制
          if (!isBackgroundIndex(selectedIndex)) {// 当前绘制的是Icon，恢复显示原图
            IconGroup iconGroup = getIconGroup(selectedIndex);
            Icon icon = getFirstIcon(iconGroup);
            Bitmap bitmap = BitmapFactory.decodeFile(icon.getSrcPath());
            showBitmap(bitmap, 0);
          }
          hideView(clDrawTools);
        }
        popup.dismiss();
      }
    });
    popup.show();
  }

  private String getGroupFileName(IconGroup iconGroup) {
    // A single-icon group is named after its icon, and any other group after the group itself.
    if (hasSingleIcon(iconGroup)) {
      Icon icon = getFirstIcon(iconGroup);
      return AppContext.getInstance().getFileNames().getIconFileName(icon);
    } else {
      return AppContext.getInstance().getFileNames().getIconGroupFileName(iconGroup);
    }
  }

  private void showBackground(Background background) {
    // The icon and GIF layers are hidden so that only the background bitmap shows.
    iconsShower.setVisibility(View.GONE);
    gifImageView.setVisibility(View.GONE);
    final Bitmap bitmap = BitmapFactory.decodeFile(background.getSrcPath());
    showBitmap(bitmap, 0);
  }

  private String getItemText(int index) {
    // For the background the sentence text is returned. Otherwise it is the icon's name for a
    // single-icon group, or the group name.
    if (isBackgroundIndex(index)) {
      return drawChildScene.getSentenceText();
    } else {
      IconGroup iconGroup = getIconGroup(index);
      if (hasSingleIcon(iconGroup)) {
        Icon icon = getFirstIcon(iconGroup);
        return icon.getName();
      } else {
        return iconGroup.getName();
      }
    }
  }

  public interface ActionCallback {
    void onFinished();
  }
}
