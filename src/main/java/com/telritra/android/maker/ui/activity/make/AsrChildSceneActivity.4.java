package com.telritra.android.maker.ui.activity.make;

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
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.e;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.f;
import com.bumptech.glide.request.j.h;
import com.telritra.android.bean.ASRChildScene;
import com.telritra.android.bean.BaseEvent;
import com.telritra.android.bean.ChildScene;
import com.telritra.android.bean.Icon;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.IconType;
import com.telritra.android.bean.RectIcon;
import com.telritra.android.bean.Resource;
import com.telritra.android.bean.Story;
import com.telritra.android.bean.Voice;
import com.telritra.android.enums.ElementType;
import com.telritra.android.enums.InlayStyleEnum;
import com.telritra.android.enums.NextQuestionType;
import com.telritra.android.enums.PictureSelectType;
import com.telritra.android.util.EventCodes;
import com.telritra.android.util.FileUtils;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.AudioPlayer;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.R;
import com.telritra.android.maker.adpater.ThemeDataAdapter;
import com.telritra.android.maker.adpater.make.ChildStoryGroupAdapter;
import com.telritra.android.maker.contract.AsrChildSceneView;
import com.telritra.android.maker.contract.AsrChildScenePresenter;
import com.telritra.android.maker.data.MakerResources;
import com.telritra.android.maker.ui.fragment.FragmentDialogSelectIcon;
import com.telritra.android.maker.utils.PicturePickUtils;
import com.telritra.android.maker.widget.SelectRectangleImg;
import com.telritra.android.maker.widget.make.DialogSelectPictureType;
import com.telritra.android.ui.activity.BasePresenterActivity;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.c_2;

import pl.droidsonroids.gif.GifImageView;

/**
 * Activity for editing an ASR child scene.
 */
public class AsrChildSceneActivity extends BasePresenterActivity<AsrChildSceneView> implements
        ChildStoryGroupAdapter.OnIconGroupClickListener, AsrChildScenePresenter,
        FragmentDialogSelectIcon.IconSelectListener, ChildStoryGroupAdapter.OnEditModeListener,
        View.OnClickListener, View.OnLongClickListener {

    @BindView(R.id.selectRectangleImage)
    SelectRectangleImg selectRectangleImage;

    @BindView(R.id.text)
    TextView text;

    @BindView(R.id.btnAddTipsForAbstractIcon)
    View btnAddTipsForAbstractIcon;
    @BindView(R.id.btnDimImageForShotImage)
    CheckBox btnDimImageForShotImage;
    @BindView(R.id.btnIconMaskForShotImage)
    View btnIconMaskForShotImage;
    @BindView(R.id.btnDimImgForBackground)
    CheckBox btnDimImgForBackground;
    @BindView(R.id.btnSetTimerForIconGroup)
    CheckBox btnSetTimerForIconGroup;
    @BindView(R.id.btnMustClickOrderForBackground)
    View btnMustClickOrderForBackground;
    @BindView(R.id.btnSetAsrTimesForBackground)
    View btnSetAsrTimesForBackground;
    @BindView(R.id.btnChangeNextQuestionTypeForBackground)
    View btnChangeNextQuestionTypeForBackground;

    @BindView(R.id.functionContainerForShotImage)
    View functionContainerForShotImage;
    @BindView(R.id.functionContainerForAbstractIcon)
    View functionContainerForAbstractIcon;
    @BindView(R.id.functionContainerForInlayImage)
    View functionContainerForInlayImage;
    @BindView(R.id.functionContainerForBackground)
    View functionContainerForBackground;
    @BindView(R.id.functionContainerForIconGroup)
    View functionContainerForIconGroup;
    @BindView(R.id.functionContainerForAsrContent)
    View functionContainerForAsrContent;
    @BindView(R.id.functionContainerForCheckIcon)
    View functionContainerForCheckIcon;
    @BindView(R.id.functionContainerForImageResponse)
    View functionContainerForImageResponse;
    @BindView(R.id.functionContainerForImageResponseError)
    View functionContainerForImageResponseError;
    @BindView(R.id.functionContainerForTipsIcon)
    View functionContainForTipsIcon;
    @BindView(R.id.functionContainerForVideo)
    View functionContainerForVideo;

    @BindView(R.id.iconGroupFunContainer)
    View iconGroupFunContainer;

    @BindView(R.id.functionLeftContainerForBackground)
    View functionLeftContainerForBackground;
    @BindView(R.id.functionLeftContainerForVideo)
    View functionLeftContainerForVideo;
    @BindView(R.id.functionLeftContainerForShotImage)
    View functionLeftContainerForShotImage;
    @BindView(R.id.functionLeftContainerForAbstractIconImage)
    View functionLeftContainerForAbstractIconImage;
    @BindView(R.id.functionLeftContainerForInlayImage)
    View functionLeftContainerForInlayImage;
    @BindView(R.id.functionLeftContainerForIconGroup)
    View functionLeftContainerForIconGroup;
    @BindView(R.id.functionLeftContainerForTipsIcon)
    View functionLeftContainerForTipsIcon;
    @BindView(R.id.functionLeftContainerForImageResponse)
    View functionLeftContainerForImageResponse;
    @BindView(R.id.gifImageView)
    GifImageView gifImageView;

    @BindView(R.id.iconsShower)
    LinearLayout iconsShower;

    @BindView(R.id.imageView)
    ImageView imageView;

    @BindView(R.id.jzPlayer)
    JzvdStd jzPlayer;

    Story story;
    ASRChildScene childScene;
    AudioPlayer editHelper;
    ChildStoryGroupAdapter groupAdapter;
    int iconGroupIndex = 0;
    private String cacheSignature;
    private float scale;
    private int itemCount;
    private List<RectIcon> rectIcons = new ArrayList<>();
    private View lastClickedView;
    private int editLayoutWidth;
    private PicturePickUtils picturePickUtils;
    private int displayIndex;
    private int elementIndex;


    final void sendRefreshEvent() {
        c_2.c().j(new BaseEvent(EventCodes.REFRESH, null));
    }

    private void showIconGroupPanel(IconGroup iconGroup) {
        // The group panel is shown only for groups holding more than one icon. Single-icon groups
        // keep whatever panel is currently set.
        if (hasMultipleIcons(iconGroup)) {
            //组
            functionContainerForBackground.setVisibility(View.GONE);
            functionContainerForShotImage.setVisibility(View.GONE);
            functionContainerForAbstractIcon.setVisibility(View.GONE);
            functionContainerForInlayImage.setVisibility(View.GONE);
            functionContainerForAsrContent.setVisibility(View.GONE);
            functionContainerForVideo.setVisibility(View.GONE);
            functionContainerForImageResponse.setVisibility(View.GONE);
            functionContainerForIconGroup.setVisibility(View.VISIBLE);
            functionContainForTipsIcon.setVisibility(View.GONE);
            functionContainerForCheckIcon.setVisibility(View.GONE);
            iconGroupFunContainer.setVisibility(View.GONE);
            functionContainerForImageResponseError.setVisibility(View.GONE);

            functionLeftContainerForBackground.setVisibility(View.GONE);
            functionLeftContainerForAbstractIconImage.setVisibility(View.GONE);
            functionLeftContainerForImageResponse.setVisibility(View.GONE);
            functionLeftContainerForShotImage.setVisibility(View.GONE);
            functionLeftContainerForVideo.setVisibility(View.GONE);
            functionLeftContainerForInlayImage.setVisibility(View.GONE);
            functionLeftContainerForTipsIcon.setVisibility(View.GONE);
            functionLeftContainerForIconGroup.setVisibility(View.VISIBLE);

            // The tip button's background reflects whether the current group already has a tip
            // voice.
            setTipsBackground(btnAddTipsForAbstractIcon, getTipVoice(iconGroupIndex));
            updateTimerButton(btnSetTimerForIconGroup);
        }
    }

    /**
     * 刷新全部列表项
     */
    private void refreshAdapter() {
        groupAdapter.notifyDataSetChanged();
    }

    /**
     * 刷新旧位置和新位置的列表项
     */
    private void refreshItems(int oldPos, int newPos) {
        // -1 means there was no previous selection, so only the new position is redrawn.
        if (-1 != oldPos) {
            groupAdapter.notifyItemChanged(oldPos);
        }
        groupAdapter.notifyItemChanged(newPos);
    }

    /**
     * 刷新遮罩按钮
     */
    private void updateMaskButton(boolean iconWithoutBackground) {
        if (iconWithoutBackground) {
            btnIconMaskForShotImage.setBackgroundResource(R.drawable.btn_shot_icon_without_background);
        } else {
            btnIconMaskForShotImage.setBackgroundResource(R.drawable.btn_shot_icon_with_background);
        }
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, AsrChildSceneActivity.class);
        context.startActivity(intent);
    }

    private void updateInlayStyle(View btnInlayStyle, InlayStyleEnum style) {
        if (style == InlayStyleEnum.NO) {
            btnInlayStyle.setBackgroundResource(R.drawable.btn_inlay_style_no);
        } else {
            btnInlayStyle.setBackgroundResource(R.drawable.btn_inlay_style_frame);
        }
    }

    private void showImagePicker(int itemIndex) {
        // The index is stored in a field because the picker result arrives later, outside this
        // call, and the listener also reads it from the field.
        this.itemCount = itemIndex;
        DialogSelectPictureType dialogSelectPictureType = new DialogSelectPictureType(this);
        dialogSelectPictureType.showWithListener(new DialogSelectPictureType.PictureTypeListener() {
            @Override
            public void onPictureSelected(PictureSelectType type) {
                // The picker helper is created only once, on first use, and is shared with
                // showMediaPicker.
                if (picturePickUtils == null) {
                    picturePickUtils = new PicturePickUtils(AppContext.getInstance().getContext());
                }
                if (type == PictureSelectType.GALLERY) {

                    // itemCount picks the crop box for gallery picks. Item 5 crops to 2080x1000
                    // and item 4 to a 350x350 square, and any other item opens the gallery without
                    // cropping. File picking never crops.
                    if (itemCount == 5) {
                        picturePickUtils.openGalleryForCrop(AsrChildSceneActivity.this,2080,1000);
                    } else if (itemCount == 4) {
                        picturePickUtils.openGalleryForCrop(AsrChildSceneActivity.this,350,350);
                    } else {
                        picturePickUtils.openGalleryForImage(AsrChildSceneActivity.this);
                    }

                } else {
                    picturePickUtils.pickImageFiles(AsrChildSceneActivity.this);
                }
            }
        });
    }

    private void refreshPreview(int nextQuestionType) {
        if (groupAdapter.isEditMode()) {
            showIconGroupContainer();
        } else {
            if (isFirstIndex(nextQuestionType)) {
                showBackgroundContainer(childScene.getBackground());
                setDimButtonEnabled(R.id.btn_dim_image_for_background_asr, true);
            } else {
                IconGroup group = getIconGroup(nextQuestionType);
                refreshGroupDisplay(group);
                setDimButtonEnabled(R.id.btn_dim_image_for_shot_image_asr, true);
            }
        }
    }

    private void showMediaPicker(int itemIndex) {
        // The target element index is kept for when the chosen video is returned in a later
        // callback.
        this.elementIndex = itemIndex;
        DialogSelectPictureType dialogSelectPictureType = new DialogSelectPictureType(this);
        dialogSelectPictureType.showWithListener(new DialogSelectPictureType.PictureTypeListener() {
            @Override
            public void onPictureSelected(PictureSelectType type) {
                if (picturePickUtils == null) {
                    picturePickUtils = new PicturePickUtils(AppContext.getInstance().getContext());
                }
                if (type == PictureSelectType.GALLERY) {
                    picturePickUtils.openFragmentGalleryForVideo(AsrChildSceneActivity.this);
                } else {
                    picturePickUtils.pickVideoFiles(AsrChildSceneActivity.this);
                }
            }
        });
    }


    private void refreshPanel(int nextQuestionType) {
        // The running video player is stopped first, so switching panels never leaves the old
        // item's video playing behind the new preview.
        Jzvd.E();
        showText(nextQuestionType);
        // Content is loaded before refreshPreview chooses which function panels are visible.
        refreshPreviewContent(nextQuestionType);
        refreshPreview(nextQuestionType);
    }
    /**
     * No sound is played when the scene has no sentence.
     */
    private void playSceneVoice(ASRChildScene asrChildScene) {
        if (asrChildScene.getSentence()!=null){
            playVoice(asrChildScene.getSentence().getSrcPath(), null);
        }

    }

    private void refreshPreviewContent(int nextQuestionType) {
        if (isFirstIndex(nextQuestionType)) {
            showBackground(childScene.getBackground());
        } else {
            IconGroup group = getIconGroup(nextQuestionType);
            if (hasSingleIcon(group)) {
                showGroupPreview(group);
            } else {
                showIconsInShower(group);
            }
        }

    }
    private void showText(int nextQuestionType) {
        text.setText(getTextContent(nextQuestionType));
    }


    private void addScaledRectIcon(Icon icon) {
        if (rectIcons == null) {
            rectIcons = new ArrayList<>();
        }
        RectIcon rectIcon = icon.getRectIcon();
        // Icon coordinates are stored unscaled and multiplied by scale for display. With scale
        // 0.5, an icon from (100,40) to (300,240) becomes a rect from (50,20) to (150,120).
        // Casting to int truncates the fractional part.
        int startX = (int) (icon.getX() * scale);
        int startY = (int) (icon.getY() * scale);
        int endX = (int) (icon.getX1() * scale);
        int endY = (int) (icon.getY1() * scale);
        // Answer type and order are copied from the icon's own RectIcon so the scaled copy keeps
        // its hit rules.
        RectIcon scaledRectIcon = new RectIcon(startX, startY, endX, endY, rectIcon.getAnswerType(), rectIcon.getOrder());
        rectIcons.add(scaledRectIcon);
        // The same scaled rect goes into both lists, so later edits to one object show up in both.
        selectRectangleImage.getRectList().add(scaledRectIcon);
    }

    private void playVoiceAt(int itemIndex) {
        if (isFirstIndex(itemIndex)) {
            playSceneVoice(childScene);
        } else {
            IconGroup iconGroup = getIconGroup(itemIndex);
            handleGroupClick(iconGroup);
        }
    }

    private void updateAsrTimesButton(int asrPlayTimes) {
        // asrPlayTimes is 1-based and is mapped to a 0-based drawable index, so a count of 1 uses
        // the first background. A value of 0, or one above the table length, throws
        // ArrayIndexOutOfBoundsException.
        btnSetAsrTimesForBackground.setBackgroundResource(MakerResources.asrTimesBackgrounds[asrPlayTimes - 1]);
    }

    /**
     * 添加提示
     * 如果是图景，则向 scene 添加
     * 如果是组件，则向组件添加
     */
    final void addTips2(int itemIndex, String voiceId) {
        // Index 0 adds the tip to the scene itself, and any other index adds it to the matching
        // icon group. Each branch saves right away.
        if (isFirstIndex(itemIndex)) {
            LogUtils.logObjects("开始添加图景提示", voiceId);
            AppContext.getInstance().getStoryRepository().addTips(childScene, voiceId);
            saveState();
        } else {
            LogUtils.logObjects("开始添加Icon组提示", voiceId);
            IconGroup iconGroup = getIconGroup(itemIndex);
            AppContext.getInstance().getStoryRepository().addTipsToGroup(iconGroup, voiceId);
            saveState();
        }
        // The tip button that was last clicked is updated to show the new tip state. Nothing is
        // shown if no button was recorded.
        if (lastClickedView != null) {
            Voice tipVoice = getTipVoice(itemIndex);
            setTipsBackground(lastClickedView, tipVoice);
        }

    }

    private void setBackgroundColorIndex(View view, int colorIndex) {
        // -1 means no colour chosen and shows the first colour swatch. An index at or past the
        // table length leaves the current background unchanged, and another negative value throws.
        if (colorIndex == -1) {
            view.setBackgroundResource(MakerResources.colorBackgrounds[0]);
        } else if (colorIndex < MakerResources.colorBackgrounds.length) {
            view.setBackgroundResource(MakerResources.colorBackgrounds[colorIndex]);
        }
    }

    private void recordGroupEdit(IconGroup iconGroup, String iconKey, ElementType elementType,  int colorIndex) {
        Icon icon = getFirstIcon(iconGroup);
        presenter.updateElement(story, childScene, iconGroup, icon, iconKey, elementType,  colorIndex);
    }

    /**
     * 确认后将所选分组合并为一组
     */
    private void confirmMergeGroups(final ChildScene group, final List<IconGroup> iconGroup) {
        // Merging deletes the tip voice data, which is why the user must confirm. Cancelling or
        // pressing "否" leaves the groups unchanged.
        new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT)
                .setMessage("合并操作会导致提示灯泡数据被删除，是否要合并为一组？")
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        LogUtils.logObjects("合并分组 - 原数据", group.getIconGroups());
                        LogUtils.logObjects("合并分组", iconGroup);
                        AppContext.getInstance().getStoryRepository().mergeIconGroups(group, iconGroup);
                        LogUtils.logObjects("合并结果", group.getIconGroups());
                        // The merged result is saved before the adapter is rebound. The selection
                        // is cleared first so old selected positions do not point at groups that
                        // no longer exist.
                        saveState();
                        groupAdapter.clearSelection();
                        groupAdapter.setData(group.getIconGroups());
                        groupAdapter.notifyDataSetChanged();
                    }
                })
                .setNegativeButton("否", null)
                .setCancelable(true)
                .create()
                .show();
    }

    private void recordIconEdit(IconGroup iconGroup, String iconKey, ElementType elementType,  int style) {
        Icon icon = getFirstIcon(iconGroup);
        presenter.updateElementPosition(story, childScene, iconGroup, icon, iconKey,elementType, style);
    }

    private void playVideo(String url) {
        jzPlayer.M(url, "");
    }

    private void recordIconRemoval(IconGroup iconGroup, String tips, ElementType elementType) {
        Icon icon = getFirstIcon(iconGroup);
        presenter.updateElementStyle(story, childScene, iconGroup, icon, tips, elementType);
    }

    private void playVoice(String filePath, AudioPlayer.PlayCompleteListener listener) {

        // Each voice is played with the third argument set to true.
        editHelper.playFile(filePath, listener, true);

    }

    private void updateMustClickOrder() {
        btnMustClickOrderForBackground.setSelected(childScene.isMustClickOrder());
    }

    private void recordIconTypeChange(IconGroup iconGroup, String iconKey, ElementType elementType,  int style) {
        Icon icon = getFirstIcon(iconGroup);
        presenter.updateElementLayout(story, childScene, iconGroup, icon, iconKey, elementType, style);
    }

    /**
     * 删掉指向声音的引用
     */
    final void removeVoiceRef(int itemIndex, Voice voice) {
        if (isFirstIndex(itemIndex)) {
            LogUtils.logObjects("开始删除图景提示", voice);
            AppContext.getInstance().getStoryRepository().removeSceneVoice(childScene, voice);
            saveState();
        } else {
            // This else branch logs a message about adding and calls addGroupVoice, which differs
            // from the removal done for the scene branch.
            LogUtils.logObjects("开始添加Icon组提示", voice);
            IconGroup iconGroup = getIconGroup(itemIndex);
            AppContext.getInstance().getStoryRepository().addGroupVoice(iconGroup, voice);
            saveState();
        }
        if (lastClickedView != null) {
            Voice tipVoice = getTipVoice(itemIndex);
            setTipsBackground(lastClickedView, tipVoice);
        }
    }

    private void updateNextQuestionType(NextQuestionType questionType) {
        // The enum's getValue() is used directly as the drawable index, so every enum value must
        // have a matching entry in the table.
        btnChangeNextQuestionTypeForBackground.setBackgroundResource(MakerResources.nextQuestionTypeBackgrounds[questionType.getValue()]);
    }

    /**
     * 删除文件以及声音引用
     */
    final void deleteVoiceFile(int nextQuestionType) {
        LogUtils.log("开始删除语音");
        Resource voice = getVoice2(nextQuestionType);
        // The file is deleted only when a non-empty path exists. The reference below is cleared in
        // every case, so a voice without a file is still detached.
        if (voice != null && !TextUtils.isEmpty(voice.getSrcPath())) {
            LogUtils.log("开始删除语音文件：" + voice.getSrcPath());
            FileUtils.deleteFile(voice.getSrcPath());
        }

        if (isFirstIndex(nextQuestionType)) {
            LogUtils.logObjects("删除图景语音引用", childScene);
            childScene.setSentence(null);
        } else {
            IconGroup iconGroup = getIconGroup(nextQuestionType);
            // A single-icon group keeps its voice on the icon and a multi-icon group keeps it on
            // the group, so the reference is cleared at the level where it is stored.
            if (hasSingleIcon(iconGroup)) {
                Icon icon = getFirstIcon(iconGroup);
                LogUtils.logObjects("删除Icon语音引用", icon);
                icon.setVoice(null);
            } else {
                LogUtils.logObjects("删除IconGroup语音引用", iconGroup);
                iconGroup.setVoice(null);
            }
        }
        // Only the affected row is redrawn. This assumes nextQuestionType is also the adapter
        // position.
        groupAdapter.notifyItemChanged(nextQuestionType);
    }

    /**
     * 加载 Icon 的 Gif 图，只显示第一帧或按循环次数播放
     */
    private void loadGif(final GifImageView gifImage, final Icon icon, final PlaceholderCallback callback) {
        String path = icon.isAbsIcon() ? ThemeDataAdapter.getImageUrl(icon.getElementType(), icon.getIconKey()) : icon.getSrcPath();
        e<GifDrawable> gifThumb = com.bumptech.glide.b_2.v(this).m();
        gifThumb.u0(new f<GifDrawable>() {
            @Override
            public boolean g(GifDrawable resource, Object model, h<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                // With first-frame-only set, a static bitmap of the first frame is shown and the
                // animation never starts. Otherwise playback is limited to the icon's loop count.
                if (icon.isShowFirstFrameOnly()) {
                    gifImage.setImageBitmap(resource.e());
                } else {
                    resource.n(icon.getLoopCount());
                    resource.start();
                    gifImage.setImageDrawable(resource);
                }
                // Returning true tells Glide the listener has already set the image, so Glide does
                // not also apply the resource to the target.
                return true;
            }

            @Override
            public boolean e(@Nullable GlideException e, Object model, h<GifDrawable> target, boolean isFirstResource) {
                // Returning false lets Glide handle the failure the usual way, for example by
                // showing an error placeholder.
                return false;
            }
        });
        gifThumb.y0(path);
        gifThumb.s0(gifImage);
    }

    private boolean hasSingleCheckGroup(List<IconGroup> iconGroups) {
        int checkCount =0 ;
        for (IconGroup iconGroup : iconGroups) {
            // Each group is classified by its first icon. An empty group would throw here.
            Icon icon = iconGroup.getIcons().get(0);
            if (icon.getIconType().equals(IconType.CheckIcon)) {
                checkCount++;
            }
        }
        // The result is true only when exactly one group is a check group. Zero or several give
        // false.
        return checkCount == 1;
    }
    private void resetDimChecks() {
        btnDimImageForShotImage.setChecked(false);
        btnDimImgForBackground.setChecked(false);
    }

    /**
     * 显示Icon 预览图
     */
    private void showGroupPreview(IconGroup group) {
        hideAllImageViews();
        if (hasSingleIcon(group)) {
            iconsShower.setVisibility(View.GONE);
            Icon icon = getFirstIcon(group);
            if (icon.isGif()) {
                if (imageView != null) {
                    imageView.setVisibility(View.GONE);
                }
                gifImageView.setVisibility(View.VISIBLE);
                loadGif(gifImageView, icon, new PlaceholderCallback() {});

            } else {
                gifImageView.setVisibility(View.GONE);
                // Icons of these four types whose replacement is a video show no still image, so
                // the method returns with every image view hidden.
                if ((icon.getIconType().equals(IconType.ImageResponseIcon) || icon.getIconType().equals(IconType.InlayImageIcon)
                        || icon.getIconType().equals(IconType.TipsIcon) ||  icon.getIconType().equals(IconType.AsrContentIcon)) && icon.getReplacementImage() != null
                        && icon.getReplacementImage().getElementType().equals(ElementType.VIDEO) ){

                  return;
                } else {
                    Bitmap bitmap = BitmapFactory.decodeFile(icon.isAbsIcon() ? ThemeDataAdapter.getImageUrl(icon.getElementType(), icon.getIconKey()) :
                            icon.getIconType().equals(IconType.CheckIcon) ? childScene.getBackground().getSrcPath() : icon.getSrcPath());
                    if (icon.getIconType().equals(IconType.CheckIcon)) {
                        // The second argument is 1 for a check icon and 0 for any other icon.
                        showImageInShadowLayout(bitmap, 1);
                    } else {
                        showImageInShadowLayout(bitmap, 0);
                    }
                }
            }
        }
    }
    private void saveState() {
        // The scene is saved under the story's subject, scene group and UUID. Every edit path
        // calls this method straight after changing the data.
        AppContext.getInstance().getStoryRepository().saveAsrScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), childScene);
        LogUtils.log("退出编辑界面自动保存状态--成功");
    }
    /**
     * 加载 Icon 图片
     */
    private void loadIconImage(ImageView imageView, final Icon icon) {
        String path = icon.isAbsIcon() ? ThemeDataAdapter.getImageUrl(icon.getElementType(), icon.getIconKey()) : icon.getSrcPath();
        // cacheSignature is the cache key for Glide. When it changes, the image is loaded again
        // instead of being served from the stale cache entry for the same path.
        com.bumptech.glide.b_2.v(this).u(path)
                .Z(new com.bumptech.glide.l.d(cacheSignature))
                .g(com.bumptech.glide.load.engine.h.a)
                .s0(imageView);
    }

    private interface PlaceholderCallback {
    }
}
