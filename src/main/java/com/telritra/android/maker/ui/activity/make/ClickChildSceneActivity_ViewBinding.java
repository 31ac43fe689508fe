/*
 * Connects the views of one screen layout to fields and handler methods on a
 * ClickChildSceneActivity, and later disconnects them. The constructor looks up each view by
 * resource id inside the given root view and stores it on the activity, casting it where the
 * activity's field has a narrower type. For interactive views it also installs a listener that
 * forwards clicks or checked changes to an activity method. Every view that gets a listener is
 * also kept in a private field of this class, so unbind can detach that listener after the
 * activity's own fields are cleared. The constructor must run on the UI thread, and unbind may run
 * only once after it.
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

public class ClickChildSceneActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields and handlers are wired here. The constructor sets it and unbind
   * clears it, so a null value means the bindings are already released, and a second unbind then
   * fails with IllegalStateException.
   */
  private ClickChildSceneActivity target;

  /**
   * This field and the View fields after it hold every view that had a listener attached,
   * separately from the activity's own fields. unbind nulls the activity's fields first and still
   * needs these references to remove each listener. Views stored on the activity with no handler
   * get no entry here.
   */
  private View btnEditVoiceForBackground;

  private View btnAddAbstractIconForBackground;

  private View btnAddShotIconForBackground;

  private View btnAddInlayIconForBackground;

  private View btnSetMaxTryTimesForBackground;

  private View btnSetInputTimeoutForBackground;

  private View btnGridViewForBackground;

  private View btnEditImageResponseForBackground;

  private View btnSetOutputTimeoutForBackground;

  private View btnChangeBackground;

  private View btnDimImgForBackground;

  private View btnAbandonQuestionForBackground;

  private View btnSetClickTimesLimitForBackground;

  private View btnSetStarsMultipleForBackground;

  private View btnAddVideoForBackground;

  private View btnAddQuestionRespondForBackground;

  private View btnAddTipsForBackground;

  private View btnChangeOrderStatusForBackground;

  private View btnChangeClickViewTypeForBackground;

  private View btnChangeClickViewTipTypeForBackground;

  private View btnAddCheckIconForBackground;

  private View btnChangeCheckIconTypeForBackground;

  private View btnAddAssistantForBackground;

  private View btnChangeNextQuestionTypeForBackground;

  private View btnPlayPianoTypeForBackground;

  private View btnChangeClickTimesForBackground;

  /**
   * The fields from here on follow the per-element groups wired in the constructor: shot image,
   * abstract icon, inlay image, video, image response and its error variant, right icon, error
   * icon, check icon, tips icon and icon group.
   */
  private View btnEditTextForShotImage;

  private View btnEditVoiceForShotImage;

  private View btnAddAssistantForShotImage;

  private View btnDimImageForShotImage;

  private View btnSetClickTimesLimitForShotImage;

  private View btnAddTipsForShotImage;

  private View btnSetTimerForShotImage;

  private View btnIconMaskForShotImage;

  private View btnEditTextForAbstractIcon;

  private View btnEditVoiceForAbstractIcon;

  private View btnAddAssistantForAbstractIcon;

  private View btnSetClickTimesLimitForAbstractIcon;

  private View btnAddTipsForAbstractIcon;

  private View btnSetTimerForAbstractIcon;

  private View btnEditTextForInlayImage;

  private View btnEditVoiceForInlayImage;

  private View btnEditReplacedImageForInlayImage;

  private View btnAddAssistantForInlayImage;

  private View btnDownloadImageForInlayImage;

  private View btnSetAllMaskBeforeForInlayImage;

  private View btnSetClickTimesLimitForInlayImage;

  private View btnAddTipsForInlayImage;

  private View btnSetTimerForInlayImage;

  private View btnBrushToolForInlayImage;

  private View btnFrameOrNoForInlayImage;

  private View btnSetCornerRadiusForInlayImage;

  private View btnAddAssistantForVideo;

  private View btnSetAllMaskBeforeForVideo;

  private View btnSetClickTimesLimitForVideo;

  private View btnSetPlayTypeForVideo;

  private View btnSetFrameTypeForVideo;

  private View btnAddTipsForVideo;

  private View btnSetTimerForVideo;

  private View btnEditTextForImageResponse;

  private View btnEditVoiceForImageResponse;

  private View btnReplacedImageForImageResponse;

  private View btnDownloadImageForImageResponse;

  private View btnAddTipsForImageRespond;

  private View btnSetTimerForImageRespond;

  private View btnBrushToolForImageResponse;

  private View btnEditTextForImageResponseError;

  private View btnEditVoiceForImageResponseError;

  private View btnEditReplacedImageForImageResponseError;

  private View btnDownloadImageForImageResponseError;

  private View btnBrushToolForImageResponseError;

  private View btnAddTipsForRightIcon;

  private View btnSetTimerForRightIcon;

  private View btnBrushToolForRightIcon;

  private View btnAddTipsForErrorIcon;

  private View btnSetTimerForErrorIcon;

  private View btnBrushToolForErrorIcon;

  private View btnBrushToolForCheckIcon;

  private View btnEditTextForTipsIcon;

  private View btnEditVoiceForTipsIcon;

  private View btnEditReplacedImageForTipsIcon;

  private View btnEditReplacedVideoForTipsIcon;

  private View btnDownloadImageForTipsIcon;

  private View btnSetClickTimesLimitForTipsIcon;

  private View btnSetCornerRadiusForTipsIcon;

  private View btnFrameOrNoForTipsIcon;

  private View btnEditTextForIconGroup;

  private View btnEditVoiceForIconGroup;

  private View btnSetTimerForIconGroup;

  /**
   * The text container is the one view in these groups that is both a display area and a button.
   * The activity also keeps it as a field, and its own click goes to the same text handler as the
   * edit-text buttons.
   */
  private View textContainer;

  private View rlBrushToolForBackground;

  private View rlMustClickOrderForBackground;

  private View tvAfaterPlayDismiss;

  /**
   * From this field to the end of the list, every entry belongs to a view bound only for its
   * handler. The activity has no field for these views, so this class holds the only reference
   * that unbind later uses to detach their listeners.
   */
  private View btnTakePhotoForChangeBackground;

  private View btnEditVoiceForRightIcon;

  private View btnEditVoiceForErrorIcon;

  private View btnEditVoiceForCheckIcon;

  private View btnEditVoiceForVideo;

  private View btnEditTextForRightIcon;

  private View btnEditTextForErrorIcon;

  private View btnEditTextForCheckIcon;

  private View btnAddTipsIconTypeForBackground;

  private View btnEditReplacedVideoForInlayImage;

  private View btnEditReplacedVideoForCheckIconView;

  private View btnEditReplacedVideoForRightIcon;

  private View btnEditReplacedVideoForErrorIcon;

  private View btnDownloadImageForRightIcon;

  private View btnDownloadImageForErrorIcon;

  private View btnDownloadImageForCheckIcon;

  private View btnImageResponseError;

  private View btnEditReplacedVideoForImageResponse;

  private View btnEditReplacedVideoForImageResponseError;

  private View btnEditReplacedImageForRightIcon;

  private View btnEditReplacedImageForErrorIcon;

  private View btnEditReplacedImageForCheckIcon;

  private View btnDeleteIconGroup;

  private View btnMergeIconGroup;

  private View btnSplitIconGroup;

  /**
   * The five GIF entries, the two video entries and the two static entries are option views. Each
   * kind shares one handler, and all of them are wired at the very end of the constructor.
   */
  private View tvGifInfinite;

  private View tvGifFinite;

  private View tvGifFirstFrame;

  private View tvGifStopFirstFrame;

  private View tvGifDismiss;

  private View tvVideoFirstFrame;

  private View tvVideoTailFrame;

  private View tvStaticStay;

  private View tvStaticDismiss;

  /**
   * The lookups run in order, and the first id that source lacks, or whose view has the wrong
   * class, throws IllegalStateException. A layout missing any of these ids therefore cannot be
   * bound to this activity. The quoted descriptions only feed that exception message. The
   * listeners capture the constructor's target parameter, not this.target, so they keep calling
   * the activity even after unbind clears the field; that is why unbind also removes them.
   */
  @UiThread
  public ClickChildSceneActivity_ViewBinding(ClickChildSceneActivity target, View source) {
    // Stored so unbind can reach the activity later. The same field also serves as the flag that
    // unbind checks and then clears, so it must be set before anything else.
    this.target = target;

    // The first three lookups only store views on the activity and attach no listener, so this
    // class needs no field for them. findRequiredViewAsType fails construction if the view under
    // this id is not a ViewGroup.
    target.parenContainer = Utils.findRequiredViewAsType(source, R.id.ll_edit_container_click, "field 'parenContainer'", ViewGroup.class);
    target.functionContainerForBackground = Utils.findRequiredView(source, R.id.function_container_for_background_click, "field 'functionContainerForBackground'");
    target.functionLeftContainerForBackground = Utils.findRequiredView(source, R.id.left_function_container_for_background_click, "field 'functionLeftContainerForBackground'");
    // One scratch variable is reused for every view that gets both a field and a listener. Each
    // new lookup replaces the previous view only after that view has been stored and wired, so
    // nothing is lost.
    View view;
    // Each handler binding takes three steps: look up the view, store it on the activity and in
    // this class's own field, then attach a listener. DebouncingOnClickListener shares one enabled
    // flag across all its instances and resets it with a post to the main thread. A second tap on
    // this or any other bound button that arrives before that reset is dropped.
    view = Utils.findRequiredView(source, R.id.btn_edit_voice_for_background_click, "field 'btnEditVoiceForBackground' and method 'editVoice'");
    target.btnEditVoiceForBackground = view;
    btnEditVoiceForBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // editVoice receives the pressed view. The voice buttons of every element type call this
        // same method, so the view argument is the only thing that differs between those calls.
        target.editVoice(p0);
      }
    });
    // The description names the activity field btnAddAbstractForBackground, while this class keeps
    // the same view as btnAddAbstractIconForBackground. Both names refer to one view, and unbind
    // clears each name on its own side.
    view = Utils.findRequiredView(source, R.id.btn_add_abstract_icon_for_background_click, "field 'btnAddAbstractForBackground' and method 'editAbstractIcon'");
    target.btnAddAbstractForBackground = view;
    btnAddAbstractIconForBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // editAbstractIcon takes no argument, so nothing about the pressed view reaches it. The
        // same holds for every handler below that is called with empty parentheses.
        target.editAbstractIcon();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_shot_icon_for_background_click, "field 'btnAddShotIconForBackground' and method 'editCut'");
    target.btnAddShotIconForBackground = view;
    btnAddShotIconForBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // editCut is also the handler for the add-check-icon button further down. The passed view
        // is the only difference between the two calls.
        target.editCut(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_inlay_icon_for_background_click, "field 'btnAddInlayIconForBackground' and method 'onAddInlayImageIcon'");
    target.btnAddInlayIconForBackground = view;
    btnAddInlayIconForBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddInlayImageIcon(p0);
      }
    });
    // setMaxTryTime takes no argument; this button is its only caller in these bindings.
    view = Utils.findRequiredView(source, R.id.btn_set_max_try_times_for_background_click, "field 'btnSetMaxTryTimesForBackground' and method 'setMaxTryTime'");
    target.btnSetMaxTryTimesForBackground = view;
    btnSetMaxTryTimesForBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setMaxTryTime();
      }
    });
    // The input-timeout button and the output-timeout button further down both call
    // setTimeOutForBackground with the pressed view. The view argument is the only difference
    // between the two calls.
    view = Utils.findRequiredView(source, R.id.btn_set_input_timeout_for_background_click, "field 'btnSetInputTimeoutForBackground' and method 'setTimeOutForBackground'");
    target.btnSetInputTimeoutForBackground = view;
    btnSetInputTimeoutForBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTimeOutForBackground(p0);
      }
    });
    // The grid-view button has only an activity field and a click handler here. The RelativeLayout
    // row named gridViewForBackground is a separate id, bound further down without any listener.
    view = Utils.findRequiredView(source, R.id.btn_grid_view_for_background, "field 'btnGridViewForBackground' and method 'setGridViewForBackground'");
    target.btnGridViewForBackground = view;
    btnGridViewForBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setGridViewForBackground();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_image_response_for_background_click, "field 'btnEditImageResponseForBackground' and method 'onEditImageResponseIcon'");
    target.btnEditImageResponseForBackground = view;
    btnEditImageResponseForBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onEditImageResponseIcon is also reached from the image-response-error button near the
        // end of the constructor. The passed view is the only difference between the two calls.
        target.onEditImageResponseIcon(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set_output_timeout_for_background_click, "field 'btnSetOutputTimeoutForBackground' and method 'setTimeOutForBackground'");
    target.btnSetOutputTimeoutForBackground = view;
    btnSetOutputTimeoutForBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTimeOutForBackground(p0);
      }
    });
    // changBackground takes no view. The separate take-photo button near the end calls a different
    // handler.
    view = Utils.findRequiredView(source, R.id.btn_change_background_click, "field 'btnChangeBackground' and method 'changBackground'");
    target.btnChangeBackground = view;
    btnChangeBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changBackground();
      }
    });
    // This check box uses an OnCheckedChangeListener instead of a click listener. The handler gets
    // the button and its new checked state, it is not debounced, and it also fires when code calls
    // setChecked or toggle on the box, not only on a user tap. castView throws
    // IllegalStateException unless the view is a CheckBox, and the listener is attached through a
    // CompoundButton cast on the raw view.
    view = Utils.findRequiredView(source, R.id.btn_dim_image_for_background_click, "field 'btnDimImgForBackground' and method 'onDimButtonStatusChanged'");
    target.btnDimImgForBackground = Utils.castView(view, R.id.btn_dim_image_for_background_click, "field 'btnDimImgForBackground'", CheckBox.class);
    btnDimImgForBackground = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onDimButtonStatusChanged(p0, p1);
      }
    });
    // The abandon-question box follows the same pattern as the dim box above. Its handler sees
    // every checked-state change, including changes made from code, and no debounce applies.
    view = Utils.findRequiredView(source, R.id.btn_abandon_question_for_background_click, "field 'btnAbandonQuestionForBackground' and method 'onAbandonButtonStatusChanged'");
    target.btnAbandonQuestionForBackground = Utils.castView(view, R.id.btn_abandon_question_for_background_click, "field 'btnAbandonQuestionForBackground'", CheckBox.class);
    btnAbandonQuestionForBackground = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onAbandonButtonStatusChanged(p0, p1);
      }
    });
    // setButtonClickLimitTimes is shared by the click-limit buttons of background, shot image,
    // abstract icon, inlay image, video and tips icon. Each call passes the pressed view, the only
    // thing that differs between them.
    view = Utils.findRequiredView(source, R.id.btn_set_click_times_limit_for_background_click, "field 'btnSetClickTimesLimitForBackground' and method 'setButtonClickLimitTimes'");
    target.btnSetClickTimesLimitForBackground = view;
    btnSetClickTimesLimitForBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setButtonClickLimitTimes(p0);
      }
    });
    // setStarsMultiple takes no view; this button is its only caller here.
    view = Utils.findRequiredView(source, R.id.btn_set_stars_multiple_for_background_click, "field 'btnSetStarsMultipleForBackground' and method 'setStarsMultiple'");
    target.btnSetStarsMultipleForBackground = view;
    btnSetStarsMultipleForBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setStarsMultiple();
      }
    });
    // addVideo is wired only to this background button. The tips icon and the inlay image use
    // their own video handlers further down.
    view = Utils.findRequiredView(source, R.id.btn_add_video_for_background_click, "field 'btnAddVideoForBackground' and method 'addVideo'");
    target.btnAddVideoForBackground = view;
    btnAddVideoForBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addVideo();
      }
    });
    // The player and the right-shot-image view are stored with no listener. The player lookup
    // fails construction unless the view under that id is a JzvdStd.
    target.jzPlayer = Utils.findRequiredViewAsType(source, R.id.jz_player_click, "field 'jzPlayer'", JzvdStd.class);
    target.btnAddRightShotImageForBackground = Utils.findRequiredView(source, R.id.btn_add_right_shot_image_for_background, "field 'btnAddRightShotImageForBackground'");
    // Another checked-change binding. changeRespondImage gets the new checked state directly as
    // its second argument, so it need not read it back from the box.
    view = Utils.findRequiredView(source, R.id.btn_add_question_respond_for_background_click, "field 'btnAddQuestionRespondForBackground' and method 'changeRespondImage'");
    target.btnAddQuestionRespondForBackground = Utils.castView(view, R.id.btn_add_question_respond_for_background_click, "field 'btnAddQuestionRespondForBackground'", CheckBox.class);
    btnAddQuestionRespondForBackground = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.changeRespondImage(p0, p1);
      }
    });
    // Stored as a SelectRectangleImg with no listener; a view of any other class under this id
    // fails construction.
    target.selectRectangleImage = Utils.findRequiredViewAsType(source, R.id.select_rectangle_image_click, "field 'selectRectangleImage'", SelectRectangleImg.class);
    // addTips is shared by the tips buttons of background, shot image, abstract icon, inlay image,
    // video, image response, right icon and error icon. The icon group's tips view is stored
    // further down without any listener.
    view = Utils.findRequiredView(source, R.id.btn_add_tips_for_background_click, "field 'btnAddTipsForBackground' and method 'addTips'");
    target.btnAddTipsForBackground = view;
    btnAddTipsForBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addTips(p0);
      }
    });
    // The id has no _click suffix, unlike most ids here, but the binding pattern is the same.
    // changOrderStatus takes no view.
    view = Utils.findRequiredView(source, R.id.btn_change_order_status, "field 'btnChangeOrderStatusForBackground' and method 'changOrderStatus'");
    target.btnChangeOrderStatusForBackground = view;
    btnChangeOrderStatusForBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changOrderStatus();
      }
    });
    // changeClickViewType takes no view; this button is its only caller here.
    view = Utils.findRequiredView(source, R.id.btn_change_click_view_type_for_background_click, "field 'btnChangeClickViewTypeForBackground' and method 'changeClickViewType'");
    target.btnChangeClickViewTypeForBackground = view;
    btnChangeClickViewTypeForBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeClickViewType();
      }
    });
    // The activity field is btnChangeClickViewTipTypeForBackgroundClick, while this class's field
    // drops the Click suffix. Both hold the same view.
    view = Utils.findRequiredView(source, R.id.btn_change_click_view_tip_type_for_background_click, "field 'btnChangeClickViewTipTypeForBackgroundClick' and method 'changeClickViewTipType'");
    target.btnChangeClickViewTipTypeForBackgroundClick = view;
    btnChangeClickViewTipTypeForBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeClickViewTipType();
      }
    });
    // The add-check-icon button reuses editCut, the handler of the add-shot-icon button above. As
    // before, the activity field name here carries a Click suffix that this class's field lacks.
    view = Utils.findRequiredView(source, R.id.btn_add_check_icon_for_background_click, "field 'btnAddCheckIconForBackgroundClick' and method 'editCut'");
    target.btnAddCheckIconForBackgroundClick = view;
    btnAddCheckIconForBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editCut(p0);
      }
    });
    // changeCheckIconType receives the pressed view; this button is its only caller here.
    view = Utils.findRequiredView(source, R.id.btn_change_check_icon_type, "field 'btnChangeCheckIconTypeForBackground' and method 'changeCheckIconType'");
    target.btnChangeCheckIconTypeForBackground = view;
    btnChangeCheckIconTypeForBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeCheckIconType(p0);
      }
    });
    // editAuxIcon is shared by the assistant buttons of background, shot image, abstract icon,
    // inlay image and video. It takes no view, so all five calls are identical.
    view = Utils.findRequiredView(source, R.id.btn_add_assistant_for_background_click, "field 'btnAddAssistantForBackgroundClick' and method 'editAuxIcon'");
    target.btnAddAssistantForBackgroundClick = view;
    btnAddAssistantForBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editAuxIcon();
      }
    });
    // Stored as a RelativeLayout with no listener, so the layout must declare this id as that
    // class.
    target.functionContainer = Utils.findRequiredViewAsType(source, R.id.function_container_click, "field 'functionContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_change_next_question_type_for_background_click, "field 'btnChangeNextQuestionTypeForBackground' and method 'setNextQuestionType'");
    target.btnChangeNextQuestionTypeForBackground = view;
    btnChangeNextQuestionTypeForBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setNextQuestionType();
      }
    });
    // The activity field is btnPlayPianoTypeForBackgroundClick, while this class's field drops the
    // Click suffix; its handler is setClickType. A separate RelativeLayout row for the same
    // feature is bound later, with no listener.
    view = Utils.findRequiredView(source, R.id.btn_play_piano_type_for_background_click, "field 'btnPlayPianoTypeForBackgroundClick' and method 'setClickType'");
    target.btnPlayPianoTypeForBackgroundClick = view;
    btnPlayPianoTypeForBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickType();
      }
    });
    // setClickTimesForBackground receives the pressed view; this button is its only caller here.
    view = Utils.findRequiredView(source, R.id.btn_change_click_times_for_background, "field 'btnChangeClickTimesForBackground' and method 'setClickTimesForBackground'");
    target.btnChangeClickTimesForBackground = view;
    btnChangeClickTimesForBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickTimesForBackground(p0);
      }
    });
    // These views are stored on the activity with no listener. In particular, the background brush
    // and must-click-order buttons get none here; the RelativeLayout rows bound near the end carry
    // the brush and order handlers instead.
    target.btnBrushToolForBackground = Utils.findRequiredView(source, R.id.btn_brush_tool_for_background_click, "field 'btnBrushToolForBackground'");
    target.drawViewPage = Utils.findRequiredViewAsType(source, R.id.draw_view_page_click, "field 'drawViewPage'", DrawViewPage.class);
    target.btnMustClickOrderForBackground = Utils.findRequiredView(source, R.id.btn_must_click_order_for_background_click, "field 'btnMustClickOrderForBackground'");
    // Each element type repeats one pattern: a function container, a left function container, then
    // that element's buttons. The shot-image group comes first.
    target.functionContainerForShotImage = Utils.findRequiredView(source, R.id.function_container_for_shot_image_click, "field 'functionContainerForShotImage'");
    target.functionLeftContainerForShotImage = Utils.findRequiredView(source, R.id.left_function_container_for_shot_image_click, "field 'functionLeftContainerForShotImage'");
    // editText takes no view, so these calls are identical: the text buttons of shot image,
    // abstract icon, inlay image, image response, its error variant, tips icon, icon group, right
    // icon, error icon and check icon, plus the text container.
    view = Utils.findRequiredView(source, R.id.btn_edit_text_for_shot_image_click, "field 'btnEditTextForShotImage' and method 'editText'");
    target.btnEditTextForShotImage = view;
    btnEditTextForShotImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editText();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_voice_for_shot_image_click, "field 'btnEditVoiceForShotImage' and method 'editVoice'");
    target.btnEditVoiceForShotImage = view;
    btnEditVoiceForShotImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editVoice(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_assistant_for_shot_image_click, "field 'btnAddAssistantForShotImage' and method 'editAuxIcon'");
    target.btnAddAssistantForShotImage = view;
    btnAddAssistantForShotImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editAuxIcon();
      }
    });
    // This box shares onDimButtonStatusChanged with the background dim box. The first argument is
    // the box that changed, the only difference between the two sources.
    view = Utils.findRequiredView(source, R.id.btn_dim_image_for_shot_image_click, "field 'btnDimImageForShotImage' and method 'onDimButtonStatusChanged'");
    target.btnDimImageForShotImage = Utils.castView(view, R.id.btn_dim_image_for_shot_image_click, "field 'btnDimImageForShotImage'", CheckBox.class);
    btnDimImageForShotImage = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onDimButtonStatusChanged(p0, p1);
      }
    });
    // Stored as a CheckBox, and this class attaches no listener to it. The abstract-icon and
    // inlay-image boxes of the same kind below are bound the same way.
    target.btnSetCanBeUsedInT1ToT3ForShotImage = Utils.findRequiredViewAsType(source, R.id.btn_set_can_be_used_in_t1_to_t3_for_shot_image_click, "field 'btnSetCanBeUsedInT1ToT3ForShotImage'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_set_click_times_limit_for_shot_image_click, "field 'btnSetClickTimesLimitForShotImage' and method 'setButtonClickLimitTimes'");
    target.btnSetClickTimesLimitForShotImage = view;
    btnSetClickTimesLimitForShotImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setButtonClickLimitTimes(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_tips_for_shot_image_click, "field 'btnAddTipsForShotImage' and method 'addTips'");
    target.btnAddTipsForShotImage = view;
    btnAddTipsForShotImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addTips(p0);
      }
    });
    // Although cast to CheckBox, this view gets a click listener rather than a checked-change
    // listener. setTimerForIconGroup therefore runs only for debounced taps, and setChecked from
    // code does not call it. On a tap, CompoundButton flips the checked state before the click
    // listener runs, so the handler sees the new state. The same handler serves the timer boxes of
    // every element type.
    view = Utils.findRequiredView(source, R.id.btn_set_timer_for_shot_image_click, "field 'btnSetTimerForShotImage' and method 'setTimerForIconGroup'");
    target.btnSetTimerForShotImage = Utils.castView(view, R.id.btn_set_timer_for_shot_image_click, "field 'btnSetTimerForShotImage'", CheckBox.class);
    btnSetTimerForShotImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTimerForIconGroup(p0);
      }
    });
    // setIconMaskForShowImage takes no view; only the shot-image group has this button.
    view = Utils.findRequiredView(source, R.id.btn_icon_mask_for_shot_image_click, "field 'btnIconMaskForShotImage' and method 'setIconMaskForShowImage'");
    target.btnIconMaskForShotImage = view;
    btnIconMaskForShotImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setIconMaskForShowImage();
      }
    });
    // The abstract-icon group binds the same kinds of buttons as the shot-image group, minus the
    // dim box and the icon mask.
    target.functionContainerForAbstractIcon = Utils.findRequiredView(source, R.id.function_container_for_abstract_icon_click, "field 'functionContainerForAbstractIcon'");
    target.functionLeftContainerForAbstractIconImage = Utils.findRequiredView(source, R.id.left_function_container_for_abstract_icon_click, "field 'functionLeftContainerForAbstractIconImage'");
    view = Utils.findRequiredView(source, R.id.btn_edit_text_for_abstract_icon_click, "field 'btnEditTextForAbstractIcon' and method 'editText'");
    target.btnEditTextForAbstractIcon = view;
    btnEditTextForAbstractIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editText();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_voice_for_abstract_icon_click, "field 'btnEditVoiceForAbstractIcon' and method 'editVoice'");
    target.btnEditVoiceForAbstractIcon = view;
    btnEditVoiceForAbstractIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editVoice(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_assistant_for_abstract_icon_click, "field 'btnAddAssistantForAbstractIcon' and method 'editAuxIcon'");
    target.btnAddAssistantForAbstractIcon = view;
    btnAddAssistantForAbstractIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editAuxIcon();
      }
    });
    // As with the shot-image box, this CheckBox is stored with no listener attached.
    target.btnSetCanBeUsedInT1ToT3ForAbstractIcon = Utils.findRequiredViewAsType(source, R.id.btn_set_can_be_used_in_t1_to_t3_for_abstract_icon_click, "field 'btnSetCanBeUsedInT1ToT3ForAbstractIcon'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_set_click_times_limit_for_abstract_icon_click, "field 'btnSetClickTimesLimitForAbstractIcon' and method 'setButtonClickLimitTimes'");
    target.btnSetClickTimesLimitForAbstractIcon = view;
    btnSetClickTimesLimitForAbstractIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setButtonClickLimitTimes(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_tips_for_abstract_icon_click, "field 'btnAddTipsForAbstractIcon' and method 'addTips'");
    target.btnAddTipsForAbstractIcon = view;
    btnAddTipsForAbstractIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addTips(p0);
      }
    });
    // Same click-listener binding on a CheckBox as the shot-image timer, with the same shared
    // handler.
    view = Utils.findRequiredView(source, R.id.btn_set_timer_for_abstract_icon_click, "field 'btnSetTimerForAbstractIcon' and method 'setTimerForIconGroup'");
    target.btnSetTimerForAbstractIcon = Utils.castView(view, R.id.btn_set_timer_for_abstract_icon_click, "field 'btnSetTimerForAbstractIcon'", CheckBox.class);
    btnSetTimerForAbstractIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTimerForIconGroup(p0);
      }
    });
    // The inlay-image group has the widest set of buttons, adding replacement image, download,
    // mask, brush, frame and corner radius.
    target.functionContainerForInlayImage = Utils.findRequiredView(source, R.id.function_container_for_inlay_image_click, "field 'functionContainerForInlayImage'");
    target.functionLeftContainerForInlayImage = Utils.findRequiredView(source, R.id.left_function_container_for_inlay_image_click, "field 'functionLeftContainerForInlayImage'");
    view = Utils.findRequiredView(source, R.id.btn_edit_text_for_inlay_image_click, "field 'btnEditTextForInlayImage' and method 'editText'");
    target.btnEditTextForInlayImage = view;
    btnEditTextForInlayImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editText();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_voice_for_inlay_image_click, "field 'btnEditVoiceForInlayImage' and method 'editVoice'");
    target.btnEditVoiceForInlayImage = view;
    btnEditVoiceForInlayImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editVoice(p0);
      }
    });
    // addReplaceImage takes no view; the tips icon uses addPictureToTipsIcon for its image
    // instead.
    view = Utils.findRequiredView(source, R.id.btn_edit_replaced_image_for_inlay_image_click, "field 'btnEditReplacedImageForInlayImage' and method 'addReplaceImage'");
    target.btnEditReplacedImageForInlayImage = view;
    btnEditReplacedImageForInlayImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addReplaceImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_assistant_for_inlay_image_click, "field 'btnAddAssistantForInlayImage' and method 'editAuxIcon'");
    target.btnAddAssistantForInlayImage = view;
    btnAddAssistantForInlayImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editAuxIcon();
      }
    });
    // downloadImage is shared by the download buttons of inlay image, image response, its error
    // variant, tips icon, right icon, error icon and check icon. Each call passes the pressed
    // view.
    view = Utils.findRequiredView(source, R.id.btn_download_image_for_inlay_image_click, "field 'btnDownloadImageForInlayImage' and method 'downloadImage'");
    target.btnDownloadImageForInlayImage = view;
    btnDownloadImageForInlayImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.downloadImage(p0);
      }
    });
    // Third CheckBox of this kind. Like the shot-image and abstract-icon boxes, it has no
    // listener.
    target.btnSetCanBeUsedInT1ToT3ForInlayImage = Utils.findRequiredViewAsType(source, R.id.btn_set_can_be_used_in_t1_to_t3_for_inlay_image_click, "field 'btnSetCanBeUsedInT1ToT3ForInlayImage'", CheckBox.class);
    // A checked-change binding, so setCurtainForInlayImage also fires for checked changes made
    // from code. The video group's mask box has its own handler, setCurtainForVideo.
    view = Utils.findRequiredView(source, R.id.btn_set_all_mask_before_for_inlay_image_click, "field 'btnSetAllMaskBeforeForInlayImage' and method 'setCurtainForInlayImage'");
    target.btnSetAllMaskBeforeForInlayImage = Utils.castView(view, R.id.btn_set_all_mask_before_for_inlay_image_click, "field 'btnSetAllMaskBeforeForInlayImage'", CheckBox.class);
    btnSetAllMaskBeforeForInlayImage = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.setCurtainForInlayImage(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set_click_times_limit_for_inlay_image_click, "field 'btnSetClickTimesLimitForInlayImage' and method 'setButtonClickLimitTimes'");
    target.btnSetClickTimesLimitForInlayImage = view;
    btnSetClickTimesLimitForInlayImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setButtonClickLimitTimes(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_tips_for_inlay_image_click, "field 'btnAddTipsForInlayImage' and method 'addTips'");
    target.btnAddTipsForInlayImage = view;
    btnAddTipsForInlayImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addTips(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set_timer_for_inlay_image_click, "field 'btnSetTimerForInlayImage' and method 'setTimerForIconGroup'");
    target.btnSetTimerForInlayImage = Utils.castView(view, R.id.btn_set_timer_for_inlay_image_click, "field 'btnSetTimerForInlayImage'", CheckBox.class);
    btnSetTimerForInlayImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTimerForIconGroup(p0);
      }
    });
    // onClickBrush is shared by the brush buttons of inlay image, image response, its error
    // variant, right icon, error icon and check icon, and by the background brush row. Each call
    // passes the pressed view.
    view = Utils.findRequiredView(source, R.id.btn_brush_tool_for_inlay_image_click, "field 'btnBrushToolForInlayImage' and method 'onClickBrush'");
    target.btnBrushToolForInlayImage = view;
    btnBrushToolForInlayImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBrush(p0);
      }
    });
    // setInlayStyle is also the handler of the tips icon's frame button. It takes no view, so the
    // two calls are identical.
    view = Utils.findRequiredView(source, R.id.btn_frame_or_no_for_inlay_image_click, "field 'btnFrameOrNoForInlayImage' and method 'setInlayStyle'");
    target.btnFrameOrNoForInlayImage = view;
    btnFrameOrNoForInlayImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setInlayStyle();
      }
    });
    // setCornerRadiusForInlay is also the handler of the tips icon's corner-radius button. It
    // takes no view, so the two calls are identical.
    view = Utils.findRequiredView(source, R.id.btn_set_corner_radius_for_inlay_image_click, "field 'btnSetCornerRadiusForInlayImage' and method 'setCornerRadiusForInlay'");
    target.btnSetCornerRadiusForInlayImage = view;
    btnSetCornerRadiusForInlayImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setCornerRadiusForInlay();
      }
    });
    // The video group has no text button here. Its voice button is bound near the end as a
    // handler-only view, with no activity field.
    target.functionContainerForVideo = Utils.findRequiredView(source, R.id.function_container_for_video_click, "field 'functionContainerForVideo'");
    target.functionLeftContainerForVideo = Utils.findRequiredView(source, R.id.left_function_container_for_video_click, "field 'functionLeftContainerForVideo'");
    view = Utils.findRequiredView(source, R.id.btn_add_assistant_for_video_click, "field 'btnAddAssistantForVideo' and method 'editAuxIcon'");
    target.btnAddAssistantForVideo = view;
    btnAddAssistantForVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editAuxIcon();
      }
    });
    // Checked-change binding for the video mask box. It has no debounce, and the handler sees
    // every state change.
    view = Utils.findRequiredView(source, R.id.btn_set_all_mask_before_for_video_click, "field 'btnSetAllMaskBeforeForVideo' and method 'setCurtainForVideo'");
    target.btnSetAllMaskBeforeForVideo = Utils.castView(view, R.id.btn_set_all_mask_before_for_video_click, "field 'btnSetAllMaskBeforeForVideo'", CheckBox.class);
    btnSetAllMaskBeforeForVideo = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.setCurtainForVideo(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set_click_times_limit_for_video_click, "field 'btnSetClickTimesLimitForVideo' and method 'setButtonClickLimitTimes'");
    target.btnSetClickTimesLimitForVideo = view;
    btnSetClickTimesLimitForVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setButtonClickLimitTimes(p0);
      }
    });
    // setVideoPlayType takes no view; this button is its only caller here.
    view = Utils.findRequiredView(source, R.id.btn_set_play_type_for_video_click, "field 'btnSetPlayTypeForVideo' and method 'setVideoPlayType'");
    target.btnSetPlayTypeForVideo = view;
    btnSetPlayTypeForVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setVideoPlayType();
      }
    });
    // setFrameTypeForVideo takes no view; this button is its only caller here.
    view = Utils.findRequiredView(source, R.id.btn_set_frame_type_for_video_click, "field 'btnSetFrameTypeForVideo' and method 'setFrameTypeForVideo'");
    target.btnSetFrameTypeForVideo = view;
    btnSetFrameTypeForVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setFrameTypeForVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_tips_for_video_click, "field 'btnAddTipsForVideo' and method 'addTips'");
    target.btnAddTipsForVideo = view;
    btnAddTipsForVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addTips(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set_timer_for_video_click, "field 'btnSetTimerForVideo' and method 'setTimerForIconGroup'");
    target.btnSetTimerForVideo = Utils.castView(view, R.id.btn_set_timer_for_video_click, "field 'btnSetTimerForVideo'", CheckBox.class);
    btnSetTimerForVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTimerForIconGroup(p0);
      }
    });
    // The left container's id spells this element image_respond, while the other ids in the group
    // use image_response. The layout must match each spelling as written.
    target.functionContainerForImageResponse = Utils.findRequiredView(source, R.id.function_container_for_image_response_click, "field 'functionContainerForImageResponse'");
    target.functionLeftContainerForImageResponse = Utils.findRequiredView(source, R.id.left_function_container_for_image_respond_click, "field 'functionLeftContainerForImageResponse'");
    view = Utils.findRequiredView(source, R.id.btn_edit_text_for_image_response_click, "field 'btnEditTextForImageResponse' and method 'editText'");
    target.btnEditTextForImageResponse = view;
    btnEditTextForImageResponse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editText();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_voice_for_image_response_click, "field 'btnEditVoiceForImageResponse' and method 'editVoice'");
    target.btnEditVoiceForImageResponse = view;
    btnEditVoiceForImageResponse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editVoice(p0);
      }
    });
    // The activity field and this class's field share the name btnReplacedImageForImageResponse.
    // addImageResponseImage is also the handler of the error variant's replacement-image button.
    view = Utils.findRequiredView(source, R.id.btn_edit_replaced_image_for_image_response_click, "field 'btnReplacedImageForImageResponse' and method 'addImageResponseImage'");
    target.btnReplacedImageForImageResponse = view;
    btnReplacedImageForImageResponse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addImageResponseImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_download_image_for_image_response_click, "field 'btnDownloadImageForImageResponse' and method 'downloadImage'");
    target.btnDownloadImageForImageResponse = view;
    btnDownloadImageForImageResponse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.downloadImage(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_tips_for_image_respond_click, "field 'btnAddTipsForImageRespond' and method 'addTips'");
    target.btnAddTipsForImageRespond = view;
    btnAddTipsForImageRespond = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addTips(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set_timer_for_image_respond_click, "field 'btnSetTimerForImageRespond' and method 'setTimerForIconGroup'");
    target.btnSetTimerForImageRespond = Utils.castView(view, R.id.btn_set_timer_for_image_respond_click, "field 'btnSetTimerForImageRespond'", CheckBox.class);
    btnSetTimerForImageRespond = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTimerForIconGroup(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_brush_tool_for_image_response_click, "field 'btnBrushToolForImageResponse' and method 'onClickBrush'");
    target.btnBrushToolForImageResponse = view;
    btnBrushToolForImageResponse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBrush(p0);
      }
    });
    // The error variant has a function container but no left container, and its ids carry no
    // _click suffix.
    target.functionContainerForImageResponseError = Utils.findRequiredView(source, R.id.function_container_for_image_response_error, "field 'functionContainerForImageResponseError'");
    view = Utils.findRequiredView(source, R.id.btn_edit_text_for_image_response_error, "field 'btnEditTextForImageResponseError' and method 'editText'");
    target.btnEditTextForImageResponseError = view;
    btnEditTextForImageResponseError = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editText();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_voice_for_image_response_error, "field 'btnEditVoiceForImageResponseError' and method 'editVoice'");
    target.btnEditVoiceForImageResponseError = view;
    btnEditVoiceForImageResponseError = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editVoice(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_replaced_image_for_image_response_error, "field 'btnEditReplacedImageForImageResponseError' and method 'addImageResponseImage'");
    target.btnEditReplacedImageForImageResponseError = view;
    btnEditReplacedImageForImageResponseError = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addImageResponseImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_download_image_for_image_response_error, "field 'btnDownloadImageForImageResponseError' and method 'downloadImage'");
    target.btnDownloadImageForImageResponseError = view;
    btnDownloadImageForImageResponseError = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.downloadImage(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_brush_tool_for_image_response_error, "field 'btnBrushToolForImageResponseError' and method 'onClickBrush'");
    target.btnBrushToolForImageResponseError = view;
    btnBrushToolForImageResponseError = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBrush(p0);
      }
    });
    // Stored as a RelativeLayout with no listener. It is a different id from the error variant's
    // function container above.
    target.rlImageResponseError = Utils.findRequiredViewAsType(source, R.id.image_response_error, "field 'rlImageResponseError'", RelativeLayout.class);
    // The right-icon group binds tips, timer and brush here. Its text, voice, video, image and
    // download buttons are bound near the end as handler-only views.
    target.functionContainerForRightIcon = Utils.findRequiredView(source, R.id.function_container_for_right_icon, "field 'functionContainerForRightIcon'");
    target.functionLeftContainerForRightIcon = Utils.findRequiredView(source, R.id.left_function_container_for_right_icon_click, "field 'functionLeftContainerForRightIcon'");
    view = Utils.findRequiredView(source, R.id.btn_add_tips_for_right_icon_click, "field 'btnAddTipsForRightIcon' and method 'addTips'");
    target.btnAddTipsForRightIcon = view;
    btnAddTipsForRightIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addTips(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set_timer_for_right_icon_click, "field 'btnSetTimerForRightIcon' and method 'setTimerForIconGroup'");
    target.btnSetTimerForRightIcon = Utils.castView(view, R.id.btn_set_timer_for_right_icon_click, "field 'btnSetTimerForRightIcon'", CheckBox.class);
    btnSetTimerForRightIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTimerForIconGroup(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_brush_tool_for_right_icon, "field 'btnBrushToolForRightIcon' and method 'onClickBrush'");
    target.btnBrushToolForRightIcon = view;
    btnBrushToolForRightIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBrush(p0);
      }
    });
    // The error-icon group mirrors the right-icon group: three buttons here and the rest as
    // handler-only views near the end.
    target.functionContainerForErrorIcon = Utils.findRequiredView(source, R.id.function_container_for_error_icon, "field 'functionContainerForErrorIcon'");
    target.functionLeftContainerForErrorIcon = Utils.findRequiredView(source, R.id.left_function_container_for_error_icon_click, "field 'functionLeftContainerForErrorIcon'");
    view = Utils.findRequiredView(source, R.id.btn_add_tips_for_error_icon_click, "field 'btnAddTipsForErrorIcon' and method 'addTips'");
    target.btnAddTipsForErrorIcon = view;
    btnAddTipsForErrorIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addTips(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set_timer_for_error_icon_click, "field 'btnSetTimerForErrorIcon' and method 'setTimerForIconGroup'");
    target.btnSetTimerForErrorIcon = Utils.castView(view, R.id.btn_set_timer_for_error_icon_click, "field 'btnSetTimerForErrorIcon'", CheckBox.class);
    btnSetTimerForErrorIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTimerForIconGroup(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_brush_tool_for_error_icon, "field 'btnBrushToolForErrorIcon' and method 'onClickBrush'");
    target.btnBrushToolForErrorIcon = view;
    btnBrushToolForErrorIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBrush(p0);
      }
    });
    // The check-icon group binds only its container and brush button here. Its text, voice, video,
    // image and download buttons follow near the end without activity fields.
    target.functionContainerForCheckIcon = Utils.findRequiredView(source, R.id.function_container_for_check_icon, "field 'functionContainerForCheckIcon'");
    view = Utils.findRequiredView(source, R.id.btn_brush_tool_for_check_icon, "field 'btnBrushToolForCheckIcon' and method 'onClickBrush'");
    target.btnBrushToolForCheckIcon = view;
    btnBrushToolForCheckIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBrush(p0);
      }
    });
    // The activity field for this container is spelled functionContainForTipsIcon, and the
    // description string carries the same spelling.
    target.functionContainForTipsIcon = Utils.findRequiredView(source, R.id.function_container_for_tips_icon_click, "field 'functionContainForTipsIcon'");
    target.functionLeftContainerForTipsIcon = Utils.findRequiredView(source, R.id.left_function_container_for_tips_icon_click, "field 'functionLeftContainerForTipsIcon'");
    view = Utils.findRequiredView(source, R.id.btn_edit_text_for_tips_icon_click, "field 'btnEditTextForTipsIcon' and method 'editText'");
    target.btnEditTextForTipsIcon = view;
    btnEditTextForTipsIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editText();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_voice_for_tips_icon_click, "field 'btnEditVoiceForTipsIcon' and method 'editVoice'");
    target.btnEditVoiceForTipsIcon = view;
    btnEditVoiceForTipsIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editVoice(p0);
      }
    });
    // addPictureToTipsIcon takes no view; this button is its only caller here.
    view = Utils.findRequiredView(source, R.id.btn_edit_replaced_image_for_tips_icon_click, "field 'btnEditReplacedImageForTipsIcon' and method 'addPictureToTipsIcon'");
    target.btnEditReplacedImageForTipsIcon = view;
    btnEditReplacedImageForTipsIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addPictureToTipsIcon();
      }
    });
    // addVideoToTipsIcon takes no view; this button is its only caller here.
    view = Utils.findRequiredView(source, R.id.btn_edit_replaced_video_for_tips_icon_click, "field 'btnEditReplacedVideoForTipsIcon' and method 'addVideoToTipsIcon'");
    target.btnEditReplacedVideoForTipsIcon = view;
    btnEditReplacedVideoForTipsIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addVideoToTipsIcon();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_download_image_for_tips_icon_click, "field 'btnDownloadImageForTipsIcon' and method 'downloadImage'");
    target.btnDownloadImageForTipsIcon = view;
    btnDownloadImageForTipsIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.downloadImage(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set_click_times_limit_for_tips_icon_click, "field 'btnSetClickTimesLimitForTipsIcon' and method 'setButtonClickLimitTimes'");
    target.btnSetClickTimesLimitForTipsIcon = view;
    btnSetClickTimesLimitForTipsIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setButtonClickLimitTimes(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set_corner_radius_for_tips_icon_click, "field 'btnSetCornerRadiusForTipsIcon' and method 'setCornerRadiusForInlay'");
    target.btnSetCornerRadiusForTipsIcon = view;
    btnSetCornerRadiusForTipsIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setCornerRadiusForInlay();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_frame_or_no_for_tips_icon_click, "field 'btnFrameOrNoForTipsIcon' and method 'setInlayStyle'");
    target.btnFrameOrNoForTipsIcon = view;
    btnFrameOrNoForTipsIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setInlayStyle();
      }
    });
    // The icon-group group binds text, voice and timer here. Its delete, merge and split buttons
    // are handler-only views near the end.
    target.functionContainerForIconGroup = Utils.findRequiredView(source, R.id.function_container_for_icon_group_click, "field 'functionContainerForIconGroup'");
    view = Utils.findRequiredView(source, R.id.btn_edit_text_for_icon_group_click, "field 'btnEditTextForIconGroup' and method 'editText'");
    target.btnEditTextForIconGroup = view;
    btnEditTextForIconGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editText();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_voice_for_icon_group_click, "field 'btnEditVoiceForIconGroup' and method 'editVoice'");
    target.btnEditVoiceForIconGroup = view;
    btnEditVoiceForIconGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editVoice(p0);
      }
    });
    // The lookups do not depend on each other, so finding this container after two of its buttons
    // changes nothing. Order only decides which missing id is reported first.
    target.functionLeftContainerForIconGroup = Utils.findRequiredView(source, R.id.left_function_container_for_icon_group_click, "field 'functionLeftContainerForIconGroup'");
    view = Utils.findRequiredView(source, R.id.btn_set_timer_for_icon_group_click, "field 'btnSetTimerForIconGroup' and method 'setTimerForIconGroup'");
    target.btnSetTimerForIconGroup = Utils.castView(view, R.id.btn_set_timer_for_icon_group_click, "field 'btnSetTimerForIconGroup'", CheckBox.class);
    btnSetTimerForIconGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTimerForIconGroup(p0);
      }
    });
    // The icon group's tips view is stored without a listener, unlike the tips buttons of the
    // other groups, which all call addTips.
    target.btnAddTipsForIconGroup = Utils.findRequiredView(source, R.id.btn_add_tips_for_icon_group_click, "field 'btnAddTipsForIconGroup'");
    target.guideBar = Utils.findRequiredViewAsType(source, R.id.guideBar_click, "field 'guideBar'", GuideBar.class);
    // The text container is a layout, not a button, yet it gets the same editText click handler as
    // the text buttons. unbind removes that listener along with the others.
    view = Utils.findRequiredView(source, R.id.text_layout_click, "field 'textContainer' and method 'editText'");
    target.textContainer = view;
    textContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editText();
      }
    });
    // From here to the brush row, display views are stored with no listeners. Each typed lookup
    // fails construction if the layout holds a different class under that id.
    target.text = Utils.findRequiredViewAsType(source, R.id.tv_text_click, "field 'text'", TextView.class);
    target.iconGroupFunContainer = Utils.findRequiredView(source, R.id.icon_group_function_container_click, "field 'iconGroupFunContainer'");
    target.iconsShower = Utils.findRequiredViewAsType(source, R.id.icons_container_click, "field 'iconsShower'", LinearLayout.class);
    target.editLayout = Utils.findRequiredViewAsType(source, R.id.editLayout_click, "field 'editLayout'", RelativeLayout.class);
    target.mShadowLayout = Utils.findRequiredViewAsType(source, R.id.sl_container_click, "field 'mShadowLayout'", ShadowLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_image_click, "field 'imageView'", ImageView.class);
    target.cropImageView = Utils.findRequiredViewAsType(source, R.id.civ_image_click, "field 'cropImageView'", CropImageView.class);
    // The activity field blurImageView is typed as MosaicView, so the view under this id must be
    // that class.
    target.blurImageView = Utils.findRequiredViewAsType(source, R.id.biv_image_click, "field 'blurImageView'", MosaicView.class);
    target.gifImageView = Utils.findRequiredViewAsType(source, R.id.gif_image_view_click, "field 'gifImageView'", GifImageView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.my_recycler_view_click, "field 'mRecycleView'", RecyclerView.class);
    // The three mode selectors are stored as plain Views. Their option views are wired one by one
    // at the end of the constructor.
    target.gifModeSelector = Utils.findRequiredView(source, R.id.gif_play_mode_selector, "field 'gifModeSelector'");
    target.videoModeSelector = Utils.findRequiredView(source, R.id.video_play_mode_selector, "field 'videoModeSelector'");
    target.staticModeSelector = Utils.findRequiredView(source, R.id.static_play_mode_selector, "field 'staticModeSelector'");
    target.rlBackground = Utils.findRequiredView(source, R.id.rl_click_child_scene_edit_background, "field 'rlBackground'");
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", GridView.class);
    target.dragView = Utils.findRequiredViewAsType(source, R.id.drag_view, "field 'dragView'", DragView.class);
    // btnMis and btnRight are stored as ImageViews with no listener attached by this class.
    target.btnMis = Utils.findRequiredViewAsType(source, R.id.btn_mis, "field 'btnMis'", ImageView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", ImageView.class);
    // These RelativeLayout rows have their own ids, separate from the background buttons bound
    // earlier. They are stored only as fields, with no listener.
    target.editVoiceForBackground = Utils.findRequiredViewAsType(source, R.id.rl_edit_voice_for_background_click, "field 'editVoiceForBackground'", RelativeLayout.class);
    target.addAbstractIconForBackground = Utils.findRequiredViewAsType(source, R.id.rl_add_abstract_icon_for_background_click, "field 'addAbstractIconForBackground'", RelativeLayout.class);
    target.addShotIconForBackground = Utils.findRequiredViewAsType(source, R.id.rl_add_shot_icon_for_background_click, "field 'addShotIconForBackground'", RelativeLayout.class);
    target.addInlayIconForBackground = Utils.findRequiredViewAsType(source, R.id.rl_add_inlay_icon_for_background_click, "field 'addInlayIconForBackground'", RelativeLayout.class);
    target.setMaxTryTimesForBackground = Utils.findRequiredViewAsType(source, R.id.rl_set_max_try_times_for_background_click, "field 'setMaxTryTimesForBackground'", RelativeLayout.class);
    target.setInputTimeoutForBackground = Utils.findRequiredViewAsType(source, R.id.rl_set_input_timeout_for_background_click, "field 'setInputTimeoutForBackground'", RelativeLayout.class);
    target.addQuestionRespondForBackground = Utils.findRequiredViewAsType(source, R.id.rl_add_question_respond_for_background_click, "field 'addQuestionRespondForBackground'", RelativeLayout.class);
    target.editImageResponseForBackground = Utils.findRequiredViewAsType(source, R.id.rl_edit_image_response_for_background_click, "field 'editImageResponseForBackground'", RelativeLayout.class);
    target.changeClickViewTipTypeForBackground = Utils.findRequiredViewAsType(source, R.id.rl_change_click_view_tip_type_for_background_click, "field 'changeClickViewTipTypeForBackground'", RelativeLayout.class);
    target.typeForBackground = Utils.findRequiredViewAsType(source, R.id.rl_change_check_icon_type, "field 'typeForBackground'", RelativeLayout.class);
    target.changeOrderStatus = Utils.findRequiredViewAsType(source, R.id.rl_change_order_status, "field 'changeOrderStatus'", RelativeLayout.class);
    target.setOutputTimeoutForBackground = Utils.findRequiredViewAsType(source, R.id.rl_set_output_timeout_for_background_click, "field 'setOutputTimeoutForBackground'", RelativeLayout.class);
    target.gridViewForBackground = Utils.findRequiredViewAsType(source, R.id.grid_view_for_background, "field 'gridViewForBackground'", RelativeLayout.class);
    target.changeNextQuestionTypeForBackgroundClick = Utils.findRequiredViewAsType(source, R.id.change_next_question_type_for_background_click, "field 'changeNextQuestionTypeForBackgroundClick'", RelativeLayout.class);
    target.changeClickTimesForBackground = Utils.findRequiredViewAsType(source, R.id.change_click_times_for_background, "field 'changeClickTimesForBackground'", RelativeLayout.class);
    target.addTipsIconForBackground = Utils.findRequiredViewAsType(source, R.id.add_tips_icon_for_background_click, "field 'addTipsIconForBackground'", RelativeLayout.class);
    target.rlTakePhotoForChangeBackground = Utils.findRequiredViewAsType(source, R.id.take_photo_for_change_background_click, "field 'rlTakePhotoForChangeBackground'", RelativeLayout.class);
    // Unlike the other rows, the brush row gets a click handler, onClickBrush, the same one the
    // brush buttons of the other element types use. The background brush button stored earlier has
    // none.
    view = Utils.findRequiredView(source, R.id.rl_brush_tool_for_background_click, "field 'rlBrushToolForBackground' and method 'onClickBrush'");
    target.rlBrushToolForBackground = Utils.castView(view, R.id.rl_brush_tool_for_background_click, "field 'rlBrushToolForBackground'", RelativeLayout.class);
    rlBrushToolForBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBrush(p0);
      }
    });
    target.rlPlayPianoTypeForBackground = Utils.findRequiredViewAsType(source, R.id.play_piano_type_for_background_click, "field 'rlPlayPianoTypeForBackground'", RelativeLayout.class);
    // The must-click-order row also carries a handler, changMustClickOrderStatus. The button with
    // the matching name, stored earlier, has no listener from this class.
    view = Utils.findRequiredView(source, R.id.rl_must_click_order_for_background_click, "field 'rlMustClickOrderForBackground' and method 'changMustClickOrderStatus'");
    target.rlMustClickOrderForBackground = Utils.castView(view, R.id.rl_must_click_order_for_background_click, "field 'rlMustClickOrderForBackground'", RelativeLayout.class);
    rlMustClickOrderForBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changMustClickOrderStatus();
      }
    });
    // The drawing tool buttons are stored as ImageViews, and this class attaches no listener to
    // any of them.
    target.clDrawTools = Utils.findRequiredViewAsType(source, R.id.cl_story_draw_tools_click, "field 'clDrawTools'", ConstraintLayout.class);
    target.btnToolPen = Utils.findRequiredViewAsType(source, R.id.btn_tool_pen, "field 'btnToolPen'", ImageView.class);
    target.btnToolPencil = Utils.findRequiredViewAsType(source, R.id.btn_tool_pencil, "field 'btnToolPencil'", ImageView.class);
    target.btnToolCrayon = Utils.findRequiredViewAsType(source, R.id.btn_tool_crayon, "field 'btnToolCrayon'", ImageView.class);
    target.btnToolFluorescentPen = Utils.findRequiredViewAsType(source, R.id.btn_tool_fluorescent_pen, "field 'btnToolFluorescentPen'", ImageView.class);
    target.btnToolSquaredEraser = Utils.findRequiredViewAsType(source, R.id.btn_tool_squared_eraser, "field 'btnToolSquaredEraser'", ImageView.class);
    target.btnToolRoundEraser = Utils.findRequiredViewAsType(source, R.id.btn_tool_round_eraser, "field 'btnToolRoundEraser'", ImageView.class);
    target.btnToolClean = Utils.findRequiredViewAsType(source, R.id.btn_tool_clean, "field 'btnToolClean'", ImageView.class);
    target.btnToolExitDraw = Utils.findRequiredViewAsType(source, R.id.btn_tool_exit_draw, "field 'btnToolExitDraw'", ImageView.class);
    target.btnToolCommitDraw = Utils.findRequiredViewAsType(source, R.id.btn_commit_draw, "field 'btnToolCommitDraw'", ImageView.class);
    // This TextView calls onClickVideoSelector, the handler of the two video option views at the
    // end. Unlike those two, it is also stored on the activity, under the field name
    // tvAfaterPlayDismiss.
    view = Utils.findRequiredView(source, R.id.tv_after_playing_dismiss, "field 'tvAfaterPlayDismiss' and method 'onClickVideoSelector'");
    target.tvAfaterPlayDismiss = Utils.castView(view, R.id.tv_after_playing_dismiss, "field 'tvAfaterPlayDismiss'", TextView.class);
    tvAfaterPlayDismiss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVideoSelector(p0);
      }
    });
    // From here to the end, lookups only attach a handler. The description names just the method,
    // nothing is stored on the activity, and this class's field is the only reference kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.btn_take_photo_for_change_background_click, "method 'takePhotoForChangBackground'");
    btnTakePhotoForChangeBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takePhotoForChangBackground();
      }
    });
    // The voice buttons of the right, error and check icons and of the video are handler-only.
    // They reach the same editVoice as the other voice buttons, with the pressed view as the only
    // difference.
    view = Utils.findRequiredView(source, R.id.btn_edit_voice_for_right_icon, "method 'editVoice'");
    btnEditVoiceForRightIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editVoice(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_voice_for_error_icon, "method 'editVoice'");
    btnEditVoiceForErrorIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editVoice(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_voice_for_check_icon, "method 'editVoice'");
    btnEditVoiceForCheckIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editVoice(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_voice_for_video_click, "method 'editVoice'");
    btnEditVoiceForVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editVoice(p0);
      }
    });
    // The text buttons of the right, error and check icons call the same argument-free editText,
    // so these calls are identical to every other text button's.
    view = Utils.findRequiredView(source, R.id.btn_edit_text_for_right_icon, "method 'editText'");
    btnEditTextForRightIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editText();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_text_for_error_icon, "method 'editText'");
    btnEditTextForErrorIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editText();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_text_for_check_icon, "method 'editText'");
    btnEditTextForCheckIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editText();
      }
    });
    // onAddTipsIcon receives the pressed view. It is a different handler from the addTips used by
    // the element tips buttons.
    view = Utils.findRequiredView(source, R.id.btn_add_tips_icon_type_for_background_click, "method 'onAddTipsIcon'");
    btnAddTipsIconTypeForBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddTipsIcon(p0);
      }
    });
    // addInlayVideo is shared by the video buttons of inlay image, check icon, right icon and
    // error icon. Each call passes the pressed view.
    view = Utils.findRequiredView(source, R.id.btn_edit_replaced_video_for_inlay_image_click, "method 'addInlayVideo'");
    btnEditReplacedVideoForInlayImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addInlayVideo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_replaced_video_for_check_icon, "method 'addInlayVideo'");
    btnEditReplacedVideoForCheckIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addInlayVideo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_replaced_video_for_right_icon, "method 'addInlayVideo'");
    btnEditReplacedVideoForRightIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addInlayVideo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_replaced_video_for_error_icon, "method 'addInlayVideo'");
    btnEditReplacedVideoForErrorIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addInlayVideo(p0);
      }
    });
    // The right, error and check icons' download buttons reach the same downloadImage as the
    // earlier download buttons.
    view = Utils.findRequiredView(source, R.id.btn_download_image_for_right_icon, "method 'downloadImage'");
    btnDownloadImageForRightIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.downloadImage(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_download_image_for_error_icon, "method 'downloadImage'");
    btnDownloadImageForErrorIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.downloadImage(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_download_image_for_check_icon, "method 'downloadImage'");
    btnDownloadImageForCheckIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.downloadImage(p0);
      }
    });
    // This second button calls onEditImageResponseIcon, the same handler as the background's
    // image-response button.
    view = Utils.findRequiredView(source, R.id.btn_image_response_error, "method 'onEditImageResponseIcon'");
    btnImageResponseError = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditImageResponseIcon(p0);
      }
    });
    // addImageResponseVideo takes no view, so the response and error-variant buttons make
    // identical calls.
    view = Utils.findRequiredView(source, R.id.btn_edit_replaced_video_for_image_response_click, "method 'addImageResponseVideo'");
    btnEditReplacedVideoForImageResponse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addImageResponseVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_replaced_video_for_image_response_error, "method 'addImageResponseVideo'");
    btnEditReplacedVideoForImageResponseError = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addImageResponseVideo();
      }
    });
    // addClickResponseImage takes no view and is shared by the right, error and check icons, so
    // those three calls are identical.
    view = Utils.findRequiredView(source, R.id.btn_edit_replaced_image_for_right_icon, "method 'addClickResponseImage'");
    btnEditReplacedImageForRightIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addClickResponseImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_replaced_image_for_error_icon, "method 'addClickResponseImage'");
    btnEditReplacedImageForErrorIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addClickResponseImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_replaced_image_for_check_icon, "method 'addClickResponseImage'");
    btnEditReplacedImageForCheckIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addClickResponseImage();
      }
    });
    // Delete, merge and split act on the icon group. Each takes no view and has exactly one button
    // here.
    view = Utils.findRequiredView(source, R.id.btn_delete_click, "method 'deleteIconGroup'");
    btnDeleteIconGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteIconGroup();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_merge_click, "method 'mergeIconGroup'");
    btnMergeIconGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mergeIconGroup();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_split_click, "method 'splitIconGroup'");
    btnSplitIconGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.splitIconGroup();
      }
    });
    // All five GIF options call onClickGifSelector with the pressed view, so the view is the only
    // input that tells the options apart.
    view = Utils.findRequiredView(source, R.id.tv_gif_infinite, "method 'onClickGifSelector'");
    tvGifInfinite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGifSelector(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gif_finite, "method 'onClickGifSelector'");
    tvGifFinite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGifSelector(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gif_first_frame, "method 'onClickGifSelector'");
    tvGifFirstFrame = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGifSelector(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gif_stop_first_frame, "method 'onClickGifSelector'");
    tvGifStopFirstFrame = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGifSelector(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gif_dismiss, "method 'onClickGifSelector'");
    tvGifDismiss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGifSelector(p0);
      }
    });
    // The two video options share onClickVideoSelector with the tvAfaterPlayDismiss view bound
    // earlier. The passed view is the only difference between the three calls.
    view = Utils.findRequiredView(source, R.id.tv_video_first_frame, "method 'onClickVideoSelector'");
    tvVideoFirstFrame = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVideoSelector(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video_tail_frame, "method 'onClickVideoSelector'");
    tvVideoTailFrame = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVideoSelector(p0);
      }
    });
    // The two static options share onClickStaticSelector. The passed view is the only difference
    // between their calls.
    view = Utils.findRequiredView(source, R.id.tv_static_stay, "method 'onClickStaticSelector'");
    tvStaticStay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStaticSelector(p0);
      }
    });
    // Last binding. After the constructor returns, every private View field of this class is
    // non-null, which unbind relies on when it removes each listener.
    view = Utils.findRequiredView(source, R.id.tv_static_dismiss, "method 'onClickStaticSelector'");
    tvStaticDismiss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStaticSelector(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before the field is cleared, so the rest of the method can still reach the
    // activity.
    ClickChildSceneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a repeat call is rejected at the check above even if a
    // later step throws.
    this.target = null;

    // Only fields the constructor assigned on the activity are nulled here. The handler-only views
    // never had an activity field, so their cleanup is all in the second half.
    target.parenContainer = null;
    target.functionContainerForBackground = null;
    target.functionLeftContainerForBackground = null;
    target.btnEditVoiceForBackground = null;
    target.btnAddAbstractForBackground = null;
    target.btnAddShotIconForBackground = null;
    target.btnAddInlayIconForBackground = null;
    target.btnSetMaxTryTimesForBackground = null;
    target.btnSetInputTimeoutForBackground = null;
    target.btnGridViewForBackground = null;
    target.btnEditImageResponseForBackground = null;
    target.btnSetOutputTimeoutForBackground = null;
    target.btnChangeBackground = null;
    // Clearing the activity's reference does not detach the checked-change listener; that happens
    // further down through this class's own field.
    target.btnDimImgForBackground = null;
    target.btnAbandonQuestionForBackground = null;
    target.btnSetClickTimesLimitForBackground = null;
    target.btnSetStarsMultipleForBackground = null;
    target.btnAddVideoForBackground = null;
    target.jzPlayer = null;
    target.btnAddRightShotImageForBackground = null;
    target.btnAddQuestionRespondForBackground = null;
    target.selectRectangleImage = null;
    target.btnAddTipsForBackground = null;
    target.btnChangeOrderStatusForBackground = null;
    target.btnChangeClickViewTypeForBackground = null;
    target.btnChangeClickViewTipTypeForBackgroundClick = null;
    target.btnAddCheckIconForBackgroundClick = null;
    target.btnChangeCheckIconTypeForBackground = null;
    target.btnAddAssistantForBackgroundClick = null;
    target.functionContainer = null;
    target.btnChangeNextQuestionTypeForBackground = null;
    target.btnPlayPianoTypeForBackgroundClick = null;
    target.btnChangeClickTimesForBackground = null;
    target.btnBrushToolForBackground = null;
    target.drawViewPage = null;
    target.btnMustClickOrderForBackground = null;
    target.functionContainerForShotImage = null;
    target.functionLeftContainerForShotImage = null;
    target.btnEditTextForShotImage = null;
    target.btnEditVoiceForShotImage = null;
    target.btnAddAssistantForShotImage = null;
    target.btnDimImageForShotImage = null;
    // The CheckBoxes of this kind have no listener, so nulling the activity field is their entire
    // cleanup.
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
    target.functionContainerForImageResponse = null;
    target.functionLeftContainerForImageResponse = null;
    target.btnEditTextForImageResponse = null;
    target.btnEditVoiceForImageResponse = null;
    target.btnReplacedImageForImageResponse = null;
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
    target.functionContainerForRightIcon = null;
    target.functionLeftContainerForRightIcon = null;
    target.btnAddTipsForRightIcon = null;
    target.btnSetTimerForRightIcon = null;
    target.btnBrushToolForRightIcon = null;
    target.functionContainerForErrorIcon = null;
    target.functionLeftContainerForErrorIcon = null;
    target.btnAddTipsForErrorIcon = null;
    target.btnSetTimerForErrorIcon = null;
    target.btnBrushToolForErrorIcon = null;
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
    target.btnEditTextForIconGroup = null;
    target.btnEditVoiceForIconGroup = null;
    target.functionLeftContainerForIconGroup = null;
    target.btnSetTimerForIconGroup = null;
    // This view had no listener, so nulling the field is enough.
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
    target.gifModeSelector = null;
    target.videoModeSelector = null;
    target.staticModeSelector = null;
    target.rlBackground = null;
    target.gridView = null;
    target.dragView = null;
    target.btnMis = null;
    target.btnRight = null;
    target.editVoiceForBackground = null;
    target.addAbstractIconForBackground = null;
    target.addShotIconForBackground = null;
    target.addInlayIconForBackground = null;
    target.setMaxTryTimesForBackground = null;
    target.setInputTimeoutForBackground = null;
    target.addQuestionRespondForBackground = null;
    target.editImageResponseForBackground = null;
    target.changeClickViewTipTypeForBackground = null;
    target.typeForBackground = null;
    target.changeOrderStatus = null;
    target.setOutputTimeoutForBackground = null;
    target.gridViewForBackground = null;
    target.changeNextQuestionTypeForBackgroundClick = null;
    target.changeClickTimesForBackground = null;
    target.addTipsIconForBackground = null;
    target.rlTakePhotoForChangeBackground = null;
    // The activity's brush-row field is cleared here, and its click listener is removed later
    // through this class's field of the same name.
    target.rlBrushToolForBackground = null;
    target.rlPlayPianoTypeForBackground = null;
    target.rlMustClickOrderForBackground = null;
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
    target.tvAfaterPlayDismiss = null;

    // Listener removal comes after all activity fields are cleared, which works because this class
    // kept its own references. The listeners reach the activity through the constructor's captured
    // parameter, so removing them is what stops a later click from calling into it.
    btnEditVoiceForBackground.setOnClickListener(null);
    btnEditVoiceForBackground = null;
    btnAddAbstractIconForBackground.setOnClickListener(null);
    btnAddAbstractIconForBackground = null;
    btnAddShotIconForBackground.setOnClickListener(null);
    btnAddShotIconForBackground = null;
    btnAddInlayIconForBackground.setOnClickListener(null);
    btnAddInlayIconForBackground = null;
    btnSetMaxTryTimesForBackground.setOnClickListener(null);
    btnSetMaxTryTimesForBackground = null;
    btnSetInputTimeoutForBackground.setOnClickListener(null);
    btnSetInputTimeoutForBackground = null;
    btnGridViewForBackground.setOnClickListener(null);
    btnGridViewForBackground = null;
    btnEditImageResponseForBackground.setOnClickListener(null);
    btnEditImageResponseForBackground = null;
    btnSetOutputTimeoutForBackground.setOnClickListener(null);
    btnSetOutputTimeoutForBackground = null;
    btnChangeBackground.setOnClickListener(null);
    btnChangeBackground = null;
    ((CompoundButton) btnDimImgForBackground).setOnCheckedChangeListener(null);
    btnDimImgForBackground = null;
    ((CompoundButton) btnAbandonQuestionForBackground).setOnCheckedChangeListener(null);
    btnAbandonQuestionForBackground = null;
    btnSetClickTimesLimitForBackground.setOnClickListener(null);
    btnSetClickTimesLimitForBackground = null;
    btnSetStarsMultipleForBackground.setOnClickListener(null);
    btnSetStarsMultipleForBackground = null;
    btnAddVideoForBackground.setOnClickListener(null);
    btnAddVideoForBackground = null;
    ((CompoundButton) btnAddQuestionRespondForBackground).setOnCheckedChangeListener(null);
    btnAddQuestionRespondForBackground = null;
    btnAddTipsForBackground.setOnClickListener(null);
    btnAddTipsForBackground = null;
    btnChangeOrderStatusForBackground.setOnClickListener(null);
    btnChangeOrderStatusForBackground = null;
    btnChangeClickViewTypeForBackground.setOnClickListener(null);
    btnChangeClickViewTypeForBackground = null;
    btnChangeClickViewTipTypeForBackground.setOnClickListener(null);
    btnChangeClickViewTipTypeForBackground = null;
    btnAddCheckIconForBackground.setOnClickListener(null);
    btnAddCheckIconForBackground = null;
    btnChangeCheckIconTypeForBackground.setOnClickListener(null);
    btnChangeCheckIconTypeForBackground = null;
    btnAddAssistantForBackground.setOnClickListener(null);
    btnAddAssistantForBackground = null;
    btnChangeNextQuestionTypeForBackground.setOnClickListener(null);
    btnChangeNextQuestionTypeForBackground = null;
    btnPlayPianoTypeForBackground.setOnClickListener(null);
    btnPlayPianoTypeForBackground = null;
    btnChangeClickTimesForBackground.setOnClickListener(null);
    btnChangeClickTimesForBackground = null;
    btnEditTextForShotImage.setOnClickListener(null);
    btnEditTextForShotImage = null;
    btnEditVoiceForShotImage.setOnClickListener(null);
    btnEditVoiceForShotImage = null;
    btnAddAssistantForShotImage.setOnClickListener(null);
    btnAddAssistantForShotImage = null;
    ((CompoundButton) btnDimImageForShotImage).setOnCheckedChangeListener(null);
    btnDimImageForShotImage = null;
    btnSetClickTimesLimitForShotImage.setOnClickListener(null);
    btnSetClickTimesLimitForShotImage = null;
    btnAddTipsForShotImage.setOnClickListener(null);
    btnAddTipsForShotImage = null;
    // The timer boxes got click listeners, so they are cleared with setOnClickListener even though
    // they are CheckBoxes.
    btnSetTimerForShotImage.setOnClickListener(null);
    btnSetTimerForShotImage = null;
    btnIconMaskForShotImage.setOnClickListener(null);
    btnIconMaskForShotImage = null;
    btnEditTextForAbstractIcon.setOnClickListener(null);
    btnEditTextForAbstractIcon = null;
    btnEditVoiceForAbstractIcon.setOnClickListener(null);
    btnEditVoiceForAbstractIcon = null;
    btnAddAssistantForAbstractIcon.setOnClickListener(null);
    btnAddAssistantForAbstractIcon = null;
    btnSetClickTimesLimitForAbstractIcon.setOnClickListener(null);
    btnSetClickTimesLimitForAbstractIcon = null;
    btnAddTipsForAbstractIcon.setOnClickListener(null);
    btnAddTipsForAbstractIcon = null;
    btnSetTimerForAbstractIcon.setOnClickListener(null);
    btnSetTimerForAbstractIcon = null;
    btnEditTextForInlayImage.setOnClickListener(null);
    btnEditTextForInlayImage = null;
    btnEditVoiceForInlayImage.setOnClickListener(null);
    btnEditVoiceForInlayImage = null;
    btnEditReplacedImageForInlayImage.setOnClickListener(null);
    btnEditReplacedImageForInlayImage = null;
    btnAddAssistantForInlayImage.setOnClickListener(null);
    btnAddAssistantForInlayImage = null;
    btnDownloadImageForInlayImage.setOnClickListener(null);
    btnDownloadImageForInlayImage = null;
    ((CompoundButton) btnSetAllMaskBeforeForInlayImage).setOnCheckedChangeListener(null);
    btnSetAllMaskBeforeForInlayImage = null;
    btnSetClickTimesLimitForInlayImage.setOnClickListener(null);
    btnSetClickTimesLimitForInlayImage = null;
    btnAddTipsForInlayImage.setOnClickListener(null);
    btnAddTipsForInlayImage = null;
    btnSetTimerForInlayImage.setOnClickListener(null);
    btnSetTimerForInlayImage = null;
    btnBrushToolForInlayImage.setOnClickListener(null);
    btnBrushToolForInlayImage = null;
    btnFrameOrNoForInlayImage.setOnClickListener(null);
    btnFrameOrNoForInlayImage = null;
    btnSetCornerRadiusForInlayImage.setOnClickListener(null);
    btnSetCornerRadiusForInlayImage = null;
    btnAddAssistantForVideo.setOnClickListener(null);
    btnAddAssistantForVideo = null;
    ((CompoundButton) btnSetAllMaskBeforeForVideo).setOnCheckedChangeListener(null);
    btnSetAllMaskBeforeForVideo = null;
    btnSetClickTimesLimitForVideo.setOnClickListener(null);
    btnSetClickTimesLimitForVideo = null;
    btnSetPlayTypeForVideo.setOnClickListener(null);
    btnSetPlayTypeForVideo = null;
    btnSetFrameTypeForVideo.setOnClickListener(null);
    btnSetFrameTypeForVideo = null;
    btnAddTipsForVideo.setOnClickListener(null);
    btnAddTipsForVideo = null;
    btnSetTimerForVideo.setOnClickListener(null);
    btnSetTimerForVideo = null;
    btnEditTextForImageResponse.setOnClickListener(null);
    btnEditTextForImageResponse = null;
    btnEditVoiceForImageResponse.setOnClickListener(null);
    btnEditVoiceForImageResponse = null;
    btnReplacedImageForImageResponse.setOnClickListener(null);
    btnReplacedImageForImageResponse = null;
    btnDownloadImageForImageResponse.setOnClickListener(null);
    btnDownloadImageForImageResponse = null;
    btnAddTipsForImageRespond.setOnClickListener(null);
    btnAddTipsForImageRespond = null;
    btnSetTimerForImageRespond.setOnClickListener(null);
    btnSetTimerForImageRespond = null;
    btnBrushToolForImageResponse.setOnClickListener(null);
    btnBrushToolForImageResponse = null;
    btnEditTextForImageResponseError.setOnClickListener(null);
    btnEditTextForImageResponseError = null;
    btnEditVoiceForImageResponseError.setOnClickListener(null);
    btnEditVoiceForImageResponseError = null;
    btnEditReplacedImageForImageResponseError.setOnClickListener(null);
    btnEditReplacedImageForImageResponseError = null;
    btnDownloadImageForImageResponseError.setOnClickListener(null);
    btnDownloadImageForImageResponseError = null;
    btnBrushToolForImageResponseError.setOnClickListener(null);
    btnBrushToolForImageResponseError = null;
    btnAddTipsForRightIcon.setOnClickListener(null);
    btnAddTipsForRightIcon = null;
    btnSetTimerForRightIcon.setOnClickListener(null);
    btnSetTimerForRightIcon = null;
    btnBrushToolForRightIcon.setOnClickListener(null);
    btnBrushToolForRightIcon = null;
    btnAddTipsForErrorIcon.setOnClickListener(null);
    btnAddTipsForErrorIcon = null;
    btnSetTimerForErrorIcon.setOnClickListener(null);
    btnSetTimerForErrorIcon = null;
    btnBrushToolForErrorIcon.setOnClickListener(null);
    btnBrushToolForErrorIcon = null;
    btnBrushToolForCheckIcon.setOnClickListener(null);
    btnBrushToolForCheckIcon = null;
    btnEditTextForTipsIcon.setOnClickListener(null);
    btnEditTextForTipsIcon = null;
    btnEditVoiceForTipsIcon.setOnClickListener(null);
    btnEditVoiceForTipsIcon = null;
    btnEditReplacedImageForTipsIcon.setOnClickListener(null);
    btnEditReplacedImageForTipsIcon = null;
    btnEditReplacedVideoForTipsIcon.setOnClickListener(null);
    btnEditReplacedVideoForTipsIcon = null;
    btnDownloadImageForTipsIcon.setOnClickListener(null);
    btnDownloadImageForTipsIcon = null;
    btnSetClickTimesLimitForTipsIcon.setOnClickListener(null);
    btnSetClickTimesLimitForTipsIcon = null;
    btnSetCornerRadiusForTipsIcon.setOnClickListener(null);
    btnSetCornerRadiusForTipsIcon = null;
    btnFrameOrNoForTipsIcon.setOnClickListener(null);
    btnFrameOrNoForTipsIcon = null;
    btnEditTextForIconGroup.setOnClickListener(null);
    btnEditTextForIconGroup = null;
    btnEditVoiceForIconGroup.setOnClickListener(null);
    btnEditVoiceForIconGroup = null;
    btnSetTimerForIconGroup.setOnClickListener(null);
    btnSetTimerForIconGroup = null;
    // The text container's click listener is removed here; its activity field was nulled in the
    // first half.
    textContainer.setOnClickListener(null);
    textContainer = null;
    rlBrushToolForBackground.setOnClickListener(null);
    rlBrushToolForBackground = null;
    rlMustClickOrderForBackground.setOnClickListener(null);
    rlMustClickOrderForBackground = null;
    tvAfaterPlayDismiss.setOnClickListener(null);
    tvAfaterPlayDismiss = null;
    // From here on, only this class held these views, so setting the field to null drops the last
    // reference this binding had to each.
    btnTakePhotoForChangeBackground.setOnClickListener(null);
    btnTakePhotoForChangeBackground = null;
    btnEditVoiceForRightIcon.setOnClickListener(null);
    btnEditVoiceForRightIcon = null;
    btnEditVoiceForErrorIcon.setOnClickListener(null);
    btnEditVoiceForErrorIcon = null;
    btnEditVoiceForCheckIcon.setOnClickListener(null);
    btnEditVoiceForCheckIcon = null;
    btnEditVoiceForVideo.setOnClickListener(null);
    btnEditVoiceForVideo = null;
    btnEditTextForRightIcon.setOnClickListener(null);
    btnEditTextForRightIcon = null;
    btnEditTextForErrorIcon.setOnClickListener(null);
    btnEditTextForErrorIcon = null;
    btnEditTextForCheckIcon.setOnClickListener(null);
    btnEditTextForCheckIcon = null;
    btnAddTipsIconTypeForBackground.setOnClickListener(null);
    btnAddTipsIconTypeForBackground = null;
    btnEditReplacedVideoForInlayImage.setOnClickListener(null);
    btnEditReplacedVideoForInlayImage = null;
    btnEditReplacedVideoForCheckIconView.setOnClickListener(null);
    btnEditReplacedVideoForCheckIconView = null;
    btnEditReplacedVideoForRightIcon.setOnClickListener(null);
    btnEditReplacedVideoForRightIcon = null;
    btnEditReplacedVideoForErrorIcon.setOnClickListener(null);
    btnEditReplacedVideoForErrorIcon = null;
    btnDownloadImageForRightIcon.setOnClickListener(null);
    btnDownloadImageForRightIcon = null;
    btnDownloadImageForErrorIcon.setOnClickListener(null);
    btnDownloadImageForErrorIcon = null;
    btnDownloadImageForCheckIcon.setOnClickListener(null);
    btnDownloadImageForCheckIcon = null;
    btnImageResponseError.setOnClickListener(null);
    btnImageResponseError = null;
    btnEditReplacedVideoForImageResponse.setOnClickListener(null);
    btnEditReplacedVideoForImageResponse = null;
    btnEditReplacedVideoForImageResponseError.setOnClickListener(null);
    btnEditReplacedVideoForImageResponseError = null;
    btnEditReplacedImageForRightIcon.setOnClickListener(null);
    btnEditReplacedImageForRightIcon = null;
    btnEditReplacedImageForErrorIcon.setOnClickListener(null);
    btnEditReplacedImageForErrorIcon = null;
    btnEditReplacedImageForCheckIcon.setOnClickListener(null);
    btnEditReplacedImageForCheckIcon = null;
    btnDeleteIconGroup.setOnClickListener(null);
    btnDeleteIconGroup = null;
    btnMergeIconGroup.setOnClickListener(null);
    btnMergeIconGroup = null;
    btnSplitIconGroup.setOnClickListener(null);
    btnSplitIconGroup = null;
    // The five GIF options each lose their shared onClickGifSelector listener.
    tvGifInfinite.setOnClickListener(null);
    tvGifInfinite = null;
    tvGifFinite.setOnClickListener(null);
    tvGifFinite = null;
    tvGifFirstFrame.setOnClickListener(null);
    tvGifFirstFrame = null;
    tvGifStopFirstFrame.setOnClickListener(null);
    tvGifStopFirstFrame = null;
    tvGifDismiss.setOnClickListener(null);
    tvGifDismiss = null;
    tvVideoFirstFrame.setOnClickListener(null);
    tvVideoFirstFrame = null;
    tvVideoTailFrame.setOnClickListener(null);
    tvVideoTailFrame = null;
    tvStaticStay.setOnClickListener(null);
    tvStaticStay = null;
    // Last cleanup step. Once it finishes, no view bound by the constructor keeps a listener that
    // calls the activity.
    tvStaticDismiss.setOnClickListener(null);
    tvStaticDismiss = null;
  }
}
