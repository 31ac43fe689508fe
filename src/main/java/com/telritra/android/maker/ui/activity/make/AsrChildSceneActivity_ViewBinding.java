/*
 * Wires AsrChildSceneActivity to its inflated layout and unwires it again. The constructor finds
 * each required view in the source view by resource id, writes it into the matching activity
 * field, and attaches a debounced click listener or a checked-change listener that forwards to an
 * activity method. Every view that gets a listener is also kept in a private field of this
 * binding, so unbind() can later null all activity fields and then detach every listener through
 * those copies. Construction must happen on the UI thread after the layout is in place, and
 * unbind() may run only once, because a second call throws. Many buttons in different edit panels
 * share one activity handler, so the handler's parameter list decides whether it can tell the
 * buttons apart.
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
 * Implements ButterKnife's Unbinder for AsrChildSceneActivity. The activity keeps the instance and
 * calls unbind() when its views should be released. Field lookups, casts and listener wiring all
 * happen in the constructor, and no other method touches the views until unbind().
 */
public class AsrChildSceneActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind() sets it to null. That null value is the only record
   * that unbinding has already happened, and it is what makes a second unbind() throw.
   */
  private AsrChildSceneActivity target;

  /**
   * The private View fields that follow are this binding's own references to every view that gets
   * a listener. The activity fields are cleared before the listeners are detached, so these copies
   * are the only way unbind() can still reach each view. Each pair of lines in unbind() detaches
   * the listener and then drops the copy.
   */
  private View btnEditTextForBackground;

  private View btnEditVoiceForBackground;

  private View btnAddAbstractForBackground;

  private View btnAddShotIconForBackground;

  private View btnAddInlayIconForBackground;

  private View btnSetAsrTimesForBackground;

  private View btnSetInputTimeoutForBackground;

  private View btnEditImageResponseForBackground;

  private View btnAddAsrShowContent;

  private View btnEditMaskForBackground;

  private View btnSetOutputTimeoutForBackground;

  private View btnGridViewForBackground;

  private View btnChangeBackground;

  private View btnDimImgForBackground;

  private View btnAbandonQuestionForBackground;

  private View btnChangeClickTimesForBackground;

  private View btnSetStarsMultipleForBackground;

  private View btnAddVideoForBackground;

  private View btnAddTipsForBackground;

  private View btnSetScoreTypeForBackground;

  private View btnChangeClickViewTipTypeForBackgroundAsr;

  private View btnChangeClickViewTypeForBackground;

  private View btnAddCheckIconForBackgroundClick;

  private View btnChangePageTypeForBackground;

  /**
   * References for the shot-image panel. Its dim and T1-to-T3 views are checkboxes with
   * checked-change listeners. Its timer view is a checkbox with a click listener.
   */
  private View btnEditTextForShotImage;

  private View btnEditVoiceForShotImage;

  private View btnAddAssistantForShotImage;

  private View btnDimImageForShotImage;

  private View btnSetCanBeUsedInT1ToT3ForShotImage;

  private View btnSetClickTimesLimitForShotImage;

  private View btnAddTipsForShotImage;

  private View btnSetTimerForShotImage;

  private View btnIconMaskForShotImage;

  /**
   * References for the abstract-icon panel. It repeats the shot-image set without the dim checkbox
   * and the icon-mask button.
   */
  private View btnEditTextForAbstractIcon;

  private View btnEditVoiceForAbstractIcon;

  private View btnAddAssistantForAbstractIcon;

  private View btnSetCanBeUsedInT1ToT3ForAbstractIcon;

  private View btnSetClickTimesLimitForAbstractIcon;

  private View btnAddTipsForAbstractIcon;

  private View btnSetTimerForAbstractIcon;

  /**
   * References for the inlay-image panel, the largest per-element panel. It adds replace-image,
   * download, brush, frame-style and corner-radius buttons to the common text, voice, assistant,
   * tips and timer set.
   */
  private View btnEditTextForInlayImage;

  private View btnEditVoiceForInlayImage;

  private View btnEditReplacedImageForInlayImage;

  private View btnAddAssistantForInlayImage;

  private View btnDownloadImageForInlayImage;

  private View btnSetCanBeUsedInT1ToT3ForInlayImage;

  private View btnSetAllMaskBeforeForInlayImage;

  private View btnSetClickTimesLimitForInlayImage;

  private View btnAddTipsForInlayImage;

  private View btnSetTimerForInlayImage;

  private View btnBrushToolForInlayImage;

  private View btnFrameOrNoForInlayImage;

  private View btnSetCornerRadiusForInlayImage;

  /**
   * References for the video panel. The video voice button is not among these; it is bound later
   * as a method-only view.
   */
  private View btnAddAssistantForVideo;

  private View btnSetAllMaskBeforeForVideo;

  private View btnSetClickTimesLimitForVideo;

  private View btnSetPlayTypeForVideo;

  private View btnSetFrameTypeForVideo;

  private View btnAddTipsForVideo;

  private View btnSetTimerForVideo;

  /**
   * References for the image-response panel. The field named btnAddAssistantForImageResponse is
   * bound to the response's replaced-image id, and its click goes to addImageResponseImage.
   */
  private View btnEditTextForImageResponse;

  private View btnEditVoiceForImageResponse;

  private View btnAddAssistantForImageResponse;

  private View btnDownloadImageForImageResponse;

  private View btnAddTipsForImageRespond;

  private View btnSetTimerForImageRespond;

  private View btnBrushToolForImageResponse;

  /**
   * References for the image-response error panel. It has no left container, tips button or timer
   * button.
   */
  private View btnEditTextForImageResponseError;

  private View btnEditVoiceForImageResponseError;

  private View btnEditReplacedImageForImageResponseError;

  private View btnDownloadImageForImageResponseError;

  private View btnBrushToolForImageResponseError;

  /**
   * References for the ASR-content panel, which offers replace image, replace video and download.
   */
  private View btnEditReplacedImageForAsrContent;

  private View btnEditReplacedVideoForAsrContent;

  private View btnDownloadImageForArsContent;

  /**
   * The only check-icon reference that also has an activity field. The other check-icon buttons
   * are bound method-only and kept further down.
   */
  private View btnBrushToolForCheckIcon;

  /**
   * References for the tips-icon panel. Its corner-radius and frame buttons share handlers with
   * the inlay-image panel.
   */
  private View btnEditTextForTipsIcon;

  private View btnEditVoiceForTipsIcon;

  private View btnEditReplacedImageForTipsIcon;

  private View btnEditReplacedVideoForTipsIcon;

  private View btnDownloadImageForTipsIcon;

  private View btnSetClickTimesLimitForTipsIcon;

  private View btnSetCornerRadiusForTipsIcon;

  private View btnFrameOrNoForTipsIcon;

  /**
   * References for the icon-group panel: text, voice, timer and tips.
   */
  private View btnEditTextForIconGroup;

  private View btnEditVoiceForIconGroup;

  private View btnSetTimerForIconGroup;

  private View btnAddTipsForIconGroup;

  /**
   * Named textLayout here, while the activity field for the same view is textContainer. Both names
   * point to the view with id text_layout_asr.
   */
  private View textLayout;

  /**
   * The four GIF play-mode options that also have activity fields. A fifth option,
   * tvGifFirstFrame, is kept only here.
   */
  private View btnImageDismiss;

  private View btnImageStopFirstFrame;

  private View btnImageInfinite;

  private View btnImageFinite;

  /**
   * Background rows whose RelativeLayout, not the inner button, carries the click listener. The
   * inner buttons are bound without listeners.
   */
  private View rlBrushToolForBackground;

  private View rlChangeNextQuestionTypeForBackground;

  private View rlMustClickOrderForBackground;

  /**
   * One of three video play-mode options. It is the only one also stored in the activity;
   * tvVideoFirstFrame and tvVideoTailFrame are kept only here.
   */
  private View tvAfterPlayingDismiss;

  /**
   * From here to the end of the field list, each view is bound only to a method, with no activity
   * field. Without these references, unbind() could not detach their listeners.
   */
  private View btnTakePhotoForChangeBackground;

  private View btnImageResponseError;

  private View btnEditReplacedVideoForImageResponse;

  private View btnEditReplacedVideoForImageResponseError;

  private View btnEditReplacedImageForCheckIcon;

  private View btnSetClickTimesLimitForBackground;

  private View btnEditVoiceForCheckIcon;

  private View btnEditVoiceForVideo;

  private View btnEditTextForCheckIcon;

  private View btnAddTipsIconForBackground;

  private View btnEditReplacedVideoForInlayImage;

  private View btnEditReplacedVideoForCheckIcon;

  private View tvGifFirstFrame;

  private View tvStaticStay;

  private View tvStaticDismiss;

  private View tvVideoFirstFrame;

  private View tvVideoTailFrame;

  private View btnAddAssistantForBackground;

  private View btnDownloadImageForCheckIcon;

  private View btnDeleteIconGroupInAsr;

  private View btnMergeIconGroupInAsr;

  private View btnSplitIconGroupInAsr;

  /**
   * Runs on the UI thread, because it attaches listeners, and the debouncing listener posts its
   * re-enable step to the view's message queue. Every lookup is required. A missing id throws
   * IllegalStateException, and so does a view of the wrong class where a cast is needed. The
   * description string is used in that message, so construction stops at the first bad view.
   */
  @UiThread
  public AsrChildSceneActivity_ViewBinding(final AsrChildSceneActivity target, View source) {
    // Stored for unbind(). The anonymous listeners below capture the final constructor parameter,
    // not this field, so nulling this field in unbind() does not stop them. Only detaching them
    // does.
    this.target = target;

    // Reused scratch variable for each lookup that needs a listener. Every listener receives its
    // own view through doClick or onCheckedChanged, not through this variable.
    View view;
    // Bound as ViewGroup through findRequiredViewAsType. This is the lookup and the cast in one
    // step, so a layout element of another type fails here. Only the activity field refers to it,
    // and unbind() nulls that field.
    target.parenContainer = Utils.findRequiredViewAsType(source, R.id.ll_edit_container_asr, "field 'parenContainer'", ViewGroup.class);
    // Panel containers are bound as plain Views with no listener. The binding keeps no copy of
    // them, and unbind() only clears the activity field.
    target.functionContainerForBackground = Utils.findRequiredView(source, R.id.function_container_for_background_asr, "field 'functionContainerForBackground'");
    target.functionLeftContainerForBackground = Utils.findRequiredView(source, R.id.left_function_container_for_background_asr, "field 'functionLeftContainerForBackground'");
    // The description names both the field and the method. If the id is missing from the layout,
    // the exception text reports both, which helps find what the layout lacks. The lookup itself
    // goes only by R.id.
    view = Utils.findRequiredView(source, R.id.btn_edit_text_for_background_asr, "field 'btnEditTextForBackground' and method 'editText'");
    // The same view goes into the activity field and the binding's copy. The activity uses the
    // first, and unbind() uses the second to remove the listener after the first is cleared.
    target.btnEditTextForBackground = view;
    btnEditTextForBackground = view;
    // ButterKnife's debouncing listener drops a click that arrives before its posted re-enable
    // step has run. That gate is shared by all such listeners, so two buttons tapped in the same
    // instant run only the first handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // editText takes no argument, so the button that was pressed is not passed to it. The text
        // buttons for background, shot image, abstract icon, inlay image, image response, response
        // error, tips icon, icon group and check icon, plus the text layout, all call this same
        // method.
        target.editText();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_voice_for_background_asr, "field 'btnEditVoiceForBackground' and method 'editVoice'");
    target.btnEditVoiceForBackground = view;
    btnEditVoiceForBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // editVoice receives the clicked view. Because it is bound to the voice button of nearly
        // every panel, including the method-only video and check-icon buttons, the view is what
        // separates one caller from another.
        target.editVoice(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_abstract_icon_for_background_asr, "field 'btnAddAbstractForBackground' and method 'editAbstractIcon'");
    target.btnAddAbstractForBackground = view;
    btnAddAbstractForBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // No argument is forwarded, so editAbstractIcon gets no reference to the pressed button.
        target.editAbstractIcon();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_shot_icon_for_background_asr, "field 'btnAddShotIconForBackground' and method 'editCut'");
    target.btnAddShotIconForBackground = view;
    btnAddShotIconForBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // editCut is also bound to btnAddCheckIconForBackgroundClick. The forwarded view is what
        // tells the shot-icon press from the check-icon press.
        target.editCut(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_inlay_icon_for_background_asr, "field 'btnAddInlayIconForBackground' and method 'onAddInlayImageIcon'");
    target.btnAddInlayIconForBackground = view;
    btnAddInlayIconForBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onAddInlayImageIcon receives the button itself. Only this background button is wired to
        // it.
        target.onAddInlayImageIcon(v);
      }
    });
    // The layout id says click times, while the field and method say ASR times. Only the id must
    // match the layout; the quoted names only label the error text.
    view = Utils.findRequiredView(source, R.id.btn_set_click_times_for_background_asr, "field 'btnSetAsrTimesForBackground' and method 'setAsrTime'");
    target.btnSetAsrTimesForBackground = view;
    btnSetAsrTimesForBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setAsrTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set_input_timeout_for_background_asr, "field 'btnSetInputTimeoutForBackground' and method 'setTimeOutForBackground'");
    target.btnSetInputTimeoutForBackground = view;
    btnSetInputTimeoutForBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // setTimeOutForBackground also handles the output-timeout button bound further down. The
        // view argument is the only difference between the two calls.
        target.setTimeOutForBackground(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_image_response_for_background_asr, "field 'btnEditImageResponseForBackground' and method 'onEditImageResponseIcon'");
    target.btnEditImageResponseForBackground = view;
    btnEditImageResponseForBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The same handler also serves the method-only btnImageResponseError. The passed view
        // separates the background entry from the error entry.
        target.onEditImageResponseIcon(v);
      }
    });
    // Typed as RelativeLayout. If the layout declares another class for function_container, the
    // cast inside findRequiredViewAsType throws.
    target.functionContainer = Utils.findRequiredViewAsType(source, R.id.function_container, "field 'functionContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_add_asr_show_content, "field 'btnAddAsrShowContent' and method 'addAsrShowContent'");
    target.btnAddAsrShowContent = view;
    btnAddAsrShowContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The activity has both a method and a RelativeLayout field named addAsrShowContent, which
        // Java allows. This listener calls the method; the field is filled later from
        // add_asr_show_content.
        target.addAsrShowContent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_mask_for_background_asr, "field 'btnEditMaskForBackground' and method 'EditMaskForBackground'");
    target.btnEditMaskForBackground = view;
    btnEditMaskForBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls EditMaskForBackground with its capitalised name as declared on the activity. No
        // view is passed.
        target.EditMaskForBackground();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set_output_timeout_for_background_asr, "field 'btnSetOutputTimeoutForBackground' and method 'setTimeOutForBackground'");
    target.btnSetOutputTimeoutForBackground = view;
    btnSetOutputTimeoutForBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Second caller of setTimeOutForBackground. It shares the handler with the input-timeout
        // button, and v tells the two apart.
        target.setTimeOutForBackground(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_grid_view_for_background, "field 'btnGridViewForBackground' and method 'setGridViewForBackground'");
    target.btnGridViewForBackground = view;
    btnGridViewForBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Bound to setGridViewForBackground with no argument. The grid view itself is bound
        // separately as gridView.
        target.setGridViewForBackground();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change_background_asr, "field 'btnChangeBackground' and method 'changBackground'");
    target.btnChangeBackground = view;
    btnChangeBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls changBackground as spelled on the activity. No view is passed.
        target.changBackground();
      }
    });
    // This view is a CheckBox and gets a checked-change listener, not a click listener, so no
    // debouncing applies. The activity method runs every time the checked state changes, including
    // when code calls setChecked with a different value.
    view = Utils.findRequiredView(source, R.id.btn_dim_image_for_background_asr, "field 'btnDimImgForBackground' and method 'onDimButtonStatusChanged'");
    // castView checks the type and throws if the view is not a CheckBox, so the activity field is
    // typed CheckBox. The binding's copy stays a plain View and is cast back to CompoundButton in
    // unbind().
    target.btnDimImgForBackground = Utils.castView(view, R.id.btn_dim_image_for_background_asr, "field 'btnDimImgForBackground'", CheckBox.class);
    btnDimImgForBackground = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // onDimButtonStatusChanged is shared with btnDimImageForShotImage. buttonView shows which
        // checkbox changed, and isChecked carries its new state.
        target.onDimButtonStatusChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_abandon_question_for_background_asr, "field 'btnAbandonQuestionForBackground' and method 'onAbandonButtonStatusChanged'");
    target.btnAbandonQuestionForBackground = Utils.castView(view, R.id.btn_abandon_question_for_background_asr, "field 'btnAbandonQuestionForBackground'", CheckBox.class);
    btnAbandonQuestionForBackground = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked-change handler for the abandon-question checkbox. Like the dim box, it also runs
        // when code changes the checked state.
        target.onAbandonButtonStatusChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change_click_times_for_background, "field 'btnChangeClickTimesForBackground' and method 'setClickTimesForBackground'");
    target.btnChangeClickTimesForBackground = view;
    btnChangeClickTimesForBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // setClickTimesForBackground gets the view. Only this background button is wired to it;
        // the per-element limit buttons use setButtonClickLimitTimes instead.
        target.setClickTimesForBackground(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set_stars_multiple_for_background_asr, "field 'btnSetStarsMultipleForBackground' and method 'setStarsMultiple'");
    target.btnSetStarsMultipleForBackground = view;
    btnSetStarsMultipleForBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Bound to setStarsMultiple with no argument.
        target.setStarsMultiple();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_video_for_background_asr, "field 'btnAddVideoForBackground' and method 'addVideo'");
    target.btnAddVideoForBackground = view;
    btnAddVideoForBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // addVideo takes no argument. The player it may target is bound separately as jzPlayer.
        target.addVideo();
      }
    });
    // The JzvdStd player is bound without any listener. It is cleared only through the activity
    // field.
    target.jzPlayer = Utils.findRequiredViewAsType(source, R.id.jz_player_asr, "field 'jzPlayer'", JzvdStd.class);
    view = Utils.findRequiredView(source, R.id.btn_add_tips_for_background_asr, "field 'btnAddTipsForBackground' and method 'addTips'");
    target.btnAddTipsForBackground = view;
    btnAddTipsForBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // addTips is shared by the tips buttons of the background, shot image, abstract icon,
        // inlay image, video, image response and icon group panels. The view passed in is the only
        // thing that separates them.
        target.addTips(v);
      }
    });
    // The id is btn_type_for_background_asr, while the field name speaks of score type. The click
    // calls setScoreType with no argument.
    view = Utils.findRequiredView(source, R.id.btn_type_for_background_asr, "field 'btnSetScoreTypeForBackground' and method 'setScoreType'");
    target.btnSetScoreTypeForBackground = view;
    btnSetScoreTypeForBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setScoreType();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change_click_view_tip_type_for_background_asr, "field 'btnChangeClickViewTipTypeForBackgroundAsr' and method 'changeClickViewTipType'");
    target.btnChangeClickViewTipTypeForBackgroundAsr = view;
    btnChangeClickViewTipTypeForBackgroundAsr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // changeClickViewTipType takes no argument. Its neighbour calls changeClickViewType, a
        // different method.
        target.changeClickViewTipType();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change_click_view_type_for_background_asr, "field 'btnChangeClickViewTypeForBackground' and method 'changeClickViewType'");
    target.btnChangeClickViewTypeForBackground = view;
    btnChangeClickViewTypeForBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // No argument is passed to changeClickViewType.
        target.changeClickViewType();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_check_icon_for_background_asr, "field 'btnAddCheckIconForBackgroundClick' and method 'editCut'");
    target.btnAddCheckIconForBackgroundClick = view;
    btnAddCheckIconForBackgroundClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Second caller of editCut, alongside the shot-icon button. The forwarded view
        // distinguishes them.
        target.editCut(v);
      }
    });
    // The custom SelectRectangleImg widget is bound by type with no listener.
    target.selectRectangleImage = Utils.findRequiredViewAsType(source, R.id.select_rectangle_image_asr, "field 'selectRectangleImage'", SelectRectangleImg.class);
    view = Utils.findRequiredView(source, R.id.btn_change_page_type_for_background_asr, "field 'btnChangePageTypeForBackground' and method 'setPageTypeForBackground'");
    target.btnChangePageTypeForBackground = view;
    btnChangePageTypeForBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // setPageTypeForBackground takes no argument. Its row container is bound later as
        // changePageTypeForBackground.
        target.setPageTypeForBackground();
      }
    });
    // These three background buttons are bound as plain Views with no listener. The clickable part
    // for each is the RelativeLayout row bound further down:
    // rlChangeNextQuestionTypeForBackground, rlBrushToolForBackground and
    // rlMustClickOrderForBackground.
    target.btnChangeNextQuestionTypeForBackground = Utils.findRequiredView(source, R.id.btn_change_next_question_type_for_background_asr, "field 'btnChangeNextQuestionTypeForBackground'");
    target.btnBrushToolForBackground = Utils.findRequiredView(source, R.id.btn_brush_tool_for_background_ars, "field 'btnBrushToolForBackground'");
    target.btnMustClickOrderForBackground = Utils.findRequiredView(source, R.id.btn_must_click_order_for_background_asr, "field 'btnMustClickOrderForBackground'");
    // The DrawViewPage widget is bound by type with no listener. The brush handlers elsewhere in
    // the activity reach it through this field.
    target.drawViewPage = Utils.findRequiredViewAsType(source, R.id.draw_view_page_asr, "field 'drawViewPage'", DrawViewPage.class);
    // The shot-image panel begins with its right and left containers. Its buttons follow the same
    // pattern as the background's.
    target.functionContainerForShotImage = Utils.findRequiredView(source, R.id.function_container_for_shot_image_asr, "field 'functionContainerForShotImage'");
    target.functionLeftContainerForShotImage = Utils.findRequiredView(source, R.id.left_function_container_for_shot_image_asr, "field 'functionLeftContainerForShotImage'");
    view = Utils.findRequiredView(source, R.id.btn_edit_text_for_shot_image_asr, "field 'btnEditTextForShotImage' and method 'editText'");
    target.btnEditTextForShotImage = view;
    btnEditTextForShotImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Same editText as every other text button, so the shot-image press gets no view of its
        // own.
        target.editText();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_voice_for_shot_image_asr, "field 'btnEditVoiceForShotImage' and method 'editVoice'");
    target.btnEditVoiceForShotImage = view;
    btnEditVoiceForShotImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editVoice(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_assistant_for_shot_image_asr, "field 'btnAddAssistantForShotImage' and method 'editAuxIcon'");
    target.btnAddAssistantForShotImage = view;
    btnAddAssistantForShotImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // editAuxIcon takes no argument and is shared by the assistant buttons of shot image,
        // abstract icon, inlay image, video and the method-only background button.
        target.editAuxIcon();
      }
    });
    // Second checkbox on onDimButtonStatusChanged. It is told apart from the background dim box
    // only by buttonView.
    view = Utils.findRequiredView(source, R.id.btn_dim_image_for_shot_image_asr, "field 'btnDimImageForShotImage' and method 'onDimButtonStatusChanged'");
    target.btnDimImageForShotImage = Utils.castView(view, R.id.btn_dim_image_for_shot_image_asr, "field 'btnDimImageForShotImage'", CheckBox.class);
    btnDimImageForShotImage = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onDimButtonStatusChanged(buttonView, isChecked);
      }
    });
    // onUseInPalaceStatusChanged serves the T1-to-T3 checkboxes of shot image, abstract icon and
    // inlay image. buttonView distinguishes them, and the call fires on any checked-state change,
    // whether from a user or from code.
    view = Utils.findRequiredView(source, R.id.btn_set_can_be_used_in_t1_to_t3_for_shot_image_asr, "field 'btnSetCanBeUsedInT1ToT3ForShotImage' and method 'onUseInPalaceStatusChanged'");
    target.btnSetCanBeUsedInT1ToT3ForShotImage = Utils.castView(view, R.id.btn_set_can_be_used_in_t1_to_t3_for_shot_image_asr, "field 'btnSetCanBeUsedInT1ToT3ForShotImage'", CheckBox.class);
    btnSetCanBeUsedInT1ToT3ForShotImage = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onUseInPalaceStatusChanged(buttonView, isChecked);
      }
    });
    // setButtonClickLimitTimes receives the view. It is bound to the limit buttons of shot image,
    // abstract icon, inlay image, video, tips icon and the method-only background button.
    view = Utils.findRequiredView(source, R.id.btn_set_click_times_limit_for_shot_image_asr, "field 'btnSetClickTimesLimitForShotImage' and method 'setButtonClickLimitTimes'");
    target.btnSetClickTimesLimitForShotImage = view;
    btnSetClickTimesLimitForShotImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setButtonClickLimitTimes(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_tips_for_shot_image_asr, "field 'btnAddTipsForShotImage' and method 'addTips'");
    target.btnAddTipsForShotImage = view;
    btnAddTipsForShotImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addTips(v);
      }
    });
    // This is a CheckBox wired with a click listener rather than a checked-change listener.
    // CompoundButton toggles its state in performClick before click listeners run, so
    // setTimerForIconGroup reads the new checked state from v. It is shared with the timer boxes
    // of every element panel.
    view = Utils.findRequiredView(source, R.id.btn_set_timer_for_shot_image_asr, "field 'btnSetTimerForShotImage' and method 'setTimerForIconGroup'");
    target.btnSetTimerForShotImage = Utils.castView(view, R.id.btn_set_timer_for_shot_image_asr, "field 'btnSetTimerForShotImage'", CheckBox.class);
    btnSetTimerForShotImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setTimerForIconGroup(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_icon_mask_for_shot_image_asr, "field 'btnIconMaskForShotImage' and method 'setIconMaskForShowImage'");
    target.btnIconMaskForShotImage = view;
    btnIconMaskForShotImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls setIconMaskForShowImage by its declared name. No view is passed.
        target.setIconMaskForShowImage();
      }
    });
    // The abstract-icon panel starts here. Its left container lands in
    // functionLeftContainerForAbstractIconImage, a field name that differs from the other panels'
    // pattern.
    target.functionContainerForAbstractIcon = Utils.findRequiredView(source, R.id.function_container_for_abstract_icon_asr, "field 'functionContainerForAbstractIcon'");
    target.functionLeftContainerForAbstractIconImage = Utils.findRequiredView(source, R.id.left_function_container_for_abstract_icon_asr, "field 'functionLeftContainerForAbstractIconImage'");
    view = Utils.findRequiredView(source, R.id.btn_edit_text_for_abstract_icon_asr, "field 'btnEditTextForAbstractIcon' and method 'editText'");
    target.btnEditTextForAbstractIcon = view;
    btnEditTextForAbstractIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // editText again, indistinguishable from the other text buttons inside the handler.
        target.editText();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_voice_for_abstract_icon_asr, "field 'btnEditVoiceForAbstractIcon' and method 'editVoice'");
    target.btnEditVoiceForAbstractIcon = view;
    btnEditVoiceForAbstractIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editVoice(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_assistant_for_abstract_icon_asr, "field 'btnAddAssistantForAbstractIcon' and method 'editAuxIcon'");
    target.btnAddAssistantForAbstractIcon = view;
    btnAddAssistantForAbstractIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // editAuxIcon again with no argument.
        target.editAuxIcon();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set_can_be_used_in_t1_to_t3_for_abstract_icon_asr, "field 'btnSetCanBeUsedInT1ToT3ForAbstractIcon' and method 'onUseInPalaceStatusChanged'");
    target.btnSetCanBeUsedInT1ToT3ForAbstractIcon = Utils.castView(view, R.id.btn_set_can_be_used_in_t1_to_t3_for_abstract_icon_asr, "field 'btnSetCanBeUsedInT1ToT3ForAbstractIcon'", CheckBox.class);
    btnSetCanBeUsedInT1ToT3ForAbstractIcon = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Second user of onUseInPalaceStatusChanged. buttonView separates it from the shot-image
        // and inlay-image boxes.
        target.onUseInPalaceStatusChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set_click_times_limit_for_abstract_icon_asr, "field 'btnSetClickTimesLimitForAbstractIcon' and method 'setButtonClickLimitTimes'");
    target.btnSetClickTimesLimitForAbstractIcon = view;
    btnSetClickTimesLimitForAbstractIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // setButtonClickLimitTimes again. The view argument separates this panel from the others.
        target.setButtonClickLimitTimes(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_tips_for_abstract_icon_asr, "field 'btnAddTipsForAbstractIcon' and method 'addTips'");
    target.btnAddTipsForAbstractIcon = view;
    btnAddTipsForAbstractIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addTips(v);
      }
    });
    // Timer checkbox wired by click, like the shot-image one. Its checked state has already
    // toggled when the handler runs.
    view = Utils.findRequiredView(source, R.id.btn_set_timer_for_abstract_icon_asr, "field 'btnSetTimerForAbstractIcon' and method 'setTimerForIconGroup'");
    target.btnSetTimerForAbstractIcon = Utils.castView(view, R.id.btn_set_timer_for_abstract_icon_asr, "field 'btnSetTimerForAbstractIcon'", CheckBox.class);
    btnSetTimerForAbstractIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setTimerForIconGroup(v);
      }
    });
    // The inlay-image panel starts here with its two containers.
    target.functionContainerForInlayImage = Utils.findRequiredView(source, R.id.function_container_for_inlay_image_asr, "field 'functionContainerForInlayImage'");
    target.functionLeftContainerForInlayImage = Utils.findRequiredView(source, R.id.left_function_container_for_inlay_image_asr, "field 'functionLeftContainerForInlayImage'");
    view = Utils.findRequiredView(source, R.id.btn_edit_text_for_inlay_image_asr, "field 'btnEditTextForInlayImage' and method 'editText'");
    target.btnEditTextForInlayImage = view;
    btnEditTextForInlayImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editText();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_voice_for_inlay_image_asr, "field 'btnEditVoiceForInlayImage' and method 'editVoice'");
    target.btnEditVoiceForInlayImage = view;
    btnEditVoiceForInlayImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editVoice(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_replaced_image_for_inlay_image_asr, "field 'btnEditReplacedImageForInlayImage' and method 'addReplaceImage'");
    target.btnEditReplacedImageForInlayImage = view;
    btnEditReplacedImageForInlayImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // addReplaceImage takes no argument. The inlay panel's replace-video button is wired
        // separately to addReplaceVideo(v), as a method-only binding.
        target.addReplaceImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_assistant_for_inlay_image_asr, "field 'btnAddAssistantForInlayImage' and method 'editAuxIcon'");
    target.btnAddAssistantForInlayImage = view;
    btnAddAssistantForInlayImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editAuxIcon();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_download_image_for_inlay_image_asr, "field 'btnDownloadImageForInlayImage' and method 'downloadImage'");
    target.btnDownloadImageForInlayImage = view;
    btnDownloadImageForInlayImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // downloadImage is shared by inlay image, image response, response error, ASR content,
        // tips icon and check icon. The view argument separates them.
        target.downloadImage(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set_can_be_used_in_t1_to_t3_for_inlay_image_asr, "field 'btnSetCanBeUsedInT1ToT3ForInlayImage' and method 'onUseInPalaceStatusChanged'");
    target.btnSetCanBeUsedInT1ToT3ForInlayImage = Utils.castView(view, R.id.btn_set_can_be_used_in_t1_to_t3_for_inlay_image_asr, "field 'btnSetCanBeUsedInT1ToT3ForInlayImage'", CheckBox.class);
    btnSetCanBeUsedInT1ToT3ForInlayImage = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Third T1-to-T3 checkbox on the shared checked-change handler.
        target.onUseInPalaceStatusChanged(buttonView, isChecked);
      }
    });
    // The all-mask-before checkbox of the inlay panel goes to setCurtainForInlayImage. The video
    // panel's equivalent goes to setCurtainForVideo, a separate method.
    view = Utils.findRequiredView(source, R.id.btn_set_all_mask_before_for_inlay_image_asr, "field 'btnSetAllMaskBeforeForInlayImage' and method 'setCurtainForInlayImage'");
    target.btnSetAllMaskBeforeForInlayImage = Utils.castView(view, R.id.btn_set_all_mask_before_for_inlay_image_asr, "field 'btnSetAllMaskBeforeForInlayImage'", CheckBox.class);
    btnSetAllMaskBeforeForInlayImage = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.setCurtainForInlayImage(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set_click_times_limit_for_inlay_image_asr, "field 'btnSetClickTimesLimitForInlayImage' and method 'setButtonClickLimitTimes'");
    target.btnSetClickTimesLimitForInlayImage = view;
    btnSetClickTimesLimitForInlayImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Shared limit handler. This panel's press is identified by v.
        target.setButtonClickLimitTimes(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_tips_for_inlay_image_asr, "field 'btnAddTipsForInlayImage' and method 'addTips'");
    target.btnAddTipsForInlayImage = view;
    btnAddTipsForInlayImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addTips(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set_timer_for_inlay_image_asr, "field 'btnSetTimerForInlayImage' and method 'setTimerForIconGroup'");
    target.btnSetTimerForInlayImage = Utils.castView(view, R.id.btn_set_timer_for_inlay_image_asr, "field 'btnSetTimerForInlayImage'", CheckBox.class);
    btnSetTimerForInlayImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Timer checkbox for the inlay panel, on the shared click-wired setTimerForIconGroup.
        target.setTimerForIconGroup(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_brush_tool_for_inlay_image_asr, "field 'btnBrushToolForInlayImage' and method 'onClickBrush'");
    target.btnBrushToolForInlayImage = view;
    btnBrushToolForInlayImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onClickBrush receives the view and is also bound to the image-response, response-error
        // and check-icon brush buttons and to the background brush row.
        target.onClickBrush(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_frame_or_no_for_inlay_image_asr, "field 'btnFrameOrNoForInlayImage' and method 'setInlayStyle'");
    target.btnFrameOrNoForInlayImage = view;
    btnFrameOrNoForInlayImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // setInlayStyle takes no argument and is also bound to btnFrameOrNoForTipsIcon, so it
        // cannot tell the inlay press from the tips-icon press by a parameter.
        target.setInlayStyle();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set_corner_radius_for_inlay_image_asr, "field 'btnSetCornerRadiusForInlayImage' and method 'setCornerRadiusForInlay'");
    target.btnSetCornerRadiusForInlayImage = view;
    btnSetCornerRadiusForInlayImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // setCornerRadiusForInlay is likewise shared with the tips-icon corner button and receives
        // no view.
        target.setCornerRadiusForInlay();
      }
    });
    // Video panel containers. The video panel's voice button is bound later as a method-only view.
    target.functionContainerForVideo = Utils.findRequiredView(source, R.id.function_container_for_video_asr, "field 'functionContainerForVideo'");
    target.functionLeftContainerForVideo = Utils.findRequiredView(source, R.id.left_function_container_for_video_asr, "field 'functionLeftContainerForVideo'");
    view = Utils.findRequiredView(source, R.id.btn_add_assistant_for_video_asr, "field 'btnAddAssistantForVideo' and method 'editAuxIcon'");
    target.btnAddAssistantForVideo = view;
    btnAddAssistantForVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editAuxIcon();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set_all_mask_before_for_video_asr, "field 'btnSetAllMaskBeforeForVideo' and method 'setCurtainForVideo'");
    target.btnSetAllMaskBeforeForVideo = Utils.castView(view, R.id.btn_set_all_mask_before_for_video_asr, "field 'btnSetAllMaskBeforeForVideo'", CheckBox.class);
    btnSetAllMaskBeforeForVideo = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked-change handler for the video curtain box. It fires on every change of checked
        // state.
        target.setCurtainForVideo(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set_click_times_limit_for_video_asr, "field 'btnSetClickTimesLimitForVideo' and method 'setButtonClickLimitTimes'");
    target.btnSetClickTimesLimitForVideo = view;
    btnSetClickTimesLimitForVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setButtonClickLimitTimes(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set_play_type_for_video_asr, "field 'btnSetPlayTypeForVideo' and method 'setVideoPlayType'");
    target.btnSetPlayTypeForVideo = view;
    btnSetPlayTypeForVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // setVideoPlayType takes no argument. The video play-mode selector views are bound
        // separately further down.
        target.setVideoPlayType();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set_frame_type_for_video_asr, "field 'btnSetFrameTypeForVideo' and method 'setFrameTypeForVideo'");
    target.btnSetFrameTypeForVideo = view;
    btnSetFrameTypeForVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Bound to setFrameTypeForVideo with no argument.
        target.setFrameTypeForVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_tips_for_video_asr, "field 'btnAddTipsForVideo' and method 'addTips'");
    target.btnAddTipsForVideo = view;
    btnAddTipsForVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addTips(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set_timer_for_video_asr, "field 'btnSetTimerForVideo' and method 'setTimerForIconGroup'");
    target.btnSetTimerForVideo = Utils.castView(view, R.id.btn_set_timer_for_video_asr, "field 'btnSetTimerForVideo'", CheckBox.class);
    btnSetTimerForVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The video timer checkbox is click-wired. The toggle happens before the handler reads it.
        target.setTimerForIconGroup(v);
      }
    });
    // The image-response panel's left container id uses "respond" while the field uses "Response".
    // Only the id has to match the layout.
    target.functionContainerForImageResponse = Utils.findRequiredView(source, R.id.function_container_for_image_response_asr, "field 'functionContainerForImageResponse'");
    target.functionLeftContainerForImageResponse = Utils.findRequiredView(source, R.id.left_function_container_for_image_respond_asr, "field 'functionLeftContainerForImageResponse'");
    view = Utils.findRequiredView(source, R.id.btn_edit_text_for_image_response_asr, "field 'btnEditTextForImageResponse' and method 'editText'");
    target.btnEditTextForImageResponse = view;
    btnEditTextForImageResponse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editText();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_voice_for_image_response_asr, "field 'btnEditVoiceForImageResponse' and method 'editVoice'");
    target.btnEditVoiceForImageResponse = view;
    btnEditVoiceForImageResponse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editVoice(v);
      }
    });
    // The lookup uses the replaced-image id, the value goes into btnAddAssistantForImageResponse,
    // and the click calls addImageResponseImage, exactly as written. The handler takes no argument
    // and also serves the error panel's replaced-image button.
    view = Utils.findRequiredView(source, R.id.btn_edit_replaced_image_for_image_response_asr, "field 'btnAddAssistantForImageResponse' and method 'addImageResponseImage'");
    target.btnAddAssistantForImageResponse = view;
    btnAddAssistantForImageResponse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addImageResponseImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_download_image_for_image_response_asr, "field 'btnDownloadImageForImageResponse' and method 'downloadImage'");
    target.btnDownloadImageForImageResponse = view;
    btnDownloadImageForImageResponse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.downloadImage(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_tips_for_image_respond_asr, "field 'btnAddTipsForImageRespond' and method 'addTips'");
    target.btnAddTipsForImageRespond = view;
    btnAddTipsForImageRespond = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // addTips with the view from this panel's tips button, whose id and field use "Respond".
        target.addTips(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set_timer_for_image_respond_asr, "field 'btnSetTimerForImageRespond' and method 'setTimerForIconGroup'");
    target.btnSetTimerForImageRespond = Utils.castView(view, R.id.btn_set_timer_for_image_respond_asr, "field 'btnSetTimerForImageRespond'", CheckBox.class);
    btnSetTimerForImageRespond = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Timer checkbox for image response, on the shared handler.
        target.setTimerForIconGroup(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_brush_tool_for_image_response_asr, "field 'btnBrushToolForImageResponse' and method 'onClickBrush'");
    target.btnBrushToolForImageResponse = view;
    btnBrushToolForImageResponse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Shared brush handler. The view separates the image-response press from the others.
        target.onClickBrush(v);
      }
    });
    // The error panel gets only one container. No left container lookup exists for it.
    target.functionContainerForImageResponseError = Utils.findRequiredView(source, R.id.function_container_for_image_response_error, "field 'functionContainerForImageResponseError'");
    view = Utils.findRequiredView(source, R.id.btn_edit_text_for_image_response_error, "field 'btnEditTextForImageResponseError' and method 'editText'");
    target.btnEditTextForImageResponseError = view;
    btnEditTextForImageResponseError = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editText();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_voice_for_image_response_error, "field 'btnEditVoiceForImageResponseError' and method 'editVoice'");
    target.btnEditVoiceForImageResponseError = view;
    btnEditVoiceForImageResponseError = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editVoice(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_replaced_image_for_image_response_error, "field 'btnEditReplacedImageForImageResponseError' and method 'addImageResponseImage'");
    target.btnEditReplacedImageForImageResponseError = view;
    btnEditReplacedImageForImageResponseError = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Second caller of addImageResponseImage. Because no argument is passed, the handler
        // cannot see which panel was pressed.
        target.addImageResponseImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_download_image_for_image_response_error, "field 'btnDownloadImageForImageResponseError' and method 'downloadImage'");
    target.btnDownloadImageForImageResponseError = view;
    btnDownloadImageForImageResponseError = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.downloadImage(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_brush_tool_for_image_response_error, "field 'btnBrushToolForImageResponseError' and method 'onClickBrush'");
    target.btnBrushToolForImageResponseError = view;
    btnBrushToolForImageResponseError = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBrush(v);
      }
    });
    // The error area is bound as a RelativeLayout with no listener. Its trigger button is the
    // method-only btnImageResponseError.
    target.rlImageResponseError = Utils.findRequiredViewAsType(source, R.id.image_response_error, "field 'rlImageResponseError'", RelativeLayout.class);
    target.functionContainerForAsrContent = Utils.findRequiredView(source, R.id.function_container_for_asr_content, "field 'functionContainerForAsrContent'");
    view = Utils.findRequiredView(source, R.id.btn_edit_replaced_image_for_asr_content, "field 'btnEditReplacedImageForAsrContent' and method 'addAsrContentReplaceImage'");
    target.btnEditReplacedImageForAsrContent = view;
    btnEditReplacedImageForAsrContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // addAsrContentReplaceImage and the next handler, addAsrContentReplaceVideo, are used only
        // by this panel. Neither receives a view.
        target.addAsrContentReplaceImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_replaced_video_for_asr_content, "field 'btnEditReplacedVideoForAsrContent' and method 'addAsrContentReplaceVideo'");
    target.btnEditReplacedVideoForAsrContent = view;
    btnEditReplacedVideoForAsrContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addAsrContentReplaceVideo();
      }
    });
    // The id and field read "Ars" where the panel says "Asr". The binding uses the id exactly as
    // spelled.
    view = Utils.findRequiredView(source, R.id.btn_download_image_for_ars_content, "field 'btnDownloadImageForArsContent' and method 'downloadImage'");
    target.btnDownloadImageForArsContent = view;
    btnDownloadImageForArsContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.downloadImage(v);
      }
    });
    // Only the check-icon brush button has an activity field. The check-icon text, voice,
    // replace-image, replace-video and download buttons are bound method-only near the end.
    target.functionContainerForCheckIcon = Utils.findRequiredView(source, R.id.function_container_for_check_icon, "field 'functionContainerForCheckIcon'");
    view = Utils.findRequiredView(source, R.id.btn_brush_tool_for_check_icon, "field 'btnBrushToolForCheckIcon' and method 'onClickBrush'");
    target.btnBrushToolForCheckIcon = view;
    btnBrushToolForCheckIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBrush(v);
      }
    });
    // The tips-icon container goes into functionContainForTipsIcon, spelled as the activity
    // declares it.
    target.functionContainForTipsIcon = Utils.findRequiredView(source, R.id.function_container_for_tips_icon_asr, "field 'functionContainForTipsIcon'");
    target.functionLeftContainerForTipsIcon = Utils.findRequiredView(source, R.id.left_function_container_for_tips_icon_asr, "field 'functionLeftContainerForTipsIcon'");
    view = Utils.findRequiredView(source, R.id.btn_edit_text_for_tips_icon_asr, "field 'btnEditTextForTipsIcon' and method 'editText'");
    target.btnEditTextForTipsIcon = view;
    btnEditTextForTipsIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editText();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_voice_for_tips_icon_asr, "field 'btnEditVoiceForTipsIcon' and method 'editVoice'");
    target.btnEditVoiceForTipsIcon = view;
    btnEditVoiceForTipsIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editVoice(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_replaced_image_for_tips_icon_asr, "field 'btnEditReplacedImageForTipsIcon' and method 'addPictureToTipsIcon'");
    target.btnEditReplacedImageForTipsIcon = view;
    btnEditReplacedImageForTipsIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // addPictureToTipsIcon and the following addVideoToTipsIcon are dedicated to the tips-icon
        // panel. Neither receives the button.
        target.addPictureToTipsIcon();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_replaced_video_for_tips_icon_asr, "field 'btnEditReplacedVideoForTipsIcon' and method 'addVideoToTipsIcon'");
    target.btnEditReplacedVideoForTipsIcon = view;
    btnEditReplacedVideoForTipsIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addVideoToTipsIcon();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_download_image_for_tips_icon_asr, "field 'btnDownloadImageForTipsIcon' and method 'downloadImage'");
    target.btnDownloadImageForTipsIcon = view;
    btnDownloadImageForTipsIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.downloadImage(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set_click_times_limit_for_tips_icon_asr, "field 'btnSetClickTimesLimitForTipsIcon' and method 'setButtonClickLimitTimes'");
    target.btnSetClickTimesLimitForTipsIcon = view;
    btnSetClickTimesLimitForTipsIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setButtonClickLimitTimes(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set_corner_radius_for_tips_icon_asr, "field 'btnSetCornerRadiusForTipsIcon' and method 'setCornerRadiusForInlay'");
    target.btnSetCornerRadiusForTipsIcon = view;
    btnSetCornerRadiusForTipsIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tips-icon corner button reuses setCornerRadiusForInlay, and the frame button below
        // reuses setInlayStyle. Both take no view.
        target.setCornerRadiusForInlay();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_frame_or_no_for_tips_icon_asr, "field 'btnFrameOrNoForTipsIcon' and method 'setInlayStyle'");
    target.btnFrameOrNoForTipsIcon = view;
    btnFrameOrNoForTipsIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setInlayStyle();
      }
    });
    // The icon-group panel starts here. Its buttons reuse the shared text, voice, timer and tips
    // handlers.
    target.functionContainerForIconGroup = Utils.findRequiredView(source, R.id.function_container_for_icon_group_asr, "field 'functionContainerForIconGroup'");
    target.functionLeftContainerForIconGroup = Utils.findRequiredView(source, R.id.left_function_container_for_icon_group_asr, "field 'functionLeftContainerForIconGroup'");
    view = Utils.findRequiredView(source, R.id.btn_edit_text_for_icon_group_asr, "field 'btnEditTextForIconGroup' and method 'editText'");
    target.btnEditTextForIconGroup = view;
    btnEditTextForIconGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editText();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_voice_for_icon_group_asr, "field 'btnEditVoiceForIconGroup' and method 'editVoice'");
    target.btnEditVoiceForIconGroup = view;
    btnEditVoiceForIconGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editVoice(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set_timer_for_icon_group_asr, "field 'btnSetTimerForIconGroup' and method 'setTimerForIconGroup'");
    target.btnSetTimerForIconGroup = Utils.castView(view, R.id.btn_set_timer_for_icon_group_asr, "field 'btnSetTimerForIconGroup'", CheckBox.class);
    btnSetTimerForIconGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The icon-group timer is the namesake of setTimerForIconGroup. The same method also
        // handles the per-element timer boxes.
        target.setTimerForIconGroup(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_tips_for_icon_group_asr, "field 'btnAddTipsForIconGroup' and method 'addTips'");
    target.btnAddTipsForIconGroup = view;
    btnAddTipsForIconGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addTips(v);
      }
    });
    // GuideBar custom widget, bound by type with no listener.
    target.guideBar = Utils.findRequiredViewAsType(source, R.id.guideBar_asr, "field 'guideBar'", GuideBar.class);
    // The description names the activity field textContainer, but the binding's own copy is the
    // field textLayout. Clicking the text area calls the same editText as the text buttons.
    view = Utils.findRequiredView(source, R.id.text_layout_asr, "field 'textContainer' and method 'editText'");
    target.textContainer = view;
    textLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editText();
      }
    });
    // From here to btnRight, display widgets are bound by type without listeners, and unbind()
    // clears only their activity fields.
    target.text = Utils.findRequiredViewAsType(source, R.id.tv_text_asr, "field 'text'", TextView.class);
    target.iconGroupFunContainer = Utils.findRequiredView(source, R.id.icon_group_function_container_asr, "field 'iconGroupFunContainer'");
    target.iconsShower = Utils.findRequiredViewAsType(source, R.id.icons_container_asr, "field 'iconsShower'", LinearLayout.class);
    target.editLayout = Utils.findRequiredViewAsType(source, R.id.editLayout_asr, "field 'editLayout'", RelativeLayout.class);
    target.mShadowLayout = Utils.findRequiredViewAsType(source, R.id.sl_container_asr, "field 'mShadowLayout'", ShadowLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_image_asr, "field 'imageView'", ImageView.class);
    // Two image-editing widgets from the alx.cropimageview library are bound by type: a
    // CropImageView and a MosaicView stored as blurImageView. A GifImageView from the
    // droidsonroids library follows.
    target.cropImageView = Utils.findRequiredViewAsType(source, R.id.civ_image_asr, "field 'cropImageView'", CropImageView.class);
    target.blurImageView = Utils.findRequiredViewAsType(source, R.id.biv_image_asr, "field 'blurImageView'", MosaicView.class);
    target.gifImageView = Utils.findRequiredViewAsType(source, R.id.gif_image_view_asr, "field 'gifImageView'", GifImageView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.my_recycler_view_asr, "field 'mRecycleView'", RecyclerView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", GridView.class);
    target.dragView = Utils.findRequiredViewAsType(source, R.id.drag_view, "field 'dragView'", DragView.class);
    // btnMis and btnRight are ImageViews with no listener attached here. They are nulled with the
    // other activity fields in unbind().
    target.btnMis = Utils.findRequiredViewAsType(source, R.id.btn_mis, "field 'btnMis'", ImageView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", ImageView.class);
    // The GIF mode container is bound as a plain View. Its options follow as TextViews that all
    // call onClickGifSelector.
    target.gifModeSelector = Utils.findRequiredView(source, R.id.gif_play_mode_selector, "field 'gifModeSelector'");
    view = Utils.findRequiredView(source, R.id.tv_gif_dismiss, "field 'btnImageDismiss' and method 'onClickGifSelector'");
    target.btnImageDismiss = Utils.castView(view, R.id.tv_gif_dismiss, "field 'btnImageDismiss'", TextView.class);
    btnImageDismiss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onClickGifSelector receives the tapped option. It serves the four options stored on the
        // activity and the method-only tvGifFirstFrame, so the view is the only thing that
        // separates the five.
        target.onClickGifSelector(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gif_stop_first_frame, "field 'btnImageStopFirstFrame' and method 'onClickGifSelector'");
    target.btnImageStopFirstFrame = Utils.castView(view, R.id.tv_gif_stop_first_frame, "field 'btnImageStopFirstFrame'", TextView.class);
    btnImageStopFirstFrame = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickGifSelector(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gif_infinite, "field 'btnImageInfinite' and method 'onClickGifSelector'");
    target.btnImageInfinite = Utils.castView(view, R.id.tv_gif_infinite, "field 'btnImageInfinite'", TextView.class);
    btnImageInfinite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickGifSelector(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gif_finite, "field 'btnImageFinite' and method 'onClickGifSelector'");
    target.btnImageFinite = Utils.castView(view, R.id.tv_gif_finite, "field 'btnImageFinite'", TextView.class);
    btnImageFinite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickGifSelector(v);
      }
    });
    // Containers for the video and static play-mode options. Their option views are bound
    // method-only further down, apart from tvAfterPlayingDismiss.
    target.videoModeSelector = Utils.findRequiredView(source, R.id.video_play_mode_selector, "field 'videoModeSelector'");
    target.staticModeSelector = Utils.findRequiredView(source, R.id.static_play_mode_selector, "field 'staticModeSelector'");
    // The root edit background is bound as a plain View with no listener.
    target.rlBackground = Utils.findRequiredView(source, R.id.rl_child_scene_edit_background, "field 'rlBackground'");
    // From here to rlTakePhotoForChangeBackground, the background menu rows are bound as
    // RelativeLayouts without listeners. The buttons that act on clicks were bound earlier or are
    // bound later as method-only views.
    target.editVoiceForBackground = Utils.findRequiredViewAsType(source, R.id.rl_edit_voice_for_background_asr, "field 'editVoiceForBackground'", RelativeLayout.class);
    target.addAbstractIconForBackground = Utils.findRequiredViewAsType(source, R.id.rl_add_abstract_icon_for_background_asr, "field 'addAbstractIconForBackground'", RelativeLayout.class);
    target.addShotIconForBackground = Utils.findRequiredViewAsType(source, R.id.rl_add_shot_icon_for_background_asr, "field 'addShotIconForBackground'", RelativeLayout.class);
    target.addInlayIconForBackground = Utils.findRequiredViewAsType(source, R.id.rl_add_inlay_icon_for_background_asr, "field 'addInlayIconForBackground'", RelativeLayout.class);
    target.setAsrTimesForBackground = Utils.findRequiredViewAsType(source, R.id.rl_set_click_times_for_background_asr, "field 'setAsrTimesForBackground'", RelativeLayout.class);
    target.setInputTimeoutForBackground = Utils.findRequiredViewAsType(source, R.id.rl_set_input_timeout_for_background_asr, "field 'setInputTimeoutForBackground'", RelativeLayout.class);
    target.changePageTypeForBackground = Utils.findRequiredViewAsType(source, R.id.rl_change_page_type_for_background, "field 'changePageTypeForBackground'", RelativeLayout.class);
    target.editTextForBackground = Utils.findRequiredViewAsType(source, R.id.rl_edit_text_for_background_asr, "field 'editTextForBackground'", RelativeLayout.class);
    target.editImageResponseForBackground = Utils.findRequiredViewAsType(source, R.id.rl_edit_image_response_for_background_asr, "field 'editImageResponseForBackground'", RelativeLayout.class);
    target.typeForBackground = Utils.findRequiredViewAsType(source, R.id.rl_type_for_background_asr, "field 'typeForBackground'", RelativeLayout.class);
    target.changeClickViewTipTypeForBackground = Utils.findRequiredViewAsType(source, R.id.rl_change_click_view_tip_type_for_background_asr, "field 'changeClickViewTipTypeForBackground'", RelativeLayout.class);
    target.editMaskForBackground = Utils.findRequiredViewAsType(source, R.id.rl_edit_mask_for_background_asr, "field 'editMaskForBackground'", RelativeLayout.class);
    target.setOutputTimeoutForBackground = Utils.findRequiredViewAsType(source, R.id.rl_set_output_timeout_for_background_asr, "field 'setOutputTimeoutForBackground'", RelativeLayout.class);
    target.gridViewForBackground = Utils.findRequiredViewAsType(source, R.id.grid_view_for_background, "field 'gridViewForBackground'", RelativeLayout.class);
    target.changeClickTimesForBackground = Utils.findRequiredViewAsType(source, R.id.change_click_times_for_background, "field 'changeClickTimesForBackground'", RelativeLayout.class);
    target.addTipsIconForBackground = Utils.findRequiredViewAsType(source, R.id.add_tips_icon_for_background_asr, "field 'addTipsIconForBackground'", RelativeLayout.class);
    target.addAsrShowContent = Utils.findRequiredViewAsType(source, R.id.add_asr_show_content, "field 'addAsrShowContent'", RelativeLayout.class);
    target.rlTakePhotoForChangeBackground = Utils.findRequiredViewAsType(source, R.id.take_photo_for_change_background_asr, "field 'rlTakePhotoForChangeBackground'", RelativeLayout.class);
    // For the brush tool, the RelativeLayout row is what carries onClickBrush, while
    // btnBrushToolForBackground was bound as a plain View. The handler therefore receives this row
    // as v.
    view = Utils.findRequiredView(source, R.id.rl_brush_tool_for_background_ars, "field 'rlBrushToolForBackground' and method 'onClickBrush'");
    target.rlBrushToolForBackground = Utils.castView(view, R.id.rl_brush_tool_for_background_ars, "field 'rlBrushToolForBackground'", RelativeLayout.class);
    rlBrushToolForBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBrush(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_next_question_type_for_background_asr, "field 'rlChangeNextQuestionTypeForBackground' and method 'setNextQuestionType'");
    target.rlChangeNextQuestionTypeForBackground = Utils.castView(view, R.id.change_next_question_type_for_background_asr, "field 'rlChangeNextQuestionTypeForBackground'", RelativeLayout.class);
    rlChangeNextQuestionTypeForBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // setNextQuestionType takes no argument and is reached only through this row, not through
        // btnChangeNextQuestionTypeForBackground.
        target.setNextQuestionType();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_must_click_order_for_background_asr, "field 'rlMustClickOrderForBackground' and method 'changMustClickOrderStatus'");
    target.rlMustClickOrderForBackground = Utils.castView(view, R.id.rl_must_click_order_for_background_asr, "field 'rlMustClickOrderForBackground'", RelativeLayout.class);
    rlMustClickOrderForBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // changMustClickOrderStatus, spelled as declared, is reached through the row. No view is
        // passed.
        target.changMustClickOrderStatus();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_after_playing_dismiss, "field 'tvAfterPlayingDismiss' and method 'onClickVideoSelector'");
    target.tvAfterPlayingDismiss = Utils.castView(view, R.id.tv_after_playing_dismiss, "field 'tvAfterPlayingDismiss'", TextView.class);
    tvAfterPlayingDismiss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onClickVideoSelector receives the option view. It is shared with the method-only
        // tvVideoFirstFrame and tvVideoTailFrame, so v is what picks the mode.
        target.onClickVideoSelector(v);
      }
    });
    // The drawing toolbar and its pen, eraser, clean, exit and commit icons are bound by type with
    // no listener attached in this binding.
    target.clDrawTools = Utils.findRequiredViewAsType(source, R.id.cl_story_draw_tools_asr, "field 'clDrawTools'", ConstraintLayout.class);
    target.btnToolPen = Utils.findRequiredViewAsType(source, R.id.btn_tool_pen, "field 'btnToolPen'", ImageView.class);
    target.btnToolPencil = Utils.findRequiredViewAsType(source, R.id.btn_tool_pencil, "field 'btnToolPencil'", ImageView.class);
    target.btnToolCrayon = Utils.findRequiredViewAsType(source, R.id.btn_tool_crayon, "field 'btnToolCrayon'", ImageView.class);
    target.btnToolFluorescentPen = Utils.findRequiredViewAsType(source, R.id.btn_tool_fluorescent_pen, "field 'btnToolFluorescentPen'", ImageView.class);
    target.btnToolSquaredEraser = Utils.findRequiredViewAsType(source, R.id.btn_tool_squared_eraser, "field 'btnToolSquaredEraser'", ImageView.class);
    target.btnToolRoundEraser = Utils.findRequiredViewAsType(source, R.id.btn_tool_round_eraser, "field 'btnToolRoundEraser'", ImageView.class);
    target.btnToolClean = Utils.findRequiredViewAsType(source, R.id.btn_tool_clean, "field 'btnToolClean'", ImageView.class);
    target.btnToolExitDraw = Utils.findRequiredViewAsType(source, R.id.btn_tool_exit_draw, "field 'btnToolExitDraw'", ImageView.class);
    target.btnToolCommitDraw = Utils.findRequiredViewAsType(source, R.id.btn_commit_draw, "field 'btnToolCommitDraw'", ImageView.class);
    // Method-only binding: the description names only the method, the activity has no field for
    // this view, and the binding's copy is its sole reference. takePhotoForChangBackground
    // receives no view.
    view = Utils.findRequiredView(source, R.id.btn_take_photo_for_change_background_asr, "method 'takePhotoForChangBackground'");
    btnTakePhotoForChangeBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.takePhotoForChangBackground();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_image_response_error, "method 'onEditImageResponseIcon'");
    btnImageResponseError = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Second caller of onEditImageResponseIcon. It passes this error button so the handler can
        // tell it from the background entry.
        target.onEditImageResponseIcon(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_replaced_video_for_image_response_asr, "method 'addImageResponseVideo'");
    btnEditReplacedVideoForImageResponse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // addImageResponseVideo is bound to both the response and the error replace-video buttons.
        // It takes no argument.
        target.addImageResponseVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_replaced_video_for_image_response_error, "method 'addImageResponseVideo'");
    btnEditReplacedVideoForImageResponseError = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addImageResponseVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_replaced_image_for_check_icon, "method 'addClickResponseImage'");
    btnEditReplacedImageForCheckIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // addClickResponseImage is used only by the check-icon replace-image button.
        target.addClickResponseImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set_click_times_limit_for_background_asr, "method 'setButtonClickLimitTimes'");
    btnSetClickTimesLimitForBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The background's own click-limit button joins the shared setButtonClickLimitTimes and
        // passes itself as v.
        target.setButtonClickLimitTimes(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_voice_for_check_icon, "method 'editVoice'");
    btnEditVoiceForCheckIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Check-icon voice button on the shared editVoice. The video voice button follows on the
        // same handler.
        target.editVoice(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_voice_for_video_asr, "method 'editVoice'");
    btnEditVoiceForVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editVoice(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_text_for_check_icon, "method 'editText'");
    btnEditTextForCheckIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Check-icon text button on editText, which again gets no view.
        target.editText();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_tips_icon_for_background_asr, "method 'onAddTipsIcon'");
    btnAddTipsIconForBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onAddTipsIcon(v) is a different method from addTips. Only this background button calls
        // it.
        target.onAddTipsIcon(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_replaced_video_for_inlay_image_asr, "method 'addReplaceVideo'");
    btnEditReplacedVideoForInlayImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // addReplaceVideo receives the view and is shared by the inlay-image and check-icon
        // replace-video buttons. The inlay replace-image button uses the argument-free
        // addReplaceImage instead.
        target.addReplaceVideo(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_replaced_video_for_check_icon, "method 'addReplaceVideo'");
    btnEditReplacedVideoForCheckIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addReplaceVideo(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gif_first_frame, "method 'onClickGifSelector'");
    tvGifFirstFrame = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The fifth GIF option goes to the same onClickGifSelector. Unlike the other four, the
        // activity holds no field for it.
        target.onClickGifSelector(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_static_stay, "method 'onClickStaticSelector'");
    tvStaticStay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onClickStaticSelector is shared by the stay and dismiss options, and v selects between
        // them.
        target.onClickStaticSelector(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_static_dismiss, "method 'onClickStaticSelector'");
    tvStaticDismiss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickStaticSelector(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video_first_frame, "method 'onClickVideoSelector'");
    tvVideoFirstFrame = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The two method-only video options join tvAfterPlayingDismiss on onClickVideoSelector.
        target.onClickVideoSelector(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video_tail_frame, "method 'onClickVideoSelector'");
    tvVideoTailFrame = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickVideoSelector(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_assistant_for_background_asr, "method 'editAuxIcon'");
    btnAddAssistantForBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The background assistant button adds a fifth caller to editAuxIcon, which takes no
        // argument.
        target.editAuxIcon();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_download_image_for_check_icon, "method 'downloadImage'");
    btnDownloadImageForCheckIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Check-icon download on the shared downloadImage, separated by v.
        target.downloadImage(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete_asr, "method 'deleteIconGroup'");
    btnDeleteIconGroupInAsr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // deleteIconGroup and the following mergeIconGroup and splitIconGroup take no argument.
        // Each has exactly one button.
        target.deleteIconGroup();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_merge_asr, "method 'mergeIconGroup'");
    btnMergeIconGroupInAsr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mergeIconGroup();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_split_asr, "method 'splitIconGroup'");
    btnSplitIconGroupInAsr = view;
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
    // A local copy lets the field be cleared first while the activity's fields are still reachable
    // for nulling.
    AsrChildSceneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing before any other work means any later call fails at the null check, even if a step
    // below throws.
    this.target = null;

    // Phase one nulls every activity field this binding set, including the CheckBox-typed ones and
    // those without listeners. The method-only views have no activity field and are skipped.
    target.parenContainer = null;
    target.functionContainerForBackground = null;
    target.functionLeftContainerForBackground = null;
    target.btnEditTextForBackground = null;
    target.btnEditVoiceForBackground = null;
    target.btnAddAbstractForBackground = null;
    target.btnAddShotIconForBackground = null;
    target.btnAddInlayIconForBackground = null;
    target.btnSetAsrTimesForBackground = null;
    target.btnSetInputTimeoutForBackground = null;
    target.btnEditImageResponseForBackground = null;
    target.functionContainer = null;
    target.btnAddAsrShowContent = null;
    target.btnEditMaskForBackground = null;
    target.btnSetOutputTimeoutForBackground = null;
    target.btnGridViewForBackground = null;
    target.btnChangeBackground = null;
    target.btnDimImgForBackground = null;
    target.btnAbandonQuestionForBackground = null;
    target.btnChangeClickTimesForBackground = null;
    target.btnSetStarsMultipleForBackground = null;
    target.btnAddVideoForBackground = null;
    target.jzPlayer = null;
    target.btnAddTipsForBackground = null;
    target.btnSetScoreTypeForBackground = null;
    target.btnChangeClickViewTipTypeForBackgroundAsr = null;
    target.btnChangeClickViewTypeForBackground = null;
    target.btnAddCheckIconForBackgroundClick = null;
    target.selectRectangleImage = null;
    target.btnChangePageTypeForBackground = null;
    target.btnChangeNextQuestionTypeForBackground = null;
    target.btnBrushToolForBackground = null;
    target.btnMustClickOrderForBackground = null;
    target.drawViewPage = null;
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
    target.functionContainerForImageResponse = null;
    target.functionLeftContainerForImageResponse = null;
    target.btnEditTextForImageResponse = null;
    target.btnEditVoiceForImageResponse = null;
    target.btnAddAssistantForImageResponse = null;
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
    target.functionContainerForAsrContent = null;
    target.btnEditReplacedImageForAsrContent = null;
    target.btnEditReplacedVideoForAsrContent = null;
    target.btnDownloadImageForArsContent = null;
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
    target.rlBackground = null;
    target.editVoiceForBackground = null;
    target.addAbstractIconForBackground = null;
    target.addShotIconForBackground = null;
    target.addInlayIconForBackground = null;
    target.setAsrTimesForBackground = null;
    target.setInputTimeoutForBackground = null;
    target.changePageTypeForBackground = null;
    target.editTextForBackground = null;
    target.editImageResponseForBackground = null;
    target.typeForBackground = null;
    target.changeClickViewTipTypeForBackground = null;
    target.editMaskForBackground = null;
    target.setOutputTimeoutForBackground = null;
    target.gridViewForBackground = null;
    target.changeClickTimesForBackground = null;
    target.addTipsIconForBackground = null;
    target.addAsrShowContent = null;
    target.rlTakePhotoForChangeBackground = null;
    target.rlBrushToolForBackground = null;
    target.rlChangeNextQuestionTypeForBackground = null;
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

    // Phase two detaches each listener through the binding's own copy, then drops the copy.
    // Removing the listener releases the anonymous object that holds the activity, which nulling
    // the activity field alone would not do.
    btnEditTextForBackground.setOnClickListener(null);
    btnEditTextForBackground = null;
    btnEditVoiceForBackground.setOnClickListener(null);
    btnEditVoiceForBackground = null;
    btnAddAbstractForBackground.setOnClickListener(null);
    btnAddAbstractForBackground = null;
    btnAddShotIconForBackground.setOnClickListener(null);
    btnAddShotIconForBackground = null;
    btnAddInlayIconForBackground.setOnClickListener(null);
    btnAddInlayIconForBackground = null;
    btnSetAsrTimesForBackground.setOnClickListener(null);
    btnSetAsrTimesForBackground = null;
    btnSetInputTimeoutForBackground.setOnClickListener(null);
    btnSetInputTimeoutForBackground = null;
    btnEditImageResponseForBackground.setOnClickListener(null);
    btnEditImageResponseForBackground = null;
    btnAddAsrShowContent.setOnClickListener(null);
    btnAddAsrShowContent = null;
    btnEditMaskForBackground.setOnClickListener(null);
    btnEditMaskForBackground = null;
    btnSetOutputTimeoutForBackground.setOnClickListener(null);
    btnSetOutputTimeoutForBackground = null;
    btnGridViewForBackground.setOnClickListener(null);
    btnGridViewForBackground = null;
    // The dim and abandon checkboxes that follow were wired with checked-change listeners. Because
    // the copies are typed View, they are cast back to CompoundButton so
    // setOnCheckedChangeListener(null) can be called.
    btnChangeBackground.setOnClickListener(null);
    btnChangeBackground = null;
    ((CompoundButton) btnDimImgForBackground).setOnCheckedChangeListener(null);
    btnDimImgForBackground = null;
    ((CompoundButton) btnAbandonQuestionForBackground).setOnCheckedChangeListener(null);
    btnAbandonQuestionForBackground = null;
    btnChangeClickTimesForBackground.setOnClickListener(null);
    btnChangeClickTimesForBackground = null;
    btnSetStarsMultipleForBackground.setOnClickListener(null);
    btnSetStarsMultipleForBackground = null;
    btnAddVideoForBackground.setOnClickListener(null);
    btnAddVideoForBackground = null;
    btnAddTipsForBackground.setOnClickListener(null);
    btnAddTipsForBackground = null;
    btnSetScoreTypeForBackground.setOnClickListener(null);
    btnSetScoreTypeForBackground = null;
    btnChangeClickViewTipTypeForBackgroundAsr.setOnClickListener(null);
    btnChangeClickViewTipTypeForBackgroundAsr = null;
    btnChangeClickViewTypeForBackground.setOnClickListener(null);
    btnChangeClickViewTypeForBackground = null;
    btnAddCheckIconForBackgroundClick.setOnClickListener(null);
    btnAddCheckIconForBackgroundClick = null;
    btnChangePageTypeForBackground.setOnClickListener(null);
    btnChangePageTypeForBackground = null;
    btnEditTextForShotImage.setOnClickListener(null);
    btnEditTextForShotImage = null;
    btnEditVoiceForShotImage.setOnClickListener(null);
    btnEditVoiceForShotImage = null;
    btnAddAssistantForShotImage.setOnClickListener(null);
    btnAddAssistantForShotImage = null;
    ((CompoundButton) btnDimImageForShotImage).setOnCheckedChangeListener(null);
    btnDimImageForShotImage = null;
    ((CompoundButton) btnSetCanBeUsedInT1ToT3ForShotImage).setOnCheckedChangeListener(null);
    btnSetCanBeUsedInT1ToT3ForShotImage = null;
    btnSetClickTimesLimitForShotImage.setOnClickListener(null);
    btnSetClickTimesLimitForShotImage = null;
    btnAddTipsForShotImage.setOnClickListener(null);
    btnAddTipsForShotImage = null;
    // The timer checkboxes were wired with click listeners, so they are cleared with
    // setOnClickListener(null), not a checked-change call.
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
    ((CompoundButton) btnSetCanBeUsedInT1ToT3ForAbstractIcon).setOnCheckedChangeListener(null);
    btnSetCanBeUsedInT1ToT3ForAbstractIcon = null;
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
    ((CompoundButton) btnSetCanBeUsedInT1ToT3ForInlayImage).setOnCheckedChangeListener(null);
    btnSetCanBeUsedInT1ToT3ForInlayImage = null;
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
    btnAddAssistantForImageResponse.setOnClickListener(null);
    btnAddAssistantForImageResponse = null;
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
    btnEditReplacedImageForAsrContent.setOnClickListener(null);
    btnEditReplacedImageForAsrContent = null;
    btnEditReplacedVideoForAsrContent.setOnClickListener(null);
    btnEditReplacedVideoForAsrContent = null;
    btnDownloadImageForArsContent.setOnClickListener(null);
    btnDownloadImageForArsContent = null;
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
    btnAddTipsForIconGroup.setOnClickListener(null);
    btnAddTipsForIconGroup = null;
    // The binding's textLayout is the view the activity knew as textContainer. That field was
    // already nulled in phase one.
    textLayout.setOnClickListener(null);
    textLayout = null;
    btnImageDismiss.setOnClickListener(null);
    btnImageDismiss = null;
    btnImageStopFirstFrame.setOnClickListener(null);
    btnImageStopFirstFrame = null;
    btnImageInfinite.setOnClickListener(null);
    btnImageInfinite = null;
    btnImageFinite.setOnClickListener(null);
    btnImageFinite = null;
    // These three background rows, not their inner buttons, held listeners, so the rows are what
    // get detached.
    rlBrushToolForBackground.setOnClickListener(null);
    rlBrushToolForBackground = null;
    rlChangeNextQuestionTypeForBackground.setOnClickListener(null);
    rlChangeNextQuestionTypeForBackground = null;
    rlMustClickOrderForBackground.setOnClickListener(null);
    rlMustClickOrderForBackground = null;
    tvAfterPlayingDismiss.setOnClickListener(null);
    tvAfterPlayingDismiss = null;
    // From here on are the method-only views. The binding's copy is the only reference this object
    // has, so these steps are the only release of their listeners.
    btnTakePhotoForChangeBackground.setOnClickListener(null);
    btnTakePhotoForChangeBackground = null;
    btnImageResponseError.setOnClickListener(null);
    btnImageResponseError = null;
    btnEditReplacedVideoForImageResponse.setOnClickListener(null);
    btnEditReplacedVideoForImageResponse = null;
    btnEditReplacedVideoForImageResponseError.setOnClickListener(null);
    btnEditReplacedVideoForImageResponseError = null;
    btnEditReplacedImageForCheckIcon.setOnClickListener(null);
    btnEditReplacedImageForCheckIcon = null;
    btnSetClickTimesLimitForBackground.setOnClickListener(null);
    btnSetClickTimesLimitForBackground = null;
    btnEditVoiceForCheckIcon.setOnClickListener(null);
    btnEditVoiceForCheckIcon = null;
    btnEditVoiceForVideo.setOnClickListener(null);
    btnEditVoiceForVideo = null;
    btnEditTextForCheckIcon.setOnClickListener(null);
    btnEditTextForCheckIcon = null;
    btnAddTipsIconForBackground.setOnClickListener(null);
    btnAddTipsIconForBackground = null;
    btnEditReplacedVideoForInlayImage.setOnClickListener(null);
    btnEditReplacedVideoForInlayImage = null;
    btnEditReplacedVideoForCheckIcon.setOnClickListener(null);
    btnEditReplacedVideoForCheckIcon = null;
    // The GIF first-frame, static and video-frame options are detached in the same order they were
    // bound.
    tvGifFirstFrame.setOnClickListener(null);
    tvGifFirstFrame = null;
    tvStaticStay.setOnClickListener(null);
    tvStaticStay = null;
    tvStaticDismiss.setOnClickListener(null);
    tvStaticDismiss = null;
    tvVideoFirstFrame.setOnClickListener(null);
    tvVideoFirstFrame = null;
    tvVideoTailFrame.setOnClickListener(null);
    tvVideoTailFrame = null;
    btnAddAssistantForBackground.setOnClickListener(null);
    btnAddAssistantForBackground = null;
    btnDownloadImageForCheckIcon.setOnClickListener(null);
    btnDownloadImageForCheckIcon = null;
    // The last three views are the icon-group delete, merge and split buttons. After this, the
    // binding holds no views and its target is null.
    btnDeleteIconGroupInAsr.setOnClickListener(null);
    btnDeleteIconGroupInAsr = null;
    btnMergeIconGroupInAsr.setOnClickListener(null);
    btnMergeIconGroupInAsr = null;
    btnSplitIconGroupInAsr.setOnClickListener(null);
    btnSplitIconGroupInAsr = null;
  }
}
