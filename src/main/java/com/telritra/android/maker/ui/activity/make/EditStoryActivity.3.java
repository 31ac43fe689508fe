package com.telritra.android.maker.ui.activity.make;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ScrollView;

import butterknife.BindView;
import com.lihang.ShadowLayout;
import com.telritra.android.bean.Icon;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.IconType;
import com.telritra.android.bean.ReplacementImage;
import com.telritra.android.enums.ElementType;
import com.telritra.android.maker.adpater.ElementsGroupAdapter;
import com.telritra.android.maker.presenter2.ChildSceneView;
import com.telritra.android.maker.presenter2.StoryIconView;
import com.telritra.android.maker.ui.fragment.FragmentDialogSelectIcon;
import com.telritra.android.maker.widget.CusVideoPlayer;
import com.telritra.android.ui.activity.BasePresenterActivity;

/**
 * Story editing screen. It shows a left and a right function panel for the selected icon group and
 * a video or image preview, and it receives icon, group and dialog callbacks through the listeners
 * it implements.
 */
public class EditStoryActivity extends BasePresenterActivity<StoryIconView> implements ElementsGroupAdapter.OnIconClickListener,
        ChildSceneView,
        FragmentDialogSelectIcon.IconSelectListener,
        ElementsGroupAdapter.OnIconGroupLongClickListener,
        ElementsGroupAdapter.OnIconGroupSelectListener,
        View.OnClickListener, View.OnLongClickListener {

    /**
     * ButterKnife binds these views by resource id. They are null until binding has run, so the
     * panel methods must only be called after that.
     */
    @BindView(6187)
    CusVideoPlayer jzPlayer;

    @BindView(5877)
    ScrollView functionContainerForBackgroundScroll;

    @BindView(5873)
    View functionContainerForBackground;

    @BindView(5897)
    View functionContainerForShotImage;

    @BindView(5867)
    View functionContainerForAbstractIcon;

    @BindView(5891)
    View functionContainerForInlayImage;

    @BindView(5907)
    View functionContainerForVideo;

    @BindView(5886)
    View functionContainerForImageResponse;

    @BindView(5881)
    View functionContainerForIconGroup;

    @BindView(5902)
    View functionContainForTipsIcon;

    @BindView(5980)
    View iconGroupFunContainer;

    @BindView(6250)
    View functionLeftContainerForInlayImage;

    @BindView(6226)
    View functionLeftContainerForAbstractIcon;

    @BindView(6259)
    View functionLeftContainerForShotImage;

    @BindView(6269)
    View functionLeftContainerForVideo;

    @BindView(6245)
    View functionLeftContainerForImageResponse;

    @BindView(6264)
    View functionLeftContainerForTipsIcon;

    @BindView(6231)
    View functionLeftContainerForBackground;

    @BindView(6240)
    View functionLeftContainerForIconGroup;

    @BindView(5394)
    CheckBox btnSetCanBeUsedInT1ToT3ForShotImage;

    @BindView(5289)
    View btnFrameOrNoForInlayImage;

    @BindView(5430)
    View btnSetCornerRadiusForInlayImage;

    @BindView(5389)
    CheckBox btnSetCanBeUsedInT1ToT3ForInlayImage;

    @BindView(5410)
    View btnSetClickTimesLimitForInlayImage;

    @BindView(5485)
    CheckBox btnSetTimerForInlayImage;

    @BindView(5030)
    View btnAddTipsForInlayImage;

    @BindView(5494)
    CheckBox btnSetTimerForShotImage;

    @BindView(5039)
    View btnAddTipsForShotImage;

    @BindView(5415)
    View btnSetClickTimesLimitForShotImage;

    @BindView(5400)
    View btnSetClickTimesLimitForAbstractIcon;

    @BindView(5466)
    CheckBox btnSetTimerForAbstractIcon;

    @BindView(5006)
    View btnAddTipsForAbstractIcon;

    @BindView(5499)
    CheckBox btnSetTimerForVideo;

    @BindView(5044)
    View btnAddTipsForVideo;

    @BindView(5384)
    CheckBox btnSetCanBeUsedInT1ToT3ForAbstractIcon;

    @BindView(5425)
    View btnSetClickTimesLimitForVideo;

    @BindView(5025)
    View btnAddTipsForImageRespond;

    @BindView(5480)
    CheckBox btnSetTimerForImageRespond;

    @BindView(5879)
    View functionContainerForCheckIcon;

    @BindView(5872)
    View functionContainerForAsrContent;

    @BindView(5890)
    View functionContainerForImageResponseError;

    @BindView(5435)
    View btnSetCornerRadiusForTipsIcon;

    @BindView(5420)
    View btnSetClickTimesLimitForTipsIcon;


    /**
     * Image preview frame. It is switched against the video player so that only one of the two
     * previews shows for a replacement.
     */
    @BindView(6639)
    ShadowLayout mShadowLayout;

    /**
     * Index of the group currently being edited. It is used to fetch that group's tip voice when
     * its panel is shown.
     */
    private int selectedIndex;

    // Shows only the function panels that match the type of the group's icon.
    private void showIconGroupFunctions(IconGroup iconGroup) {
        // Only a group holding a single icon gets a type-specific panel. For any other group this
        // method changes nothing, so whatever panels were showing stay as they are.
        if (isSingleIcon(iconGroup)) {
            // A single-icon group is taken to have a non-null first icon, since it is dereferenced
            // right away.
            Icon firstIcon = getFirstIcon(iconGroup);
            // Abstract and extended abstract icons are checked before the icon type is looked at,
            // so they always get the abstract-icon panel whatever their IconType says.
            if (firstIcon.isAbsIcon() || firstIcon.isExAbsIcon()) {
                functionContainerForBackgroundScroll.setVisibility(View.GONE);
                // Every container is set in every branch. The previous selection may have left any
                // panel visible, so each branch has to hide all the others itself.
                functionContainerForBackground.setVisibility(View.GONE);
                functionContainerForShotImage.setVisibility(View.GONE);
                functionContainerForAbstractIcon.setVisibility(View.VISIBLE);
                functionContainerForInlayImage.setVisibility(View.GONE);
                functionContainerForVideo.setVisibility(View.GONE);
                functionContainerForImageResponse.setVisibility(View.GONE);
                functionContainerForIconGroup.setVisibility(View.GONE);
                functionContainForTipsIcon.setVisibility(View.GONE);
                iconGroupFunContainer.setVisibility(View.GONE);
                functionContainerForAsrContent.setVisibility(View.GONE);
                functionContainerForImageResponseError.setVisibility(View.GONE);

                functionLeftContainerForBackground.setVisibility(View.GONE);
                functionLeftContainerForAbstractIcon.setVisibility(View.VISIBLE);
                functionLeftContainerForIconGroup.setVisibility(View.GONE);
                functionLeftContainerForImageResponse.setVisibility(View.GONE);
                functionLeftContainerForShotImage.setVisibility(View.GONE);
                functionLeftContainerForVideo.setVisibility(View.GONE);
                functionLeftContainerForInlayImage.setVisibility(View.GONE);
                functionContainerForCheckIcon.setVisibility(View.GONE);
                functionLeftContainerForTipsIcon.setVisibility(View.GONE);
                // Hides the player in case the previous selection was a video. The shadow layout
                // is not touched in this branch.
                jzPlayer.setVisibility(View.GONE);

                // The tip voice is looked up by selectedIndex, not taken from the group passed in,
                // so selectedIndex must already point at this group before the method is called.
                updateTipsBackground(btnAddTipsForAbstractIcon, getTipVoice(selectedIndex));
                updateTimerCheckbox(btnSetTimerForAbstractIcon);

                // The click-times limit shown comes from the group's max read times, not from the
                // icon.
                setTimesBackground(btnSetClickTimesLimitForAbstractIcon, iconGroup.getMaxReadTimes());
                // The inlay curtain state is refreshed for abstract icons as well, not only for
                // inlay images.
                refreshInlayCurtainCheck();
                // The "use in T1 to T3" checkbox only appears in preview mode. Outside it the
                // checkbox is made INVISIBLE, not GONE, so the row layout does not shift between
                // modes.
                if (isPreviewMode()) {
                    btnSetCanBeUsedInT1ToT3ForAbstractIcon.setVisibility(View.VISIBLE);
                    btnSetCanBeUsedInT1ToT3ForAbstractIcon.setChecked(firstIcon.isUseInPalace());
                } else {
                    btnSetCanBeUsedInT1ToT3ForAbstractIcon.setVisibility(View.INVISIBLE);
                }
            } else {
                // Replaced screenshots and inlay images share one panel, so any control change
                // here applies to both kinds.
                if (firstIcon.getIconType().equals(IconType.ReplacedShotIcon) || firstIcon.getIconType().equals(IconType.InlayImageIcon)) {//局部截图或嵌入图片
                    ReplacementImage replacedImg = firstIcon.getReplacementImage();
                    // With no replacement image, the preview area (shadow layout and player) keeps
                    // whatever visibility the last selection left it in.
                    if (replacedImg != null) {
                        // A video replacement is played in the player, and the shadow layout is
                        // made INVISIBLE rather than GONE so it keeps its space in the layout. An
                        // image replacement does the reverse.
                        if (replacedImg.getElementType().equals(ElementType.VIDEO)) {
                            playVideo(replacedImg.getSrcPath());
                            mShadowLayout.setVisibility(View.INVISIBLE);
                            jzPlayer.setVisibility(View.VISIBLE);
                        } else {
                            mShadowLayout.setVisibility(View.VISIBLE);
                            jzPlayer.setVisibility(View.INVISIBLE);
                        }
                    }
                    functionContainerForBackgroundScroll.setVisibility(View.GONE);
                    functionContainerForBackground.setVisibility(View.GONE);
                    functionContainerForShotImage.setVisibility(View.GONE);
                    functionContainerForAbstractIcon.setVisibility(View.GONE);
                    functionContainerForInlayImage.setVisibility(View.VISIBLE);
                    functionContainerForVideo.setVisibility(View.GONE);
                    functionContainerForImageResponse.setVisibility(View.GONE);
                    functionContainerForIconGroup.setVisibility(View.GONE);
                    functionContainForTipsIcon.setVisibility(View.GONE);
                    iconGroupFunContainer.setVisibility(View.GONE);
                    functionContainerForAsrContent.setVisibility(View.GONE);
                    functionContainerForImageResponseError.setVisibility(View.GONE);

                    functionLeftContainerForBackground.setVisibility(View.GONE);
                    functionLeftContainerForAbstractIcon.setVisibility(View.GONE);
                    functionLeftContainerForIconGroup.setVisibility(View.GONE);
                    functionLeftContainerForImageResponse.setVisibility(View.GONE);
                    functionLeftContainerForShotImage.setVisibility(View.GONE);
                    functionLeftContainerForVideo.setVisibility(View.GONE);
                    functionLeftContainerForInlayImage.setVisibility(View.VISIBLE);
                    functionContainerForCheckIcon.setVisibility(View.GONE);
                    functionLeftContainerForTipsIcon.setVisibility(View.GONE);

                    updateTipsBackground(btnAddTipsForInlayImage, getTipVoice(selectedIndex));
                    updateTimerCheckbox(btnSetTimerForInlayImage);

                    setTimesBackground(btnSetClickTimesLimitForInlayImage, iconGroup.getMaxReadTimes());
                    refreshInlayCurtainCheck();
                    // getIconStyle() is used without a null check, so an inlay or replaced-shot
                    // icon must carry an icon style here.
                    setInlayBackgroundStyle(btnSetCornerRadiusForInlayImage, firstIcon.getCornerRadius());
                    // The frame toggle shows the icon's inlay style enum, while the button just
                    // above shows the corner radius.
                    setInlayStyleBackground(btnFrameOrNoForInlayImage, firstIcon.getIconStyle().getInlayStyleEnum());
                    if (isPreviewMode()) {
                        btnSetCanBeUsedInT1ToT3ForInlayImage.setVisibility(View.VISIBLE);
                        btnSetCanBeUsedInT1ToT3ForInlayImage.setChecked(firstIcon.isUseInPalace());
                    } else {
                        btnSetCanBeUsedInT1ToT3ForInlayImage.setVisibility(View.INVISIBLE);
                    }

                } else if (firstIcon.getIconType().equals(IconType.ShotIcon)) {//截图
                    functionContainerForBackgroundScroll.setVisibility(View.GONE);
                    functionContainerForBackground.setVisibility(View.GONE);
                    // Only the screenshot panels are made visible. The background mask state is
                    // read from the icon so the button matches it.
                    functionContainerForShotImage.setVisibility(View.VISIBLE);
                    functionContainerForAbstractIcon.setVisibility(View.GONE);
                    functionContainerForInlayImage.setVisibility(View.GONE);
                    functionContainerForVideo.setVisibility(View.GONE);
                    functionContainerForImageResponse.setVisibility(View.GONE);
                    functionContainerForIconGroup.setVisibility(View.GONE);
                    functionContainForTipsIcon.setVisibility(View.GONE);
                    iconGroupFunContainer.setVisibility(View.GONE);
                    functionContainerForAsrContent.setVisibility(View.GONE);
                    functionContainerForImageResponseError.setVisibility(View.GONE);

                    functionLeftContainerForBackground.setVisibility(View.GONE);
                    functionLeftContainerForAbstractIcon.setVisibility(View.GONE);
                    functionLeftContainerForIconGroup.setVisibility(View.GONE);
                    functionLeftContainerForImageResponse.setVisibility(View.GONE);
                    functionLeftContainerForShotImage.setVisibility(View.VISIBLE);
                    functionLeftContainerForVideo.setVisibility(View.GONE);
                    functionContainerForCheckIcon.setVisibility(View.GONE);
                    functionLeftContainerForTipsIcon.setVisibility(View.GONE);
                    jzPlayer.setVisibility(View.GONE);

                    updateTipsBackground(btnAddTipsForShotImage, getTipVoice(selectedIndex));
                    updateTimerCheckbox(btnSetTimerForShotImage);

                    setTimesBackground(btnSetClickTimesLimitForShotImage, iconGroup.getMaxReadTimes());
                    // The mask button reflects the icon's background-mask flag each time the icon
                    // is shown.
                    setShotIconMaskBackground(firstIcon.isBackgroundMask());
                    if (isPreviewMode()) {
                        btnSetCanBeUsedInT1ToT3ForShotImage.setVisibility(View.VISIBLE);
                        btnSetCanBeUsedInT1ToT3ForShotImage.setChecked(firstIcon.isUseInPalace());
                    } else {
                        btnSetCanBeUsedInT1ToT3ForShotImage.setVisibility(View.INVISIBLE);
                    }
                } else if (firstIcon.getIconType().equals(IconType.VideoIcon)) {//视频
                    functionContainerForBackgroundScroll.setVisibility(View.GONE);
                    functionContainerForBackground.setVisibility(View.GONE);
                    functionContainerForShotImage.setVisibility(View.GONE);
                    functionContainerForAbstractIcon.setVisibility(View.GONE);
                    functionContainerForInlayImage.setVisibility(View.GONE);
                    functionContainerForVideo.setVisibility(View.VISIBLE);
                    functionContainerForImageResponse.setVisibility(View.GONE);
                    functionContainerForIconGroup.setVisibility(View.GONE);
                    functionContainForTipsIcon.setVisibility(View.GONE);
                    functionContainerForAsrContent.setVisibility(View.GONE);
                    functionContainerForImageResponseError.setVisibility(View.GONE);
                    iconGroupFunContainer.setVisibility(View.GONE);
                    // For a video icon the shadow layout is GONE, unlike the replacement cases
                    // where it is only INVISIBLE, so the player can take its full space.
                    mShadowLayout.setVisibility(View.GONE);
                    jzPlayer.setVisibility(View.VISIBLE);

                    functionLeftContainerForBackground.setVisibility(View.GONE);
                    functionLeftContainerForAbstractIcon.setVisibility(View.GONE);
                    functionLeftContainerForIconGroup.setVisibility(View.GONE);
                    functionLeftContainerForImageResponse.setVisibility(View.GONE);
                    functionLeftContainerForShotImage.setVisibility(View.GONE);
                    functionLeftContainerForVideo.setVisibility(View.VISIBLE);
                    functionLeftContainerForInlayImage.setVisibility(View.GONE);
                    functionContainerForCheckIcon.setVisibility(View.GONE);
                    functionLeftContainerForTipsIcon.setVisibility(View.GONE);

                    updateTipsBackground(btnAddTipsForVideo, getTipVoice(selectedIndex));
                    updateTimerCheckbox(btnSetTimerForVideo);


                    // The video settings may be absent. In that case the play-type and frame-type
                    // buttons keep their previous backgrounds.
                    if (firstIcon.getVideoIcon() != null) {
                        setPlayTypeBackground(firstIcon.getVideoIcon().getPlayVideoType());
                        setFrameTypeBackground(firstIcon.getVideoIcon().getFrameType());
                    }
                    setTimesBackground(btnSetClickTimesLimitForVideo, iconGroup.getMaxReadTimes());
                    // The video curtain check is refreshed after the play-limit button is set.
                    refreshVideoCurtainCheck();

                    // The icon's own source path is played here, not a replacement path. This
                    // happens after the panels are set up.
                    playVideo(firstIcon.getSrcPath());
                    if (isPreviewMode()) {
                        btnSetCanBeUsedInT1ToT3ForShotImage.setVisibility(View.VISIBLE);
                        btnSetCanBeUsedInT1ToT3ForShotImage.setChecked(firstIcon.isUseInPalace());
                    } else {
                        btnSetCanBeUsedInT1ToT3ForShotImage.setVisibility(View.INVISIBLE);
                    }
                } else if (firstIcon.getIconType().equals(IconType.ImageResponseIcon)) {//截图反馈
                    // An image-response icon only updates its tips and timer controls below. It
                    // sets no click limit and no preview-mode checkbox.
                    ReplacementImage replacedImg = firstIcon.getReplacementImage();
                    if (replacedImg != null) {
                        if (replacedImg.getElementType().equals(ElementType.VIDEO)) {
                            playVideo(replacedImg.getSrcPath());
                            mShadowLayout.setVisibility(View.INVISIBLE);
                            jzPlayer.setVisibility(View.VISIBLE);
                        } else {
                            mShadowLayout.setVisibility(View.VISIBLE);
                            jzPlayer.setVisibility(View.INVISIBLE);
                        }
                    }
                    functionContainerForBackgroundScroll.setVisibility(View.GONE);
                    functionContainerForBackground.setVisibility(View.GONE);
                    functionContainerForShotImage.setVisibility(View.GONE);
                    functionContainerForAbstractIcon.setVisibility(View.GONE);
                    functionContainerForInlayImage.setVisibility(View.GONE);
                    functionContainerForVideo.setVisibility(View.GONE);
                    functionContainerForImageResponse.setVisibility(View.VISIBLE);
                    functionContainerForIconGroup.setVisibility(View.GONE);
                    functionContainForTipsIcon.setVisibility(View.GONE);
                    iconGroupFunContainer.setVisibility(View.GONE);
                    functionContainerForAsrContent.setVisibility(View.GONE);
                    functionContainerForImageResponseError.setVisibility(View.GONE);

                    functionLeftContainerForBackground.setVisibility(View.GONE);
                    functionLeftContainerForAbstractIcon.setVisibility(View.GONE);
                    functionLeftContainerForIconGroup.setVisibility(View.GONE);
                    functionLeftContainerForImageResponse.setVisibility(View.VISIBLE);
                    functionLeftContainerForShotImage.setVisibility(View.GONE);
                    functionLeftContainerForVideo.setVisibility(View.GONE);
                    functionContainerForCheckIcon.setVisibility(View.GONE);
                    functionLeftContainerForTipsIcon.setVisibility(View.GONE);
                    updateTipsBackground(btnAddTipsForImageRespond, getTipVoice(selectedIndex));
                    updateTimerCheckbox(btnSetTimerForImageRespond);
                } else if (firstIcon.getIconType().equals(IconType.CheckIcon)) {//对错反馈
                    functionContainerForBackgroundScroll.setVisibility(View.GONE);
                    functionContainerForBackground.setVisibility(View.GONE);
                    functionContainerForShotImage.setVisibility(View.GONE);
                    functionContainerForAbstractIcon.setVisibility(View.GONE);
                    functionContainerForInlayImage.setVisibility(View.GONE);
                    functionContainerForVideo.setVisibility(View.GONE);
                    functionContainerForImageResponse.setVisibility(View.GONE);
                    functionContainerForIconGroup.setVisibility(View.GONE);
                    functionContainerForCheckIcon.setVisibility(View.VISIBLE);
                    functionContainForTipsIcon.setVisibility(View.GONE);
                    functionContainerForAsrContent.setVisibility(View.GONE);
                    functionContainerForImageResponseError.setVisibility(View.GONE);
                    iconGroupFunContainer.setVisibility(View.GONE);
                    // The shadow layout is forced visible and the player hidden, because a check
                    // icon has no video preview.
                    mShadowLayout.setVisibility(View.VISIBLE);
                    jzPlayer.setVisibility(View.GONE);

                    functionLeftContainerForBackground.setVisibility(View.GONE);
                    functionLeftContainerForAbstractIcon.setVisibility(View.GONE);
                    functionLeftContainerForIconGroup.setVisibility(View.GONE);
                    functionLeftContainerForImageResponse.setVisibility(View.GONE);
                    functionLeftContainerForShotImage.setVisibility(View.GONE);
                    functionLeftContainerForVideo.setVisibility(View.GONE);
                    functionLeftContainerForInlayImage.setVisibility(View.GONE);
                    functionLeftContainerForTipsIcon.setVisibility(View.GONE);
                    jzPlayer.setVisibility(View.GONE);
                } else if (firstIcon.getIconType().equals(IconType.TipsIcon)) {//提示图片
                    ReplacementImage replacedImg = firstIcon.getReplacementImage();
                    if (replacedImg != null) {
                        if (replacedImg.getElementType().equals(ElementType.VIDEO)) {
                            playVideo(replacedImg.getSrcPath());
                            mShadowLayout.setVisibility(View.INVISIBLE);
                            jzPlayer.setVisibility(View.VISIBLE);
                        } else {
                            mShadowLayout.setVisibility(View.VISIBLE);
                            jzPlayer.setVisibility(View.INVISIBLE);
                        }
                    }
                    // The corner radius and frame style are applied before the panels switch.
                    // getIconStyle() must not be null here either.
                    setInlayBackgroundStyle(btnSetCornerRadiusForTipsIcon, firstIcon.getCornerRadius());
                    setInlayStyleBackground(btnFrameOrNoForInlayImage, firstIcon.getIconStyle().getInlayStyleEnum());
                    functionContainerForBackgroundScroll.setVisibility(View.GONE);
                    functionContainerForBackground.setVisibility(View.GONE);
                    functionContainerForShotImage.setVisibility(View.GONE);
                    functionContainerForAbstractIcon.setVisibility(View.GONE);
                    functionContainerForInlayImage.setVisibility(View.GONE);
                    functionContainerForVideo.setVisibility(View.GONE);
                    functionContainerForImageResponse.setVisibility(View.GONE);
                    functionContainerForIconGroup.setVisibility(View.GONE);
                    functionContainerForCheckIcon.setVisibility(View.GONE);
                    functionContainForTipsIcon.setVisibility(View.VISIBLE);
                    functionContainerForAsrContent.setVisibility(View.GONE);
                    functionContainerForImageResponseError.setVisibility(View.GONE);
                    iconGroupFunContainer.setVisibility(View.GONE);

                    functionLeftContainerForBackground.setVisibility(View.GONE);
                    functionLeftContainerForAbstractIcon.setVisibility(View.GONE);
                    functionLeftContainerForIconGroup.setVisibility(View.GONE);
                    functionLeftContainerForImageResponse.setVisibility(View.GONE);
                    functionLeftContainerForShotImage.setVisibility(View.GONE);
                    functionLeftContainerForVideo.setVisibility(View.GONE);
                    functionLeftContainerForInlayImage.setVisibility(View.GONE);
                    // The left tips panel is the only left panel shown for a tips icon.
                    functionLeftContainerForTipsIcon.setVisibility(View.VISIBLE);

                    // The click limit for a tips icon is taken from the group, like the other
                    // types.
                    setTimesBackground(btnSetClickTimesLimitForTipsIcon, iconGroup.getMaxReadTimes());
                } else if (firstIcon.getIconType().equals(IconType.AsrContentIcon)) {//asr语音
                    // Like the other replacement-capable types, the preview only changes when a
                    // replacement image exists.
                    ReplacementImage replacedImg = firstIcon.getReplacementImage();
                    if (replacedImg != null) {
                        if (replacedImg.getElementType().equals(ElementType.VIDEO)) {
                            playVideo(replacedImg.getSrcPath());
                            mShadowLayout.setVisibility(View.INVISIBLE);
                            jzPlayer.setVisibility(View.VISIBLE);
                        } else {
                            mShadowLayout.setVisibility(View.VISIBLE);
                            jzPlayer.setVisibility(View.INVISIBLE);
                        }
                    }
                    functionContainerForBackgroundScroll.setVisibility(View.GONE);
                    functionContainerForBackground.setVisibility(View.GONE);
                    functionContainerForShotImage.setVisibility(View.GONE);
                    functionContainerForAbstractIcon.setVisibility(View.GONE);
                    functionContainerForInlayImage.setVisibility(View.GONE);
                    functionContainerForVideo.setVisibility(View.GONE);
                    functionContainerForImageResponse.setVisibility(View.GONE);
                    functionContainerForIconGroup.setVisibility(View.GONE);
                    functionContainForTipsIcon.setVisibility(View.GONE);
                    iconGroupFunContainer.setVisibility(View.GONE);
                    // The ASR content panel is shown on the right and every left panel is hidden.
                    functionContainerForAsrContent.setVisibility(View.VISIBLE);
                    functionContainerForImageResponseError.setVisibility(View.GONE);

                    functionLeftContainerForBackground.setVisibility(View.GONE);
                    functionLeftContainerForAbstractIcon.setVisibility(View.GONE);
                    functionLeftContainerForIconGroup.setVisibility(View.GONE);
                    functionLeftContainerForImageResponse.setVisibility(View.GONE);
                    functionLeftContainerForShotImage.setVisibility(View.GONE);
                    functionLeftContainerForVideo.setVisibility(View.GONE);
                    functionLeftContainerForInlayImage.setVisibility(View.GONE);
                    functionContainerForCheckIcon.setVisibility(View.GONE);
                    functionLeftContainerForTipsIcon.setVisibility(View.GONE);

                    // The ASR panel state is written into the inlay-image controls: tips, timer,
                    // click limit, curtain and preview checkbox.
                    updateTipsBackground(btnAddTipsForInlayImage, getTipVoice(selectedIndex));
                    updateTimerCheckbox(btnSetTimerForInlayImage);

                    setTimesBackground(btnSetClickTimesLimitForInlayImage, iconGroup.getMaxReadTimes());
                    refreshInlayCurtainCheck();
                    if (isPreviewMode()) {
                        btnSetCanBeUsedInT1ToT3ForInlayImage.setVisibility(View.VISIBLE);
                        btnSetCanBeUsedInT1ToT3ForInlayImage.setChecked(firstIcon.isUseInPalace());
                    } else {
                        btnSetCanBeUsedInT1ToT3ForInlayImage.setVisibility(View.INVISIBLE);
                    }

                } else if (firstIcon.getIconType().equals(IconType.ErrorImageResponseIcon)) {//异常图片反馈
                    // An error image-response icon switches its preview the same way as the other
                    // replacement types.
                    ReplacementImage replacedImg = firstIcon.getReplacementImage();
                    if (replacedImg != null) {
                        if (replacedImg.getElementType().equals(ElementType.VIDEO)) {
                            playVideo(replacedImg.getSrcPath());
                            mShadowLayout.setVisibility(View.INVISIBLE);
                            jzPlayer.setVisibility(View.VISIBLE);
                        } else {
                            mShadowLayout.setVisibility(View.VISIBLE);
                            jzPlayer.setVisibility(View.INVISIBLE);
                        }
                    }
                    functionContainerForBackgroundScroll.setVisibility(View.GONE);
                    functionContainerForBackground.setVisibility(View.GONE);
                    functionContainerForShotImage.setVisibility(View.GONE);
                    functionContainerForAbstractIcon.setVisibility(View.GONE);
                    functionContainerForInlayImage.setVisibility(View.GONE);
                    functionContainerForVideo.setVisibility(View.GONE);
                    functionContainerForImageResponse.setVisibility(View.GONE);
                    functionContainerForIconGroup.setVisibility(View.GONE);
                    functionContainerForCheckIcon.setVisibility(View.GONE);
                    functionContainForTipsIcon.setVisibility(View.GONE);
                    functionContainerForAsrContent.setVisibility(View.GONE);
                    // The error-response panel is shown on the right, and every left panel is
                    // hidden for this type.
                    functionContainerForImageResponseError.setVisibility(View.VISIBLE);
                    iconGroupFunContainer.setVisibility(View.GONE);

                    functionLeftContainerForBackground.setVisibility(View.GONE);
                    functionLeftContainerForAbstractIcon.setVisibility(View.GONE);
                    functionLeftContainerForIconGroup.setVisibility(View.GONE);
                    functionLeftContainerForImageResponse.setVisibility(View.GONE);
                    functionLeftContainerForShotImage.setVisibility(View.GONE);
                    functionLeftContainerForVideo.setVisibility(View.GONE);
                    functionLeftContainerForInlayImage.setVisibility(View.GONE);
                    functionLeftContainerForTipsIcon.setVisibility(View.GONE);

                    // The error-response click limit is shown on the tips-icon click-limit button.
                    setTimesBackground(btnSetClickTimesLimitForTipsIcon, iconGroup.getMaxReadTimes());
                }
            }

        }

    }
}
