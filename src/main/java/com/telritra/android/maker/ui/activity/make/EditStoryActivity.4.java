package com.telritra.android.maker.ui.activity.make;

import alx.cropimageview.MosaicView;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.telritra.android.bean.BaseEvent;
import com.telritra.android.bean.Icon;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.IconType;
import com.telritra.android.bean.RectIcon;
import com.telritra.android.bean.Resource;
import com.telritra.android.bean.SceneGroup;
import com.telritra.android.bean.Story;
import com.telritra.android.bean.Voice;
import com.telritra.android.enums.ElementType;
import com.telritra.android.enums.InlayStyleEnum;
import com.telritra.android.enums.NextQuestionType;
import com.telritra.android.enums.PictureSelectType;
import com.telritra.android.util.AudioPlayer;
import com.telritra.android.util.EventCodes;
import com.telritra.android.util.FileUtils;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.ToastUtils;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.R;
import com.telritra.android.maker.adpater.ElementsGroupAdapter;
import com.telritra.android.maker.adpater.ThemeDataAdapter;
import com.telritra.android.maker.data.MakerResources;
import com.telritra.android.maker.presenter2.ChildSceneView;
import com.telritra.android.maker.presenter.story.StoryPresenter;
import com.telritra.android.maker.ui.fragment.FragmentDialogSelectIcon;
import com.telritra.android.maker.utils.PicturePickUtils;
import com.telritra.android.maker.widget.CusVideoPlayer;
import com.telritra.android.maker.widget.JZMediaExo;
import com.telritra.android.maker.widget.SelectRectangleImg;
import com.telritra.android.maker.widget.make.DialogSelectPictureType;
import com.telritra.android.ui.activity.BasePresenterActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import pl.droidsonroids.gif.GifImageView;

public class EditStoryActivity extends BasePresenterActivity<StoryPresenter> implements ElementsGroupAdapter.OnIconClickListener, ChildSceneView,
        FragmentDialogSelectIcon.IconSelectListener, ElementsGroupAdapter.OnIconGroupLongClickListener, ElementsGroupAdapter.OnIconGroupSelectListener, View.OnClickListener,
        View.OnLongClickListener {
    AudioPlayer audioPlayer;
    private PicturePickUtils picturePickUtils;
    private int drawLineWidth;
    private int elementIndex;
    private View currentView;
    private int currentPosition;
    private float displayScale;
    @BindView(R.id.iv_get_map_way_dim_after_listen)
    MosaicView blurImageView;
    @BindView(5020)
    View btnAddTipsForIconGroup;
    @BindView(5104)
    View btnChangeNextQuestionTypeForBackground;
    @BindView(R.id.btn_icon_mask_for_shot_image)
    View btnIconMaskForShotImage;
    @BindView(5320)
    View btnMustClickOrderForBackground;
    @BindView(5383)
    View btnSetAsrTimesForBackground;
    @BindView(5475)
    CheckBox btnSetTimerForIconGroup;
    @BindView(5867)
    View functionContainerForAbstractIcon;
    @BindView(5872)
    View functionContainerForAsrContent;
    @BindView(5873)
    View functionContainerForBackground;
    @BindView(5877)
    ScrollView functionContainerForBackgroundScroll;
    @BindView(5881)
    View functionContainerForIconGroup;
    @BindView(5886)
    View functionContainerForImageResponse;
    @BindView(5890)
    View functionContainerForImageResponseError;
    @BindView(5891)
    View functionContainerForInlayImage;
    @BindView(5897)
    View functionContainerForShotImage;
    @BindView(5907)
    View functionContainerForVideo;
    @BindView(6226)
    View functionLeftContainerForAbstractIcon;
    @BindView(6231)
    View functionLeftContainerForBackground;
    @BindView(6240)
    View functionLeftContainerForIconGroup;
    @BindView(6245)
    View functionLeftContainerForImageResponse;
    @BindView(6250)
    View functionLeftContainerForInlayImage;
    @BindView(6259)
    View functionLeftContainerForShotImage;
    @BindView(6269)
    View functionLeftContainerForVideo;
    @BindView(R.id.gif_image_view)
    GifImageView gifImageView;
    Story story;
    @BindView(R.id.icon_group_fun)
    View iconGroupFunContainer;
    @BindView(R.id.icons_shower)
    LinearLayout iconsShower;
    @BindView(R.id.iv)
    ImageView imageView;
    SceneGroup sceneGroup;
    @BindView(R.id.videoPlayer)
    CusVideoPlayer jzPlayer;
    ElementsGroupAdapter elementsAdapter;
    private int storyIndex;
    @BindView(R.id.rectangle_select)
    SelectRectangleImg selectRectangleImage;
    @BindView(6979)
    TextView text;
    @BindView(6785)
    TextView tvAfterPlayingDismiss;
    private int selectedIndex;
    private ArrayList<String> imagePaths;
    private ArrayList<String> audioPaths;
    private ArrayList<String> videoPaths;
    private List<RectIcon> rectIcons;

    private interface EditStoryMarker {
    }

    public interface DoneCallback {
        /**
         * 完成时回调，可用于后续操作
         */
        void onComplete();
    }

    private void showIconGroupFunctions(IconGroup iconGroup) {
        // A single-icon group shows the icon panel; an AsrContentIcon relabels the dismiss option
        // as loop.
        if (isSingleIcon(iconGroup)) {
            tvAfterPlayingDismiss.setText("播放后消失");
            // Icon模式
            if (getFirstIcon(iconGroup).getIconType().equals(IconType.AsrContentIcon)) {
                tvAfterPlayingDismiss.setText("循环");
            }
            // 显示Icon模式功能栏
            showIconFunctions(iconGroup);
        } else if (hasMultipleIcons(iconGroup)) {
            // Icon 组模式
            showIconGroupContainer(iconGroup);
        }
    }

    final void notifyStoryChanged() {
        EventBus.getDefault().j(new BaseEvent(EventCodes.STORY_EDITED, null));
    }

    /**
     * 显示多个icon的情况图标
     */
    private void showIconGroupContainer(IconGroup iconGroup) {
        // Hides every other right and left panel and then shows only the icon-group ones, so any
        // panel added later must be hidden here as well.
        if (hasMultipleIcons(iconGroup)) {
            functionContainerForBackgroundScroll.setVisibility(View.GONE);
            functionContainerForBackground.setVisibility(View.GONE);
            functionContainerForShotImage.setVisibility(View.GONE);
            functionContainerForAbstractIcon.setVisibility(View.GONE);
            functionContainerForInlayImage.setVisibility(View.GONE);
            functionContainerForAsrContent.setVisibility(View.GONE);
            functionContainerForVideo.setVisibility(View.GONE);
            functionContainerForImageResponse.setVisibility(View.GONE);
            functionContainerForImageResponseError.setVisibility(View.GONE);
            functionContainerForIconGroup.setVisibility(View.VISIBLE);
            iconGroupFunContainer.setVisibility(View.GONE);
            functionLeftContainerForBackground.setVisibility(View.GONE);
            functionLeftContainerForAbstractIcon.setVisibility(View.GONE);
            functionLeftContainerForIconGroup.setVisibility(View.GONE);
            functionLeftContainerForImageResponse.setVisibility(View.GONE);
            functionLeftContainerForShotImage.setVisibility(View.GONE);
            functionLeftContainerForVideo.setVisibility(View.GONE);
            functionLeftContainerForInlayImage.setVisibility(View.GONE);
            functionLeftContainerForIconGroup.setVisibility(View.VISIBLE);
            updateTipsBackground(btnAddTipsForIconGroup, getTipVoice(selectedIndex));
            updateTimerCheckbox(btnSetTimerForIconGroup);
        }
    }

    private void refreshElements() {
        elementsAdapter.notifyDataSetChanged();
    }

    private void refreshItems(int previousPosition, int position) {
        // -1 means no earlier selection, so only the new position is redrawn.
        if (-1 != previousPosition) {
            elementsAdapter.notifyItemChanged(previousPosition);
        }
        elementsAdapter.notifyItemChanged(position);
    }

    private void setShotIconMaskBackground(boolean hideBackground) {
        if (hideBackground) {
            btnIconMaskForShotImage.setBackgroundResource(R.drawable.btn_shot_icon_without_background);
        } else {
            btnIconMaskForShotImage.setBackgroundResource(R.drawable.btn_shot_icon_with_background);
        }
    }

    public static void launch(Context context, int storyPosition) {
        Intent intent = new Intent(context, EditStoryActivity.class);
        // The story position goes under the "KEY_INT" extra; the reading side has to use the same
        // key.
        intent.putExtra("KEY_INT", storyPosition);
        context.startActivity(intent);
    }

    private void setInlayStyleBackground(View btn, InlayStyleEnum inlayStyle) {
        if (inlayStyle == InlayStyleEnum.NO) {
            btn.setBackgroundResource(R.drawable.btn_inlay_style_no);
        } else {
            btn.setBackgroundResource(R.drawable.btn_inlay_style_frame);
        }
    }

    private void pickPictureWithSize(int type, int width, int height) {
        // drawLineWidth is reused to carry the picture type or position until the picker result
        // arrives, not a stroke width.
        drawLineWidth = type;
        if (picturePickUtils == null) {
            picturePickUtils = new PicturePickUtils(AppContext.getInstance().getPaths());
        }
        PicturePickUtils.cropFromGallery(this, width, height);
    }

    /**
     * Edit mode overrides the position; otherwise index 0 is the background and any other index is
     * an icon group.
     */
    private void showFunctionForPosition(int position) {
        if (elementsAdapter.isEditMode()) {
            showIconGroupPanel();
        } else if (isIndexZero(position)) {
            // 背景面板
            showBackgroundPanel(story.getBackground());
        } else {
            // Icon 面板
            showIconGroupFunctions(getIconGroupByIndex(position));
        }
    }

    private void selectPictureForPosition(int position) {
        drawLineWidth = position;
        new DialogSelectPictureType(this).showWithListener(new DialogSelectPictureType.PictureTypeListener() {
            @Override
            public void onTypeSelected(PictureSelectType type) {
                if (EditStoryActivity.this.picturePickUtils == null) {
                    EditStoryActivity.this.picturePickUtils = new PicturePickUtils(AppContext.getInstance().getPaths());
                }
                if (type == PictureSelectType.GALLERY) {
                    // Values 3 and 4 pick fixed crop sizes (2080x1000 and 350x350); any other
                    // value opens the plain gallery with no crop.
                    if (EditStoryActivity.this.drawLineWidth == 3) {
                        EditStoryActivity.this.picturePickUtils.cropFromGallery(EditStoryActivity.this, 2080, 1000);
                    } else if (EditStoryActivity.this.drawLineWidth == 4) {
                        EditStoryActivity.this.picturePickUtils.cropFromGallery(EditStoryActivity.this, 350, 350);
                    } else {
                        EditStoryActivity.this.picturePickUtils.selectFromGallery(EditStoryActivity.this);
                    }
                } else {
                    EditStoryActivity.this.picturePickUtils.takePhoto(EditStoryActivity.this);
                }
            }
        });
    }

    private void refreshPositionUi(int position) {
        // Any playing Jzvd video is released before the panel for the new position is built.
        Jzvd.E();
        // Order matters: the preview area is filled before the function panels are switched for
        // the same position.
        showTextForPosition(position);
        updateFunctionContainer(position);
        showFunctionForPosition(position);
    }

    private void addRectIcon(Icon icon) {
        if (rectIcons == null) {
            rectIcons = new ArrayList<>();
        }
        RectIcon rect = icon.getRectIcon();
        // Icon coordinates are stored unscaled and multiplied by displayScale for the on-screen
        // rectangle, truncating toward zero; e.g. x 101 at scale 0.5 gives left 50.
        int left = (int) (icon.getX() * displayScale);
        int top = (int) (icon.getY() * displayScale);
        int right = (int) (icon.getX1() * displayScale);
        int bottom = (int) (icon.getY1() * displayScale);
        // Answer type and order are copied from the icon's stored rect; only the bounds are
        // rescaled.
        RectIcon rectIcon = new RectIcon(left, top, right, bottom, rect.getAnswerType(), rect.getOrder());
        // The same RectIcon instance goes into both rectIcons and the selector's list, so changes
        // made through one are visible through the other.
        rectIcons.add(rectIcon);
        selectRectangleImage.getRectList().add(rectIcon);
    }

    private void selectReplacementPicture(int index) {
        // The chosen element index is kept in a field because the dialog callback and later picker
        // result run after this method returns.
        elementIndex = index;
        new DialogSelectPictureType(this).showWithListener(new DialogSelectPictureType.PictureTypeListener() {
            @Override
            public void onTypeSelected(PictureSelectType type) {
                if (EditStoryActivity.this.picturePickUtils == null) {
                    EditStoryActivity.this.picturePickUtils = new PicturePickUtils(AppContext.getInstance().getPaths());
                }
                if (type == PictureSelectType.GALLERY) {
                    EditStoryActivity.this.picturePickUtils.selectMediaFromGallery(EditStoryActivity.this);
                } else {
                    EditStoryActivity.this.picturePickUtils.captureMedia(EditStoryActivity.this);
                }
            }
        });
    }

    private void updateFunctionContainer(int position) {
        if (isIndexZero(position)) {
            showBackground(story.getBackground());
        } else {
            IconGroup group = getIconGroupByIndex(position);
            if (isSingleIcon(group)) {
                showIconPreview(group);
            } else {
                showGroupIcons(group);
            }
        }
    }

    /**
     * Index 0 adds hints to the story, any other index to its icon group; the story is saved
     * before the button background is refreshed.
     */
    final void addTips(int position, String tips) {
        if (isIndexZero(position)) {
            LogUtils.logObjects("开始添加图景提示", tips);
            AppContext.getInstance().getStoryEditor().addStoryTips(story, tips);
            saveStory();
        } else {
            LogUtils.logObjects("开始添加Icon组提示", tips);
            IconGroup group = getIconGroupByIndex(position);
            AppContext.getInstance().getStoryEditor().addIconGroupTips(group, tips);
            saveStory();
        }
        View view = currentView;
        if (view != null) {
            updateTipsBackground(view, getTipVoice(position));
        }
    }

    private void playStorySentence(Story story) {
        if (story.getSentence() != null) {
            loadSrcImage(story.getSentence().getSrcPath(), null);
        }
    }

    private void showTextForPosition(int position) {
        try {
            // Any exception from building the text is swallowed, leaving the previous text on
            // screen.
            text.setText(getDisplayText(position));
        } catch (Exception ignore) {
        }
    }

    private void updateGroupResource(IconGroup iconGroup, String path, ElementType elementType, int index) {
        Icon firstIcon = getFirstIcon(iconGroup);
        presenter.addElementWithIndex(sceneGroup.getResourceFormatVersion(), story, iconGroup, firstIcon, path, elementType, index);
    }

    private void setAsrTimesBackground(int times) {
        // times is 1-based: times 1 uses ASR_TIMES_ICONS[0]; a value of 0 or one above the array
        // length throws ArrayIndexOutOfBoundsException.
        btnSetAsrTimesForBackground.setBackgroundResource(MakerResources.ASR_TIMES_ICONS[times - 1]);
    }

    private void addIconGroupResource(IconGroup group, String iconPath, ElementType elementType, int index) {
        Icon firstIcon = getFirstIcon(group);
        presenter.addElementAt(sceneGroup.getResourceFormatVersion(), story, group, firstIcon, iconPath, elementType, index);
    }

    private void playSentenceForPosition(int position) {
        if (isIndexZero(position)) {
            playStorySentence(story);
        } else {
            editIconGroup(getIconGroupByIndex(position));
        }
    }

    // -1 falls back to the first icon
    private void setMatchTimesBackground(View view, int times) {
        if (times == -1) {
            view.setBackgroundResource(MakerResources.TIMES_ICONS[0]);
        } else {
            int[] icons = MakerResources.TIMES_ICONS;
            // Unlike the ASR counter, times here is a 0-based index; values at or past the array
            // length leave the background unchanged and only show a toast.
            if (times < icons.length) {
                view.setBackgroundResource(icons[times]);
            } else {
                ToastUtils.showShortToast(this, "选取的次数匹配图片识别");
            }
        }
    }

    private void setIconGroupResource(IconGroup iconGroup, String path, ElementType elementType) {
        Icon firstIcon = getFirstIcon(iconGroup);
        presenter.addElementOfType(sceneGroup.getResourceFormatVersion(), story, iconGroup, firstIcon, path, elementType);
    }

    private void showMergeDialog(Story story, List<IconGroup> iconGroups) {
        // Merging drops the hint-bulb data, so it only happens after the user confirms; on confirm
        // the selection is cleared and the adapter gets the merged list.
        new AlertDialog.Builder(this, 3)
                .setMessage("合并操作会导致提示灯泡数据被删除，是否要合并为一组？")
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                LogUtils.logObjects("合并分组 - 原数据", story.getIconGroups());
                LogUtils.logObjects("合并分组", iconGroups);
                AppContext.getInstance().getStoryEditor().mergeIconGroups(story, iconGroups);
                LogUtils.logObjects("合并结果", story.getIconGroups());
                EditStoryActivity.this.saveStory();
                EditStoryActivity.this.elementsAdapter.clearSelection();
                EditStoryActivity.this.elementsAdapter.setData(story.getIconGroups());
                EditStoryActivity.this.elementsAdapter.notifyDataSetChanged();
            }
        }).setNegativeButton("否", null).setCancelable(true).create().show();
    }

    private void replaceIconGroupResource(IconGroup iconGroup, String iconPath, ElementType elementType, int index) {
        Icon firstIcon = getFirstIcon(iconGroup);
        presenter.addElementToIcon(sceneGroup.getResourceFormatVersion(), story, iconGroup, firstIcon, iconPath, elementType, index);
    }

    private void playVideo(String filePath) {
        // 判断文件是否存在
        if (!FileUtils.fileExists(filePath)) {
            ToastUtils.showShortToast(this, "视频文件丢失，请重新添加");
        }
        // The missing-file check only shows a toast and does not return, so setUp still runs with
        // the absent path.
        Jzvd.setVideoImageDisplayType(0);
        jzPlayer.setUp(filePath, "", 0, JZMediaExo.class);
    }

    private void updateMustClickOrder() {
        btnMustClickOrderForBackground.setSelected(story.isMustClickOrder());
    }

    // True when exactly one non-child-scene group starts with a check icon
    private boolean hasSingleCheckGroup(List<IconGroup> iconGroups) {
        int count = 0;
        for (IconGroup group : iconGroups) {
            // Only the first icon of each group decides its type; a group with an empty icon list
            // throws here.
            if (!group.isChildScene() && group.getIcons().get(0).getIconType().equals(IconType.CheckIcon)) {
                count++;
            }
        }
        // Zero or two or more matching groups both give false.
        return count == 1;
    }

    private void loadSrcImage(String path, AudioPlayer.PlayListener listener) {
        audioPlayer.play(path, listener, true);
    }

    private void setNextQuestionBackground(NextQuestionType type) {
        // The enum's getValue() indexes NEXT_QUESTION_TYPE_ICONS directly, so every value must
        // stay within the array's bounds.
        btnChangeNextQuestionTypeForBackground.setBackgroundResource(MakerResources.NEXT_QUESTION_TYPE_ICONS[type.getValue()]);
    }

    /**
     * Mirrors addTips: removes the voice, saves, then refreshes the current button if one is set.
     */
    final void removeTips(int position, Voice voice) {
        if (isIndexZero(position)) {
            LogUtils.logObjects("开始删除图景提示", voice);
            AppContext.getInstance().getStoryEditor().removeStoryTips(story, voice);
            saveStory();
        } else {
            LogUtils.logObjects("开始添加Icon组提示", voice);
            IconGroup group = getIconGroupByIndex(position);
            AppContext.getInstance().getStoryEditor().removeIconGroupTips(group, voice);
            saveStory();
        }
        View view = currentView;
        if (view != null) {
            updateTipsBackground(view, getTipVoice(position));
        }
    }

    private void loadGifIcon(GifImageView gifImageView, Icon icon, EditStoryMarker marker) {
        String url = icon.isAbsIcon() ? ThemeDataAdapter.getAbstractIconPath(icon.getElementType(), icon.getIconKey())
                : icon.getSrcPath();
        RequestBuilder<GifDrawable> requestBuilder = Glide.with(this).asGif();
        requestBuilder.u0(new RequestListener<GifDrawable>() {
            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource,
                                           boolean isFirstResource) {
                // Returning true means Glide will not set the resource itself; this listener
                // places either the first frame or the looping drawable.
                if (icon.isShowFirstFrameOnly()) {
                    gifImageView.setImageBitmap(resource.getFirstFrame());
                } else {
                    resource.setLoopCount(icon.getLoopCount());
                    resource.start();
                    gifImageView.setImageDrawable(resource);
                }
                return true;
            }

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                // Returning false lets Glide handle a failed load in its usual way.
                return false;
            }
        });
        requestBuilder.load(url);
        requestBuilder.into(gifImageView);
    }

    private void exitBlurMode(boolean refresh, DoneCallback callback) {
        // Dimming is re-enabled for the current position before the save-or-discard decision is
        // made.
        setDimEnabled(currentPosition, true);
        MosaicView blurImageView = this.blurImageView;
        // The dialog appears only when blur mode is on and a blurred bitmap exists; otherwise the
        // method finishes straight away.
        if (blurImageView != null && blurImageView.isBlurMode() && this.blurImageView.getBlurBitmap() != null) {
            new AlertDialog.Builder(this, 3).setMessage("是否要保存模糊操作？")
                    .setPositiveButton("是", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    LogUtils.log("点击保存编辑模糊");
                    Bitmap blurBitmap = EditStoryActivity.this.blurImageView.getBlurBitmap();
                    // The file name is built from the local time to the second, so two saves
                    // within one second produce the same path.
                    String fileName = "JPEG_"
                            + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date())
                            + "_dim.png";
                    String filePath = AppContext.getInstance().getPaths().getImageDir() + File.separator + fileName;
                    FileUtils.saveBitmap(blurBitmap, filePath);
                    // The stored image is updated 100 ms after writing the file, and the blur view
                    // is hidden 200 ms after that.
                    EditStoryActivity.this.runDelayed(new Runnable() {
                        @Override
                        public void run() {
                            EditStoryActivity.this.saveBlurredImage(filePath);
                            EditStoryActivity.this.runDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ImageView blurImageView = EditStoryActivity.this.blurImageView;
                                    if (blurImageView != null) {
                                        blurImageView.setVisibility(View.GONE);
                                        EditStoryActivity.this.resetDimChecks();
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
                    EditStoryActivity.this.resetDimChecks();
                    EditStoryActivity.this.blurImageView.setBlurMode(false);
                    EditStoryActivity.this.blurImageView.setVisibility(View.GONE);
                    if (refresh) {
                        EditStoryActivity activity = EditStoryActivity.this;
                        activity.refreshPositionUi(activity.selectedIndex);
                    }
                    // The callback runs on discard and on the no-blur path, but not after choosing
                    // save.
                    callback.onComplete();
                }
            }).setCancelable(true).create().show();
        } else {
            resetDimChecks();
            if (refresh) {
                refreshPositionUi(selectedIndex);
            }
            callback.onComplete();
        }
    }

    final void deleteVoice(int position) {
        LogUtils.log("开始删除语音");
        Resource resource = getSentenceVoice(position);
        // The file is deleted only when a non-empty path exists; the reference is cleared in every
        // case.
        if (resource != null && !TextUtils.isEmpty(resource.getSrcPath())) {
            LogUtils.log("开始删除语音文件：" + resource.getSrcPath());
            FileUtils.deleteFile(resource.getSrcPath());
        }
        if (isIndexZero(position)) {
            LogUtils.logObjects("删除图景语音引用", story);
            story.setSentence(null);
        } else {
            IconGroup group = getIconGroupByIndex(position);
            // A single-icon group keeps its voice on the icon itself, a larger group on the group.
            if (isSingleIcon(group)) {
                Icon icon = getFirstIcon(group);
                LogUtils.logObjects("删除Icon语音引用", icon);
                icon.setVoice(null);
            } else {
                LogUtils.logObjects("删除IconGroup语音引用", group);
                group.setVoice(null);
            }
        }
        // Only this row is redrawn; the story is not saved here.
        elementsAdapter.notifyItemChanged(position);
    }

    private void showIconPreview(IconGroup group) {
        hideAllImages();
        if (isSingleIcon(group)) {
            // 只有单个icon时显示预览图
            iconsShower.setVisibility(View.GONE);
            Icon icon = getFirstIcon(group);
            if (icon.isGif()) {
                if (imageView != null) {
                    imageView.setVisibility(View.GONE);
                }
                gifImageView.setVisibility(View.VISIBLE);
                loadGifIcon(gifImageView, icon, new EditStoryMarker() {
                });
            } else {
                gifImageView.setVisibility(View.GONE);
                if (icon.getIconType().equals(IconType.ImageResponseIcon) ||
                        icon.getIconType().equals(IconType.InlayImageIcon) ||
                        icon.getIconType().equals(IconType.TipsIcon) ||
                        icon.getIconType().equals(IconType.AsrContentIcon) ||
                        icon.getIconType().equals(IconType.ErrorImageResponseIcon)) {
                    // For these types a video replacement image means nothing is shown in the
                    // preview area.
                    if (icon.getReplacementImage() != null && icon.getReplacementImage().getElementType()
                            .equals(ElementType.VIDEO)) {
                        // 视频替换图，什么都不显示
                        return;
                    }
                }
                if (icon.getIconType().equals(IconType.VideoIcon)) {
                    // Icon为视频，什么都不显示
                    return;
                } else {
                    // 非GIF，非视频，直接在下方显示
                    String srcPath;
                    if (icon.isAbsIcon()) {
                        srcPath = ThemeDataAdapter.getAbstractIconPath(icon.getElementType(), icon.getIconKey());
                    } else if (icon.getIconType().equals(IconType.CheckIcon)) {
                        // A check icon previews the story background, drawn with mode 1 instead of
                        // 0.
                        srcPath = story.getBackground().getSrcPath();
                    } else {
                        srcPath = icon.getSrcPath();
                    }
                    // decodeFile returns null when the file cannot be decoded, and that null is
                    // passed on to showBitmap.
                    Bitmap bitmap = BitmapFactory.decodeFile(srcPath);
                    if (icon.getIconType().equals(IconType.CheckIcon)) {
                        showBitmap(bitmap, 1);
                    } else {
                        showBitmap(bitmap, 0);
                    }
                }
            }
        }
    }
}
