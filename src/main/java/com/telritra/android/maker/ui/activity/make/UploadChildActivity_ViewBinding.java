/*
 * Connects the views of an UploadChildActivity layout to the activity's fields and routes their
 * taps and checkbox toggles to the activity's handler methods, following ButterKnife's Unbinder
 * contract. The constructor walks the inflated layout once, in a fixed order. It assigns each
 * required view to a target field and, for interactive views, installs a listener that forwards to
 * one activity method. Every view that gets a listener is also kept in a private field of this
 * binder, so unbind can later detach exactly those listeners. The binder and the activity share
 * state only through the target reference. The constructor must finish before any handler can
 * fire, and unbind may run at most once.
 */
package com.telritra.android.maker.ui.activity.make;

import alx.cropimageview.CropImageView;
import alx.cropimageview.MosaicView;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.lihang.ShadowLayout;
import com.telritra.android.maker.R;
import com.telritra.android.maker.widget.DragView;
import com.telritra.android.maker.widget.DrawViewPage;
import com.telritra.android.maker.widget.GridView;
import com.telritra.android.maker.widget.GuideBar;
import com.telritra.android.maker.widget.SelectRectangleImg;

import pl.droidsonroids.gif.GifImageView;

/**
 * Holds the activity and every listener-carrying view between construction and unbind. After
 * unbind every reference it owns is null, so a second unbind is rejected instead of being run
 * again.
 */
public class UploadChildActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared as the first effect of unbind. Whether it is null is the
     * only record of whether the bindings are still live, and unbind checks it to detect a
     * repeated call.
     */
    private UploadChildActivity target;

    /**
     * Each of the 96 fields from here down keeps a view whose listener this binder installed,
     * whether or not the activity also has a field for that view. Eighty-eight carry a debounced
     * click listener and eight carry a checked-change listener, and unbind must detach each with
     * the matching setter. A field added here therefore needs an assignment in the constructor and
     * a matching detach in unbind, or its listener keeps the activity reachable.
     */
    private View viewEditTextForBackground;
    private View viewEditVoiceForBackground;
    private View viewAddAbstractIconForBackground;
    private View viewAddShotIconForBackground;
    private View viewAddInlayIconForBackground;
    private View viewSetInputTimeoutForBackground;
    private View viewSetOutputTimeoutForBackground;
    /**
     * Shares its method with nothing else: changBackground takes no argument and is wired only to
     * btn_change_background_upload. Its handle is kept so unbind can clear the click listener.
     */
    private View viewChangeBackground;
    private View viewDimImageForBackground;
    private View viewAbandonQuestionForBackground;
    private View viewSetStarsMultipleForBackground;
    private View viewAddVideoForBackground;
    private View viewAddTipsForBackground;
    private View viewChangeClickViewTypeForBackground;
    private View viewChangeClickViewTipTypeForBackground;
    private View viewGridViewForBackground;
    private View viewAddCheckIconForBackground;
    private View viewSetClickTimesLimitForBackground;
    private View viewChangeClickTimesForBackground;
    private View viewEditTextForShotImage;
    private View viewEditVoiceForShotImage;
    private View viewAddAssistantForShotImage;
    private View viewDimImageForShotImage;
    private View viewSetCanBeUsedInT1ToT3ForShotImage;
    private View viewSetClickTimesLimitForShotImage;
    private View viewAddTipsForShotImage;
    private View viewSetTimerForShotImage;
    private View viewIconMaskForShotImage;
    private View viewEditTextForAbstractIcon;
    private View viewEditVoiceForAbstractIcon;
    private View viewAddAssistantForAbstractIcon;
    private View viewSetCanBeUsedInT1ToT3ForAbstractIcon;
    private View viewSetClickTimesLimitForAbstractIcon;
    private View viewAddTipsForAbstractIcon;
    private View viewSetTimerForAbstractIcon;
    private View viewEditTextForInlayImage;
    private View viewEditVoiceForInlayImage;
    private View viewEditReplacedImageForInlayImage;
    private View viewAddAssistantForInlayImage;
    private View viewDownloadImageForInlayImage;
    private View viewSetCanBeUsedInT1ToT3ForInlayImage;
    private View viewSetAllMaskBeforeForInlayImage;
    private View viewSetClickTimesLimitForInlayImage;
    private View viewAddTipsForInlayImage;
    private View viewSetTimerForInlayImage;
    private View viewBrushToolForInlayImage;
    private View viewFrameOrNoForInlayImage;
    private View viewSetCornerRadiusForInlayImage;
    private View viewAddAssistantForVideo;
    private View viewSetAllMaskBeforeForVideo;
    private View viewSetClickTimesLimitForVideo;
    private View viewSetPlayTypeForVideo;
    private View viewSetFrameTypeForVideo;
    private View viewAddTipsForVideo;
    private View viewSetTimerForVideo;
    private View viewBrushToolForCheckIcon;
    private View viewEditTextForTipsIcon;
    private View viewEditVoiceForTipsIcon;
    private View viewEditReplacedImageForTipsIcon;
    private View viewEditReplacedVideoForTipsIcon;
    private View viewDownloadImageForTipsIcon;
    private View viewSetClickTimesLimitForTipsIcon;
    private View viewSetCornerRadiusForTipsIcon;
    private View viewFrameOrNoForTipsIcon;
    private View viewEditTextForIconGroup;
    private View viewEditVoiceForIconGroup;
    private View viewSetTimerForIconGroup;
    private View viewAddTipsForIconGroup;
    /**
     * Holds rl_brush_tool_for_background_upload, not the view in the activity's
     * btnBrushToolForBackground field. This binder attaches the background brush listener to this
     * relative layout and gives btnBrushToolForBackground no listener at all.
     */
    private View viewBrushToolForBackground;
    private View viewMustClickOrderForBackground;
    /**
     * Holds text_layout_upload, which is bound both as the activity's textContainer and as one
     * more route into editText. Unbind clears its listener like the button handles.
     */
    private View viewTextLayout;
    /**
     * This field and every one after it down to viewSplit belong to views the activity has no
     * field for. They are bound only so a handler can be installed, so this binder's field is the
     * only handle unbind has to remove that handler.
     */
    private View viewTakePhotoForChangeBackground;
    private View viewEditReplacedImageForCheckIcon;
    private View viewEditVoiceForCheckIcon;
    private View viewEditVoiceForVideo;
    private View viewEditTextForCheckIcon;
    private View viewAddTipsForImageRespond;
    private View viewSetTimerForImageRespond;
    private View viewAddTipsIconForBackground;
    private View viewEditReplacedVideoForInlayImage;
    private View viewEditReplacedVideoForCheckIcon;
    /**
     * The next five fields hold the GIF play-mode options, which all route to onClickGifSelector.
     * The handles are still kept one per view, because each one has its own listener instance to
     * detach.
     */
    private View viewGifInfinite;
    private View viewGifFinite;
    private View viewGifFirstFrame;
    private View viewGifStopFirstFrame;
    private View viewGifDismiss;
    private View viewStaticStay;
    private View viewStaticDismiss;
    /**
     * Three video play-mode options follow, all sharing onClickVideoSelector. Each is detached
     * separately in unbind, in the same order as it is bound.
     */
    private View viewVideoFirstFrame;
    private View viewVideoTailFrame;
    private View viewAfterPlayingDismiss;
    private View viewAddAssistantForBackground;
    private View viewDownloadImageForCheckIcon;
    /**
     * The last three handles hold the icon-group delete, merge and split buttons. Their handlers
     * take no argument, so they act on whatever the activity currently treats as the selected
     * group.
     */
    private View viewDelete;
    private View viewMerge;
    private View viewSplit;

    @UiThread
    public UploadChildActivity_ViewBinding(final UploadChildActivity target, View source) {
        // Stored first. The listeners below capture the final constructor parameter rather than
        // this field, so they keep calling the activity even after unbind nulls this field. That
        // is why unbind must also remove each listener from its view.
        this.target = target;

        // Scratch variable reused by every block. Each block reassigns it to the next looked-up
        // view, copies it into the activity field and into this binder's field, then attaches a
        // listener. The steps of one block must stay together before the next reassignment, or a
        // listener lands on the wrong view.
        View view;
        // The typed lookup both finds and casts. If the layout element with this id stops being a
        // ViewGroup, construction fails here with the field name in the message, instead of a
        // ClassCastException appearing later in activity code.
        target.parenContainer = Utils.findRequiredViewAsType(source, R.id.ll_edit_container_upload, "field 'parenContainer'", ViewGroup.class);
        // Containers bound with plain findRequiredView get no listener from this binder. Unbind
        // only nulls their activity fields and never touches the views themselves.
        target.functionContainerForBackground = Utils.findRequiredView(source, R.id.function_container_for_background_upload, "field 'functionContainerForBackground'");
        target.functionLeftContainerForBackground = Utils.findRequiredView(source, R.id.left_function_container_for_background_upload, "field 'functionLeftContainerForBackground'");
        // The description names both a field and a method, because this one view is assigned to
        // btnEditTextForBackground and also wired to editText. If the id disappears from the
        // layout, the thrown message points at both.
        view = Utils.findRequiredView(source, R.id.btn_edit_text_for_background_upload, "field 'btnEditTextForBackground' and method 'editText'");
        target.btnEditTextForBackground = view;
        viewEditTextForBackground = view;
        // DebouncingOnClickListener shares one enabled flag across all its instances. A click
        // clears the flag, posts a re-enable to the main looper, then runs doClick. Another
        // debounced click that arrives before the post runs is dropped, not queued. For example,
        // two taps on the edit-text and edit-voice buttons inside the same main-thread turn run
        // only editText.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // editText takes no argument, so it cannot tell which view was tapped. The same
                // call is wired for the background, shot image, abstract icon, inlay image, tips
                // icon, icon group and check icon buttons, and for the text layout. Any difference
                // in behaviour has to come from state the activity holds.
                target.editText();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_edit_voice_for_background_upload, "field 'btnEditVoiceForBackground' and method 'editVoice'");
        target.btnEditVoiceForBackground = view;
        viewEditVoiceForBackground = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // editVoice is likewise argument-free. It is wired for the background, shot image,
                // abstract icon, inlay image, tips icon, icon group, check icon and video voice
                // buttons, so the activity's current selection alone decides what gets a voice.
                target.editVoice();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add_abstract_icon_for_background_upload, "field 'btnAddAbstractForBackground' and method 'editAbstractIcon'");
        target.btnAddAbstractForBackground = view;
        viewAddAbstractIconForBackground = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.editAbstractIcon();
            }
        });
        // editCut is also wired to btn_add_check_icon_for_background_upload further down. The view
        // v passed to it is the only value that differs between a tap here and a tap on the
        // check-icon button.
        view = Utils.findRequiredView(source, R.id.btn_add_shot_icon_for_background_upload, "field 'btnAddShotIconForBackground' and method 'editCut'");
        target.btnAddShotIconForBackground = view;
        viewAddShotIconForBackground = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.editCut(v);
            }
        });
        // Unlike editText, onAddInlayImageIcon receives the tapped view. It is the only handler
        // bound to the inlay-icon button.
        view = Utils.findRequiredView(source, R.id.btn_add_inlay_icon_for_background_upload, "field 'btnAddInlayIconForBackground' and method 'onAddInlayImageIcon'");
        target.btnAddInlayIconForBackground = view;
        viewAddInlayIconForBackground = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddInlayImageIcon(v);
            }
        });
        // The input timeout button and the output timeout button below share
        // setTimeOutForBackground. The v passed in is the only thing that tells the handler which
        // of the two timeouts was requested.
        view = Utils.findRequiredView(source, R.id.btn_set_input_timeout_for_background_upload, "field 'btnSetInputTimeoutForBackground' and method 'setTimeOutForBackground'");
        target.btnSetInputTimeoutForBackground = view;
        viewSetInputTimeoutForBackground = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setTimeOutForBackground(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_set_output_timeout_for_background_upload, "field 'btnSetOutputTimeoutForBackground' and method 'setTimeOutForBackground'");
        target.btnSetOutputTimeoutForBackground = view;
        viewSetOutputTimeoutForBackground = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setTimeOutForBackground(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_change_background_upload, "field 'btnChangeBackground' and method 'changBackground'");
        target.btnChangeBackground = view;
        viewChangeBackground = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.changBackground();
            }
        });
        // Where the activity field needs a narrower type than View, the view is first found
        // untyped and then passed through castView with the same id. castView throws
        // IllegalStateException naming the field if the element is not a CheckBox. The untyped
        // reference is the one this binder keeps for unbinding.
        view = Utils.findRequiredView(source, R.id.btn_dim_image_for_background_upload, "field 'btnDimImgForBackground' and method 'onDimButtonStatusChanged'");
        target.btnDimImgForBackground = Utils.castView(view, R.id.btn_dim_image_for_background_upload, "field 'btnDimImgForBackground'", CheckBox.class);
        viewDimImageForBackground = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Checked-change listeners are not debounced. onDimButtonStatusChanged runs on every
            // state change of the box, including a change made by code calling setChecked with a
            // value different from the current one. Restoring saved state through setChecked
            // therefore also reaches this handler.
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onDimButtonStatusChanged(buttonView, isChecked);
            }
        });
        // Abandoning the question is a checkbox with its own handler. Unlike the dim checkboxes,
        // no other view shares onAbandonButtonStatusChanged.
        view = Utils.findRequiredView(source, R.id.btn_abandon_question_for_background_upload, "field 'btnAbandonQuestionForBackground' and method 'onAbandonButtonStatusChanged'");
        target.btnAbandonQuestionForBackground = Utils.castView(view, R.id.btn_abandon_question_for_background_upload, "field 'btnAbandonQuestionForBackground'", CheckBox.class);
        viewAbandonQuestionForBackground = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onAbandonButtonStatusChanged(buttonView, isChecked);
            }
        });
        // setStarsMultiple takes no argument and is bound only here. Its click is debounced like
        // the other buttons.
        view = Utils.findRequiredView(source, R.id.btn_set_stars_multiple_for_background_upload, "field 'btnSetStarsMultipleForBackground' and method 'setStarsMultiple'");
        target.btnSetStarsMultipleForBackground = view;
        viewSetStarsMultipleForBackground = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setStarsMultiple();
            }
        });
        // addVideo is the background's own video entry. The tips icon and inlay image use
        // addVideoToTipsIcon and addInlayVideo instead.
        view = Utils.findRequiredView(source, R.id.btn_add_video_for_background_upload, "field 'btnAddVideoForBackground' and method 'addVideo'");
        target.btnAddVideoForBackground = view;
        viewAddVideoForBackground = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addVideo();
            }
        });
        // The JzvdStd player is bound between two buttons but gets no listener from this binder.
        // Unbind only nulls the activity's jzPlayer field and does nothing else to the player.
        target.jzPlayer = Utils.findRequiredViewAsType(source, R.id.jz_player_upload, "field 'jzPlayer'", JzvdStd.class);
        // addTips receives the tapped view. It is wired for the background, shot image, abstract
        // icon, inlay image, video, icon group and image-respond tips buttons, so v is what
        // distinguishes the seven sources.
        view = Utils.findRequiredView(source, R.id.btn_add_tips_for_background_upload, "field 'btnAddTipsForBackground' and method 'addTips'");
        target.btnAddTipsForBackground = view;
        viewAddTipsForBackground = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addTips(v);
            }
        });
        // changeClickViewType and the next block's changeClickViewTipType differ only by the word
        // Tip, and both take no argument. Keep the two ids and handlers paired exactly when
        // editing.
        view = Utils.findRequiredView(source, R.id.btn_change_click_view_type_for_background_upload, "field 'btnChangeClickViewTypeForBackground' and method 'changeClickViewType'");
        target.btnChangeClickViewTypeForBackground = view;
        viewChangeClickViewTypeForBackground = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.changeClickViewType();
            }
        });
        // The activity field here ends in Upload while this binder's field does not. A rename has
        // to be made in both the assignment and the unbind list, under their different names.
        view = Utils.findRequiredView(source, R.id.btn_change_click_view_tip_type_for_background_upload, "field 'btnChangeClickViewTipTypeForBackgroundUpload' and method 'changeClickViewTipType'");
        target.btnChangeClickViewTipTypeForBackgroundUpload = view;
        viewChangeClickViewTipTypeForBackground = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.changeClickViewTipType();
            }
        });
        // This id has no _upload suffix, unlike most ids in this class. It must exist in the
        // layout under exactly this name or construction fails here.
        view = Utils.findRequiredView(source, R.id.btn_grid_view_for_background, "field 'btnGridViewForBackground' and method 'setGridViewForBackground'");
        target.btnGridViewForBackground = view;
        viewGridViewForBackground = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setGridViewForBackground();
            }
        });
        // The check-icon button reuses editCut from the shot-icon button. The activity field name
        // ends in Click, and it is nulled under that name in unbind.
        view = Utils.findRequiredView(source, R.id.btn_add_check_icon_for_background_upload, "field 'btnAddCheckIconForBackgroundClick' and method 'editCut'");
        target.btnAddCheckIconForBackgroundClick = view;
        viewAddCheckIconForBackground = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.editCut(v);
            }
        });
        // SelectRectangleImg is one of the project's own widgets. It gets only a typed field
        // binding, with no listener.
        target.selectRectangleImage = Utils.findRequiredViewAsType(source, R.id.select_rectangle_image_upload, "field 'selectRectangleImage'", SelectRectangleImg.class);
        // setButtonClickLimitTimes receives the tapped view. It is shared by the background, shot
        // image, abstract icon, inlay image, video and tips icon limit buttons.
        view = Utils.findRequiredView(source, R.id.btn_set_click_times_limit_for_background_upload, "field 'btnSetClickTimeLimitForBackground' and method 'setButtonClickLimitTimes'");
        target.btnSetClickTimeLimitForBackground = view;
        viewSetClickTimesLimitForBackground = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setButtonClickLimitTimes(v);
            }
        });
        // This id also lacks the _upload suffix. setClickTimesForBackground receives the tapped
        // view, although it is wired only here.
        view = Utils.findRequiredView(source, R.id.btn_change_click_times_for_background, "field 'btnChangeClickTimesForBackground' and method 'setClickTimesForBackground'");
        target.btnChangeClickTimesForBackground = view;
        viewChangeClickTimesForBackground = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setClickTimesForBackground(v);
            }
        });
        target.functionContainer = Utils.findRequiredViewAsType(source, R.id.function_container_upload, "field 'functionContainer'", RelativeLayout.class);
        // btnBrushToolForBackground gets a field but no listener from this binder. Brush taps on
        // the background reach onClickBrush through rlBrushToolForBackground, which is bound
        // later.
        target.btnBrushToolForBackground = Utils.findRequiredView(source, R.id.btn_brush_tool_for_background_upload, "field 'btnBrushToolForBackground'");
        target.drawViewPage = Utils.findRequiredViewAsType(source, R.id.draw_view_page_upload, "field 'drawViewPage'", DrawViewPage.class);
        // As with the brush tool, this button view has no listener here. changMustClickOrderStatus
        // is attached to rlMustClickOrderForBackground further down.
        target.btnMustClickOrderForBackground = Utils.findRequiredView(source, R.id.btn_must_click_order_for_background_upload, "field 'btnMustClickOrderForBackground'");
        // The shot-image section begins here. Like the abstract icon, inlay image, video, tips
        // icon and icon group sections, it binds a function container and a left container before
        // its buttons.
        target.functionContainerForShotImage = Utils.findRequiredView(source, R.id.function_container_for_shot_image_upload, "field 'functionContainerForShotImage'");
        target.functionLeftContainerForShotImage = Utils.findRequiredView(source, R.id.left_function_container_for_shot_image_upload, "field 'functionLeftContainerForShotImage'");
        view = Utils.findRequiredView(source, R.id.btn_edit_text_for_shot_image_upload, "field 'btnEditTextForShotImage' and method 'editText'");
        target.btnEditTextForShotImage = view;
        viewEditTextForShotImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.editText();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_edit_voice_for_shot_image_upload, "field 'btnEditVoiceForShotImage' and method 'editVoice'");
        target.btnEditVoiceForShotImage = view;
        viewEditVoiceForShotImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.editVoice();
            }
        });
        // editAuxIcon takes no argument. It is wired for the shot image, abstract icon, inlay
        // image, video and background assistant buttons.
        view = Utils.findRequiredView(source, R.id.btn_add_assistant_for_shot_image_upload, "field 'btnAddAssistantForShotImage' and method 'editAuxIcon'");
        target.btnAddAssistantForShotImage = view;
        viewAddAssistantForShotImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.editAuxIcon();
            }
        });
        // The shot-image dim checkbox reuses onDimButtonStatusChanged. The buttonView argument is
        // what lets the handler tell it apart from the background dim checkbox.
        view = Utils.findRequiredView(source, R.id.btn_dim_image_for_shot_image_upload, "field 'btnDimImageForShotImage' and method 'onDimButtonStatusChanged'");
        target.btnDimImageForShotImage = Utils.castView(view, R.id.btn_dim_image_for_shot_image_upload, "field 'btnDimImageForShotImage'", CheckBox.class);
        viewDimImageForShotImage = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onDimButtonStatusChanged(buttonView, isChecked);
            }
        });
        // onUseInPalaceStatusChanged serves the three T1ToT3 checkboxes for the shot image,
        // abstract icon and inlay image. It receives the changed button and its new state.
        view = Utils.findRequiredView(source, R.id.btn_set_can_be_used_in_t1_to_t3_for_shot_image_upload, "field 'btnSetCanBeUsedInT1ToT3ForShotImage' and method 'onUseInPalaceStatusChanged'");
        target.btnSetCanBeUsedInT1ToT3ForShotImage = Utils.castView(view, R.id.btn_set_can_be_used_in_t1_to_t3_for_shot_image_upload, "field 'btnSetCanBeUsedInT1ToT3ForShotImage'", CheckBox.class);
        viewSetCanBeUsedInT1ToT3ForShotImage = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onUseInPalaceStatusChanged(buttonView, isChecked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_set_click_times_limit_for_shot_image_upload, "field 'btnSetClickTimesLimitForShotImage' and method 'setButtonClickLimitTimes'");
        target.btnSetClickTimesLimitForShotImage = view;
        viewSetClickTimesLimitForShotImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setButtonClickLimitTimes(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add_tips_for_shot_image_upload, "field 'btnAddTipsForShotImage' and method 'addTips'");
        target.btnAddTipsForShotImage = view;
        viewAddTipsForShotImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addTips(v);
            }
        });
        // Although it is cast to CheckBox, the timer button gets a click listener, not a
        // checked-change listener. CompoundButton's performClick toggles the box before the click
        // listener runs, so setTimerForIconGroup reads the new state from v. A setChecked call
        // from code changes the box without reaching this handler. A tap dropped by debouncing
        // still toggles the box but does not run the handler.
        view = Utils.findRequiredView(source, R.id.btn_set_timer_for_shot_image_upload, "field 'btnSetTimerForShotImage' and method 'setTimerForIconGroup'");
        target.btnSetTimerForShotImage = Utils.castView(view, R.id.btn_set_timer_for_shot_image_upload, "field 'btnSetTimerForShotImage'", CheckBox.class);
        viewSetTimerForShotImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setTimerForIconGroup(v);
            }
        });
        // The handler name reads ShowImage although the button belongs to the shot image. It takes
        // no argument and is wired only here.
        view = Utils.findRequiredView(source, R.id.btn_icon_mask_for_shot_image_upload, "field 'btnIconMaskForShotImage' and method 'setIconMaskForShowImage'");
        target.btnIconMaskForShotImage = view;
        viewIconMaskForShotImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setIconMaskForShowImage();
            }
        });
        // The abstract-icon left container field ends in Image, unlike the other sections' left
        // containers. It is nulled under that exact name in unbind.
        target.functionContainerForAbstractIcon = Utils.findRequiredView(source, R.id.function_container_for_abstract_icon_upload, "field 'functionContainerForAbstractIcon'");
        target.functionLeftContainerForAbstractIconImage = Utils.findRequiredView(source, R.id.left_function_container_for_abstract_icon_upload, "field 'functionLeftContainerForAbstractIconImage'");
        view = Utils.findRequiredView(source, R.id.btn_edit_text_for_abstract_icon_upload, "field 'btnEditTextForAbstractIcon' and method 'editText'");
        target.btnEditTextForAbstractIcon = view;
        viewEditTextForAbstractIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.editText();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_edit_voice_for_abstract_icon_upload, "field 'btnEditVoiceForAbstractIcon' and method 'editVoice'");
        target.btnEditVoiceForAbstractIcon = view;
        viewEditVoiceForAbstractIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.editVoice();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add_assistant_for_abstract_icon_upload, "field 'btnAddAssistantForAbstractIcon' and method 'editAuxIcon'");
        target.btnAddAssistantForAbstractIcon = view;
        viewAddAssistantForAbstractIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.editAuxIcon();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_set_can_be_used_in_t1_to_t3_for_abstract_icon_upload, "field 'btnSetCanBeUsedInT1ToT3ForAbstractIcon' and method 'onUseInPalaceStatusChanged'");
        target.btnSetCanBeUsedInT1ToT3ForAbstractIcon = Utils.castView(view, R.id.btn_set_can_be_used_in_t1_to_t3_for_abstract_icon_upload, "field 'btnSetCanBeUsedInT1ToT3ForAbstractIcon'", CheckBox.class);
        viewSetCanBeUsedInT1ToT3ForAbstractIcon = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onUseInPalaceStatusChanged(buttonView, isChecked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_set_click_times_limit_for_abstract_icon_upload, "field 'btnSetClickTimesLimitForAbstractIcon' and method 'setButtonClickLimitTimes'");
        target.btnSetClickTimesLimitForAbstractIcon = view;
        viewSetClickTimesLimitForAbstractIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setButtonClickLimitTimes(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add_tips_for_abstract_icon_upload, "field 'btnAddTipsForAbstractIcon' and method 'addTips'");
        target.btnAddTipsForAbstractIcon = view;
        viewAddTipsForAbstractIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addTips(v);
            }
        });
        // The same setTimerForIconGroup serves the shot image, abstract icon, inlay image, video,
        // icon group and image-respond timers. Only v identifies the source.
        view = Utils.findRequiredView(source, R.id.btn_set_timer_for_abstract_icon_upload, "field 'btnSetTimerForAbstractIcon' and method 'setTimerForIconGroup'");
        target.btnSetTimerForAbstractIcon = Utils.castView(view, R.id.btn_set_timer_for_abstract_icon_upload, "field 'btnSetTimerForAbstractIcon'", CheckBox.class);
        viewSetTimerForAbstractIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setTimerForIconGroup(v);
            }
        });
        target.functionContainerForInlayImage = Utils.findRequiredView(source, R.id.function_container_for_inlay_image_upload, "field 'functionContainerForInlayImage'");
        target.functionLeftContainerForInlayImage = Utils.findRequiredView(source, R.id.left_function_container_for_inlay_image_upload, "field 'functionLeftContainerForInlayImage'");
        view = Utils.findRequiredView(source, R.id.btn_edit_text_for_inlay_image_upload, "field 'btnEditTextForInlayImage' and method 'editText'");
        target.btnEditTextForInlayImage = view;
        viewEditTextForInlayImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.editText();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_edit_voice_for_inlay_image_upload, "field 'btnEditVoiceForInlayImage' and method 'editVoice'");
        target.btnEditVoiceForInlayImage = view;
        viewEditVoiceForInlayImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.editVoice();
            }
        });
        // addReplaceImage is specific to the inlay image. Tips icons use addPictureToTipsIcon and
        // check icons use addClickResponseImage for their replaced image.
        view = Utils.findRequiredView(source, R.id.btn_edit_replaced_image_for_inlay_image_upload, "field 'btnEditReplacedImageForInlayImage' and method 'addReplaceImage'");
        target.btnEditReplacedImageForInlayImage = view;
        viewEditReplacedImageForInlayImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addReplaceImage();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add_assistant_for_inlay_image_upload, "field 'btnAddAssistantForInlayImage' and method 'editAuxIcon'");
        target.btnAddAssistantForInlayImage = view;
        viewAddAssistantForInlayImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.editAuxIcon();
            }
        });
        // downloadImage receives the tapped view. It is shared by the inlay image, tips icon and
        // check icon download buttons.
        view = Utils.findRequiredView(source, R.id.btn_download_image_for_inlay_image_upload, "field 'btnDownloadImageForInlayImage' and method 'downloadImage'");
        target.btnDownloadImageForInlayImage = view;
        viewDownloadImageForInlayImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.downloadImage(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_set_can_be_used_in_t1_to_t3_for_inlay_image_upload, "field 'btnSetCanBeUsedInT1ToT3ForInlayImage' and method 'onUseInPalaceStatusChanged'");
        target.btnSetCanBeUsedInT1ToT3ForInlayImage = Utils.castView(view, R.id.btn_set_can_be_used_in_t1_to_t3_for_inlay_image_upload, "field 'btnSetCanBeUsedInT1ToT3ForInlayImage'", CheckBox.class);
        viewSetCanBeUsedInT1ToT3ForInlayImage = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onUseInPalaceStatusChanged(buttonView, isChecked);
            }
        });
        // This mask checkbox calls setCurtainForInlayImage with the new state. The video mask
        // checkbox has its own setCurtainForVideo, so the two are never routed through one
        // handler.
        view = Utils.findRequiredView(source, R.id.btn_set_all_mask_before_for_inlay_image_upload, "field 'btnSetAllMaskBeforeForInlayImage' and method 'setCurtainForInlayImage'");
        target.btnSetAllMaskBeforeForInlayImage = Utils.castView(view, R.id.btn_set_all_mask_before_for_inlay_image_upload, "field 'btnSetAllMaskBeforeForInlayImage'", CheckBox.class);
        viewSetAllMaskBeforeForInlayImage = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.setCurtainForInlayImage(buttonView, isChecked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_set_click_times_limit_for_inlay_image_upload, "field 'btnSetClickTimesLimitForInlayImage' and method 'setButtonClickLimitTimes'");
        target.btnSetClickTimesLimitForInlayImage = view;
        viewSetClickTimesLimitForInlayImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setButtonClickLimitTimes(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add_tips_for_inlay_image_upload, "field 'btnAddTipsForInlayImage' and method 'addTips'");
        target.btnAddTipsForInlayImage = view;
        viewAddTipsForInlayImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addTips(v);
            }
        });
        // Like the other timer CheckBoxes, this one is cast to CheckBox for its field but wired
        // through a debounced click listener.
        view = Utils.findRequiredView(source, R.id.btn_set_timer_for_inlay_image_upload, "field 'btnSetTimerForInlayImage' and method 'setTimerForIconGroup'");
        target.btnSetTimerForInlayImage = Utils.castView(view, R.id.btn_set_timer_for_inlay_image_upload, "field 'btnSetTimerForInlayImage'", CheckBox.class);
        viewSetTimerForInlayImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setTimerForIconGroup(v);
            }
        });
        // onClickBrush receives the tapped view. It is shared by this inlay-image brush, the
        // check-icon brush and the background brush layout.
        view = Utils.findRequiredView(source, R.id.btn_brush_tool_for_inlay_image_upload, "field 'btnBrushToolForInlayImage' and method 'onClickBrush'");
        target.btnBrushToolForInlayImage = view;
        viewBrushToolForInlayImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBrush(v);
            }
        });
        // setInlayStyle takes no argument and is also wired to the tips icon frame button. The two
        // buttons cannot be told apart inside the handler.
        view = Utils.findRequiredView(source, R.id.btn_frame_or_no_for_inlay_image_upload, "field 'btnFrameOrNoForInlayImage' and method 'setInlayStyle'");
        target.btnFrameOrNoForInlayImage = view;
        viewFrameOrNoForInlayImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setInlayStyle();
            }
        });
        // setCornerRadiusForInlay is also wired to the tips icon corner-radius button, with no
        // argument to tell them apart.
        view = Utils.findRequiredView(source, R.id.btn_set_corner_radius_for_inlay_image_upload, "field 'btnSetCornerRadiusForInlayImage' and method 'setCornerRadiusForInlay'");
        target.btnSetCornerRadiusForInlayImage = view;
        viewSetCornerRadiusForInlayImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setCornerRadiusForInlay();
            }
        });
        // The video section binds no edit-text button. Its voice button is bound later by method
        // only, without an activity field.
        target.functionContainerForVideo = Utils.findRequiredView(source, R.id.function_container_for_video_upload, "field 'functionContainerForVideo'");
        target.functionLeftContainerForVideo = Utils.findRequiredView(source, R.id.left_function_container_for_video_upload, "field 'functionLeftContainerForVideo'");
        view = Utils.findRequiredView(source, R.id.btn_add_assistant_for_video_upload, "field 'btnAddAssistantForVideo' and method 'editAuxIcon'");
        target.btnAddAssistantForVideo = view;
        viewAddAssistantForVideo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.editAuxIcon();
            }
        });
        // The video mask is a checked-change binding, detached in unbind with
        // setOnCheckedChangeListener(null) like the other seven checkboxes.
        view = Utils.findRequiredView(source, R.id.btn_set_all_mask_before_for_video_upload, "field 'btnSetAllMaskBeforeForVideo' and method 'setCurtainForVideo'");
        target.btnSetAllMaskBeforeForVideo = Utils.castView(view, R.id.btn_set_all_mask_before_for_video_upload, "field 'btnSetAllMaskBeforeForVideo'", CheckBox.class);
        viewSetAllMaskBeforeForVideo = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.setCurtainForVideo(buttonView, isChecked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_set_click_times_limit_for_video_upload, "field 'btnSetClickTimesLimitForVideo' and method 'setButtonClickLimitTimes'");
        target.btnSetClickTimesLimitForVideo = view;
        viewSetClickTimesLimitForVideo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setButtonClickLimitTimes(v);
            }
        });
        // setVideoPlayType and setFrameTypeForVideo take no argument, and each is wired to a
        // single button.
        view = Utils.findRequiredView(source, R.id.btn_set_play_type_for_video_upload, "field 'btnSetPlayTypeForVideo' and method 'setVideoPlayType'");
        target.btnSetPlayTypeForVideo = view;
        viewSetPlayTypeForVideo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setVideoPlayType();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_set_frame_type_for_video_upload, "field 'btnSetFrameTypeForVideo' and method 'setFrameTypeForVideo'");
        target.btnSetFrameTypeForVideo = view;
        viewSetFrameTypeForVideo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setFrameTypeForVideo();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add_tips_for_video_upload, "field 'btnAddTipsForVideo' and method 'addTips'");
        target.btnAddTipsForVideo = view;
        viewAddTipsForVideo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addTips(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_set_timer_for_video_upload, "field 'btnSetTimerForVideo' and method 'setTimerForIconGroup'");
        target.btnSetTimerForVideo = Utils.castView(view, R.id.btn_set_timer_for_video_upload, "field 'btnSetTimerForVideo'", CheckBox.class);
        viewSetTimerForVideo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setTimerForIconGroup(v);
            }
        });
        // In the check-icon section only the container and the brush tool get activity fields. Its
        // replaced-image, voice, text, replaced-video and download buttons are bound later by
        // method only.
        target.functionContainerForCheckIcon = Utils.findRequiredView(source, R.id.function_container_for_check_icon, "field 'functionContainerForCheckIcon'");
        view = Utils.findRequiredView(source, R.id.btn_brush_tool_for_check_icon, "field 'btnBrushToolForCheckIcon' and method 'onClickBrush'");
        target.btnBrushToolForCheckIcon = view;
        viewBrushToolForCheckIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBrush(v);
            }
        });
        // The tips-icon container field is spelled functionContainForTipsIcon and is nulled under
        // that name in unbind.
        target.functionContainForTipsIcon = Utils.findRequiredView(source, R.id.function_container_for_tips_icon_upload, "field 'functionContainForTipsIcon'");
        target.functionLeftContainerForTipsIcon = Utils.findRequiredView(source, R.id.left_function_container_for_tips_icon_upload, "field 'functionLeftContainerForTipsIcon'");
        view = Utils.findRequiredView(source, R.id.btn_edit_text_for_tips_icon_upload, "field 'btnEditTextForTipsIcon' and method 'editText'");
        target.btnEditTextForTipsIcon = view;
        viewEditTextForTipsIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.editText();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_edit_voice_for_tips_icon_upload, "field 'btnEditVoiceForTipsIcon' and method 'editVoice'");
        target.btnEditVoiceForTipsIcon = view;
        viewEditVoiceForTipsIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.editVoice();
            }
        });
        // addPictureToTipsIcon and addVideoToTipsIcon take no argument and are specific to the
        // tips icon.
        view = Utils.findRequiredView(source, R.id.btn_edit_replaced_image_for_tips_icon_upload, "field 'btnEditReplacedImageForTipsIcon' and method 'addPictureToTipsIcon'");
        target.btnEditReplacedImageForTipsIcon = view;
        viewEditReplacedImageForTipsIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addPictureToTipsIcon();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_edit_replaced_video_for_tips_icon_upload, "field 'btnEditReplacedVideoForTipsIcon' and method 'addVideoToTipsIcon'");
        target.btnEditReplacedVideoForTipsIcon = view;
        viewEditReplacedVideoForTipsIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addVideoToTipsIcon();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_download_image_for_tips_icon_upload, "field 'btnDownloadImageForTipsIcon' and method 'downloadImage'");
        target.btnDownloadImageForTipsIcon = view;
        viewDownloadImageForTipsIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.downloadImage(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_set_click_times_limit_for_tips_icon_upload, "field 'btnSetClickTimesLimitForTipsIcon' and method 'setButtonClickLimitTimes'");
        target.btnSetClickTimesLimitForTipsIcon = view;
        viewSetClickTimesLimitForTipsIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setButtonClickLimitTimes(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_set_corner_radius_for_tips_icon_upload, "field 'btnSetCornerRadiusForTipsIcon' and method 'setCornerRadiusForInlay'");
        target.btnSetCornerRadiusForTipsIcon = view;
        viewSetCornerRadiusForTipsIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setCornerRadiusForInlay();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_frame_or_no_for_tips_icon_upload, "field 'btnFrameOrNoForTipsIcon' and method 'setInlayStyle'");
        target.btnFrameOrNoForTipsIcon = view;
        viewFrameOrNoForTipsIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setInlayStyle();
            }
        });
        // The icon-group section binds its containers, text, voice, timer and tips buttons. Its
        // delete, merge and split buttons are bound by method only at the end of the constructor.
        target.functionContainerForIconGroup = Utils.findRequiredView(source, R.id.function_container_for_icon_group_upload, "field 'functionContainerForIconGroup'");
        target.functionLeftContainerForIconGroup = Utils.findRequiredView(source, R.id.left_function_container_for_icon_group_upload, "field 'functionLeftContainerForIconGroup'");
        view = Utils.findRequiredView(source, R.id.btn_edit_text_for_icon_group_upload, "field 'btnEditTextForIconGroup' and method 'editText'");
        target.btnEditTextForIconGroup = view;
        viewEditTextForIconGroup = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.editText();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_edit_voice_for_icon_group_upload, "field 'btnEditVoiceForIconGroup' and method 'editVoice'");
        target.btnEditVoiceForIconGroup = view;
        viewEditVoiceForIconGroup = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.editVoice();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_set_timer_for_icon_group_upload, "field 'btnSetTimerForIconGroup' and method 'setTimerForIconGroup'");
        target.btnSetTimerForIconGroup = Utils.castView(view, R.id.btn_set_timer_for_icon_group_upload, "field 'btnSetTimerForIconGroup'", CheckBox.class);
        viewSetTimerForIconGroup = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setTimerForIconGroup(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add_tips_for_icon_group_upload, "field 'btnAddTipsForIconGroup' and method 'addTips'");
        target.btnAddTipsForIconGroup = view;
        viewAddTipsForIconGroup = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addTips(v);
            }
        });
        // Twelve RelativeLayouts bound as fields only. Their ids lack the btn_ prefix of the
        // buttons bound above, so they are distinct views from those buttons. One field keeps the
        // spelling editTexForBackground.
        target.editVoiceForBackground = Utils.findRequiredViewAsType(source, R.id.edit_voice_for_background_upload, "field 'editVoiceForBackground'", RelativeLayout.class);
        target.addAbstractIconForBackground = Utils.findRequiredViewAsType(source, R.id.add_abstract_icon_for_background_upload, "field 'addAbstractIconForBackground'", RelativeLayout.class);
        target.addShotIconForBackground = Utils.findRequiredViewAsType(source, R.id.add_shot_icon_for_background_upload, "field 'addShotIconForBackground'", RelativeLayout.class);
        target.addInlayIconForBackground = Utils.findRequiredViewAsType(source, R.id.add_inlay_icon_for_background_upload, "field 'addInlayIconForBackground'", RelativeLayout.class);
        target.addTipsIconForBackground = Utils.findRequiredViewAsType(source, R.id.add_tips_icon_for_background_upload, "field 'addTipsIconForBackground'", RelativeLayout.class);
        target.takePhotoForBackground = Utils.findRequiredViewAsType(source, R.id.take_photo_for_change_background_upload, "field 'takePhotoForBackground'", RelativeLayout.class);
        target.setInputTimeoutForBackground = Utils.findRequiredViewAsType(source, R.id.set_input_timeout_for_background_upload, "field 'setInputTimeoutForBackground'", RelativeLayout.class);
        target.editTexForBackground = Utils.findRequiredViewAsType(source, R.id.edit_text_for_background_upload, "field 'editTexForBackground'", RelativeLayout.class);
        target.changeClickViewTipTypeForBackground = Utils.findRequiredViewAsType(source, R.id.change_click_view_tip_type_for_background_upload, "field 'changeClickViewTipTypeForBackground'", RelativeLayout.class);
        target.changeClickTimesTypeForBackground = Utils.findRequiredViewAsType(source, R.id.change_click_times_for_background, "field 'changeClickTimesTypeForBackground'", RelativeLayout.class);
        target.setOutputTimeoutForBackground = Utils.findRequiredViewAsType(source, R.id.set_output_timeout_for_background_upload, "field 'setOutputTimeoutForBackground'", RelativeLayout.class);
        target.gridViewForBackground = Utils.findRequiredViewAsType(source, R.id.grid_view_for_background, "field 'gridViewForBackground'", RelativeLayout.class);
        // This relative layout is both an activity field and the source of the background brush
        // click, cast through castView so a non-RelativeLayout element fails construction here.
        view = Utils.findRequiredView(source, R.id.rl_brush_tool_for_background_upload, "field 'rlBrushToolForBackground' and method 'onClickBrush'");
        target.rlBrushToolForBackground = Utils.castView(view, R.id.rl_brush_tool_for_background_upload, "field 'rlBrushToolForBackground'", RelativeLayout.class);
        viewBrushToolForBackground = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBrush(v);
            }
        });
        // changMustClickOrderStatus takes no argument, so the activity decides the new order state
        // from its own data.
        view = Utils.findRequiredView(source, R.id.rl_must_click_order_for_background_upload, "field 'rlMustClickOrderForBackground' and method 'changMustClickOrderStatus'");
        target.rlMustClickOrderForBackground = Utils.castView(view, R.id.rl_must_click_order_for_background_upload, "field 'rlMustClickOrderForBackground'", RelativeLayout.class);
        viewMustClickOrderForBackground = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.changMustClickOrderStatus();
            }
        });
        target.guideBar = Utils.findRequiredViewAsType(source, R.id.guideBar_upload, "field 'guideBar'", GuideBar.class);
        // The text layout is one more route into editText, so tapping the shown text reaches the
        // same handler as the edit-text buttons.
        view = Utils.findRequiredView(source, R.id.text_layout_upload, "field 'textContainer' and method 'editText'");
        target.textContainer = view;
        viewTextLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.editText();
            }
        });
        target.text = Utils.findRequiredViewAsType(source, R.id.tv_text_upload, "field 'text'", TextView.class);
        target.iconGroupFunContainer = Utils.findRequiredView(source, R.id.icon_group_function_container_upload, "field 'iconGroupFunContainer'");
        target.iconsShower = Utils.findRequiredViewAsType(source, R.id.icons_container_upload, "field 'iconsShower'", LinearLayout.class);
        target.editLayout = Utils.findRequiredViewAsType(source, R.id.editLayout_upload, "field 'editLayout'", RelativeLayout.class);
        // ShadowLayout comes from the com.lihang library and gets only a typed field binding.
        target.mShadowLayout = Utils.findRequiredViewAsType(source, R.id.sl_container_upload, "field 'mShadowLayout'", ShadowLayout.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_image_upload, "field 'imageView'", ImageView.class);
        // The crop and mosaic views come from alx.cropimageview. The MosaicView is stored in a
        // field named blurImageView, so search by that field name when changing it.
        target.cropImageView = Utils.findRequiredViewAsType(source, R.id.civ_image_upload, "field 'cropImageView'", CropImageView.class);
        target.blurImageView = Utils.findRequiredViewAsType(source, R.id.biv_image_upload, "field 'blurImageView'", MosaicView.class);
        target.gifImageView = Utils.findRequiredViewAsType(source, R.id.gif_image_view_upload, "field 'gifImageView'", GifImageView.class);
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.my_recycler_view_upload, "field 'mRecycleView'", RecyclerView.class);
        // grid_view and drag_view lack the _upload suffix and are bound to the project's own
        // GridView and DragView widgets.
        target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", GridView.class);
        target.dragView = Utils.findRequiredViewAsType(source, R.id.drag_view, "field 'dragView'", DragView.class);
        target.btnMis = Utils.findRequiredViewAsType(source, R.id.btn_mis, "field 'btnMis'", ImageView.class);
        target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", ImageView.class);
        // The three play-mode selector containers are bound as plain Views. Their option views are
        // wired below to onClickGifSelector, onClickVideoSelector and onClickStaticSelector.
        target.gifModeSelector = Utils.findRequiredView(source, R.id.gif_play_mode_selector, "field 'gifModeSelector'");
        target.videoModeSelector = Utils.findRequiredView(source, R.id.video_play_mode_selector, "field 'videoModeSelector'");
        target.staticModeSelector = Utils.findRequiredView(source, R.id.static_play_mode_selector, "field 'staticModeSelector'");
        target.rlBackground = Utils.findRequiredView(source, R.id.rl_child_scene_edit_background, "field 'rlBackground'");
        // The draw-tools panel and the nine tool ImageViews that follow get fields only. This
        // binder installs no listener on any of them, so unbind only nulls them.
        target.clDrawTools = Utils.findRequiredViewAsType(source, R.id.cl_story_draw_tools_upload, "field 'clDrawTools'", ConstraintLayout.class);
        target.btnToolPen = Utils.findRequiredViewAsType(source, R.id.btn_tool_pen, "field 'btnToolPen'", ImageView.class);
        target.btnToolPencil = Utils.findRequiredViewAsType(source, R.id.btn_tool_pencil, "field 'btnToolPencil'", ImageView.class);
        target.btnToolCrayon = Utils.findRequiredViewAsType(source, R.id.btn_tool_crayon, "field 'btnToolCrayon'", ImageView.class);
        target.btnToolFluorescentPen = Utils.findRequiredViewAsType(source, R.id.btn_tool_fluorescent_pen, "field 'btnToolFluorescentPen'", ImageView.class);
        target.btnToolSquaredEraser = Utils.findRequiredViewAsType(source, R.id.btn_tool_squared_eraser, "field 'btnToolSquaredEraser'", ImageView.class);
        target.btnToolRoundEraser = Utils.findRequiredViewAsType(source, R.id.btn_tool_round_eraser, "field 'btnToolRoundEraser'", ImageView.class);
        target.btnToolClean = Utils.findRequiredViewAsType(source, R.id.btn_tool_clean, "field 'btnToolClean'", ImageView.class);
        target.btnToolExitDraw = Utils.findRequiredViewAsType(source, R.id.btn_tool_exit_draw, "field 'btnToolExitDraw'", ImageView.class);
        target.btnToolCommitDraw = Utils.findRequiredViewAsType(source, R.id.btn_commit_draw, "field 'btnToolCommitDraw'", ImageView.class);
        // From here to the end, each view is bound for its method only. The description begins
        // with method, no activity field is assigned, and the view is kept only in this binder's
        // field.
        view = Utils.findRequiredView(source, R.id.btn_take_photo_for_change_background_upload, "method 'takePhotoForChangBackground'");
        viewTakePhotoForChangeBackground = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.takePhotoForChangBackground();
            }
        });
        // addClickResponseImage is the check icon's replaced-image handler and takes no argument.
        view = Utils.findRequiredView(source, R.id.btn_edit_replaced_image_for_check_icon, "method 'addClickResponseImage'");
        viewEditReplacedImageForCheckIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addClickResponseImage();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_edit_voice_for_check_icon, "method 'editVoice'");
        viewEditVoiceForCheckIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.editVoice();
            }
        });
        // The video voice button joins the other editVoice sources, and its binding carries no
        // activity field.
        view = Utils.findRequiredView(source, R.id.btn_edit_voice_for_video_upload, "method 'editVoice'");
        viewEditVoiceForVideo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.editVoice();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_edit_text_for_check_icon, "method 'editText'");
        viewEditTextForCheckIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.editText();
            }
        });
        // The image-respond tips and timer buttons reuse addTips and setTimerForIconGroup, each
        // receiving v.
        view = Utils.findRequiredView(source, R.id.btn_add_tips_for_image_respond_upload, "method 'addTips'");
        viewAddTipsForImageRespond = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addTips(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_set_timer_for_image_respond_upload, "method 'setTimerForIconGroup'");
        viewSetTimerForImageRespond = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setTimerForIconGroup(v);
            }
        });
        // onAddTipsIcon receives the tapped view and is the only handler bound to the
        // add-tips-icon button.
        view = Utils.findRequiredView(source, R.id.btn_add_tips_icon_for_background_upload, "method 'onAddTipsIcon'");
        viewAddTipsIconForBackground = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddTipsIcon(v);
            }
        });
        // addInlayVideo receives v. It is shared with the check icon's replaced-video button in
        // the next block.
        view = Utils.findRequiredView(source, R.id.btn_edit_replaced_video_for_inlay_image_upload, "method 'addInlayVideo'");
        viewEditReplacedVideoForInlayImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addInlayVideo(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_edit_replaced_video_for_check_icon, "method 'addInlayVideo'");
        viewEditReplacedVideoForCheckIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addInlayVideo(v);
            }
        });
        // Five GIF mode options share onClickGifSelector, so v is the only way the handler knows
        // which option was picked. Because clicks are debounced, two quick taps on different
        // options in one main-thread turn apply only the first.
        view = Utils.findRequiredView(source, R.id.tv_gif_infinite, "method 'onClickGifSelector'");
        viewGifInfinite = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickGifSelector(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_gif_finite, "method 'onClickGifSelector'");
        viewGifFinite = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickGifSelector(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_gif_first_frame, "method 'onClickGifSelector'");
        viewGifFirstFrame = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickGifSelector(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_gif_stop_first_frame, "method 'onClickGifSelector'");
        viewGifStopFirstFrame = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickGifSelector(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_gif_dismiss, "method 'onClickGifSelector'");
        viewGifDismiss = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickGifSelector(v);
            }
        });
        // The two static-image options share onClickStaticSelector, distinguished by v.
        view = Utils.findRequiredView(source, R.id.tv_static_stay, "method 'onClickStaticSelector'");
        viewStaticStay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickStaticSelector(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_static_dismiss, "method 'onClickStaticSelector'");
        viewStaticDismiss = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickStaticSelector(v);
            }
        });
        // The three video-mode options share onClickVideoSelector, again distinguished only by the
        // view passed in.
        view = Utils.findRequiredView(source, R.id.tv_video_first_frame, "method 'onClickVideoSelector'");
        viewVideoFirstFrame = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickVideoSelector(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_video_tail_frame, "method 'onClickVideoSelector'");
        viewVideoTailFrame = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickVideoSelector(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_after_playing_dismiss, "method 'onClickVideoSelector'");
        viewAfterPlayingDismiss = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickVideoSelector(v);
            }
        });
        // The background assistant button is bound by method only and shares editAuxIcon with the
        // other four assistant buttons.
        view = Utils.findRequiredView(source, R.id.btn_add_assistant_for_background_upload, "method 'editAuxIcon'");
        viewAddAssistantForBackground = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.editAuxIcon();
            }
        });
        // The check-icon download button shares downloadImage with the inlay and tips icon
        // buttons.
        view = Utils.findRequiredView(source, R.id.btn_download_image_for_check_icon, "method 'downloadImage'");
        viewDownloadImageForCheckIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.downloadImage(v);
            }
        });
        // deleteIconGroup, mergeIconGroup and splitIconGroup take no argument and each has a
        // single button.
        view = Utils.findRequiredView(source, R.id.btn_delete_upload, "method 'deleteIconGroup'");
        viewDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.deleteIconGroup();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_merge_upload, "method 'mergeIconGroup'");
        viewMerge = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.mergeIconGroup();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_split_upload, "method 'splitIconGroup'");
        viewSplit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.splitIconGroup();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local before the field is cleared, so the rest of the method can still write
        // to the activity after this.target becomes null.
        UploadChildActivity target = this.target;
        // A second unbind finds null here and throws IllegalStateException, so each binder
        // instance supports exactly one unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field and listener work. If a later step throws, a repeat call is
        // still rejected instead of running again over a half-cleared activity.
        this.target = null;

        // This list must mirror every activity field assignment in the constructor, including
        // fields such as jzPlayer and the draw tools that carry no listener. A field missed here
        // keeps its view referenced from the activity after unbind.
        target.parenContainer = null;
        target.functionContainerForBackground = null;
        target.functionLeftContainerForBackground = null;
        target.btnEditTextForBackground = null;
        target.btnEditVoiceForBackground = null;
        target.btnAddAbstractForBackground = null;
        target.btnAddShotIconForBackground = null;
        target.btnAddInlayIconForBackground = null;
        target.btnSetInputTimeoutForBackground = null;
        target.btnSetOutputTimeoutForBackground = null;
        target.btnChangeBackground = null;
        target.btnDimImgForBackground = null;
        target.btnAbandonQuestionForBackground = null;
        target.btnSetStarsMultipleForBackground = null;
        target.btnAddVideoForBackground = null;
        // jzPlayer is nulled like any other field. This binder does not stop or release the player
        // itself.
        target.jzPlayer = null;
        target.btnAddTipsForBackground = null;
        target.btnChangeClickViewTypeForBackground = null;
        target.btnChangeClickViewTipTypeForBackgroundUpload = null;
        target.btnGridViewForBackground = null;
        target.btnAddCheckIconForBackgroundClick = null;
        target.selectRectangleImage = null;
        target.btnSetClickTimeLimitForBackground = null;
        target.btnChangeClickTimesForBackground = null;
        target.functionContainer = null;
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
        target.functionLeftContainerForAbstractIconImage = null;
        target.btnEditTextForAbstractIcon = null;
        target.btnEditVoiceForAbstractIcon = null;
        target.btnAddAssistantForAbstractIcon = null;
        target.btnSetCanBeUsedInT1ToT3ForAbstractIcon = null;
        target.btnSetClickTimesLimitForAbstractIcon = null;
        target.btnAddTipsForAbstractIcon = null;
        target.btnSetTimerForAbstractIcon = null;
        target.functionContainerForInlayImage = null;
        target.functionLeftContainerForInlayImage = null;
        target.btnEditTextForInlayImage = null;
        target.btnEditVoiceForInlayImage = null;
        target.btnEditReplacedImageForInlayImage = null;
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
        target.functionContainerForVideo = null;
        target.functionLeftContainerForVideo = null;
        target.btnAddAssistantForVideo = null;
        target.btnSetAllMaskBeforeForVideo = null;
        target.btnSetClickTimesLimitForVideo = null;
        target.btnSetPlayTypeForVideo = null;
        target.btnSetFrameTypeForVideo = null;
        target.btnAddTipsForVideo = null;
        target.btnSetTimerForVideo = null;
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
        target.editVoiceForBackground = null;
        target.addAbstractIconForBackground = null;
        target.addShotIconForBackground = null;
        target.addInlayIconForBackground = null;
        target.addTipsIconForBackground = null;
        target.takePhotoForBackground = null;
        target.setInputTimeoutForBackground = null;
        target.editTexForBackground = null;
        target.changeClickViewTipTypeForBackground = null;
        target.changeClickTimesTypeForBackground = null;
        target.setOutputTimeoutForBackground = null;
        target.gridViewForBackground = null;
        // The two relative layouts with listeners are nulled here as activity fields. Their
        // listeners are removed separately through viewBrushToolForBackground and
        // viewMustClickOrderForBackground below.
        target.rlBrushToolForBackground = null;
        target.rlMustClickOrderForBackground = null;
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
        target.videoModeSelector = null;
        target.staticModeSelector = null;
        target.rlBackground = null;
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

        // Each listener is removed before its handle is dropped. The anonymous listener holds the
        // activity through the captured constructor parameter, so leaving it on a view that
        // outlives the activity would keep the activity reachable.
        viewEditTextForBackground.setOnClickListener(null);
        viewEditTextForBackground = null;
        viewEditVoiceForBackground.setOnClickListener(null);
        viewEditVoiceForBackground = null;
        viewAddAbstractIconForBackground.setOnClickListener(null);
        viewAddAbstractIconForBackground = null;
        viewAddShotIconForBackground.setOnClickListener(null);
        viewAddShotIconForBackground = null;
        viewAddInlayIconForBackground.setOnClickListener(null);
        viewAddInlayIconForBackground = null;
        viewSetInputTimeoutForBackground.setOnClickListener(null);
        viewSetInputTimeoutForBackground = null;
        viewSetOutputTimeoutForBackground.setOnClickListener(null);
        viewSetOutputTimeoutForBackground = null;
        viewChangeBackground.setOnClickListener(null);
        viewChangeBackground = null;
        ((CompoundButton) viewDimImageForBackground).setOnCheckedChangeListener(null);
        // The cast call just above is needed because the handle is typed View and this view
        // carries a checked-change listener. Passing null to setOnCheckedChangeListener, not to
        // setOnClickListener, is what removes the handler installed in the constructor.
        viewDimImageForBackground = null;
        ((CompoundButton) viewAbandonQuestionForBackground).setOnCheckedChangeListener(null);
        viewAbandonQuestionForBackground = null;
        viewSetStarsMultipleForBackground.setOnClickListener(null);
        viewSetStarsMultipleForBackground = null;
        viewAddVideoForBackground.setOnClickListener(null);
        viewAddVideoForBackground = null;
        viewAddTipsForBackground.setOnClickListener(null);
        viewAddTipsForBackground = null;
        viewChangeClickViewTypeForBackground.setOnClickListener(null);
        viewChangeClickViewTypeForBackground = null;
        viewChangeClickViewTipTypeForBackground.setOnClickListener(null);
        viewChangeClickViewTipTypeForBackground = null;
        viewGridViewForBackground.setOnClickListener(null);
        viewGridViewForBackground = null;
        viewAddCheckIconForBackground.setOnClickListener(null);
        viewAddCheckIconForBackground = null;
        viewSetClickTimesLimitForBackground.setOnClickListener(null);
        viewSetClickTimesLimitForBackground = null;
        viewChangeClickTimesForBackground.setOnClickListener(null);
        viewChangeClickTimesForBackground = null;
        viewEditTextForShotImage.setOnClickListener(null);
        viewEditTextForShotImage = null;
        viewEditVoiceForShotImage.setOnClickListener(null);
        viewEditVoiceForShotImage = null;
        viewAddAssistantForShotImage.setOnClickListener(null);
        viewAddAssistantForShotImage = null;
        ((CompoundButton) viewDimImageForShotImage).setOnCheckedChangeListener(null);
        viewDimImageForShotImage = null;
        ((CompoundButton) viewSetCanBeUsedInT1ToT3ForShotImage).setOnCheckedChangeListener(null);
        viewSetCanBeUsedInT1ToT3ForShotImage = null;
        viewSetClickTimesLimitForShotImage.setOnClickListener(null);
        viewSetClickTimesLimitForShotImage = null;
        viewAddTipsForShotImage.setOnClickListener(null);
        viewAddTipsForShotImage = null;
        // The timer checkboxes were given click listeners, so they are detached with
        // setOnClickListener. A checked-change detach here would leave the click listener in
        // place.
        viewSetTimerForShotImage.setOnClickListener(null);
        viewSetTimerForShotImage = null;
        viewIconMaskForShotImage.setOnClickListener(null);
        viewIconMaskForShotImage = null;
        viewEditTextForAbstractIcon.setOnClickListener(null);
        viewEditTextForAbstractIcon = null;
        viewEditVoiceForAbstractIcon.setOnClickListener(null);
        viewEditVoiceForAbstractIcon = null;
        viewAddAssistantForAbstractIcon.setOnClickListener(null);
        viewAddAssistantForAbstractIcon = null;
        ((CompoundButton) viewSetCanBeUsedInT1ToT3ForAbstractIcon).setOnCheckedChangeListener(null);
        viewSetCanBeUsedInT1ToT3ForAbstractIcon = null;
        viewSetClickTimesLimitForAbstractIcon.setOnClickListener(null);
        viewSetClickTimesLimitForAbstractIcon = null;
        viewAddTipsForAbstractIcon.setOnClickListener(null);
        viewAddTipsForAbstractIcon = null;
        viewSetTimerForAbstractIcon.setOnClickListener(null);
        viewSetTimerForAbstractIcon = null;
        viewEditTextForInlayImage.setOnClickListener(null);
        viewEditTextForInlayImage = null;
        viewEditVoiceForInlayImage.setOnClickListener(null);
        viewEditVoiceForInlayImage = null;
        viewEditReplacedImageForInlayImage.setOnClickListener(null);
        viewEditReplacedImageForInlayImage = null;
        viewAddAssistantForInlayImage.setOnClickListener(null);
        viewAddAssistantForInlayImage = null;
        viewDownloadImageForInlayImage.setOnClickListener(null);
        viewDownloadImageForInlayImage = null;
        ((CompoundButton) viewSetCanBeUsedInT1ToT3ForInlayImage).setOnCheckedChangeListener(null);
        viewSetCanBeUsedInT1ToT3ForInlayImage = null;
        ((CompoundButton) viewSetAllMaskBeforeForInlayImage).setOnCheckedChangeListener(null);
        viewSetAllMaskBeforeForInlayImage = null;
        viewSetClickTimesLimitForInlayImage.setOnClickListener(null);
        viewSetClickTimesLimitForInlayImage = null;
        viewAddTipsForInlayImage.setOnClickListener(null);
        viewAddTipsForInlayImage = null;
        viewSetTimerForInlayImage.setOnClickListener(null);
        viewSetTimerForInlayImage = null;
        viewBrushToolForInlayImage.setOnClickListener(null);
        viewBrushToolForInlayImage = null;
        viewFrameOrNoForInlayImage.setOnClickListener(null);
        viewFrameOrNoForInlayImage = null;
        viewSetCornerRadiusForInlayImage.setOnClickListener(null);
        viewSetCornerRadiusForInlayImage = null;
        viewAddAssistantForVideo.setOnClickListener(null);
        viewAddAssistantForVideo = null;
        ((CompoundButton) viewSetAllMaskBeforeForVideo).setOnCheckedChangeListener(null);
        viewSetAllMaskBeforeForVideo = null;
        viewSetClickTimesLimitForVideo.setOnClickListener(null);
        viewSetClickTimesLimitForVideo = null;
        viewSetPlayTypeForVideo.setOnClickListener(null);
        viewSetPlayTypeForVideo = null;
        viewSetFrameTypeForVideo.setOnClickListener(null);
        viewSetFrameTypeForVideo = null;
        viewAddTipsForVideo.setOnClickListener(null);
        viewAddTipsForVideo = null;
        viewSetTimerForVideo.setOnClickListener(null);
        viewSetTimerForVideo = null;
        viewBrushToolForCheckIcon.setOnClickListener(null);
        viewBrushToolForCheckIcon = null;
        viewEditTextForTipsIcon.setOnClickListener(null);
        viewEditTextForTipsIcon = null;
        viewEditVoiceForTipsIcon.setOnClickListener(null);
        viewEditVoiceForTipsIcon = null;
        viewEditReplacedImageForTipsIcon.setOnClickListener(null);
        viewEditReplacedImageForTipsIcon = null;
        viewEditReplacedVideoForTipsIcon.setOnClickListener(null);
        viewEditReplacedVideoForTipsIcon = null;
        viewDownloadImageForTipsIcon.setOnClickListener(null);
        viewDownloadImageForTipsIcon = null;
        viewSetClickTimesLimitForTipsIcon.setOnClickListener(null);
        viewSetClickTimesLimitForTipsIcon = null;
        viewSetCornerRadiusForTipsIcon.setOnClickListener(null);
        viewSetCornerRadiusForTipsIcon = null;
        viewFrameOrNoForTipsIcon.setOnClickListener(null);
        viewFrameOrNoForTipsIcon = null;
        viewEditTextForIconGroup.setOnClickListener(null);
        viewEditTextForIconGroup = null;
        viewEditVoiceForIconGroup.setOnClickListener(null);
        viewEditVoiceForIconGroup = null;
        // The icon-group timer is also a CheckBox wired by click, and it is detached the same way
        // as the other timer boxes.
        viewSetTimerForIconGroup.setOnClickListener(null);
        viewSetTimerForIconGroup = null;
        viewAddTipsForIconGroup.setOnClickListener(null);
        viewAddTipsForIconGroup = null;
        viewBrushToolForBackground.setOnClickListener(null);
        viewBrushToolForBackground = null;
        viewMustClickOrderForBackground.setOnClickListener(null);
        viewMustClickOrderForBackground = null;
        viewTextLayout.setOnClickListener(null);
        viewTextLayout = null;
        // For the method-only views, this binder's handle is the only reference unbind has, and
        // there is no activity field to null for them.
        viewTakePhotoForChangeBackground.setOnClickListener(null);
        viewTakePhotoForChangeBackground = null;
        viewEditReplacedImageForCheckIcon.setOnClickListener(null);
        viewEditReplacedImageForCheckIcon = null;
        viewEditVoiceForCheckIcon.setOnClickListener(null);
        viewEditVoiceForCheckIcon = null;
        viewEditVoiceForVideo.setOnClickListener(null);
        viewEditVoiceForVideo = null;
        viewEditTextForCheckIcon.setOnClickListener(null);
        viewEditTextForCheckIcon = null;
        viewAddTipsForImageRespond.setOnClickListener(null);
        viewAddTipsForImageRespond = null;
        viewSetTimerForImageRespond.setOnClickListener(null);
        viewSetTimerForImageRespond = null;
        viewAddTipsIconForBackground.setOnClickListener(null);
        viewAddTipsIconForBackground = null;
        viewEditReplacedVideoForInlayImage.setOnClickListener(null);
        viewEditReplacedVideoForInlayImage = null;
        viewEditReplacedVideoForCheckIcon.setOnClickListener(null);
        viewEditReplacedVideoForCheckIcon = null;
        // The GIF, static and video option views are detached one by one. Each was given its own
        // listener instance even where the handler method is shared.
        viewGifInfinite.setOnClickListener(null);
        viewGifInfinite = null;
        viewGifFinite.setOnClickListener(null);
        viewGifFinite = null;
        viewGifFirstFrame.setOnClickListener(null);
        viewGifFirstFrame = null;
        viewGifStopFirstFrame.setOnClickListener(null);
        viewGifStopFirstFrame = null;
        viewGifDismiss.setOnClickListener(null);
        viewGifDismiss = null;
        viewStaticStay.setOnClickListener(null);
        viewStaticStay = null;
        viewStaticDismiss.setOnClickListener(null);
        viewStaticDismiss = null;
        viewVideoFirstFrame.setOnClickListener(null);
        viewVideoFirstFrame = null;
        viewVideoTailFrame.setOnClickListener(null);
        viewVideoTailFrame = null;
        viewAfterPlayingDismiss.setOnClickListener(null);
        viewAfterPlayingDismiss = null;
        viewAddAssistantForBackground.setOnClickListener(null);
        viewAddAssistantForBackground = null;
        viewDownloadImageForCheckIcon.setOnClickListener(null);
        viewDownloadImageForCheckIcon = null;
        // The delete, merge and split handles are the last to be cleared. After this line every
        // field of this binder is null.
        viewDelete.setOnClickListener(null);
        viewDelete = null;
        viewMerge.setOnClickListener(null);
        viewMerge = null;
        viewSplit.setOnClickListener(null);
        viewSplit = null;
    }
}
