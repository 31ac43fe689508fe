/*
 * Connects an EditStoryActivity to its inflated layout. The constructor finds every widget under a
 * root view by resource id and stores the typed references in the activity's fields. It also
 * attaches listeners that forward clicks and checked-state changes to the activity's handler
 * methods. Every view that gets a listener is also kept in a private field of this binding, so
 * unbind can later detach each listener and drop the references held on both sides. The
 * constructor runs once, on the UI thread, and unbind may run only once after it. Many buttons
 * share one handler, so a handler can tell which button fired only from the view it receives.
 */
package com.telritra.android.maker.ui.activity.make;

import alx.cropimageview.CropImageView;
import alx.cropimageview.MosaicView;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lihang.ShadowLayout;
import com.telritra.android.maker.R;
import com.telritra.android.maker.widget.CusVideoPlayer;
import com.telritra.android.maker.widget.DragView;
import com.telritra.android.maker.widget.DrawViewPage;
import com.telritra.android.maker.widget.GridView;
import com.telritra.android.maker.widget.GuideBar;
import com.telritra.android.maker.widget.SelectRectangleImg;

import pl.droidsonroids.gif.GifImageView;

/**
 * Implements ButterKnife's Unbinder, so the owner can hold this object through that interface and
 * release everything with a single unbind call. Between construction and unbind, this object and
 * the activity refer to the same view objects.
 */
public class EditStoryActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from the end of the constructor until unbind. Unbind treats null here as the
     * "already cleared" marker, so nothing else should reset it, or a later unbind would throw.
     */
    private EditStoryActivity target;

    /**
     * Each viewXxx field keeps the exact view a listener was attached to. Unbind nulls the
     * activity's fields before it detaches listeners, and several listened views are never stored
     * on the activity at all. These fields are therefore the only handles left for removing the
     * listeners.
     */
    private View viewBtnEditTextForBackground;
    private View viewBtnEditVoiceForBackground;
    private View viewBtnAddAbstractIconForBackground;
    private View viewBtnAddShotIconForBackground;
    private View viewBtnAddInlayIconForBackground;
    private View viewBtnSetAsrTimesForBackground;
    private View viewBtnChangeClickViewTipTypeForBackground;
    private View viewBtnSetInputTimeoutForBackground;
    private View viewBtnEditImageResponseForBackground;
    private View viewBtnAddAsrChildSceneForBackground;
    private View viewBtnAddUploadChildSceneForBackground;
    private View viewBtnAddDrawChildSceneForBackground;
    /**
     * Named after its id like the rest, but without the ForBackground suffix because the id
     * btn_add_asr_show_content has none. Unbind clears it with setOnClickListener(null) like the
     * other plain buttons.
     */
    private View viewBtnAddAsrShowContent;
    private View viewBtnAddSelectionChildSceneForBackground;
    private View viewBtnEditMaskForBackground;
    private View viewBtnSetOutputTimeoutForBackground;
    private View viewBtnGridViewForBackground;
    private View viewBtnChangeClickTimesForBackground;
    private View viewBtnSetStarsMultipleForBackground;
    private View viewBtnAddVideoForBackground;
    /**
     * This view and the abandon-question view below are CheckBoxes that carry a checked-change
     * listener rather than a click listener. Unbind must cast them to CompoundButton to detach it,
     * and a click-listener reset would leave the checked-change listener in place.
     */
    private View viewBtnDimImageForBackground;
    private View viewBtnAbandonQuestionForBackground;
    private View viewBtnSetClickTimesLimitForBackground;
    private View viewBtnAddTipsForBackground;
    /**
     * Holds the view for id btn_type_for_background. The activity stores that same view as
     * btnSetScoreTypeForBackground, so the two names refer to one object.
     */
    private View viewBtnTypeForBackground;
    private View viewBtnChangeClickViewTypeForBackground;
    private View viewBtnChangePageTypeForBackground;
    private View viewBtnEditTextForShotImage;
    private View viewBtnEditVoiceForShotImage;
    private View viewBtnAddAssistantForShotImage;
    private View viewBtnDimImageForShotImage;
    /**
     * Like the dim image views, this shot-image view and the two other "T1ToT3" views for the
     * abstract icon and the inlay image hold checked-change listeners. Unbind detaches them
     * through a CompoundButton cast.
     */
    private View viewBtnSetCanBeUsedInT1ToT3ForShotImage;
    private View viewBtnSetClickTimesLimitForShotImage;
    private View viewBtnAddTipsForShotImage;
    /**
     * Refers to a CheckBox, yet it carries a debounced click listener, as do the other set-timer
     * views for the abstract icon, inlay image, video, image respond and icon group. Unbind
     * therefore clears these with setOnClickListener(null) and not with the checked-change form.
     */
    private View viewBtnSetTimerForShotImage;
    private View viewBtnIconMaskForShotImage;
    private View viewBtnEditTextForAbstractIcon;
    private View viewBtnEditVoiceForAbstractIcon;
    private View viewBtnAddAssistantForAbstractIcon;
    private View viewBtnSetCanBeUsedInT1ToT3ForAbstractIcon;
    private View viewBtnSetClickTimesLimitForAbstractIcon;
    private View viewBtnAddTipsForAbstractIcon;
    private View viewBtnSetTimerForAbstractIcon;
    private View viewBtnEditTextForInlayImage;
    private View viewBtnEditVoiceForInlayImage;
    private View viewBtnEditReplacedImageForInlayImage;
    private View viewBtnEditReplacedVideoForInlayImage;
    private View viewBtnAddAssistantForInlayImage;
    private View viewBtnDownloadImageForInlayImage;
    private View viewBtnSetCanBeUsedInT1ToT3ForInlayImage;
    /**
     * Together with viewBtnSetAllMaskBeforeForVideo, this CheckBox carries a checked-change
     * listener. Each one is routed to its own handler, setCurtainForInlayImage or
     * setCurtainForVideo, and not to a shared one.
     */
    private View viewBtnSetAllMaskBeforeForInlayImage;
    private View viewBtnSetClickTimesLimitForInlayImage;
    private View viewBtnAddTipsForInlayImage;
    private View viewBtnSetTimerForInlayImage;
    private View viewBtnBrushToolForInlayImage;
    private View viewBtnFrameOrNoForInlayImage;
    private View viewBtnSetCornerRadiusForInlayImage;
    private View viewBtnEditReplacedImageForAsrContent;
    private View viewBtnEditReplacedVideoForAsrContent;
    private View viewBtnDownloadImageForArsContent;
    private View viewBtnAddAssistantForVideo;
    private View viewBtnSetAllMaskBeforeForVideo;
    private View viewBtnSetClickTimesLimitForVideo;
    private View viewBtnSetPlayTypeForVideo;
    private View viewBtnSetFrameTypeForVideo;
    private View viewBtnAddTipsForVideo;
    private View viewBtnSetTimerForVideo;
    private View viewBtnEditTextForImageResponse;
    private View viewBtnEditVoiceForImageResponse;
    private View viewBtnEditReplacedImageForImageResponse;
    private View viewBtnDownloadImageForImageResponse;
    private View viewBtnAddTipsForImageRespond;
    private View viewBtnSetTimerForImageRespond;
    private View viewBtnBrushToolForImageResponse;
    private View viewBtnEditTextForImageResponseError;
    private View viewBtnEditVoiceForImageResponseError;
    private View viewBtnEditReplacedImageForImageResponseError;
    private View viewBtnDownloadImageForImageResponseError;
    private View viewBtnBrushToolForImageResponseError;
    private View viewBtnBrushToolForCheckIcon;
    private View viewBtnEditTextForTipsIcon;
    private View viewBtnEditVoiceForTipsIcon;
    private View viewBtnEditReplacedImageForTipsIcon;
    private View viewBtnEditReplacedVideoForTipsIcon;
    private View viewBtnDownloadImageForTipsIcon;
    private View viewBtnSetClickTimesLimitForTipsIcon;
    private View viewBtnSetCornerRadiusForTipsIcon;
    private View viewBtnFrameOrNoForTipsIcon;
    private View viewBtnEditTextForIconGroup;
    private View viewBtnEditVoiceForIconGroup;
    private View viewBtnSetTimerForIconGroup;
    private View viewBtnAddTipsForIconGroup;
    /**
     * Holds the text_layout container, which is clickable and routed to editText just like the
     * edit-text buttons. It is a container view, not a button.
     */
    private View viewTextLayout;
    private View viewTvGifDismiss;
    private View viewTvGifStopFirstFrame;
    private View viewTvGifInfinite;
    private View viewTvGifFinite;
    private View viewRlBrushToolForBackground;
    private View viewPasteChildSceneForBackground;
    private View viewChangeNextQuestionTypeForBackground;
    private View viewRlMustClickOrderForBackground;
    private View viewTvAfterPlayingDismiss;
    /**
     * From here to the end of the list, the fields belong to views that are bound only to attach a
     * handler. The activity keeps no field for them, so the binding holds their only reference and
     * unbind is the only place their listeners are removed.
     */
    private View viewBtnEditTextForCheckIcon;
    private View viewBtnEditVoiceForCheckIcon;
    private View viewBtnEditVoiceForVideo;
    private View viewBtnAddCheckIconForBackground;
    private View viewBtnAddTipsIconTypeForBackground;
    private View viewBtnChangeBackground;
    private View viewBtnTakePhotoForChangeBackground;
    private View viewBtnDownloadImageForCheckIcon;
    private View viewBtnEditReplacedVideoForCheckIcon;
    private View viewBtnImageResponseError;
    private View viewBtnEditReplacedVideoForImageResponse;
    private View viewBtnEditReplacedVideoForImageResponseError;
    private View viewBtnEditReplacedImageForCheckIcon;
    private View viewBtnMerge;
    private View viewBtnCopy;
    private View viewTvGifFirstFrame;
    private View viewTvStaticStay;
    private View viewTvStaticDismiss;
    private View viewTvVideoFirstFrame;
    private View viewTvVideoTailFrame;
    private View viewBtnSplit;
    private View viewBtnDelete;

    /**
     * Binds everything in one pass over the source view, which must contain every id used here.
     * Utils.findRequiredView throws IllegalStateException when an id is absent, and the typed
     * lookups and castView also throw when the view has another class. On such a failure the
     * activity fields assigned so far stay set, but no binding object comes back, so unbind can
     * never clear them.
     */
    @UiThread
    public EditStoryActivity_ViewBinding(final EditStoryActivity target, View source) {
        // Stored first so that unbind can reach the activity. The listener classes below do not
        // read this field; they capture the final constructor parameter, so they keep calling into
        // the activity until unbind detaches them.
        this.target = target;

        // A scratch reference reused by every listener-bearing lookup. Each block assigns it,
        // copies it into the activity field and the matching binding field, and attaches the
        // listener before the next block overwrites it. Earlier listeners are therefore unaffected
        // by the reuse.
        View view;
        // Plain lookups like this one only cast to the named class and assign the result. The
        // quoted description is used solely in the exception message when the id is missing or the
        // class does not match.
        target.llLeftLayout = Utils.findRequiredViewAsType(source, R.id.left_layout, "field 'llLeftLayout'", LinearLayout.class);
        target.functionContainer = Utils.findRequiredViewAsType(source, R.id.function_container, "field 'functionContainer'", RelativeLayout.class);
        target.functionContainerForBackgroundScroll = Utils.findRequiredViewAsType(source, R.id.function_container_for_background_scroll, "field 'functionContainerForBackgroundScroll'", ScrollView.class);
        // Looked up as a plain View with no cast, so the activity field may be declared as any
        // View-compatible type. This holds for all the function and left-function containers in
        // the sections that follow.
        target.functionContainerForBackground = Utils.findRequiredView(source, R.id.function_container_for_background, "field 'functionContainerForBackground'");
        target.functionLeftContainerForBackground = Utils.findRequiredView(source, R.id.left_function_container_for_background, "field 'functionLeftContainerForBackground'");
        // The description names both the field and the handler, so a missing id reports every
        // binding that needed it. The same view is then written to the activity field and to
        // viewBtnEditTextForBackground.
        view = Utils.findRequiredView(source, R.id.btn_edit_text_for_background, "field 'btnEditTextForBackground' and method 'editText'");
        target.btnEditTextForBackground = view;
        viewBtnEditTextForBackground = view;
        // DebouncingOnClickListener runs doClick only while a shared enabled flag is set. It
        // clears the flag and posts a task to the main thread that sets it again. A second click
        // arriving before that task runs, on this view or on any other debounced view, is dropped
        // rather than queued.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // editText receives the clicked view. It is shared by the edit-text buttons for
                // the background, shot image, abstract icon, inlay image, image response, image
                // response error, tips icon, icon group and check icon, and by the text_layout
                // container. For example, a tap on btn_edit_text_for_tips_icon calls editText with
                // that button, and its id is the only thing that sets it apart from the others.
                target.editText(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_edit_voice_for_background, "field 'btnEditVoiceForBackground' and method 'editVoice'");
        target.btnEditVoiceForBackground = view;
        viewBtnEditVoiceForBackground = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // editVoice takes no argument, so all nine voice buttons, including the check-icon
                // and video ones bound near the end, produce the identical call. Which element's
                // voice is edited cannot come from the button and must come from the activity's
                // own state.
                target.editVoice();
            }
        });
        // The activity field is btnAddAbstractForBackground, while the id and the binding field
        // say AbstractIcon. The description string uses the activity's field name, and that is the
        // name shown in a lookup failure message.
        view = Utils.findRequiredView(source, R.id.btn_add_abstract_icon_for_background, "field 'btnAddAbstractForBackground' and method 'editAbstractIcon'");
        target.btnAddAbstractForBackground = view;
        viewBtnAddAbstractIconForBackground = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // editAbstractIcon takes no argument, unlike the shot-icon and inlay-icon buttons
                // that follow, whose handlers receive the clicked view.
                target.editAbstractIcon();
            }
        });
        // editCut is also bound to btn_add_check_icon_for_background further down, and both pass
        // the clicked view. The id of that view is what separates adding a shot icon from adding a
        // check icon within one handler.
        view = Utils.findRequiredView(source, R.id.btn_add_shot_icon_for_background, "field 'btnAddShotIconForBackground' and method 'editCut'");
        target.btnAddShotIconForBackground = view;
        viewBtnAddShotIconForBackground = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.editCut(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add_inlay_icon_for_background, "field 'btnAddInlayIconForBackground' and method 'onAddInlayImageIcon'");
        target.btnAddInlayIconForBackground = view;
        viewBtnAddInlayIconForBackground = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onAddInlayImageIcon(clicked);
            }
        });
        // setAsrTime is called with no argument. The similarly named ASR-related buttons nearby go
        // to addASRChildScene and addAsrShowContent instead.
        view = Utils.findRequiredView(source, R.id.btn_set_asr_times_for_background, "field 'btnSetAsrTimesForBackground' and method 'setAsrTime'");
        target.btnSetAsrTimesForBackground = view;
        viewBtnSetAsrTimesForBackground = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setAsrTime();
            }
        });
        // changeClickViewTipType is a no-argument handler. The sibling type button,
        // btn_change_click_view_type_for_background, is bound further down to a separate method,
        // changeClickViewType.
        view = Utils.findRequiredView(source, R.id.btn_change_click_view_tip_type_for_background, "field 'btnChangeClickViewTipTypeForBackground' and method 'changeClickViewTipType'");
        target.btnChangeClickViewTipTypeForBackground = view;
        viewBtnChangeClickViewTipTypeForBackground = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.changeClickViewTipType();
            }
        });
        // setTimeOutForBackground is bound to both the input-timeout and the output-timeout
        // buttons. A tap on btn_set_output_timeout_for_background calls the same method as the
        // input one, passing that view, so only the view's id tells input from output.
        view = Utils.findRequiredView(source, R.id.btn_set_input_timeout_for_background, "field 'btnSetInputTimeoutForBackground' and method 'setTimeOutForBackground'");
        target.btnSetInputTimeoutForBackground = view;
        viewBtnSetInputTimeoutForBackground = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setTimeOutForBackground(clicked);
            }
        });
        // onEditImageResponseIcon is also bound to btn_image_response_error near the end. Both
        // pass the clicked view, which is the handler's only way to tell the two callers apart.
        view = Utils.findRequiredView(source, R.id.btn_edit_image_response_for_background, "field 'btnEditImageResponseForBackground' and method 'onEditImageResponseIcon'");
        target.btnEditImageResponseForBackground = view;
        viewBtnEditImageResponseForBackground = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onEditImageResponseIcon(clicked);
            }
        });
        // This is the first of four child-scene entries: ASR, upload, draw and the selection one
        // bound to addChildScene. Each gets its own handler, and each handler receives the clicked
        // view.
        view = Utils.findRequiredView(source, R.id.btn_add_asr_child_scene_for_background, "field 'btnAddAsrChildSceneForBackground' and method 'addASRChildScene'");
        target.btnAddAsrChildSceneForBackground = view;
        viewBtnAddAsrChildSceneForBackground = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.addASRChildScene(clicked);
            }
        });
        // The activity field is spelled btnAddUplaodChildSceneForBackground, and the description
        // string must match that spelling. The binding field uses the spelling Upload.
        view = Utils.findRequiredView(source, R.id.btn_add_upload_child_scene_for_background, "field 'btnAddUplaodChildSceneForBackground' and method 'addUploadChildScene'");
        target.btnAddUplaodChildSceneForBackground = view;
        viewBtnAddUploadChildSceneForBackground = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.addUploadChildScene(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add_draw_child_scene_for_background, "field 'btnAddDrawChildSceneForBackground' and method 'addDrawChildScene'");
        target.btnAddDrawChildSceneForBackground = view;
        viewBtnAddDrawChildSceneForBackground = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.addDrawChildScene(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add_asr_show_content, "field 'btnAddAsrShowContent' and method 'addAsrShowContent'");
        target.btnAddAsrShowContent = view;
        viewBtnAddAsrShowContent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.addAsrShowContent(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add_selection_child_scene_for_background, "field 'btnAddSelectionChildSceneForBackground' and method 'addChildScene'");
        target.btnAddSelectionChildSceneForBackground = view;
        viewBtnAddSelectionChildSceneForBackground = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.addChildScene(clicked);
            }
        });
        // The handler is the activity's method EditMaskForBackground, called without arguments. It
        // is a separate method from the icon-mask handler setIconMaskForShowImage used for shot
        // images.
        view = Utils.findRequiredView(source, R.id.btn_edit_mask_for_background, "field 'btnEditMaskForBackground' and method 'EditMaskForBackground'");
        target.btnEditMaskForBackground = view;
        viewBtnEditMaskForBackground = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.EditMaskForBackground();
            }
        });
        // Same handler as the input-timeout button above. A change to how setTimeOutForBackground
        // reads its argument affects both buttons.
        view = Utils.findRequiredView(source, R.id.btn_set_output_timeout_for_background, "field 'btnSetOutputTimeoutForBackground' and method 'setTimeOutForBackground'");
        target.btnSetOutputTimeoutForBackground = view;
        viewBtnSetOutputTimeoutForBackground = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setTimeOutForBackground(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_grid_view_for_background, "field 'btnGridViewForBackground' and method 'setGridViewForBackground'");
        target.btnGridViewForBackground = view;
        viewBtnGridViewForBackground = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setGridViewForBackground();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_change_click_times_for_background, "field 'btnChangeClickTimesForBackground' and method 'setClickTimesForBackground'");
        target.btnChangeClickTimesForBackground = view;
        viewBtnChangeClickTimesForBackground = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setClickTimesForBackground(clicked);
            }
        });
        // jzPlayer is bound between two button blocks with no listener. The lookups do not depend
        // on one another; their order only decides which missing id is reported first, since the
        // first failure aborts the constructor.
        target.jzPlayer = Utils.findRequiredViewAsType(source, R.id.jz_player, "field 'jzPlayer'", CusVideoPlayer.class);
        view = Utils.findRequiredView(source, R.id.btn_set_stars_multiple_for_background, "field 'btnSetStarsMultipleForBackground' and method 'setStarsMultiple'");
        target.btnSetStarsMultipleForBackground = view;
        viewBtnSetStarsMultipleForBackground = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setStarsMultiple();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add_video_for_background, "field 'btnAddVideoForBackground' and method 'addVideo'");
        target.btnAddVideoForBackground = view;
        viewBtnAddVideoForBackground = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.addVideo();
            }
        });
        // The activity receives the view cast to CheckBox, while the binding keeps the raw view
        // and casts it to CompoundButton to attach a checked-change listener. That listener is not
        // debounced, and CompoundButton fires it on every real state change, including one made in
        // code through setChecked.
        view = Utils.findRequiredView(source, R.id.btn_dim_image_for_background, "field 'btnDimImgForBackground' and method 'onDimButtonStatusChanged'");
        target.btnDimImgForBackground = Utils.castView(view, R.id.btn_dim_image_for_background, "field 'btnDimImgForBackground'", CheckBox.class);
        viewBtnDimImageForBackground = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                // onDimButtonStatusChanged is shared with the shot-image dim CheckBox. The
                // CompoundButton argument is what identifies the source, and isChecked carries the
                // new state.
                target.onDimButtonStatusChanged(button, isChecked);
            }
        });
        // Bound the same way as the dim CheckBox, but to onAbandonButtonStatusChanged. The
        // abandon-question option exists only in the background section.
        view = Utils.findRequiredView(source, R.id.btn_abandon_question_for_background, "field 'btnAbandonQuestionForBackground' and method 'onAbandonButtonStatusChanged'");
        target.btnAbandonQuestionForBackground = Utils.castView(view, R.id.btn_abandon_question_for_background, "field 'btnAbandonQuestionForBackground'", CheckBox.class);
        viewBtnAbandonQuestionForBackground = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                target.onAbandonButtonStatusChanged(button, isChecked);
            }
        });
        // setButtonClickLimitTimes is bound to six buttons: background, shot image, abstract icon,
        // inlay image, video and tips icon. Each passes itself as the argument.
        view = Utils.findRequiredView(source, R.id.btn_set_click_times_limit_for_background, "field 'btnSetClickTimesLimitForBackground' and method 'setButtonClickLimitTimes'");
        target.btnSetClickTimesLimitForBackground = view;
        viewBtnSetClickTimesLimitForBackground = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setButtonClickLimitTimes(clicked);
            }
        });
        // addTips is bound to seven buttons: background, shot image, abstract icon, inlay image,
        // video, image respond and icon group. The separate btn_add_tips_icon_type_for_background
        // is routed to onAddTipsIcon instead.
        view = Utils.findRequiredView(source, R.id.btn_add_tips_for_background, "field 'btnAddTipsForBackground' and method 'addTips'");
        target.btnAddTipsForBackground = view;
        viewBtnAddTipsForBackground = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.addTips(clicked);
            }
        });
        // The id btn_type_for_background is stored in the activity as btnSetScoreTypeForBackground
        // and routed to setScoreType. The binding field keeps the id-based name
        // viewBtnTypeForBackground.
        view = Utils.findRequiredView(source, R.id.btn_type_for_background, "field 'btnSetScoreTypeForBackground' and method 'setScoreType'");
        target.btnSetScoreTypeForBackground = view;
        viewBtnTypeForBackground = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setScoreType();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_change_click_view_type_for_background, "field 'btnChangeClickViewTypeForBackground' and method 'changeClickViewType'");
        target.btnChangeClickViewTypeForBackground = view;
        viewBtnChangeClickViewTypeForBackground = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.changeClickViewType();
            }
        });
        // selectRectangleImage has no listener here. Any interaction with it is set up outside
        // this binding.
        target.selectRectangleImage = Utils.findRequiredViewAsType(source, R.id.select_rectangle_image, "field 'selectRectangleImage'", SelectRectangleImg.class);
        // setPageTypeForBackground is called with no argument. The container
        // change_page_type_for_background, bound later as rlChangPageTypeForBackground, gets no
        // listener.
        view = Utils.findRequiredView(source, R.id.btn_change_page_type_for_background, "field 'btnChangePageTypeForBackground' and method 'setPageTypeForBackground'");
        target.btnChangePageTypeForBackground = view;
        viewBtnChangePageTypeForBackground = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setPageTypeForBackground();
            }
        });
        // These three buttons, for next question type, brush tool and must-click order, get no
        // listener here. Their handlers, setNextQuestionType, onClickBrush and
        // changMustClickOrderStatus, are attached to separately bound views later on:
        // change_next_question_type_for_background, rl_brush_tool_for_background and
        // rl_must_click_order_for_background.
        target.btnChangeNextQuestionTypeForBackground = Utils.findRequiredView(source, R.id.btn_change_next_question_type_for_background, "field 'btnChangeNextQuestionTypeForBackground'");
        target.btnBrushToolForBackground = Utils.findRequiredView(source, R.id.btn_brush_tool_for_background, "field 'btnBrushToolForBackground'");
        target.drawViewPage = Utils.findRequiredViewAsType(source, R.id.draw_view_page, "field 'drawViewPage'", DrawViewPage.class);
        target.btnMustClickOrderForBackground = Utils.findRequiredView(source, R.id.btn_must_click_order_for_background, "field 'btnMustClickOrderForBackground'");
        // Each kind of edited element has a function container and a left function container, both
        // looked up as plain Views. The image response error section below is the only one without
        // a left container.
        target.functionContainerForShotImage = Utils.findRequiredView(source, R.id.function_container_for_shot_image, "field 'functionContainerForShotImage'");
        target.functionLeftContainerForShotImage = Utils.findRequiredView(source, R.id.left_function_container_for_shot_image, "field 'functionLeftContainerForShotImage'");
        view = Utils.findRequiredView(source, R.id.btn_edit_text_for_shot_image, "field 'btnEditTextForShotImage' and method 'editText'");
        target.btnEditTextForShotImage = view;
        viewBtnEditTextForShotImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.editText(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_edit_voice_for_shot_image, "field 'btnEditVoiceForShotImage' and method 'editVoice'");
        target.btnEditVoiceForShotImage = view;
        viewBtnEditVoiceForShotImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.editVoice();
            }
        });
        // editAuxIcon takes no argument and is shared by the assistant buttons for the shot image,
        // abstract icon, inlay image and video. The element it works on must therefore come from
        // the activity's state.
        view = Utils.findRequiredView(source, R.id.btn_add_assistant_for_shot_image, "field 'btnAddAssistantForShotImage' and method 'editAuxIcon'");
        target.btnAddAssistantForShotImage = view;
        viewBtnAddAssistantForShotImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.editAuxIcon();
            }
        });
        // The shot image's dim CheckBox shares onDimButtonStatusChanged with the background's. The
        // handler gets this button as its first argument.
        view = Utils.findRequiredView(source, R.id.btn_dim_image_for_shot_image, "field 'btnDimImageForShotImage' and method 'onDimButtonStatusChanged'");
        target.btnDimImageForShotImage = Utils.castView(view, R.id.btn_dim_image_for_shot_image, "field 'btnDimImageForShotImage'", CheckBox.class);
        viewBtnDimImageForShotImage = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                target.onDimButtonStatusChanged(button, isChecked);
            }
        });
        // onUseInPalaceStatusChanged is shared by three CheckBoxes: shot image, abstract icon and
        // inlay image. The CompoundButton argument identifies which one changed.
        view = Utils.findRequiredView(source, R.id.btn_set_can_be_used_in_t1_to_t3_for_shot_image, "field 'btnSetCanBeUsedInT1ToT3ForShotImage' and method 'onUseInPalaceStatusChanged'");
        target.btnSetCanBeUsedInT1ToT3ForShotImage = Utils.castView(view, R.id.btn_set_can_be_used_in_t1_to_t3_for_shot_image, "field 'btnSetCanBeUsedInT1ToT3ForShotImage'", CheckBox.class);
        viewBtnSetCanBeUsedInT1ToT3ForShotImage = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                target.onUseInPalaceStatusChanged(button, isChecked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_set_click_times_limit_for_shot_image, "field 'btnSetClickTimesLimitForShotImage' and method 'setButtonClickLimitTimes'");
        target.btnSetClickTimesLimitForShotImage = view;
        viewBtnSetClickTimesLimitForShotImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setButtonClickLimitTimes(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add_tips_for_shot_image, "field 'btnAddTipsForShotImage' and method 'addTips'");
        target.btnAddTipsForShotImage = view;
        viewBtnAddTipsForShotImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.addTips(clicked);
            }
        });
        // Set-timer buttons are cast to CheckBox for the activity but get a debounced click
        // listener. CompoundButton toggles its checked state inside performClick before the click
        // listener runs, so setTimerForIconGroup sees the new state on the view it receives. The
        // handler is shared by six buttons: shot image, abstract icon, inlay image, video, image
        // respond and icon group.
        view = Utils.findRequiredView(source, R.id.btn_set_timer_for_shot_image, "field 'btnSetTimerForShotImage' and method 'setTimerForIconGroup'");
        target.btnSetTimerForShotImage = Utils.castView(view, R.id.btn_set_timer_for_shot_image, "field 'btnSetTimerForShotImage'", CheckBox.class);
        viewBtnSetTimerForShotImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setTimerForIconGroup(clicked);
            }
        });
        // setIconMaskForShowImage is called with no argument. This shot-image option has no
        // counterpart among the other element sections.
        view = Utils.findRequiredView(source, R.id.btn_icon_mask_for_shot_image, "field 'btnIconMaskForShotImage' and method 'setIconMaskForShowImage'");
        target.btnIconMaskForShotImage = view;
        viewBtnIconMaskForShotImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setIconMaskForShowImage();
            }
        });
        // The abstract icon section repeats the shot image's text, voice, assistant, T1ToT3,
        // click-limit, tips and timer controls, but has no dim or icon-mask option.
        target.functionContainerForAbstractIcon = Utils.findRequiredView(source, R.id.function_container_for_abstract_icon, "field 'functionContainerForAbstractIcon'");
        target.functionLeftContainerForAbstractIcon = Utils.findRequiredView(source, R.id.left_function_container_for_abstract_icon, "field 'functionLeftContainerForAbstractIcon'");
        view = Utils.findRequiredView(source, R.id.btn_edit_text_for_abstract_icon, "field 'btnEditTextForAbstractIcon' and method 'editText'");
        target.btnEditTextForAbstractIcon = view;
        viewBtnEditTextForAbstractIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.editText(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_edit_voice_for_abstract_icon, "field 'btnEditVoiceForAbstractIcon' and method 'editVoice'");
        target.btnEditVoiceForAbstractIcon = view;
        viewBtnEditVoiceForAbstractIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.editVoice();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add_assistant_for_abstract_icon, "field 'btnAddAssistantForAbstractIcon' and method 'editAuxIcon'");
        target.btnAddAssistantForAbstractIcon = view;
        viewBtnAddAssistantForAbstractIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.editAuxIcon();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_set_can_be_used_in_t1_to_t3_for_abstract_icon, "field 'btnSetCanBeUsedInT1ToT3ForAbstractIcon' and method 'onUseInPalaceStatusChanged'");
        target.btnSetCanBeUsedInT1ToT3ForAbstractIcon = Utils.castView(view, R.id.btn_set_can_be_used_in_t1_to_t3_for_abstract_icon, "field 'btnSetCanBeUsedInT1ToT3ForAbstractIcon'", CheckBox.class);
        viewBtnSetCanBeUsedInT1ToT3ForAbstractIcon = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                target.onUseInPalaceStatusChanged(button, isChecked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_set_click_times_limit_for_abstract_icon, "field 'btnSetClickTimesLimitForAbstractIcon' and method 'setButtonClickLimitTimes'");
        target.btnSetClickTimesLimitForAbstractIcon = view;
        viewBtnSetClickTimesLimitForAbstractIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setButtonClickLimitTimes(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add_tips_for_abstract_icon, "field 'btnAddTipsForAbstractIcon' and method 'addTips'");
        target.btnAddTipsForAbstractIcon = view;
        viewBtnAddTipsForAbstractIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.addTips(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_set_timer_for_abstract_icon, "field 'btnSetTimerForAbstractIcon' and method 'setTimerForIconGroup'");
        target.btnSetTimerForAbstractIcon = Utils.castView(view, R.id.btn_set_timer_for_abstract_icon, "field 'btnSetTimerForAbstractIcon'", CheckBox.class);
        viewBtnSetTimerForAbstractIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setTimerForIconGroup(clicked);
            }
        });
        // The ASR content container is looked up inside the inlay section. Its three buttons are
        // bound after the inlay buttons.
        target.functionContainerForInlayImage = Utils.findRequiredView(source, R.id.function_container_for_inlay_image, "field 'functionContainerForInlayImage'");
        target.functionLeftContainerForInlayImage = Utils.findRequiredView(source, R.id.left_function_container_for_inlay_image, "field 'functionLeftContainerForInlayImage'");
        target.functionContainerForAsrContent = Utils.findRequiredView(source, R.id.function_container_for_asr_content, "field 'functionContainerForAsrContent'");
        view = Utils.findRequiredView(source, R.id.btn_edit_text_for_inlay_image, "field 'btnEditTextForInlayImage' and method 'editText'");
        target.btnEditTextForInlayImage = view;
        viewBtnEditTextForInlayImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.editText(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_edit_voice_for_inlay_image, "field 'btnEditVoiceForInlayImage' and method 'editVoice'");
        target.btnEditVoiceForInlayImage = view;
        viewBtnEditVoiceForInlayImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.editVoice();
            }
        });
        // addReplaceImage takes no argument. The replaced-video button next to it goes to
        // addReplaceVideo, which does receive the view and is also shared with
        // btn_edit_replaced_video_for_check_icon.
        view = Utils.findRequiredView(source, R.id.btn_edit_replaced_image_for_inlay_image, "field 'btnEditReplacedImageForInlayImage' and method 'addReplaceImage'");
        target.btnEditReplacedImageForInlayImage = view;
        viewBtnEditReplacedImageForInlayImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.addReplaceImage();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_edit_replaced_video_for_inlay_image, "field 'btnEditReplacedVideoForInlayImage' and method 'addReplaceVideo'");
        target.btnEditReplacedVideoForInlayImage = view;
        viewBtnEditReplacedVideoForInlayImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.addReplaceVideo(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add_assistant_for_inlay_image, "field 'btnAddAssistantForInlayImage' and method 'editAuxIcon'");
        target.btnAddAssistantForInlayImage = view;
        viewBtnAddAssistantForInlayImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.editAuxIcon();
            }
        });
        // downloadImage is bound to six buttons: inlay image, ars content, image response, image
        // response error, tips icon and check icon. For example, a tap on
        // btn_download_image_for_tips_icon calls downloadImage with that button.
        view = Utils.findRequiredView(source, R.id.btn_download_image_for_inlay_image, "field 'btnDownloadImageForInlayImage' and method 'downloadImage'");
        target.btnDownloadImageForInlayImage = view;
        viewBtnDownloadImageForInlayImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.downloadImage(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_set_can_be_used_in_t1_to_t3_for_inlay_image, "field 'btnSetCanBeUsedInT1ToT3ForInlayImage' and method 'onUseInPalaceStatusChanged'");
        target.btnSetCanBeUsedInT1ToT3ForInlayImage = Utils.castView(view, R.id.btn_set_can_be_used_in_t1_to_t3_for_inlay_image, "field 'btnSetCanBeUsedInT1ToT3ForInlayImage'", CheckBox.class);
        viewBtnSetCanBeUsedInT1ToT3ForInlayImage = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                target.onUseInPalaceStatusChanged(button, isChecked);
            }
        });
        // The inlay image's all-mask-before CheckBox goes to setCurtainForInlayImage with the
        // button and its new state. The matching video CheckBox uses setCurtainForVideo.
        view = Utils.findRequiredView(source, R.id.btn_set_all_mask_before_for_inlay_image, "field 'btnSetAllMaskBeforeForInlayImage' and method 'setCurtainForInlayImage'");
        target.btnSetAllMaskBeforeForInlayImage = Utils.castView(view, R.id.btn_set_all_mask_before_for_inlay_image, "field 'btnSetAllMaskBeforeForInlayImage'", CheckBox.class);
        viewBtnSetAllMaskBeforeForInlayImage = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                target.setCurtainForInlayImage(button, isChecked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_set_click_times_limit_for_inlay_image, "field 'btnSetClickTimesLimitForInlayImage' and method 'setButtonClickLimitTimes'");
        target.btnSetClickTimesLimitForInlayImage = view;
        viewBtnSetClickTimesLimitForInlayImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setButtonClickLimitTimes(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add_tips_for_inlay_image, "field 'btnAddTipsForInlayImage' and method 'addTips'");
        target.btnAddTipsForInlayImage = view;
        viewBtnAddTipsForInlayImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.addTips(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_set_timer_for_inlay_image, "field 'btnSetTimerForInlayImage' and method 'setTimerForIconGroup'");
        target.btnSetTimerForInlayImage = Utils.castView(view, R.id.btn_set_timer_for_inlay_image, "field 'btnSetTimerForInlayImage'", CheckBox.class);
        viewBtnSetTimerForInlayImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setTimerForIconGroup(clicked);
            }
        });
        // onClickBrush is bound to five views: the inlay image, image response, image response
        // error and check icon brush buttons, and the rl_brush_tool_for_background container. The
        // view passed in is the only way it can tell them apart.
        view = Utils.findRequiredView(source, R.id.btn_brush_tool_for_inlay_image, "field 'btnBrushToolForInlayImage' and method 'onClickBrush'");
        target.btnBrushToolForInlayImage = view;
        viewBtnBrushToolForInlayImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickBrush(clicked);
            }
        });
        // setInlayStyle and, just below, setCornerRadiusForInlay are no-argument handlers that the
        // tips icon section also uses. A call from an inlay button is identical to one from a tips
        // icon button.
        view = Utils.findRequiredView(source, R.id.btn_frame_or_no_for_inlay_image, "field 'btnFrameOrNoForInlayImage' and method 'setInlayStyle'");
        target.btnFrameOrNoForInlayImage = view;
        viewBtnFrameOrNoForInlayImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setInlayStyle();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_set_corner_radius_for_inlay_image, "field 'btnSetCornerRadiusForInlayImage' and method 'setCornerRadiusForInlay'");
        target.btnSetCornerRadiusForInlayImage = view;
        viewBtnSetCornerRadiusForInlayImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setCornerRadiusForInlay();
            }
        });
        // The ASR content section has its own image and video replacement handlers,
        // addAsrContentReplaceImage and addAsrContentReplaceVideo, both without arguments. Its
        // download button reuses downloadImage.
        view = Utils.findRequiredView(source, R.id.btn_edit_replaced_image_for_asr_content, "field 'btnEditReplacedImageForAsrContent' and method 'addAsrContentReplaceImage'");
        target.btnEditReplacedImageForAsrContent = view;
        viewBtnEditReplacedImageForAsrContent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.addAsrContentReplaceImage();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_edit_replaced_video_for_asr_content, "field 'btnEditReplacedVideoForAsrContent' and method 'addAsrContentReplaceVideo'");
        target.btnEditReplacedVideoForAsrContent = view;
        viewBtnEditReplacedVideoForAsrContent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.addAsrContentReplaceVideo();
            }
        });
        // The id and the activity field use the spelling Ars, not Asr. Renaming one without the
        // other breaks the lookup or the field assignment.
        view = Utils.findRequiredView(source, R.id.btn_download_image_for_ars_content, "field 'btnDownloadImageForArsContent' and method 'downloadImage'");
        target.btnDownloadImageForArsContent = view;
        viewBtnDownloadImageForArsContent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.downloadImage(clicked);
            }
        });
        // The video section has no edit-text button. Its voice button, btn_edit_voice_for_video,
        // is bound near the end without an activity field.
        target.functionContainerForVideo = Utils.findRequiredView(source, R.id.function_container_for_video, "field 'functionContainerForVideo'");
        target.functionLeftContainerForVideo = Utils.findRequiredView(source, R.id.left_function_container_for_video, "field 'functionLeftContainerForVideo'");
        view = Utils.findRequiredView(source, R.id.btn_add_assistant_for_video, "field 'btnAddAssistantForVideo' and method 'editAuxIcon'");
        target.btnAddAssistantForVideo = view;
        viewBtnAddAssistantForVideo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.editAuxIcon();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_set_all_mask_before_for_video, "field 'btnSetAllMaskBeforeForVideo' and method 'setCurtainForVideo'");
        target.btnSetAllMaskBeforeForVideo = Utils.castView(view, R.id.btn_set_all_mask_before_for_video, "field 'btnSetAllMaskBeforeForVideo'", CheckBox.class);
        viewBtnSetAllMaskBeforeForVideo = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                target.setCurtainForVideo(button, isChecked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_set_click_times_limit_for_video, "field 'btnSetClickTimesLimitForVideo' and method 'setButtonClickLimitTimes'");
        target.btnSetClickTimesLimitForVideo = view;
        viewBtnSetClickTimesLimitForVideo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setButtonClickLimitTimes(clicked);
            }
        });
        // setVideoPlayType and, next, setFrameTypeForVideo take no arguments. They are the only
        // handlers bound to video-specific play and frame settings here.
        view = Utils.findRequiredView(source, R.id.btn_set_play_type_for_video, "field 'btnSetPlayTypeForVideo' and method 'setVideoPlayType'");
        target.btnSetPlayTypeForVideo = view;
        viewBtnSetPlayTypeForVideo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setVideoPlayType();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_set_frame_type_for_video, "field 'btnSetFrameTypeForVideo' and method 'setFrameTypeForVideo'");
        target.btnSetFrameTypeForVideo = view;
        viewBtnSetFrameTypeForVideo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setFrameTypeForVideo();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add_tips_for_video, "field 'btnAddTipsForVideo' and method 'addTips'");
        target.btnAddTipsForVideo = view;
        viewBtnAddTipsForVideo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.addTips(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_set_timer_for_video, "field 'btnSetTimerForVideo' and method 'setTimerForIconGroup'");
        target.btnSetTimerForVideo = Utils.castView(view, R.id.btn_set_timer_for_video, "field 'btnSetTimerForVideo'", CheckBox.class);
        viewBtnSetTimerForVideo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setTimerForIconGroup(clicked);
            }
        });
        // The left container's id ends in image_respond while the field name ends in
        // ImageResponse. Both forms, Response and Respond, appear among this section's ids.
        target.functionContainerForImageResponse = Utils.findRequiredView(source, R.id.function_container_for_image_response, "field 'functionContainerForImageResponse'");
        target.functionLeftContainerForImageResponse = Utils.findRequiredView(source, R.id.left_function_container_for_image_respond, "field 'functionLeftContainerForImageResponse'");
        view = Utils.findRequiredView(source, R.id.btn_edit_text_for_image_response, "field 'btnEditTextForImageResponse' and method 'editText'");
        target.btnEditTextForImageResponse = view;
        viewBtnEditTextForImageResponse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.editText(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_edit_voice_for_image_response, "field 'btnEditVoiceForImageResponse' and method 'editVoice'");
        target.btnEditVoiceForImageResponse = view;
        viewBtnEditVoiceForImageResponse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.editVoice();
            }
        });
        // addImageResponseImage takes no argument and is shared by the image response and image
        // response error buttons. addImageResponseVideo, bound near the end, is shared by the same
        // pair.
        view = Utils.findRequiredView(source, R.id.btn_edit_replaced_image_for_image_response, "field 'btnEditReplacedImageForImageResponse' and method 'addImageResponseImage'");
        target.btnEditReplacedImageForImageResponse = view;
        viewBtnEditReplacedImageForImageResponse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.addImageResponseImage();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_download_image_for_image_response, "field 'btnDownloadImageForImageResponse' and method 'downloadImage'");
        target.btnDownloadImageForImageResponse = view;
        viewBtnDownloadImageForImageResponse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.downloadImage(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add_tips_for_image_respond, "field 'btnAddTipsForImageRespond' and method 'addTips'");
        target.btnAddTipsForImageRespond = view;
        viewBtnAddTipsForImageRespond = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.addTips(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_set_timer_for_image_respond, "field 'btnSetTimerForImageRespond' and method 'setTimerForIconGroup'");
        target.btnSetTimerForImageRespond = Utils.castView(view, R.id.btn_set_timer_for_image_respond, "field 'btnSetTimerForImageRespond'", CheckBox.class);
        viewBtnSetTimerForImageRespond = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setTimerForIconGroup(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_brush_tool_for_image_response, "field 'btnBrushToolForImageResponse' and method 'onClickBrush'");
        target.btnBrushToolForImageResponse = view;
        viewBtnBrushToolForImageResponse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickBrush(clicked);
            }
        });
        // The image response error section has only a main container, plus the
        // rlImageResponseError RelativeLayout bound right after its buttons.
        target.functionContainerForImageResponseError = Utils.findRequiredView(source, R.id.function_container_for_image_response_error, "field 'functionContainerForImageResponseError'");
        view = Utils.findRequiredView(source, R.id.btn_edit_text_for_image_response_error, "field 'btnEditTextForImageResponseError' and method 'editText'");
        target.btnEditTextForImageResponseError = view;
        viewBtnEditTextForImageResponseError = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.editText(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_edit_voice_for_image_response_error, "field 'btnEditVoiceForImageResponseError' and method 'editVoice'");
        target.btnEditVoiceForImageResponseError = view;
        viewBtnEditVoiceForImageResponseError = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.editVoice();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_edit_replaced_image_for_image_response_error, "field 'btnEditReplacedImageForImageResponseError' and method 'addImageResponseImage'");
        target.btnEditReplacedImageForImageResponseError = view;
        viewBtnEditReplacedImageForImageResponseError = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.addImageResponseImage();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_download_image_for_image_response_error, "field 'btnDownloadImageForImageResponseError' and method 'downloadImage'");
        target.btnDownloadImageForImageResponseError = view;
        viewBtnDownloadImageForImageResponseError = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.downloadImage(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_brush_tool_for_image_response_error, "field 'btnBrushToolForImageResponseError' and method 'onClickBrush'");
        target.btnBrushToolForImageResponseError = view;
        viewBtnBrushToolForImageResponseError = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickBrush(clicked);
            }
        });
        target.rlImageResponseError = Utils.findRequiredViewAsType(source, R.id.image_response_error, "field 'rlImageResponseError'", RelativeLayout.class);
        // Only the check icon's brush button is stored on the activity. Its edit-text, edit-voice,
        // download, replaced-video and replaced-image buttons are bound near the end without
        // activity fields.
        target.functionContainerForCheckIcon = Utils.findRequiredView(source, R.id.function_container_for_check_icon, "field 'functionContainerForCheckIcon'");
        view = Utils.findRequiredView(source, R.id.btn_brush_tool_for_check_icon, "field 'btnBrushToolForCheckIcon' and method 'onClickBrush'");
        target.btnBrushToolForCheckIcon = view;
        viewBtnBrushToolForCheckIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickBrush(clicked);
            }
        });
        // The activity field is spelled functionContainForTipsIcon, without "er", and the
        // description string matches it.
        target.functionContainForTipsIcon = Utils.findRequiredView(source, R.id.function_container_for_tips_icon, "field 'functionContainForTipsIcon'");
        target.functionLeftContainerForTipsIcon = Utils.findRequiredView(source, R.id.left_function_container_for_tips_icon, "field 'functionLeftContainerForTipsIcon'");
        view = Utils.findRequiredView(source, R.id.btn_edit_text_for_tips_icon, "field 'btnEditTextForTipsIcon' and method 'editText'");
        target.btnEditTextForTipsIcon = view;
        viewBtnEditTextForTipsIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.editText(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_edit_voice_for_tips_icon, "field 'btnEditVoiceForTipsIcon' and method 'editVoice'");
        target.btnEditVoiceForTipsIcon = view;
        viewBtnEditVoiceForTipsIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.editVoice();
            }
        });
        // The tips icon has its own image and video handlers, addPictureToTipsIcon and
        // addVideoToTipsIcon, both called without arguments.
        view = Utils.findRequiredView(source, R.id.btn_edit_replaced_image_for_tips_icon, "field 'btnEditReplacedImageForTipsIcon' and method 'addPictureToTipsIcon'");
        target.btnEditReplacedImageForTipsIcon = view;
        viewBtnEditReplacedImageForTipsIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.addPictureToTipsIcon();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_edit_replaced_video_for_tips_icon, "field 'btnEditReplacedVideoForTipsIcon' and method 'addVideoToTipsIcon'");
        target.btnEditReplacedVideoForTipsIcon = view;
        viewBtnEditReplacedVideoForTipsIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.addVideoToTipsIcon();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_download_image_for_tips_icon, "field 'btnDownloadImageForTipsIcon' and method 'downloadImage'");
        target.btnDownloadImageForTipsIcon = view;
        viewBtnDownloadImageForTipsIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.downloadImage(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_set_click_times_limit_for_tips_icon, "field 'btnSetClickTimesLimitForTipsIcon' and method 'setButtonClickLimitTimes'");
        target.btnSetClickTimesLimitForTipsIcon = view;
        viewBtnSetClickTimesLimitForTipsIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setButtonClickLimitTimes(clicked);
            }
        });
        // The tips icon reuses the inlay handlers setCornerRadiusForInlay and setInlayStyle, which
        // take no argument. Whether a call came from a tips icon or an inlay image is not passed
        // along.
        view = Utils.findRequiredView(source, R.id.btn_set_corner_radius_for_tips_icon, "field 'btnSetCornerRadiusForTipsIcon' and method 'setCornerRadiusForInlay'");
        target.btnSetCornerRadiusForTipsIcon = view;
        viewBtnSetCornerRadiusForTipsIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setCornerRadiusForInlay();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_frame_or_no_for_tips_icon, "field 'btnFrameOrNoForTipsIcon' and method 'setInlayStyle'");
        target.btnFrameOrNoForTipsIcon = view;
        viewBtnFrameOrNoForTipsIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setInlayStyle();
            }
        });
        // The icon group section binds text, voice, timer and tips. Its merge, copy, split and
        // delete buttons are bound near the end without activity fields.
        target.functionContainerForIconGroup = Utils.findRequiredView(source, R.id.function_container_for_icon_group, "field 'functionContainerForIconGroup'");
        target.functionLeftContainerForIconGroup = Utils.findRequiredView(source, R.id.left_function_container_for_icon_group, "field 'functionLeftContainerForIconGroup'");
        view = Utils.findRequiredView(source, R.id.btn_edit_text_for_icon_group, "field 'btnEditTextForIconGroup' and method 'editText'");
        target.btnEditTextForIconGroup = view;
        viewBtnEditTextForIconGroup = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.editText(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_edit_voice_for_icon_group, "field 'btnEditVoiceForIconGroup' and method 'editVoice'");
        target.btnEditVoiceForIconGroup = view;
        viewBtnEditVoiceForIconGroup = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.editVoice();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_set_timer_for_icon_group, "field 'btnSetTimerForIconGroup' and method 'setTimerForIconGroup'");
        target.btnSetTimerForIconGroup = Utils.castView(view, R.id.btn_set_timer_for_icon_group, "field 'btnSetTimerForIconGroup'", CheckBox.class);
        viewBtnSetTimerForIconGroup = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setTimerForIconGroup(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add_tips_for_icon_group, "field 'btnAddTipsForIconGroup' and method 'addTips'");
        target.btnAddTipsForIconGroup = view;
        viewBtnAddTipsForIconGroup = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.addTips(clicked);
            }
        });
        // guideBar and the display widgets bound below get no listeners here. They are only stored
        // on the activity for its own use.
        target.guideBar = Utils.findRequiredViewAsType(source, R.id.guideBar_edit, "field 'guideBar'", GuideBar.class);
        // The text_layout container is stored as textContainer and routed to editText. A tap on it
        // makes the same call as the edit-text buttons, with the container as the argument.
        view = Utils.findRequiredView(source, R.id.text_layout, "field 'textContainer' and method 'editText'");
        target.textContainer = view;
        viewTextLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.editText(clicked);
            }
        });
        target.text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'text'", TextView.class);
        target.iconGroupFunContainer = Utils.findRequiredView(source, R.id.icon_group_function_container, "field 'iconGroupFunContainer'");
        target.iconsShower = Utils.findRequiredViewAsType(source, R.id.icons_container, "field 'iconsShower'", LinearLayout.class);
        target.editLayout = Utils.findRequiredViewAsType(source, R.id.editLayout, "field 'editLayout'", RelativeLayout.class);
        target.mShadowLayout = Utils.findRequiredViewAsType(source, R.id.sl_container, "field 'mShadowLayout'", ShadowLayout.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'imageView'", ImageView.class);
        // Several image-displaying views are bound side by side: a plain ImageView, a
        // CropImageView, a MosaicView stored as blurImageView, and a GifImageView. The activity
        // decides which of them it shows.
        target.cropImageView = Utils.findRequiredViewAsType(source, R.id.civ_image, "field 'cropImageView'", CropImageView.class);
        target.blurImageView = Utils.findRequiredViewAsType(source, R.id.biv_image, "field 'blurImageView'", MosaicView.class);
        target.gifImageView = Utils.findRequiredViewAsType(source, R.id.gif_image_view, "field 'gifImageView'", GifImageView.class);
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.my_recycler_view, "field 'mRecycleView'", RecyclerView.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", GridView.class);
        target.dragView = Utils.findRequiredViewAsType(source, R.id.drag_view, "field 'dragView'", DragView.class);
        target.btnMis = Utils.findRequiredViewAsType(source, R.id.btn_mis, "field 'btnMis'", ImageView.class);
        target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", ImageView.class);
        // gifModeSelector is a plain View that holds the GIF options bound next. videoModeSelector
        // and staticModeSelector, further down, play the same role for video and static options.
        target.gifModeSelector = Utils.findRequiredView(source, R.id.gif_play_mode_selector, "field 'gifModeSelector'");
        // Four GIF options are cast to TextView for the activity and routed to onClickGifSelector.
        // A fifth, tv_gif_first_frame, is bound near the end without a field, so the handler can
        // receive any of five views.
        view = Utils.findRequiredView(source, R.id.tv_gif_dismiss, "field 'btnImageDismiss' and method 'onClickGifSelector'");
        target.btnImageDismiss = Utils.castView(view, R.id.tv_gif_dismiss, "field 'btnImageDismiss'", TextView.class);
        viewTvGifDismiss = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickGifSelector(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_gif_stop_first_frame, "field 'btnImageStopFirstFrame' and method 'onClickGifSelector'");
        target.btnImageStopFirstFrame = Utils.castView(view, R.id.tv_gif_stop_first_frame, "field 'btnImageStopFirstFrame'", TextView.class);
        viewTvGifStopFirstFrame = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickGifSelector(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_gif_infinite, "field 'btnImageInfinite' and method 'onClickGifSelector'");
        target.btnImageInfinite = Utils.castView(view, R.id.tv_gif_infinite, "field 'btnImageInfinite'", TextView.class);
        viewTvGifInfinite = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickGifSelector(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_gif_finite, "field 'btnImageFinite' and method 'onClickGifSelector'");
        target.btnImageFinite = Utils.castView(view, R.id.tv_gif_finite, "field 'btnImageFinite'", TextView.class);
        viewTvGifFinite = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickGifSelector(clicked);
            }
        });
        // The options inside these two selectors are bound elsewhere: tv_after_playing_dismiss,
        // tv_video_first_frame and tv_video_tail_frame for video, and tv_static_stay and
        // tv_static_dismiss for static content.
        target.videoModeSelector = Utils.findRequiredView(source, R.id.video_play_mode_selector, "field 'videoModeSelector'");
        target.staticModeSelector = Utils.findRequiredView(source, R.id.static_play_mode_selector, "field 'staticModeSelector'");
        // These RelativeLayouts for background functions are stored without listeners. The
        // handlers for the same functions were attached earlier to the matching btn_ ids.
        target.editVoiceForBackground = Utils.findRequiredViewAsType(source, R.id.edit_voice_for_background, "field 'editVoiceForBackground'", RelativeLayout.class);
        target.addAbstractIconForBackground = Utils.findRequiredViewAsType(source, R.id.add_abstract_icon_for_background, "field 'addAbstractIconForBackground'", RelativeLayout.class);
        target.addShotIconForBackground = Utils.findRequiredViewAsType(source, R.id.add_shot_icon_for_background, "field 'addShotIconForBackground'", RelativeLayout.class);
        target.addInlayIconForBackground = Utils.findRequiredViewAsType(source, R.id.add_inlay_icon_for_background, "field 'addInlayIconForBackground'", RelativeLayout.class);
        target.setAsrTimesForBackground = Utils.findRequiredViewAsType(source, R.id.set_asr_times_for_background, "field 'setAsrTimesForBackground'", RelativeLayout.class);
        target.setInputTimeoutForBackground = Utils.findRequiredViewAsType(source, R.id.set_input_timeout_for_background, "field 'setInputTimeoutForBackground'", RelativeLayout.class);
        target.changeClickViewTipTypeForBackground = Utils.findRequiredViewAsType(source, R.id.change_click_view_tip_type_for_background, "field 'changeClickViewTipTypeForBackground'", RelativeLayout.class);
        target.editTextForBackground = Utils.findRequiredViewAsType(source, R.id.edit_text_for_background, "field 'editTextForBackground'", RelativeLayout.class);
        target.editImageResponseForBackground = Utils.findRequiredViewAsType(source, R.id.edit_image_response_for_background, "field 'editImageResponseForBackground'", RelativeLayout.class);
        target.addAsrChildSceneForBackground = Utils.findRequiredViewAsType(source, R.id.add_asr_child_scene_for_background, "field 'addAsrChildSceneForBackground'", RelativeLayout.class);
        target.addSelectionChildSceneForBackground = Utils.findRequiredViewAsType(source, R.id.add_selection_child_scene_for_background, "field 'addSelectionChildSceneForBackground'", RelativeLayout.class);
        target.editMaskForBackground = Utils.findRequiredViewAsType(source, R.id.edit_mask_for_background, "field 'editMaskForBackground'", RelativeLayout.class);
        target.setOutputTimeoutForBackground = Utils.findRequiredViewAsType(source, R.id.set_output_timeout_for_background, "field 'setOutputTimeoutForBackground'", RelativeLayout.class);
        target.gridViewForBackground = Utils.findRequiredViewAsType(source, R.id.grid_view_for_background, "field 'gridViewForBackground'", RelativeLayout.class);
        target.changeClickTimesForBackground = Utils.findRequiredViewAsType(source, R.id.change_click_times_for_background, "field 'changeClickTimesForBackground'", RelativeLayout.class);
        target.addTipsIconForBackground = Utils.findRequiredViewAsType(source, R.id.add_tips_icon_for_background, "field 'addTipsIconForBackground'", RelativeLayout.class);
        target.addDrawChildSceneForBackground = Utils.findRequiredViewAsType(source, R.id.add_draw_child_scene_for_background, "field 'addDrawChildSceneForBackground'", RelativeLayout.class);
        target.addAsrShowContent = Utils.findRequiredViewAsType(source, R.id.add_asr_show_content, "field 'addAsrShowContent'", RelativeLayout.class);
        // The brush-tool container itself is clickable and routed to onClickBrush.
        // btnBrushToolForBackground, bound earlier, has no listener.
        view = Utils.findRequiredView(source, R.id.rl_brush_tool_for_background, "field 'rlBrushToolForBackground' and method 'onClickBrush'");
        target.rlBrushToolForBackground = Utils.castView(view, R.id.rl_brush_tool_for_background, "field 'rlBrushToolForBackground'", RelativeLayout.class);
        viewRlBrushToolForBackground = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickBrush(clicked);
            }
        });
        // The take-photo and change-background containers are stored without listeners. Their
        // handlers are attached near the end to btn_take_photo_for_change_background and
        // btn_change_background.
        target.rlTakePhotoForChangeBackground = Utils.findRequiredViewAsType(source, R.id.take_photo_for_change_background, "field 'rlTakePhotoForChangeBackground'", RelativeLayout.class);
        target.rlChangeBackground = Utils.findRequiredViewAsType(source, R.id.change_background, "field 'rlChangeBackground'", RelativeLayout.class);
        // The paste container is both stored as a RelativeLayout and routed to
        // pasteChildSceneForBackground, which takes no argument.
        view = Utils.findRequiredView(source, R.id.paste_child_scene_for_background, "field 'rlPasteChildSceneForBackground' and method 'pasteChildSceneForBackground'");
        target.rlPasteChildSceneForBackground = Utils.castView(view, R.id.paste_child_scene_for_background, "field 'rlPasteChildSceneForBackground'", RelativeLayout.class);
        viewPasteChildSceneForBackground = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.pasteChildSceneForBackground();
            }
        });
        // This container carries setNextQuestionType. The button
        // btnChangeNextQuestionTypeForBackground, bound earlier, has no listener.
        view = Utils.findRequiredView(source, R.id.change_next_question_type_for_background, "field 'rlChangeNextQuestionTypeForBackground' and method 'setNextQuestionType'");
        target.rlChangeNextQuestionTypeForBackground = Utils.castView(view, R.id.change_next_question_type_for_background, "field 'rlChangeNextQuestionTypeForBackground'", RelativeLayout.class);
        viewChangeNextQuestionTypeForBackground = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setNextQuestionType();
            }
        });
        target.rlChangPageTypeForBackground = Utils.findRequiredViewAsType(source, R.id.change_page_type_for_background, "field 'rlChangPageTypeForBackground'", RelativeLayout.class);
        // The must-click-order container is routed to changMustClickOrderStatus with no argument.
        // btnMustClickOrderForBackground, bound earlier, has no listener.
        view = Utils.findRequiredView(source, R.id.rl_must_click_order_for_background, "field 'rlMustClickOrderForBackground' and method 'changMustClickOrderStatus'");
        target.rlMustClickOrderForBackground = Utils.castView(view, R.id.rl_must_click_order_for_background, "field 'rlMustClickOrderForBackground'", RelativeLayout.class);
        viewRlMustClickOrderForBackground = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.changMustClickOrderStatus();
            }
        });
        // tvAfterPlayingDismiss is routed to onClickVideoSelector, which is shared with the video
        // first-frame and tail-frame options bound later. For example, a tap on
        // tv_video_tail_frame calls the same method with that TextView.
        view = Utils.findRequiredView(source, R.id.tv_after_playing_dismiss, "field 'tvAfterPlayingDismiss' and method 'onClickVideoSelector'");
        target.tvAfterPlayingDismiss = Utils.castView(view, R.id.tv_after_playing_dismiss, "field 'tvAfterPlayingDismiss'", TextView.class);
        viewTvAfterPlayingDismiss = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickVideoSelector(clicked);
            }
        });
        // The drawing tool ImageViews are stored without listeners. Any click handling for them is
        // set up outside this binding.
        target.clDrawTools = Utils.findRequiredViewAsType(source, R.id.cl_story_draw_tools, "field 'clDrawTools'", ConstraintLayout.class);
        target.btnToolPen = Utils.findRequiredViewAsType(source, R.id.btn_tool_pen, "field 'btnToolPen'", ImageView.class);
        target.btnToolPencil = Utils.findRequiredViewAsType(source, R.id.btn_tool_pencil, "field 'btnToolPencil'", ImageView.class);
        target.btnToolCrayon = Utils.findRequiredViewAsType(source, R.id.btn_tool_crayon, "field 'btnToolCrayon'", ImageView.class);
        target.btnToolFluorescentPen = Utils.findRequiredViewAsType(source, R.id.btn_tool_fluorescent_pen, "field 'btnToolFluorescentPen'", ImageView.class);
        target.btnToolSquaredEraser = Utils.findRequiredViewAsType(source, R.id.btn_tool_squared_eraser, "field 'btnToolSquaredEraser'", ImageView.class);
        target.btnToolRoundEraser = Utils.findRequiredViewAsType(source, R.id.btn_tool_round_eraser, "field 'btnToolRoundEraser'", ImageView.class);
        target.btnToolClean = Utils.findRequiredViewAsType(source, R.id.btn_tool_clean, "field 'btnToolClean'", ImageView.class);
        target.btnToolExitDraw = Utils.findRequiredViewAsType(source, R.id.btn_tool_exit_draw, "field 'btnToolExitDraw'", ImageView.class);
        target.btnToolCommitDraw = Utils.findRequiredViewAsType(source, R.id.btn_commit_draw, "field 'btnToolCommitDraw'", ImageView.class);
        // From here to the end of the constructor, every lookup is bound only to attach a handler.
        // The description names just the method, and no activity field is set.
        view = Utils.findRequiredView(source, R.id.btn_edit_text_for_check_icon, "method 'editText'");
        viewBtnEditTextForCheckIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.editText(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_edit_voice_for_check_icon, "method 'editVoice'");
        viewBtnEditVoiceForCheckIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.editVoice();
            }
        });
        // The video's voice button goes to editVoice like the other eight voice buttons. No
        // activity field is assigned for it.
        view = Utils.findRequiredView(source, R.id.btn_edit_voice_for_video, "method 'editVoice'");
        viewBtnEditVoiceForVideo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.editVoice();
            }
        });
        // The check icon is added through editCut, the same handler as the shot icon button, and
        // the clicked view is passed along.
        view = Utils.findRequiredView(source, R.id.btn_add_check_icon_for_background, "method 'editCut'");
        viewBtnAddCheckIconForBackground = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.editCut(clicked);
            }
        });
        // onAddTipsIcon receives the view. It is distinct from the addTips handler used by the
        // per-element tips buttons.
        view = Utils.findRequiredView(source, R.id.btn_add_tips_icon_type_for_background, "method 'onAddTipsIcon'");
        viewBtnAddTipsIconTypeForBackground = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onAddTipsIcon(clicked);
            }
        });
        // changBackground and, next, takePhotoForChangBackground are called with no arguments.
        // Each is bound to exactly one button.
        view = Utils.findRequiredView(source, R.id.btn_change_background, "method 'changBackground'");
        viewBtnChangeBackground = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.changBackground();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_take_photo_for_change_background, "method 'takePhotoForChangBackground'");
        viewBtnTakePhotoForChangeBackground = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.takePhotoForChangBackground();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_download_image_for_check_icon, "method 'downloadImage'");
        viewBtnDownloadImageForCheckIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.downloadImage(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_edit_replaced_video_for_check_icon, "method 'addReplaceVideo'");
        viewBtnEditReplacedVideoForCheckIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.addReplaceVideo(clicked);
            }
        });
        // This is a second route into onEditImageResponseIcon besides
        // btn_edit_image_response_for_background. The view argument tells the two apart.
        view = Utils.findRequiredView(source, R.id.btn_image_response_error, "method 'onEditImageResponseIcon'");
        viewBtnImageResponseError = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onEditImageResponseIcon(clicked);
            }
        });
        // addImageResponseVideo takes no argument, so the response and response-error buttons
        // produce the same call.
        view = Utils.findRequiredView(source, R.id.btn_edit_replaced_video_for_image_response, "method 'addImageResponseVideo'");
        viewBtnEditReplacedVideoForImageResponse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.addImageResponseVideo();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_edit_replaced_video_for_image_response_error, "method 'addImageResponseVideo'");
        viewBtnEditReplacedVideoForImageResponseError = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.addImageResponseVideo();
            }
        });
        // The check icon's replaced-image button goes to addClickResponse, not to addReplaceImage
        // or addImageResponseImage.
        view = Utils.findRequiredView(source, R.id.btn_edit_replaced_image_for_check_icon, "method 'addClickResponse'");
        viewBtnEditReplacedImageForCheckIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.addClickResponse();
            }
        });
        // The icon group actions merge, copy, split and delete are each bound to one no-argument
        // handler, mergeIconGroup, copyIconGroup, splitIconGroup and deleteIconGroup.
        view = Utils.findRequiredView(source, R.id.btn_merge, "method 'mergeIconGroup'");
        viewBtnMerge = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.mergeIconGroup();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_copy, "method 'copyIconGroup'");
        viewBtnCopy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.copyIconGroup();
            }
        });
        // This is the fifth view routed to onClickGifSelector. It has no activity field, unlike
        // the other four GIF options.
        view = Utils.findRequiredView(source, R.id.tv_gif_first_frame, "method 'onClickGifSelector'");
        viewTvGifFirstFrame = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickGifSelector(clicked);
            }
        });
        // The two static options, stay and dismiss, share onClickStaticSelector. The view passed
        // in is the only difference between their calls.
        view = Utils.findRequiredView(source, R.id.tv_static_stay, "method 'onClickStaticSelector'");
        viewTvStaticStay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickStaticSelector(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_static_dismiss, "method 'onClickStaticSelector'");
        viewTvStaticDismiss = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickStaticSelector(clicked);
            }
        });
        // The first-frame and tail-frame options join tvAfterPlayingDismiss on
        // onClickVideoSelector.
        view = Utils.findRequiredView(source, R.id.tv_video_first_frame, "method 'onClickVideoSelector'");
        viewTvVideoFirstFrame = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickVideoSelector(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_video_tail_frame, "method 'onClickVideoSelector'");
        viewTvVideoTailFrame = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickVideoSelector(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_split, "method 'splitIconGroup'");
        viewBtnSplit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.splitIconGroup();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_delete, "method 'deleteIconGroup'");
        viewBtnDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.deleteIconGroup();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the instance field be cleared at once while the rest of the method
        // still reaches the activity.
        EditStoryActivity target = this.target;
        // A second call finds null and throws IllegalStateException, so unbind cannot be used to
        // re-clear a binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work, so a repeated call reports the bindings as cleared even
        // if a later step here throws.
        this.target = null;

        // Nulls every activity field the constructor assigned. After this, any activity code that
        // reads them, such as a callback arriving late, gets null and must handle that.
        target.llLeftLayout = null;
        target.functionContainer = null;
        target.functionContainerForBackgroundScroll = null;
        target.functionContainerForBackground = null;
        target.functionLeftContainerForBackground = null;
        target.btnEditTextForBackground = null;
        target.btnEditVoiceForBackground = null;
        target.btnAddAbstractForBackground = null;
        target.btnAddShotIconForBackground = null;
        target.btnAddInlayIconForBackground = null;
        target.btnSetAsrTimesForBackground = null;
        target.btnChangeClickViewTipTypeForBackground = null;
        target.btnSetInputTimeoutForBackground = null;
        target.btnEditImageResponseForBackground = null;
        target.btnAddAsrChildSceneForBackground = null;
        target.btnAddUplaodChildSceneForBackground = null;
        target.btnAddDrawChildSceneForBackground = null;
        target.btnAddAsrShowContent = null;
        target.btnAddSelectionChildSceneForBackground = null;
        target.btnEditMaskForBackground = null;
        target.btnSetOutputTimeoutForBackground = null;
        target.btnGridViewForBackground = null;
        target.btnChangeClickTimesForBackground = null;
        target.jzPlayer = null;
        target.btnSetStarsMultipleForBackground = null;
        target.btnAddVideoForBackground = null;
        target.btnDimImgForBackground = null;
        target.btnAbandonQuestionForBackground = null;
        target.btnSetClickTimesLimitForBackground = null;
        target.btnAddTipsForBackground = null;
        target.btnSetScoreTypeForBackground = null;
        target.btnChangeClickViewTypeForBackground = null;
        target.selectRectangleImage = null;
        target.btnChangePageTypeForBackground = null;
        target.btnChangeNextQuestionTypeForBackground = null;
        target.btnBrushToolForBackground = null;
        target.drawViewPage = null;
        target.btnMustClickOrderForBackground = null;
        target.functionContainerForShotImage = null;
        target.functionLeftContainerForShotImage = null;
        target.btnEditTextForShotImage = null;
        target.btnEditVoiceForShotImage = null;
        target.btnAddAssistantForShotImage = null;
        target.btnDimImageForShotImage = null;
        target.btnSetCanBeUsedInT1ToT3ForShotImage = null;
        target.btnSetClickTimesLimitForShotImage = null;
        target.btnAddTipsForShotImage = null;
        target.btnSetTimerForShotImage = null;
        target.btnIconMaskForShotImage = null;
        target.functionContainerForAbstractIcon = null;
        target.functionLeftContainerForAbstractIcon = null;
        target.btnEditTextForAbstractIcon = null;
        target.btnEditVoiceForAbstractIcon = null;
        target.btnAddAssistantForAbstractIcon = null;
        target.btnSetCanBeUsedInT1ToT3ForAbstractIcon = null;
        target.btnSetClickTimesLimitForAbstractIcon = null;
        target.btnAddTipsForAbstractIcon = null;
        target.btnSetTimerForAbstractIcon = null;
        target.functionContainerForInlayImage = null;
        target.functionLeftContainerForInlayImage = null;
        target.functionContainerForAsrContent = null;
        target.btnEditTextForInlayImage = null;
        target.btnEditVoiceForInlayImage = null;
        target.btnEditReplacedImageForInlayImage = null;
        target.btnEditReplacedVideoForInlayImage = null;
        target.btnAddAssistantForInlayImage = null;
        target.btnDownloadImageForInlayImage = null;
        target.btnSetCanBeUsedInT1ToT3ForInlayImage = null;
        target.btnSetAllMaskBeforeForInlayImage = null;
        target.btnSetClickTimesLimitForInlayImage = null;
        target.btnAddTipsForInlayImage = null;
        target.btnSetTimerForInlayImage = null;
        target.btnBrushToolForInlayImage = null;
        target.btnFrameOrNoForInlayImage = null;
        target.btnSetCornerRadiusForInlayImage = null;
        target.btnEditReplacedImageForAsrContent = null;
        target.btnEditReplacedVideoForAsrContent = null;
        target.btnDownloadImageForArsContent = null;
        target.functionContainerForVideo = null;
        target.functionLeftContainerForVideo = null;
        target.btnAddAssistantForVideo = null;
        target.btnSetAllMaskBeforeForVideo = null;
        target.btnSetClickTimesLimitForVideo = null;
        target.btnSetPlayTypeForVideo = null;
        target.btnSetFrameTypeForVideo = null;
        target.btnAddTipsForVideo = null;
        target.btnSetTimerForVideo = null;
        target.functionContainerForImageResponse = null;
        target.functionLeftContainerForImageResponse = null;
        target.btnEditTextForImageResponse = null;
        target.btnEditVoiceForImageResponse = null;
        target.btnEditReplacedImageForImageResponse = null;
        target.btnDownloadImageForImageResponse = null;
        target.btnAddTipsForImageRespond = null;
        target.btnSetTimerForImageRespond = null;
        target.btnBrushToolForImageResponse = null;
        target.functionContainerForImageResponseError = null;
        target.btnEditTextForImageResponseError = null;
        target.btnEditVoiceForImageResponseError = null;
        target.btnEditReplacedImageForImageResponseError = null;
        target.btnDownloadImageForImageResponseError = null;
        target.btnBrushToolForImageResponseError = null;
        target.rlImageResponseError = null;
        target.functionContainerForCheckIcon = null;
        target.btnBrushToolForCheckIcon = null;
        target.functionContainForTipsIcon = null;
        target.functionLeftContainerForTipsIcon = null;
        target.btnEditTextForTipsIcon = null;
        target.btnEditVoiceForTipsIcon = null;
        target.btnEditReplacedImageForTipsIcon = null;
        target.btnEditReplacedVideoForTipsIcon = null;
        target.btnDownloadImageForTipsIcon = null;
        target.btnSetClickTimesLimitForTipsIcon = null;
        target.btnSetCornerRadiusForTipsIcon = null;
        target.btnFrameOrNoForTipsIcon = null;
        target.functionContainerForIconGroup = null;
        target.functionLeftContainerForIconGroup = null;
        target.btnEditTextForIconGroup = null;
        target.btnEditVoiceForIconGroup = null;
        target.btnSetTimerForIconGroup = null;
        target.btnAddTipsForIconGroup = null;
        target.guideBar = null;
        target.textContainer = null;
        target.text = null;
        target.iconGroupFunContainer = null;
        target.iconsShower = null;
        target.editLayout = null;
        target.mShadowLayout = null;
        target.imageView = null;
        target.cropImageView = null;
        target.blurImageView = null;
        target.gifImageView = null;
        target.mRecycleView = null;
        target.gridView = null;
        target.dragView = null;
        target.btnMis = null;
        target.btnRight = null;
        target.gifModeSelector = null;
        target.btnImageDismiss = null;
        target.btnImageStopFirstFrame = null;
        target.btnImageInfinite = null;
        target.btnImageFinite = null;
        target.videoModeSelector = null;
        target.staticModeSelector = null;
        target.editVoiceForBackground = null;
        target.addAbstractIconForBackground = null;
        target.addShotIconForBackground = null;
        target.addInlayIconForBackground = null;
        target.setAsrTimesForBackground = null;
        target.setInputTimeoutForBackground = null;
        target.changeClickViewTipTypeForBackground = null;
        target.editTextForBackground = null;
        target.editImageResponseForBackground = null;
        target.addAsrChildSceneForBackground = null;
        target.addSelectionChildSceneForBackground = null;
        target.editMaskForBackground = null;
        target.setOutputTimeoutForBackground = null;
        target.gridViewForBackground = null;
        target.changeClickTimesForBackground = null;
        target.addTipsIconForBackground = null;
        target.addDrawChildSceneForBackground = null;
        target.addAsrShowContent = null;
        target.rlBrushToolForBackground = null;
        target.rlTakePhotoForChangeBackground = null;
        target.rlChangeBackground = null;
        target.rlPasteChildSceneForBackground = null;
        target.rlChangeNextQuestionTypeForBackground = null;
        target.rlChangPageTypeForBackground = null;
        target.rlMustClickOrderForBackground = null;
        target.tvAfterPlayingDismiss = null;
        target.clDrawTools = null;
        target.btnToolPen = null;
        target.btnToolPencil = null;
        target.btnToolCrayon = null;
        target.btnToolFluorescentPen = null;
        target.btnToolSquaredEraser = null;
        target.btnToolRoundEraser = null;
        target.btnToolClean = null;
        target.btnToolExitDraw = null;
        target.btnToolCommitDraw = null;

        // Listeners are removed through the binding's own fields because the activity fields are
        // already null and some of these views never had one. Detaching matters because each
        // listener holds the activity through its captured reference, and a late click would
        // otherwise still call into it.
        viewBtnEditTextForBackground.setOnClickListener(null);
        viewBtnEditTextForBackground = null;
        viewBtnEditVoiceForBackground.setOnClickListener(null);
        viewBtnEditVoiceForBackground = null;
        viewBtnAddAbstractIconForBackground.setOnClickListener(null);
        viewBtnAddAbstractIconForBackground = null;
        viewBtnAddShotIconForBackground.setOnClickListener(null);
        viewBtnAddShotIconForBackground = null;
        viewBtnAddInlayIconForBackground.setOnClickListener(null);
        viewBtnAddInlayIconForBackground = null;
        viewBtnSetAsrTimesForBackground.setOnClickListener(null);
        viewBtnSetAsrTimesForBackground = null;
        viewBtnChangeClickViewTipTypeForBackground.setOnClickListener(null);
        viewBtnChangeClickViewTipTypeForBackground = null;
        viewBtnSetInputTimeoutForBackground.setOnClickListener(null);
        viewBtnSetInputTimeoutForBackground = null;
        viewBtnEditImageResponseForBackground.setOnClickListener(null);
        viewBtnEditImageResponseForBackground = null;
        viewBtnAddAsrChildSceneForBackground.setOnClickListener(null);
        viewBtnAddAsrChildSceneForBackground = null;
        viewBtnAddUploadChildSceneForBackground.setOnClickListener(null);
        viewBtnAddUploadChildSceneForBackground = null;
        viewBtnAddDrawChildSceneForBackground.setOnClickListener(null);
        viewBtnAddDrawChildSceneForBackground = null;
        viewBtnAddAsrShowContent.setOnClickListener(null);
        viewBtnAddAsrShowContent = null;
        viewBtnAddSelectionChildSceneForBackground.setOnClickListener(null);
        viewBtnAddSelectionChildSceneForBackground = null;
        viewBtnEditMaskForBackground.setOnClickListener(null);
        viewBtnEditMaskForBackground = null;
        viewBtnSetOutputTimeoutForBackground.setOnClickListener(null);
        viewBtnSetOutputTimeoutForBackground = null;
        viewBtnGridViewForBackground.setOnClickListener(null);
        viewBtnGridViewForBackground = null;
        viewBtnChangeClickTimesForBackground.setOnClickListener(null);
        viewBtnChangeClickTimesForBackground = null;
        viewBtnSetStarsMultipleForBackground.setOnClickListener(null);
        viewBtnSetStarsMultipleForBackground = null;
        viewBtnAddVideoForBackground.setOnClickListener(null);
        // The dim image and abandon-question views detached right after this are CheckBoxes with
        // checked-change listeners. They are cleared through a CompoundButton cast with
        // setOnCheckedChangeListener(null), the same path they were bound through.
        viewBtnAddVideoForBackground = null;
        ((CompoundButton) viewBtnDimImageForBackground).setOnCheckedChangeListener(null);
        viewBtnDimImageForBackground = null;
        ((CompoundButton) viewBtnAbandonQuestionForBackground).setOnCheckedChangeListener(null);
        viewBtnAbandonQuestionForBackground = null;
        viewBtnSetClickTimesLimitForBackground.setOnClickListener(null);
        viewBtnSetClickTimesLimitForBackground = null;
        viewBtnAddTipsForBackground.setOnClickListener(null);
        viewBtnAddTipsForBackground = null;
        viewBtnTypeForBackground.setOnClickListener(null);
        viewBtnTypeForBackground = null;
        viewBtnChangeClickViewTypeForBackground.setOnClickListener(null);
        viewBtnChangeClickViewTypeForBackground = null;
        viewBtnChangePageTypeForBackground.setOnClickListener(null);
        viewBtnChangePageTypeForBackground = null;
        viewBtnEditTextForShotImage.setOnClickListener(null);
        viewBtnEditTextForShotImage = null;
        viewBtnEditVoiceForShotImage.setOnClickListener(null);
        viewBtnEditVoiceForShotImage = null;
        viewBtnAddAssistantForShotImage.setOnClickListener(null);
        viewBtnAddAssistantForShotImage = null;
        ((CompoundButton) viewBtnDimImageForShotImage).setOnCheckedChangeListener(null);
        viewBtnDimImageForShotImage = null;
        ((CompoundButton) viewBtnSetCanBeUsedInT1ToT3ForShotImage).setOnCheckedChangeListener(null);
        viewBtnSetCanBeUsedInT1ToT3ForShotImage = null;
        viewBtnSetClickTimesLimitForShotImage.setOnClickListener(null);
        viewBtnSetClickTimesLimitForShotImage = null;
        viewBtnAddTipsForShotImage.setOnClickListener(null);
        viewBtnAddTipsForShotImage = null;
        // The set-timer views are CheckBoxes bound with a click listener, so
        // setOnClickListener(null) is the matching reset here. The same applies to the other
        // set-timer views below.
        viewBtnSetTimerForShotImage.setOnClickListener(null);
        viewBtnSetTimerForShotImage = null;
        viewBtnIconMaskForShotImage.setOnClickListener(null);
        viewBtnIconMaskForShotImage = null;
        viewBtnEditTextForAbstractIcon.setOnClickListener(null);
        viewBtnEditTextForAbstractIcon = null;
        viewBtnEditVoiceForAbstractIcon.setOnClickListener(null);
        viewBtnEditVoiceForAbstractIcon = null;
        viewBtnAddAssistantForAbstractIcon.setOnClickListener(null);
        viewBtnAddAssistantForAbstractIcon = null;
        ((CompoundButton) viewBtnSetCanBeUsedInT1ToT3ForAbstractIcon).setOnCheckedChangeListener(null);
        viewBtnSetCanBeUsedInT1ToT3ForAbstractIcon = null;
        viewBtnSetClickTimesLimitForAbstractIcon.setOnClickListener(null);
        viewBtnSetClickTimesLimitForAbstractIcon = null;
        viewBtnAddTipsForAbstractIcon.setOnClickListener(null);
        viewBtnAddTipsForAbstractIcon = null;
        viewBtnSetTimerForAbstractIcon.setOnClickListener(null);
        viewBtnSetTimerForAbstractIcon = null;
        viewBtnEditTextForInlayImage.setOnClickListener(null);
        viewBtnEditTextForInlayImage = null;
        viewBtnEditVoiceForInlayImage.setOnClickListener(null);
        viewBtnEditVoiceForInlayImage = null;
        viewBtnEditReplacedImageForInlayImage.setOnClickListener(null);
        viewBtnEditReplacedImageForInlayImage = null;
        viewBtnEditReplacedVideoForInlayImage.setOnClickListener(null);
        viewBtnEditReplacedVideoForInlayImage = null;
        viewBtnAddAssistantForInlayImage.setOnClickListener(null);
        viewBtnAddAssistantForInlayImage = null;
        viewBtnDownloadImageForInlayImage.setOnClickListener(null);
        viewBtnDownloadImageForInlayImage = null;
        ((CompoundButton) viewBtnSetCanBeUsedInT1ToT3ForInlayImage).setOnCheckedChangeListener(null);
        viewBtnSetCanBeUsedInT1ToT3ForInlayImage = null;
        ((CompoundButton) viewBtnSetAllMaskBeforeForInlayImage).setOnCheckedChangeListener(null);
        viewBtnSetAllMaskBeforeForInlayImage = null;
        viewBtnSetClickTimesLimitForInlayImage.setOnClickListener(null);
        viewBtnSetClickTimesLimitForInlayImage = null;
        viewBtnAddTipsForInlayImage.setOnClickListener(null);
        viewBtnAddTipsForInlayImage = null;
        viewBtnSetTimerForInlayImage.setOnClickListener(null);
        viewBtnSetTimerForInlayImage = null;
        viewBtnBrushToolForInlayImage.setOnClickListener(null);
        viewBtnBrushToolForInlayImage = null;
        viewBtnFrameOrNoForInlayImage.setOnClickListener(null);
        viewBtnFrameOrNoForInlayImage = null;
        viewBtnSetCornerRadiusForInlayImage.setOnClickListener(null);
        viewBtnSetCornerRadiusForInlayImage = null;
        viewBtnEditReplacedImageForAsrContent.setOnClickListener(null);
        viewBtnEditReplacedImageForAsrContent = null;
        viewBtnEditReplacedVideoForAsrContent.setOnClickListener(null);
        viewBtnEditReplacedVideoForAsrContent = null;
        viewBtnDownloadImageForArsContent.setOnClickListener(null);
        viewBtnDownloadImageForArsContent = null;
        viewBtnAddAssistantForVideo.setOnClickListener(null);
        viewBtnAddAssistantForVideo = null;
        ((CompoundButton) viewBtnSetAllMaskBeforeForVideo).setOnCheckedChangeListener(null);
        viewBtnSetAllMaskBeforeForVideo = null;
        viewBtnSetClickTimesLimitForVideo.setOnClickListener(null);
        viewBtnSetClickTimesLimitForVideo = null;
        viewBtnSetPlayTypeForVideo.setOnClickListener(null);
        viewBtnSetPlayTypeForVideo = null;
        viewBtnSetFrameTypeForVideo.setOnClickListener(null);
        viewBtnSetFrameTypeForVideo = null;
        viewBtnAddTipsForVideo.setOnClickListener(null);
        viewBtnAddTipsForVideo = null;
        viewBtnSetTimerForVideo.setOnClickListener(null);
        viewBtnSetTimerForVideo = null;
        viewBtnEditTextForImageResponse.setOnClickListener(null);
        viewBtnEditTextForImageResponse = null;
        viewBtnEditVoiceForImageResponse.setOnClickListener(null);
        viewBtnEditVoiceForImageResponse = null;
        viewBtnEditReplacedImageForImageResponse.setOnClickListener(null);
        viewBtnEditReplacedImageForImageResponse = null;
        viewBtnDownloadImageForImageResponse.setOnClickListener(null);
        viewBtnDownloadImageForImageResponse = null;
        viewBtnAddTipsForImageRespond.setOnClickListener(null);
        viewBtnAddTipsForImageRespond = null;
        viewBtnSetTimerForImageRespond.setOnClickListener(null);
        viewBtnSetTimerForImageRespond = null;
        viewBtnBrushToolForImageResponse.setOnClickListener(null);
        viewBtnBrushToolForImageResponse = null;
        viewBtnEditTextForImageResponseError.setOnClickListener(null);
        viewBtnEditTextForImageResponseError = null;
        viewBtnEditVoiceForImageResponseError.setOnClickListener(null);
        viewBtnEditVoiceForImageResponseError = null;
        viewBtnEditReplacedImageForImageResponseError.setOnClickListener(null);
        viewBtnEditReplacedImageForImageResponseError = null;
        viewBtnDownloadImageForImageResponseError.setOnClickListener(null);
        viewBtnDownloadImageForImageResponseError = null;
        viewBtnBrushToolForImageResponseError.setOnClickListener(null);
        viewBtnBrushToolForImageResponseError = null;
        viewBtnBrushToolForCheckIcon.setOnClickListener(null);
        viewBtnBrushToolForCheckIcon = null;
        viewBtnEditTextForTipsIcon.setOnClickListener(null);
        viewBtnEditTextForTipsIcon = null;
        viewBtnEditVoiceForTipsIcon.setOnClickListener(null);
        viewBtnEditVoiceForTipsIcon = null;
        viewBtnEditReplacedImageForTipsIcon.setOnClickListener(null);
        viewBtnEditReplacedImageForTipsIcon = null;
        viewBtnEditReplacedVideoForTipsIcon.setOnClickListener(null);
        viewBtnEditReplacedVideoForTipsIcon = null;
        viewBtnDownloadImageForTipsIcon.setOnClickListener(null);
        viewBtnDownloadImageForTipsIcon = null;
        viewBtnSetClickTimesLimitForTipsIcon.setOnClickListener(null);
        viewBtnSetClickTimesLimitForTipsIcon = null;
        viewBtnSetCornerRadiusForTipsIcon.setOnClickListener(null);
        viewBtnSetCornerRadiusForTipsIcon = null;
        viewBtnFrameOrNoForTipsIcon.setOnClickListener(null);
        viewBtnFrameOrNoForTipsIcon = null;
        viewBtnEditTextForIconGroup.setOnClickListener(null);
        viewBtnEditTextForIconGroup = null;
        viewBtnEditVoiceForIconGroup.setOnClickListener(null);
        viewBtnEditVoiceForIconGroup = null;
        viewBtnSetTimerForIconGroup.setOnClickListener(null);
        viewBtnSetTimerForIconGroup = null;
        viewBtnAddTipsForIconGroup.setOnClickListener(null);
        viewBtnAddTipsForIconGroup = null;
        // The text container, the GIF, video and static options, and the background
        // RelativeLayouts that carried handlers are all detached with setOnClickListener(null), as
        // they were bound with debounced click listeners.
        viewTextLayout.setOnClickListener(null);
        viewTextLayout = null;
        viewTvGifDismiss.setOnClickListener(null);
        viewTvGifDismiss = null;
        viewTvGifStopFirstFrame.setOnClickListener(null);
        viewTvGifStopFirstFrame = null;
        viewTvGifInfinite.setOnClickListener(null);
        viewTvGifInfinite = null;
        viewTvGifFinite.setOnClickListener(null);
        viewTvGifFinite = null;
        viewRlBrushToolForBackground.setOnClickListener(null);
        viewRlBrushToolForBackground = null;
        viewPasteChildSceneForBackground.setOnClickListener(null);
        viewPasteChildSceneForBackground = null;
        viewChangeNextQuestionTypeForBackground.setOnClickListener(null);
        viewChangeNextQuestionTypeForBackground = null;
        viewRlMustClickOrderForBackground.setOnClickListener(null);
        viewRlMustClickOrderForBackground = null;
        viewTvAfterPlayingDismiss.setOnClickListener(null);
        viewTvAfterPlayingDismiss = null;
        // These views have no activity field. These lines are the only place their listeners are
        // removed and the binding's last reference to them is dropped.
        viewBtnEditTextForCheckIcon.setOnClickListener(null);
        viewBtnEditTextForCheckIcon = null;
        viewBtnEditVoiceForCheckIcon.setOnClickListener(null);
        viewBtnEditVoiceForCheckIcon = null;
        viewBtnEditVoiceForVideo.setOnClickListener(null);
        viewBtnEditVoiceForVideo = null;
        viewBtnAddCheckIconForBackground.setOnClickListener(null);
        viewBtnAddCheckIconForBackground = null;
        viewBtnAddTipsIconTypeForBackground.setOnClickListener(null);
        viewBtnAddTipsIconTypeForBackground = null;
        viewBtnChangeBackground.setOnClickListener(null);
        viewBtnChangeBackground = null;
        viewBtnTakePhotoForChangeBackground.setOnClickListener(null);
        viewBtnTakePhotoForChangeBackground = null;
        viewBtnDownloadImageForCheckIcon.setOnClickListener(null);
        viewBtnDownloadImageForCheckIcon = null;
        viewBtnEditReplacedVideoForCheckIcon.setOnClickListener(null);
        viewBtnEditReplacedVideoForCheckIcon = null;
        viewBtnImageResponseError.setOnClickListener(null);
        viewBtnImageResponseError = null;
        viewBtnEditReplacedVideoForImageResponse.setOnClickListener(null);
        viewBtnEditReplacedVideoForImageResponse = null;
        viewBtnEditReplacedVideoForImageResponseError.setOnClickListener(null);
        viewBtnEditReplacedVideoForImageResponseError = null;
        viewBtnEditReplacedImageForCheckIcon.setOnClickListener(null);
        viewBtnEditReplacedImageForCheckIcon = null;
        viewBtnMerge.setOnClickListener(null);
        viewBtnMerge = null;
        viewBtnCopy.setOnClickListener(null);
        viewBtnCopy = null;
        viewTvGifFirstFrame.setOnClickListener(null);
        viewTvGifFirstFrame = null;
        viewTvStaticStay.setOnClickListener(null);
        viewTvStaticStay = null;
        viewTvStaticDismiss.setOnClickListener(null);
        viewTvStaticDismiss = null;
        viewTvVideoFirstFrame.setOnClickListener(null);
        viewTvVideoFirstFrame = null;
        viewTvVideoTailFrame.setOnClickListener(null);
        viewTvVideoTailFrame = null;
        viewBtnSplit.setOnClickListener(null);
        viewBtnSplit = null;
        // The delete button is the last detached view. After this, neither the binding nor the
        // activity fields refer to any bound view.
        viewBtnDelete.setOnClickListener(null);
        viewBtnDelete = null;
    }
}
