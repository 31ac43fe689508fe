package com.telritra.android.maker.ui.activity.make;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import cn.jzvd.JzvdStd;
import com.lihang.ShadowLayout;
import com.telritra.android.bean.Icon;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.IconType;
import com.telritra.android.bean.ReplacementImage;
import com.telritra.android.enums.ElementType;
import com.telritra.android.maker.R;
import com.telritra.android.maker.adpater.make.ChildStoryGroupAdapter;
import com.telritra.android.maker.contract.AsrChildScenePresenter;
import com.telritra.android.maker.contract.AsrChildSceneView;
import com.telritra.android.maker.ui.fragment.FragmentDialogSelectIcon;
import com.telritra.android.ui.activity.BasePresenterActivity;

public class AsrChildSceneActivity extends BasePresenterActivity<AsrChildSceneView> implements ChildStoryGroupAdapter.OnIconGroupClickListener, AsrChildScenePresenter, FragmentDialogSelectIcon.IconSelectListener, ChildStoryGroupAdapter.OnEditModeListener, View.OnClickListener, View.OnLongClickListener {

    @BindView(5007)
    View btnAddTipsForAbstractIcon;
    @BindView(5026)
    View btnAddTipsForImageRespond;
    @BindView(5031)
    View btnAddTipsForInlayImage;
    @BindView(5040)
    View btnAddTipsForShotImage;
    @BindView(5045)
    View btnAddTipsForVideo;
    @BindView(5290)
    View btnFrameOrNoForInlayImage;
    @BindView(5295)
    View btnFrameOrNoForTipsIcon;
    @BindView(5385)
    CheckBox btnSetCanBeUsedInT1ToT3ForAbstractIcon;
    @BindView(5390)
    CheckBox btnSetCanBeUsedInT1ToT3ForInlayImage;
    @BindView(5395)
    CheckBox btnSetCanBeUsedInT1ToT3ForShotImage;

    @BindView(R.id.btn_set_clickTimesLimit_for_abstractIcon)
    View btnSetClickTimesLimitForAbstractIcon;
    @BindView(5411)
    View btnSetClickTimesLimitForInlayImage;
    @BindView(5416)
    View btnSetClickTimesLimitForShotImage;
    @BindView(5421)
    View btnSetClickTimesLimitForTipsIcon;
    @BindView(5426)
    View btnSetClickTimesLimitForVideo;
    @BindView(5431)
    View btnSetCornerRadiusForInlayImage;
    @BindView(5436)
    View btnSetCornerRadiusForTipsIcon;
    @BindView(5467)
    CheckBox btnSetTimerForAbstractIcon;

    @BindView(R.id.btn_set_timer_for_image_respond)
    CheckBox btnSetTimerForImageRespond;
    @BindView(5486)
    CheckBox btnSetTimerForInlayImage;
    @BindView(5495)
    CheckBox btnSetTimerForShotImage;
    @BindView(5500)
    CheckBox btnSetTimerForVideo;
    @BindView(5903)
    View functionContainForTipsIcon;
    @BindView(5868)
    View functionContainerForAbstractIcon;
    @BindView(5872)
    View functionContainerForAsrContent;
    @BindView(5874)
    View functionContainerForBackground;
    @BindView(5879)
    View functionContainerForCheckIcon;
    @BindView(5882)
    View functionContainerForIconGroup;
    @BindView(5887)
    View functionContainerForImageResponse;
    @BindView(5890)
    View functionContainerForImageResponseError;
    @BindView(5892)
    View functionContainerForInlayImage;
    @BindView(5898)
    View functionContainerForShotImage;
    @BindView(5908)
    View functionContainerForVideo;
    @BindView(6227)
    View functionLeftContainerForAbstractIconImage;
    @BindView(6232)
    View functionLeftContainerForBackground;
    @BindView(6241)
    View functionLeftContainerForIconGroup;
    @BindView(6246)
    View functionLeftContainerForImageResponse;
    @BindView(6251)
    View functionLeftContainerForInlayImage;
    @BindView(6260)
    View functionLeftContainerForShotImage;
    @BindView(6265)
    View functionLeftContainerForTipsIcon;
    @BindView(6270)
    View functionLeftContainerForVideo;
    @BindView(5981)
    View iconGroupFunContainer;
    @BindView(6188)
    JzvdStd jzPlayer;
    @BindView(6640)
    ShadowLayout mShadowLayout;
    @BindView(6785)
    TextView tvAfterPlayingDismiss;

    /**
     * Index of the selected group. Tip voice lookups in the display code read it, so it has to be
     * updated before a refresh.
     */
    int iconGroupIndex = 0;

    // Shows the function panels that match the type of the group's single icon
    private void applyIconGroupVisibility(IconGroup group) {
        if (hasSingleIcon(group)) {
            // Safe to take the first icon because the enclosing check guarantees exactly one. The
            // branch is chosen from this icon alone.
            Icon icon = getFirstIcon(group);
            // Runs before the type dispatch, so the timer checkbox state is current before any
            // branch calls updateTimerButton on its own checkbox.
            refreshTimerCheckBox();
            // Abstract and extended-abstract icons are tested through their own flags before the
            // IconType chain, so they take this branch whatever getIconType returns.
            if (icon.isAbsIcon() || icon.isExAbsIcon()) {
                functionContainerForBackground.setVisibility(View.GONE);
                functionContainerForShotImage.setVisibility(View.GONE);
                functionContainerForAbstractIcon.setVisibility(View.VISIBLE);
                functionContainerForInlayImage.setVisibility(View.GONE);
                functionContainerForAsrContent.setVisibility(View.GONE);
                functionContainerForVideo.setVisibility(View.GONE);
                functionContainerForImageResponse.setVisibility(View.GONE);
                functionContainerForIconGroup.setVisibility(View.GONE);
                iconGroupFunContainer.setVisibility(View.GONE);
                functionContainerForCheckIcon.setVisibility(View.GONE);
                functionContainForTipsIcon.setVisibility(View.GONE);
                functionContainerForImageResponseError.setVisibility(View.GONE);
                functionLeftContainerForBackground.setVisibility(View.GONE);
                functionLeftContainerForAbstractIconImage.setVisibility(View.VISIBLE);
                functionLeftContainerForImageResponse.setVisibility(View.GONE);
                functionLeftContainerForShotImage.setVisibility(View.GONE);
                functionLeftContainerForVideo.setVisibility(View.GONE);
                functionLeftContainerForInlayImage.setVisibility(View.GONE);
                functionLeftContainerForIconGroup.setVisibility(View.GONE);
                functionLeftContainerForTipsIcon.setVisibility(View.GONE);
                // Tip voice, timer and click limit are looked up by iconGroupIndex, not by the
                // group argument. The index must point at this group before the method runs, or
                // the buttons reflect another group.
                setTipsBackground(btnAddTipsForAbstractIcon, getTipVoice(iconGroupIndex));
                updateTimerButton(btnSetTimerForAbstractIcon);
                // The click-times button colour follows the group's maxReadTimes, so it is a
                // per-group setting even when the group holds one icon.
                setBackgroundColorIndex(btnSetClickTimesLimitForAbstractIcon, group.getMaxReadTimes());

                // The inlay-image curtain is refreshed here too, although the inlay container
                // stays hidden in this branch.
                refreshCurtainForInlayImage();
                // The T1 to T3 checkbox only means something in draw mode. Outside it the checkbox
                // is INVISIBLE rather than GONE, so it still takes its space and the layout around
                // it does not shift.
                if (isDrawMode()) {
                    btnSetCanBeUsedInT1ToT3ForAbstractIcon.setVisibility(View.VISIBLE);
                    btnSetCanBeUsedInT1ToT3ForAbstractIcon.setChecked(icon.isUseInPalace());

                } else {
                    btnSetCanBeUsedInT1ToT3ForAbstractIcon.setVisibility(View.INVISIBLE);
                }
            } else {
                // InlayImageIcon and ReplacedShotIcon share one editor panel and one set of
                // buttons.
                if (icon.getIconType().equals(IconType.InlayImageIcon) || icon.getIconType().equals(IconType.ReplacedShotIcon)) {
                    // A replacement may be a video or an image. A video plays in the player with
                    // the shadow layout hidden. Anything else shows the shadow layout with the
                    // player hidden. With no replacement, neither view is touched and both keep
                    // their earlier state.
                    ReplacementImage replacementImage = icon.getReplacementImage();
                    if (replacementImage != null) {
                        if (replacementImage.getElementType().equals(ElementType.VIDEO)) {
                            playVideo(replacementImage.getSrcPath());
                            // INVISIBLE rather than GONE keeps the preview area's size steady when
                            // switching between image and video replacements.
                            mShadowLayout.setVisibility(View.INVISIBLE);
                            jzPlayer.setVisibility(View.VISIBLE);
                        } else {
                            mShadowLayout.setVisibility(View.VISIBLE);
                            jzPlayer.setVisibility(View.INVISIBLE);
                        }
                    }
                    // Corner radius and frame style are pushed to the buttons before the panels
                    // become visible, so the panel never appears with stale values. getIconStyle
                    // is dereferenced without a null check, so an inlay icon must carry a style.
                    setCornerStyle(btnSetCornerRadiusForInlayImage, icon.getCornerRadius());
                    updateInlayStyle(btnFrameOrNoForInlayImage, icon.getIconStyle().getInlayStyleEnum());
                    functionContainerForBackground.setVisibility(View.GONE);
                    functionContainerForShotImage.setVisibility(View.GONE);
                    functionContainerForAbstractIcon.setVisibility(View.GONE);
                    functionContainerForInlayImage.setVisibility(View.VISIBLE);
                    functionContainerForAsrContent.setVisibility(View.GONE);
                    functionContainerForVideo.setVisibility(View.GONE);
                    functionContainerForImageResponse.setVisibility(View.GONE);
                    functionContainerForIconGroup.setVisibility(View.GONE);
                    iconGroupFunContainer.setVisibility(View.GONE);
                    functionContainerForCheckIcon.setVisibility(View.GONE);
                    functionContainForTipsIcon.setVisibility(View.GONE);
                    functionContainerForImageResponseError.setVisibility(View.GONE);
                    functionLeftContainerForBackground.setVisibility(View.GONE);
                    functionLeftContainerForAbstractIconImage.setVisibility(View.GONE);
                    functionLeftContainerForImageResponse.setVisibility(View.GONE);
                    functionLeftContainerForShotImage.setVisibility(View.GONE);
                    functionLeftContainerForVideo.setVisibility(View.GONE);
                    functionLeftContainerForInlayImage.setVisibility(View.VISIBLE);
                    functionLeftContainerForIconGroup.setVisibility(View.GONE);
                    functionLeftContainerForTipsIcon.setVisibility(View.GONE);
                    setTipsBackground(btnAddTipsForInlayImage, getTipVoice(iconGroupIndex));
                    updateTimerButton(btnSetTimerForInlayImage);
                    setBackgroundColorIndex(btnSetClickTimesLimitForInlayImage, group.getMaxReadTimes());
                    refreshCurtainForInlayImage();
                    if (isDrawMode()) {
                        btnSetCanBeUsedInT1ToT3ForInlayImage.setVisibility(View.VISIBLE);
                        btnSetCanBeUsedInT1ToT3ForInlayImage.setChecked(icon.isUseInPalace());
                    } else {
                        btnSetCanBeUsedInT1ToT3ForInlayImage.setVisibility(View.INVISIBLE);
                    }
                } else if (icon.getIconType().equals(IconType.AsrContentIcon)) {
                    ReplacementImage replacementImage = icon.getReplacementImage();
                    if (replacementImage != null) {
                        if (replacementImage.getElementType().equals(ElementType.VIDEO)) {
                            playVideo(replacementImage.getSrcPath());
                            mShadowLayout.setVisibility(View.INVISIBLE);
                            jzPlayer.setVisibility(View.VISIBLE);
                        } else {
                            mShadowLayout.setVisibility(View.VISIBLE);
                            jzPlayer.setVisibility(View.INVISIBLE);
                        }
                    }
                    functionContainerForBackground.setVisibility(View.GONE);
                    functionContainerForShotImage.setVisibility(View.GONE);
                    functionContainerForAbstractIcon.setVisibility(View.GONE);
                    functionContainerForInlayImage.setVisibility(View.GONE);
                    functionContainerForAsrContent.setVisibility(View.VISIBLE);
                    functionContainerForVideo.setVisibility(View.GONE);
                    functionContainerForImageResponse.setVisibility(View.GONE);
                    functionContainerForIconGroup.setVisibility(View.GONE);
                    iconGroupFunContainer.setVisibility(View.GONE);
                    functionContainerForCheckIcon.setVisibility(View.GONE);
                    functionContainForTipsIcon.setVisibility(View.GONE);
                    functionContainerForImageResponseError.setVisibility(View.GONE);
                    functionLeftContainerForBackground.setVisibility(View.GONE);
                    functionLeftContainerForAbstractIconImage.setVisibility(View.GONE);
                    functionLeftContainerForImageResponse.setVisibility(View.GONE);
                    functionLeftContainerForShotImage.setVisibility(View.GONE);
                    functionLeftContainerForVideo.setVisibility(View.GONE);
                    functionLeftContainerForInlayImage.setVisibility(View.GONE);
                    functionLeftContainerForIconGroup.setVisibility(View.GONE);
                    functionLeftContainerForTipsIcon.setVisibility(View.GONE);
                    setTipsBackground(btnAddTipsForInlayImage, getTipVoice(iconGroupIndex));
                    updateTimerButton(btnSetTimerForInlayImage);
                    setBackgroundColorIndex(btnSetClickTimesLimitForInlayImage, group.getMaxReadTimes());
                    refreshCurtainForInlayImage();
                    if (isDrawMode()) {
                        btnSetCanBeUsedInT1ToT3ForInlayImage.setVisibility(View.VISIBLE);
                        btnSetCanBeUsedInT1ToT3ForInlayImage.setChecked(icon.isUseInPalace());
                    } else {
                        btnSetCanBeUsedInT1ToT3ForInlayImage.setVisibility(View.INVISIBLE);
                    }
                } else if (icon.getIconType().equals(IconType.ImageResponseIcon)) {
                    ReplacementImage replacementImage = icon.getReplacementImage();
                    if (replacementImage != null) {
                        if (replacementImage.getElementType().equals(ElementType.VIDEO)) {
                            playVideo(replacementImage.getSrcPath());
                            mShadowLayout.setVisibility(View.INVISIBLE);
                            jzPlayer.setVisibility(View.VISIBLE);
                        } else {
                            mShadowLayout.setVisibility(View.VISIBLE);
                            jzPlayer.setVisibility(View.INVISIBLE);
                        }
                    }
                    functionContainerForBackground.setVisibility(View.GONE);
                    functionContainerForShotImage.setVisibility(View.GONE);
                    functionContainerForAbstractIcon.setVisibility(View.GONE);
                    functionContainerForInlayImage.setVisibility(View.GONE);
                    functionContainerForAsrContent.setVisibility(View.GONE);
                    functionContainerForVideo.setVisibility(View.GONE);
                    functionContainerForImageResponse.setVisibility(View.VISIBLE);
                    functionContainerForIconGroup.setVisibility(View.GONE);
                    iconGroupFunContainer.setVisibility(View.GONE);
                    functionContainerForCheckIcon.setVisibility(View.GONE);
                    functionContainForTipsIcon.setVisibility(View.GONE);
                    functionContainerForImageResponseError.setVisibility(View.GONE);
                    functionLeftContainerForBackground.setVisibility(View.GONE);
                    functionLeftContainerForAbstractIconImage.setVisibility(View.GONE);
                    functionLeftContainerForImageResponse.setVisibility(View.VISIBLE);
                    functionLeftContainerForShotImage.setVisibility(View.GONE);
                    functionLeftContainerForVideo.setVisibility(View.GONE);
                    functionLeftContainerForInlayImage.setVisibility(View.GONE);
                    functionLeftContainerForIconGroup.setVisibility(View.GONE);
                    functionLeftContainerForTipsIcon.setVisibility(View.GONE);
                    setTipsBackground(btnAddTipsForImageRespond, getTipVoice(iconGroupIndex));
                    updateTimerButton(btnSetTimerForImageRespond);
                } else if (icon.getIconType().equals(IconType.ShotIcon)) {
                    functionContainerForBackground.setVisibility(View.GONE);
                    functionContainerForShotImage.setVisibility(View.VISIBLE);
                    functionContainerForAbstractIcon.setVisibility(View.GONE);
                    functionContainerForInlayImage.setVisibility(View.GONE);
                    functionContainerForAsrContent.setVisibility(View.GONE);
                    functionContainerForVideo.setVisibility(View.GONE);
                    functionContainerForImageResponse.setVisibility(View.GONE);
                    functionContainerForIconGroup.setVisibility(View.GONE);
                    iconGroupFunContainer.setVisibility(View.GONE);
                    functionContainerForCheckIcon.setVisibility(View.GONE);
                    functionContainForTipsIcon.setVisibility(View.GONE);
                    functionContainerForImageResponseError.setVisibility(View.GONE);
                    functionLeftContainerForBackground.setVisibility(View.GONE);
                    functionLeftContainerForAbstractIconImage.setVisibility(View.GONE);
                    functionLeftContainerForImageResponse.setVisibility(View.GONE);
                    functionLeftContainerForShotImage.setVisibility(View.VISIBLE);
                    functionLeftContainerForVideo.setVisibility(View.GONE);
                    functionLeftContainerForInlayImage.setVisibility(View.GONE);
                    functionLeftContainerForIconGroup.setVisibility(View.GONE);
                    functionLeftContainerForTipsIcon.setVisibility(View.GONE);
                    setTipsBackground(btnAddTipsForShotImage, getTipVoice(iconGroupIndex));
                    updateTimerButton(btnSetTimerForShotImage);
                    // The mask button mirrors the icon's background-mask flag each time a shot
                    // icon is selected.
                    updateMaskButton(icon.isBackgroundMask());
                    setBackgroundColorIndex(btnSetClickTimesLimitForShotImage, group.getMaxReadTimes());

                    if (isDrawMode()) {
                        btnSetCanBeUsedInT1ToT3ForShotImage.setVisibility(View.VISIBLE);
                        btnSetCanBeUsedInT1ToT3ForShotImage.setChecked(icon.isUseInPalace());
                    } else {
                        btnSetCanBeUsedInT1ToT3ForShotImage.setVisibility(View.INVISIBLE);
                    }

                } else if (icon.getIconType().equals(IconType.VideoIcon)) {
                    functionContainerForBackground.setVisibility(View.GONE);
                    functionContainerForShotImage.setVisibility(View.GONE);
                    functionContainerForAbstractIcon.setVisibility(View.GONE);
                    functionContainerForInlayImage.setVisibility(View.GONE);
                    functionContainerForAsrContent.setVisibility(View.GONE);
                    functionContainerForVideo.setVisibility(View.VISIBLE);
                    functionContainerForImageResponse.setVisibility(View.GONE);
                    functionContainerForIconGroup.setVisibility(View.GONE);
                    functionContainerForCheckIcon.setVisibility(View.GONE);
                    functionContainForTipsIcon.setVisibility(View.GONE);
                    iconGroupFunContainer.setVisibility(View.GONE);
                    functionContainerForImageResponseError.setVisibility(View.GONE);
                    mShadowLayout.setVisibility(View.GONE);
                    jzPlayer.setVisibility(View.VISIBLE);
                    functionLeftContainerForBackground.setVisibility(View.GONE);
                    functionLeftContainerForAbstractIconImage.setVisibility(View.GONE);
                    functionLeftContainerForImageResponse.setVisibility(View.GONE);
                    functionLeftContainerForShotImage.setVisibility(View.GONE);
                    functionLeftContainerForVideo.setVisibility(View.VISIBLE);
                    functionLeftContainerForInlayImage.setVisibility(View.GONE);
                    functionLeftContainerForIconGroup.setVisibility(View.GONE);
                    functionLeftContainerForTipsIcon.setVisibility(View.GONE);


                    // The video sub-object may be null. The play-type and frame-type buttons are
                    // then left as they were, while the rest of the panel still refreshes.
                    if (icon.getVideoIcon() != null) {
                        setPlayTypeBackground(icon.getVideoIcon().getPlayVideoType());
                        setFrameType(icon.getVideoIcon().getFrameType());
                    }
                    setTipsBackground(btnAddTipsForVideo, getTipVoice(iconGroupIndex));
                    updateTimerButton(btnSetTimerForVideo);
                    setBackgroundColorIndex(btnSetClickTimesLimitForVideo, group.getMaxReadTimes());

                    // The curtain is refreshed before playback starts, and playVideo uses the
                    // icon's own source path rather than a replacement path.
                    refreshCurtainForVideo();
                    playVideo(icon.getSrcPath());
                    // The video branch drives the shot-image T1 to T3 checkbox.
                    if (isDrawMode()) {
                        btnSetCanBeUsedInT1ToT3ForShotImage.setVisibility(View.VISIBLE);
                        btnSetCanBeUsedInT1ToT3ForShotImage.setChecked(icon.isUseInPalace());
                    } else {
                        btnSetCanBeUsedInT1ToT3ForShotImage.setVisibility(View.INVISIBLE);
                    }
                } else if (icon.getIconType().equals(IconType.CheckIcon)) {
                    functionContainerForBackground.setVisibility(View.GONE);
                    functionContainerForShotImage.setVisibility(View.GONE);
                    functionContainerForAbstractIcon.setVisibility(View.GONE);
                    functionContainerForInlayImage.setVisibility(View.GONE);
                    functionContainerForAsrContent.setVisibility(View.GONE);
                    functionContainerForVideo.setVisibility(View.GONE);
                    functionContainerForImageResponse.setVisibility(View.GONE);
                    functionContainerForIconGroup.setVisibility(View.GONE);
                    functionContainerForCheckIcon.setVisibility(View.VISIBLE);
                    functionContainForTipsIcon.setVisibility(View.GONE);
                    iconGroupFunContainer.setVisibility(View.GONE);
                    functionContainerForImageResponseError.setVisibility(View.GONE);
                    mShadowLayout.setVisibility(View.VISIBLE);
                    jzPlayer.setVisibility(View.GONE);
                    functionLeftContainerForBackground.setVisibility(View.GONE);
                    functionLeftContainerForAbstractIconImage.setVisibility(View.GONE);
                    functionLeftContainerForImageResponse.setVisibility(View.GONE);
                    functionLeftContainerForShotImage.setVisibility(View.GONE);
                    functionLeftContainerForVideo.setVisibility(View.GONE);
                    functionLeftContainerForInlayImage.setVisibility(View.GONE);
                    functionLeftContainerForTipsIcon.setVisibility(View.GONE);
                    functionLeftContainerForIconGroup.setVisibility(View.GONE);

                } else if (icon.getIconType().equals(IconType.TipsIcon)) {
                    ReplacementImage replacementImage = icon.getReplacementImage();
                    if (replacementImage != null) {
                        if (replacementImage.getElementType().equals(ElementType.VIDEO)) {
                            playVideo(replacementImage.getSrcPath());
                            mShadowLayout.setVisibility(View.INVISIBLE);
                            jzPlayer.setVisibility(View.VISIBLE);
                        } else {
                            mShadowLayout.setVisibility(View.VISIBLE);
                            jzPlayer.setVisibility(View.INVISIBLE);
                        }
                    }

                    setCornerStyle(btnSetCornerRadiusForTipsIcon, icon.getCornerRadius());
                    updateInlayStyle(btnFrameOrNoForTipsIcon, icon.getIconStyle().getInlayStyleEnum());
                    functionContainerForBackground.setVisibility(View.GONE);
                    functionContainerForShotImage.setVisibility(View.GONE);
                    functionContainerForAbstractIcon.setVisibility(View.GONE);
                    functionContainerForInlayImage.setVisibility(View.GONE);
                    functionContainerForAsrContent.setVisibility(View.GONE);
                    functionContainerForVideo.setVisibility(View.GONE);
                    functionContainerForImageResponse.setVisibility(View.GONE);
                    functionContainerForIconGroup.setVisibility(View.GONE);
                    functionContainerForCheckIcon.setVisibility(View.GONE);
                    functionContainForTipsIcon.setVisibility(View.VISIBLE);
                    iconGroupFunContainer.setVisibility(View.GONE);
                    functionContainerForImageResponseError.setVisibility(View.GONE);
                    functionLeftContainerForBackground.setVisibility(View.GONE);
                    functionLeftContainerForAbstractIconImage.setVisibility(View.GONE);
                    functionLeftContainerForImageResponse.setVisibility(View.GONE);
                    functionLeftContainerForShotImage.setVisibility(View.GONE);
                    functionLeftContainerForVideo.setVisibility(View.GONE);
                    functionLeftContainerForInlayImage.setVisibility(View.GONE);
                    functionLeftContainerForIconGroup.setVisibility(View.GONE);
                    functionLeftContainerForTipsIcon.setVisibility(View.VISIBLE);
                    // For tips icons only the click-times limit is refreshed. Tip voice and timer
                    // are not set in this branch.
                    setBackgroundColorIndex(btnSetClickTimesLimitForTipsIcon, group.getMaxReadTimes());
                } else if (icon.getIconType().equals(IconType.ErrorImageResponseIcon)) {
                    ReplacementImage replacementImage = icon.getReplacementImage();
                    if (replacementImage != null) {
                        if (replacementImage.getElementType().equals(ElementType.VIDEO)) {
                            playVideo(replacementImage.getSrcPath());
                            mShadowLayout.setVisibility(View.INVISIBLE);
                            jzPlayer.setVisibility(View.VISIBLE);
                        } else {
                            mShadowLayout.setVisibility(View.VISIBLE);
                            jzPlayer.setVisibility(View.INVISIBLE);
                        }
                    }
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
                    functionContainerForImageResponseError.setVisibility(View.VISIBLE);
                    iconGroupFunContainer.setVisibility(View.GONE);
                    functionLeftContainerForBackground.setVisibility(View.GONE);
                    functionLeftContainerForIconGroup.setVisibility(View.GONE);
                    functionLeftContainerForImageResponse.setVisibility(View.GONE);
                    functionLeftContainerForShotImage.setVisibility(View.GONE);
                    functionLeftContainerForVideo.setVisibility(View.GONE);
                    functionLeftContainerForInlayImage.setVisibility(View.GONE);
                    functionLeftContainerForTipsIcon.setVisibility(View.GONE);
                    // This uses the same button as the TipsIcon branch, so both types show the
                    // limit on one control.
                    setBackgroundColorIndex(btnSetClickTimesLimitForTipsIcon, group.getMaxReadTimes());

                }
            }
        }
    }

    /**
     * Entry point when the selected group changes. It picks between the single-icon panels and the
     * group panel from the icon count, so one group never shows both.
     */
    private void refreshGroupDisplay(IconGroup group) {
        if (hasSingleIcon(group)) {
            // The label is reset to its default text on every refresh before the type check, so a
            // group shown after an AsrContentIcon group does not keep the looping text.
            tvAfterPlayingDismiss.setText("播放后消失");
            // Only an AsrContentIcon as the single icon switches the label to the looping text.
            // Every other single-icon type keeps the default set just above.
            if (getFirstIcon(group).getIconType().equals(IconType.AsrContentIcon)) {
                tvAfterPlayingDismiss.setText("循环播放");
            }
            // Visibility is applied after the label text is chosen, so the panel that becomes
            // visible already carries the right text.
            applyIconGroupVisibility(group);
        } else if (hasMultipleIcons(group)) {
            showIconGroupPanel(group);
        }
    }

}
