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
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.l.d;
import com.lihang.ShadowLayout;
import com.telritra.android.bean.Icon;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.IconType;
import com.telritra.android.bean.RectIcon;
import com.telritra.android.bean.Resource;
import com.telritra.android.bean.Story;
import com.telritra.android.bean.UploadChildScene;
import com.telritra.android.bean.Voice;
import com.telritra.android.enums.ElementType;
import com.telritra.android.enums.PlayVideoType;
import com.telritra.android.util.AudioPlayer;
import com.telritra.android.util.FileUtils;
import com.telritra.android.util.LogUtils;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.R;
import com.telritra.android.maker.adpater.ThemeDataAdapter;
import com.telritra.android.maker.adpater.make.ChildStoryGroupAdapter;
import com.telritra.android.maker.data.MakerResources;
import com.telritra.android.maker.contract.SceneElementView;
import com.telritra.android.maker.contract.UploadSceneView;
import com.telritra.android.maker.ui.fragment.FragmentDialogSelectIcon;
import com.telritra.android.maker.utils.AppPrefs;
import com.telritra.android.maker.widget.DrawViewPage;
import com.telritra.android.maker.widget.GridView;
import com.telritra.android.maker.widget.SelectRectangleImg;
import com.telritra.android.maker.widget.make.DialogSelectGridNum;
import com.telritra.android.maker.widget.make.DialogSelectTimeOut;
import com.telritra.android.ui.activity.BasePresenterActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class UploadChildActivity extends BasePresenterActivity<SceneElementView> implements ChildStoryGroupAdapter.OnIconGroupClickListener, UploadSceneView, FragmentDialogSelectIcon.IconSelectListener, ChildStoryGroupAdapter.OnEditModeListener, View.OnClickListener, View.OnLongClickListener {
    private int selectedIndex = 0;
    private String currentKey;
    private File tempFile = null;
    private int iconIndex;
    Story story;
    UploadChildScene scene;
    private ArrayList<String> audioPaths = new ArrayList<>();
    private ArrayList<String> clickCountValues = new ArrayList<>();
    private ArrayList<String> extraOptions = new ArrayList<>();
    private int currentPosition;
    private List<RectIcon> rectIcons = new ArrayList<>();
    private float scale;
    private View clickedView;
    ChildStoryGroupAdapter adapter;
    DialogSelectTimeOut timeOutDialog;
    AudioPlayer activityHelper;
    @BindView(R.id.cb_dim_img_for_background)
    CheckBox btnDimImgForBackground;
    @BindView(R.id.iv_blur_image_for_background)
    MosaicView blurImageView;
    @BindView(R.id.up_cv_crop)
    CropImageView cropImageView;
    @BindView(R.id.cb_add_illusion_for_background)
    CheckBox btnDimImageForShotImage;
    @BindView(R.id.up_sl_sl)
    ShadowLayout mShadowLayout;
    @BindView(R.id.iv_scene_icon)
    ImageView imageView;
    @BindView(R.id.select_rectangle_image)
    SelectRectangleImg selectRectangleImage;
    @BindView(R.id.jz_player)
    JzvdStd jzPlayer;
    @BindView(R.id.ic_g_grid)
    GridView gridView;
    @BindView(R.id.btn_grid_view_for_background)
    View btnGridViewForBackground;
    @BindView(R.id.g_holder)
    GifImageView gifImageView;
    @BindView(R.id.btn_set_grid_num_for_background)
    View btnSetStarsMultipleForBackground;
    @BindView(R.id.pr_show_video_time)
    View btnSetPlayTypeForVideo;
    @BindView(R.id.dv_draw_view)
    DrawViewPage drawViewPage;
    @BindView(R.id.ll_admin_icons)
    LinearLayout iconsShower;

    private void showIconGroup(IconGroup iconGroup) {
        resetIconsShower();
        // Groups with more than one icon only get the shower reset here, and no image is drawn.
        if (isSingleIcon(iconGroup)) {
            iconsShower.setVisibility(View.GONE);
            Icon icon = getFirstIcon(iconGroup);
            // The main image view may not be bound, so it is null-checked, but the gif view is
            // used without a check.
            if (icon.isGif()) {
                if (imageView != null) imageView.setVisibility(View.GONE);
                gifImageView.setVisibility(View.VISIBLE);
                loadGifIcon(gifImageView, icon, new EmptyCallback() {
                });
            } else {
                gifImageView.setVisibility(View.GONE);
                if (icon.getIconType().equals(IconType.ImageResponseIcon) || icon.getIconType().equals(IconType.InlayImageIcon)) {
                    Resource replacementImage = icon.getReplacementImage();
                    // A replacement video on an image response or inlay icon ends the method here,
                    // so no still image is drawn. The icon shower stays hidden and the other views
                    // keep their state.
                    if (replacementImage != null && replacementImage.getElementType().equals(ElementType.VIDEO)) {
                        return;
                    }
                }
                // Abs icons resolve through the theme by element type and key. Check icons show
                // the scene background, with their rectangles drawn on top, and all other icons
                // use their own file.
                String imageUrl = icon.isAbsIcon() ? ThemeDataAdapter.getImageUrl(icon.getElementType(), icon.getIconKey()) : icon.getIconType().equals(IconType.CheckIcon) ? scene.getBackground().getSrcPath() : icon.getSrcPath();
                // The path is decoded with no size limit. If the file is missing or cannot be
                // decoded, this returns null and showBitmap fails on getWidth.
                Bitmap bitmap = BitmapFactory.decodeFile(imageUrl);
                if (icon.getIconType().equals(IconType.CheckIcon)) {
                    showBitmap(bitmap, 1);
                } else {
                    showBitmap(bitmap, 0);
                }
            }
        }
    }

    private void playVideo(String path) {
        jzPlayer.M(path, "");
    }

    private void loadIconImage(ImageView image, Icon icon) {
        String imageUrl = icon.isAbsIcon() ?
                ThemeDataAdapter.getImageUrl(icon.getElementType(), icon.getIconKey()) : icon.getSrcPath();
        com.bumptech.glide.b_2.v(this)
                .u(imageUrl)
                .Z(new d(currentKey))
                .g(com.bumptech.glide.load.engine.h.a)
                .s0(image);
    }

    private void fetchResource(String srcPath, AudioPlayer.PlayCompleteListener listener) {
        activityHelper.playFile(srcPath, listener, true);
    }

    private void showPlayType(PlayVideoType playType) {
        // The play type value starts at 1, so it is shifted down by one to index the background
        // array. A value outside that range throws.
        btnSetPlayTypeForVideo.setBackgroundResource(MakerResources.playTypeBackgrounds[playType.getValue() - 1]);
    }

    private interface EmptyCallback {
    }

    private void addRectIcon(Icon icon) {
        if (rectIcons == null) {
            rectIcons = new ArrayList<>();
        }
        RectIcon rectIcon = icon.getRectIcon();
        // Stored icon coordinates are scaled into the view's pixel space. The scale must be set
        // first, since a zero scale puts every rectangle at the origin.
        int x = (int) (icon.getX() * scale);
        int y = (int) (icon.getY() * scale);
        int x1 = (int) (icon.getX1() * scale);
        int y1 = (int) (icon.getY1() * scale);
        // The new rectangle keeps the answer type and order of the icon's own RectIcon. An icon
        // without one throws here.
        RectIcon rect = new RectIcon(x, y, x1, y1, rectIcon.getAnswerType(), rectIcon.getOrder());
        // The same rectangle is added to both lists, so a change made through one list shows in
        // the other.
        rectIcons.add(rect);
        selectRectangleImage.getRectList().add(rect);
    }

    /**
     * The background position sets the scene tip and any other position sets the group tip. Both
     * paths save the whole scene right away.
     */
    final void updateVoiceTip(int position, Voice recordingsData) {
        if (isBackgroundIndex(position)) {
            LogUtils.logObjects("开始删除图景提示", recordingsData);
            AppContext.getInstance().getSceneManager().setSceneTipVoice(scene, recordingsData);
            clearMosaicState();
        } else {
            LogUtils.logObjects("开始添加Icon组提示", recordingsData);
            IconGroup iconGroup = getIconGroup(position);
            AppContext.getInstance().getSceneManager().setIconGroupTipVoice(iconGroup, recordingsData);
            clearMosaicState();
        }
        // The tip button is refreshed only when a view was clicked to open the action. It is
        // refreshed from the stored voice, not from the argument.
        if (clickedView != null) {
            updateTipBackground(clickedView, getTipVoice(position));
        }
    }

    private void showTimeOutDialog(String key, int minPlaySize, int maxPlaySize, int flag) {
        timeOutDialog = new DialogSelectTimeOut(this);
        timeOutDialog.showWithListener(new DialogSelectTimeOut.TimeOutListener() {
            @Override
            public void onTimeOutSelected(int maxTimeOut, int minTimeOut) {
                if (flag == 1) {
                    presenter.showChildSceneSize(story, scene, maxTimeOut, minTimeOut);
                } else {
                    presenter.showChildSceneRange(story, scene, maxTimeOut, minTimeOut);
                }
            }
        });
        timeOutDialog.setState(minPlaySize, key, maxPlaySize);
    }

    final void addTextTip(int position, String text) {
        if (isBackgroundIndex(position)) {
            LogUtils.logObjects("开始添加图景提示", text);
            AppContext.getInstance().getSceneManager().setSceneTipText(scene, text);
            clearMosaicState();
        } else {
            LogUtils.logObjects("开始添加Icon组提示", text);
            IconGroup iconGroup = getIconGroup(position);
            AppContext.getInstance().getSceneManager().setIconGroupTipText(iconGroup, text);
            clearMosaicState();
        }
        // The button is refreshed from the voice tip even though a text tip was just set, so text
        // alone leaves the no-tip background.
        if (clickedView != null) {
            updateTipBackground(clickedView, getTipVoice(position));
        }
    }

    final void deleteVoice(int position) {
        LogUtils.log("开始删除语音");
        // The file is removed from disk before the reference is cleared. If the path is null or
        // empty, only the reference is dropped.
        Resource resource = getVoice(position);
        if (resource != null && !TextUtils.isEmpty(resource.getSrcPath())) {
            LogUtils.log("开始删除语音文件：" + resource.getSrcPath());
            FileUtils.deleteFile(resource.getSrcPath());
        }
        if (isBackgroundIndex(position)) {
            LogUtils.logObjects("删除图景语音引用", scene);
            scene.setSentence(null);
        } else {
            IconGroup iconGroup = getIconGroup(position);
            // A single-icon group keeps its voice on that icon, while a larger group keeps it on
            // the group, so the reference is cleared in the matching place.
            if (isSingleIcon(iconGroup)) {
                Icon icon = getFirstIcon(iconGroup);
                LogUtils.logObjects("删除Icon语音引用", icon);
                icon.setVoice(null);
            } else {
                LogUtils.logObjects("删除IconGroup语音引用", iconGroup);
                iconGroup.setVoice(null);
            }
        }
        // The scene is not saved here, so the cleared reference only lasts on disk after a later
        // save.
        adapter.notifyItemChanged(position);
    }

    private void showGridNumDialog() {
        DialogSelectGridNum orientationDialog = new DialogSelectGridNum(this);
        orientationDialog.showWithListener(new DialogSelectGridNum.OnGridNumListener() {
            @Override
            public void onGridNumSelected(int num) {
                // The choice is saved before the views change, so the dialog opens at this value
                // next time.
                AppPrefs.getInstance().saveGridNum(num);
                // A count of 1 only hides the lines on both views and leaves the line counts set
                // by an earlier choice as they were.
                if (num == 1) {
                    gridView.setShowLine(false);
                    cropImageView.setShowLine(false);
                } else {
                    btnGridViewForBackground.setSelected(true);
                    gridView.setShowLine(true);
                    // odd grid counts are doubled before taking the line count
                    int signalWidth = num % 2 == 0 ? num : num * 2;
                    signalWidth--;
                    int signalHeight = signalWidth / 2;
                    gridView.setLinesX(signalWidth);
                    gridView.setLinesY(signalHeight);

                    cropImageView.setShowLine(true);
                    cropImageView.setSignalWidth(signalWidth);
                    cropImageView.setSignalHeight(signalHeight);
                }
                // A hidden grid is not redrawn here; the new line counts take effect when it is
                // shown again.
                if (gridView.getVisibility() == View.VISIBLE) {
                    gridView.invalidate();
                }
            }
        });
        orientationDialog.setGridNum(AppPrefs.getInstance().getGridNum());
    }

    private void updateIconElement(IconGroup iconGroup, String tag, ElementType type, int parameter) {
        Icon icon = getFirstIcon(iconGroup);
        presenter.showIconElementState(story, scene, iconGroup, icon, tag, type, parameter);
    }

    private void uncheckDimButtons() {
        btnDimImageForShotImage.setChecked(false);
        btnDimImgForBackground.setChecked(false);
    }

    private void showSplitGroupDialog(final UploadChildScene scene, final IconGroup iconGroup) {
        new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT)
                .setMessage("拆分操作会导致提示灯泡数据被删除，是否要拆分该组？")
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        LogUtils.logObjects("拆分分组 - 原数据", scene.getIconGroups());
                        LogUtils.logObjects("拆分分组", iconGroup);
                        // Splitting drops the group's tip bulb data, as the prompt warns. The
                        // scene is saved and the adapter reloaded with the selection cleared, so
                        // no stale index stays selected.
                        AppContext.getInstance().getSceneManager().splitIconGroup(scene, iconGroup);
                        LogUtils.logObjects("拆分结果", scene.getIconGroups());
                        clearMosaicState();
                        adapter.setData(scene.getIconGroups());
                        adapter.clearSelection();
                        adapter.notifyDataSetChanged();
                    }
                })
                .setNegativeButton("否", null)
                .setCancelable(true)
                .create().show();
    }

    private void changeIconElement(IconGroup iconGroup, String tag, ElementType type, int parameter) {
        Icon icon = getFirstIcon(iconGroup);
        presenter.showIconElementValue(story, scene, iconGroup, icon, tag, type, parameter);
    }

    /**
     * In spite of its name, this only saves the scene under the story's subject, scene group and
     * id.
     */
    private void clearMosaicState() {
        AppContext.getInstance().getSceneManager().saveScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), scene);
    }

    private void showStarsMultiple(int starsMultiple) {
        // The stars multiple starts at 1 and must not be above the length of the background array,
        // or the lookup throws.
        btnSetStarsMultipleForBackground.setBackgroundResource(MakerResources.starsMultipleBackgrounds[starsMultiple - 1]);
    }

    private void removeIconElement(IconGroup iconGroup, String tag, ElementType type) {
        Icon icon = getFirstIcon(iconGroup);
        presenter.showIconElementType(story, scene, iconGroup, icon, tag, type);
    }

    private void showClickTimesPicker(View view) {
        com.bigkoo.pickerview.b.a_2 optionsPickerView = new com.bigkoo.pickerview.b.a_2(this, new com.bigkoo.pickerview.d.f() {
            @Override
            public void a(int position, int v, int v1, View v2) {
                int originSize;
                // The first picker entry stands for no limit and is stored as -1 instead of being
                // parsed.
                if (position == 0) {
                    originSize = -1;
                } else if (view.getId() == R.id.btn_set_click_times_limit_for_tips_icon_click) {
                    originSize = Integer.parseInt(clickCountValues.get(position));
                } else {
                    originSize = Integer.parseInt(audioPaths.get(position));
                }
                if (view.getId() == R.id.btn_set_click_times_limit_for_background_upload) {
                    presenter.setSceneClickTimesLimit(story, scene, originSize);
                } else {
                    // Any view that is not the scene button applies the limit to the group at
                    // selectedIndex, so that index must point at a group and not at the
                    // background.
                    presenter.setIconGroupClickTimesLimit(story, scene, getIconGroup(selectedIndex), originSize);
                }
                setBackgroundByIndex(view, originSize);
            }
        });
        optionsPickerView.b((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content));
        com.bigkoo.pickerview.g.b_2 timePicker = optionsPickerView.a();
        timePicker.s(false);
        // This checks a different id from the one in the callback above, so the list shown and the
        // list parsed can differ for the same view.
        if (view.getId() == R.id.btn_set_click_times_limit_for_tips_icon_upload) {
            timePicker.C(clickCountValues, null, null);
        } else {
            timePicker.C(audioPaths, null, null);
        }
        timePicker.u();
    }

    private void showImageOnly() {
        if (imageView != null) {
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

    private void setIconElement(IconGroup iconGroup, String tag, ElementType type, int parameter) {
        Icon icon = getFirstIcon(iconGroup);
        presenter.showIconElement(story, scene, iconGroup, icon, tag, type, parameter);
    }

    private void showBitmap(Bitmap bitmap, int flag) {
        showImageOnly();
        // The array holds the display width, height and padding. The shadow frame is the display
        // size plus padding on each side, so 600 by 400 with padding 10 becomes 620 by 420.
        int[] arr = computeDisplaySize(bitmap.getWidth(), bitmap.getHeight());
        int finalW = arr[0];
        int finalH = arr[1];
        int padding = arr[2];
        int srcW = bitmap.getWidth();
        RelativeLayout.LayoutParams lp_sl = (RelativeLayout.LayoutParams) mShadowLayout.getLayoutParams();
        lp_sl.width = finalW + padding * 2;
        lp_sl.height = finalH + padding * 2;

        // Flag 0 shows a plain image. Flag 1 shows the check icon image with its answer
        // rectangles, which are rebuilt before the bitmap is set.
        switch (flag) {
            case 0:
                selectRectangleImage.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageBitmap(bitmap);
                break;
            case 1:
                refreshCheckRects();
                selectRectangleImage.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                selectRectangleImage.setImageBitmap(bitmap);
                break;
        }
        // The draw layer gets fresh centred params of the same size as the shadow frame, so
        // drawing lines up with the image.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(lp_sl.width, lp_sl.height);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        drawViewPage.setLayoutParams(layoutParams);
        jzPlayer.setVisibility(View.INVISIBLE);
        mShadowLayout.setVisibility(View.VISIBLE);
        mShadowLayout.setLayoutParams(lp_sl);
    }

    private void updateTimerCheck(CompoundButton view) {
        IconGroup iconGroup = getIconGroup(selectedIndex);
        // A group with its timer already on is shown checked and locked, so it cannot be turned
        // off here. A group with it off can still be changed.
        view.setChecked(iconGroup.getTimer());
        if (iconGroup.getTimer()) {
            view.setEnabled(false);
        } else {
            view.setEnabled(true);
        }
    }

    /**
     * Only the views passed as others are cleared, so the group is exclusive only when every
     * member is listed.
     */
    private void selectExclusive(View view, View... others) {
        for (View exView : others) {
            if (exView.isSelected()) {
                exView.setSelected(false);
            }
        }
        view.setSelected(true);
    }

    private void updateTipBackground(View view, Voice voice) {
        if (voice == null) {
            view.setBackgroundResource(R.drawable.btn_make_scene_tips);
        } else {
            view.setBackgroundResource(R.drawable.btn_has_tips_for_make_scene);
        }
    }

    /**
     * This is true only when exactly one group starts with a check icon, and it reads the first
     * icon of each group, so an empty group throws.
     */
    private boolean hasSingleCheckIcon(List<IconGroup> exitsIconGroupes) {
        int singleCount = 0;
        for (IconGroup iconGroup : exitsIconGroupes) {
            if (iconGroup.getIcons().get(0).getIconType().equals(IconType.CheckIcon)) {
                singleCount++;
            }
        }

        return singleCount == 1;
    }

    private void showCropImage(Bitmap bitmap, final int flag) {
        showCropImageOnly();

        int[] arr = computeDisplaySize(bitmap.getWidth(), bitmap.getHeight());
        int finalW = arr[0];
        int finalH = arr[1];
        int padding = arr[2];
        // The ratio maps display pixels back to bitmap pixels for the crop view. Shrinking a 1200
        // wide bitmap to 600 gives 0.5.
        float ratio = (float) finalW / bitmap.getWidth();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mShadowLayout.getLayoutParams();
        layoutParams.width = finalW + padding * 2;
        layoutParams.height = finalH + padding * 2;

        int diam = Math.min(finalH, finalW) / 4;
        cropImageView.g(bitmap, ratio, finalW, finalH);
        cropImageView.setSquareMode(false);
        mShadowLayout.setLayoutParams(layoutParams);

        cropImageView.setOnCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel puts the saved background back and hides the media, so a crop that was
                // not confirmed leaves the scene as it was.
                applyBackgroundImage(scene.getBackground());
                hideMedia();
            }
        });
        cropImageView.setConfirmListener(new CropSaveClickListener(UploadChildActivity.this, flag));
    }
}
